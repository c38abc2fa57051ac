/*
 * Handles the result of retrying one message's translation from its row. Success stops the retry
 * animation, saves history if the text changed, writes the translation to the adapter's model at
 * index, hides the retry icon, refreshes the row and calls setTerminated(false). Failure puts the
 * failure string in the row's output text, refreshes the row, stops the animation and calls
 * setTerminated(false).
 */
package com.chat.translator.whatsapp.services

import android.util.Log
import android.view.View

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppsHistoryDao
import com.chat.translator.whatsapp.utils.TextTranslation

internal class RetryTranslateListener(
    private val holder: ConversationAdapter.ConversationHolder,
    private val listInput: ArrayList<ConversationModel?>,
    private val index: Int,
    private val chat: ChatAccessibility
) : TextTranslation.TranslateListener {
    override fun onSuccess(translatedText: String?) {
        holder.imgRetry.clearAnimation()
        Log.d("gg", listInput[index]?.text + ": From Server onSuccess")
        // The source text is read from listInput, but the translation is written to the adapter's
        // conversationList at the same index, so both lists must line up.
        if (translatedText?.trim() != listInput[index]?.text?.trim()) {
            val appsHistoryDao: AppsHistoryDao? = chat.appsHistoryDao
            if (appsHistoryDao != null) {
                appsHistoryDao.insertAppHistory(
                    chat.getAppHistory(
                        chat.tgtLanguage!!,
                        chat.srcLanguage!!,
                        listInput[index]?.text!!,
                        translatedText!!
                    )
                )
            }
        }
        // If get(index) is out of range, the rest of this block is skipped: the retry icon stays
        // visible and setTerminated is not called.
        try {
            if (chat.conversationAdapter != null) {
                val conversationModel =
                    chat.conversationAdapter?.conversationList?.get(index)
                conversationModel!!.trans = translatedText
            }
            holder.imgRetry.setVisibility(View.GONE)
            chat.conversationAdapter?.notifyItemChanged(index)
            chat.setTerminated(false)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorText: String?) {
        holder.outputMessageTextView.setText(chat.getString(R.string.translation_failed))
        chat.conversationAdapter?.notifyItemChanged(index)
        holder.imgRetry.clearAnimation()
        // This clears the terminated flag on failure as well, so a later retry or translation is
        // not blocked.
        chat.setTerminated(false)
        Log.d("gg", listInput[index]?.text + "From LOOP Server onFailure")
    }
}

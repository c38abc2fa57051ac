/*
 * Drives a translation loop over a message list, one item at a time. Each success saves history if
 * the text changed, stores the translation on the current model, appends that model to outChat,
 * advances the shared index and calls chat.doTrans for the next item. A failure hands the same
 * index to chat.nextMessages and appends nothing.
 */
package com.chat.translator.whatsapp.services

import android.util.Log
import android.widget.ProgressBar

import com.chat.translator.whatsapp.database.AppsHistoryDao
import com.chat.translator.whatsapp.utils.TextTranslation

import kotlin.jvm.internal.Ref

internal class DoTransListener(
    private val listChat: List<ConversationModel?>,
    private val index: Ref.IntRef,
    private val chat: ChatAccessibility,
    private val outChat: MutableList<ConversationModel?>,
    private val progressBar: ProgressBar
) : TextTranslation.TranslateListener {

    override fun onSuccess(translatedText: String?) {
        Log.d("ACCESS", listChat[index.element]?.text + ": From Server onSuccess")
        // Trimmed texts are compared. A null translation or null source text makes the !! below
        // throw inside this callback.
        if (translatedText?.trim() != listChat[index.element]?.text?.trim()) {
            val appsHistoryDao: AppsHistoryDao? = chat.appsHistoryDao
            if (appsHistoryDao != null) {
                appsHistoryDao.insertAppHistory(
                    chat.getAppHistory(
                        chat.tgtLanguage!!,
                        chat.srcLanguage!!,
                        listChat[index.element]?.text!!,
                        translatedText!!
                    )
                )
            }
        }
        // The model is changed in place, so listChat and outChat end up holding the same object
        // with trans set.
        val conversationModel = listChat[index.element]
        conversationModel?.trans = translatedText

        outChat.add(conversationModel)
        // For example, index 2 becomes 3 before doTrans runs. Because index is a Ref, its holder
        // sees the new position too.
        index.element = index.element + 1
        chat.doTrans(index.element, listChat, outChat, progressBar)
    }

    override fun onFailure(errorText: String?) {
        Log.d("gtr", listChat[index.element]?.text + "From LOOP Server onFailure")
        // The index is not advanced here; nextMessages receives the failed item's position.
        chat.nextMessages(index.element, listChat, outChat, progressBar)
    }

}

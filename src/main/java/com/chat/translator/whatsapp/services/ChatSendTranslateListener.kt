/*
 * Handles the result of translating text the user is about to send. On success, a one-shot
 * background thread posts the translated line into the overlay's conversation list on the main
 * thread, saves a history entry when the translation differs from the source, and calls
 * interactWithWA with the conversation node and the translated text. On failure it dismisses the
 * floating button, shows a toast, and calls showFabWhtsp if drawOverVisible is false.
 */
package com.chat.translator.whatsapp.services

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppsHistoryDao
import com.chat.translator.whatsapp.utils.TextTranslation

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class ChatSendTranslateListener(
    private val sourceText: String,
    private val chat: ChatAccessibility
) : TextTranslation.TranslateListener {

    override fun onSuccess(translatedText: String?) {
        // A new single-thread executor is created for each success, and the task is delayed by 10
        // ms so the work leaves the calling thread.
        val mExecutor = Executors.newSingleThreadScheduledExecutor()
        mExecutor.schedule(Runnable {
            Log.e("TAG", "onSuccess: sending $translatedText")

            try {
                // Adapter and RecyclerView changes have to run on the main looper. The post is
                // asynchronous, so the history insert and interactWithWA below may run before the
                // list is refreshed.
                Handler(Looper.getMainLooper()).post {
                    if (chat.conversationAdapter != null) {
                        try {
                            WhatsappAccessibilityUtils.INSTANCE.updateWhatsappConversation(
                                translatedText,
                                "just now"
                            )
                            chat.conversationAdapter?.setConversationList(WhatsappAccessibilityUtils.INSTANCE.getWhatsappConversation())
                            chat.conversationAdapter?.notifyDataSetChanged()
                            // This scrolls to the last entry: with 5 entries, size - 1 gives index
                            // 4.
                            chat.recyclerView?.scrollToPosition(
                                WhatsappAccessibilityUtils.INSTANCE.getWhatsappConversation().size - 1
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Texts are compared after trimming, so "hola " and "hola" count as the same and
                // nothing is saved. A null translation counts as different, and translatedText!!
                // then throws; the outer catch logs it, and interactWithWA is skipped.
                if (translatedText?.trim() != sourceText.trim()) {
                    val appsHistoryDao: AppsHistoryDao? = chat.appsHistoryDao
                    if (appsHistoryDao != null) {
                        appsHistoryDao.insertAppHistory(
                            chat.getAppHistory(
                                chat.tgtLanguage!!,
                                chat.srcLanguage!!,
                                sourceText,
                                translatedText!!
                            )
                        )
                    }
                }
                WhatsappAccessibilityUtils.INSTANCE.interactWithWA(
                    chat,
                    chat.conversationNodeInfo,
                    translatedText
                )
            } catch (ex: Exception) {
                Log.e("TAG", "Exp imgSend $ex")
            }
        }, 10, TimeUnit.MILLISECONDS)
        // The scheduled task still runs; the thread ends once it is done.
        mExecutor.shutdown()
    }

    override fun onFailure(errorText: String?) {
        chat.dismissFloatingFab()
        Toast.makeText(
            chat,
            chat.getResources().getString(R.string.translation_failed),
            Toast.LENGTH_SHORT
        ).show()
        // The flag stops showFabWhtsp from being called twice; destroyed is cleared at the same
        // time, so the two flags stay consistent.
        if (!chat.drawOverVisible) {
            chat.showFabWhtsp()
            chat.drawOverVisible = true
            chat.destroyed = false
        }
        Log.e("TAG", "$sourceText: SEND From onFailure")
    }
}

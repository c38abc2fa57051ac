package com.chat.translator.whatsapp.utils.textStyle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.chat.translator.whatsapp.R

object TextHelper {

    /** Opens the share sheet with the text; onDone is always called, even when it fails. */
    fun share(text: String, context: Context, onDone: () -> Unit) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            onDone()
        }
    }

    /** Puts the text on the clipboard and says so. */
    fun setClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(context, context.getString(R.string.clip_copy), Toast.LENGTH_SHORT).show()
    }
}

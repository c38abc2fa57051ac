package callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.chat.translator.whatsapp.R

/**
 * "Yes" to editing the source text of a translation window: an edit box holding the text. The
 * edited text goes back to the same screen as SOURCE, the way a new text from the chat arrives,
 * and is translated again.
 */
class EditTextDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val editText = EditText(activity)
        editText.setText(activity.findViewById<TextView>(R.id.et_translator_text).text)
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.window_edit_source_title))
            .setView(editText)
            .setPositiveButton(activity.getString(R.string.window_translate)) { _, _ ->
                // SINGLE_TOP hands the intent to this screen's onNewIntent instead of opening another.
                activity.startActivity(
                    Intent(activity, activity.javaClass).putExtra("SOURCE", editText.text.toString())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
            .setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener.INSTANCE)
            .show()
    }
}

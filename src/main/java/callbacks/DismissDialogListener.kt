package callbacks

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog. One shared instance serves every dialog.
 */
class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val INSTANCE = DismissDialogListener()
    }
}

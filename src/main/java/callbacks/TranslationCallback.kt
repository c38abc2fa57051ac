package callbacks

import android.view.View
import android.widget.Toast
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.screens.OverlayActivity
import com.chat.translator.whatsapp.utils.TextTranslation

/**
 * OverlayActivity's translation answer: the progress goes away, then the result shows, or a failed
 * request says to try again.
 */
class TranslationCallback(private val activity: OverlayActivity) : TextTranslation.TranslateListener {
    override fun onSuccess(translatedText: String?) {
        activity.progressLayout?.visibility = View.GONE
        activity.wholeLayout?.visibility = View.GONE
        activity.showTargetText(translatedText)
    }

    override fun onFailure(errorText: String?) {
        activity.progressLayout?.visibility = View.GONE
        activity.wholeLayout?.visibility = View.GONE
        Toast.makeText(activity.baseContext, activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show()
    }
}

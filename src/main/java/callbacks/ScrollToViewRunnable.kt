package callbacks

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import com.chat.translator.whatsapp.R

/**
 * Scrolls the translation window so that the view's top shows. Posted, so it runs after the view
 * has been laid out.
 */
class ScrollToViewRunnable(private val activity: Activity, private val view: View) : Runnable {
    override fun run() {
        activity.findViewById<ScrollView>(R.id.sv_translator)?.smoothScrollTo(0, view.top)
    }
}

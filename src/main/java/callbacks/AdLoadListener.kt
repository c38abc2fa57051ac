package callbacks

import android.view.View
import com.chat.translator.whatsapp.screens.OverlayActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * OverlayActivity's banner: shown once an ad has loaded, hidden when none could be loaded.
 */
class AdLoadListener(private val activity: OverlayActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.mAdView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.mAdView.visibility = View.GONE
    }
}

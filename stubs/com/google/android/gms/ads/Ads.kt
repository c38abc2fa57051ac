// Stand-in for the Google Mobile Ads (AdMob) classes OverlayActivity uses; no reachable registry
// serves a usable play-services-ads. Ads never fill: every request is answered, on the main thread,
// with the SDK's "no fill" error, so the screen runs as it does when no ad is available.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String) {
    companion object {
        /** The SDK's code for a request that got no ad. */
        const val ERROR_CODE_NO_FILL = 3

        /** Tells the callback, on the main thread, that no ad filled the request. */
        internal fun noFill(callback: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { callback(LoadAdError(ERROR_CODE_NO_FILL, "No fill.")) }
        }
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

/** A banner slot; it stays empty, since no ad fills it. */
class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var adListener: AdListener? = null

    fun setAdListener(listener: AdListener) {
        adListener = listener
    }

    fun loadAd(request: AdRequest) {
        LoadAdError.noFill { adListener?.onAdFailedToLoad(it) }
    }
}

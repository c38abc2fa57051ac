package com.chat.translator.whatsapp.screens

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * An interstitial shows once: when OverlayActivity's has been closed, the screen lets go of it.
 */
class InterstitialContentCallback(private val activity: OverlayActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.interstitialAd = null
    }
}

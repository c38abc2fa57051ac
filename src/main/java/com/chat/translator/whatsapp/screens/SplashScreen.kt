/*
 * onCreate shows the splash layout. When ads may run, it loads an interstitial and passes next to
 * the splash ad as the callback that runs when the ad is done; otherwise it calls next at once.
 * next reads the preferences to choose the following screen, then finishes the splash so Back does
 * not return to it.
 */
package com.chat.translator.whatsapp.screens

import android.content.Intent
import android.os.Bundle
import com.chat.translator.whatsapp.databinding.SplashScreenBinding
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils

/**
 * The launcher: shows the splash, then sends a user without KEY_REMOVE_ADS to PremiumActivity
 * (FROM_SPLASH), and a premium user to LanguageActivity on the first run or to MainScreen.
 */
class SplashScreen : ParentActivity() {
    private val adUtils by lazy { AdUtils(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashScreenBinding.inflate(layoutInflater).root)

        // All three checks must pass: a network, the ad-click limit not reached, and
        // KEY_REMOVE_ADS not set. If any check fails, the ad is skipped and next runs directly.
        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this) && !PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
            adUtils.loadInterstitial("")
            adUtils.showSplashPopupAd(this, "") { next() }
        } else {
            next()
        }
    }

    private fun next() {
        val prefs = PrefUtils.with(this)
        if (!prefs.getBoolean("KEY_REMOVE_ADS", false)) {
            startActivity(Intent(this, PremiumActivity::class.java).putExtra("FROM_SPLASH", true))
        } else if (!prefs.getBoolean("DEMO", false)) {
            startActivity(Intent(this, LanguageActivity::class.java))
        } else {
            // These flags clear the task, so MainScreen starts as the only screen in a new task.
            startActivity(
                Intent(this, MainScreen::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        }
        finish()
    }
}

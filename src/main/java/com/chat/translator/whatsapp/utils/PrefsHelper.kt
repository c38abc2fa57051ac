package com.chat.translator.whatsapp.utils

import android.content.Context
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication

/**
 * The ad gate and the remote values the screens read.
 */
object PrefsHelper {

    /** True while a full-screen ad is showing. */
    @JvmField
    var adShowingS = false

    fun setAdShowingS(showing: Boolean) {
        adShowingS = showing
    }

    /**
     * True once the ad clicks CounterManager counts (AdUtils' click callbacks) reach
     * GLOBAL_AD_CLICK_LIMIT; the count starts again a day after the first counted click.
     */
    fun isAdClickLimitReached(context: Context): Boolean {
        MyApplication.resetAdClicks(context)
        return CounterManager(context).getCurrentCounter() >= Constants.GLOBAL_AD_CLICK_LIMIT
    }

    fun getPrefsHelperInstance(): PrefsHelper? = this

    /** A remote value as last stored under its key, else the default. */
    fun getRemoteConfigValue(context: Context, key: String, defValue: String): String? =
        PrefUtils.with(context).getString(key, defValue)
}

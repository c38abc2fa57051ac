package com.chat.translator.whatsapp.utils

import android.content.Context
import android.util.Log
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication

class CounterManager(val mContext: Context) {

    private val sharedPreferences: PrefUtils = PrefUtils.with(mContext)

    companion object {
        private const val COUNTER_KEY = Constants.KEY_GLOBAL_AD_CLICK_COUNTER
        private const val LAST_RESET_TIME_KEY = Constants.KEY_LAST_AD_CLICK_TIME
        private const val MAX_COUNT = Constants.GLOBAL_AD_CLICK_LIMIT
    }

    /**
     * Counts one ad click. MyApplication.resetAdClicks clears the count once a full 24 hours have
     * passed since the first click counted after the last reset. This is a rolling window, not a
     * calendar day. The count stops at GLOBAL_AD_CLICK_LIMIT and never goes higher.
     */
    fun incrementCounter() {
        MyApplication.resetAdClicks(mContext)
        if (sharedPreferences.getString(LAST_RESET_TIME_KEY, "").isNullOrEmpty()) {
            sharedPreferences.save(LAST_RESET_TIME_KEY, System.currentTimeMillis().toString())
        }

        val currentCount = sharedPreferences.getInt(COUNTER_KEY, 0)
        Log.e("TAG", "incrementCounter: ------> $currentCount ")
        if (currentCount < MAX_COUNT) {
            sharedPreferences.save(COUNTER_KEY, currentCount + 1)
        }
    }

    /**
     * The expiry check is skipped here, so a count from more than a day ago is returned until
     * MyApplication.resetAdClicks next runs (PrefsHelper.isAdClickLimitReached runs it first).
     */
    fun getCurrentCounter(): Int {
        return sharedPreferences.getInt(COUNTER_KEY, 0)
    }
}

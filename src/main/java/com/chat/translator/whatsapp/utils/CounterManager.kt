package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class CounterManager(val mContext: Context) {

    private val sharedPreferences: SharedPreferences = mContext.getSharedPreferences("counter_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val COUNTER_KEY = "counter_key"
        private const val LAST_RESET_TIME_KEY = "last_reset_time_key"
        private const val RESET_INTERVAL = 24 * 60 * 60 * 1000L // 1 day in milliseconds
        private const val MAX_COUNT = 10
    }

    /**
     * The counter resets once a full 24 hours have passed since the last reset. This is a rolling
     * window, not a calendar day. A stored reset time of 0 makes the first call reset. The count
     * stops at 10 and never goes higher.
     */
    fun incrementCounter() {
        val lastResetTime = sharedPreferences.getLong(LAST_RESET_TIME_KEY, 0)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastResetTime >= RESET_INTERVAL) {
            resetCounter()
        }

        val currentCount = sharedPreferences.getInt(COUNTER_KEY, 0)
        Log.e("TAG", "incrementCounter: ------> $currentCount ")
        if (currentCount < MAX_COUNT) {
            sharedPreferences.edit().putInt(COUNTER_KEY, currentCount + 1).apply()
        }
    }

    private fun resetCounter() {
        sharedPreferences.edit()
            .putInt(COUNTER_KEY, 0)
            .putLong(LAST_RESET_TIME_KEY, System.currentTimeMillis())
            .apply()
    }

    /**
     * The expiry check is skipped here, so a count from more than a day ago is returned until the
     * next increment.
     */
    fun getCurrentCounter(): Int {
        return sharedPreferences.getInt(COUNTER_KEY, 0)
    }
}

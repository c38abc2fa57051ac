/*
 * Sets up process-wide state when the app starts: billing, the saved locale and night mode, ad
 * helpers and a crash handler. The companion object keeps these objects in shared static fields
 * for the rest of the app. resetAdClicks clears a daily ad-click counter kept in preferences.
 * attachBaseContext passes the base context through the locale helper before onCreate runs, and
 * onCreate then applies the saved language to the application's resources.
 */
package com.chat.translator.whatsapp.utils.admobAdHandler

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.chat.translator.whatsapp.utils.BillingSubsHandler
import com.chat.translator.whatsapp.utils.MyLocaleHelper
import com.chat.translator.whatsapp.utils.PrefUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class MyApplication : Application() {


    companion object {
        /**
         * Shared instances, assigned in onCreate; appOpenManager stays null when ads were removed.
         */
        var adUtils: AdUtils? = null
        var adCounter = 0

        var appOpenManager: AppOpenManager? = null

        fun getAppManager(): AppOpenManager? {
            return appOpenManager
        }

        var billingSubscription: BillingSubsHandler? = null

        /**
         * The stored value is a millisecond timestamp kept as text. Once 1440 minutes (24*60) have
         * passed, both the timestamp and the counter are reset. An empty value means no click was
         * recorded, and nothing changes.
         */
        fun resetAdClicks(context: Context) {
            val dateValue = PrefUtils.with(context).getString("KEY_LAST_AD_CLICK_TIME", "").toString()
            if (dateValue.isNotEmpty()) {
                val oneDayMinutes = getOneDayTimeDifference(dateValue)
                if (oneDayMinutes >= (24 * 60)) {
                    PrefUtils.with(context).save("KEY_LAST_AD_CLICK_TIME", "")
                    PrefUtils.with(context).save("KEY_GLOBAL_AD_CLICK_COUNTER", 0)
                }
            }
        }

        /**
         * Whole minutes, truncated at each step: a difference of 90,500 ms gives 90 seconds, then
         * 1 minute.
         */
        private fun getOneDayTimeDifference(startDateValue: String): Long {
            val currentMillis = System.currentTimeMillis()
            val startingMillis = startDateValue.toLong()
            val diff: Long = currentMillis - startingMillis
            val seconds = diff / 1000
            return seconds / 60
        }
    }

    override fun onCreate() {
        super.onCreate()
        // On success the callback marks ads as removed and the purchase as restored; on failure it
        // clears both keys.
        billingSubscription = BillingSubsHandler(this, onPurchaseSuccess = {
            Log.d("TAG", "onPurchasedSuccessfulApp")
            PrefUtils.with(this).save("KEY_REMOVE_ADS", true)
            PrefUtils.with(this).save("IS_RESTORE", "IS_RESTORE")
        }, onPurchaseFailed = {
            Log.d("TAG", "onPurchasedFailedApp ")
            PrefUtils.with(this).save("KEY_REMOVE_ADS", false)
            PrefUtils.with(this).save("IS_RESTORE", "")
        })


        MyLocaleHelper.updateConfig(this, resources.configuration)
        setLocale(MyLocaleHelper.getLanguage(this))
        // The dark mode saved by the Settings switch
        AppCompatDelegate.setDefaultNightMode(if (PrefUtils.with(this).getBoolean("APP_THEME", false)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)


        // KEY_REMOVE_ADS is read only here, so a purchase made later in the same run does not
        // remove an AppOpenManager that was already created.
        adUtils = AdUtils(this)
        // App-open ads only for a user without KEY_REMOVE_ADS, as read at the start of the process.
        if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
            appOpenManager = AppOpenManager(this)
        }
        // Every uncaught exception on any thread is recorded to Crashlytics and printed. This
        // replaces the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            FirebaseCrashlytics.getInstance().recordException(ex)

            ex.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context) {
        // The locale helper gets the base context and "en" before the superclass stores the
        // context.
        super.attachBaseContext(MyLocaleHelper.onAttach(base, "en"))
        MultiDex.install(base)
    }

    /**
     * Turns lang into a Locale, saves it through the helper, sets it as the JVM default and pushes
     * it into the resources configuration; onConfigurationChanged then receives the new
     * configuration.
     */
    private fun setLocale(lang: String) {
        MyLocaleHelper.getLanguage(this)
        val theLocale = Locale(lang)
        MyLocaleHelper.setLocale(this, theLocale.toString())
        Locale.setDefault(theLocale)
        val res = resources
        val dm = res.displayMetrics
        val conf = Configuration()
        conf.setLocale(theLocale)
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

}

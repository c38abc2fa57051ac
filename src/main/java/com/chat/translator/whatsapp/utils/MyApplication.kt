/*
 * Sets up the app process. Before onCreate, attachBaseContext loads secondary dex files when the
 * VM lacks its own multidex support. onCreate then creates the shared PrefUtils instance and reads
 * a remove-ads flag; when ads are allowed, it configures test devices, starts the mobile ads SDK
 * and Audience Network, and creates the app-open ad manager. Last, it installs a default uncaught
 * exception handler and logs the mediation adapter and SDK versions.
 */
package com.chat.translator.whatsapp.utils

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VersionInfo
import multidex.MultiDex
import common.PrefUtils
import common.DefaultExceptionHandler
import java.io.File

class MyApplication : Application() {

    companion object {
        /**
         * Stays null when ads are removed; JvmField exposes it to Java as a plain static field.
         */
        @JvmField
        var appOpenManager: AppOpenManager? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files unless the VM already supports multidex
        Log.i("MultiDex", "Installing application")
        val result: String
        // When the VM loads all dex files itself, only a log line is written.
        if (MultiDex.vmHasMultidexSupport) {
            result = "VM has multidex support, MultiDex support library is disabled."
        } else {
            try {
                var applicationInfo: ApplicationInfo?
                try {
                    applicationInfo = base.applicationInfo
                } catch (e: RuntimeException) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e)
                    applicationInfo = null
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.")
                    return
                }
                // Any exception from this install is rethrown as a RuntimeException, which stops
                // app startup.
                MultiDex.installSecondaryDexes(base, File(applicationInfo.sourceDir), File(applicationInfo.dataDir), "secondary-dexes", "", true)
                result = "install done"
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        }
        Log.i("MultiDex", result)
    }

    override fun onCreate() {
        super.onCreate()

        // PrefUtils is created only once; the cast below would throw if the instance were still
        // null.
        if (PrefUtils.instance == null) {
            PrefUtils.instance = PrefUtils(this);
        }
        val prefUtils = PrefUtils.instance as PrefUtils

        // Ad setup runs only when KEY_REMOVE_ADS is false or has never been stored.
        if (!prefUtils.getBoolean("KEY_REMOVE_ADS", false)) {

            val testDeviceIds: List<String> = listOf("004AF3E95BB3C8CBF23BA5068694F6EE", "27F530003F89664B79943DB0F58512A4", "CEAB7B7BDA4E817B12D22AAD7F5D0507", "465144A051B72700EA5C5886A827E756")
            val configuration: RequestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            // The request configuration is set before initialize, so the test device list is in
            // place before any ad request.
            MobileAds.setRequestConfiguration(configuration)
            /* For Internal Testing */
            AdSettings.addTestDevice("CEAB7B7BDA4E817B12D22AAD7F5D0507");
            MobileAds.initialize(this)
            appOpenManager = AppOpenManager(this)
            AudienceNetworkAds.buildInitSettings(this).initialize();

        }
        // The handler is installed whether or not ads are removed.
        Thread.setDefaultUncaughtExceptionHandler(DefaultExceptionHandler.instance)
        val adapter = FacebookMediationAdapter()
        val adapterVersion: VersionInfo = adapter.getVersionInfo()
        val sdkVersion: VersionInfo = adapter.getSDKVersionInfo()
        // The adapter's microVersion packs two parts. For example, 305 prints as 3.5 (305 / 100 =
        // 3, 305 % 100 = 5).
        Log.e("TAG", String.format("Adapter version: %d.%d.%d.%d", adapterVersion.majorVersion, adapterVersion.minorVersion, adapterVersion.microVersion / 100, adapterVersion.microVersion % 100))
        Log.e("TAG", String.format("SDK version: %d.%d.%d", sdkVersion.majorVersion, sdkVersion.minorVersion, sdkVersion.microVersion))

    }
}

/*
 * Shows an AppLovin MAX app-open ad each time the whole app comes back to the foreground. The init
 * block loads the first ad and registers for two kinds of events: activity callbacks, which track
 * the current activity, and process lifecycle events, whose ON_START calls showAdIfReady.
 * isShowingAd blocks a second show until onAdHidden or onAdDisplayFailed clears it and starts the
 * next load. appOpenAdEnabled lets other code pause showing without unregistering anything.
 */
package com.chat.translator.whatsapp.utils.admobAdHandler

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver, MaxAdListener {
    /**
     * Created on first use, which is the setListener call in init, so the listener is attached
     * before the first load.
     */
    private val appOpenAd: MaxAppOpenAd by lazy { MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", myApplication) }
    /**
     * Set just before showAd and cleared only by onAdHidden or onAdDisplayFailed; while it is
     * true, foreground events do nothing.
     */
    private var isShowingAd = false
    private var context: Context = myApplication


    /**
     * Holds the most recently started or resumed activity; showAdIfReady reads its class name.
     */
    private var currentActivity: Activity? = null

    /** Off while a screen that must not be covered is showing (OverlayActivity turns it off). */
    var appOpenAdEnabled = true

    /**
     * The listener is set before loadAd so that the load's callbacks reach this object.
     */
    init {
        this.appOpenAd.setListener(this)
        appOpenAd.loadAd()
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Checks run in order: the enabled flag, SDK initialization, an ad already on screen, then
     * readiness and the current screen name.
     */
    private fun showAdIfReady() {
        if (!appOpenAdEnabled) {
            return
        }

        // Returns without loading anything; the next foreground event tries again.
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            return
        }
        if (isShowingAd) {
            return
        }

        // An ad that is not ready (a load failed) is loaded again in the else branch.
        if (appOpenAd.isReady) {

            // Never show over the splash, premium, demo or other full screen ad screens
            val activityName: String = currentActivity!!.localClassName
            // Matched by substring, so a name such as "ui.SplashScreenActivity" also matches. A
            // skipped ad stays loaded for the next foreground event.
            if (activityName.contains("SplashScreen") || activityName.contains("PremiumActivity")
                || activityName.contains("DemoScreen") || activityName.contains("AdActivity") ||
                activityName.contains("InterstitialAdActivity") ||
                activityName.contains("VungleActivity") || activityName.contains("FullScreenAdActivity")
            ) {
                return
            }
            // The flag is set before showAd, so another ON_START during the call returns early.
            isShowingAd = true
            appOpenAd.showAd()
        } else {

            appOpenAd.loadAd()
        }
    }

    /**
     * The process-wide ON_START fires when the app as a whole becomes visible, not on each switch
     * between its activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfReady()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }


    override fun onAdLoaded(ad: MaxAd) {
        Log.e("TAG", "Resume onAdLoaded")

    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.e("TAG", "Resume onAdDisplayed")

    }

    /**
     * Clearing the flag and reloading here keeps a fresh ad ready for the next return to the app.
     */
    override fun onAdHidden(ad: MaxAd) {
        isShowingAd = false

        appOpenAd.loadAd()

    }

    override fun onAdClicked(ad: MaxAd) {

    }

    /**
     * Only logged; the next ON_START finds the ad not ready and reloads it in the else branch.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e("TAG", "Resume onAdLoadFailed: error.message :" + error.message + " error.Code : " + error.code)
    }

    /**
     * Does the same reset as onAdHidden, so a failed show does not leave isShowingAd true.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.e("TAG", "Resume onAdDisplayFailed: error.message :" + error.message + " error.Code : " + error.code)
        isShowingAd = false
        appOpenAd.loadAd()
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e("TAG", "onActivityResumed: " + activity)
        currentActivity = activity
    }

    /**
     * Cleared for any destroyed activity, even one that is not currentActivity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}

/*
 * Tests the ad flow: popup interstitials paced by MyApplication.adCounter, navigation that still
 * happens when ads fail, the app-open manager's loading, showing and premium-only creation, and
 * the daily ad-click limit that stops native ad requests. Helpers reach private state by
 * reflection: adsOf reads a screen's lazy adUtils without creating it, and appOpenAd swaps the
 * manager's lazy ad for a counting fake. The fake ads subclass the AppLovin MAX classes so that
 * isReady, showAd and loadAd answer without the network.
 */
package com.chat.translator.whatsapp.utils.admobAdHandler

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.screens.DemoScreen
import com.chat.translator.whatsapp.screens.HelpScreen
import com.chat.translator.whatsapp.screens.MainScreen
import com.chat.translator.whatsapp.screens.SplashScreen
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.CounterManager
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration

/** The AdUtils a screen made for its ads, or null when it made none. */
internal fun adsOf(screen: Activity): AdUtils? {
    // Reads the Lazy behind the adUtils property through its delegate field; checking
    // isInitialized avoids creating the object, so null means the screen never used its ads.
    val ads = screen.javaClass.getDeclaredField("adUtils\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>
    return if (ads.isInitialized()) ads.value as AdUtils else null
}

/** A MaxAd or MaxError whose every getter answers 0 or null. */
private inline fun <reified T> blank(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    when (method.returnType) { Int::class.javaPrimitiveType -> 0; Long::class.javaPrimitiveType -> 0L; Double::class.javaPrimitiveType -> 0.0; else -> null }
} as T

/** Whether the screen asked for its native ad. */
internal fun nativeAdRequested(screen: Activity) = adsOf(screen)?.nativeAdLoader != null

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun withNoAdReadyThePopupNavigatesAtOnceAndEveryThirdCallTriesAnAd() {
        // The first start click navigates at once and brings the counter to 1.
        val demo = Robolectric.buildActivity(DemoScreen::class.java).setup().get()
        demo.findViewById<View>(R.id.btnStart).performClick()
        assertEquals(MainScreen::class.java.name, shadowOf(demo).nextStartedActivity.component!!.className)
        assertEquals(1, MyApplication.adCounter)

        val ads = adsOf(demo)!!
        val loaded = ads.interstitialAdApplovin
        var navigations = 0
        // The counter goes from 1 to 3 over these two calls while the same interstitial is kept;
        // the next call brings it to 4 and replaces the interstitial, and navigation runs on every
        // call.
        repeat(2) { ads.showPopupAd(demo, "", demo.findViewById(R.id.showAdTextLyt)) { navigations++ } }
        assertSame(loaded, ads.interstitialAdApplovin)
        ads.showPopupAd(demo, "", demo.findViewById(R.id.showAdTextLyt)) { navigations++ }
        assertNotSame(loaded, ads.interstitialAdApplovin)
        assertEquals(3, navigations)
        assertEquals(4, MyApplication.adCounter)
    }

    @Test
    fun aFailedAdRunsTheNavigationOnceThoughItsReloadsFailToo() {
        val demo = Robolectric.buildActivity(DemoScreen::class.java).setup().get()
        val ads = AdUtils(demo)
        var navigations = 0
        MyApplication.adCounter = 0
        // This ad is ready, fails to display and fails its next three loads, yet the navigation
        // must run exactly once within 500 ms.
        ads.interstitialAdApplovin = FailingAd(demo, 3)
        ads.showPopupAd(demo, "", demo.findViewById(R.id.showAdTextLyt)) { navigations++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, navigations)

        MyApplication.adCounter = 0
        ads.interstitialAdApplovin = FailingAd(demo, 3)
        // The splash path is given an ad object before it runs, and it must navigate once more
        // despite the failing interstitial.
        ads.adMaxAd = blank()
        ads.showSplashPopupAd(demo, "") { navigations++ }
        assertEquals(2, navigations)
    }

    /** Puts [ad] in the app-open manager and starts the SDK, which the manager waits for. */
    private fun appOpenAd(ad: CountingAd) {
        // Replaces the manager's lazy ad with one already holding the fake, then starts the SDK
        // and waits until it reports initialized.
        AppOpenManager::class.java.getDeclaredField("appOpenAd\$delegate").apply { isAccessible = true }
            .set(MyApplication.appOpenManager!!, lazyOf(ad))
        AppLovinSdk.initializeSdk(app)
        TestSupport.awaitMain { AppLovinSdk.getInstance(app).isInitialized }
    }

    @Test
    fun anAppOpenAdThatIsNotReadyIsLoadedAgainWhenTheAppReturns() {
        val ad = CountingAd(app, ready = false)
        appOpenAd(ad)
        // Returning with an ad that is not ready must request exactly one load.
        MyApplication.appOpenManager!!.onStart()
        assertEquals(1, ad.loads)
    }

    @Test
    fun theAppOpenManagerIsMadeOnlyForANonPremiumUserAndSkipsTheSplash() {
        val ad = CountingAd(app, ready = true)
        appOpenAd(ad)
        // Robolectric runs no manifest provider: start androidx.startup's, afresh for this application
        AppInitializer::class.java.getDeclaredMethod("setDelegate", AppInitializer::class.java)
            .apply { isAccessible = true }.invoke(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        // No app-open ad is shown while the splash screen is up; after it stops and a second
        // passes, starting HelpScreen shows it once.
        assertEquals(0, ad.shown)
        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildActivity(HelpScreen::class.java).setup()
        assertEquals(1, ad.shown)

        // With ads removed, running onCreate again must leave the manager unset.
        PrefUtils.with(app).save("KEY_REMOVE_ADS", true)
        MyApplication.appOpenManager = null
        app.onCreate()
        assertNull(MyApplication.appOpenManager)
    }

    @Test
    fun adClicksReachTheLimitAndTheCountStartsAgainADayAfterTheFirst() {
        val clicks = CounterManager(app)
        // One more increment than the limit still leaves the counter at the limit.
        repeat(Constants.GLOBAL_AD_CLICK_LIMIT + 1) { clicks.incrementCounter() }
        assertEquals(Constants.GLOBAL_AD_CLICK_LIMIT, clicks.getCurrentCounter())
        assertTrue(PrefsHelper.isAdClickLimitReached(app))
        assertFalse(nativeAdRequested(Robolectric.buildActivity(HelpScreen::class.java).setup().get()))

        // the first click's time, moved back as if that much time had passed
        val prefs = PrefUtils.with(app)
        // Moves the stored click time back by ms; going back a day minus one minute still holds
        // the limit, and one more minute makes a full day, which lifts it, resets the counter and
        // lets the native ad be requested again.
        val back = { ms: Long -> prefs.save(Constants.KEY_LAST_AD_CLICK_TIME, (prefs.getString(Constants.KEY_LAST_AD_CLICK_TIME, "")!!.toLong() - ms).toString()) }
        back(day - 60_000)
        assertTrue(PrefsHelper.isAdClickLimitReached(app))
        back(60_000)
        assertFalse(PrefsHelper.isAdClickLimitReached(app))
        assertEquals(0, clicks.getCurrentCounter())
        assertTrue(nativeAdRequested(Robolectric.buildActivity(HelpScreen::class.java).setup().get()))
    }

    /** Test code only: an app-open ad that is ready or not, and counts its showings and loads. */
    private class CountingAd(context: Context, private val ready: Boolean) : MaxAppOpenAd("test", context) {
        var shown = 0
        var loads = 0
        override fun isReady() = ready
        override fun showAd() { shown++ }
        override fun loadAd() { loads++ }
    }

    /** Test code only: an interstitial that is ready, fails to show, and fails its next [failures] loads. */
    private class FailingAd(context: Context, private var failures: Int) : MaxInterstitialAd("test", context) {
        private var listener: MaxAdListener? = null
        override fun setListener(listener: MaxAdListener?) { this.listener = listener }
        override fun isReady() = true
        /**
         * Display failure is reported through the stored listener, so setListener must be called
         * before showAd; loads fail while the failure count is above zero and after that report
         * nothing.
         */
        override fun showAd(activity: Activity?) { listener!!.onAdDisplayFailed(blank(), blank()) }
        override fun loadAd() { if (failures-- > 0) listener!!.onAdLoadFailed("test", blank()) }
    }
}

/*
 * Wraps AppLovin MAX interstitial, native and banner ads for one Context. loadInterstitial creates
 * the interstitial and keeps it loading; showPopupAd and showSplashPopupAd then swap in a listener
 * that runs the caller's continuation fn once the ad closes or fails, so the caller's next step
 * waits on the ad. The interstitial instance and adMaxAd are state shared by these paths; if no
 * ready interstitial exists, the show methods start a load and run fn at once. loadNative and
 * loadBanner each build a view, load into it and show or hide the given container by the result.
 */
package com.chat.translator.whatsapp.utils.admobAdHandler

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.CounterManager

class AdUtils(val context: Context) {

    /**
     * Replaced on each loadInterstitial call and set to null when a show listener sees the ad
     * displayed, which sends later show calls to their fallback branch.
     */
    var interstitialAdApplovin: MaxInterstitialAd? = null
    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Ad currently held by nativeAdLoader, kept so it can be destroyed through that loader before
     * a new ad or loader replaces it.
     */
    var loadedNativeAd: MaxAd? = null

    /**
     * Set when the interstitial finishes loading and cleared on load or display failure; the show
     * methods read it to decide whether to show the indicator or install the splash listener.
     */
    var adMaxAd: MaxAd? = null

     /**
      * Builds a fresh interstitial and starts loading it. Its listener loads a new ad after this
      * one is hidden and retries on load or display failure; the show methods later replace this
      * listener on the same instance.
      */
     fun loadInterstitial(id: String) {
         interstitialAdApplovin = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context)
        interstitialAdApplovin?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                adMaxAd = ad
                Log.e("TAG", "Ad was loaded.interstitialAd")
            }

            override fun onAdDisplayed(p0: MaxAd) {
            }

            override fun onAdHidden(p0: MaxAd) {

                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
            }

            override fun onAdClicked(p0: MaxAd) {
                // Each ad click in this file calls incrementCounter on a new CounterManager built
                // from context.
                CounterManager(context).incrementCounter()
            }

            override fun onAdLoadFailed(p0: String, error: MaxError) {
                adMaxAd = null
                Log.e("TAG","onAdLoadFailed to load interstitial ad: " + error.message + " -- code " + error.code  )
                // Retries on the same instance, so this listener stays in place for the next
                // result.
                interstitialAdApplovin?.loadAd()
            }

            override fun onAdDisplayFailed(p0: MaxAd, error: MaxError) {
                adMaxAd = null
                Log.e("TAG", "onAdDisplayFailed to load interstitial ad: " + error.message + " -- code " + error.code )
                interstitialAdApplovin?.loadAd()
            }
        })
        interstitialAdApplovin?.loadAd()
    }

    /**
     * Replaces the interstitial's listener just before showing, so closing or failing hides
     * showAdTextLyt, runs fn and starts a new interstitial through loadInterstitial.
     */
    private fun setFullScreenContent(
        interstitialUnitId: String,
        showAdTextLyt: View,
        fn: () -> Unit
    ) {
        interstitialAdApplovin?.setListener(object : MaxAdListener {

            override fun onAdLoaded(ad: MaxAd) {

            }

            override fun onAdDisplayed(p0: MaxAd) {
                Log.e("TAG", "Popup onAdDisplayed")
                // Dropping the reference right after display makes further showPopupAd calls take
                // the load-and-continue branch until loadInterstitial builds a new instance.
                interstitialAdApplovin = null
            }

            override fun onAdHidden(p0: MaxAd) {
                showAdTextLyt.visibility=View.GONE
                fn.invoke()
                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
            }

            override fun onAdClicked(p0: MaxAd) {
                CounterManager(context).incrementCounter()
            }

            override fun onAdLoadFailed(p0: String, error: MaxError) {
                Log.e("TAG", "onAdLoadFailed setFullScreenContent to load interstitial ad: " + error.message + " -- code " + error.code  )
                // The indicator is hidden and fn still runs on failure, so the caller's flow goes
                // on without an ad. The next ad is a fresh instance with loadInterstitial's own
                // listener, so its failures don't run fn again.
                showAdTextLyt.visibility = View.GONE
                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                fn.invoke()
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                showAdTextLyt.visibility = View.GONE
                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                fn.invoke()
            }
        })
    }

    /**
     * Tries to show an interstitial when MyApplication.adCounter is a multiple of 3 and otherwise
     * runs fn straight away. Example: counter 0 tries to show, 1 and 2 just run fn, 3 tries again.
     * On the show path fn is left to the listener installed by setFullScreenContent.
     */
    fun showPopupAd(activity: Activity, interstitialUnitId: String, showAdTextLyt: View,  fn: () -> Unit) {
        try {
            if (MyApplication.adCounter % 3 == 0) {

                // The ad is shown only when loaded; otherwise a new load starts and the caller
                // continues without waiting for it.
                if (interstitialAdApplovin != null && interstitialAdApplovin?.isReady==true) {

                    if (adMaxAd !=null) {

                        showAdTextLyt.visibility = View.VISIBLE
                    }
                    setFullScreenContent(interstitialUnitId, showAdTextLyt, fn)
                    // The listener is installed before the delayed show so the show callbacks
                    // reach fn; the indicator stays up for 500 ms and is hidden just before
                    // showAd.
                    Handler(Looper.getMainLooper()).postDelayed({

                        showAdTextLyt.visibility = View.GONE
                        interstitialAdApplovin?.showAd(activity)
                    }, 500)

                } else {
                    showAdTextLyt.visibility = View.GONE
                    loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                    fn.invoke()
                }
            } else {
                fn.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // Runs after every call, including skipped, failed or throwing ones, so the every-third
        // rule counts attempts rather than shown ads.
        MyApplication.adCounter++
    }


    /**
     * Same every-third gate as showPopupAd, but with no indicator view and the ad shown at once
     * instead of after a delay.
     */
    fun showSplashPopupAd(
        activity: Activity,
        interstitialUnitId: String,
        fn: () -> Unit
    ) {
        try {


            if (MyApplication.adCounter % 3 == 0) {

                if (interstitialAdApplovin != null && interstitialAdApplovin?.isReady==true) {

                    if (adMaxAd != null) {
                        // The splash listener is installed only when adMaxAd is set; otherwise the
                        // listener from loadInterstitial stays on the ad.
                        setFullScreenContentSplash(interstitialUnitId, fn)
                    }

                     interstitialAdApplovin?.showAd(activity)

                } else {
                    loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                    fn.invoke()
                }
            } else {
                fn.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        MyApplication.adCounter++
    }


    /**
     * Like setFullScreenContent, but hiding the ad only runs fn and starts no new load; loads
     * resume on failure here or in a later show call's fallback branch.
     */
    private fun setFullScreenContentSplash(interstitialUnitId: String,fn: () -> Unit) {

        interstitialAdApplovin?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {


            }

            override fun onAdDisplayed(ad: MaxAd) {

                interstitialAdApplovin = null
            }

            override fun onAdHidden(ad: MaxAd) {

                fn.invoke()
            }

            override fun onAdClicked(ad: MaxAd) {
                CounterManager(context).incrementCounter()
            }

            override fun onAdLoadFailed(p0: String, error: MaxError) {
                Log.e("TAG", "onAdLoadFailed setFullScreenContent to load interstitial ad: " + error.message + " -- code " + error.code  )
                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                fn.invoke()
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")

                fn.invoke()
            }
        })
    }




    /**
     * Binds title, body, icon and call-to-action views by id inside the given layout, so the
     * layout must contain those ids.
     */
    private fun createNativeAdView(layout: Int): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setIconImageViewId(R.id.ad_app_icon)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        return MaxNativeAdView(binder,context)
    }

    /**
     * Adds R.id.ad_media as the media container on top of the bindings used by createNativeAdView.
     */
    private fun createNativeMediaAdView(layout: Int): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        return MaxNativeAdView(binder,context)
    }

     /**
      * Loads one native ad into a view built from layout, using the media binding when isMediaView
      * is true. On success the container holds only the new ad view and becomes visible; on
      * failure it is hidden.
      */
     fun loadNative(adId: String, layout: Int, bannerSection: FrameLayout, isMediaView: Boolean) {

        // A loader from an earlier call is destroyed with its ad before it is replaced.
        loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
        loadedNativeAd = null
        nativeAdLoader?.destroy()
        nativeAdLoader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", context)


        nativeAdLoader?.setRevenueListener { }
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
              Log.e("TAG","onNativeAdLoaded: "+ad)
                if (loadedNativeAd != null)
                {
                    nativeAdLoader?.destroy(loadedNativeAd)
                }

                // Save ad for cleanup.
                loadedNativeAd = ad

                // Add ad view to view.
                bannerSection.removeAllViews()
                // removeAllViews just before this keeps a single ad view in the container across
                // repeated loads.
                bannerSection.addView(nativeAdView)
                bannerSection.visibility= View.VISIBLE
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("TAG","onNativeAdLoadFailed: "+ error.message+ " -- "+error.code)
                bannerSection.visibility= View.GONE
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                CounterManager(context).incrementCounter()
            }
        })


        // Load a native ad.
        if (isMediaView) {
            nativeAdLoader?.loadAd(createNativeMediaAdView(layout))
        } else {
            nativeAdLoader?.loadAd(createNativeAdView(layout))

        }
    }

    /**
     * Creates a new banner view on each call, sizes it to full width and the _50sdp height in
     * pixels, adds it to frameLayout and loads it. The frame is shown only once an ad is displayed
     * and hidden on any load or display failure.
     */
    fun loadBanner(id: String, frameLayout: FrameLayout) {
        val adView = MaxAdView("YOUR_BANNER_AD_UNIT_ID", context)

        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
                frameLayout.visibility= View.VISIBLE
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
                CounterManager(context).incrementCounter()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                frameLayout.visibility= View.GONE
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                frameLayout.visibility= View.GONE

            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })

        // Stretch to the width of the screen
        val height = context.resources.getDimensionPixelSize(R.dimen._50sdp)

        adView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        adView.setBackgroundColor(Color.WHITE)
        frameLayout.addView(adView)

        // Load the ad
        adView.loadAd()
    }


}

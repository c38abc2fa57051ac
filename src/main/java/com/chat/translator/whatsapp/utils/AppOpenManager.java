/*
 * Tracks the current activity through the application's activity lifecycle callbacks and manages a
 * single app open ad loaded from the ad unit string resource. On ON_START, when showOnStart is
 * set, showAdIfAvailable either presents a fresh ad or falls back to loadAd. loadAd stores the ad
 * and its load time through loadCallback, and isAdAvailable accepts the ad only while it is under
 * four hours old. After presentation ends, the full-screen callback clears the ad, starts a new
 * load and reports true to resumeCallback.
 */
package com.chat.translator.whatsapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.h_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;

import c4.a_2;

import com.chat.translator.whatsapp.R;

import f5.i;

import f6.m_2;

import g4.k_2;

import h5.b_2;

import java.util.Date;
import java.util.Objects;

import m5.d4_2;
import m5.e2_2;
import m5.j0_2;
import m5.p_2;
import m5.w3_2;
import m5.x3_2;

import n6.gs;
import n6.hm;
import n6.n90;
import n6.rq;
import n6.w90;
import n6.wq;
import n6.x00;

import ra.f_2;

import xa.d_2;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, l_2 {
    /**
     * Static, filled from the resource in the constructor; loadAd throws if it is still null.
     */
    public static String adUnitId;
    public h5.a_2 appOpenAd;

    public Activity currentActivity;
    public final Application application;
    /**
     * One-shot permission to present while the current activity's name matches ".SplashScreen";
     * showAdIfAvailable resets it when used.
     */
    public boolean shouldShowAd;
    public boolean isShowingAd;
    /**
     * Milliseconds from Date.getTime(), set when an ad arrives and compared in isAdAvailable.
     */
    public long loadTime;
    /**
     * Gets s(true) after a presented ad finishes, or s(false) when presentation is skipped;
     * cleared after either call so it fires at most once.
     */
    public a_2 resumeCallback;
    public h5.a_2.a_3 loadCallback;
    /**
     * Defaults to true; while false, onStart neither presents nor loads.
     */
    public boolean showOnStart;

    public AppOpenManager(Application application) {
        this.application = application;
        this.showOnStart = true;
        this.application.registerActivityLifecycleCallbacks(this);
        v_2.A.x.a(this);
        String string = application.getResources().getString(R.string.AdManager_Ad_Resume_app);
        f_2.f(string, "myApplication.resources.….AdManager_Ad_Resume_app)");
        adUnitId = string;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        f_2.g(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        f_2.g(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        f_2.g(activity, "activity");
        // Set on both start and resume, so it points at the most recently started or resumed
        // activity.
        this.currentActivity = activity;
    }


    @Override
    public void onActivityStopped(Activity activity) {
        f_2.g(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        f_2.g(activity, "activity");
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        f_2.g(activity, "activity");
        f_2.g(bundle, "bundle");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        f_2.g(activity, "activity");
        // Cleared on any destroy; while null, showAdIfAvailable cannot take the not-splash branch.
        this.currentActivity = null;
    }

    @u_2(h_2.b_2.ON_START)
    public final void onStart() {
        Activity activity = this.currentActivity;
        Log.e("AppOpenManager", "onStart" + (activity != null ? activity.getLocalClassName() : null));
        if (this.showOnStart) showAdIfAvailable();
    }


    public final void loadAd() {
        // While a fresh ad is held, no second request is made, so at most one ad is kept.
        if (isAdAvailable()) {
            return;
        }

        this.loadCallback = new h5.a_2.a_3() {
            @Override
            public void l(Object loadedAd) {
                h5.a_2 ad = (h5.a_2) loadedAd;
                f_2.g(ad, "ad");
                AppOpenManager.this.appOpenAd = ad;
                // Starts the four-hour freshness window checked by isAdAvailable.
                AppOpenManager.this.loadTime = new Date().getTime();
            }

            @Override
            public void j(i loadAdError) {
                // Failure is only logged and appOpenAd is left unchanged; the next
                // showAdIfAvailable that finds no ad calls loadAd again.
                Log.d("AppOpenManager", "error in loading");
            }
        };

        g5.a_2.a_3 requestBuilder = new g5.a_2.a_3();
        g5.a_2 adRequest = new g5.a_2(requestBuilder);
        Application context = this.application;
        String unitId = adUnitId;
        if (unitId == null) {
            f_2.t("AD_UNIT_ID");
            throw null;
        }
        h5.a_2.a_3 callback = this.loadCallback;
        f_2.c(callback);

        // Requests a portrait app open ad, on a background executor when that path is enabled
        m_2.i(context, "Context cannot be null.");
        m_2.d("#008 Must be called on the main UI thread.");
        wq.c(context);
        if ((Boolean) gs.d.e()) {
            rq backgroundLoadFlag = wq.b8;
            // When both flags are set, the request runs on n90.b and this method returns early;
            // otherwise it continues on the calling thread.
            if ((Boolean) p_2.d.c.a(backgroundLoadFlag)) {
                n90.b.execute(new b_2(context, unitId, adRequest, 1, callback));
                return;
            }
        }
        e2_2 requestData = adRequest.a;
        x00 adapterFactory = new x00();
        w3_2 requestConverter = w3_2.a;
        try {
            x3_2 adSize = x3_2.G();
            m5.m_2 clientProvider = m5.o.f.b;
            Objects.requireNonNull(clientProvider);
            j0_2 adManager = (j0_2) new m5.f_2(clientProvider, context, adSize, unitId, adapterFactory).d(context, false);
            d4_2 orientationConfig = new d4_2(1);
            // A null manager means no request is sent and loadCallback never fires.
            if (adManager != null) {
                adManager.i2(orientationConfig);
                adManager.v2(new hm(callback, unitId));
                adManager.b3(requestConverter.a(context, requestData));
            }
        } catch (RemoteException e) {
            // The remote failure is logged and swallowed, so callers see no error and no ad.
            w90.i("#007 Could not call remote method.", e);
        }
    }


    // A loaded ad is used for at most four hours
    public final boolean isAdAvailable() {
        // Example: with loadTime at 0, the age 14,399,999 ms gives true, while 14,400,000
        // (4*60*60*1000) gives false.
        return appOpenAd != null && ((new Date().getTime() - this.loadTime) < 4 * 60 * 60 * 1000L);
    }


    public final void showAdIfAvailable() {
        // If an ad is already showing, no fresh ad is held, or k_2.b is set, the else branch calls
        // loadAd instead.
        if (!isShowingAd && isAdAvailable() && !k_2.b) {

            // Attached before presentation so the end of the ad resets state and triggers the next
            // load.
            android.support.v4.media.b_2 fullScreenContentCallback = new android.support.v4.media.b_2() {
                @Override
                public void i() {
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.this.isShowingAd = false;
                    AppOpenManager.this.loadAd();
                    a_2 callback = AppOpenManager.this.resumeCallback;
                    if (callback != null) {
                        callback.s(true);
                    }
                    AppOpenManager.this.resumeCallback = null;
                }

                @Override
                public void k(f5.a_2 adError) {
                }

                @Override
                public void m() {
                    // With isShowingAd true, a repeated onStart goes to loadAd, which returns at
                    // once because the ad is still held.
                    AppOpenManager.this.isShowingAd = true;
                }
            };

            h5.a_2 ad = this.appOpenAd;
            if (ad != null) {
                ad.c(fullScreenContentCallback);
            }

            Activity activity = this.currentActivity;
            // Becomes true only when the activity and its class name are non-null and the
            // ".SplashScreen" check returns false.
            boolean notOnSplash = false;
            if (activity != null) {
                String localClassName = activity.getLocalClassName();
                if (localClassName != null) {
                    String str = ".SplashScreen";
                    if (!d_2.a(localClassName, str, false, 2)) {
                        notOnSplash = true;
                    }
                }
            }
            if (notOnSplash) {
                h5.a_2 adToShow = this.appOpenAd;
                if (adToShow == null) {
                    return;
                }
                Activity activity2 = this.currentActivity;
                f_2.c(activity2);
                adToShow.d(activity2);
            } else if (this.shouldShowAd) {
                this.shouldShowAd = false;
                h5.a_2 adToShow = this.appOpenAd;
                if (adToShow == null) {
                    return;
                }
                Activity activity2 = this.currentActivity;
                f_2.c(activity2);
                adToShow.d(activity2);
                return;
            } else {
                // On the splash screen without permission, the ad is kept for later and the caller
                // is told false.
                a_2 callback = this.resumeCallback;
                if (callback != null) {
                    callback.s(false);
                }
                this.resumeCallback = null;
            }
        } else {
            loadAd();
        }
    }
}

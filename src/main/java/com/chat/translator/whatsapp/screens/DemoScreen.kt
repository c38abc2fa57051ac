/*
 * A three-step walkthrough that shows the layouts layDemo1, layDemo2 and layDemo3 one after
 * another. The btnNext and btnNext1 buttons cross-fade from one step to the next. btnStart hands a
 * block to showPopupAd; that block saves the "DEMO" flag, opens MainScreen and closes this screen.
 * An interstitial is loaded when the screen is created, but only if all three ad conditions pass.
 * The window is put back into immersive full-screen mode every time its focus changes.
 */
package com.chat.translator.whatsapp.screens

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication

class DemoScreen : ParentActivity() {
    /**
     * Built lazily on first use, after the activity exists, so loadInterstitial and showPopupAd
     * share this one instance.
     */
    private val adUtils by lazy { AdUtils(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo_screen)


        // All three checks must pass: network, click limit not reached, and KEY_REMOVE_ADS false.
        // If any check fails, no interstitial is loaded and adCounter keeps its current value.
        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this) && !PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
            MyApplication.adCounter = 0
            adUtils.loadInterstitial("")
        }

        // Both animators start on the same tap and each runs 700 ms, so step 1 fades out while
        // step 2 fades in over the same interval.
        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            fadeOutAnimation(findViewById(R.id.layDemo1))
            fadeInAnimation(findViewById(R.id.layDemo2))

        }

        findViewById<TextView>(R.id.btnNext1).setOnClickListener {
            fadeOutAnimation(findViewById(R.id.layDemo2))
            fadeInAnimation(findViewById(R.id.layDemo3))

        }
        findViewById<TextView>(R.id.btnStart).setOnClickListener {
            startMain()
        }


    }

    private fun startMain() {
        // The block saves DEMO as true, starts MainScreen and calls finish, so Back from
        // MainScreen cannot return to this walkthrough. When the block runs is decided inside
        // showPopupAd.
        adUtils.showPopupAd(this, "", findViewById(R.id.showAdTextLyt)) {
            PrefUtils.with(baseContext).save("DEMO", true)
            startActivity(Intent(baseContext, MainScreen::class.java))
            finish()
        }
    }


    /**
     * A target view may be GONE, either from the layout or from an earlier fade-out, so the start
     * listener makes it visible before alpha rises from 0 to 1.
     */
    private fun fadeInAnimation(viewToFadeIn: View) {

        // Create an ObjectAnimator for the 'alpha' property with values 0 (fully transparent) to 1 (fully opaque)
        val animator = ObjectAnimator.ofFloat(viewToFadeIn, "alpha", 0f, 1f)

        // Set the duration of the animation (in milliseconds)
        animator.duration = 700
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) {
                viewToFadeIn.visibility = View.VISIBLE
                // Alpha is forced to 0 at the start so the view does not flash at full opacity
                // before the first animation frame.
                viewToFadeIn.alpha = 0f
            }

        })

        // Start the animation
        animator.start()
    }

    private fun fadeOutAnimation(viewToFadeOut: View) {

        // Create an ObjectAnimator for the 'alpha' property with values 1 (fully opaque) to 0 (fully transparent)
        val animator = ObjectAnimator.ofFloat(viewToFadeOut, "alpha", 1f, 0f)

        // Set the duration of the animation (in milliseconds)
        animator.duration = 700

        // Add an AnimatorListenerAdapter to handle the end of the animation

        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            // The view is set to GONE only at the end, so it stays visible while fading and then
            // gives up its layout space to the next step.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                viewToFadeOut.visibility = View.GONE
            }
        })

        // Start the animation
        animator.start()
    }


    /**
     * The flags are applied on every focus change, both gained and lost, so immersive mode comes
     * back whenever the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

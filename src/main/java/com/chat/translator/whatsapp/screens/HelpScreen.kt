/*
 * Shows a help layout with an optional native ad and closes either on back or on a tap over the
 * toolbar's leading drawable. A "FORCE_CLOSE" extra, whether it arrives with the launching intent
 * or with a later one delivered to this instance, stores CHAT_TRANSLATION = true in PrefUtils. The
 * ad loads only when there is a network, the ad click limit has not been reached and
 * KEY_REMOVE_ADS is false. If any of these checks fails, the ad frame and the loading text are
 * both hidden. Back and backPressed share one path that sets RESULT_OK before closing.
 */
package com.chat.translator.whatsapp.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.firebase.analytics.FirebaseAnalytics

class HelpScreen : ParentActivity() {
    private var frameNative: FrameLayout? = null
    private var tvLoading: TextView? = null
    private var mContext: Context? = null

    private val adUtils by lazy { AdUtils(this) }

    /**
     * onCreate only sees the launching intent, so the FORCE_CLOSE check is repeated here for
     * intents handed to an instance that already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.hasExtra("FORCE_CLOSE")) {
                PrefUtils.with(this).save("CHAT_TRANSLATION", true)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.help_screen)
        val analytics = FirebaseAnalytics.getInstance(this)
        logMyCustomEvent(analytics,"HelpScreen", "HelpScreen onCreate called")
        intent?.let {
            if (it.hasExtra("FORCE_CLOSE")) {
                PrefUtils.with(this).save("CHAT_TRANSLATION", true)
            }
        }
        mContext = this
        frameNative = findViewById(R.id.frameNative)
        tvLoading = findViewById(R.id.tvLoading)
        // Hidden before any ad decision; the ad branch below never makes it visible again, so any
        // later showing is left to loadNative.
        frameNative?.visibility = View.GONE
        val toolbarTv = findViewById<TextView>(R.id.tvToolbar)

        // Each failed gate (no network, click limit reached, ads removed) hides both the frame and
        // the loading text. The loading text stays visible only in the branch that requests an ad.
        if (NetworkUtils.hasNetwork(this)) {
            if (!PrefsHelper.isAdClickLimitReached(this)) {
                if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
                    // The container is looked up again rather than taken from frameNative; both
                    // refer to the same R.id.frameNative view.
                    adUtils.loadNative(
                        "",
                        R.layout.native_admob_emoji,
                        findViewById(R.id.frameNative),
                        false
                    )
                } else {
                    frameNative?.visibility = View.GONE
                    tvLoading?.visibility = View.GONE
                }
            } else {
                frameNative?.visibility = View.GONE
                tvLoading?.visibility = View.GONE
            }
        } else {
            frameNative?.visibility = View.GONE
            tvLoading?.visibility = View.GONE
        }
        // Tapping the leading (back) drawable of the toolbar text closes the screen
        toolbarTv.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Closes only when the release falls within start padding + drawable padding +
                    // start drawable width. For example, 16 + 8 + 24 means x ≤ 48, measured from
                    // the view's own left edge. With no start drawable, the !! throws and the catch
                    // ignores the tap.
                    if (event.x <= toolbarTv.paddingStart + toolbarTv.compoundDrawablePadding + toolbarTv.compoundDrawables[0]!!.bounds.width()) {
                        finish()
                    }
                }
            } catch (e: Exception) {
            }

            // Returning true consumes every touch, including the ones that do not close the
            // screen, so the TextView's own click handling never receives them.
            true
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Set before super finishes the screen, so the caller receives it.
        setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }

    /**
     * Takes a View so it can serve as a click handler, ignores it, and goes through onBackPressed,
     * so the caller also gets RESULT_OK here.
     */
    fun backPressed(view: View) {
        onBackPressed()
    }
}

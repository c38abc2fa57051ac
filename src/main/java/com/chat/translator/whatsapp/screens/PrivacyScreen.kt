/*
 * Shows a start screen whose Lottie animation gives way to a "let's start" text after 2000 ms.
 * Tapping that text opens MainScreen and finishes this screen. onCreate also sets PrefsHelper's
 * ad-showing flag to true before wiring the click listener. The two DEMO branches in nextActivity
 * both reach MainScreen and differ only in which context builds the intent.
 */
package com.chat.translator.whatsapp.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper

class PrivacyScreen : ParentActivity(), View.OnClickListener {
    var animation: LottieAnimationView? = null
    var txtStart: TextView? = null

    private lateinit var mContext: Context
    private var frameNative: FrameLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_screen)

        mContext = this

        initUI()
        // Set on every creation of this screen, before any user action.
        PrefsHelper.setAdShowingS(true)
        setClickListeners()

        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // the delayed runnable can change views.
        val mHandler = Handler()
        mHandler.postDelayed({
            animation!!.visibility = View.GONE
            txtStart!!.visibility = View.VISIBLE
        }, 2000)
    }

    private fun showPopup() {
        nextActivity()

    }

    private fun initUI() {
        frameNative = findViewById(R.id.frameNative)


        animation = findViewById(R.id.animation_view)
        txtStart = findViewById(R.id.txt_lets_start)
    }

    private fun setClickListeners() {
        txtStart!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the start text is handled; clicks from any other view are ignored.
        when (v.id) {
            R.id.txt_lets_start -> {
                showPopup()
            }
        }
    }

    private fun nextActivity() {
        // Both branches start MainScreen, so the DEMO value does not change the destination here.
        if (!PrefUtils.with(baseContext).getBoolean("DEMO", false)) {
            startActivity(Intent(baseContext, MainScreen::class.java))

        } else {
            val intent = Intent(mContext, MainScreen::class.java)
            startActivity(intent)
        }
        finish()
    }


}

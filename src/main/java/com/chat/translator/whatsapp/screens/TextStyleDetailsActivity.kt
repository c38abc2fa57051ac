/*
 * Shows a styled text, taken from the launching intent's "data" extra, in a scrollable view and
 * lets the user copy it to the clipboard or share it. onCreate logs an analytics event, wires up
 * the views through initUi, and then either asks AdUtils to load a native ad into the ad container
 * or hides that container and its loading label. Taps on the copy and share icons go to onClick,
 * which logs one event per action. Sharing is guarded by a flag that the share callback clears.
 */
package com.chat.translator.whatsapp.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.textStyle.TextHelper
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.firebase.analytics.FirebaseAnalytics

@Suppress("DEPRECATION")
class TextStyleDetailsActivity : ParentActivity(), View.OnClickListener {

    private lateinit var toolbarTextStyle: androidx.appcompat.widget.Toolbar
    private lateinit var etDetailTextStyle: TextView
    private var imgFav: androidx.appcompat.widget.AppCompatImageView? = null
    private lateinit var imgCopy: androidx.appcompat.widget.AppCompatImageView
    private lateinit var imgShare: androidx.appcompat.widget.AppCompatImageView
    private var containerAdaptive: FrameLayout? = null
    private lateinit var tvLoading: TextView

    /**
     * Lazy, so AdUtils is only built the first time loadNative is reached, after the network,
     * click-limit and remove-ads checks have passed.
     */
    private val adUtils by lazy { AdUtils(this@TextStyleDetailsActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_style_details)

        // Analytics
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logMyCustomEvent(mFirebaseAnalytics, "TextStyleDetailsscreen", "TextStyleDetailsActivity onCreate called")

        // Must run before the ad branch: the else paths touch tvLoading, a lateinit that would
        // throw if initUi had not assigned it yet.
        initUi()

        // Ads
        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this)) {
            // The flag defaults to false, so ads load unless a true value was stored.
            if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
                adUtils.loadNative("", R.layout.native_admob_emoji, findViewById<FrameLayout>(R.id.containerAdaptive), false)
            } else {
                containerAdaptive?.visibility = View.GONE
                tvLoading.visibility = View.GONE
            }
        } else {
            containerAdaptive?.visibility = View.GONE
            tvLoading.visibility = View.GONE
        }
    }

    private fun initUi() {
        toolbarTextStyle = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarTextStyle)
        setSupportActionBar(toolbarTextStyle)
        toolbarTextStyle.setNavigationOnClickListener { finish() }

        etDetailTextStyle = findViewById(R.id.etDetailTextStyle)

        val extras: Bundle? = intent.extras

        // With no extras or no "data" string this sets null, so the view is empty and the share
        // branch shows the empty-text toast.
        etDetailTextStyle.text = extras?.getString("data")
        imgFav = findViewById(R.id.imgFav)
        imgCopy = findViewById(R.id.imgCopy)
        imgShare = findViewById(R.id.imgShare)

        // Lets long styled text scroll inside the TextView itself.
        etDetailTextStyle.movementMethod = ScrollingMovementMethod()

        containerAdaptive = findViewById(R.id.containerAdaptive)
        tvLoading = findViewById(R.id.tvLoading)

        imgCopy.setOnClickListener(this)
        imgShare.setOnClickListener(this)
    }

    /**
     * Set when a share starts and cleared only by TextHelper.share's callback, so taps in between
     * are ignored.
     */
    private var isShareClicked = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgCopy -> {
                // Analytics
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                logMyCustomEvent(mFirebaseAnalytics, "TextStylecopy", "Text Style copy is called")

                // Any exception while reaching the clipboard shows an error toast instead of
                // crashing the screen.
                try {
                    val clipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", etDetailTextStyle.text.toString())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, resources.getString(R.string.clip_copy), Toast.LENGTH_SHORT)
                        .show()
                } catch (e: Exception) {
                    Toast.makeText(this, resources.getString(R.string.text_clip_error), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            R.id.imgShare -> {
                // Analytics
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                logMyCustomEvent(mFirebaseAnalytics, "TextStyleSahre", "Text Style Sahre is called")

                if (etDetailTextStyle.text.isNullOrEmpty()) {
                    Toast.makeText(this, this.getString(R.string.empty_text), Toast.LENGTH_SHORT).show()
                } else if (!isShareClicked) {
                    isShareClicked = true
                    TextHelper.share(etDetailTextStyle.text.toString(), this) {
                        isShareClicked = false
                    }
                }
            }
        }
    }
}

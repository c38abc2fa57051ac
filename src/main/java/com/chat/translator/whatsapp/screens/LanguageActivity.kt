/*
 * Lets the user pick an app language from a fixed list of 31 name/code pairs, then applies it and
 * moves on to the next screen. The adapter reports taps through onItemClick, which only records
 * the code in langCode. The Continue button calls showAd, which uses the DEMO preference to decide
 * whether a popup ad comes first or whether the screen just closes. setConfig then starts
 * DemoScreen when DEMO is false, or MainScreen in a fresh task when it is true, and stores the
 * locale through MyLocaleHelper before finishing. Ad loading is gated the same way as on the other
 * screens: network, click limit and KEY_REMOVE_ADS.
 */
package com.chat.translator.whatsapp.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.AdapterLanguages
import com.chat.translator.whatsapp.utils.MyLocaleHelper
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlin.math.roundToInt

class LanguageActivity : ParentActivity(),
    AdapterLanguages.ListenerTextLanguage {
    lateinit var adapter: AdapterLanguages
    lateinit var recyclerView: RecyclerView
    lateinit var btContinue: TextView
    private var showAdTextLyt: View? = null

    var listData = ArrayList<Pair<String, String>>()
    /**
     * Starts as "en", so pressing Continue without tapping a row treats English as the choice.
     */
    var langCode: String = "en"
    private var frameHomeNative: FrameLayout? = null
    private var tvLoadingAd: TextView? = null
    /**
     * Set by getScreenSize1 from the screen diagonal and device name.
     */
    var nativeWithMediaView = false

    private val adUtils by lazy { AdUtils(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        val analytics = FirebaseAnalytics.getInstance(this)
        logMyCustomEvent(analytics,"LanguageScreen", "LanguageActivity onCreate called")
        recyclerView = findViewById(R.id.recycle_lang)
        btContinue = findViewById(R.id.btContinue)
        showAdTextLyt = findViewById(R.id.showAdTextLyt)
        btContinue.isSelected = true
        getScreenSize1()
        frameHomeNative = findViewById(R.id.ll_ad_holder_unit_converter)
        tvLoadingAd = findViewById(R.id.tv_ad_load)


        if (NetworkUtils.hasNetwork(this)) {
            if (!PrefsHelper.isAdClickLimitReached(this)) {
                if (!PrefUtils.with(this)
                        .getBoolean("KEY_REMOVE_ADS", false)
                ) {
                    // The interstitial is preloaded only under DEMO, the same condition under
                    // which showAd shows the popup ad.
                    if (PrefUtils.with(baseContext)
                            .getBoolean("DEMO", false)
                    ) {
                        adUtils.loadInterstitial("")
                    }

                    adUtils.loadNative(
                        "",
                        R.layout.native_ad_19, findViewById<FrameLayout>(R.id.ll_ad_holder_unit_converter),
                        true
                    )
                } else {
                    frameHomeNative?.visibility = View.GONE
                }
            } else {
                frameHomeNative?.visibility = View.GONE
            }
        } else {
            frameHomeNative?.visibility = View.GONE
        }


        listData.add(Pair("English", "en"))
        listData.add(Pair("African (Afrikaans)", "af"))
        listData.add(Pair("Arabic (العربية)", "ar"))
        listData.add(Pair("Chinese (简体中文)", "zh"))
        listData.add(Pair("Croatian (Hrvatski)", "hr"))
        listData.add(Pair("Czech (čeština)", "cs"))
        listData.add(Pair("Dutch (Netherlands)", "nl"))
        listData.add(Pair("French (Française)", "fr"))
        listData.add(Pair("Filipino (Philippines)", "fil"))
        listData.add(Pair("German (Deutsche)", "de"))
        // "iw" and "in" are the legacy ISO codes for Hebrew and Indonesian that java.util.Locale
        // uses.
        listData.add(Pair("Hebrew (עברית)", "iw"))
        listData.add(Pair("Hindi (हिन्दी)", "hi"))
        listData.add(Pair("Indonesian (bahasa Indonesia)", "in"))
        listData.add(Pair("Italian (Italiano)", "it"))
        listData.add(Pair("Japanese (日本人)", "ja"))
        listData.add(Pair("Korean (한국어)", "ko"))
        listData.add(Pair("Khmer (ខ្មែរ)", "km"))
        listData.add(Pair("Malay (Melayu)", "ms"))
        listData.add(Pair("Persian (فارسی)", "fa"))
        listData.add(Pair("Polish (Polskie)", "pl"))
        listData.add(Pair("Portuguese (Português)", "pt"))
        // Written in Android resource-qualifier form; setConfig turns it into plain "pt" before
        // storing it.
        listData.add(Pair("Portuguese Brazil", "pt-rBR"))
        listData.add(Pair("Slovenian (Slovenščina)", "sl"))
        listData.add(Pair("Swedish (Svenska)", "sv"))
        listData.add(Pair("Russian (Pусский)", "ru"))
        listData.add(Pair("Spanish (Español)", "es"))
        listData.add(Pair("Serbian (Српски)", "sr"))
        listData.add(Pair("Thai (ไทย)", "th"))
        listData.add(Pair("Turkish (Türk)", "tr"))
        listData.add(Pair("Urdu (اردو)", "ur"))
        listData.add(Pair("Vietnamese (Tiếng Việt)", "vi"))

        adapter = AdapterLanguages(
            this,
            listData,
            0
        )
        // Registers this activity so that row taps reach onItemClick and update langCode.
        adapter.setListener(this)
        recyclerView.adapter = adapter

        btContinue.isSelected = true
        btContinue.setOnClickListener {
            showAd()
        }

    }

    /**
     * Worked cases: if a new language is chosen and DEMO is false, setConfig runs at once. If DEMO
     * is true, the popup ad is shown and setConfig runs in its callback. If the language is
     * unchanged and DEMO is true, the screen only finishes, without starting any screen or storing
     * a locale.
     */
    private fun showAd() {
        if (langCode != MyLocaleHelper.getLanguage(this@LanguageActivity)) {

            if (!PrefUtils.with(baseContext).getBoolean("DEMO", false)) {
                setConfig(langCode)
            } else {

                adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                    setConfig(langCode)
                }

            }
        } else {

            if (!PrefUtils.with(baseContext).getBoolean("DEMO", false)) {
                setConfig(langCode)
            } else {
                finish()
            }

        }
    }

    override fun onItemClick(language: Pair<String, String>) {
        // Keeps only the code (second); the display name is discarded.
        langCode = language.second
    }

    /**
     * Starts the next screen before the locale is stored; both happen before finish(), so this
     * activity never runs with the new locale.
     */
    fun setConfig(code: String?) {
        if (!PrefUtils.with(baseContext).getBoolean("DEMO", false)) {
            startActivity(Intent(baseContext, DemoScreen::class.java))

        } else {
            startActivity(
                Intent(
                    this@LanguageActivity,
                    MainScreen::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        }
        // Choosing Brazil stores the same "pt" code as Portuguese.
        if (code == "pt-rBR") {
            MyLocaleHelper.setLocale(this@LanguageActivity, "pt")
        } else {
            MyLocaleHelper.setLocale(this@LanguageActivity, code)
        }
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // Every context this activity uses is first passed through MyLocaleHelper.onAttach, so
        // resources follow whatever that returns.
        super.attachBaseContext(MyLocaleHelper.onAttach(newBase))
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getScreenSize1() {
        val point = Point()
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            point
        )
        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        val heightPixels: Int = point.y
        val widthPixels: Int = point.x

        // Pixels divided by dots-per-inch on each axis gives physical inches. The diagonal then
        // follows from Pythagoras.
        val heightInches = heightPixels.toDouble() / displayMetrics.ydpi
        val widthInches = widthPixels.toDouble() / displayMetrics.xdpi

        // Example: 1080×2400 px at 400 dpi gives 2.7 × 6.0 in, so the sum of squares is 43.29 and
        // the root is about 6.58. That rounds to 6.6, which is ≥ 5.8, so the flag becomes true.
        val diagonalSquared = Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0)

        // Screen diagonal in inches, rounded to one decimal place
        if (((Math.sqrt(diagonalSquared) * 10).roundToInt() / 10.0) >= 5.8) {
            nativeWithMediaView = true
        } else if (((Math.sqrt(diagonalSquared) * 10).roundToInt() / 10.0) < 5.8) {
            nativeWithMediaView = false
        }

        Log.d("device", "getScreenSize1: ${getDeviceName()}")
        // These two model names force the flag to true whatever their measured diagonal. The
        // strings must match getDeviceName's output exactly, including the capitalized
        // manufacturer.
        if (getDeviceName() == "Samsung SM-M115F" || getDeviceName() == "Samsung SM-A115F"
        ) {
            nativeWithMediaView = true
        }
    }

    /**
     * Example: MANUFACTURER "samsung" and MODEL "SM-M115F" do not share a prefix, so the result is
     * "Samsung SM-M115F". A model that already starts with the manufacturer name is returned on
     * its own, with only its first letter capitalized.
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Returns "" for null or empty input. Otherwise only the first character is uppercased and the
     * rest is left as it is.
     */
    private fun capitalize(s: String?): String {
        if (s.isNullOrEmpty()) {
            return ""
        }
        val first: Char = s.get(0)
        return if (Character.isUpperCase(first)) {
            s
        } else {
            java.lang.Character.toUpperCase(first)
                .toString() + s.substring(1)
        }
    }
}

/*
 * Drives the home screen that turns a chat accessibility service on and off and stores the two
 * language choices it uses. The CHAT_TRANSLATION preference and ChatAccessibility.connected
 * together decide the MotionLayout state, whether the power image shows, and whether the language
 * rows and filter button respond. onCreate sets up the views and stored values, loads ads unless
 * the user is offline, has hit the ad click limit or has removed ads, and routes back presses into
 * a review flow or an exit overlay. Activity-result launchers handle the return from accessibility
 * settings and from the language picker. After returning, the screen refreshes its views and saves
 * the chosen indices.
 */
package com.chat.translator.whatsapp.screens

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.services.ChatAccessibility
import com.chat.translator.whatsapp.utils.AppUpdateManager
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.MethodUtils
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Handles every click itself through onClick, which setClickListeners registers on the views that
 * initViews looks up, so initViews must run before setClickListeners.
 */
open class MainScreen : ParentActivity(), View.OnClickListener {
    private lateinit var imgAccessibilityState: AppCompatImageView
    private lateinit var tvAccessibility: TextView
    private lateinit var tvSource: TextView
    private lateinit var tvTarget: TextView
    private lateinit var tvFancy: TextView
    private lateinit var tvEmoji: TextView
    private lateinit var tvFilter: TextView
    private lateinit var llSource: LinearLayout
    private lateinit var llTarget: LinearLayout
    private lateinit var bottomSheet: RelativeLayout
    private lateinit var bottomSheet1: RelativeLayout
    private lateinit var bottomUp: Animation
    private lateinit var imgPower: ImageFilterView
    private lateinit var imgHelp: AppCompatImageView
    private lateinit var imgRemoveAds: AppCompatImageView
    private lateinit var imgSettings: AppCompatImageView
    private var tvLoading: TextView? = null
    private lateinit var listLang: ArrayList<String>
    private lateinit var btnPermission: TextView
    /**
     * Starts at the same default that initValues uses for INDEX_MY_LANG, and is used as a direct
     * index into listLang.
     */
    private var sourceIndex = 20
    /**
     * Starts at the same default that initValues uses for INDEX_FRIEND_LANG; the language picker
     * compares against it so both sides never hold the same index.
     */
    private var targetIndex = 85
    private var count = 1
    private lateinit var toolbarFilter: androidx.appcompat.widget.Toolbar
    private var frameNative: FrameLayout? = null
    private lateinit var introMotionLayout: MotionLayout
    private var lytExitDialog: View? = null
    private var btnExit: TextView? = null
    private var btnDismissDialog: TextView? = null
    private var frameHomeNativeDialog: FrameLayout? = null
    /**
     * Has no initial value, so the observer in onCreate runs only once something sets a value; any
     * value other than true hides the exit overlay's native ad frame.
     */
    private val isNativeAdLoaded = MutableLiveData<Boolean>()

    private var adType: Int = -1

    /**
     * Launches screens whose result is ignored; the empty callback only satisfies the launcher
     * API.
     */
    private val adsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val adUtils: AdUtils by lazy {
        AdUtils(this)
    }

    private var nativeWithMediaView: Boolean = false
    private lateinit var actContext: Context

    /**
     * Asks for notification permission at most once every 24 hours. On first launch the stored
     * time is 0, so the difference is larger than 24 hours and the check runs. The timestamp is
     * saved before the SDK and grant checks, so the 24-hour window restarts even when no request
     * is shown.
     */
    fun notificationPermission() {
        val prefUtils = PrefUtils(this)
        val lastExecutionTime = prefUtils.getLong("LAST_EXECUTION_TIME", 0)
        if (System.currentTimeMillis() - lastExecutionTime > TimeUnit.HOURS.toMillis(24)) {
            prefUtils.save("LAST_EXECUTION_TIME", System.currentTimeMillis())
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // devices skip the request entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    102
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_screen)
        logMyCustomEvent(FirebaseAnalytics.getInstance(this), "MainHomeScreen","MainScreen onCreate called")
        // actContext must be set before initViews and initValues, because both read it for
        // animations and preferences.
        actContext = this
        // Runs before any view lookup, so the request may appear over the screen while it is still
        // being built.
        notificationPermission()
        initViews()
        initValues()
        setClickListeners()
        // Clears these two flags on every launch, so a value left from an earlier session cannot
        // block a dialog or an ad on this one.
        PrefUtils.with(this).save("IS_PERMISSION_DIALOG_SHOWING", false)
        PrefsHelper.adShowingS = false

        getScreenSize()
        // Ads load only with a network, with the click limit not reached and with KEY_REMOVE_ADS
        // unset; in every other case the loading label and both native frames are hidden so no
        // empty ad space stays on screen.
        if (NetworkUtils.hasNetwork(actContext) && !PrefsHelper.isAdClickLimitReached(actContext)) {
            if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
                adUtils.loadInterstitial("")
                adUtils.loadNative(
                    "", R.layout.native_ad_41, findViewById(R.id.frameNative),
                    true
                )

            } else {
                tvLoading?.visibility = View.GONE
                frameNative?.visibility = View.GONE
                frameHomeNativeDialog?.visibility = View.GONE

            }
        } else {
            tvLoading?.visibility = View.GONE
            frameNative?.visibility = View.GONE
            frameHomeNativeDialog?.visibility = View.GONE

        }

        // Called only after initViews and initValues, because loadIntent posts work to tvSource
        // and tvTarget and reads sourceIndex and targetIndex.
        loadIntent(intent)

        // Must be set before the first back press, since showRateApp dereferences it with !!.
        reviewManager = ReviewManagerFactory.create(this)
        val manufacturer = Build.MANUFACTURER

        // The auto-start dialog is offered only on these manufacturers and only until AUTOSTART is
        // saved, which either dialog button does, so it appears at most once per install.
        if ("xiaomi".equals(
                manufacturer,
                ignoreCase = true
            ) || "vivo".equals(manufacturer, ignoreCase = true)
            || "Letv".equals(manufacturer, ignoreCase = true) || "Honor".equals(
                manufacturer,
                ignoreCase = true
            )
        ) {
            if (!PrefUtils.with(baseContext)
                    .getBoolean("AUTOSTART", false)
            ) autoStartDialog()
        }


        // Make Announcement
        val dialogView = findViewById<ConstraintLayout>(R.id.dialog_announcement)
        val downloadButton = findViewById<ImageButton>(R.id.download)
        // The remote value defaults to "0", which hides the announcement. If
        // getPrefsHelperInstance returns null, the safe call yields null, which is not equal to
        // "0", so the announcement is shown.
        if (PrefsHelper.getPrefsHelperInstance()?.getRemoteConfigValue(
                this,
                "KEY_NEW_APP_ANNOUNCEMENT","0") == "0") dialogView.visibility = View.GONE else dialogView.visibility =
            View.VISIBLE

        downloadButton.setOnClickListener {
            val storeLink = PrefsHelper.getPrefsHelperInstance()
                ?.getRemoteConfigValue(this, "KEY_NEW_APP_LINK","market://details?id=" + this.packageName)
            // A remote value of "0" disables the button's action even when the announcement is
            // visible.
            if (storeLink == "0") return@setOnClickListener
            else try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(storeLink)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // Without a store app, a store link opens as the web page of the same app.
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(storeLink?.replace("market://details?id=", Constants.PLAYSTORE))
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        // The first back press runs the in-app review; once a review request has succeeded,
        // REVIEW_DIALOG is true and later back presses show the exit overlay.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(PrefUtils.with(actContext).getBoolean("REVIEW_DIALOG", false)){
                        showExitDialog()
                    }else{
                        showRateApp()
                    }
                }
            })




        // Reads frameHomeNativeDialog, which initViews sets from the exit overlay; if that layout
        // has no such frame the value stays null and only a log line is written.
        isNativeAdLoaded.observe(this) {
            if (frameHomeNativeDialog != null){
                if (isNativeAdLoaded.value != true){
                    frameHomeNativeDialog?.visibility = View.GONE
                }
            }else{
                Log.e("TAG", "onCreate: Dialog not created" + isNativeAdLoaded.value)
            }
        }

        // Runs last so the update check starts after the screen and its listeners are ready.
        AppUpdateManager(this).checkForUpdates()

    }

    /**
     * Builds an explicit intent to a manufacturer's auto-start settings screen. For any
     * manufacturer not listed, the intent has no component, so nothing resolves and the toast is
     * shown.
     */
    private fun addAutoStartup() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            if ("xiaomi".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            ) else if ("oppo".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) {
                Log.e("TAG", "addAutoStartup: OPPO")
                intent.component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            } else if ("vivo".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) intent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            ) else if ("Letv".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) intent.component = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            ) else if ("Honor".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
            // Checks that an activity resolves before starting it, so a missing settings screen
            // gives a toast instead of ActivityNotFoundException; any other exception is only
            // logged.
            val list = packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (list.size > 0) {
                startActivity(intent)
            } else Toast.makeText(this, "No auto start found.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e("exc", e.toString())
        }
    }

    /**
     * Shows a non-cancelable dialog built from a shared layout whose title, text and buttons are
     * relabeled here; both buttons save AUTOSTART, so the choice is remembered whichever one is
     * tapped.
     */
    open fun autoStartDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val view: View =
            layoutInflater.inflate(R.layout.auto_start_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        if (dialog.window != null) {
            // A transparent window background lets the rounded shape of the inflated layout show
            // without the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()

        // The shared layout has an ad slot that this dialog never fills, so it is hidden.
        view.findViewById<FrameLayout>(R.id.adHolder_dialogForgotPasscode).visibility = View.GONE

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        val btnYes = view.findViewById<TextView>(R.id.btnYes)
        btnYes.text = getString(R.string.ok)
        val btnNo = view.findViewById<TextView>(R.id.btnNo)
        btnNo.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.auto_start)
        tvDescription.text = getString(R.string.enable_the_auto_start_permission)
        btnYes.setOnClickListener { v: View? ->
            dialog.dismiss()
            addAutoStartup()
            PrefUtils.with(baseContext).save("AUTOSTART", true)
        }
        btnNo.setOnClickListener { v: View? ->
            dialog.dismiss()
            PrefUtils.with(baseContext).save("AUTOSTART", true)
        }
    }

    /**
     * Applies a LANGUAGE extra from an intent delivered to an already running instance in the same
     * way onCreate does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadIntent(intent)
    }

    /**
     * To Check Accessibility Permission
     */
    private fun isAccessibilityServiceRunning(): Boolean {
        val accessibilityServices = Settings.Secure.getString(
            contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        // The setting is a single string of enabled service components, so the check is a
        // substring match for packageName/fully.qualified.ChatAccessibility; a null setting means
        // none are enabled and returns false.
        return if (accessibilityServices != null) accessibilityServices.contains(
            packageName + "/" +
                    ChatAccessibility::class.java.canonicalName
        ) else false
    }

    /**
     * Resets the switch when returning to the screen. If the service is no longer enabled or
     * connected, or CHAT_TRANSLATION is off, the MotionLayout is moved back to its start state.
     */
    override fun onResume() {
        super.onResume()
        if (isAccessibilityServiceRunning() && ChatAccessibility.connected.value!!) {
            if (!PrefUtils.with(actContext).getBoolean(
                    "CHAT_TRANSLATION", false
                )
            ) {
                closeTransition()
            }
        } else {
            closeTransition()
        }
    }

    /**
     * Acts only when the MotionLayout is at its end state, and then clears CHAT_TRANSLATION so the
     * stored flag matches the view.
     */
    private fun closeTransition() {
        if (introMotionLayout.currentState == R.id.end) {
            introMotionLayout.transitionToStart()
            PrefUtils.with(actContext).save("CHAT_TRANSLATION", false)
        }
    }

    /**
     * A LANGUAGE extra of 0 opens the picker for the source side and 1 opens it for the target
     * side; other values are ignored. The launch is posted to the text view so it runs after that
     * view has been laid out.
     */
    private fun loadIntent(intent: Intent) {
        if (intent.hasExtra("LANGUAGE")) {
            val type = intent.getIntExtra("LANGUAGE", 0)
            when (type) {
                0 -> {
                    val location = IntArray(2)
                    tvSource.post {
                        tvSource.getLocationOnScreen(location)
                        languageResult.launch(
                            Intent(this, TextLanguageScreen::class.java).putExtra(
                                "SELECTED_FROM",
                                resources.getString(R.string.my_language)
                            ).putExtra("SELECTED", sourceIndex)
                        )
                    }
                }
                1 -> {
                    val location = IntArray(2)
                    tvTarget.post {
                        tvTarget.getLocationOnScreen(location)
                        languageResult.launch(
                            Intent(this, TextLanguageScreen::class.java).putExtra(
                                "SELECTED_FROM",
                                resources.getString(R.string.friend_s_language)
                            ).putExtra("SELECTED", targetIndex)
                        )
                    }
                }
            }
        }
    }


    /**
     * Keeps the power image in step with the service: it shows only when the service is enabled,
     * connected and CHAT_TRANSLATION is true. When the service is not running, the flag is also
     * reset to false.
     */
    private fun checkState() {
        val isEnabled = isAccessibilityServiceRunning()
        if (isEnabled && ChatAccessibility.connected.value!!) {
            if (!PrefUtils.with(actContext).getBoolean(
                    "CHAT_TRANSLATION", false
                )
            ) {
                offServiceView()
            } else {
                onServiceView()
            }
        } else {
            PrefUtils.with(actContext).save("CHAT_TRANSLATION", false)
            offServiceView()
        }
    }

    /**
     * Puts the bold, 1.3x-size highlighted text first and then appends the plain text; both spans
     * cover only positions 0 to highlightedText.length.
     */
    private fun setSpanTxt(highlightedText: String, simpleText: String, tv: TextView) {
        val spannable: Spannable = SpannableString(highlightedText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            highlightedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(1.3f),
            0,
            highlightedText.length,
            0
        )
        tv.text = spannable
        tv.append(simpleText)
    }
    private fun onServiceView() {
        logMyCustomEvent(FirebaseAnalytics.getInstance(this), "MainServiceOn","Main Service On is called")
        imgPower.visibility = View.VISIBLE

    }

    private fun offServiceView() {
        imgPower.visibility = View.GONE
    }

    /**
     * Passes the localized labels to the accessibility service
     */
    private fun serviceText() {
        ChatAccessibility.txMyLanguage = resources.getString(R.string.my_language)
        ChatAccessibility.txFriendsLanguage = resources.getString(R.string.friend_s_language)
        ChatAccessibility.txSettingEmoji = resources.getString(R.string.emoji_text)
        ChatAccessibility.txSettingFancy = resources.getString(R.string.fancy_text)
    }

    /**
     * Looks up every view field that setClickListeners, checkState and the transitions use later.
     * The toolbar setup is wrapped so an exception there is printed and the rest of the lookup
     * still runs.
     */
    private fun initViews() {
        frameNative = findViewById(R.id.frameNative)
        try {
            toolbarFilter = findViewById(R.id.toolbarFilter)
            setSupportActionBar(toolbarFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bottomUp = AnimationUtils.loadAnimation(actContext, R.anim.abc_slide_in_bottom)
        bottomSheet = findViewById(R.id.bottomSheet)
        bottomSheet1 = findViewById(R.id.bottomSheet1)
        btnPermission = findViewById(R.id.btnPermission)
        tvAccessibility = findViewById(R.id.tvAccessibility)
        setSpanTxt(
            highlightedText = getString(R.string.accessibility),
            simpleText = getString(R.string.allow_read_and_translate_chat_contents),
            tv = tvAccessibility
        )
        imgAccessibilityState = findViewById(R.id.imgAccessibilityState)
        llSource = findViewById(R.id.llSource)
        llTarget = findViewById(R.id.llTarget)
        tvSource = findViewById(R.id.tvSource)
        tvTarget = findViewById(R.id.tvTarget)
        tvFancy = findViewById(R.id.tvFancy)
        tvEmoji = findViewById(R.id.tvEmoji)
        tvFilter = findViewById(R.id.tvFilter)
        imgPower = findViewById(R.id.imgPower)
        introMotionLayout = findViewById(R.id.motion_base)
        tvLoading = findViewById(R.id.tvLoading)
        imgHelp = findViewById(R.id.imgHelp)
        imgRemoveAds = findViewById(R.id.imgRemoveAds)
        imgSettings = findViewById(R.id.imgsettings)


        imgRemoveAds.animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        // Uses the non-short-circuit `and`, so the preference is read even when the service check
        // already failed. The MotionLayout starts at its end state only when all three conditions
        // hold.
        if (isAccessibilityServiceRunning() && ChatAccessibility.connected.value!!
                and PrefUtils.with(actContext).getBoolean(
                "CHAT_TRANSLATION", false
            )
        ) {
            count = 2
            introMotionLayout.transitionToEnd()
        } else {
            count = 1
            introMotionLayout.transitionToStart()
        }
        // The exit overlay is part of this layout and is only toggled visible; its native frame
        // starts hidden until the isNativeAdLoaded observer or ad code shows it.
        lytExitDialog = findViewById(R.id.lytExitDialog)
        frameHomeNativeDialog = lytExitDialog?.findViewById(R.id.frameNativeDialog)
        frameHomeNativeDialog?.visibility = View.GONE
        btnExit = lytExitDialog?.findViewById(R.id.btnExit)
        btnDismissDialog = lytExitDialog?.findViewById(R.id.btnDismissDialog)
        btnExit?.setOnClickListener {
            // Closes this activity and every activity below it in the task, not just this screen.
            finishAffinity()
        }
        btnDismissDialog?.setOnClickListener {
            hideExitDialog()
        }
        // Runs at the end of setup so the service receives labels in the current locale each time
        // the screen is created.
        serviceText()
    }

    private fun showExitDialog() {
        lytExitDialog?.visibility = View.VISIBLE
    }

    private fun hideExitDialog() {
        lytExitDialog?.visibility = View.GONE
    }

    private fun setClickListeners() {
        llSource.setOnClickListener(this)
        llTarget.setOnClickListener(this)
        tvFancy.setOnClickListener(this)
        tvEmoji.setOnClickListener(this)
        tvFilter.setOnClickListener(this)
        imgPower.setOnClickListener(this)
        bottomSheet.setOnClickListener(this)
        bottomSheet1.setOnClickListener(this)
        btnPermission.setOnClickListener(this)
        imgHelp.setOnClickListener(this)
        imgSettings.setOnClickListener(this)
        imgRemoveAds.setOnClickListener(this)
    }

    /**
     * Calls checkState first, which needs imgPower from initViews. The stored indices are used
     * directly as list positions, so a saved INDEX_MY_LANG or INDEX_FRIEND_LANG outside the
     * LanguageTrimmedValue array would throw.
     */
    private fun initValues() {
        checkState()
        listLang = resources.getStringArray(R.array.LanguageTrimmedValue).toList() as ArrayList<String>
        sourceIndex = PrefUtils.with(actContext)
            .getInt("INDEX_MY_LANG", 20)
        targetIndex = PrefUtils.with(actContext)
            .getInt("INDEX_FRIEND_LANG", 85)
        tvSource.text = listLang[sourceIndex]
        tvTarget.text = listLang[targetIndex]
    }

    /**
     * Runs on return from accessibility settings. Only if the service is now enabled and connected
     * does it mark the row with the tick and colour, turn CHAT_TRANSLATION on, move to the end
     * state, close the sheet and show the power image; otherwise nothing changes.
     */
    private val accessResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isAccessibilityServiceRunning() && ChatAccessibility.connected.value!!) {
                val color: Int = ContextCompat.getColor(actContext, R.color.colorPrimaryDark)
                val draw: Drawable =
                    AppCompatResources.getDrawable(actContext, R.drawable.ic_tick_edges)!!
                accessibilityState(draw, color)
                PrefUtils.with(actContext).save("CHAT_TRANSLATION", true)
                introMotionLayout.transitionToEnd()
                closeBottomSheet()
                onServiceView()
            }
        }

    private fun accessibilityState(draw: Drawable, color: Int) {
        imgAccessibilityState.setImageDrawable(draw)
        tvAccessibility.setTextColor(color)
    }

    private var reviewManager: ReviewManager? = null

    /**
     * A SELECTED_FROM int of 1, or a missing one, which defaults to 1, updates the source side;
     * any other value updates the target side. For example, with sourceIndex 20 and targetIndex
     * 85, picking 85 for the source shows the same-languages toast, picking 20 changes nothing,
     * and picking 30 sets sourceIndex to 30, saves it and updates tvSource.
     */
    private val languageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val data = it.data
                if (data?.getIntExtra("SELECTED_FROM", 1) == 1) {
                    if (data.getIntExtra("SELECTED", 85) != targetIndex) {
                        if (data.getIntExtra("SELECTED", 20) != sourceIndex) {
                            showPopup()
                            sourceIndex =
                                data.getIntExtra(
                                    "SELECTED", 20
                                )
                            PrefUtils.with(actContext)
                                .save("INDEX_MY_LANG", sourceIndex)
                            tvSource.text = listLang[sourceIndex]
                        }
                    } else {
                        Toast.makeText(
                            actContext,
                            getString(R.string.same_languages_warninig),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Mirrors the source branch for the target side. Here the pick is rejected
                    // with a toast when it equals sourceIndex, and ignored when it equals the
                    // current targetIndex.
                    if (data?.getIntExtra("SELECTED", 20) != sourceIndex) {
                        if (data?.getIntExtra("SELECTED", 85) != targetIndex) {
                            showPopup()
                            targetIndex = data!!.getIntExtra(
                                "SELECTED", 85
                            )
                            PrefUtils.with(actContext)
                                .save("INDEX_FRIEND_LANG", targetIndex)
                            tvTarget.text = listLang[targetIndex]
                        }
                    } else {
                        Toast.makeText(
                            actContext,
                            getString(R.string.same_languages_warninig),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

    /**
     * Uses INVISIBLE rather than GONE, so the sheet keeps its place in the layout while hidden;
     * any animation error is only printed.
     */
    private fun closeBottomSheet() {
        try {
            bottomUp = AnimationUtils.loadAnimation(actContext, R.anim.abc_slide_out_bottom)
            bottomSheet.startAnimation(bottomUp)
            bottomSheet.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the slide-in animation each time because closeBottomSheet replaces bottomUp with the
     * slide-out one.
     */
    private fun openBottomSheet() {
        bottomUp = AnimationUtils.loadAnimation(actContext, R.anim.abc_slide_in_bottom)
        bottomSheet.startAnimation(bottomUp)
        bottomSheet.visibility = View.VISIBLE
    }

    /**
     * Opens accessibility settings only when the service is not enabled or not connected; both
     * conditions are evaluated because of `or`.
     */
    private fun onPermission() {
        if (!isAccessibilityServiceRunning() or !ChatAccessibility.connected.value!!) {
            try {
                // Falls back to the generic accessibility settings intent if the first one fails
                accessResult.launch(MethodUtils.reqAccess(actContext))
            } catch (ex: Exception) {
                accessResult.launch(MethodUtils.reqAccessibilityPermission())
            }
        }

    }

    private fun onPowerClicked() {
        checkAccessibility()
    }

    /**
     * When the service is ready, marks the row with the tick and turns CHAT_TRANSLATION on;
     * otherwise it opens the permission sheet.
     */
    private fun checkAccessibility() {
        if (isAccessibilityServiceRunning() && ChatAccessibility.connected.value!!) {
            val color = ContextCompat.getColor(
                actContext,
                R.color.colorPrimaryDark
            )
            val draw = AppCompatResources.getDrawable(actContext, R.drawable.ic_tick_edges)
            accessibilityState(draw!!, color)
            showPopup()
            PrefUtils.with(actContext)
                .save("CHAT_TRANSLATION", true)
        } else {
            openBottomSheet()
        }
    }

    /**
     * True only when the service is both enabled in settings and reports connected.
     */
    private fun isPermGranted(): Boolean {
        return if (isAccessibilityServiceRunning()) {
            ChatAccessibility.connected.value!!
        } else false
    }
    override fun onClick(v: View) {
        when (v.id) {
            // Several actions go through showPopupAd, and the destination starts only inside its
            // callback, so navigation depends on AdUtils invoking that callback.
            R.id.imgHelp -> adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                adsResult.launch(
                    Intent(actContext, HelpScreen::class.java)
                )
            }
            R.id.imgsettings -> adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                startActivity(
                    Intent(actContext, SettingsActivity::class.java)
                )
            }
            R.id.bottomSheet -> closeBottomSheet()
            R.id.bottomSheet1 -> closeBottomSheet()
            R.id.btnPermission -> {
                onPermission()
            }
            // With permission, each tap flips CHAT_TRANSLATION and moves the MotionLayout to
            // match. Without permission, the first tap shows the consent dialog, and once consent
            // is saved later taps open the permission sheet.
            R.id.imgPower ->
                if(isPermGranted()){
                    if (PrefUtils.with(actContext).getBoolean(
                            "CHAT_TRANSLATION", false
                        )
                    ) {
                        PrefUtils.with(actContext).save(
                            "CHAT_TRANSLATION", false
                        )
                        introMotionLayout.transitionToStart()
                        showPopup()
                    } else {
                        PrefUtils.with(actContext).save(
                            "CHAT_TRANSLATION", true
                        )
                        introMotionLayout.transitionToEnd()
                        showPopup()
                    }
                }else{
                    if(PrefUtils.with(actContext).getBoolean("cCONSENT_FORM", false)){
                        openBottomSheet()
                    }else{
                        showConsentDialog()
                    }
                }
            R.id.imgRemoveAds -> {
                startActivity(Intent(actContext, PremiumActivity::class.java))
            }
            // The language rows and the filter button do nothing while CHAT_TRANSLATION is off.
            R.id.llSource -> {
                if (PrefUtils.with(actContext).getBoolean(
                        "CHAT_TRANSLATION", false
                    )
                ) {
                    adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                        languageResult.launch(
                            Intent(this, TextLanguageScreen::class.java).putExtra(
                                "SELECTED_FROM",
                                resources.getString(R.string.my_language)
                            ).putExtra("SELECTED", sourceIndex)
                        )
                    }
                }
            }
            R.id.llTarget -> {
                if (PrefUtils.with(actContext).getBoolean(
                        "CHAT_TRANSLATION", false
                    )
                ) {
                    adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                        languageResult.launch(
                            Intent(this, TextLanguageScreen::class.java).putExtra(
                                "SELECTED_FROM",
                                resources.getString(R.string.friend_s_language)
                            ).putExtra("SELECTED", targetIndex)
                        )
                    }
                }
            }
            R.id.tvEmoji -> {
                adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                    startActivity(
                        Intent(actContext, EmojiText::class.java)
                    )
                }
            }
            R.id.tvFancy -> {
                adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                    startActivity(
                        Intent(actContext, TextStyle::class.java)
                    )
                }
            }
            R.id.tvFilter -> {

                if (PrefUtils.with(actContext).getBoolean(
                        "CHAT_TRANSLATION", false
                    )
                ) {
                    adUtils.showPopupAd(this, "",findViewById<View>(R.id.showAdTextLyt)) {
                        adsResult.launch(
                            Intent(actContext, FilterApps::class.java)
                        )
                    }
                }
            }
        }
    }

    /**
     * Consent is saved only when the box is checked, and then onPermission runs. Deny closes the
     * dialog without saving, so the next power tap shows it again.
     */
    private fun showConsentDialog() {
        val view = LayoutInflater.from(actContext)
            .inflate(com.chat.translator.whatsapp.R.layout.dialog_consent, null, false)
        val tvBody = view.findViewById<TextView>(R.id.tvBody)
        val tvDeny = view.findViewById<TextView>(R.id.tvDeny)
        val tvAllow = view.findViewById<TextView>(R.id.tvAllow)
        val box = view.findViewById<MaterialCheckBox>(R.id.cbConsent)
        // Makes the consent text scroll inside its own view when it is longer than the space the
        // dialog gives it.
        tvBody.movementMethod = ScrollingMovementMethod()
        val dialog = MaterialAlertDialogBuilder(actContext)
            .setView(view).setCancelable(false).show()
        tvDeny.setOnClickListener { view1: View? -> dialog.dismiss() }
        tvAllow.setOnClickListener { v2: View? ->
            if (box.isChecked()) {
                PrefUtils.with(actContext)
                    .save("cCONSENT_FORM",true)
                onPermission()
                dialog.dismiss()
            } else {
                Toast.makeText(actContext, getString(R.string.give_consent_first), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A successful review request sets REVIEW_DIALOG before the review flow launches, so every
     * later back press goes to the exit overlay. A failed request closes the whole task instead.
     */
    private fun showRateApp() {
        val request = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                PrefUtils.with(actContext).save(
                    "REVIEW_DIALOG", true
                )
                val reviewInfo = task.result
                val flow = reviewManager!!.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    Log.e("TAG", "showRateApp:Launch Complete ")
                }
            } else {
                finishAffinity()
                Log.e(
                    "TAG",
                    "showRateApp: " + task.exception
                )
            }
        }
    }

    /**
     * Computes the diagonal in inches from real pixel size and dpi, rounded to one decimal. For
     * example, 1080x2340 px at 400 dpi on both axes gives 2.7 and 5.85 inches, and sqrt(7.29 +
     * 34.22) ≈ 6.44 rounds to 6.4, which is at least 5.8, so nativeWithMediaView becomes true.
     */
    private fun getScreenSize() {
        val point = Point()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(point)
        val dm = resources.displayMetrics
        // Set Height
        val deviceHeight = point.y
        val heightInches = deviceHeight.toDouble() / dm.ydpi
        // Set Width
        val deviceWidth = point.x
        val widthInches = deviceWidth.toDouble() / dm.xdpi
        val screenSizeInches = sqrt(widthInches.pow(2.0) + heightInches.pow(2.0))
        // Rounding happens before the comparison, so a diagonal of 5.76 becomes 57.6, rounds to 58
        // and then to 5.8, which counts as a large screen.
        if ((screenSizeInches * 10).roundToInt() / 10.0 >= 5.8) {
            nativeWithMediaView = true
        } else if ((screenSizeInches * 10).roundToInt() / 10.0 < 5.8) {
            nativeWithMediaView = false
        }
        // These two exact model names force the flag to true regardless of the measured size; the
        // comparison ignores case.
        if (getDeviceName().equals("Samsung SM-M115F", ignoreCase = true) || getDeviceName()
                .equals("Samsung SM-A115F", ignoreCase = true)
        ) {
            nativeWithMediaView = true
        }
    }

    /**
     * Avoids repeating the maker's name. A model that already starts with the manufacturer name,
     * ignoring case, is returned as is; otherwise the result is "manufacturer model", for example
     * Maker plus X1 gives "Maker X1".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val lowerCase = model.lowercase(Locale.getDefault())
        return if (lowerCase.startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    private fun showPopup()
    {
    }
}

/*
 * Runs the settings screen: each row either opens another screen or page, shares the app, shows a
 * feedback dialog, or offers a manufacturer auto-start settings shortcut, and the language and
 * help rows go through a popup ad first. A dark-mode switch saves its choice in preferences and
 * applies the matching AppCompat night mode. Native and interstitial ads load only when there is a
 * network, the ad-click limit is not reached and KEY_REMOVE_ADS is false. Purchase results pass
 * from onPurchasesUpdated to handlePurchase, which consumes each purchase and then sets or clears
 * KEY_REMOVE_ADS, sometimes through the ackPurchase listener. The nullable handler field is shared
 * by four rows as a one-second guard against repeated taps.
 */
package com.chat.translator.whatsapp.screens

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.chat.translator.whatsapp.FAQS.FAQsActivity
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.databinding.ActivitySettingsBinding
import com.chat.translator.whatsapp.services.ChatAccessibility
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.rateUs.FeedBackActivity
import com.chat.translator.whatsapp.utils.rateUs.FeedbackDialog
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the single click listener for every settings row and as the purchases listener for
 * billing, so both roles share this activity's fields and preferences.
 */
class SettingsActivity : ParentActivity(),
    OnClickListener,
    PurchasesUpdatedListener {
    /**
     * Set to this in onCreate and null before then; onClick uses it as the context for most
     * intents.
     */
    private var mContext: Context? = null

    lateinit var binding: ActivitySettingsBinding
    /**
     * Every use goes through a safe call, so consume, acknowledge and endConnection are skipped
     * while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Created on first use, bound to this activity, and reused for both the ad loads in onCreate
     * and the popup ads in onClick.
     */
    private val adUtils by lazy { AdUtils(this) }
    /**
     * A non-null value means one of the guarded rows (share, rate, more apps, privacy) was tapped
     * less than a second ago; the runnable posted with it sets it back to null. Because the four
     * rows share it, a tap on one also blocks the others for that second.
     */
    private var handler: Handler? = null
    /**
     * Runs on the main dispatcher, so the preference save, the night-mode change and the
     * re-enabling of the switch all happen on the UI thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main) }
    /**
     * True from the moment a switch change starts until the one-second delay ends; while true, the
     * switch listener ignores further changes.
     */
    var isChangingTheme = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before initUI, because initUI
        // reads every row and the switch through it.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logMyCustomEvent(
            FirebaseAnalytics.getInstance(this),
            "SettingScreen",
            "SettingsActivity onCreate called"
        )
        mContext = this

        initUI()

        // The auto-start row is shown only for the four listed manufacturers, compared ignoring
        // case, so a device reporting "XIAOMI" still matches the first entry.
        if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) ||
            "vivo".equals(Build.MANUFACTURER, ignoreCase = true) ||
            "Letv".equals(Build.MANUFACTURER, ignoreCase = true) ||
            "Honor".equals(Build.MANUFACTURER, ignoreCase = true)
        ) {
            binding.lytAutoStart.visibility = View.VISIBLE
        } else {
            binding.lytAutoStart.visibility = View.GONE
        }

        // Three outcomes: no network or click limit reached hides the native frame; a remove-ads
        // purchase also hides it; otherwise both ads are requested.
        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this)) {
            val purchased: Boolean =
                PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)
            if (!purchased) {
                adUtils.loadInterstitial("")
                adUtils.loadNative("", R.layout.native_ad_21, binding.frameNative, false)
            } else {
                binding.frameNative.visibility = View.GONE
            }
        } else {
            binding.frameNative.visibility = View.GONE
        }
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbarSettings)

        // The toolbar's navigation icon closes this screen without opening anything else.
        binding.toolbarSettings.setNavigationOnClickListener { view: View? ->
            finish()
        }

        val animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        // Attaches the blink animation from resources to the remove-ads icon.
        binding.ivRemoveAds.animation = animation

        binding.lytLanguage.setOnClickListener(this)
        binding.lytBookmarks.setOnClickListener(this)
        binding.lytShare.setOnClickListener(this)
        binding.lytHelp.setOnClickListener(this)
        binding.lytRateUs.setOnClickListener(this)
        binding.lytRemoveAds.setOnClickListener(this)
        binding.lytAutoStart.setOnClickListener(this)
        binding.lytFAQS.setOnClickListener(this)
        binding.lytMoreApps.setOnClickListener(this)
        binding.lytCustomer.setOnClickListener(this)
        binding.lytPrivacy.setOnClickListener(this)

        binding.tvAppVersion.text =
            this.resources.getString(R.string.app_version) + " 2.2.19"


        // The switch starts from the saved APP_THEME value, which defaults to false (light mode)
        // when it was never saved.
        binding.switchDark.isChecked =
            PrefUtils.with(this).getBoolean("APP_THEME", false)
        binding.switchDark.setOnCheckedChangeListener { _, isChecked ->
            if (!isChangingTheme) {

                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "AppTheme",
                    "App Theme is called"
                )
                // Disabling the switch and raising the flag before the coroutine starts keeps a
                // second toggle from starting another theme change within the same second.
                binding.switchDark.isEnabled = false
                isChangingTheme = true


                // Saves the choice before applying it, so the saved value and the active mode
                // agree. It then waits 1000 ms before clearing the flag and enabling the switch
                // again.
                scope.launch {
                    PrefUtils.with(this@SettingsActivity)
                        .save("APP_THEME", isChecked)
                    when (isChecked) {
                        true -> AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )

                        false -> AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }
                    delay(1000)
                    isChangingTheme = false
                    binding.switchDark.isEnabled = true
                }
            }
        }

    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the tap is ignored.
        when (view?.id) {
            R.id.lytLanguage -> {

                // The navigation is passed to showPopupAd as a callback, so LanguageActivity opens
                // only when AdUtils calls it; showAdTextLyt is looked up in this activity's
                // layout.
                val adTextLayout: View = findViewById(R.id.showAdTextLyt)
                adUtils.showPopupAd(this, "", adTextLayout, {
                    startActivity(Intent(mContext, LanguageActivity::class.java))
                })

            }

            R.id.lytBookmarks -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "FavoritesScreen",
                    "Favorites Screen is called"
                )
                startActivity(Intent(mContext, BookmarksActivity::class.java))
            }

            R.id.lytHelp -> {
                // Follows the same popup-ad path as the language row; the analytics event and
                // HelpScreen both run inside the callback.
                val adTextLayout: View = findViewById(R.id.showAdTextLyt)
                adUtils.showPopupAd(this, "", adTextLayout, {
                    logMyCustomEvent(
                        FirebaseAnalytics.getInstance(this),
                        "HelpScreenFromsetting",
                        "Help Screen From setting is called"
                    )
                    startActivity(Intent(mContext, HelpScreen::class.java))
                })


            }

            R.id.lytShare -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "Shareapp",
                    "Share app is called"
                )
                // Ignore repeated taps for one second
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                    handler!!.postDelayed({ handler = null }, 1000)

                    // mContext is set in onCreate before any click can arrive, so the store link
                    // is built from this app's own package name.
                    val mAppPkgName = mContext?.packageName
                    shareApp("http://play.google.com/store/apps/details?id=$mAppPkgName")
                }
            }

            R.id.lytRateUs -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "RateUs",
                    "Rate Us is called"
                )
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                    handler!!.postDelayed({ handler = null }, 1000)

                    // Only ActivityNotFoundException is caught here; it is reported with a short
                    // toast rather than crashing the screen.
                    try {
                        FeedbackDialog(this).show()
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(mContext, "Unable to open", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            R.id.lytAutoStart -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "AutoStart",
                    "Auto Start is called"
                )
                autoStartDialog()
            }

            R.id.lytRemoveAds -> {
                // Opens the premium screen directly, with no analytics event and no tap guard.
                startActivity(Intent(this, PremiumActivity::class.java))
            }

            R.id.lytFAQS -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "FAQsScreeen",
                    "FAQs Screeen is called"
                )
                startActivity(Intent(mContext, FAQsActivity::class.java))

            }


            R.id.lytMoreApps -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "MoreApps",
                    "More Apps is called"
                )
                // Guarded like the share row, so repeated taps within a second open the developer
                // store page only once.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                    handler!!.postDelayed({ handler = null }, 1000)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                        )
                    )

                }
            }

            R.id.lytCustomer -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "CustomerSupportScreen",
                    "Customer Support Screen is called"
                )
                startActivity(Intent(mContext, FeedBackActivity::class.java))


            }

            R.id.lytPrivacy -> {
                logMyCustomEvent(
                    FirebaseAnalytics.getInstance(this),
                    "PrivacyPolicyScreen",
                    "Privacy Policy Screen is called"
                )
                // The privacy policy opens through an implicit ACTION_VIEW intent, so the device's
                // default handler for that link shows it.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                    handler!!.postDelayed({ handler = null }, 1000)

                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("https://app-docs.example/privacy-policy.html"))
                    startActivity(intent)

                }
            }

        }
    }

    /**
     * Builds a plain-text SEND intent whose text is the fixed promotion sentence, a blank line,
     * then the store link, and sends it through a chooser with no title. Any exception from
     * starting it is shown as a toast instead of being thrown.
     */
    private fun shareApp(shareUrl: String) {
        val shareText = "Now you can translate any text or chat in any language on single tap through Chat Translator\n\n"
        val shareIntent =
            Intent()
        shareIntent.action = "android.intent.action.SEND"
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Chat Translator")
        shareIntent.putExtra(
            "android.intent.extra.TEXT",
            shareText + Uri.parse(shareUrl)
        )
        shareIntent.type = "text/plain"
        val chooser =
            Intent.createChooser(shareIntent, null)
        try {
            ContextCompat.startActivity(this, chooser, null)
        } catch (e: Exception) {
            Toast.makeText(this, "Unable to open", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reuses a generic dialog layout, fills in the auto-start title, text and button labels, and
     * hides its ad holder. Because the dialog cannot be cancelled, only the two buttons close it.
     */
    private fun autoStartDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val v: View = this.getLayoutInflater().inflate(R.layout.auto_start_dialog, null)
        builder.setView(v)
        val dialog = builder.create()
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        v.findViewById<FrameLayout>(R.id.adHolder_dialogForgotPasscode)
            .visibility = View.GONE
        val tvTitle: TextView = v.findViewById<View>(R.id.tvTitle) as TextView
        val tvDescription: TextView = v.findViewById<View>(R.id.tvDescription) as TextView
        val btnYes: TextView = v.findViewById<View>(R.id.btnYes) as TextView
        btnYes.text = getString(R.string.enable)
        val btnNo: TextView = v.findViewById<View>(R.id.btnNo) as TextView
        btnNo.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.auto_start)
        tvDescription.text = getString(R.string.enable_auto_start)
        // Both buttons save AUTOSTART as true, so the prompt is recorded as answered either way;
        // only Enable goes on to open the manufacturer screen.
        btnYes.setOnClickListener(OnClickListener {
            dialog.dismiss()
            addAutoStartup()
            PrefUtils.with(baseContext).save("AUTOSTART", true)
        })
        btnNo.setOnClickListener(OnClickListener {
            dialog.dismiss()
            PrefUtils.with(baseContext).save("AUTOSTART", true)
        })
    }

    /**
     * Picks the auto-start or protected-apps settings activity for the running manufacturer by
     * explicit component. It starts the activity only if the package manager resolves the intent,
     * and otherwise shows a toast.
     */
    private fun addAutoStartup() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                intent.setComponent(
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                )
            } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                intent.setComponent(
                    ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                )
            } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                intent.setComponent(
                    ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    )
                )
            } else if ("Letv".equals(manufacturer, ignoreCase = true)) {
                intent.setComponent(
                    ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"
                    )
                )
            } else if ("Honor".equals(manufacturer, ignoreCase = true)) {
                intent.setComponent(
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                )
            }
            // Checking the resolved list first means a device without that component gets a toast
            // instead of a failed start; any exception along the way is only logged under the tag
            // "exc".
            val list = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (list.size > 0) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No auto start found.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("exc", e.toString())
        }
    }

    /**
     * Calls setOverlayFromApp(false) before checking the result, so it runs for every outcome. OK
     * with a non-null list hands each purchase to handlePurchase; a user cancel shows a toast; any
     * other code, and OK with a null list, clears KEY_REMOVE_ADS and shows the billing debug
     * message.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        ChatAccessibility.setOverlayFromApp(false)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(
                getApplicationContext(),
                getString(R.string.purchase_canceled),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            PrefUtils.with(this).save("KEY_REMOVE_ADS", false)
            Toast.makeText(
                getApplicationContext(),
                "Error " + billingResult.debugMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Starts an async consume of the purchase token; the listener does nothing unless the consume
     * result is OK. Example: a purchased but unacknowledged item is acknowledged, and ackPurchase
     * grants the flag later; an already acknowledged item sets the flag at once and shows a toast
     * only if it was not set yet.
     */
    private fun handlePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val listener = ConsumeResponseListener { billingResult: BillingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A pending purchase only shows a toast, and an unspecified state clears
                // KEY_REMOVE_ADS, so the ads return.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            ackPurchase
                        )
                    } else {
                        val purchased: Boolean =
                            PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)
                        // Reading the flag first keeps the purchased toast from showing again when
                        // the flag was already true.
                        if (!purchased) {
                            PrefUtils.with(this)
                                .save("KEY_REMOVE_ADS", true)
                            Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.purchased),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(
                        getApplicationContext(),
                        getString(R.string.purchase_pending),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (billingResult.responseCode == 7) {
                    PrefUtils.with(this).save("KEY_REMOVE_ADS", true)
                    Toast.makeText(
                        getApplicationContext(),
                        getString(R.string.purchased_already),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    PrefUtils.with(this).save("KEY_REMOVE_ADS", false)
                    Toast.makeText(
                        getApplicationContext(),
                        "Purchase Status Unknown",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs after every OK consume result, even right after acknowledgePurchase is sent
                // and before its answer arrives; the rebuilt screen re-reads KEY_REMOVE_ADS in
                // onCreate and shows or hides the native ad to match.
                recreate()
            }
        }
        // Does nothing while billingClient is null, and then the listener above never runs.
        billingClient?.consumeAsync(consumeParams, listener)
    }


    /**
     * Initialised when the activity is constructed, so handlePurchase can pass it to
     * acknowledgePurchase. Any response code other than OK leaves the flag unchanged and shows no
     * message.
     */
    private val ackPurchase =
        AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Purchase acknowledged: grant entitlement to the user
                PrefUtils.with(this).save("KEY_REMOVE_ADS", true)
                Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.purchased),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Ends the billing connection and removes the pending tap-guard runnable so it cannot run
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
        handler?.removeCallbacksAndMessages(null)
    }

}

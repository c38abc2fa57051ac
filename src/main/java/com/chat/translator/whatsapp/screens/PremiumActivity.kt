/*
 * Shows a subscription screen with weekly, monthly and yearly cards, lets the user pick one and
 * buy it through the shared billing handler, then moves on to another screen. onCreate finds the
 * views, fills in cached or placeholder prices and wires the click handlers, styles the terms
 * text, then asks billing for live prices. The chosen plan is kept in subscriptionId and the owned
 * plan, read from preferences under "SUBSCRIBED_ID", in alreadySubscriptionId; Continue compares
 * the two before it starts a purchase. Price text is cached in Constants fields across openings,
 * and the "FROM_SPLASH" extra and the "DEMO" preference decide where closing leads.
 */
package com.chat.translator.whatsapp.screens

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.BillingSubsHandler
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.chat.translator.whatsapp.utils.MethodUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Subscription screen; the view fields stay null until initUI runs and are read only through safe
 * calls or inside click listeners.
 */
class PremiumActivity : ParentActivity() {

    private var lytParentStrokeWeekly: ConstraintLayout? = null
    private var lytParentStrokeYearly: ConstraintLayout? = null
    private var lytParentStrokeMonthly: ConstraintLayout? = null
    private var btnSelectedWeekly: ImageView? = null
    private var btnSelectedMonthly: ImageView? = null
    private var btnSelectedYearly: ImageView? = null
    private var tvTerm: TextView? = null
    private var tvWeeklyPrice: TextView? = null
    private var tvMonthlyPrice: TextView? = null
    private var tvYearlyPlanPrice: TextView? = null
    private var btnContinue: TextView? = null
    private var btnClose: ImageView? = null
    private var imgPurchasedWeek: ImageView? = null
    private var imgPurchasedMonth: ImageView? = null
    private var imgPurchasedYear: ImageView? = null

    private var btRestore: TextView? = null
    private var handler: Handler? = null
    /**
     * Blocks repeated purchase launches from quick double taps; it is set when a purchase starts
     * and cleared 1500 ms later.
     */
    private var isContinueClicked = false

    /**
     * Defaults to the yearly product, so pressing Continue without tapping a card tries to buy the
     * yearly plan.
     */
    var subscriptionId = "chattranslator_oneyear_subscriptions"
    /**
     * Stays empty until checkAnyPackageIsPurchased loads it from preferences, and is reloaded each
     * time the billing check calls back.
     */
    private var alreadySubscriptionId = ""

    /**
     * Order matters: initUI must fill the view fields before setupInitialData and coloredText use
     * them, or their safe calls do nothing and no click listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PremiumActivity)
        logMyCustomEvent(mFirebaseAnalytics, "RemoveAdsScreen", "PremiumActivity onCreate called")

        initUI()
        setupInitialData()
        coloredText()

        // Only products with non-null offer details get a price, taken from the first offer's
        // first pricing phase. The update is posted to the main looper so the views are set on the
        // UI thread. It replaces the cached or loading text set in setupInitialData, and is cached
        // for the next opening. The monthly card's product id is "chat_translator_remove_ads".
        MyApplication.billingSubscription?.fetchPrices { productDetailsList ->
            for (product in productDetailsList) {
                // A product with null offer details is skipped and its card keeps the cached or
                // loading text.
                val details = product.subscriptionOfferDetails
                if (details != null) {
                    Handler(Looper.getMainLooper()).post {
                        when (product.productId) {
                            "chattranslator_oneyear_subscriptions" -> {
                                tvYearlyPlanPrice?.text = "${getString(R.string.yearly_plan)} ${details[0].pricingPhases.pricingPhaseList[0].formattedPrice}"
                                Constants.KEY_PRICE_YEARLY = tvYearlyPlanPrice?.text.toString()
                            }

                            "chat_translator_remove_ads" -> {
                                tvMonthlyPrice?.text = "${getString(R.string.monthly_plan)} ${details[0].pricingPhases.pricingPhaseList[0].formattedPrice}"
                                Constants.KEY_PRICE_MONTHLY = tvMonthlyPrice?.text.toString()
                            }

                            "chattranslator_oneweek_subscriptions" -> {
                                tvWeeklyPrice?.text = "${getString(R.string.weekly_plan)} ${details[0].pricingPhases.pricingPhaseList[0].formattedPrice}"
                                Constants.KEY_PRICE_WEEKLY = tvWeeklyPrice?.text.toString()
                            }
                        }
                    }
                }
            }
        }


        // Back from a screen opened with "FROM_SPLASH" closes every activity below it in the task
        // through finishAffinity; otherwise only this screen closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getBooleanExtra("FROM_SPLASH", false)) {
                    finishAffinity()
                } else {
                    finish()
                }
            }
        })


    }


    /**
     * Loads the owned plan, shows prices and wires the card, close, Continue and restore buttons;
     * it expects initUI to have run, because the listeners use !! on the card and icon fields.
     */
    private fun setupInitialData() {

        val activity = this@PremiumActivity

        // Must run before the Continue listener is used, since that listener compares against
        // alreadySubscriptionId.
        checkAnyPackageIsPurchased()


        // On the first opening the Constants price is empty, so the loading string shows until the
        // fetchPrices callback replaces it.
        tvWeeklyPrice?.text =
            Constants.KEY_PRICE_WEEKLY
                .ifEmpty { getString(com.chat.translator.whatsapp.R.string.loading) }

        tvMonthlyPrice?.text =
            Constants.KEY_PRICE_MONTHLY
                .ifEmpty { getString(com.chat.translator.whatsapp.R.string.loading) }

        tvYearlyPlanPrice?.text =
            Constants.KEY_PRICE_YEARLY
                .ifEmpty { getString(com.chat.translator.whatsapp.R.string.loading) }


        // plan card selection
        lytParentStrokeWeekly?.setOnClickListener {
            // Each card click sets the product id that Continue will buy, then moves the highlight
            // and the check icon to that card.
            subscriptionId = "chattranslator_oneweek_subscriptions"
            // The first argument gets the filled background and the other two the outlined one, so
            // the order of the last two does not matter.
            handleSelectedView(
                lytParentStrokeWeekly!!,
                lytParentStrokeMonthly!!,
                lytParentStrokeYearly!!
            )
            // Same rule: the first icon is shown and the other two are hidden.
            handleSelectedViewIcon(
                btnSelectedWeekly!!,
                btnSelectedYearly!!,
                btnSelectedMonthly!!
            )
        }
        lytParentStrokeMonthly?.setOnClickListener {
            subscriptionId = "chat_translator_remove_ads"
            handleSelectedView(
                lytParentStrokeMonthly!!,
                lytParentStrokeYearly!!,
                lytParentStrokeWeekly!!
            )
            handleSelectedViewIcon(
                btnSelectedMonthly!!,
                btnSelectedYearly!!,
                btnSelectedWeekly!!
            )
        }
        lytParentStrokeYearly?.setOnClickListener {
            subscriptionId = "chattranslator_oneyear_subscriptions"
            handleSelectedView(
                lytParentStrokeYearly!!,
                lytParentStrokeMonthly!!,
                lytParentStrokeWeekly!!
            )
            handleSelectedViewIcon(
                btnSelectedYearly!!,
                btnSelectedMonthly!!,
                btnSelectedWeekly!!
            )
        }


        // The close button becomes visible three seconds after setup.
        Handler(Looper.getMainLooper()).postDelayed({
            btnClose?.visibility = View.VISIBLE
        }, 3000)


        // With "DEMO" unset or false the user goes to LanguageActivity; with it true and
        // "FROM_SPLASH" set, MainScreen starts in a cleared task; with it true and no splash
        // extra, the screen just closes.
        btnClose?.setOnClickListener {
            if (PrefUtils.with(baseContext).getBoolean("DEMO", false).not()) {
                startActivity(Intent(baseContext, LanguageActivity::class.java))
            } else {
                if (intent.getBooleanExtra("FROM_SPLASH", false)) {
                    startActivity(Intent(this@PremiumActivity, MainScreen::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }
            finish()
        }
        btnContinue?.setOnClickListener {
            // Tapping Continue on the plan already owned shows a toast and starts no purchase.
            if (alreadySubscriptionId == subscriptionId) {
                Toast.makeText(
                    this@PremiumActivity,
                    getString(R.string.already_purchased),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (isContinueClicked.not()) {
                    isContinueClicked = true
                    // onPurchased stores the bought id and then moves on, so the owned plan is
                    // known the next time this screen opens.
                    MyApplication.billingSubscription?.butSubscription(
                        this, subscriptionId,
                        object : BillingSubsHandler.PurchaseComplete {
                            override fun onPurchased() {
                                PrefUtils.with(activity)
                                    .save("SUBSCRIBED_ID", subscriptionId)

                                // This is the same split as the close button, except that with
                                // "DEMO" true MainScreen opens whether or not "FROM_SPLASH" was
                                // passed.
                                if (PrefUtils.with(baseContext)
                                        .getBoolean("DEMO", false).not()
                                ) {
                                    startActivity(
                                        Intent(
                                            baseContext,
                                            LanguageActivity::class.java
                                        )
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@PremiumActivity,
                                            MainScreen::class.java
                                        )
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    )
                                }
                                finish()
                            }
                        }
                    )
                    // The guard is cleared after a fixed 1500 ms, not when the purchase flow ends,
                    // so a later tap can start another purchase.
                    Handler(Looper.getMainLooper()).postDelayed({
                        isContinueClicked = false
                    }, 1500)
                }
            }
        }

        // Asks billing whether a subscription is active, which decides whether the restore button
        // shows.
        toggleRestoreButtonVisibility()

        val progressBar = findViewById<ProgressBar>(R.id.pb)
        // Underlines the whole restore label, from index 0 to its length.
        val spannableString = SpannableString(btRestore?.text)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        btRestore?.text = spannableString
        with(MethodUtils) {
            // clickListenerInterval comes from MethodUtils, which the with block puts in scope.
            btRestore?.clickListenerInterval {
                progressBar.visibility = View.VISIBLE
                btRestore?.visibility = View.INVISIBLE
                // After 1500 ms the spinner hides, "IS_RESTORE" is saved and the check runs again;
                // because the flag is now set, the subscribed branch keeps the button hidden.
                Handler(Looper.getMainLooper()).postDelayed({
                    progressBar.visibility = View.GONE
                    btRestore?.visibility = View.GONE
                    PrefUtils.with(this@PremiumActivity)
                        .save("IS_RESTORE", "IS_RESTORE")
                    toggleRestoreButtonVisibility()
                    Toast.makeText(
                        this@PremiumActivity,
                        getString(R.string.restore_subscription_successfully), Toast.LENGTH_SHORT
                    ).show()
                }, 1500)
            }
        }
    }

    /**
     * Both billing callbacks re-run checkAnyPackageIsPurchased so the owned-plan markers are
     * refreshed after the check.
     */
    private fun toggleRestoreButtonVisibility() {
      MyApplication.billingSubscription?.let {
          it.checkSubscription(
              onAlreadySubscribed = {
                  Log.d("TAG", "checkSubscriptionPremiumActivity: onAlreadySubscribed")
                  // hide the restore button once a restore has been done
                  val restore =
                      PrefUtils.with(this@PremiumActivity).getString("IS_RESTORE", "")
                  if (restore.isNullOrEmpty()) {
                      // The restore button shows only when a subscription is active and no restore
                      // has been recorded yet.
                      btRestore?.visibility = View.VISIBLE
                  } else {
                      btRestore?.visibility = View.GONE
                  }
                  checkAnyPackageIsPurchased()

              },
              onNoSubscription = {
                  Log.d("TAG", "checkSubscriptionPremiumActivity: onNoSubscription")
                  btRestore?.visibility = View.GONE
                  checkAnyPackageIsPurchased()
              })
      }
    }

    /**
     * Highlights view1 as the selected card and outlines the other two.
     */
    private fun handleSelectedView(
        view1: ConstraintLayout,
        view2: ConstraintLayout,
        view3: ConstraintLayout,
    ) {
        view1.background = applyFullBg()
        view2.background = applyStrokeBg()
        view3.background = applyStrokeBg()
    }

    /**
     * Shows the check icon of view1 and hides the icons of view2 and view3.
     */
    private fun handleSelectedViewIcon(view1: ImageView, view2: ImageView, view3: ImageView) {
        view1.visibility = View.VISIBLE
        view2.visibility = View.GONE
        view3.visibility = View.GONE
    }

    /**
     * Outlined background used for unselected cards.
     */
    private fun applyStrokeBg(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.bg_stroke_premium_card)
    }

    /**
     * Filled background used for the selected card.
     */
    private fun applyFullBg(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.bg_premium_card)
    }


    /**
     * Binds every view field from activity_premium and attaches the terms link handler.
     */
    private fun initUI() {
        lytParentStrokeWeekly = findViewById(R.id.lytParentStrokeWeekly)
        lytParentStrokeMonthly = findViewById(R.id.lytParentStrokeMonthly)
        lytParentStrokeYearly = findViewById(R.id.lytParentStrokeYearly)

        btnSelectedWeekly = findViewById(R.id.btnSelectedWeekly)
        btnSelectedMonthly = findViewById(R.id.btnSelectedMonthly)
        btnSelectedYearly = findViewById(R.id.btnSelectedYearly)
        tvTerm = findViewById(R.id.tvTerm)
        tvWeeklyPrice = findViewById(R.id.tvWeeklyPrice)
        tvMonthlyPrice = findViewById(R.id.tvMonthlyPrice)
        tvYearlyPlanPrice = findViewById(R.id.tvYearlyPlanPrice)

        btnContinue = findViewById(R.id.txt_continue)
        btnClose = findViewById(R.id.btnClose)
        // purchased plan markers
        imgPurchasedWeek = findViewById(R.id.imgPurchasedWeek)
        imgPurchasedMonth = findViewById(R.id.imgPurchasedMonth)
        imgPurchasedYear = findViewById(R.id.imgPurchasedYear)
        btRestore = findViewById(R.id.btRestore)

        tvTerm?.setOnClickListener {
            // The handler doubles as a one-second lock: while it is set, more taps open nothing,
            // and the posted task clears it.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed({
                    handler = null
                }, 1000)
                // Opens the privacy policy page in whatever app handles ACTION_VIEW for that URL.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data =
                    Uri.parse("https://app-policy.example/privacy-policy.html")
                startActivity(browserIntent)
            }
        }
    }

    /**
     * Builds the terms line as the lead-in text, a space and the terms text, with only the terms
     * part colored blue.
     */
    private fun coloredText() {
        try {
            val termAndCondition = getString(R.string.by_continuing_you_agree_to_the_term_amp_services)
            val termOnly = getString(R.string.term_amp_services)

            val fullText = "$termAndCondition $termOnly"
            val wordtoSpan = SpannableStringBuilder(fullText)

            // Apply blue color to "Term & Services"
            val termStart = termAndCondition.length + 1 // +1 for space
            // Example: a 30-character lead-in gives termStart 31; with a 15-character terms text,
            // termEnd is 46, which equals fullText's length, so the span runs to the end.
            val termEnd = termStart + termOnly.length
            wordtoSpan.setSpan(
                ForegroundColorSpan(Color.BLUE),
                termStart,
                termEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvTerm?.text = wordtoSpan
        } catch (ex: Exception){

        }
    }


    /**
     * Marks the owned plan: its card is disabled and dimmed, only its purchased icon is shown, and
     * the other cards are left as they are.
     */
    private fun checkAnyPackageIsPurchased() {


        // With no stored id the default "//" is returned, so the isNotEmpty check passes and the
        // else branch hides all three markers.
        alreadySubscriptionId =
            PrefUtils.with(this@PremiumActivity)
                .getString("SUBSCRIBED_ID", "//").toString()

        if (alreadySubscriptionId.isNotEmpty()) {
            when (alreadySubscriptionId) {
                "chattranslator_oneyear_subscriptions" -> {
                    // A disabled card no longer fires its click listener, so the owned plan cannot
                    // be chosen again by tapping its card.
                    lytParentStrokeYearly?.isEnabled = false
                    lytParentStrokeYearly?.alpha = 0.5f
                    imgPurchasedWeek?.visibility = View.GONE
                    imgPurchasedMonth?.visibility = View.GONE
                    imgPurchasedYear?.visibility = View.VISIBLE
                }

                "chat_translator_remove_ads" -> {
                    lytParentStrokeMonthly?.isEnabled = false
                    lytParentStrokeMonthly?.alpha = 0.5f
                    imgPurchasedWeek?.visibility = View.GONE
                    imgPurchasedMonth?.visibility = View.VISIBLE
                    imgPurchasedYear?.visibility = View.GONE
                }

                "chattranslator_oneweek_subscriptions" -> {
                    lytParentStrokeWeekly?.isEnabled = false
                    lytParentStrokeWeekly?.alpha = 0.5f
                    imgPurchasedWeek?.visibility = View.VISIBLE
                    imgPurchasedMonth?.visibility = View.GONE
                    imgPurchasedYear?.visibility = View.GONE
                }

                else -> {
                    imgPurchasedWeek?.visibility = View.GONE
                    imgPurchasedMonth?.visibility = View.GONE
                    imgPurchasedYear?.visibility = View.GONE
                }

            }

        }

    }


}

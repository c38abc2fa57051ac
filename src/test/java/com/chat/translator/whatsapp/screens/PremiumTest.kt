/*
 * Drives PremiumActivity against scripted billing answers: TestStore replaces the billing client
 * inside the BillingSubsHandler held by MyApplication. Each test installs the store either before
 * the screen is built, so the product and purchase queries made during setup see it, or after, so
 * only the continue tap does. The tests check that store prices override the cached Constants
 * price strings, that a paid purchase sets KEY_REMOVE_ADS and SUBSCRIBED_ID and routes to
 * LanguageActivity, and that with no store, or with a plan already held, nothing is paid. The
 * price cache in Constants is static and shared between tests, which is why it is emptied after
 * each one.
 */
package com.chat.translator.whatsapp.screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.*
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.utils.BillingSubsHandler
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication
import com.chat.translator.whatsapp.utils.admobAdHandler.nativeAdRequested
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

private const val WEEKLY = "chattranslator_oneweek_subscriptions"
private const val MONTHLY = "chat_translator_remove_ads"
private const val YEARLY = "chattranslator_oneyear_subscriptions"
/**
 * The formatted price each product id reports; plan() reads it by id, so an id missing from this
 * map would be priced with the text null.
 */
private val PRICES = mapOf(WEEKLY to "\$0.99", MONTHLY to "\$2.99", YEARLY to "\$19.99")

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // This is read on each use because the handler's client is replaced per test, and the !! makes
    // a test fail at once if MyApplication has no handler.
    private val billing get() = MyApplication.billingSubscription!!

    @After
    fun clearPriceCache() {
        Constants.KEY_PRICE_WEEKLY = ""; Constants.KEY_PRICE_MONTHLY = ""; Constants.KEY_PRICE_YEARLY = ""
    }

    // Every screen is launched with FROM_SPLASH set to true, and the LanguageActivity routing
    // asserted below is observed only with that extra.
    private fun premium() = Robolectric.buildActivity(
        PremiumActivity::class.java, Intent(app, PremiumActivity::class.java).putExtra("FROM_SPLASH", true)
    ).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    // This checks for exactly VISIBLE, so INVISIBLE and GONE both count as not shown.
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    // A fresh help screen is built only so nativeAdRequested can tell whether a screen opened
    // afterwards still asks for a native ad.
    private fun help() = Robolectric.buildActivity(HelpScreen::class.java).setup().get()

    @Test
    fun theStoresPricesReplaceTheCachedOnesAndATapSelectsAPlan() {
        // A stale cached weekly price is seeded to prove the store's answer replaces it: the
        // cached $0.50 must give way to the store's $0.99.
        Constants.KEY_PRICE_WEEKLY = "Weekly \$0.50"
        // The store is installed before premium(), so the product query made while the screen
        // starts is answered with all three plans.
        TestStore(billing, plans = listOf(WEEKLY, MONTHLY, YEARLY))
        val screen = premium()
        assertEquals("Weekly \$0.99", screen.text(R.id.tvWeeklyPrice))
        assertEquals("Monthly \$2.99", screen.text(R.id.tvMonthlyPrice))
        assertEquals("Yearly \$19.99", screen.text(R.id.tvYearlyPlanPrice))
        // The store price is also written back to the static cache, with the plan name in front
        // just as it appears on screen.
        assertEquals("Yearly \$19.99", Constants.KEY_PRICE_YEARLY)

        // Yearly starts selected; tapping the weekly card moves both the highlighted button and
        // the activity's subscriptionId.
        assertTrue(screen.shown(R.id.btnSelectedYearly) && !screen.shown(R.id.btnSelectedWeekly))
        screen.findViewById<View>(R.id.lytParentStrokeWeekly).performClick()
        assertTrue(screen.shown(R.id.btnSelectedWeekly) && !screen.shown(R.id.btnSelectedYearly))
        assertEquals(WEEKLY, screen.subscriptionId)
    }

    @Test
    fun withNoStoreAPurchaseStaysUnpaidAndAdsStayOn() {
        // With no store installed, the cached yearly text is shown as it is, and weekly, which has
        // nothing cached, keeps the loading string.
        Constants.KEY_PRICE_YEARLY = "Yearly \$9.99"
        val screen = premium()
        assertEquals("Yearly \$9.99", screen.text(R.id.tvYearlyPlanPrice))
        assertEquals(app.getString(R.string.loading), screen.text(R.id.tvWeeklyPrice))

        screen.findViewById<View>(R.id.txt_continue).performClick()
        // Two seconds of main-looper time let any delayed reaction to the tap run before the test
        // checks that nothing was paid, finished or started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(PrefUtils.with(app).getBoolean("KEY_REMOVE_ADS", false))
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(nativeAdRequested(help()))
    }

    @Test
    fun aPaidPurchaseRemovesAdsAndRoutesOn() {
        val screen = premium()
        // The store is installed after the screen is up, so only the continue tap uses it:
        // launchBillingFlow posts the unacknowledged yearly purchase to the handler's listener,
        // and acknowledgePurchase answers OK.
        TestStore(billing, plans = listOf(YEARLY), paid = purchase(YEARLY, acknowledged = false))
        screen.findViewById<View>(R.id.txt_continue).performClick()
        // The route onward happens only after posted callbacks have run, so the looper is run
        // until an activity start is recorded.
        TestSupport.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(LanguageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertTrue(PrefUtils.with(app).getBoolean("KEY_REMOVE_ADS", false))
        // SUBSCRIBED_ID holds the product id of the purchase that was paid.
        assertEquals(YEARLY, PrefUtils.with(app).getString("SUBSCRIBED_ID", ""))
        assertFalse(nativeAdRequested(help()))
    }

    @Test
    fun withoutASubscriptionRestoreStaysHiddenAndCloseComesAfterThreeSeconds() {
        val screen = premium()
        // With no purchase held, restore stays hidden, and close stays hidden until three seconds
        // have passed.
        assertFalse(screen.shown(R.id.btRestore))
        assertFalse(screen.shown(R.id.btnClose))

        screen.findViewById<View>(R.id.tvTerm).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)

        // Advancing exactly three seconds of looper time is what makes the close button appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen.shown(R.id.btnClose))
        screen.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anActiveSubscriptionShowsRestoreAndItsPlanIsRefused() {
        // The store offers no plans but holds one acknowledged yearly purchase, so the screen
        // shows restore and marks the year card as purchased.
        TestStore(billing, plans = emptyList(), held = listOf(purchase(YEARLY, acknowledged = true)))
        val screen = premium()
        assertTrue(screen.shown(R.id.btRestore))
        assertTrue(screen.shown(R.id.imgPurchasedYear))

        screen.findViewById<View>(R.id.txt_continue).performClick()
        // Continuing with a plan that is already held shows the already_purchased toast instead of
        // starting a purchase, and ads stay on.
        assertEquals(app.getString(R.string.already_purchased), ShadowToast.getTextOfLatestToast())
        assertFalse(PrefUtils.with(app).getBoolean("KEY_REMOVE_ADS", false))
    }

    // Builds a Purchase from its JSON form with an empty signature; only the product id, the token
    // derived from it and the acknowledged flag change between calls.
    private fun purchase(product: String, acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.0","packageName":"${app.packageName}","productId":"$product","purchaseTime":1,
        "purchaseState":0,"purchaseToken":"token-$product","autoRenewing":true,"acknowledged":$acknowledged}""", ""
    )
}

/**
 * Test code only: the Play Store's answers, which the test sets, put in the place of the billing
 * client of MyApplication's BillingSubsHandler (there is no store here). Like the real client it
 * answers on the main thread: the plans it offers, the purchases held, and for a billing flow the
 * paid purchase, through the handler's own purchase listener.
 */
private class TestStore(
    handler: BillingSubsHandler,
    private val plans: List<String>,
    private val held: List<Purchase> = emptyList(),
    private val paid: Purchase? = null,
) : BillingClient() {
    /**
     * One OK result is shared by every answer the store gives.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    /**
     * Every callback is posted rather than called inline, so answers arrive on a later main-looper
     * turn and callers must idle the looper to see them.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * The handler's private purchaseUpdateListener is read by reflection, so launchBillingFlow can
     * deliver purchases to the same listener the handler registered.
     */
    private val updates = BillingSubsHandler::class.java.getDeclaredField("purchaseUpdateListener")
        .apply { isAccessible = true }.get(handler) as PurchasesUpdatedListener

    init {
        // Constructing the store is enough to install it, because the handler's private
        // billingClient is overwritten with this object right here.
        BillingSubsHandler::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(handler, this)
    }

    /**
     * ProductDetails has no public constructor, so one is built by reflection from JSON holding a
     * single offer with a single pricing phase, whose formattedPrice is looked up in PRICES.
     */
    private fun plan(id: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }.newInstance(
            """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"","skuDetailsToken":"t",
            "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer-$id","offerTags":[],
            "pricingPhases":[{"formattedPrice":"${PRICES[id]}","priceAmountMicros":1,"priceCurrencyCode":"USD",
            "billingPeriod":"P1W","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        )

    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    /**
     * Setup finishes with OK on the next looper turn, just as the real client reports it after
     * connecting.
     */
    override fun startConnection(listener: BillingClientStateListener) { main.post { listener.onBillingSetupFinished(ok) } }
    override fun endConnection() {}
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Each id in plans becomes one product; an empty plan list still answers OK, with no
        // products.
        main.post { listener.onProductDetailsResponse(ok, plans.map(::plan)) }
    }
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        main.post { listener.onQueryPurchasesResponse(ok, held) }
    }
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // listOfNotNull turns a store with no paid purchase into an OK update carrying an empty
        // list.
        main.post { updates.onPurchasesUpdated(ok, listOfNotNull(paid)) }
        return ok
    }
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(ok) }
    }

    // BillingSubsHandler calls none of these.
    private fun unused(): Nothing = throw UnsupportedOperationException()
    override fun isFeatureSupported(feature: String) = unused()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unused()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unused()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unused()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = unused()
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = unused()
}

/*
 * Wraps a Play Billing client for subscriptions: it connects on first use, queries product details
 * and prices, launches a purchase, acknowledges it and checks existing subscriptions. Each public
 * entry point goes through establishConnection, which builds one client on first use and then runs
 * the given work. Purchase updates arrive on purchaseUpdateListener, and each one is handled by
 * handlePurchase in its own IO coroutine. That may send an acknowledgement, whose answer comes
 * back through purchaseAcknowledgement. Results reach the caller through the onPurchaseSuccess and
 * onPurchaseFailed callbacks and an optional per-purchase PurchaseComplete. checkSubscription also
 * stores the active plan's ID under SUBSCRIBED_ID.
 */
package com.chat.translator.whatsapp.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingSubsHandler(
    private val mContext: Context,
    private val onPurchaseSuccess: () -> Unit,
    private val onPurchaseFailed: () -> Unit,
) {

    /**
     * Optional per-purchase hook. It is called only when an acknowledgement returns OK, never for
     * purchases that were already acknowledged.
     */
    interface PurchaseComplete {
        fun onPurchased()
    }

    private val scope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Set by butSubscription just before the billing flow launches, so it refers to the most
     * recent purchase attempt.
     */
    private var purchaseComplete: PurchaseComplete? = null
    private var billingClient: BillingClient? = null
    private var purchaseToken = ""

    /**
     * Called by the billing client after a purchase flow. A result that is not OK, or that carries
     * no list, is dropped without calling any callback, and each purchase is handled in its own
     * coroutine.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->
            if (billingResult.responseCode == BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    scope.launch {
                        handlePurchase(purchase)
                    }
                }
            }
        }

    /**
     * Maps the acknowledgement response code to a callback. OK reports success and calls the
     * PurchaseComplete hook, while ITEM_ALREADY_OWNED reports success only. Transient and
     * permanent errors both report failure but are logged at different levels, and ITEM_NOT_OWNED
     * or any other code does nothing.
     */
    private var purchaseAcknowledgement =
        AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    onPurchaseSuccess.invoke()
                    purchaseComplete?.onPurchased()
                }

                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    onPurchaseSuccess.invoke()
                }

                BillingResponseCode.ITEM_NOT_OWNED -> {}
                BillingResponseCode.ERROR, BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    onPurchaseFailed.invoke()
                    Log.d(
                        "TAG",
                        "Acknowledgement failed, Retrying -- Response Code: " + billingResult.responseCode + " -- Debug Message: " + billingResult.debugMessage
                    )
                }

                BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    onPurchaseFailed.invoke()
                    Log.e(
                        "TAG",
                        "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.responseCode + "-- Debug Message : " + billingResult.debugMessage
                    )
                }

                else -> {
                }
            }
        }

    /**
     * PENDING and UNSPECIFIED_STATE purchases report failure. A PURCHASED one that is not yet
     * acknowledged gets an acknowledgement request, and onPurchaseSuccess runs in either case. So
     * a purchase whose acknowledgement returns OK reports success twice: once here and once in
     * purchaseAcknowledgement. If billingClient is null, no acknowledgement is sent.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                onPurchaseFailed.invoke()
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                onPurchaseFailed.invoke()
            }

            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) {
                    purchaseToken = purchase.purchaseToken
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    withContext(Dispatchers.IO) {
                        billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            purchaseAcknowledgement
                        )
                    }
                }
                onPurchaseSuccess.invoke()
            }
        }
    }

    /**
     * The client is created once and reused. Because the check is on the field, once the client is
     * built later calls run onConnectionEstablished at once, without waiting for setup. A setup
     * result other than OK calls neither callback, and a disconnect calls onConnectionFailed.
     */
    private fun establishConnection(
        onConnectionEstablished: () -> Unit,
        onConnectionFailed: () -> Unit
    ) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(mContext)
                .enablePendingPurchases()
                .setListener(purchaseUpdateListener)
                .build()

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        onConnectionEstablished.invoke()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    onConnectionFailed.invoke()
                }
            })
        } else {
            onConnectionEstablished.invoke()
        }
    }

    /**
     * Queries details for one SUBS product and launches the purchase for the first result. An
     * empty result or a failed connection does nothing, and purchaseComplete is stored only when a
     * product was found.
     */
    fun butSubscription(
        mActivity: Activity,
        subscriptionId: String,
        purchaseComplete: PurchaseComplete?
    ) {
        establishConnection(
            onConnectionEstablished = {
                val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()

                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(subscriptionId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )

                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, p1 ->
                    if (p1.size > 0) {
                        this.purchaseComplete = purchaseComplete
                        initiatePurchase(p1[0], mActivity)
                    }
                }
            },
            onConnectionFailed = {}
        )
    }

    /**
     * Uses the first subscription offer's token. When the product has no offers, the !! throws and
     * the stack trace is printed, and the flow is still launched with an empty product list.
     */
    private fun initiatePurchase(productDetails: ProductDetails, activityContext: Activity) {
        val productParamsList: ArrayList<ProductDetailsParams> = ArrayList()
        val offerToken: String? =
            productDetails.subscriptionOfferDetails?.get(0)?.offerToken
        try {
            val productDetailsParams = ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken!!)
                .build()
            productParamsList.add(productDetailsParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList)
            .build()
        billingClient?.launchBillingFlow(activityContext, billingFlowParams)
    }

    /**
     * Reports whether the user has any subscription purchase and records which plan under
     * SUBSCRIBED_ID. A disconnect while connecting counts as no subscription and saves the "//"
     * marker.
     */
    fun checkSubscription(
        onAlreadySubscribed: () -> Unit,
        onNoSubscription: () -> Unit
    ) {
        establishConnection(
            onConnectionEstablished = {
                val queryPurchasesParams =
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingResponseCode.OK && purchases.size > 0) {
                        for (purchase in purchases) {
                            Log.e(
                                "TAG",
                                "checkSubscription:PURCHASED and isAutoRenewing " + purchase.isAutoRenewing
                            )
                            // Only purchases that are PURCHASED and auto-renewing count, and
                            // others are skipped. The first counted purchase decides the saved ID,
                            // trying the weekly, remove-ads and yearly IDs in that order, and then
                            // breaks the loop. For example, with [weekly not auto-renewing, yearly
                            // auto-renewing], the weekly is skipped and the yearly ID is saved.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing) {
                                if (purchase.products.contains("chattranslator_oneweek_subscriptions")) {
                                    PrefUtils.with(mContext)
                                        .save(
                                            "SUBSCRIBED_ID",
                                            "chattranslator_oneweek_subscriptions"
                                        )
                                    Log.d("BillingSubsHandler", "User already subscribed to: Weekly Plan")
                                    break
                                } else if (purchase.products.contains("chat_translator_remove_ads")) {
                                    PrefUtils.with(mContext)
                                        .save("SUBSCRIBED_ID", "chat_translator_remove_ads")
                                    Log.d("BillingSubsHandler", "User already subscribed to: Monthly Plan")
                                    break
                                } else if (purchase.products.contains("chattranslator_oneyear_subscriptions")) {
                                    PrefUtils.with(mContext)
                                        .save(
                                            "SUBSCRIBED_ID",
                                            "chattranslator_oneyear_subscriptions"
                                        )
                                    Log.d("BillingSubsHandler", "User already subscribed to: Yearly Plan")
                                    break
                                } else {
                                    PrefUtils.with(mContext).save("SUBSCRIBED_ID", "//")
                                    Log.d("BillingSubsHandler", "User already subscribed to an unknown plan")
                                    break
                                }
                            }
                        }
                        // Reached for any OK result with at least one purchase, even when none
                        // passed the check above. In that case nothing is saved, so the stored ID
                        // stays as it was.
                        onAlreadySubscribed.invoke()
                        return@queryPurchasesAsync
                    }
                    // A non-OK result or an empty list lands here, resetting the saved ID to the
                    // "//" marker.
                    PrefUtils.with(mContext).save("SUBSCRIBED_ID", "//")
                    onNoSubscription.invoke()
                }
            },
            onConnectionFailed = {
                PrefUtils.with(mContext).save("SUBSCRIBED_ID", "//")
                onNoSubscription.invoke()
            }
        )
    }

    /**
     * Queries the three subscription products in one request and passes the returned list to the
     * caller unchanged, whatever the response code. A disconnect during setup is ignored.
     */
    fun fetchPrices(onPricesUpdate: (List<ProductDetails>) -> Unit) {
        establishConnection(
            onConnectionEstablished = {
                val productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("chattranslator_oneweek_subscriptions")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("chat_translator_remove_ads")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("chattranslator_oneyear_subscriptions")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )

                // Query the product details.
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                billingClient?.queryProductDetailsAsync(params) { _, productDetailsList ->
                    onPricesUpdate.invoke(productDetailsList)
                }
            }
        ) {}
    }

    /**
     * Ends the connection but keeps the client object, so establishConnection treats later calls
     * as already connected.
     */
    fun closeConnection() {
        billingClient?.endConnection()
    }
}

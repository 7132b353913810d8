// Stand-in for the Google-IAP billing wrapper (com.aemerse.iap), served only by JitPack, not by any
// registry here; a billing service that is not rebuilt. Only what activities/NewPremiumA.kt and
// dialog/PremiumDialogFragment.kt use. Nothing is ever bought: there is no billing service, so no
// prices or restored purchases are reported, and subscribe() reports onPurchaseFailed.
package com.aemerse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Context, key and the non-subscription key lists are ignored here; the library opens a Play
 * Billing connection with them.
 */
class IapConnector(
    context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
    key: String?,
    enableLogging: Boolean
) {
    private val logging = enableLogging
    private val subscriptionKeys = subscriptionKeys.toList()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Nothing is ever bought or restored, so no purchase listener is ever called. */
    fun addPurchaseListener(listener: PurchaseServiceListener) {}

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /** There is no billing service: the purchase fails (on the main thread) with BILLING_UNAVAILABLE (3). */
    fun subscribe(activity: Activity, sku: String) {
        if (logging) Log.d(TAG, "subscribe($sku): no billing service here (known keys: $subscriptionKeys)")
        mainHandler.post {
            subscriptionListeners.toList().forEach { it.onPurchaseFailed(null, BILLING_UNAVAILABLE) }
        }
    }

    private companion object {
        const val TAG = "IapConnector"
        const val BILLING_UNAVAILABLE = 3
    }
}

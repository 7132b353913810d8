// Stand-in for the Google-IAP billing wrapper (com.aemerse.iap), served only by JitPack, not by any
// registry here; a billing service that is not rebuilt. Only what activities/NewPremiumA.kt and
// dialog/PremiumDialogFragment.kt use. Nothing is ever bought: there is no billing service, so no
// prices or restored purchases are reported, and subscribe() reports onPurchaseFailed.
package com.aemerse.iap

interface PurchaseServiceListener {
    /** Prices by product id; NewPremiumA's form (a list of details per id). */
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)

    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?)
}

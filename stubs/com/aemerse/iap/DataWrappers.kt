// Stand-in for the Google-IAP billing wrapper (com.aemerse.iap), served only by JitPack, not by any
// registry here; a billing service that is not rebuilt. Only what activities/NewPremiumA.kt and
// dialog/PremiumDialogFragment.kt use. Nothing is ever bought: there is no billing service, so no
// prices or restored purchases are reported, and subscribe() reports onPurchaseFailed.
package com.aemerse.iap

class DataWrappers private constructor() {

    data class PurchaseInfo(
        val sku: String,
        val orderId: String
    )

    data class ProductDetails(
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?
    )
}

/*
 * Records a shipping charge with an optional currency and a creation time.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

/**
 * shippingCurrency and the creation date have no SerializedName, so Gson keys them by Kotlin name.
 * The date is taken at construction.
 */
open class ShippingFee(
    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("shipping_amount")
    var shippingFeeValue: Double = 0.0,
    var shippingCurrency: CurrenciesItem? = null,
    var shippingFeeCreationDate: Long = System.currentTimeMillis()
)

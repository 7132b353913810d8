/*
 * Holds one payment method as Gson reads it from JSON, each property bound to the snake_case key
 * named in its annotation.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Only category and method are var, so they can be changed after parsing; pivotId comes from the
 * pivot_id key.
 */
data class InvoicePaymentMethod(
    @SerializedName("bank")
    val bank: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("method")
    var method: String,
    @SerializedName("paypal")
    val paypal: String,
    @SerializedName("pivot_id")
    val pivotId: Int,
    @SerializedName("type")
    val type: Int
)

/*
 * Maps a payment method JSON object through Gson annotations into read-only properties.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Unlike InvoicePaymentMethod, it has no pivotId and every property is val.
 */
data class InvoicePaymentMethodResponse(
    @SerializedName("bank")
    val bank: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("method")
    val method: String,
    @SerializedName("paypal")
    val paypal: String,
    @SerializedName("type")
    val type: Int
)

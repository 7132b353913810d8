/*
 * Wraps a reply parsed by Gson whose "data" array holds ResponseSelectionPaymentMethod items,
 * alongside the server's "message" text and "success" flag.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

data class AllSelectedPaymentMethod(
    @SerializedName("data")
    val data: ArrayList<ResponseSelectionPaymentMethod> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

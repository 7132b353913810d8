/*
 * Holds a reply parsed by Gson, whose "data" array becomes PaymentMethod records. Unlike the other
 * list wrappers, data is nullable, so callers must null-check it.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.PaymentMethod
import com.google.gson.annotations.SerializedName

data class AllPaymentMethod(
    @SerializedName("data")
    val data: ArrayList<PaymentMethod>? = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

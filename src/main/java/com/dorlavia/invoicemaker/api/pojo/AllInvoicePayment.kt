/*
 * Gson-mapped response holding a nullable list of Payment records with message and success flag,
 * with no total count.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.Payment
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllInvoicePayment(
    @SerializedName("data")
    val data: ArrayList<Payment>? = arrayListOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
)

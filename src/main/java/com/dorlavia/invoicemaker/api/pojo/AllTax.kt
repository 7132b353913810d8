/*
 * Holds a reply parsed by Gson in which the "data" array becomes TaxInfo records, beside the
 * "message" and "success" fields.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.TaxInfo
import com.google.gson.annotations.SerializedName

data class AllTax(
    @SerializedName("data")
    val data: ArrayList<TaxInfo> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

/*
 * Deserializes a reply whose "data" array is read as ShippingFee records, next to a "message"
 * string and a "success" boolean.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.ShippingFee
import com.google.gson.annotations.SerializedName

data class AllShipping(
    @SerializedName("data")
    val data: ArrayList<ShippingFee> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

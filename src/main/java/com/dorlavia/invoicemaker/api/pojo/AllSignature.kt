/*
 * Maps a JSON reply onto a list of Signature records under "data", plus the "message" text and
 * "success" flag from the server.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.Signature
import com.google.gson.annotations.SerializedName

data class AllSignature(
    @SerializedName("data")
    val data: ArrayList<Signature> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

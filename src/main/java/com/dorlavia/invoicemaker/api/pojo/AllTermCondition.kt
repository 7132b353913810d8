/*
 * Gson fills this wrapper from a reply whose "data" array is read as TermCondition records,
 * together with its "message" text and "success" flag.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.TermCondition
import com.google.gson.annotations.SerializedName

data class AllTermCondition(
    @SerializedName("data")
    val data: ArrayList<TermCondition> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

/*
 * Carries only the "message" and "success" fields, for replies that return no "data" payload.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

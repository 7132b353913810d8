/*
 * Gson model of the server error body. JSON "data" fills message, and "message" fills messageData.
 */
package com.dorlavia.invoicemaker.api

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("data") val message: String? = "",
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName(value = "message") val messageData: String? = ""
)

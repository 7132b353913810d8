package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Reply of POST api/user_profile as CreateInvoiceA reads it: a string "true" status and the
 * user's creation counters nested under data.data. Gson leaves any part the JSON omits null.
 */
data class LoginResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("data")
    val data: LoginUser? = null
)

data class LoginUser(
    @SerializedName("data")
    val data: CreationCounts? = null
)

/**
 * Invoices and estimates the user has created so far.
 */
data class CreationCounts(
    @SerializedName("invoiceCount")
    val invoiceCount: Int? = null,
    @SerializedName("estimateCount")
    val estimateCount: Int? = null
)

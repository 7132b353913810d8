/*
 * Gson-mapped response holding a non-null list of ClientInfo with message, success flag and
 * total_count, whose Kotlin default is 2.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.ClientInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllClients(
    @SerializedName("data")
    val data: ArrayList<ClientInfo> = arrayListOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total_count")
    var totalCount: Int? = 2
)

/*
 * Gson-mapped response holding a nullable list of BusinessInfo with message, success flag and
 * total_count, whose Kotlin default is 1.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllBusiness(
    @SerializedName("data")
    val data: ArrayList<BusinessInfo>? = arrayListOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total_count")
    var totalCount: Int? = 1
)

/*
 * Gson-mapped response holding a list of CurrenciesItem with message and success flag, with no
 * total_count field.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllCurrencies(
    @SerializedName("data")
    val data: ArrayList<CurrenciesItem> = arrayListOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
)

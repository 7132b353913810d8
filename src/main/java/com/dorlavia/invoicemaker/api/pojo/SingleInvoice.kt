/*
 * Carries one InvoiceInfo under the JSON key data, plus the response's message and success flag,
 * read through Gson.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.google.gson.annotations.SerializedName

data class SingleInvoice(
    @SerializedName("data")
    val data: InvoiceInfo = InvoiceInfo(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

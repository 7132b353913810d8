/*
 * Gson maps a JSON response body into this class: a list of invoice template info entries, a
 * message and a success flag.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.InvoiceTemplateInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SingleInvoiceTemplate(
    @SerializedName("data")
    val `data`: ArrayList<InvoiceTemplateInfo>? = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

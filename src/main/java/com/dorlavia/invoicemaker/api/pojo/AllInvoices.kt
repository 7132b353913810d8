package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * This POJO contains a list of [InvoiceInfo] (invoices) with the created invoice and estimation counts.
 */
data class AllInvoices(
    @SerializedName("data")
    val data: ArrayList<InvoiceInfo> = arrayListOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("created_invoice_count")
    val createdInvoiceCount: Int = 0,
    @SerializedName("created_estimation_count")
    val createdEstimationCount: Int = 0
)

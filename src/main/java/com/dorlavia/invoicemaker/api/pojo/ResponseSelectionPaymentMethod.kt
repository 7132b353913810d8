/*
 * Describes the link between an invoice and a payment method, with the nested method object read
 * from invoice_payment_methods.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; ids default to 0 and the
 * nested method to null.
 */
data class ResponseSelectionPaymentMethod(
    @SerializedName("pivot_id") val pivotId: Int = 0,
    @SerializedName("invoice_id") val invoiceId: Int = 0,
    @SerializedName("payment_method_id") val paymentMethodId: Int = 0,
    @SerializedName("invoice_payment_methods") val invoicePaymentMethod: InvoicePaymentMethodResponse? = null
)

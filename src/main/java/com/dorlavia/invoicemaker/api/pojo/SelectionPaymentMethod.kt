/*
 * Carries the invoice id and payment method id that pair a method with an invoice.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Both ids default to 0, which gives a no-argument constructor.
 */
data class SelectionPaymentMethod(
    @SerializedName("invoice_id") val invoiceId: Int = 0,
    @SerializedName("payment_method_id") val paymentMethodId: Int = 0
)

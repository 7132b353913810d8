/*
 * Describes one payment recorded against an invoice. Gson annotations map its fields to JSON keys,
 * and Serializable lets it travel whole through Java serialization.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * By default, id is 1 and the payment date is the moment of construction in epoch milliseconds.
 * The note and cheque_no fields start empty but also accept null.
 */
open class Payment(
    @SerializedName("id")
    var id: Int = 1,

    @SerializedName("invoice_id")
    var invoiceId: Int = 0,

    @SerializedName("date")
    var paymentDate: Long = System.currentTimeMillis(),

    @SerializedName("amount")
    var paymentAmount: Double = 0.0,

    @SerializedName("payment_method")
    var paymentMethod: Int = 0,

    @SerializedName("note")
    var paymentMethodDetail: String? = "",

    @SerializedName("cheque_no")
    var ChequeNo: String? = ""

) : Serializable{}

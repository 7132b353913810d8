/*
 * Describes a payment method, with its type, category and bank or PayPal details, as JSON-mapped
 * mutable fields.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

/**
 * pivot_id and isSelected have no SerializedName, so Gson uses their Kotlin names as keys. Unlike
 * Payment, this class is not Serializable.
 */
open class PaymentMethod(

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("category")
    var category: String = "category",

    var pivot_id: Int = 0,
    var isSelected: Boolean = false,

    @SerializedName("method")
    var method: String = "",

    @SerializedName("bank")
    var bank: String = "",

    @SerializedName("paypal")
    var paypal: String = ""

    )

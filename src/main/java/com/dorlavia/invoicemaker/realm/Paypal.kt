/*
 * Holds PayPal details as three strings mapped to Gson keys, each empty by default.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

open class Paypal(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("invoice")
    var invoice: String = "",
    @SerializedName("receiverName")
    var receiverName: String = ""

)

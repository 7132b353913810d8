/*
 * Bank account details mapped to JSON by Gson.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

/**
 * All six fields default to empty strings, so an instance built without arguments has no nulls;
 * each property name matches its JSON key.
 */
class Bank(
    @SerializedName("accountHolder")
    var accountHolder: String = "",
    @SerializedName("accountNumber")
    var accountNumber: String = "",
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("bankName")
    var bankName: String = "",
    @SerializedName("iban")
    var iban: String = "",
    @SerializedName("swiftCode")
    var swiftCode: String = "",
)

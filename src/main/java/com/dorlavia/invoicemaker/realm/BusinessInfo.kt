/*
 * Business profile record, Gson-mapped and Java Serializable so it can be passed in a Bundle.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id defaults to 1; addresses and website are nullable but start empty, and the logo starts null;
 * e.g. businessName maps to business_name.
 */
class BusinessInfo(

    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("business_name")
    var businessName: String = "",

    @SerializedName("email")
    var businessEmail: String = "",

    @SerializedName("phone")
    var businessPhone: String = "",

    @SerializedName("address_1")
    var businessAddressOne: String? = "",

    @SerializedName("address_2")
    var businessAddressTwo: String? = "",

    @SerializedName("website_url")
    var businessUrl: String? = "",

    @SerializedName("images")
    var businessLogo: String? = null

) : Serializable

/*
 * Client record mapped to JSON by Gson and Java Serializable.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id defaults to 1; name, email and phone are non-null, while addresses and description are
 * nullable but start empty, with description stored in clientDetail.
 */
class ClientInfo(

    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("client_name")
    var clientName: String = "",

    @SerializedName("email")
    var clientEmail: String = "",

    @SerializedName("phone")
    var clientPhone: String = "",

    @SerializedName("address_1")
    var clientAddressOne: String? = "",

    @SerializedName("address_2")
    var clientAddressTwo: String? = "",

    @SerializedName("description")
    var clientDetail: String? = "",

    ) : Serializable

/*
 * Describes a catalogue product with a name, tag, price and optional description, mapped to JSON
 * by Gson.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * productTag copies the productName argument at construction, so changing productName later leaves
 * the tag unchanged.
 */
open class Product(
    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("product_name")
    var productName: String = "",

    @SerializedName("product_tag")
    var productTag: String = productName,

    @SerializedName("price")
    var itemPrice: Double = 0.0,

    @SerializedName("description")
    var itemDetail: String? = ""

) : Serializable{}

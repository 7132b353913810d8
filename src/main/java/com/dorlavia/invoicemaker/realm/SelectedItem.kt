/*
 * Models one invoice line item. It stores price, quantity, amount, discount and tax rate as
 * separate doubles, maps them to JSON through Gson, and is Serializable.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * itemAmount is stored rather than computed from price and quantity, and nothing here derives it.
 * isCopyToProduct defaults to 1 and itemDiscountType to 0.
 */
open class SelectedItem(
    @SerializedName("id")
    var id: Int = 1,

    @SerializedName("invoice_id")
    var invoiceId: Int = 0,

    @SerializedName("item_name")
    var itemName: String = "",

    @SerializedName("price")
    var itemPrice: Double = 0.0,

    @SerializedName("quantity")
    var itemQuantity: Double = 0.0,

    @SerializedName("amount")
    var itemAmount: Double = 0.0,

    @SerializedName("discount")
    var itemDiscount: Double = 0.0,

    @SerializedName("discount_type")
    var itemDiscountType: Int = 0,

    @SerializedName("description")
    var itemDetail: String = "",

    @SerializedName("tax_rate")
    var itemTaxRate: Double = 0.0,

    @SerializedName("is_copy_to_product")
    var isCopyToProduct: Int = 1

) : Serializable

/*
 * Gson maps the JSON keys "data", "message" and "success" onto this wrapper, with "data" read as a
 * list of Product records.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.dorlavia.invoicemaker.realm.Product
import com.google.gson.annotations.SerializedName

data class AllProducts(
    @SerializedName("data")
    val data: ArrayList<Product> = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

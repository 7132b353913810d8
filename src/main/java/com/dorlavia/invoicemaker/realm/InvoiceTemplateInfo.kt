/*
 * Names one invoice template image and its download URL, both nullable, for Gson and Serializable.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class InvoiceTemplateInfo(
    @SerializedName("image_name")
    var imageName: String? = "",

    @SerializedName("download_url")
    var downloadUrl: String? = null
) : Serializable

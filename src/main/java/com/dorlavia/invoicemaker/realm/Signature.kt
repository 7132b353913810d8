/*
 * Keeps a signature image reference as a nullable string under the Gson key images.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

open class Signature(
    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("images")
    var signatureLogo: String? = null
)

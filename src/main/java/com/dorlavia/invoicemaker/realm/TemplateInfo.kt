/*
 * Serializable Gson-mapped pair of invoice and user ids, both defaulting to 0.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TemplateInfo(
    @field:SerializedName("invoiceId")
    var invoiceId: Int = 0,

    @field:SerializedName("userId")
    var userId: Int = 0
) : Serializable

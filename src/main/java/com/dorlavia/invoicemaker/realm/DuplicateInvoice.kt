/*
 * Wraps one invoice id for Gson under invoiceId, defaulting to 0.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DuplicateInvoice(
    @SerializedName("invoiceId")
    var invoiceId:Int=0
):Serializable

/*
 * Describes a named tax with a tag and a rate. Each field maps to a Gson key and defaults to empty
 * or zero.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

open class TaxInfo(
    @SerializedName("id")
    var id: Int = 1,

    @SerializedName("tax_name")
    var taxInfoDetail: String = "",

    @SerializedName("tax_tag")
    var taxInfoTag: String = "",

    @SerializedName("rate")
    var taxInfoRate: Double = 0.0

)

/*
 * Gson maps each property to the JSON key named in its @SerializedName annotation, and the
 * companion object defines codes 0, 1 and 2 for type.
 */
package com.dorlavia.invoicemaker.templates

import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.google.gson.annotations.SerializedName

data class TemplatePoJo(@SerializedName("type") var type: Int,
                        @SerializedName("invoiceInfo") var invoiceInfo: InvoiceInfo,
                        @SerializedName("html") var html: String,
                        @SerializedName("baseURL") var baseURL: String) {
    companion object {
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }
}

/*
 * Term-and-condition text with an id, where Gson maps id and detail and the creation time defaults
 * to construction time.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

open class TermCondition(
    @field:SerializedName("id")
    var id: Int = 1,

    @field:SerializedName("detail")
    var termConditionDetail: String = "",

    var termConditionCreationDate: Long = System.currentTimeMillis()
)

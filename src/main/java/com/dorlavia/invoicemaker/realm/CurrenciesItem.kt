/*
 * Holds one currency record that Gson reads and writes under the annotated keys, and that can be
 * passed around as a Java Serializable.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CurrenciesItem(
    @SerializedName("id")
    var id:Int = 1,

    @SerializedName("abbreviation")
    var abbreviation:String = "",

    @SerializedName("mDefault")
    var mDefault:Int = 0,

    @SerializedName("currency")
    var currency:String = "",

    @SerializedName("symbol")
    var symbol:String = ""
):Serializable

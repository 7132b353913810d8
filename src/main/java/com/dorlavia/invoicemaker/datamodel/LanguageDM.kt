/*
 * Describes one language by code, name and flag, plus a mutable selection flag.
 */
package com.dorlavia.invoicemaker.datamodel

import java.io.Serializable

data class LanguageDM (
    val languageCode: String,
    val languageName: String,
    val languageFlag:String,
    var selection : Boolean = false)  : Serializable

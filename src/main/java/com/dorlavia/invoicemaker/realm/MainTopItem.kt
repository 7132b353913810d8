/*
 * Holds an icon resource id and a label as an immutable value, with equality and copy provided by
 * the data class.
 */
package com.dorlavia.invoicemaker.realm

data class MainTopItem(val iconResId: Int, val text: String)

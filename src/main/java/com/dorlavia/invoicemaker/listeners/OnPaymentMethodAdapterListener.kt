/*
 * Item listener whose onEdit receives an Int type rather than a position.
 */
package com.dorlavia.invoicemaker.listeners

interface OnPaymentMethodAdapterListener<T> {

    fun onClick(data: T, pos: Int)
    fun onEdit(data: T, type: Int)
    fun onChecked(data: T, pos: Int)
}

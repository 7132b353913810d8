/*
 * Single-action listener receiving the clicked item and its position.
 */
package com.dorlavia.invoicemaker.listeners

interface OnAdapterListenerGeneric<T> {

    fun onClick(data: T, pos: Int)
}

/*
 * Per-item listener for click, edit and delete, each given the item and position.
 */
package com.dorlavia.invoicemaker.listeners

interface OnAdapterEditListenerGeneric<T> {

    fun onClick(data: T, pos: Int)

    fun onEdit(data: T, pos: Int)

    fun onDelete(data: T, pos: Int)
}

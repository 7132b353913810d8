/*
 * Per-item listener for click and delete, each receiving item and position.
 */
package com.dorlavia.invoicemaker.listeners

interface OnAdapterListenerDelete<T> {

    fun onClick(data: T, pos: Int)

    fun onDelete(data: T, pos: Int)
}

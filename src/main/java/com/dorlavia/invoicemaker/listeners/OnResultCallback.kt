/*
 * Reports the outcome of a file save as one SavedFileStatus value.
 */
package com.dorlavia.invoicemaker.listeners

interface OnResultCallback {
    fun onResult(status:SavedFileStatus)
}

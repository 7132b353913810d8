/*
 * Success-only callback whose typed payload is nullable, so handlers must accept null.
 */
package com.dorlavia.invoicemaker.listeners

interface OnCustomUpdateSuccess<T> {

    fun onSuccess(data: T?)
}

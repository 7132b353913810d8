/*
 * Reports either that permissions were granted or that the dialog was cancelled.
 */
package com.dorlavia.invoicemaker.listeners

interface OnPermissionListener {

    fun onPermissionsGranted()
    fun onPermissionsDialogCancel()
}

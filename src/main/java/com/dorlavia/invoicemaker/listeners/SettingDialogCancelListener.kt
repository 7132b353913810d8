package com.dorlavia.invoicemaker.listeners

/**
 * No-argument callback fired when a settings dialog is cancelled.
 */
interface SettingDialogCancelListener {

    fun onCancel()
}

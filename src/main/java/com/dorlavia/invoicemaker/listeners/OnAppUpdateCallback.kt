/*
 * Delivers a version string together with force-update and newer-version flags.
 */
package com.dorlavia.invoicemaker.listeners

interface OnAppUpdateCallback {

    fun onResult(appVersion: String, isForceUpdate: Boolean, isNewVersionExit: Boolean)
}

package com.dorlavia.invoicemaker.admanager

/**
 * Load state of an ad slot. No ad service is reachable here, so a slot never leaves AD_NOT_LOADED.
 */
enum class AddLoadStatus {
    /**
     * The starting state of MyAppOpenAd.openAppAdLoadStatus.
     */
    AD_NOT_LOADED,
    AD_LOADED
}

package com.dorlavia.invoicemaker.listeners

import android.webkit.WebView

/**
 * Callback that delivers a WebView instance as its result.
 */
interface OnWebResultCallback {
    fun onResult(webView: WebView)
}

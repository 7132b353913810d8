package com.telriro.premiumhelper.share

import android.content.Context

/**
 * Public API for sharing the app.
 */
interface ShareApi {

    /**
     * Shares the app.
     */
    fun shareApp(context: Context)
}

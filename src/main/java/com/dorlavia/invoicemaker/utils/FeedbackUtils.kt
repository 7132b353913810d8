package com.dorlavia.invoicemaker.utils

import android.app.Activity

/**
 * Stateless, so one object serves every caller.
 */
object FeedbackUtils {
    /** Opens an e-mail to support, as the main version's drawer does. */
    fun startFeedbackEmail(activity: Activity) {
        // Address and message are left entirely to PhUtilsKt.
        PhUtilsKt.sendEmail(activity)
    }
}

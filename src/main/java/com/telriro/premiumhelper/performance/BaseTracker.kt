/*
 * Runs a caller's event-sending lambda only when the PremiumHelper configuration flag for
 * performance events is on; otherwise the lambda is skipped.
 */
package com.telriro.premiumhelper.performance

import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper

internal open class BaseTracker {

    /**
     * The flag is re-read on every access, so a changed setting applies to the next event.
     */
    private val isEnabled: Boolean
        get() = PremiumHelper.getInstance().configuration.get(BuildConfig.PH_SEND_PERFORMANCE_EVENTS)

    fun sendEvent(doSendEvent: () -> Unit) {
        if (isEnabled) {
            doSendEvent()
        }
    }
}

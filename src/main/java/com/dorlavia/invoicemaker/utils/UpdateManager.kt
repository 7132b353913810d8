package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.util.Log

/**
 * In-app update check. Play's in-app update service is not reachable here (its library is not in
 * the build), so start() finds no update and the listener hears nothing.
 */
class UpdateManager private constructor(private val activity: Activity) {

    /**
     * Never called, since no update is ever found.
     */
    interface UpdateInfoListener {
        fun onReceiveVersionCode(code: Int)
        fun onReceiveStalenessDays(days: Int)
    }

    /**
     * Default 0, the flexible type.
     */
    private var mode: Int = 0
    /** No update is ever found, so the listener is never called. */
    fun addUpdateInfoListener(listener: UpdateInfoListener): UpdateManager = this

    /** 0 flexible, 1 immediate (Play's AppUpdateType values). */
    fun mode(mode: Int): UpdateManager {
        this.mode = mode
        return this
    }

    fun start() {
        // The only effect of start is this log line.
        Log.d(TAG, "No update service: no update for ${activity.packageName} (mode $mode)")
    }

    companion object {
        private const val TAG = "UpdateManager"

        @JvmStatic
        fun Builder(activity: Activity): UpdateManager = UpdateManager(activity)
    }
}

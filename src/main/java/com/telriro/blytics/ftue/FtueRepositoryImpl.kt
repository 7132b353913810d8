/*
 * Stores the tracked flags in a private SharedPreferences file with one boolean key per event
 * name, and a name that was never marked reads as false.
 */
package com.telriro.blytics.ftue

import android.content.Context
import android.content.SharedPreferences

internal class FtueRepositoryImpl(context: Context) : FtueRepository {
    private val prefs: SharedPreferences = context.getSharedPreferences("ftue_analytics", Context.MODE_PRIVATE)

    override fun isEventTracked(eventName: String): Boolean {
        return prefs.getBoolean(eventName, false)
    }

    override fun markEventAsTracked(eventName: String) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold true at once,
        // so an immediate isEventTracked call returns true.
        prefs.edit().putBoolean(eventName, true).apply()
    }
}

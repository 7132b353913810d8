/*
 * Declares a per-name boolean store that can be queried and then marked for an event name.
 */
package com.telriro.blytics.ftue

internal interface FtueRepository {
    fun isEventTracked(eventName: String): Boolean
    fun markEventAsTracked(eventName: String)
}

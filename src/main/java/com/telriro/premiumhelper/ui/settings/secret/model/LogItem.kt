/*
 * Immutable pair of a log name and its file path, compared by value.
 */
package com.telriro.premiumhelper.ui.settings.secret.model

internal data class LogItem(
    val name: String,
    val filePath: String
)

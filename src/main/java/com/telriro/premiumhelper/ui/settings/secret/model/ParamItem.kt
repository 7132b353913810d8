/*
 * Immutable key and value string pair; generated equality compares both strings.
 */
package com.telriro.premiumhelper.ui.settings.secret.model

internal data class ParamItem(
    val key: String,
    val value: String
)

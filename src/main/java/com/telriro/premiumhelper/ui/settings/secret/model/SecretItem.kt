/*
 * Public value type with an integer id, title and description; equality covers all three.
 */
package com.telriro.premiumhelper.ui.settings.secret.model

data class SecretItem(
    val id: Int,
    val title: String,
    val description: String
)

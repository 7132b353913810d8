/*
 * Adds the entry only when the value is non-empty, so an empty value leaves the key unchanged.
 */
package com.telriro.premiumhelper.util

fun <K> HashMap<K, String>.putIfNotEmpty(key: K, value: String) {
    if (value.isNotEmpty()) {
        this[key] = value
    }
}

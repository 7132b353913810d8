/*
 * Returns boolean and integer resources as strings, such as "true" or "42".
 */
package com.telriro.premiumhelper.util

import android.content.Context

fun Context.getBoolString(resId: Int): String = resources.getBoolean(resId).toString()

fun Context.getIntString(resId: Int): String = resources.getInteger(resId).toString()

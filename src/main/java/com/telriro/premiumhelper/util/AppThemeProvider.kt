/*
 * Returns the activity's custom theme id when it is an AppThemeProvider, otherwise -1.
 */
package com.telriro.premiumhelper.util

import android.app.Activity

val Activity.customTheme: Int
    get() = (this as? AppThemeProvider)?.customTheme ?: -1

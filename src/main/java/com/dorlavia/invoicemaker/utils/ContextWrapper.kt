/*
 * Builds a context whose configuration carries one given locale, so resources resolved through it
 * use that language.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.os.LocaleList
import java.util.Locale

class ContextWrapper(base: Context?) : android.content.ContextWrapper(base) {

    companion object {
        fun wrap(context: Context, newLocale: Locale?): ContextWrapper {
            val configuration = context.resources.configuration
            configuration.setLocale(newLocale)
            configuration.setLocales(LocaleList(newLocale))

            // createConfigurationContext returns a context whose resources are resolved for the
            // modified configuration.
            val context: Context = context.createConfigurationContext(configuration)
            return ContextWrapper(context)
        }
    }
}

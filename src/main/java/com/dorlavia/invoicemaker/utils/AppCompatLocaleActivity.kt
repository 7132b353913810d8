/*
 * Base activity that applies the language code saved in preferences before its resources load,
 * falling back to the device locale.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.dorlavia.invoicemaker.R
import java.util.Locale

open class AppCompatLocaleActivity : AppCompatActivity() {
    var primaryBaseContext: Context? = null

    override fun attachBaseContext(newBase: Context) {
        primaryBaseContext = newBase
        val locales = newBase.resources.getStringArray(R.array.app_language_code).toList()
        val language =
            Prefs.getInstance(newBase).getString(Const.APP_LANGUAGE_CODE, Const.DEFAULT_LANGUAGE_CODE)
        // Only codes listed in the app_language_code array are applied; an unknown stored code
        // leaves newBase unwrapped.
        if (locales.contains(language)) {
            val updatedContext = ContextWrapper.wrap(newBase, Locale(language))
            super.attachBaseContext(updatedContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }
}

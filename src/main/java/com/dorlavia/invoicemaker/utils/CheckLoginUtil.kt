/*
 * Reacts to a server status code. A 400 forces a logout: it clears the stored token and user,
 * resets usage limits and restarts HomeA as a fresh task. A 200 or any other code changes nothing.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dorlavia.invoicemaker.activities.HomeA

object CheckLoginUtil {
    fun checkSingleLoginCheck(code: Int) {
        var context = App.instance.applicationContext

        Log.d(Const.tag, "code: $code")
        when (code) {
            200 -> {
            }

            400 -> {
                // This flag is set to false below, so repeated 400 responses skip the logout until
                // it is set true again.
                if (App.isUserLogoutShow) {
                    try {
                        val prefs = Prefs.getInstance(context)
                        prefs.putString("token", "")
                        prefs.putString("USER", "")
                        prefs.putBoolean(Const.IsMyLimitUpdate, false)
                        // Limits return to the Const defaults of 5 invoices, 5 estimates, 1
                        // business and 2 clients, and the created counters restart at 0.
                        prefs.putInt(Const.MAX_INVOICE_LIMIT, Const.MAX_INVOICE_COUNT)
                        prefs.putInt(Const.MAX_ESTIMATE_LIMIT, Const.MAX_ESTIMATE_COUNT)
                        prefs.putInt(Const.MAX_BUSINESS_LIMIT, Const.MAX_BUSINESS_COUNT)
                        prefs.putInt(Const.MAX_CLIENT_LIMIT, Const.MAX_CLIENT_COUNT)
                        prefs.putInt(Const.MY_CREATED_INVOICE_LIMIT, 0)
                        prefs.putInt(Const.MY_CREATED_ESTIMATE_LIMIT, 0)
                        App.API_TOKEN = ""
                        App.isUserLogoutShow = false
                        val intent = Intent(context, HomeA::class.java)
                        intent.putExtra("logoutUser", true)
                        // NEW_TASK is needed because an application context is not an activity.
                        // CLEAR_TASK drops the existing back stack, so HomeA starts alone and
                        // receives the logoutUser extra.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

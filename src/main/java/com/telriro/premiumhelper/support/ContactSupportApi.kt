package com.telriro.premiumhelper.support

import android.app.Activity

/**
 * Overloads let callers pass only the address they have; a null emailVip means no separate VIP
 * address is given.
 */
interface ContactSupportApi {

    /**
     * Contacts support by email.
     */
    fun sendEmail(activity: Activity)

    /**
     * Contacts support by email at the given address.
     */
    fun sendEmail(activity: Activity, email: String)

    /**
     * Contacts support by email at the given address.
     */
    fun sendEmail(activity: Activity, email: String, emailVip: String?)

    /**
     * Opens the app to contact.
     */
    fun openEmailApp(activity: Activity, email: String)

    /**
     * Opens the app to contact.
     */
    fun openEmailApp(activity: Activity, email: String, emailVip: String?)

    /**
     * Opens the app to contact.
     */
    fun openEmailApp(activity: Activity, email: String, emailVip: String?, message: String?)
}

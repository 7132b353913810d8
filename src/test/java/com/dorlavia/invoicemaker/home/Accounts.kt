package com.dorlavia.invoicemaker.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dorlavia.invoicemaker.TestServer.idleUntil
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.dialog.SignInBottomSheetDialog
import com.dorlavia.invoicemaker.utils.App
import com.google.android.gms.auth.api.signin.AccountPickerStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account helpers of the home tests. */
object Accounts {
    /** The user's token straight from the server (nothing stored), so a test can seed the user's data. */
    fun serverToken(email: String): String =
        RetrofitClient.api.signInWithGoogle(SignInWithGoogle(email = email, googleId = "g-$email"))
            .blockingFirst().body()!!.data.token.also { App.API_TOKEN = it }

    /** Starts the activity [intent] names or resolves to, as Android would. */
    fun start(intent: Intent): Activity {
        // resolveActivity also resolves implicit intents, such as the library's sign-in hub; !!
        // fails if nothing matches.
        val name = App.instance.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // Started with a copy, so the intent kept by the caller for receiveResult stays unchanged.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), Intent(intent)).setup().get()
    }

    /**
     * Taps Google on the sign-in sheet that [home] shows; the stand-in picker answers with [email]
     * (or cancels for null), through the library's SignInHubActivity and back to the sheet.
     */
    fun signInThroughSheet(home: HomeA, email: String?) {
        AccountPickerStandIn.choose(email, "g-$email", "Ann Example")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<SignInBottomSheetDialog>().single()
        sheet.binding.signInLayout.performClick()
        // Taking the intent off the queue leaves the hub's own start as the next one seen.
        val toHub = shadowOf(home).nextStartedActivityForResult.intent
        val hub = start(toHub)
        val toPicker = shadowOf(hub).nextStartedActivityForResult.intent
        val picker = start(toPicker)
        // The picker's result goes to the hub, which then finishes with its own result.
        shadowOf(hub).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idleUntil { hub.isFinishing }
        // Drops anything else home started, so later reads of its started activities begin empty.
        shadowOf(home).clearNextStartedActivities()
        shadowOf(home).receiveResult(toHub, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        // After a cancel the sheet stays open, so it is waited out only when an email was given.
        if (email != null) idleUntil { !sheet.isAdded }
    }
}

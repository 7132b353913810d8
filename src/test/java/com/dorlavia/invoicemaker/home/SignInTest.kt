/*
 * Follows an account through HomeA, SplashActivity and ProfileActivity against the test server.
 * The tests cover signing in from the sheet, cancelling it, the splash refresh, logging out and a
 * token the server rejects. Each test seeds the server with serverToken or TestServer.signIn,
 * drives the screens, then reads what Prefs and SharedPrefs hold. The prefs and limits getters
 * read Prefs afresh on every use. assertSignedOut collects the state both log-out paths must
 * leave: no user, no token, the default caps, a zero created invoice count and the limit update
 * flag off.
 */
package com.dorlavia.invoicemaker.home

import android.content.Intent
import android.view.View
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.idleUntil
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.ProfileActivity
import com.dorlavia.invoicemaker.activities.SplashActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.dialog.SignInBottomSheetDialog
import com.dorlavia.invoicemaker.home.Accounts.serverToken
import com.dorlavia.invoicemaker.home.Accounts.signInThroughSheet
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val prefs get() = Prefs.getInstance(App.instance)
    /**
     * The four stored caps in a fixed order (invoices, estimates, businesses, clients), so a whole
     * state is compared with one list such as 5, 5, 1, 2.
     */
    private val limits get() = listOf("max_invoice_limit", "max_estimate_limit", "max_business_limit", "max_client_limit").map { prefs.getInt(it) }

    @Before
    fun server() = TestServer.start()

    /**
     * Each call builds and sets up a new activity. Where only the splash's effect on the prefs
     * matters, its result is ignored.
     */
    private fun home() = Robolectric.buildActivity(HomeA::class.java).setup().get()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun newInvoiceAsksForSignInThenStoresTheAccountAndOpensTheEditor() {
        serverToken("sign-in@example.com")
        // The profile's limit 3 and estimateLimit 1 must come back as the download and estimate
        // download counters, while the four caps stay at their defaults.
        RetrofitClient.api.updateUserProfile(SignInWithGoogle(limit = 3, estimateLimit = 1)).blockingFirst()
        val home = home()
        home.invoiceFrgInstence!!.requireView().findViewById<View>(R.id.create_floating)!!.performClick()
        signInThroughSheet(home, "sign-in@example.com")
        // The editor starts only after the sign-in result is handled, so the test waits for a
        // started intent to appear instead of reading it at once.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(CreateInvoiceA::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The stored USER JSON is parsed back with App.gson, and its token must equal the separate
        // token entry.
        val user = App.gson.fromJson(prefs.getString("USER"), SignInWithGoogle::class.java)
        assertEquals(user.token, prefs.getString("token"))
        assertEquals(listOf(5, 5, 1, 2), limits)
        assertEquals(listOf(3, 1), listOf(SharedPrefs.getDownloadCount(home), SharedPrefs.getEstimateDownloadCount(home)))
        assertEquals("Ann Example", prefs.getString("displayName"))
        // the stored token is the server's for this account
        assertEquals("sign-in@example.com", RetrofitClient.api.getUserProfile().blockingFirst().body()!!.data.email)
    }

    @Test
    fun aCancelledPickerLeavesTheUserSignedOutAndGoesNowhere() {
        val home = home()
        // With no one signed in, the settings button raises the sign-in sheet, which the helper
        // then cancels by passing a null email.
        home.findViewById<View>(R.id.btn_setting)!!.performClick()
        signInThroughSheet(home, null)
        // A cancel stores an empty token, starts nothing and leaves the sheet showing.
        assertEquals("", prefs.getString("token"))
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<SignInBottomSheetDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun splashBringsTheStoredLimitsAndCountersInLineWithTheServer() {
        TestServer.signIn("splash@example.com")
        RetrofitClient.api.updateUserProfile(SignInWithGoogle(limit = 4, estimateLimit = 2)).blockingFirst()
        val splash = splash()
        // The wait ends once the client cap reads 2. The default caps are then expected, along
        // with the counters 4 and 2 from the profile update.
        idleUntil { prefs.getInt("max_client_limit") == 2 }
        assertEquals(listOf(5, 5, 1, 2), limits)
        assertEquals(listOf(4, 2), listOf(SharedPrefs.getDownloadCount(splash), SharedPrefs.getEstimateDownloadCount(splash)))
    }

    @Test
    fun profileShowsTheAccountAndLogOutClearsItAndReturnsHome() {
        serverToken("profile@example.com")
        // One invoice on the server must show up as a created invoice count of 1 after sign-in.
        RetrofitClient.api.postSingleInvoice(0, InvoiceInfo()).blockingFirst()
        val home = home()
        home.invoiceFrgInstence!!.requireView().findViewById<View>(R.id.create_floating)!!.performClick()
        signInThroughSheet(home, "profile@example.com")
        // nextStartedActivity removes the editor's intent from the queue, so the profile's intent
        // is the next one after the button tap.
        idleUntil { shadowOf(home).nextStartedActivity != null }
        assertEquals(1, prefs.getInt("my_created_invoice_limit"))
        home.findViewById<View>(R.id.btnProfile)!!.performClick()
        val profile = next<ProfileActivity>(home)
        assertEquals("Ann Example", profile.binding.displayName.text.toString())
        assertEquals("profile@example.com", profile.binding.email.text.toString())
        // Before logout, the profile image has a drawable and Google Sign-In reports a last
        // signed-in account.
        assertNotNull(profile.binding.profileImg.drawable)
        assertNotNull(GoogleSignIn.getLastSignedInAccount(profile))

        profile.binding.logout.performClick()
        // Logout completes asynchronously, so the test waits for the empty token before checking
        // the rest.
        idleUntil { prefs.getString("token").isEmpty() }
        assertSignedOut()
        assertNull(GoogleSignIn.getLastSignedInAccount(profile))
        val toHome = shadowOf(profile).nextStartedActivity
        assertEquals(HomeA::class.java.name, toHome.component!!.className)
        // The flags are tested with a bitwise and, so other flags on the intent do not matter.
        assertTrue(toHome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aRejectedTokenOnTheSplashRefreshLogsOutLikeLogOut() {
        // a sign-in elsewhere supersedes the stored token; the server answers it with 400
        TestServer.signIn("twice@example.com")
        // serverToken stores nothing, so the prefs keep the first token, which this second sign-in
        // supersedes.
        serverToken("twice@example.com")
        App.isUserLogoutShow = true // as a sign-in leaves it
        // The splash refresh sends the stored token, gets the 400 and logs out. The wait ends when
        // the token entry is empty.
        splash()
        idleUntil { prefs.getString("token").isEmpty() }
        assertSignedOut()
        // The log-out intent is started from the application context and carries the logoutUser
        // extra set to true.
        assertTrue(shadowOf(App.instance).nextStartedActivity.getBooleanExtra("logoutUser", false))
    }

    private fun assertSignedOut() {
        assertEquals("", prefs.getString("USER"))
        assertEquals("", App.API_TOKEN)
        assertEquals(listOf(5, 5, 1, 2), limits)
        assertEquals(0, prefs.getInt("my_created_invoice_limit"))
        assertFalse(prefs.getBoolean(Const.IsMyLimitUpdate))
    }
}

/*
 * Drives the home screen's drawer under Robolectric against the test server. Each tap clears the
 * activity's recorded started intents, clicks a view, drains the main looper and peeks at the
 * intent the click started. One test walks the drawer entries and checks the screen, link or
 * dialog each one leads to. It then checks that tapping the invoice image copies the API token
 * only after the app is flagged debuggable. The other test turns dark mode on and then off,
 * checking the stored preference, the night mode of the restarted activity and AppCompat's default
 * night mode.
 */
package com.dorlavia.invoicemaker.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.MySavedTemplateA
import com.dorlavia.invoicemaker.activities.SettingsActivity
import com.dorlavia.invoicemaker.utils.Prefs
import com.telriro.premiumhelper.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * TestServer.start runs before each test, so the sign-in and every HomeA built below reach the
     * server it starts.
     */
    @Before
    fun server() = TestServer.start()

    /**
     * Returns the intent the click started, or null if it started none. Clearing first keeps an
     * intent left by an earlier tap from passing for this tap's. Idling the main looper lets work
     * the click posted run before the peek. Peeking leaves the intent queued, and the next tap's
     * clear removes it.
     */
    private fun HomeA.tap(id: Int): Intent? {
        shadowOf(this).clearNextStartedActivities()
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).peekNextStartedActivity()
    }

    @Test
    fun drawerItemsReachTheirScreensAndHelpers() {
        // The token from this sign-in is kept because the last step expects to find it on the
        // clipboard.
        val token = TestServer.signIn("drawer@example.com").token
        val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
        // The menu image opens the drawer. With a user signed in, the profile button in it must be
        // visible.
        home.tap(R.id.img_menu)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnProfile)!!.visibility)
        assertEquals(MySavedTemplateA::class.java.name, home.tap(R.id.tabMyCreation)!!.component!!.className)
        assertEquals(SettingsActivity::class.java.name, home.tap(R.id.btn_setting)!!.component!!.className)
        // Privacy, support and delete account each start an intent whose data comes from a string
        // resource, and support's is prefixed with mailto:. These checks therefore compare
        // dataString rather than a component.
        assertEquals(home.getString(R.string.privacy_policy_url), home.tap(R.id.btn_privacy)!!.dataString)
        assertEquals("mailto:" + home.getString(R.string.support_email), home.tap(R.id.btn_support)!!.dataString)
        assertEquals(home.getString(R.string.delete_account_url), home.tap(R.id.btn_deleteAccount)!!.dataString)
        // Premium and rate start no activity: the first shows an AlertDialog and the second adds a
        // RateDialog fragment under the tag rate.
        home.tap(R.id.btn_premium)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        home.tap(R.id.btn_rate)
        assertTrue((home.supportFragmentManager.findFragmentByTag("rate") as RateDialog).dialog!!.isShowing)
        // Before the flag is set, the tap copies nothing, so the clipboard has no primary clip.
        home.tap(R.id.invoice_img)
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
        // only a debuggable build copies the token
        home.applicationInfo.flags = home.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Waits 800 ms of real time between the two taps on the same image, as the other tests
        // wait between repeated clicks on one view.
        Thread.sleep(800)
        home.tap(R.id.invoice_img)
        // With FLAG_DEBUGGABLE set, the first item of the primary clip must be the sign-in token.
        assertEquals(token, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun darkModeIsStoredAndAppliedThenSwitchedBack() {
        // AppCompat still lists the earlier tests' activities, and a night mode switch recreates them all
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // The dark mode tap's intent is built into a second HomeA, so the new configuration is
        // checked on the restarted activity rather than on home.
        val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
        val dark = Robolectric.buildActivity(HomeA::class.java, home.tap(R.id.tabDarkMode)).setup().get()
        // The choice is stored under IS_DARK_MODE. The default false makes this pass only if true
        // was actually written.
        assertTrue(Prefs.getInstance(home).getBoolean("IS_DARK_MODE", false))
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the other mode bits
        // cannot affect the check.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        dark.tap(R.id.img_menu)
        // In dark mode the drawer label offers the way back and reads the light mode string.
        assertEquals(dark.getString(R.string.light_mode), dark.findViewById<TextView>(R.id.tvDarkMode)!!.text.toString())

        // A second tap starts HomeA again. The preference, read with default true, must now be
        // false, and AppCompat's app-wide default night mode must be MODE_NIGHT_NO.
        assertEquals(HomeA::class.java.name, dark.tap(R.id.tabDarkMode)!!.component!!.className)
        assertFalse(Prefs.getInstance(home).getBoolean("IS_DARK_MODE", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}

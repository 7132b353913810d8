/*
 * Robolectric tests of the start-up flow. launch starts SplashActivity from the launcher intent,
 * firstRun clicks through language, terms and onboarding to HomeA, and pickLanguage changes the
 * language from the home drawer. next checks which activity each step started. TestApp makes every
 * test a fresh install, so the first launch in a test shows the language screen, and later
 * launches in the same test see what earlier ones saved.
 */
package com.dorlavia.invoicemaker.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.utils.Prefs
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.next
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This runs before each test; start returns at once when this JVM already has a server.
     */
    @Before
    fun server() = TestServer.start()

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    private fun RecyclerView.clickRow(position: Int, id: Int) {
        // A RecyclerView creates no view holders until it is measured and laid out, and the row
        // asked for must fit in the 1000×2000 frame, or findViewHolderForAdapterPosition gives
        // null and !! throws.
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun firstRun(): HomeA {
        val language = next<LanguageA>(launch())
        language.findViewById<View>(R.id.tvDone).performClick()
        val terms = next<TermOfUseActivity>(language)
        terms.binding.checkbox.isChecked = true
        terms.binding.accept.performClick()
        val onBoarding = next<OnBoardingA>(terms)
        onBoarding.findViewById<View>(R.id.tvSkip).performClick()
        // The type argument of next is inferred from the return type, HomeA.
        return next(onBoarding)
    }

    @Test
    fun firstRunGoesThroughLanguageTermsAndOnboardingToHome() {
        val home = firstRun()
        assertEquals(4, home.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun secondStartGoesStraightHome() {
        firstRun()
        // With the first run's choices saved, the launcher start goes to HomeA directly; next
        // fails if anything else is started.
        next<HomeA>(launch())
    }

    @Test
    fun acceptingWithoutTickingShowsTheToastAndStays() {
        val terms = next<TermOfUseActivity>(next<LanguageA>(launch()).apply {
            findViewById<View>(R.id.tvDone).performClick()
        })
        // The checkbox is left unticked on purpose.
        terms.binding.accept.performClick()
        assertEquals(terms.getString(R.string.please_tick), ShadowToast.getTextOfLatestToast())
        // Nothing was started and the activity is not finishing, so the terms screen stays.
        assertNull(shadowOf(terms).nextStartedActivity)
        assertFalse(terms.isFinishing)
    }

    /** Picks [code] on the language screen that the drawer of [home] opens, and returns the new home. */
    private fun pickLanguage(home: HomeA, code: String): HomeA {
        home.binding.drawerNavigation.tabLanguage.performClick()
        val language = next<LanguageA>(home)
        // The row index is the code's position in R.array.app_language_code, so the list must be
        // in that array's order.
        val row = language.resources.getStringArray(R.array.app_language_code).indexOf(code)
        language.findViewById<RecyclerView>(R.id.recyclerView).clickRow(row, R.id.tabSelection)
        language.findViewById<View>(R.id.tvDone).performClick()
        // The language screen starts a new HomeA instead of returning to the old one.
        return next(language)
    }

    /** The first tab's title and the drawer's Language label. */
    private fun labels(home: HomeA) = listOf(home.binding.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvTitle),
        home.binding.drawerNavigation.tabLanguage.allTexts().single()).map { it.text.toString() }

    /**
     * Lists every TextView under this view, in depth-first order, including the view itself.
     */
    private fun View.allTexts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    @Test
    fun languageFromTheDrawerComesBackHomeInThatLanguage() {
        val spanishHome = pickLanguage(firstRun(), "es")
        // The chosen code is read back straight from Prefs under "app_language_code".
        assertEquals("es", Prefs.getInstance(spanishHome).getString("app_language_code", ""))
        assertEquals(listOf("Factura", "Idioma"), labels(spanishHome))
        // Switching back to "en" restores the English labels, which shows that the labels follow
        // the latest saved choice and not just the first change.
        assertEquals(listOf("Invoice", "Language"), labels(pickLanguage(spanishHome, "en")))
    }
}

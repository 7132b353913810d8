package com.dorlavia.invoicemaker.activities

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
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
    @Before
    fun server() = TestServer.start()

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    @Test
    fun firstRunGoesThroughLanguageTermsAndOnboardingToHome() {
        val language = next<LanguageA>(launch())
        language.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.measure(0, 0); it.layout(0, 0, 1000, 2000)
        }
        language.findViewById<android.view.View>(R.id.tvDone).performClick()
        val terms = next<TermOfUseActivity>(language)
        terms.binding.checkbox.isChecked = true
        terms.binding.accept.performClick()
        val onBoarding = next<OnBoardingA>(terms)
        onBoarding.findViewById<android.view.View>(R.id.tvSkip).performClick()
        val home = next<HomeA>(onBoarding)
        assertEquals(4, home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabCount)
    }
}

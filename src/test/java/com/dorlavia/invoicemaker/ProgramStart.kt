/*
 * Drives the first run from SplashActivity through LanguageA, TermOfUseActivity and OnBoardingA to
 * HomeA. next builds each activity from the intent the previous one started and checks its class,
 * so a screen that starts anything else stops the run. At every stop, show lays the window out at
 * 1080×1920, prints its visible texts and writes a PNG. Each onboarding page and each home tab is
 * captured once, in order.
 */
package com.dorlavia.invoicemaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.LanguageA
import com.dorlavia.invoicemaker.activities.OnBoardingA
import com.dorlavia.invoicemaker.activities.SplashActivity
import com.dorlavia.invoicemaker.activities.TermOfUseActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: boots the app from its launcher intent with the stand-in server
 * running, goes through the first run as a user would, and shows what each screen shows (its
 * texts, and a screenshot under target/screens/). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    /**
     * The path is relative to the working directory of the test JVM; mkdirs does nothing if the
     * directory already exists.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    private fun show(name: String, activity: Activity) {
        // The condition already holds, so this idles the main looper once, letting the work posted
        // so far run, and then returns.
        TestServer.idleUntil(2_000) { true }
        val root = activity.window.decorView
        // Exact specs force a 1080×1920 frame, so the layout and the bitmap drawn below have the
        // same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown is false when this view or any of its ancestors is not visible, so a hidden
            // branch is skipped as a whole.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        val file = File(screens, "$name.png")
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The texts appear in depth-first order of the view tree, joined by " | ".
        println("== $name (${activity.javaClass.simpleName}) -> $file\n   " + texts.joinToString(" | "))
    }

    @Test
    fun start() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        // This is the intent the launcher sends, so SplashActivity receives the launcher's action
        // and category.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val language = next<LanguageA>(splash)
        show("1-language", language)
        language.findViewById<View>(R.id.tvDone).performClick()
        val terms = next<TermOfUseActivity>(language)
        show("2-terms", terms)
        // The box must be ticked before accept; otherwise the terms screen shows a toast and
        // stays, as StartTest checks.
        terms.binding.checkbox.isChecked = true
        terms.binding.accept.performClick()
        val onBoarding = next<OnBoardingA>(terms)
        val pager = onBoarding.findViewById<ViewPager2>(R.id.onBoardingPager)
        for (page in 0 until pager.adapter!!.itemCount) {
            // Setting currentItem moves the pager to that page before it is captured.
            pager.currentItem = page
            show("3-onboarding-${page + 1}", onBoarding)
        }
        onBoarding.findViewById<View>(R.id.tvSkip).performClick()
        val home = next<HomeA>(onBoarding)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        for (tab in 0 until tabs.tabCount) {
            tabs.getTabAt(tab)!!.select()
            show("4-home-tab-${tab + 1}", home)
        }
    }
}

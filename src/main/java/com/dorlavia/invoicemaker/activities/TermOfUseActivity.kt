/*
 * Shows the terms of use in the saved language and records acceptance before sending the user on.
 * onCreate sets the locale, inflates the layout, loads the asset page, then wires the debounced
 * accept button to proceedNext. proceedNext requires a ticked checkbox: it stores the acceptance
 * flag, then goes to onboarding when the "key_is_on_boarding_show" preference is false or unset,
 * and to HomeA otherwise. With the box unticked it shows a toast. Both routes clear the task
 * stack.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityTermOfUseBinding
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils

class TermOfUseActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityTermOfUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            TermOfUseActivity::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_use)

        initControl()
        actionControl()
    }

    private fun actionControl() {
        binding.accept.setOnClickListener(DebounceClickHandler {
            onAcceptClick(it)
        })
    }

    private fun onAcceptClick(view: View) {
        proceedNext()
    }

    private fun initControl() {
        // loads the terms page for the selected language from the assets
        binding.webView.loadUrl("file:///android_asset/${Prefs.getInstance(binding.root.context).getString(
            "app_language_code", "en")}/term.html")
    }

    private fun moveToMain() {
        val intent = Intent(binding.root.context, HomeA::class.java)
        // NEW_TASK together with CLEAR_TASK starts HomeA in a fresh task with every earlier
        // activity removed, so Back leaves the app instead of returning to the terms.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    private fun moveToOnBoarding() {
        val intent = Intent(binding.root.context, OnBoardingA::class.java)
        // Uses the same flags as moveToMain, so onboarding also starts with an empty back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    private fun proceedNext() {
        if (binding.checkbox.isChecked) {
            // Acceptance is stored before navigating; the string argument here differs from the
            // one TemplatePreviewActivity passes.
            SharedPrefs.setAcceptTermOfUse(
                binding.root.context,
                "88.1.0.2",true
            )
            // A missing preference reads as false, so on first run the user is routed to
            // onboarding.
            if (!(Prefs.getInstance(binding.root.context).getBoolean("key_is_on_boarding_show", false))) {
                moveToOnBoarding()
            } else {
                moveToMain()
            }
        } else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.please_tick)
            )
        }
    }
}

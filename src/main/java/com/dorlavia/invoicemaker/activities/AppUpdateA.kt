/*
 * Shows a screen announcing a newer app version and sends the user to the store listing on tap.
 * onCreate applies the saved language, inflates the layout, fills the description from the
 * "appVersion" extra, then attaches the debounced click handler. A tap checks the network first:
 * with a connection it opens the store page, otherwise it shows a toast. Back press calls
 * Utils.showExistAlert instead of the default back handling.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityAppUpdateBinding
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils

class AppUpdateA : AppCompatLocaleActivity() {

    lateinit var binding:ActivityAppUpdateBinding
    /**
     * Set by initControl from the launching intent; because toString is called on the nullable
     * extra, a missing extra becomes the text "null".
     */
    var appVersion: String = ""

    private fun actionControl() {
        binding.tvUpdateApp.setOnClickListener(DebounceClickHandler {
            onUpdateClick(it)
        })
    }

    private fun onUpdateClick(view: View?) {
        if (Util.isNetworkAvailable(this)) {
            moveToUpdateAppScreen()
        } else {
            Utils.showToast(
                binding.getRoot().context,
                binding.getRoot().context.getString(R.string.no_internet)
            )
        }
    }

    private fun initControl() {
        appVersion = intent.getStringExtra("appVersion").toString()
        // Example: with appVersion "2.1" the text is part one, then " (v. 2.1) ", then part two.
        binding.tvDescription.text = binding.root.context.getString(R.string.new_version_description_part_one) +
                " (v. $appVersion) "+
                binding.root.context.getString(R.string.new_version_description_part_two)
    }

    private fun moveToUpdateAppScreen() {
        val appPackageName =
            packageName // getPackageName() from Context or Activity object
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
        startActivity(intent)
        // Must follow startActivity, since it sets the animation for the transition just started.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    override fun onBackPressed() {
        Utils.showExistAlert(binding.getRoot().getContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the language code from Prefs, falling back to "en", and runs before setContentView
        // so the locale is set when the layout's strings are resolved.
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            AppUpdateA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_update)
        initControl()
        actionControl()
    }
}

/*
 * Shows the signed-in user's photo, name and email from Prefs, and offers back navigation and
 * Google sign-out. When photoUrl is empty, it loads an avatar address built from displayName
 * instead, and Glide shows a default drawable while loading or on error. After a successful
 * sign-out, it clears the stored token and user and resets the quota values to their logged-out
 * defaults. It then blanks App.API_TOKEN and restarts HomeA as the only task.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityProfileBinding
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Utils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class ProfileActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityProfileBinding
    /**
     * Created when the activity object is constructed, before onCreate, with the activity itself
     * as context.
     */
    val prefs = Prefs.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            ProfileActivity::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        var profileImgPath = prefs.getString("photoUrl")
        // An empty photoUrl falls back to the avatar service, with the stored displayName as the
        // name parameter.
        if (profileImgPath.isEmpty()) {
            profileImgPath =
                "https://ui-avatars.com/api/?name=${prefs.getString("displayName")}"
        }
        Glide.with(binding.root.context)
            .load(profileImgPath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.baseline_account_circle)
            .error(R.drawable.baseline_account_circle)
            .into(binding.profileImg)

        binding.displayName.setText(prefs.getString("displayName"));
        binding.email.setText(prefs.getString("email"));

        binding.backPress.setOnClickListener(DebounceClickHandler {
            onBackClick(it)
        });

        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignClient = GoogleSignIn.getClient(this, gso)
        binding.logout.setOnClickListener(DebounceClickHandler {
            // Everything in this block runs only when the sign-out task succeeds. On failure,
            // Prefs are left unchanged and the screen stays open.
            googleSignClient.signOut().addOnCompleteListener(this) {
                if (it.isSuccessful) {
                    prefs.putString("token", "")
                    prefs.putString("USER", "")
                    // IsMyLimitUpdate goes back to false together with the fixed defaults below,
                    // so any limits stored while signed in are overwritten.
                    prefs.putBoolean(Const.IsMyLimitUpdate, false)
                    prefs.putInt("max_invoice_limit", 5)
                    prefs.putInt("max_estimate_limit", 5)
                    prefs.putInt("max_business_limit", 1)
                    prefs.putInt("max_client_limit", 2)
                    prefs.putInt("my_created_invoice_limit", 0)
                    prefs.putInt("my_created_estimate_limit", 0)
                    App.API_TOKEN = ""
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.logged_out)
                    );
                    val intent = Intent(binding.root.context, HomeA::class.java)
                    // NEW_TASK combined with CLEAR_TASK clears the whole existing task, so this
                    // screen and everything beneath it are removed, and back from HomeA leaves the
                    // app.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        });
    }

    private fun onBackClick(view: View) {
        finish()
    }
}

/*
 * Splash entry point built on the base splash activity: it marks the intro complete when the
 * language, terms and onboarding flags are all set, applies the saved language, and, when a user
 * record is stored under "USER", refreshes that record from the server. The profile request runs
 * on a new thread and its result is delivered on the main thread. There, the subscription fields
 * are merged into the stored user JSON, and invoice, estimate, business and client limits plus
 * creation counts are written to preferences. App.API_TOKEN is set from the stored record before
 * the request goes out.
 */
package com.dorlavia.invoicemaker.activities

import android.os.Bundle
import android.util.Log
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils
import com.google.gson.Gson
import com.telriro.premiumhelper.ui.splash.PHSplashActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

class SplashActivity : PHSplashActivity() {

    private fun callingApiToGetUserProfile() {
        try {
            // JSONObject throws on an empty or malformed string; the catch below then logs it and
            // no request is sent.
            val signData = JSONObject(Prefs.getInstance(this).getString("USER"))
            // optString yields an empty string when the record has no "token" key.
            App.API_TOKEN = signData.optString("token")
            if (Prefs.getInstance(this).getString("USER").isNotEmpty()) {
                App.signInWithGoogle =
                    App.gson.fromJson(
                        Prefs.getInstance(this).getString("USER", ""),
                        SignInWithGoogle::class.java
                    )
                // The Gson-decoded token replaces the value read above; apply skips this when
                // fromJson returned null.
                App.signInWithGoogle?.apply {
                    App.API_TOKEN = token
                }
                // The surrounding try covers only the parsing and the subscription setup;
                // exceptions raised later inside these callbacks are not caught by it.
                RetrofitClient.api.getUserProfile()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<ResponseSignInWithGoogle>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(tResponse: Response<ResponseSignInWithGoogle>) {
                            // Runs for every response code, before the success check, so failed
                            // responses also reach CheckLoginUtil.
                            CheckLoginUtil.checkSingleLoginCheck(tResponse.code())
                            if (tResponse.isSuccessful) {
                                tResponse.body()?.apply {
                                    val responseData = data
                                    Log.d("InvoiceMaker_", "Responce: ${responseData}")
                                    // Re-reads "USER" from preferences when the response arrives
                                    // instead of reusing the object above; this@SplashActivity is
                                    // needed because inside apply, this is the response body.
                                    App.signInWithGoogle = App.gson.fromJson(
                                        Prefs.getInstance(this@SplashActivity)
                                            .getString("USER", ""),
                                        SignInWithGoogle::class.java
                                    )
                                    App.signInWithGoogle?.subscriptionDevice =
                                        responseData.subscriptionDevice
                                    App.signInWithGoogle?.status = responseData.status
                                    // Writes back the whole record with only subscriptionDevice
                                    // and status replaced; all other fields keep their stored
                                    // values.
                                    val obj: String = Gson().toJson(App.signInWithGoogle)
                                    Prefs.getInstance(this@SplashActivity)
                                        .putString("USER", obj)
                                    Prefs.getInstance(this@SplashActivity).putInt(
                                        "max_invoice_limit",
                                        responseData.max_invoice_limit
                                    )
                                    Prefs.getInstance(this@SplashActivity).putInt(
                                        "max_estimate_limit",
                                        responseData.max_estimate_limit
                                    )
                                    // The server's max_company_limit is stored under the
                                    // "max_business_limit" key.
                                    Prefs.getInstance(this@SplashActivity).putInt(
                                        "max_business_limit",
                                        responseData.max_company_limit
                                    )
                                    Prefs.getInstance(this@SplashActivity).putInt(
                                        "max_client_limit",
                                        responseData.max_client_limit
                                    )
                                    // A null or empty lastCreationDate becomes the current time in
                                    // milliseconds as a decimal string, so toLong below receives
                                    // digits; a server value that is not numeric would make toLong
                                    // throw NumberFormatException.
                                    if (responseData.lastCreationDate == null) {
                                        responseData.lastCreationDate = (System.currentTimeMillis().toString())
                                    }
                                    if (responseData.lastCreationDate!!.isEmpty()) {
                                        responseData.lastCreationDate =
                                            (System.currentTimeMillis().toString())
                                    }
                                    // Invoice and estimate counts are stored with the same
                                    // timestamp.
                                    SharedPrefs.setInvoiceCreationCount(
                                        this@SplashActivity,
                                        responseData.limit,
                                        responseData.lastCreationDate!!.toLong()
                                    )
                                    SharedPrefs.setEstimateCreationCount(
                                        this@SplashActivity,
                                        responseData.estimateLimit,
                                        responseData.lastCreationDate!!.toLong()
                                    )



                                }
                            }

                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {}
                    })
            }
        } catch (e: Exception) {
            Log.d("InvoiceMaker_", "Exception Profile: " + e.message)
        }
    }
    /**
     * All three checks must pass; otherwise nothing is changed here, so a completion flag set
     * earlier is left as it was. The terms check is keyed by the same literal SettingsActivity
     * shows as its version.
     */
    private fun checkOnboarding() {
        if (Prefs.getInstance(this)
                .getBoolean("key_is_language_set", false) && SharedPrefs.getAcceptTermOfUse(
                this, "88.1.0.2"
            ) && Prefs.getInstance(this).getBoolean("key_is_on_boarding_show", false)
        ) {
            PhUtilsKt.setIntroComplete(true)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before the locale is applied.
        checkOnboarding()
        Utils.setLocale(
            Prefs.getInstance(this)
                .getString("app_language_code", "en"),
            this@SplashActivity,
            SplashActivity::class.java,
            false
        )

        // Without a stored user, onCreate returns after locale setup and no profile request is
        // made; callingApiToGetUserProfile repeats this emptiness check itself.
        if(Prefs.getInstance(this).getString("USER").isEmpty()){
            return
        }
        callingApiToGetUserProfile()
    }
}

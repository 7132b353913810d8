/*
 * Shows a bottom sheet that signs the user in with a Google account and then registers that
 * account with the app's backend. When the view is created, the Google client is built. If an
 * account is already signed in and a token is stored, that account's profile fields are copied
 * into prefs. A debounced tap on the sign-in layout checks connectivity, signs out, and launches
 * the Google picker through an activity-result launcher. An OK result flows into updateUI, which
 * posts the account to the API off the main thread, stores the returned token, limits and profile
 * in prefs, reports success through callback and dismisses the sheet.
 */
package com.dorlavia.invoicemaker.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.databinding.BottomSheetLayoutBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnSignInButtonClickListener
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SignInBottomSheetDialog : BottomSheetDialogFragment {

    /**
     * Assigned in signInWithGoogle, which initControl runs from onCreateView.
     * performSignInWithGoogle touches it, so it relies on the view having been created first.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    var listener: OnSignInButtonClickListener? = null

    /**
     * Created in initControl. It is shown before the API call and hidden in onError or onComplete.
     */
    var loaderDialogFragment: LoaderDialogFragment? = null
    var prefs: Prefs? = null

    /**
     * Only the one-argument constructor sets this. Instances built with the empty constructor
     * leave it null, and the success bundle is then not delivered.
     */
    var callback: FragmentCallback? = null

    constructor()
    constructor(callback: FragmentCallback) {
        this.callback = callback
    }
    lateinit var binding: BottomSheetLayoutBinding

    companion object {
        /**
         * Attaches an empty arguments Bundle; the callback reaches the dialog through the
         * constructor, not through the arguments.
         */
        fun newInstance(callback: FragmentCallback): SignInBottomSheetDialog {
            val dialog = SignInBottomSheetDialog(callback)
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before initControl, because every helper below reads
        // binding.root.context.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_layout, container, false)
        initControl()
        return binding.root
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSignInActivityResult(result)
    }

    /**
     * Only RESULT_OK is parsed. Any other code, such as a cancelled picker, is just logged and the
     * sheet stays open.
     */
    private fun onSignInActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleSignInResult(result.data)
        } else {
            Log.e("GoogleSignIn", "Sign-in failed:" + result.resultCode)
        }
    }

    private fun initControl() {
        // The second argument is passed as false.
        loaderDialogFragment =
            LoaderDialogFragment(binding.root.context, false)
        prefs = Prefs.getInstance(binding.root.context)
        // Runs before the click listener is attached, so mGoogleSignInClient is ready before any
        // tap can reach performSignInWithGoogle.
        signInWithGoogle()
        binding.signInLayout.setOnClickListener(DebounceClickHandler { view: View ->
            onSignInLayoutClick(view)
        })
    }

    private fun onSignInLayoutClick(view: View) {
        // Offline taps stop here with a toast, and the Google picker is never launched.
        if (!Util.isNetworkAvailable(binding.root.context)) {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
            return
        }
        performSignInWithGoogle()
    }

    private fun performSignInWithGoogle() {
        try {
            // Signing out first clears the cached account so the chooser is offered again instead
            // of silently reusing the previous one. Any exception from this call is swallowed.
            mGoogleSignInClient.signOut()
        } catch (_: Exception) {
        }
        val signInIntent = mGoogleSignInClient.getSignInIntent()
        // Called just before the picker activity is launched.
        PhUtilsKt.ignoreNextAppStart()
        signInLauncher.launch(signInIntent)
    }

    private fun signInWithGoogle() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        mGoogleSignInClient =
            GoogleSignIn.getClient(binding.root.context, gso)

        val lastSignedInAccount =
            GoogleSignIn.getLastSignedInAccount(binding.root.context)
        if (lastSignedInAccount != null) {
            // Profile fields are refreshed only when a non-empty token is stored, such as the one
            // onNext writes after a backend sign-in.
            if (prefs?.getString("token")?.length!! > 0) {
                prefs?.putString("displayName", lastSignedInAccount.displayName!!)
                prefs?.putString("email", lastSignedInAccount.email!!)
                prefs?.putString("photoUrl", lastSignedInAccount.photoUrl.toString())
            }
        }
    }

    private fun handleSignInResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException when Google sign-in failed. It is caught below along
            // with any other exception and only logged.
            val account = task.getResult(ApiException::class.java)
            // A null account and a missing network both end in the same no-internet toast below.
            if (account != null && RetrofitClient.hasNetwork(binding.root.context)) {
                Log.e("GoogleSignIn", "" + account.photoUrl)
                updateUI(account)
                return
            }
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
        } catch (e: Exception) {
            Log.e("GoogleSignIn", "Sign-in failed: " + e)
        }
    }

    private fun updateUI(googleSignInAccount: GoogleSignInAccount) {
        // Network is checked again here, so a call from any other path still gets the offline
        // toast instead of a request.
        if (RetrofitClient.hasNetwork(binding.root.context)) {
            // Only the account email, App.fcmToken, the Google account id and the literal
            // "android" come from runtime values. Every other positional argument is a fixed
            // literal.
            val signInWithGoogle = SignInWithGoogle(
                "",
                "",
                googleSignInAccount.email.toString(),
                App.fcmToken,
                googleSignInAccount.id.toString(),
                0,
                "true",
                "",
                "android",
                "",
                null,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                0,
                null,
                ""
            )
            loaderDialogFragment?.showProgressDialog()
            // The request is subscribed on a new thread, and its results are observed on the main
            // thread so the prefs, toast and dismiss calls run on the UI thread.
            RetrofitClient.getApi()
                .signInWithGoogle(signInWithGoogle)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ResponseSignInWithGoogle>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Response<ResponseSignInWithGoogle>) {
                        // The HTTP status code is passed to CheckLoginUtil before the body is
                        // looked at, whether or not a body is present.
                        CheckLoginUtil.checkSingleLoginCheck(t.code())
                        // Retrofit returns a null body for non-successful responses. In that case
                        // the run branch below shows an error toast that ends with the status
                        // code, for example "... 401".
                        t.body()?.let {
                            val gson = Gson()
                            val value = it.data
                            Log.d("InvoiceMaker_", "Responce: " + it.data)
                            // The whole data object is serialized to JSON and kept under "USER",
                            // next to the individual token and limit keys.
                            val el: String = gson.toJson(value)
                            App.API_TOKEN = value!!.token
                            prefs?.putString("USER", el)
                            prefs?.putString("token", value.token)
                            prefs?.putInt("max_invoice_limit", value.max_invoice_limit)
                            prefs?.putInt("max_estimate_limit", value.max_estimate_limit)
                            prefs?.putInt("max_business_limit", value.max_company_limit)
                            prefs?.putInt("max_client_limit", value.max_client_limit)
                            prefs?.putString("displayName", googleSignInAccount.displayName!!)
                            prefs?.putString("email", googleSignInAccount.email!!)
                            prefs?.putString("photoUrl", googleSignInAccount.photoUrl.toString())

                            val availedLimit = value.limit
                            val availedLimitFEN = value.estimateLimit

                            // A null or empty lastCreationDate is replaced with the current epoch
                            // milliseconds as a string, so the toLong calls below always get
                            // digits from this path.
                            if (value.lastCreationDate == null) {
                                value.lastCreationDate = System.currentTimeMillis().toString()
                            }
                            if (value.lastCreationDate?.length == 0) {
                                value.lastCreationDate = System.currentTimeMillis().toString()
                            }
                            // The invoice and estimate counts from the response are both saved
                            // with the same timestamp.
                            SharedPrefs.setInvoiceCreationCount(
                                binding.root.context,
                                availedLimit,
                                value.lastCreationDate!!.toLong()
                            )
                            SharedPrefs.setEstimateCreationCount(
                                binding.root.context,
                                availedLimitFEN,
                                value.lastCreationDate!!.toLong()
                            )
                            App.isUserLogoutShow = true
                            // Success is reported as a Bundle whose "isSuccess" is true. The sheet
                            // is then dismissed; the loader is hidden by onComplete.
                            val bundle = Bundle()
                            bundle.putBoolean("isSuccess", true)
                            callback?.onCallbackResult(bundle)
                            dismiss()
                        } ?: run {
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.error) + " " + t.code()
                            )
                        }
                    }

                    // Hides the loader first, then distinguishes a lost connection, which gets the
                    // no-internet toast, from any other failure, whose message is shown.
                    override fun onError(e: Throwable) {
                        loaderDialogFragment?.hideProgressDialog()
                        if (!Util.isNetworkAvailable(binding.root.context)) {
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.no_internet)
                            )
                            return
                        }
                        Utils.showToast(binding.root.context, e.message.toString())
                    }

                    // Runs after onNext for a completed request. It hides the loader whether the
                    // body was present or not.
                    override fun onComplete() {
                        loaderDialogFragment?.hideProgressDialog()
                    }
                })
        } else {
            // Reached only when updateUI is called while offline. No request is made and no loader
            // is shown.
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
        }
    }

}

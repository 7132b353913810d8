/*
 * Shows a two-column grid of invoice templates requested through SharedViewModel for the invoice
 * id in the intent. A tapped template becomes a PDF: its server URL is loaded into a WebView
 * created off screen, and the loaded page is handed to PdfUtil. The "whereFrom" and "optionType"
 * extras decide what happens with the result. It can be previewed in PDFViewerF, saved as a PDF
 * and JPG in app storage, handed to DownloadTemplateA, or shared through an ACTION_SEND intent.
 * The list field is the adapter's data: onTemplatesLoaded refills it in place and updateNoDataView
 * switches the empty state and notifies the adapter.
 */
package com.dorlavia.invoicemaker.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.TemplatesAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SingleInvoiceTemplate
import com.dorlavia.invoicemaker.databinding.ActivityTemplatesInvoicesBinding
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.fragments.PDFViewerF
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.listeners.OnWebResultCallback
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.InvoiceTemplateInfo
import com.dorlavia.invoicemaker.realm.TemplateInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DialogUtil
import com.dorlavia.invoicemaker.utils.FileUtil
import com.dorlavia.invoicemaker.utils.PDFDocumentAdapter
import com.dorlavia.invoicemaker.utils.PdfUtil
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.google.android.material.snackbar.Snackbar
import java.io.File
import org.json.JSONObject

class TemplatesActivity : AppCompatLocaleActivity() {

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Only sharePDFByIntent
     * launches it.
     */
    private val launcherForShareResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onShareResult(it) }

    lateinit var sharedViewModel: SharedViewModel
    var adapter: TemplatesAdapter? = null
    lateinit var binding: ActivityTemplatesInvoicesBinding
    lateinit var invoiceInfo: InvoiceInfo
    /**
     * Comes from the "id" extra and is 0 without it. It goes into TemplateInfo for the template
     * request and is passed as a string to PdfUtil.sharePDF.
     */
    var invoiceId = 0
    /**
     * Only the value "MainHome" lets optionType choose the flow. Any other value, including this
     * empty default, always previews.
     */
    var whereFrom = ""
    lateinit var prefs: Prefs
    var optionType: InvoiceFragment.invoiceMoreOption = InvoiceFragment.invoiceMoreOption.PREVIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is inflated after the saved language code,
        // "en" when none is stored, is applied.
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            TemplatesActivity::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_templates_invoices)
        initControl()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initControl() {
        if (intent.hasExtra("whereFrom")) {
            // The string template turns a null extra into the text "null" rather than a null
            // reference.
            whereFrom = "${intent.getStringExtra("whereFrom")}"
        }
        if (intent.hasExtra("optionType")) {
            // The extra must hold an invoiceMoreOption; any other type makes this cast throw
            // ClassCastException.
            optionType = intent.getSerializableExtra("optionType") as InvoiceFragment.invoiceMoreOption
        }

        prefs = Prefs.getInstance(binding.root.context)
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        invoiceId = intent.getIntExtra("id", 0)

        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // With a stored token, the saved "USER" JSON is parsed into App.signInWithGoogle and its
        // token copied into App.API_TOKEN, before getTemplatesData below sends its request.
        if (prefs.getString("token").isNotEmpty()) {
            val user = prefs.getString("USER", "")
            App.signInWithGoogle = App.gson.fromJson(user, SignInWithGoogle::class.java)
            val signInWithGoogle = App.signInWithGoogle
            if (signInWithGoogle != null) {
                Log.e("InvoiceMaker_", "TOKEN received")
                App.API_TOKEN = signInWithGoogle.token
            }
        }
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The adapter keeps the same list instance declared further down. Property initializers
        // run at construction, before onCreate, so it is already non-null here, and later in-place
        // changes show up after notifyDataSetChanged.
        adapter = TemplatesAdapter(
            object : OnAdapterListenerGeneric<InvoiceTemplateInfo> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(data: InvoiceTemplateInfo, pos: Int) {
                    // Connectivity is checked at tap time only; when offline the tap just shows a
                    // toast.
                    if (RetrofitClient.hasNetwork(binding.root.context)) {
                        PhUtilsKt.sendAnalyticsEvent("template_selected")
                        val language = Prefs.getInstance(binding.root.context)
                            .getString("app_language_code", "en")
                        // The language code is appended straight after downloadUrl with no
                        // separator, so downloadUrl has to end where the code belongs.
                        val templateUrl =
                            (binding.root.context.getString(R.string.BASE_URL) + "api/" + data.downloadUrl + language)
                        // From "MainHome", PREVIEW previews. DOWNLOAD saves locally when
                        // hasActivePurchase is true and otherwise opens DownloadTemplateA. Any
                        // other option shares. From anywhere else the tap always previews,
                        // whatever optionType is.
                        if (whereFrom == "MainHome") {
                            if (optionType == InvoiceFragment.invoiceMoreOption.PREVIEW) {
                                downloadUrlAndPreview(templateUrl)
                            } else if (optionType == InvoiceFragment.invoiceMoreOption.DOWNLOAD) {
                                if (PhUtilsKt.hasActivePurchase()) {
                                    donwloadAndMoveWithoutAd(templateUrl)
                                } else {
                                    moveToDownloadScreen(templateUrl)
                                }
                            } else {
                                shareSelectedTemplateIntoPDF(templateUrl)
                            }
                        } else {
                            downloadUrlAndPreview(templateUrl)
                        }
                    } else {
                        Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.no_internet)
                        )
                    }
                }
            }, list
        )
        binding.recyclerView.adapter = adapter

        binding.ivBack.setOnClickListener(DebounceClickHandler { onBackClicked(it) })
        // Pull-to-refresh reloads from the API; updateNoDataView stops the spinner on both success
        // and error.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshTemplates() }

        // The loading flag from the view model toggles the horizontal progress bar through
        // updateLoadingProgress.
        sharedViewModel.isLoading().observe(this) {
            updateLoadingProgress(it)
        }

        getTemplatesData()
    }

    private fun moveToSavedTemplatesScreen() {
        val intent = Intent(binding.root.context, MySavedTemplateA::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    private fun moveToDownloadScreen(templateDownloadURL: String) {
        val intent = Intent(binding.root.context, DownloadTemplateA::class.java)
        // DownloadTemplateA receives the full template URL under the "url" extra.
        intent.putExtra("url", templateDownloadURL)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun refreshTemplates() {
        getTemplatesData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getTemplatesData() {
        // userId stays 0 when "USER" can't be parsed as JSON or has no "id". The exception is
        // swallowed, so the request is still sent.
        var userId = 0
        try {
            val user = Prefs.getInstance(binding.root.context).getString("USER").toString()
            val jsonObject = JSONObject(user)
            userId = jsonObject.optInt("id", 0)
        } catch (e: Exception) {
        }
        // Success goes to onTemplatesLoaded and errors go to updateNoDataView. An error therefore
        // keeps any previously loaded list and shows the empty view only if that list is empty.
        sharedViewModel.getAllTemplatesFromAPI(
            TemplateInfo(
                invoiceId,
                userId
            )
        ).observe(
            this,
            ResourceObserver.decorateWithErrorHandling({ template: SingleInvoiceTemplate -> onTemplatesLoaded(template) },
                object : ErrorView {
                    override fun showError(he: ErrorResponse?) {
                        updateNoDataView()
                    }
                })
        )
    }

    /**
     * The single list backing the adapter. It is only mutated in place, so the reference the
     * adapter holds stays current.
     */
    var list = arrayListOf<InvoiceTemplateInfo>()

    @SuppressLint("SetJavaScriptEnabled")
    private fun downloadUrlAndPreview(viewBaseURL: String) {
        // Progress can reach 100 more than once for a page. This flag lets only the first report
        // start a PDF conversion for this tap.
        var isAllowOneTime = true
        getWebview(viewBaseURL, object : OnWebResultCallback {
            override fun onResult(webView: WebView) {
                if (isAllowOneTime) {
                    isAllowOneTime = false
                    PdfUtil.sharePDF(
                        this@TemplatesActivity,
                        webView,
                        invoiceId.toString(),
                        object :
                            FragmentCallback {
                            override fun onCallbackResult(bundle: Bundle) {
                                // PdfUtil reports through the bundle. "isShow" true means a PDF
                                // exists at "path"; a missing path becomes the text "null" through
                                // the template.
                                if (bundle.getBoolean("isShow", false)) {
                                    val path = "${bundle.getString("path")}"
                                    moveToPDFPreviewScreen(path)
                                }
                            }
                        })
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun getWebview(viewBaseURL: String, callback: OnWebResultCallback) {
        // A new WebView is created for each tap and is not added to any layout here; it only
        // renders the page for PdfUtil.
        val web = WebView(binding.root.context)
        web.loadUrl(viewBaseURL)

        val webSettingsX = web.settings
        webSettingsX.setLoadWithOverviewMode(true)
        webSettingsX.setUseWideViewPort(true)
        web.isScrollbarFadingEnabled = true
        webSettingsX.domStorageEnabled = true
        web.isVerticalScrollBarEnabled = true
        webSettingsX.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        web.isHorizontalScrollBarEnabled = true
        web.isScrollContainer = true
        webSettingsX.builtInZoomControls = true
        webSettingsX.displayZoomControls = false
        web.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // showLoadingDialog is called on each progress report at or below 30, so it may
                // run several times per load. closeAdLoadingDialog at 100 is its matching close.
                if (newProgress <= 30)
                    DialogUtil.showLoadingDialog(this@TemplatesActivity)

                // The page is handed to the PDF step when progress reaches 100, not in
                // onPageFinished, unless it ended on the "no result" address reported there.
                if (newProgress == 100) {
                    DialogUtil.closeAdLoadingDialog()
                    // The `!= true` test also lets a null url through, so the callback runs when
                    // the WebView has no current URL.
                    if (web.url?.contains("no result", true) != true) {
                        callback.onResult(web)
                    }
                }
            }
        })
        web.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("InvoiceMaker_", "CurrentURL: $url")

                // The match is case-insensitive, the same test onProgressChanged uses to hold back
                // the callback, so a "no result" page gives a toast instead of a PDF.
                if (url != null && url.contains("no result", true)) {
                    DialogUtil.closeAdLoadingDialog()
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.file_not_found___)
                    )
                }
            }
        })
    }

    private fun updateLoadingProgress(b1: Boolean) {
        // true shows the bar and false removes it from layout.
        binding.progressBarHorizontal.visibility = if (b1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onShareResult(activityResult: ActivityResult) {
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onTemplatesLoaded(listHandler: SingleInvoiceTemplate) {
        // Null data leaves the previous list untouched, while an empty non-null list clears it.
        if (listHandler.data != null) {
            list.clear()
            list.addAll(listHandler.data!!)
        }

        updateNoDataView()
    }
    /**
     * The viewer replaces templateContainerId and goes on the back stack, so Back returns to the
     * grid. It asks for printing by sending "isPrint" with the file's "path".
     */
    internal fun moveToPDFPreviewScreen(path: String) {
        val fragment =
            PDFViewerF.newInstance(path, object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    if (bundle.getBoolean("isPrint", false)) {
                        print(File(bundle.getString("path")))
                    }
                }
            })
        // Show the fragment
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,    // enter
                R.anim.out_to_left,      // exit
                R.anim.in_from_left,     // popEnter
                R.anim.out_to_right      // popExit
            ).replace(R.id.templateContainerId, fragment, "PDFViewerF")
            .addToBackStack("PDFViewerF").commit()
    }

    private fun print(file: File) {
        // Does nothing when primaryBaseContext is null.
        primaryBaseContext?.let { ctx ->
            // Get a PrintManager instance
            (ctx.getSystemService(Context.PRINT_SERVICE) as PrintManager).let { printManager ->
                val printAdapter = PDFDocumentAdapter(file)
                // No media size or margins are set, so the print dialog supplies them.
                val printAttributes = PrintAttributes.Builder()
                    .build()
                // The job name is the app name followed by " Document". onHappyMoment runs as soon
                // as the print dialog is started, not when printing finishes.
                printManager.print(
                    ctx.getString(R.string.app_name) + " Document",
                    printAdapter,
                    printAttributes
                )
                PhUtilsKt.onHappyMoment(this)
            }
        }
    }

    @SuppressLint("SdCardPath")
    internal fun saveJPGFromPDF(path: String, fileUniqueName: String) {
        // JPGs go to a "MyPDF JPGs" folder in private app storage, created on first use. For
        // example, fileUniqueName "12-3-<millis>" gives "Invoice-12-3-<millis>.jpg".
        val jpgDirectory =
            File(
                FileUtil.getPrivateAppFolder(
                    binding.root.context,
                    "MyPDF JPGs"
                )
            )
        if (!jpgDirectory.exists()) {
            jpgDirectory.mkdirs()
        }
        val pdfToSave = File(path)
        val jpgFile = File(jpgDirectory, "Invoice-$fileUniqueName.jpg")
        PdfUtil.pdfToJpg(pdfToSave, jpgFile)
    }

    @SuppressLint("SdCardPath")
    internal fun sharePDFByIntent(path: String) {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declaration, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            binding.root.context,
            binding.root.context.packageName + ".provider",
            File(path)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        PhUtilsKt.ignoreNextAppStart()
        // Launched through the result launcher, whose callback onShareResult does nothing with
        // the result.
        launcherForShareResult.launch(intent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun shareSelectedTemplateIntoPDF(viewBaseURL: String) {
        var isAllowOneTime = true
        getWebview(viewBaseURL, object : OnWebResultCallback {
            override fun onResult(webView: WebView) {
                if (isAllowOneTime) {
                    isAllowOneTime = false
                    PdfUtil.sharePDF(
                        this@TemplatesActivity,
                        webView,
                        invoiceId.toString(),
                        object :
                            FragmentCallback {
                            override fun onCallbackResult(bundle: Bundle) {
                                if (bundle.getBoolean("isShow", false)) {
                                    val path = "${bundle.getString("path")}"
                                    sharePDFByIntent(path)
                                }
                            }
                        })
                }
            }
        })
    }

    fun donwloadAndMoveWithoutAd(templateDownloadURL: String) {
        // An empty URL stops here with a toast and no WebView is created.
        if (templateDownloadURL.isEmpty()) {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.incorrect_url_try_again)
            )
            return
        }
        var isAllowOneTime = true
        getWebview(templateDownloadURL, object : OnWebResultCallback {
            override fun onResult(webView: WebView) {
                if (isAllowOneTime) {
                    isAllowOneTime = false
                    // This local invoiceId hides the field; here the ids come from the URL's
                    // query. Missing "invoiceId" and "templateId" each become "null" in the name.
                    // For example, ids 12 and 3 give "12-3-<millis>", and the millisecond time
                    // keeps repeated downloads of the same template apart.
                    val queryParams = Utils.getParamsFromUrl(templateDownloadURL)
                    val invoiceId = queryParams["invoiceId"]
                    val templateId = queryParams["templateId"]
                    val timeStamp = System.currentTimeMillis()
                    val fileUniqueName = "$invoiceId-$templateId-$timeStamp"
                    PdfUtil.convertWebviewToPdfAndJPGInSaveDirectory(this@TemplatesActivity,
                        webView,
                        fileUniqueName,
                        object :
                            FragmentCallback {
                            override fun onCallbackResult(bundle: Bundle) {
                                if (bundle.getBoolean("isShow", false)) {
                                    val path = "${bundle.getString("path")}"
                                    // After PdfUtil saves the PDF, a JPG copy is written under the
                                    // same unique name and the user is offered a preview.
                                    saveJPGFromPDF(path, fileUniqueName)
                                    Log.d("InvoiceMaker_", "path: $path")
                                    showSnackBar()
                                }
                            }
                        })
                }
            }
        })
    }

    internal fun showSnackBar() {
        // LENGTH_INDEFINITE keeps the bar visible until the action is tapped or it is dismissed
        // some other way.
        val snackbar: Snackbar = Snackbar.make(
            binding.root,
            binding.root.context.getString(R.string.would_you_want_to_view_pdf),
            Snackbar.LENGTH_INDEFINITE
        )
        // The Preview action opens MySavedTemplateA and then dismisses the bar.
        snackbar.setAction(binding.root.context.getString(R.string.preview)) {
            onPreviewSnackBarClicked(snackbar, it)
        }
            .setActionTextColor(ContextCompat.getColor(this, R.color.purple_200)) // Set the text color
        snackbar.show()
    }

    private fun onPreviewSnackBarClicked(snackbar: Snackbar, view: View) {
        moveToSavedTemplatesScreen()
        snackbar.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateNoDataView() {
        // Runs on both load success and error, so the pull-to-refresh spinner always stops.
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        // The whole list may have been replaced, so the adapter is told to redraw every item.
        adapter?.notifyDataSetChanged()
    }

}

/*
 * Shows a PDF file whose path comes in the fragment arguments, and offers back, email, download,
 * print and share actions on it. onCreateView inflates the binding, reads the path, renders the
 * file if it exists, then attaches the click handlers. Share and email turn the path into a
 * FileProvider content URI and launch through launcherForResult. Download checks storage
 * permission first, then copies the file to Downloads by a route that depends on the API level.
 * Print and detach do nothing here themselves; they send Bundles to fragmentCallback, which the
 * host supplies through the secondary constructor or newInstance.
 */
package com.dorlavia.invoicemaker.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentPDFViewerBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnResultCallback
import com.dorlavia.invoicemaker.listeners.SavedFileStatus
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.FileUtil
import com.dorlavia.invoicemaker.utils.PermissionUtils
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Utils
import java.io.File

class PDFViewerF() : Fragment() {
    /**
     * The no-argument constructor leaves fragmentCallback null, and then the print and detach
     * Bundles go nowhere because both calls use ?.
     */
    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }


    /**
     * Receives the print request from printPDF and the isShow result from moveBackWithSuccess.
     */
    var fragmentCallback: FragmentCallback? = null
    lateinit var binding: FragmentPDFViewerBinding
    /**
     * Stays empty until initControl copies the "pdfPath" argument into it, so the actions read it
     * only after onCreateView has run.
     */
    var pdfFilePath: String = ""

    companion object {
        /**
         * The path is stored under "pdfPath", the same key initControl reads back.
         */
        fun newInstance(pdfPath: String, callback: FragmentCallback) =
            PDFViewerF(callback).apply {
                arguments = Bundle().apply {
                    putString("pdfPath", pdfPath)
                }
            }

    }

    private fun actionControl() {
        binding.ivBack.setOnClickListener(DebounceClickHandler({ onBackClicked() }))
        binding.tabEmail.setOnClickListener(DebounceClickHandler({ onEmailClicked() }))
        binding.tabDownload.setOnClickListener(DebounceClickHandler({ onDownloadClicked() }))
        binding.tabPrint.setOnClickListener(DebounceClickHandler({ onPrintClicked() }))
        binding.tabShare.setOnClickListener(DebounceClickHandler({ onShareClicked() }))
    }

    private fun onShareClicked() {
        PhUtilsKt.sendAnalyticsEvent("invoice_share_click")
        Utils.addEventToFirebase(App.clickEvents, "ClickOnFinalShareInvoiceButton")
        sharePDFByIntent(pdfFilePath)
    }


    private fun onPrintClicked() {
        PhUtilsKt.sendAnalyticsEvent("invoice_print_click")
        printPDF()
    }


    /**
     * getUriForFile needs the authority "<packageName>.provider" to match a FileProvider declared
     * for this app, and a file outside its configured paths makes it throw
     * IllegalArgumentException. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
     * content URI.
     */
    private fun sharePDFByIntent(path: String) {
        val uri = FileProvider.getUriForFile(
            binding.root.context,
            "${binding.root.context.packageName}.provider",
            File(path)
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        PhUtilsKt.ignoreNextAppStart()
        launcherForResult.launch(intent)
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. For each denied permission, the callback records the status
     * from Utils.getPermissionStatus. For example, if the result is {A: true, B: false} and B's
     * status is "blocked", the settings prompt is shown. If B's status is anything else, neither
     * branch runs and nothing happens. The PDF is copied only when every entry was granted.
     */
    private val storagePermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val deniedList: MutableList<String> = java.util.ArrayList()
            var allGranted = true
            for ((key, value) in result.entries) {
                if (!value) {
                    allGranted = false
                    deniedList.add(Utils.getPermissionStatus(requireActivity(), key))
                }
            }
            if (deniedList.contains("blocked")) {
                Utils.showPermissionSetting(
                    binding.root.context,
                    binding.root.context.getString(R.string.we_need_storage_permission_to_store_pdf_file_into_gallery)
                )
            } else if (allGranted) {
                downloadPDFInGallery()
            }
        }


    private fun onDownloadClicked() {
        PhUtilsKt.sendAnalyticsEvent("invoice_download_click")
        activity?.let { checkpermisionAndDownload(it) }
    }

    /**
     * PermissionUtils receives storagePermissionResult, so a request raised by the dialog reports
     * back to that launcher's callback, not to this method.
     */
    private fun checkpermisionAndDownload(it: Activity) {
        val permissionUtils = PermissionUtils(it, storagePermissionResult)
        if (permissionUtils.isStoragePermissionGranted) {
            downloadPDFInGallery()
        } else {
            permissionUtils.showStoragePermissionDailog(
                binding.root.context.getString(R.string.we_need_storage_permission_to_store_pdf_file_into_gallery)
            )
        }
    }

    /**
     * On API 29 (Q) and higher, the copy goes through copyPDFOnLatestDevice with the activity.
     * Below that, it is copied into the public Downloads directory. Both callbacks handle the
     * three statuses the same way: SUCCESS shows a toast and calls onHappyMoment, AlREADY_SAVED
     * and FAILED only show their toasts.
     */
    private fun downloadPDFInGallery() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnFinalDownloadInvoiceButton"
        )
        val file = File(pdfFilePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUtil.copyPDFOnLatestDevice(requireActivity(), file, object : OnResultCallback {
                override fun onResult(status: SavedFileStatus) {
                    when (status) {
                        SavedFileStatus.SUCCESS -> {
                            (activity as? AppCompatActivity)?.let { PhUtilsKt.onHappyMoment(it) }
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.pdf_save_successfully_in_download)
                            )
                        }

                        SavedFileStatus.AlREADY_SAVED -> Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.pdf_already_saved_in_download)
                        )

                        SavedFileStatus.FAILED -> Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.pdf_not_found)
                        )
                    }
                }
            })
        } else {
            // getExternalStoragePublicDirectory is deprecated from API 29, and this branch runs
            // only below that level.
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            FileUtil.copyFile(file, downloadsDir, object : OnResultCallback {
                override fun onResult(status: SavedFileStatus) {
                    when (status) {
                        SavedFileStatus.SUCCESS -> {
                            (activity as? AppCompatActivity)?.let { PhUtilsKt.onHappyMoment(it) }
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.pdf_save_successfully_in_download)
                            )
                        }

                        SavedFileStatus.AlREADY_SAVED -> Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.pdf_already_saved_in_download)
                        )

                        SavedFileStatus.FAILED -> Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.pdf_not_found)
                        )
                    }
                }
            })
        }
    }

    /**
     * If arguments is null, pdfFilePath stays "". If the key is missing, getString returns null
     * and toString() turns it into the text "null". In both cases the exists check in initPDFView
     * then fails.
     */
    private fun initControl() {
        arguments?.let {
            pdfFilePath = it.getString("pdfPath").toString()
        }
        initPDFView()
    }

    /**
     * When the file does not exist, nothing is loaded and the view stays empty with no message.
     * The _12sdp dimension is converted to pixels and truncated to Int for the page gap.
     */
    private fun initPDFView() {
        val pdfFile = File(pdfFilePath)

        if (pdfFile.exists()) {
            binding.pdfView.fromFile(pdfFile)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .spacing(binding.root.context.resources.getDimension(R.dimen._12sdp).toInt())
                .load()
        }

    }

    /**
     * Runs from onDetach, so the host gets isShow=true on every detach, whether it follows the
     * back button or any other removal.
     */
    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply {
            putBoolean("isShow", true)
        }
        fragmentCallback?.onCallbackResult(bundle)
    }

    /**
     * Despite its name, intent is a Bundle. The host reads the isPrint and path keys to do the
     * printing.
     */
    private fun printPDF() {
        val intent = Bundle().apply {
            putBoolean("isPrint", true)
            putString("path", pdfFilePath)
        }
        fragmentCallback?.onCallbackResult(intent)
    }
    /**
     * The result code is ignored. onHappyMoment runs when the user comes back from the share or
     * Gmail screen, whether or not anything was sent.
     */
    private val launcherForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (activity as? AppCompatActivity)?.let { PhUtilsKt.onHappyMoment(it) }
        }

    /**
     * Passes one empty recipient address, an empty subject and an empty body. onHappyMoment is
     * called right after the attempt, including when only the "not installed" toast was shown.
     */
    private fun onEmailClicked() {
        PhUtilsKt.sendAnalyticsEvent("invoice_sent_email")
        sharePdfViaGmail(arrayOf(""), "", "")
        (activity as? AppCompatActivity)?.let { PhUtilsKt.onHappyMoment(it) }

    }

    /**
     * Setting `package` limits the intent to Gmail, so resolveActivity returns null when Gmail
     * cannot handle it, and the toast is shown instead of launching.
     */
    fun sharePdfViaGmail(emailAddresses: Array<String>, subject: String = "", body: String = "") {
        val uri = FileProvider.getUriForFile(
            binding.root.context,
            "${binding.root.context.packageName}.provider",
            File(pdfFilePath)
        )

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_EMAIL, emailAddresses) // Optional: recipient emails
            `package` = "com.google.android.gm" // Force Gmail to open
        }
        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (emailIntent.resolveActivity(binding.root.context.packageManager) != null) {
            PhUtilsKt.ignoreNextAppStart()
            launcherForResult.launch(emailIntent)
        } else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.gmail_app_is_not_installed)
            )
        }
    }


    /**
     * Goes through the dispatcher, so any registered back callbacks or the fragment back stack
     * decide what happens, just as with the system back key.
     */
    private fun onBackClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * binding must be assigned before initControl and actionControl, because both use it.
     * initControl must also run first, so pdfFilePath is set before any click can read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_p_d_f_viewer, container, false
            )
        initControl()
        actionControl()
        return binding.root
    }

    /**
     * Calls moveBackWithSuccess after super.onDetach, so the host is told on every detach.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }

}

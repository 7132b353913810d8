/*
 * Lists saved invoice PDFs in a two-column grid, opens a tapped one in a preview fragment, and
 * sends it to the system print service when the preview asks for it. onCreate applies the stored
 * language and binds the layout. It then builds the adapter over dataList and schedules
 * populateDatalist on the main thread 200 ms later, with the progress bar shown in the meantime.
 * populateDatalist refills dataList in place, and updateNoDataView hides the progress bar, chooses
 * between the grid and the empty message, and refreshes the adapter. The preview fragment reports
 * back through a Bundle, where an isPrint flag triggers printing of the returned path.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.MyPDFAdapter
import com.dorlavia.invoicemaker.databinding.ActivityMySavedTemplateBinding
import com.dorlavia.invoicemaker.datamodel.MyCreationDM
import com.dorlavia.invoicemaker.fragments.PDFViewerF
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.FileUtil
import com.dorlavia.invoicemaker.utils.PDFDocumentAdapter
import com.dorlavia.invoicemaker.utils.PhUtilsKt.onHappyMoment
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Utils

import java.io.File

class MySavedTemplateA : AppCompatLocaleActivity() {

    lateinit var binding: ActivityMySavedTemplateBinding
    /**
     * Handed to MyPDFAdapter at construction and refilled in place by populateDatalist, after
     * which notifyDataSetChanged in updateNoDataView redraws the grid.
     */
    val dataList = ArrayList<MyCreationDM>()
    /**
     * Stays null until initAdapter runs, which is why updateNoDataView refreshes it through a safe
     * call.
     */
    var adapter: MyPDFAdapter? = null

    private fun initAdapter() {
        binding.recyclerView.setHasFixedSize(true)
        // The grid has two items per row and scrolls vertically.
        val linearLayoutManager = GridLayoutManager(binding.root.context, 2)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = MyPDFAdapter(
            dataList,
            object : AdapterClickListener {
                override fun onItemClick(pos: Int, view: View) {
                    // pos indexes dataList directly, so it must match the adapter's item position.
                    // Only a click on the tabSelection view opens a preview, and clicks on other
                    // view ids are ignored.
                    val model = dataList.get(pos)
                    when (view.id) {
                        R.id.tabSelection -> {
                            val file = model.pdfFile
                            moveToPDFPreviewScreen(file.absolutePath)
                        }
                    }
                }
            })
        binding.recyclerView.adapter = adapter

        binding.progressBarHorizontal.visibility = View.VISIBLE
        // Loading waits 200 ms on the main looper, so the progress bar made visible just above can
        // be drawn before the folder listing. The listing itself still runs on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            populateDatalist()
        }, 200)

    }

    private fun initControl() {
        initAdapter()
    }

    private fun actionControl() {
        binding.ivBack.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })
    }

    private fun moveToPDFPreviewScreen(pdfPath: String) {
        // The fragment returns a Bundle. When isPrint is true, the path in that same Bundle is
        // printed, and otherwise nothing happens.
        val newFragment = PDFViewerF.newInstance(pdfPath, object : FragmentCallback {
            override fun onCallbackResult(data: Bundle) {
                val isPrint = data.getBoolean("isPrint", false)
                if (isPrint) {
                    print(File(data.getString("path")))
                }
            }
        })

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.in_from_right,
            R.anim.out_to_left,
            R.anim.in_from_left,
            R.anim.out_to_right
        );

        // replace puts the preview into myCreationContainerId, and addToBackStack lets back
        // navigation pop it and return to the grid with the reverse animations.
        transaction.replace(R.id.myCreationContainerId, newFragment, "PDFViewerF")
            .addToBackStack("PDFViewerF")
            .commit()
    }

    private fun populateDatalist() {
        val pdfFileDirectory =
            FileUtil.getPrivateAppFolder(binding.root.context, "MyPDF")
        val pdfJPGConvertedFileDirectory = FileUtil.getPrivateAppFolder(
            binding.root.context,
            "MyPDF JPGs"
        )
        // PDFs are listed from the MyPDF folder, and each thumbnail path points into the separate
        // MyPDF JPGs folder.
        val pdfFiles = FileUtil.getAllFilesInDirectory(pdfFileDirectory)
        // Clearing before refilling means a second run replaces the earlier entries instead of
        // duplicating them.
        dataList.clear()
        // Each PDF is paired with the JPG of the same name ("Invoice-<id>.pdf" / "Invoice-<id>.jpg")
        for (pdf in pdfFiles) {
            dataList.add(MyCreationDM(pdf, File(pdfJPGConvertedFileDirectory, pdf.nameWithoutExtension + ".jpg")))
        }
        updateNoDataView()
    }

    private fun print(file: File) {
        // When primaryBaseContext is null, no print job is created.
        primaryBaseContext?.let { context ->
            // Get a PrintManager instance
            (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).let { printManager ->
                val pdfDocumentAdapter = PDFDocumentAdapter(file)
                // For an app_name of "X", the job is named "X Document".
                val jobName = "${context.getString(R.string.app_name)} Document"
                // Create a print job with name and adapter instance
                printManager.print(
                    jobName, pdfDocumentAdapter,
                    PrintAttributes.Builder().build()
                )
                // onHappyMoment runs as soon as the job is handed to PrintManager, without waiting
                // for the user to finish the print dialog.
                onHappyMoment(this)
            }
        }
    }

    private fun updateNoDataView() {
        binding.progressBarHorizontal.visibility = View.GONE
        // An empty list shows noDataFound and hides the grid, so the user never sees a blank grid.
        if (dataList.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language code comes from Prefs and defaults to "en" when none is stored. It is
        // applied before the layout is set.
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            MySavedTemplateA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_saved_template)
        // initControl runs first because it creates the adapter that the delayed populateDatalist
        // refreshes.
        initControl()
        actionControl()
    }
}

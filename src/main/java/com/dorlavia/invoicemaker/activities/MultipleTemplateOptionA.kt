/*
 * Shows a two-column grid of invoice templates and, when one is tapped, opens DownloadTemplateA
 * with a download URL built from that template and the stored language. onCreate applies the
 * stored language before setting the layout; initControl then wires the adapter, the back button,
 * pull-to-refresh and the loading bar, and makes the first fetch. getTemplatesData refills list
 * from the API result, and updateNoDataView switches between the grid and the empty view on both
 * success and error. list is handed to the adapter once and is then only changed in place.
 */
package com.dorlavia.invoicemaker.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.TemplatesAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.SingleInvoiceTemplate
import com.dorlavia.invoicemaker.databinding.ActivityTemplatesInvoicesBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.InvoiceTemplateInfo
import com.dorlavia.invoicemaker.realm.TemplateInfo
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import org.json.JSONObject

/**
 * "Download all" from the invoice list: the user chooses the template in which the invoice that
 * InvoiceFragment left in HomeA.selectedInvoice is downloaded; DownloadTemplateA does the download.
 */
class MultipleTemplateOptionA : AppCompatLocaleActivity() {

    lateinit var sharedViewModel: SharedViewModel
    lateinit var binding: ActivityTemplatesInvoicesBinding
    var adapter: TemplatesAdapter? = null
    /**
     * Refilled with clear and addAll rather than reassigned, because this same object was given to
     * the adapter.
     */
    var list = arrayListOf<InvoiceTemplateInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored app language, or "en" when none is stored, is applied before setContentView.
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            MultipleTemplateOptionA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_templates_invoices)
        initControl()
    }

    private fun initControl() {
        // Scoped to this activity; its isLoading LiveData drives the horizontal progress bar
        // below.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 2)
        adapter = TemplatesAdapter(
            object : OnAdapterListenerGeneric<InvoiceTemplateInfo> {
                override fun onClick(data: InvoiceTemplateInfo, pos: Int) {
                    // Connectivity is checked before leaving this screen; when offline, the tap
                    // only shows a toast.
                    if (RetrofitClient.hasNetwork(binding.root.context)) {
                        val language = Prefs.getInstance(binding.root.context)
                            .getString("app_language_code", "en")
                        val intent = Intent(binding.root.context, DownloadTemplateA::class.java)
                        // The language code is appended straight after downloadUrl with no
                        // separator. With downloadUrl "t/" and language "de", the extra is
                        // BASE_URL followed by "api/t/de", so downloadUrl must end where the code
                        // belongs.
                        intent.putExtra(
                            "url",
                            binding.root.context.getString(R.string.BASE_URL) + "api/" + data.downloadUrl + language
                        )
                        startActivity(intent)
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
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

        binding.ivBack.setOnClickListener(DebounceClickHandler { onBackPressed() })
        // Refresh starts a new fetch; updateNoDataView stops the spinner whether the fetch
        // succeeds or fails.
        binding.swipeRefreshLayout.setOnRefreshListener { getTemplatesData() }
        sharedViewModel.isLoading().observe(this) {
            binding.progressBarHorizontal.visibility = if (it) View.VISIBLE else View.GONE
        }

        getTemplatesData()
    }

    /**
     * Sends the selected invoice's id and the user's id, and observes the result with the same
     * handler for errors as for an empty response.
     */
    private fun getTemplatesData() {
        // Falls back to user id 0 when "USER" is missing or not valid JSON.
        var userId = 0
        try {
            // optInt also yields 0 when the stored object has no usable "id".
            userId = JSONObject(Prefs.getInstance(binding.root.context).getString("USER")).optInt("id", 0)
        } catch (e: Exception) {
        }
        // With no selected invoice, 0 is sent as the invoice id.
        sharedViewModel.getAllTemplatesFromAPI(
            TemplateInfo(HomeA.selectedInvoice?.id ?: 0, userId)
        ).observe(
            this,
            ResourceObserver.decorateWithErrorHandling({ template: SingleInvoiceTemplate ->
                if (template.data != null) {
                    // The list is cleared only when data is non-null, so a response without data
                    // leaves the previous grid in place.
                    list.clear()
                    list.addAll(template.data!!)
                }
                updateNoDataView()
            }, object : ErrorView {
                override fun showError(error: ErrorResponse?) {
                    // On error, list keeps its old contents; only the visibility and the spinner
                    // are updated.
                    updateNoDataView()
                }
            })
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateNoDataView() {
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }
}

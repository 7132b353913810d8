/*
 * Shows the taxes loaded from the API through SharedViewModel and lets the user search them, pick
 * one for the invoice being built, delete one, or open AddUpdateTaxF to add one. Loaded rows go
 * into orignalList and list together, and the search box filters orignalList into the adapter
 * without calling the API again. Tapping a row toggles that tax on the shared
 * CreateInvoiceA.invoiceInfo and saves the invoice, and deleting the chosen tax clears it from the
 * invoice before reloading. initControl must run after binding is inflated, and detaching always
 * reports isShow=true to the callback or the activity.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.TaxAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllTax
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

/**
 * The no-argument constructor is what the framework uses when it recreates the fragment, so after
 * recreation fragmentCallback stays null and the result goes to the activity, when that is a
 * FragmentCallback.
 */
class TaxListF() : Fragment() {
    var fragmentCallback: FragmentCallback? = null

    /**
     * Used by newInstance; the callback lives only in this field and is not put into the arguments
     * bundle.
     */
    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    private lateinit var binding: FragmentBillToBinding
    /**
     * 0 when App.isInvoice is true and 1 otherwise; it is passed to createNewInvoice when a tapped
     * tax is saved.
     */
    var isEstimate = 0
    lateinit var sharedViewModel: SharedViewModel

    /**
     * The same list object is handed to TaxAdapter at construction, so getTaxData refills it in
     * place rather than replacing it.
     */
    var list = ArrayList<TaxInfo>()
    /**
     * Holds every row from the last successful load; searches filter this list, so matches are
     * never drawn from an earlier filter result.
     */
    val orignalList = ArrayList<TaxInfo>()
    var adapter: TaxAdapter? = null

    private fun initControl() {
        // Scoped to this fragment, so the loading state observed below comes from this instance
        // only.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (App.isInvoice) 0 else 1

        binding.title.text = binding.root.context.getString(R.string.tax)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.addIcon.setOnClickListener(DebounceClickHandler { view ->
            Util.hideKeyboard(binding.root.context, view!!)
            moveToAddTaxScreen()
        })
        binding.backPressFrom.setOnClickListener(DebounceClickHandler { _ ->
            activity?.onBackPressed()
        })

        // Searching works on the rows already loaded and never triggers a new API request.
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { text -> applyAdapterFilter(text.toString()) })
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler { _ ->
            clearSearch(true)
        })
        // Done hides the keyboard and drops focus but keeps the typed text, so the current filter
        // and close icon stay as they are.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.swipeRefreshLayout.setOnRefreshListener { getTaxData() }

        adapter = TaxAdapter(object : OnAdapterListenerDelete<TaxInfo> {
            override fun onClick(data: TaxInfo, pos: Int) {
                // Runs 400 ms later, so the view may be gone by then; without the null check,
                // viewLifecycleOwner and requireActivity would throw.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (view == null) return@postDelayed
                    val invoice: InvoiceInfo? = CreateInvoiceA.invoiceInfo

                    // Selecting the tax already on the invoice removes it, otherwise it replaces it
                    if (invoice != null) {
                        // Example: the invoice has tax_id 5; tapping tax 5 sets it to 0 with no
                        // taxInfo, while tapping tax 7 sets tax_id 7 and taxInfo to that row.
                        if (invoice.tax_id == data.id) {
                            invoice.tax_id = 0
                            invoice.taxInfo = null
                        } else {
                            invoice.tax_id = data.id
                            invoice.taxInfo = data
                        }
                    }
                    // The invoice is saved whether or not it was null-checked above; only on
                    // success is the shared invoice pushed back into the view model.
                    sharedViewModel.createNewInvoice(CreateInvoiceA.invoiceInfo!!, true, isEstimate)
                        .observe(
                            viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling<SingleInvoice>(
                                { _ ->
                                    sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                                    updateNoDataView()
                                }, ToastMessageErrorView(requireActivity())
                            )
                        )
                }, 400)
            }

            // Clears the tax from the invoice only when the deleted row is the chosen one, then
            // reloads so the removed row disappears.
            override fun onDelete(data: TaxInfo, pos: Int) {
                val invoiceInfo = CreateInvoiceA.invoiceInfo
                if (invoiceInfo != null && invoiceInfo.tax_id == data.id) {
                    invoiceInfo.tax_id = 0
                    invoiceInfo.taxInfo = null
                    sharedViewModel.invoice(invoiceInfo)
                }

                getTaxData()
            }
        }, list)

        // The horizontal bar follows the view model's loading flag for every request this fragment
        // starts.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isShow ->
            binding.progressBarHorizontal.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        binding.recyclerView.adapter = adapter
        getTaxData()
    }

    /**
     * Called on start, on swipe refresh, after a delete and after the add screen reports success;
     * each call observes a new LiveData tied to the view lifecycle. A success with null data
     * leaves both lists unchanged, and an error only stops the refresh spinner and updates the
     * empty state.
     */
    fun getTaxData() {
        sharedViewModel.getTaxFromAPI()
            .observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling<AllTax>(
                    { tax ->
                        tax.data?.let {
                            orignalList.clear()
                            orignalList.addAll(it)

                            list.clear()
                            list.addAll(it)
                            // Re-applies the current search text, so a refresh keeps the user's
                            // filter instead of showing every row.
                            applyAdapterFilter(binding.etSearch.text.toString())
                        }

                        updateNoDataView()
                    },
                    object : ErrorView {
                        override fun showError(errorResponse: ErrorResponse?) {
                            updateNoDataView()
                        }
                    }
                )
            )
    }

    private fun moveToAddTaxScreen() {
        Utils.addEventToFirebase(App.clickEvents, "ClickOnAddTaxButton")
        (requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
            .replace(
                R.id.settingDetailContainer, AddUpdateTaxF.newInstance(
                    object : FragmentCallback {
                        // Reloads only when the add screen returns isShow true; any other result
                        // leaves the list as it was.
                        override fun onCallbackResult(result: Bundle) {
                            if (result.getBoolean("isShow", false)) {
                                activity?.let {
                                    Util.hideKeyboard(it, binding.etSearch)
                                }
                                getTaxData()
                            }
                        }
                    }
                ), "AddUpdateTaxF"
            ).addToBackStack("AddUpdateTaxF")).commit()
    }

    /**
     * The empty state follows list, the full loaded rows, not the filtered subset, so a search
     * with no matches still shows the recycler view.
     */
    fun updateNoDataView() {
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

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding must be set before initControl, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false)
        initControl()
        return binding.root
    }

    /**
     * Reports back on every detach, including a plain back press, so the caller always gets isShow
     * true.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }

    /**
     * Prefers the constructor callback and falls back to the activity; if neither exists, nothing
     * is reported.
     */
    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply { putBoolean("isShow", true) }
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }


    /**
     * Case-insensitive substring match on taxInfoDetail: the query "Vat" becomes "vat" and matches
     * a row whose detail is "VAT 17%". An empty query passes all of orignalList and hides the
     * close icon.
     */
    private fun applyAdapterFilter(words: String) {
        val originalQuery = words.lowercase()

        if (originalQuery.isEmpty()) {
            // Show original list
            adapter?.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            // Filter original list
            val filteredList = ArrayList<TaxInfo>()
            for (item in orignalList) {
                val name = item.taxInfoDetail.lowercase()
                if (name.contains(originalQuery)) {
                    filteredList.add(item)
                }
            }

            adapter?.filter(filteredList)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        updateNoDataView()
    }

    /**
     * With true the text is emptied first; the close icon is hidden only when the field ends up
     * empty.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        if (isTextClear) binding.etSearch.setText("")
        if (binding.etSearch.text.length == 0) binding.ivCloseSearch.visibility = View.GONE

        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    companion object {
        /**
         * The arguments bundle is empty, so nothing about the callback survives recreation.
         */
        fun newInstance(callback: FragmentCallback): TaxListF {
            return TaxListF(callback).apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}

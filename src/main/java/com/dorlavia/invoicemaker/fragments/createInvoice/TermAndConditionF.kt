/*
 * Shows the list of terms fetched through SharedViewModel, filters it by search text, and lets the
 * user pick or unpick one term for the invoice held in CreateInvoiceA.invoiceInfo, delete terms,
 * or open AddUpdateTermConditionF to add one. onCreateView inflates the binding and then calls
 * initControl, which wires the listeners, builds the adapter over `list` and starts the first
 * fetch. Each successful fetch refills both orignalList and list, then re-applies the current
 * search text so the adapter shows a filtered view of orignalList. updateNoDataView then sets the
 * empty state and redraws the adapter. When the fragment detaches, it reports "isShow" = true to
 * its callback or to its host activity.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.TermConditionAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.util.Locale

/**
 * The no-arg constructor is the one the Fragment framework uses when it recreates the fragment, so
 * a recreated instance has no fragmentCallback and falls back to the activity in
 * moveBackWithSuccess.
 */
class TermAndConditionF() : Fragment() {

    private lateinit var binding: FragmentBillToBinding
    var adapter: TermConditionAdapter? = null
    /**
     * 1 for an estimate and 0 for an invoice, passed to createNewInvoice when a term is picked.
     */
    var isEstimate = 0
    lateinit var sharedViewModel: SharedViewModel
    /**
     * The same list instance is handed to the adapter, so it is updated with clear/addAll rather
     * than reassigned; updateNoDataView reads its size.
     */
    var list: ArrayList<TermCondition> = ArrayList()

    /**
     * Holds every fetched term unfiltered; each filter pass starts from this list, so earlier
     * searches never narrow later ones.
     */
    val orignalList: ArrayList<TermCondition> = ArrayList()

    var adapterClickingEnable = true

    var fragmentCallback: FragmentCallback? = null

    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    companion object {
        fun newInstance(callback: FragmentCallback): TermAndConditionF {
            val fragment = TermAndConditionF(callback)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initControl() {
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (!App.isInvoice) 1 else 0

        binding.addIcon.setOnClickListener(DebounceClickHandler { view ->
            Util.hideKeyboard(binding.root.context, view!!)
            moveAddTermsAndCondition()
        })
        binding.title.text = binding.root.context.getString(R.string.terms)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.backPressFrom.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })

        // Add debounced TextWatcher
        val textWatcher: TextWatcher = DelayedTextWatcher(500L, onTextChanged = { text ->
            applyAdapterFilter(text.toString())
        })
        binding.etSearch.addTextChangedListener(textWatcher)

        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch(true)
        })

        // Done hides the keyboard and drops focus but keeps the typed text, so the filter stays
        // applied; returning true consumes the action.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The refresh spinner is stopped in updateNoDataView, which runs on both the success and
        // error paths of the fetch.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getTermsAndConditionData()
        }

        adapter = TermConditionAdapter(object : OnAdapterListenerDelete<TermCondition> {
            override fun onClick(data: TermCondition, pos: Int) {
                // The selection runs 400 ms later on the main thread; if the view was destroyed
                // meanwhile, it returns, because viewLifecycleOwner below needs a live view.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (view == null) return@postDelayed
                    // Selecting the already chosen term deselects it
                    if (CreateInvoiceA.invoiceInfo?.termConditionId != null) {
                        if (CreateInvoiceA.invoiceInfo?.termConditionId == data.id) {
                            CreateInvoiceA.invoiceInfo!!.termConditionId = 0
                            CreateInvoiceA.invoiceInfo!!.termCondition = null
                        } else {
                            CreateInvoiceA.invoiceInfo!!.termConditionId = data.id
                            CreateInvoiceA.invoiceInfo!!.termCondition = data
                        }
                    }
                    // Saves the invoice with the estimate flag, then pushes it to
                    // sharedViewModel.invoice and redraws; errors are handed to
                    // ToastMessageErrorView.
                    CreateInvoiceA.invoiceInfo?.let { info ->
                        sharedViewModel.createNewInvoice(info, true, isEstimate).observe(
                            viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                                decorated = Observer { response ->
                                    sharedViewModel.invoice(info)
                                    updateNoDataView()
                                },
                                errorView = ToastMessageErrorView(
                                    requireActivity()
                                )
                            )
                        )
                    }
                }, 400L)
            }

            override fun onDelete(data: TermCondition, pos: Int) {
                // If the deleted term is the invoice's current choice, the invoice is cleared so
                // it no longer points at that id, and then the list is fetched again.
                if (CreateInvoiceA.invoiceInfo != null && data.id == CreateInvoiceA.invoiceInfo?.termConditionId) {
                    CreateInvoiceA.invoiceInfo?.termConditionId = 0
                    CreateInvoiceA.invoiceInfo?.termCondition = null

                    sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                }
                getTermsAndConditionData()
            }

        }, list)
        // The horizontal progress bar follows the view model's loading flag for the life of this
        // view.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarHorizontal.isVisible = isLoading
        }
        binding.recyclerView.adapter = adapter
        getTermsAndConditionData()
    }

    // Filters the list by the search text
    private fun applyAdapterFilter(words: String) {
        // Lowercasing both sides with Locale.ROOT gives a case-insensitive substring match: "PAY"
        // matches "Payment due in 30 days".
        val query = words.lowercase(Locale.ROOT)

        when (query.length) {
            0 -> {
                // Reset to original list
                adapter?.filter(orignalList)
                binding.ivCloseSearch.visibility = View.GONE
            }

            else -> {
                // Apply filter
                val filtered = ArrayList<TermCondition>()
                orignalList.forEach { condition ->
                    if (condition.termConditionDetail.lowercase(Locale.ROOT).contains(query)) {
                        filtered.add(condition)
                    }
                }
                adapter?.filter(filtered)
                binding.ivCloseSearch.visibility = View.VISIBLE
            }
        }

        updateNoDataView()
    }

    // Clear search logic
    private fun clearSearch(isTextClear: Boolean = false) {
        // The close icon passes true; setting empty text fires the delayed watcher, which after
        // 500 ms resets the adapter to orignalList. The Done key passes false, so the icon is
        // hidden only if the field is already empty.
        if (isTextClear)
            binding.etSearch.setText("")
        if (binding.etSearch.length() == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    /**
     * Replaces settingDetailContainer with the add screen and puts it on the back stack. When that
     * screen reports "isShow" = true, the keyboard is hidden and the terms are fetched again.
     */
    private fun moveAddTermsAndCondition() {
        val addUpdateTermConditionF =
            AddUpdateTermConditionF.newInstance(object : FragmentCallback {
                override fun onCallbackResult(result: Bundle) {
                    val isShowing = result.getBoolean("isShow", false)
                    if (isShowing) {
                        activity?.let { Util.hideKeyboard(it, binding.etSearch) }
                        getTermsAndConditionData()
                    }
                }
            })
        val fragment: Fragment = addUpdateTermConditionF
        val fragmentName = "AddUpdateTermConditionF"
        val fm: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        fm.setCustomAnimations(
            R.anim.in_from_right,
            R.anim.out_to_left,
            R.anim.in_from_left,
            R.anim.out_to_right
        )
        fm.replace(R.id.settingDetailContainer, fragment, fragmentName)
            .addToBackStack(fragmentName).commit()
    }

    /**
     * A null data payload leaves both lists untouched and only refreshes the empty state.
     * Re-applying the current search text after a refill keeps an active filter in place across
     * refreshes.
     */
    fun getTermsAndConditionData() {
        sharedViewModel.getTermConditionFromAPI()
            .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                decorated = Observer { response ->
                    if (response.data != null) {
                        orignalList.clear()
                        orignalList.addAll(response.data!!)
                        list.clear()
                        list.addAll(response.data!!)

                        applyAdapterFilter(binding.etSearch.text.toString())
                    }
                    updateNoDataView()
                },
                errorView = object : ErrorView {
                    override fun showError(errorResponse: ErrorResponse?) {
                        // Handle error
                        updateNoDataView()
                    }
                }
            ))
    }

    /**
     * Prefers the callback given at construction; otherwise it uses the activity if it implements
     * FragmentCallback, and if neither exists nothing is reported.
     */
    private fun moveBackWithSuccess() {
        val bundle = Bundle()
        bundle.putBoolean("isShow", true)
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

    // Update UI for empty/non-empty states
    fun updateNoDataView() {
        binding.swipeRefreshLayout.isRefreshing = false
        // Visibility is decided from list, which holds all fetched terms, not from the filtered
        // subset shown by the adapter.
        when {
            list.size > 0 -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noDataFound.visibility = View.GONE
            }

            else -> {
                binding.recyclerView.visibility = View.GONE
                binding.noDataFound.visibility = View.VISIBLE
            }
        }
        // A full redraw follows every filter or selection change, since the adapter is not told
        // which rows changed.
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initControl, which reads its views right away.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false)
        initControl()
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // This runs on every detach, including plain back navigation, so the receiver always gets
        // "isShow" = true.
        moveBackWithSuccess()
    }
}

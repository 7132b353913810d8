/*
 * Lists the user's saved businesses so one can be searched by name, chosen as the sender of the
 * invoice being built, edited, deleted or added. Fetched data is copied into orignalList, which is
 * the unfiltered source, and into list, which backs the adapter. applyAdapterFilter then pushes
 * the matching subset to the adapter, and updateNoDataView switches between the list, the empty
 * view and the offline bar. Choosing or deleting a business writes to the static
 * CreateInvoiceA.invoiceInfo, which is shared with the invoice screens. Fetches run when the
 * fragment becomes menu-visible, after the add/edit screen reports back, and through
 * waitForApiCalling.
 */
package com.dorlavia.invoicemaker.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.BusinessInfoAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.databinding.FragmentBusinessTabBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrUpdateCompanyInfoFragmentFrom
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class BusinessFragment : Fragment() {
    lateinit var sharedViewModel: SharedViewModel
    lateinit var binding: FragmentBusinessTabBinding
    /**
     * Passed to the adapter and used by updateNoDataView for the empty check. A search matching
     * nothing still leaves it non-empty, so the recycler view stays shown.
     */
    var list = ArrayList<BusinessInfo>()
    /**
     * Holds the last fetched data. Every search filters from here, and waitForApiCalling treats an
     * empty list as not loaded yet.
     */
    val orignalList = ArrayList<BusinessInfo>()
    var businessInfoAdapter: BusinessInfoAdapter? = null
    /**
     * Mirrors the view model's loading flag inverted. addBusiness does nothing while this is
     * false.
     */
    var isAddBusinessEnable: Boolean = true
    var menuVisible: Boolean = false
    /**
     * Count reported by the API, compared with the free-tier limit in addBusiness.
     */
    var totalCount = 0
    /**
     * 0 for an invoice and 1 for an estimate, passed to createNewInvoice.
     */
    var isEstimate = 0


    /**
     * Case-insensitive substring match on businessName. For example, "ac" keeps "Acme Ltd" but
     * drops "Bolt Co". Empty text restores all of orignalList and hides the clear icon.
     */
    private fun applyAdapterFilter(words: String) {
        val textlength: Int = words.lowercase().length
        if (textlength == 0) {
            businessInfoAdapter?.filter(this.orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            val tempFilterList: ArrayList<BusinessInfo> = ArrayList()
            for (s in this.orignalList) {
                val text = s.businessName.lowercase()
                if (text.contains(words.lowercase())) {
                    tempFilterList.add(s)
                }
            }
            businessInfoAdapter?.filter(tempFilterList)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        updateNoDataView()

    }
    /**
     * With isTextClear the field is emptied, so the text watcher refilters to the full list.
     * Without it the current filter stays, and only the keyboard and focus are dropped.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        if (isTextClear) {
            binding.etSearch.setText("")
        }
        if (binding.etSearch.text.length == 0)
            binding.ivCloseSearch.visibility = View.GONE
        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    /**
     * Fetches only when the "USER" pref is non-empty. Otherwise it refreshes the empty state and
     * still reports COMPLETE to the callback.
     */
    private fun getBusinessData(flowCallback: ApiFlowCallback? = null) {
        if (Prefs.getInstance(binding.root.context).getString("USER").isNotEmpty()) {
            sharedViewModel.getAllBusinessFromAPI().observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling({ data ->
                    data.data?.let {
                        // Both lists are replaced, then the current search text is reapplied so a
                        // refresh keeps the user's filter.
                        orignalList.clear()
                        orignalList.addAll(it)
                        list.clear()
                        list.addAll(it)
                        applyAdapterFilter(binding.etSearch.text.toString())
                    }
                    // Read even when data.data is null; it feeds the limit check in addBusiness.
                    totalCount = data.totalCount!!
                    updateNoDataView()
                    flowCallback?.onResult(FlowEvents.COMPLETE)
                }, object : ErrorView {
                    override fun showError(errorResponse: ErrorResponse?) {
                        flowCallback?.onResult(FlowEvents.ERROR)
                        ToastMessageErrorView(requireActivity())
                        // Offline only: the list is emptied and the retry bar shown.
                        // showInternetSnackbar must follow updateNoDataView, because
                        // updateNoDataView hides that bar.
                        if (!Util.isNetworkAvailable(binding.root.context)) {
                            list.clear()
                            updateNoDataView()
                            showInternetSnackbar()
                        }
                    }
                })
            )
        } else {
            updateNoDataView()
            flowCallback?.onResult(FlowEvents.COMPLETE)
        }
    }

    private fun initControl() {
        // Scoped to this fragment, so its state is not shared with sibling fragments.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (App.isInvoice) 0 else 1


        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        businessInfoAdapter = BusinessInfoAdapter(object : OnAdapterEditListenerGeneric<BusinessInfo> {
            override fun onClick(data: BusinessInfo, pos: Int) {
                // Assign the selected business to the current invoice and save it
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        CreateInvoiceA.invoiceInfo!!.companyId = data.id
                        CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = data
                        sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                        updateNoDataView()
                        sharedViewModel.createNewInvoice(CreateInvoiceA.invoiceInfo!!, true, isEstimate).observe(
                            viewLifecycleOwner,
                            ResourceObserver.decorateWithErrorHandling({
                                CreateInvoiceA.invoiceInfo!!.companyId = data.id
                                CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = data
                                sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                                updateNoDataView()
                            }, ToastMessageErrorView(requireActivity()))
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 400)
            }
            override fun onEdit(data: BusinessInfo, pos: Int) {
                Util.hideKeyboard(binding.root.context, binding.etSearch)
                moveToAddBusiness(data)
            }

            // If the removed business is the invoice's current sender, companyId is reset to 0 and
            // the sender cleared before the list is refetched.
            override fun onDelete(data: BusinessInfo, pos: Int) {
                if (CreateInvoiceA.invoiceInfo != null) {
                    if (data.id == CreateInvoiceA.invoiceInfo!!.companyId) {
                        CreateInvoiceA.invoiceInfo!!.companyId = 0
                        CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = null
                        sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                    }
                }
                getBusinessData()
            }
        }, list, false)
        // While loading, the horizontal progress bar shows and adding is blocked.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) {
            isAddBusinessEnable = !it
            binding.progressBarHorizontal.isVisible = it
        }
        binding.recyclerView.adapter = businessInfoAdapter
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { text ->
            applyAdapterFilter(text.toString())
        })
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch(true)
        })
        // The Done key hides the keyboard but keeps the typed filter. Returning true consumes the
        // action.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                return@setOnEditorActionListener true
            }
            false
        }

    }

     /**
      * With null data the add form opens; otherwise data is passed for editing. The list is
      * refetched only when the result bundle has "isShow" true. The back stack entry returns the
      * user here, and nothing happens if the activity is gone.
      */
     fun moveToAddBusiness(data: BusinessInfo? = null) {
        val fragment = AddOrUpdateCompanyInfoFragmentFrom.newInstance(data, object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    Util.hideKeyboard(binding.root.context, binding.etSearch)
                    getBusinessData()
                }
            }
        })
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.in_from_right, // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )

            ?.replace(R.id.homeContainerId, fragment, "AddOrUpdateCompanyInfoFragmentFrom")
            ?.addToBackStack("AddOrUpdateCompanyInfoFragmentFrom")?.commit()
    }

    /**
     * Shows the offline bar and wires its refresh button to refetch.
     */
    fun showInternetSnackbar() {
        VisibleInternetContainer(true)
        binding.tvRefresh.setOnClickListener(DebounceClickHandler {
            getBusinessData()
        })
    }

    /**
     * Always hides the offline bar first, so showing the bar has to come after this call.
     */
    fun updateNoDataView() {
        VisibleInternetContainer(false)
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        businessInfoAdapter?.notifyDataSetChanged()
    }
    /**
     * The isInitialized guard matters because this runs from delayed and async callbacks that may
     * fire before the binding exists.
     */
    fun VisibleInternetContainer(isVisible: Boolean) {
        try {
            if (this::binding.isInitialized) {
                binding.tabNoInternet.isVisible = isVisible
            }
        } catch (e: java.lang.Exception) {
            Log.e("InvoiceMaker_", "Exception: " + e.message)
        }
    }

    /**
     * Checks run in order: loading, then premium, then the free limit.
     */
    fun addBusiness() {
        Util.hideKeyboard(binding.root.context, binding.etSearch)

        // 1️⃣ Adding is disabled while data is loading
        if (!isAddBusinessEnable) {
            return
        }

        // 2️⃣ Premium users: unlimited businesses
        if (PhUtilsKt.hasActivePurchase()) {
            moveToAddBusiness()
            return
        }

        // 3️⃣ Free user limit check
        val maxAllowed = Prefs.getInstance(binding.root.context).getInt("max_business_limit", 0)
        if (totalCount >= maxAllowed) {
            // Show premium offering
            activity?.let { PhUtilsKt.showPremiumOffering(it) }
            return
        }

        // 4️⃣ Allowed: Free user can still add within limit
        moveToAddBusiness()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initControl, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_tab, container, false)
        initControl()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the container's layout transition, if one is set, from animating parent layouts.
        requireView().findViewById<FrameLayout>(R.id.businessContainerId).layoutTransition?.setAnimateParentHierarchy(false)
    }

    /**
     * Each time the fragment becomes visible, the list is refetched 200 ms later. It runs only if
     * the view still exists by then.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        this.menuVisible = visible
        if (visible) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (this@BusinessFragment::binding.isInitialized && view != null) {
                    getBusinessData()
                }
            }, 200)
        }
    }

    /**
     * Reports START and fetches when nothing is loaded yet. Otherwise it reports COMPLETE at once
     * without refetching.
     */
    fun waitForApiCalling(callback: ApiFlowCallback) {
        if (orignalList.isEmpty()) {
            callback.onResult(FlowEvents.START)
            getBusinessData(callback)
        } else {
            callback.onResult(FlowEvents.COMPLETE)
        }
    }

    companion object {
        /** Called when premium is bought; this screen shows no native ad, so nothing is removed. */
        fun removeAd() {}

        fun newInstance(): BusinessFragment {
            val args = Bundle()
            val fragment = BusinessFragment()
            fragment.arguments = args
            return fragment
        }

    }
}

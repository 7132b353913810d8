/*
 * Shows the user's saved businesses for the invoice being built and lets them pick, search, add,
 * edit or delete one. Data comes from SharedViewModel.getAllBusinessFromAPI into two lists.
 * orignalList keeps the full result, and list is the collection handed to the adapter. Search
 * filters are always rebuilt from orignalList. Picking a business writes it into the static
 * CreateInvoiceA.invoiceInfo, pushes it to the view model and calls createNewInvoice. Adding a
 * business is gated by an active purchase or a stored limit. Detaching reports a Bundle with
 * isShow = true to whichever callback is available.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.adapters.BusinessInfoAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllBusiness
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.util.Locale

/**
 * Android recreates fragments through the no-argument constructor, so an instance rebuilt that way
 * has a null fragmentCallback and reports on detach to its activity, when that is a FragmentCallback.
 */
class BusinessListF() : Fragment() {
    lateinit var binding: FragmentBillToBinding
    var businessInfoAdapter: BusinessInfoAdapter? = null
    /**
     * Backing collection given to BusinessInfoAdapter at construction. getBusinessData refills it
     * in place so the adapter keeps the same reference, and updateNoDataView decides empty or
     * non-empty from its size.
     */
    var list: ArrayList<BusinessInfo> = ArrayList()
    /**
     * Full, unfiltered result of the last successful load. applyAdapterFilter always starts from
     * it, so narrowing and then widening a search never loses rows.
     */
    val orignalList: ArrayList<BusinessInfo> = ArrayList()
    var sharedViewModel: SharedViewModel? = null
    var fragmentCallback: FragmentCallback? = null
    /**
     * 0 when App.isInvoice is true and 1 otherwise. It is passed as the last argument of
     * createNewInvoice.
     */
    var isEstimate: Int = 0
    /**
     * totalCount from the last successful response. The add button compares it with the stored
     * business limit.
     */
    var totalCount: Int = 0

    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle and keeps the callback through the secondary
         * constructor.
         */
        fun newInstance(callback: FragmentCallback): BusinessListF =
            BusinessListF(callback).apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false)
        initControl()
        return binding.root
    }

    private fun initControl() {
        // ViewModelProvider(this) scopes this SharedViewModel to the fragment, not to the hosting
        // activity.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        isEstimate = if (App.isInvoice) 0 else 1

        binding.title.text = binding.root.context.getString(R.string.company_list)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        businessInfoAdapter = BusinessInfoAdapter(object : OnAdapterEditListenerGeneric<BusinessInfo> {
            override fun onClick(data: BusinessInfo, pos: Int) {
                // The selection work runs 400 ms later on the main thread. If invoiceInfo is null,
                // the !! throws and the exception is caught and printed at the end instead of
                // crashing.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        CreateInvoiceA.invoiceInfo!!.companyId = data.id
                        CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = data
                        sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                        updateNoDataView()
                        // Saves the invoice with the chosen company. On success the same company
                        // fields are written and pushed again, and errors surface as a toast
                        // through ToastMessageErrorView.
                        sharedViewModel?.createNewInvoice(CreateInvoiceA.invoiceInfo!!, true, isEstimate)?.observe(
                            viewLifecycleOwner,
                            ResourceObserver.decorateWithErrorHandling(
                                { _: SingleInvoice ->
                                    CreateInvoiceA.invoiceInfo!!.companyId = data.id
                                    CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = data
                                    sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                                    updateNoDataView()
                                },
                                ToastMessageErrorView(requireActivity())
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 400)
            }

            override fun onEdit(data: BusinessInfo, pos: Int) {
                Util.hideKeyboard(binding.root.context, binding.addIcon)
                moveToAddBusiness(data)
            }

            override fun onDelete(data: BusinessInfo, pos: Int) {
                // The invoice's company is reset only when the deleted business is the one
                // currently selected, using companyId 0 and null info. The list is reloaded from
                // the API in every case.
                if (CreateInvoiceA.invoiceInfo != null && data.id == CreateInvoiceA.invoiceInfo!!.companyId) {
                    CreateInvoiceA.invoiceInfo!!.companyId = 0
                    CreateInvoiceA.invoiceInfo!!.fromCompanyBusinessInfo = null
                    sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                }
                getBusinessData()
            }
        }, list, !HomeA.isViewFromSetting)

        // While a request is loading, the add icon is disabled and the horizontal progress bar is
        // shown.
        sharedViewModel?.isLoading()?.observe(
            viewLifecycleOwner
        ) { isLoading ->
            binding.addIcon.isEnabled = !isLoading
            binding.progressBarHorizontal.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
        binding.recyclerView.adapter = businessInfoAdapter
        binding.backPressFrom.setOnClickListener(DebounceClickHandler { activity?.onBackPressed() })
        // Typed text reaches applyAdapterFilter through DelayedTextWatcher configured with 500 ms,
        // so bursts of typing are filtered once rather than per keystroke.
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) {
            applyAdapterFilter(it)
        })
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler { clearSearch(true) })
        // The Done key hides the keyboard and drops focus but keeps the text and filter. Returning
        // true consumes the action, and other actions fall through with false.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                return@OnEditorActionListener true

            }
            return@OnEditorActionListener false
        }
        )
        // An active purchase skips the limit check. Otherwise the limit is read from Prefs with
        // default 0, so with no stored value even totalCount 0 opens the premium offering. With a
        // limit of 3, totalCount 3 shows the offering while 2 opens the add screen.
        binding.addIcon.setOnClickListener(DebounceClickHandler {
            Util.hideKeyboard(binding.root.context, binding.addIcon)
            if (PhUtilsKt.hasActivePurchase()) {
                moveToAddBusiness()
            } else {
                val max = Prefs.getInstance(binding.root.context)
                    .getInt("max_business_limit", 0)
                if (totalCount >= max) {
                    activity?.let { PhUtilsKt.showPremiumOffering(it) }
                } else {
                    moveToAddBusiness()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { getBusinessData() }
        // The first load is posted 200 ms later and skipped if the view has already been destroyed
        // by then.
        Handler(Looper.getMainLooper()).postDelayed({ if (view != null) getBusinessData() }, 200)
    }

    /**
     * Prefers the callback given at construction and falls back to the activity only when that
     * implements FragmentCallback. If neither exists, nothing is reported.
     */
    private fun moveBackWithSuccess() {
        val result = Bundle()
        result.putBoolean("isShow", true)
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(result)
    }

    /**
     * The add button calls this with no argument (null), while onEdit passes the clicked business.
     * When the child reports isShow = true, the keyboard is hidden and the list reloaded.
     */
    fun moveToAddBusiness(data: BusinessInfo? = null) {
        Utils.addEventToFirebase(App.clickEvents, "ClickOnAddBusinessSettingButton")
        val newFragment = AddOrUpdateCompanyInfoFragmentFrom.newInstance(data, object :
            FragmentCallback {
            override fun onCallbackResult(result: Bundle) {
                if (result.getBoolean("isShow", false)) {
                    Util.hideKeyboard(binding.root.context, binding.etSearch)
                    getBusinessData()
                }
            }
        })
        val activity = activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The four animations cover enter, exit, pop-enter and pop-exit, so returning from the
            // form slides the opposite way.
            transaction.setCustomAnimations(
                R.anim.in_from_right,
                R.anim.out_to_left,
                R.anim.in_from_left,
                R.anim.out_to_right
            )
            // Replaces the content of settingDetailContainer and adds the transaction to the back
            // stack, so back navigation returns to this list.
            transaction.replace(
                R.id.settingDetailContainer,
                newFragment,
                "AddOrUpdateCompanyInfoFragmentFrom"
            ).addToBackStack("AddOrUpdateCompanyInfoFragmentFrom").commit()
        }

    }

    fun getBusinessData() {
        // Every call observes a fresh LiveData with viewLifecycleOwner, so results arriving after
        // the view is destroyed are not delivered.
        sharedViewModel?.getAllBusinessFromAPI()?.observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { it: AllBusiness ->
                    if (it.data != null) {
                        // A response with null data leaves both lists as they were. Only
                        // totalCount and the empty view are updated, and totalCount must be
                        // non-null for the !! to pass.
                        orignalList.clear()
                        orignalList.addAll(it.data)
                        list.clear()
                        list.addAll(it.data)
                        // Reapplies the current search text so a reload or refresh keeps the
                        // user's filter.
                        applyAdapterFilter(binding.etSearch.text.toString())
                    }
                    totalCount = it.totalCount!!
                    updateNoDataView()
                }, object : ErrorView {
                    // On failure the lists keep their old contents. Only the refresh spinner is
                    // stopped and the empty state is recomputed.
                    override fun showError(errorResponse: ErrorResponse?) {
                        updateNoDataView()
                    }
                })
        )
    }

    fun updateNoDataView() {
        // Stops any swipe-refresh spinner, since every load path ends here.
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        businessInfoAdapter?.notifyDataSetChanged()
    }

    private fun applyAdapterFilter(words: String) {
        // Matching is a case-insensitive substring test on businessName using Locale.ROOT
        // lowercasing. For example, "acme" matches "ACME Tools" and "Tools" matches it too.
        val searchWords = words.lowercase(Locale.ROOT)
        // Empty text restores the full orignalList and hides the clear icon.
        if (searchWords.isEmpty()) {
            businessInfoAdapter?.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            val fList: ArrayList<BusinessInfo> = ArrayList()
            for (i in orignalList) {
                val listContain = i.businessName.lowercase(Locale.ROOT)
                if (listContain.contains(searchWords)) {
                    fList.add(i)
                }
            }
            businessInfoAdapter?.filter(fList)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        updateNoDataView()
    }

    private fun clearSearch(isTextClear: Boolean = false) {
        // With isTextClear, as from the close icon, the text is emptied. That fires the text
        // watcher, so the full list is restored after its delay.
        if (isTextClear)
            binding.etSearch.setText("")
        if (binding.etSearch.text.toString().length == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        val context = binding.root.context
        if (context != null) Util.hideKeyboard(context, binding.etSearch)
        binding.etSearch.clearFocus()

    }

    override fun onDetach() {
        super.onDetach()
        // Each detach reports isShow = true through moveBackWithSuccess, whatever caused the
        // detach.
        moveBackWithSuccess()
    }
}

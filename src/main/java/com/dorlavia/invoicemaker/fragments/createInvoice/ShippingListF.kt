/*
 * Shows the shipping fees in a searchable, pull-to-refresh list, and lets a tap set or clear the
 * fee on the invoice held in CreateInvoiceA.invoiceInfo. Fetched fees from
 * SharedViewModel.getShippingFromAPI fill two lists: orignalList keeps the whole fetch, while list
 * is the one handed to the adapter. Searches filter orignalList and pass the result to the
 * adapter. A tap saves the invoice through createNewInvoice and then publishes it with
 * sharedViewModel.invoice; the add button opens AddOrEditShippingF and refetches on its result. On
 * detach the fragment reports "isShow" true to its callback or activity.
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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.ShippingAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.databinding.FragmentShippingFeeBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.util.Locale

class ShippingListF:Fragment {
    private lateinit var binding: FragmentShippingFeeBinding
    /**
     * Passed to the adapter when it is built and refilled in place on each fetch; updateNoDataView
     * judges emptiness from its size, not from the filtered result.
     */
    var list = ArrayList<ShippingFee>()
    var adapter: ShippingAdapter? = null
    /**
     * Holds the full last fetch and is the source that every search filters from.
     */
    val orignalList = ArrayList<ShippingFee>()
    lateinit var sharedViewModel: SharedViewModel
    var fragmentCallback: FragmentCallback? = null
    /**
     * 1 when App.isInvoice is false, else 0; sent with every save through createNewInvoice.
     */
    var isEstimate = 0
    constructor(){}
    /**
     * The callback is kept only in a field, so a fragment recreated by the system through the
     * empty constructor has no callback and reports to its activity, when that is a
     * FragmentCallback.
     */
    constructor(callback:FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    companion object {
        fun newInstance(callback: FragmentCallback): ShippingListF {
            return ShippingListF(callback).apply {
                arguments = Bundle()
            }
        }
    }
    /**
     * Lowercases the query and each fee's shippingFeeValue text with Locale.ROOT and keeps the
     * fees whose text contains the query. For example, the query "5" keeps a fee whose text is
     * "15.5" and drops one whose text is "20".
     */
    private fun applyAdapterFilter(words: String) {
        val s = words.lowercase(Locale.ROOT)
        when (s.length) {
            // An empty query restores the full list and hides the clear icon.
            0 -> {
                adapter?.filter(orignalList)
                binding.ivCloseSearch.visibility = View.GONE
            }
            else -> {
                val filteredList = ArrayList<ShippingFee>()
                for (item: ShippingFee in orignalList) {
                    val text = item.shippingFeeValue.toString().lowercase(Locale.ROOT)
                    if (text.contains(s)) {
                        filteredList.add(item)
                    }
                }
                adapter?.filter(filteredList)
                binding.ivCloseSearch.visibility = View.VISIBLE
            }
        }
        updateNoDataView()
    }

    /**
     * With isTextClear false, as on the keyboard's Done action, the text and its filter stay and
     * only the keyboard and focus go. The clear icon is hidden only when the field is already
     * empty.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        if (isTextClear) {
            binding.etSearch.setText("")
        }
        if (binding.etSearch.text.length == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    private fun initControl() {
        // Using this fragment as the owner scopes the view model to this fragment alone.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (!App.isInvoice) 1 else 0
        binding.addIcon.setOnClickListener(
            DebounceClickHandler { view ->
                Util.hideKeyboard(binding.root.context, view!!)
                moveToAddShipping()
            }
        )
        binding.title.text  = binding.root.context.getString(R.string.shipping_fee_list)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.backPressFrom.setOnClickListener(
            DebounceClickHandler {
                activity?.onBackPressed()
            }
        )

        // Each text change reaches applyAdapterFilter through DelayedTextWatcher, given a 500 ms
        // value.
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500L) { text -> applyAdapterFilter(text.toString()) })

        binding.ivCloseSearch.setOnClickListener(
            DebounceClickHandler {
                clearSearch(true)
            }
        )

        // Returning true consumes the Done action; other actions fall through to default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                true
            } else {
                false
            }
        }
        // A pull refetches the list; updateNoDataView turns the spinner off on both success and
        // error.
        binding.swipeRefreshLayout.setOnRefreshListener { getShippingData() }

        adapter = ShippingAdapter(object : OnAdapterListenerDelete<ShippingFee> {
            override fun onClick(data: ShippingFee, pos: Int) {
                // The 400 ms delay runs the save after the tap is handled; if the view is
                // destroyed first, the tap is dropped when this fires.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (this@ShippingListF.view == null) return@postDelayed
                    // The fee is only switched when the invoice already has a non-null shippingId;
                    // otherwise the invoice is saved as it stands.
                    if (CreateInvoiceA.invoiceInfo?.shippingId != null) {
                        CreateInvoiceA.invoiceInfo?.let {
                            // Selecting the already chosen fee clears the selection
                            if(it.shippingId == data.id)  {
                                it.shippingId = 0
                                it.shippingFee = null
                            }
                            else {
                                it.shippingId = data.id
                                it.shippingFee = data
                            }
                        }
                    }
                    // Saves with the flag true and isEstimate; on success, the invoice is
                    // published to the view model and the list is redrawn, and errors show as a
                    // toast. Throws if invoiceInfo is null.
                    sharedViewModel.createNewInvoice(CreateInvoiceA.invoiceInfo!!,true,isEstimate).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                        sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                        updateNoDataView()
                    }, ToastMessageErrorView(requireActivity())))
                },400)
            }

            // Deleting the chosen fee clears it from the invoice and publishes that without a save
            // through createNewInvoice; the list is then fetched again.
            override fun onDelete(data: ShippingFee, pos: Int) {
                CreateInvoiceA.invoiceInfo?.let {
                    if(data.id == it.shippingId) {
                        it.shippingId = 0
                        it.shippingFee = null
                        sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                    }
                }
                getShippingData()
            }

        }, list)
        // The view model's loading flag drives the horizontal progress bar.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) {
            binding.progressBarHorizontal.isVisible = it
        }
        binding.recyclerView.adapter = adapter
        getShippingData()
    }

    /**
     * On success with data, both lists are replaced and the current search text is reapplied, so a
     * refresh keeps the filter. Null data leaves the lists as they were, and an error only
     * refreshes the empty-state view, so old items stay shown.
     */
    internal fun getShippingData() {
        sharedViewModel.getShippingFromAPI().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
            {
                if (it.data != null) {
                    orignalList.clear()
                    orignalList.addAll(it.data!!)
                    list.clear()
                    list.addAll(it.data!!)
                    applyAdapterFilter(binding.etSearch.text.toString())
                }
                updateNoDataView()
            }, object : ErrorView {
                override fun showError(message: ErrorResponse?) {
                    updateNoDataView()
                }

            }))
    }

    /**
     * Replaces the content of shippingContainerId and adds the change to the back stack, so back
     * returns here. The callback refetches only when its bundle carries "isShow" true.
     */
    private fun moveToAddShipping() {
        val viewTransactionManager = AddOrEditShippingF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    activity?.let { Util.hideKeyboard(it, binding.etSearch) }
                    getShippingData()
                }
            }
        })
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right
            )
            replace(R.id.shippingContainerId, viewTransactionManager, "AddOrEditShippingF")
            addToBackStack("AddOrEditShippingF")
        }.commit()
    }

    /**
     * Also stops the refresh spinner, and redraws the whole list since the adapter's items may
     * have changed in any way.
     */
    internal fun updateNoDataView() {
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
        // initControl runs every time the view is created, including when this fragment returns
        // from the back stack. So listeners are set again and the list is fetched again then.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_fee, container, false)
        initControl()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Reporting from onDetach sends the result whenever the fragment leaves its activity,
        // whatever the cause.
        moveBackWithSuccess()
    }
    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply { putBoolean("isShow", true) }
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

}

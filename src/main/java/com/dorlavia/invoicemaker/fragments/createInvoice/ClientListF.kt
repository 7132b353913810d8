/*
 * Shows a searchable, pull-to-refresh list of clients and lets the user pick the client for the
 * invoice being built in CreateInvoiceA. getClientData loads clients through SharedViewModel into
 * orignalList and list. It then reapplies the current search text through applyAdapterFilter, and
 * updateNoDataView switches between the list and the empty view. Tapping a client saves the
 * invoice with that client's id, and only on success attaches the client and republishes the
 * invoice. Add and edit open AddClientDetailF, whose callback reloads the list. Detaching the
 * fragment always reports an "isShow" bundle back.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.adapters.ClientInfoAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class ClientListF : Fragment {

    private lateinit var clientInfoAdapter: ClientInfoAdapter
    var sharedViewModel: SharedViewModel? = null
    lateinit var binding: FragmentBillToBinding
    /**
     * Refilled on each successful load and handed to the adapter's constructor; updateNoDataView
     * decides the empty state from its size, not from the search result.
     */
    var list = ArrayList<ClientInfo>()
    /**
     * Full set from the last successful load; every search filters this list, so it must be filled
     * before applyAdapterFilter runs.
     */
    val orignalList = ArrayList<ClientInfo>()
    /**
     * 0 when App.isInvoice is set, 1 otherwise; passed on to createNewInvoice.
     */
    var isEstimate = 0
    /**
     * Count reported by the server, compared with max_client_limit before adding; it stays 0 until
     * the first load returns.
     */
    var totalCount = 0


    /**
     * Receives the result bundle on detach; when null, the activity gets it if it implements
     * FragmentCallback.
     */
    var fragmentCallback: FragmentCallback? = null

    companion object {
        fun newInstance(
            callback: FragmentCallback,
        ): ClientListF {
            val fragment = ClientListF(callback)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The no-argument constructor is what the system uses when it recreates the fragment; in that
     * case fragmentCallback stays null and the result goes to the activity, when that is a
     * FragmentCallback.
     */
    constructor()

    constructor(
        callback: FragmentCallback,
    ) : this() {
        this.fragmentCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initControl, which wires every view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false)
        initControl()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        activity?.let { Util.hideKeyboard(it, binding.etSearch) }
        // Runs on every detach, however the screen is left, so the caller always receives "isShow"
        // true.
        moveBackWithSuccess()
    }

    private fun initControl() {
        // Initialize ViewModel
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (App.isInvoice) 0 else 1
        // Set title
        binding.title.text = binding.root.context.getString(R.string.client_list_title)


        // Add listener for adding clients
        binding.addIcon.setOnClickListener(
            DebounceClickHandler {
                Util.hideKeyboard(binding.root.context, binding.addIcon)
                PhUtilsKt.sendAnalyticsEvent("client_add_click")
                if (PhUtilsKt.hasActivePurchase()) {
                    moveAddClientDetail()
                } else {
                    // Without a purchase, adding is limited to the configured number of clients
                    val maxClientLimit = Prefs.getInstance(binding.root.context).getInt("max_client_limit", 0)
                    // For example, with a limit of 5 a count of 5 shows the premium offering and a
                    // count of 4 opens the add screen; a missing preference gives 0, which blocks
                    // adding.
                    if (totalCount >= maxClientLimit) {
                        activity?.let { PhUtilsKt.showPremiumOffering(it) }
                    } else {
                        moveAddClientDetail()
                    }
                }
            }
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.backPressFrom.setOnClickListener(
            DebounceClickHandler {
                activity?.onBackPressed()
            }
        )


        // Every text change reaches applyAdapterFilter through DelayedTextWatcher with 500, not
        // directly.
        binding.etSearch.addTextChangedListener(
            DelayedTextWatcher(
                500
            ) { text ->
                applyAdapterFilter(text.toString())
            }
        )
        // Emptying the field fires the watcher, which restores the full list and hides the icon.
        binding.ivCloseSearch.setOnClickListener(
            DebounceClickHandler { clearSearch(true) }
        )

        // Done keeps the typed text and only drops focus and the keyboard, so the filter stays
        // applied.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                true
            } else {
                false
            }
        }
        // The refresh spinner is stopped later in updateNoDataView, on success and on error alike.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getClientData()
        }


        clientInfoAdapter = ClientInfoAdapter(
            object : OnAdapterEditListenerGeneric<ClientInfo> {
                override fun onClick(data: ClientInfo, pos: Int) {
                    val mHandler = Handler(Looper.getMainLooper())
                    // The save runs 400 later on the main thread; any exception, such as a null
                    // CreateInvoiceA.invoiceInfo, is printed and the tap has no effect.
                    mHandler.postDelayed(
                        {
                            try {
                                CreateInvoiceA.invoiceInfo!!.clientId = data.id
                                sharedViewModel?.createNewInvoice(CreateInvoiceA.invoiceInfo!!, true, isEstimate)
                                    ?.observe(
                                        viewLifecycleOwner,
                                        ResourceObserver.decorateWithErrorHandling(
                                            { _: SingleInvoice ->
                                                CreateInvoiceA.invoiceInfo!!.clientId = data.id
                                                // Only after the save succeeds is the client object
                                                // stored on the invoice and the invoice pushed to
                                                // the view model.
                                                CreateInvoiceA.invoiceInfo!!.clientInfo = data
                                                sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                                                updateNoDataView()
                                            },
                                            ToastMessageErrorView(requireActivity())
                                        )
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        400
                    )
                }

                override fun onEdit(data: ClientInfo, pos: Int) {
                    Util.hideKeyboard(binding.root.context, binding.addIcon)
                    // Opens the detail screen filled with this client instead of an empty form.
                    moveAddClientDetail(data)
                }

                override fun onDelete(data: ClientInfo, pos: Int) {
                    // Detach the deleted client from the invoice being edited
                    if (CreateInvoiceA.invoiceInfo != null && data.id == CreateInvoiceA.invoiceInfo!!.clientId) {
                        CreateInvoiceA.invoiceInfo!!.clientId = 0
                        CreateInvoiceA.invoiceInfo!!.clientInfo = null
                        sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                    }
                    orignalList.removeAt(pos)
                    // The reload then replaces both lists from the server, so the local removal
                    // only lasts until it returns.
                    getClientData()
                }
            }, list, !HomeA.isViewFromSetting
        )


        // While loading, adding is disabled and the horizontal bar shows.
        sharedViewModel?.isLoading()?.observe(viewLifecycleOwner) { isLoading ->
            binding.addIcon.isEnabled = !isLoading
            binding.progressBarHorizontal.visibility = View.VISIBLE.takeIf { isLoading } ?: View.GONE

        }

        binding.recyclerView.adapter = clientInfoAdapter
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Delayed by 200; the view check skips the load if the view is already gone, since
                // getClientData observes on viewLifecycleOwner.
                if (view != null) getClientData()
            }, 200
        )
    }

    /**
     * With isTextClear false the text stays and only focus and the keyboard are dropped.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        // Clear the search text
        if (isTextClear) {
            binding.etSearch.setText("")
        }
        // Check if search text is empty
        if (binding.etSearch.text.length == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        // Hide keyboard
        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()

    }

    /**
     * Case-insensitive substring match on clientName: "ann" matches "Joanne". An empty string
     * restores orignalList and hides the close icon.
     */
    private fun applyAdapterFilter(words: String) {
        // Filter the list based on the provided words
        val filterSearch = words.lowercase()
        val filteredClients = ArrayList<ClientInfo>()

        if (filterSearch.isEmpty()) {
            clientInfoAdapter.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            for (clientInfo in orignalList) {
                if (clientInfo.clientName.lowercase().contains(filterSearch)) {
                    filteredClients.add(clientInfo)
                }
            }
            clientInfoAdapter.filter(filteredClients)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        updateNoDataView()

    }

    /**
     * Sends "isShow" true to fragmentCallback if set, otherwise to the activity when it is a
     * FragmentCallback, otherwise nowhere.
     */
    private fun moveBackWithSuccess() {
        val bundle = Bundle()
        bundle.putBoolean("isShow", true)
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

    fun getClientData() {
        // On success with data, both lists are replaced and the current search is reapplied, so a
        // refresh keeps the filter. totalCount is read even when data is null, and an error only
        // resets the spinner and the empty view.
        sharedViewModel?.getAllClientsFromAPI()?.observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({ clients: AllClients ->
            if (clients.data != null) {
                orignalList.clear()
                orignalList.addAll(clients.data)
                list.clear()
                list.addAll(clients.data)
                applyAdapterFilter(binding.etSearch.text.toString())
            }
            totalCount = clients.totalCount!!
            updateNoDataView()
        }, object : ErrorView {
            override fun showError(message: ErrorResponse?) {
                updateNoDataView()
            }
        }))
    }

    fun moveAddClientDetail(data: ClientInfo? = null) {
        Utils.addEventToFirebase(App.clickEvents, "ClickOnAddClientSettingButton")

        // The detail screen reports back with "isShow" true after a change, which triggers a
        // reload here.
        val setting = AddClientDetailF.newInstance(data, object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    activity?.let { Util.hideKeyboard(it, binding.etSearch) }
                    getClientData()
                }
            }
        })
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.in_from_right,
            R.anim.out_to_left,
            R.anim.in_from_left,
            R.anim.out_to_right
        )
        // Uses the activity's fragment manager and the back stack, so going back returns to this
        // list.
        transaction.replace(R.id.settingDetailContainer, setting, "AddClientDetailF")
            .addToBackStack("AddClientDetailF")
            .commit()
    }

    /**
     * Must be called after any change to list, since it also stops the refresh spinner and redraws
     * the whole adapter.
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
        clientInfoAdapter.notifyDataSetChanged()
    }
}

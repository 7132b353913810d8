/*
 * Shows the signed-in user's clients in a searchable list and lets them pick a client for the
 * invoice being built, or edit, delete or add one. onCreateView inflates the binding and runs
 * initControl, which wires the search box, the adapter callbacks and the loading observer.
 * getClientData refills both orignalList (the full set) and list (handed to the adapter), then
 * reapplies the current search text, so a refresh keeps the filter. A reload runs when the page is
 * made visible through setMenuVisibility, or through waitForApiCalling when nothing is loaded yet;
 * addClient gates new clients behind a purchase check and a stored client limit.
 */
package com.dorlavia.invoicemaker.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.ClientInfoAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentClientTabBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.AddClientDetailF
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class ClientFragment : Fragment() {

    lateinit var sharedViewModel: SharedViewModel

    /**
     * Backing list given to the adapter at construction; updateNoDataView decides between the list
     * and the empty view from its size, not from the filtered result.
     */
    var list = ArrayList<ClientInfo>()
    /**
     * Unfiltered copy of the server data; every search filters from here, so narrowing and then
     * widening the query never loses clients.
     */
    val orignalList = ArrayList<ClientInfo>()
    lateinit var binding: FragmentClientTabBinding

    private lateinit var clientInfoAdapter: ClientInfoAdapter

    /**
     * 0 for an invoice, 1 for an estimate, taken from App.isInvoice in initControl and passed to
     * createNewInvoice.
     */
    var isEstimate = 0
    /**
     * Client count reported by the server; addClient compares it with the stored max_client_limit.
     */
    var totalCount = 0
    /**
     * Cleared while the view model reports loading, so addClient ignores taps during a request.
     */
    var isAddClientEnable = true
    var menuVisible = false

    companion object {
        /** Called when premium is bought; this screen shows no native ad, so nothing is removed. */
        fun removeAd() {}

        /**
         * An empty bundle is attached so arguments is non-null.
         */
        fun newInstance(): ClientFragment {
            val fragment = ClientFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Case-insensitive substring match on clientName: "Ann" becomes "ann" and matches "Joanna".
     * Empty text restores the whole orignalList and hides the clear icon.
     */
    private fun applyAdapterFilter(words: String) {
        val text = words.lowercase()
        if (text.isEmpty()) {
            clientInfoAdapter.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            val result = orignalList.filterTo(ArrayList()) {
                it.clientName.lowercase().contains(text)
            }
            clientInfoAdapter.filter(result)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        updateNoDataView()
    }

    /**
     * With isTextClear true (the clear icon) the field is emptied; with false (the keyboard Done
     * action) the text stays and only the keyboard and focus go away. The clear icon is hidden
     * only when the field ends up empty.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        if (isTextClear) {
            binding.etSearch.setText("")
        }
        if (binding.etSearch.text.toString().length == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    /**
     * Fetches only when the "USER" pref is non-empty. The optional callback receives COMPLETE on
     * success or ERROR on failure; waitForApiCalling is the caller that passes one.
     */
    private fun getClientData(callback: ApiFlowCallback? = null) {
        val context = binding.root.context
        val userJson = Prefs.getInstance(context).getString("USER")
        if (userJson.isNotEmpty()) {
            sharedViewModel.getAllClientsFromAPI().observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { data: AllClients ->
                        data.data?.let { clients ->
                            orignalList.clear()
                            orignalList.addAll(clients)
                            list.clear()
                            list.addAll(clients)
                            applyAdapterFilter(binding.etSearch.text.toString())
                        }
                        // Updated even when data.data is null, in which case both lists keep their
                        // previous contents.
                        totalCount = data.totalCount!!
                        updateNoDataView()
                        callback?.onResult(FlowEvents.COMPLETE)
                    },
                    object : ErrorView {
                        override fun showError(message: ErrorResponse?) {
                            callback?.onResult(FlowEvents.ERROR)
                            ToastMessageErrorView(
                                this@ClientFragment.requireActivity()
                            )
                            // Without a connection the list is emptied and the offline view is shown
                            if (!Util.isNetworkAvailable(binding.root.context)) {
                                list.clear()
                                updateNoDataView()
                                showInternetSnackbar()
                            }
                        }
                    }
                )
            )
        } else {
            // With no stored user no request is made, but the empty view is still refreshed and
            // COMPLETE is still reported so the caller's flow ends.
            updateNoDataView()
            callback?.onResult(FlowEvents.COMPLETE)
        }
    }

    private fun initControl() {
        // Scoped to this fragment, not to the activity.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        isEstimate = if (App.isInvoice) 0 else 1

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.etSearch.addTextChangedListener(
            DelayedTextWatcher(
                500
            ) { text ->
                applyAdapterFilter(text)
            }
        )
        binding.ivCloseSearch.setOnClickListener(
            DebounceClickHandler {
                clearSearch(true)
            }
        )
        // Returning true consumes Done; any other action returns false so the default handling
        // still runs.
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearSearch()
                    return true
                }
                return false
            }
        })
        clientInfoAdapter = ClientInfoAdapter(object :
            OnAdapterEditListenerGeneric<ClientInfo> {
            override fun onClick(
                data: ClientInfo,
                pos: Int
            ) {
                // The work runs 400 ms later on the main thread. A null CreateInvoiceA.invoiceInfo
                // at that time throws inside the try and is only printed.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    try {
                        CreateInvoiceA.invoiceInfo!!.clientId = data.id
                        // The invoice is saved with the chosen client id first; only on success is
                        // the full ClientInfo attached and the invoice pushed to the view model.
                        sharedViewModel.createNewInvoice(
                            CreateInvoiceA.invoiceInfo!!,
                            true,
                            isEstimate
                        ).observe(
                            viewLifecycleOwner,
                            ResourceObserver.decorateWithErrorHandling(
                                { _: SingleInvoice ->
                                    CreateInvoiceA.invoiceInfo!!.clientId = data.id
                                    CreateInvoiceA.invoiceInfo!!.clientInfo = data
                                    sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                                    updateNoDataView()
                                },
                                ToastMessageErrorView(this@ClientFragment.requireActivity())
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }, 400)
            }

            // Opens the detail screen prefilled with this client.
            override fun onEdit(data: ClientInfo, pos: Int) {
                Util.hideKeyboard(binding.root.context, binding.etSearch)
                moveAddClientDetail(data)
            }

            // If the deleted client is the one on the current invoice, the invoice is unlinked and
            // pushed again before the list is reloaded from the server.
            override fun onDelete(data: ClientInfo, pos: Int) {
                CreateInvoiceA.invoiceInfo?.let {
                    if (data.id == it.clientId) {
                        it.clientId = 0
                        it.clientInfo = null
                        sharedViewModel.invoice(it)
                    }
                }
                // Removes by the adapter position.
                orignalList.removeAt(pos)
                getClientData()
            }
        }, list, false)
        // Drives both the progress bar and the add-client lock from a single loading flag.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLock ->
            isAddClientEnable = !isLock
            binding.progressBarHorizontal.visibility = if (isLock) View.VISIBLE else View.GONE
        }
        binding.recyclerView.adapter = clientInfoAdapter
    }

    /**
     * A null clientInfo opens an empty form for a new client. The screen replaces homeContainerId
     * and is put on the back stack, so Back returns here; its callback reloads clients only when
     * the result bundle has "isShow" set to true.
     */
    fun moveAddClientDetail(clientInfo: ClientInfo? = null) {
        val addClientDetailF = AddClientDetailF.newInstance(clientInfo, object :
            FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    activity?.let { activity -> Util.hideKeyboard(activity, binding.etSearch) }
                    getClientData()
                }
            }
        })
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,
                R.anim.out_to_left,
                R.anim.in_from_left,
                R.anim.out_to_right
            )
            .replace(
                R.id.homeContainerId,
                addClientDetailF,
                "AddClientDetailF"
            )
            .addToBackStack("AddClientDetailF")
            .commit()
    }

    /**
     * Shows the offline container and makes tvRefresh retry the fetch.
     */
    fun showInternetSnackbar() {
        VisibleInternetContainer(true)
        binding.tvRefresh.setOnClickListener(DebounceClickHandler {
            getClientData()
        })
    }


    /**
     * Always hides the offline container first, so showInternetSnackbar has to run after it, as
     * the error branch does.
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
        // Rebinds every row, because the lists were changed in place.
        clientInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Guarded by isInitialized, so a call before onCreateView does nothing instead of throwing;
     * any other exception is only logged.
     */
    fun VisibleInternetContainer(isVisible: Boolean) {
        try {
            if (!::binding.isInitialized) {
                return
            }
            binding.tabNoInternet.visibility = if (isVisible) View.VISIBLE else View.GONE

        } catch (ex: Exception) {
            Log.e("InvoiceMaker_", "Exception: " + ex.message)

        }
    }

    /**
     * Buyers go straight to the form. Others are checked against max_client_limit: with a limit of
     * 3, a totalCount of 3 shows the premium offer while 2 opens the form. When no limit is stored
     * it defaults to 0, so every count, 0 included, shows the offer.
     */
    fun addClient() {
        Util.hideKeyboard(binding.root.context, binding.etSearch)

        if (isAddClientEnable) {
            if (PhUtilsKt.hasActivePurchase()) {
                moveAddClientDetail()
            } else {
                val maxClientLimit = Prefs.getInstance(binding.root.context).getInt("max_client_limit", 0)
                if (totalCount >= maxClientLimit) {
                    this.activity?.let { PhUtilsKt.showPremiumOffering(it) }
                } else {
                    moveAddClientDetail()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_client_tab, container, false
        )
        initControl()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off parent-hierarchy animation for the container's layout transition; the safe
        // call skips this when the layout has no transition.
        val animationLayout = requireView().findViewById(R.id.clientContainerId) as FrameLayout
        animationLayout.layoutTransition?.setAnimateParentHierarchy(false)
    }
    /**
     * Each time the page becomes visible the clients are reloaded 200 ms later; the view check
     * skips the reload if the view is gone by then.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible

        if (menuVisible) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (view != null) {
                    getClientData()
                }
            }, 200)
        }
    }

    /**
     * START is sent and a fetch begins only while no client has been loaded; otherwise COMPLETE is
     * sent at once without a request.
     */
    fun waitForApiCalling(callback: ApiFlowCallback) {
        if (orignalList.isEmpty()) {
            callback.onResult(FlowEvents.START)
            getClientData(callback)
        } else {
            callback.onResult(FlowEvents.COMPLETE)
        }
    }

}

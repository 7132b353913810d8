/*
 * Shows the signed-in user's invoices for one month, filtered by payment status, client and search
 * text, with paid and unpaid totals above the list. onCreateView builds everything in initControl,
 * and setupCurrentDate(0) picks the current month and calls onResume. onResume rebuilds
 * queryParams from fromDate, toDate and selectedClient, then calls loadResult, which adds status
 * and search and observes SharedViewModel.getAllInvoices. updateInvoice refills list, which the
 * adapter shares, and redraws the dashboard. Row actions find their invoice through
 * selectedInvoiceItem and hand it to other screens through static fields. The host activity is
 * cast to HomeA throughout.
 */
package com.dorlavia.invoicemaker.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.MultipleTemplateOptionA
import com.dorlavia.invoicemaker.activities.TemplatesActivity
import com.dorlavia.invoicemaker.adapters.AllFragmentAdapter
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllInvoices
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceBinding
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.InvoiceInfoFragment
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt.hasActivePurchase
import com.dorlavia.invoicemaker.utils.PhUtilsKt.showPremiumOffering
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.GregorianCalendar

import kotlin.jvm.internal.Ref

class InvoiceFragment : Fragment() {

    /**
     * Assigned in onCreateView before initControl runs; VisibleInternetContainer checks
     * isInitialized because it can be called from outside this class.
     */
    lateinit var binding: FragmentInvoiceBinding
    /**
     * Mirrors the last value given to setMenuVisibility.
     */
    var menuVisible = false
    var allAdapter: AllFragmentAdapter? = null
    /**
     * True while the host search box holds any text; the text watcher sets it on every change.
     */
    private var isSearching = false
    private lateinit var sharedViewModel: SharedViewModel
    var adapterClickingEnable = true
    /**
     * Backing list of allAdapter; adapter positions index straight into it, and updateInvoice
     * clears and refills it in place so the adapter keeps the same reference.
     */
    val list: ArrayList<InvoiceInfo> = ArrayList()
    /**
     * The invoice a row action last targeted; moveToAllTemplateScreen, changesApplyIntoInvoice and
     * the duplicate path read it, so it must be set before they run.
     */
    var selectedInvoiceItem: InvoiceInfo? = null
    lateinit var prefs: Prefs
    /**
     * Main-looper handler used only to debounce search; messages with what ==
     * TRIGGER_AUTO_COMPLETE run loadResult.
     */
    private lateinit var handler: Handler
    private var searchWatcher: TextWatcher? = null
    private val TRIGGER_AUTO_COMPLETE = 100
    /**
     * Milliseconds the search waits after the last keystroke before querying.
     */
    private val AUTO_COMPLETE_DELAY: Long = 300
    /**
     * Request parameters for getAllInvoices. Keys used here are dateType, start_date, end_date,
     * clientId, status and search; onResume clears and rebuilds the date and client keys, and
     * loadResult always overwrites status and search.
     */
    var queryParams: HashMap<String, String> = HashMap()
    /**
     * Clients for the filter dialog, filled by getClientList; popup item ids are indexes into this
     * list.
     */
    val ClientList: ArrayList<ClientInfo> = ArrayList()
    /**
     * Client chosen in the filter dialog; null means none chosen, and id -1 means "All", which
     * sends no clientId.
     */
    var selectedClient: ClientInfo? = null
    /**
     * Start of the active range in epoch milliseconds; 0 means unset, and onResume then sends no
     * dates.
     */
    var fromDate: Long = 0
    var toDate: Long = 0
    /**
     * True while a filter from the dialog is active; it decides whether the sort icon opens the
     * dialog or clears the filter.
     */
    var isDateFilterApply = false
    /**
     * Range of the month shown by the arrows, kept so cancel and reset can restore fromDate and
     * toDate after the dialog's date pickers changed them.
     */
    var fromDateHistory: Long = 0
    var toDateHistory: Long = 0

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice, container, false)
        // Must run after binding is assigned, because initControl reads binding.root.context and
        // every view through it.
        initControl()
        return binding.root
    }

    private fun initControl() {
        prefs = Prefs.getInstance(binding.root.context)
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so its state is not
        // shared with the activity or other fragments.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        binding.rvAll.layoutManager = LinearLayoutManager(binding.root.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Position arguments from the adapter are indexes into list; callbacks with empty bodies
        // deliberately do nothing for this screen.
        allAdapter = AllFragmentAdapter(list, object : AdapterClickListener {
            // A new InvoiceAdapterClickListener is built around this fragment on every row click
            // and handles that click.
            override fun onItemClick(position: Int, view: View) =
                InvoiceAdapterClickListener(this@InvoiceFragment).onItemClick(position, view)

            override fun duplicate(position: Int, holderView: View, itemType: Int, pos: Int) {

            }

            override fun preview(pos: Int, holderView: View?) {
                selectedInvoiceItem = list[pos]
                performInvoiceOpenLogic()
            }

            override fun menuOption(position: Int, holderView: View?) {
                selectedInvoiceItem = list[position]
                // The non-null assertions throw if the adapter passes a null anchor view.
                performInvoiceOptionLogic(holderView!!, selectedInvoiceItem!!)
            }

            override fun save(
                pos: Int,
                holderView: View?,
                flag: Int,
                selectedPaidType: Int,
                isSendMail: Boolean
            ) {

            }

            override fun proceedToSend(pos: Int) {
            }

            override fun clickAddPayment(pos: Int) {
            }

            override fun downloadAll(pos: Int) {
                // The invoice reaches MultipleTemplateOptionA through the static
                // HomeA.selectedInvoice, not through the intent; only the "whereFrom" marker
                // travels as an extra.
                App.firstTourAdShow = false
                selectedInvoiceItem = list[pos]
                selectedInvoiceItem?.let {
                    val intent = Intent(binding.root.context, MultipleTemplateOptionA::class.java)
                    HomeA.selectedInvoice = selectedInvoiceItem
                    intent.putExtra("whereFrom", "downloadAll")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left)
                }
            }
        })
        binding.rvAll.adapter = allAdapter
        // Call it initially to display the current date
        setupCurrentDate(0)
        binding.createFloating.setOnClickListener(DebounceClickHandler {
            showCreateInvoiceLogic()
        })
        // While a request is running the create button ignores taps and the horizontal progress
        // bar is visible.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.createFloating.isClickable = !isLoading
            binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        handler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == TRIGGER_AUTO_COMPLETE) {
                loadResult()
            }
            // Returning false leaves the message unhandled for the Handler, whose default
            // handleMessage does nothing.
            false
        }
        // The activity is cast to HomeA, so this fragment can only be hosted by HomeA. The watcher
        // is added on every onCreateView and is removed in onDestroyView.
        activity?.let {
            val mainA = it as HomeA
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) { /* Do nothing */
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Each change cancels the pending search and schedules a new one, so typing
                    // three letters within 300 ms each sends only one loadResult, 300 ms after the
                    // last letter; clearing the box reloads without a search term.
                    if (p0!!.isNotEmpty()) {
                        isSearching = true
                    } else {
                        isSearching = false
                    }
                    // Remove any previously scheduled search operation
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    // Schedule a new search operation after the delay
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }

                override fun afterTextChanged(p0: Editable?) { /* Do nothing */
                }
            }
            searchWatcher = watcher
            mainA.searchView.addTextChangedListener(watcher)
        }


        // This overlay is visible only while a dialog filter is active (see updateApplyFilter),
        // and tapping it only asks the user to reset the filter.
        binding.viewDateContainer.setOnClickListener(DebounceClickHandler {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.please_reset_the_current_filter_first)
            )
        })
        // Requires a stored token. When a filter is active this tap clears it; otherwise it opens
        // the filter dialog.
        binding.ivSortIcon.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) {
                if (isDateFilterApply) {
                    // The flag is cleared before updateApplyFilter so the icon switches back to
                    // "add", and resetMonthlyFilter restores the month range in queryParams before
                    // loadResult reads them.
                    isDateFilterApply = false
                    selectedClient = null
                    updateApplyFilter()
                    resetMonthlyFilter()
                    loadResult()
                } else {
                    val dialog = AlertDialog.Builder(
                        binding.root.context, R.style.AlertDialogCustom
                    ).create()
                    val dialogViewBinding =
                        FilterDialogLayoutBinding.inflate(layoutInflater)
                    dialog.setView(dialogViewBinding.root)
                    dialog.show()
                    // The client picker is disabled until the client list request reports
                    // COMPLETE; other flow events are ignored.
                    getClientList(object : ApiFlowCallback {
                        override fun onResult(event: FlowEvents) {
                            when (event) {
                                FlowEvents.START -> {
                                    dialogViewBinding.tvClientName.isEnabled = false
                                }

                                FlowEvents.COMPLETE -> {
                                    dialogViewBinding.tvClientName.isEnabled = true
                                }

                                else -> {

                                }
                            }
                        }
                    })
                    // This branch runs only while isDateFilterApply is false, so both date labels
                    // start empty and a range has to be picked again in each dialog.
                    if (fromDate.toString() != "0") {
                        if (isDateFilterApply) {
                            dialogViewBinding.from.text =
                                DateFormateUtil.timeStampFormat(fromDate)
                        } else {
                            dialogViewBinding.from.text = ""
                        }
                    }
                    if (toDate.toString() != "0") {
                        if (isDateFilterApply) {
                            dialogViewBinding.to.text =
                                DateFormateUtil.timeStampFormat(toDate)
                        } else {
                            dialogViewBinding.to.text = ""
                        }
                    }
                    // Cancel undoes dates written by pickDateTime by restoring the month range,
                    // and drops any client chosen in this dialog.
                    dialogViewBinding.cancel.setOnClickListener(DebounceClickHandler {
                        selectedClient = null
                        fromDate = fromDateHistory
                        toDate = toDateHistory
                        dialog.dismiss()
                    })

                    dialogViewBinding.tvClientName.setOnClickListener(DebounceClickHandler {
                        val wrapper = ContextThemeWrapper(
                            binding.root.context,
                            R.style.popupMenu
                        )
                        val popupMenu = PopupMenu(wrapper, dialogViewBinding.tvClientName)
                        // "All" gets item id -1, and each client gets its index in ClientList as
                        // id, so with three clients the ids are -1, 0, 1 and 2 and itemId maps
                        // back directly.
                        popupMenu.menu.add(Menu.NONE, -1, Menu.NONE, dialogViewBinding.root.context.getString(R.string.all))

                        var index = 0
                        for (client in ClientList) {
                            popupMenu.menu.add(Menu.NONE, index, Menu.NONE, client.clientName)
                            index++
                        }
                        // Handle menu item selection
                        popupMenu.setOnMenuItemClickListener { menuItem ->
                            if (menuItem.itemId == -1) {
                                // "All" is stored as a non-null ClientInfo with id -1, so Apply
                                // accepts it as a choice, but the id > -1 checks keep clientId out
                                // of the request.
                                selectedClient = ClientInfo(id = -1)
                                dialogViewBinding.tvClientName.text =
                                    dialogViewBinding.root.context.getString(R.string.all)
                            } else {
                                val client = ClientList[menuItem.itemId]
                                selectedClient = client
                                dialogViewBinding.tvClientName.text = client.clientName
                            }
                            true
                        }
                        popupMenu.show()
                    })

                    // Both dates empty means a client-only filter that needs some client choice;
                    // both dates set means a range filter; exactly one date set only shows a
                    // toast.
                    dialogViewBinding.apply.setOnClickListener(DebounceClickHandler {
                        if (TextUtils.isEmpty(dialogViewBinding.to.text.toString()) && TextUtils.isEmpty(
                                dialogViewBinding.from.text.toString()
                            )
                        ) {
                            if (selectedClient == null) {
                                Utils.showToast(
                                    binding.root.context,
                                    binding.root.context.getString(R.string.choose_any_option)
                                )
                            } else {
                                // No dates are written here, so start_date and end_date keep the
                                // values already in queryParams, normally the shown month's range.
                                isDateFilterApply = true
                                updateApplyFilter()
                                queryParams["dateType"] = "creation_date"
                                if (selectedClient != null && selectedClient!!.id > -1) {
                                    queryParams["clientId"] = selectedClient!!.id.toString()
                                }
                                loadResult()
                                dialog.dismiss()
                            }
                        } else {
                            if (!TextUtils.isEmpty(dialogViewBinding.to.text.toString()) &&
                                !TextUtils.isEmpty(dialogViewBinding.from.text.toString())
                            ) {
                                isDateFilterApply = true
                                updateApplyFilter()
                                queryParams["dateType"] = "creation_date"
                                // fromDate and toDate were set by pickDateTime when the user chose
                                // each day in this dialog.
                                queryParams["start_date"] =
                                    "" + DateFormateUtil.timeStampFormatForBEOnly(fromDate)
                                queryParams["end_date"] =
                                    "" + DateFormateUtil.timeStampFormatForBEOnly(toDate)
                                if (selectedClient != null && selectedClient!!.id > -1) {
                                    queryParams["clientId"] = selectedClient!!.id.toString()
                                }
                                loadResult()
                                dialog.dismiss()
                            } else {
                                Utils.showToast(
                                    binding.root.context,
                                    binding.root.context.getString(R.string.choose_date_first)
                                )
                            }
                        }
                    })
                    // Both labels open the same picker; pickDateTime tells them apart by view id.
                    dialogViewBinding.from.setOnClickListener(DebounceClickHandler {
                        pickDateTime(dialogViewBinding.from)
                    })

                    dialogViewBinding.to.setOnClickListener(DebounceClickHandler {
                        pickDateTime(dialogViewBinding.to)
                    })
                }
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.you_need_to_login_first)
                )
            }
        })
        binding.tvInvoiceMenu.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) {
                showPopupMenu(it!!)
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.you_need_to_login_first)
                )
            }
        })
        // The arrows shift the month shown in tvSelectedMonth by one; setupCurrentDate then
        // reloads.
        binding.ivDecrementMonth.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) {
                setupCurrentDate(-1)
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.you_need_to_login_first)
                )
            }
        })
        binding.ivIncrementMonth.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) {
                setupCurrentDate(1)
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.you_need_to_login_first)
                )
            }
        })
        binding.viewCreateInvoice.setOnClickListener(DebounceClickHandler {
            showCreateInvoiceLogic()
        })
    }

    /**
     * Runs from the lifecycle and from setupCurrentDate. Dates go into the request only when both
     * ends are non-zero, and clientId only for a real client; status and search are added by
     * loadResult. An exception while formatting is logged and the load still happens.
     */
    override fun onResume() {
        super.onResume()
        try {
            queryParams.clear()
            if (fromDate.toString() != "0" && toDate.toString() != "0") {
                queryParams["dateType"] = "creation_date"
                queryParams["start_date"] = DateFormateUtil.timeStampFormatForBEOnly(fromDate)
                    .toString()
                queryParams["end_date"] = DateFormateUtil.timeStampFormatForBEOnly(toDate)
                    .toString()
            }
            if (selectedClient != null && selectedClient!!.id > -1) {
                queryParams["clientId"] = selectedClient!!.id.toString()
            }
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: ", e)
        }
        loadResult()
    }

    /**
     * The invoice limit check and creation flow live in HomeA; this only sets the shared top
     * position to 0 first.
     */
    private fun showCreateInvoiceLogic() {
        HomeA.isMainTopSelectedPosition = 0
        (activity as HomeA).checkLimitAndCreateInvoice()
    }

    /**
     * If Const.IsMyLimitUpdate is already stored (updateInvoice sets it), the callback completes
     * at once with no request; otherwise it hears COMPLETE once invoices load, or whatever
     * InvoiceErrorHandler reports on failure.
     */
    fun waitForApiCalling(context: Context, callback: ApiFlowCallback) {
        HomeA.isMainTopSelectedPosition = 0
        if (Prefs.getInstance(context).getBoolean(Const.IsMyLimitUpdate, false)) {
            callback.onResult(FlowEvents.COMPLETE)
        } else {
            loadResult(callback)
        }
    }

    /**
     * Preview, download and share each need both a business and a client on the invoice and
     * otherwise show a toast. Edit opens the invoice and delete asks for confirmation. The
     * listener returns false for every item.
     */
    internal fun performInvoiceOptionLogic(view: View, invoice: InvoiceInfo) {
        val wrapper = ContextThemeWrapper(
            binding.root.context,
            R.style.popupMenu
        )
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.inflate(R.menu.template_download_menu)
        // Creating an invoice from a template is hidden in this list context.
        popupMenu.menu.findItem(R.id.make_a_invoice).isVisible = false
        // Set click listener for menu items
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.preview) {
                if (invoice.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoice.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(App.clickEvents, "ClickOnPreviewInvoiceHomeButton")

                    // When App.firstTourAdShow is set, showAdAndMoveToNext clears it and opens the
                    // same template screen.
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(invoiceMoreOption.PREVIEW)
                    } else {
                        moveToAllTemplateScreen(invoiceMoreOption.PREVIEW)
                    }
                }

            }
            if (item.itemId == R.id.duplicate) {
                // Uses selectedInvoiceItem, not the invoice argument; from menuOption both hold
                // the same invoice.
                selectedInvoiceItem?.let {
                    createDuplicateInvoiceWithAd(it)
                }
            }


            if (item.itemId == R.id.download) {
                if (invoice.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoice.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(App.clickEvents, "ClickOnDownloadInvoiceHomeButton")
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(invoiceMoreOption.DOWNLOAD)
                    } else {
                        moveToAllTemplateScreen(invoiceMoreOption.DOWNLOAD)
                    }
                }

            }
            if (item.itemId == R.id.share) {
                if (invoice.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoice.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(App.clickEvents, "ClickOnShareInvoiceHomeButton")
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(invoiceMoreOption.SHARE)
                    } else {
                        moveToAllTemplateScreen(invoiceMoreOption.SHARE)
                    }
                }
            }
            if (item.itemId == R.id.edit) {
                performInvoiceOpenLogic()
            }
            if (item.itemId == R.id.delete) {
                showDialogToDeleteInvoice(invoice)
            }
            false
        }

        // Show the popup menu
        popupMenu.show()
    }

    /**
     * CreateInvoiceA.invoiceInfo is cleared before the network check, so when offline it stays
     * null and only a toast is shown.
     */
    internal fun performInvoiceOpenLogic() {
        App.isInvoice = true
        CreateInvoiceA.invoiceInfo = null
        if (RetrofitClient.hasNetwork(
                App.instance.applicationContext
            )
        ) {
            changesApplyIntoInvoice()
        } else {
            Utils.showToast(binding.root.context, binding.root.context.getString(R.string.no_internet))
        }
    }

    /**
     * A successful load hides the no-internet bar, then the empty view and the list swap according
     * to list size before a full adapter refresh.
     */
    fun updateNoDataView() {
        VisibleInternetContainer(false)
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.rvAll.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.rvAll.visibility = View.GONE
        }
        allAdapter?.notifyDataSetChanged()
    }

    private fun changesApplyIntoInvoice() {
        Utils.addEventToFirebase(App.clickEvents, "ClickOnEditInvoiceHomeButton")
        // The invoice reaches CreateInvoiceA through its static invoiceInfo field;
        // isNewInvoice=false opens it for editing.
        selectedInvoiceItem?.let {
            CreateInvoiceA.invoiceInfo = selectedInvoiceItem
            val intent = Intent(binding.root.context, CreateInvoiceA::class.java)
            intent.putExtra("isNewInvoice", false)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the container has a LayoutTransition, changes animate inside it only and do not also
        // animate its parent views.
        requireView().findViewById<RelativeLayout>(R.id.invoiceContainerId).layoutTransition?.let {
            it.setAnimateParentHierarchy(false)
        }
    }

    override fun onDestroyView() {
        // The handler and the watcher, which is attached to the activity's search box and outlives
        // this view, both lead to loadResult, which reads binding; both are detached here before
        // the view is destroyed.
        handler.removeMessages(TRIGGER_AUTO_COMPLETE)
        searchWatcher?.let { (activity as? HomeA)?.searchView?.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        if (menuVisible) {
            // When this page becomes visible, the shared search box hint is set to this screen's
            // text 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    (it as HomeA).searchView.hint = it.getString(R.string.search)
                }
            }, 200)
        }
    }

    /**
     * The status code comes from the label text in tvInvoiceMenu: Paid gives "1", Unpaid "0",
     * Partial "4", and anything else, such as All, gives "". Nothing is requested when no "USER"
     * JSON is stored, and then onResult is never called.
     */
    internal fun loadResult(onResult: ApiFlowCallback? = null) {
        var statusType = ""
        if (binding.tvInvoiceMenu.text.toString() == binding.root.context.getString(R.string.paid)) {
            statusType = "1"
        } else if (binding.tvInvoiceMenu.text.toString() == binding.root.context.getString(R.string.unpaid)) {
            statusType = "0"
        } else if (binding.tvInvoiceMenu.text.toString() == binding.root.context.getString(R.string.partial)) {
            statusType = "4"
        } else {
            statusType = ""
        }
        if (prefs.getString("USER").isNotEmpty()) {
            // The stored user JSON is parsed on every load, and its token is copied into
            // App.API_TOKEN before the request.
            App.signInWithGoogle =
                App.gson.fromJson(prefs.getString("USER", ""), SignInWithGoogle::class.java)
            App.signInWithGoogle?.let {
                App.API_TOKEN = it.token
            }
            queryParams["status"] = statusType
            queryParams["search"] = "" + (requireActivity() as HomeA).searchView.text!!.trim()
            // Each call observes the LiveData that getAllInvoices returns, tied to the view
            // lifecycle; success goes to updateInvoice and errors go to InvoiceErrorHandler with
            // the same callback.
            sharedViewModel.getAllInvoices(queryParams, 0).observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    decorated = { result -> updateInvoice(result, statusType, onResult) },
                    errorView = InvoiceErrorHandler(onResult, this)
                )
            )
        }
    }

    /**
     * The created invoice and estimate counts are saved, and Const.IsMyLimitUpdate is set, which
     * waitForApiCalling and createDuplicateInvoiceWithAd later read. When data is null the list
     * and dashboard stay as they were, but onResult still gets COMPLETE.
     */
    private fun updateInvoice(result: AllInvoices, statusType: String, onResult: ApiFlowCallback?) {
        Prefs.getInstance(binding.root.context)
            .putInt("my_created_invoice_limit", result.createdInvoiceCount)
        Prefs.getInstance(binding.root.context)
            .putInt("my_created_estimate_limit", result.createdEstimationCount)
        Prefs.getInstance(binding.root.context)
            .putBoolean(Const.IsMyLimitUpdate, true)
        result.apply {
            if (data != null) {
                list.clear()
                var paidAmount = 0.0
                var unpaidAmount = 0.0
                // Paid-in-full invoices add their whole total to the paid
                // side and nothing to unpaid. Every other invoice splits into
                // paidAmount (paid side) and balanceTotal (unpaid side). For
                // example, one paid 100 plus one partial with 30 paid and 70
                // balance gives paid 130 and unpaid 70.
                for (data in result.data) {
                    if (data.paidType == 1) {
                        paidAmount += data.subTotal
                    } else {
                        paidAmount += data.paidAmount
                        unpaidAmount += data.balanceTotal
                    }
                    // For Unpaid, the list keeps only non-draft invoices with paidType 0 whose due
                    // date has not passed, while the totals above still count every returned
                    // invoice; an overdue unpaid invoice adds to unpaid but is not listed.
                    if (statusType == "0") {
                        val isDateExpired = DateFormateUtil.isDueDateExpired(data.dueDate)
                        if (data.isDraft != 1 && data.paidType == 0) {
                            if (!isDateExpired) {
                                list.add(data)
                            }
                        }
                    } else {
                        list.add(data)
                    }

                }
                // The dashboard is drawn before the list refresh, and both use the same pass over
                // the data.
                setupDashboardState(paidAmount, unpaidAmount)
                updateNoDataView()
            }
        }
        onResult?.onResult(FlowEvents.COMPLETE)
    }

    /**
     * The chosen label is the only record of the status filter, because loadResult reads the
     * status back from tvInvoiceMenu's text.
     */
    private fun showPopupMenu(view: View) {
        val wrapper = ContextThemeWrapper(
            binding.root.context,
            R.style.popupMenu
        )
        val popupMenu = PopupMenu(wrapper, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.main_invoice_menu, popupMenu.menu)
        // Set the item click listener
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.menu_all -> {
                    binding.tvInvoiceMenu.text = binding.root.context.getString(R.string.all)
                    loadResult()
                    true
                }

                R.id.menu_paid -> {
                    binding.tvInvoiceMenu.text = binding.root.context.getString(R.string.paid)
                    loadResult()
                    true
                }

                R.id.menu_partial -> {
                    binding.tvInvoiceMenu.text = binding.root.context.getString(R.string.partial)
                    loadResult()
                    true
                }

                R.id.menu_unpaid -> {
                    binding.tvInvoiceMenu.text = binding.root.context.getString(R.string.unpaid)
                    loadResult()
                    true
                }

                else -> false
            }
        }

        popupMenu.show()
    }

    /**
     * Does nothing when selectedInvoiceItem is null. The template screen gets the invoice id, the
     * stored default template (10 if none is stored), a "MainHome" origin and the requested
     * action.
     */
    private fun moveToAllTemplateScreen(optionType: invoiceMoreOption) {
        selectedInvoiceItem?.let {
            val intent = Intent(binding.root.context, TemplatesActivity::class.java)
            intent.putExtra(
                "defaultTemplate", Prefs.getInstance(binding.root.context)
                    .getInt("defaultTemplate", 10)
            )
            intent.putExtra("id", it.id)
            intent.putExtra("whereFrom", "MainHome")
            intent.putExtra("optionType", optionType)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }
    }

    /**
     * Passed as an intent extra; Kotlin enums are Serializable, so putExtra accepts them.
     */
    enum class invoiceMoreOption {
        PREVIEW, DOWNLOAD, SHARE
    }

    /**
     * An increment of 0 starts from today's month; any other value shifts the month shown in
     * tvSelectedMonth, so that label must stay in "MMMM yyyy" form. The first and last days become
     * the saved history range and fromDate/toDate, and onResume then rebuilds the date keys from
     * those millisecond values and reloads.
     */
    private fun setupCurrentDate(increment: Int) {
        val fomatter: String
        if (increment == 0) {
            fomatter = Utils.getCurrentDateFormatted(
                binding.root.context, "MMMM yyyy"
            )
        } else {
            fomatter = binding.tvSelectedMonth.text.toString()
        }
        val incrementMonth = Utils.incrementMonths(
            binding.root.context, fomatter, "MMMM yyyy", increment
        )

        val firstDate = Utils.getFirstDateOfMonth(
            binding.root.context,
            incrementMonth.toString(),
            "MMMM yyyy",
            "yyyy/MM/dd"
        )
        val endDate = Utils.getLastDateOfMonth(
            binding.root.context,
            incrementMonth.toString(),
            "MMMM yyyy",
            "yyyy/MM/dd"
        )

        Log.d("InvoiceMaker_", "Start: $firstDate")
        Log.d("InvoiceMaker_", "End: $endDate")

        fromDateHistory =
            Utils.getDateInMilliSecond(binding.root.context, firstDate, "yyyy/MM/dd")
        toDateHistory =
            Utils.getDateInMilliSecond(binding.root.context, endDate, "yyyy/MM/dd")

        // These date strings are replaced at once, because onResume clears queryParams and formats
        // start_date and end_date again from fromDate and toDate.
        queryParams["dateType"] = "creation_date"
        fromDate = fromDateHistory
        toDate = toDateHistory
        queryParams["start_date"] = firstDate.toString()
        queryParams["end_date"] = endDate.toString()
        binding.tvSelectedMonth.text = incrementMonth.toString()
        binding.tvDashboardPaidDate.text = incrementMonth.toString()
        binding.tvDashboardDueDate.text = incrementMonth.toString()
        onResume()
    }

    /**
     * Puts the month range back after a dialog filter is cleared. The labels are rebuilt from the
     * restored start date, and clientId is set to an empty string rather than removed.
     */
    private fun resetMonthlyFilter() {
        queryParams["dateType"] = "creation_date"
        fromDate = fromDateHistory
        toDate = toDateHistory
        val startDate =
            Utils.getFormattedDateFromMilliSecond(binding.root.context, fromDate, "yyyy/MM/dd")
        val endDate =
            Utils.getFormattedDateFromMilliSecond(binding.root.context, toDate, "yyyy/MM/dd")
        queryParams["start_date"] = startDate.toString()
        queryParams["end_date"] = endDate.toString()
        queryParams["clientId"] = ""
        val selectedMonth = Utils.convertDateFormat(
            binding.root.context, startDate, "yyyy/MM/dd", "MMMM yyyy"
        ).toString()
        binding.tvSelectedMonth.text = selectedMonth
        binding.tvDashboardPaidDate.text = selectedMonth
        binding.tvDashboardDueDate.text = selectedMonth
    }

    private fun setupDashboardState(paidAmount: Double, unpaidAmount: Double) {

        // Currency falls back to list position 110, "USD" and "$" when nothing is stored.
        val apiData = CurrenciesItem(
            prefs.getInt("lastPosition", 110),
            prefs.getString("defaultAbbreviation", "USD"),
            symbol = prefs.getString("defaultSymbol", "$")
        )
        // Symbol mode writes the symbol right against the amount; abbreviation mode puts a space
        // between them.
        if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)) {
            binding.tvDashboardPaid.text = "${apiData.symbol}${
                Utils.convertToAbbreviated(paidAmount)
            }"
            binding.tvDashboardDue.text = "${apiData.symbol}${
                Utils.convertToAbbreviated(unpaidAmount)
            }"
        } else {
            binding.tvDashboardPaid.text = "${apiData.abbreviation} ${
                Utils.convertToAbbreviated(paidAmount)
            }"

            binding.tvDashboardDue.text = "${apiData.abbreviation} ${
                Utils.convertToAbbreviated(unpaidAmount)
            }"
        }
        // Both percentages use paid plus unpaid as the whole, so they share one total.
        binding.tvDashboardPaidPercentage.text =
            "${Utils.calculatePercentage(paidAmount, paidAmount + unpaidAmount)}%"

        binding.tvDashboardDuePercentage.text =
            "${Utils.calculatePercentage(unpaidAmount, paidAmount + unpaidAmount)}%"
    }

    private fun showDialogToDeleteInvoice(invoiceInfo: InvoiceInfo) {
        val dialog = AlertDialog.Builder(
            binding.root.context, R.style.AlertDialogCustom
        ).create()
        val dialogViewBinding =
            InvoiceDeleteConfirmDialogLayoutBinding.inflate(layoutInflater)
        dialog.setView(dialogViewBinding.root)
        dialog.show()
        dialogViewBinding.tvCancel.setOnClickListener(DebounceClickHandler {
            dialog.dismiss()
        })
        dialogViewBinding.tvDelete.setOnClickListener(DebounceClickHandler {
            // The dialog closes before the request starts, so its progress shows in the row
            // instead.
            dialog.dismiss()

            performDeleteInvoiceAction(invoiceInfo)
        })
    }

    /**
     * The invoice is flagged so its row can show progress, then deleted on a new thread, with the
     * result delivered on the main thread to DeleteInvoiceObserver along with this fragment.
     */
    private fun performDeleteInvoiceAction(invoiceInfo: InvoiceInfo) {
        invoiceInfo.apply {
            isProgressShow = true
        }
        allAdapter?.notifyItemChanged(list.indexOf(invoiceInfo))
        RetrofitClient.api.deleteInvoice(invoiceInfo.id).subscribeOn(
            Schedulers.newThread()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(DeleteInvoiceObserver(invoiceInfo, this))

    }

    private fun showAdAndMoveToNext(optionType: invoiceMoreOption) {
        // Clears the first-tour flag and opens the template screen straight away; no ad is
        // requested here.
        App.firstTourAdShow = false

        moveToAllTemplateScreen(optionType)
    }

    /**
     * With a filter active, the month tab is dimmed, the overlay blocks it and the icon offers
     * removal; otherwise the tab is restored and the icon offers adding a filter.
     */
    private fun updateApplyFilter() {
        if (isDateFilterApply) {
            binding.viewDateContainer.visibility = View.VISIBLE
            binding.tabDateFilter.alpha = 0.4F
            binding.ivSortIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, R.drawable.ic_filter_remove
                )
            )
        } else {
            binding.tabDateFilter.alpha = 1F
            binding.viewDateContainer.visibility = View.GONE
            binding.ivSortIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, R.drawable.ic_filter_add
                )
            )
        }
    }

    /**
     * Runs only with a stored token; with none, no events fire and the client picker stays
     * enabled. A successful but empty response keeps the earlier ClientList and still reports
     * COMPLETE, and errors go to ClientListErrorHandler.
     */
    private fun getClientList(onResult: ApiFlowCallback) {
        if (prefs.getString("token").isNotEmpty()) {
            onResult.onResult(FlowEvents.START)
            sharedViewModel.getAllClientsFromAPI().observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    decorated = { result ->
                        if (result.data != null && result.data.isNotEmpty()) {
                            ClientList.clear()
                            ClientList.addAll(result.data)
                        }
                        onResult.onResult(FlowEvents.COMPLETE)
                    },
                    errorView = ClientListErrorHandler(onResult)
                )
            )
        }

    }

    private fun pickDateTime(txtView: TextView) {
        // The picker opens on the date held by the static InvoiceInfoFragment.calendar.
        val year: Int = InvoiceInfoFragment.calendar[Calendar.YEAR]
        val month: Int = InvoiceInfoFragment.calendar[Calendar.MONTH]
        val day: Int = InvoiceInfoFragment.calendar[Calendar.DAY_OF_MONTH]
        val datePicketDialog: DatePickerDialog? = context?.let {
            DatePickerDialog(
                it,
                R.style.DatePickerDialog,
                { dialog, mYear: Int, mMonth: Int, mDay: Int ->
                    txtView.text = DateFormateUtil.timeStampFormat(
                        GregorianCalendar(
                            mYear,
                            mMonth,
                            mDay
                        ).timeInMillis
                    )
                    // The chosen day is stored three ways: as label text, as the view tag in
                    // milliseconds, and in fromDate or toDate, chosen by the view id.
                    txtView.tag = GregorianCalendar(mYear, mMonth, mDay).timeInMillis

                    if (txtView.id == R.id.from) {
                        fromDate = GregorianCalendar(mYear, mMonth, mDay).timeInMillis
                    } else {
                        toDate = GregorianCalendar(mYear, mMonth, mDay).timeInMillis
                    }

                },
                year,
                month,
                day
            )
        }
        // The dialog is its own click listener, so its positive button reports the date to the
        // callback above and its negative button closes it.
        datePicketDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            binding.root.context.getString(R.string.okay),
            datePicketDialog
        )

        datePicketDialog?.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            binding.root.context.getString(R.string.cancel),
            datePicketDialog
        )
        if (txtView.id == R.id.to) {
            // The end picker cannot go before the current fromDate.
            datePicketDialog?.datePicker?.minDate = fromDate
        }
        datePicketDialog?.show()
    }

    companion object {
        /** Called when premium is bought; this screen shows no native ad, so nothing is removed. */
        fun removeAd() {}

        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): InvoiceFragment = InvoiceFragment().apply {
            arguments = Bundle()
        }

        /**
         * Lets code outside this class feed a response into the private updateInvoice; the Ref
         * must hold a String status code, or the cast throws.
         */
        fun onInvoicesLoaded(fragment: InvoiceFragment, statusType: Ref.ObjectRef<Any?>, onResult: ApiFlowCallback?, result: AllInvoices) =
            fragment.updateInvoice(result, statusType.element as String, onResult)

    }

    /**
     * Accounts with an active purchase always duplicate. Others duplicate only while the stored
     * created count is below max_invoice_limit; both default to 0, so with nothing stored 0 >= 0
     * and the premium offer is shown.
     */
    private fun createDuplicateInvoiceWithAd(invoice: InvoiceInfo) {
        App.firstTourAdShow = false
        if (!hasActivePurchase()) {
            if (Prefs.getInstance(binding.root.context)
                    .getInt("my_created_invoice_limit", 0) >= Prefs.getInstance(
                    binding.root.context
                ).getInt("max_invoice_limit", 0)
            ) {
                activity?.let {
                    showPremiumOffering(
                        it
                    )
                }
            } else {
                createDuplicateInvoiceAfterAd(invoice)
            }
        } else {
            createDuplicateInvoiceAfterAd(invoice)
        }

    }

    private fun createDuplicateInvoiceAfterAd(invoice: InvoiceInfo) {
        // Observed with the fragment's own lifecycle; on success the list reloads so the copy
        // appears, and errors show as a toast.
        sharedViewModel.duplicateInvoice(invoice).observe(
            this,
            ResourceObserver.decorateWithErrorHandling(
                decorated = {
                    loadResult()
                },
                errorView = ToastMessageErrorView(binding.root.context)
            )
        )
    }

    /**
     * Shows the no-internet bar and makes its refresh button reload; the next successful load
     * hides it again through updateNoDataView.
     */
    fun showInternetSnackbar() {
        VisibleInternetContainer(true)
        binding.tvRefresh.setOnClickListener(DebounceClickHandler {
            loadResult()
        })
    }

    /**
     * Safe to call before onCreateView, since nothing is touched until binding exists; any
     * exception is logged instead of thrown.
     */
    fun VisibleInternetContainer(isVisible: Boolean) {
        try {

            if (::binding.isInitialized) {
                binding.tabNoInternet.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: ", e)
        }
    }
}

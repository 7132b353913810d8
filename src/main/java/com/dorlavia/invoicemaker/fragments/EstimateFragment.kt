/*
 * Shows estimates fetched from the backend for one calendar month, and lets the user filter them
 * by status, client, date range and search text and act on single items. onCreateView calls
 * initControl, which binds the adapter to the shared list and calls setupCurrentDate(0). That
 * method fills fromDate/toDate and queryParams and calls onResume, which rebuilds queryParams and
 * calls loadResult. loadResult requests the invoices through sharedViewModel and hands the
 * response to updateInvoice, which refills list and the dashboard total. Most handlers change the
 * filter fields or queryParams and then call loadResult. initControl must run before any handler
 * or loadResult, because it sets the lateinit prefs, sharedViewModel and handler.
 */
package com.dorlavia.invoicemaker.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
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
import com.dorlavia.invoicemaker.activities.TemplatesActivity
import com.dorlavia.invoicemaker.adapters.EstimateFragmentAdapter
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.api.pojo.AllInvoices
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.FragmentEstimateBinding
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.InvoiceInfoFragment
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.jvm.internal.Ref

/**
 * Its view state depends on the host activity being HomeA: the search watcher, the search hint,
 * loadResult and showCreateEstimateLogic all cast the activity to HomeA.
 */
class EstimateFragment : Fragment() {

    lateinit var binding: FragmentEstimateBinding
    /**
     * Wraps the same list instance that updateInvoice clears and refills, so changes only show
     * after a notify call.
     */
    var estimateFragmentAdapter: EstimateFragmentAdapter? = null
    lateinit var prefs: Prefs
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Mirrors the last value passed to setMenuVisibility.
     */
    var menuVisible: Boolean = false
    /**
     * Created in initControl; debounces search input by posting TRIGGER_AUTO_COMPLETE messages.
     */
    private lateinit var handler: Handler
    /**
     * fromDate and toDate hold the active range in epoch milliseconds; 0 means unset, and onResume
     * then sends no dates.
     */
    var toDate: Long = 0
    var fromDate: Long = 0
    /**
     * Bounds of the month chosen in setupCurrentDate; cancel and reset copy them back into
     * fromDate and toDate.
     */
    var toDateHistory: Long = 0
    var fromDateHistory: Long = 0
    /**
     * Null means no client was picked; ClientInfo(-1) stands for "All"; only an id above -1 puts
     * clientId into queryParams.
     */
    var selectedClient: ClientInfo? = null
    /**
     * Read by the edit, duplicate, conversion and template actions; each of them does nothing
     * while it is null.
     */
    var selectedInvoiceItem: InvoiceInfo? = null
    /**
     * True once the filter dialog has been applied; it makes the filter icon reset the filter
     * instead of reopening the dialog.
     */
    var isDateFilterApply: Boolean = false
    /**
     * Set by the search watcher; true while the search text is non-empty.
     */
    private var isSearching: Boolean = false
    /**
     * Kept so onDestroyView can remove exactly the watcher instance that was added.
     */
    private var searchWatcher: TextWatcher? = null
    var adapterClickingEnable: Boolean = true
    /**
     * Backing data for the RecyclerView; updateInvoice is the only shown code that replaces its
     * contents.
     */
    val list = ArrayList<InvoiceInfo>()
    /**
     * Message id and delay, in milliseconds, for the search debounce.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY: Long = 300
    /**
     * Parameters for getAllInvoices. Keys in use: dateType, start_date, end_date, clientId, and
     * status and search, which loadResult adds.
     */
    var queryParams: java.util.HashMap<String, String> = HashMap()
    /**
     * Filled by getClientList; the menu item ids in the client popup are indexes into this list.
     */
    val ClientList: ArrayList<ClientInfo> = ArrayList()

    /**
     * Wires every view listener. Step order matters: prefs and sharedViewModel must exist before
     * setupCurrentDate(0), because that call reaches loadResult through onResume.
     */
    private fun initControl() {
        prefs = Prefs.getInstance(binding.root.context)
        // The owner is this fragment, so the model is scoped to the fragment and not to the
        // activity.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvEstimate.layoutManager = layoutManager
        estimateFragmentAdapter =
            EstimateFragmentAdapter(list, AdapterClickCallback(this@EstimateFragment))
        binding.rvEstimate.adapter = estimateFragmentAdapter

        // An increment of 0 selects the current month and triggers the first load.
        setupCurrentDate(0)

        binding.createFloating.setOnClickListener(DebounceClickHandler {
            showCreateEstimateFirstTour()
        })

        // While a request runs, the create button stops taking clicks and the horizontal progress
        // bar is shown.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.createFloating.isClickable = !isLoading
            binding.progressBarHorizontal.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }

        // Returning false also lets the Handler's own handleMessage run, which does nothing for a
        // plain Handler.
        handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                loadResult()
            }
            false
        }

        // updateApplyFilter shows this container only while a filter is applied; it covers the
        // month controls and answers taps with a toast.
        binding.viewDateContainer.setOnClickListener(DebounceClickHandler {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.please_reset_the_current_filter_first)
            )
        })
        // This listener is added to the shared search view on every onCreateView call and is
        // removed in onDestroyView.
        activity?.apply {
            // Typing in the activity's shared search view schedules a reload of this fragment's
            // results.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    isSearching = s!!.isNotEmpty()
                    // Debounce the search so results load only after typing pauses
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    // Each keystroke cancels the pending message and posts a new one. If "abc" is
                    // typed with gaps under 300 ms, only one loadResult runs, 300 ms after the
                    // "c".
                    handler.sendEmptyMessageDelayed(
                        TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            searchWatcher = watcher
            (this as HomeA).searchView.addTextChangedListener(watcher)
        }

        // Acts as a toggle and needs a saved token. With a filter applied it clears the filter;
        // otherwise it opens the filter dialog.
        binding.ivSortIcon.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) {
                // Reset order: clear the flag and client, restore the icon, write the stored month
                // bounds back into queryParams with an empty clientId, then reload.
                if (isDateFilterApply) {
                    isDateFilterApply = false
                    selectedClient = null
                    updateApplyFilter()
                    resetMonthlyFilter()
                    loadResult()
                } else {

                    // The dialog is shown before the client list arrives; getClientList fills
                    // ClientList in the background for the popup.
                    val builder1 =
                        AlertDialog.Builder(binding.root.context, R.style.AlertDialogCustom)
                    val dialog: AlertDialog = builder1.create()
                    val dialogBinding =
                        FilterDialogLayoutBinding.inflate(layoutInflater)
                    val dialogView: View = dialogBinding.root
                    dialog.setView(dialogView)
                    dialog.show()
                    getClientList(ClientFilterCallback(dialogBinding))


                    // This branch runs only while isDateFilterApply is false, so a non-zero
                    // fromDate still leaves the From field empty.
                    if (fromDate.toString() != "0") {
                        if (isDateFilterApply) dialogBinding.from.text =
                            DateFormateUtil.timeStampFormat(
                                fromDate
                            )
                        else
                            dialogBinding.from.text = ""
                    }

                    // Same as above for the To field: it opens empty here.
                    if (toDate.toString() != "0") {
                        if (isDateFilterApply) dialogBinding.to.text =
                            DateFormateUtil.timeStampFormat(
                                toDate
                            )
                        else
                            dialogBinding.to.text = ""
                    }

                    // Builds the client popup each time it opens. It starts with an "All" item
                    // that has id -1, then one item per ClientList entry, whose id is its index.
                    dialogBinding.tvClientName.setOnClickListener(DebounceClickHandler {
                        val wrapper = ContextThemeWrapper(
                            binding.root.context,
                            R.style.popupMenu
                        )
                        val popup = PopupMenu(wrapper, dialogBinding.tvClientName)
                        popup.menu.add(
                            Menu.NONE,
                            -1,
                            Menu.NONE,
                            dialogBinding.root.context.getString(R.string.all)
                        )
                        ClientList.forEachIndexed { index, clientInfo ->
                            popup.menu.add(Menu.NONE, index, Menu.NONE, clientInfo.clientName)
                        }
                        popup.setOnMenuItemClickListener { item ->
                            if (item.itemId == -1) {
                                // Id -1 fails the > -1 checks at apply time, so "All" sends no
                                // clientId.
                                selectedClient = ClientInfo(-1)
                                dialogBinding.tvClientName.text =
                                    dialogBinding.root.context.getString(R.string.all).toString()
                            } else {
                                // Safe only because item ids other than -1 were assigned from
                                // ClientList indexes when the menu was built.
                                selectedClient = ClientList[item.itemId]
                                dialogBinding.tvClientName.text = selectedClient?.clientName
                            }
                            return@setOnMenuItemClickListener true
                        }
                        popup.show()
                    })
                    // pickDateTime writes fromDate and toDate as soon as a date is picked, so
                    // cancel restores the month bounds to undo those picks.
                    dialogBinding.cancel.setOnClickListener(DebounceClickHandler {
                        selectedClient = null
                        fromDate = fromDateHistory
                        toDate = toDateHistory
                        dialog.dismiss()
                    })
                    // Three cases. Both date fields empty means a client-only filter, which needs
                    // a client to be chosen. Both filled means a date-range filter. Only one
                    // filled shows a toast and keeps the dialog open.
                    dialogBinding.apply.setOnClickListener(DebounceClickHandler {
                        if (TextUtils.isEmpty(dialogBinding.to.text.toString()) && TextUtils.isEmpty(
                                dialogBinding.from.text.toString()
                            )
                        ) {
                            // start_date and end_date are left as queryParams already holds them,
                            // so the client filter applies within the current range.
                            if (selectedClient != null) {
                                isDateFilterApply = true
                                updateApplyFilter()
                                queryParams["dateType"] = "creation_date"
                                if (selectedClient != null && selectedClient!!.id > -1) {
                                    queryParams["clientId"] = "${selectedClient!!.id}"
                                }
                                loadResult()
                                dialog.dismiss()
                            } else {
                                Utils.showToast(
                                    binding.root.context,
                                    binding.root.context.getString(R.string.choose_any_option)
                                )

                            }
                        } else if (!TextUtils.isEmpty(dialogBinding.to.text.toString()) && !TextUtils.isEmpty(
                                dialogBinding.from.text.toString()
                            )
                        ) {
                            isDateFilterApply = true
                            updateApplyFilter()
                            queryParams["dateType"] = "creation_date"
                            // Uses the values pickDateTime stored in fromDate and toDate, not the
                            // text shown in the fields.
                            queryParams["start_date"] =
                                "${DateFormateUtil.timeStampFormatForBEOnly(fromDate)}"
                            queryParams["end_date"] =
                                "${DateFormateUtil.timeStampFormatForBEOnly(toDate)}"
                            if (selectedClient != null && selectedClient!!.id > -1) {
                                queryParams["clientId"] = "${selectedClient!!.id}"
                            }
                            loadResult()
                            dialog.dismiss()
                        } else {
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.choose_date_first)
                            )

                        }
                    })
                    dialogBinding.from.setOnClickListener(DebounceClickHandler {
                        pickDateTime(dialogBinding.from)
                    })
                    dialogBinding.to.setOnClickListener(DebounceClickHandler {
                        pickDateTime(dialogBinding.to)
                    })
                }

            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.you_need_to_login_first)
                )
            }
        })

        // Lets the user pick a status, but only with a saved token.
        binding.tvInvoiceMenu.setOnClickListener(DebounceClickHandler { view ->
            if (prefs.getString("token").isNotEmpty()) showPopupMenu(view!!)
            else Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.you_need_to_login_first)
            )
        })

        binding.ivDecrementMonth.setOnClickListener(DebounceClickHandler {
            // Moves the month window back by one; the button on the next line moves it forward by
            // one. Both need a token.
            if (prefs.getString("token").isNotEmpty()) setupCurrentDate(-1) else Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.you_need_to_login_first)
            )
        })

        binding.ivIncrementMonth.setOnClickListener(DebounceClickHandler {
            if (prefs.getString("token").isNotEmpty()) setupCurrentDate(1) else Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.you_need_to_login_first)
            )
        })

        binding.viewCreateEstimate.setOnClickListener(DebounceClickHandler {
            showCreateEstimateFirstTour()
        })
    }


    /**
     * Sets the status label and reloads. loadResult reads the label back to choose the status
     * code, so the label text is the only place the selection is stored.
     */
    private fun showPopupMenu(v: View) {
        val wrapper = ContextThemeWrapper(
            binding.root.context,
            R.style.popupMenu
        )
        val popup = PopupMenu(wrapper, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.main_estimate_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_all) {
                binding.tvInvoiceMenu.text = getString(R.string.all)
                loadResult()
                return@setOnMenuItemClickListener true
            }
            if (item.itemId == R.id.menu_pending) {
                binding.tvInvoiceMenu.text = getString(R.string.pending)
                loadResult()
                return@setOnMenuItemClickListener true
            }
            if (item.itemId == R.id.menu_approved) {
                binding.tvInvoiceMenu.text = getString(R.string.approved)
                loadResult()
                return@setOnMenuItemClickListener true
            }
            if (item.itemId == R.id.menu_decline) {
                binding.tvInvoiceMenu.text = getString(R.string.declined)
                loadResult()
                return@setOnMenuItemClickListener true
            }
            // An item that matches none of the ids is reported as not handled.
            false
        }
        popup.show()
    }

    /**
     * Handles the per-item menu. Preview, download and share need both business and client info,
     * and then open the template screen. When App.firstTourAdShow is set, the flag is cleared
     * first. The listener always returns false.
     */
    fun performInvoiceOptionLogic(view: View, invoiceInfo: InvoiceInfo) {
        val wrapper = ContextThemeWrapper(
            binding.root.context,
            R.style.popupMenu
        )
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.template_download_menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.preview) {
                if (invoiceInfo.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoiceInfo.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(
                        App.clickEvents,
                        "ClickOnPreviewEstimationHomeButton"
                    )
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(InvoiceFragment.invoiceMoreOption.PREVIEW)
                    } else {
                        moveToAllTemplateScreen(InvoiceFragment.invoiceMoreOption.PREVIEW)
                    }
                }
            }
            // Acts on selectedInvoiceItem, not on the invoiceInfo argument.
            if (item.itemId == R.id.duplicate) {
                selectedInvoiceItem?.let {
                    createDuplicateEstimateWithAd(it)
                }
            }
            if (item.itemId == R.id.download) {
                if (invoiceInfo.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoiceInfo.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(
                        App.clickEvents,
                        "ClickOnDownloadEstimationHomeButton"
                    )
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(InvoiceFragment.invoiceMoreOption.DOWNLOAD)
                    } else {
                        moveToAllTemplateScreen(InvoiceFragment.invoiceMoreOption.DOWNLOAD)
                    }
                }
            }
            // Converts the estimate into an invoice and needs a network. With an active purchase
            // it posts the item right away. Otherwise the stored counts decide: created 5 with a
            // max of 5 shows the premium offer. Both counts default to 0 when missing, and 0 >= 0
            // also shows the offer.
            if (item.itemId == R.id.make_a_invoice) {
                val createdInvoiceCount = prefs.getInt("my_created_invoice_limit", 0)
                val maxInvoiceCount = prefs.getInt("max_invoice_limit", 0)
                App.isInvoice = true
                HomeA.isMainTopSelectedPosition = 0
                CreateInvoiceA.invoiceInfo = null
                if (RetrofitClient.hasNetwork(App.instance.applicationContext)) {
                    if (PhUtilsKt.hasActivePurchase()) {
                        // An empty id string and paidType 0 are set before posting, so the backend
                        // receives the item as a new invoice.
                        invoiceInfo.invoiceIdString = ""
                        invoiceInfo.paidType = 0
                        updateCreationLimit()
                        postSingleInvoice(invoiceInfo)
                    } else if (createdInvoiceCount >= maxInvoiceCount) {
                        activity?.let { PhUtilsKt.showPremiumOffering(it) }
                    } else {
                        convertEstimationIntoInvoice()
                    }
                } else {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.no_internet)
                    )
                }
            }
            if (item.itemId == R.id.share) {
                if (invoiceInfo.fromCompanyBusinessInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.business_must_have)
                    )
                } else if (invoiceInfo.clientInfo == null) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.client_must_have)
                    )
                } else {
                    Utils.addEventToFirebase(
                        App.clickEvents,
                        "ClickOnShareEstimationHomeButton"
                    )
                    if (App.firstTourAdShow) {
                        showAdAndMoveToNext(InvoiceFragment.invoiceMoreOption.SHARE)
                    } else {
                        moveToAllTemplateScreen(InvoiceFragment.invoiceMoreOption.SHARE)
                    }
                }
            }
            if (item.itemId == R.id.edit) {
                performInvoiceOpenLogic()
            }
            if (item.itemId == R.id.delete) {
                showDialogToDeleteInvoice(invoiceInfo)
            }
            false
        }
        popup.show()
    }

    /**
     * Runs only with a saved token. The callback gets START before the request and COMPLETE after
     * a success. An empty or null response keeps the previous ClientList. Errors go to
     * ClientsErrorCallback, which wraps the same callback.
     */
    private fun getClientList(clientErrorCallback: ApiFlowCallback) {
        if (prefs.getString("token").isNotEmpty()) {
            clientErrorCallback.onResult(FlowEvents.START)

            sharedViewModel.getAllClientsFromAPI().observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling({ clients: AllClients ->
                    if (!clients.data.isNullOrEmpty()) {
                        ClientList.clear()
                        ClientList.addAll(clients.data)
                    }
                    clientErrorCallback.onResult(FlowEvents.COMPLETE)
                }, ClientsErrorCallback(clientErrorCallback))
            )
        }
    }

    /**
     * Opens a date picker that starts on InvoiceInfoFragment.calendar. The chosen day, at local
     * midnight, is written into the field's text and tag and into fromDate or toDate, depending on
     * the field's id.
     */
    private fun pickDateTime(txtView: TextView) {

        var dat: DatePickerDialog? = null

        val year: Int = InvoiceInfoFragment.calendar.get(Calendar.YEAR)
        val month: Int = InvoiceInfoFragment.calendar.get(Calendar.MONTH)
        val day: Int = InvoiceInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)
        dat = context?.let { DatePickerDialog(it, R.style.DatePickerDialog, { _, mYear, mMonth, mDay ->

            val mCalendar = GregorianCalendar(mYear, mMonth, mDay)
            txtView.text = DateFormateUtil.timeStampFormat(mCalendar.timeInMillis)
            txtView.tag = mCalendar.timeInMillis

            if (txtView.id == R.id.from) {
                fromDate = mCalendar.timeInMillis
            } else {
                toDate = mCalendar.timeInMillis
            }
        }, year, month,
            day) }
        // DatePickerDialog is itself a DialogInterface.OnClickListener, so passing it keeps the
        // default button behaviour: positive reports the date, negative cancels. Only the labels
        // change.
        dat?.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.okay), dat)
        dat?.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel), dat)
        // The To picker cannot go earlier than the current fromDate.
        if (txtView.id == R.id.to) {
            dat?.datePicker?.minDate = fromDate
        }
        dat?.show()
    }


    /**
     * Restores the stored month bounds into fromDate, toDate and queryParams, clears clientId, and
     * relabels the month.
     */
    private fun resetMonthlyFilter() {
        queryParams["dateType"] = "creation_date"
        fromDate = fromDateHistory
        toDate = toDateHistory
        val startDate =
            Utils.getFormattedDateFromMilliSecond(
                binding.root.context,
                fromDate,
                "yyyy/MM/dd"
            )
        val endDate =
            Utils.getFormattedDateFromMilliSecond(
                binding.root.context,
                toDate,
                "yyyy/MM/dd"
            )
        queryParams["start_date"] = startDate.toString()
        queryParams["end_date"] = endDate.toString()
        queryParams["clientId"] = ""

        val date =
            Utils.convertDateFormat(
                binding.root.context,
                startDate,
                "yyyy/MM/dd",
                "MMMM yyyy"
            )
        binding.tvSelectedMonth.text = date.toString()
        binding.tvDashboardTotalDate.text = date.toString()
    }

    /**
     * An increment of 0 starts from today's month; -1 or 1 shifts the month currently shown. For
     * example, -1 on a label for month M gives M-1, and its first and last days become start_date
     * and end_date in yyyy/MM/dd form, plus the History millisecond values.
     */
    private fun setupCurrentDate(increament: Int) {
        val currentDate =
            if (increament == 0)
                Utils.getCurrentDateFormatted(
                    binding.root.context,
                    "MMMM yyyy"
                )
            else
                binding.tvSelectedMonth.text.toString()
        val nextDate =
            Utils.incrementMonths(
                binding.root.context,
                currentDate.toString(),
                "MMMM yyyy",
                increament
            )
        val startDate = Utils.getFirstDateOfMonth(
            binding.root.context,
            nextDate.toString(),
            "MMMM yyyy",
            "yyyy/MM/dd"
        )
        val endDate = Utils.getLastDateOfMonth(
            binding.root.context,
            nextDate.toString(),
            "MMMM yyyy",
            "yyyy/MM/dd"
        )
        Log.d("InvoiceMaker_", "Start: $startDate")
        Log.d("InvoiceMaker_", "End: $endDate")
        fromDateHistory =
            Utils.getDateInMilliSecond(
                binding.root.context,
                startDate,
                "yyyy/MM/dd"
            )
        toDateHistory =
            Utils.getDateInMilliSecond(
                binding.root.context,
                endDate,
                "yyyy/MM/dd"
            )

        queryParams["dateType"] = "creation_date"
        fromDate = fromDateHistory
        toDate = toDateHistory
        queryParams["start_date"] = startDate.toString()
        queryParams["end_date"] = endDate.toString()
        binding.tvSelectedMonth.text = nextDate.toString()
        binding.tvDashboardTotalDate.text = nextDate.toString()
        // Called directly so that queryParams is rebuilt from the new fromDate and toDate and a
        // reload starts; this also runs super.onResume again.
        onResume()
    }

    /**
     * Shows the summed subtotal in the default currency from prefs. When those keys are missing it
     * uses id 110, "USD" and "$". The symbol setting chooses a prefix ("$" + amount) or the
     * abbreviation followed by a space.
     */
    private fun setupDashboardState(
        totalPayment: Double
    ) {
        val pendingItem = CurrenciesItem(
            id = prefs.getInt("lastPosition", 110),
            abbreviation = prefs.getString("defaultAbbreviation", "USD"),
            symbol = prefs.getString("defaultSymbol", "$"),
        )
        if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)) {
            binding.tvDashboardTotal.text =
                "${pendingItem.symbol}${Utils.convertToAbbreviated(totalPayment)}"
        } else {
            binding.tvDashboardTotal.text =
                pendingItem.abbreviation + " " + Utils.convertToAbbreviated(totalPayment)
        }
        binding.tvDashboardTotalPercentage.text =
            "${Utils.calculatePercentage(totalPayment, totalPayment)}%"
    }

    /**
     * initControl runs before the root is returned, so the first request starts while the view is
     * being created.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Use data binding to inflate the layout
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_estimate,
            container,
            false
        )
        initControl()

        return binding.root
    }

    /**
     * Switches between the filtered look (blocking overlay, dimmed month tab, remove icon) and the
     * normal look.
     */
    private fun updateApplyFilter() {

        if (isDateFilterApply) {
            binding.viewDateContainer.visibility = View.VISIBLE
            binding.tabDateFilter.alpha = 0.4f
            binding.ivSortIcon.setImageDrawable(ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_filter_remove
            ))
        } else {
            binding.tabDateFilter.alpha = 1.0f
            binding.viewDateContainer.visibility = View.GONE
            binding.ivSortIcon.setImageDrawable(ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_filter_add
            ))
        }
    }

    /**
     * Rebuilds queryParams from the fields. Dates are added only when both are non-zero, and
     * clientId only for a real client id. loadResult adds status and search.
     */
    override fun onResume() {
        super.onResume()
        queryParams.clear()
        if (fromDate.toString() != "0" && toDate.toString() != "0") {

            queryParams["dateType"] = "creation_date"
            queryParams["start_date"] =
                "${DateFormateUtil.timeStampFormatForBEOnly(fromDate)}"
            queryParams["end_date"] = "${DateFormateUtil.timeStampFormatForBEOnly(toDate)}"
        }
        if (selectedClient != null && selectedClient!!.id > -1) {
            queryParams["clientId"] = "${selectedClient!!.id}"
        }
        loadResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireView().findViewById<RelativeLayout>(R.id.estimateContainerId)
        // Stops the container's layout transition from animating its parent views.
        root.layoutTransition?.setAnimateParentHierarchy(false)
    }

    override fun onDestroyView() {
        // Drops a pending search message and detaches the watcher from the activity's search view
        // before this view goes away.
        handler.removeMessages(TRIGGER_AUTO_COMPLETE)
        searchWatcher?.let { (activity as? HomeA)?.searchView?.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }


    /**
     * Passes the item to CreateInvoiceA through its static invoiceInfo field and opens it in edit
     * mode; does nothing while no item is selected.
     */
    private fun moveToInvoiceScreen() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnEditEstimationHomeButton"
        )
        selectedInvoiceItem?.apply {
            CreateInvoiceA.invoiceInfo = this
            startActivity(
                Intent(
                    binding.root.context,
                    CreateInvoiceA::class.java
                ).putExtra("isNewInvoice", false)
            )
        }
    }

    /**
     * Completes at once when prefs show the limits were already stored. Otherwise it loads the
     * results, and the callback completes after updateInvoice runs.
     */
    fun waitForApiCalling(context: Context, callback: ApiFlowCallback) {
        HomeA.isMainTopSelectedPosition = 1
        if (Prefs.getInstance(context)
                .getBoolean(Const.IsMyLimitUpdate, false)
        )
            callback.onResult(FlowEvents.COMPLETE) else loadResult(
            callback
        )
    }

    /**
     * Label to status code: pending "2", approved "3", declined "4", anything else "" for all.
     * Nothing is requested while the "USER" pref is empty, and in that case flowCallback is never
     * called.
     */
    internal fun loadResult(flowCallback: ApiFlowCallback? = null) {
        // Map the selected status label to the API status code
        var status = ""
        val statusText = binding.tvInvoiceMenu.text.toString()
        if (statusText == binding.root.context.getString(R.string.pending)) {
            status = "2"
        } else if (statusText == binding.root.context.getString(R.string.approved)) {
            status = "3"
        } else if (statusText == binding.root.context.getString(R.string.declined)) {
            status = "4"
        } else {
            status = ""
        }


        if (prefs.getString("USER").isNotEmpty()) {
            // The stored user JSON is parsed on every load and its token is copied into
            // App.API_TOKEN.
            App.signInWithGoogle =
                App.gson.fromJson(prefs.getString("USER", ""), SignInWithGoogle::class.java)

            App.signInWithGoogle?.let { App.API_TOKEN = it.token }
            queryParams["status"] = status
            // Reads the activity's current search text at request time, trimmed.
            queryParams["search"] = "${(requireActivity() as HomeA).searchView.text!!.trim()}"

            sharedViewModel.getAllInvoices(queryParams, 1).observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling({ invoices: AllInvoices ->
                    updateInvoice(invoices, status,flowCallback)
                }, InvoicesErrorCallback(flowCallback,this))
            )
        }
    }

    /**
     * Stores the backend's invoice and estimate counts and sets Const.IsMyLimitUpdate, which
     * waitForApiCalling checks. If data is null, list and dashboard stay unchanged, but the
     * callback still completes.
     */
    private fun updateInvoice(
        invoices: AllInvoices,
        status: String,
        callback: ApiFlowCallback?
    ) {
        // Save the returned Payload data to local storage
        Prefs.getInstance(binding.root.context).putInt(
            "my_created_invoice_limit",
            invoices.createdInvoiceCount
        )
        Prefs.getInstance(binding.root.context).putInt(
            "my_created_estimate_limit",
            invoices.createdEstimationCount
        )
        Prefs.getInstance(binding.root.context).putBoolean(Const.IsMyLimitUpdate, true)
        var totalPayment = 0.0
        invoices.data?.apply {
            list.clear()
            forEach {
                // The total counts every returned item, including items the pending filter drops.
                // For subtotals 100, 50 and 25 with one pending match, list holds 1 item and the
                // total is 175.
                totalPayment += it.subTotal
                // For the pending status, an item is kept only if it is not a draft, has paidType
                // 2 and its due date has not passed. Other statuses keep every item.
                if (status == "2") {
                    val isExpired =
                        DateFormateUtil.isDueDateExpired(it.dueDate)
                    if (it.isDraft != 1)
                        if (it.paidType == 0 || it.paidType == 1) {
                        } else if (it.paidType == 2) {
                            if (!isExpired) list.add(it)
                        } else if (it.paidType == 3) {
                        }
                } else {
                    list.add(it)
                }

            }

            setupDashboardState(totalPayment)
            updateNoDataView()

        }
        callback?.onResult(FlowEvents.COMPLETE)
    }

    /**
     * Hides the offline banner, switches between the empty view and the list, and redraws the
     * whole adapter.
     */
    fun updateNoDataView() {
        VisibleInternetContainer(false)
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.rvEstimate.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.rvEstimate.visibility = View.GONE
        }
        estimateFragmentAdapter?.notifyDataSetChanged()
    }

    fun VisibleInternetContainer(isVisible: Boolean) {
        try {
            // Runs only once binding is set; any exception is only logged.
            if (::binding.isInitialized) {
                binding.tabNoInternet.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: " + e.message)
        }
    }

    /**
     * App.isInvoice = false marks the edit as an estimate. The static item is cleared before
     * moveToInvoiceScreen sets it again.
     */
    fun performInvoiceOpenLogic() {
        App.isInvoice = false
        CreateInvoiceA.invoiceInfo = null
        val hasNetwork = RetrofitClient.hasNetwork(App.instance.applicationContext)
        if (hasNetwork) {
            moveToInvoiceScreen()
        } else {
            Utils.showToast(
                binding.root.context, binding.root.context.getString(R.string.no_internet)
            )
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        if (menuVisible) {
            // Updates the hint 200 ms after this page becomes visible.
            Handler(Looper.getMainLooper()).postDelayed({
                updateSearchHint()
            }, 200L)
        }
    }

    private fun updateSearchHint() {
        activity?.apply {
            (this as HomeA).searchView.hint = getString(R.string.search_estimate)
        }
    }

    private fun showCreateEstimateFirstTour() {
        showCreateEstimateLogic()
    }

    private fun showAdAndMoveToNext(optionType: InvoiceFragment.invoiceMoreOption) {
        App.firstTourAdShow = false
        moveToAllTemplateScreen(optionType)
    }

    /**
     * Sets the top position to 1 and lets HomeA check limits and create the estimate.
     */
    private fun showCreateEstimateLogic() {
        PhUtilsKt.sendAnalyticsEvent("estimate_create_click")
        HomeA.isMainTopSelectedPosition = 1
        (activity as HomeA).checkLimitAndCreateEstimate()
    }

    /**
     * Opens the template screen for the selected item with these extras: the stored default
     * template (10 if missing), the item id, "MainHome" as its origin, and the requested option.
     */
    private fun moveToAllTemplateScreen(optionType: InvoiceFragment.invoiceMoreOption) {
        selectedInvoiceItem?.apply {
            val intent =
                Intent(binding.root.context, TemplatesActivity::class.java)
            intent.putExtra(
                "defaultTemplate",
                Prefs.getInstance(binding.root.context)
                    .getInt("defaultTemplate", 10)
            )
            intent.putExtra(
                "id",
                id
            )
            intent.putExtra(
                "whereFrom",
                "MainHome"
            )
            intent.putExtra("optionType", optionType)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.in_from_right,
                R.anim.out_to_left
            )
        }
    }

    /**
     * The request runs on a new thread and the result is delivered on the main thread to
     * PostInvoiceSubscriber.
     */
    fun postSingleInvoice(invoiceInfo: InvoiceInfo) {
        RetrofitClient.api.postSingleInvoice(0, invoiceInfo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostInvoiceSubscriber(invoiceInfo,  this))
    }

    /**
     * Changes selectedInvoiceItem in place, so the shown list item carries the cleared id string
     * and paidType 0 from here on.
     */
    private fun convertEstimationIntoInvoice() {
        selectedInvoiceItem?.let {
            it.invoiceIdString = ""
            it.paidType = 0
            updateCreationLimit()
            postSingleInvoice(it)
        }
    }

    /**
     * Dismisses the dialog before deleting, so a second tap cannot start another delete from it.
     */
    private fun showDialogToDeleteInvoice(invoiceInfo: InvoiceInfo) {
        val dialog: AlertDialog =
            AlertDialog.Builder(binding.root.context, R.style.AlertDialogCustom).create()
        val dialogBinding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialogBinding.tvCancel.setOnClickListener(DebounceClickHandler {
            dialog.dismiss()
        })
        dialogBinding.tvDelete.setOnClickListener(DebounceClickHandler {
            dialog.dismiss()
            performDeleteInvoiceAction(invoiceInfo)
        })
    }

    private fun performDeleteInvoiceAction(selectedInvoice: InvoiceInfo) {
        // Shows progress on the row by redrawing only its position before the request starts;
        // DeleteInvoiceSubscriber receives the result.
        selectedInvoice.isProgressShow = true
        estimateFragmentAdapter?.notifyItemChanged(
            list.indexOf(
                selectedInvoice
            )
        )
        RetrofitClient.api.deleteInvoice(selectedInvoice.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeleteInvoiceSubscriber(selectedInvoice, this)
            )
    }

    /**
     * Writes the invoice creation count as the download count plus one and rewrites the estimate
     * count unchanged, both stamped with the current time.
     */
    fun updateCreationLimit() {
        SharedPrefs.setInvoiceCreationCount(
            binding.root.context,
            SharedPrefs.getDownloadCount(binding.root.context) + 1,
            System.currentTimeMillis()
        )
        SharedPrefs.setEstimateCreationCount(
            binding.root.context,
            SharedPrefs.getEstimateDownloadCount(binding.root.context),
            System.currentTimeMillis()
        )
    }


    /**
     * Shows the offline banner; Refresh reloads, and the next success hides the banner through
     * updateNoDataView.
     */
    fun showInternetSnackbar() {
        VisibleInternetContainer(true)
        binding.tvRefresh.setOnClickListener(DebounceClickHandler {
            loadResult()
        })
    }

    /**
     * Clears App.firstTourAdShow. An active purchase duplicates the item at once. Without one, the
     * stored estimate count is checked against the max: 3 of 3 shows the premium offer, and a
     * missing max of 0 shows it every time.
     */
    private fun createDuplicateEstimateWithAd(item: InvoiceInfo) {
        App.firstTourAdShow = false

        val hasPurchase = PhUtilsKt.hasActivePurchase()
        if (hasPurchase) {
            createDuplicateEstimateAfterAd(item)
            return
        } else if (Prefs.getInstance(binding.root.context)
                .getInt("my_created_estimate_limit", 0
            ) >= Prefs.getInstance(binding.root.context)
                .getInt("max_estimate_limit", 0)
        ) {
            activity?.let { PhUtilsKt.showPremiumOffering(it) }
            return
        }

        createDuplicateEstimateAfterAd(item)

    }

    /**
     * Observes with the fragment itself, not viewLifecycleOwner. A success reloads the list;
     * errors are shown as toasts.
     */
    private fun createDuplicateEstimateAfterAd(selectedInvoice: InvoiceInfo) {
        sharedViewModel.duplicateInvoice(selectedInvoice)
            .observe(
                this,
                ResourceObserver.decorateWithErrorHandling({ _: SingleInvoice ->
                    loadResult()
                }, ToastMessageErrorView(binding.root.context))
            )
    }

    companion object {
        /**
         * Static view reference; removeAd hides it.
         */
        var nativeTab: ViewGroup? = null
        fun newInstance(): EstimateFragment {
            val fragment = EstimateFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        fun removeAd() {
            nativeTab?.visibility = View.GONE
        }

        /**
         * The element must hold a String, because the cast throws otherwise; the call then
         * delegates to updateInvoice.
         */
        fun onInvoicesLoaded(fragment: EstimateFragment, status: Ref.ObjectRef<Any?>, callback: ApiFlowCallback?, invoices: AllInvoices) =
            fragment.updateInvoice(invoices, status.element as String, callback)
    }
}

/*
 * Shows the account's saved payment methods in a searchable, pull-to-refresh list during invoice
 * creation, lets the user add, edit or delete them through dialogs, and toggles which ones are
 * attached to the invoice held in CreateInvoiceA.invoiceInfo. onCreateView inflates the layout and
 * calls initControl, which creates the view model, loader, listeners and adapter and ends with
 * loadData. loadData copies the view model's methods into orignalList, the unfiltered source, and
 * list, the adapter's rows, marks the invoice's methods as selected and reapplies the current
 * search text. Requests are collected in disposables, which onDestroyView clears, and onDetach
 * reports back through the callback.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.PaymentMethodAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.AllSelectedPaymentMethod
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.api.pojo.InvoicePaymentMethod
import com.dorlavia.invoicemaker.api.pojo.SelectionPaymentMethod
import com.dorlavia.invoicemaker.databinding.AddCustomPaymentMethodPopupLayoutBinding
import com.dorlavia.invoicemaker.databinding.BankPopupLayoutBinding
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.databinding.PaypalPopupLayoutBinding
import com.dorlavia.invoicemaker.dialog.LoaderDialogFragment
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnPaymentMethodAdapterListener
import com.dorlavia.invoicemaker.realm.Bank
import com.dorlavia.invoicemaker.realm.PaymentMethod
import com.dorlavia.invoicemaker.realm.Paypal
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.utils.PhUtilsKt.sendAnalyticsEvent
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import retrofit2.Response

class PaymentMethodF : Fragment {
    /**
     * Created in initControl; until then the null-safe filter and notify calls do nothing.
     */
    var adapter: PaymentMethodAdapter? = null
    /**
     * The same instance is handed to PaymentMethodAdapter in initControl, so loadData clears and
     * refills it in place instead of assigning a new list.
     */
    var list = arrayListOf<PaymentMethod>()
    /**
     * Unfiltered copy of the loaded methods; every search filters from it, so shortening the
     * search text brings back rows that a longer text hid.
     */
    val orignalList = arrayListOf<PaymentMethod>()
    /**
     * Set only by the one-argument constructor; moveBackWithSuccess falls back to the activity
     * when it is null.
     */
    var fragmentCallback: FragmentCallback? = null
    lateinit var binding: FragmentBillToBinding
    lateinit var sharedViewModel: SharedViewModel
    var loaderDialogFragment: LoaderDialogFragment? = null
    private val disposables = CompositeDisposable()

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    constructor()
    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback

    }

    /**
     * The callback is kept only in a field, not in the arguments bundle, so a fragment the system
     * recreates has a null callback and reports to its activity, when that is a FragmentCallback.
     */
    companion object {
        fun newInstance(callback: FragmentCallback): PaymentMethodF {
            val fragment = PaymentMethodF(callback)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lowercases with Locale.ROOT so matching does not change with the device language. Empty text
     * restores the full list and hides the close icon. Any other text keeps a row when it appears
     * in the bank JSON, the PayPal JSON, the id digits or the localized type name. Searching "12"
     * keeps ids 12, 112 and 120, plus any row whose stored JSON contains "12".
     */
    private fun applyAdapterFilter(text: String) {
        val words = text.lowercase(Locale.ROOT)
        if (words.isEmpty()) {
            adapter?.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            // filterTo builds a new ArrayList and leaves orignalList unchanged, so a later search
            // can widen the result again.
            val items = orignalList.filterTo(ArrayList()) { item ->
                item.bank.lowercase(Locale.ROOT).contains(words) ||
                        item.paypal.lowercase(Locale.ROOT).contains(words) ||
                        item.id.toString().lowercase(Locale.ROOT).contains(words) ||
                        checkWordExistInList(
                            item.type.toString(),
                            words,
                            item.method
                        )
            }
            adapter?.filter(items)
            binding.ivCloseSearch.visibility = View.VISIBLE
        }
        // Stops the refresh spinner and calls notifyDataSetChanged after the adapter receives its
        // new rows.
        updateNoDataView()
    }

    // Matches the search words against the localized name of the payment type,
    // or against the custom method name for other types
    private fun checkWordExistInList(type: String, words: String, method: String): Boolean {
        // The five localized names are read again for every row on every search, because the
        // filter calls this once per item.
        val bankString = binding.root.context.getString(R.string.bank)
        val paypal = binding.root.context.getString(R.string.paypal)
        val creditCart = binding.root.context.getString(R.string.credit_card)
        val check = binding.root.context.getString(R.string.check)
        val cash = binding.root.context.getString(R.string.cash)
        // The type is tested as text with contains, in the order 1 to 5. A type-2 row matches
        // "pal" through the localized PayPal name. A type-7 custom row matches none of these tests
        // and is checked against its own method text.
        return if (type.contains("1")) {
            bankString.lowercase(Locale.ROOT).contains(words)
        } else if (type.contains("2")) {
            paypal.lowercase(Locale.ROOT).contains(words)
        } else if (type.contains("3")) {
            creditCart.lowercase(Locale.ROOT).contains(words)
        } else if (type.contains("4")) {
            check.lowercase(Locale.ROOT).contains(words)
        } else if (type.contains("5")) {
            cash.lowercase(Locale.ROOT).contains(words)
        } else {
            method.lowercase(Locale.ROOT).contains(words)
        }
    }

    /**
     * The close icon passes true, which empties the field and lets the text watcher reload the
     * full list. The keyboard Done action passes false, which keeps the current filter and only
     * hides the keyboard and removes focus.
     */
    private fun clearSearch(isTextClear: Boolean = false) {
        if (isTextClear) {
            binding.etSearch.setText("")
        }
        // The close icon stays visible after Done when text remains, so the user can still clear
        // the search.
        if (binding.etSearch.length() == 0) {
            binding.ivCloseSearch.visibility = View.GONE
        }
        val context = binding.root.context
        if (context != null) {
            Util.hideKeyboard(context, binding.etSearch)
        }
        binding.etSearch.clearFocus()
    }

    /**
     * Sends isShow = true to the explicit callback or, failing that, to the activity when it
     * implements FragmentCallback. If neither is available, nothing is sent.
     */
    private fun moveBackWithSuccess() {
        val bundle = bundleOf("isShow" to true)
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

    /**
     * The bank details live in data.bank as a Gson JSON string. A null value is turned into "" so
     * the non-empty check below can safely use !!. Only the account holder and IBAN are required.
     * Saving serializes a new Bank into the same row object and sends it as an update.
     */
    fun editBankPaymentMethodPopup(data: PaymentMethod) {
        if (data.bank == null) {
            data.bank = ""
        }
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).create()
        // This local binding shadows the fragment's binding inside the dialog code, so the lambdas
        // below read the popup's fields.
        val binding = BankPopupLayoutBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        if (data.bank!!.isNotEmpty()) {
            val bank = Gson().fromJson(data.bank, Bank::class.java)
            binding.AccountHolder.setText(bank.accountHolder)
            binding.BankName.setText(bank.bankName)
            binding.BankCode.setText(bank.bankCode)
            binding.accountNumber.setText(bank.accountNumber)
            binding.IBAN.setText(bank.iban)
            binding.swift.setText(bank.swiftCode)
        }
        dialog.show()
        binding.cancel.setOnClickListener(DebounceClickHandler { dialog.dismiss() })
        binding.save.setOnClickListener(
            DebounceClickHandler {
                // The fields are checked in order. Only the first empty required field gets the
                // error and focus; the IBAN is not checked until the account holder is filled in.
                if (TextUtils.isEmpty(binding.AccountHolder.text.trim().toString())) {
                    binding.AccountHolder.error = binding.root.context.getString(R.string.required)
                    binding.AccountHolder.requestFocus()
                    return@DebounceClickHandler
                }
                if (TextUtils.isEmpty(binding.IBAN.text.trim().toString())) {
                    binding.IBAN.error = binding.root.context.getString(R.string.required)
                    binding.IBAN.requestFocus()
                    return@DebounceClickHandler
                }
                val bank = Bank(
                    accountHolder = binding.AccountHolder.text.toString(),
                    bankName = binding.BankName.text.toString(),
                    bankCode = binding.BankCode.text.toString(),
                    accountNumber = binding.accountNumber.text.toString(),
                    iban = binding.IBAN.text.toString(),
                    swiftCode = binding.swift.text.toString()
                )
                // The row object itself changes before the request is sent. The list is replaced
                // with server data only when loadData runs after a successful update.
                data.bank = Gson().toJson(bank)
                updateOrPost(data, true)
                dialog.dismiss()
            }
        )
    }

    /**
     * Same flow as the bank popup, with data.paypal holding Gson JSON of a Paypal. The receiver
     * name is required, then the email. Errors are shown without moving focus.
     */
    fun editPayPalPaymentMethodPopup(data: PaymentMethod) {
        if (data.paypal == null) {
            data.paypal = ""
        }
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).create()
        val binding = PaypalPopupLayoutBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        if (data.paypal!!.isNotEmpty()) {
            val paypal = Gson().fromJson(data.paypal, Paypal::class.java)
            binding.email.setText(paypal.email)
            binding.invoiceHere.setText(paypal.invoice)
            binding.receiverName.setText(paypal.receiverName)
        }
        dialog.show()
        binding.cancel.setOnClickListener(DebounceClickHandler { dialog.dismiss() })
        binding.save.setOnClickListener(
            DebounceClickHandler {
                if (TextUtils.isEmpty(binding.receiverName.text.trim().toString())) {
                    // this@PaymentMethodF is needed because the local popup binding hides the
                    // fragment's binding.
                    binding.receiverName.error =
                        this@PaymentMethodF.binding.root.context.getString(R.string.required)
                    return@DebounceClickHandler
                }
                if (TextUtils.isEmpty(binding.email.text.trim().toString())) {
                    binding.email.error =
                        this@PaymentMethodF.binding.root.context.getString(R.string.required)
                    return@DebounceClickHandler
                }
                val paypal = Paypal(
                    binding.email.text.toString(),
                    binding.invoiceHere.text.toString(),
                    binding.receiverName.text.toString()
                )
                data.paypal = Gson().toJson(paypal)
                updateOrPost(data, true)
                dialog.dismiss()
            }
        )
    }

    /**
     * A null data opens an empty "add" dialog with Delete hidden. A non-null data prefills its
     * method text and shows Delete. Saving always stores type 7.
     */
    fun addNewPaymentMethodPopup(data: PaymentMethod?, pos: Int) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).create()
        val binding = AddCustomPaymentMethodPopupLayoutBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        if (data != null) {
            binding.editTextMethod.setText(data.method)
            binding.delete.visibility = View.VISIBLE
        } else {
            binding.delete.visibility = View.GONE
        }
        dialog.show()
        binding.cancel.setOnClickListener(DebounceClickHandler { dialog.dismiss() })
        // Delete is reachable only when data is non-null, which the data!! below relies on. The
        // dialog closes and the loader shows before the request starts.
        binding.delete.setOnClickListener(DebounceClickHandler {
            dialog.dismiss()
            loaderDialogFragment!!.showProgressDialog()
            // The one-argument overload taking only the id is what this delete path sends. The
            // edit and add paths use the two-argument and body-only overloads in updateOrPost.
            RetrofitClient.api.postPaymentMethod(data!!.id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GeneralResponse>> {
                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }

                    override fun onNext(generalResponse: Response<GeneralResponse>) {
                        // Only a successful response reloads the list. A non-successful one just
                        // ends in onComplete, which hides the loader without a message.
                        if (generalResponse.isSuccessful) {
                            CheckLoginUtil.checkSingleLoginCheck(generalResponse.code())
                            loadData()
                        }
                    }

                    // The loader is hidden unless the activity is finishing. If the device is
                    // offline the no-internet toast is shown; otherwise the exception message is
                    // shown.
                    override fun onError(e: Throwable) {
                        if (!requireActivity().isFinishing) {
                            loaderDialogFragment!!.hideProgressDialog()
                        }
                        if (!Util.isNetworkAvailable(this@PaymentMethodF.binding.root.context)) {
                            Utils.showToast(
                                this@PaymentMethodF.binding.root.context,
                                this@PaymentMethodF.binding.root.context.getString(R.string.no_internet)
                            )
                            return
                        }
                        Utils.showToast(this@PaymentMethodF.binding.root.context, e.message.toString())
                    }

                    override fun onComplete() {
                        if (!requireActivity().isFinishing) {
                            loaderDialogFragment!!.hideProgressDialog()
                        }
                    }
                })
        })
        binding.save.setOnClickListener(
            DebounceClickHandler {
                if (TextUtils.isEmpty(binding.editTextMethod.text.trim().toString())) {
                    binding.editTextMethod.error =
                        this@PaymentMethodF.binding.root.context.getString(R.string.required)
                    return@DebounceClickHandler
                }
                // When editing, category and method both get the typed text and the type is forced
                // to 7, so the row is treated as a custom method from then on.
                if (data != null) {
                    data.category = binding.editTextMethod.text.toString()
                    data.method = binding.editTextMethod.text.toString()
                    data.type = 7
                    updateOrPost(data, true)
                } else {
                    updateOrPost(
                        PaymentMethod(type = 7, method = binding.editTextMethod.text.toString()),
                        false
                    )
                }
                dialog.dismiss()
            }
        )
    }

    /**
     * Pulls the methods from the view model and, when any come back, rebuilds both lists and every
     * row's selection. The row with id 8 is marked selected and gets pivot id 40 when
     * invoiceInfo.paymentMethod holds {id 8, pivotId 40}. Methods on the invoice that are missing
     * from the list are skipped by the null-safe calls.
     */
    fun loadData() {
        sharedViewModel.getPaymentMethod().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
            // A null or empty result leaves orignalList and list as they were and only refreshes
            // the empty-state view.
            if (!it.data.isNullOrEmpty()) {
                orignalList.clear()
                orignalList.addAll(it.data)
                list.clear()
                list.addAll(it.data)
                list.forEachIndexed { _, item ->
                    item.isSelected = false
                }
                // Mark the methods already attached to the invoice as selected
                for (method in CreateInvoiceA.invoiceInfo!!.paymentMethod) {
                    val item = list.firstOrNull { paymentMethod -> paymentMethod.id == method.id }
                    item?.pivot_id = method.pivotId
                    item?.isSelected = true
                }
                // Reapplying the current search text keeps the user's filter after a reload or
                // save.
                applyAdapterFilter(binding.etSearch.text.toString())
            }
            // Also runs on the error path below, so the pull-to-refresh spinner always stops.
            updateNoDataView()
        }, object : ErrorView{
            override fun showError(message: ErrorResponse?) {
                updateNoDataView()
            }
        }))
    }

    /**
     * Chooses between the empty-state view and the list by the size of list, the full row set, not
     * the filtered adapter contents.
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

    /**
     * isUpdate true sends the (id, body) overload; false sends the body-only overload. The
     * response code goes to CheckLoginUtil before the success check. A successful response reloads
     * the list.
     */
    private fun updateOrPost(data: PaymentMethod, isUpdate: Boolean) {
        loaderDialogFragment!!.showProgressDialog()
        val observable = RetrofitClient.api.postPaymentMethod(data.id, data)
        val finalObservable = if (isUpdate) {
            observable
        } else {
            RetrofitClient.api.postPaymentMethod(data)
        }
        finalObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<GeneralResponse>> {
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(generalResponse: Response<GeneralResponse>) {
                    CheckLoginUtil.checkSingleLoginCheck(generalResponse.code())
                    if (generalResponse.isSuccessful) {
                        loadData()
                    }
                }

                override fun onError(e: Throwable) {
                    if (!requireActivity().isFinishing) {
                        loaderDialogFragment!!.hideProgressDialog()
                    }
                    if (!Util.isNetworkAvailable(binding.root.context)) {
                        Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.no_internet)
                        )
                        return
                    }
                    Utils.showToast(binding.root.context, e.message.toString())
                }

                // The analytics event and loader hiding run in onComplete, after onNext has
                // handled the response.
                override fun onComplete() {
                    sendAnalyticsEvent("payment_method_details_save")
                    if (!requireActivity().isFinishing) {
                        loaderDialogFragment!!.hideProgressDialog()
                    }
                }
            })
    }

    /**
     * The order matters: the view model and loader must exist before any listener or loadData uses
     * them. The adapter must also be attached before loadData so its notifyDataSetChanged reaches
     * the RecyclerView. ViewModelProvider(this) scopes SharedViewModel to this fragment.
     */
    private fun initControl() {
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        loaderDialogFragment = LoaderDialogFragment(binding.root.context, false)
        binding.title.setText(binding.root.context.getString(R.string.payment_method))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.backPressFrom.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })
        binding.addIcon.setOnClickListener(DebounceClickHandler {
            Util.hideKeyboard(binding.root.context, it!!)
            addNewPaymentMethodPopup(null, -1)
        })
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // Every text change passes through DelayedTextWatcher with 500 before applyAdapterFilter
        // runs.
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { text ->
            applyAdapterFilter(text.toString())
        })
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch(true)
        })
        // Returns true only for Done, which consumes that action. Other actions fall through to
        // the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                true
            } else {
                false
            }
        }
        // Reloads the list; updateNoDataView in loadData stops the spinner in both the success and
        // error paths.
        binding.swipeRefreshLayout.setOnRefreshListener{
            loadData()
        }
        adapter = PaymentMethodAdapter(object : OnPaymentMethodAdapterListener<PaymentMethod> {
            override fun onClick(data: PaymentMethod, pos: Int) {

            }

            override fun onEdit(data: PaymentMethod, pos: Int) {
                Util.hideKeyboard(binding.root.context, binding.addIcon)
                // The pos value from the adapter picks the popup: 1 opens the bank editor, 2 the
                // PayPal editor, and any other value the custom-method dialog.
                when (pos) {
                    1 -> {
                        editBankPaymentMethodPopup(data)
                    }

                    2 -> {
                        editPayPalPaymentMethodPopup(data)
                    }

                    else -> {
                        addNewPaymentMethodPopup(data, pos)
                    }
                }
            }

            // Shows the loader, then sends the toggle after 300 ms on the main looper. The row's
            // current isSelected decides the request: a selected row is unchecked by its pivot_id,
            // and an unselected row posts the invoice id with the method id.
            override fun onChecked(data: PaymentMethod, pos: Int) {
                if (!requireActivity().isFinishing) {
                    loaderDialogFragment!!.showProgressDialog()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    val selection = SelectionPaymentMethod(CreateInvoiceA.invoiceInfo!!.id, data.id)
                    val observable = RetrofitClient.api.postInvoicePaymentMethodsSelection(selection)
                    // A selected method is unchecked, otherwise it gets attached to the invoice
                    (if (data.isSelected) {
                        RetrofitClient.api.uncheckedInvoicePaymentMethodsSelection(data.pivot_id)
                    } else {
                        observable
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<AllSelectedPaymentMethod>> {
                            override fun onSubscribe(disposable: Disposable) {
                                disposables.add(disposable)
                            }

                            // The response code goes to CheckLoginUtil first. A successful
                            // response returns early after updating the invoice; any other
                            // response shows its HTTP message as a toast.
                            override fun onNext(response: Response<AllSelectedPaymentMethod>) {
                                CheckLoginUtil.checkSingleLoginCheck(response.code())
                                if (response.isSuccessful) {
                                    // The invoice's method list is replaced by the server's
                                    // answer. Entries without an invoicePaymentMethod are dropped,
                                    // and the result is pushed to sharedViewModel.
                                    CreateInvoiceA.invoiceInfo!!.paymentMethod.clear()
                                    response.body()!!.data.forEachIndexed { _, item ->
                                        if (item.invoicePaymentMethod != null) {
                                            CreateInvoiceA.invoiceInfo!!.paymentMethod.add(
                                                InvoicePaymentMethod(
                                                    pivotId = item.pivotId,
                                                    id = item.invoicePaymentMethod.id,
                                                    type = item.invoicePaymentMethod.type,
                                                    category = item.invoicePaymentMethod.category,
                                                    method = item.invoicePaymentMethod.method,
                                                    bank = item.invoicePaymentMethod.bank,
                                                    paypal = item.invoicePaymentMethod.paypal
                                                )
                                            )
                                        }
                                    }
                                    sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                                    return
                                }
                                Utils.showToast(binding.root.context, "" + response.message())
                            }

                            override fun onError(e: Throwable) {
                                if (!requireActivity().isFinishing) {
                                    loaderDialogFragment!!.hideProgressDialog()
                                }
                                if (!Util.isNetworkAvailable(binding.root.context)) {
                                    Utils.showToast(
                                        binding.root.context,
                                        binding.root.context.getString(R.string.no_internet)
                                    )
                                    return
                                }
                                Utils.showToast(binding.root.context, e.message.toString())
                            }

                            // The selection flags are rebuilt from the invoice's list, as in
                            // loadData. After method 8 is unchecked it is absent from that list,
                            // so its row stays unselected.
                            override fun onComplete() {
                                if (!requireActivity().isFinishing) {
                                    loaderDialogFragment!!.hideProgressDialog()
                                }
                                list.forEachIndexed { _, item ->
                                    item.isSelected = false
                                }
                                for (method in CreateInvoiceA.invoiceInfo!!.paymentMethod) {
                                    val item = list.firstOrNull { paymentMethod -> paymentMethod.id == method.id }
                                    item?.pivot_id = method.pivotId
                                    item?.isSelected = true
                                }
                                updateNoDataView()
                            }
                        })
                }, 300)
            }
        }, list, binding.root.context)
        binding.recyclerView.adapter = adapter
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initControl, because every step there reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false) 
        initControl()
        return binding.root

    }

    /**
     * Runs on every detach, so the caller gets isShow = true however the user leaves the screen.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }

    /**
     * clear disposes pending requests before the view goes away, so their callbacks stop touching
     * the old binding. The container stays usable if the view is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        loaderDialogFragment?.hideProgressDialog()
        super.onDestroyView()
    }

}

/*
 * Shows a searchable, pull-to-refresh list of currencies fetched through the shared view model,
 * and lets the user pick a currency and a display style (symbol or abbreviation), previewed as a
 * sample amount. onCreateView calls initControl and then actionControl. initControl reads the
 * isFromInfo argument, restores the style choice and builds the adapter, which starts the fetch;
 * actionControl then wires the listeners. Fetched data fills both orignalList and list, and each
 * search filters orignalList and hands the result to the adapter. The style goes to
 * CreateInvoiceA.invoiceInfo when isFromInfo is set, otherwise to SharedPrefs, and the chosen
 * currency is returned through the callback when the fragment detaches.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.adapters.CurrencyAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies
import com.dorlavia.invoicemaker.databinding.FragmentCurrencyBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * The framework recreates fragments through the no-argument constructor; an instance built that
 * way has a null fragmentCallback, so its detach result reaches no one.
 */
class CurrencyListF() : Fragment() {
    lateinit var prefs: Prefs
    lateinit var binding: FragmentCurrencyBinding
    lateinit var sharedViewModel: SharedViewModel

    var currencyAdapter: CurrencyAdapter? = null
    /**
     * Passed to the adapter when it is built and refilled on each successful fetch;
     * updateNoDataView checks its size, so the empty view follows the fetched data, not the search
     * result.
     */
    var list = ArrayList<CurrenciesItem>()
    /**
     * Set only by a row click; while null, the result bundle carries no "data" entry.
     */
    var selectedCurrency: CurrenciesItem? = null

    /**
     * Read from the arguments in initControl; decides whether the style is written to the invoice
     * or to SharedPrefs.
     */
    var isFromInfo: Boolean = false
    /**
     * Unfiltered copy of the last fetch, used as the source for every search so narrowing a query
     * never loses rows.
     */
    val orignalList = ArrayList<CurrenciesItem>()

    var fragmentCallback: FragmentCallback? = null

    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_currency, container, false)
        // initControl must run first: it assigns the lateinit prefs and sharedViewModel that the
        // listeners use, and its radioGroup.check calls run before the change listener exists, so
        // restoring the saved style writes nothing back.
        initControl()
        actionControl()
        return binding.root
    }

    private fun actionControl() {
        // Opening the search bar empties the field, which triggers the text watcher's filter with
        // an empty query and shows the full list.
        binding.ivSearch.setOnClickListener(DebounceClickHandler {
            binding.tabSearchView.visibility = View.VISIBLE
            binding.etSearch.setText("")
        })

        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch()
        })

        // The Done key closes the search; emptying the text there also brings back the full list
        // through the watcher.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSearch()
                return@OnEditorActionListener true
            }
            false
        })

        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { text ->
            applyAdapterFilter(text.toString())
        })

        binding.backPressFrom.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })

        // Refetches; updateNoDataView, reached on success and on error, stops the refresh spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getCurrencyData()
        }
        // The current currency is rebuilt on every change: the invoice's currency when not opened
        // from settings and one is set, otherwise one built from the stored defaults (falling back
        // to "USD" and "$").
        binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            val data = if (!HomeA.isViewFromSetting) {
                (CreateInvoiceA.invoiceInfo)?.currenciesItem ?: CurrenciesItem(
                    prefs.getInt("lastPosition", 110),
                    prefs.getString("defaultAbbreviation", "USD"),
                    symbol = prefs.getString("defaultSymbol", "\$")
                )
            } else {
                CurrenciesItem(
                    prefs.getInt("lastPosition", 110),
                    prefs.getString("defaultAbbreviation", "USD"),
                    symbol = prefs.getString("defaultSymbol", "\$")
                )
            }
            // With symbol "$" the preview reads "<example> $100"; with abbreviation "USD" it reads
            // "<example> USD 100", with a space.
            if (checkId == binding.symbol.id) {
                binding.example.text =
                    binding.root.context.getString(R.string.example) + " " + "${data.symbol}100"
                // Invoice mode stores the style as currencyType, 1 for symbol and 0 for
                // abbreviation; otherwise it is saved as a boolean in SharedPrefs.
                if (isFromInfo) {
                    (CreateInvoiceA.invoiceInfo)!!.currencyType = 1
                } else {
                    SharedPrefs.setSelectedCurrencyType(binding.root.context, true)
                }
            } else {
                binding.example.text =
                    binding.root.context.getString(R.string.example) + " " + "${data.abbreviation} 100"
                if (isFromInfo) {
                    (CreateInvoiceA.invoiceInfo)!!.currencyType = 0
                } else {
                    SharedPrefs.setSelectedCurrencyType(binding.root.context, false)
                }
            }
        }
    }

    /**
     * Matching lowercases with Locale.ROOT so results do not depend on the device language; a row
     * matches if the query is a substring of its name, abbreviation or symbol, so "us" matches
     * "USD". An empty query restores the whole orignalList.
     */
    private fun applyAdapterFilter(words: String) {
        val query = words.lowercase(Locale.ROOT)
        if (query.isEmpty()) {
            currencyAdapter?.filter(orignalList)
        } else {
            val filterList = ArrayList<CurrenciesItem>()
            for (item in orignalList) {
                if (item.currency.lowercase(Locale.ROOT)
                        .contains(query) || item.abbreviation.lowercase(
                        Locale.ROOT
                    )
                        .contains(query) || item.symbol.lowercase(Locale.ROOT).contains(query)
                ) {
                    filterList.add(item)
                }
            }
            currencyAdapter?.filter(filterList)
        }
        // Also stops the refresh spinner and redraws the adapter after the new list is handed
        // over.
        updateNoDataView()
    }

    /**
     * Emptying the text lets the watcher restore the full list; hiding the keyboard and clearing
     * focus keep it from reopening.
     */
    private fun clearSearch() {
        binding.tabSearchView.visibility = View.GONE
        binding.etSearch.setText("")
        context?.let { Util.hideKeyboard(it, binding.etSearch) }
        binding.etSearch.clearFocus()
    }

    /**
     * Each call adds another observer to the returned LiveData, bound to the view lifecycle so it
     * is removed when the view is destroyed.
     */
    private fun getCurrencyData() {
        sharedViewModel.getCurrenciesListFromAPI().observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { it: AllCurrencies ->
                    val data = it.data
                    // Null data leaves both lists as they were; only the view state is refreshed.
                    if (data != null) {
                        orignalList.clear()
                        orignalList.addAll(data)
                        list.clear()
                        list.addAll(data)
                        // Re-applies the current search text so a refresh keeps the user's filter.
                        applyAdapterFilter(binding.etSearch.text.toString())
                    }
                    updateNoDataView()
                },
                object : ErrorView {
                    // On error the lists stay unchanged; this only ends the spinner and shows or
                    // hides the empty view.
                    override fun showError(message: ErrorResponse?) {
                        updateNoDataView()
                    }
                })
        )
    }

    private fun initControl() {
        arguments?.let {
            isFromInfo = it.getBoolean("isFromInfo", false)
        }
        prefs = Prefs.getInstance(binding.root.context)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        binding.title.text = binding.root.context.getString(R.string.currencies)
        // Same choice of current currency as the radio listener; used here only to build the first
        // preview.
        val data = if (!HomeA.isViewFromSetting) {
            (CreateInvoiceA.invoiceInfo)?.currenciesItem ?: CurrenciesItem(
                prefs.getInt("lastPosition", 110),
                prefs.getString("defaultAbbreviation", "USD"),
                symbol = prefs.getString("defaultSymbol", "\$")
            )
        } else {
            CurrenciesItem(
                prefs.getInt("lastPosition", 110),
                prefs.getString("defaultAbbreviation", "USD"),
                symbol = prefs.getString("defaultSymbol", "\$")
            )
        }
        sharedViewModel.isLoading().observe(viewLifecycleOwner) {
            binding.progressBarHorizontal.visibility = if (it) View.VISIBLE else View.GONE
        }
        // In invoice mode nothing is checked when invoiceInfo is null, so the radio group keeps
        // its layout default.
        if (isFromInfo) {
            (CreateInvoiceA.invoiceInfo)?.let { its ->
                if (its.currencyType == 1) {
                    binding.example.text =
                        binding.root.context.getString(R.string.example) + " " + "${data.symbol}100"
                    binding.radioGroup.check(binding.symbol.id)
                } else {
                    binding.example.text =
                        binding.root.context.getString(R.string.example) + " " + "${data.abbreviation} 100"
                    binding.radioGroup.check(binding.abbrevation.id)
                }
            }
        } else {
            if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)) {
                binding.example.text =
                    binding.root.context.getString(R.string.example) + " " + "${data.symbol}100"
                binding.radioGroup.check(binding.symbol.id)
            } else {
                binding.example.text =
                    binding.root.context.getString(R.string.example) + " " + "${data.abbreviation} 100"
                binding.radioGroup.check(binding.abbrevation.id)
            }
        }
        // Runs last, after the style is restored; setupAdapter attaches the adapter and starts the
        // first fetch.
        setupAdapter()
    }

    private fun moveBackWithSuccess() {
        // "isShow" is always true; "data" is added only when a row was clicked, so the receiver
        // must handle its absence.
        val bundle = Bundle().apply {
            putBoolean("isShow", true)
            selectedCurrency?.let {
                putSerializable("data", it)
            }
        }
        fragmentCallback?.onCallbackResult(bundle)
    }

    private fun setupAdapter() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // A click records the selection and updates the preview using the style already saved for
        // the current mode; nothing is returned until detach.
        currencyAdapter = CurrencyAdapter(isFromInfo, object : OnAdapterListenerGeneric<CurrenciesItem>{
            override fun onClick(data: CurrenciesItem, pos: Int) {
                selectedCurrency = data
                if (isFromInfo) {
                    if ((CreateInvoiceA.invoiceInfo)!!.currencyType == 1){
                        binding.example.text =
                            binding.root.context.getString(R.string.example) + " " + "${data.symbol}100"
                    }else{
                        binding.example.text =
                            binding.root.context.getString(R.string.example) + " " + "${data.abbreviation} 100"
                    }
                } else {
                    if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)){
                        binding.example.text =
                            binding.root.context.getString(R.string.example) + " " + "${data.symbol}100"
                    }else{
                        binding.example.text =
                            binding.root.context.getString(R.string.example) + " " + "${data.abbreviation} 100"
                    }
                }
            }
        }, list)
        binding.recyclerView.adapter = currencyAdapter
        getCurrencyData()
    }

    private fun updateNoDataView() {
        binding.swipeRefreshLayout.isRefreshing = false
        // The empty view is chosen from list size, so a search with no matches still shows the
        // list area, not the no-data view.
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        currencyAdapter?.notifyDataSetChanged()
    }

    /**
     * Returning the result on detach covers every way of leaving, whether the back arrow or a
     * system back.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }

    companion object {
        /**
         * isFromInfo goes into the arguments, which outlive recreation, while the callback is held
         * only in a field.
         */
        fun newInstance(isFromInfo:Boolean, callback: FragmentCallback) =
            CurrencyListF(callback).apply {
                arguments = Bundle().apply {
                    putBoolean("isFromInfo",isFromInfo)
                }
            }
    }

}

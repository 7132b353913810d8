/*
 * Shows a searchable, pull-to-refresh list of products loaded through SharedViewModel. Taps open
 * either the ItemEditA activity or an AddEditProductF fragment, depending on the static
 * HomeA.isViewFromSetting flag. Data flows from getProductsData to onProductsLoaded, which fills
 * orignalList and list, then to applyAdapterFilter, which hands the matching subset to the
 * adapter, and finally to updateNoDataView, which toggles the empty state. The add button and row
 * taps share the adapterClickingEnable flag so a quick double tap cannot open two screens. When
 * the fragment detaches it reports isShow=true to its callback or host activity.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.ItemEditA
import com.dorlavia.invoicemaker.adapters.ProductAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.pojo.AllProducts
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductsListF() : Fragment() {

    /**
     * Handed to ProductAdapter in initControl; onProductsLoaded clears and refills this same
     * instance rather than replacing it, and search never narrows it.
     */
    var list: ArrayList<Product> = ArrayList()
    /**
     * Unfiltered source for every search, so clearing the query restores every loaded product.
     */
    val orignalList: ArrayList<Product> = ArrayList()
    var productAdapter: ProductAdapter? = null
    /**
     * Shared by onAddButtonClick and row clicks; set false on a tap and reset by a delayed
     * onAdapterClickEnable after DebounceClickHandler.DEBOUNCE_INTERVAL.
     */
    var adapterClickingEnable: Boolean = true
    var isFromInfo: Boolean = false
    lateinit var binding: FragmentBillToBinding
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val launcherForItemResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // The list reloads and this screen closes only when ItemEditA returns
                    // RESULT_OK with isShow=true; a cancel or a missing extra leaves everything as
                    // is.
                    if (it.getBooleanExtra("isShow", false)) {
                        getProductsData()
                        // Launching on Dispatchers.Main defers the back press to a later main-loop
                        // turn, so it runs after getProductsData has started observing.
                        CoroutineScope(Dispatchers.Main).launch {
                            moveBackToScreen()
                        }
                    }
                }
            }

        }
    var fragmentCallback: FragmentCallback? = null

    // Secondary constructor for optional callback
    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    companion object {
        /**
         * isFromInfo goes into arguments so it survives recreation; initControl reads it back
         * before building the adapter.
         */
        fun newInstance(isFromInfo: Boolean, callback: FragmentCallback) =
            ProductsListF(callback).apply {
                arguments = Bundle().apply {
                    putBoolean("isFromInfo", isFromInfo)
                }
            }
    }

    private fun onProductsLoaded(products: AllProducts) {
        // If data is null, both lists keep their previous contents, but updateNoDataView still
        // runs to stop the refresh spinner.
        products.data?.let { rawList ->
            orignalList.clear()
            orignalList.addAll(rawList)
            list.clear()
            list.addAll(rawList)
            // Reapplies whatever text is in the search box, so a refresh, delete or return from an
            // editor keeps the user's filter.
            applyAdapterFilter(binding.etSearch.text.toString())
        }
        updateNoDataView()
    }

    /**
     * The match is a case-insensitive substring test on the name or on the price's text form. For
     * example, query "12" matches a product priced 12.5 because "12.5" contains "12".
     */
    private fun applyAdapterFilter(words: String) {
        // 1. Normalize the search string once
        val query = words.lowercase(Locale.ROOT)

        if (query.isEmpty()) {
            // 2. Handle empty search: show all items
            productAdapter?.filter(orignalList)
            binding.ivCloseSearch.visibility = View.GONE
        } else {
            // 3. Handle search: filter the list
            val filtered = orignalList.filter { item ->
                item.productName.lowercase(Locale.ROOT).contains(query) ||
                        item.itemPrice.toString().lowercase(Locale.ROOT).contains(query)
            }

            // 4. Apply the new filtered list and show close button
            productAdapter?.filter(ArrayList(filtered))
            binding.ivCloseSearch.visibility = View.VISIBLE
        }

        // 5. Always update the "No Data" view
        updateNoDataView()
    }

    /**
     * Tests list, not the filtered result, so a search with no matches shows an empty recycler
     * rather than noDataFound. It is also the one place the swipe spinner is stopped, for both the
     * success and the error paths.
     */
    private fun updateNoDataView() {
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        productAdapter?.notifyDataSetChanged()
    }

    /**
     * Called with false from the keyboard Done action, which keeps the typed text; the close icon
     * is hidden only when the field ends up empty.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bill_to,
            container,
            false
        )
        initControl()
        return binding.root
    }

    private fun initControl() {
        // Must run before ProductAdapter is built, because the adapter takes isFromInfo.
        arguments?.let { isFromInfo = it.getBoolean("isFromInfo", false) }
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        if (HomeA.isViewFromSetting) {
            binding.title.text = binding.root.context.getString(R.string.product_list)
        } else {
            binding.title.text = binding.root.context.getString(R.string.items_list)
        }
        binding.addIcon.setOnClickListener(
            DebounceClickHandler { view -> onAddButtonClick(view!!) }
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.backPressFrom.setOnClickListener(
            DebounceClickHandler { view -> onBackClick(view) }
        )
        binding.etSearch.addTextChangedListener(
            DelayedTextWatcher(
                500L // Debounce for 500ms
            ) { text -> onSearchTextChanged(text) }
        )
        binding.ivCloseSearch.setOnClickListener(
            DebounceClickHandler { view -> onClearSearchClick(view) }
        )
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        productAdapter = ProductAdapter(isFromInfo, object : OnAdapterListenerDelete<Product> {
            override fun onClick(data: Product, pos: Int) {
                // Same gate as the add button: one tap is accepted per DEBOUNCE_INTERVAL.
                if (adapterClickingEnable) {
                    adapterClickingEnable = false
                    Util.hideKeyboard(binding.root.context, binding.addIcon)
                    Log.e("InvoiceMaker_", "Name: ${data.productName}")

                    if (!HomeA.isViewFromSetting) {
                        // The item flow opens ItemEditA with the tapped product and
                        // isCopyToProduct 0; the settings flow opens AddEditProductF instead.
                        callAddUpdateItem(data, 0)
                    } else {
                        moveToAddProduct(data)
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ onAdapterClickEnable() }, DebounceClickHandler.DEBOUNCE_INTERVAL)
                }
            }

            // After a delete the whole list is fetched again rather than removing the row locally.
            override fun onDelete(data: Product, pos: Int) {
                getProductsData()
            }

        }, list)
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            handleLoadingState(isLoading)
        }
        binding.recyclerView.adapter = productAdapter
        // Initial load; later loads come from refresh, delete and results returned from the
        // editors.
        getProductsData()
    }

    /**
     * On success, onProductsLoaded runs. On error, only updateNoDataView runs, so the previously
     * loaded lists stay on screen.
     */
    fun getProductsData() {
        sharedViewModel.getProductsFromAPI()
            .observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                    { products: AllProducts -> onProductsLoaded(products) },
                    object : ErrorView {
                        override fun showError(message: ErrorResponse?) {
                            updateNoDataView()
                        }
                    }
                )
            )
    }

    /**
     * Each extra is added only when it is non-null, so the add flow starts ItemEditA with no
     * extras at all.
     */
    private fun callAddUpdateItem(product: Product? = null, isCopyToProduct: Int? = null) {
        val intent = Intent(binding.root.context, ItemEditA::class.java).apply {

            product?.let {
                putExtra("selectedProduct", it)
            }

            isCopyToProduct?.let {
                putExtra("isCopyToProduct", it)
            }
        }

        launcherForItemResult.launch(intent)
        // The transition is applied right after launching, so it animates the ItemEditA entry.
        activity?.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    private fun handleLoadingState(isLoading: Boolean) {
        binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onAddButtonClick(view: View) {
        if (adapterClickingEnable) {
            adapterClickingEnable = false
            Util.hideKeyboard(binding.root.context, view)

            // In the settings context, adding goes to the AddEditProductF fragment; otherwise it
            // goes to the ItemEditA activity via the result launcher.
            if (HomeA.isViewFromSetting) {
                Utils.addEventToFirebase(App.clickEvents, "ClickOnAddProductSettingButton")
                moveToAddProduct()
            } else {
                Utils.addEventToFirebase(App.clickEvents, "ClickOnAddItemSettingButton")
                callAddUpdateItem()
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ onAdapterClickEnable() }, DebounceClickHandler.DEBOUNCE_INTERVAL)
        }
    }

    private fun onBackClick(view: View?) {
        moveBackToScreen()
    }

    private fun onSearchTextChanged(text: String) {
        applyAdapterFilter(text)
    }

    private fun onClearSearchClick(view: View?) {
        clearSearch(true)
    }

    /**
     * Only IME Done is consumed (it hides the keyboard and drops focus); any other action returns
     * false and keeps its default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                clearSearch()
                true
            }

            else -> false
        }
    }

    private fun onRefresh() {
        getProductsData()
    }

    private fun onAdapterClickEnable() {
        adapterClickingEnable = true
    }

    fun moveBackToScreen() {
        activity?.onBackPressed()
    }

    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply {
            putBoolean("isShow", true)
        }
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

    fun moveToAddProduct(data: Product? = null) {
        if (data == null) {
            PhUtilsKt.sendAnalyticsEvent("product_add_click")
        } else {
            PhUtilsKt.sendAnalyticsEvent("product_edit_click")
        }
        val addProductFragment =
            AddEditProductF.newInstance(data, object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    // The editor fragment reports back through this callback; a reload happens
                    // only when it sends isShow=true.
                    if (bundle.getBoolean("isShow", false)) {
                        activity?.let { Util.hideKeyboard(it, binding.etSearch) }
                        getProductsData()
                    }
                }
            })

        // The replace is added to the back stack, so a back press reverses it.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
            R.anim.in_from_right,
            R.anim.out_to_left,
            R.anim.in_from_left,
            R.anim.out_to_right
            )
            .replace(R.id.settingDetailContainer, addProductFragment, "AddEditProductF")
            .addToBackStack("AddEditProductF")
            .commit()
    }

    /**
     * onDetach runs on every detach, including a plain back press, so the callback receives
     * isShow=true even when nothing was changed.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }
}

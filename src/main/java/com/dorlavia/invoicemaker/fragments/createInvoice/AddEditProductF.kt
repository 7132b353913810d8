/*
 * Shows a form for adding or editing a product, prefilled from a serialized Product passed under
 * the "data" argument. On save it checks that name and price are not empty, copies the trimmed
 * fields into a Product, checks for a network, and posts it through SharedViewModel. A successful
 * result closes the form with a back press. Update or add mode is chosen from the title text set
 * during prefill. On every detach, saved or not, the callback receives a bundle with "isShow" set
 * to true.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllProducts
import com.dorlavia.invoicemaker.databinding.FragmentProductAddOrEditBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class AddEditProductF() : Fragment() {

    lateinit var binding: FragmentProductAddOrEditBinding
    var product: Product? = null
    lateinit var sharedViewModel: SharedViewModel
    var isEditSomeThing = false
    /**
     * Null when the fragment is built through the no-argument constructor, in which case onDetach
     * reports nothing.
     */
    var fragmentCallback: FragmentCallback? = null

    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    // Lets the description field scroll inside its scrolling parent
    private val clickListener = View.OnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        // Masking strips the pointer index bits so ACTION_UP matches; after the finger lifts, the
        // parent may intercept touches again.
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
            v.parent.requestDisallowInterceptTouchEvent(false)
        // Returning false leaves the touch to the EditText's own handling, such as cursor
        // placement.
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_product_add_or_edit, container, false
        )
        initControl()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {
        // newInstance stores "data" even when it is null, so a missing product leaves this field
        // null and the form in add mode.
        arguments?.let {
            if (it.containsKey("data")) product =
                it.getSerializable("data") as Product?
        }
        binding.etDescription.setOnTouchListener(clickListener)

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the whole field, not just the change; typing "abc" shows "3/100".
                binding.tvDescriptionCount.text = "${binding.etDescription.text.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Scoped to this fragment through ViewModelProvider(this), so the instance is not shared
        // with the activity or other fragments.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        product?.let {
            binding.title.text = binding.root.context.getString(R.string.update_product)
            binding.name.setText(it.productName)
            binding.etDescription.setText(it.itemDetail)
            binding.price.setText(Util.getValue(it.itemPrice, 2).toString())
        }

        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding.progressBarHorizontal.isVisible = isLoading
            // This is also what sets the save button again after addItem disables it.
            binding.saveBtn.isEnabled = !isLoading // Disable save button during loading
        }

        // Add TextWatchers
        binding.price.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.price, s)
            }
        })


        binding.backPress.setOnClickListener(DebounceClickHandler { activity?.onBackPressed() })
        binding.saveBtn.setOnClickListener(DebounceClickHandler {
            activity?.let { Util.hideKeyboard(it, binding.saveBtn) }
            saveAndUpdateProduct()
        })
    }

    private fun moveBackWithSuccess() {
        val bundle = Bundle()
        bundle.putBoolean("isShow", true)
        fragmentCallback?.onCallbackResult(bundle)
    }

    private fun saveAndUpdateProduct() {
        // Only emptiness is checked here; a name of only spaces passes and is trimmed to an empty
        // string in addItem.
        if (binding.name.text.length == 0) {
            binding.name.error = binding.root.context.getString(R.string.product_name_required)
            binding.name.requestFocus()
            return
        }

        if (binding.price.text.length == 0) {
            binding.price.error = binding.root.context.getString(R.string.product_price_required)
            binding.price.requestFocus()
            return
        }
        callApiToSaveInfo()
    }

    private fun callApiToSaveInfo() {

        // The title only reads update_product when a product came in through the arguments.
        if (binding.title.text.toString() == binding.root.context.getString(R.string.update_product)) {
            // Update existing product case
            addItem(true)
        } else {
            // Add new product case
            product = Product()  // Reset to create new product
            // Each save in add mode builds a new Product, so values from an earlier attempt are
            // not kept.
            addItem(false)
        }
    }

    private fun addItem(isUpdate: Boolean) {
        product?.let {
            it.productName = binding.name.text.toString().trim()
            it.productTag = binding.name.text.toString().trim()
            it.itemPrice = Util.parseDouble(binding.price.text.toString().trim())
            it.itemDetail = binding.etDescription.text.toString().trim()

            // Returns before the button is disabled, so the user can tap save again once online.
            if (!RetrofitClient.hasNetwork(App.instance.applicationContext)) {
                Utils.showToast(
                    binding.root.context, binding.root.context.getString(R.string.no_internet)
                )
                return
            }

            binding.saveBtn.setEnabled(false)
            // Stops when no activity is attached, because requireActivity below would throw.
            activity ?: return
            callApiToAddAndUpdateprofduct(it, isUpdate)
        }
    }

    private fun callApiToAddAndUpdateprofduct(it: Product, isUpdate: Boolean) {
        // Each save observes a new LiveData. Errors are shown by ToastMessageErrorView, and the
        // returned AllProducts is ignored.
        sharedViewModel.postSingleProduct(it, isUpdate).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling<AllProducts>(
                Observer { _: AllProducts ->
                    try {
                        // The analytics event is sent only for newly added products, not updates.
                        if (!isUpdate) {
                            PhUtilsKt.sendAnalyticsEvent("product_added")
                        }
                        // Closing happens here; the caller's result comes later from onDetach.
                        activity?.onBackPressed()
                    } catch (e: Exception) {
                        Log.e("InvoiceMaker_", "Exception: ${e.message}")
                    }
                }, ToastMessageErrorView(requireActivity())
            )
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, including a back press without saving, so callers always see
        // "isShow" as true.
        moveBackWithSuccess()

    }

    companion object {
        fun newInstance(
            data: Product? = null,
            callback: FragmentCallback,
        ): AddEditProductF {
            // The callback is held only in the field, not in the arguments bundle.
            val fragment = AddEditProductF(callback)
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}

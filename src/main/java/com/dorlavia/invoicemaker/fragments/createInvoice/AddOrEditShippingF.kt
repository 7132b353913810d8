/*
 * A screen for entering one shipping fee and posting it through SharedViewModel. onCreateView
 * inflates the binding and wires the listeners. A save click then runs saveAndUpdateShipping,
 * callApiToSaveInfo and callApiToAddShipping in turn. A successful response closes the screen
 * through the activity's back press. The view model's loading LiveData drives the progress bar and
 * the save button. When the fragment detaches, a bundle with "isShow" set to true goes to the
 * callback if one is set.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CallbackDispatcher
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllShipping
import com.dorlavia.invoicemaker.databinding.FragmentShippingAddOrEditBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class AddOrEditShippingF() : Fragment() {
    private lateinit var binding: FragmentShippingAddOrEditBinding
    /**
     * Single object reused across saves; each save overwrites its shippingFeeValue before posting
     * it.
     */
    var businessInfo: ShippingFee = ShippingFee()
    lateinit var sharedViewModel: SharedViewModel
    var fragmentCallback: FragmentCallback? = null

    /**
     * The callback is kept only in this field and not in arguments, so an instance built through
     * the no-argument constructor has a null callback and reports nothing on detach.
     */
    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    companion object {
        fun newInstance(callback: FragmentCallback): AddOrEditShippingF {
            val fragment = AddOrEditShippingF(callback)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_add_or_edit, container, false)
        initControl()
        return binding.root
    }

    private fun initControl() {
        // Passing this fragment as owner scopes the view model to this fragment instance rather
        // than to the activity.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        binding.backPress.setOnClickListener(DebounceClickHandler { view -> onBackClicked(view) })
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading -> onLoadingChanged(isLoading) }

        binding.shippingFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, handing both the field and its current text to
                // Utils.applySingleDecimal.
                Utils.applySingleDecimal(binding.shippingFee, s)
            }

        })
        binding.saveBtn.setOnClickListener(DebounceClickHandler { view -> onSaveClicked(view) })
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        val progressBar = binding.progressBarHorizontal
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        (binding.saveBtn).isEnabled = !isLoading
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun onSaveClicked(view: View?) {
        Util.hideKeyboard(binding.root.context, view!!)
        saveAndUpdateShipping()
    }

    private fun saveAndUpdateShipping() {
        val feeLength = CallbackDispatcher.editTextLength(binding.shippingFee)
        // An empty field shows the required error, takes focus and sends no request.
        if (feeLength == 0) {
            binding.shippingFee.error = (binding.root.context.getString(R.string.shipping_fee_required))
            binding.shippingFee.requestFocus()
            return
        }
        callApiToSaveInfo()
    }

    private fun callApiToSaveInfo() {
        // The trimmed text is parsed before the network check, so the model holds the new value
        // even when offline.
        businessInfo.shippingFeeValue = Util.parseDouble(binding.shippingFee.text.toString().trim())
        if (RetrofitClient.hasNetwork(App.instance.applicationContext)) {
            // Disabled before posting; the loading observer enables it again when isLoading turns
            // false.
            binding.saveBtn.isEnabled = false
            // Skips the post when the fragment is no longer attached to an activity.
            if (activity != null) {
                callApiToAddShipping(businessInfo)
            }
        } else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
        }
    }

    private fun callApiToAddShipping(businessInfo: ShippingFee) {
        // Each call observes the new LiveData returned for this post; failures are shown as toasts
        // by ToastMessageErrorView.
        sharedViewModel.postSingleShippingFee(businessInfo).let {
            it.observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                    { shipping: AllShipping -> onShippingAdded(shipping) },
                    ToastMessageErrorView(binding.root.context)
                )
            )
        }
    }

    private fun onShippingAdded(shipping: AllShipping) {
        try {
            // Success leaves the screen; any exception from the back press is only logged under
            // the "InvoiceMaker_" tag.
            activity?.onBackPressed()
        } catch (e: Exception) {
            Log.d("InvoiceMaker_", "Exception: " + e)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, whether a save succeeded, failed or never happened.
        moveBackWithSuccess()
    }

    // Reports the result to the caller once the fragment is detached.
    private fun moveBackWithSuccess() {
        val data = bundleOf("isShow" to true)
        fragmentCallback?.onCallbackResult(data)
    }
}

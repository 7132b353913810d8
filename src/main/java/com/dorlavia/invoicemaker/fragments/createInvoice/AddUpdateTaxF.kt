/*
 * Screen for entering a tax name and rate and posting them through the shared view model.
 * onCreateView inflates the layout and calls initControl to wire the listeners. A save click
 * checks the fields, copies them into taxInfo, checks the network, then observes the post result
 * and goes back once it arrives. While loading, a progress bar shows and save is disabled. On
 * detach, a bundle with "isShow" set to true goes to the callback, if one was set, whether or not
 * anything was saved.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CallbackDispatcher
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllTax
import com.dorlavia.invoicemaker.databinding.FragmentTaxAddOrUpdateBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class AddUpdateTaxF() : Fragment() {

    lateinit var binding: FragmentTaxAddOrUpdateBinding
    lateinit var sharedViewModel: SharedViewModel

    /**
     * One instance is reused, and each save attempt overwrites its rate, detail and tag.
     */
    val taxInfo = TaxInfo()
    var fragmentCallback: FragmentCallback? = null

    /**
     * The callback is kept only in this field, not in the arguments bundle, so a fragment built
     * through the no-argument constructor has a null callback and reports nothing on detach.
     */
    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    companion object {

        fun newInstance(
            callback: FragmentCallback,
        ): AddUpdateTaxF {
            val fragment =
                AddUpdateTaxF(callback)
            val args = Bundle()
            // The arguments bundle stays empty; the callback is passed through the constructor
            // only.
            fragment.arguments = args
            return fragment
        }
    }



    private fun initControl() {
        // ViewModelProvider(this) scopes the view model to this fragment. It must be assigned
        // before the loading observer below and before callAddTax use it.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        binding.saveBtn.setOnClickListener(
            DebounceClickHandler { view ->
                Util.hideKeyboard(binding.root.context, view!!)
                saveAndUpdateTax()
            }
        )
        binding.backPress.setOnClickListener(
            DebounceClickHandler {
                activity?.onBackPressed()
            }
        )
        binding.taxRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.taxRate, s)
            }
        })

        // While loading, save is disabled, so a second tap cannot post again during a request. The
        // observer is tied to the view lifecycle.
        sharedViewModel.isLoading().observe(viewLifecycleOwner, Observer<Boolean> { isLoading ->
            binding.progressBarHorizontal.visibility =
                if (isLoading) View.VISIBLE else View.GONE
            binding.saveBtn.isEnabled = !isLoading
        }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tax_add_or_update,
            container,
            false
        );
        // Runs only after binding is assigned, because initControl reads binding.
        initControl()
        return binding.getRoot();
    }

    private fun callApiToSaveInfo() {
        // The name is trimmed and stored in both detail and tag; the rate goes through
        // Util.parseDouble.
        taxInfo.taxInfoRate = Util.parseDouble(binding.taxRate.getText().toString().trim())
        taxInfo.taxInfoDetail = binding.taxName.getText().toString().trim()
        taxInfo.taxInfoTag = binding.taxName.getText().toString().trim()
        // Without network, only a toast appears and nothing is posted. With network but no
        // attached activity, nothing happens at all.
        val network: Boolean = RetrofitClient.hasNetwork(App.instance.applicationContext)
        if (network) {
            if (activity != null) {
                callAddTax(taxInfo)
                return
            }
        } else
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, including a plain back press with nothing saved.
        moveBackWithSuccess()
    }

    // Reports back to the caller when the fragment is detached
    private fun moveBackWithSuccess() {
        val bundle = Bundle();
        bundle.putBoolean("isShow", true);
        if (fragmentCallback != null) {
            fragmentCallback!!.onCallbackResult(bundle)
        }
    }
    /**
     * Checks the name first, then the rate. The first empty field gets the error and focus; for
     * example, if both are empty, only taxName shows an error.
     */
    private val isValid: Boolean
        get() {
            if (CallbackDispatcher.editTextLength(binding.taxName) == 0) {
                binding.taxName.setError(binding.root.context.getString(R.string.tax_name_required))
                binding.taxName.requestFocus()
                return false
            }
            if (CallbackDispatcher.editTextLength(binding.taxRate) == 0) {
                binding.taxRate.setError(binding.root.context.getString(R.string.tax_rate_required))
                binding.taxRate.requestFocus()
                return false
            }
            return true
        }

    private fun saveAndUpdateTax() {
        if (isValid) {
            callApiToSaveInfo()
        }
    }

    private fun callAddTax(taxInfo: TaxInfo) {
        // Errors in the result are routed to ToastMessageErrorView. On a successful result the
        // screen goes back through the activity.
        sharedViewModel.postSingleTax(taxInfo).observe(this.viewLifecycleOwner,ResourceObserver.decorateWithErrorHandling(Observer<AllTax> {
            try {
                if (activity != null) {
                    activity!!.onBackPressed()
                }
            } catch (exception: Exception) {
                // Exceptions from going back are only logged, so the observer never throws.
                Log.e("InvoiceMaker_", "Exception: " + exception.message)
            }
        },ToastMessageErrorView(requireContext())))
    }


}

/*
 * Lets the user add a new client or edit an existing one, then posts the record through
 * SharedViewModel. newInstance puts the optional ClientInfo into the arguments. onCreateView
 * inflates the binding and calls initControl, which reads that argument to pick edit or add mode,
 * prefills the fields and wires the listeners. Tapping save runs saveUpdateClient's checks, then
 * addClient copies the trimmed field values into clientInfo and, if a network is available,
 * addClientApiCall observes the server result and pops back on success. Separately, onDetach
 * reports an "isShow" result to the callback whenever the fragment detaches.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.databinding.FragmentBillToAddOrUpdateBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

/**
 * When the system recreates this fragment it uses this no-argument constructor, so
 * fragmentCallback is null in that case and moveBackWithSuccess sends nothing.
 */
class AddClientDetailF() : Fragment() {
    lateinit var binding: FragmentBillToAddOrUpdateBinding
    /**
     * True only when the arguments held a non-null ClientInfo; it picks the title and is passed to
     * postSingleClient.
     */
    var isEdit: Boolean = false
    lateinit var sharedViewModel: SharedViewModel
    var fragmentCallback: FragmentCallback? = null
    /**
     * The object addClient fills and sends; it stays null if the arguments lack the "data" key,
     * and then addClient does nothing.
     */
    var clientInfo: ClientInfo? = null

    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    companion object {
        fun newInstance(
            data: ClientInfo? = null,
            callback: FragmentCallback
        ): AddClientDetailF {
            val fragment = AddClientDetailF(callback)
            val args = Bundle()
            // A null data still records the "data" key, so initControl's containsKey check passes
            // and it creates a fresh ClientInfo for add mode.
            args.putSerializable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {
        if (arguments != null && arguments!!.containsKey("data")) {
            clientInfo = arguments!!.getSerializable("data") as ClientInfo?
            if (clientInfo != null) {
                isEdit = true
            } else {
                clientInfo = ClientInfo()
            }

        }
        // Keep the parent from stealing scroll gestures while the detail field is touched
        binding.clientDetail.setOnTouchListener {v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits; on finger up the parent may intercept
            // again, and returning false lets the EditText still handle the touch.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.clientDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the full text length over the 250 limit, for example 12 characters gives
                // "12/250". The watcher is attached before the edit-mode setText below, so
                // prefilled text also updates the counter.
                binding.tvDescriptionCount.text =
                    binding.clientDetail.text.toString().length.toString() + "/250"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Scoped to this fragment through ViewModelProvider(this), so the loading state observed
        // below belongs to this fragment's own view model instance.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)


        if (isEdit) {
            binding.title.setText(binding.root.context.getString(R.string.update_client_details))
            clientInfo?.let {
                binding.nameEditText.setText(it.clientName)
                binding.emailEditText.setText(it.clientEmail)
                binding.phoneNumberEditText.setText(it.clientPhone)
                binding.addressEditText1.setText(it.clientAddressOne)
                binding.addressEditText2.setText(it.clientAddressTwo)
                binding.clientDetail.setText(it.clientDetail)

            }
        } else {
            binding.title.setText(binding.root.context.getString(R.string.add_client_details))
        }

        binding.backPress.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })

        binding.saveBtn.setOnClickListener(DebounceClickHandler {
            Util.hideKeyboard(binding.root.context, it)
            saveUpdateClient()
        })

        // Also re-enables the save button that addClient disables, but only once isLoading emits
        // false.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBarHorizontal.visibility = View.VISIBLE
                binding.saveBtn.isEnabled = false
            } else {
                binding.progressBarHorizontal.visibility = View.GONE
                binding.saveBtn.isEnabled = true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, including a back press without saving, so the callback receives
        // isShow=true whether or not a client was saved.
        moveBackWithSuccess()
    }

    private fun moveBackWithSuccess() {
        val result = Bundle().apply {
            putBoolean("isShow", true)
        }
        fragmentCallback?.onCallbackResult(result)
    }

    private fun saveUpdateClient() {
        // The checks run in this order: name, phone, empty email, then email format. Only the
        // first failure gets an error and focus, and nothing is sent until all pass.
        if (binding.nameEditText.text.length == 0) {
            binding.nameEditText.error = binding.root.context.getString(R.string.client_name_required)
            binding.nameEditText.requestFocus()
        } else if (binding.phoneNumberEditText.text.length == 0) {
            binding.phoneNumberEditText.error = binding.root.context.getString(R.string.phone_number_required)
            binding.phoneNumberEditText.requestFocus()
        } else if (binding.emailEditText.text.length == 0) {
            binding.emailEditText.error = binding.root.context.getString(R.string.email_required)
            binding.emailEditText.requestFocus()
        } else if (!Utils.isValidEmail(binding.emailEditText.text.toString())) {
            binding.emailEditText.error = binding.root.context.getString(R.string.enter_valid_email)
            binding.emailEditText.requestFocus()
        } else {
            addClient()
        }
    }

    private fun addClient() {
        try {
            clientInfo?.let {
                it.clientName = binding.nameEditText.text.toString().trim()
                it.clientEmail = binding.emailEditText.text.toString().trim()
                it.clientPhone = binding.phoneNumberEditText.text.toString().trim()
                it.clientAddressOne = binding.addressEditText1.text.toString().trim()
                it.clientAddressTwo = binding.addressEditText2.text.toString().trim()
                it.clientDetail = binding.clientDetail.text.toString().trim()

                // With no network only a toast is shown, and the save button stays enabled for a
                // retry.
                if (!RetrofitClient.hasNetwork(App.instance.applicationContext)) {
                    Utils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.no_internet)
                    )
                } else {
                    // Disabled here so repeated taps cannot start a second request before the
                    // first one's loading state arrives.
                    binding.saveBtn.isEnabled = false
                    addClientApiCall(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addClientApiCall(
        clients: ClientInfo
    ) {
        // isEdit tells the view model whether this is an update or a new client.
        val apiResultLiveData = sharedViewModel.postSingleClient(clients,isEdit)
        // Each successful save adds a new observer. On success it logs the "client_added" event
        // and pops back, which in turn triggers onDetach. Errors are shown as toasts by
        // ToastMessageErrorView.
        apiResultLiveData.observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({ apiResult: AllClients ->
            PhUtilsKt.sendAnalyticsEvent("client_added")
            try {
                if (activity != null) {
                    activity?.onBackPressed()
                }
            }catch (ex: Exception) {
                Log.e("InvoiceMaker_", "Exception: " + ex.message)
            }

        }, ToastMessageErrorView(binding.root.context)))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come before initControl, which reads binding throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to_add_or_update, container, false)
        initControl()
        return binding.root
    }
}

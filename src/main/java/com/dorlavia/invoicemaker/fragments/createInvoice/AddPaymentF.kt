/*
 * Collects one payment (amount, date, method, optional cheque number and description) for the
 * invoice held in CreateInvoiceA.invoiceInfo and posts it to the server. initControl wires every
 * view to a companion handler that receives the fragment, so those handlers need binding to be
 * inflated first. Picking a method in the dropdown sets paymentMethod, which decides whether the
 * cheque field is shown and required. Saving checks the fields, fills the single payment object
 * and sends it with RxJava; a successful response pops the fragment, and each detach then reports
 * a bundle to fragmentCallback when one was given.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.CustomDropdownAdapter
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.FragmentAddPaymentBinding
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import retrofit2.Response

class AddPaymentF : Fragment {

    companion object {
        /**
         * The callback reaches the fragment only through the secondary constructor; arguments is
         * set to an empty Bundle.
         */
        fun newInstance(callback: FragmentCallback) = AddPaymentF(callback).apply {
            arguments = Bundle()
        }

        @JvmStatic
        private fun onSaveClick(fragment: AddPaymentF, view: View?) {
            // view is force-unwrapped, so this must only be called from a real click. Without a
            // network the save is skipped and only a toast is shown.
            Util.hideKeyboard(fragment.binding.root.context, view!!)
            if (RetrofitClient.hasNetwork(App.instance.applicationContext)) fragment.savePaymentInfo() else Utils.showToast(fragment.binding.root.context, fragment.binding.root.context.getString(R.string.no_internet))
        }

        @JvmStatic
        private fun onBackPressClick(fragment: AddPaymentF, view: View?) {
            fragment.activity?.onBackPressed()
        }

        @JvmStatic
        private fun onDateClick(fragment: AddPaymentF, view: View?) {
            Utils.delayButton(fragment.binding.creationDate)
            // When context is null no dialog is built, and the null-safe calls below do nothing.
            // The starting date comes from InvoiceInfoFragment.calendar, not from the date already
            // picked here.
            val datePicker = fragment.context?.let {
                DatePickerDialog(
                    it,
                    R.style.DatePickerDialog,
                    { datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                        val calendar = Calendar.getInstance()
                        // Kotlin's indexed set calls Calendar.set(year, month, day), so the
                        // current time of day is kept. Month is zero-based: month 2 with day 5
                        // means the fifth of March.
                        calendar[year, month] = dayOfMonth
                        fragment.binding.creationDate.text =
                            DateFormateUtil.timeStampFormat(calendar.timeInMillis)
                        // savePaymentInfo reads this tag back with toString().toLong(), so the tag
                        // must always hold a millisecond Long.
                        fragment.binding.creationDate.tag = calendar.timeInMillis
                    },
                    InvoiceInfoFragment.calendar[Calendar.YEAR],
                    InvoiceInfoFragment.calendar[Calendar.MONTH],
                    InvoiceInfoFragment.calendar[Calendar.DAY_OF_MONTH]
                )
            }
            // DatePickerDialog is itself a DialogInterface.OnClickListener, so passing it keeps
            // its own OK and cancel handling and only changes the button labels.
            datePicker?.setButton(
                DialogInterface.BUTTON_POSITIVE,
                fragment.binding.root.context.getString(R.string.okay),
                datePicker
            )
            datePicker?.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                fragment.binding.root.context.getString(R.string.cancel),
                datePicker
            )
            datePicker?.show()
        }

        @JvmStatic
        private fun onPaymentMethodClick(fragment: AddPaymentF, view: View?) {
            // The order of this array matters: the index chosen in the popup becomes
            // paymentMethod, and index 1 is treated as cheque.
            val paymentMode =
                fragment.binding.root.context.resources.getStringArray(R.array.payment_method)
            fragment.showPopupForPaymentMethod(
                fragment.binding.root.context,
                fragment.binding.tvSpinnerPaymentMethod,
                paymentMode
            )
        }

        @JvmStatic
        private fun onLoadingChanged(fragment: AddPaymentF, isLoading: Boolean) {
            if (isLoading) {
                fragment.binding.progressBarHorizontal.visibility = View.VISIBLE
                fragment.binding.saveBtn.isEnabled = false
            } else {
                fragment.binding.progressBarHorizontal.visibility = View.GONE
                fragment.binding.saveBtn.isEnabled = true
            }
        }

        // Keeps the parent from intercepting touches so the description field can scroll
        @JvmStatic
        private fun onDescriptionTouch(v: View, event: MotionEvent) : Boolean {
            v.parent.requestDisallowInterceptTouchEvent(true);
            // Interception is allowed again on ACTION_UP. Returning false lets the EditText still
            // handle the touch itself.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(false);
            return false
        }
    }

    lateinit var sharedViewModel: SharedViewModel
    lateinit var binding: FragmentAddPaymentBinding
    /**
     * A single Payment instance is reused, and each save overwrites all of its fields before
     * sending.
     */
    val payment = Payment()
    var fragmentCallback: FragmentCallback? = null
    /**
     * Holds the index into R.array.payment_method. It starts at 0, and only the value 1 shows and
     * requires the cheque number.
     */
    var paymentMethod = 0

    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    /**
     * The no-arg constructor leaves fragmentCallback null, so moveBackWithSuccess then sends
     * nothing.
     */
    constructor() : super()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before initControl, because every listener and companion
        // handler reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment, container, false)
        initControl()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {
        binding.itemDescription.setOnTouchListener(::onDescriptionTouch)

        binding.itemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 100, for example "42/100". Nothing here stops
                // input beyond 100 characters.
                binding.tvDescriptionCount.text =
                    binding.itemDescription.text.toString().length.toString() + "/" + "100"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)

        // Defaults the date to now and sets the tag too, so a save works without opening the
        // picker.
        val timeMillis = System.currentTimeMillis()
        binding.creationDate.text = DateFormateUtil.timeStampFormat(timeMillis)
        binding.creationDate.tag = timeMillis

        binding.creationDate.setOnClickListener( DebounceClickHandler { onDateClick(this, it) } )

        binding.saveBtn.setOnClickListener( DebounceClickHandler { onSaveClick(this, it) } )

        binding.backPress.setOnClickListener( DebounceClickHandler { onBackPressClick(this, it) } )

        binding.tvSpinnerPaymentMethod.setOnClickListener( DebounceClickHandler { onPaymentMethodClick(this, it) } )

        // Loading state toggles the same progress bar and save button that savePaymentInfo and its
        // observer also set directly.
        sharedViewModel.isLoading()
            .observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
    }

    fun selectPaymentMethod(pos: Int) {
        paymentMethod = pos
        // Hiding the cheque row does not clear chequeNo, so savePaymentInfo still copies any text
        // typed before the method changed.
        binding.tabChequeNo.visibility =
            if (paymentMethod == 1) View.VISIBLE else View.GONE
    }

    private fun showPopupForPaymentMethod(
        context: Context,
        anchorView: View,
        items: Array<String>
    ) {
        // Copies the array into a list for the adapter. Positions in the adapter match indexes in
        // the resource array.
        val rfList = ArrayList<String>()
        for (s in items) {
            rfList.add(s)
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_dropdown, null)

        // Create the PopupWindow
        val popupWindow = PopupWindow(popupView, anchorView.width, WindowManager.LayoutParams.WRAP_CONTENT, true)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val dropdownAdapter = CustomDropdownAdapter(
            rfList,
            object : AdapterClickListener {
                override fun onItemClick(position: Int, view: View) {
                    // The picked label is written onto the anchor TextView, and its position
                    // becomes paymentMethod.
                    val item: String = rfList[position]
                    (anchorView as TextView).text = item
                    selectPaymentMethod(position)
                    popupWindow.dismiss()
                }
            })
        recyclerView.adapter = dropdownAdapter
        // Gives the popup a transparent background, so only popup_dropdown's own layout is drawn.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show PopupWindow below the anchor view
        popupWindow.showAsDropDown(anchorView)
    }

    private fun savePaymentInfo() {
        // The date text is filled in at setup, so this fails only if that text has been cleared.
        if (binding.creationDate.text.toString().isEmpty()) {
            Utils.showErrorToast(binding.root.context, binding.root.context.getString(R.string.date_required))
            return
        }

        // Trimmed text must parse as a Double: "12.5" passes, while "", " " and "abc" fail. Zero
        // and negative values are not rejected here.
        if (binding.amount.text.toString().trim().toDoubleOrNull() == null) {
            binding.amount.error = binding.root.context.getString(R.string.amount_required)
            binding.amount.requestFocus()
            return
        }

        // The cheque number is required only for method 1; any non-empty text is accepted.
        if (paymentMethod == 1 && binding.chequeNo.text.toString().length == 0) {
            binding.chequeNo.error = binding.root.context.getString(R.string.cheque_no_required)
            binding.chequeNo.requestFocus()
            return
        }

        // invoiceInfo is force-unwrapped, so an invoice must already be loaded in CreateInvoiceA
        // before saving.
        payment.invoiceId = CreateInvoiceA.invoiceInfo!!.id
        payment.paymentAmount =
            binding.amount.text.toString().trim().toDouble()
        payment.paymentMethodDetail =
            binding.itemDescription.text.toString().trim()
        payment.paymentMethod = paymentMethod
        payment.paymentDate = binding.creationDate.tag.toString().toLong()
        payment.ChequeNo = binding.chequeNo.text.toString()

        // Show loader while saving
        binding.progressBarHorizontal.visibility = View.VISIBLE
        binding.saveBtn.isEnabled = false
        // API call to save on server
        val apiService = RetrofitClient.api
        // The request runs on a new thread, and results are observed on the main thread so the
        // binding can be changed safely.
        apiService.postNewPayment(payment).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<Response<GeneralResponse>> {
            // Starts as true and is updated in onNext from isSuccessful. onComplete reads it, so a
            // stream that completes without emitting counts as saved.
            private var saved = true

            override fun onSubscribe(d: Disposable) {
            }

            // On failure the controls are re-enabled, but no message is shown.
            override fun onError(e: Throwable) {
                binding.progressBarHorizontal.visibility = View.GONE
                binding.saveBtn.isEnabled = true
            }

            override fun onComplete() {
                binding.progressBarHorizontal.visibility = View.GONE
                if (!saved) {
                    binding.saveBtn.isEnabled = true
                    return
                }
                // On success the fragment is popped back, which in turn triggers onDetach and the
                // callback.
                if (activity != null) {
                    activity?.onBackPressed()
                }
                binding.saveBtn.isEnabled = true
                PhUtilsKt.sendAnalyticsEvent("payment_method_save")
            }

            override fun onNext(t: Response<GeneralResponse>) {
                val code = t.code()
                saved = t.isSuccessful
                // Each HTTP status code, including failures, is passed to CheckLoginUtil.
                CheckLoginUtil.checkSingleLoginCheck(code)
            }
        })
    }

    // Move back with success status
    private fun moveBackWithSuccess() {
        // The caller receives the flag under the key "isShow".
        val bundle = Bundle()
        bundle.putBoolean("isShow", true)
        fragmentCallback?.onCallbackResult(bundle)
    }

    override fun onDetach() {
        super.onDetach()
        // This runs on every detach, whether the payment was saved or the user left with the back
        // button.
        moveBackWithSuccess()
    }
}

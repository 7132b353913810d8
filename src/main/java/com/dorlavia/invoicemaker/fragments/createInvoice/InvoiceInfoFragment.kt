/*
 * Edits the header details of an invoice or estimate held in the static
 * CreateInvoiceA.invoiceInfo: its number, PO value, creation and due dates, days-left term and
 * currency. onCreateView inflates the binding, initControl registers LiveData observers and
 * requests the record again through postSingleInvoice, and then actionControl attaches the click
 * handlers. Date picks go through the view model's issue-date and due-date LiveData back into the
 * text fields, and the days-left text is recomputed from those fields. Saving copies the fields
 * into the static record and sends it with createNewInvoice, going back on success, while onDetach
 * reports an isShow bundle to the caller.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceInfoBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InvoiceInfoFragment() : Fragment() {

    /**
     * Created in initControl with this fragment as the ViewModelProvider owner; its issue-date and
     * due-date LiveData carry date picks back into the text fields.
     */
    lateinit var sharedViewModel: SharedViewModel

    private lateinit var binding: FragmentInvoiceInfoBinding

    /**
     * Null means no accepted due date. While it is null, save and the picker hide the save button,
     * and getInvoiceDueDate skips the days-left update.
     */
    private var dueDate: Date? = null

    /**
     * Set from the loaded invoice or from a creation-date pick; it sets the due-date picker's
     * minimum and decides whether a picked due date is accepted.
     */
    private var createdDate: Date? = null

    /**
     * 0 for an invoice and 1 for an estimate, chosen from App.isInvoice in initControl and passed
     * to createNewInvoice.
     */
    var isEstimate = 0

    /**
     * Replaced by a currency-list pick, or by a loaded invoice that carries a currency; save
     * copies its id to the record only when it is non-null.
     */
    var selectedCurrency: CurrenciesItem? = null

    var fragmentCallback: FragmentCallback? = null

    /**
     * newInstance uses this constructor. If the system recreates the fragment with the no-argument
     * constructor, fragmentCallback stays null and the result goes to the activity, when that is a
     * FragmentCallback.
     */
    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    /**
     * Called from onCreateView after initControl, so binding and sharedViewModel already exist
     * when the handlers run.
     */
    private fun actionControl() {
        binding.tabCurrencyEdit.setOnClickListener(DebounceClickHandler { view ->
            Util.hideKeyboard(binding.root.context, view!!)
            // The currency list reports back through this callback. Only results with isShow true
            // change the text; when the result holds no currency, the text falls back to the
            // record's own currency, and nothing changes while CreateInvoiceA.invoiceInfo is null.
            val frg = CurrencyListF.newInstance(true, object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    val isShow = bundle.getBoolean("isShow", false)
                    if (isShow) {
                        activity?.let { Util.hideKeyboard(it, binding.back) }
                        selectedCurrency = bundle.getSerializable("data") as CurrenciesItem?
                        if (selectedCurrency == null) {
                            if (CreateInvoiceA.invoiceInfo != null) {
                                // currencyType 1 shows the symbol and any other value shows the
                                // abbreviation; the currency branch below and initControl use the
                                // same rule.
                                if (CreateInvoiceA.invoiceInfo!!.currencyType == 1) {
                                    binding.currencyEdit.text =
                                        CreateInvoiceA.invoiceInfo!!.currenciesItem?.symbol
                                } else {
                                    binding.currencyEdit.text =
                                        CreateInvoiceA.invoiceInfo!!.currenciesItem?.abbreviation
                                }
                            }
                        } else {
                            if (CreateInvoiceA.invoiceInfo != null) {
                                if (CreateInvoiceA.invoiceInfo!!.currencyType == 1) {
                                    selectedCurrency?.let {
                                        binding.currencyEdit.text = it.symbol
                                    }
                                } else {
                                    selectedCurrency?.let {
                                        binding.currencyEdit.text = it.abbreviation
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Replacing into invoiceInfoContainer with a back-stack entry lets back pop the
            // currency list and return to this screen.
            val fragmentTransaction: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left,
                R.anim.out_to_right
            )
            fragmentTransaction.replace(
                R.id.invoiceInfoContainer,
                frg,
                "CurrencyListF"
            ).addToBackStack("CurrencyListF").commit()
        })
        // true marks the pick as the creation date, false as the due date.
        binding.editCreationDate.setOnClickListener(DebounceClickHandler {
            showDatePickerDialog(binding.root.context, true)
        })
        binding.editDueDate.setOnClickListener(DebounceClickHandler {
            showDatePickerDialog(binding.root.context, false)
        })
        binding.editDueTerm.setOnClickListener(DebounceClickHandler { })
        binding.save.setOnClickListener(DebounceClickHandler { view ->
            Util.hideKeyboard(binding.root.context, view!!)
            performSaveButtonOperation()
        })
        binding.back.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })
    }

    /**
     * Registers the invoice observer before the invoice request, so the request's result reaches
     * that observer and refills the fields.
     */
    private fun initControl() {
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        if (App.isInvoice) {
            isEstimate = 0
            binding.txtCreateInvoice.text = binding.root.context.getString(R.string.invoice_info)
            binding.txtInvoiceNumber.text = binding.root.context.getString(R.string.invoice_number)
        } else {
            isEstimate = 1
            binding.txtCreateInvoice.text = binding.root.context.getString(R.string.estimate_info)
            binding.txtInvoiceNumber.text = binding.root.context.getString(R.string.estimate_number)
        }
        // Each invoice value replaces the static record, so a later save edits whatever was loaded
        // last; selectedCurrency is overwritten only when the invoice carries a currency.
        sharedViewModel.invoice().observe(viewLifecycleOwner) { invoiceInfo ->
            CreateInvoiceA.invoiceInfo = invoiceInfo
            if (invoiceInfo.currenciesItem != null) {
                selectedCurrency = invoiceInfo.currenciesItem!!
            }

            invoiceInfo.let {
                if (it.currencyType == 1) {
                    binding.currencyEdit.text = it.currenciesItem?.symbol
                } else {
                    binding.currencyEdit.text = it.currenciesItem?.abbreviation
                }

                binding.editInvoice.setText(it.invoiceIdString)
                // The Date fields are parsed from the stored strings with the yyyy/MM/dd pattern,
                // while the text fields show DateFormateUtil.formatDate output, which
                // updateDayLeftField then reads.
                createdDate =
                    DateFormateUtil.dateConvertWithFormate(it.creationDate, "yyyy/MM/dd")
                dueDate =
                    DateFormateUtil.dateConvertWithFormate(it.dueDate, "yyyy/MM/dd")

                binding.editPo.setText("" + it.postBoxNo)

                binding.editCreationDate.text =
                    DateFormateUtil.formatDate(it.creationDate)
                binding.editDueDate.text = DateFormateUtil.formatDate(it.dueDate)
                // Recomputes from the text just set; if that text does not parse as MM/dd/yyyy,
                // the fallback of 7 days is shown.
                updateDayLeftField()
            }
        }
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarHorizontal.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
        // Runs only when a record already exists. The response data is pushed into
        // sharedViewModel.invoice, which fires the observer above.
        if (CreateInvoiceA.invoiceInfo != null) {
            sharedViewModel.postSingleInvoice(
                CreateInvoiceA.invoiceInfo!!,
                CreateInvoiceA.invoiceInfo!!.id
            ).observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                    { sharedViewModel.invoice(it.data) },
                    ToastMessageErrorView(binding.root.context)
                )
            )
        }
        getInvoiceDueDate()
        getInvoiceIssueDate()
    }


    /**
     * Checks in order: an empty number shows an error and focuses the field, a missing due date
     * hides save, and only otherwise is the record updated and sent.
     */
    private fun performSaveButtonOperation() {
        if (TextUtils.isEmpty(binding.editInvoice.text.toString())) {
            binding.editInvoice.error =
                binding.root.context.getString(R.string.invoice_number_required)
            binding.editInvoice.requestFocus()
        } else if (dueDate == null) {
            binding.save.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(binding.editInvoice.text)) {
                CreateInvoiceA.invoiceInfo!!.invoiceIdString =
                    binding.editInvoice.text.trim()
                        .toString()
            }
            // Creation and due dates are converted from the displayed text, not from createdDate
            // and dueDate.
            CreateInvoiceA.invoiceInfo!!.creationDate =
                DateFormateUtil.timeStampFormatForBEOnly(binding.editCreationDate.text.toString())
            CreateInvoiceA.invoiceInfo!!.dueDate =
                DateFormateUtil.timeStampFormatForBEOnly(binding.editDueDate.text.toString())
            CreateInvoiceA.invoiceInfo!!.dueTerms = binding.editDueTerm.text.toString()
            // The tag holds the day count as a string, written by updateDayLeftField or
            // getInvoiceDueDate; for example, "14" becomes 14.
            CreateInvoiceA.invoiceInfo!!.dueTermsTag = binding.editDueTerm.tag.toString().toInt()
            CreateInvoiceA.invoiceInfo!!.postBoxNo = binding.editPo.text.toString()
            // With no picked or loaded currency, the record keeps its existing currencyId.
            if (selectedCurrency != null) CreateInvoiceA.invoiceInfo!!.currencyId =
                selectedCurrency!!.id
            // On success the returned data becomes the static record and is pushed to the view
            // model before going back; an exception in that step is only logged.
            sharedViewModel.createNewInvoice(
                CreateInvoiceA.invoiceInfo!!, isUpdate = true, isEstimate = isEstimate
            ).observe(
                viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                    { invoice ->
                        try {
                            CreateInvoiceA.invoiceInfo = invoice.data
                            sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                            activity?.onBackPressed()
                        } catch (ex: Exception) {
                            Log.e("InvoiceMaker_", "Exception: " + ex.message)
                        }
                    },
                    ToastMessageErrorView(requireActivity())
                )
            )
        }
    }

    /**
     * Shows each issue-date string posted by the creation-date picker.
     */
    private fun getInvoiceIssueDate() {
        sharedViewModel.getInvoiceIssueDate().observe(viewLifecycleOwner) {
            binding.editCreationDate.text = it
        }
    }

    /**
     * Shows each due-date string, including the placeholder posted when a due date is cleared. The
     * term is recomputed only while dueDate is set, so the placeholder leaves the cleared term
     * empty.
     */
    private fun getInvoiceDueDate() {
        sharedViewModel.getInvoiceDueDate().observe(viewLifecycleOwner) {
            binding.editDueDate.text = it
            if (dueDate != null) {
                val days = calculateRemainingDays(
                    binding.editCreationDate.text.toString(),
                    binding.editDueDate.text.toString()
                )
                // 0 and 1 use the singular day_left string; every other value, negatives included,
                // uses days_left. For example, 14 gives "14 " followed by days_left.
                if (days.toInt() != 0 && days.toInt() != 1) {
                    binding.editDueTerm.text =
                        "$days " + binding.root.context.getString(R.string.days_left)
                } else {
                    binding.editDueTerm.text =
                        "$days " + binding.root.context.getString(R.string.day_left)
                }
                binding.editDueTerm.tag = "$days"
            }
        }
    }

    /**
     * The picker opens at today's date, whatever date is already shown.
     */
    private fun showDatePickerDialog(context: Context, isCreatedDate: Boolean) {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _: DatePicker, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                val pickedCalendar = Calendar.getInstance(Locale.ENGLISH)
                // DatePicker months are 0-based like Calendar's. set keeps the current time of
                // day, so pickedDate carries the present hour and minute, and before() compares
                // full instants.
                pickedCalendar.set(year1, monthOfYear, dayOfMonth)
                val pickedDate = pickedCalendar.time
                // MM/dd/yyyy matches the pattern calculateRemainingDays parses.
                val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(pickedDate)
                if (isCreatedDate) {
                    createdDate = pickedDate
                    sharedViewModel.setInvoiceIssueDate(formattedDate)
                    val currentDueDate = dueDate
                    // A due date before the new creation date is no longer valid
                    if (currentDueDate != null && currentDueDate.before(createdDate)) {
                        dueDate = null
                        sharedViewModel.setInvoiceDueDate(
                            binding.root.context.getString(R.string.due_date)
                        )
                        binding.editDueTerm.text = ""
                        binding.save.visibility = View.GONE
                    }
                } else {
                    val currentCreatedDate = createdDate
                    // With no creation date any pick is accepted; a due date earlier than the
                    // creation date is ignored without a message.
                    if (currentCreatedDate == null || !pickedDate.before(currentCreatedDate)) {
                        dueDate = pickedDate
                        binding.save.visibility = View.VISIBLE
                        sharedViewModel.setInvoiceDueDate(formattedDate)
                    }
                }
                // Refresh the remaining days once the date fields have been updated
                Handler(Looper.getMainLooper()).postDelayed({ updateDayLeftField() }, 500L)
            }, year, month, day
        )
        // Only the due-date picker is limited, to dates from the creation date onward.
        if (!isCreatedDate && createdDate != null) {
            datePickerDialog.datePicker.minDate = createdDate!!.time
        }
        datePickerDialog.show()
    }

    /**
     * Counts whole days from currentDate to dueDate, both MM/dd/yyyy, so a due date three days
     * earlier gives -3. Any parse failure prints the stack trace and returns 7.
     */
    private fun calculateRemainingDays(currentDate: String, dueDate: String): Long {
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        return try {
            val current = LocalDate.parse(currentDate, formatter)
            val due = LocalDate.parse(dueDate, formatter)
            ChronoUnit.DAYS.between(current, due)
        } catch (e: Exception) {
            e.printStackTrace()
            7
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initControl and actionControl, which both use it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_invoice_info, container, false
        )
        initControl()
        actionControl()
        return binding.root
    }

    // Notify the caller when this fragment is detached
    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, whether or not the invoice was saved.
        moveBackWithSuccess()
    }

    /**
     * Prefers the constructor callback, then the hosting activity if it implements
     * FragmentCallback; with neither, nothing is sent.
     */
    private fun moveBackWithSuccess() {
        //You may send some information back to the previous Fragment

        val bundle = Bundle().apply {
            putBoolean("isShow", true)
        }
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)
    }

    companion object {
        var calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

        /**
         * Gives the fragment an empty arguments Bundle alongside the callback.
         */
        fun newInstance(callback: FragmentCallback) = InvoiceInfoFragment(callback).apply {
            arguments = Bundle()
        }
    }

    /**
     * Unlike getInvoiceDueDate, this runs whether or not dueDate is set. It is called after an
     * invoice loads and 500 ms after each date pick.
     */
    private fun updateDayLeftField() {
        val days = calculateRemainingDays(
            binding.editCreationDate.text.toString(),
            binding.editDueDate.text.toString()
        )
    
        // Same singular and plural split as getInvoiceDueDate, so 0 and 1 both read as day_left.
        if (days.toInt() == 0 || days.toInt() == 1) {
            binding.editDueTerm.text = "$days ${getString(R.string.day_left)}"
        } else {
            binding.editDueTerm.text = "$days ${getString(R.string.days_left)}"
        }
    
        // Store as String
        binding.editDueTerm.tag = "$days"
    }
}

/*
 * Collects a payment amount and date, checks them with Saripaar, and adds one Payment to the
 * activity-scoped SharedViewModel before going back. Saripaar reads the annotations on the two
 * lateinit view fields, so onViewCreated must assign them before the save button can start
 * validate(). The chosen date lives in the date TextView's tag as epoch millis. It defaults to now
 * and is replaced whenever the picker sets a date. Save leads to validate(), then to the success
 * listener, which parses the amount, reads the tag, stores the payment and pops the back stack.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentAddPaymentBinding
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddPaymentFragment : Fragment() {

    @NotEmpty(trim = true)
    @Length(min = 1)
    lateinit var creationDate: TextView

    @NotEmpty(trim = true)
    @Length(min = 1)
    lateinit var termCondition: EditText

    lateinit var sharedViewModel: SharedViewModel

    lateinit var validator: Validator

    /**
     * One Payment per fragment instance; every successful save fills in and passes this same
     * object.
     */
    val payment = Payment()

    lateinit var mContext: Context

    companion object {
        private const val TAG = "AddPaymentFragment"
    }

    lateinit var binding: FragmentAddPaymentBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // Scoped to the activity, so the payment added here is seen by other fragments sharing
        // that activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Validator(this) scans this fragment's annotated fields.
        validator = Validator(this)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPaymentBinding.inflate(layoutInflater)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManger.loadNewBanner(binding.bannerAd.adLayout, requireActivity())
        // termCondition is bound to the amount input, so its NotEmpty and Length rules check the
        // amount.
        termCondition = binding.amount
        creationDate = binding.creationDate

        val timeStamp: Long = System.currentTimeMillis()

        binding.creationDate.text =
            CreateInvoiceFragment.timeStampFormat(timeStamp)
        // The tag keeps the chosen date as epoch millis for saving
        binding.creationDate.tag = timeStamp


        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {

                GlobalScope.launch(Dispatchers.Main) {
                    // Text that passes NotEmpty but is not a number, such as "12a", gives null
                    // here. The field then shows an error and the coroutine returns without
                    // saving, while "1.5" gives 1.5.
                    payment.paymentAmount =
                        binding.amount.text.toString().toDoubleOrNull() ?: run {
                            binding.amount.error = getString(R.string.put_valid_number)
                            return@launch
                        }

                    // The tag is only ever set to a Long, either the initial timestamp or the
                    // picker result, so this round-trips.
                    payment.paymentDate = binding.creationDate.tag.toString().toLong()

                    sharedViewModel.addPayment(payment)
                    Navigation.findNavController(binding.saveBtn).popBackStack()
                }


            }

            override fun onValidationFailed(errors: List<ValidationError>) {
                for (error in errors) {
                    val view = error.view
                    val errorMsg = error.getCollatedErrorMessage(mContext)
                    // EditText failures show inline. Other views, such as the date TextView, get a
                    // toast instead.
                    when (view) {
                        is EditText -> {
                            view.error = errorMsg
                        }
                        else -> {
                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })

        binding.creationDate.setOnClickListener {
            Utils.delayButton(binding.creationDate)
            // The picker opens at InvoiceInfoFragment.calendar's date, not at the date currently
            // shown.
            val setYear = InvoiceInfoFragment.calendar[Calendar.YEAR]
            val setMonth = InvoiceInfoFragment.calendar[Calendar.MONTH]
            val setDay = InvoiceInfoFragment.calendar[Calendar.DAY_OF_MONTH]
            val dialog = context?.let { it1 ->
                DatePickerDialog(
                    it1,
                    R.style.DatePickerDialog,
                    { _, year, month, day ->
                        val date = "$day/${month + 1}/$year"
                        // The callback month is zero-based, so day 5 and month 2 display as "5/3/"
                        // followed by the year.
                        binding.creationDate.text = date
                        val timeInMilliSeconds: Long =
                            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date).time
                        binding.creationDate.tag = timeInMilliSeconds


                    },
                    setYear,
                    setMonth,
                    setDay
                )
            }


            // DatePickerDialog is its own click listener, so the positive button delivers the
            // selected date to the callback above.
            dialog?.setButton(
                DialogInterface.BUTTON_POSITIVE, getString(R.string.okay), dialog
            )
            dialog?.setButton(
                DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), dialog
            )
            dialog?.show()
        }

        binding.saveBtn.setOnClickListener {
            // The result arrives through the listener registered above, either as success or as a
            // list of errors.
            validator.validate()
        }

        binding.backPress.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }


    }


}

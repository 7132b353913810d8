/*
 * Lets the user enter a tax name and rate, checks them with Saripaar and hands the result to the
 * activity-scoped SharedViewModel before going back. onCreate builds the view model and validator.
 * onViewCreated binds the annotated fields, registers the validation listener and wires the
 * buttons. A save click runs validate(). Success parses the rate, fills the shared TaxInfo and
 * pops the back stack. Failure marks the fields or shows toasts.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentTaxAddOrUpdateBinding
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddUpdateTaxFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * One TaxInfo per fragment instance; each successful save overwrites its rate and detail.
     */
    val tax= TaxInfo()

    /**
     * Saripaar reads these annotations on the validated fields: "VAT" (3 characters) passes, while
     * "GS" fails the minimum length.
     */
    @NotEmpty(trim = true)
    @Length(min = 3, max = 100, message = "Length up to 100 character")
    lateinit var name:EditText

    /**
     * Length alone accepts non-numeric text such as "abc"; the numeric check happens later, in
     * onValidationSucceeded.
     */
    @NotEmpty(trim = true)
    @Length(min = 1, max = 20, message = "Length up to 20 character")
    lateinit var rate:EditText

    lateinit var validator: Validator
    lateinit var binding:FragmentTaxAddOrUpdateBinding
    lateinit var sharedViewModel: SharedViewModel
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        mContext=requireContext()
        // Keyed on the hosting activity, so other fragments that get SharedViewModel from the same
        // activity see the added tax.
        sharedViewModel=ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Validator inspects this fragment's annotated fields, so name and rate must be assigned
        // before validate() runs.
        validator=Validator(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding=FragmentTaxAddOrUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity())

        // These assignments precede the save-button listener, so validation never touches an
        // uninitialized lateinit field.
        name=binding.taxName
        rate=binding.taxRate

        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                GlobalScope.launch(Dispatchers.Main) {
                    // " 7.5 " trims to "7.5" and parses as 7.5, while "abc" gives null, which
                    // shows an error and leaves the tax untouched.
                    val parsedRate = binding.taxRate.text.toString().trim().toDoubleOrNull()
                    if (parsedRate == null) {
                        binding.taxRate.error = getString(R.string.put_valid_number)
                        return@launch
                    }
                    tax.taxInfoRate = parsedRate
                    tax.taxInfoDetail=binding.taxName.text.toString()
                    // The same tax object is reused, so saving twice on one screen passes
                    // the same instance again.
                    sharedViewModel.addTax(tax)
                    Navigation.findNavController(binding.saveBtn).popBackStack()
                }
            }
            override fun onValidationFailed(errors: List<ValidationError>) {
                for (error in errors) {
                    val view = error.getView()
                    // Joins the messages of every rule that failed on this view into one string.
                    val message = error.getCollatedErrorMessage(mContext)
                    if (view is EditText) {
                        view.error = message
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

        // A click only starts validation; saving and navigation happen in the listener callbacks.
        binding.saveBtn.setOnClickListener {
            validator.validate()
        }

        binding.backPress.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AddUpdateTaxFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
    }
}

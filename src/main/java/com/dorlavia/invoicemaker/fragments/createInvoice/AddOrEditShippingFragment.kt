/*
 * Reads a shipping fee from one text field, validates it, and hands it to a view model before
 * returning to the previous screen. onCreate prepares the view model and the reflection-based
 * Validator, and onViewCreated wires the ad banner, the validation listener and the buttons. On
 * success the text is parsed as a Double, stored through addShippingFee on the main thread, and
 * the back stack is popped; failures mark the field or show a toast.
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
import com.dorlavia.invoicemaker.databinding.FragmentShippingAddOrEditBinding
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddOrEditShippingFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentShippingAddOrEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to this fragment, so this instance is not shared with the activity or with other
        // fragments.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // The Validator inspects the annotated fields of this fragment, such as name, each time
        // validate runs.
        validator = Validator(this)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShippingAddOrEditBinding.inflate(inflater)
        return (binding.root)
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    lateinit var sharedViewModel: SharedViewModel
    lateinit var validator: Validator

    /**
     * The trimmed text must be non-empty and 1 to 30 characters long; a failing rule shows its
     * message on the field.
     */
    @NotEmpty(trim = true)
    @Length(message = "Length up to 30 character", min = 1, max = 30)
    lateinit var name: EditText

    lateinit var mContext: Context
    /**
     * There is one ShippingFee per fragment instance, so each successful save overwrites its
     * shippingFeeValue and passes the same object again.
     */
    var businessInfo = ShippingFee()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity())
        // Points the annotated field at the fee input so the Validator checks that view.
        name = binding.shippingFee
        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                try {
                    // Text like "12.5" becomes 12.5, while "abc" passes the length rules but
                    // throws here, which leads to the toast below.
                    businessInfo.shippingFeeValue = binding.shippingFee.text.toString().toDouble()

                    GlobalScope.launch(Dispatchers.Main) {
                        sharedViewModel.addShippingFee(businessInfo)
                        // The pop runs after addShippingFee returns, so the fee is handed over
                        // before the screen closes.
                        Navigation.findNavController(binding.saveBtn).popBackStack()
                    }
                } catch (e: NumberFormatException) {
                    showToast("Put valid number")
                }

            }

            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                for (e in errors) {

                    val view = e.view
                    // Joins the messages of every rule that this view failed.
                    val message = e.getCollatedErrorMessage(mContext)

                    // Display error messages ;
                    if (view is EditText) {
                        view.error = message
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }

        })
        binding.backPress.setOnClickListener { Navigation.findNavController(it).popBackStack() }
        // Saving only starts validation, and the listener above decides whether to store the fee
        // or show errors.
        binding.saveBtn.setOnClickListener {
            validator.validate()
        }

    }


    companion object {

        /**
         * Returns an AddOrUpdateCompanyInfoFragmentFrom whose arguments hold both strings under
         * ARG_PARAM1 and ARG_PARAM2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddOrUpdateCompanyInfoFragmentFrom().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

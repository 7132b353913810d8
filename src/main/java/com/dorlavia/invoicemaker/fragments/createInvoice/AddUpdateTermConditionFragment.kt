/*
 * Collects one terms-and-conditions text, checks it with Saripaar and passes it to
 * SharedViewModel.addTermCondition before returning to the previous screen. onCreate builds the
 * view model and validator. onViewCreated binds the annotated field, installs the validation
 * listener and wires the save and back buttons. On success the reused TermCondition is filled and
 * the back stack popped; on failure errors go on the field or into toasts.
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
import com.dorlavia.invoicemaker.databinding.FragmentTermConditionAddOrUpdateBinding
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddUpdateTermConditionFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding:FragmentTermConditionAddOrUpdateBinding
    lateinit var sharedViewModel: SharedViewModel
    /**
     * A single TermCondition serves every save; only termConditionDetail is written to it.
     */
    val term=TermCondition()

    /**
     * "Net 30" (6 characters) passes, while text longer than 250 characters fails with the message
     * below.
     */
    @NotEmpty(trim = true)
    @Length(min = 3, max = 250, message = "Length up to 250 character")
    lateinit var termCondition:EditText

    lateinit var validator: Validator
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Keyed on this fragment, so this SharedViewModel lives in the fragment's own store rather
        // than the activity's.
        sharedViewModel=ViewModelProvider(this).get(SharedViewModel::class.java)
        // termCondition must be assigned in onViewCreated before the first validate(), because
        // Validator reads this fragment's annotated fields.
        validator=Validator(this)
        mContext=requireContext()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding=FragmentTermConditionAddOrUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout),requireActivity())

        termCondition=binding.etTermsAndCondition
        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                GlobalScope.launch(Dispatchers.Main) {
                    // Stores the untrimmed text; trim only affects the NotEmpty check.
                    term.termConditionDetail=binding.etTermsAndCondition.text.toString()
                    sharedViewModel.addTermCondition(term)
                    Navigation.findNavController(binding.saveBtn).popBackStack()
                }
            }
            override fun onValidationFailed(errors: List<ValidationError>) {
                for (error in errors) {
                    val view = error.getView()
                    // Joins the messages of all rules that failed on this view into one string.
                    val message = error.getCollatedErrorMessage(mContext)
                    if (view is EditText) {
                        view.error = message
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

        // validate() reports through the listener registered above, so that registration must come
        // first.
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
                AddUpdateTermConditionFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
    }
}

/*
 * Collects a client's billing details, validates them and saves them through an activity-wide
 * shared view model, then returns to the previous screen. The Saripaar Validator checks the
 * annotated name and phone fields, which are bound in onViewCreated. Tapping save runs validate().
 * The listener then either marks the failing fields or continues to addClient. The email is
 * optional and is checked only when something was typed. addClient copies the form into
 * clientInfo, passes it to the view model and pops the back stack.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentBillToAddOrUpdateBinding
import com.dorlavia.invoicemaker.realm.ClientInfo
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

class AddOrUpdateFragmentBillTo : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentBillToAddOrUpdateBinding
    lateinit var sharedViewModel: SharedViewModel
    lateinit var mContext: Context


    /**
     * Saripaar requires the name to be non-empty after trimming and 3 to 30 characters long.
     */
    @Length(max = 30, min = 3, message = "Length up to 30 character")
    @NotEmpty(trim = true)
    lateinit var name: EditText

    /**
     * The phone must be 11 to 15 characters, so a 10-digit entry fails with this message.
     */
    @Length(max = 15, min = 11, message = "Length between 11 to 15 character")
    @NotEmpty(trim = true)
    lateinit var phone: EditText


    /**
     * Built in onCreate from this fragment, so it reads the annotated fields declared here.
     */
    lateinit var validator: Validator

    /**
     * The same ClientInfo object is filled again on every save rather than a new one being
     * created.
     */
    var clientInfo = ClientInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Scoped to the host activity, so other fragments of that activity see the saved client.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        mContext = requireContext()
        validator = Validator(this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Later methods read binding, so this must run before onViewCreated and addClient.
        binding = FragmentBillToAddOrUpdateBinding.inflate(layoutInflater)
        return binding.root

    }


    /**
     * Null or empty gives false; otherwise the whole text must match WEB_URL.
     */
    fun CharSequence?.isValidURL(): Boolean {

        return if (this == null || this.isEmpty()) {
            false
        } else {
            Patterns.WEB_URL.matcher(this).matches()
        }
    }

    fun CharSequence?.isValidEmail(): Boolean {

        return if (this == null || this.isEmpty()) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(this).matches()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity())

        // These annotated fields are set here, before save can be tapped, because the validator
        // reads them.
        name = binding.nameEditText
        phone = binding.phoneNumberEditText
        binding.backPress.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {

                // An empty email skips the check and saves. A non-empty invalid one shows a toast
                // and saves nothing.
                if(!TextUtils.isEmpty(binding.emailEditText.text)){
                    if (binding.emailEditText.text.isValidEmail()){

                        addClient()

                    }else{
                        Toast.makeText(mContext, "Please enter valid email", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    addClient()
                }


            }

            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                // Each error is shown inline on its EditText, or as a toast for any other view.
                errors.forEach { validationError ->

                    val view = validationError.view
                    val message = validationError.getCollatedErrorMessage(mContext)
                    // Display error messages
                    if (view is EditText) {
                        view.error = message

                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }

        })

        binding.saveBtn.setOnClickListener {
            validator.validate()
        }
    }

    private fun addClient() {
        // Runs on the main thread because it reads the views and navigates.
        GlobalScope.launch(Dispatchers.Main) {
            clientInfo.apply {
                clientName = binding.nameEditText.text.toString()
                clientEmail = binding.emailEditText.text.toString()
                clientPhone = binding.phoneNumberEditText.text.toString()
                clientAddressOne = binding.addressEditText1.text.toString()
                clientAddressTwo = binding.addressEditText2.text.toString()
                clientDetail = binding.clientDetail.text.toString()
            }

            sharedViewModel.addClientInfo(clientInfo)


            // Finds the nav controller through the save button and returns to the previous screen
            // once the client is handed to the view model.
            Navigation.findNavController(binding.saveBtn).popBackStack()


        }
    }


    companion object {
        private const val TAG = "AddOrUpdateFragmentBill"

        /**
         * Puts both strings under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddOrUpdateFragmentBillTo().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

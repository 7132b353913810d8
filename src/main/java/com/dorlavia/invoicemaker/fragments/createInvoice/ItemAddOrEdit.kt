/*
 * Collects one invoice line item (name, price, quantity, discount, tax rate and description),
 * keeps the amount field recalculated as the user types, and on save hands the filled item to the
 * view model and pops back. The save path runs from saveBtn to validator.validate(), which checks
 * the three annotated fields. On success, onValidationSucceeded applies the percent-discount cap
 * and then calls addItem. The spinner listener and the four text watchers all call
 * setTotalItemAmount, which writes binding.amount, and addItem later parses that same text back
 * into item. discountType is shared state set by the spinner and read by the total calculation,
 * the validation and addItem.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.dorlavia.invoicemaker.databinding.FragmentItemAddOrEditBinding
import com.dorlavia.invoicemaker.realm.ItemInvoice
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass for adding an item to the invoice.
 */
class ItemAddOrEdit : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The one ItemInvoice this fragment fills; addItem overwrites its fields and passes this same
     * object to the view model.
     */
    var item = ItemInvoice()
    /**
     * Spinner position: 0 means a percentage discount and any other position means a flat amount;
     * it is stored into item.itemDiscountType on save.
     */
    internal var discountType = 0
    lateinit var sharedViewModel: SharedViewModel
    lateinit var mContext: Context
    lateinit var binding: FragmentItemAddOrEditBinding
    lateinit var validator: Validator
    /**
     * Validator(this) checks these annotations, which require non-blank trimmed text, so the three
     * fields must be assigned from the binding before validate() runs.
     */
    @Length(min = 1)
    @NotEmpty(trim = true)
    lateinit var name: EditText

    @Length(min = 1)
    @NotEmpty(trim = true)
    lateinit var quantity: EditText

    @Length(min = 1)
    @NotEmpty(trim = true)
    lateinit var price: EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)

        }
        // The provider's owner is this fragment, so the view model instance is tied to this
        // fragment's lifecycle.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // Reads the annotated EditText fields of this fragment when validating; its listener is
        // attached later in onViewCreated.
        validator = Validator(this)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field because the listeners, setTotalItemAmount, addItem and SaveItemCoroutine
        // all reach the views through it.
        binding = FragmentItemAddOrEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.bannerAd.adLayout, requireActivity())
        // These assignments give the validator the views behind the annotated fields; saveBtn can
        // only trigger validation after this point.
        name = binding.itemNameEdit
        price = binding.itemPriceEdit
        quantity = binding.itemQuantity

        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                try {
                    if (!TextUtils.isEmpty(binding.discountEdit.text)) {
                        if (discountType == 0) {
                            if (binding.discountEdit.text.toString().toDouble() <= 100) {
                                addItem()
                            } else {
                                showToast("Discount % Should not be greater than 100")
                            }
                        } else {
                            addItem()
                        }
                    } else {
                        addItem()
                    }
                } catch (e: NumberFormatException) {
                    showToast("Put valid number")
                }
            }

            override fun onValidationFailed(errors: List<ValidationError>) {
                // Errors on an EditText are shown inline on that field, and errors on any other
                // view fall back to a toast.
                for (error in errors) {
                    val view: View? = error.view
                    val message = error.getCollatedErrorMessage(mContext)
                    // show error to user
                    if (view is EditText) {
                        view.error = message
                    } else {
                        showToast(message)
                    }
                }
            }
        })

        binding.backPress.setOnClickListener { Navigation.findNavController(it).popBackStack() }

        binding.saveBtn.setOnClickListener { validator.validate() }
        // Switching discount type relabels the field and clears it, so a value typed for one type,
        // such as 20 percent, is not reused as 20 flat. It then stores the new type and recomputes
        // the total.
        binding.spinnerDiscount.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (pos == 0) {
                    binding.discountText.setText("Discount(%)")
                } else {
                    binding.discountText.setText("Discount(Flat)")
                }
                binding.discountEdit.setText("")
                discountType = pos
                setTotalItemAmount()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // This watcher and the three below recompute on every text change, so binding.amount
        // always tracks the current input.
        binding.itemPriceEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })



        binding.itemQuantity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.discountEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.taxRateEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }


    private fun addItem() {
        // Runs on the main dispatcher because it reads views and navigates. The field values are
        // copied into item before it is passed to the view model.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                item.itemName = binding.itemNameEdit.text.toString()
                item.itemPrice = binding.itemPriceEdit.text.toString().toDouble()
                item.itemQuantity = binding.itemQuantity.text.toString().toDouble()
                item.itemDiscount = Util.parseDouble(binding.discountEdit.text.toString())
                item.itemTaxRate = Util.parseDouble(binding.taxRateEdit.text.toString())
                item.itemDetail = binding.itemDescription.text.toString()
                // Parses the amount shown on screen, so the stored amount is the value
                // setTotalItemAmount last displayed.
                item.itemAmount = Util.parseDouble(binding.amount.text.toString())
                item.itemDiscountType = discountType
                sharedViewModel.addItem(item)
                Navigation.findNavController(binding.saveBtn).popBackStack()
            } catch (e: NumberFormatException) {
                showToast("Put valid number")
            }
        }
    }

    /*
     * set total item amount after applying tax and discount
     * */
    private fun setTotalItemAmount() {
        // Each input follows the same rule: empty or unparseable text counts as 0.0, so partial
        // typing such as "-" leaves the total at zero instead of throwing.
        val text1: Double = if (!TextUtils.isEmpty(binding.itemPriceEdit.text.toString()))
            try {
                binding.itemPriceEdit.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        else 0.0


        val quantity: Double = if (!TextUtils.isEmpty(binding.itemQuantity.text.toString()))
            try {
                binding.itemQuantity.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        else 0.0

        val discountRate: Double = if (!TextUtils.isEmpty(binding.discountEdit.text.toString()))
            try {
                binding.discountEdit.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        else 0.0

        val taxRate: Double = if (!TextUtils.isEmpty(binding.taxRateEdit.text.toString()))
            try {
                binding.taxRateEdit.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        else 0.0

        // The discount is applied first and the tax is added on the discounted value. With a
        // percent discount, price 50 and quantity 2 give 100, a 10 discount gives 90, and 5 tax
        // gives 94.5. With a flat discount of 15, the result is 85 plus 4.25, which equals 89.25.
        // A flat discount is taken off the whole line, not off each unit.
        if (discountType == 0) {
            val amount = text1 * quantity
            val total = (amount) - (amount * discountRate) / 100
            // Writes the Double's default string form, for example "94.5", which addItem later
            // parses back.
            binding.amount.setText(((total) + total * taxRate / 100).toString() + "")
        } else {
            val amount = text1 * quantity
            val total: Double = (amount) - (discountRate)
            val finalAmount = total + total * taxRate / 100
            Log.e(TAG, "amount $finalAmount : $total : $discountRate")
            binding.amount.setText(finalAmount.toString() + "")
        }
    }

    companion object {
        /**
         * Used by the Log.e call in the flat-discount branch of setTotalItemAmount.
         */
        private const val TAG = "AddOrUpdateFragmentBill"

        /**
         * Creates a new instance of [AddOrUpdateFragmentBillTo]
         * using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AddOrUpdateFragmentBillTo.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): AddOrUpdateFragmentBillTo {
            val fragment = AddOrUpdateFragmentBillTo()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}

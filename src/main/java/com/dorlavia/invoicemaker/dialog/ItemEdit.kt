/*
 * A bottom-sheet-styled dialog for editing one invoice line item that is held in the
 * activity-scoped SharedViewModel. The dialog observes the view model's current item, copies it
 * into selectedItem and fills the form. Edits to price, quantity, discount or tax rate, and
 * changes to the discount-type spinner, each recompute the amount field. Save runs the Saripaar
 * validator over the annotated name, price and quantity fields. On success the discount is
 * range-checked in percent mode, and then addItem writes the parsed values into selectedItem,
 * passes it to addSelectedItem and dismisses the dialog.
 */
package com.dorlavia.invoicemaker.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentItemAddOrEditBinding
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.utils.Util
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
class ItemEdit : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The observer fills this single instance, and addItem later overwrites the same instance
     * before handing it to addSelectedItem, so the id copied in by the observer travels with the
     * saved item.
     */
    var selectedItem = SelectedItem()
    /**
     * 0 means a percentage discount, and any other value means a flat amount. It is set from the
     * stored item and from the spinner position, and it is read by setTotalItemAmount and by the
     * percent check on save.
     */
    private var discountType: Int = 0
    lateinit var binding: FragmentItemAddOrEditBinding
    lateinit var sharedViewModel: SharedViewModel

    companion object {
        private const val TAG = "EditItem"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoping to requireActivity gives this dialog the same SharedViewModel instance as other
        // code that uses the activity as owner. That is how the item to edit comes in and how the
        // edited item goes back out.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Validator(this) reads the annotated EditText fields of this fragment. Those fields are
        // only assigned in onViewCreated, so validate is only reached through the save button.
        validator = Validator(this)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemAddOrEditBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = "Update Item"
        // Copies every field of the observed item into selectedItem, so a later save keeps its
        // id and the item is updated rather than added as new.
        sharedViewModel.getItem().observe(viewLifecycleOwner) { item ->
            selectedItem.id = item.itemId
            selectedItem.itemName = item.itemName
            selectedItem.itemPrice = item.itemPrice
            selectedItem.itemQuantity = item.itemQuantity
            selectedItem.itemAmount = item.itemAmount
            selectedItem.itemDiscount = item.itemDiscount
            selectedItem.itemDiscountType = item.itemDiscountType
            selectedItem.itemDetail = item.itemDetail
            selectedItem.itemTaxRate = item.itemTaxRate

            // Each setText on a watched field fires its TextWatcher, which recomputes amount from
            // the fields filled so far. The stored amount written afterwards replaces those
            // interim results.
            binding.itemNameEdit.setText(selectedItem.itemName)
            binding.itemPriceEdit.setText(selectedItem.itemPrice.toString())
            binding.itemQuantity.setText(selectedItem.itemQuantity.toString())
            binding.discountEdit.setText(selectedItem.itemDiscount.toString())
            binding.taxRateEdit.setText(selectedItem.itemTaxRate.toString())
            binding.itemDescription.setText(selectedItem.itemDetail)
            binding.amount.setText(selectedItem.itemAmount.toString())
            // set type of discount
            discountType = selectedItem.itemDiscountType
            // A stored type of 0 selects position 0, and any other value selects position 1. Once
            // the spinner listener is attached, the selection reaches onItemSelected, which sets
            // discountType to that position and recomputes the amount.
            if (discountType == 0) {
                binding.spinnerDiscount.setSelection(0)
            } else {
                binding.spinnerDiscount.setSelection(1)
            }
        }



        // Saripaar only checks these three fields. Discount and tax rate carry no annotations, and
        // their numbers are checked in onValidationSucceeded and addItem.
        name = binding.itemNameEdit
        price = binding.itemPriceEdit
        quantity = binding.itemQuantity


        validator.setValidationListener(object : Validator.ValidationListener {
            // Only percent mode limits the discount. For example, "120" shows a toast and nothing
            // is saved, while the same value in flat mode is saved. An empty discount skips the
            // check. Non-numeric discount text throws NumberFormatException, which the catch below
            // turns into a toast.
            override fun onValidationSucceeded() {
                try {
                    if (!TextUtils.isEmpty(binding.discountEdit.text)) {
                        if (discountType == 0) {
                            if (binding.discountEdit.text.toString().toDouble()
                                <= 100
                            ) {
                                // save the item
                                addItem()
                            } else {
                                showToast("Discount % Should not be greater than 100")
                            }
                        } else {
                            // save the item
                            addItem()
                        }
                    } else {
                        // save the item
                        addItem()
                    }
                } catch (e: NumberFormatException) {
                    showToast("Put valid number")
                }
            }

            // An error on an EditText is shown inline through its error property. An error on any
            // other view becomes a long toast.
            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                for (error in errors) {
                    val view = error.view
                    val message = error.getCollatedErrorMessage(mContext)

                    // Display error messages
                    if (view is EditText) {
                        view.error = message
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })


        binding.backPress.setOnClickListener {
            // Dismissal keeps selectedItem unsaved, since addSelectedItem is only called from
            // addItem.
            dismissAllowingStateLoss()
        }
        // validate calls back either onValidationSucceeded or onValidationFailed, so nothing is
        // saved directly from this click.
        binding.saveBtn.setOnClickListener {
            // validate the required field
            validator.validate()
        }


        //triggers whenever selected item from the spinner
        binding.spinnerDiscount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 is percent and every other position is flat. Recomputing here makes the
            // amount follow the new mode at once, for example the same 10 read as 10% or as 10
            // off.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position == 0) {
                   binding.discountText.text = ("Discount(%)")
                } else {
                    binding.discountText.text = ("Discount(Flat)")
                }
                discountType = position
                // now set the total amount
                setTotalItemAmount()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // now set the total amount
        // triggers whenever the text of item price is changed
        binding.itemPriceEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This runs on every keystroke. Partial input such as "" or "." counts as 0 in
            // setTotalItemAmount, so typing never throws here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // triggers whenever the text of item quantity is changed

        binding.itemQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // triggers whenever the text of item discount price is changed

        binding.discountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        // triggers whenever the text of item tax rate is changed

        binding.taxRateEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setTotalItemAmount()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }


    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun addItem() {
        try {
            // The typed numbers are parsed here, so a NumberFormatException is caught below
            // before anything is saved or the dialog is dismissed.
            val itemPrice = binding.itemPriceEdit.text.toString().toDouble()
            val itemQuantity = binding.itemQuantity.text.toString().toDouble()
            val itemDiscount = Util.parseDouble(binding.discountEdit.text.toString())
            val itemTaxRate = Util.parseDouble(binding.taxRateEdit.text.toString())
            // The body runs later on the main thread, so dismissAllowingStateLoss below is reached
            // before the remaining fields are read.
            GlobalScope.launch(Dispatchers.Main) {
                selectedItem.itemName = binding.itemNameEdit.text.toString()
                selectedItem.itemPrice = itemPrice
                selectedItem.itemQuantity = itemQuantity
                selectedItem.itemDiscount = itemDiscount
                selectedItem.itemTaxRate = itemTaxRate
                selectedItem.itemDetail = binding.itemDescription.text.toString()
                // The amount is taken from the amount field as last computed or loaded, not
                // recomputed from the values parsed above.
                selectedItem.itemAmount = Util.parseDouble(
                    binding.amount.text.toString(),
                )
                selectedItem.itemDiscountType = discountType
                // add the item to the shared view model
                sharedViewModel.addSelectedItem(selectedItem)
            }


            dismissAllowingStateLoss()
        } catch (e: NumberFormatException) {
            showToast("Put valid number")
        }
    }


    /**
     * Empty or unparsable fields count as 0, and tax is applied after the discount. In percent
     * mode, price 50, qty 2, discount 10 and tax 5 give 100 - 10 = 90, then 90 + 4.5 = 94.5. In
     * flat mode, discount 15 gives 100 - 15 = 85, then 85 + 4.25 = 89.25.
     */
    private fun setTotalItemAmount() {
        var itemPrice = 0.0
        var qty = 0.0
        var discount = 0.0
        var taxRate = 0.0
        if (!TextUtils.isEmpty(binding.itemPriceEdit.text.toString()))
            try {
                    itemPrice = binding.itemPriceEdit.text.toString().toDouble()
            } catch (ignore: NumberFormatException) {
            }

        if (!TextUtils.isEmpty(binding.itemQuantity.text.toString()))
            try {
                    qty = binding.itemQuantity.text.toString().toDouble()
            } catch (ignore: NumberFormatException) {
            }

        if (!TextUtils.isEmpty(binding.discountEdit.text.toString()))
            try {
                    discount = binding.discountEdit.text.toString().toDouble()
            } catch (ignore: NumberFormatException) {
            }

        // get tax rate if it is not empty
        if (!TextUtils.isEmpty(binding.taxRateEdit.text.toString()))
            try {
                    taxRate = binding.taxRateEdit.text.toString().toDouble()
            } catch (ignore: NumberFormatException) {
            }

        // now set the total amount
        if (discountType == 0) {
            var sum = itemPrice * qty
            sum -= sum * discount / 100
            sum += sum * taxRate / 100
            // The Double is written through string concatenation, for example "94.5". No watcher
            // is attached to amount, so setting it does not recurse.
            binding.amount.setText("" + sum)
        } else {
            var sum = itemPrice * qty
            sum -= discount
            sum += sum * taxRate / 100
            binding.amount.setText("" + sum)
        }
    }

    // use the custom bottom sheet dialog theme
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    /**
     * The name must be non-blank after trimming and between 1 and 30 characters long. Saripaar
     * reads these annotations when validate runs.
     */
    @NotEmpty(trim = true)
    @Length(max = 30, min = 1)
    lateinit var name: EditText

    /**
     * Price and quantity are only required to be non-empty here. Whether they are numeric is
     * checked when addItem parses them.
     */
    @NotEmpty(trim = true)
    @Length(min = 1)
    lateinit var price: EditText


    @NotEmpty(trim = true)
    @Length(min = 1)
    lateinit var quantity: EditText

    lateinit var validator: Validator

    /**
     * The context is captured in onCreate and used to collate validation error messages in
     * onValidationFailed.
     */
    lateinit var mContext: Context
}

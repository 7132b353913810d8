/*
 * Android activity for entering, editing or deleting one line item of the invoice held in
 * CreateInvoiceA.invoiceInfo. onCreate applies the saved locale, inflates the binding and calls
 * initControl, which loads the item or product from the intent and wires the fields. As price,
 * quantity, discount or tax change, the watchers call selectPercentageType and setTotalItemAmount
 * to recompute the line amount. Saving runs saveAndUpdateItem, addItem and onItemAdded; deleting
 * runs showDeleteDialog, onDeleteConfirmed, updateInvoicInfo and deleteItemUsingAPI. Both paths
 * edit the shared invoiceItem list, save the invoice through sharedViewModel and end in
 * moveBackToScreen.
 */
package com.dorlavia.invoicemaker.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.CustomDropdownAdapter
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.ActivityItemEditBinding
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response

class ItemEditA : AppCompatLocaleActivity() {
    lateinit var binding: ActivityItemEditBinding
    lateinit var item: SelectedItem
    lateinit var product: Product
    /**
     * Sent back as the "isShow" extra, and set true only after a save or delete succeeds, so the
     * caller can tell whether anything changed.
     */
    var isEditSomeThing = false
    /**
     * 0 means a percentage discount and 1 means a flat amount; it chooses both the formula in
     * setTotalItemAmount and the limit checked in saveAndUpdateItem.
     */
    private var discountType = 0
    /**
     * True only when an existing item arrived through "selectedItem"; it is passed to
     * sharedViewModel.invoiceItem to choose update over add.
     */
    var isUpdate = false
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Defaults to 1 and is copied into item whenever the item comes from an intent extra.
     */
    var isCopyToProduct = 1
    /**
     * -1 marks a new item; any other value is the index in invoiceInfo.invoiceItem that a save
     * replaces and a delete removes, and it also reveals the delete button.
     */
    var isEdit = -1


    /**
     * Must run after binding is set. It reads the extras first, because the branches below depend
     * on which of item and product were initialized.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("selectedItem")) {
                item = intent.getSerializableExtra("selectedItem") as SelectedItem
            }
            if (intent.hasExtra("selectedProduct")) {
                product = intent.getSerializableExtra("selectedProduct") as Product
            }
            if (intent.hasExtra("isEdit")) {
                isEdit = intent.getIntExtra("isEdit", -1)
            }
            if (intent.hasExtra("isCopyToProduct")) {
                isCopyToProduct = intent.getIntExtra("isCopyToProduct", 1)
            }
        }
        // While a touch is in progress the parent is told not to intercept, so the description
        // field gets the gesture itself. ACTION_UP releases the parent again, and returning false
        // lets the EditText handle the event normally.
        binding.itemDescription.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.itemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter is computed from the field's whole text, so typing 12 characters
                // shows "12/250". It only reports the length against 250.
                val textSize = binding.itemDescription.text.toString().length
                binding.tvDescriptionCount.text = "$textSize/250"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // This watcher is registered before the setText calls below, so loading the description
        // updates the counter. The price, quantity, discount and tax watchers are added later, so
        // filling those fields here does not trigger them.
        if (::item.isInitialized) {
            binding.title.text = binding.root.context.getString(R.string.update_item);
            isUpdate = true
            binding.itemNameEdit.setText(item.itemName)
            binding.itemPriceEdit.setText(item.itemPrice.toString())
            binding.discountEdit.setText(item.itemDiscount.toString())
            binding.itemQuantity.setText(item.itemQuantity.toString())
            binding.taxRateEdit.setText(item.itemTaxRate.toString())
            binding.itemDescription.setText(item.itemDetail)
            binding.amount.setText(item.itemAmount.toString())
            discountType = item.itemDiscountType
            item.isCopyToProduct = isCopyToProduct

            // Runs after the fields are filled, so selectPercentageType recomputes the amount from
            // the loaded values and overwrites the itemAmount set just above. Any type other than
            // 0 is shown as position 1.
            if (discountType == 0) {
                applyPercentageTypeSelection(0)
            } else {
                applyPercentageTypeSelection(1)
            }
        }
        // Fills only name, price (rounded to 2 places) and detail from the product, then starts a
        // fresh SelectedItem. isUpdate stays false on this path, so the save adds a new item.
        if (::product.isInitialized) {
            binding.title.text = binding.root.context.getString(R.string.update_item);
            binding.itemNameEdit.setText(product.productName)
            binding.itemPriceEdit.setText(Util.getValue(product.itemPrice, 2).toString())
            binding.itemDescription.setText(product.itemDetail)
            item = SelectedItem()
            item.isCopyToProduct = isCopyToProduct
        }
        // With neither extra present a blank item is created, so item is always initialized past
        // this point.
        if (!::item.isInitialized) {
            if (!::product.isInitialized) {
                item = SelectedItem()
            }
        }
        if (isEdit != -1) {
            binding.del.visibility = View.VISIBLE
        }
        // The button stays hidden for new items, but the listener is attached either way.
        binding.del.setOnClickListener(DebounceClickHandler {
            showDeleteDialog(this, it)
        })
        sharedViewModel.isLoading().observe(this) { isLoading: Boolean ->
            if (isLoading) binding.progressBarHorizontal.visibility = View.VISIBLE
            else binding.progressBarHorizontal.visibility = View.GONE
        }
        binding.backPress.setOnClickListener(DebounceClickHandler {
            moveBackToScreen()
        })
        binding.saveBtn.setOnClickListener(DebounceClickHandler {
            Util.hideKeyboard(binding.root.context, it)
            saveAndUpdateItem()

        })
        // The chosen popup position is passed straight to selectPercentageType, so the entries of
        // discounted_types must be ordered percentage first and flat second.
        binding.tvSpinnerPercentage.setOnClickListener(DebounceClickHandler {
            val arrays = binding.root.context.resources.getStringArray(R.array.discounted_types)
            showPopupForPercentage(binding.root.context, binding.tvSpinnerPercentage, arrays)
        })
        binding.itemPriceEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The discount type is taken back from the label text: the flat label maps to 1 and
            // any other text maps to 0. Re-applying it is needed because the flat discount's
            // length limit depends on price times quantity, and the call also recomputes the
            // total.
            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.itemPriceEdit, s)
                if (binding.discountText.text.toString() == binding.root.context.getString(R.string.discount_flat)) {
                    selectPercentageType(1)
                } else {
                    selectPercentageType(0)
                }
            }
        })
        binding.itemQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.itemQuantity, s)
                if (binding.discountText.text.toString() == binding.root.context.getString(R.string.discount_flat)) {
                    selectPercentageType(1)
                } else {
                    selectPercentageType(0)
                }
            }
        })
        binding.discountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Discount and tax do not change the length limit, so they only recompute the total.
            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.discountEdit, s)
                setTotalItemAmount()
            }
        })
        binding.taxRateEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                Utils.applySingleDecimal(binding.taxRateEdit, s)
                setTotalItemAmount()
            }
        })
    }

    /**
     * Always returns RESULT_OK. Whether the item list changed is carried only by the "isShow"
     * extra.
     */
    private fun moveBackToScreen() {
        val returnIntent = Intent()
        returnIntent.putExtra("isShow", isEditSomeThing)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun selectPercentageType(selectedInt: Int) {
        if (selectedInt == 0) {
            binding.discountText.text =
                binding.root.context.getString(R.string.discount) + "(%)"
            setDiscountMaxLength(5)
        } else {
            binding.discountText.text = binding.root.context.getString(R.string.discount_flat)
            val priceString = binding.itemPriceEdit.text.toString().trim();
            val qtyString = binding.itemQuantity.text.toString().trim()
            val price =   if (priceString.isEmpty()) "0" else priceString
            val quantity =  if (qtyString.isEmpty()) "0" else qtyString
            val result = runCatching { Util.parseDouble(quantity) }.getOrDefault(0.0) *
                runCatching { Util.parseDouble(price) }.getOrDefault(0.0)
            setDiscountMaxLength(Util.formatDouble(result).length)
        }
        discountType = selectedInt
        setTotalItemAmount()
    }

    /**
     * Replaces every input filter on the discount field with this single length filter.
     */
    private fun setDiscountMaxLength(maxLength: Int) {
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        binding.discountEdit.filters = fArray
    }

    @SuppressLint("SetTextI18n")
    private fun setTotalItemAmount() {
        var itemPrice = 0.0
        if (!TextUtils.isEmpty(binding.itemPriceEdit.text.toString())) {
            try {
                itemPrice = Util.parseDouble(binding.itemPriceEdit.text.toString().trim())
            } catch (e: Exception) {
                itemPrice = 0.0
            }
        }
        var qty = 0.0
        if (!TextUtils.isEmpty(binding.itemQuantity.text.toString())) {
            try {
                qty = Util.parseDouble(binding.itemQuantity.text.toString().trim())
            } catch (e: Exception) {
                qty = 0.0
            }
        }
        var itemDiscount = 0.0
        if (!TextUtils.isEmpty(binding.discountEdit.text.toString())) {
            try {
                itemDiscount = Util.parseDouble(binding.discountEdit.text.toString().trim())
            } catch (e: Exception) {
                itemDiscount = 0.0
            }
        }
        var taxRate = 0.0
        if (!TextUtils.isEmpty(binding.taxRateEdit.text.toString())) {
            try {
                taxRate = Util.parseDouble(binding.taxRateEdit.text.toString().trim())
            } catch (_: Exception) {
            }
        }
        if (discountType == 0) {
            var itemTotalAmount = (itemPrice * qty)
            // Percentage case: price 10 and quantity 3 give 30, a 10 percent discount leaves 27,
            // and 5 percent tax makes 28.35.
            itemTotalAmount -= itemDiscount * (itemTotalAmount) / 100
            itemTotalAmount += taxRate * (itemTotalAmount) / 100
            binding.amount.setText(Util.getValue(itemTotalAmount, 2).toString())
        } else {
            var itemTotalAmount = (itemPrice * qty)
            // Flat case: price 10 and quantity 3 give 30, a discount of 5 leaves 25, and 10
            // percent tax makes 27.5. A discount above 30 would make the amount negative here;
            // saveAndUpdateItem rejects that before saving.
            itemTotalAmount -= itemDiscount
            itemTotalAmount += taxRate * (itemTotalAmount) / 100
            binding.amount.setText(Util.getValue(itemTotalAmount, 2).toString())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun applyPercentageTypeSelection(position: Int) {
        // position indexes discounted_types directly, so it must be 0 or 1.
        val percentageType = binding.root.context.resources.getStringArray(R.array.discounted_types)[position];
        binding.tvSpinnerPercentage.text = percentageType.toString()
        selectPercentageType(position)
    }

    private fun showPopupForPercentage(context: Context, anchorView: View, arrays: Array<String>) {
        val options = arrayListOf(*arrays)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_dropdown, null);
        // The popup takes the anchor's width and is focusable, and it is shown below the anchor.
        val popupWindow =
            PopupWindow(popupView, anchorView.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        val recyclerView: RecyclerView = popupView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
        recyclerView.adapter = CustomDropdownAdapter(options, object : AdapterClickListener {
            override fun onItemClick(position: Int, view: View) {
                (anchorView as TextView).text = options[position]
                selectPercentageType(position)
                popupWindow.dismiss()
            }
        })

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * Checks run in order and stop at the first failure: name, price and quantity must be
     * non-blank, and quantity must be at least 1, so 0.5 is rejected. A percentage discount may
     * not exceed 100, and a flat discount may not exceed price × quantity, for example 25 against
     * price 10 and quantity 2. Only when all pass is addItem called.
     */
    private fun saveAndUpdateItem() {
        if (binding.itemNameEdit.text.toString().trim().length == 0) {
            binding.itemNameEdit.error = binding.root.context.getString(R.string.item_name_required);
            binding.itemNameEdit.requestFocus()
            return
        }
        if (binding.itemPriceEdit.text.toString().trim().length == 0) {
            binding.itemPriceEdit.error = binding.root.context.getString(R.string.item_price_required);
            binding.itemPriceEdit.requestFocus()
            return
        }
        if (binding.itemQuantity.text.toString().trim().length == 0) {
            binding.itemQuantity.error = binding.root.context.getString(R.string.item_quantity_required);
            binding.itemQuantity.requestFocus()
            return
        }

        if (Util.parseDouble(binding.itemQuantity.text.toString().trim()) < 1) {
            binding.itemQuantity.error = binding.root.context.getString(R.string.item_quantity_must_greater_than_zero);
            binding.itemQuantity.requestFocus()
            return
        }

        if (binding.discountEdit.text.toString().trim().length != 0) {
            if (discountType == 0) {
                if (Util.parseDouble(binding.discountEdit.text.toString().trim()) > 100.00) {
                    Utils.showErrorToast(binding.root.context, binding.root.context.getString(R.string.discount_should_greater_than))
                    return
                }
            } else if (discountType == 1) {
                val itemPrice = runCatching { Util.parseDouble(binding.itemPriceEdit.text.toString().trim()) }.getOrDefault(0.0)
                val itemQty = Util.parseDouble(binding.itemQuantity.text.toString().trim())
                val totalItemAmount = itemPrice * itemQty;
                if (Util.parseDouble(binding.discountEdit.text.toString().trim()) > totalItemAmount) {
                    Utils.showErrorToast(binding.root.context, binding.root.context.getString(R.string.flat_discount_should_smaller_than_price))
                    return
                }
            }
        }
        addItem()
    }

    /**
     * Copies every field into item before sending it. Any exception, including invoiceInfo being
     * null, is only logged, and the screen stays open without saving.
     */
    private fun addItem() {
        try {
            item.invoiceId = CreateInvoiceA.invoiceInfo!!.id
            item.itemName = (binding.itemNameEdit.text.toString().trim())
            item.itemPrice = (Util.parseDouble(binding.itemPriceEdit.text.toString().trim()))
            item.itemQuantity = (Util.parseDouble(binding.itemQuantity.text.toString().trim()))
            item.itemDiscount = (Util.parseDouble(binding.discountEdit.text.toString().trim()))
            item.itemTaxRate = (Util.parseDouble(binding.taxRateEdit.text.toString().trim()))
            item.itemDetail = (binding.itemDescription.text.toString().trim())
            // The amount is read back from the displayed field rather than recomputed, so the
            // saved value matches what the user saw.
            item.itemAmount = (Util.parseDouble(binding.amount.text.toString().trim()))
            item.itemDiscountType = (discountType)
            // onItemAdded runs only on a successful response, and errors are shown as a toast.
            sharedViewModel.invoiceItem(item, isUpdate).observe(
                this, ResourceObserver.decorateWithErrorHandling(
                    { response: GeneralResponse -> onItemAdded(this, response) },
                    ToastMessageErrorView(this)
                )
            )
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: " + e.message)
        }
    }

    companion object {

        /**
         * Opens a confirmation dialog with a custom layout. Cancel only dismisses it, and Delete
         * hands off to onDeleteConfirmed.
         */
        private fun showDeleteDialog(activity: ItemEditA, view: View) {
            val builder = AlertDialog.Builder(activity.binding.root.context, R.style.AlertDialogCustom)
            val dialog = builder.create()
            val binding: InvoiceDeleteConfirmDialogLayoutBinding =
                InvoiceDeleteConfirmDialogLayoutBinding.inflate(activity.layoutInflater)
            dialog.setView(binding.root)
            dialog.show()
            binding.tvMessage.text  = binding.root.context.getString(R.string.sure_to_delete_it_may_be_effected_on_your_total_discount_and_flat_discount)
            binding.tvCancel.setOnClickListener(DebounceClickHandler { onCancelDelete(dialog, it) })
            binding.tvDelete.setOnClickListener(DebounceClickHandler {
                onDeleteConfirmed(
                    dialog,
                    activity,
                    it
                )
            })
        }

        private fun onCancelDelete(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        private fun onDeleteConfirmed(dialog: AlertDialog, activity: ItemEditA, view: View) {
            // Any invoice-level discount is reset to 0 before the item is removed, as the dialog
            // message warns the user.
            if (CreateInvoiceA.invoiceInfo!!.discountType != 0) {
                CreateInvoiceA.invoiceInfo?.discountType = 0
                CreateInvoiceA.invoiceInfo?.discount = 0.0
            }
            dialog.dismiss()
            // Both calls only start Rx subscriptions and return at once. The invoice post and the
            // delete request therefore run at the same time, and the async result is never
            // awaited.
            CoroutineScope(Dispatchers.Main).async {
                activity.updateInvoicInfo()
                activity.deleteItemUsingAPI(activity.item)
            }
        }

        private fun onItemAdded(activity: ItemEditA, response: GeneralResponse) {
            // A new item is added to the local list only after the server accepts it. An edited
            // item replaces its entry at isEdit.
            if (activity.isEdit == -1) {
                CreateInvoiceA.invoiceInfo!!.invoiceItem.add(activity.item)
            } else {
                CreateInvoiceA.invoiceInfo!!.invoiceItem[activity.isEdit] = activity.item
            }
            activity.sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
            activity.isEditSomeThing = true
            activity.moveBackToScreen()
        }
    }

    /**
     * Posts the whole invoiceInfo under its id. All callbacks are empty, so success and failure
     * are both ignored, and nothing is sent when invoiceInfo is null.
     */
    fun updateInvoicInfo() {
        val invoice = CreateInvoiceA.invoiceInfo
        if (invoice != null) {
            RetrofitClient.api.postSingleInvoice(invoice, invoice.id)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<SingleInvoice>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<SingleInvoice>) {}
                    override fun onError(throwable: Throwable) {}
                    override fun onComplete() {}
                })
        }
    }

    fun deleteItemUsingAPI(item: SelectedItem) {
        binding.progressBarHorizontal.visibility = View.VISIBLE
        // The request runs on a new thread and its results arrive on the main thread, so the
        // callbacks can touch views.
        RetrofitClient.api.deleteInvoiceItem(item.id).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Response<GeneralResponse>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(result: Response<GeneralResponse>) {
                        // The login check runs on the status code before success is tested, for
                        // every response.
                        CheckLoginUtil.checkSingleLoginCheck(result.code())
                        if (result.isSuccessful) {
                            // The local entry at isEdit is removed only after the server confirms.
                            // A response that is not successful leaves the list untouched and the
                            // screen open, and onComplete hides the progress bar.
                            CreateInvoiceA.invoiceInfo!!.invoiceItem.removeAt(isEdit)
                            sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
                            isEditSomeThing = true
                            moveBackToScreen()
                        }
                    }

                    // On a network error the screen closes with isEditSomeThing unchanged.
                    override fun onError(throwable: Throwable) {
                        binding.progressBarHorizontal.visibility = View.GONE
                        moveBackToScreen()
                    }

                    override fun onComplete() {
                        binding.progressBarHorizontal.visibility = View.GONE
                    }
                })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lang = Prefs.getInstance(this).getString("app_language_code", "en")
        // The locale is applied before setContentView, so the layout inflates in the chosen
        // language, with "en" as the default. initControl must come after the binding is set.
        Utils.setLocale(lang, this, ItemEditA::class.java, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_edit)
        initControl()
    }
}

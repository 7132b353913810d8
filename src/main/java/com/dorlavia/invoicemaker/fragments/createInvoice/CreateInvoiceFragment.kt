/*
 * Drives the invoice editing screen. It renders the invoice held in CreateInvoice.invoiceInfo,
 * opens a navigation destination for each editable section, and keeps the totals in step with that
 * invoice's selected items. Each id from currentInvoiceId is passed to
 * sharedViewModel.invoice(id). Each emission of invoice() redraws the header and attaches a live
 * Realm query that recomputes discount, tax, shipping, subtotal and balance. The computed amounts
 * are kept in view tags, which onPause parses back into the shared invoice before upserting it.
 * The save button and the discount dialog write to that same shared object inside Realm
 * transactions.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.MainActivity
import com.dorlavia.invoicemaker.activities.TemplatesActivity
import com.dorlavia.invoicemaker.adapters.InvoiceItemAdapter
import com.dorlavia.invoicemaker.databinding.DiscountLayoutBinding
import com.dorlavia.invoicemaker.databinding.FragmentCreateInvoiceBinding
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Works on the shared CreateInvoice.invoiceInfo object instead of keeping an invoice of its own,
 * so every write here lands directly on that object.
 */
class CreateInvoiceFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    lateinit var binding: FragmentCreateInvoiceBinding

    private lateinit var sharedViewModel: SharedViewModel

    /**
     * The last id received from currentInvoiceId; it stays 1 until the view model emits.
     */
    var invoiceId = 1
    /**
     * Holds the menu item id of the chosen paid state. The popup and each invoice emission set it,
     * and the save button reads it to choose paidType 1 for paidMenu and 0 for anything else.
     */
    var paidStatus = R.id.unPaidMenu
    /**
     * Percentage discount amount from the latest item total; for example, 10% of 200 gives 20.
     * onPause copies it onto the invoice.
     */
    var discountedPercentagePrice = 0.0

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and read with !! by the discount dialog's builder, so the dialog assumes the
     * fragment is attached.
     */
    var mContext: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to the activity, so every fragment in the same activity gets this same
        // SharedViewModel instance.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, and the root is returned for the fragment to attach.
        binding = FragmentCreateInvoiceBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManger.loadNewBanner(binding.bannerAd.adLayout, requireActivity())

        // Copies the flag into both static fields, so code reading either activity's field sees
        // the same value.
        sharedViewModel.isFromSetting.observe(viewLifecycleOwner) {
            MainActivity.isViewFromSetting = it
            // The lists' adapters are the main version's, which read HomeA's flag.
            HomeA.isViewFromSetting = it
        }

        binding.save.setOnClickListener {
            // Marks the shared invoice as final with isDraft 0, stores the paid flag from
            // paidStatus, and upserts the invoice by primary key. The activity is finished from
            // inside the transaction block.
            Realm.getDefaultInstance().executeTransaction { realm ->
                CreateInvoice.invoiceInfo?.isDraft = 0
                if (paidStatus == R.id.paidMenu) {
                    CreateInvoice.invoiceInfo?.paidType = 1
                } else {
                    CreateInvoice.invoiceInfo?.paidType = 0
                }
                realm.copyToRealmOrUpdate(CreateInvoice.invoiceInfo)
                requireActivity().finish()
            }
        }




        binding.back.setOnClickListener {
            requireActivity().finish()
        }


        // This card and the ones below only open a destination in the navigation graph; none of
        // them changes the invoice in this class.
        binding.invoiceCard.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_fragment_create_invoice_to_invoice_info)

        }

        binding.forwardFrom.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_fragment_from_to)
        }

        binding.billTo.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_fragment_bill_to)
        }


        binding.preview.setOnClickListener {
            val intent = Intent(requireContext(), TemplatesActivity::class.java)
            // The older version's own template screen took the Realm invoice's id under
            // "invoiceId"; it is not in the tree, and TemplatesActivity reads a server invoice's
            // id under "id", so this preview is not joined (see the README).
            intent.putExtra("invoiceId", CreateInvoice.invoiceInfo?.id)
            requireContext().startActivity(intent)
        }

        binding.itemsArea.itemAdd.setOnClickListener {
            // Resets the item popup state before opening the item list. Any exception from
            // navigate is printed and swallowed rather than crashing the screen.
            sharedViewModel.exitItemPopup(false)
            try {
                Navigation.findNavController(binding.root).navigate(R.id.actionViewItems)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.itemsArea.shippingCard.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_view_shipping)
        }

        binding.containerFurther.signatureMoveToBtn.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_fragment_add_signature)
        }

        binding.containerFurther.termsNCondition.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_termCondition)
        }

        binding.containerFurther.currencyCard.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.currencyFragment)
        }
        binding.itemsArea.paidAmountValue.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.actionPayment)
        }
        binding.containerFurther.markAsCard.setOnClickListener {
            // Wraps the context in the popupMenu style so the PopupMenu picks up that theme.
            val wrapper: Context = ContextThemeWrapper(requireContext(), R.style.popupMenu)
            val popup = PopupMenu(wrapper, binding.containerFurther.markAsValue)
            popup.menuInflater.inflate(R.menu.popup_mark_as, popup.menu)
            // Shows the title of a paid or unpaid choice and stores the item id. Save later treats
            // any id other than paidMenu as unpaid.
            popup.setOnMenuItemClickListener { item ->
                if (item?.itemId == R.id.paidMenu) {
                    binding.containerFurther.markAsValue.setText(item.title)
                } else if (item?.itemId == R.id.unPaidMenu) {
                    binding.containerFurther.markAsValue.setText(item.title)
                }
                paidStatus = item.itemId;
                true
            }
            popup.show()
        }
        binding.itemsArea.discountCard.setOnClickListener {
            openDiscountPopup()
        }
        binding.itemsArea.taxCard.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.taxFragment)
        }
        // Registers the observers only after every listener above is in place.
        initValues()
    }

    /**
     * Connects the view model to this screen. A new id asks the view model for that invoice, and
     * each invoice emission redraws everything that follows.
     */
    private fun initValues() {


        sharedViewModel.currentInvoiceId.observe(viewLifecycleOwner) {
            invoiceId = it
            sharedViewModel.invoice(invoiceId)
        }

        sharedViewModel.invoice().observe(viewLifecycleOwner) { _data ->

            binding.invoiceNumber.setText(_data.invoiceIdString)
            // A stored paidType of 1 means paid. paidStatus is reset on every emission, so saving
            // without touching the popup keeps the stored state.
            if (_data?.paidType == 1) {
                binding.containerFurther.markAsValue.setText(getString(R.string.paid))
                paidStatus = R.id.paidMenu
            } else {
                paidStatus = R.id.unPaidMenu
                binding.containerFurther.markAsValue.setText(getString(R.string.unpaid))
            }
            // Keeps whatever text the view already shows until business info exists, then shows
            // the business name; the client line below follows the same rule.
            binding.fromDetails.text =
                if (_data.fromCompanyBusinessInfo == null) {
                    binding.fromDetails.text
                } else "" + _data.fromCompanyBusinessInfo?.businessName
            binding.billToDes.text =
                if (_data.clientInfo == null) {
                    binding.billToDes.text
                } else "" + _data.clientInfo?.clientName

            binding.containerFurther.currencyValue.text =
                _data.currenciesItem?.currency
            binding.containerFurther.termsValue.text =
                _data.termCondition?.termConditionDetail
            // A missing shipping fee is shown as 0.0.
            binding.itemsArea.shippingValue.text =
                CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + (_data.shippingFee?.shippingFeeValue ?: 0.0)
            // Passes creationDate with the pattern yyyy/MM/dd to Utils.getDateInMilliSecond, then
            // formats the returned value as dd/MM/yyyy through timeStampFormat.
            binding.createdOn.text =
                getString(R.string.created_on) + ", " + timeStampFormat(Utils.getDateInMilliSecond(requireContext(), _data.creationDate, "yyyy/MM/dd"))

            Glide.with(requireContext())
                .load(Utils.stringToBitMap(_data?.signature?.signatureLogo))
                .into(binding.containerFurther.ivSignature)

            binding.itemsArea.recyclerView.hasFixedSize()
            binding.itemsArea.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    binding.itemsArea.recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            binding.itemsArea.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Runs on the main thread because findAllAsync needs a looper thread. The listener
            // fires after the first load and again after each change to this invoice's
            // SelectedItem rows.
            GlobalScope.launch(Dispatchers.Main) {

                Realm.getDefaultInstance().where(SelectedItem::class.java)
                    .equalTo("invoiceId", CreateInvoice.invoiceInfo?.id).findAllAsync()
                    .addChangeListener { results ->
                        binding.root.findViewById<TextView>(R.id.itemDetails).text = "Items (" + results.size + ")"
                        // Sum of itemAmount over the invoice's items; for example, items of 120
                        // and 80 give 200.
                        val total = results.sum("itemAmount").toDouble()
                        // Stays 0.0 when the invoice has no tax info, so tax adds nothing.
                        var taxRate = 0.0
                        CreateInvoice.invoiceInfo?.taxInfo?.let {
                            taxRate = CreateInvoice.invoiceInfo?.taxInfo?.taxInfoRate!!
                        }
                        // The discount is read with !!, so CreateInvoice.invoiceInfo must be set
                        // whenever the items change.
                        val discountRate = CreateInvoice.invoiceInfo?.discount!!


                        // Flat-discount figures. With total 200, discount 10, tax 5 and shipping
                        // 15: totalWithoutTax is 190, totalTax is 9.5 and totalWithTax is 214.5.
                        // Only the else branch below reads these three values.
                        val totalWithoutTax = total - (discountRate)
                        val totalTax = (totalWithoutTax * taxRate) / 100
                        val totalWithTax =
                            totalWithoutTax + totalTax + (_data.shippingFee?.shippingFeeValue ?: 0.0)

                        // Discount type 0 is a percentage, anything else a flat amount
                        if (CreateInvoice.invoiceInfo?.discountType == 0) {
                            // Percentage path. With total 200 and discount 10, 20 comes off; tax
                            // at 5% of 180 is 9; with shipping 15, fullTotalP is 204.
                            discountedPercentagePrice = (total * discountRate) / 100
                            val totalTaxPercentage =
                                ((total - discountedPercentagePrice) * taxRate) / 100
                            val fullTotalP =
                                total - discountedPercentagePrice + totalTaxPercentage + (_data.shippingFee?.shippingFeeValue ?: 0.0)

                            binding.itemsArea.discountTitle.text =
                                "Discount (" + CreateInvoice.invoiceInfo?.discount + "%)"
                            binding.itemsArea.discountValue.text =
                                "-" + CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                    discountedPercentagePrice
                                )

                            // The tag holds the unformatted total as text for the balance step and
                            // for onPause to parse, while the text shows the formatted amount.
                            binding.itemsArea.valueSubTotal.tag = "" + fullTotalP
                            binding.itemsArea.valueSubTotal.text =
                                CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                    fullTotalP
                                )

                            // The tax row is only rewritten when tax info exists; without it, the
                            // row keeps its earlier text and tag.
                            if (_data.taxInfo != null) {
                                binding.itemsArea.taxValue.text =
                                    "+" + CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                        totalTaxPercentage
                                    )

                                binding.itemsArea.taxValue.tag =
                                    Util.getValue(totalTaxPercentage)

                                binding.itemsArea.taxTitle.text =
                                    "Tax (" + _data.taxInfo?.taxInfoRate + "%)"
                            }
                        } else {
                            if (_data.taxInfo != null) {
                                binding.itemsArea.taxValue.text =
                                    "+" + CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                        totalTax
                                    )

                                binding.itemsArea.taxValue.tag = Util.getValue(totalTax)

                                binding.itemsArea.taxTitle.text =
                                    "Tax (" + _data.taxInfo?.taxInfoRate + "%)"
                            }

                            binding.itemsArea.discountTitle.text =
                                "Discount (Flat)"
                            // The flat discount is shown as the stored value, without going
                            // through Util.getValue.
                            binding.itemsArea.discountValue.text =
                                "-" + CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + CreateInvoice.invoiceInfo?.discount
                            binding.itemsArea.valueSubTotal.tag =
                                "" + totalWithTax
                            binding.itemsArea.valueSubTotal.text =
                                CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                    totalWithTax
                                )
                        }


                        // With a payment method, the balance is the subtotal tag minus the paid
                        // amount, both parsed from text; for example, 214.5 − 100 = 114.5. Without
                        // one, the balance copies the subtotal's text and tag.
                        if (_data.paymentMethod != null) {
                            binding.itemsArea.paidAmountValue.setText(CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + (CreateInvoice.invoiceInfo?.paidAmount))
                            binding.itemsArea.paidAmountValue.tag =
                                "" + CreateInvoice.invoiceInfo?.paidAmount
                            if (!TextUtils.isEmpty("" + CreateInvoice.invoiceInfo?.paidAmount)) {
                                val paidAmt =
                                    "" + CreateInvoice.invoiceInfo?.paidAmount
                                val totalAmt = binding.itemsArea.valueSubTotal.tag.toString()
                                binding.itemsArea.balanceValue.text =
                                    CreateInvoice.invoiceInfo?.currenciesItem?.symbol + " " + Util.getValue(
                                        (totalAmt.toDouble() - paidAmt.toDouble())
                                    )
                                binding.itemsArea.balanceValue.tag =
                                    "" + Util.getValue((totalAmt.toDouble() - paidAmt.toDouble()))
                            }
                        } else {
                            binding.itemsArea.balanceValue.text =
                                binding.itemsArea.valueSubTotal.text.toString()
                            binding.itemsArea.balanceValue.tag =
                                binding.itemsArea.valueSubTotal.tag.toString()
                        }
                    }
            }

            // The list uses its own async query sorted by id ascending, separate from the totals
            // query; item clicks do nothing.
            binding.itemsArea.recyclerView.adapter =
                InvoiceItemAdapter(
                    object : InvoiceItemAdapter.OnItemCallback {
                        override fun onItemClick(position: Int) {}
                    },
                    Realm.getDefaultInstance().where(SelectedItem::class.java)
                        .equalTo("invoiceId", CreateInvoice.invoiceInfo?.id)
                        .sort("id", Sort.ASCENDING)
                        .findAllAsync()
                )

            // Save is enabled only once both the sender's business info and the client info are
            // set.
            binding.save.isEnabled =
                CreateInvoice.invoiceInfo?.fromCompanyBusinessInfo != null && CreateInvoice.invoiceInfo?.clientInfo != null

        }
    }

    /**
     * Copies the amounts parked in view tags back onto the shared invoice and upserts it, so
     * totals computed on screen persist when the fragment pauses. An exception inside the block
     * makes executeTransaction cancel the write, and the catch only logs it.
     */
    override fun onPause() {
        super.onPause()
        try {
            Realm.getDefaultInstance().executeTransaction { realm ->
                CreateInvoice.invoiceInfo?.discountedPercentagePrice = discountedPercentagePrice

                if (!TextUtils.isEmpty(binding.itemsArea.valueSubTotal.tag.toString())) {
                    CreateInvoice.invoiceInfo?.subTotal = binding.itemsArea.valueSubTotal.tag.toString().toDouble()
                }
                if (binding.itemsArea.balanceValue.tag != null) {
                    CreateInvoice.invoiceInfo?.balanceTotal = binding.itemsArea.balanceValue.tag.toString().toDouble()
                }

                if (binding.itemsArea.taxValue.tag != null) {
                    CreateInvoice.invoiceInfo?.totalTax = binding.itemsArea.taxValue.tag.toString().toDouble()
                }


                // A paid amount shown on screen is copied back from its tag. In both branches,
                // when the balance tag was never set, balanceTotal falls back to paidAmount.
                if (binding.itemsArea.paidAmountValue.tag != null) {
                    CreateInvoice.invoiceInfo?.paidAmount = binding.itemsArea.paidAmountValue.tag.toString().toDouble()
                    if (binding.itemsArea.balanceValue.tag == null) {
                        CreateInvoice.invoiceInfo?.balanceTotal = CreateInvoice.invoiceInfo?.paidAmount!!
                    }
                } else {
                    if (binding.itemsArea.balanceValue.tag == null) {
                        CreateInvoice.invoiceInfo?.balanceTotal = CreateInvoice.invoiceInfo?.paidAmount!!
                    }
                }
                // Replaces the shared reference with the managed object that copyToRealmOrUpdate
                // returns. Later changes to it must therefore run inside a Realm transaction, as
                // the discount dialog's writes do.
                CreateInvoice.invoiceInfo =
                    realm.copyToRealmOrUpdate(CreateInvoice.invoiceInfo) as InvoiceInfo?
            }
        } catch (e: Exception) {
            Log.e(TAG, "" + e.message)
        }

    }


    /**
     * Shows a dialog for choosing a percentage or flat discount and its value, and writes both
     * onto the shared invoice in a transaction.
     */
    private fun openDiscountPopup() {
        val builder = AlertDialog.Builder(
            mContext!!,
            R.style.AlertDialogCustom
        )
        val dialog = builder.create()
        // This local binding shadows the fragment's binding field, so inside this method binding
        // refers to the dialog's views.
        val binding = DiscountLayoutBinding.inflate(layoutInflater)
        dialog.setView(binding.root)

        if (CreateInvoice.invoiceInfo != null) {
            // Prefills the field unless the stored discount prints as 0.0, which is treated as no
            // discount.
            if (!("" + CreateInvoice.invoiceInfo?.discount).equals("0.0")) {
                binding.editDiscount.setText("" + CreateInvoice.invoiceInfo?.discount)
            }
        }

        dialog.show()
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        // 0 = percentage, otherwise flat
        var discountType = 0
        // The spinner position follows the stored type: 0 for percentage and 1 for flat.
        if (CreateInvoice.invoiceInfo?.discountType == 0) {
            binding.spinnerDiscount.setSelection(0)
            binding.discount.setText("Discount(%)")
        } else {
            binding.discount.setText("Discount(Flat)")
            binding.spinnerDiscount.setSelection(1)
        }

        binding.spinnerDiscount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?, p1: View?, position: Int, p3: Long
            ) {

                discountType = position
                if (position == 0) {
                    binding.discount.setText("Discount(%)")
                } else {
                    binding.discount.setText("Discount(Flat)")
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        binding.save.setOnClickListener {
            try {
                if (!TextUtils.isEmpty(binding.editDiscount.text.trim())) {
                    if (discountType == 0) {
                        if (binding.editDiscount.text.toString().toDouble() <= 100) {

                            Realm.getDefaultInstance()
                                .executeTransaction { realm ->
                                    CreateInvoice.invoiceInfo?.discountType = discountType

                                    CreateInvoice.invoiceInfo?.discount = binding.editDiscount.text.toString().toDouble()


                                    // Hands the updated shared invoice to the view model inside
                                    // the same transaction.
                                    sharedViewModel.updateInvoice(
                                        CreateInvoice.invoiceInfo!!
                                    )

                                    dialog.dismiss()
                                }
                        } else {
                            showToast("Discount % Should not be greater than 100")
                        }
                    } else {
                        Realm.getDefaultInstance()
                            .executeTransaction { realm ->
                                CreateInvoice.invoiceInfo?.discountType = discountType

                                CreateInvoice.invoiceInfo?.discount = binding.editDiscount.text.toString().toDouble()


                                sharedViewModel.updateInvoice(
                                    CreateInvoice.invoiceInfo!!
                                )

                                dialog.dismiss()
                            }
                    }
                } else {
                    binding.editDiscount.error = "required"
                }
            } catch (e: NumberFormatException) {
                showToast("Put valid number")
            }
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(
            requireContext(),
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CreateInvoiceFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CreateInvoiceFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * Formats epoch milliseconds as dd/MM/yyyy with English locale rules; a null stamp throws
         * because of the !!.
         */
        fun timeStampFormat(stamp: Long?): String {
            val sdf = SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.ENGLISH
            )
            return sdf.format(Date(stamp!!))
        }

        /**
         * Adds whole calendar days to the current time, and Calendar.add rolls over into later
         * months and years as needed. For example, 30 days from late in a month lands in the next
         * month.
         */
        fun getFutureDate(dueInDays: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DATE, dueInDays)
            return calendar.timeInMillis
        }

        /**
         * Same as the method above, but counts from the given creationDate in milliseconds instead
         * of from now.
         */
        fun getFutureDate(creationDate: Long, dueInDays: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = creationDate
            calendar.add(Calendar.DATE, dueInDays)
            return calendar.timeInMillis
        }

        /**
         * Log tag used by onPause when the save transaction fails.
         */
        private const val TAG = "CreateInvoiceFragment"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

    }
}

/*
 * Shows invoice previews in a RecyclerView, one row per TemplatePoJo, drawing each row with one of
 * three layouts chosen by the entry's type. getItemViewType passes that type to
 * onCreateViewHolder, which inflates the matching binding. onBindViewHolder then casts the holder
 * back using the same type and calls its bind. Each holder fills the header, sender, client,
 * terms, payment and signature views from the entry's InvoiceInfo, and sets up a nested vertical
 * list of SelectedItem rows read from the default Realm. The holders differ mainly in how the
 * invoice number is written and in the arguments their bind takes.
 */
package com.dorlavia.invoicemaker.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.databinding.RowItemTemplateOneBinding
import com.dorlavia.invoicemaker.databinding.RowItemTemplateTwoBinding
import com.dorlavia.invoicemaker.databinding.RowItemTemplateZeroBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.CreateInvoiceFragment
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.templates.TemplatePoJo
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import io.realm.Realm
import io.realm.Sort
import java.util.ArrayList

/**
 * The list is only read by position here and never changed. Callers that edit it must notify the
 * adapter themselves. sharedViewModel and mActivity are only forwarded to TwoHolderBinding.bind.
 */
class TemplateAdapter(
    private val mActivity: Activity,
    private val templateList: ArrayList<TemplatePoJo>,
    val invoiceInfo: InvoiceInfo,
    private val sharedViewModel: SharedViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per template entry, so an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return templateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 or 1 falls through to the Two layout, so type 2 and type 7
        // both inflate RowItemTemplateTwoBinding. attachToParent is false because RecyclerView
        // attaches rows itself.
        return when (viewType) {
            0 -> {
                val binding = RowItemTemplateZeroBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ZeroHolderBinding(binding)
            }
            1 -> {
                val binding = RowItemTemplateOneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OneHolderBinding(binding)
            }
            else -> {
                val binding = RowItemTemplateTwoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TwoHolderBinding(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val template = templateList[position]
        // These branches test the same type field as onCreateViewHolder and use the same fallback.
        // A type of 0 meets a ZeroHolderBinding, 1 meets a OneHolderBinding, and anything else
        // meets a TwoHolderBinding. The casts line up as long as an entry's type does not change
        // between creating and binding its row.
        if (template.type == 0) {
            val zeroHolderBinding = holder as ZeroHolderBinding
            zeroHolderBinding.bind(template)

        } else if (template.type == 1) {
            val oneHolderBinding = holder as OneHolderBinding
            oneHolderBinding.bind(template)
        } else {
            val twoHolderBinding = holder as TwoHolderBinding
            twoHolderBinding.bind(template, sharedViewModel, mActivity)
        }
    }

    /**
     * The entry's type doubles as the view type, so RecyclerView only reuses a holder for rows
     * that have the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return templateList[position].type
    }

    class ZeroHolderBinding(val binding: RowItemTemplateZeroBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Writes the bare id as the invoice number, so id 42 shows as 42.
         */
        fun bind(data: TemplatePoJo) {

            binding.invoiceValue.text = data.invoiceInfo.id.toString()
            // The stored date is passed with the pattern yyyy/MM/dd to Utils.getDateInMilliSecond,
            // and that result goes through CreateInvoiceFragment.timeStampFormat for display. The
            // due date below follows the same path.
            binding.createdDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.creationDate, "yyyy/MM/dd"))
            binding.dueDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.dueDate, "yyyy/MM/dd"))

            // Kotlin's plus on a nullable String turns a missing value into the text null. If
            // fromCompanyBusinessInfo is null, this view reads null, a line break, then null. The
            // single-value lines that follow pass null straight to the TextView, which shows it as
            // empty.
            binding.address.text =
                data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressOne + "\n" + data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressTwo
            binding.phone.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessPhone
            binding.email.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessEmail
            binding.toAddress.text =
                data.invoiceInfo.clientInfo?.clientAddressOne + "\n" + data.invoiceInfo.clientInfo?.clientAddressTwo
            binding.toPhone.text = data.invoiceInfo.clientInfo?.clientPhone
            binding.toEmail.text = data.invoiceInfo.clientInfo?.clientEmail
            binding.termsContainerValue.text = data.invoiceInfo.termCondition?.termConditionDetail
            // Only the first payment method is shown, and an empty list leaves the view blank.
            binding.paymentMethodValue.text = data.invoiceInfo.paymentMethod.firstOrNull()?.method
            // The signature is kept as a string, and Utils.stringToBitMap turns it into a bitmap
            // before Glide loads it into the image view.
            Glide.with(itemView.context)
                .load(Utils.stringToBitMap(data.invoiceInfo.signature?.signatureLogo)).into(binding.signature)
            binding.itemRecyclerView.hasFixedSize()
            // The nested item list scrolls vertically in normal, non-reversed order.
            binding.itemRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // Items are selected by the id in CreateInvoice.invoiceInfo, not by data, and sorted
            // lowest id first. findAllAsync returns at once and fills in later, so the nested list
            // can start empty.
            binding.itemRecyclerView.adapter = TemplateItemAdapter(
                null,
                Realm.getDefaultInstance()
                    .where(SelectedItem::class.java)
                    .equalTo("invoiceId", CreateInvoice.invoiceInfo?.id)
                    .sort("id", Sort.ASCENDING)
                    .findAllAsync()
            )

        }

    }

    class OneHolderBinding(val binding: RowItemTemplateOneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TemplatePoJo) {
            // Same as the Zero holder, except the number gets an INV prefix, so id 42 becomes
            // INV42.
            binding.invoiceValue.text = "INV" + data.invoiceInfo.id
            binding.createdDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.creationDate, "yyyy/MM/dd"))
            binding.dueDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.dueDate, "yyyy/MM/dd"))

            binding.address.text =
                data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressOne + "\n" + data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressTwo
            binding.phone.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessPhone
            binding.email.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessEmail
            binding.toAddress.text =
                data.invoiceInfo.clientInfo?.clientAddressOne + "\n" + data.invoiceInfo.clientInfo?.clientAddressTwo
            binding.toPhone.text = data.invoiceInfo.clientInfo?.clientPhone
            binding.toEmail.text = data.invoiceInfo.clientInfo?.clientEmail
            // Terms show empty when termCondition is null.
            binding.termsContainerValue.text = data.invoiceInfo.termCondition?.termConditionDetail
            binding.paymentMethodValue.text = data.invoiceInfo.paymentMethod.firstOrNull()?.method
            Glide.with(itemView.context)
                .load(Utils.stringToBitMap(data.invoiceInfo.signature?.signatureLogo)).into(binding.signature)
            // The nested list here is built the same way as in ZeroHolderBinding.
            binding.itemRecyclerView.hasFixedSize()
            binding.itemRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            binding.itemRecyclerView.adapter = TemplateItemAdapter(
                null,
                Realm.getDefaultInstance()
                    .where(SelectedItem::class.java)
                    .equalTo("invoiceId", CreateInvoice.invoiceInfo?.id)
                    .sort("id", Sort.ASCENDING)
                    .findAllAsync()
            )

        }

    }

    class TwoHolderBinding(val binding: RowItemTemplateTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the Two layout the same way as OneHolderBinding, including the INV prefix on the
         * invoice number.
         */
        fun bind(data: TemplatePoJo, sharedViewModel: SharedViewModel, mActivity: Activity) {
            binding.invoiceValue.text = "INV" + data.invoiceInfo.id
            binding.createdDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.creationDate, "yyyy/MM/dd"))
            binding.dueDate.text = CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(itemView.context, data.invoiceInfo.dueDate, "yyyy/MM/dd"))

            // Missing sender or client info again gives the text null on each address line.
            binding.address.text =
                data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressOne + "\n" + data.invoiceInfo.fromCompanyBusinessInfo?.businessAddressTwo
            binding.phone.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessPhone
            binding.email.text = data.invoiceInfo.fromCompanyBusinessInfo?.businessEmail
            binding.toAddress.text =
                data.invoiceInfo.clientInfo?.clientAddressOne + "\n" + data.invoiceInfo.clientInfo?.clientAddressTwo
            binding.toPhone.text = data.invoiceInfo.clientInfo?.clientPhone
            binding.toEmail.text = data.invoiceInfo.clientInfo?.clientEmail
            binding.termsContainerValue.text = data.invoiceInfo.termCondition?.termConditionDetail
            binding.paymentMethodValue.text = data.invoiceInfo.paymentMethod.firstOrNull()?.method
            Glide.with(itemView.context)
                .load(Utils.stringToBitMap(data.invoiceInfo.signature?.signatureLogo)).into(binding.signature)
            binding.itemRecyclerView.hasFixedSize()
            binding.itemRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // Like the other holders, this uses the asynchronous Realm query keyed on
            // CreateInvoice.invoiceInfo, sorted by ascending id.
            binding.itemRecyclerView.adapter = TemplateItemAdapter(
                null,
                Realm.getDefaultInstance()
                    .where(SelectedItem::class.java)
                    .equalTo("invoiceId", CreateInvoice.invoiceInfo?.id)
                    .sort("id", Sort.ASCENDING)
                    .findAllAsync()
            )
            binding.root.setOnClickListener {
            }
        }
    }
}

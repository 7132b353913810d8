/*
 * Lists payment methods as selectable rows, one per PaymentMethod, with an icon, a label, a check
 * mark and an edit button. Type codes 1 to 5 are fixed kinds (bank, PayPal, credit card, cheque,
 * cash) with built-in labels. Any other type is a user-named method shown by its method text. A
 * row tap reports the item through listener.onChecked only when its kind has the detail it needs,
 * and the edit button passes the item and its type to listener.onEdit.
 */
package com.dorlavia.invoicemaker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.RowItemPaymentMethodBinding
import com.dorlavia.invoicemaker.listeners.OnPaymentMethodAdapterListener
import com.dorlavia.invoicemaker.realm.PaymentMethod
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Utils
import java.util.ArrayList

/**
 * arrayList is held as passed, and filter changes that same list.
 */
class PaymentMethodAdapter(
    val listener: OnPaymentMethodAdapterListener<PaymentMethod>,
    val arrayList: ArrayList<PaymentMethod>,
    val mContext: Context
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = arrayList[position]
        // The edit button is visible for bank, PayPal and custom types. Types 3 to 5 use INVISIBLE
        // rather than GONE, so the button's space stays in the row layout.
        if (data.type == 1) {
            holder.binding.name.text = mContext.getString(R.string.bank)
            holder.binding.edit.visibility = View.VISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bank,
                0, 0, 0
            )
        } else if (data.type == 2) {
            holder.binding.name.text = mContext.getString(R.string.paypal)
            holder.binding.edit.visibility = View.VISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paypal, 0, 0, 0)
        } else if (data.type == 3) {
            holder.binding.name.text = mContext.getString(R.string.credit_card)
            holder.binding.edit.visibility = View.INVISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_credit_card, 0, 0, 0)
        } else if (data.type == 4) {
            holder.binding.name.text = mContext.getString(R.string.check)
            holder.binding.edit.visibility = View.INVISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.cheque,
                0, 0, 0
            )
        } else if (data.type == 5) {
            holder.binding.name.text = mContext.getString(R.string.cash)
            holder.binding.edit.visibility = View.INVISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.cash,
                0, 0, 0
            )
        } else {
            // Unknown type codes fall here and show the user's own method name with the wallet
            // icon.
            holder.binding.name.text = data.method
            holder.binding.edit.visibility = View.VISIBLE
            holder.binding.name.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.wallet,
                0, 0, 0
            )
        }
        // The check icon reflects isSelected only; this adapter never changes that flag itself.
        if (data.isSelected) {
            holder.binding.isChecked.setImageResource(R.drawable.ic_checked)
        } else holder.binding.isChecked.setImageResource(R.drawable.ic_un_checked)
        holder.binding.shippingCard.setOnClickListener(DebounceClickHandler { view ->
            if (data.bank == null)
                data.bank = ""
            if (data.paypal == null)
                data.paypal = ""
            if (data.method == null)
                data.method = ""
            // Bank (1) needs bank text, PayPal (2) needs paypal text, and custom types need method
            // text; 3, 4 and 5 are accepted as they are. E.g. type 2 with an empty paypal shows
            // enter_detail and does not select.
            if (data.type == 1) {
                if (data.bank!!.isNotEmpty()) {
                    listener.onChecked(data, position)
                } else {
                    showToast(holder.binding.root.context, mContext.getString(R.string.enter_detail))
                }
            } else if (data.type == 2) {
                if (data.paypal!!.isNotEmpty()) {
                    listener.onChecked(data, position)
                } else {
                    showToast(holder.binding.root.context, mContext.getString(R.string.enter_detail))
                }
            }else if (data.type == 3 || data.type == 4 || data.type == 5) {
                listener.onChecked(data, position)
            } else {
                if (data.method!!.isNotEmpty()) {
                    listener.onChecked(data, position)
                } else {
                    showToast(holder.binding.root.context, mContext.getString(R.string.enter_detail))
                }
            }
        })
        // The type is passed along so the listener can tell which kind of detail to edit.
        holder.binding.edit.setOnClickListener(DebounceClickHandler { listener.onEdit(data, data.type) })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(binding: RowItemPaymentMethodBinding) : RecyclerView.ViewHolder(
        binding.root) {
        var binding: RowItemPaymentMethodBinding

        init {
            this.binding = binding
        }
    }

    /**
     * The toast is skipped when there is no context.
     */
    private fun showToast(context: Context?, msg: String) {
        if (context != null)
            Utils.showToast(context, msg)
    }

    /**
     * Replaces the contents in place rather than swapping the list reference, then redraws every
     * row.
     */
    fun filter(updatedList: ArrayList<PaymentMethod>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }
}

/*
 * Lists selected line items as cart rows showing name, quantity line, total, discount, tax and
 * final amount, and reports row taps by position to an OnItemCallback. Every amount is prefixed
 * with App.currencyType and passed through Util.getValue with two places. The discount and tax
 * labels embed their rate in an HTML font tag, coloured white when the IS_DARK_MODE preference is
 * set and black otherwise. The discount and tax sections hide when their values are zero, and the
 * amount section shows whenever either of them is visible.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.RowItemCartBinding
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util

class InvoiceItemAdapter(val listener : OnItemCallback,
                         val arrayList: ArrayList<SelectedItem>
) : RecyclerView.Adapter<InvoiceItemAdapter.ViewHolder>() {

    interface OnItemCallback {
        fun onItemClick(position: Int)
    }

    class ViewHolder(var binding: RowItemCartBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(listener : OnItemCallback, position: Int) {
            binding.rootSelect.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.itemName.text = "" + item.itemName
        // The line total before discount and tax, e.g. quantity 2 at price 50 gives 100.
        val total = item.itemQuantity * item.itemPrice
        val binding = holder.binding

        val darkTheme = if (Prefs.getInstance(binding.root.context).getBoolean(
                "IS_DARK_MODE",
                false
            )
        ) {
            "white"
        } else {
            "black"
        }

        binding.total.text = App.currencyType+ Util.getValue(total,2)

        binding.priceQty.text = "QTY " + item.itemQuantity + " x " + App.currencyType + Util.getValue(item.itemPrice,2)

        // Type 0 treats itemDiscount as a percentage. With total 100, discount 10 and tax rate 5,
        // the discount is 10 and the tax is 4.5, charged on the remaining 90.
        if (item.itemDiscountType == 0) {
            val discount = item.itemDiscount * total / 100
            val tax = (item.itemTaxRate * (total - discount) / 100) // Tax on the discounted price
            binding.taxValue.text = App.currencyType + Util.getValue(tax, 2)

            binding.discount.text = Html.fromHtml(binding.root.context.getString(R.string.discount)+" <font color=\"" + darkTheme + "\">(" + item.itemDiscount + "%)</font>", Html.FROM_HTML_MODE_COMPACT)
            binding.tax.text = Html.fromHtml(binding.root.context.getString(R.string.tax)+" <font color=\"" + darkTheme + "\">(" + item.itemTaxRate + "%)</font>", Html.FROM_HTML_MODE_COMPACT)
            binding.discountValue.text = "-" + App.currencyType + Util.getValue(discount,2)
        } else {
            // Any other type treats itemDiscount as a flat amount, and this value is the base
            // after discount. Total 100 with a flat 10 and tax rate 5 gives a base of 90 and tax
            // of 4.5, while the shown discount is the flat 10 itself.
            val discount = total - item.itemDiscount
            val tax = item.itemTaxRate * discount / 100
            binding.tax.text =
               Html.fromHtml(binding.root.context.getString(R.string.tax)+ " <font color=\"" + darkTheme + "\">(" + item.itemTaxRate + "%)</font>", Html.FROM_HTML_MODE_COMPACT)
            binding.taxValue.text = "+" + App.currencyType + Util.getValue(tax,2)
            binding.discount.text = binding.root.context.getString(R.string.discount_flat)
            binding.discountValue.text = "-" + App.currencyType+ Util.getValue(item.itemDiscount,2)
        }

        // The section is hidden only when the value's string form is exactly "0.0".
        binding.discountedDiv.visibility = if (item.itemDiscount.toString() != "0.0")  View.VISIBLE else View.GONE

        binding.taxDiv.visibility = if (item.itemTaxRate.toString() != "0.0") View.VISIBLE else View.GONE

        // This must follow the two visibility assignments above, since it reads their results.
        binding.amountDiv.visibility = if (binding.discountedDiv.visibility == View.VISIBLE  || binding.taxDiv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // The final figure comes from the stored itemAmount, not from the values computed above.
        binding.price.text = App.currencyType + Util.getValue(item.itemAmount, 2)

        holder.bind(listener, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}

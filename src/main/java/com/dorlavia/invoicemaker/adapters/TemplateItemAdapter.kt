/*
 * Shows Realm SelectedItem records as rows in a RecyclerView, filling a view-binding row per
 * holder from the item at each position. Passing true for auto-update lets the adapter refresh
 * when the live results change. Row clicks go back to the optional listener with the item and its
 * position.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.databinding.RowItemItemTemplateBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.SelectedItem

import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults

import androidx.recyclerview.widget.RecyclerView

class TemplateItemAdapter(
    val listener: OnAdapterListenerGeneric<SelectedItem>?,
    arrayList: RealmResults<SelectedItem>
) : RealmRecyclerViewAdapter<SelectedItem, TemplateItemAdapter.ViewHolder>(
    arrayList, true
) {

    class ViewHolder(var binding: RowItemItemTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        // Rows alternate by position: even positions such as 0 and 2 set white on the row view,
        // odd ones set item_row_bg on the root.
        if (position % 2 == 0) {
            holder.binding.row.setBackgroundResource(R.color.white)
        } else {
            holder.binding.root
                .setBackgroundResource(R.color.item_row_bg)
        }
        holder.binding.description.text = "" + item?.itemName
        holder.binding.quantity.text = "" +
                item?.itemQuantity.toString()
        // Reads the symbol from the shared CreateInvoice.invoiceInfo, so symbol "$" and price 12.5
        // show as "$ 12.5".
        holder.binding.price.text = CreateInvoice.invoiceInfo?.currenciesItem?.symbol.toString() +
                " "+
                item?.itemPrice.toString()
        holder.binding.discount.text = "" + item?.itemDiscount
        holder.binding.amount.text = "0"

        // Reports the position captured when this row was bound.
        holder.binding.root.setOnClickListener { listener?.onClick(item!!, position) }
    }
}

/*
 * Shows an invoice's items from live Realm results as card rows, each with the item name and its
 * amount after the currency symbol. Auto-update is on, so the list redraws itself when the results
 * change. The delete button asks for confirmation and then removes the item inside a Realm
 * transaction. A tap on the card passes the item and its row position to the optional listener.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.databinding.RowItemBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.ItemInvoice

import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults

class ItemAdapter(
    val currenciesItem: CurrenciesItem,
    val listener: OnAdapterListenerGeneric<ItemInvoice>?, arrayList: RealmResults<ItemInvoice>
) : RealmRecyclerViewAdapter<ItemInvoice, ItemAdapter.ViewHolder>(arrayList, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null only outside the result range, which the !! turns into an
        // exception.
        val invoice = getItem(position)!!

        holder.binding.del.setOnClickListener {

           AlertDialog.Builder(holder.itemView.context)
                .setTitle("Are you sure you want to delete?")
                .setPositiveButton(android.R.string.ok) { dis, _ ->
                    Realm.getDefaultInstance().executeTransaction {
                        // The adapter needs no notify call here, because the auto-updating results
                        // drop the deleted row themselves.
                        invoice.deleteFromRealm()
                        dis.dismiss()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }

        holder.binding.apply {

            title.text = invoice.itemName
            // For example, the symbol $ and an amount of 12.5 give "$ 12.5".
            price.text = "${currenciesItem.symbol} ${invoice.itemAmount}"
            card.setOnClickListener {
                // With a null listener a tap does nothing.
                listener?.onClick(invoice, position)
            }
        }
    }


     class ViewHolder(var binding: RowItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows MainTopItem entries as icon-and-label rows inflated from main_top_item. onBindViewHolder
 * hands the item and its position to ViewHolder.bind, which fills the views and sets the click. A
 * tap reports only the position to the ToPMainClickListener, so the receiver must map it back to
 * an item itself.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.MainTopItemBinding
import com.dorlavia.invoicemaker.realm.MainTopItem
import com.dorlavia.invoicemaker.utils.DebounceClickHandler

class MainTopAdapter(
    private val data: List<MainTopItem>,
    val listener: ToPMainClickListener
) : RecyclerView.Adapter<MainTopAdapter.ViewHolder>() {
    class ViewHolder(private val binding: MainTopItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(
            item: MainTopItem, listener: ToPMainClickListener,
            position: Int
        ) {
            // iconResId goes straight to setImageResource, so it must be a drawable resource id.
            binding.icon.setImageResource(item.iconResId)
            binding.textView.text = item.text
            // Set click listener
            binding.tabSelection.setOnClickListener(
                DebounceClickHandler(
                    View.OnClickListener {
                        listener.topMainClick(position)
                    }
                )
            )
        }
    }

    /**
     * Callback for taps on a top row; it receives the adapter position the row had when it was
     * last bound.
     */
    interface ToPMainClickListener {
        fun topMainClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: MainTopItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.main_top_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, listener, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

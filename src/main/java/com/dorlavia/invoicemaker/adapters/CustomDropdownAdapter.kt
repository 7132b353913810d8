/*
 * Shows a list of strings as tappable rows and reports taps by position. Each row inflates
 * custom_dropdown_item_view through data binding, and onBindViewHolder writes the string into
 * tvTitle. The holder then attaches a DebounceClickHandler to that title, which calls the
 * AdapterClickListener with the bound position and the clicked view. Callers that only need the
 * position can pass an OnItemClickListener to the secondary constructor, which wraps it and drops
 * the view argument.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.CustomDropdownItemViewBinding
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.DebounceClickHandler

class CustomDropdownAdapter(val arrayList: ArrayList<String>,
                            val listener : AdapterClickListener
) : RecyclerView.Adapter<CustomDropdownAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    constructor(arrayList: ArrayList<String>, listener: OnItemClickListener) : this(arrayList, object : AdapterClickListener {
        override fun onItemClick(position: Int, view: View) = listener.onItemClick(position)
    })

    class ViewHolder(var binding: CustomDropdownItemViewBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(listener : AdapterClickListener, position: Int) {
            binding.tvTitle.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it!!)
            })
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CustomDropdownItemViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.custom_dropdown_item_view,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.tvTitle.text = item
        // The handler is reattached on every bind so a recycled holder reports the position it now
        // shows, not the one it first displayed.
        holder.bind(listener, position)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}

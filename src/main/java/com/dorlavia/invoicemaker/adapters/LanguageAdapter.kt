/*
 * Shows LanguageDM rows in a RecyclerView, each with a name, a flag text and a selected or
 * unselected look taken from the model's selection field. onBindViewHolder fills the row, then
 * ViewHolder.bind sets the click. That click passes the row's position and the tapped view to the
 * AdapterClickListener. filter replaces the backing list's contents in place and redraws every
 * row.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.RowItemLanguageBinding
import com.dorlavia.invoicemaker.datamodel.LanguageDM
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import java.util.ArrayList

class LanguageAdapter(
    private val list: ArrayList<LanguageDM>,
    val listener: AdapterClickListener
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    class ViewHolder(val binding: RowItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            listener: AdapterClickListener,
            position: Int
        ) { // Set click listener
            // The position is captured at bind time, so it stays correct only while every change
            // to the list is followed by a rebind, as filter's full refresh does.
            binding.tabSelection.setOnClickListener(
                DebounceClickHandler(
                    View.OnClickListener { view ->
                        listener.onItemClick(position, view)
                    }
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: LanguageDM = list[position]
        holder.binding.tvTitle.text = model.languageName
        // If setting the flag throws, the flag is left blank and the bind carries on.
        try {
            holder.binding.tvFlag.text = model.languageFlag
        } catch (e: Exception) {
            holder.binding.tvFlag.text = ""
        }
        // Both branches set the background and the icon, because a recycled row may still show the
        // state of the item it held before.
        if (model.selection) {
            holder.binding.tabBackground.setBackground(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ractengle_stroke_solid_light_primary
                )
            )
            holder.binding.ivSelection.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_selected
                )
            )
        } else {
            holder.binding.tabBackground.setBackground(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ractengle_solid_white
                )
            )
            holder.binding.ivSelection.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_unselected
                )
            )
        }

        holder.bind(listener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: RowItemLanguageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_item_language, parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * list is the same ArrayList the constructor received, so the caller's list changes too.
     * notifyDataSetChanged rebinds every row so each click position matches the new order.
     */
    fun filter(updatedList: ArrayList<LanguageDM>) {
        list.clear()
        list.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Lists MyCreationDM entries as thumbnails in a RecyclerView, loading each item's jpgFile with
 * Glide into the row's icon. Rows are inflated from row_item_pdf, and ViewHolder.bind sets a click
 * that reports the position and the tapped view to the AdapterClickListener. The list is public
 * and no method here changes it, so an outside change needs a notify call before rows redraw.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.RowItemPdfBinding
import com.dorlavia.invoicemaker.datamodel.MyCreationDM
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import java.util.ArrayList

class MyPDFAdapter(
    val list: ArrayList<MyCreationDM>,
    val listener: AdapterClickListener
) : RecyclerView.Adapter<MyPDFAdapter.ViewHolder>() {
    class ViewHolder(var binding: RowItemPdfBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(
            listener: AdapterClickListener,
            position: Int
        ) { // Set click listener
            binding.tabSelection.setOnClickListener(
                DebounceClickHandler(
                    View.OnClickListener { view ->
                        listener.onItemClick(position, view)
                    }
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: RowItemPdfBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_item_pdf, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: MyCreationDM = list[position]
        // Loads by absolute path with every disk cache kept, and shows ic_pdf_placeholder if the
        // load fails.
        Glide.with(holder.binding.root.context)
            .load(model.jpgFile.absolutePath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_pdf_placeholder)
            .into(holder.binding.icon)
        holder.bind(listener, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows invoice templates as a list of images and passes a tapped row's entry and position to the
 * listener. Each image is loaded with Glide from the BASE_URL string resource plus "images/" plus
 * the entry's imageName.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.RowItemTemplateBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.InvoiceTemplateInfo
import com.dorlavia.invoicemaker.utils.DebounceClickHandler

class TemplatesAdapter(
    val listener: OnAdapterListenerGeneric<InvoiceTemplateInfo>,
    val arrayList: ArrayList<InvoiceTemplateInfo>
) : RecyclerView.Adapter<TemplatesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = arrayList[position]
        // The URL is plain concatenation: an imageName of "t1.png" gives BASE_URL +
        // "images/t1.png", so BASE_URL needs its own trailing slash. DiskCacheStrategy.ALL keeps
        // both the source data and the decoded result on disk.
        Glide.with(holder.binding.root.context)
            .load(holder.binding.root.context.getString(R.string.BASE_URL) + "images/" + info.imageName)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.icon)
        // Both the entry and the bind-time position are captured for the click handler.
        holder.itemView.setOnClickListener(DebounceClickHandler {
            onTemplateClick(
                adapter = this,
                info = info,
                position = position,
                it = it
            )
        })
    }

    /**
     * The view is inflated through the generated binding with attachToRoot false; the RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowItemTemplateBinding = RowItemTemplateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the icon view.
     */
    class ViewHolder(var binding: RowItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Takes the adapter explicitly because the companion object has no outer instance, then
         * only forwards the click to the adapter's listener.
         */
        private fun onTemplateClick(
            adapter: TemplatesAdapter,
            info: InvoiceTemplateInfo,
            position: Int,
            it: View
        ) {
            adapter.listener.onClick(info, position)
        }
    }
}

/*
 * Shows terms-and-conditions entries as selectable rows and lets the user delete one through a
 * popup menu and a confirmation dialog. onBindViewHolder fills each row from arrayList, ticks the
 * entry that CreateInvoiceA.invoiceInfo refers to, and wires two debounced clicks: a row tap goes
 * to listener.onClick, and the "more" button opens showPopupMenu. A confirmed delete calls
 * RetrofitClient.api.deleteTerm on a new thread and handles the reply on the main thread; on
 * success the item leaves arrayList, listener.onDelete is told, and the list redraws. arrayList is
 * the caller's own list object, so filter and deletes change it for the caller too.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.ItemsAreaBusinessBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class TermConditionAdapter(
    val listener: OnAdapterListenerDelete<TermCondition>,
    val arrayList: ArrayList<TermCondition>,
) : RecyclerView.Adapter<TermConditionAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemsAreaBusinessBinding) : RecyclerView.ViewHolder(
        binding.root
    )


    /**
     * The position captured here at bind time is the one later passed to listener.onClick and
     * listener.onDelete.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = arrayList[position]
        holder.binding.more.setOnClickListener(DebounceClickHandler { v ->
            showPopupMenu(holder, item, position, v)
        })
        /**
         * When opened from settings, the checkbox is hidden and row taps are ignored (see the
         * rootSelect handler), so rows only offer deletion.
         */
        holder.binding.checkbox.visibility = if(HomeA.isViewFromSetting) GONE else VISIBLE
        holder.binding.logo.visibility = GONE
        holder.binding.title.text = item.termConditionDetail
        try {
            // A row is ticked only when the current invoice's termConditionId equals this item's
            // id, e.g. termConditionId 5 ticks the row with id 5 and unticks all others; with no
            // invoice every row is unticked. Each branch sets an icon because row views are
            // recycled, so a reused row would otherwise keep a stale tick.
            if (CreateInvoiceA.invoiceInfo != null) {
                if (CreateInvoiceA.invoiceInfo != null && CreateInvoiceA.invoiceInfo!!.termConditionId == item.id) {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
                } else {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
                }
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        /**
         * DebounceClickHandler wraps the click so rapid repeat taps do not fire the action several
         * times.
         */
        holder.binding.rootSelect.setOnClickListener(DebounceClickHandler {
            if (!HomeA.isViewFromSetting) {
                listener.onClick(item, position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemsAreaBusinessBinding = ItemsAreaBusinessBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun filter(updatedList: ArrayList<TermCondition>) {
        // The contents are replaced in place rather than the reference, since arrayList is a val
        // shared with the caller; the whole list is then redrawn.
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    private fun showPopupMenu(
        holder: ViewHolder,
        item: TermCondition,
        position: Int,
        v: View,
    ) {
        // Wrapping the row's context applies the popupMenu style to the menu built from it.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            holder.binding.root.context,
            R.style.popupMenu
        )

        val popupMenu = PopupMenu(
            contextThemeWrapper,
            holder.binding.more
        )
        popupMenu.menuInflater.inflate(R.menu.delete_menu, popupMenu.menu)
        // Only the delete entry has an action, but the listener returns true for every item,
        // marking the click as handled.
        popupMenu.setOnMenuItemClickListener { item1: MenuItem ->
             if (item1.itemId == R.id.delete) {
                val viewDL = AlertDialog.Builder(
                    holder.binding.root.context,
                    R.style.AlertDialogCustom
                ).create()
                val viewNotes = InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                    LayoutInflater.from(
                        holder.binding.root.context
                    )
                )
                viewDL.setView(viewNotes.root)
                viewDL.show()
                viewNotes.tvCancel.setOnClickListener(DebounceClickHandler { viewDL.dismiss() })
                viewNotes.tvDelete.setOnClickListener(DebounceClickHandler {
                    // The dialog closes before the request starts, and the row's progress bar
                    // stays visible until onError or onComplete hides it.
                    viewDL.dismiss()
                    holder.binding.progressBar.visibility = VISIBLE
                     RetrofitClient.api.deleteTerm(item.id)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<GeneralResponse>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Response<GeneralResponse>) {
                                // The HTTP status code is passed to CheckLoginUtil before success
                                // is checked, for every reply.
                                CheckLoginUtil.checkSingleLoginCheck(t.code())
                                if (t.isSuccessful) {
                                    // ArrayList.remove drops the first element equal to item.
                                    arrayList.remove(item)
                                    listener.onDelete(
                                        item,
                                        position
                                    )
                                    // A full redraw is used so rows below the removed one shift up
                                    // and rebind.
                                    notifyDataSetChanged()
                                } else {
                                    // A non-2xx reply leaves the list unchanged and shows the HTTP
                                    // status message.
                                    Utils.showToast(
                                        holder.binding.root.context,
                                        "" + t.message()
                                    )
                                }
                            }

                            override fun onError(e: Throwable) {
                                holder.binding.progressBar.visibility = GONE
                                // The message depends on connectivity: no network gives the
                                // no_internet string, otherwise the error's own message.
                                if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                                    Utils.showToast(
                                        holder.binding.root.context,
                                        holder.binding.root.context.getString(R.string.no_internet)
                                    )
                                } else {
                                    Utils.showToast(
                                        holder.binding.root.context,
                                        e.message.toString()
                                    )
                                }
                            }

                            override fun onComplete() {
                                holder.binding.progressBar.visibility = GONE
                            }
                        })
                })
            }
            // Returning true reports the menu click as consumed.
            true
        }
        popupMenu.show()
    }

    override fun getItemCount() = arrayList.size
}

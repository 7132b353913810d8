/*
 * Shows a list of clients as RecyclerView rows, each with a selection checkbox and a popup menu
 * for edit or delete. The checkbox state comes from the invoice held in
 * CreateInvoiceA.invoiceInfo, while edits, deletions and row taps are passed to the
 * OnAdapterEditListenerGeneric. Delete first asks for confirmation in a dialog, then calls the API
 * off the main thread and updates the list on the main thread. arrayList is shared with the caller
 * and is changed in place by both delete and filter.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.ItemsAreaBusinessBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.Response

/**
 * selectionShow controls both whether the checkbox is drawn and whether tapping a row reports a
 * click at all.
 */
class ClientInfoAdapter(
    val listener: OnAdapterEditListenerGeneric<ClientInfo>,
    val arrayList: ArrayList<ClientInfo>,
    val selectionShow: Boolean
) : RecyclerView.Adapter<ClientInfoAdapter.ViewHolder>() {

    /**
     * Each bind attaches new click handlers, so a recycled holder always acts on the client now
     * shown in it.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val info = arrayList[position]
        holder.binding.more.setOnClickListener(DebounceClickHandler { showPopupMenu(holder, info, position) })
        holder.binding.checkbox.visibility = if (selectionShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.logo.visibility = View.GONE
        holder.binding.title.text = info.clientName

        val invoiceInfo = CreateInvoiceA.invoiceInfo
        // A row is checked only when an invoice is being built and its clientId equals this
        // client's id, so at most the rows sharing that id appear checked.
        if (invoiceInfo != null && CreateInvoiceA.invoiceInfo?.clientId == info.id) {
            holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
        }

        holder.binding.rootSelect.setOnClickListener(DebounceClickHandler {
            onItemClick(info, position, itemView = it)
        })
    }

    /**
     * The popup is themed through a ContextThemeWrapper, so R.style.popupMenu applies without
     * changing the row's own context.
     */
    private fun showPopupMenu(holder: ViewHolder, info: ClientInfo, position: Int) {
        val contextThemeWrapper: Context = ContextThemeWrapper(
            holder.binding.root.context, R.style.popupMenu
        )
        val popup = PopupMenu(contextThemeWrapper, holder.binding.more)
        popup.menuInflater.inflate(R.menu.edit_delete_menu, popup.menu)
        // Returning true for every item marks the menu event as handled, including ids other than
        // delete and edit.
        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.delete) {
                val builder = AlertDialog.Builder(holder.binding.root.context, R.style.AlertDialogCustom)
                val dialog: AlertDialog = builder.create()
                val ifLBinding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(LayoutInflater.from(holder.binding.root.context))
                dialog.setView(ifLBinding.root)
                dialog.show()
                ifLBinding.tvCancel.setOnClickListener(DebounceClickHandler {
                    dismissDialog(
                        dialog, it
                    )
                })
                ifLBinding.tvDelete.setOnClickListener(DebounceClickHandler {
                    deleteClient(dialog, holder, info, position, it)
                })
            } else if (menuItem.itemId == R.id.edit) {
                listener.onEdit(info, position)
            }
            true
        }
        popup.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The confirmation dialog is closed before the request starts, and the row's progress bar
     * shows until onError or onComplete hides it.
     */
    private fun deleteClient(dialog: AlertDialog, holder: ViewHolder, info: ClientInfo, position: Int, view: View) {
        dialog.dismiss()
        holder.binding.progressBar.visibility = View.VISIBLE
        RetrofitClient.getApi().deleteClients(info.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<GeneralResponse>> {
                override fun onSubscribe(d: Disposable) {
                }

                // This runs for any HTTP response, not only for 2xx, so success is checked here
                // and not in onError.
                override fun onNext(t: Response<GeneralResponse>) {
                    // The HTTP status code is handed over before the result is examined, whether
                    // or not the call succeeded.
                    CheckLoginUtil.checkSingleLoginCheck(t.code())
                    if (t.isSuccessful) {
                        // The item is removed by object from the shared list, and the listener
                        // gets the position captured at bind time; then the whole list is redrawn.
                        arrayList.remove(info)
                        listener.onDelete(info, position)
                        notifyDataSetChanged()
                    } else {
                        // For a non-2xx reply the toast shows the HTTP status message, not a
                        // parsed GeneralResponse.
                        val response = t.message()
                        Utils.showToast(holder.binding.root.context, "$response")
                    }
                }

                // Network and parsing failures end here; the toast says there is no internet when
                // no connection is found, and shows the exception message otherwise.
                override fun onError(e: Throwable) {
                    holder.binding.progressBar.visibility = View.GONE
                    if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                        Utils.showToast(
                           holder.binding.root.context, holder.binding.root.context.getString(R.string.no_internet)
                        )
                    } else {
                        Utils.showToast(holder.binding.root.context, e.message.toString())
                    }
                }

                // The progress bar is hidden here after a response of any status, since onNext
                // leaves it visible.
                override fun onComplete() {
                    holder.binding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * A tap is forwarded only when selectionShow is true, and any exception from the listener is
     * printed rather than thrown.
     */
    private fun onItemClick(info: ClientInfo, position: Int, itemView: View) {
        try {
            selectionShow.let {
                if (it) {
                    listener.let {
                        it.onClick(info, position)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemsAreaBusinessBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The contents are replaced in place, so the caller's list changes too; updatedList must be a
     * different object, because clear would empty it before addAll.
     */
    fun filter(updatedList: ArrayList<ClientInfo>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(var binding: ItemsAreaBusinessBinding) : RecyclerView.ViewHolder(binding.root)
}

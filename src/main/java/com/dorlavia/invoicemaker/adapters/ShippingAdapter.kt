/*
 * Lists shipping fees in a RecyclerView, each row showing the currency symbol joined to the fee
 * value and a check image marking the fee chosen on the current invoice. Tapping a row passes the
 * fee to the listener for selection. The row's more button leads through a delete menu and a
 * confirm dialog to a delete request to the server. Only after the server answers with success is
 * the fee removed from the list and the listener told, followed by a full refresh. The list is
 * held by reference, so filtering and deleting change the caller's list as well.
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
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.RowItemBusinessBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ShippingAdapter(
    val listener: OnAdapterListenerDelete<ShippingFee>,
    val arrayList: ArrayList<ShippingFee>
) : RecyclerView.Adapter<ShippingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemBusinessBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Binds one fee row: its title, its checked state and three click handlers, each of which
     * captures this bind's item and position.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = arrayList[position]
        holder.binding.logo.setImageResource(R.drawable.ic_payment_circle)
        holder.binding.more.setOnClickListener(DebounceClickHandler {
            // Themes the popup with the app's popup style before the delete menu is built on it.
            val wrapper: Context =
                ContextThemeWrapper(holder.binding.root.context, R.style.popupMenu)
            val popupMenu = PopupMenu(wrapper, holder.binding.more)
            popupMenu.menuInflater.inflate(R.menu.delete_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                if (it.itemId == R.id.delete) {

                    //show delete confirm dialog...
                    val dialogBuilder = AlertDialog.Builder(
                        holder.binding.root.context,
                        R.style.AlertDialogCustom
                    )
                        .create()
                    val dialogBinding: InvoiceDeleteConfirmDialogLayoutBinding =
                        InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                            LayoutInflater.from(
                                holder.binding.root.context
                            )
                        )
                    // The confirm layout is set before show so the dialog opens with it; its
                    // buttons are wired afterwards through the same binding.
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBuilder.show()
                    dialogBinding.tvCancel.setOnClickListener(DebounceClickHandler {
                        dialogBuilder.dismiss()
                    })
                    dialogBinding.tvDelete.setOnClickListener(DebounceClickHandler {

                        dialogBuilder.dismiss()
                        // The progress bar is shown before the request starts and is hidden again
                        // in onComplete or onError.
                        holder.binding.progressBar.visibility = View.VISIBLE
                        // The request runs on a new thread and results arrive on the main thread,
                        // so the list and views below can be changed directly.
                        RetrofitClient.api.deleteShipping(item.id)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<Response<GeneralResponse>?> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(response: Response<GeneralResponse>) {
                                    // The status code is passed on for every response, successful
                                    // or not, before the result is checked.
                                    CheckLoginUtil.checkSingleLoginCheck(response.code())
                                    if (response.isSuccessful) {
                                        // Removes by equality with the captured item rather than
                                        // by index, then tells the listener using the position
                                        // captured at bind time; the full refresh rebinds every
                                        // row, so later positions shift down.
                                        arrayList.remove(item)
                                        listener.onDelete(item, position)
                                        notifyDataSetChanged()
                                    } else {
                                        // On an HTTP failure the status message is shown;
                                        // prefixing an empty string turns it into a String.
                                        val msg = response.message()
                                        Utils.showToast(
                                            holder.binding.root.context, "" + msg
                                        )
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    holder.binding.progressBar.visibility = View.GONE
                                    // Picks the message: with no connection the localized
                                    // no-internet text, otherwise the exception's own message.
                                    if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                                        val msg = holder.binding.root.context.getString(R.string.no_internet)
                                        Utils.showToast(holder.binding.root.context, msg)
                                    } else {
                                        Utils.showToast(
                                            holder.binding.root.context, e.message.toString(),
                                        )
                                    }
                                }

                                // For a single response the observable completes after onNext, so
                                // the progress bar is hidden here after both success and HTTP
                                // failure.
                                override fun onComplete() {
                                    holder.binding.progressBar.visibility = View.GONE
                                }
                            })
                    })
                }
                // Returns true for every menu item, marking the click as handled.
                true
            }
            popupMenu.show()
        })
        holder.binding.checkbox.visibility = View.VISIBLE
        holder.binding.title.text = App.currencyType + item.shippingFeeValue
        // Example: an invoice shippingId of 7 and an item id of 7 give the checked image; any
        // other id, or no invoice in progress, gives the unchecked one.
        if (CreateInvoiceA.invoiceInfo != null) {
            if (CreateInvoiceA.invoiceInfo?.shippingId
                == item.id
            ) {
                holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
            }
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
        }
        holder.binding.rootSelect.setOnClickListener(DebounceClickHandler {
            // When the list is opened from settings, row taps do nothing, so no fee can be
            // selected there.
            if (!HomeA.isViewFromSetting) {
                listener.onClick(item, position)
            }
        })
    }

    /**
     * Replaces the contents in place, keeping the same list object the caller holds, then
     * refreshes all rows.
     */
    fun filter(updatedList: ArrayList<ShippingFee>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeps the row binding so each bind reaches its views without lookups.
     */
    class ViewHolder(var binding: RowItemBusinessBinding) :
        RecyclerView.ViewHolder(binding.root)
}

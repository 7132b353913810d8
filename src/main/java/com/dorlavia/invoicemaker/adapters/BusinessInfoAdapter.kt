/*
 * Shows a list of businesses in a RecyclerView, one row each, with the business name, a logo and
 * an optional check mark. Taps go through DebounceClickHandler. A row tap is passed to the
 * listener only in selection mode. The "more" button opens an edit/delete popup. Edit goes
 * straight to the listener. Delete asks for confirmation, then calls deleteBusiness through
 * Retrofit and RxJava. Only a successful response removes the item and notifies the listener. The
 * adapter changes the constructor's arrayList in place, both when filtering and when deleting, so
 * whoever passed that list sees the same changes.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.ItemsAreaBusinessBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.utils.App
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
 * selectionShow controls two things together: whether the checkbox is visible and whether row taps
 * reach listener.onClick.
 */
class BusinessInfoAdapter(
    private val listener: OnAdapterEditListenerGeneric<BusinessInfo>,
    val arrayList: ArrayList<BusinessInfo>,
    val selectionShow: Boolean
) :
    RecyclerView.Adapter<BusinessInfoAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemsAreaBusinessBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemsAreaBusinessBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The click lambdas capture the position and item from the time of binding. After a delete or
     * filter, notifyDataSetChanged rebinds every row so these captured values are replaced.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val userData =
            arrayList[position]

        holder.binding.more.setOnClickListener(DebounceClickHandler { v: View? ->
            onMoreButtonClick(
                holder,
                userData,
                position,
                v!!
            )
        })
        holder.binding.title.text = userData.businessName
        // The remote logo URL is the BASE_URL string resource, then "images/company/", then the
        // stored file name. For a logo "a.png" that gives BASE_URL + "images/company/a.png". A
        // null logo falls back to the launcher icon.
        if (userData.businessLogo != null) {
            Glide.with(holder.binding.root.context)
                .load(App.instance.getString(R.string.BASE_URL) + "images/company/" + userData.businessLogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.logo)
        } else {
            Glide.with(holder.binding.root.context)
                .load(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.logo)
        }
        // Both branches set an image on every bind because row holders are reused. Without the
        // else branches, a recycled row could keep the previous row's check mark. A business is
        // shown as checked only when its id equals the companyId of CreateInvoiceA's shared
        // invoiceInfo. If an exception is thrown here, it is printed and the checkbox keeps its
        // previous image.
        try {
            if (CreateInvoiceA.Companion.invoiceInfo != null && CreateInvoiceA.Companion.invoiceInfo!!.companyId != null) {
                if (CreateInvoiceA.Companion.invoiceInfo != null && CreateInvoiceA.Companion.invoiceInfo!!.companyId.equals(
                        userData.id
                    )
                ) holder.binding.checkbox.setImageResource(R.drawable.ic_checked) else holder.binding.checkbox.setImageResource(
                    R.drawable.ic_un_checked
                )
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.binding.checkbox.visibility = if (selectionShow) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener(DebounceClickHandler { v: View? ->
            onItemClick(
                userData,
                position,
                v!!
            )
        })
    }

    /**
     * Replaces the contents of the shared list and redraws every row. The argument must be a
     * different list object: if it is arrayList itself, clear() empties it before addAll runs, so
     * the list ends up empty.
     */
    fun filter(updatedList: ArrayList<BusinessInfo>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    private fun onMoreButtonClick(
        holder: ViewHolder,
        userData: BusinessInfo,
        position: Int,
        v: View
    ) {
        // The theme wrapper makes the popup use the popupMenu style without changing the row's own
        // context.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            holder.binding.root.context,
            R.style.popupMenu
        )
        val popup = PopupMenu(contextThemeWrapper, holder.binding.more)
        popup.menuInflater.inflate(R.menu.edit_delete_menu, popup.menu)
        // The lambda returns true for every item, including items other than delete and edit, so
        // the popup treats each selection as handled.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.delete) {
                val alertDialog = AlertDialog.Builder(
                    holder.binding.root.context,
                    R.style.AlertDialogCustom
                ).create()
                val dialogBinding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                    LayoutInflater.from(
                        holder.binding.root.context
                    )
                )
                alertDialog.setView(dialogBinding.root)
                alertDialog.show()
                dialogBinding.tvCancel.setOnClickListener(DebounceClickHandler { view: View? ->
                    onDismissDialogClick(
                        alertDialog,
                        view!!
                    )
                })
                dialogBinding.tvDelete.setOnClickListener(DebounceClickHandler { view: View? ->
                    onDeleteConfirmClick(
                        alertDialog,
                        holder,
                        userData,
                        position,
                        view!!
                    )
                })
            } else if (item.itemId == R.id.edit) {
                listener.onEdit(userData, position)
            }
            true
        }
        popup.show()
    }

    /**
     * When selectionShow is false, row taps are ignored.
     */
    private fun onItemClick(userData: BusinessInfo, position: Int, v: View) {
        if (selectionShow) listener.onClick(userData, position)
    }

    private fun onDeleteConfirmClick(
        alertDialog: AlertDialog,
        holder: ViewHolder,
        userData: BusinessInfo,
        position: Int,
        view: View
    ) {
        // The confirmation dialog closes before the request is sent. The progress bar stays
        // visible until onError or onComplete hides it. The request runs on a new thread, and its
        // callbacks come back on the main thread so they can update views.
        alertDialog.dismiss()
        holder.binding.progressBar.visibility = View.VISIBLE
        RetrofitClient.api.deleteBusiness(userData.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<GeneralResponse>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(userResponse: Response<GeneralResponse>) {
                    // The status code is passed to the login check on every response, including
                    // successful ones.
                    CheckLoginUtil.checkSingleLoginCheck(userResponse.code())
                    if (userResponse.isSuccessful) {
                        // The item is removed by equality, not by position. The position given to
                        // onDelete is the one captured when the row was bound.
                        arrayList.remove(userData)
                        listener.onDelete(userData, position)
                        notifyDataSetChanged()
                    } else {
                        // For a non-successful HTTP response, the toast shows only the response's
                        // message text.
                        val errorMessage = userResponse.message()
                        Utils.showToast(holder.binding.root.context, "" + errorMessage)
                    }
                }

                // If no network is available, the no_internet string is shown. Otherwise the
                // throwable's message is shown; when that message is null, toString() produces the
                // text "null".
                override fun onError(e: Throwable) {
                    holder.binding.progressBar.visibility = View.GONE
                    if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                        Utils.showToast(
                            holder.binding.root.context,
                            holder.binding.root.context.getString(R.string.no_internet)
                        )
                    } else {
                        Utils.showToast(holder.binding.root.context, e.message.toString())
                    }
                }

                // Hides the progress bar once the request stream has finished.
                override fun onComplete() {
                    holder.binding.progressBar.visibility = View.GONE
                }
            })
    }

    private fun onDismissDialogClick(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }
}

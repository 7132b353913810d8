/*
 * Shows a list of tax entries, each row with its detail text, its rate followed by "%", a checkbox
 * icon and a "more" button. The checkbox is hidden when HomeA.isViewFromSetting is true; otherwise
 * it is checked only for the entry whose id equals the tax_id of CreateInvoiceA.invoiceInfo. A row
 * tap goes to the listener's onClick, but not in the settings view. The "more" button opens a
 * delete menu and then a confirm dialog; confirming calls deleteTaxes and, on success, removes the
 * entry, calls listener.onDelete and redraws. The companion helpers get the adapter and holder as
 * parameters because they have no outer instance.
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
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.TaxItemViewBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class TaxAdapter(
    val listener: OnAdapterListenerDelete<TaxInfo>,
    val arrayList: ArrayList<TaxInfo>
) : RecyclerView.Adapter<TaxAdapter.ViewHolder>() {

    /**
     * Keeps one row's data binding so that onBindViewHolder and the companion helpers can reach
     * the row's views.
     */
    class ViewHolder(var binding: TaxItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The click handlers capture the position as it is at bind time, so they pass on the index the
     * row had when it was last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val info: TaxInfo = arrayList[position]
        holder.binding.more.setOnClickListener(
            DebounceClickHandler {
                showItemMenu(
                    holder = holder,
                    info = info,
                    adapter = this,
                    position = position,
                    it = it
                )
            })
        /**
         * Tax rows never show the logo.
         */
        holder.binding.logo.visibility = View.GONE
        /**
         * In the settings view the checkbox is hidden, because onRootSelected also ignores taps
         * there.
         */
        holder.binding.checkbox.visibility =
            if (HomeA.isViewFromSetting) View.GONE else View.VISIBLE
        holder.binding.tvTitle.text = info.taxInfoDetail
        /**
         * The text is the rate's toString() followed by a percent sign.
         */
        holder.binding.tvTaxPercentage.text = info.taxInfoRate.toString() + "%"
        /**
         * Every branch sets an image, because recycled holders would otherwise keep the previous
         * row's icon. For example, if tax_id is 3, only the row with id 3 is checked, and with no
         * invoiceInfo every row is unchecked.
         */
        if (CreateInvoiceA.invoiceInfo != null) {
            if (CreateInvoiceA.invoiceInfo?.tax_id == info.id) {
                holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
            }
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
        }
        holder.binding.rootSelect.setOnClickListener(
            DebounceClickHandler {
                onRootSelected(
                    adapter = this,
                    info = info,
                    position = position,
                    it = it
                )
            })
    }


    /**
     * The view is inflated with attachToRoot false, since the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: TaxItemViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tax_item_view,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Replaces the contents of the same list object in place and redraws every row; an empty
     * updatedList leaves the adapter empty.
     */
    fun filter(updatedList: ArrayList<TaxInfo>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * These helpers live in the companion object, so each one gets the adapter or holder it works
     * on as an argument.
     */
    companion object {
        private fun showItemMenu(
            holder: ViewHolder,
            info: TaxInfo,
            adapter: TaxAdapter,
            position: Int,
            it: View
        ) {
            // The wrapper applies the popupMenu style to the popup anchored on the "more" button.
            val wrapper: Context = ContextThemeWrapper(holder.binding.root.context, R.style.popupMenu)
            val popup = PopupMenu(wrapper, holder.binding.more)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.delete_menu, popup.menu)
            // The handler returns true for every item, marking the click as handled, but only the
            // delete item acts.
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.delete) {
                    val alertDialogBuilder =
                        AlertDialog.Builder(holder.binding.root.context, R.style.AlertDialogCustom)
                    // The dialog is created first and its custom confirm layout is set before it
                    // is shown.
                    val alertDialog = alertDialogBuilder.create()

                    val view_ = InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context)
                    )
                    alertDialog.setView(view_.root)
                    alertDialog.show()
                    view_.tvCancel.setOnClickListener(DebounceClickHandler {
                        onCancel(
                            alertDialog,
                            it
                        )
                    })
                    view_.tvDelete.setOnClickListener(
                        DebounceClickHandler {
                            onDelete(
                                alertDialog = alertDialog,
                                holder = holder,
                                info = info,
                                adapter = adapter,
                                position = position,
                                it = it
                            )
                        })
                }
                true
            }
            popup.show()
        }

        /**
         * The position is the bind-time index and is passed unchanged to listener.onDelete.
         */
        private fun onDelete(
            alertDialog: AlertDialog, holder: ViewHolder,
            info: TaxInfo, adapter: TaxAdapter, position: Int, it: View
        ) {
            // Dismisses the dialog first, then shows this row's progress bar while the request
            // runs.
            alertDialog.dismiss()
            holder.binding.progressBar.visibility = View.VISIBLE
            // The request runs on a new thread and results are delivered on the main thread, so
            // the callbacks may touch views.
            RetrofitClient.api.deleteTaxes(info.id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GeneralResponse>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<GeneralResponse>) {
                        // Every response code goes through the login check, before success is
                        // tested.
                        CheckLoginUtil.checkSingleLoginCheck(response.code())
                        if (response.isSuccessful) {
                            // remove(info) drops the first element equal to info. The listener is
                            // then told, and the whole list is redrawn.
                            adapter.arrayList.remove(info)
                            adapter.listener.onDelete(info, position)
                            adapter.notifyDataSetChanged()
                        } else {
                            // On a non-success response the HTTP status message is shown in a
                            // toast.
                            val errorMessage: String = response.message()
                            Utils.showToast(
                                holder.binding.root.context,
                                "" + errorMessage
                            )
                        }
                    }

                    // Hides the progress bar and picks the message by network state: the
                    // no_internet string when offline, otherwise the exception's message.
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

                    // Hides the progress bar after a response has been handled, whether it
                    // succeeded or not.
                    override fun onComplete() {
                        holder.binding.progressBar.visibility = View.GONE
                    }

                })
        }

        private fun onCancel(alertDialog: AlertDialog, it: View) {
            alertDialog.dismiss()
        }

        /**
         * Taps are forwarded to the listener only outside the settings view, which matches the
         * hidden checkbox.
         */
        private fun onRootSelected(adapter: TaxAdapter, info: TaxInfo, position: Int, it: View) {
            if (!HomeA.isViewFromSetting) {
                adapter.listener.onClick(info, position)
            }
        }
    }
}

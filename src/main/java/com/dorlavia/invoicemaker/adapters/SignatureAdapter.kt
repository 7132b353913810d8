/*
 * Shows saved signatures as RecyclerView rows, each loading its image from the server, marking
 * whether it is the signature of the invoice being edited, and offering a delete menu. Tapping an
 * image reports the choice to the listener unless the list was opened from settings. That is a
 * flag read from HomeA, which also hides the checkbox. Deleting goes from the popup menu to a
 * confirmation dialog, then to a server call whose successful response removes the item from the
 * list, tells the listener and redraws every row. The arrayList passed in is changed in place, so
 * the caller's list shrinks too.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.RowItemSignatureBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Signature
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

/**
 * The adapter keeps no copy of arrayList; item count and binding read it directly, so the caller
 * must not change it without notifying the adapter.
 */
class SignatureAdapter(
    val listener: OnAdapterListenerDelete<Signature>,
    val arrayList: ArrayList<Signature>
) : RecyclerView.Adapter<SignatureAdapter.ViewHolder>() {

    class ViewHolder(var binding: RowItemSignatureBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            RowItemSignatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val signature = arrayList[position]

        // The flag is read on every bind, so a change to it shows only after the rows are bound
        // again.
        holder.binding.checkbox.visibility = if (HomeA.isViewFromSetting) View.GONE else View.VISIBLE

        // The URL is the BASE_URL string resource, then "images/signature/", then the stored file
        // name; DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so a
        // later bind can skip the network.
        Glide.with(holder.binding.root.context)
            .load(App.instance.getString(R.string.BASE_URL) + "images/signature/" + signature.signatureLogo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.ivSignature)

        // Only the row whose id equals the signatureId of the invoice held in CreateInvoiceA gets
        // the checked icon; with no invoice, every row is unchecked. Both branches set an image so
        // a recycled row never keeps the previous row's state.
        if (CreateInvoiceA.invoiceInfo != null && CreateInvoiceA.invoiceInfo?.signatureId == signature.id) {
            Log.e("InvoiceMaker_", CreateInvoiceA.invoiceInfo?.signatureId.toString() + " : " + signature.id)

            holder.binding.checkbox.setImageResource(com.dorlavia.invoicemaker.R.drawable.ic_checked)
        } else {
            holder.binding.checkbox.setImageResource(com.dorlavia.invoicemaker.R.drawable.ic_un_checked)
        }

        // The position captured here is the one at bind time and is carried through the menu and
        // dialog to onDelete.
        holder.binding.more.setOnClickListener(DebounceClickHandler(View.OnClickListener {
            showPopupMenu(holder, signature, this, position)
        }))

        // Selecting a signature is disabled when the list is opened from settings
        holder.binding.ivSignature.setOnClickListener(DebounceClickHandler(View.OnClickListener { view ->
            if (!HomeA.isViewFromSetting){
                listener.onClick(signature, position)
            }
        }))

    }

    /**
     * Builds a themed popup anchored at the more button. Choosing delete opens a confirmation
     * dialog, and only its delete button, after dismissing the dialog, starts onDelete. The
     * listener returns true for every item, marking the click as handled.
     */
    private fun showPopupMenu(holder: ViewHolder, signature: Signature, adapter: SignatureAdapter, position: Int) {
        val wrapper = ContextThemeWrapper(holder.binding.root.context, R.style.popupMenu)
        val popupMenu = PopupMenu(wrapper, holder.binding.more)
        popupMenu.menuInflater.inflate(R.menu.delete_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.delete) {
                // The dialog uses a custom layout set as its view, so its cancel and delete
                // buttons are wired through the binding rather than the builder.
                val deleteDialog = AlertDialog.Builder(holder.binding.root.context, R.style.AlertDialogCustom).create()
                val alertDialogBinding: InvoiceDeleteConfirmDialogLayoutBinding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                    LayoutInflater.from(holder.binding.root.context)
                )
                deleteDialog.setView(alertDialogBinding.root)
                deleteDialog.show()

                alertDialogBinding.tvCancel.setOnClickListener(DebounceClickHandler(View.OnClickListener { view ->
                    deleteDialog.dismiss()
                }))

                alertDialogBinding.tvDelete.setOnClickListener(DebounceClickHandler(View.OnClickListener { view ->
                    deleteDialog.dismiss()
                    onDelete(holder, signature, adapter, position)

                }))
            }
            true
        }

        popupMenu.show()
    }
    /**
     * Shows the row's progress bar, runs deleteSignatures on a new thread and handles the result
     * on the main thread; the bar is hidden again in onComplete or onError.
     */
    private fun onDelete(
        holder: SignatureAdapter.ViewHolder,
        signature: Signature,
        signatureAdapter: SignatureAdapter,
        position: Int
    ) {
        holder.binding.progressBar.visibility = View.VISIBLE

        RetrofitClient.getApi()
            .deleteSignatures(signature.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<GeneralResponse>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(response: Response<GeneralResponse>) {

                    // Every response's HTTP code goes to CheckLoginUtil before success is checked,
                    // whether or not the delete worked.
                    CheckLoginUtil.checkSingleLoginCheck(response.code())

                    if (response.isSuccessful) {
                        // Removed by object equality, not by the captured position, so the right
                        // row goes even if the list has shifted since the menu opened. The
                        // position passed to listener.onDelete is still the stale captured index.
                        arrayList.remove(signature)
                        listener.onDelete(signature, position)
                        // A full redraw rebinds every row, so the checkbox state and captured
                        // positions are refreshed for the shortened list.
                        notifyDataSetChanged()
                    } else {
                        // On a non-2xx response, the HTTP reason message is shown as a toast and
                        // the list is left unchanged.
                        val netError = response.message()
                        Utils.showToast(holder.binding.root.context, "" + netError)
                    }
                }

                override fun onError(e: Throwable) {
                    holder.binding.progressBar.visibility = View.GONE

                    // A failed call shows the no-internet text when no network is available,
                    // otherwise the exception's own message.
                    if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                        val networkMessage =
                            holder.binding.root.context.getString(R.string.no_internet)
                        Utils.showToast(holder.binding.root.context, networkMessage)
                    } else {
                        Utils.showToast(holder.binding.root.context, e.message.toString())
                    }
                }

                override fun onComplete() {
                    holder.binding.progressBar.visibility = View.GONE
                }
            })
    }

}

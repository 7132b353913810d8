/*
 * Shows recorded payments in a RecyclerView, one row per Payment, with its formatted amount, date,
 * method label and optional note. Each bound row wires three actions. Tapping the row opens a
 * scrollable dialog with the note. The download button starts ReceiptActivity with the payment.
 * The delete button leads through a popup menu and a confirm dialog to a server delete call. The
 * payment is removed from arrayList and the listener is told only after the server answers with
 * success.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.ReceiptActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.InvoicePaymentDetailDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.RowItemPaymentBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import retrofit2.Response

/**
 * arrayList is the caller's own list, held as passed, so a removal here also changes it for the
 * caller.
 */
class PaymentAdapter(
    val context: Context,
    val listener: OnAdapterListenerDelete<Payment>,
    val arrayList: ArrayList<Payment>
) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {
    /**
     * Labels for payment methods, indexed by Payment.paymentMethod; filled once in init from the
     * payment_method string array.
     */
    private var stringArray: Array<String>
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = arrayList[position]

        // Currency display mode is 1 when the saved preference is symbol, else 0; the open
        // invoice's currencyType, when set, wins over the preference. E.g. with the preference on
        // symbol (1) but invoiceInfo.currencyType 0, the price is formatted with 0.
        var currenctType = if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(holder.binding.root.context)) 1 else 0
        if (CreateInvoiceA.invoiceInfo?.currencyType != null) {
            currenctType = CreateInvoiceA.invoiceInfo!!.currencyType
        }
        holder.binding.price.text = Utils.formatPrice(holder.binding.root.context, data.paymentAmount, App.currencyType, currenctType)
        holder.binding.paymentDate.text = "" + DateFormateUtil.timeStampFormat(data.paymentDate)
        holder.binding.note.text = data.paymentMethodDetail.toString()
        // The note row is hidden when the payment has no detail.
        holder.binding.note.visibility = if (data.paymentMethodDetail != null) View.VISIBLE else View.GONE
        // paymentMethod must be a valid index into stringArray, or this lookup throws.
        var methodName = stringArray[data.paymentMethod]
        Log.d("InvoiceMaker_", "data.ChequeNo: " + data.ChequeNo)
        // Method 1 with a non-empty ChequeNo gets the cheque number appended. E.g. ChequeNo 123
        // adds a space and, in parentheses, the ch_no string, a dot and 123.
        if (data.paymentMethod == 1 && data.ChequeNo != null) {
            if (data.ChequeNo!!.length != 0) {
                methodName += " (" + holder.binding.root.context.getString(R.string.ch_no) + "." + data.ChequeNo + ")"
            }
        }
        holder.binding.method.text = methodName
        // The detail dialog opens only when the note text is non-empty.
        holder.binding.rootSelect.setOnClickListener(DebounceClickHandler { v ->
            if (holder.binding.note.text.toString().length == 0) {
                return@DebounceClickHandler
            }
            showDialogForDetailText(holder.binding.root.context, data)
        })
        holder.binding.download.setOnClickListener(DebounceClickHandler {
            // The whole Payment is put in the Intent under the key payment, so Payment has to be
            // storable as an Intent extra.
            context.startActivity(Intent(context, ReceiptActivity::class.java).putExtra("payment", data))
        })
        holder.binding.del.setOnClickListener(DebounceClickHandler { view ->
            val contextThemeWrapper =
                ContextThemeWrapper(holder.binding.root.context, R.style.popupMenu)
            // Deleting takes two steps: a themed popup menu anchored to the del button, then a
            // confirm dialog.
            val popup = PopupMenu(contextThemeWrapper, holder.binding.del)
            popup.menuInflater.inflate(R.menu.delete_menu, popup.menu)

            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.delete) {
                    val dialog: AlertDialog = AlertDialog.Builder(holder.binding.root.context, R.style.AlertDialogCustom).create()
                    val binding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(LayoutInflater.from(holder.binding.root.context))
                    dialog.setView(binding.root)
                    dialog.show()
                    binding.tvCancel.setOnClickListener(DebounceClickHandler { view -> run { dialog.dismiss() } })
                    binding.tvDelete.setOnClickListener(
                        DebounceClickHandler {
                                view -> dialog.dismiss()
                            // The progress bar stays visible until onComplete or onError hides it.
                            holder.binding.progressBar.visibility = View.VISIBLE
                            // The request runs on a new thread, and its callbacks run on the main
                            // thread, which they need because they touch views.
                            RetrofitClient.getApi().deletePayment(data.id)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Response<GeneralResponse>> {
                                    override fun onComplete() {
                                        holder.binding.progressBar.visibility = View.GONE
                                    }

                                    override fun onError(e: Throwable) {
                                        holder.binding.progressBar.visibility = View.GONE
                                        // A missing network gets the no_internet message; any
                                        // other error shows the exception's own message.
                                        if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                                            Utils.showToast(holder.binding.root.context, holder.binding.root.context.getString(R.string.no_internet))
                                        } else {
                                            Utils.showToast(holder.binding.root.context, e.message.toString())
                                        }
                                    }

                                    override fun onNext(response: Response<GeneralResponse>) {
                                        // Every response's status code goes to the login check
                                        // before success is judged.
                                        CheckLoginUtil.checkSingleLoginCheck(response.code())
                                        if (response.isSuccessful) {
                                            // Removal, the listener callback and the redraw happen
                                            // only on a successful response; position is the value
                                            // captured when this row was bound.
                                            arrayList.remove(data)
                                            listener.onDelete(data, position)
                                            // Redraws every row, not just the removed one.
                                            notifyDataSetChanged()
                                        } else {
                                            Utils.showToast(holder.binding.root.context, "" + response.message())
                                        }
                                    }

                                    override fun onSubscribe(d: Disposable) {}
                                })
                        })
                }
                // Returning true marks each menu click as handled, delete or not.
                true
            }
            popup.show()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemPaymentBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach the row's views.
     */
    class ViewHolder(binding: RowItemPaymentBinding) : RecyclerView.ViewHolder(
        binding.root) {
        var binding: RowItemPaymentBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Shows the payment detail in a dialog. The text is set after show, and
     * ScrollingMovementMethod lets long detail scroll inside tvDescription.
     */
    private fun showDialogForDetailText(context: Context, data: Payment) {
        val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()
        val binding = InvoicePaymentDetailDialogLayoutBinding.inflate(LayoutInflater.from(context))
        dialog.setView(binding.root)
        dialog.show()
        binding.tvDescription.text = data.paymentMethodDetail.toString()
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        binding.tvCancel.setOnClickListener(DebounceClickHandler { dialog.dismiss() })
    }

    /**
     * Runs at construction, so stringArray is filled before any row is bound.
     */
    init {
        stringArray = context.resources.getStringArray(R.array.payment_method)
    }
}

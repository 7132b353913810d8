/*
 * A RecyclerView adapter that lists products by name and formatted price, and forwards row taps
 * and confirmed deletions to an OnAdapterListenerDelete. A delete tap opens a confirmation dialog,
 * sends a delete request for that product on a background thread, and handles the result on the
 * main thread. Each row's currency comes from static state on HomeA or CreateInvoiceA, or from
 * values saved in Prefs. The list passed to the constructor is the adapter's own backing list, and
 * both deletion and filter change it in place.
 */
package com.dorlavia.invoicemaker.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.RowItemBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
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
 * isFromInfo chooses how the price is written: from the invoice's currencyType when true, or from
 * the saved SharedPrefs choice when false.
 */
class ProductAdapter(
    val isFromInfo: Boolean,

    val listener: OnAdapterListenerDelete<Product>,
    val arrayList: ArrayList<Product>
) :
    RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
    /**
     * Holds only the inflated row binding, so onBindViewHolder reaches every row view through it.
     */
    class ViewHolder(var binding: RowItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("RecyclerView", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The product and position are captured at bind time, and the delete and click closures
        // below use those captured values.
        val product = arrayList[position]
        // Each delete tap builds a new dialog with the custom confirmation layout, so no dialog
        // state carries over between taps.
        holder.binding.del.setOnClickListener(DebounceClickHandler {
            val dialog = AlertDialog.Builder(holder.binding.root.context, R.style.AlertDialogCustom).create()
            val binding = InvoiceDeleteConfirmDialogLayoutBinding.inflate(
                LayoutInflater.from(holder.binding.root.context)
            )
            dialog.setView(binding.root)
            dialog.show()
            binding.tvCancel.setOnClickListener(DebounceClickHandler { dialog.dismiss() })
            binding.tvDelete.setOnClickListener(DebounceClickHandler {
                // The dialog closes before the request starts, and the row's progress bar stays
                // visible until onComplete or onError hides it.
                dialog.dismiss()
                holder.binding.progressBar.visibility = View.VISIBLE
                RetrofitClient.api.deleteProduct(product.id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<GeneralResponse>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Response<GeneralResponse>) {
                            // The HTTP status code goes to the login check before success is
                            // tested, so failed responses are checked too.
                            CheckLoginUtil.checkSingleLoginCheck(t.code())
                            if (t.isSuccessful) {
                                // The item is removed from the shared list by equality, the
                                // listener gets the bind-time position, and then every row is
                                // rebound.
                                arrayList.remove(product)
                                listener.onDelete(product, position)
                                this@ProductAdapter.notifyDataSetChanged()
                                return
                            }
                            // A non-success response only shows the HTTP message, and onComplete
                            // hides the progress bar afterwards.
                            Utils.showToast(holder.binding.root.context, "" + t.message())
                        }

                        override fun onError(e: Throwable) {
                            holder.binding.progressBar.visibility = View.GONE
                            // Without a network connection the user sees the no_internet string
                            // instead of the exception message.
                            if (!Util.isNetworkAvailable(holder.binding.root.context)) {
                                Utils.showToast(
                                    holder.binding.root.context,
                                    holder.binding.root.context.getString(R.string.no_internet)
                                )
                                return
                            }
                            Utils.showToast(holder.binding.root.context, e.message.toString())
                        }

                        override fun onComplete() {
                            holder.binding.progressBar.visibility = View.GONE
                        }
                    })
            })
        })
        holder.binding.title.text = product.productName
        // Fall back to the saved default currency when no invoice currency is available
        val item: CurrenciesItem = if (HomeA.isViewFromSetting) {
            // When HomeA.isViewFromSetting is set, the invoice currency is ignored. The fallbacks
            // are 110, "USD" and "$" when nothing is saved in Prefs.
            CurrenciesItem(
                Prefs.getInstance(holder.binding.root.context)
                    .getInt("lastPosition", 110),
                Prefs.getInstance(holder.binding.root.context)
                    .getString("defaultAbbreviation", "USD"),
                symbol = Prefs.getInstance(holder.binding.root.context)
                    .getString("defaultSymbol", "$")
            )
        } else {
            // Outside settings, the current invoice's currency wins, and the saved default is used
            // only when there is no invoice or it has no currency.
            CreateInvoiceA.invoiceInfo?.currenciesItem ?: CurrenciesItem(
                Prefs.getInstance(holder.binding.root.context)
                    .getInt("lastPosition", 110),
                Prefs.getInstance(holder.binding.root.context)
                    .getString("defaultAbbreviation", "USD"),
                symbol = Prefs.getInstance(holder.binding.root.context)
                    .getString("defaultSymbol", "$")
            )
        }
        if (isFromInfo) {
            // This branch requires CreateInvoiceA.invoiceInfo to be non-null, or the !! throws. A
            // currencyType of 1 puts the symbol right before the value, as "$" + value. Any other
            // type writes the abbreviation and a space, as "USD " + value.
            if (CreateInvoiceA.invoiceInfo!!.currencyType == 1) {
                holder.binding.price.text = item.symbol + Util.getValue(product.itemPrice, 2)
            } else {
                holder.binding.price.text = item.abbreviation + " " + Util.getValue(
                    product.itemPrice,
                    2
                )
            }
        } else {
            // The same two formats apply here, but the choice comes from the saved
            // symbol-or-abbreviation preference.
            if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(holder.binding.root.context)) {
                holder.binding.price.text = item.symbol + Util.getValue(product.itemPrice, 2)
            } else {
                holder.binding.price.text = item.abbreviation + " " + Util.getValue(
                    product.itemPrice,
                    2
                )
            }
        }

        holder.binding.card.setOnClickListener(DebounceClickHandler { listener.onClick(product, position) })
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Replaces the contents of the shared backing list instead of swapping the reference, so the
     * constructor's caller sees the new contents too.
     */
    fun filter(updatedList: ArrayList<Product>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }
}

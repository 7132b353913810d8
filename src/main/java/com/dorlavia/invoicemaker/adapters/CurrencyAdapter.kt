/*
 * Lists currencies with a checkbox in two modes that share one bind and click path. When
 * HomeA.isViewFromSetting is false, the checked row and any change write to the static
 * CreateInvoiceA.invoiceInfo. Otherwise the checked row comes from the "lastPosition" preference.
 * isFromInfo decides whether a click only changes the invoice or also stores the choice as the
 * default currency and sends an analytics event.
 */
package com.dorlavia.invoicemaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.databinding.RowItemCurrencyBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs

import java.util.ArrayList

/**
 * isFromInfo chooses the click behaviour, and the listener hears about every click in either mode.
 */
class CurrencyAdapter(
    val isFromInfo: Boolean, private val listener: OnAdapterListenerGeneric<CurrenciesItem>, val arrayList: ArrayList<CurrenciesItem>
) : RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        val mPrefs = Prefs.getInstance(holder.binding.root.context)
        holder.binding.currency.text = item.currency
        holder.binding.abbreviation.text = item.abbreviation
        holder.binding.symbol.text = "" + item.symbol
        // Outside settings, the checkbox shows only while an invoice exists and is checked when
        // the row's id matches the invoice's currencyId.
        if (!HomeA.isViewFromSetting) {
            if (CreateInvoiceA.invoiceInfo != null) {
                holder.binding.checkbox.visibility = View.VISIBLE
                if (item.id == CreateInvoiceA.invoiceInfo!!.currencyId) {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
                } else {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
                }
            } else {
                holder.binding.checkbox.visibility = View.GONE
            }
        } else {
            // In settings mode the checked row is the id stored under "lastPosition", which
            // onCurrencyClick writes; 110 is used when nothing is stored yet.
            val id = mPrefs.getInt("lastPosition", 110)
            if (id == item.id) {
                holder.binding.checkbox.setImageResource(R.drawable.ic_checked)
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_un_checked)
            }
        }
        holder.binding.rootSelect.setOnClickListener(DebounceClickHandler {
            onCurrencyClick(mPrefs, item, holder, position, it)
        })
    }

    private fun onCurrencyClick(mPrefs: Prefs, item: CurrenciesItem, holder: ViewHolder, position: Int, view: View) {
        if (isFromInfo) {
            // notifyDataSetChanged only schedules a rebind, so the invoice fields set below are
            // already in place when the checkboxes are redrawn.
            notifyDataSetChanged()
            if (!HomeA.isViewFromSetting) {
                if (CreateInvoiceA.invoiceInfo != null) {

                    if (CreateInvoiceA.invoiceInfo!!.currencyType == 1) {
                        CreateInvoiceA.invoiceInfo!!.currencyType = 1
                    } else {
                        CreateInvoiceA.invoiceInfo!!.currencyType = 0
                    }
                    CreateInvoiceA.invoiceInfo!!.currencyId = item.id
                    CreateInvoiceA.invoiceInfo!!.currenciesItem = item
                }
            }
        } else {
            // This mode saves the currency id, abbreviation and symbol as defaults, which the
            // settings-mode bind reads back through "lastPosition".
            PhUtilsKt.sendAnalyticsEvent("currency_change")
            mPrefs.putInt("lastPosition", item.id)
            mPrefs.putString("defaultAbbreviation", item.abbreviation)
            mPrefs.putString("defaultSymbol", item.symbol)
            notifyDataSetChanged()
            if (!HomeA.isViewFromSetting) {
                // CreateInvoiceA.invoiceInfo must be set whenever isViewFromSetting is false,
                // because the !! throws if it is null.
                CreateInvoiceA.invoiceInfo!!.currencyId = item.id
                CreateInvoiceA.invoiceInfo!!.currenciesItem = item
                // currencyType becomes 1 when the saved display preference is the symbol, and 0
                // when it is not.
                if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(holder.binding.root.context)) {
                    CreateInvoiceA.invoiceInfo!!.currencyType = 1
                } else {
                    CreateInvoiceA.invoiceInfo!!.currencyType = 0
                }
            }
        }
        // The listener is called after the preferences and invoice are updated, so it sees the new
        // selection.
        listener.onClick(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemCurrencyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The list is replaced in place, so updatedList must not be arrayList itself, or clear would
     * empty both.
     */
    fun filter(updatedList: ArrayList<CurrenciesItem>) {
        arrayList.clear()
        arrayList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(var binding: RowItemCurrencyBinding) : RecyclerView.ViewHolder(binding.root)
}

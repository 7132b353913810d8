/*
 * Fills RecyclerView rows of an invoice list from InvoiceInfo records held in a mutable ArrayList.
 * Binding a row sets the number, client and sender names, and a status badge chosen from the draft
 * flag, the payment type and due-date expiry. It also sets the balance with its currency, the
 * creation date, a due or overdue day count and a per-row progress bar. ViewHolder then routes
 * taps on the card and on the more button to the shared AdapterClickListener with the row's
 * position. Since rows are recycled, each view binding touches gets a value on every branch.
 */
package com.dorlavia.invoicemaker.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.AllFragmentRowBinding
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList

class AllFragmentAdapter(
    var invoiceInfoList: ArrayList<InvoiceInfo>,
    val listener: AdapterClickListener,
) : RecyclerView.Adapter<AllFragmentAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes invoiceInfoList directly, so the list must not change without a
        // matching notify call to the adapter.
        val invoice = invoiceInfoList[position]
        holder.binding.invoiceNumber.text =
            holder.binding.root.context.getString(R.string.invoice_1007) + invoice.invoiceIdString
        if (invoice.clientInfo != null) {
            holder.binding.name.text = invoice.clientInfo!!.clientName
        } else {
            // Cleared explicitly so a recycled row does not keep the previous invoice's client
            // name.
            holder.binding.name.text = ""
        }
        holder.binding.fromTitle.visibility =
            if (invoice.fromCompanyBusinessInfo != null) View.VISIBLE else View.GONE
        // A null business info gives null text, which shows as empty, in line with the title
        // hidden above.
        holder.binding.from.text = invoice.fromCompanyBusinessInfo?.businessName


        // Computed once and reused by both the badge and the remaining-days text.
        val isExpired = DateFormateUtil.isDueDateExpired(invoice.dueDate)
        // isDraft 1 takes precedence over any payment type: a draft always gets the draft badge
        // and keeps the remaining-days line visible.
        if (invoice.isDraft == 1) {
            holder.binding.status.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    R.color.colorWhite
                )
            )
            holder.binding.status.setBackgroundResource(R.drawable.draft_round)
            holder.binding.status.text = holder.binding.root.context.getString(R.string.draft)
            holder.binding.txtRemainingDate.visibility = View.VISIBLE
        } else {
            // paidType 0 is shown as unpaid and 4 as partial. Any other value reaches the final
            // else and is shown as paid.
            if (invoice.paidType == 0) {
                if (isExpired) {
                    holder.binding.status.text =
                        holder.binding.root.context.getString(R.string.over_due)
                    holder.binding.status.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.colorWhite
                        )
                    )
                    holder.binding.status.setBackgroundResource(R.drawable.overdue_round)
                } else {
                    holder.binding.status.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                    holder.binding.status.setBackgroundResource(R.drawable.unpaid_round)
                    holder.binding.status.text = holder.binding.root.context.getString(R.string.unpaid)
                }
                holder.binding.txtRemainingDate.visibility = View.VISIBLE
            } else if (invoice.paidType == 4) {
                // A partial invoice past its due date gets the same overdue badge and colours as
                // an unpaid one.
                if (isExpired) {
                    holder.binding.status.text =
                        holder.binding.root.context.getString(R.string.over_due)
                    holder.binding.status.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.colorWhite
                        )
                    )
                    holder.binding.status.setBackgroundResource(R.drawable.overdue_round)
                } else {
                    holder.binding.status.setTextColor(Color.WHITE)
                    holder.binding.status.text = holder.binding.root.context.getString(R.string.partial)
                    holder.binding.status.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.colorWhite
                        )
                    )
                    holder.binding.status.setBackgroundResource(R.drawable.partial_paid_round)

                }
                holder.binding.txtRemainingDate.visibility = View.VISIBLE

            } else {
                holder.binding.status.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.colorWhite
                    )
                )
                holder.binding.status.text = holder.binding.root.context.getString(R.string.paid)
                holder.binding.status.setBackgroundResource(R.drawable.paid_round)
                // INVISIBLE rather than GONE keeps the row's layout the same for paid rows. The
                // remaining-days text below is still computed but not seen.
                holder.binding.txtRemainingDate.visibility = View.INVISIBLE

            }

        }

        var currency = ""
        // currencyType 1 shows the symbol and any other value the abbreviation. With no currency
        // item the price is formatted with an empty string, while a currency item whose chosen
        // field is null throws through !!.
        if (invoice.currenciesItem != null) {
            currency = if (invoice.currencyType == 1) {
                invoice.currenciesItem?.symbol!!
            } else {
                invoice.currenciesItem?.abbreviation!!
            }
        }
        holder.binding.price.text = Utils.formatPrice(
            holder.binding.root.context,
            invoice.balanceTotal,
            currency,
            invoice.currencyType
        )

        holder.binding.txtDate.text = DateFormateUtil.formatDate(invoice.creationDate)
        val dueDate = DateFormateUtil.formatDate(invoice.dueDate)
        // Formatted with the MM/dd/yyyy pattern that calculateRemainingDays parses. The formatted
        // due date must match that pattern too, or the count falls back to 7.
        val currentDate = Utils.getCurrentDateFormatted(
            holder.binding.root.context,
            "MM/dd/yyyy",
            false
        )
        val remainigDays = calculateRemainingDays(
            currentDate,
            dueDate
        ).toInt()

        // The singular unit is used only for -1, 0 and 1: a count of 1 gives "1 day" and 2 gives
        // "2 days".
        val days =
            if (remainigDays < 2 && remainigDays > -2) holder.binding.root.context.getString(R.string.day) else holder.binding.root.context.getString(
                R.string.days
            )

        // For example, a due date four days after today that is not expired gives "due in 4 days".
        // A due date three days earlier gives -3 and "overdue -3 days", prefixed with the partial
        // label when paidType is 4. A count of 0 or more with isExpired true also reads as
        // overdue.
        holder.binding.txtRemainingDate.text =
            if (remainigDays > -1) {
                if (isExpired) {
                    if (invoice.paidType == 4) holder.binding.root.context.getString(R.string.partial) + "/" + holder.binding.root.context.getString(
                        R.string.overdue
                    ) + " " + remainigDays + " " + days else holder.binding.root.context.getString(
                        R.string.overdue
                    ) + " " + remainigDays + " " + days
                } else {
                    holder.binding.root.context.getString(R.string.due_in) + " " + remainigDays + " " + days
                }
            } else {
                if (invoice.paidType == 4) holder.binding.root.context.getString(R.string.partial) + "/" + holder.binding.root.context.getString(
                    R.string.overdue
                ) + " " + remainigDays + " " + days else holder.binding.root.context.getString(
                    R.string.overdue
                ) + " " + remainigDays + " " + days
            }
        // Both branches are needed because the flag belongs to each invoice while the view is
        // recycled.
        if (invoice.isProgressShow) {
            holder.binding.progressBar.visibility = View.VISIBLE
        } else {
            holder.binding.progressBar.visibility = View.GONE
        }
        // Listeners are reattached on each bind so they carry this row's current position.
        holder.bind(listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<AllFragmentRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.all_fragment_row, parent, false
        )
        return ViewHolder(binding)
    }

    // Days from currentDate to dueDate; falls back to 7 when a date cannot be parsed.
    private fun calculateRemainingDays(currentDate: String?, dueDate: String?): Long {
        val customFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        try {
            val date1 = LocalDate.parse(currentDate, customFormatter)
            val date2 = LocalDate.parse(dueDate, customFormatter)
            // The result is negative when the due date precedes the current date, so a due date
            // three days earlier yields -3.
            return ChronoUnit.DAYS.between(date1, date2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 7
    }

    override fun getItemCount(): Int = invoiceInfoList.size

    companion object {
        private const val TAG = "AllFragmentAdapter"
    }

    class ViewHolder(val binding: AllFragmentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both the card and the more button report the same position, which is captured at bind
         * time; the listener tells them apart by the view it receives.
         */
        fun bind(listener: AdapterClickListener, adapterPosition: Int) {
            binding.invoiceCard.setOnClickListener(
                DebounceClickHandler { v ->
                    listener.onItemClick(
                        adapterPosition,
                        v!!
                    )
                })
            binding.more.setOnClickListener(
                DebounceClickHandler { v ->
                    listener.onItemClick(
                        adapterPosition,
                        v!!
                    )
                })
        }
    }
}

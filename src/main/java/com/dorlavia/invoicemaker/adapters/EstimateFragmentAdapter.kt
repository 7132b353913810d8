/*
 * Renders estimate records as cards showing number, client, sender, a status badge, balance,
 * creation date and a days-until-due line. onBindViewHolder reads one InvoiceInfo and picks the
 * badge from isDraft and paidType, with isDueDateExpired deciding overdue versus pending. It
 * counts days to the due date with calculateRemainingDays and formats the balance through
 * Utils.formatPrice. The card and its more button both report to the same AdapterClickListener
 * with the row position, so the listener tells them apart by the view it receives.
 */
package com.dorlavia.invoicemaker.adapters

import android.graphics.Color
import android.util.Log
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
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class EstimateFragmentAdapter(val invoiceInfoList: ArrayList<InvoiceInfo>,
                              val listener : AdapterClickListener
) : RecyclerView.Adapter<EstimateFragmentAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "AllFragmentAdapter"
    }
    class ViewHolder(val binding: AllFragmentRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener : AdapterClickListener, position: Int) {
            binding.invoiceCard.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it!!)
            })
            binding.more.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it!!)
            })
        }
    }

    // Inflate the item layout and create the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AllFragmentRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.all_fragment_row,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Parses both strings as MM/dd/yyyy and returns the signed day count from current to due. A
     * due date four days ahead gives 4, and one three days past gives -3. Any parse failure prints
     * the stack trace and returns 7.
     */
    private fun calculateRemainingDays( currentDateString : String, dueDateString: String): Long {
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        try {
            val currentDate = LocalDate.parse(currentDateString, formatter)
            val dueDate = LocalDate.parse(dueDateString, formatter)

            // Calculate the difference in days between the current date and due date
            return ChronoUnit.DAYS.between(currentDate, dueDate)
        } catch (e: Exception) {
            e.printStackTrace()
            return 7 // Default to 7 days in case of an error
        }
    }

    private fun isDueDateExpired(dueDateStr: String): Boolean {
        // This uses yyyy/MM/dd on the raw dueDate, whereas the day count parses the
        // DateFormateUtil result as MM/dd/yyyy.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        return try {
            val dueDate = dateFormat.parse(dueDateStr)
            val currentDate = dateFormat.parse(dateFormat.format(Date()))!!
            // Both dates parse to midnight, so the estimate is expired from the day after its due
            // date.
            currentDate.after(dueDate)  // Returns true if current date is after the due date
        } catch (e: Exception) {
            e.printStackTrace()
            false  // Return false if there's an error parsing the date
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val invoice = invoiceInfoList[position]
        // The item list can be empty, so the first item's name is logged only when one exists.
        if (invoice.invoiceItem.size>0) {
            val item = invoice.invoiceItem[0]
            Log.i(TAG, "onBindViewHolder: ${item.itemName}")
        }

        // The resource text is joined directly to invoiceIdString, with no separator added here.
        holder.binding.invoiceNumber.text =holder.binding.root.context.getString(R.string.estimate_1007)+ invoice.invoiceIdString

        // The name is cleared explicitly when there is no client, so a recycled row does not keep
        // another record's client name.
        if (invoice.clientInfo != null) {
            holder.binding.name.text = invoice.clientInfo!!.clientName
        } else {
            holder.binding.name.text = ""
        }

        if (invoice.fromCompanyBusinessInfo != null){
            holder.binding.fromTitle.visibility = View.VISIBLE
        }
        else{
            holder.binding.fromTitle.visibility = View.GONE
        }

        // With no sender or no businessName this sets null text, which a TextView shows as empty.
        holder.binding.from.text = invoice.fromCompanyBusinessInfo?.businessName

        // Computed for every row but only consulted when paidType is 2.
        val isDueDateExpired = isDueDateExpired(invoice.dueDate)

        // Draft state wins over paidType: a draft gets the draft badge and a visible due line
        // whatever its payment type.
        if (invoice.isDraft == 1){
            holder.binding.status.setTextColor(Color.WHITE)
            holder.binding.status.setBackgroundResource(R.drawable.draft_round)
            holder.binding.status.text = holder.binding.root.context.getString(R.string.draft)

            holder.binding.txtRemainingDate.visibility = View.VISIBLE
        }else {
            // paidType 3 means approved, 2 means pending or overdue depending on expiry, and 4
            // means declined. Approved and declined hide the due line with INVISIBLE, which keeps
            // its space in the layout.
            if (invoice.paidType == 3) {
                holder.binding.status.setTextColor(Color.WHITE)
                holder.binding.status.setBackgroundResource(R.drawable.paid_round)
                holder.binding.status.text = holder.binding.root.context.getString(R.string.approved)
                holder.binding.txtRemainingDate.visibility = View.INVISIBLE
            } else if (invoice.paidType == 2) {
                if (isDueDateExpired) {
                    holder.binding.status.text = holder.binding.root.context.getString(R.string.over_due)
                    holder.binding.status.setTextColor(ContextCompat.getColor(holder.binding.root.context,R.color.white))
                    holder.binding.status.setBackgroundResource(R.drawable.overdue_round)
                } else {
                    holder.binding.status.setTextColor(Color.parseColor("#B89422"))
                    holder.binding.status.text = holder.binding.root.context.getString(R.string.pending)
                    holder.binding.status.setBackgroundResource(R.drawable.pending_color)
                }
                holder.binding.txtRemainingDate.visibility = View.VISIBLE
            } else if (invoice.paidType == 4) {
                holder.binding.status.setTextColor(Color.WHITE)
                holder.binding.status.text = holder.binding.root.context.getString(R.string.declined)
                holder.binding.status.setBackgroundResource(R.drawable.decline_color)
                holder.binding.txtRemainingDate.visibility = View.INVISIBLE
            }
        }

        // The symbol stays empty when no currency is attached. currencyType 1 selects the symbol
        // and any other value the abbreviation, and the same currencyType is passed on to
        // formatPrice.
        var currencySymbol = ""
        if (invoice.currenciesItem != null) {
            currencySymbol = if (invoice.currencyType == 1) {
                invoice.currenciesItem?.symbol!!
            } else {
                invoice.currenciesItem?.abbreviation!!
            }
        }
        val formattedBalance = Utils.formatPrice(
            holder.binding.root.context,
            invoice.balanceTotal,
            currencySymbol,
            invoice.currencyType
        )

        holder.binding.price.text = formattedBalance
        holder.binding.txtDate.text = DateFormateUtil.formatDate(invoice.creationDate)

        val formattedDueDate = DateFormateUtil.formatDate(invoice.dueDate)

        // Today is formatted as MM/dd/yyyy to match what calculateRemainingDays parses.
        // formattedDueDate must be in that form too, or the count falls back to 7.
        val currentDate = Utils.getCurrentDateFormatted(
            holder.binding.root.context,
            "MM/dd/yyyy",
            false
        )
        val remainingDays = calculateRemainingDays(
            currentDate,
            formattedDueDate
        )

        // The unit is singular only for -1, 0 and 1: 1 gives day, 5 gives days, -1 gives day and
        // -3 gives days.
        val days = if (remainingDays.toInt() < 2 && remainingDays.toInt() > -2) {
            holder.binding.root.context.getString(R.string.day).toString()
        } else {
            holder.binding.root.context.getString(R.string.days).toString()
        }
        var isDue : String

        // Zero and positive counts read as due-in and negatives as overdue. The number keeps its
        // sign, so three days late shows the overdue label followed by -3 and the plural word.
        if (remainingDays.toInt() > -1){
            isDue = holder.binding.root.context.getString(R.string.due_in) + " $remainingDays $days"
        } else {
            isDue =  holder.binding.root.context.getString(R.string.overdue) + " $remainingDays $days"
        }
        holder.binding.txtRemainingDate.text = isDue

        // The spinner is set both ways so a recycled row does not keep another record's spinner
        // state.
        if (invoice.isProgressShow)
        {
            holder.binding.progressBar.visibility = View.VISIBLE
        }
        else
        {
            holder.binding.progressBar.visibility = View.GONE
        }

        // Click handlers are rebound on every bind so they carry this bind's position.
        holder.bind(listener, position)
    }

    // Provide a count of the invoices
    override fun getItemCount(): Int {
        return invoiceInfoList.size
    }
}

/*
 * Shows paid, non-draft invoices from Realm in a RecyclerView, with a text search and a due-date
 * range filter. The initial load, search, reset and apply steps each build a new async
 * RealmResults, store it in list and pass it to checkIsExist. checkIsExist registers a change
 * listener that pushes the loaded results into the adapter and switches between the list and the
 * empty-state views. Old listeners are removed before list is replaced, so an earlier query cannot
 * overwrite the adapter later. fromDate and toDate are shared by the date pickers and the filter
 * dialog, and tapping a row passes that invoice's id to openInEditor.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.AllFragmentAdapter
import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding
import com.dorlavia.invoicemaker.databinding.FragmentAllBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.CreateInvoiceFragment
import com.dorlavia.invoicemaker.fragments.createInvoice.InvoiceInfoFragment
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Argument keys read in onCreate into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class PaidFragment : Fragment() {

    /**
     * Cached in onAttach; the sort dialog dereferences mContext with !!, so it must have been
     * attached.
     */
    var mContext: Context? = null
    var mActivity: Activity? = null
    private lateinit var binding:FragmentAllBinding
    private lateinit var viewModel: SharedViewModel
    lateinit var list: RealmResults<InvoiceInfo>
    private lateinit var allAdapter: AllFragmentAdapter
    /**
     * Epoch millis of the picked dates; 0 means no date has been chosen.
     */
    var fromDate = 0L
    var toDate = 0L
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as Activity
    }
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAllBinding.inflate(layoutInflater)
        val view = binding.root
        viewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        binding.rvAll.layoutManager= LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        // findAllAsync returns results that are still loading, so the adapter gets its rows from
        // the change listener once the query finishes.
        list=Realm.getDefaultInstance().where(InvoiceInfo::class.java).equalTo("isDraft",0).equalTo("paidType",1).findAllAsync()
        allAdapter = AllFragmentAdapter(list, object : AdapterClickListener {
            // Reads the id from the adapter's current list, which checkIsExist replaces, so the
            // position matches the rows on screen.
            override fun onItemClick(position: Int, view: View) =
                openInEditor(allAdapter.invoiceInfoList[position].id)
        })
        checkIsExist(list)
        binding.rvAll.adapter=allAdapter

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.inputType= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.searchView.addTextChangedListener(object : TextWatcher {
            // Removing listeners before the query is replaced stops the previous search from
            // updating the adapter after the new one starts.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Called before the text changes.
                list.removeAllChangeListeners()
            }
            // Matches the client name or the invoice id string, ignoring case, within paid
            // non-draft invoices. This query has no due-date condition, so typing drops any
            // applied date range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called as the text is changing.
                list = Realm.getDefaultInstance().where(InvoiceInfo::class.java).equalTo("isDraft",0).equalTo("paidType",1)
                    .beginGroup()
                    .contains("clientInfo.clientName", s.toString(), Case.INSENSITIVE)
                    .or()
                    .contains("invoiceIdString", s.toString(), Case.INSENSITIVE)
                    .endGroup()
                    .findAllAsync()
                checkIsExist(list)

            }

            override fun afterTextChanged(s: Editable?) {
                // Called after the text has changed.
            }
        })

        binding.sortIcon.setOnClickListener {
            val dialog: AlertDialog = AlertDialog.Builder(mContext!!,R.style.AlertDialogCustom).create()
            val filterDialog = FilterDialogLayoutBinding.inflate(layoutInflater)
            dialog.setView(filterDialog.root)
            dialog.show()
            // A value of 0 means unset; a non-zero value is shown again when the dialog is
            // reopened.
            if (fromDate.toString()!="0"){
                filterDialog.from.setText(CreateInvoiceFragment.timeStampFormat(fromDate))
            }
            if (toDate.toString()!="0"){
                filterDialog.to.setText(CreateInvoiceFragment.timeStampFormat(toDate))
            }
            // Clears both dates and reloads the unfiltered list, but leaves the dialog open.
            filterDialog.reset.setOnClickListener {
                filterDialog.to.setText("")
                filterDialog.from.setText("")
                fromDate=0
                toDate=0
                list.removeAllChangeListeners()
                list= Realm.getDefaultInstance().where(InvoiceInfo::class.java).equalTo("isDraft",0).equalTo("paidType",1).findAllAsync()
                checkIsExist(list)
            }
            filterDialog.cancel.setOnClickListener {
                dialog.dismiss()
            }
            filterDialog.apply.setOnClickListener {
                // Both fields must show text; the range itself comes from fromDate and toDate,
                // which pickDateTime sets when a date is picked.
                if (!TextUtils.isEmpty(filterDialog.to.text.toString()) && !TextUtils.isEmpty(filterDialog.from.text.toString())) {
                    list.removeAllChangeListeners()
                    // Each bound is midnight of the picked day, built by GregorianCalendar. If the
                    // same day is picked for both fields, only due dates at exactly that midnight
                    // fall inside the range.
                    list = Realm.getDefaultInstance().where(InvoiceInfo::class.java).equalTo("isDraft",0).equalTo("paidType",1)
                        .between("dueDate", fromDate, toDate).findAllAsync()
                    checkIsExist(list)
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Please choose date first",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            filterDialog.from.setOnClickListener {
                pickDateTime(filterDialog.from)
            }
            filterDialog.to.setOnClickListener {
                pickDateTime(filterDialog.to)
            }
        }
    }


    /**
     * Opens a date picker that starts at the date held in InvoiceInfoFragment.calendar. On a pick
     * it writes the text, stores the millis as the view's tag, and sets fromDate or toDate.
     */
    private fun pickDateTime(txtView: TextView) {
        var year= InvoiceInfoFragment.calendar.get(Calendar.YEAR)
        var month=InvoiceInfoFragment.calendar.get(Calendar.MONTH)
        var day=InvoiceInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)
        var datePickerDialog: DatePickerDialog? = null
        if (context != null) {
            datePickerDialog = DatePickerDialog(requireContext() ,R.style.DatePickerDialog ,{ _, year, monthOfYear, dayOfMonth ->

                val mycalendar: Calendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
                // monthOfYear is zero-based, so index 2 is shown as 3 in a day/month/year string.
                txtView.text = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                txtView.tag=mycalendar.timeInMillis
                // Any view other than the from field updates toDate.
                if (txtView.id==R.id.from){
                    fromDate=mycalendar.timeInMillis
                }else{
                    toDate=mycalendar.timeInMillis
                }
            }, year, month, day
            )
        }
        // The dialog is passed as its own button listener, so pressing OK goes through
        // DatePickerDialog's handling, which delivers the date to the callback above.
        datePickerDialog?.setButton(DialogInterface.BUTTON_POSITIVE,
            getString(R.string.okay),
            datePickerDialog)
        datePickerDialog?.setButton(DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel),
            datePickerDialog)
        if (txtView.id==R.id.to){
            // The end date cannot come before the start. While fromDate is 0, the minimum is the
            // epoch.
            datePickerDialog?.datePicker?.minDate=fromDate
        }
        datePickerDialog?.show()

    }


    override fun onDestroy() {
        super.onDestroy()
        // list is lateinit and is only set in onCreateView, so the check avoids an exception if
        // the view was never created.
        if (::list.isInitialized){
            list.removeAllChangeListeners()
        }
    }
    /**
     * Each call adds one more listener to the given results; callers remove the previous query's
     * listeners first, so only one query drives the adapter.
     */
    private fun checkIsExist(list: RealmResults<InvoiceInfo>?) {
        list?.addChangeListener { result ->
            allAdapter.invoiceInfoList = result
            allAdapter.notifyDataSetChanged()
            // With no results, the illustration and texts are shown in place of the list.
            val isAnyInvoice = result.isNotEmpty()
            if (isAnyInvoice) {
                binding.mainIllustration.visibility =  View.GONE
                binding.dottedLine.visibility =  View.GONE
                binding.textMainTitle.visibility =  View.GONE
                binding.textDetail.visibility =  View.GONE
                binding.rvAll.visibility =  View.VISIBLE

            } else {
                binding.mainIllustration.visibility =  View.VISIBLE
                binding.dottedLine.visibility =  View.VISIBLE
                binding.textMainTitle.visibility =  View.VISIBLE
                binding.textDetail.visibility =  View.VISIBLE
                binding.rvAll.visibility =  View.GONE
            }
        }
        // Refreshes the adapter at once, before the async query delivers its first result.
        allAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PaidFragment"
    }
}

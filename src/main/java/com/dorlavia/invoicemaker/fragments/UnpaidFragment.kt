/*
 * Shows the unpaid, non-draft invoices stored in Realm in a list, with a live text search and a
 * due-date range filter. Each query is an async RealmResults held in list. checkIsExist registers
 * a change listener that hands the loaded rows to the adapter and switches between the list and
 * the empty-state views. Before list is replaced, the listeners on the old results are removed so
 * that a stale query cannot overwrite the adapter. fromDate and toDate hold the chosen range in
 * epoch milliseconds, with 0 meaning unset.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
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
import androidx.recyclerview.widget.RecyclerView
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

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class UnpaidFragment : Fragment() {

    private lateinit var binding: FragmentAllBinding
    /**
     * Set in onAttach. The cast there throws ClassCastException if the host context is not an
     * Activity.
     */
    var mActivity: Activity? = null
    var mContext: Context? = null
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var adapter: AllFragmentAdapter
    private lateinit var viewModel: SharedViewModel
    /**
     * Holds the most recent async query. It is assigned only in onCreateView and the filter
     * handlers, which is why onDestroy checks isInitialized before using it.
     */
    lateinit var list: RealmResults<InvoiceInfo>
    /**
     * Set by pickDateTime from the picked day's GregorianCalendar, which is midnight in the
     * default time zone.
     */
    var fromDate: Long = 0
    var toDate: Long = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllBinding.inflate(layoutInflater)
        val view = binding.root

        // Scoped to the activity, so other fragments of the same activity get the same
        // SharedViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        binding.rvAll.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val realm = Realm.getDefaultInstance()
        // findAllAsync returns results that are still empty. Rows arrive later through the change
        // listener added in checkIsExist.
        list = realm.where(InvoiceInfo::class.java).equalTo("isDraft",0)
            .equalTo("paidType", 0)
            .findAllAsync()



        adapter = AllFragmentAdapter(list, object : AdapterClickListener {
            // Looks up the id from adapter.invoiceInfoList, which checkIsExist replaces on every
            // load. The position therefore refers to the currently displayed query.
            override fun onItemClick(position: Int, view: View) =
                openInEditor(adapter.invoiceInfoList[position].id)
        })

        checkIsExist(list)
        binding.rvAll.adapter = adapter

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Detaches the old query before onTextChanged builds a new one. Otherwise a late
                // result from the previous search could still replace the adapter data.
                list.removeAllChangeListeners()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var query = s.toString()
                // Keeps the unpaid, non-draft filter and adds a case-insensitive substring match
                // on either the linked client's name or the invoice id string.
                list = Realm.getDefaultInstance()
                    .where(InvoiceInfo::class.java)
                    .equalTo("isDraft", 0)
                    .equalTo("paidType", 0)
                    .beginGroup()
                    .contains("clientInfo.clientName", query, Case.INSENSITIVE)
                    .or().contains(InvoiceInfo::invoiceIdString.name, query, Case.INSENSITIVE)
                    .endGroup()
                    .findAllAsync()
                checkIsExist(list)

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        binding.sortIcon.setOnClickListener {
            val dialog = AlertDialog.Builder(mContext!!, R.style.AlertDialogCustom).create()
            val filterBinding = FilterDialogLayoutBinding.inflate(layoutInflater)
            dialog.setView(filterBinding.root)
            dialog.show()

            // Comparing the string form with "0" is the same as checking for the unset value 0.
            // Only a previously picked date is shown again when the dialog reopens.
            if (fromDate.toString() != "0") {
                filterBinding.from.text = CreateInvoiceFragment.timeStampFormat(fromDate)
            }
            if (toDate.toString() != "0") {
                filterBinding.to.text = CreateInvoiceFragment.timeStampFormat(toDate)
            }


            // Clears both chosen dates back to the 0 "unset" value and runs a new query over all
            // unpaid, non-draft InvoiceInfo records.
            filterBinding.reset.setOnClickListener {
                filterBinding.to.text = ""
                filterBinding.from.text = ""
                fromDate = 0
                toDate = 0
                list.removeAllChangeListeners()
                list = Realm.getDefaultInstance().where(InvoiceInfo::class.java)
                    .equalTo("isDraft", 0)
                    .equalTo("paidType", 0)
                    .findAllAsync()
                checkIsExist(list)

            }

            filterBinding.cancel.setOnClickListener { dialog.dismiss() }

            filterBinding.apply.setOnClickListener {
                // Both text views must have been filled through pickDateTime, which also sets
                // fromDate and toDate. A reset clears the texts, so apply is refused until both
                // dates are picked again.
                if (!TextUtils.isEmpty(filterBinding.to.text.toString())
                    && !TextUtils.isEmpty(filterBinding.from.text.toString())
                ) {


                    list.removeAllChangeListeners()
                    // Realm's between is inclusive at both ends, so dueDate values equal to
                    // fromDate or toDate are kept.
                    list = Realm.getDefaultInstance()
                        .where(InvoiceInfo::class.java)
                        .equalTo("isDraft", 0)
                        .equalTo("paidType", 0)
                        .between(InvoiceInfo::dueDate.name, fromDate, toDate)
                        .findAllAsync()

                    checkIsExist(list)
                    dialog.dismiss()
                } else {
                    Toast.makeText(requireContext(), "Please choose date first", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            filterBinding.from.setOnClickListener {
                pickDateTime(filterBinding.from)

            }
            filterBinding.to.setOnClickListener {
                pickDateTime(filterBinding.to)

            }


        }


    }

    private fun pickDateTime(txtView: TextView) {
        // Starts the picker at the date held in InvoiceInfoFragment's shared calendar, not at the
        // date already shown in txtView.
        val year = InvoiceInfoFragment.calendar.get(Calendar.YEAR)
        val month = InvoiceInfoFragment.calendar.get(Calendar.MONTH)
        val day = InvoiceInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)


        var datePickerDialog: DatePickerDialog? = null
        context?.let { ctx ->
            datePickerDialog = DatePickerDialog(
                ctx, R.style.DatePickerDialog,
                { view, year, month, dayOfMonth ->
                    val date = GregorianCalendar(
                        year, month, dayOfMonth
                    )
                    // DatePicker months are zero-based, so month index 0 is shown as 1 in the
                    // day/month/year text.
                    val dateText = "${dayOfMonth}/${month + 1}/${year}"
                    txtView.text = dateText
                    txtView.tag = date.timeInMillis

                    // Any view other than R.id.from updates toDate.
                    if (txtView.id == R.id.from) {
                        fromDate = date.timeInMillis
                    } else {
                        toDate = date.timeInMillis
                    }


                },
                year,
                month,
                day
            )
        }
        // DatePickerDialog implements DialogInterface.OnClickListener, so passing the dialog
        // itself keeps its normal button handling and only changes the labels.
        datePickerDialog?.setButton(
            DatePickerDialog.BUTTON_POSITIVE, getString(R.string.okay),datePickerDialog
        )
        datePickerDialog?.setButton(
            DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel),datePickerDialog
        )

        if (txtView.id == R.id.to) {
            // Stops the end date from being set before the start date. When no start date has been
            // picked, fromDate is 0 and the minimum is the epoch start.
            datePickerDialog?.datePicker?.minDate = fromDate
        }

        datePickerDialog?.show()

    }


    override fun onDestroy() {
        super.onDestroy()
        if (::list.isInitialized)
            // Removes the listeners from the current query so that they cannot touch the binding
            // after the fragment is destroyed.
            list.removeAllChangeListeners()
    }


    private fun checkIsExist(list: RealmResults<InvoiceInfo>?) {
        // Runs whenever the async results load or change, with it being the updated collection.
        // The adapter then shows exactly these rows.
        list?.addChangeListener { it ->
            adapter.invoiceInfoList = it
            adapter.notifyDataSetChanged()
            // With no rows, the illustration and texts replace the RecyclerView. Otherwise only
            // the RecyclerView is shown.
            val isItemsExist = it.isNotEmpty()
            if (isItemsExist) {
                binding.mainIllustration.visibility = View.GONE
                binding.dottedLine.visibility = View.GONE
                binding.textMainTitle.visibility = View.GONE
                binding.textDetail.visibility = View.GONE
                binding.rvAll.visibility = View.VISIBLE
            } else {
                binding.mainIllustration.visibility = View.VISIBLE
                binding.dottedLine.visibility = View.VISIBLE
                binding.textMainTitle.visibility = View.VISIBLE
                binding.textDetail.visibility = View.VISIBLE
                binding.rvAll.visibility = View.GONE

            }
        }
        // Runs right after the listener is added, before the async results are loaded. The adapter
        // still holds its previous list at this point.
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * Places both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, which
         * onCreate reads back into param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

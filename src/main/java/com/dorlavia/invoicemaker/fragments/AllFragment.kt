/*
 * Lists stored Realm invoices in a RecyclerView and narrows them either by search text or by a
 * due-date range chosen in a dialog. Every change of criteria follows the same path: drop the
 * listeners of the current RealmResults, assign a new async query to list, and pass it to
 * checkIsExist. Once that query loads, its change listener swaps the rows into the adapter and
 * toggles the empty-state views. The adapter must exist before checkIsExist first runs, because
 * both the listener and the trailing refresh use it. Tapping a row opens that invoice through
 * openInEditor.
 */
package com.dorlavia.invoicemaker.fragments

import android.content.Intent
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.activities.MainActivity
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
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Keys under which newInstance stores its arguments and onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AllFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AllFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var viewModel: SharedViewModel
    var mContext: Context? = null
    var mActivity: Activity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = context as Activity
    }
    /**
     * Holds the query whose listener currently drives the adapter; every replacement below first
     * calls removeAllChangeListeners so that only one query feeds the adapter at a time.
     */
    lateinit var list: RealmResults<InvoiceInfo>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, which leaves both
        // params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private lateinit var binding: FragmentAllBinding
    private lateinit var allAdapter: AllFragmentAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllBinding.inflate(layoutInflater)
        val view=binding.root
        viewModel= ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        binding.rvAll.layoutManager=LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        // Set up the RecyclerView with an adapter, etc.
        list = Realm.getDefaultInstance().where(InvoiceInfo::class.java).findAllAsync()
        // Later queries replace list; checkIsExist hands each one's rows to the adapter.
        allAdapter= AllFragmentAdapter(list, object : AdapterClickListener {
            // Reads allAdapter.invoiceInfoList at click time rather than the initial list, so
            // after a search or date filter the position indexes the rows actually shown.
            override fun onItemClick(position: Int, view: View) =
                openInEditor(allAdapter.invoiceInfoList[position].id)
        })
        // Registering before the adapter is attached works because rows only arrive when the async
        // query finishes.
        checkIsExist(list)
        binding.rvAll.adapter=allAdapter


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only capitalization changes as the user types; the queries below compare
        // case-insensitively, so this has no effect on which invoices match.
        binding.searchView.inputType=InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.searchView.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before onTextChanged swaps in a new query; without it the previous query's
                // listener could still fire later and overwrite the adapter with stale rows.
                list.removeAllChangeListeners()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s=s.toString()
                // Matches invoices whose client name or invoice id string contains the typed text,
                // ignoring case. This replaces any date filter, yet fromDate and toDate keep their
                // values and still prefill the dialog even though they are no longer applied.
                list=Realm.getDefaultInstance().where(InvoiceInfo::class.java).
                contains("clientInfo.clientName",s, Case.INSENSITIVE).
                or().
                contains("invoiceIdString",s, Case.INSENSITIVE).findAllAsync()
                checkIsExist(list)

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.sortIcon.setOnClickListener {
            val builder = AlertDialog.Builder(mContext!!,R.style.AlertDialogCustom)
            val bottomSheet = builder.create()
            val bind = FilterDialogLayoutBinding.inflate(layoutInflater)


            bottomSheet.setView(bind.root)
            bottomSheet.show()



            // A zero date means nothing was picked yet or reset cleared it, so the field is left
            // empty.
            if (fromDate.toString()!="0")
                bind.from.setText(CreateInvoiceFragment.timeStampFormat(fromDate))

            if (toDate.toString()!="0")
                bind.to.setText(CreateInvoiceFragment.timeStampFormat(toDate))

            bind.reset.setOnClickListener{
                bind.to.setText("")
                bind.from.setText("")
                fromDate=0
                toDate=0
                // Reset reloads every invoice at once, without pressing apply, and this also drops
                // any search filter.
                list.removeAllChangeListeners()
                list = Realm.getDefaultInstance().where(InvoiceInfo::class.java).findAllAsync()
                checkIsExist(list)
            }

            bind.cancel.setOnClickListener {
                bottomSheet.dismiss()
            }

            bind.apply.setOnClickListener {

                // Checks the text fields, not fromDate/toDate; the fields are filled only by the
                // picker or by the prefill above, so non-empty text means both dates are non-zero.
                if (TextUtils.isEmpty(bind.to.text.toString()) || TextUtils.isEmpty(bind.from.text.toString())){
                    Toast.makeText(requireContext(), "Please choose date first", Toast.LENGTH_SHORT).show()
                }else{
                    list.removeAllChangeListeners()
                    // between is inclusive at both ends, and both bounds are midnight of the
                    // picked days, so a dueDate later than midnight on the "to" day falls outside.
                    // Example: choosing the same day for both matches only a dueDate of exactly
                    // that midnight.
                    list=Realm.getDefaultInstance().where(InvoiceInfo::class.java).between("dueDate",fromDate,toDate).findAllAsync()
                    checkIsExist(list)
                    bottomSheet.dismiss()
                }
            }

            bind.from.setOnClickListener {
                pickDateTime(bind.from)

            }
            bind.to.setOnClickListener {
                pickDateTime(bind.to)
            }


        }
    }
   var fromDate:Long=0
   var toDate:Long=0


    /**
     * Opens a date picker on the day held by InvoiceInfoFragment.calendar and writes the choice
     * both into loc's text and into fromDate or toDate.
     */
    private fun pickDateTime(loc: TextView) {
        val year = InvoiceInfoFragment.calendar.get(Calendar.YEAR)
        val month = InvoiceInfoFragment.calendar.get(Calendar.MONTH)
        val day = InvoiceInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)

        val dialog: DatePickerDialog? =
            context?.let {
                DatePickerDialog(
                    it, R.style.DatePickerDialog, { view, year, monthOfYear, dayOfMonth ->
                        val selectedDate = GregorianCalendar(year, monthOfYear, dayOfMonth)
                        // monthOfYear is zero-based, so a picked month index of 2 is shown as 3;
                        // the text is for display only, and the queries use the millis.
                        loc.text = "$dayOfMonth/${monthOfYear + 1}/$year"
                        // GregorianCalendar uses the device's default time zone here, at 00:00 of
                        // the picked day.
                        loc.tag = selectedDate.getTimeInMillis()
                        // Any TextView other than R.id.from sets toDate, so the method relies on
                        // being called only with the from or to fields.
                        when(loc.id){
                            R.id.from->{
                                fromDate=selectedDate.timeInMillis
                            }else->{
                            toDate=selectedDate.timeInMillis
                            }
                    }


                    }, year, month, day

                )

            }

        // Passing the dialog itself as the listener relabels the buttons with app strings while
        // keeping DatePickerDialog's own handling, so OK still reaches the date-set callback
        // above.
        dialog?.setButton(
            DatePickerDialog.BUTTON_POSITIVE, getString(R.string.okay),
            dialog
        )

        dialog?.setButton(
            DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
            dialog
        )
        if (loc.id==R.id.to){
            // Blocks picking a "to" day earlier than the current "from" day; while fromDate is
            // still 0 the limit is the epoch start.
            dialog?.datePicker?.minDate = fromDate
        }

        dialog?.show()


    }
    override fun onDestroy() {
        super.onDestroy()
        // list is assigned in onCreateView, which may not have run if the fragment is destroyed
        // before its view is created.
        if(this::list.isInitialized)
            list.removeAllChangeListeners()
    }


    /**
     * Registers a listener that hands the results to the adapter and shows the empty-state
     * illustration and texts when they are empty, the list otherwise. findAllAsync results are
     * not loaded yet here, so the rows and visibility change only when the listener fires after
     * the async query completes.
     */
    private fun checkIsExist(list:RealmResults<InvoiceInfo>?){
        // A null list registers nothing and only refreshes the adapter.
        list?.addChangeListener(RealmChangeListener<RealmResults<InvoiceInfo>> {
            // it is the same RealmResults as list, so the adapter keeps a live view, and later
            // changes to matching invoices trigger this listener again.
            allAdapter.invoiceInfoList = it
            allAdapter.notifyDataSetChanged()
            if (it.isNotEmpty()){
                binding.mainIllustration.visibility=View.GONE
                binding.dottedLine.visibility=View.GONE
                binding.textMainTitle.visibility=View.GONE
                binding.textDetail.visibility=View.GONE
                binding.rvAll.visibility=View.VISIBLE

            }else{
                binding.mainIllustration.visibility=View.VISIBLE
                binding.dottedLine.visibility=View.VISIBLE
                binding.textMainTitle.visibility=View.VISIBLE
                binding.textDetail.visibility=View.VISIBLE
                binding.rvAll.visibility=View.GONE

            }

        })

        // Runs at once, before the async query loads, so it only redraws whatever rows the adapter
        // already holds.
        allAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AllFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllFragment().apply {
                // The arguments bundle survives fragment recreation, which is why onCreate reads
                // the params from it rather than relying on fields set here.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/** Opens the Realm invoice [id] in the older editor, as CreateInvoice's "invoiceId" extra expects. */
internal fun Fragment.openInEditor(id: Int) = startActivity(
    Intent(requireContext(), CreateInvoice::class.java)
        .putExtra(MainActivity.isNewInvoice, false)
        .putExtra(MainActivity.invoiceId, id)
)

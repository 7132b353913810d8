/*
 * Lists saved tax entries from Realm and lets the user pick one for the invoice being built.
 * onCreateView inflates a reused list layout, then onViewCreated retitles it, wires the add and
 * back buttons, runs an async query and hands the live results to TaxAdapter. A tap writes the
 * chosen TaxInfo onto the static CreateInvoice.invoiceInfo inside a Realm transaction and pushes
 * it to the activity-scoped SharedViewModel. A change listener on the same results shows or hides
 * the empty-state view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.adapters.TaxAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TaxFragment : Fragment() {
    private lateinit var binding: FragmentBillToBinding
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var adapter: TaxAdapter
    private lateinit var sharedViewModel: SharedViewModel
    var mContext: Context?= null
    var mActivity: Activity?= null
    lateinit var list: RealmResults<TaxInfo>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The model is scoped to the hosting activity, not this fragment, so every fragment in
        // that activity shares one SharedViewModel and sees the same invoice updates.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the fragment is ever attached to a context that is
        // not an Activity.
        mActivity = context as Activity
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is assigned in onCreateView, which the framework always calls before
        // onViewCreated, so it is ready here.
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout),requireActivity())
        binding.title.text = "Tax"
        binding.addIcon.setOnClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.tax_fragment_add)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.backPressFrom.setOnClickListener { Navigation.findNavController(view)
            .popBackStack() }
        val defaultInstance = Realm.getDefaultInstance()
        // findAllAsync returns a live result that starts empty and fills in later; higher ids come
        // first, so ids 1, 2, 3 are listed as 3, 2, 1.
        list =  defaultInstance.where(TaxInfo::class.java).sort("id", Sort.DESCENDING).findAllAsync()

        // selecting a tax assigns it to the invoice being created
        adapter = TaxAdapter(object : OnAdapterListenerDelete<TaxInfo> {
            override fun onClick(data: TaxInfo, pos: Int) {
                // This is a separate instance from the query's one, opened just for the write and
                // closed right after the transaction, so each tap balances its own open.
                val defaultInstance = Realm.getDefaultInstance()
                defaultInstance.executeTransaction { realm ->
                    CreateInvoice.invoiceInfo?.taxInfo = data
                    try {
                        // If no invoice is being built, the safe call above skips the assignment
                        // and the non-null assertion throws here; the catch only prints that, so
                        // the tap does not crash.
                        sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Rebinds every row after the assignment, since the adapter is not told which
                    // position changed.
                    adapter.notifyDataSetChanged()
                }
                defaultInstance.close()
            }
            override fun onDelete(data: TaxInfo, pos: Int) {}
        },list)
        binding.recyclerView.adapter = adapter

        // Fires once the async query completes and again on each later change to TaxInfo rows.
        // Before the first call, noDataFound keeps whatever visibility the layout gives it.
        list.addChangeListener { results,  ->
            if (results.isNotEmpty()){
                binding.noDataFound.visibility = View.GONE
            }else{
                binding.noDataFound.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The bill-to layout is reused for this screen, which is why onViewCreated sets the title
        // text in code.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }
}

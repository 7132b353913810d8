/*
 * Shows the saved terms and conditions from Realm and lets the user attach one to the invoice
 * being created. It follows the same flow as the tax screen: onCreateView inflates the reused list
 * layout, and onViewCreated sets the title, navigation buttons and an async query. That query's
 * live results feed both TermConditionAdapter and an empty-state listener. Picking a row stores
 * the TermCondition on CreateInvoice.invoiceInfo within a Realm transaction and passes the invoice
 * to the activity-wide SharedViewModel.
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
import com.dorlavia.invoicemaker.adapters.TermConditionAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class TermConditionFragment : Fragment() {
    private lateinit var binding: FragmentBillToBinding
    private var param1: String? = null
    private var param2: String? = null
    var mContext: Context?= null
    var mActivity: Activity?= null
    lateinit var list: RealmResults<TermCondition>
    private lateinit var adapter:TermConditionAdapter
    private lateinit var sharedViewModel: SharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Taken from the activity's store, so the instance and its invoice state are shared with
        // the other create-invoice fragments.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException when the attaching context is not an Activity.
        mActivity = context as Activity
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having already set binding, which the fragment lifecycle
        // guarantees before this callback.
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout),requireActivity())
        binding.addIcon.setOnClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.add_term_condition)
        }

        binding.title.text = "Term & Condition"
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.backPressFrom.setOnClickListener { Navigation.findNavController(view)
            .popBackStack() }

        val defaultInstance = Realm.getDefaultInstance()
        // The sort is on the detail text, descending, so "Zeta" is listed above "Alpha"; the async
        // result is empty until Realm finishes loading it.
        list =  defaultInstance.where(TermCondition::class.java).sort("termConditionDetail", Sort.DESCENDING).findAllAsync()
        // selecting a term assigns it to the invoice being created
        adapter = TermConditionAdapter(object : OnAdapterListenerDelete<TermCondition> {
            override fun onClick(data: TermCondition, pos: Int) {
                // A short-lived instance just for this write; closing it after the transaction
                // releases the reference taken by this call.
                val defaultInstance = Realm.getDefaultInstance()
                defaultInstance.executeTransaction { realm ->
                    CreateInvoice.invoiceInfo?.termCondition = data
                    // Unlike the tax screen there is no catch here, so a null invoiceInfo makes
                    // the assertion throw inside executeTransaction. Realm then cancels the
                    // transaction and rethrows out of onClick.
                    sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    adapter.notifyDataSetChanged()
                }
                // Runs only after the transaction block returns normally.
                defaultInstance.close()
            }

            override fun onDelete(data: TermCondition, pos: Int) {}
        },list)

        binding.recyclerView.adapter = adapter

        // Called when the async load completes and on every later change, so the empty-state view
        // tracks whether any TermCondition rows exist.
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
        // Reuses the bill-to list layout; the title it shows is replaced in onViewCreated.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }
}

/*
 * Shows the stored companies as a list and lets the user pick one as the invoice's sender.
 * onAttach and onCreate capture the host activity and its shared view model before onViewCreated
 * builds the list. onViewCreated starts an asynchronous Realm query, hands its live results to the
 * adapter, and toggles an empty-state view whenever the results change. A tap writes the chosen
 * BusinessInfo onto CreateInvoice.invoiceInfo inside a Realm transaction and pushes the invoice to
 * the shared view model. The add icon and back arrow navigate away.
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
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.adapters.BusinessInfoAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FromFragmentCompany : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var mContext: Context? = null
    var mActivity: Activity? = null
    lateinit var binding: FragmentBillToBinding
    lateinit var list: RealmResults<BusinessInfo>
    lateinit var sharedViewModel: SharedViewModel
    private lateinit var businessInfoAdapter: BusinessInfoAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to the activity, so every fragment of this activity that asks for SharedViewModel
        // gets the same instance.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws if the host context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the framework attaches the returned root itself.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity())
        binding.title.text = "Company List"
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The query is async, so the results start unloaded and fill in later, notifying listeners
        // and the adapter; rows are ordered by id, highest first.
        list = Realm.getDefaultInstance().where(BusinessInfo::class.java).sort("id", Sort.DESCENDING).findAllAsync()
        businessInfoAdapter = BusinessInfoAdapter(object : OnAdapterEditListenerGeneric<BusinessInfo> {
            override fun onClick(data: BusinessInfo, pos: Int) {
                val realm = Realm.getDefaultInstance()
                // Sets the tapped company as the invoice's sender
                realm.executeTransaction { realm1 ->
                    CreateInvoice.invoiceInfo?.fromCompanyBusinessInfo = data
                    try {
                        // If invoiceInfo is null, the assignment above is skipped and the !!
                        // throws, which this catch prints, so the view model gets no update.
                        sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    businessInfoAdapter.notifyDataSetChanged()
                }
            }

            override fun onEdit(data: BusinessInfo, pos: Int) {}

            override fun onDelete(data: BusinessInfo, pos: Int) {}
        }, list, true)
        binding.recyclerView.adapter = businessInfoAdapter
        binding.backPressFrom.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }
        binding.addIcon.setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_fragment_company_add)
        }
        // Runs after the async load completes and on each later change, so the empty-state view is
        // only updated once results arrive.
        list.addChangeListener { t ->
            if (t.isEmpty())
                binding.noDataFound.visibility = View.VISIBLE
            else
                binding.noDataFound.visibility = View.GONE
        }

    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FromFragmentCompany().apply {
                // Stored as arguments so onCreate can read them back after the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        private const val TAG: String = "FromFragmentCompany"
    }
}

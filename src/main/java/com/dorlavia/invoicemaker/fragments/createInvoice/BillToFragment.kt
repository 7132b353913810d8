/*
 * Shows the saved clients from Realm, newest id first, and lets the user pick one as the bill-to
 * client of the invoice being built. Tapping a row copies the client into Realm inside a
 * transaction, attaches it to the shared CreateInvoice.invoiceInfo and pushes that invoice to the
 * activity-scoped SharedViewModel so other screens see the choice. The list comes from an
 * asynchronous Realm query, and a change listener shows or hides the empty-state view whenever
 * results arrive or change. sharedViewModel is set in onCreate, before the view callbacks that use
 * it can run.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.adapters.ClientInfoAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterEditListenerGeneric
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class BillToFragment : Fragment() {
    /**
     * Filled from the fragment arguments in onCreate; stays null when the fragment was created
     * without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentBillToBinding
    private lateinit var clientInfoAdapter: ClientInfoAdapter
    /**
     * Taken from the activity's ViewModelStore, so every fragment hosted by the same activity gets
     * this same instance.
     */
    lateinit var sharedViewModel: SharedViewModel
    lateinit var list: RealmResults<ClientInfo>

    companion object {
        // Stores both strings under the same keys that onCreate reads back.
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BillToFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        sharedViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner)[SharedViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the fragment machinery attaches the returned root.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner goes into the view with id adLayout inside this layout.
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity() as Activity)
        binding.title.text = "Client List"
        binding.addIcon.setOnClickListener {
                Navigation.findNavController(view).navigate(R.id.action_fragment_bill_add)
        }

        // Tells the RecyclerView that changes to its rows never change its own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)

        binding.backPressFrom.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }

        // findAllAsync returns at once with empty results that fill in later; with ids 1, 2 and 3
        // stored, rows appear as 3, 2, 1.
        list = Realm.getDefaultInstance().where(ClientInfo::class.java).sort("id", Sort.DESCENDING).findAllAsync()
        clientInfoAdapter = ClientInfoAdapter(object : OnAdapterEditListenerGeneric<ClientInfo>{
            @SuppressLint("NotifyDataSetChanged")
            override fun onClick(data: ClientInfo, pos: Int) {
                // executeTransaction commits when the block returns. copyToRealmOrUpdate returns a
                // managed object and overwrites the stored row with the same primary key instead
                // of adding another one.
                Realm.getDefaultInstance().executeTransaction {
                    CreateInvoice.invoiceInfo?.clientInfo = it.copyToRealmOrUpdate(data)
                    // Throws if CreateInvoice.invoiceInfo is null, even though the line above skips
                    // the assignment silently in that case.
                    sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    // Rebinds every row after the selection changes.
                    clientInfoAdapter.notifyDataSetChanged()
                }
            }

            override fun onEdit(data: ClientInfo, pos: Int) {}

            override fun onDelete(data: ClientInfo, pos: Int) {}
        }, list, true)

        binding.recyclerView.adapter = clientInfoAdapter

        // Fires when the async query first completes and after each later change. Until then the
        // empty-state view keeps whatever visibility the layout gives it.
        list.addChangeListener {
            if (it.isEmpty()){
                binding.noDataFound.visibility = View.VISIBLE
            }else{
                binding.noDataFound.visibility = View.GONE
            }
        }

    }

}

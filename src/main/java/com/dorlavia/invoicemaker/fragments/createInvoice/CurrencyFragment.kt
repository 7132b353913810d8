/*
 * Lists the stored currencies from Realm in ascending order of the currency field and lets the
 * user pick one for the invoice being built. It reuses the client-list layout, gives it a new
 * title and hides the add icon and the empty-state view. A tap sets the chosen item on
 * CreateInvoice.invoiceInfo inside a Realm transaction, pushes the invoice to the activity-scoped
 * SharedViewModel and redraws the list. No change listener is attached to the query, so the
 * empty-state view stays hidden even when no currencies are stored.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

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
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.adapters.CurrencyAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.Sort

class CurrencyFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentBillToBinding
    lateinit var currencyAdapter: CurrencyAdapter
    lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Scoped to the activity, so this is the same instance BillToFragment uses when both run
        // in one activity.
        sharedViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner)[SharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner goes into the adLayout view of the shared layout.
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity() as Activity)
        binding.title.apply {
            text = "Currencies"
        }

        // Both views come from the client-list layout and have no role on this screen.
        binding.addIcon.visibility = View.GONE
        binding.noDataFound.visibility = View.GONE

        binding.addIcon.setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_add_signature)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The async query fills in after the adapter is built and is sorted by the currency text,
        // so "EUR" comes before "USD".
        currencyAdapter = CurrencyAdapter(true, object: OnAdapterListenerGeneric<CurrenciesItem> {
            override fun onClick(data: CurrenciesItem, pos: Int) {
                Realm.getDefaultInstance().executeTransaction {
                    // Unlike the client pick, the item is assigned as it is, without first being
                    // copied into Realm.
                    CreateInvoice.invoiceInfo?.currenciesItem = data
                    sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    // Redraws every row after the pick.
                    currencyAdapter.notifyDataSetChanged()
                }
            }
        }, Realm.getDefaultInstance().where(CurrenciesItem::class.java).sort("currency", Sort.ASCENDING).findAllAsync())


        binding.recyclerView.adapter = currencyAdapter
        binding.backPressFrom.setOnClickListener {
            // The clicked view sits inside this fragment's hierarchy, so the lookup finds the same
            // navigation controller that the fragment's root view would.
            Navigation.findNavController(it).popBackStack()
        }
    }

    companion object {
        private const val TAG = "CurrencyFragment"
    }
}

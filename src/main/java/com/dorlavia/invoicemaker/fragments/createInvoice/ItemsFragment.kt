/*
 * Shows the stored invoice items in a vertical list, newest first by itemId, using the shared
 * bill-to layout with a banner ad, a back button and an add button that opens the add-item screen.
 * The Realm query runs asynchronously, and its change listener shows or hides the empty-state view
 * once results arrive. Tapping an item passes it to the activity-scoped SharedViewModel and opens
 * the ItemEdit dialog. When that view model's dismiss signal emits true, this screen pops itself
 * off the back stack. The view model is fetched in onCreate, which runs before onViewCreated,
 * where it is used.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.MainActivity
import com.dorlavia.invoicemaker.adapters.ItemAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.dialog.ItemEdit
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerGeneric
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.ItemInvoice
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.pixplicity.easyprefs.library.Prefs
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class ItemsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var clientInfoAdapter: ItemAdapter
    lateinit var list: RealmResults<ItemInvoice>
    lateinit var binding: FragmentBillToBinding
    lateinit var sharedViewModel: SharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoping to the activity means the ItemEdit dialog and sibling fragments get this same
        // instance, so the edited item and the dismiss signal pass between them.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        // The binding is kept for onViewCreated.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }


    companion object {

        /**
         * Used as the fragment-manager tag when the edit dialog is shown.
         */
        private const val TAG = "ItemsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout),requireActivity())

        binding.title.text="Items list"
        binding.addIcon.setOnClickListener {
            // A navigation failure is caught and printed, so the tap does not crash the screen.
            try {
                val navController = Navigation.findNavController(view)
                navController.navigate(R.id.addItemFragment)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.backPressFrom.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }
        // findAllAsync returns at once with empty results, which fill in when the query completes.
        // That is why the empty-state view is driven by the change listener below.
        list = Realm.getDefaultInstance().where(ItemInvoice::class.java).sort(
            "itemId",
            Sort.DESCENDING
        ).findAllAsync()
        // Matches the saved default currency abbreviation, falling back to
        // MainActivity.defaultCurrency when no preference is stored. The !! throws if no
        // CurrenciesItem has that abbreviation.
        val currencyItem = Realm.getDefaultInstance().where(CurrenciesItem::class.java)
            .equalTo("abbreviation", Prefs.getString("defaultCurrency", MainActivity.defaultCurrency),)
            .findFirst()!!
        clientInfoAdapter = ItemAdapter(currencyItem, object : OnAdapterListenerGeneric<ItemInvoice> {
            override fun onClick(data: ItemInvoice, pos: Int) {
                // When the list is opened from settings, taps do nothing, so items are view-only
                // there.
                if(!MainActivity.isViewFromSetting) {
                    sharedViewModel.editItem(data)
                    ItemEdit().show(requireActivity().supportFragmentManager, TAG)
                }

            }

        }, list)
        // Bound to viewLifecycleOwner, so the observer is removed with the view. A true value
        // closes this list after an edit.
        sharedViewModel.onDismiss().observe(viewLifecycleOwner, Observer {
            if(it)
            {
                Navigation.findNavController(view).popBackStack()
            }
        })
        binding.recyclerView.adapter=clientInfoAdapter

        // The adapter draws rows from the same results. This listener only toggles noDataFound,
        // e.g. 0 items shows it and 1 or more hides it.
        list.addChangeListener { results ->
            if (results.isNotEmpty()) {
                binding.noDataFound.visibility= View.GONE
            } else {
                binding.noDataFound.visibility= View.VISIBLE
            }
        }
    }
}

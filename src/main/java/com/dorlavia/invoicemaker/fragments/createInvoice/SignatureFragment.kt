/*
 * Lists the stored Signature records two per row in a grid, highest id first, and puts the tapped
 * one on the invoice held by CreateInvoice. The Realm query is asynchronous: the adapter gets the
 * live RealmResults, and a change listener shows or hides the empty-state view as results load or
 * change. After each pick the updated invoice goes to the activity-scoped SharedViewModel. The add
 * icon opens the add-signature destination and the back control pops the navigation stack.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.adapters.SignatureAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Signature
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class SignatureFragment : Fragment() {
    private lateinit var adapter: SignatureAdapter
    lateinit var binding: FragmentBillToBinding
    /**
     * Assigned in onViewCreated; reading it before then throws for an uninitialized lateinit
     * property.
     */
    lateinit var list: RealmResults<Signature>
    private var param1: String? = null
    private var param2: String? = null

    lateinit var sharedViewModel: SharedViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block is empty, so param1 and param2 stay null whatever arguments are supplied.
        arguments?.let {
        }

        // Scoped to the activity, so it is the same instance the other invoice screens obtain.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Reuses the bill-to layout; onViewCreated relabels it with the "Signature" title.
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity() as Activity)

        binding.addIcon.setOnClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.action_add_signature)
        }
        binding.title.text = "Signature"
        binding.recyclerView.setHasFixedSize(true)
        // Two columns, so for example five signatures fill three rows, the last holding one.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Returns immediately with results that are not yet loaded; the change listener below
        // fires once rows arrive.
        list =
            Realm.getDefaultInstance()
                .where(Signature::class.java)
                .sort("id", Sort.DESCENDING)
                .findAllAsync()

        // The click handler reads adapter, which this statement assigns, so it is set by the time
        // a row can be tapped.
        adapter = SignatureAdapter(object : OnAdapterListenerDelete<Signature> {
            override fun onClick(data: Signature, pos: Int) {
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction { asyncRealm ->
                    CreateInvoice.invoiceInfo?.signature = data
                    // Throws if CreateInvoice holds no invoice, after the safe call above has
                    // skipped the assignment.
                    sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    adapter.notifyDataSetChanged()
                }
                realm.close()

            }

            // Deletion does nothing on this screen.
            override fun onDelete(data: Signature, pos: Int) {}
        }, list)
        binding.recyclerView.adapter = adapter
        // The nav controller is found from the clicked view, which resolves to the same controller
        // as the fragment's root.
        binding.backPressFrom.setOnClickListener { Navigation.findNavController(it).popBackStack() }

        // Fires after the async load and on each change; no results shows noDataFound, any result
        // hides it.
        list.addChangeListener { results ->
            if (results.isNotEmpty()) binding.noDataFound.visibility =
                View.GONE else binding.noDataFound.visibility = View.VISIBLE
        }

    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle;
         * the parameters are not stored.
         *
         * @return A new instance of fragment SignatureFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SignatureFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}

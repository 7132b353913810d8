/*
 * Shows the stored ShippingFee records as a vertical list, highest id first, and lets the user
 * pick one for the invoice being built. The Realm query runs asynchronously and the adapter is
 * handed the live RealmResults. A change listener on those results toggles the empty-state view
 * once they load and whenever they change. Tapping a row writes the fee and its id onto the
 * invoice held in CreateInvoice, then passes that invoice to the activity-scoped SharedViewModel.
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
import com.dorlavia.invoicemaker.adapters.ShippingAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * Argument keys that onCreate reads into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShippingFragment(

) : Fragment()

{
    private lateinit var adapter: ShippingAdapter
    private lateinit var binding: FragmentBillToBinding
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onViewCreated, so any read before that throws for an uninitialized lateinit
     * property.
     */
    lateinit var list: RealmResults<ShippingFee>

    private lateinit var sharedViewModel: SharedViewModel


    /**
     * Both host references are filled in onAttach and stay null until then.
     */
    var mContext: Context? = null
    var mActivity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Taken from the activity's store, so every fragment of the same activity asking for
        // SharedViewModel gets this same instance.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = context as Activity
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bill-to layout is reused for this list; the title text set in onViewCreated relabels
        // it.
        binding= FragmentBillToBinding.inflate(layoutInflater)
         return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout), requireActivity() as Activity)
        binding.addIcon.setOnClickListener { Navigation.findNavController(view).navigate(R.id.addShipping) }
        binding.title.text = "Shipping fee list"
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.backPressFrom.setOnClickListener { Navigation.findNavController(view).popBackStack() }

        // findAllAsync returns at once with results that are not yet loaded; rows arrive later and
        // trigger the change listener below.
        list=
            Realm.getDefaultInstance()
                .where(ShippingFee::class.java)
                .sort("id", Sort.DESCENDING)
                .findAllAsync()

        // The listener captures adapter, which is assigned by this same statement, so its body
        // only reads it on a later click.
        adapter = ShippingAdapter(object : OnAdapterListenerDelete<ShippingFee> {
            override fun onClick(data: ShippingFee, pos: Int) {
                val realm=Realm.getDefaultInstance()
                realm.executeTransaction { asyncRealm->
                    CreateInvoice.invoiceInfo?.shippingFee=data
                    // The fee's id is kept beside it; the totals read the value from shippingFee.
                    CreateInvoice.invoiceInfo?.shippingId=data.id
                    // The non-null assertion throws if CreateInvoice holds no invoice; the two
                    // safe calls above then did nothing.
                    sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                    adapter.notifyDataSetChanged()
                }
                realm.close()
            }

            // Deletion does nothing on this screen.
            override fun onDelete(data: ShippingFee, pos: Int) {}
        },list)
        binding.recyclerView.adapter=adapter

        // Runs after the async load and on each later change; for example 0 results shows
        // noDataFound, 3 results hides it.
        list.addChangeListener { results ->
            results.isNotEmpty().let {
                if (it)binding.noDataFound.visibility=View.GONE else binding.noDataFound.visibility=View.VISIBLE
            }
        }

    }
}

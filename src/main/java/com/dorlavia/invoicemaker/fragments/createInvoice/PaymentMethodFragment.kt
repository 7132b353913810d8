/*
 * Lists stored payments newest first by id, using the shared bill-to layout with a banner ad, a
 * back button and an add button bound to actionAddPayment. The fragment holds its own Realm
 * instance, which it opens in onViewCreated. In onDestroyView it removes the list's change
 * listeners and closes that instance. Tapping a payment runs a Realm transaction that copies the
 * payment's amount into CreateInvoice.invoiceInfo, links the payment to that invoice's id, saves
 * the invoice and pushes it to the activity-scoped SharedViewModel. Delete callbacks are ignored.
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
import com.dorlavia.invoicemaker.activities.MainActivity
import com.dorlavia.invoicemaker.adapters.PaymentAdapter
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.pixplicity.easyprefs.library.Prefs
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class PaymentMethodFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    internal lateinit var adapter: PaymentAdapter

    lateinit var list: RealmResults<Payment>
    /**
     * Opened in onViewCreated and closed and nulled in onDestroyView. The payment list and the
     * currency lookup are queried through it.
     */
    private var realm: Realm? = null
    var mContext: Context? = null
    var mActivity: Activity? = null
    private lateinit var binding:FragmentBillToBinding
    internal lateinit var sharedViewModel: SharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillToBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManger.loadNewBanner(binding.root.findViewById(R.id.adLayout),requireActivity())

        binding.addIcon.setOnClickListener {
            val navController = Navigation.findNavController(view)
            navController.navigate(R.id.actionAddPayment)
        }

        binding.title.text="Payment list"

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.backPressFrom.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }

        realm = Realm.getDefaultInstance()
        // The async query returns empty results at first. The change listener below updates the
        // empty-state view when data arrives.
        list = realm!!.where(Payment::class.java).sort(
            "id",
            Sort.DESCENDING
        ).findAllAsync()
        // The !! throws if no CurrenciesItem matches the saved or fallback default currency
        // abbreviation.
        val currencyItem = realm!!.where(CurrenciesItem::class.java)
            .equalTo("abbreviation", Prefs.getString("defaultCurrency",MainActivity.defaultCurrency))
            .findFirst()!!
        adapter = PaymentAdapter(
            requireContext(),
            object : OnAdapterListenerDelete<Payment> {
                override fun onClick(data: Payment, pos: Int) {
                    // The payment comes from managed results, so setting its invoiceId must happen
                    // inside this write transaction. Here `realm` is the lambda parameter, not the
                    // field.
                    Realm.getDefaultInstance().executeTransaction { realm ->
                        CreateInvoice.invoiceInfo?.paidAmount=data.paymentAmount
                        CreateInvoice.invoiceInfo?.let { data.invoiceId = it.id }
                        realm.copyToRealmOrUpdate(CreateInvoice.invoiceInfo)
                        // The !! throws if invoiceInfo is null. executeTransaction then cancels
                        // the block's writes and rethrows.
                        sharedViewModel.updateInvoice(CreateInvoice.invoiceInfo!!)
                        // Redraws every row so the adapter reflects the payment's new invoice
                        // link.
                        adapter.notifyDataSetChanged()

                    }

                }

                // Delete taps are ignored.
                override fun onDelete(data: Payment, pos: Int) {}
            },
            list
        )
        binding.recyclerView.adapter=adapter

        list.addChangeListener { results ->
            if (results.isNotEmpty()) {
                binding.noDataFound.visibility= View.GONE
            } else {
                binding.noDataFound.visibility= View.VISIBLE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before the Realm instance is closed, so no callback reaches the
        // destroyed view's binding.
        list.removeAllChangeListeners()
        realm?.close()
        realm = null
    }
}

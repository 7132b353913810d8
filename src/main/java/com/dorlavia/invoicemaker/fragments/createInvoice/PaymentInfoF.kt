/*
 * Shows the payments recorded against the invoice held in CreateInvoiceA.invoiceInfo, opens
 * AddPaymentF to add one, and keeps that invoice's paid amount and balance up to date.
 * onCreateView inflates the binding and calls initControl, which wires the views, attaches an
 * adapter over the shared list and loads payments through SharedViewModel.getMyPayments. Both a
 * loaded result and an error go through updateNoDataView, which sets list visibility and then
 * calls setUpTotalAmount to recompute totals and push the invoice to the view model. On pause the
 * fragment sends an invoice update, and on detach it reports "isShow" = true to its callback or
 * host activity.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.PaymentAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllInvoicePayment
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentPaymentBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class PaymentInfoF : Fragment {
    private lateinit var binding: FragmentPaymentBinding
    /**
     * Set to 0 when App.isInvoice is true and to 1 otherwise in initControl, then passed unchanged
     * to createNewInvoice.
     */
    var isEstimate = 0

    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Rebuilt from zero by summing paymentAmount over list in setUpTotalAmount and onDelete, never
     * kept as a running total.
     */
    var totalAmount = 0.0
    /**
     * The same ArrayList instance is given to PaymentAdapter, so refilling it in applyPaymentData
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    var list = ArrayList<Payment>()
    var fragmentCallback: FragmentCallback? = null
    var adapter: PaymentAdapter? = null

    /**
     * A no-argument constructor lets the framework recreate the fragment. In that case
     * fragmentCallback stays null and the detach result goes to the activity, when that is a
     * FragmentCallback.
     */
    constructor()
    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    companion object {
        fun newInstance(callback: FragmentCallback): PaymentInfoF {
            val fragment = PaymentInfoF(callback)
            val args = Bundle()
            // The arguments Bundle carries no values; the callback lives only in the field.
            fragment.arguments = args
            return fragment
        }
    }

    private fun goBackInActivity(view: View) {
        activity?.onBackPressed()
    }

    private fun hideKeyboardAndAdd(view: View) {
        val addIcon = binding.addIcon
        Util.hideKeyboard(
            binding.root.context,
            addIcon
        )
        moveToAddPayment()
    }

    /**
     * The callback reloads payments only when the returned bundle has isShow set to true; any
     * other result leaves the list as it is.
     */
    private fun moveToAddPayment() {
        val callback = object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow", false)
                if (isShow) {
                    activity?.let { actv ->
                        Util.hideKeyboard(
                            actv, binding.backPressFrom
                        )
                    }
                    getPaymentData()
                }
            }
        }
        val fragmentContainerId = R.id.paymentListContainerId
        val fragmentTag = "AddPaymentF"
        AddPaymentF.newInstance(callback).apply {
            val fragmentManager: FragmentManager = this@PaymentInfoF.requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The four animations are for enter, exit, pop enter and pop exit, so going back
            // slides the other way.
            fragmentTransaction.setCustomAnimations(
                R.anim.in_from_right,
                R.anim.out_to_left,
                R.anim.in_from_left,
                R.anim.out_to_right
            )
            // Adding to the back stack under "AddPaymentF" lets the back press pop AddPaymentF and
            // show this list again.
            fragmentTransaction.replace(fragmentContainerId, this, fragmentTag)
                .addToBackStack(fragmentTag).commit()
        }
    }

    private fun getPaymentData() {
        // Throws a NullPointerException if no invoice has been set on CreateInvoiceA.
        val invoice = CreateInvoiceA.invoiceInfo!!
        sharedViewModel.getMyPayments(invoice.id)
            .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                { response: AllInvoicePayment -> applyPaymentData(response) },
                object : ErrorView {
                    // On error the list keeps its earlier contents, but updateNoDataView still
                    // stops the refresh spinner and recomputes the totals.
                    override fun showError(error: ErrorResponse?) {
                        updateNoDataView()
                    }
                }
            ))
    }

    private fun setProgressVisible(b: Boolean) {
        binding.progressBarHorizontal.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * When data is null the list is left unchanged, yet the views and totals are still refreshed.
     */
    private fun applyPaymentData(response: AllInvoicePayment) = response.data.let {
        if (it != null) {
            list.clear()
            list.addAll(it)
        }
        updateNoDataView()
    }

    /**
     * The response res is not read; the invoice pushed is the one held in
     * CreateInvoiceA.invoiceInfo.
     */
    private fun pushInvoice(res: SingleInvoice) = sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)

    private fun reloadPayments() = getPaymentData()

    private fun initControl() {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        isEstimate = if (App.isInvoice) 0 else 1
        binding.addIcon.setOnClickListener(DebounceClickHandler { view -> hideKeyboardAndAdd(view) })
        binding.title.text = binding.root.context.getString(R.string.payment_list)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.backPressFrom.setOnClickListener(DebounceClickHandler { view -> goBackInActivity(view) })

        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadPayments()
        }

        sharedViewModel.isLoading().observe(viewLifecycleOwner) {
            setProgressVisible(it)
        }

        // Deletion counts emptiness on adapter.arrayList but sums list. Any exception, including
        // one from the !! on a null adapter or arrayList, is printed and swallowed, and the totals
        // then stay as they were.
        val adapterListener: OnAdapterListenerDelete<Payment> = object :OnAdapterListenerDelete<Payment> {
            override fun onClick(data: Payment, position: Int) {}
            override fun onDelete(data: Payment, pos: Int) {
                try {
                    if (adapter?.arrayList!!.isNotEmpty()) {
                        binding.noDataFound.visibility = View.GONE
                        totalAmount = 0.0
                        for (payments: Payment in list) {
                            totalAmount += payments.paymentAmount
                        }
                        CreateInvoiceA.invoiceInfo?.paidAmount=totalAmount
                    } else {
                        binding.noDataFound.visibility = View.VISIBLE
                        CreateInvoiceA.invoiceInfo?.paidAmount=0.0
                    }
                    setUpTotalAmount()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Must be created before getPaymentData so applyPaymentData has an adapter to notify.
        adapter = PaymentAdapter(binding.root.context, adapterListener, list)
        binding.recyclerView.adapter = adapter
        getPaymentData()
    }

    private fun setUpTotalAmount() {
        (activity as CreateInvoiceA?)?.subTotalCalculationApply()
        var currencySymbol = App.currencyType
        binding.valueSubTotal.text =
            currencySymbol + Util.getValue(
                CreateInvoiceA.invoiceInfo?.subTotal!!
            )
        // Position is 1 when the saved preference selects a symbol and 0 otherwise; a currencyType
        // on the invoice overrides it.
        var currencyTypePos = if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(
                binding.root.context
            )
        ) 1 else 0


        if (CreateInvoiceA.invoiceInfo?.currencyType != null) {
            currencyTypePos = CreateInvoiceA.invoiceInfo?.currencyType!!

        }
        // This balance text is provisional and is overwritten further down with subTotal minus the
        // paid amount.
        binding.balanceValue.text = Utils.formatPrice(
            binding.root.context,
            CreateInvoiceA.invoiceInfo?.subTotal!!,
            currencySymbol,
            currencyTypePos
        )
        // Example: payments of 30 and 20 give totalAmount 50, which becomes paidAmount.
        totalAmount = 0.0
        for (payments: Payment in list) {
            totalAmount += payments.paymentAmount
        }
        CreateInvoiceA.invoiceInfo!!.paidAmount = totalAmount

        if (CreateInvoiceA.invoiceInfo?.currencyType != null) {
            currencyTypePos = CreateInvoiceA.invoiceInfo?.currencyType!!

        }

        binding.paidAmountValue.text = Utils.formatPrice(
            binding.root.context,
            CreateInvoiceA.invoiceInfo!!.paidAmount,
            currencySymbol,
            currencyTypePos
        )

        // paidAmount was set just above, so this reads back totalAmount; with subTotal 100 and
        // paid 50, balanceTotal and the shown balance become 50.
        val balanceTotalAmount=CreateInvoiceA.invoiceInfo?.paidAmount.toString().toDouble()
        CreateInvoiceA.invoiceInfo!!.balanceTotal= CreateInvoiceA.invoiceInfo!!.subTotal-balanceTotalAmount
        binding.balanceValue.text=Utils.formatPrice(binding.root.context,
            (CreateInvoiceA.invoiceInfo!!.subTotal-balanceTotalAmount),
            currencySymbol,
            currencyTypePos)

        // Every recalculation pushes the updated invoice to the view model.
        sharedViewModel.invoice(CreateInvoiceA.invoiceInfo!!)
    }

    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply {
            // isShow is the same key that the AddPaymentF callback in this class checks before
            // reloading.
            putBoolean("isShow", true)
        }
        (fragmentCallback ?: activity as? FragmentCallback)?.onCallbackResult(bundle)


    }

    private fun updateInvoice() {
        // For Update the invoice
        sharedViewModel.createNewInvoice(
            CreateInvoiceA.invoiceInfo!!,
            isUpdate = true,
            isEstimate = isEstimate
        )
            .observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling({ invoice: SingleInvoice -> pushInvoice(invoice) },
                    ToastMessageErrorView(requireActivity())
                )
            )
    }

    /**
     * Runs on every pause, including when AddPaymentF replaces this fragment. A successful update
     * is passed to pushInvoice, and failures are shown through a toast error view.
     */
    override fun onPause() {
        super.onPause()

        updateInvoice()
    }

    /**
     * Reporting in onDetach means the result is sent however the fragment is removed, whether by
     * back press or by the activity closing.
     */
    override fun onDetach() {
        super.onDetach()
        moveBackWithSuccess()
    }

    private fun updateNoDataView() {
        // Clearing the spinner here ends a swipe refresh on both the success path and the error
        // path.
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
        // Totals are recomputed on every load, so paidAmount always reflects the list just shown.
        setUpTotalAmount()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment,
            container,
            false
        )

        // initControl reads the binding, so it has to run after inflation.
        initControl()
        return binding.root
    }



}

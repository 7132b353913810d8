/*
 * Shows the saved signatures in a two-column grid, loaded through the activity-scoped
 * SharedViewModel. It lets the user open AddSignatureF to add one, and toggles the tapped
 * signature on the static CreateInvoiceA.invoiceInfo before saving the invoice. onCreateView runs
 * initControl, which wires the views, the adapter and the observers and starts the first load.
 * getSignatureData refills the list the adapter was given, and updateNoDataView then picks the
 * empty view or the grid. On detach, a bundle with isShow true goes to the callback given to
 * newInstance, or else to the activity if it is a FragmentCallback.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.adapters.SignatureAdapter
import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllSignature
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.FragmentBillToBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnAdapterListenerDelete
import com.dorlavia.invoicemaker.realm.Signature
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class SignatureListF : Fragment {

    /**
     * This is the instance handed to SignatureAdapter; getSignatureData changes it in place, and
     * updateNoDataView then calls notifyDataSetChanged.
     */
    var list = ArrayList<Signature>()
    lateinit var binding: FragmentBillToBinding

    var adapter: SignatureAdapter? = null
    var sharedViewModel: SharedViewModel? = null
    /**
     * Set to 0 when App.isInvoice is true and 1 otherwise, then passed as the last argument of
     * createNewInvoice.
     */
    var isEstimate = 0

    /**
     * Set only by the one-argument constructor, so it stays null after the no-argument
     * constructor.
     */
    var fragmentCallback: FragmentCallback? = null

    /**
     * Used when the system recreates the fragment. It leaves fragmentCallback null, so the result
     * goes on detach to the activity, when that is a FragmentCallback.
     */
    constructor()

    companion object {
        fun newInstance(callback: FragmentCallback): SignatureListF {

            // The arguments Bundle stays empty; the callback lives only in the field, not in the
            // arguments.
            val args = SignatureListF(callback)
            args.arguments = Bundle()
            return args
        }
    }

    private fun getSignatureData() {
        // Each call, including every swipe refresh, adds an observer tied to the view lifecycle on
        // what getSignaturesFromAPI returns.
        sharedViewModel?.getSignaturesFromAPI()?.observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(object:Observer<AllSignature> {


            override fun onChanged(it: AllSignature) {

                // A response with null data keeps the old items but still ends the refresh
                // spinner.
                if (it.data != null) {
                    list.clear()
                    list.addAll(it.data)
                }
                updateNoDataView()
            }
        },object : ErrorView{
            // No message is shown here; the error only stops the spinner and updates the empty
            // view.
            override fun showError(message: ErrorResponse?) {
                updateNoDataView()
            }

        }))
    }

    constructor(callback: FragmentCallback) {
        fragmentCallback = callback
    }

    private fun initControl() {
        // Scoped to the activity, so this fragment shares the view model instance with others in
        // the same activity.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        isEstimate = when {
            App.isInvoice -> 0
            else -> 1
        }
        binding.addIcon.setOnClickListener(DebounceClickHandler { view ->
            Util.hideKeyboard(binding.root.context, view!!)
            moveAddSignatureDetail()
        })
        binding.tabSearchView.visibility = View.GONE
        binding.title.text = binding.root.context.getString(R.string.Signature)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = SignatureAdapter(object : OnAdapterListenerDelete<Signature> {
            // Only the invoice link is handled here; the grid is then redrawn from list.
            override fun onDelete(data: Signature, pos: Int) {
                // Removing the signature that is attached to the current invoice detaches it too
                if (CreateInvoiceA.invoiceInfo != null && data.id == CreateInvoiceA.invoiceInfo!!.signatureId) {
                    CreateInvoiceA.invoiceInfo!!.signatureId = 0
                    CreateInvoiceA.invoiceInfo!!.signature = null
                    // Unlike onItemSelected, this passes the invoice to invoice() only and does
                    // not call createNewInvoice.
                    sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                }
                updateNoDataView()
            }

            override fun onClick(data: Signature, pos: Int) {
                // The 400 ms delay is checked against view because onItemSelected uses
                // viewLifecycleOwner, which throws once the view is destroyed.
                Handler(Looper.getMainLooper()).postDelayed({ if (view != null) onItemSelected(data) }, 400)
            }
        }, list)
        sharedViewModel?.isLoading()?.observe(viewLifecycleOwner) {
            binding.progressBarHorizontal.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { getSignatureData() }
        binding.backPressFrom.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })
        getSignatureData()
    }


    private fun moveAddSignatureDetail() {
        val addSignatureF = AddSignatureF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                // Reloads only when AddSignatureF reports isShow true; a missing key counts as
                // false.
                if (bundle.getBoolean("isShow", false)) {
                    activity?.let {
                        Util.hideKeyboard(
                            it,
                            binding.etSearch
                        )
                    }
                    getSignatureData()
                }
            }
        })

        // Replaces whatever is in settingDetailContainer and adds the change to the back stack, so
        // Back returns to this list.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.in_from_right,
                R.anim.out_to_left,
                R.anim.in_from_left,
                R.anim.out_to_right
            )

            replace(
                R.id.settingDetailContainer,
                addSignatureF,
                AddSignatureF::class.java.simpleName
            )

            addToBackStack(AddSignatureF::class.java.simpleName)
        }.commit()
    }

    private fun moveBackWithSuccess() {
        val b = Bundle().apply {
            putBoolean("isShow", true)
        }

        // The callback from newInstance wins; the activity is tried only when it is null, and
        // nothing is sent if neither applies.
        if (fragmentCallback != null) {
            fragmentCallback!!.onCallbackResult(b)
        } else {
            (activity as? FragmentCallback)?.onCallbackResult(b)
        }

    }

    fun updateNoDataView() {
        // Also ends the swipe-refresh spinner, which is why both the success and error paths call
        // this.
        binding.swipeRefreshLayout.isRefreshing = false
        if (list.size > 0) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    // Toggles the tapped signature on the current invoice and saves the invoice
    private fun onItemSelected(signature: Signature){
        if(CreateInvoiceA.invoiceInfo != null){
            // Tapping the attached signature detaches it; for example, with signatureId 5, tapping
            // id 5 sets it to 0 and tapping id 7 sets it to 7.
            if (CreateInvoiceA.invoiceInfo !=null && CreateInvoiceA.invoiceInfo!!.signatureId == signature.id) {
                CreateInvoiceA.invoiceInfo!!.signatureId = 0
                CreateInvoiceA.invoiceInfo!!.signature = null
            } else {
                CreateInvoiceA.invoiceInfo!!.signatureId = signature.id
                CreateInvoiceA.invoiceInfo!!.signature = signature
            }
        }
        // Returns early when invoiceInfo is null, so nothing is saved; otherwise the changed
        // invoice is sent with true and isEstimate.
        sharedViewModel?.createNewInvoice(CreateInvoiceA.invoiceInfo ?: return, true,isEstimate)
            ?.observe(viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(object :Observer<SingleInvoice>{


                    override fun onChanged(it: SingleInvoice) {
                        // On success the view model receives the updated invoice; failures are
                        // shown as a toast by ToastMessageErrorView.
                        sharedViewModel?.invoice(CreateInvoiceA.invoiceInfo!!)
                        updateNoDataView()
                    }

                },ToastMessageErrorView(requireActivity())))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_to, container, false);
        // binding must be assigned first, because initControl reads it throughout.
        initControl()
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Sends isShow true on every detach, whether or not a signature was chosen or added.
        moveBackWithSuccess()
    }
}

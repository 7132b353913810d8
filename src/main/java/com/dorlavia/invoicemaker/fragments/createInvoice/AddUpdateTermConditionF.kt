/*
 * Fragment screen for entering one terms-and-conditions text, showing a live character count and
 * submitting it through SharedViewModel.postSingleTerm. onCreateView inflates the binding, then
 * initControl wires the ViewModel and click handlers, and actionControl wires the counter. Save
 * trims and validates the text, checks connectivity, then observes the request's LiveData and
 * navigates back on success. The ViewModel's loading flag toggles the progress bar and the save
 * button. Every detach reports to the callback with isShow set to true.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllTermCondition
import com.dorlavia.invoicemaker.databinding.FragmentTermConditionAddOrUpdateBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class AddUpdateTermConditionF : Fragment {

    /**
     * Set only by the one-argument constructor; an instance built with the no-argument constructor
     * keeps null, so onDetach sends nothing.
     */
    var fragmentCallback: FragmentCallback? = null
    /**
     * One instance per fragment; its detail is overwritten on each save before it is posted.
     */
    val term: TermCondition = TermCondition()
    lateinit var binding: FragmentTermConditionAddOrUpdateBinding
    lateinit var sharedViewModel: SharedViewModel

    constructor(callback: FragmentCallback) : super() {
        this.fragmentCallback = callback
    }

    constructor()

    companion object {
        fun newInstance(callback: FragmentCallback): AddUpdateTermConditionF {
            val fragment = AddUpdateTermConditionF(callback)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {

        // ViewModelProvider(this) scopes the ViewModel to this fragment. It must be assigned
        // before the isLoading observation below and before any save.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        // Keeps a scrolling parent from stealing drags while the user scrolls inside the
        // multi-line field.
        binding.etTermsAndCondition.setOnTouchListener { v, event -> disallowParentIntercept(v, event) }
        binding.saveBtn.setOnClickListener(
            DebounceClickHandler(this::onSaveClicked)
        )
        binding.backPress.setOnClickListener(
            DebounceClickHandler(this::onBackPressClicked)
        )
        // Tied to viewLifecycleOwner, so loading updates stop once the view is destroyed.
        sharedViewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun actionControl() {
        binding.etTermsAndCondition.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's whole text instead of the changed slice. For example, 12
                // characters shows "12/250"; the count is only displayed and is not enforced here.
                val currentLength = binding.etTermsAndCondition.text.toString().length
                binding.tvDescriptionCount.text = "${currentLength}/250"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disallowParentIntercept(v: View, event: MotionEvent): Boolean {
        // Called on every touch event, so the parent stays blocked for the whole gesture until the
        // release below.
        v.parent.requestDisallowInterceptTouchEvent(true)

        // Let the parent intercept touches again once the finger is lifted
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event unconsumed, so the field still handles cursor placement
        // and its own scrolling.
        return false
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBarHorizontal.isVisible = isLoading
        // Disabling save while loading keeps a second request from starting during the first.
        binding.saveBtn.isEnabled = !isLoading
    }

    private fun onSaveClicked(it: View) {
        Util.hideKeyboard(binding.root.context, it)
        saveAndUpdateTermsAndCondition()
    }

    private fun saveAndUpdateTermsAndCondition() {
        // Trimming makes whitespace-only input count as empty. The error and focus are shown and
        // no request is made.
        if (binding.etTermsAndCondition.text.toString().trim().length == 0) {
            binding.etTermsAndCondition.error =
                binding.root.context.getString(R.string.terms_and_condition_detail_required)
            binding.etTermsAndCondition.requestFocus()
            return
        } else {
            callApiToSaveInfo()
        }
    }

    private fun callApiToSaveInfo() {
        term.termConditionDetail = binding.etTermsAndCondition.text.toString().trim()

        // When offline, only a toast is shown, though the term's detail has already been updated.
        if (RetrofitClient.hasNetwork(App.instance.applicationContext)) {
            addTermsAndCondition()
        } else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.no_internet)
            )
        }
    }

    private fun addTermsAndCondition() {
        // Each save observes a fresh LiveData. Success goes to onTermSaved, and failures are shown
        // as a toast by ToastMessageErrorView.
        sharedViewModel.postSingleTerm(term).observe(
            viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                { response: AllTermCondition ->
                    onTermSaved(response)
                }, ToastMessageErrorView(requireContext())
            )
        )
    }

    /**
     * The response is not read; success only triggers back navigation, and any exception from it
     * is logged instead of thrown.
     */
    private fun onTermSaved(response: AllTermCondition) {
        try {
            activity?.onBackPressed()
        }catch ( ex :Exception){
            Log.e("InvoiceMaker_", "Exception: " + ex.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_term_condition_add_or_update, container, false
        )

        // Must follow inflation, because both setup methods dereference binding.
        initControl()
        actionControl()

        return binding.root
    }

    private fun onBackPressClicked(it: View) {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        // Sent on every detach, whether the user saved or simply went back.
        fragmentCallback?.onCallbackResult(
            Bundle().apply {
                putBoolean("isShow", true)
            }
        )
    }
}

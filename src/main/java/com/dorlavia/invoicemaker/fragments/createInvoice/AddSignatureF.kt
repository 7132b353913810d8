/*
 * Lets the user draw a signature, choose a pen colour and upload it as a PNG through
 * SharedViewModel. onCreateView inflates the binding and then calls initControl, which wires every
 * listener. The save button turns the pad's transparent bitmap into a multipart part, and
 * callApiToAddSignature observes the upload. The AllSignature handler logs an analytics event and
 * goes back. Whenever the fragment detaches, onDetach sends an isShow bundle to fragmentCallback.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllSignature
import com.dorlavia.invoicemaker.databinding.FragmentAddSignatureBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.Signature
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.ixritra.silkysignature.ui.SilkySignaturePad
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddSignatureF : Fragment {
    lateinit var binding: FragmentAddSignatureBinding
    lateinit var sharedViewModel: SharedViewModel
    val signature: Signature = Signature()

    /**
     * Only the one-argument constructor sets this. A fragment created with the no-argument
     * constructor leaves it null, and moveBackWithSuccess then reports nothing.
     */
    var fragmentCallback: FragmentCallback? = null

    constructor() : super()

    constructor(callback: FragmentCallback) : this() {
        this.fragmentCallback = callback
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle; the callback is held in a field, not in the
         * arguments.
         */
        fun newInstance(callback: FragmentCallback): AddSignatureF {
            val fragment = AddSignatureF(callback).apply {
                arguments = Bundle()
            }
            return fragment
        }
    }

    private fun initControl() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the instance belongs
        // to this fragment alone.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)

        binding.backPress.setOnClickListener(DebounceClickHandler {
            activity?.onBackPressed()
        })
        // Clear stays disabled until onSigned reports a finished stroke, and onClear disables it
        // again.
        binding.clearButton.isEnabled = false
        // Save is hidden while a stroke is being drawn and shown once it ends, so an unfinished
        // stroke cannot be uploaded.
        binding.signaturePad.setOnSignedListener(object : SilkySignaturePad.OnSignedListener {
            override fun onStartSigning() {
                binding.saveBtn.visibility = View.GONE
            }

            override fun onSigned() {
                binding.saveBtn.visibility = View.VISIBLE
                binding.clearButton.isEnabled = true
            }

            override fun onClear() {
                binding.saveBtn.visibility = View.GONE
                binding.clearButton.isEnabled = false
            }
        })
        binding.choseColor.setOnClickListener(DebounceClickHandler {
            ColorPickerDialog.Builder(requireContext())
                .setTitle(getString(R.string.Signature))
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton(getString(R.string.confirm), ColorEnvelopeListener { envelope, _ ->
                    binding.signaturePad.setPenColor(envelope.color)
                })
                .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12)
                .show()
        })
        binding.clearButton.setOnClickListener(DebounceClickHandler {
            binding.signaturePad.clear()
        })
        // The card with the pad becomes visible only when the Lottie animation ends, or earlier if
        // the animation is tapped or long-pressed.
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                binding.card.visibility = View.VISIBLE
                binding.lottie.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        binding.lottie.setOnClickListener(DebounceClickHandler {
            binding.card.visibility = View.VISIBLE
            binding.lottie.visibility = View.GONE
        })
        binding.lottie.setOnLongClickListener {
            binding.card.visibility = View.VISIBLE
            binding.lottie.visibility = View.GONE
            // Returning true consumes the long press, so it does not also fire the click listener.
            true
        }
        // The horizontal progress bar follows the view model's loading flag for as long as this
        // view exists.
        sharedViewModel.isLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            this.onLoadingChanged(isLoading)
        })
        binding.saveBtn.setOnClickListener(DebounceClickHandler { view ->
            try {
                val transparentSignatureBitmap: Bitmap? = binding.signaturePad.transparentSignatureBitmap
                // If the pad returns no bitmap, the click does nothing.
                if (transparentSignatureBitmap != null) {
                    Util.hideKeyboard(binding.root.context, view)
                    // The network check runs before encoding, so an offline tap shows a toast and
                    // builds no request.
                    if (!RetrofitClient.hasNetwork(App.instance.applicationContext)) {
                        Utils.showToast(
                            binding.root.context,
                            binding.root.context.getString(R.string.no_internet)
                        )
                        return@DebounceClickHandler
                    }
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless and keeps the transparent background, so the quality value
                    // of 100 has no effect on the output.
                    transparentSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bytes = stream.toByteArray()
                    val body = bytes.toRequestBody("image/*".toMediaTypeOrNull())
                    // Sent under the form field "images" with a timestamp file name, for example
                    // 1234567890123.png.
                    val part = MultipartBody.Part.createFormData(
                        "images",
                        "${System.currentTimeMillis()}.png",
                        body
                    )
                    // Skipped when the fragment has no activity, because callApiToAddSignature
                    // calls requireContext.
                    if (activity != null) {
                        callApiToAddSignature(part)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while building the upload is shown to the user only as a
                // toast of its message.
                Utils.showToast(binding.root.context, "${e.message}")
            }
        })
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun callApiToAddSignature(imagePart: MultipartBody.Part) {
        // Each save click observes a new LiveData from postSingleSignature, tied to the view
        // lifecycle. The AllSignature result goes to onSignatureAdded, and errors go to a toast
        // view.
        sharedViewModel.postSingleSignature(imagePart).observe(viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { allSignature: AllSignature -> onSignatureAdded(allSignature) },
                ToastMessageErrorView(requireContext())
            ))
    }

    private fun onSignatureAdded(allSignature: AllSignature) {
        // The allSignature argument is not read; a result only triggers the analytics event and
        // the back navigation.
        PhUtilsKt.sendAnalyticsEvent("signature_add_click")
        try {
            // An exception thrown during back navigation is logged rather than allowed to crash
            // the app.
            activity?.onBackPressed()
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: ${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using DataBindingUtil
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_signature,
            container,
            false
        )
        // Must run after binding is assigned, because initControl reads binding throughout.
        initControl()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // This runs on every detach, so the callback receives isShow true whether the upload
        // succeeded or the user simply went back.
        moveBackWithSuccess()
    }

    private fun moveBackWithSuccess() {
        val resultBundle = Bundle().apply {
            this.putBoolean("isShow", true)
        }
        fragmentCallback?.onCallbackResult(resultBundle)
    }

}

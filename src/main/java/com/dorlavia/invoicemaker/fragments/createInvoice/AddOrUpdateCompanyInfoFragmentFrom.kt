/*
 * Shows a form for creating or editing a business record, with an optional logo. newInstance
 * stores an optional BusinessInfo under "data". initControl reads it back, sets isEdit, and
 * setupScreenData fills the form. Tapping the logo runs a chain: permission check, then the
 * gallery picker, then a square PNG crop whose file URI lands in uriContent. Save validates the
 * fields, copies them into businessInfo, builds a multipart image part from the crop file and
 * posts through SharedViewModel, leaving the screen on success. onDetach always reports back
 * through fragmentCallback.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.AllBusiness
import com.dorlavia.invoicemaker.databinding.FragmentCompanyInfoFromBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PermissionUtils
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The no-argument primary constructor is the one the framework calls when it re-creates the
 * fragment. The secondary constructor only adds the callback.
 */
class AddOrUpdateCompanyInfoFragmentFrom() : Fragment() {

    private lateinit var binding: FragmentCompanyInfoFromBinding
    /**
     * This object is edited in place and posted. It comes from the "data" argument in edit mode,
     * or is a fresh BusinessInfo when that argument is null. If arguments itself is null it stays
     * null, and addCompany's apply block then does nothing.
     */
    var businessInfo: BusinessInfo? = null
    /**
     * This is true only when a "data" argument was present. It picks the title, enables
     * prefilling, and is passed to postSingleBusiness.
     */
    var isEdit: Boolean = false
    lateinit var sharedViewModel: SharedViewModel
    var uriContent: Uri? = null

    /**
     * This is built in addCompany only when a crop exists, and is passed on as null otherwise.
     */
    private var imagePart: MultipartBody.Part? = null

    var fragmentCallback: FragmentCallback? = null

    // Constructor that accepts the callback
    constructor(callback: FragmentCallback) : this() {
        fragmentCallback = callback
    }

    /**
     * Registering as a property initializer means this runs before the fragment is created, as the
     * Activity Result API requires. GetContent yields null when the user backs out, so only a
     * chosen image goes on to cropping.
     */
    private val fileChooserContract = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { imageUri ->
        if (imageUri != null) {
            startCrop(imageUri)
        }
    }

    private val storagePermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val errorPermissionList: MutableList<String> = mutableListOf()
        var isAllGranted = true
        // Each denied permission is mapped to a status string by Utils.getPermissionStatus and
        // clears isAllGranted.
        for ((key, value) in permissions) {
            if (!value) {
                val requireActivity = requireActivity()
                errorPermissionList.add(Utils.getPermissionStatus(requireActivity, key))
                isAllGranted = false
            }
        }
        // A "blocked" status wins and sends the user to the settings dialog. If a permission is
        // denied without being blocked, isAllGranted is false and nothing happens. The gallery
        // opens only when every requested permission was granted.
        if (errorPermissionList.contains("blocked")) {
            val root = binding.root
            Utils.showPermissionSetting(
                root.context,
                root.context.getString(R.string.we_need_storage_permission_to_use_this_feature)
            )
            return@registerForActivityResult
        }
        if (isAllGranted) {
            openGalleryToPickImage()
        }
    }

    companion object {
        fun newInstance(
            data: BusinessInfo? = null,
            callback: FragmentCallback
        ): AddOrUpdateCompanyInfoFragmentFrom {
            val fragment = AddOrUpdateCompanyInfoFragmentFrom(callback)
            val bundle = Bundle()
            // A null data is still stored. initControl then reads null, creates a new BusinessInfo
            // and keeps isEdit false.
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This must run after initControl, because it reads the lateinit sharedViewModel. Calling it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private fun actionControl() {
        binding.backPress.setOnClickListener(
            DebounceClickHandler {
                val activity = activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        )
        binding.profileImage.setOnClickListener(
            DebounceClickHandler {
                val activity = activity
                if (activity != null) {
                    checkStoragePermissionAndChooseImages(activity)
                }
            }
        )
        binding.saveBtn.setOnClickListener(
            DebounceClickHandler { view ->
                Util.hideKeyboard(binding.root.context, view!!)
                saveUpdateBusiness()
            }
        )
        // Any emission of false re-enables the save button that addCompany disabled before
        // posting.
        sharedViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.saveBtn.isEnabled = !isLoading
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initControl() {
        // The owner here is this fragment, so the view model lives only as long as the fragment
        // does.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        try {
            arguments?.let {
                val serializable: Serializable? = it.getSerializable("data")
                if (serializable != null) {
                    businessInfo = serializable as BusinessInfo?
                    isEdit = true
                } else {
                    businessInfo = BusinessInfo()
                }
            }
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: ${e.message}")
        }

        // Let the multi-line address fields scroll inside the parent scroll view
        binding.addressEditText1.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK strips the pointer-index bits, so the check also matches
            // multi-touch variants of the action value.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.addressEditText2.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // This needs businessInfo and isEdit already resolved above.
        setupScreenData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This event fires on every creation, in both add and edit mode.
        PhUtilsKt.sendAnalyticsEvent("business_add_click")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_company_info_from, container, false
        )
        initControl()
        actionControl()
        return binding.root
    }

    /**
     * The bundle always carries isShow = true, whether or not a save happened.
     */
    private fun moveBackWithSuccess() {
        val bundle = Bundle().apply {
            putBoolean("isShow", true)
        }
        fragmentCallback?.onCallbackResult(bundle)
    }

    private fun checkStoragePermissionAndChooseImages(activity: Activity) {
        // PermissionUtils holds storagePermissionResult, so a permission request made through its
        // dialog returns to the callback defined above.
        val permissionUtils = PermissionUtils(activity, storagePermissionResult)
        if (permissionUtils.isStoragePermissionGranted) {
            openGalleryToPickImage()
        } else {
            permissionUtils.showNotificationPermissionDailog(
                binding.root.context.getString(R.string.we_need_storage_permission_to_use_this_feature)
            )
        }
    }

    private fun openGalleryToPickImage() {
        // ignoreNextAppStart is called before each external launch, both here and before cropping.
        PhUtilsKt.ignoreNextAppStart()
        fileChooserContract.launch("image/*")
    }

    private val cropImage = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            uriContent = result.uriContent
            binding.profileImage.setImageURI(uriContent)
        } else {
            // On failure the error is only read. uriContent and the preview stay as they were.
            result.error
        }
    }

    private fun startCrop(imageUri: Uri) {
        // A fresh output file is made for each crop.
        val outputUri = createOutputUri()
        PhUtilsKt.ignoreNextAppStart()
        cropImage.launch(
            options(imageUri) {
                setGuidelines(CropImageView.Guidelines.ON)
                // A 1:1 ratio forces a square logo.
                setAspectRatio(1, 1)
                setOutputUri(outputUri)
                setOutputCompressFormat(Bitmap.CompressFormat.PNG)
            }
        )
    }

    private fun createOutputUri(): Uri {
        // The name has one-second resolution, so two crops within the same second share a file
        // name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val storageDir = binding.root.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: binding.root.context.cacheDir
        val fileName = "Cropped_$timeStamp.jpg"
        return Uri.fromFile(File(storageDir, fileName))
    }

    private fun setupScreenData() {
        if (isEdit) {
            binding.title.text = binding.root.context.getString(R.string.update_business_info)
            businessInfo?.let {
                if (it.businessLogo != null) {
                    // The logo URL is BASE_URL + "images/company/" + businessLogo. It is loaded
                    // only when a logo name exists, and DiskCacheStrategy.ALL caches it on disk.
                    Glide.with(binding.root.context).load(
                        binding.root.context.getString(R.string.BASE_URL) + "images/company/" + it.businessLogo
                    ).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.profileImage)
                }
                binding.businessNameEditText.setText(it.businessName)
                binding.emailEditText.setText(it.businessEmail)
                binding.businessWebText.setText(it.businessUrl)
                binding.phoneNumberEditText.setText(it.businessPhone)
                binding.addressEditText1.setText(it.businessAddressOne)
                binding.addressEditText2.setText(it.businessAddressTwo)
            }
        } else {
            binding.title.text = binding.root.context.getString(R.string.business_info)
        }
    }

    private fun saveUpdateBusiness() {
        // The checks run in order: name, phone, email present, email format, then URL. The first
        // failure sets the field error, focuses it and stops. The address fields are optional.
        if (binding.businessNameEditText.text.toString().trim().length == 0) {
            binding.businessNameEditText.apply {
                error = binding.root.context.getString(R.string.business_name_required)
                requestFocus()
            }
            return
        }
        if (binding.phoneNumberEditText.text.toString().trim().length == 0) {
            binding.phoneNumberEditText.apply {
                error = binding.root.context.getString(R.string.phone_number_required)
                requestFocus()
            }
            return
        }
        if (binding.emailEditText.text.toString().trim().length == 0) {
            binding.emailEditText.apply {
                error = binding.root.context.getString(R.string.email_required)
                requestFocus()
            }
            return
        }
        if (!Utils.isValidEmail(binding.emailEditText.text.toString())) {
            binding.emailEditText.apply {
                error = binding.root.context.getString(R.string.enter_valid_email)
                requestFocus()
            }
            return
        }
        // An empty website field skips the URL check entirely. Only non-empty text must pass
        // Utils.isValidUrl.
        if (binding.businessWebText.text.toString().trim().length != 0 && !Utils.isValidUrl(binding.businessWebText.text.toString())) {
            binding.businessWebText.apply {
                error = binding.root.context.getString(R.string.enter_valid_url)
                requestFocus()
            }
            return
        }
        addCompany()
    }

    private fun addCompany() {
        businessInfo?.apply {
            // Every field is stored trimmed, so surrounding whitespace never reaches the request.
            businessName = binding.businessNameEditText.text.toString().trim()
            businessEmail = binding.emailEditText.text.toString().trim()
            businessUrl = binding.businessWebText.text.toString().trim()
            businessPhone = binding.phoneNumberEditText.text.toString().trim()
            businessAddressOne = binding.addressEditText1.text.toString().trim()
            businessAddressTwo = binding.addressEditText2.text.toString().trim()

            if (uriContent != null) {
                // The form field name "images" and the file's own name are what the upload sends.
                val file = File(uriContent!!.path)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                imagePart = MultipartBody.Part.createFormData("images", file.name, requestFile)
            }

            // Offline, only a toast is shown, but imagePart has already been built and is kept for
            // the next attempt.
            if (App.instance.applicationContext.let { RetrofitClient.hasNetwork(it) }) {
                // Disabling here blocks double submits until the loading observer re-enables the
                // button.
                binding.saveBtn.isEnabled = false
                activity?.let {
                    // The activity check skips the post when the fragment is no longer attached.
                    callApiToBusiness(this)
                }
            } else {
                Utils.showToast(binding.root.context,
                    binding.root.context.getString(R.string.no_internet))
            }
        }
    }

    private fun callApiToBusiness(info: BusinessInfo) {
        // isEdit and the optional imagePart are passed as they stand. The observer is tied to
        // viewLifecycleOwner, so it stops once the view is destroyed.
        sharedViewModel.postSingleBusiness(
            info,
            isEdit,
            imagePart
        ).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { responseBusiness: AllBusiness ->
                    try {
                        // On success the event is logged first, then the screen is left through
                        // the activity's back handling.
                        PhUtilsKt.sendAnalyticsEvent("business_added")
                        val activity = activity
                        if (activity != null) {
                            activity.onBackPressed()
                        }
                    } catch (e: Exception) {
                        Log.e("InvoiceMaker_", "Exception: ${e.message}")
                    }
                },
                ToastMessageErrorView(binding.root.context)
            )
        )
    }

    override fun onDetach() {
        super.onDetach()
        // This runs on every detach, including plain back navigation without saving. The caller
        // therefore always receives the isShow bundle.
        moveBackWithSuccess()
    }

}

/*
 * Shows a premium purchase dialog that reads weekly, monthly and yearly product IDs from string
 * resources, shows their prices and closes the host activity once a subscription purchase is
 * reported. onCreate builds the IapConnector, onCreateView inflates the binding and fetches the
 * activity-scoped SharedViewModel, and onViewCreated registers the subscription listener. That
 * listener writes to binding and reads mContext, so it is registered only after both exist.
 */
package com.dorlavia.invoicemaker.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.SubscriptionServiceListener
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentPremiumDialogBinding
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

// Constants for arguments
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PremiumDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "PremiumDialogFragment"
    }

    // Parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onAttach and again in onCreate; the listener callbacks use it to resolve the
     * product ID strings.
     */
    private lateinit var mContext: Context
    /**
     * onAttach needs the host context to be an Activity, because the cast throws otherwise.
     */
    var mActivity: Activity? = null
    private lateinit var iapConnector: IapConnector
    private lateinit var viewModel: SharedViewModel
    private lateinit var binding: FragmentPremiumDialogBinding

    private var isBillingClientConnected = MutableLiveData<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as Activity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        // Retrieve arguments
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        
        // The same three resource IDs are passed as both consumable and subscription keys, and
        // "lifetime" is the only non-consumable key.
        iapConnector = IapConnector(
            context = mContext,
            nonConsumableKeys = listOf("lifetime"),
            consumableKeys = listOf(mContext.resources.getString(R.string.weekly_id), mContext.resources.getString(R.string.monthly_id), mContext.resources.getString(R.string.yearly_id)),
            subscriptionKeys = listOf(mContext.resources.getString(R.string.weekly_id), mContext.resources.getString(R.string.monthly_id), mContext.resources.getString(R.string.yearly_id)),
            key = "YOUR_BASE64_LICENSE_KEY",
            enableLogging = false
        )

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPremiumDialogBinding.inflate(layoutInflater)
        // Scoped to the activity, so other fragments of the same activity get this same
        // SharedViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The back control only dismisses the dialog and leaves the activity open.
        binding.backPress.setOnClickListener { dismiss() }


        // One listener receives restore, purchase and price events for the subscription keys.
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.e(TAG, "onSubscriptionRestored: ${purchaseInfo.sku}" + "\n")
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {

                // The purchased sku is matched against the three resource IDs. An sku that matches
                // none skips logging but still reaches finish below.
                when (purchaseInfo.sku) {
                    mContext.resources.getString(R.string.weekly_id) -> {
                        val token =
                            purchaseInfo.orderId
                        Log.e(
                            TAG,
                            "onSubscriptionPurchased: ${purchaseInfo.orderId} ${purchaseInfo.sku}" + "\n"
                        )
                    }

                    mContext.resources.getString(R.string.monthly_id) -> {
                        val token =
                            purchaseInfo.orderId
                        Log.e(
                            TAG,
                            "onSubscriptionPurchased: ${purchaseInfo.orderId} ${purchaseInfo.sku}" + "\n"
                        )
                    }

                    mContext.resources.getString(R.string.yearly_id) -> {
                        val token =
                            purchaseInfo.orderId
                        Log.e(
                            TAG,
                            "onSubscriptionPurchased: ${purchaseInfo.orderId} ${purchaseInfo.sku}" + "\n"
                        )
                    }
                }
                // Finishing the activity closes this dialog with it. If mActivity is null, nothing
                // happens.
                mActivity?.finish()
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                Log.e(TAG, "onPricesUpdated: ${iapKeyPrices.entries}" + "\n")
                // When the map is empty, all three labels keep the text from the layout.
                if (iapKeyPrices.entries.isNotEmpty()) {
                    try {
                        // Each label takes the price of the first ProductDetails for its key. A
                        // missing key gives the literal text "null", because toString is called on
                        // a null price. An empty list makes get(0) throw, and the catch below then
                        // leaves the remaining labels unchanged.
                        binding.weekPrice.text =
                            iapKeyPrices[mContext.resources.getString(R.string.weekly_id)]?.get(0)?.price.toString()
                        binding.monthPrice.text =
                            iapKeyPrices[mContext.resources.getString(R.string.monthly_id)]?.get(0)?.price.toString()
                        binding.yearPrice.text =
                            iapKeyPrices[mContext.resources.getString(R.string.yearly_id)]?.get(0)?.price.toString()

                    } catch (e: Exception) {

                    }

                }
            }

        })
    }

    /**
     * Gives the dialog window the custom bottom-sheet style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}

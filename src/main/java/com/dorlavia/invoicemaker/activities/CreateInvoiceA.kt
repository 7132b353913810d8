/*
 * Builds and edits one invoice or estimate on a single screen. The record lives in the companion's
 * invoiceInfo and in the SharedViewModel. onCreate sets the locale and the binding. initControl
 * then either asks the server to create a fresh record or posts the existing one again, and
 * registers the observers; actionControl attaches the click handlers. Each list screen, dialog or
 * popup changes invoiceInfo and then posts it back through refreshInvoice or
 * updateInvoiceWithCustomLoader, or pushes it straight into the view model. Every emitted invoice
 * re-runs initValues' observer, which recomputes and redraws all the figures and keeps raw numbers
 * in view tags that onPause reads back and posts.
 */
package com.dorlavia.invoicemaker.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.CustomDropdownAdapter
import com.dorlavia.invoicemaker.adapters.InvoiceItemAdapter
import com.dorlavia.invoicemaker.api.ResourceObserver
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.api.pojo.InvoicePaymentMethod
import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.databinding.ActivityCreateInvoiceBinding
import com.dorlavia.invoicemaker.databinding.AddNoteLayoutBinding
import com.dorlavia.invoicemaker.databinding.DiscountLayoutBinding
import com.dorlavia.invoicemaker.dialog.LoaderDialogFragment
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF
import com.dorlavia.invoicemaker.fragments.createInvoice.InvoiceInfoFragment
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentInfoF
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentMethodF
import com.dorlavia.invoicemaker.fragments.createInvoice.ProductsListF
import com.dorlavia.invoicemaker.fragments.createInvoice.ShippingListF
import com.dorlavia.invoicemaker.fragments.createInvoice.SignatureListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TaxListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.MiddleDividerItemDecoration
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.utils.PhUtilsKt.hasActivePurchase
import com.dorlavia.invoicemaker.utils.PhUtilsKt.sendAnalyticsEvent
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.Response

/**
 * Implements FragmentCallback so that list screens re-created by Android can still report back
 * here, through onCallbackResult, after their own callback object is gone.
 */
class CreateInvoiceA : AppCompatLocaleActivity(), FragmentCallback {
    /**
     * Read from the "isNewInvoice" extra in initControl and true when the extra is missing. True
     * makes initControl ask the server for a new record; false posts the record already held in
     * invoiceInfo.
     */
    var isNewInvoice = true
    private lateinit var binding: ActivityCreateInvoiceBinding
    /**
     * Discount type chosen in the discount dialog: 0 is a percentage and 1 a flat amount.
     * selectPercentageType writes it, and the dialog's save copies it into invoiceInfo. It is
     * never read back from the invoice, so each time openDiscountPopup opens it resets this field
     * through applyPercentageTypeSelection.
     */
    var discountType = 0
    /**
     * Money value of a percentage discount, recomputed on each invoice emission; a 10 percent
     * discount on a 200 subtotal gives 20.0. Only the percentage branch of initValues writes it.
     */
    var discountedPercentagePrice = 0.0
    /**
     * 0 for an invoice and 1 for an estimate, derived from App.isInvoice. It goes with every
     * createNewInvoice call and decides which creation counter goes up for users without a
     * purchase.
     */
    var isEstimate = 0
    /**
     * Shipping fee of the current invoice, or 0.0 when it has none. It is added after tax, so it
     * is never taxed.
     */
    var shipping = 0.0
    var loaderDialogFragment: LoaderDialogFragment? = null
    /**
     * Rebuilt on every invoice emission around that emission's item list. The item-editor result
     * calls notifyDataSetChanged on whichever instance is current at that moment.
     */
    private var itemsAdapter: InvoiceItemAdapter? = null
    lateinit var prefs: Prefs
    /**
     * Menu id that mirrors the invoice's paidType. initValues sets it from the invoice, the
     * mark-as popups set it from the picked item, and the save handler turns it back into a
     * paidType code. It starts as unPaidMenu.
     */
    var paidStatus = R.id.unPaidMenu
    var adapterProductItemClickingEnable = true

    /**
     * Holds the current invoice as observable data. Every invoice(x) call re-runs the observers
     * set up in initObserver and initValues, so pushing an invoice here is how the screen redraws.
     */
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Runs once from onCreate, after the binding exists. It creates the view model and prefs that
     * the later handlers use, sets the invoice-or-estimate mode, starts loading the record, and
     * then registers the observers and sets up the layout for the document kind.
     */
    @SuppressLint("StringFormatInvalid", "SetTextI18n")
    private fun initControl() {
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        prefs = Prefs.getInstance(this)

        // The same 0 or 1 goes into isEstimate and into HomeA.isMainTopSelectedPosition, so both
        // follow App.isInvoice.
        if (App.isInvoice) {
            isEstimate = 0
            HomeA.isMainTopSelectedPosition = 0
        } else {
            isEstimate = 1
            HomeA.isMainTopSelectedPosition = 1
        }

        HomeA.isViewFromSetting = false

        // Built with the root view's context and false; this screen's own progress uses the
        // horizontal bar in the layout.
        loaderDialogFragment =
            LoaderDialogFragment(
                binding.root.context,
                false
            )

        isNewInvoice = intent.getBooleanExtra("isNewInvoice", true)
        if (isNewInvoice) {
            // The currency id is the last one stored under "lastPosition", or 110 when none is
            // stored. The creation date is today and the due date seven days later.
            val lastPosition = prefs.getInt("lastPosition", 110)
            val currentDate = DateFormateUtil.getCurrentDate()
            val dueDate = DateFormateUtil.getFutureDate(7)

            invoiceInfo = InvoiceInfo(
                currencyId = lastPosition,
                creationDate = currentDate,
                dueDate = dueDate
            )
            // A new invoice starts as unpaid (0) and a new estimate as pending (2). These are the
            // codes initValues reads to choose the status label and paidStatus.
            if (App.isInvoice) {
                invoiceInfo?.paidType = 0
            } else {
                invoiceInfo?.paidType = 2
            }
            invoiceInfo?.let {
                // isUpdate = false asks for a new record. The server's copy then replaces
                // invoiceInfo, so the id it assigns is the one every later post uses. That copy is
                // pushed into the view model before any counting starts.
                sharedViewModel.createNewInvoice(it, isUpdate = false, isEstimate)
                    .observe(
                        this,
                        ResourceObserver.decorateWithErrorHandling(
                            androidx.lifecycle.Observer { createdInvoice: SingleInvoice ->
                                invoiceInfo = createdInvoice.data
                                invoiceInfo?.let { created ->
                                    sharedViewModel.invoice(created)
                                }

                                // Only users without an active purchase have their creation counts
                                // kept and sent to the server.
                                if (!hasActivePurchase()) {

                                    // Invoice branch: the invoice count goes up by one and the
                                    // estimate count is written back unchanged, both stamped with
                                    // the current time. A stored count of 3 is written as 4. The
                                    // estimate branch below is the mirror image.
                                    if (isEstimate == 0) {
                                        SharedPrefs.setInvoiceCreationCount(
                                            binding.root.context,
                                            SharedPrefs.getDownloadCount(binding.root.context) + 1,
                                            System.currentTimeMillis()
                                        )

                                        SharedPrefs.setEstimateCreationCount(
                                            this@CreateInvoiceA,
                                            SharedPrefs.getEstimateDownloadCount(
                                                binding.root.context
                                            ),
                                            System.currentTimeMillis()
                                        )

                                        // The profile update carries both counts as the getters
                                        // now return them, the current time as text and the push
                                        // token. Status and device are filled in below only in the
                                        // two cases checked.
                                        val googleSignIn = SignInWithGoogle(
                                            limit = SharedPrefs.getDownloadCount(binding.root.context),
                                            estimateLimit = SharedPrefs.getEstimateDownloadCount(
                                                binding.root.context
                                            ),
                                            lastCreationDate = System.currentTimeMillis().toString(),
                                            fcmToken = App.fcmToken
                                        )

                                        // Re-reads the user stored under "USER" into
                                        // App.signInWithGoogle. When nothing usable is stored and
                                        // the result is null, both checks below are skipped and
                                        // the update goes out without status or device.
                                        App.signInWithGoogle = App.gson.fromJson(
                                            prefs.getString(
                                                "USER",
                                                ""
                                            ), SignInWithGoogle::class.java
                                        )

                                        val signInWithGoogle = App.signInWithGoogle
                                        if (signInWithGoogle != null) {
                                            // An empty stored status means no purchase state has
                                            // been recorded yet. The update then gets the current
                                            // purchase state and this device's id, and the stored
                                            // user, as parsed, is written back under "USER".
                                            if (signInWithGoogle.status!!.isEmpty()) {
                                                googleSignIn.status = hasActivePurchase().toString()
                                                googleSignIn.subscriptionDevice = App.deviceID
                                                val json = Gson().toJson(App.signInWithGoogle)
                                                prefs.putString("USER", json)
                                            }
                                            // A stored status of "true" tied to this same device
                                            // also fills in status and device, so the update
                                            // reports the current purchase state from that device.
                                            if (signInWithGoogle.status == "true" &&
                                                signInWithGoogle.subscriptionDevice.equals(App.deviceID)
                                            ) {
                                                googleSignIn.status = hasActivePurchase().toString()
                                                googleSignIn.subscriptionDevice = App.deviceID
                                            }
                                        }

                                        // The companion helper sends the update and, on success,
                                        // stores the counts the server returns.
                                        updateInvoiceCreationLimit(googleSignIn)
                                    } else {
                                        // Estimate branch: the invoice count is rewritten
                                        // unchanged and the estimate count goes up by one. From
                                        // here on the steps repeat the invoice branch one by one.
                                        SharedPrefs.setInvoiceCreationCount(
                                            binding.root.context,
                                            SharedPrefs.getDownloadCount(binding.root.context),
                                            System.currentTimeMillis()
                                        )

                                        SharedPrefs.setEstimateCreationCount(
                                            binding.root.context,
                                            SharedPrefs.getEstimateDownloadCount(
                                                binding.root.context
                                            ) + 1,
                                            System.currentTimeMillis()
                                        )

                                        val googleSignIn = SignInWithGoogle(
                                            limit = SharedPrefs.getDownloadCount(binding.root.context),
                                            estimateLimit = SharedPrefs.getEstimateDownloadCount(
                                                binding.root.context
                                            ),
                                            lastCreationDate = System.currentTimeMillis().toString(),
                                            fcmToken = App.fcmToken
                                        )

                                        App.signInWithGoogle = App.gson.fromJson(
                                            prefs.getString(
                                                "USER",
                                                ""
                                            ), SignInWithGoogle::class.java
                                        )

                                        val signInWithGoogle = App.signInWithGoogle
                                        if (signInWithGoogle != null) {
                                            if (signInWithGoogle.status!!.isEmpty()) {
                                                googleSignIn.status = hasActivePurchase().toString()
                                                googleSignIn.subscriptionDevice = App.deviceID
                                                val json = Gson().toJson(App.signInWithGoogle)
                                                prefs.putString("USER", json)
                                            }
                                            if (signInWithGoogle.status == "true" &&
                                                signInWithGoogle.subscriptionDevice.equals(App.deviceID)
                                            ) {
                                                googleSignIn.status = hasActivePurchase().toString()
                                                googleSignIn.subscriptionDevice = App.deviceID
                                            }
                                        }

                                        updateInvoiceCreationLimit(googleSignIn)
                                    }
                                }
                                // Runs for every created record, with or without a purchase. It
                                // posts the record once more so the view model receives what the
                                // server returns for it.
                                refreshInvoice()
                            },
                            ToastMessageErrorView(binding.root.context)
                        )
                    )
            }
        } else {
            // Editing an existing record: it must already be in invoiceInfo. If it is null,
            // refreshInvoice does nothing and the screen keeps its layout defaults.
            refreshInvoice()
        }

        // The request above is already running, but its reply is delivered on the main thread,
        // which is busy running this method. So the observers are in place before the reply lands.
        initObserver()

        binding.itemsArea.subTotalLayout.visibility = View.VISIBLE
        // Invoices show amount entry, balance, payment method and paid balance, with the
        // paid/unpaid/partial selector. Estimates hide all four and show the
        // pending/approved/declined selector instead.
        if (App.isInvoice) {
            isEstimate = 0
            binding.invoiceNumber.text = binding.root.context.getString(R.string.invoice_1007)
            binding.txtCreateInvoice.text = binding.root.context.getString(R.string.create_invoice)
            binding.itemsArea.enterAmount.visibility = View.VISIBLE
            binding.itemsArea.balanceCard.visibility = View.VISIBLE
            binding.itemsArea.paymentMethodDiv.visibility = View.VISIBLE
            binding.itemsArea.paidBalanceDiv.visibility = View.VISIBLE
            binding.containerFurther.markAsValue.visibility = View.VISIBLE
            binding.containerFurther.markAsValueEstimate.visibility = View.GONE
        } else {
            isEstimate = 1
            binding.invoiceNumber.text = binding.root.context.getString(R.string.estimate_1007)
            binding.txtCreateInvoice.text = binding.root.context.getString(R.string.create_estimate)
            binding.itemsArea.enterAmount.visibility = View.GONE
            binding.itemsArea.balanceCard.visibility = View.GONE
            binding.itemsArea.paymentMethodDiv.visibility = View.GONE
            binding.itemsArea.paidBalanceDiv.visibility = View.GONE
            binding.containerFurther.markAsValue.visibility = View.GONE
            binding.containerFurther.markAsValueEstimate.visibility = View.VISIBLE
        }

        // Sets up the item list and registers the observer that draws every emitted invoice.
        initValues()


        // While the view model reports loading, the bar shows, preview is hidden and amount entry
        // is disabled. refreshInvoice and updateInvoiceWithCustomLoader also drive the same bar
        // directly.
        sharedViewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBarHorizontal.visibility = View.VISIBLE
                binding.preview.visibility = View.GONE
                binding.itemsArea.enterAmount.isEnabled = false
                // Show loading indicator
            } else {
                binding.progressBarHorizontal.visibility = View.GONE
                binding.preview.visibility = View.VISIBLE
                binding.itemsArea.enterAmount.isEnabled = true
                // Hide loading indicator
            }
        }
    }

    /**
     * Keeps App.currencyType in step with the invoice's currency, because initValues' observer
     * puts it in front of every amount. currencyType 1 uses the symbol; any other value uses the
     * abbreviation plus a space, as in "USD 10.00". Without a currency item the previous value
     * stays.
     */
    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        sharedViewModel.invoice().observe(this) { inputTemp ->
            invoiceInfo = inputTemp
            if (inputTemp.currenciesItem != null) {
                if (inputTemp.currencyType == 1) {
                    App.currencyType = inputTemp.currenciesItem!!.symbol
                } else {
                    App.currencyType = inputTemp.currenciesItem!!.abbreviation + " "
                }
            }
        }
    }

    /**
     * Sets up the item list once and registers the observer that recomputes and redraws the whole
     * invoice on each emission. The observer also writes derived figures back into invoiceInfo:
     * subTotal, discountedPercentagePrice, totalTax, isDraft and the payment method categories.
     * The record posted next carries them.
     */
    @SuppressLint("SetTextI18n")
    private fun initValues() {
        binding.itemsArea.recyclerView.hasFixedSize()
        binding.itemsArea.recyclerView.addItemDecoration(
            MiddleDividerItemDecoration(
                binding.root.context,
                0
            )
        )
        binding.itemsArea.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

        // The paid-amount title is an HTML string resource, rendered with its markup.
        binding.itemsArea.paidAmountTitle.text = Html.fromHtml(
            binding.root.context.getString(R.string.paid_amount),
            Html.FROM_HTML_MODE_LEGACY
        )

        sharedViewModel.invoice().observe(this) {

            // invoiceInfo now points at the emitted object, so later edits through invoiceInfo
            // change the very instance the screen drew.
            invoiceInfo = it

            Log.i("InvoiceMaker_", "initValues: ${it?.paidType}")
            Log.i("InvoiceMaker_", "initOValues: ${it.paidType}")

            val invoiceItem = it.invoiceItem
            // subTotal is the plain sum of item amounts, before discount, tax and shipping. Items
            // of 120 and 80 give 200.0, and no items give 0.0.
            invoiceInfo?.let { info ->
                var subTotal = 0.0
                for (items in invoiceItem) {
                    subTotal += items.itemAmount
                }
                info.subTotal = subTotal
            }

            // Opens the tapped row of the invoice for editing
            itemsAdapter = InvoiceItemAdapter(
                object : InvoiceItemAdapter.OnItemCallback {
                    override fun onItemClick(position: Int) {
                        // The row position goes in as the third argument, which callAddUpdateItem
                        // sends as the "isEdit" extra; 0 goes as "isCopyToProduct".
                        callAddUpdateItem(invoiceItem[position], 0, position)
                    }
                }, invoiceItem
            )
            // A new adapter is attached on each emission, so the list always shows the emitted
            // items.
            binding.itemsArea.recyclerView.adapter = itemsAdapter
            itemsAdapter?.notifyDataSetChanged()
            // The number label is the localized prefix joined directly to invoiceIdString.
            if (App.isInvoice) {
                binding.invoiceNumber.text =
                    binding.root.context.getString(R.string.invoice_1007) + it.invoiceIdString
            } else {
                binding.invoiceNumber.text =
                    binding.root.context.getString(R.string.estimate_1007) + it.invoiceIdString
            }

            Log.i("InvoiceMaker_", "initValues: ${it.paidType}")

            // paidType codes as this branch reads them: 0 unpaid, 1 paid, 4 partial for invoices;
            // 2 pending, 3 approved for estimates. Any other value, including 4 on an estimate,
            // falls through to declined.
            if (it.paidType == 1) {
                // Each status code sets both the visible label and paidStatus, so a later save
                // sends the same code back unless the user picks another.
                binding.containerFurther.markAsValue.text =
                    binding.root.context.getString(R.string.paid)
                paidStatus = R.id.paidMenu
            } else if (it.paidType == 0) {
                paidStatus = R.id.unPaidMenu
                binding.containerFurther.markAsValue.text =
                    binding.root.context.getString(R.string.unpaid)
            } else if (it.paidType == 4 && App.isInvoice) {
                paidStatus = R.id.partialMenu
                binding.containerFurther.markAsValue.text =
                    binding.root.context.getString(R.string.partial)
            } else if (it.paidType == 2) {
                paidStatus = R.id.pending
                binding.containerFurther.markAsValueEstimate.text =
                    binding.root.context.getString(R.string.pending)
            } else if (it.paidType == 3) {
                paidStatus = R.id.approved
                binding.containerFurther.markAsValueEstimate.text =
                    binding.root.context.getString(R.string.approved)
            } else {
                paidStatus = R.id.declined
                binding.containerFurther.markAsValueEstimate.text =
                    binding.root.context.getString(R.string.declined)
            }

            // The business and client labels show the chosen name, or the add-details prompt while
            // none is chosen.
            binding.fromDetails.text =
                if (it.fromCompanyBusinessInfo == null) binding.root.context.getString(R.string.add_details) else it.fromCompanyBusinessInfo?.businessName.toString()
            binding.billToDes.text =
                if (it.clientInfo == null) binding.root.context.getString(R.string.add_details) else "" + it.clientInfo?.clientName

            // Only the exact string "0" counts as hidden; any other value shows the visible icon.
            if (it.isCompanyVisible == "0") {
                binding.ivViewBusiness.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_invisible_view))
            } else {
                binding.ivViewBusiness.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_visible_view))
            }

            // Currency, terms and note labels take the invoice's values as they are; a missing
            // entry leaves the label empty.
            binding.containerFurther.currencyValue.text =
                it.currenciesItem?.currency
            binding.containerFurther.termsValue.text =
                it.termCondition?.termConditionDetail

            binding.containerFurther.tvNote.text =
                it.note
            // The fee is read only when a shipping entry exists; the shipping line then shows it
            // with the currency prefix and two decimals.
            if (it.shippingFee != null) {
                shipping = it.shippingFee!!.shippingFeeValue
            } else {
                shipping = 0.0
            }
            binding.itemsArea.shippingValue.text =
                App.currencyType + Util.getValue(shipping, 2)

            binding.createdOn.text =
                binding.root.context.getString(R.string.created_on) + ", " + DateFormateUtil.formatDate(
                    it.creationDate
                )
            // The signature frame is a stroked rectangle once a logo is set, and an empty drawable
            // otherwise.
            if (it.signature?.signatureLogo == null) {
                binding.containerFurther.ivSignature.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty)
            } else {
                binding.containerFurther.ivSignature.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ractengle_stroke_black
                    )
            }
            Log.i("InvoiceMaker_", "Signature: ${it.signature?.signatureLogo}")
            // The image URL is BASE_URL, then "images/signature/", then the logo name. Glide
            // caches it on disk both as downloaded and as transformed.
            val url =
                binding.root.context.getString(R.string.BASE_URL) + "images/signature/" + it.signature?.signatureLogo
            Glide.with(binding.root.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.containerFurther.ivSignature)

            // Tax rate in percent from the chosen tax entry. When no entry is chosen it is 0.0, so
            // no tax is added.
            val tax = if (invoiceInfo?.taxInfo != null) invoiceInfo?.taxInfo?.taxInfoRate!! else 0.0
            val subTotalTxt = invoiceInfo?.subTotal!!
            binding.itemsArea.totalItemsPrice.text =
                App.currencyType + Util.getValue(subTotalTxt, 2)
            // When methods exist, the label first shows their method names comma-joined. 20 ms
            // later the bracketed list built below replaces it.
            if (invoiceInfo?.paymentMethod!!.isNotEmpty()) {
                binding.itemsArea.selectedPaymentMethod.visibility = View.VISIBLE
                binding.itemsArea.selectedPaymentMethod.text =
                    invoiceInfo?.paymentMethod!!.joinToString(transform = { method: InvoicePaymentMethod -> method.method.toString() })

                // Types 1 to 5 get the localized bank, paypal, credit_card, check and cash
                // strings, which are also stored in each method's category. Any other type keeps
                // its own method text. Methods of types 1 and 5 end up as the bank and cash words
                // inside brackets, separated by ", ".
                val methods = ArrayList<String>()
                methods.clear()
                for (i in invoiceInfo?.paymentMethod!!) {
                    if (i.type == 1) {
                        i.category = binding.root.context.getString(R.string.bank)
                        methods.add(i.category.toString())
                    } else if (i.type == 2) {
                        i.category = binding.root.context.getString(R.string.paypal)
                        methods.add(i.category.toString())
                    } else if (i.type == 3) {
                        i.category = binding.root.context.getString(R.string.credit_card)
                        methods.add(i.category.toString())
                    } else if (i.type == 4) {
                        i.category = binding.root.context.getString(R.string.check)
                        methods.add(i.category.toString())
                    } else if (i.type == 5) {
                        i.category = binding.root.context.getString(R.string.cash)
                        methods.add(i.category.toString())
                    } else {
                        methods.add(i.method.toString())
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.itemsArea.selectedPaymentMethod.text =
                        methods.joinToString(separator = ", ", prefix = "[", postfix = "]")
                }, 20)
            } else {
                binding.itemsArea.selectedPaymentMethod.visibility = View.GONE
            }

            // Worked example with subtotal 200, tax 5 and shipping 15. For a flat discount of 10:
            // 200 − 10 = 190, tax is 9.5, and the total is 214.5. withoutDiscount and taxAmount
            // use the raw discount value and serve only the flat branch.
            val discountAmount = invoiceInfo?.discount!!
            val withoutDiscount: Double = subTotalTxt - discountAmount

            val calculatedtaxAmount = withoutDiscount * tax / 100
            val taxAmount = withoutDiscount + calculatedtaxAmount + shipping

            // Percentage branch: the discount is read as a percent. Ten percent of 200 is 20,
            // which leaves 180. Tax at 5 percent is 9, and with 15 shipping the total is 204. The
            // discount line shows both the percent and the money value.
            if (invoiceInfo?.discountType == 0) {
                discountedPercentagePrice =
                    discountAmount * subTotalTxt / 100
                val withoutDiscountPercent: Double =
                    subTotalTxt - discountedPercentagePrice
                val taa = withoutDiscountPercent * tax / 100
                val taxAmountPercent = withoutDiscountPercent + taa + shipping
                binding.itemsArea.discountTitle.text =
                    binding.root.context.getString(R.string.discount) + " (" + invoiceInfo?.discount.toString() + "%)"
                binding.itemsArea.discountValue.text =
                    "-" + App.currencyType + Util.getValue(
                        discountedPercentagePrice,
                        2
                    )
                invoiceInfo?.discountedPercentagePrice = discountedPercentagePrice
                // The total is stored as raw text in valueSubTotal's tag, for the balance below
                // and for subTotalCalculationApply; the visible text is the formatted copy.
                binding.itemsArea.valueSubTotal.setTag(taxAmountPercent.toString())
                binding.itemsArea.valueSubTotal.text =
                    App.currencyType + Util.getValue(taxAmountPercent, 2)
                // totalTax and the tax tag are written only when a tax entry exists; otherwise the
                // tax line shows the add-tax prompt and totalTax keeps its old value.
                if (it.taxInfo != null) {
                    invoiceInfo?.totalTax = taa
                    binding.itemsArea.taxValue.text =
                        App.currencyType + Util.getValue(taa, 2)

                    // taxValue's tag holds the tax rounded to two decimals, as text.
                    binding.itemsArea.taxValue.tag = Util.getValue(taa, 2)

                    binding.itemsArea.taxTitle.text =
                        binding.root.context.getString(R.string.tax) + " (" + it.taxInfo?.taxInfoRate.toString() + "%)"
                } else {
                    binding.itemsArea.taxTitle.text = binding.root.context.getString(R.string.tax)
                    binding.itemsArea.taxValue.text = binding.root.context.getString(R.string.add_tax_value)
                }
            } else {
                // Flat branch: the discount is a money amount taken off before tax, and tax is
                // charged on what is left, as in the 214.5 example above.
                if (it.taxInfo != null) {
                    binding.itemsArea.taxValue.text =
                        App.currencyType + Util.getValue(calculatedtaxAmount, 2)
                    invoiceInfo?.totalTax = calculatedtaxAmount
                    binding.itemsArea.taxValue.tag = Util.getValue(
                        calculatedtaxAmount,
                        2
                    )

                    binding.itemsArea.taxTitle.text =
                        binding.root.context.getString(R.string.tax) + " (" + it.taxInfo?.taxInfoRate.toString() + "%)"
                } else {
                    binding.itemsArea.taxTitle.text = binding.root.context.getString(R.string.tax)
                    binding.itemsArea.taxValue.text = binding.root.context.getString(R.string.add_tax_value)
                }
                binding.itemsArea.discountTitle.text =
                    binding.root.context.getString(R.string.discount_flat)
                // The flat line shows the stored discount as a money value, or 0.0 when there is
                // none.
                val discount = invoiceInfo?.discount ?: 0.0
                binding.itemsArea.discountValue.text =
                    "-" + App.currencyType + Util.getValue(discount, 2)
                // The flat total goes into the same tag the percentage branch uses, so the balance
                // below reads whichever branch ran.
                binding.itemsArea.valueSubTotal.setTag(taxAmount.toString())
                binding.itemsArea.valueSubTotal.text =
                    App.currencyType + Util.getValue(taxAmount, 2)
            }

            it.paidAmount
            // The paid amount is shown as a deduction and kept as raw text in its tag for
            // subTotalCalculationApply.
            binding.itemsArea.paidAmountValue.text =
                "-" + App.currencyType + Util.getValue(invoiceInfo?.paidAmount!!, 2)
            binding.itemsArea.paidAmountValue.setTag(invoiceInfo?.paidAmount.toString())

            // The balance is the total from valueSubTotal's tag minus the paid amount; a total of
            // 204 with 50 paid gives 154. A fully paid invoice (paidType 1) displays zero, but the
            // tag keeps the computed difference.
            if (!TextUtils.isEmpty(invoiceInfo?.paidAmount.toString())) {
                val paidAmountTxt = invoiceInfo?.paidAmount.toString().toDouble()
                val amountWithoutPaid =
                    binding.itemsArea.valueSubTotal.tag.toString().toDouble()
                // The currency display type starts from the app-wide symbol preference. It is
                // replaced by the invoice's own currencyType whenever invoiceInfo is set.
                var currencyId =
                    if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)) 1 else 0
                invoiceInfo?.let { info ->
                    currencyId = info.currencyType
                }
                if (invoiceInfo?.paidType == 1) {

                    binding.itemsArea.balanceValue.text =
                        Utils.formatPrice(
                            binding.root.context,
                            0.0,
                            App.currencyType,
                            currencyId
                        )
                } else {
                    binding.itemsArea.balanceValue.text =
                        Utils.formatPrice(
                            binding.root.context,
                            (amountWithoutPaid - paidAmountTxt),
                            App.currencyType,
                            currencyId
                        )
                }
                binding.itemsArea.balanceValue.tag =
                    "" + Util.getValue(amountWithoutPaid - paidAmountTxt, 2)
            }
            // A record with both a business and a client stops being a draft, and only then is the
            // save button enabled.
            if (invoiceInfo?.fromCompanyBusinessInfo != null && invoiceInfo?.clientInfo != null) {
                invoiceInfo?.isDraft = 0
            }
            binding.save.isEnabled =
                !(invoiceInfo?.fromCompanyBusinessInfo == null || invoiceInfo?.clientInfo == null)
        }
    }

    /**
     * Opens the item editor for one invoice row, passing the three values as extras, and slides it
     * in from the bottom. The result comes back through launcherForItemResult.
     */
    private fun callAddUpdateItem(
        selectedItem: SelectedItem,
        isCopyToProduct: Int,
        isEdit: Int
    ) {
        val intent = Intent(binding.root.context, ItemEditA::class.java)
        intent.putExtra("selectedItem", selectedItem)
        intent.putExtra("isCopyToProduct", isCopyToProduct)
        intent.putExtra("isEdit", isEdit)
        launcherForItemResult.launch(intent)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. An OK result with isShow = true redraws the list and
     * posts the invoice again. A cancel, or a result without the flag, changes nothing.
     */
    private val launcherForItemResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                val isShow = result.data?.getBooleanExtra("isShow", false)
                if (isShow == true) {
                    itemsAdapter?.notifyDataSetChanged()
                    refreshInvoice()
                }
            }
        }

    /**
     * Attaches every click handler, each wrapped in DebounceClickHandler. Most open a list screen
     * or dialog whose result comes back through refreshInvoice. The status popups change
     * invoiceInfo locally and push it into the view model without posting it.
     */
    private fun actionControl() {
        binding.itemsArea.itemAdd.setOnClickListener(DebounceClickHandler {
            moveToItemCreate()
        })
        binding.itemsArea.paymentMethodDiv.setOnClickListener(DebounceClickHandler {
            moveToPaymentMethod()
        })
        binding.back.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })

        binding.containerFurther.signatureMoveToBtn.setOnClickListener(DebounceClickHandler {
            moveToSignatureList()
        })

        binding.itemsArea.shippingCard.setOnClickListener(DebounceClickHandler {
            moveToShippingList()
        })

        binding.containerFurther.termsNCondition.setOnClickListener(DebounceClickHandler {
            moveToTermsAndCondition()
        })

        binding.itemsArea.enterAmount.setOnClickListener(DebounceClickHandler {
            moveToPaymentInfo()
        })

        // The popup follows the document kind: invoices choose paid, unpaid or partial, and
        // estimates choose pending, approved or declined.
        binding.containerFurther.markAsCard.setOnClickListener(DebounceClickHandler {
            if (App.isInvoice) {
                val wrapper = ContextThemeWrapper(binding.root.context, R.style.popupMenu)
                val popupMenu = PopupMenu(wrapper, binding.containerFurther.markAsValue)
                popupMenu.menuInflater.inflate(R.menu.popup_mark_as, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    if (item?.itemId == R.id.paidMenu) {
                        binding.containerFurther.markAsValue.text = item.title

                    } else if (item?.itemId == R.id.unPaidMenu) {
                        binding.containerFurther.markAsValue.text = item.title

                    } else if (item?.itemId == R.id.partialMenu) {
                        binding.containerFurther.markAsValue.text = item.title

                    }
                    // paidType follows the picked id: paid gives 1, partial gives 4, and any other
                    // id gives 0. Pushing invoiceInfo into the view model redraws the label from
                    // that code; nothing is posted until save or the next refresh.
                    paidStatus = item?.itemId!!
                    if (paidStatus == R.id.paidMenu) {
                        invoiceInfo?.paidType = 1
                    } else if (paidStatus == R.id.partialMenu) { // Partial
                        invoiceInfo?.paidType = 4
                    } else { // Unpaid
                        invoiceInfo?.paidType = 0
                    }

                    invoiceInfo?.let { sharedViewModel.invoice(it) }
                    true
                }
                popupMenu.show()
            } else {
                val wrapper = ContextThemeWrapper(binding.root.context, R.style.popupMenu)
                val popupMenu = PopupMenu(wrapper, binding.containerFurther.markAsValueEstimate)
                popupMenu.menuInflater.inflate(R.menu.popup_mark_as_estimate, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item?.itemId) {
                        R.id.pending -> {
                            binding.containerFurther.markAsValueEstimate.text = item.title
                        }
                        R.id.approved -> {
                            binding.containerFurther.markAsValueEstimate.text = item.title
                        }
                        R.id.declined -> {
                            binding.containerFurther.markAsValueEstimate.text = item.title
                        }
                    }
                    // Estimates map pending to 2, approved to 3 and declined to 4. An id outside
                    // these three leaves paidType as it was.
                    paidStatus = item?.itemId!!
                    if (paidStatus == R.id.pending) {
                        invoiceInfo?.paidType = 2
                    } else if (paidStatus == R.id.approved) {
                        invoiceInfo?.paidType = 3
                    } else if (paidStatus == R.id.declined) {
                        invoiceInfo?.paidType = 4
                    }

                    invoiceInfo?.let { sharedViewModel.invoice(it) }
                    true
                }
                popupMenu.show()
            }
        })

        binding.itemsArea.discountCard.setOnClickListener(DebounceClickHandler {
            openDiscountPopup()
        })

        binding.itemsArea.taxCard.setOnClickListener(DebounceClickHandler {
            moveToTaxList()
        })

        binding.containerFurther.tabNote.setOnClickListener(DebounceClickHandler {
            openNotePopup()
        })

        // Clears the draft flag, turns paidStatus back into a paidType and posts the record; on
        // success the screen closes with an OK result. partialMenu falls to the else branch and
        // gets 4, the same code the popup gives partial; declined also gets 4.
        binding.save.setOnClickListener(DebounceClickHandler {
            // A saved invoice is no longer a draft.
            invoiceInfo?.isDraft = 0
            when (paidStatus) {
                R.id.paidMenu -> {
                    invoiceInfo?.paidType = 1
                    invoiceInfo?.isDraft = 0
                }

                R.id.unPaidMenu -> {
                    invoiceInfo?.paidType = 0
                }

                R.id.pending -> {
                    invoiceInfo?.paidType = 2
                }

                R.id.approved -> {
                    invoiceInfo?.paidType = 3
                }

                else -> {
                    invoiceInfo?.paidType = 4
                }
            }
            updateInvoiceWithCustomLoader(true)
        })

        binding.billTo.setOnClickListener(DebounceClickHandler {
            moveToClientList()
        })
        binding.forwardFrom.setOnClickListener(DebounceClickHandler {
            moveToBusinessList()
        })

        binding.invoiceCard.setOnClickListener(DebounceClickHandler {
            moveToCreateInvoice()
        })

        // Needs, in this order, a network connection, a business and a client; each missing one is
        // shown as a toast. With all three, refreshInvoice posts the record and the templates
        // screen opens at once with the invoice id and "createInvoice" as origin, without waiting
        // for that post.
        binding.preview.setOnClickListener(DebounceClickHandler {
            if (RetrofitClient.hasNetwork(binding.root.context)) {
                if (App.isInvoice) {
                    sendAnalyticsEvent("invoice_preview_open")

                } else {
                    // Estimate previews log a click event in place of the invoice analytics event.
                    Utils.addEventToFirebase(
                        App.clickEvents,
                        "ClickOnPreviewCreateEstimationButton"
                    )
                }
                invoiceInfo?.let {
                    if (it.fromCompanyBusinessInfo == null) {
                        Utils.showToast(binding.root.context, binding.root.context.getString(R.string.business_must_have))
                    } else if (it.clientInfo == null) {
                        Utils.showToast(binding.root.context, binding.root.context.getString(R.string.client_must_have))
                    } else {
                        refreshInvoice()
                        if (hasActivePurchase()) {
                            val intent = Intent(binding.root.context, TemplatesActivity::class.java)
                            intent.putExtra("id", it.id)
                            intent.putExtra("whereFrom", "createInvoice")
                            startActivity(intent)
                        } else {

                            val intent = Intent(binding.root.context, TemplatesActivity::class.java)
                            intent.putExtra("id", it.id)
                            intent.putExtra("whereFrom", "createInvoice")
                            startActivity(intent)
                        }
                    }
                }
            } else {
                Utils.showToast(binding.root.context, binding.root.context.getString(R.string.no_internet))
            }
        })

        // Flips the company visibility flag between "0" and "1"; any value other than "0", null
        // included, becomes "0". refreshInvoice posts the change, and the reply redraws the eye
        // icon.
        binding.ivViewBusiness.setOnClickListener(DebounceClickHandler {
            if (invoiceInfo != null) {
                if (invoiceInfo!!.isCompanyVisible == "0") {
                    invoiceInfo!!.isCompanyVisible = "1"
                } else {
                    invoiceInfo!!.isCompanyVisible = "0"
                }
                refreshInvoice()
            }
        })
    }

    /**
     * Logs the tap, then shows the business list in this screen's container. Its callback posts
     * the invoice again only when the list reports isShow = true.
     */
    private fun moveToBusinessList() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnBusinessListInvoiceButton"
        )
        val fragment = BusinessListF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        // replace swaps out whatever list screen is in the container. The back stack entry uses
        // the same tag, so Back returns here, and the four animations slide the list in from the
        // right and back out to the right when it is popped.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "BusinessListF"
            )
            .addToBackStack("BusinessListF")
            .commit()
    }

    /**
     * Same flow as the business list, for the client. A chosen client together with a business is
     * what lets initValues enable saving.
     */
    private fun moveToClientList() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnClientListInvoiceButton"
        )
        val fragment = ClientListF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "ClientListF"
            )
            .addToBackStack("ClientListF")
            .commit()
    }

    /**
     * Opens the invoice info screen from the invoice card, with the same refresh-on-isShow
     * callback; the refreshed reply redraws the number and dates.
     */
    private fun moveToCreateInvoice() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnInvoiceInfoButton"
        )

        val fragment = InvoiceInfoFragment.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "InvoiceInfoFragment"
            )
            .addToBackStack("InvoiceInfoFragment")
            .commit()
    }

    /**
     * Opens the product list with true as its first argument and the usual refresh callback. Its
     * tag, ProductsListInvoiceF, differs from the class name.
     */
    private fun moveToItemCreate() {
        sendAnalyticsEvent("invoice_ad_item")
        val fragment = ProductsListF.newInstance(true, object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "ProductsListInvoiceF"
            )
            .addToBackStack("ProductsListInvoiceF")
            .commit()
    }

    /**
     * Opens the payment info screen from the amount-entry control, which only invoices show. The
     * paid amount comes back in the refreshed invoice and feeds the balance.
     */
    private fun moveToPaymentInfo() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnTransactionListInvoiceButton"
        )
        val fragment = PaymentInfoF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "PaymentInfoF"
            )
            .addToBackStack("PaymentInfoF")
            .commit()
    }

    /**
     * Opens the payment method list from the payment method row, which only invoices show. Chosen
     * methods come back in the refreshed invoice and are labelled by initValues.
     */
    private fun moveToPaymentMethod() {
        Utils.addEventToFirebase(
            App.clickEvents,
            "ClickOnPaymentMethodListInvoiceButton"
        )
        val fragment = PaymentMethodF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "PaymentMethodF"
            )
            .addToBackStack("PaymentMethodF")
            .commit()
    }

    /**
     * Opens the shipping list; the refreshed invoice's shippingFee feeds the shipping value in the
     * total.
     */
    private fun moveToShippingList() {
        val fragment = ShippingListF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "ShippingListF"
            )
            .addToBackStack("ShippingListF")
            .commit()
    }

    /**
     * Opens the signature list. A reported change also logs an analytics event before the refresh.
     */
    private fun moveToSignatureList() {
        val fragment = SignatureListF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    sendAnalyticsEvent("signature_added")
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "SignatureListF"
            )
            .addToBackStack("SignatureListF")
            .commit()
    }

    /**
     * Logs the tax event on every tap, then opens the tax list. A chosen rate enters the totals
     * through taxInfo on the next emission.
     */
    private fun moveToTaxList() {
        sendAnalyticsEvent("tax_toggle")
        val fragment = TaxListF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "TaxListF"
            )
            .addToBackStack("TaxListF")
            .commit()
    }

    /**
     * Opens the terms list; the refreshed invoice's termCondition fills the terms label.
     */
    private fun moveToTermsAndCondition() {
        val fragment = TermAndConditionF.newInstance(object : FragmentCallback {
            override fun onCallbackResult(bundle: Bundle) {
                if (bundle.getBoolean("isShow", false)) {
                    refreshInvoice()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.in_from_right,  // enter
                R.anim.out_to_left,  // exit
                R.anim.in_from_left,   // popEnter
                R.anim.out_to_right  // popExit
            )
            .replace(
                R.id.createInoviceContainer,
                fragment, "TermAndConditionF"
            )
            .addToBackStack("TermAndConditionF")
            .commit()
    }

    /**
     * Called only after a successful save post. It shows a toast, returns RESULT_OK with isShow =
     * true to the caller, and finishes. finish then leads to onPause, which posts the totals once
     * more.
     */
    private fun movebackWithDataSave() {
        Utils.showToast(binding.root.context, binding.root.context.getString(R.string.saving_your_data_on_cloud))

        val returnIntent = Intent()
        returnIntent.putExtra("isShow", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Shows the discount dialog, prefilled with the current discount unless it prints as "0.0".
     * The type shown follows the invoice's discountType, and applyPercentageTypeSelection also
     * resets the discountType field and the input length cap. On save,
     * updateInvoiceWithCustomLoader(false) posts the record, and the reply redraws the totals.
     */
    private fun openDiscountPopup() {
        val alertDialog = AlertDialog.Builder(binding.root.context, R.style.AlertDialogCustom).create()
        val discountLayoutBinding = DiscountLayoutBinding.inflate(layoutInflater)
        alertDialog.setView(discountLayoutBinding.root)
        if (invoiceInfo != null) {
            if (invoiceInfo!!.discount.toString() != "0.0") {
                val discountedValue = invoiceInfo?.discount ?: 0.0
                discountLayoutBinding.editDiscount.setText(Util.getValue(discountedValue, 2).toString())
            }
        }
        // Shown before its listeners are attached. Taps are handled on the main thread only after
        // this method returns, so none is missed.
        alertDialog.show()
        discountLayoutBinding.cancel.setOnClickListener(DebounceClickHandler {
            alertDialog.dismiss()
        })

        if (invoiceInfo?.discountType == 0) {
            applyPercentageTypeSelection(0, discountLayoutBinding)
            discountLayoutBinding.discount.text =
                binding.root.context.getString(R.string.discount) + "(%)"
        } else {
            discountLayoutBinding.discount.text =
                binding.root.context.getString(R.string.discount_flat)
            applyPercentageTypeSelection(1, discountLayoutBinding)
        }
        // The type selector opens a dropdown of the discounted_types entries anchored under it.
        discountLayoutBinding.tvSpinnerPercentage.setOnClickListener(DebounceClickHandler {
            val items = discountLayoutBinding.root.context.resources.getStringArray(R.array.discounted_types)
            showPopupForPercentage(discountLayoutBinding.root.context, discountLayoutBinding.tvSpinnerPercentage, items, discountLayoutBinding)
        })
        discountLayoutBinding.save.setOnClickListener(DebounceClickHandler {
            try {
                if (TextUtils.isEmpty(discountLayoutBinding.editDiscount.text.trim().toString())) {
                    discountLayoutBinding.editDiscount.error =
                        discountLayoutBinding.root.context.getString(R.string.required)
                } else {
                    if (discountType == 0) {
                        if (discountLayoutBinding.editDiscount.text.toString()
                                .toDouble() <= 100
                        ) {
                            // The type is copied into the invoice only together with a valid
                            // value, so cancelling keeps the invoice's old type and amount.
                            invoiceInfo?.discountType = discountType
                            invoiceInfo?.discount =
                                discountLayoutBinding.editDiscount.text.toString()
                                    .toDouble()
                            alertDialog.dismiss()
                            updateInvoiceWithCustomLoader(false)
                        } else {
                            Utils.showErrorToast(
                                binding.root.context,
                                binding.root.context.getString(R.string.discount_should_greater_than)
                            )
                        }

                    } else if (discountType == 1) {
                        var subTotalValue = 0.0
                        invoiceInfo?.let {
                            for (items in it.invoiceItem) {
                                subTotalValue += items.itemAmount
                            }
                        }
                        if (Util.parseDouble(
                                discountLayoutBinding.editDiscount.text.toString().trim()
                            ) <= subTotalValue
                        ) {
                            invoiceInfo?.discountType = discountType
                            invoiceInfo?.discount =
                                discountLayoutBinding.editDiscount.text.toString()
                                    .toDouble()
                            alertDialog.dismiss()
                            updateInvoiceWithCustomLoader(false)

                        } else {
                            Utils.showErrorToast(
                                discountLayoutBinding.root.context,
                                discountLayoutBinding.root.context.getString(
                                    R.string.flat_discount_should_smaller_than_total_price
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.put_valid_number)
                )
            }
        })
    }

    /**
     * Edits the free-text note in a dialog with a live character counter. Save trims the text,
     * stores it in invoiceInfo, logs an analytics event and posts the record through
     * refreshInvoice, whose reply fills the note label.
     */
    private fun openNotePopup() {
        val alertDialog = AlertDialog.Builder(binding.root.context, R.style.AlertDialogCustom).create()
        val addNoteLayoutBinding = AddNoteLayoutBinding.inflate(layoutInflater)
        alertDialog.setView(addNoteLayoutBinding.root)
        if (invoiceInfo != null) {
            // The text field and its counter are prefilled from the stored note.
            if (invoiceInfo!!.note.toString().isNotEmpty()) {
                addNoteLayoutBinding.itemDescription.setText(invoiceInfo!!.note.toString())
                addNoteLayoutBinding.tvDescriptionCount.text =
                    addNoteLayoutBinding.itemDescription.text.toString().length.toString()
            }
        }
        alertDialog.show()
        addNoteLayoutBinding.itemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows the current character count after every edit.
            override fun afterTextChanged(s: Editable?) {
                addNoteLayoutBinding.tvDescriptionCount.text =
                    addNoteLayoutBinding.itemDescription.text.toString().length.toString()
            }
        })
        addNoteLayoutBinding.cancel.setOnClickListener(DebounceClickHandler {
            alertDialog.dismiss()
        })
        addNoteLayoutBinding.save.setOnClickListener(DebounceClickHandler {
            invoiceInfo?.note = addNoteLayoutBinding.itemDescription.text.toString().trim()
            sendAnalyticsEvent("notes_save")
            refreshInvoice()
            alertDialog.dismiss()
        })

    }

    /**
     * A list screen that Android re-created (after a rotation, say) has lost the callback it was
     * given, and reports here instead, as each of those callbacks does.
     */
    override fun onCallbackResult(bundle: Bundle) {
        if (bundle.getBoolean("isShow", false)) {
            refreshInvoice()
        }
    }

    /**
     * Hides the keyboard, then posts the current invoiceInfo under its id. On a successful reply
     * it pushes the returned data into the view model, which redraws the screen. When invoiceInfo
     * is null only the keyboard is hidden. The call runs on a new thread and its results arrive on
     * the main thread.
     */
    private fun refreshInvoice() {
        Util.hideKeyboard(binding.root.context, binding.back)

        if (invoiceInfo != null) {
            binding.progressBarHorizontal.visibility = View.VISIBLE
            RetrofitClient.getApi().postSingleInvoice(invoiceInfo!!, invoiceInfo!!.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<SingleInvoice>> {

                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<SingleInvoice>) {
                        // The status code goes to CheckLoginUtil before success is checked, so
                        // failed replies reach it too. A failed reply just lets the bar be hidden
                        // on completion.
                        CheckLoginUtil.checkSingleLoginCheck(response.code())
                        Log.d("InvoiceMaker_", "onNext:")
                        if (response.isSuccessful) {
                            val invoice = response.body()!!
                            // The reply's data, not the object that was sent, becomes the screen's
                            // invoice.
                            sharedViewModel.invoice(invoice.data)
                            Log.i("InvoiceMaker_", "API RESPONSE: " + invoice.data.currencyId)
                        }
                    }

                    // Errors are not shown to the user; only the progress bar is hidden.
                    override fun onError(e: Throwable) {
                        binding.progressBarHorizontal.visibility = View.GONE
                    }

                    override fun onComplete() {
                        binding.progressBarHorizontal.visibility = View.GONE
                    }
                })
        }
    }


    /**
     * Posts the invoice. With isFromSave a success closes the screen; otherwise the response goes
     * to the view model, so the screen shows the new totals.
     */
    private fun updateInvoiceWithCustomLoader(isFromSave: Boolean) {
        // The bar is shown first and hidden again on error or completion.
        binding.progressBarHorizontal.visibility = View.VISIBLE
        invoiceInfo?.let {
            RetrofitClient.getApi().postSingleInvoice(it, it.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<SingleInvoice>> {

                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<SingleInvoice>) {
                        // isFromSave decides between closing the screen and showing the new
                        // figures. In both cases the bar is hidden in onComplete.
                        if (response.isSuccessful) {
                            if (isFromSave) {
                                movebackWithDataSave()
                            } else {
                                sharedViewModel.invoice(response.body()!!.data)
                            }
                        } else {
                            // A non-success reply shows a toast and leaves the screen open.
                            Utils.showToast(applicationContext, binding.root.context.getString(R.string.something_wrong))
                        }
                    }

                    override fun onError(e: Throwable) {
                        binding.progressBarHorizontal.visibility = View.GONE
                    }

                    override fun onComplete() {
                        binding.progressBarHorizontal.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Shows the discounted_types entry at position on the selector and applies that type to the
     * dialog.
     */
    private fun applyPercentageTypeSelection(position: Int, dialogBinding: DiscountLayoutBinding) {
        val items = binding.root.context.resources.getStringArray(R.array.discounted_types)
        dialogBinding.tvSpinnerPercentage.text = items[position].toString()
        selectPercentageType(dialogBinding, position)
    }

    /**
     * Stores the type in discountType and sets the dialog title and the length cap. A percentage
     * allows five characters, enough for "100" or "99.99". A flat amount is capped at the length
     * of the item subtotal as Util.formatDouble renders it.
     */
    private fun selectPercentageType(discountLayoutBinding: DiscountLayoutBinding, pos: Int) {
        discountType = pos
        if (pos == 0) {
            discountLayoutBinding.discount.text =
                discountLayoutBinding.root.context.getString(R.string.discount) + "(%)"
            setDiscountMaxLength(discountLayoutBinding.editDiscount, 5)
        } else {
            // The subtotal is read back from the totalItemsPrice label with App.currencyType
            // removed, so that label must already have been drawn by initValues before the dialog
            // opens.
            val subTotal = binding.itemsArea.totalItemsPrice.text.toString()
                .replace(App.currencyType, "").trim()
            discountLayoutBinding.discount.text =
                discountLayoutBinding.root.context.getString(R.string.discount_flat)
            val sub = subTotal.toDouble()
            setDiscountMaxLength(
                discountLayoutBinding.editDiscount,
                Util.formatDouble(sub).length
            )
        }
    }

    /**
     * Shows the type choices in a dropdown as wide as the anchor. Picking one updates the anchor
     * text, applies the type through selectPercentageType and closes the popup.
     */
    private fun showPopupForPercentage(
        context: Context,
        anchorView: View,
        arrays: Array<String>,
        discountLayoutBinding: DiscountLayoutBinding
    ) {
        // Copies the choices into a list, so that the adapter and the click handler index the same
        // entries.
        val dataList = ArrayList<String>()
        for (string in arrays) {
            dataList.add(string)
        }
        // Inflate the custom layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_dropdown, null)

        // Create the PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            anchorView.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Set up the RecyclerView
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Shows the picked discount type and switches the dialog to it
        val adapter = CustomDropdownAdapter(dataList, object : CustomDropdownAdapter.OnItemClickListener {
            // The picked position is the type code itself: position 0 gives a percentage and any
            // other position a flat amount, as in selectPercentageType.
            override fun onItemClick(position: Int) {
                (anchorView as TextView).text = dataList[position]
                selectPercentageType(discountLayoutBinding, position)
                popupWindow.dismiss()
            }
        })
        recyclerView.adapter = adapter

        // Set popup window background
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show the popup anchored to the TextView
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * Replaces any filters on the field with a single length cap, so text typed afterwards cannot
     * go past maxLength characters.
     */
    private fun setDiscountMaxLength(discountEdit: EditText, maxLength: Int) {
        discountEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * The locale is applied before the layout is inflated, so the views use the chosen language.
     * initControl runs before actionControl: first the data and observers, then the click
     * handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            CreateInvoiceA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_invoice)
        initControl()
        actionControl()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called once this screen has been destroyed.
        HomeA.setupInvoiceTabsSelection()
    }

    /**
     * Pushes the on-screen figures into the invoice before pausing, so leaving the screen,
     * including finish after a save, posts them.
     */
    override fun onPause() {
        subTotalCalculationApply()
        super.onPause()
    }

    /**
     * Copies the raw figures that initValues kept in view tags back into invoiceInfo and posts the
     * record as an update, but only when a network is available. subTotal receives the grand total
     * from valueSubTotal's tag, including discount, tax and shipping. Any parse failure, such as a
     * tag that was never set and prints as "null", throws and is logged, and the post is skipped.
     */
    fun subTotalCalculationApply() {
        try {
            if (Util.isNetworkAvailable(binding.root.context)) {
                if (!TextUtils.isEmpty(binding.itemsArea.valueSubTotal.tag.toString())) {
                    invoiceInfo?.subTotal =
                        binding.itemsArea.valueSubTotal.tag.toString().toDouble()
                }
                // The balance and paid amount are copied only from tags that have been set.
                if (binding.itemsArea.balanceValue.tag != null) {
                    invoiceInfo?.balanceTotal = binding.itemsArea.balanceValue.tag.toString().toDouble()
                }
                if (binding.itemsArea.paidAmountValue.tag != null) {
                    invoiceInfo?.paidAmount =
                        binding.itemsArea.paidAmountValue.tag.toString().toDouble()

                    // When the balance tag is missing, balanceTotal falls back to the paid amount,
                    // in both branches.
                    if (binding.itemsArea.balanceValue.tag == null)
                        invoiceInfo?.balanceTotal = invoiceInfo?.paidAmount!!
                } else {
                    if (binding.itemsArea.balanceValue.tag == null)
                        invoiceInfo?.balanceTotal = invoiceInfo?.paidAmount!!
                }

                invoiceInfo?.let {
                    // isUpdate = true updates the existing record. On success the local
                    // invoiceInfo, not the reply, is pushed into the view model, which redraws
                    // from the figures just sent.
                    sharedViewModel.createNewInvoice(
                        it,
                        isUpdate = true,
                        isEstimate
                    )
                        .observe(
                            this, ResourceObserver.decorateWithErrorHandling(
                                androidx.lifecycle.Observer { _: SingleInvoice ->
                                    sharedViewModel.invoice(it)
                                },
                                ToastMessageErrorView(binding.root.context)
                            )
                        )
                }
            }
        } catch (e: Exception) {
            Log.e("InvoiceMaker_", "Exception: ", e)
        }
    }

    companion object {
        /**
         * The invoice being edited, kept in the companion so that it outlives this instance. Every
         * observer and handler here reads and writes this one reference, and the edit path depends
         * on it being set before the screen starts.
         */
        var invoiceInfo: InvoiceInfo? = null

        /**
         * Sends the user's creation counts to the profile endpoint; without a network it only
         * shows the no-internet toast. A successful reply with success set replaces
         * App.signInWithGoogle with the server's user and stores its invoice and estimate counts,
         * each stamped with the current time, so the server's numbers replace the local ones.
         * Errors show their message as a toast.
         */
        fun updateInvoiceCreationLimit(signInWithGoogle: SignInWithGoogle) {
            if (RetrofitClient.hasNetwork(App.instance.applicationContext)) {
                RetrofitClient.getApi().updateUserProfile(signInWithGoogle).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Response<ResponseSignInWithGoogle>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(response: Response<ResponseSignInWithGoogle>) {

                            if (response.isSuccessful) {
                                // The server marks success with the boolean success. Both counts
                                // are expected in data, the user as the server holds it.
                                if (response.body()!!.success) {

                                    App.signInWithGoogle = response.body()!!.data
                                    SharedPrefs.setInvoiceCreationCount(
                                        App.instance.applicationContext,
                                        response.body()!!.data.limit,
                                        System.currentTimeMillis()
                                    )

                                    // A zero estimate count is stored as 0 and any other count as
                                    // given, so either way the stored value equals the server's.
                                    if (response.body()!!.data.estimateLimit == 0) {
                                        SharedPrefs.setEstimateCreationCount(
                                            App.instance.applicationContext,
                                            0,
                                            System.currentTimeMillis()
                                        )

                                    } else {
                                        SharedPrefs.setEstimateCreationCount(
                                            App.instance.applicationContext,
                                            response.body()!!.data.estimateLimit,
                                            System.currentTimeMillis()
                                        )

                                    }


                                }
                            }

                        }

                        override fun onError(e: Throwable) {
                            Utils.showToast(App.instance.applicationContext, e.localizedMessage.toString())
                        }

                        override fun onComplete() {}
                    })
                // Keeps the online path from falling through to the no-internet toast.
                return
            }
            Utils.showToast(
                App.instance.applicationContext,
                App.instance.applicationContext.getString(R.string.no_internet)
            )
        }
    }
}

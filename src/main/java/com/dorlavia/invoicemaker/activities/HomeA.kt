/*
 * Hosts the app's home screen: a ViewPager2 with four pages (invoices, estimates, business,
 * client) joined to a tab bar with custom tab views, plus a side menu made by shifting and
 * shrinking the main view. onCreate applies the stored locale, then initControl reads preferences,
 * wires the menu, fetches the currency list, asks for notification permission and builds the
 * pager, and only after that actionControl wires the toolbar buttons. A non-empty "token"
 * preference counts as signed in; when it is empty, add, settings and create actions first show
 * SignInBottomSheetDialog and continue only if its bundle reports isSuccess. Companion fields hold
 * shared state: mainTabs points at this activity's tab bar, and isMainTopSelectedPosition decides
 * whether proceedToInvoiceEstimationCreate makes an invoice, an estimate or nothing.
 */
package com.dorlavia.invoicemaker.activities

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.ViewPagerAdapter
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.databinding.ActivityHomeBinding
import com.dorlavia.invoicemaker.dialog.SignInBottomSheetDialog
import com.dorlavia.invoicemaker.fragments.BusinessFragment
import com.dorlavia.invoicemaker.fragments.ClientFragment
import com.dorlavia.invoicemaker.fragments.EstimateFragment
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PermissionUtils
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telriro.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

class HomeA : AppCompatLocaleActivity() {

    lateinit var binding: ActivityHomeBinding
    var adapter: ViewPagerAdapter? = null
    lateinit var sharedViewModel: SharedViewModel

    var prefs: Prefs? = null

    /**
     * Kept so the toolbar and create actions can reach the pages directly; each is set once in
     * registerFragmentWithPager.
     */
    var invoiceFrgInstence: InvoiceFragment? = null
    var estimateFrgInstence: EstimateFragment? = null
    var businessFrgInstence: BusinessFragment? = null
    var clientFrgInstence: ClientFragment? = null

    companion object {
        const val TAG = "HomeActivity"
        /**
         * Static handle on the tab bar, assigned in initAdapter, so setupInvoiceTabsSelection can
         * pick a tab without an activity reference.
         */
        var mainTabs: TabLayout? = null
        const val isNewInvoice = "isNewInvoice"
        /**
         * Set to true by preSetupScreenForTopMainClick before the settings screen opens.
         */
        var isViewFromSetting = true

        //-1=no action, 0=invoice top tab, 1=Estimate top tab
        var isMainTopSelectedPosition: Int = -1
        var selectedInvoice: InvoiceInfo? = null

        //This method is responsible for current selected invoice tab option. If this is selected as a default Invoice Top tabs item then it will select Invoice and vise versa.
        fun setupInvoiceTabsSelection() {
            // The selection is posted on the main looper after a 500 ms delay rather than applied
            // at once; a value of -1 or any other value matches neither branch and leaves the
            // current tab as it is.
            Log.d("InvoiceMaker_", "setupInvoiceTabsSelection ${isMainTopSelectedPosition}")
            Handler(Looper.getMainLooper()).postDelayed({
                if (isMainTopSelectedPosition == 0) {
                    mainTabs?.getTabAt(0)?.select()
                } else if (isMainTopSelectedPosition == 1) {
                    mainTabs?.getTabAt(1)?.select()
                }
            }, 500)
        }
    }

    /**
     * Indexed by tab position and kept in the same order as the fragments added in
     * registerFragmentWithPager: 0 invoice, 1 estimate, 2 business, 3 client.
     */
    val tabIcon = intArrayOf(
        R.drawable.ic_tab_invoice, R.drawable.ic_tab_estimate,
        R.drawable.ic_tab_business, R.drawable.ic_tab_client
    )
    /**
     * Titles share the indexing of tabIcon; setTabSelection and the TabLayoutMediator both read
     * them by position.
     */
    val tabTitle = intArrayOf(
        R.string.invoice,
        R.string.main_estimate, R.string.business, R.string.client
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the locale before setting content view
        Utils.setLocale(Prefs.getInstance(this).getString("app_language_code", "en"), this, HomeA::class.java, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        initControl()
        actionControl()
    }

    private fun actionControl() {
        // Tapping the invoice entry inside the menu only closes the menu, leaving the current page
        // showing.
        binding.drawerNavigation.btnInvoiceLayout.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
        })

        // The overlay appears only while the menu is open, so tapping anywhere on it closes the
        // menu.
        binding.viewHideShow.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
        })

        binding.imgMenu.setOnClickListener(DebounceClickHandler {
            // The keyboard is hidden before the main view slides aside, so it cannot stay over the
            // shrunken page.
            Util.hideKeyboard(binding.root.context, it!!)
            openNavigationDrawer()
            setupPremiumVisibility()
        })

        binding.ivAddIcon.setOnClickListener(DebounceClickHandler {
            // Adding needs a session; when signed out, the same add runs only after the sheet
            // reports success.
            if (prefs!!.getString("token").isNotEmpty()) {
                addNewBusinessClient()
            } else {
                val signInSheet = SignInBottomSheetDialog.newInstance(object : FragmentCallback {
                    override fun onCallbackResult(bundle: Bundle) {
                        if (bundle.getBoolean("isSuccess", false)) {
                            addNewBusinessClient()
                        }
                    }
                })
                signInSheet.show(supportFragmentManager, signInSheet.tag)
            }
        })

        binding.proIcon.setOnClickListener(DebounceClickHandler {
            PhUtilsKt.showPremiumOffering(this@HomeA)
        })

        binding.ivSearch.setOnClickListener(DebounceClickHandler {
            // Search is offered only to signed-in users; otherwise the search bar stays hidden and
            // a toast explains why.
            if (prefs!!.getString("token").isNotEmpty()) {
                binding.tabSearchView.visibility = View.VISIBLE
            } else {
                Utils.showToast(binding.root.context, binding.root.context.getString(R.string.you_need_to_login_first))
            }
        })

        // Set IME action listener on EditText
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done both hides the search bar and empties the query, so it ends the search
                // rather than submitting it.
                clearSearch()
                true // Consume the event
            } else {
                false
            }
        }

        // Closing search has the same effect as pressing Done on the keyboard.
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch()
        })
    }

    /**
     * Works out which page is on screen from menuVisible: the business page takes priority, then
     * the client page, and when neither reports menuVisible nothing happens. The add runs only
     * after the fragment's waitForApiCalling reports FlowEvents.COMPLETE; any other event drops
     * it.
     */
    fun addNewBusinessClient(){
        val businessFragment = businessFrgInstence
        val clientFragment = clientFrgInstence
        if (businessFragment != null && businessFragment.menuVisible) {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnAddBusinessHomeButton")
            businessFragment.waitForApiCalling(object : ApiFlowCallback {
                override fun onResult(flowType: FlowEvents) {
                    if (flowType == FlowEvents.COMPLETE) {
                        businessFragment.addBusiness()
                    }
                }
            })
        } else if (clientFragment != null && clientFragment.menuVisible) {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnAddClientHomeButton")
            clientFragment.waitForApiCalling(object : ApiFlowCallback {
                override fun onResult(flowType: FlowEvents) {
                    if (flowType == FlowEvents.COMPLETE) {
                        clientFragment.addClient()
                    }
                }
            })
        }
    }

    /**
     * Hiding the bar and resetting the text come before the keyboard check, so they happen even
     * when no keyboard is showing.
     */
    private fun clearSearch() {
        binding.tabSearchView.visibility = View.GONE
        binding.etSearch.setText("")
        clearFocusAndCloseKeyboard()
    }

    private fun clearFocusAndCloseKeyboard() {
        // Focus is cleared only while the keyboard is open; with it already closed the field keeps
        // its focus.
        if (Util.isKeyboardOpen(binding.root.context)) {
            binding.root.context?.let { Util.hideKeyboard(it, binding.etSearch) }
            binding.etSearch.clearFocus()
        }
    }

    /**
     * Back closes the menu first, using the overlay's visibility to tell whether it is open; only
     * with the menu closed does the activity handle back normally.
     */
    override fun onBackPressed() {
        Util.hideKeyboard(binding.root.context, binding.imgMenu)
        if (binding.viewHideShow.visibility == View.VISIBLE) {
            closeNavigationDrawer()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Undoes openNavigationDrawer by sliding the main view back to x = 0 at full scale over 200
     * ms, then removes the overlay that marks the menu as open.
     */
    private fun closeNavigationDrawer() {
        binding.tabMainView.animate()
            .translationX(0f)
            .scaleX(resetScale)
            .scaleY(resetScale)
            .setDuration(200)
            .start()
        binding.viewHideShow.visibility = View.GONE
    }

    /**
     * Shows the menu by moving the main view out of the way rather than sliding a drawer in; the
     * dark-mode entry is relabelled first so it names the mode a tap would switch to.
     */
    private fun openNavigationDrawer() {
        // Check the dark mode state and update the UI
        if (Prefs.getInstance(binding.root.context).getBoolean("IS_DARK_MODE", false)) {
            binding.drawerNavigation.tvDarkMode.text = binding.root.context.getString(R.string.light_mode)
        } else {
            binding.drawerNavigation.tvDarkMode.text = binding.root.context.getString(R.string.dark_mode)
        }

        // Calculate the drawer width
        val displayWidth = binding.root.context.resources.getDimension(R.dimen._170sdp)
        // Under a right-to-left layout the shift is negative, so the page moves left and the menu
        // shows on the right side.
        val translateX = if (Utils.isLayoutDirectionRTL(binding.tabMainView)) -displayWidth else displayWidth

        // Perform the animation
        binding.tabMainView.animate()
            .translationX(translateX)
            .scaleX(getScalePercentage(90f))
            .scaleY(getScalePercentage(90f))
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                // View.animate() hands back the same animator for a view and keeps this listener,
                // so it also fires when closeNavigationDrawer animates that view back.
                override fun onAnimationStart(animation: Animator) {
                    setupPremiumVisibility()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).start()
        // The overlay is shown at once, not at the end of the animation, so back and overlay taps
        // close the menu even while it is still moving.
        binding.viewHideShow.visibility = View.VISIBLE
    }

    val resetScale: Float
        /**
         * Full size, used to restore the main view when the menu closes.
         */
        get () = 1.0f

    /**
     * Turns a percentage into a scale factor: 90f becomes 0.9f, while 150f is first clamped to
     * 100f and gives 1.0f, and -5f gives 0f.
     */
    fun getScalePercentage(viewScale: Float): Float {
        val clampedScale = viewScale.coerceIn(0f, 100f) // Clamp between 0 and 100
        return clampedScale / 100f // Map to 0.0f to 1.0f
    }

    /**
     * Public accessor for the search field in the toolbar.
     */
    val searchView: EditText
        get() = binding.etSearch

    /**
     * Refreshes the purchase-related parts of the menu: the premium button shows only without an
     * active purchase and the profile button only when a token is stored.
     */
    private fun setupPremiumVisibility() {
        showProIconWidget()
        binding.drawerNavigation.apply {
            btnPremium.visibility = if (!PhUtilsKt.hasActivePurchase()) View.VISIBLE else View.GONE
            btnProfile.visibility = if (prefs!!.getString("token").isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Order matters here: prefs must be assigned before navigationDrawer, getCountryList and the
     * observer, because they all dereference it with !!.
     */
    private fun initControl() {
        if (intent.getBooleanExtra("logoutUser", false)) {
            Utils.showToast(binding.root.context, binding.root.context.getString(R.string.logged_out))
        }

        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        prefs = Prefs.getInstance(binding.root.context)

        navigationDrawer()
        getCountryList()
        checkNotificationPermission()

        // A true value from the subscription LiveData reloads the saved user JSON into
        // App.signInWithGoogle and refreshes the pro icon and premium button; false is ignored.
        sharedViewModel.getSubscription().observe(this) {
            if (it == true) {
                if (prefs!!.getString("USER").isNotEmpty()) {
                    App.signInWithGoogle = App.gson.fromJson(
                        prefs!!.getString("USER", ""), SignInWithGoogle::class.java
                    )
                }
                showProIconWidget()
                binding.drawerNavigation.btnPremium.visibility = if (!PhUtilsKt.hasActivePurchase()) View.VISIBLE else View.GONE
            }
        }
        initAdapter()
    }

    /**
     * The current page is identified by the toolbar title that onPageSelected sets, so the
     * business and client pages, titled business_info and client_info, never get the pro icon from
     * showProIconWidget.
     */
    private fun isPremiumIconScreen(): Boolean {
        return binding.tvHomeTitle.text.toString() != binding.root.context.getString(R.string.business_info) &&
                binding.tvHomeTitle.text.toString() != binding.root.context.getString(R.string.client_info)
    }

    /**
     * On the business and client pages this leaves the icon untouched, relying on onPageSelected
     * having hidden it there.
     */
    private fun showProIconWidget() {
        if (isPremiumIconScreen()) {
            binding.proIcon.visibility = if (!PhUtilsKt.hasActivePurchase()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Notification permission is asked for only on Android 13 (API 33) and later, where posting
     * notifications needs a runtime grant, and only while it is still missing.
     */
    private fun checkNotificationPermission() {
        val permissionUtils = PermissionUtils(this, notificationPermissionResult)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionUtils.isNotificationPermissionGranted) {
            val message = binding.root.context.getString(R.string.please_allow_app_notification_permission_description)
            permissionUtils.showNotificationPermissionDailog(message)
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Denied entries are mapped to a status text; if any comes back
     * as "blocked", the user is sent toward the app's permission settings instead of being asked
     * again.
     */
    private val notificationPermissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
        val nonGrantedPermissions = permissionResult.filterNot { it.value }.map { Utils.getPermissionStatus(this, it.key) }
        if (nonGrantedPermissions.contains("blocked")) {
            val message = binding.root.context.getString(R.string.please_allow_app_notification_permission_description)
            Utils.showPermissionSetting(binding.root.context, message)
        }
    }

    /**
     * mainTabs must be set before setupTabIcons, which reaches the tab bar only through that
     * static field.
     */
    private fun initAdapter() {
        mainTabs = binding.tabLayout
        adapter = ViewPagerAdapter(this)
        registerFragmentWithPager()
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        setupTabIcons()
        // The pager drives the tab bar: each page change selects the matching tab and resets the
        // toolbar for that page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                clearFocusAndCloseKeyboard()
                mainTabs?.getTabAt(position)?.select()
                when (position) {
                    // Invoice and estimate pages share the app title and search and have no add
                    // button; positions 2 and 3 swap search and the pro icon for the add button.
                    0 -> {
                        Utils.addEventToFirebase(App.clickEvents, "ClickOnHomeScreenInvoiceTabButton")
                        binding.tvHomeTitle.text = binding.root.context.getString(R.string.invoice_maker)
                        binding.ivSearch.visibility = View.VISIBLE
                        showProIconWidget()
                        binding.ivAddIcon.visibility = View.GONE
                    }
                    1 -> {
                        Utils.addEventToFirebase(App.clickEvents, "ClickOnHomeScreenEstimateTabButton")
                        binding.tvHomeTitle.text = binding.root.context.getString(R.string.invoice_maker)
                        binding.ivSearch.visibility = View.VISIBLE
                        showProIconWidget()
                        binding.ivAddIcon.visibility = View.GONE
                    }
                    2 -> {
                        Utils.addEventToFirebase(App.clickEvents, "ClickOnHomeScreenBusinessTabButton")
                        binding.tvHomeTitle.text = binding.root.context.getString(R.string.business_info)
                        binding.ivSearch.visibility = View.GONE
                        // Any open search bar is hidden as well, because search is not offered on
                        // the business and client pages.
                        binding.tabSearchView.visibility = View.GONE
                        binding.proIcon.visibility = View.GONE
                        binding.ivAddIcon.visibility = View.VISIBLE
                    }
                    3 -> {
                        Utils.addEventToFirebase(App.clickEvents, "ClickOnHomeScreenClientTabButton")
                        binding.tvHomeTitle.text = binding.root.context.getString(R.string.client_info)
                        binding.ivSearch.visibility = View.GONE
                        binding.tabSearchView.visibility = View.GONE
                        binding.proIcon.visibility = View.GONE
                        binding.ivAddIcon.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * The order in which pages are added fixes their positions, and onPageSelected, tabIcon and
     * tabTitle all assume 0 invoice, 1 estimate, 2 business, 3 client.
     */
    private fun registerFragmentWithPager() {
        invoiceFrgInstence = InvoiceFragment.newInstance()
        estimateFrgInstence = EstimateFragment.newInstance()
        businessFrgInstence = BusinessFragment.newInstance()
        clientFrgInstence = ClientFragment.newInstance()

        adapter?.addFrag(invoiceFrgInstence!!)
        adapter?.addFrag(estimateFrgInstence!!)
        adapter?.addFrag(businessFrgInstence!!)
        adapter?.addFrag(clientFrgInstence!!)
    }

    private fun navigationDrawer() {
        // The premium entry is set here for the initial state; setupPremiumVisibility and the
        // subscription observer update it later.
        binding.drawerNavigation.btnPremium.visibility = if (!PhUtilsKt.hasActivePurchase()) View.VISIBLE else View.GONE

        // In debuggable builds only, copies the current API token to the clipboard
        binding.drawerNavigation.invoiceImg.setOnClickListener(DebounceClickHandler {
            // In debuggable builds, this puts the current App.API_TOKEN on the clipboard under the copied_text label.
            if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(binding.root.context.getString(R.string.copied_text), App.API_TOKEN)
                clipboard.setPrimaryClip(clip)
            }
        })
        // Each menu action closes the menu before it acts, so the main view is back in place when
        // the next screen or dialog appears.
        binding.drawerNavigation.btnProfile.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            moveToProfileScreen()
        })
        binding.drawerNavigation.btnPremium.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            PhUtilsKt.showPremiumOffering(this)
        })
        binding.drawerNavigation.tabDarkMode.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            applyDarkMode()
        })
        binding.drawerNavigation.tabLanguage.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            openLanguageScreen()
        })

        binding.drawerNavigation.tabMyCreation.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            openMyCreationScreen()
        })

        binding.drawerNavigation.btnSetting.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            // Resets the shared selection to -1 and clears any invoice held by CreateInvoiceA
            // before the settings screen opens.
            preSetupScreenForTopMainClick(-1)
            checkLoginAndMoveToSetting()
        })

        binding.drawerNavigation.btnPrivacy.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            PhUtilsKt.showPrivacyPolicy(this)
        })
        binding.drawerNavigation.btnRate.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            PhUtilsKt.showRateDialog(supportFragmentManager)
        })
        binding.drawerNavigation.btnSupport.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            PhUtilsKt.sendEmail(this)
        })
        binding.drawerNavigation.btnDeleteAccount.setOnClickListener(DebounceClickHandler {
            closeNavigationDrawer()
            // The delete-account URL resource is handed to the launcher registered below; its
            // result callback is empty.
            deleteAccount.launch(getString(R.string.delete_account_url))
        })
    }

    /**
     * Same sign-in gate as the add button: signed-in users go straight to settings, and others
     * reach it only after a successful sign-in.
     */
    private fun checkLoginAndMoveToSetting() {
        if (prefs!!.getString("token").isNotEmpty()) {
            moveToSetting()
        } else {
            val signInSheet = SignInBottomSheetDialog.newInstance(object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    if(bundle.getBoolean("isSuccess", false)){
                        moveToSetting()
                    }
                }
            })
            signInSheet.show(supportFragmentManager, signInSheet.tag)
        }
    }

    /**
     * Registered at construction, like the other launchers, so it can be launched from a click
     * later.
     */
    private val deleteAccount: PhDeleteAccountActivity.DeleteAccountLauncher =
        PhDeleteAccountActivity.deleteAccountLauncher(this) {
        }

    private fun openMyCreationScreen() {
        Util.hideKeyboard(this, binding.etSearch)
        startActivity(Intent(binding.root.context, MySavedTemplateA::class.java))
        // The new screen slides in from the bottom while this one moves out through the top.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    private fun moveToSetting() {
        Utils.addEventToFirebase(App.clickEvents, "ClickOnSettingButton")
        startActivity(Intent(binding.root.context, SettingsActivity::class.java))
    }

    private fun moveToProfileScreen() {
        startActivity(Intent(binding.root.context, ProfileActivity::class.java))
    }

    /**
     * Registered at construction time; the result of the language screen is received but not acted
     * on here.
     */
    val resultLanguageCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    }

    private fun openLanguageScreen() {
        Util.hideKeyboard(this, binding.etSearch)
        val intent = Intent(binding.root.context, LanguageA::class.java)
        // whereFrom set to "Main" marks this activity as the caller for the language screen.
        intent.putExtra("whereFrom", "Main")
        resultLanguageCallback.launch(intent)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * The stored flag is flipped and the night mode follows the new value: a stored true means
     * dark is on now, so it becomes MODE_NIGHT_NO and the flag false. The stored language is then
     * applied again through Utils.setLocale.
     */
    private fun applyDarkMode() {
        val isDarkMode = Prefs.getInstance(binding.root.context).getBoolean("IS_DARK_MODE", false)
        Prefs.getInstance(binding.root.context).putBoolean("IS_DARK_MODE", !isDarkMode)
        AppCompatDelegate.setDefaultNightMode(if (isDarkMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)

        Utils.setLocale(Prefs.getInstance(binding.root.context).getString("app_language_code", "en"), this, HomeA::class.java, true)
    }

    /**
     * Purchase state is checked again on every resume, so the pro icon reflects a purchase made in
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        checkIsPremium()
    }

    private fun checkIsPremium() {
        // With an active purchase the icon is hidden on every page; otherwise showProIconWidget
        // decides, which leaves the business and client pages alone.
        if (PhUtilsKt.hasActivePurchase()) {
            binding.proIcon.visibility = View.GONE
        } else {
            showProIconWidget()
        }
    }

    private fun getCountryList() {
        // Runs only for signed-in users: it restores the saved user from the "USER" preference and
        // copies its token into App.API_TOKEN before the request, so the API call carries the
        // current session.
        GlobalScope.launch(Dispatchers.Main) {
            if (prefs!!.getString("token").isNotEmpty()) {
                App.signInWithGoogle = App.gson.fromJson(prefs!!.getString("USER", ""), SignInWithGoogle::class.java)
                val signInWithGoogle = App.signInWithGoogle
                if (signInWithGoogle != null) {
                    App.API_TOKEN = signInWithGoogle.token
                }
                // The request runs on a new thread and its result comes back on the main thread;
                // the HTTP code goes to CheckLoginUtil first, and App.allCurrencies is replaced
                // only on success. Errors are ignored, so a failed fetch leaves any earlier list
                // in place.
                RetrofitClient.getApi().getCurrenciesList()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<AllCurrencies>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(allCurrenciesResponse: Response<AllCurrencies>) {
                            CheckLoginUtil.checkSingleLoginCheck(allCurrenciesResponse.code())
                            if (allCurrenciesResponse.isSuccessful()) {
                                App.allCurrencies = allCurrenciesResponse.body()
                            }
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
            }
        }
    }

    /**
     * Builds a custom tab view with the icon and title for one position, tinted purple_200 when
     * selected and grey_color otherwise. It needs the tabs made by TabLayoutMediator.attach;
     * before that getTabAt returns null and the view is never set.
     */
    private fun setTabSelection(position: Int, isSelected: Boolean = false) {
        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.custom_home_item_tabs, null)
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        ivImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, tabIcon[position]))
        tvTitle.text = binding.root.getContext().getString(tabTitle[position])

        if (isSelected) {
            ivImage.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.purple_200), PorterDuff.Mode.SRC_IN)
            tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.purple_200))
        } else {
            ivImage.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.grey_color), PorterDuff.Mode.SRC_IN)
            tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_color))
        }
        // Setting a custom view on the tab replaces how it is drawn; later colour changes happen
        // in the tab listener on this same view.
        mainTabs?.getTabAt(position)?.setCustomView(view)
    }

    private fun setupTabIcons() {
        mainTabs?.let {
            // The mediator creates one tab per pager page and links swipes and tab taps; the plain
            // text it sets gives way to the custom views added next.
            TabLayoutMediator(it, binding.viewPager) { tab, position ->
                tab.text = binding.root.context.getString(tabTitle[position])
            }.attach()
        }
        // Tab 0 starts highlighted because the pager opens on the invoice page.
        setTabSelection(0, true)
        setTabSelection(1)
        setTabSelection(2)
        setTabSelection(3)
        // Only colours change on selection; the icon and title inflated in setTabSelection stay
        // the same.
        mainTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.getCustomView()
                val ivImage = view?.findViewById<ImageView>(R.id.ivImage)
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                ivImage?.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.purple_200), PorterDuff.Mode.SRC_IN)
                tvTitle?.setTextColor(ContextCompat.getColor(binding.root.context, R.color.purple_200))
                tab.setCustomView(view)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.getCustomView()
                val ivImage = view?.findViewById<ImageView>(R.id.ivImage)
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                ivImage?.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.grey_color), PorterDuff.Mode.SRC_IN)
                tvTitle?.setTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_color))
                tab.setCustomView(view)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Signed-in users go straight on to the limit check. Signed-out users go through the sign-in
     * sheet, and after success the invoice page's waitForApiCalling must report COMPLETE before
     * creation continues. What gets created depends on isMainTopSelectedPosition, not on which of
     * these two methods was called.
     */
    fun checkLimitAndCreateInvoice(){
        PhUtilsKt.sendAnalyticsEvent("invoice_create_click")
        if (prefs!!.getString("token").isNotEmpty()) {
            proceedToInvoiceEstimationCreate()
        } else {
            val signInSheet = SignInBottomSheetDialog.newInstance(object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    if(bundle.getBoolean("isSuccess", false)){
                        invoiceFrgInstence?.waitForApiCalling(binding.root.context, object : ApiFlowCallback {
                            override fun onResult(flowType: FlowEvents) {
                                if (flowType == FlowEvents.COMPLETE) {
                                    proceedToInvoiceEstimationCreate()
                                }
                            }
                        })
                    }
                }
            })
            signInSheet.show(supportFragmentManager, signInSheet.tag)
        }
    }

    /**
     * Same flow as checkLimitAndCreateInvoice but waits on the estimate page and sends no
     * analytics event first.
     */
    fun checkLimitAndCreateEstimate(){
        if (prefs!!.getString("token").isNotEmpty()) {
            proceedToInvoiceEstimationCreate()
        } else {
            val signInSheet = SignInBottomSheetDialog.newInstance(object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    if(bundle.getBoolean("isSuccess", false)){
                        estimateFrgInstence?.waitForApiCalling(binding.root.context, object : ApiFlowCallback {
                            override fun onResult(flowType: FlowEvents) {
                                if (flowType == FlowEvents.COMPLETE) {
                                    proceedToInvoiceEstimationCreate()
                                }
                            }
                        })
                    }
                }
            })
            signInSheet.show(supportFragmentManager, signInSheet.tag)
        }
    }

    /**
     * Nothing is created offline. The free-tier limit is a plain count: with 5 invoices made and a
     * max_invoice_limit of 5, 5 >= 5 leads to the premium offer, while 4 leads to creation. With
     * neither key stored both read 0, and 0 >= 0 also leads to the offer. Any active purchase
     * skips the count.
     */
    fun proceedToInvoiceEstimationCreate(){
        if (RetrofitClient.hasNetwork(binding.root.context)) {
            val myCreatedInvoice = prefs!!.getInt("my_created_invoice_limit", 0)
            val myCreatedEstimate = prefs!!.getInt("my_created_estimate_limit", 0)
            val invoiceLimit = prefs!!.getInt("max_invoice_limit", 0)
            val estimateLimit = prefs!!.getInt("max_estimate_limit", 0)

            Log.d("InvoiceMaker_", "MaxLimit Of Invoice and Estimates " + invoiceLimit + " :: " + estimateLimit)
            Log.d("InvoiceMaker_", "I created Invoice and Estimates " + myCreatedInvoice + " :: " + myCreatedEstimate)

            if (isMainTopSelectedPosition == 0) {
                //You selected Invoice
                App.isInvoice = true
                if (PhUtilsKt.hasActivePurchase()) {
                    createInvoice()
                } else {
                    if (myCreatedInvoice >= invoiceLimit) {
                        PhUtilsKt.showPremiumOffering(this@HomeA)
                    } else {
                        createInvoice()
                    }
                }
            } else if (isMainTopSelectedPosition == 1) {
                //You selected Estimates
                App.isInvoice = false

                if (PhUtilsKt.hasActivePurchase()) {
                    createEstimation()
                } else {
                    if (myCreatedEstimate >= estimateLimit) {
                        PhUtilsKt.showPremiumOffering(this@HomeA)
                    } else {
                        createEstimation()
                    }
                }
            }
        } else {
            Utils.showToast(binding.root.context, binding.root.context.getString(R.string.no_internet))
        }
    }

    /**
     * The held CreateInvoiceA invoice is cleared and a fresh InvoiceInfo is pushed into the shared
     * view model, so the new screen starts empty instead of reopening an earlier document.
     */
    private fun createInvoice() {
        CreateInvoiceA.invoiceInfo = null
        sharedViewModel.invoice(InvoiceInfo())
        Utils.addEventToFirebase(App.clickEvents, "ClickOnCreateNewInvoiceButton")
        val timeStampIntent = Intent(binding.root.context, CreateInvoiceA::class.java)
        timeStampIntent.putExtra(isNewInvoice, true)
        startActivity(timeStampIntent)
    }

    /**
     * Matches createInvoice apart from the analytics event name; App.isInvoice, already set to
     * false by the caller, is what makes the new document an estimate.
     */
    private fun createEstimation() {
        CreateInvoiceA.invoiceInfo = null
        sharedViewModel.invoice(InvoiceInfo())
        Utils.addEventToFirebase(App.clickEvents, "ClickOnCreateNewEstimateButton")
        val timeStampIntent = Intent(binding.root.context, CreateInvoiceA::class.java)
        timeStampIntent.putExtra(isNewInvoice, true)
        startActivity(timeStampIntent)
    }

    /**
     * Despite the parameter name, the value is stored as the top selection: 0 or 1 picks invoice
     * or estimate, and -1 means no creation action.
     */
    private fun preSetupScreenForTopMainClick(isItFromTab: Int) {
        isMainTopSelectedPosition = isItFromTab
        isViewFromSetting = true
        CreateInvoiceA.invoiceInfo = null
    }
}

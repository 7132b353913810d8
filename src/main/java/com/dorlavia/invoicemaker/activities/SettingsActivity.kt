/*
 * Runs the settings screen, where each row opens one list-editing fragment (business, client,
 * signature, terms, products, currency, tax) inside settingMainContainer. onCreate applies the
 * saved language, inflates the data-bound layout, and only then calls initControl and
 * actionControl, because both read the lateinit binding. Every navigation method follows the same
 * path: log a click event, build the fragment with a FragmentCallback, then replace the container
 * in a back-stacked transaction so Back returns to the settings rows. Most callbacks hide the
 * keyboard when the fragment reports "isShow" as true.
 */
package com.dorlavia.invoicemaker.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivitySettingsBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF
import com.dorlavia.invoicemaker.fragments.createInvoice.CurrencyListF
import com.dorlavia.invoicemaker.fragments.createInvoice.ProductsListF
import com.dorlavia.invoicemaker.fragments.createInvoice.SignatureListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TaxListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

class SettingsActivity : AppCompatLocaleActivity() {
    /**
     * Set in initControl from the binding's context; null until onCreate has reached that call.
     */
    var prefs : Prefs? = null
    /**
     * Assigned in onCreate by DataBindingUtil; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivitySettingsBinding
    /**
     * Activity-scoped ViewModel from initControl, so the same instance is returned after a
     * configuration change while this activity's scope lives.
     */
    var sharedViewModel: SharedViewModel? = null

     /**
      * Wraps every row's click in DebounceClickHandler; back goes through onBackPressed, which
      * pops a back-stacked fragment first if one is showing and otherwise finishes the activity.
      */
     private fun actionControl() {
        with(binding){
            back.setOnClickListener(DebounceClickHandler { onBackPressed() })
            business.setOnClickListener(DebounceClickHandler { moveToBusinessScreen() })
            client.setOnClickListener(DebounceClickHandler { moveToClientScreen() })
            signature.setOnClickListener(DebounceClickHandler { moveToSignatureScreen() })
            termsNCondition.setOnClickListener(DebounceClickHandler { moveToTermsAndConditionScreen() })
            items.setOnClickListener(DebounceClickHandler { moveToProductsScreen() })
            currency.setOnClickListener(DebounceClickHandler { moveToCurrencyScreen() })
            tax.setOnClickListener(DebounceClickHandler { moveToTaxScreen() })
        }
    }
     /**
      * Must run after binding is assigned, since every line here reads it.
      */
     private fun initControl() {
        binding.root.context.let { context ->
            prefs = Prefs.getInstance(context)
        }
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        binding.version.text = binding.root.context.getString(R.string.version) + " : 88.1.0.2"
    }
     /**
      * Logs the click, then shows the business list; its callback is the only link back from the
      * fragment to this activity.
      */
     private fun moveToBusinessScreen() {
        Utils.addEventToFirebase(App.clickEvents,"ClickOnBusinessListSettingButton")
        val businessListF = BusinessListF.newInstance(  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                // getBoolean returns false when the key is absent, so a bundle without "isShow"
                // leaves the keyboard as it is.
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){

                    // Passes this activity's context and the back button view to
                    // Util.hideKeyboard.
                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit: going forward the list
        // slides in from the right, and on Back the settings rows slide back in from the left.
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        // replace removes whatever fragment sits in settingMainContainer; the back-stack name
        // matches the tag, so Back reverses this transaction and findFragmentByTag can locate the
        // fragment by the same string.
        ft.replace(R.id.settingMainContainer, businessListF,"BusinessListF").addToBackStack("BusinessListF").commit()
    }
     private fun moveToClientScreen(){
        Utils.addEventToFirebase(App.clickEvents,"ClickOnClientListSettingButton")
        val clientListF = ClientListF.newInstance(  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                bundle.getBoolean("isShow",false)
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        ft.replace(R.id.settingMainContainer, clientListF,"ClientListF").addToBackStack("ClientListF").commit()
    }
     private fun moveToCurrencyScreen(){
        Utils.addEventToFirebase(App.clickEvents,"ClickOnCurrencyListSettingButton")
        // The false argument is handed straight to CurrencyListF.newInstance, which decides what
        // it controls.
        val currencyListF =CurrencyListF.newInstance(false,  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){

                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        ft.replace(R.id.settingMainContainer, currencyListF,"CurrencyListF").addToBackStack("CurrencyListF").commit()
    }
     private fun moveToProductsScreen(){
        Utils.addEventToFirebase(App.clickEvents,"ClickOnProductListSettingButton")
        // As with currency, the false flag is interpreted only by ProductsListF.newInstance.
        val productsListF = ProductsListF.newInstance( false, object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){

                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        // Tag and back-stack name here are "ProductsListSettingF", not the class name, so a lookup
        // by "ProductsListF" will not find this instance.
        ft.replace(R.id.settingMainContainer, productsListF,"ProductsListSettingF").addToBackStack("ProductsListSettingF").commit()
    }
     private fun moveToSignatureScreen() {
        Utils.addEventToFirebase(App.clickEvents,"ClickOnSignatureListSettingButton")
        val signatureListF = SignatureListF.newInstance(  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){
                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        // Same slide animations and back-stack pattern as the other screens, keyed
        // "SignatureListF".
        ft.replace(R.id.settingMainContainer, signatureListF,"SignatureListF").addToBackStack("SignatureListF").commit()
    }
     private fun moveToTaxScreen(){
        Utils.addEventToFirebase(App.clickEvents,"ClickOnTaxListSettingButton")
        val taxListF = TaxListF.newInstance(  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){

                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        // Keyed "TaxListF" for both tag and back stack.
        ft.replace(R.id.settingMainContainer, taxListF,"TaxListF").addToBackStack("TaxListF").commit()
    }
     private fun moveToTermsAndConditionScreen(){
        Utils.addEventToFirebase(App.clickEvents,"ClickOnTermsAndConditionListSettingButton")
        val termAndConditionF = TermAndConditionF.newInstance(  object : FragmentCallback{
            override fun onCallbackResult(bundle: Bundle) {
                val isShow = bundle.getBoolean("isShow",false)
                if(isShow){
                    Util.hideKeyboard(
                        binding.root.context,
                        binding.back
                    )
                }
            }

        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left,R.anim.in_from_left,R.anim.out_to_right)
        // Keyed "TermAndConditionF"; like every other screen, it replaces the current fragment
        // instead of stacking on it.
        ft.replace(R.id.settingMainContainer, termAndConditionF,"TermAndConditionF").addToBackStack("TermAndConditionF").commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads "app_language_code" (default "en") and applies it before the layout is inflated
        // below.
        Utils.setLocale(Prefs.getInstance(this).getString("app_language_code", "en"),this@SettingsActivity, SettingsActivity::class.java,false)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_settings)
        // Sent on every onCreate, including when a configuration change recreates the activity.
        PhUtilsKt.sendAnalyticsEvent("settings_open")
        initControl()
        actionControl()
    }
}

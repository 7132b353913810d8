/*
 * Hosts the invoice editor, whose screens are fragments of create_invoice_nav_graph placed in a
 * nav host inside the activity's container. On start it reads the intent. For a new invoice it
 * looks up the default currency in Realm and asks SharedViewModel to add an invoice. For an
 * existing invoice it hands the intent's id to the view model. Observers then copy the view
 * model's current id and invoice into invoiceId and the companion's invoiceInfo.
 */
package com.dorlavia.invoicemaker.activities

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityCreateInvoiceBinding
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.pixplicity.easyprefs.library.Prefs

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateInvoice : AppCompatActivity() {
    lateinit var sharedViewModel: SharedViewModel
    var isNewInvoice: Boolean = true
    var invoiceId: Int = 1
    private lateinit var binding: ActivityCreateInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInvoiceBinding.inflate(layoutInflater)
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        sharedViewModel.setIsFromSetting(false)
        setContentView(binding.root)
        // This editor's screens are the NavController fragments: a nav host takes the layout's place.
        binding.createInoviceContainer.removeAllViews()
        // On recreation the fragment manager restores the nav host itself, so it is only created
        // the first time; commitNow attaches it before onCreate continues.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.create_invoice_nav_graph)
            supportFragmentManager.beginTransaction().replace(R.id.createInoviceContainer, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }

        // With no extra the activity treats the launch as a new invoice.
        isNewInvoice = intent.getBooleanExtra("isNewInvoice", true)
        if (isNewInvoice) {

            // Create a new invoice in the user's default currency
            if (savedInstanceState == null) GlobalScope.launch(Dispatchers.Main) {

                // The abbreviation comes from the stored preference, or
                // MainActivity.defaultCurrency when none is saved; findFirst()!! throws if no
                // currency row has that abbreviation.
                val currencyItem =
                    Realm.getDefaultInstance().where(CurrenciesItem::class.java).equalTo(
                        "abbreviation", Prefs.getString(
                            "defaultCurrency", MainActivity.defaultCurrency
                        )
                    ).findFirst()!!
                // The id returned by addInvoice is narrowed to Int.
                invoiceId = sharedViewModel.addInvoice(currencyItem).toInt()
            }
        } else {
            // A missing extra gives id 0.
            sharedViewModel.setCurrentInvoiceId(intent.getIntExtra("invoiceId", 0))
        }

        initObserver()

    }

    private fun initObserver() {

        // The observer is tied to this activity's lifecycle, so invoiceId follows each id the view
        // model emits while the activity is active.
        sharedViewModel.currentInvoiceId.observe(this, Observer {
            invoiceId = it

            Log.e(TAG, "id: $invoiceId")
        })


        sharedViewModel.invoice().observe(this, Observer {
            invoiceInfo = it
        })
    }


    companion object {
        private const val TAG = "CreateInvoice"
        /**
         * Shared by every instance of the activity, it stays null until the invoice LiveData first
         * emits.
         */
        var invoiceInfo: InvoiceInfo? = null
    }

}

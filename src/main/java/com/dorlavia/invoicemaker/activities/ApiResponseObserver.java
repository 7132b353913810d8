/*
 * Routes observed API responses to the screen that asked for them. One Observer class serves
 * seventeen destinations. The constructor stores the screen or fragment as target and an index as
 * action. onChanged switches on that index and calls the matching static handler with the target
 * and the new value. The target and the emitted value must both match the types the chosen branch
 * casts to. No state changes after construction, so one instance always routes to the same
 * handler.
 */
package com.dorlavia.invoicemaker.activities;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.AllBusiness;
import com.dorlavia.invoicemaker.api.pojo.AllClients;
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies;
import com.dorlavia.invoicemaker.api.pojo.AllPaymentMethod;
import com.dorlavia.invoicemaker.api.pojo.AllProducts;
import com.dorlavia.invoicemaker.api.pojo.AllShipping;
import com.dorlavia.invoicemaker.api.pojo.AllSignature;
import com.dorlavia.invoicemaker.api.pojo.AllTax;
import com.dorlavia.invoicemaker.api.pojo.AllTermCondition;
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoiceTemplate;
import com.dorlavia.invoicemaker.fragments.EstimateFragment;
import com.dorlavia.invoicemaker.fragments.InvoiceFragment;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddClientDetailF;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrEditShippingF;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrUpdateCompanyInfoFragmentFrom;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddSignatureF;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTaxF;
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTermConditionF;
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.CurrencyListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentMethodF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ProductsListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF;

public final class ApiResponseObserver implements Observer {
    /**
     * Selects the handler; 0 to 15 are explicit and any other value uses the TermAndConditionF
     * branch.
     */
    public final int action;
    /**
     * Screen or fragment passed as the first handler argument; its runtime type must match the
     * branch, since each case casts it.
     */
    public final Object target;

    /**
     * Arguments arrive in target-then-index order, the reverse of the field order.
     */
    public ApiResponseObserver(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Example: new ApiResponseObserver(clientListF, 12) sends each AllClients value to
        // ClientListF.onClientsLoaded(clientListF, value). Indexes 3 and 4 share the handler name
        // onDuplicateInvoiceLoaded but call different fragments.
        switch (this.action) {
            case 0:
                CreateInvoiceA.onSingleInvoiceLoaded((CreateInvoiceA) this.target, (SingleInvoice) obj);
                break;
            case 1:
                ItemEditA.onItemResponse((ItemEditA) this.target, (GeneralResponse) obj);
                break;
            case 2:
                TemplatesActivity.onTemplatesLoaded((TemplatesActivity) this.target, (SingleInvoiceTemplate) obj);
                break;
            case 3:
                EstimateFragment.onDuplicateInvoiceLoaded((EstimateFragment) this.target, (SingleInvoice) obj);
                break;
            case 4:
                InvoiceFragment.onDuplicateInvoiceLoaded((InvoiceFragment) this.target, (SingleInvoice) obj);
                break;
            case 5:
                AddClientDetailF.onClientAdded((AddClientDetailF) this.target, (AllClients) obj);
                break;
            case 6:
                AddOrEditShippingF.onShippingAdded((AddOrEditShippingF) this.target, (AllShipping) obj);
                break;
            case 7:
                AddOrUpdateCompanyInfoFragmentFrom.onBusinessSaved((AddOrUpdateCompanyInfoFragmentFrom) this.target, (AllBusiness) obj);
                break;
            case 8:
                AddSignatureF.onSignatureAdded((AddSignatureF) this.target, (AllSignature) obj);
                break;
            case 9:
                AddUpdateTaxF.onTaxSaved((AddUpdateTaxF) this.target, (AllTax) obj);
                break;
            // Index 10 and the default both take AllTermCondition but reach different fragments,
            // so swapping them fails on the target cast.
            case 10:
                AddUpdateTermConditionF.onTermSaved((AddUpdateTermConditionF) this.target, (AllTermCondition) obj);
                break;
            case 11:
                BusinessListF.onBusinessDataLoaded((BusinessListF) this.target, (AllBusiness) obj);
                break;
            case 12:
                ClientListF.onClientsLoaded((ClientListF) this.target, (AllClients) obj);
                break;
            case 13:
                CurrencyListF.onCurrenciesLoaded((CurrencyListF) this.target, (AllCurrencies) obj);
                break;
            case 14:
                PaymentMethodF.onPaymentMethodsLoaded((PaymentMethodF) this.target, (AllPaymentMethod) obj);
                break;
            case 15:
                ProductsListF.onProductsLoaded((ProductsListF) this.target, (AllProducts) obj);
                break;
            // Negative and out-of-range indexes also land here and cast target to
            // TermAndConditionF and the value to AllTermCondition.
            default:
                TermAndConditionF.onTermsLoaded((TermAndConditionF) this.target, (AllTermCondition) obj);
                break;
        }
    }
}

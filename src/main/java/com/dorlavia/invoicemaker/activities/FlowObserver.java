/*
 * Delivers loaded invoices, client lists, business lists and wrapped resources to the screen that
 * requested them, along with two captured objects. The index chosen at construction selects one of
 * eleven static handlers. onChanged passes owner, argument and the new value to that handler in
 * that order. Which object comes first differs by branch, so callers must follow the casts of the
 * chosen index.
 */
package com.dorlavia.invoicemaker.activities;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.ErrorView;
import com.dorlavia.invoicemaker.api.Resource;
import com.dorlavia.invoicemaker.api.ResourceObserver;
import com.dorlavia.invoicemaker.api.pojo.AllBusiness;
import com.dorlavia.invoicemaker.api.pojo.AllClients;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;
import com.dorlavia.invoicemaker.fragments.BusinessFragment;
import com.dorlavia.invoicemaker.fragments.BusinessFragment$initControl$1;
import com.dorlavia.invoicemaker.fragments.ClientFragment;
import com.dorlavia.invoicemaker.fragments.ClientFragment$initControl$4;
import com.dorlavia.invoicemaker.fragments.EstimateFragment;
import com.dorlavia.invoicemaker.fragments.InvoiceFragment;
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF$initControl$1;
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF$initControl$7;
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF;
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF$initControl$7;
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback;
import com.dorlavia.invoicemaker.realm.BusinessInfo;
import com.dorlavia.invoicemaker.realm.ClientInfo;
import com.dorlavia.invoicemaker.realm.InvoiceInfo;

public final class FlowObserver implements Observer {
    /**
     * Indexes 0 to 9 are explicit; any other value reaches
     * TermAndConditionF$initControl$7.onInvoiceLoaded.
     */
    public final int action;
    /**
     * First handler argument. It is a screen in most branches, but a BusinessInfo or ClientInfo in
     * indexes 3, 5, 8 and 9, and an ErrorView in index 1.
     */
    public final Object owner;
    /**
     * Second handler argument, such as an ApiFlowCallback in indexes 2, 4, 6 and 7, or an
     * InvoiceInfo in index 0 and the default.
     */
    public final Object argument;

    public FlowObserver(Object obj, Object obj2, int i) {
        this.action = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Example: FlowObserver(errorView, inner, 1) hands each Resource to
        // ResourceObserver.onResourceChanged(errorView, inner, resource), where the second object
        // is itself an Observer. The constructor does not check the objects, so a mismatch throws
        // ClassCastException only when a value arrives.
        switch (this.action) {
            case 0:
                CreateInvoiceA.onInvoiceResponse((CreateInvoiceA) this.owner, (InvoiceInfo) this.argument, (SingleInvoice) obj);
                break;
            case 1:
                ResourceObserver.onResourceChanged((ErrorView) this.owner, (Observer) this.argument, (Resource) obj);
                break;
            case 2:
                BusinessFragment.onBusinessListLoaded((BusinessFragment) this.owner, (ApiFlowCallback) this.argument, (AllBusiness) obj);
                break;
            case 3:
                BusinessFragment$initControl$1.onInvoiceLoaded((BusinessInfo) this.owner, (BusinessFragment) this.argument, (SingleInvoice) obj);
                break;
            case 4:
                ClientFragment.onClientListLoaded((ClientFragment) this.owner, (ApiFlowCallback) this.argument, (AllClients) obj);
                break;
            case 5:
                ClientFragment$initControl$4.onInvoiceLoaded((ClientInfo) this.owner, (ClientFragment) this.argument, (SingleInvoice) obj);
                break;
            case 6:
                EstimateFragment.onClientsLoaded((EstimateFragment) this.owner, (ApiFlowCallback) this.argument, (AllClients) obj);
                break;
            case 7:
                InvoiceFragment.onClientListLoaded((InvoiceFragment) this.owner, (ApiFlowCallback) this.argument, (AllClients) obj);
                break;
            case 8:
                BusinessListF$initControl$1.onInvoiceLoaded((BusinessInfo) this.owner, (BusinessListF) this.argument, (SingleInvoice) obj);
                break;
            case 9:
                ClientListF$initControl$7.onInvoiceLoaded((ClientInfo) this.owner, (ClientListF) this.argument, (SingleInvoice) obj);
                break;
            default:
                TermAndConditionF$initControl$7.onInvoiceLoaded((TermAndConditionF) this.owner, (InvoiceInfo) this.argument, (SingleInvoice) obj);
                break;
        }
    }
}

/*
 * Puts five static conversions behind one Function1, so a single class can be passed wherever a
 * one-argument callback is needed. The index stored at construction selects the target in invoke.
 * invoke casts the argument to that target's parameter type and returns its result unchanged.
 * Indexes 0 to 3 are explicit, and every other index sends a String to BasePerformanceDataClass.a.
 */
package com.dorlavia.invoicemaker.activities;

import android.app.Activity;

import androidx.work.multiprocess.RemoteWorkManager;

import com.dorlavia.invoicemaker.api.pojo.InvoicePaymentMethod;
import com.dorlavia.invoicemaker.realm.InvoiceInfo;
import com.telriro.blytics.SessionManager;
import com.telriro.premiumhelper.performance.BasePerformanceDataClass;
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator;

import kotlin.jvm.functions.Function1;

public final class ActivityFunction implements Function1 {
    public final int action;

    public ActivityFunction(int i) {
        this.action = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return CreateInvoiceA.getPaymentMethodName((InvoicePaymentMethod) obj);
            case 1:
                return CreateInvoiceA.mapInvoiceInfo((InvoiceInfo) obj);
            case 2:
                return SessionManager.c((RemoteWorkManager) obj);
            case 3:
                return RelaunchCoordinator.d((Activity) obj);
            default:
                return BasePerformanceDataClass.a((String) obj);
        }
    }
}

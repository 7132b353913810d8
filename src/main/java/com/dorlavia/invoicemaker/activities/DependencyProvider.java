/*
 * Wraps eight static factory calls behind one Kotlin Function0, so a single class can act as a
 * supplier for several values; the int given to the constructor fixes which call invoke() makes.
 */
package com.dorlavia.invoicemaker.activities;

import com.dorlavia.invoicemaker.api.RetrofitClient;
import com.telriro.blytics.SessionManager;
import com.telriro.premium.PremiumViewModel;
import com.telriro.premiumhelper.ui.rate.RateBarDialog;
import com.telriro.premiumhelper.util.ErrorHandlingUtilsKt;
import com.telriro.premiumhelper.util.TimeCapping;

import kotlin.jvm.functions.Function0;

/** {@link Function0} that produces one of several values, chosen by {@link #type}. */
public final class DependencyProvider implements Function0 {
    /**
     * Values 0 to 6 each pick their own case; every other value, negatives included, falls through
     * to TimeCapping.a().
     */
    public final int type;

    public DependencyProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each invoke() repeats the selected call.
        switch (type) {
            case  0: return HomeA.onDeleteAccountDismissed();
            case  1: return RetrofitClient.createRetrofit();
            case  2: return RetrofitClient.createApiService();
            case  3: return SessionManager.a();
            case  4: return PremiumViewModel.b();
            case  5: return RateBarDialog.d();
            case  6: return ErrorHandlingUtilsKt.a();
            default: return TimeCapping.a();
        }
    }
}

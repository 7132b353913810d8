/*
 * Runs one deferred two-argument call from a fixed table of 22 targets. The constructor captures
 * two untyped values and an id, and run() casts both values to the types that case expects and
 * passes them to a static method. The targets range from the invoice list fragments and a text
 * watcher to classes from several libraries, so this one Runnable type can be posted wherever any
 * of them needs a callback. Nothing is checked before the casts, so the id and the order of the
 * values must agree.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.app.job.JobParameters;
import android.content.Context;
import android.text.Editable;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.dorlavia.invoicemaker.realm.ShippingFee;
import com.dorlavia.invoicemaker.realm.Signature;
import com.dorlavia.invoicemaker.realm.TaxInfo;
import com.dorlavia.invoicemaker.realm.TermCondition;
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;
import com.yandex.div.core.expression.variables.DivVariableController;

import io.appmetrica.analytics.impl.Dg;
import io.appmetrica.analytics.impl.G0;
import io.appmetrica.analytics.impl.U;
import io.appmetrica.analytics.impl.Wb;
import io.appmetrica.analytics.impl.sg;
import io.appmetrica.analytics.impl.tg;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.HashMap;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher;

public final class DispatchRunnable implements Runnable {
    // Selects the target; context and payload are cast according to it.
    public final int actionId;
    /**
     * Cast to the case's first argument type; in cases 0 to 3 this holds the realm model object,
     * while the list fragment sits in payload.
     */
    public final Object context;
    /**
     * Second argument; a null here is passed on without error, since casting null always succeeds
     * in Java.
     */
    public final Object payload;

    /**
     * Parameters come in the order context, payload, then id, unlike the listeners in this
     * package, which take the fragment before the id.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.actionId = i;
        this.context = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            // Cases 0 to 3 share one shape: a realm model object and the list fragment that shows
            // it, handed to that fragment's initControl helper.
            case 0:
                ShippingListF$initControl$7.runWithShippingFee((ShippingFee) this.context, (ShippingListF) this.payload);
                return;
            case 1:
                SignatureListF$initControl$2.runWithSignature((Signature) this.context, (SignatureListF) this.payload);
                return;
            case 2:
                TaxListF$initControl$7.runWithTaxInfo((TaxInfo) this.context, (TaxListF) this.payload);
                return;
            case 3:
                TermAndConditionF$initControl$7.runWithTermCondition((TermCondition) this.context, (TermAndConditionF) this.payload);
                return;
            // Case 4 passes the Editable to DelayedTextWatcher's own static method together with
            // the watcher instance.
            case 4:
                DelayedTextWatcher.onDelayedTextChanged((DelayedTextWatcher) this.context, (Editable) this.payload);
                return;
            case 5:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.context, (JobParameters) this.payload);
                return;
            case 6:
                RemovalListeners.a((RemovalListener) this.context, (RemovalNotification) this.payload);
                return;
            // Cases 7 and 8 both carry a VungleError payload; only the receiver type in context
            // differs.
            case 7:
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) this.context, (VungleError) this.payload);
                return;
            case 8:
                VungleInitializer.a((VungleInitializer) this.context, (VungleError) this.payload);
                return;
            case 9:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) this.context, (DownloadRequest) this.payload);
                return;
            // Cases 10 and 12 both take a String payload, so only the context cast tells them
            // apart, and a wrong id fails there.
            case 10:
                TpatSender.a((TpatSender) this.context, (String) this.payload);
                return;
            case 11:
                AndroidPlatform.a((AndroidPlatform) this.context, (Consumer) this.payload);
                return;
            case 12:
                UnclosedAdDetector.c((UnclosedAdDetector) this.context, (String) this.payload);
                return;
            case 13:
                VungleWebClient.b((VungleWebClient) this.context, (WebView) this.payload);
                return;
            // Case 14 reverses the usual layout: the Context sits in context and the
            // ActivityManager instance in payload.
            case 14:
                ActivityManager.b((Context) this.context, (ActivityManager) this.payload);
                return;
            case 15:
                DivVariableController.b((DivVariableController) this.context, (String[]) this.payload);
                return;
            case 16:
                FilePreferences.a((FilePreferences) this.context, (HashMap) this.payload);
                return;
            case 17:
                G0.a((G0) this.context, (PluginErrorDetails) this.payload);
                return;
            case 18:
                Wb.a((Wb) this.context, (U) this.payload);
                return;
            case 19:
                sg.a((tg) this.context, (Dg) this.payload);
                return;
            // Case 20 stores the Dg in context and a Throwable in payload, while case 19 holds its
            // Dg in payload.
            case 20:
                tg.b((Dg) this.context, (Throwable) this.payload);
                return;
            // Any id above 20 or below 0 ends here, with a CancellableContinuation expected in
            // context and the dispatcher in payload.
            default:
                SchedulerCoroutineDispatcher.a((CancellableContinuation) this.context, (SchedulerCoroutineDispatcher) this.payload);
                return;
        }
    }
}

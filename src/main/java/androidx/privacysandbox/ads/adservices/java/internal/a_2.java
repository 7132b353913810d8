/*
 * Holds two captured objects and an int selector so that one instance can be handed to any of the
 * callback interfaces it implements. Each callback casts firstArg and secondArg to the types its
 * target expects and passes them, followed by the callback's own arguments, to a static method on
 * another class, returning that method's result where there is one. Callbacks whose interface has
 * several targets switch on tag, and the others ignore it. All three fields are final, so a
 * pairing of tag and objects is fixed at construction, and a type mismatch shows up only as a
 * ClassCastException when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;
import androidx.work.PeriodicWorkRequest;
import androidx.work.multiprocess.IWorkManagerImpl;
import androidx.work.multiprocess.IWorkManagerImplCallback;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding;
import com.dorlavia.invoicemaker.fragments.EstimateFragment;
import com.dorlavia.invoicemaker.fragments.InvoiceFragment;
import com.dorlavia.invoicemaker.realm.InvoiceInfo;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.telriro.ads.banner.BannerManager;
import com.telriro.ads.banner.BannerSize;
import com.telriro.ads.banner.admob.AdMobBannerProvider;
import com.telriro.ads.native_ad.NativeAdsManager;
import com.telriro.ads.native_ad.PhNativeAdView;
import com.telriro.premium.PremiumActivity;
import com.telriro.premiumhelper.ui.preferences.PremiumPreference;
import com.telriro.premiumhelper.ui.preferences.common.OpenSettingsPreference;
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference;
import com.telriro.premiumhelper.ui.preferences.common.SafeClickPreference;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J9;
import io.appmetrica.analytics.impl.We;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;
import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * One adapter for many callback interfaces; where an interface has several bodies, {@link #tag}
 * selects which one runs, with the two captured values passed along.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, RemoteDispatcher,
        OnUserEarnedRewardListener, PopupMenu.OnMenuItemClickListener, SynchronizationGuard.CriticalSection,
        Continuation, StoredValueProvider, TabTitlesLayoutView.OnScrollChangedListener, SingleOnSubscribe,
        OnPaidEventListener, OnApplyWindowInsetsListener, Preference.OnPreferenceClickListener,
        ActivationBarrierCallback, ObservableOnSubscribe {

    /**
     * Read only by the switching callbacks: the values handled explicitly are 2, 4–6, 8, 10, 11,
     * 15 and 19–21, and any unmatched value falls to that switch's default branch.
     */
    public final int tag;
    /**
     * Its required type is decided per callback and tag, not here; in onMenuItemClick it is an
     * InvoiceInfo under tag 4 but an EstimateFragment under tag 5.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * No checks are made; a mistyped argument fails only at its later cast, and a null casts
     * without error and reaches the target as null.
     */
    public a_2(Object firstArg, Object secondArg, int tag) {
        this.tag = tag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever the target returns is handed back to CallbackToFutureAdapter as the resolver's
        // result.
        return CoroutineAdapterKt.a((Deferred) firstArg, secondArg, completer);
    }

    @Override
    public Object get(String key) {
        // The variable name is the only per-call input; the runtime provider and error collector
        // are fixed for this instance.
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) firstArg, (ErrorCollector) secondArg, key);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The captured view is passed as well as the view the insets were dispatched to, so the
        // target receives both.
        return PremiumActivity.t((View) firstArg, (PremiumActivity) secondArg, view, insets);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Argument order differs by case: tags 4 and 7 put the record first and the fragment
        // second, while tags 5 and 6 put the fragment first; tag 7 and any other unlisted value
        // reach the default.
        switch (tag) {
            case 4:
                return EstimateFragment.onInvoiceMenuItemSelected((InvoiceInfo) firstArg, (EstimateFragment) secondArg, item);
            case 5:
                return EstimateFragment.onClientMenuItemSelected((EstimateFragment) firstArg, (FilterDialogLayoutBinding) secondArg, item);
            case 6:
                return InvoiceFragment.onClientMenuItemClick((InvoiceFragment) firstArg, (FilterDialogLayoutBinding) secondArg, item);
            default:
                return InvoiceFragment.handleInvoiceOptionClick((InvoiceInfo) firstArg, (InvoiceFragment) secondArg, item);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Both captured values are forwarded with each paid event, so the target sees the string
        // and the ad view that were captured with this instance.
        AdMobBannerProvider.a((String) firstArg, (AdView) secondArg, adValue);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Tag 22 or any value other than 19–21 takes the default, where secondArg is a click
        // listener passed along rather than a Context.
        switch (tag) {
            case 19:
                return PremiumPreference.b((PremiumPreference) firstArg, (Context) secondArg, preference);
            case 20:
                return OpenSettingsPreference.b((OpenSettingsPreference) firstArg, (Context) secondArg, preference);
            case 21:
                return PremiumSupportPreference.c((Context) firstArg, (PremiumSupportPreference) secondArg, preference);
            default:
                return SafeClickPreference.a((SafeClickPreference) firstArg, (Preference.OnPreferenceClickListener) secondArg, preference);
        }
    }

    @Override
    public void onScrolled() {
        // The scroll event carries no data, so only the captured binder and binding context are
        // forwarded.
        DivTabsBinder.c((DivTabsBinder) firstArg, (BindingContext) secondArg);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // Only tag 2 is distinct; every other value goes to the second adapter, with the same
        // argument shapes.
        switch (tag) {
            case 2:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) firstArg, (String) secondArg, item);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) firstArg, (String) secondArg, item);
                return;
        }
    }

    @Override
    public void execute(Object service, IWorkManagerImplCallback callback) {
        // The dispatcher supplies the service as Object, so it is cast here; the callback is
        // passed on unchanged so the target can report the outcome through it.
        IWorkManagerImpl impl = (IWorkManagerImpl) service;
        RemoteWorkManagerClient.a((PeriodicWorkRequest) firstArg, (String) secondArg, impl, callback);
    }

    @Override
    public void onWaitFinished() {
        // Nothing arrives with this callback; the two captured values are all that is forwarded.
        We.a((We) firstArg, (J9) secondArg);
    }

    @Override
    public Object execute() {
        // Tag 8 expects an Iterable in secondArg and every other tag a HashMap, so the pairing
        // decides whether the cast succeeds.
        switch (tag) {
            case 8:
                return Uploader.e((Uploader) firstArg, (Iterable) secondArg);
            default:
                return Uploader.h((Uploader) firstArg, (HashMap) secondArg);
        }
    }

    @Override
    public Object then(Task task) {
        // Tags 10 and 11 share a target type in firstArg; the default instead expects a Task in
        // secondArg, passed alongside the task that just completed.
        switch (tag) {
            case 10:
                return ConfigFetchHandler.c((ConfigFetchHandler) firstArg, (Date) secondArg, task);
            case 11:
                return ConfigFetchHandler.d((ConfigFetchHandler) firstArg, (HashMap) secondArg, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) firstArg, (Task) secondArg, task);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Tag 15 takes the banner path with a BannerSize, and any other tag takes the native-ad
        // path with a view, both emitting through the same emitter.
        switch (tag) {
            case 15:
                BannerManager.a((BannerManager) firstArg, (BannerSize) secondArg, emitter);
                return;
            default:
                NativeAdsManager.a((NativeAdsManager) firstArg, (PhNativeAdView) secondArg, emitter);
                return;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Has a single body, so tag is ignored and the captured context and flow are forwarded
        // with the emitter.
        RxConvertKt.a((CoroutineContext) firstArg, (Flow) secondArg, emitter);
    }
}

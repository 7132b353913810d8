package app.platform;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dorlavia.invoicemaker.realm.Payment;

import java.io.Serializable;

/**
 * Thin wrappers around platform calls that only exist on newer API levels.
 */
public final class ApiCompat {

    /** {@link PackageManager.PackageInfoFlags} asking for permissions and services. */
    public static PackageManager.PackageInfoFlags packageInfoFlagsPermissionsAndServices() {
        // PackageInfoFlags.of exists only on newer API levels, so callers must check the level
        // first.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
    }

    /** Registers the back callback at default priority. */
    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /** Casts the given object to {@link OnBackInvokedCallback}. */
    public static OnBackInvokedCallback toBackCallback(Object cb) {
        // Throws ClassCastException when the object does not implement OnBackInvokedCallback; a
        // null argument passes through as null.
        return (OnBackInvokedCallback) cb;
    }

    /** Registers the back callback at overlay priority. */
    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority is dispatched ahead of default-priority callbacks, so this callback
        // receives back events first while it stays registered.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /** Empty {@link PackageManager.PackageInfoFlags}. */
    public static PackageManager.PackageInfoFlags packageInfoFlagsNone() {
        // A value of 0 requests no optional fields, only the basic package information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /** {@link PackageManager.ComponentInfoFlags} with {@link PackageManager#GET_PROVIDERS}. */
    public static PackageManager.ComponentInfoFlags componentInfoFlagsGetProviders() {
        return PackageManager.ComponentInfoFlags.of(PackageManager.GET_PROVIDERS);
    }

    /** {@link PackageManager.ResolveInfoFlags} with {@link PackageManager#MATCH_ALL}. */
    public static PackageManager.ResolveInfoFlags resolveInfoFlagsMatchAll() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
    }

    /** Typed {@code Payment} extra from {@link Intent#getSerializableExtra(String, Class)}. */
    public static Serializable getPaymentExtra(Intent intent) {
        // The two-argument getSerializableExtra is only available on API 33 and later. It returns
        // null when the "payment" extra is absent or is not a Payment.
        return intent.getSerializableExtra("payment", Payment.class);
    }
}

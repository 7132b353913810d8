package app.platform;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;


import java.util.List;

/**
 * Thin wrappers around version-specific system APIs.
 */
public final class SystemApis {

    /** The AdServices extension version via {@link SdkExtensions#getExtensionVersion}. */
    public static int adServicesExtensionVersion() {
        // SdkExtensions exists from API 30, so callers must guard by API level before calling any
        // method in this group.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    /** The extension version for API 30 via {@link SdkExtensions#getExtensionVersion}. */
    public static int sdkExtensionVersionR() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /** The extension version for API 31 via {@link SdkExtensions#getExtensionVersion}. */
    public static int sdkExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    /** {@link RouteDiscoveryPreference.Builder} for the given route types, without active scan. */
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(List<String> routeTypes) {
        // The false argument turns active scanning off, so discovery stays passive for the given
        // route types.
        return new RouteDiscoveryPreference.Builder(routeTypes, false);
    }

    /** Calls {@code build()} on the given builder. */
    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        // The built preference is discarded. The call matters only for the checks build()
        // performs, which can throw on an invalid builder.
        builder.build();
    }

    /** {@link ActivityManager#getHistoricalProcessExitReasons} for this app, all records. */
    public static List getHistoricalExitReasons(ActivityManager am) {
        // A null package, pid 0 and maxNum 0 mean this app, any process and no limit, so the list
        // can be long.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /** {@link ActivityManager#getHistoricalProcessExitReasons}: the latest record for the given package. */
    public static List getHistoricalExitReasonsForProcess(ActivityManager am, String packageName) {
        // With maxNum 1 the list holds at most one record, the most recent exit. It may be empty.
        return am.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    /**
     * {@link WindowInsetsController#setSystemBarsBehavior} set to show transient bars by swipe.
     */
    public static void setTransientSystemBars(WindowInsetsController controller) {
        // Bars hidden by the controller reappear on a swipe and hide again without the app
        // changing its own state.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void noOp() {
    }
}

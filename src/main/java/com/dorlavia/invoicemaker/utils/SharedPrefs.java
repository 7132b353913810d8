/*
 * Stores invoice and estimate download counters, a caller-keyed terms flag and the currency
 * display choice in one private preferences file. Every getter and setter goes through
 * getInstance, which creates a static SharedPreferences on the first call and reuses it
 * afterwards, so later Context arguments only serve that lookup.
 */
package com.dorlavia.invoicemaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static final String KEY_DOWNLOAD_COUNT = "downloadCount";
    public static final String KEY_LAST_DOWNLOAD_DATE = "lastDownloadDate";
    public static final String KEY_ESTIMATE_COUNT = "estimateCount";
    public static final String KEY_ESTIMATE_LAST_DOWNLOAD_DATE = "estimateLastDownloadDate";
    public static final String selectedCurrencyType = "selectedCurrencyType";
    private static SharedPreferences mPreferences;

    /**
     * Takes the application context, so the cached instance is not tied to the Context of
     * whichever caller came first.
     */
    private static SharedPreferences getInstance(Context context) {
        if (mPreferences == null) {
            mPreferences = context.getApplicationContext().getSharedPreferences("all_saver_data", Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    /**
     * Writes the count and date through two separate editors, each applied asynchronously; a null
     * number or date throws NullPointerException on unboxing.
     */
    public static void setInvoiceCreationCount(Context context, Integer number, Long lastDownloadDate) {
        getInstance(context).edit().putInt(KEY_DOWNLOAD_COUNT, number).apply();
        getInstance(context).edit().putLong(KEY_LAST_DOWNLOAD_DATE, lastDownloadDate).apply();
    }

    public static void setEstimateCreationCount(Context context, Integer number, Long lastDownloadDate) {
        getInstance(context).edit().putInt(KEY_ESTIMATE_COUNT, number).apply();
        getInstance(context).edit().putLong(KEY_ESTIMATE_LAST_DOWNLOAD_DATE, lastDownloadDate).apply();
    }

    /**
     * Returns 0 when no invoice count has been stored yet.
     */
    public static int getDownloadCount(Context context) {
        return getInstance(context).getInt(KEY_DOWNLOAD_COUNT, 0);
    }

    public static int getEstimateDownloadCount(Context context) {
        return getInstance(context).getInt(KEY_ESTIMATE_COUNT, 0);
    }

    public static void setAcceptTermOfUse(Context context, String key, Boolean acceptTerm) {
        getInstance(context).edit().putBoolean(key, acceptTerm).apply();
    }

    /**
     * The key comes from the caller, and an unset key reads as false.
     */
    public static Boolean getAcceptTermOfUse(Context context, String key) {
        return getInstance(context).getBoolean(key, false);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInstance(context).getInt(key, defaultValue);
    }

    public static void setSelectedCurrencyType(Context context, Boolean isSymbol) {
        getInstance(context).edit().putBoolean(selectedCurrencyType, isSymbol).apply();
    }

    /**
     * Defaults to true, so symbol display is assumed until setSelectedCurrencyType stores false.
     */
    public static boolean getSelectedCurrencyTypeIsSymbol(Context context) {
        return getInstance(context).getBoolean(selectedCurrencyType, true);
    }
}

/*
 * Groups small static helpers with a function whose behaviour is picked by an index. The helpers
 * build a Bundle, a BillingResult, strings, map entries and log lines. Each static helper is
 * stateless and works only on its arguments. An instance stores one index in b_3 at construction.
 * apply reads that index to choose which static converter gets the argument, while a ignores it
 * and always forwards to j3.b. Callers must pair the index with an argument of the type that
 * branch casts to.
 */
package androidx.work.impl.model;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.work.impl.utils.PreferenceUtils;

import com.android.billingclient.api.BillingResult;
import com.applovin.impl.a3;
import com.applovin.impl.h3;
import com.applovin.impl.j3;
import com.applovin.impl.l4;
import com.applovin.impl.q2;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.v4;
import com.applovin.mediation.MaxAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared helper methods plus a function whose behaviour is selected by index.
public final class a_2 implements Function, h3.a_2 {
    /**
     * Branch selector read by apply; it is final, so one instance keeps a single behaviour for its
     * lifetime.
     */
    public final int b_3;

    public a_2(int i) {
        this.b_3 = i;
    }

    /**
     * Integer.hashCode returns the value itself, so b(5, 31, 17) gives (5 + 31) * 17 = 612; int
     * arithmetic wraps silently on overflow.
     */
    public static int b(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static BillingResult d(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    /**
     * Converts the duration to milliseconds first, so e(key, 2, TimeUnit.SECONDS) passes 2000,
     * boxed as a Long, to l4.a.
     */
    public static l4 e(String key, long duration, TimeUnit unit) {
        return l4.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    /**
     * f("id=", 42, ";") yields "id=42;".
     */
    public static String f(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * A new empty JSONArray is created as the fallback argument on every call, so the fallback is
     * a fresh instance each time.
     */
    public static JSONArray g(JSONObject object, String key) {
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    /**
     * The second put runs after the first, so if both keys are equal only secondValue remains;
     * both ints are autoboxed.
     */
    public static void h(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * StringBuilder.append(Object) uses String.valueOf, so a null exception is logged as the text
     * null after the message.
     */
    public static void i(Exception e, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(e).toString());
    }

    public static void j(String prefix, String suffix, TextView view) {
        view.setText(prefix + suffix);
    }

    public static void k(String prefix, String suffix, o_2 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Appends to the caller's own builder, so the caller still sees the listener text added after
     * this returns.
     */
    public static void l(StringBuilder builder, MaxAdListener listener, o_2 logger, String tag) {
        builder.append(listener);
        logger.a(tag, builder.toString());
    }

    public static void m(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void n(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Throws ClassCastException if obj is neither a Long nor null.
     */
    @Override // com.applovin.impl.h3.a_2
    public Object a(Object obj) {
        return j3.b((Long) obj);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Example: index 2 sends a Long to PreferenceUtils.a. Indexes not listed, such as 0 and 3,
        // fall to the default branch. Each cast throws ClassCastException if the argument has
        // another type.
        switch (this.b_3) {
            case 1:
                return WorkSpec.a((List) obj);
            case 2:
                return PreferenceUtils.a((Long) obj);
            case 5:
                return a3.h((v4) obj);
            case 12:
                return q2.u((v4) obj);
            case 13:
                return q2.y((v4) obj);
            case 14:
                return q2.x((v4) obj);
            case 15:
                return q2.v((v4) obj);
            case 16:
                return q2.w((v4) obj);
            case 17:
                return b.H((v4) obj);
            case 18:
                return b.I((v4) obj);
            case 19:
                return b.u((v4) obj);
            case 20:
                return b.y((v4) obj);
            case 21:
                return b.G((v4) obj);
            case 22:
                return b.D((v4) obj);
            case 23:
                return b.J((v4) obj);
            default:
                return AppLovinNativeAdImpl.u((v4) obj);
        }
    }
}

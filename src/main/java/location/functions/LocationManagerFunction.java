/*
 * Adapts r_2 to AppMetrica's FunctionWithThrowable for a LocationManager argument; mode 0 routes
 * to r_2.b, any other mode to r_2.a.
 */
package location.functions;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int mode;
    public final r_2 provider;

    public LocationManagerFunction(r_2 provider, int i) {
        this.mode = i;
        this.provider = provider;
    }

    @Override
    public final Object apply(Object locationManager) {
        // The argument is cast without a check, so an input that is not a LocationManager throws
        // ClassCastException.
        return this.mode != 0 ? r_2.a(this.provider, (LocationManager) locationManager) : r_2.b(this.provider, (LocationManager) locationManager);
    }
}

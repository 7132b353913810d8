/*
 * OkHttp interceptor that passes each chain to one of two static RetrofitClient handlers, chosen
 * by the kind fixed at construction.
 */
package com.dorlavia.invoicemaker.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetrofitInterceptor implements Interceptor {

    // 0 selects the primary interception, any other value the secondary one
    public final int kind;

    public RetrofitInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Only 0 selects the primary handler; any other value, negatives included, goes to the
        // secondary one.
        return switch (kind) {
            case 0 -> RetrofitClient.interceptPrimary(chain);
            default -> RetrofitClient.interceptSecondary(chain);
        };
    }
}

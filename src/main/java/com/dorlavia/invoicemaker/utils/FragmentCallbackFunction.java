/*
 * Adapts PdfUtil notifications to a Kotlin Function1: the String argument goes to the shared
 * notice for kind 0 and to the saved notice otherwise.
 */
package com.dorlavia.invoicemaker.utils;

import com.dorlavia.invoicemaker.listeners.FragmentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentCallbackFunction implements Function1 {
    public final FragmentCallback callback;
    public final int kind;
    public FragmentCallbackFunction(FragmentCallback fragmentCallback, int i) { this.kind = i; this.callback = fragmentCallback; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            // Returning Unit.INSTANCE satisfies Function1 for Kotlin callers that expect a Unit
            // result.
            case 0: PdfUtil.notifyPdfShared(callback, (String) value); return Unit.INSTANCE;
            default: PdfUtil.notifyPdfSaved(callback, (String) value); return Unit.INSTANCE;
        }
    }
}

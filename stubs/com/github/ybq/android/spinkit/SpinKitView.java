// Stand-in for com.github.ybq:Android-SpinKit (com.github.ybq.android.spinkit.SpinKitView), which no
// registry here serves. It is only a field type in the app's LoadingDialogBinding and
// AdLoadingDialogBinding (no member is called): a plain indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Style attributes are ignored in this stub; the library reads them to choose its spinner
        // animation.
        setIndeterminate(true);
    }
}

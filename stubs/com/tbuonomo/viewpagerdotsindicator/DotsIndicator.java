// Stand-in for com.tbuonomo:dotsindicator's DotsIndicator. Version 5.1.0 is served but pulls in
// Jetpack Compose and is not in the local repository; the app only uses the class as a field type
// in ActivityTemplatesBinding (no member is called): a plain LinearLayout.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

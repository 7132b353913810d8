// Stand-in for the PremiumHelper SDK's banner view (com.telriro.ads.banner.PhShimmerBannerAdView),
// a field type in the app's view bindings (activity_home, activity_create_invoice, ...).
// Why: the SDK is not served by any registry, and its ads service is not rebuilt here.
// A plain FrameLayout that shows nothing.
package com.telriro.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

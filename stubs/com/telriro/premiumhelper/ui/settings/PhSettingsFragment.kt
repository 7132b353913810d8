// Stand-in for the PremiumHelper SDK's settings fragment (PhSettingsFragment).
// Why: the SDK is not served by any registry, and its settings screen (premium, ads consent,
// rate, support rows) is not rebuilt here. utils/PhUtils.kt only returns it: an empty Fragment.
package com.telriro.premiumhelper.ui.settings

import androidx.fragment.app.Fragment

class PhSettingsFragment : Fragment()

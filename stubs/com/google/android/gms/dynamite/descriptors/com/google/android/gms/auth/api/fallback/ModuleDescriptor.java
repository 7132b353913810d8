// Stand-in for the descriptor of Google Sign-In's app-local fallback module
// ("com.google.android.gms.auth.api.fallback"), which apps bundle for devices without Google Play
// services. Why: no Google account service runs here. With this descriptor on the class path the
// served play-services-auth itself (GoogleSignInClient) takes its local route: the sign-in intent
// goes through its SignInHubActivity to the app's own account picker (here
// com.google.android.gms.auth.api.signin.AccountPickerStandIn) and sign-out is done locally.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}

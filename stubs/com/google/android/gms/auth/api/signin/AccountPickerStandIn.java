// Stand-in for Google's account picker (the fallback module's sign-in screen that the served
// play-services-auth SignInHubActivity starts with action com.google.android.gms.auth.APPAUTH_SIGN_IN).
// Why: no Google account service runs here. It shows nothing: it answers at once with the account
// last given to choose(email, id, name) (a test's own call; nothing in the app calls it), in the
// form the real picker returns ("signInAccount"), or RESULT_CANCELED when none was given, as when
// the user backs out. The library then stores the account and hands it to the app's own
// handleSignInResult. It sits in this package because SignInAccount has no public constructor.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.common.api.Scope;
import java.util.Collections;

public class AccountPickerStandIn extends Activity {
    private static String email;
    private static String id;
    private static String name;

    /** The account the picker answers with from now on; null e-mail: the user cancels. */
    public static void choose(String email, String id, String name) {
        AccountPickerStandIn.email = email;
        AccountPickerStandIn.id = id;
        AccountPickerStandIn.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (email == null) {
            setResult(RESULT_CANCELED);
        } else {
            // zaa(id, idToken, email, displayName, givenName, familyName, photoUrl,
            //     expirationTimeSecs, obfuscatedIdentifier, grantedScopes): the library's factory
            long inAnHour = System.currentTimeMillis() / 1000 + 3600;
            GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, name, null, null,
                    null, inAnHour, id, Collections.<Scope>emptySet());
            setResult(RESULT_OK, new Intent().putExtra("signInAccount", new SignInAccount(email, account, id)));
        }
        finish();
    }
}

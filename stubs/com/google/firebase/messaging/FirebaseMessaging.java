// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry
// here serves; a push-message service that is not rebuilt. Only what utils/App.kt calls:
// getInstance(), setAutoInitEnabled(..), getToken(). There is no token service here, so the token
// task fails (App keeps its placeholder token).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** There is no token service to start, so the setting has no effect. */
    public void setAutoInitEnabled(boolean enabled) {}

    public Task<String> getToken() {
        // The task has already failed when it is returned, so its listeners run as soon as they
        // are added.
        return Tasks.forException(new IllegalStateException("no messaging token service here"));
    }
}

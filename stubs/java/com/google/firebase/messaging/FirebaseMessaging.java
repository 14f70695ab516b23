// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: only what this app calls. Not the vendor's code.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** There is no push service here: topic subscriptions fail at once. */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IllegalStateException("Push messaging is not available"));
    }
}

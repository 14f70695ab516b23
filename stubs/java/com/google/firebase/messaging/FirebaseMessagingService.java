// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: only what this app calls. Not the vendor's code.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A plain Service with the two hooks subclasses override; nothing delivers messages to it here. */
public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}

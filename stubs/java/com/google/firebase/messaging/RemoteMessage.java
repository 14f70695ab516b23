// Stand-in for Firebase Cloud Messaging's RemoteMessage: only what this app calls. Not the vendor's code.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Wraps the message's Bundle: "from" is the sender, the other string entries are the data payload. */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle == null ? new Bundle() : new Bundle(bundle); }

    public String getFrom() { return bundle.getString("from"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only "from" is dropped in this stub; Firebase's getData also drops its reserved
            // google. and gcm. keys.
            if (value instanceof String && !key.equals("from")) data.put(key, (String) value);
        }
        return Collections.unmodifiableMap(data);
    }
}

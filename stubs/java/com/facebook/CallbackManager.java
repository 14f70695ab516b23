// Stand-in for the Facebook SDK's CallbackManager: only what this app calls. Not the vendor's code.
package com.facebook;

import android.content.Intent;

/** No Facebook activity is ever started here, so no result is ever consumed. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }
            };
        }
    }
}

// Stand-in for the Zoomy library's Zoomy: only what this app calls. Not the vendor's code.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.View;

/** Registers a target view; zooming itself is left out, so the view behaves as before. */
public final class Zoomy {
    private Zoomy() {}

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) { this.activity = activity; }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        /** No-op: the target keeps its normal touch handling. */
        public void register() {}
    }
}

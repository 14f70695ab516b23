/*
 * Tracks a view's height across layout passes and reports each change through the callback. init
 * runs once, before the listener is added.
 */
package com.cysaro.android.content.helper;

import android.view.View;

public class KeyboardUtil {
    private int viewHeight = 0;
    private int perviousHeight = 0;

    public void add(View v, CallBack callBack) {
        callBack.init();
        v.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int currentHeight = v.getHeight();
            if (currentHeight == perviousHeight) {
                return;
            }
            // The first measured height only sets the baseline. After that the callback gets old
            // minus new, so shrinking from 1800 to 1000 px reports 800.
            if (perviousHeight != 0) {
                int height = perviousHeight - currentHeight;
                callBack.onHeightChange(height);
            }
            perviousHeight = currentHeight;
        });
    }


    public interface CallBack {
        void init();

        void onHeightChange(int height);
    }

}

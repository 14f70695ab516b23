package com.cysaro.android.framework.imageBrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The image browser's pager. A PhotoView page that is zoomed, pinched or panned can make
 * ViewPager's touch handling throw "pointerIndex out of range"; such a touch is dropped instead.
 */
public class ImageBrowserViewPager extends ViewPager {

    public ImageBrowserViewPager(Context context) {
        super(context);
    }

    public ImageBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not take over this event.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The dropped event is reported as not consumed. The pager's state for later events stays
        // as the library left it.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

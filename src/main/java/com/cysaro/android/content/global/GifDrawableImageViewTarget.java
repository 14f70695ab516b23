package com.cysaro.android.content.global;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * A Glide target that plays a GIF the given number of times (GifDrawable.LOOP_FOREVER for
 * endless) instead of the GIF's own loop count.
 */
public class GifDrawableImageViewTarget extends DrawableImageViewTarget {
    private int mLoopCount;

    public GifDrawableImageViewTarget(ImageView view, int loopCount, boolean waitForLayout) {
        super(view, waitForLayout);
        mLoopCount = loopCount;
    }

    @Override
    protected void setResource(Drawable resource) {
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(mLoopCount);
        }
        super.setResource(resource);
    }
}

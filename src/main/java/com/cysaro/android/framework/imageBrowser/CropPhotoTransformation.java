/*
 * A Glide bitmap transformation that cuts a window of the given height/width ratio out of the
 * decoded bitmap, centred or anchored to the top, and draws it into a pooled bitmap. transform
 * works out the window from the source size and the ratio only. equals, hashCode and
 * updateDiskCacheKey all come from the same three fields, so Glide's memory and disk caches treat
 * two instances alike exactly when they crop the same photo the same way.
 */
package com.cysaro.android.framework.imageBrowser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a photo to a height/width ratio (the image view's), keeping its full width or height:
 * a photo too tall for the ratio loses its bottom (alignTop, where faces usually are) or both
 * ends evenly; a photo too wide loses both sides evenly. The photo url is part of the cache key.
 */
public class CropPhotoTransformation extends BitmapTransformation {
    private static final String ID = "com.cysaro.android.framework.imageBrowser.CropPhotoTransformation";

    private final String mPhotoUrl;
    private final double mRatio;
    private final boolean mAlignTop;

    public CropPhotoTransformation(String photoUrl, double ratio, boolean alignTop) {
        // A null url becomes the empty string, so equals and the key strings below never
        // dereference null.
        mPhotoUrl = photoUrl == null ? "" : photoUrl;
        mRatio = ratio;
        mAlignTop = alignTop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A non-positive ratio or a zero-sized bitmap is passed through uncropped.
        if (mRatio <= 0 || width == 0 || height == 0) return toTransform;
        int cropWidth = width;
        // First try keeping the full width. Example: a 1000x2000 bitmap with ratio 1.5 gives
        // cropHeight 1500, which fits, so the crop is 1000x1500 starting at top 0 with alignTop,
        // or at 250 without it.
        int cropHeight = (int) Math.round(width * mRatio);
        if (cropHeight > height) {
            cropHeight = height;
            // Too short for the full width, so keep the full height instead. Example: 2000x1000
            // with ratio 1.5 gives 3000 > 1000, so cropWidth is round(666.7) = 667 and left is
            // (2000 - 667) / 2 = 666. min stops rounding from going past the width.
            cropWidth = Math.min(width, (int) Math.round(height / mRatio));
        }
        // When the window is the whole bitmap, the input is returned unchanged and no pool bitmap
        // is taken.
        if (cropWidth == width && cropHeight == height) return toTransform;
        int left = (width - cropWidth) / 2;
        int top = mAlignTop ? 0 : (height - cropHeight) / 2;

        // getConfig can return null, so fall back to ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(cropWidth, cropHeight, config);
        result.setHasAlpha(toTransform.hasAlpha());
        // The source and destination rects have the same size, so this copies pixels one to one.
        new Canvas(result).drawBitmap(toTransform, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, cropWidth, cropHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropPhotoTransformation)) return false;
        CropPhotoTransformation other = (CropPhotoTransformation) o;
        return mPhotoUrl.equals(other.mPhotoUrl) && mRatio == other.mRatio && mAlignTop == other.mAlignTop;
    }

    @Override
    public int hashCode() {
        return (ID + mPhotoUrl + mRatio + mAlignTop).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mPhotoUrl + mRatio + mAlignTop).getBytes(Charset.forName("UTF-8")));
    }
}

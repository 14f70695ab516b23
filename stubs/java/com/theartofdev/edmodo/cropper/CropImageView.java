// Stand-in for the Android Image Cropper library's CropImageView: only what this app calls. Not the vendor's code.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a bitmap and keeps a crop rectangle in its pixels: the whole image unless set, and always inside it. */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private final Rect cropRect = new Rect();

    public CropImageView(Context context) { super(context); }
    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm == null) cropRect.setEmpty(); else cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    /**
     * With no bitmap this stub gives an empty rect; the library's returns null.
     */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        if (bitmap == null) return;
        Rect r = new Rect(rect);
        if (r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) cropRect.set(r);
    }
}

// Stand-in for the Android Image Cropper library's CropImageView: only what this app calls. Not the vendor's code.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a bitmap and crops it to the crop rectangle it keeps (the whole image unless changed). */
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

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect r = new Rect(cropRect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.isEmpty()) return null;
        if (r.left == 0 && r.top == 0 && r.width() == bitmap.getWidth() && r.height() == bitmap.getHeight()) {
            return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}

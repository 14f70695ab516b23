/*
 * Places a drawable at the start of a button. Once the button has been laid out and its width is
 * known, it pads both sides so the icon and text sit toward the centre. Text width is measured at
 * call time, so later text changes are not reflected. The two variants differ only in how the
 * padding is derived from the free space.
 */
package et.android.library.helper.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.Button;

public class ButtonDrawable {

    public static void setDrawableStart(final Button btn, final Drawable drawable) {
        final int imageWidth = drawable.getIntrinsicWidth();

        drawable.setBounds(0, 0, imageWidth, drawable.getIntrinsicHeight());

        btn.setCompoundDrawables(drawable, null, null, null);

        // measure text width
        final Rect bounds = new Rect();
        Paint textPaint = btn.getPaint();
        textPaint.getTextBounds(btn.getText().toString(), 0, btn.getText().length(), bounds);

        ViewTreeObserver vto = btn.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Free space is the width minus the text and the icon; with width 300, text 100
                // and icon 40 the padding is (160/2)-20 = 60 per side.
                int padding = (((btn.getWidth() - bounds.width() - imageWidth) / 2)) - 20;

                btn.setPadding(padding, 0, padding, 0);
                // Removing the listener makes the padding apply once rather than on every layout
                // pass.
                btn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static void setDrawableStart2(final Button btn, final Drawable drawable) {
        final int imageWidth = drawable.getIntrinsicWidth();

        drawable.setBounds(0, 0, imageWidth, drawable.getIntrinsicHeight());

        btn.setCompoundDrawables(drawable, null, null, null);

        // measure text width
        final Rect bounds = new Rect();
        Paint textPaint = btn.getPaint();
        textPaint.getTextBounds(btn.getText().toString(), 0, btn.getText().length(), bounds);

        ViewTreeObserver vto = btn.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The same free space is divided by three and applied as negative padding: width
                // 300, text 100 and icon 40 give 53, so each side gets -53.
                int padding = (((btn.getWidth() - bounds.width() - imageWidth) / 3));

                btn.setPadding(-padding, 0, -padding, 0);
                btn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}

/*
 * Records the full text size and flags a resize whenever the text, the size setting or the bounds
 * change. On the next layout it steps the size down one pixel at a time until the text fits. A
 * caller's setTextSize redefines the full size, while internal changes go through
 * super.setTextSize so they leave that size untouched.
 */
package et.android.library.customview.TextView;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text size shrinks, down to MIN_TEXT_SIZE_SP, until its text fits the view's
 * size (width for one line; width and height for several); the size it was given is the largest
 * it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /**
     * This value is in sp and is converted to pixels for the current display each time a resize
     * runs.
     */
    private static final float MIN_TEXT_SIZE_SP = 8;

    private float mMaxTextSize;
    private boolean mNeedsResize;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The size from XML or the theme becomes the full size.
        mMaxTextSize = getTextSize();
        mNeedsResize = true;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A caller's size becomes the new ceiling, stored in pixels.
        mMaxTextSize = getTextSize();
        mNeedsResize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text starts again from the full size (mMaxTextSize is still 0 inside the constructor).
        if (mMaxTextSize > 0 && getTextSize() != mMaxTextSize) {
            // super.setTextSize is used here and in resizeText so that shrinking never lowers
            // mMaxTextSize.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        }
        mNeedsResize = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) mNeedsResize = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resizing waits for layout, when getWidth and getHeight hold the view's real size.
        if (mNeedsResize || changed) resizeText();
    }

    private void resizeText() {
        mNeedsResize = false;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        CharSequence text = getText();
        // There is nothing to fit before the view has room and text, so the current size stays.
        if (width <= 0 || height <= 0 || text == null || text.length() == 0 || mMaxTextSize <= 0) return;

        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        // For example, a max of 48px and a min of 8sp at density 2 (16px) tries 48, 47 and so on,
        // and stops at the first size that fits, or at 16 if none does.
        while (size > minSize) {
            paint.setTextSize(size);
            boolean fits;
            // One-line views compare the unwrapped width, while multi-line views wrap at the width
            // and compare the resulting height.
            if (getMaxLines() == 1) {
                fits = paint.measureText(text, 0, text.length()) <= width;
            } else {
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                        .setIncludePad(getIncludeFontPadding())
                        .build();
                fits = layout.getHeight() <= height;
            }
            if (fits) break;
            size -= 1;
        }
        // The 1px steps can pass below a fractional minimum, for example going from 17 to 16 when
        // the minimum is 16.5, so the result is clamped.
        size = Math.max(size, minSize);
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

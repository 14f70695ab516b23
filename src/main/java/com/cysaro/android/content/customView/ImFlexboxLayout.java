/*
 * Measures and places the two children of a chat bubble, with the first child at the top left and
 * the second pinned to the bottom right. onMeasure picks one of three shapes from the text's line
 * count and last-line width: side by side, second child inside the last line's free space, or
 * stacked below. onLayout relies on that measured size alone to keep the second child clear of the
 * text. With fewer than two children, both passes fall back to plain FrameLayout behaviour.
 */
package com.cysaro.android.content.customView;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Chat bubble content: its first child is the message TextView, its second the time (or any
 * small view). The time sits at the bottom right, on the message's last line when there is room
 * for it there, else on a line of its own under the message.
 */
public class ImFlexboxLayout extends FrameLayout {

    public ImFlexboxLayout(Context context) {
        super(context);
    }

    public ImFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout's measure runs first so both children have measured sizes, and the TextView
        // normally has a Layout, before this size is worked out again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) return;
        View main = getChildAt(0);
        View slave = getChildAt(1);
        int mainWidth = main.getMeasuredWidth() + margins(main, true);
        int mainHeight = main.getMeasuredHeight() + margins(main, false);
        // A GONE second child adds no width or height.
        int slaveWidth = slave.getVisibility() == GONE ? 0 : slave.getMeasuredWidth() + margins(slave, true);
        int slaveHeight = slave.getVisibility() == GONE ? 0 : slave.getMeasuredHeight() + margins(slave, false);

        int lastLineWidth = mainWidth;
        int lineCount = 1;
        // Without a text Layout, the first child counts as one line as wide as its measured width.
        if (main instanceof TextView && ((TextView) main).getLayout() != null) {
            Layout layout = ((TextView) main).getLayout();
            lineCount = layout.getLineCount();
            // Last line width rounded up plus the child's horizontal padding and margins; e.g. a
            // 120.4 px line with 8 px padding on each side and no margins gives 137.
            lastLineWidth = (int) Math.ceil(layout.getLineWidth(lineCount - 1)) + main.getPaddingLeft() + main.getPaddingRight() + margins(main, true);
        }
        int padH = getPaddingLeft() + getPaddingRight();
        // Room for content inside this view's padding; unbounded when the parent sets no limit.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - padH;

        int width;
        int height;
        // One line and both fit across, e.g. 150 + 40 <= 200 gives width 190 and the height of the
        // taller child.
        if (lineCount == 1 && mainWidth + slaveWidth <= maxWidth) {
            width = mainWidth + slaveWidth;
            height = Math.max(mainHeight, slaveHeight);
        } else if (lineCount > 1 && lastLineWidth + slaveWidth <= mainWidth) {
            width = mainWidth;
            height = Math.max(mainHeight, slaveHeight);
        } else {
            width = Math.max(mainWidth, slaveWidth);
            height = mainHeight + slaveHeight;
        }
        // Padding is added back, and resolveSize keeps the result within the parent's spec.
        setMeasuredDimension(resolveSize(width + padH, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View main = getChildAt(0);
        View slave = getChildAt(1);
        LayoutParams mainLp = (LayoutParams) main.getLayoutParams();
        LayoutParams slaveLp = (LayoutParams) slave.getLayoutParams();
        int mainLeft = getPaddingLeft() + mainLp.leftMargin;
        int mainTop = getPaddingTop() + mainLp.topMargin;
        main.layout(mainLeft, mainTop, mainLeft + main.getMeasuredWidth(), mainTop + main.getMeasuredHeight());
        // Measured from this view's own size, so the second child sits in the bottom-right corner
        // in local coordinates whichever shape onMeasure chose.
        int slaveRight = right - left - getPaddingRight() - slaveLp.rightMargin;
        int slaveBottom = bottom - top - getPaddingBottom() - slaveLp.bottomMargin;
        slave.layout(slaveRight - slave.getMeasuredWidth(), slaveBottom - slave.getMeasuredHeight(), slaveRight, slaveBottom);
    }

    /**
     * Casts to FrameLayout.LayoutParams, which children of this FrameLayout carry.
     */
    private static int margins(View child, boolean horizontal) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }
}

package com.cysaro.android.content.activity.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The dimmed layer of the tutorial: a RelativeLayout that darkens everything under it except a
 * clear rounded window over the view given to setHole (the control the tutorial step explains).
 * Its children (bubbles, texts, buttons) are drawn above the dim.
 */
public class OverlayLayout extends RelativeLayout {
    /**
     * Alpha 0xB3 is 179 of 255, about 70% opaque black.
     */
    private static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private View mHoleView;

    public OverlayLayout(Context context) {
        super(context);
        init();
    }

    public OverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw by default; without this the dim would never be drawn.
        setWillNotDraw(false);
        mPaint.setColor(DIM_COLOR);
    }

    /** The view left undimmed; null dims the whole layout. */
    public void setHole(View holeView) {
        mHoleView = holeView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // With EVEN_ODD, the rounded rect inside the full rect is covered twice and so stays
        // unfilled; that gap is the clear window.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // A hole view not yet laid out (width 0) leaves the whole layout dimmed.
        if (mHoleView != null && mHoleView.getWidth() > 0) {
            int[] hole = new int[2];
            int[] self = new int[2];
            mHoleView.getLocationInWindow(hole);
            getLocationInWindow(self);
            // The difference of the two window positions puts the hole in this layout's
            // coordinates, even when the view sits in another parent.
            float left = hole[0] - self[0];
            float top = hole[1] - self[1];
            // A quarter of the shorter side: a 200 x 80 view gets corners of radius 20.
            float radius = Math.min(mHoleView.getWidth(), mHoleView.getHeight()) / 4f;
            mPath.addRoundRect(new RectF(left, top, left + mHoleView.getWidth(), top + mHoleView.getHeight()), radius, radius, Path.Direction.CW);
        }
        // Children are drawn afterwards in dispatchDraw, so they sit above the dim.
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}

package com.cysaro.android.content.customView;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section at the top of the list drawn over the list's top edge; the
 * next section's header pushes it up when it reaches it. The adapter tells which rows are headers
 * and binds the header view through StickyHeaderInterface. Touches on the pinned header do not
 * reach the rows under it.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderInterface mListener;
    private int mStickyHeaderHeight;

    public HeaderItemDecoration(RecyclerView recyclerView, @NonNull StickyHeaderInterface listener) {
        mListener = listener;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The touch is consumed when it falls in the pinned header's band [0, height). The
                // height is 0 before the first draw and when nothing is pinned, so nothing is
                // intercepted then.
                return e.getY() < mStickyHeaderHeight;
            }
        });
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Reset on every draw, so a stale height never blocks touches on a frame with no pinned
        // header.
        mStickyHeaderHeight = 0;
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        // A fresh header view is inflated and bound on every draw. It is never attached to the
        // parent, so fixLayoutSize must measure and lay it out by hand before it can be drawn.
        View header = LayoutInflater.from(parent.getContext()).inflate(mListener.getHeaderLayout(headerPosition), parent, false);
        mListener.bindHeaderData(header, headerPosition);
        fixLayoutSize(parent, header);

        // The row crossing the header's bottom edge: if it is the next header, it pushes this one up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The header is laid out at top 0, so getBottom() is its height. The loop stops at the
            // first row crossing that line.
            if (child.getBottom() > header.getBottom() && child.getTop() <= header.getBottom()) {
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != headerPosition && mListener.isHeader(position)) {
                    // For example, a header 100 px high and the next header's top at 60 give
                    // offset -40, so the pinned header is drawn 40 px above the list's top.
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is fixed to the list and height is left free, so the header takes its own height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        // Records the height that the touch listener uses.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {
        /** The position of the header row of the section holding itemPosition. */
        int getHeaderPositionForItem(int itemPosition);

        /** The layout resource of the header at headerPosition. */
        int getHeaderLayout(int headerPosition);

        /** Fills the pinned header view with the data of the header at headerPosition. */
        void bindHeaderData(View header, int headerPosition);

        /**
         * Whether the row at itemPosition is a header row.
         */
        boolean isHeader(int itemPosition);
    }
}

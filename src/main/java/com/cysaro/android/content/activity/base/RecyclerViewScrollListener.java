package com.cysaro.android.content.activity.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Paging for a listing: asks for the next page (onLoadMore) when the last visible row comes
 * within VISIBLE_THRESHOLD rows of the end, once per page until setLoaded is called, and never
 * after isLastPage is set. When scrolling stops it hands the visible range and the
 * preloadImageSize rows after it to onPreloadLoadMore, for image preloading.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Static, so a change applies to every listener in the app.
     */
    public static int preloadImageSize = 10;
    private static final int VISIBLE_THRESHOLD = 5;

    public String firstShowTime = "";
    public boolean isLastPage = false;

    private final boolean mIsStaggered;
    private boolean mLoading = false;
    /**
     * Starts at 1, so the first onLoadMore asks for page 2, page 1 being the caller's own first
     * load. This class never resets it.
     */
    private int mCurrentPage = 1;

    public RecyclerViewScrollListener(Context context) {
        this(context, false);
    }

    /** isStaggered: the list uses a StaggeredGridLayoutManager instead of a LinearLayoutManager/GridLayoutManager. */
    public RecyclerViewScrollListener(Context context, boolean isStaggered) {
        // The flag decides which layout manager the visible-position helpers cast to. A mismatch
        // throws ClassCastException on the first scroll.
        mIsStaggered = isStaggered;
    }

    public abstract void onLoadMore(int page, String firstShowTime);

    public abstract void onPreloadLoadMore(int firstStart, int firstEnd, int secondStart, int secondEnd);

    /** The requested page has been shown: the next one may be asked for. */
    public void setLoaded() {
        mLoading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = recyclerView.getLayoutManager() == null ? 0 : recyclerView.getLayoutManager().getItemCount();
        // Upward scrolls never trigger a load. dy == 0 still does, which covers the layout pass
        // after rows change.
        if (total == 0 || dy < 0 || mLoading || isLastPage) return;
        // Example: with 20 rows and last visible position 15, 15 + 5 >= 20, so the next page is
        // asked for five rows before the end.
        if (getLastVisible(recyclerView) + VISIBLE_THRESHOLD >= total) {
            // Set before the callback, so further scroll events ask for nothing until setLoaded.
            // The page number has already moved on even if the callback makes no request.
            mLoading = true;
            mCurrentPage++;
            onLoadMore(mCurrentPage, firstShowTime);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) return;
        int last = getLastVisible(recyclerView);
        // Example with the default size 10: visible rows 3 to 8 give (3, 8, 9, 18). The second
        // range may run past the item count.
        onPreloadLoadMore(getFirstVisible(recyclerView), last, last + 1, last + preloadImageSize);
    }

    private int getFirstVisible(RecyclerView recyclerView) {
        if (mIsStaggered) {
            int first = Integer.MAX_VALUE;
            for (int p : ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)) {
                if (p >= 0) first = Math.min(first, p);
            }
            // There is one entry per span, -1 for a span showing nothing. Those are skipped, and 0
            // is returned when no span shows a row.
            return first == Integer.MAX_VALUE ? 0 : first;
        }
        // NO_POSITION (-1) on an empty list is clamped to 0.
        return Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    private int getLastVisible(RecyclerView recyclerView) {
        if (mIsStaggered) {
            // Stays -1 when no span shows a row.
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }
}

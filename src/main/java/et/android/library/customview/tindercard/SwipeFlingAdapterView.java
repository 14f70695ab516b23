/*
 * Adapter changes reach the data-set observer, which marks the data changed and requests layout.
 * The next onLayout then rebuilds the cards from the adapter and gives the top one a new
 * FlingCardListener in setTopView. Touches go through onInterceptTouchEvent to that listener,
 * which moves the card; onTouchEvent picks up taps and drags no card view consumed. The listener's
 * exit callbacks clear mActiveCard and pass on to onFlingListener. Cards are measured and placed
 * during onLayout with the specs saved in onMeasure, with mInLayout suppressing the layout
 * requests this causes.
 */
package et.android.library.customview.tindercard;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A stack of cards over an Adapter: the views of its first MAX_VISIBLE items are laid on top of
 * each other, item 0 on top. The top card can be dragged and flung left or right (or flown out
 * with getTopCardListener().selectLeft()/selectRight()); onFlingListener hears the drag progress
 * and the exit. The adapter's data is the caller's: after an exit the caller removes the item
 * and calls notifyDataSetChanged, which rebuilds the stack. A tap on the top card goes to
 * OnItemClickListener: with the main photo only, or in the middle third of the card, as
 * onMemberInfoClick; in the left or right third as onLeftClick/onRightClick.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    /**
     * At most this many views are created per rebuild.
     */
    private static final int MAX_VISIBLE = 4;
    /**
     * onAdapterAboutToEmpty fires after a rebuild while the count is at or below this: 6 items
     * report 6, and 7 items report nothing.
     */
    private static final int MIN_ADAPTER_STACK = 6;
    private static final float ROTATION_DEGREES = 15f;

    private Adapter mAdapter;
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced on every rebuild, so a reference kept from getTopCardListener() stops moving
     * anything after the data changes.
     */
    private FlingCardListener flingCardListener;
    private View mActiveCard;
    /**
     * When true, every tap on the top card goes to onMemberInfoClick, whatever third it lands in.
     */
    private boolean ynShowMainPhotoOnly;
    /**
     * Tells the next onLayout to recreate the cards rather than just refit the existing ones.
     */
    private boolean mDataChanged;
    private boolean mInLayout;
    /**
     * Kept for layoutCard, because the cards are measured in onLayout and not in onMeasure.
     */
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // No views are touched here; the rebuild waits for the layout pass.
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onMemberInfoClick(int itemPosition, Object dataObject);

        void onLeftClick(int itemPosition, Object dataObject);

        void onRightClick(int itemPosition, Object dataObject);
    }

    public void setFlingListener(onFlingListener onFlingListener) {
        mFlingListener = onFlingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setYnShowMainPhotoOnly(boolean ynShowMainPhotoOnly) {
        this.ynShowMainPhotoOnly = ynShowMainPhotoOnly;
    }

    /** The listener moving the top card; null before the first card is laid out. */
    public FlingCardListener getTopCardListener() {
        return flingCardListener;
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this view.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mDataSetObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mDataSetObserver);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mActiveCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void requestLayout() {
        // addViewInLayout and card.measure inside onLayout would each request a fresh pass; while
        // mInLayout is set these requests are dropped.
        if (!mInLayout) super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes this view from the specs only; no card is measured here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) return;
        mInLayout = true;
        int count = mAdapter.getCount();
        // Also true when there are no children, as on the first layout with data.
        boolean rebuild = mDataChanged || getChildCount() == 0;
        if (count == 0) {
            // With an empty adapter the stack is cleared and getTopCardListener() returns null.
            // There are no children then, so each layout pass counts as a rebuild and reports a
            // count of 0.
            removeAllViewsInLayout();
            mActiveCard = null;
            flingCardListener = null;
        } else if (rebuild) {
            removeAllViewsInLayout();
            // With 10 items, items 0 to 3 get views; with 2 items, 2 views. A null convertView
            // means each view comes fresh from the adapter.
            for (int i = 0; i < Math.min(count, MAX_VISIBLE); i++) {
                View card = mAdapter.getView(i, null, this);
                // Each next card goes under the ones already there, so item 0 stays on top.
                addViewInLayout(card, 0, cardLayoutParams(card), true);
                // New views have never been measured, so measuring is forced.
                layoutCard(card, true);
            }
            // The top card is the last child, which draws over the rest.
            setTopView();
        } else {
            // Same data: only fit the cards to a new size; a dragged or flown card keeps its offset.
            for (int i = 0; i < getChildCount(); i++) layoutCard(getChildAt(i), changed);
        }
        mDataChanged = false;
        mInLayout = false;
        // Reported only after a rebuild, not on layout passes that merely refit the cards.
        if (rebuild && count <= MIN_ADAPTER_STACK && mFlingListener != null) {
            mFlingListener.onAdapterAboutToEmpty(count);
        }
    }

    /**
     * Reuses the card's own FrameLayout params, converts any other kind, and gives match_parent
     * defaults when it has none.
     */
    private FrameLayout.LayoutParams cardLayoutParams(View card) {
        ViewGroup.LayoutParams lp = card.getLayoutParams();
        if (lp == null) return generateDefaultLayoutParams();
        return checkLayoutParams(lp) ? (FrameLayout.LayoutParams) lp : generateLayoutParams(lp);
    }

    private void layoutCard(View card, boolean measure) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
        // On a refit, a card is measured again only when the size changed or it asked for layout.
        if (measure || card.isLayoutRequested()) {
            int widthSpec = getChildMeasureSpec(mWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec = getChildMeasureSpec(mHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            card.measure(widthSpec, heightSpec);
        }
        // The container is this view's area inside the padding and the card's margins.
        Rect container = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        // -1 is FrameLayout's unset gravity; it falls back to top-start, as a FrameLayout would.
        int gravity = lp.gravity == -1 ? Gravity.TOP | Gravity.START : lp.gravity;
        // With a 1080×1600 view, a 1000×1400 card and CENTER gravity, there is no padding, so the
        // card lands at left 40 and top 100.
        Gravity.apply(gravity, card.getMeasuredWidth(), card.getMeasuredHeight(), container, out, getLayoutDirection());
        card.layout(out.left, out.top, out.right, out.bottom);
    }

    private void setTopView() {
        mActiveCard = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (mActiveCard == null) {
            flingCardListener = null;
            return;
        }
        // Item 0 belongs to the top card. The listener reads the card's position and size and its
        // parent's width when it is constructed, so it is created only after layoutCard has placed
        // the card.
        flingCardListener = new FlingCardListener(mActiveCard, mAdapter.getItem(0), ROTATION_DEGREES, new FlingCardListener.FlingListener() {
            @Override
            public void onCardExited() {
                // The flown card stays a child; with mActiveCard null, touches and taps are
                // refused until the caller changes the data and a rebuild sets a new top.
                mActiveCard = null;
                // Sent before onLeftCardExit/onRightCardExit, which still receive the item
                // captured when this listener was built.
                if (mFlingListener != null) mFlingListener.removeFirstObjectInAdapter();
            }

            @Override
            public void leftExit(Object dataObject) {
                if (mFlingListener != null) mFlingListener.onLeftCardExit(dataObject);
            }

            @Override
            public void rightExit(Object dataObject) {
                if (mFlingListener != null) mFlingListener.onRightCardExit(dataObject);
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                if (mFlingListener != null) mFlingListener.onScroll(scrollProgressPercent);
            }
        });
    }

    private boolean isOnTopCard(MotionEvent ev) {
        // getX/getY include translation, so the hit area follows a card that has been dragged.
        return mActiveCard != null && ev.getX() >= mActiveCard.getX() && ev.getX() < mActiveCard.getX() + mActiveCard.getWidth()
                && ev.getY() >= mActiveCard.getY() && ev.getY() < mActiveCard.getY() + mActiveCard.getHeight();
    }

    // Every touch starting on the top card is followed by its FlingCardListener; once it turns
    // into a drag the card's own views lose it (their clicks stay theirs while it is a tap).
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (flingCardListener == null || mActiveCard == null) return false;
        // A gesture starting off the card is never forwarded, so it cannot move the card.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isOnTopCard(ev)) return false;
        boolean dragging = flingCardListener.onTouch(this, ev);
        if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return dragging;
    }

    // Reached by touches no view of the card took, and by drags taken from them.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down was already forwarded from onInterceptTouchEvent, so it is not passed on again.
        // Claiming it only on the top card brings the rest of the gesture here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) return isOnTopCard(ev) && flingCardListener != null;
        if (flingCardListener == null) return false;
        // Read before forwarding, because the up resets dragging; only a release that was not a
        // drag counts as a tap.
        boolean wasDragging = flingCardListener.isDragging();
        flingCardListener.onTouch(this, ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !wasDragging && isOnTopCard(ev)) {
            // The tap's x is measured from the card's left edge.
            onTopCardClick(ev.getX() - mActiveCard.getX());
        }
        return true;
    }

    private void onTopCardClick(float x) {
        if (mOnItemClickListener == null) return;
        Object data = mAdapter.getItem(0);
        int width = mActiveCard.getWidth();
        // On a card 900 px wide, x from 0 to 299 is a left click, 300 to 600 is member info, and
        // above 600 is a right click.
        if (ynShowMainPhotoOnly || (x >= width / 3f && x <= width * 2 / 3f)) {
            mOnItemClickListener.onMemberInfoClick(0, data);
        } else if (x < width / 3f) {
            mOnItemClickListener.onLeftClick(0, data);
        } else {
            mOnItemClickListener.onRightClick(0, data);
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies the margins when the params carry them.
        return p instanceof MarginLayoutParams ? new FrameLayout.LayoutParams((MarginLayoutParams) p) : new FrameLayout.LayoutParams(p);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Anything else is converted by cardLayoutParams before it is added.
        return p instanceof FrameLayout.LayoutParams;
    }
}

/*
 * Holds a horizontal offset (scrollX) that the touch handlers and snapToScreen move and
 * onScrollChanged reports. onInterceptTouchEvent decides whether a gesture belongs to the pager or
 * to its screens. It shares mTouchState with onTouchEvent, which drags by scrollTo and, on
 * release, picks a target screen. snapToScreen animates to that screen with a ValueAnimator, and
 * only when the animation ends does it update mCurrentScreen and request layout, so the measured
 * height changes once the page has settled. mSnapAnimator is the single live animation; callbacks
 * from a replaced or cancelled animator see they are no longer it and do nothing.
 */
package et.android.library.customview.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its visible children side by side, one screen (the pager's width) each, and shows one at a
 * time: a horizontal drag or fling moves to the neighbouring screen, setCurrentScreen moves from
 * code. Its height is the current screen's. mOnScrollChangeListener hears the position while it
 * moves (in screens: 1.5 is half way between the second and the third) and the screen it
 * settles on.
 */
public class HorizontalPager extends ViewGroup {
    /**
     * Pixels per second, because velocity is computed with units of 1000 ms; it is not scaled by
     * density. A release faster than this moves exactly one screen from mCurrentScreen, however
     * short the drag was.
     */
    private static final int SNAP_VELOCITY = 600;
    /**
     * Read and written by both onInterceptTouchEvent and onTouchEvent: REST while no page drag is
     * under way, SCROLLING while the pager owns the gesture.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    public interface OnScrollListener {
        void onScrollChanged(View view, float x);

        void onScrollEnded(View view, int currentScreen);
    }

    public OnScrollListener mOnScrollChangeListener;

    /**
     * Null when no snap is running; it is compared by identity in the animator's listeners.
     */
    private ValueAnimator mSnapAnimator;
    private final int mTouchSlop;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Index into getScreens(), which holds visible children only, not a child index. It changes
     * only when a snap ends or on a non-animated setCurrentScreen.
     */
    private int mCurrentScreen = 0;
    private int mTouchState = TOUCH_STATE_REST;
    /**
     * X of the last handled event; each move scrolls by the difference from it and then replaces
     * it, so every pixel is applied once.
     */
    private float mLastMotionX;
    private float mLastMotionY;

    public HorizontalPager(Context context) {
        this(context, null);
    }

    public HorizontalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public int getCurrentScreen() {
        return mCurrentScreen;
    }

    public void setCurrentScreen(int currentScreen, boolean animate) {
        // Clamps to a valid screen; with no screens, min gives -1 and max lifts it to 0.
        int screen = Math.max(0, Math.min(currentScreen, getScreens().size() - 1));
        if (animate) {
            snapToScreen(screen);
        } else {
            // A running snap would otherwise end later and overwrite mCurrentScreen with its own
            // target.
            stopScroller();
            mCurrentScreen = screen;
            scrollTo(screen * getWidth(), 0);
            // Height follows the current screen, so a new screen needs a new measure pass.
            requestLayout();
        }
    }

    /**
     * Built fresh on each call, so indices shift as soon as a child becomes GONE or visible again.
     */
    private List<View> getScreens() {
        List<View> screens = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) screens.add(getChildAt(i));
        }
        return screens;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every screen is forced to exactly the pager's width, so one screen equals one width of
        // scrollX.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        List<View> screens = getScreens();
        for (View child : screens) {
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
        }
        int height = 0;
        if (!screens.isEmpty()) {
            // Clamped because mCurrentScreen can point past the list after children are hidden or
            // removed.
            height = screens.get(Math.max(0, Math.min(mCurrentScreen, screens.size() - 1))).getMeasuredHeight();
        }
        // resolveSize caps the screen's height under AT_MOST and takes the spec's size under
        // EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (View child : getScreens()) {
            // Screens sit at multiples of the width; with width 1080 the third screen spans left
            // 2160 to 3240.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += getWidth();
        }
        // The scroll is only re-pinned when nothing is moving it; a layout pass during a drag or
        // snap would otherwise jump the page back.
        if (mSnapAnimator == null && mTouchState == TOUCH_STATE_REST) {
            scrollTo(mCurrentScreen * getWidth(), 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skips vertical-only changes, and avoids dividing by a zero width before the first
        // layout; scrollX 1620 at width 1080 reports 1.5.
        if (mOnScrollChangeListener != null && getWidth() > 0 && l != oldl) {
            mOnScrollChangeListener.onScrollChanged(this, (float) l / getWidth());
        }
    }

    // A touch that lands on a moving page stops it where it is and goes on dragging it.
    private boolean stopScroller() {
        if (mSnapAnimator == null) return false;
        // The field is cleared before cancel(), which runs onAnimationEnd synchronously; that
        // callback then returns early, so a caught page keeps its old mCurrentScreen and no
        // onScrollEnded is sent.
        ValueAnimator animator = mSnapAnimator;
        mSnapAnimator = null;
        animator.cancel();
        return true;
    }

    // Scrolls to the screen, then makes it the current one and reports it.
    private void snapToScreen(int whichScreen) {
        stopScroller();
        final int screen = Math.max(0, Math.min(whichScreen, getScreens().size() - 1));
        // At 2 ms per pixel, capped at 400 ms: 150 px takes 300 ms, and 540 px takes 400 ms. A
        // zero delta gives zero duration, which still ends and reports.
        int delta = screen * getWidth() - getScrollX();
        final ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), screen * getWidth());
        animator.setDuration(Math.min(Math.abs(delta) * 2, 400));
        animator.addUpdateListener(animation -> {
            if (animation == mSnapAnimator) scrollTo((Integer) animation.getAnimatedValue(), 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != mSnapAnimator) return;
                mSnapAnimator = null;
                // Until the snap ends, mCurrentScreen remains the old screen, and fling decisions
                // count from it.
                mCurrentScreen = screen;
                requestLayout();
                if (mOnScrollChangeListener != null) mOnScrollChangeListener.onScrollEnded(HorizontalPager.this, mCurrentScreen);
            }
        });
        mSnapAnimator = animator;
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                // A down on a moving page catches it and intercepts at once, so the screen under
                // the finger never gets this gesture.
                mTouchState = stopScroller() ? TOUCH_STATE_SCROLLING : TOUCH_STATE_REST;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST) checkStartScroll(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and the child that had it
        // gets a cancel.
        return mTouchState == TOUCH_STATE_SCROLLING;
    }

    // A drag counts as a page scroll once it has moved more than the touch slop, more sideways
    // than up or down, so vertical scrolling of the parent and of the screens still works.
    private void checkStartScroll(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mLastMotionX);
        float dy = Math.abs(ev.getY() - mLastMotionY);
        if (dx > mTouchSlop && dx > dy) {
            mTouchState = TOUCH_STATE_SCROLLING;
            mLastMotionX = ev.getX();
            // Stops ancestors such as a vertical scroller from taking the gesture once it is a
            // page drag.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only reached when no child took the down; if intercept already caught a snap,
                // mSnapAnimator is null here and the SCROLLING state it set stays.
                if (stopScroller()) mTouchState = TOUCH_STATE_SCROLLING;
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST) checkStartScroll(ev);
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    int maxScroll = Math.max(0, (getScreens().size() - 1) * getWidth());
                    // A finger moving left raises scrollX: scrollX 1080, last x 500, now 440 gives
                    // 1140.
                    int target = (int) (getScrollX() + mLastMotionX - ev.getX());
                    mLastMotionX = ev.getX();
                    // Clamped to [0, (screens - 1) × width], so there is no overscroll past either
                    // end.
                    scrollTo(Math.max(0, Math.min(target, maxScroll)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity();
                    // Positive velocity means the finger moved right, which goes to the previous
                    // screen.
                    if (velocityX > SNAP_VELOCITY && mCurrentScreen > 0) {
                        snapToScreen(mCurrentScreen - 1);
                    } else if (velocityX < -SNAP_VELOCITY && mCurrentScreen < getScreens().size() - 1) {
                        snapToScreen(mCurrentScreen + 1);
                    } else {
                        // Rounds to the nearest screen: at width 1080, scrollX 1700 gives
                        // (1700+540)/1080 = 2, and scrollX 1500 gives 1. Math.max guards a zero
                        // width.
                        snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                    }
                } else if (getScrollX() != mCurrentScreen * getWidth()) {
                    snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                mTouchState = TOUCH_STATE_REST;
                // The tracker is per gesture; the next event obtains a new one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}

package et.android.library.customview.tindercard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Moves the top card of a SwipeFlingAdapterView: the card follows a drag (tilting with it), and
 * when let go past a quarter of the parent's width from either side it flies out to that side,
 * else it springs back. selectLeft/selectRight fly it out from code. After it has flown out the
 * listener reports the exit once (onCardExited, then leftExit/rightExit) and does nothing more.
 */
public class FlingCardListener implements View.OnTouchListener {
    /**
     * Milliseconds, for both the spring-back and the fly-out.
     */
    private static final int ANIMATION_DURATION = 200;

    private final View frame;
    private final Object dataObject;
    private final FlingListener mFlingListener;
    private final float baseRotationDegrees;
    private final float objectX;
    private final float objectY;
    private final int objectW;
    private final int parentWidth;
    private final int touchSlop;

    private float downX;
    private float downY;
    private boolean touchBelow;
    private boolean tracking;
    private boolean dragging;
    private boolean exiting;

    public FlingCardListener(View frame, Object itemAtPosition, float rotationDegrees, FlingListener flingListener) {
        this.frame = frame;
        this.dataObject = itemAtPosition;
        this.mFlingListener = flingListener;
        this.baseRotationDegrees = rotationDegrees;
        // The card's laid-out position and size are taken here, so the card must already be laid
        // out. They are the rest point it springs back to and the base of every offset.
        this.objectX = frame.getX();
        this.objectY = frame.getY();
        this.objectW = frame.getWidth();
        // The frame must already sit in a ViewGroup parent. A width of 0 is guarded against
        // wherever it divides.
        this.parentWidth = ((ViewGroup) frame.getParent()).getWidth();
        this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
    }

    /** Takes the touches of the card's parent (parent coordinates); true while the card is dragged. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that starts while the card is flying out is ignored until the next one.
                tracking = !exiting;
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                // Grabbed below its middle, the card tilts the other way, so its top swings
                // against the finger.
                touchBelow = downY - objectY > frame.getHeight() / 2f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) break;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Moves within the touch slop leave a tap a tap. Once past it, the touch stays a
                // drag until the finger is lifted.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging) {
                    // Stops a spring-back still running, so it does not fight the finger.
                    frame.animate().cancel();
                    frame.setX(objectX + dx);
                    frame.setY(objectY + dy);
                    // Example: base 15°, parent 1000 px, dx 250 gives 15 × 2 × 250 / 1000 = 7.5°.
                    float rotation = baseRotationDegrees * 2f * dx / Math.max(1, parentWidth);
                    frame.setRotation(touchBelow ? -rotation : rotation);
                    mFlingListener.onScroll(getScrollProgressPercent());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that never passed the slop is not a swipe and leaves the card where it
                // is.
                if (tracking && dragging) release();
                tracking = false;
                dragging = false;
                break;
        }
        // The caller takes the stream only once this turns true. After up or cancel it is false
        // again.
        return dragging;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** Flies the card out to the left, as a swipe to the left would. */
    public void selectLeft() {
        if (!exiting) exit(true);
    }

    /** Flies the card out to the right, as a swipe to the right would. */
    public void selectRight() {
        if (!exiting) exit(false);
    }

    private void release() {
        float center = frame.getX() + objectW / 2f;
        // Example: with a 1000 px parent, a card centre left of 250 flies left, right of 750 flies
        // right, and anything between springs back.
        if (center < parentWidth / 4f) {
            exit(true);
        } else if (center > parentWidth * 3 / 4f) {
            exit(false);
        } else {
            // Clearing the listener keeps an earlier exit listener from firing on the spring-back.
            frame.animate().setListener(null).setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator(1.5f))
                    .x(objectX).y(objectY).rotation(0);
            mFlingListener.onScroll(0f);
        }
    }

    private void exit(final boolean isLeft) {
        // Set first and never cleared: a card that starts to leave ignores further selects and
        // touches, and each listener reports at most one exit.
        exiting = true;
        tracking = false;
        mFlingListener.onScroll(isLeft ? -1f : 1f);
        // Far enough out that the tilted card's corners leave the parent too.
        float offset = objectW / (float) Math.cos(Math.toRadians(45)) - objectW;
        float exitX = isLeft ? -objectW - offset : parentWidth + offset;
        // The end tilt is twice the base angle, and its sign is set by the side and the grip half.
        float rotation = baseRotationDegrees * 2f * (touchBelow ? -1 : 1) * (isLeft ? -1 : 1);
        frame.animate().cancel();
        frame.animate().setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateInterpolator())
                .x(exitX).rotation(rotation)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared so a later animation on the same view does not report the exit
                        // again. onCardExited always comes before leftExit/rightExit.
                        frame.animate().setListener(null);
                        mFlingListener.onCardExited();
                        if (isLeft) {
                            mFlingListener.leftExit(dataObject);
                        } else {
                            mFlingListener.rightExit(dataObject);
                        }
                    }
                });
    }

    /** -1 (dragged out to the left) to 1 (dragged out to the right), 0 in the middle. */
    private float getScrollProgressPercent() {
        float leftBorder = parentWidth / 4f;
        float rightBorder = parentWidth * 3 / 4f;
        // Example: with a 1000 px parent the borders are 250 and 750. A centre at 500 gives 0 and
        // at 250 gives −1. Positions beyond the borders are clamped to ±1.
        float zeroToOne = (frame.getX() + objectW / 2f - leftBorder) / Math.max(1f, rightBorder - leftBorder);
        return Math.max(-1f, Math.min(1f, zeroToOne * 2f - 1f));
    }

    interface FlingListener {
        void onCardExited();

        void leftExit(Object dataObject);

        void rightExit(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }

    /** For screens that want to hear when a card is touched down. */
    public interface ActionDownInterface {
        void onActionDownPerform();
    }
}

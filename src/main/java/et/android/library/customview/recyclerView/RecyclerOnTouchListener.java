package et.android.library.customview.recyclerView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A View.OnTouchListener that reports a tap on the view (for a RecyclerView: on the part no row
 * takes), and leaves every touch to the view, so it still scrolls.
 */
public class RecyclerOnTouchListener implements View.OnTouchListener {
    private final OnClickListener mListener;
    private final GestureDetector mGestureDetector;

    public interface OnClickListener {
        void onClick(View view);
    }

    public RecyclerOnTouchListener(Context context, OnClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True on the release of a single tap only, so a drag or scroll of the view never
                // reports a click.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event) && mListener != null) {
            mListener.onClick(v);
        }
        // Always false, so the view handles every event as if no listener were set.
        return false;
    }
}

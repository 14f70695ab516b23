// Stand-in for the NotificationBanner library's Banner: only what this app calls. Not the vendor's code.
package com.shasin.notificationbanner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** One banner at a time: make() inflates the layout, show() puts it in a PopupWindow over the activity. */
public final class Banner {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    private static Banner instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() { dismiss(); }
    };
    private View parentView;
    private Context context;
    private int position = TOP;
    private View bannerView;
    private PopupWindow popup;
    private int animationStyle = -1;
    private int duration;

    private Banner() {}

    public static synchronized Banner getInstance() {
        if (instance == null) instance = new Banner();
        return instance;
    }

    public static Banner make(View parentView, Context context, int position, int layoutId) {
        Banner banner = getInstance();
        banner.dismiss();
        banner.parentView = parentView;
        banner.context = context;
        banner.position = position;
        banner.bannerView = LayoutInflater.from(context).inflate(layoutId, null, false);
        banner.animationStyle = -1;
        banner.duration = 0;
        return banner;
    }

    public View getBannerView() { return bannerView; }

    public void setCustomAnimationStyle(int animationStyle) { this.animationStyle = animationStyle; }

    /** Milliseconds before the banner hides itself; 0 keeps it until dismiss(). */
    public void setDuration(int duration) { this.duration = duration; }

    public void show() {
        if (bannerView == null || parentView == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        dismiss();
        popup = new PopupWindow(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) popup.setAnimationStyle(animationStyle);
        popup.showAtLocation(parentView, (position == BOTTOM ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (duration > 0) handler.postDelayed(dismissTask, duration);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (popup != null) {
            if (popup.isShowing()) {
                try { popup.dismiss(); } catch (IllegalArgumentException ignored) { }
            }
            popup = null;
        }
    }
}

package com.cysaro.android.content.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cysaro.android.R;

/**
 * Transitions of popup-style screens and fades of in-page views.
 */
public class AnimationHelper {

    /**
     * Called right after startActivity: the popup slides in from the top.
     */
    public static void intentDialogAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.top_to_bottom, R.anim.bottom_to_top);
        }
    }

    /**
     * Called right after finish: the popup slides away and the screen below stays still.
     */
    public static void finishExitSlideDown(Activity activity) {
        activity.overridePendingTransition(0, R.anim.bottom_to_top);
    }

    public static void animateFadeIn(View view, int duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    public static void animateFadeOut(final View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }
}

/*
 * Gives the content tests shared ways to reset the app's static state, find and tap views by text
 * or type across every open window, answer an album picker with a real image file, and open
 * left-menu rows. windows() is the root list that find(String), await() and tap() search, newest
 * window first. Activity-level helpers rely on Robolectric's shadow queues: pickPhoto() and
 * startedForResult() each consume entries from the activity's queue of started-for-result intents,
 * so the order in which they are called matters.
 */
package com.cysaro.android.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.content.activity.bottomview.LeftMenuRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** View and window helpers shared by the content tests. */
public final class Ui {
    private Ui() {}

    /** Drops the app's listing cache and shared helpers a former test left behind (static singletons). */
    public static void freshSingletons() {
        // Each pair names a class and one of its static fields; the field is set to null so the
        // next use builds a new instance.
        for (String[] f : new String[][]{{"com.cysaro.android.request.DataLoader", "sDataLoader"},
                {"com.cysaro.android.content.helper.BlogHelper", "sblogHelper"}, {"com.cysaro.android.content.helper.PhotoHelper", "sPhotoHelper"}}) {
            try {
                java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A missing class or field fails the test at once rather than leaving a former
                // test's state in place.
                throw new RuntimeException(e);
            }
        }
    }

    /** Every window's root view (activities, popups, dialogs), newest last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal and getWindowViews are reached by reflection; they hold a root
            // view for each added window, including dialogs and popups that no activity's decor
            // view contains.
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            return (List<View>) g.getClass().getMethod("getWindowViews").invoke(g);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The shown view whose text contains text, searching the newest window first. */
    static View find(String text) {
        List<View> roots = windows();
        // Searching from the end of the list makes a dialog's text win over the same text in the
        // activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static View find(View v, String text) {
        // The view's own visibility is checked, not isShown(), but the recursion stops at any
        // INVISIBLE or GONE view, which has the same effect below the root.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is a substring test, so a short text also matches any longer text that
        // contains it; the first match in depth-first child order is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The first view of type under v, or null. */
    static View first(View v, Class<?> type) {
        // The search is pre-order, so v itself is returned if it already has the type.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits for a shown text (an alert's message or button) and gives it, or null. */
    static View await(String text) {
        // idleUntil may give up without the text appearing, so the search is repeated and can
        // return null.
        AppTestBase.idleUntil(() -> find(text) != null);
        return find(text);
    }

    /** Taps the shown view with that text (an alert button, a tab), waiting for it first. */
    static void tap(String text) {
        View v = await(text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Answers the album picker the activity opened with a small PNG file. */
    static void pickPhoto(Activity activity) throws Exception {
        // The picker is assumed to be the next result-started intent in the activity's queue; any
        // earlier one would be answered instead.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 ARGB bitmap is written as PNG; PNG is lossless, so the quality of 100 has
            // no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is returned as a file URI with RESULT_OK, as an album picker would deliver a
        // chosen image.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits until the activity starts one of type for a result, skipping what was started before it. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> type) {
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        ShadowActivity.IntentForResult[] found = {null};
        AppTestBase.idleUntil(() -> {
            // Each pass drains the queue, and intents without a component or for another class are
            // consumed and dropped, so they are gone for later calls.
            for (ShadowActivity.IntentForResult x; found[0] == null && (x = shadowOf(activity).getNextStartedActivityForResult()) != null; )
                if (x.intent.getComponent() != null && x.intent.getComponent().getClassName().equals(type.getName())) found[0] = x;
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return found[0];
    }

    /** Taps the main screen's left menu row showing title, and gives the screen it starts. */
    static Intent menu(Activity main, String title) {
        RecyclerView menu = (RecyclerView) first(main.getWindow().getDecorView(), LeftMenuRecyclerView.class);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            int row = i;
            // A RecyclerView only binds rows that are laid out, so each row is scrolled to and
            // waited for before its view holder is read.
            menu.scrollToPosition(row);
            AppTestBase.idleUntil(() -> menu.findViewHolderForAdapterPosition(row) != null);
            View item = menu.findViewHolderForAdapterPosition(row).itemView;
            // The title is matched by substring within the row's views, unlike the exact match
            // that MainScreenTest.menu uses.
            if (find(item, title) == null) continue;
            item.performClick();
            return AppTestBase.nextStarted(main);
        }
        throw new AssertionError("no menu row " + title);
    }
}

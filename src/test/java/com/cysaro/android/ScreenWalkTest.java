/*
 * Walks from the splash screen through sign-in, the main tabs, a member profile, chat and every
 * left-menu row, and checks each screen's view tree for tappable controls that cannot be used.
 * check() walks a tree depth first and records a fault line per control instead of failing at
 * once, so one run reports every screen. For each control, hit() and within() decide whether a
 * touch at its centre would reach it, and scrolls() excuses controls that are off the window but
 * inside something that scrolls. settle() and screen() give the launched activities idle rounds
 * before they are inspected, and the single assertion compares the joined faults with the empty
 * string.
 */
package com.cysaro.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.content.Ui;
import com.cysaro.android.content.activity.bottomview.LeftMenuRecyclerView;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.main.MainScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Walks from the app's start by touch on a 360 by 740 dp phone: each control a screen shows has a size, lies on it and is not covered. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartShowsItsControlsWhole() {
        // Faults are collected rather than asserted one by one, so a broken control early in the
        // walk does not hide the ones after it.
        List<String> faults = new ArrayList<>();
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        check(splash.getWindow().getDecorView(), "splash", faults);
        LandingActivity landing = launch(LandingActivity.class, nextStarted(splash)).get();
        check(landing.getWindow().getDecorView(), "landing", faults);
        landing.findViewById(R.id.tvForgotPassword).performClick();
        settle();
        List<View> windows = Ui.windows();
        // windows() lists roots newest last, so the last root is the window the forgot-password
        // tap just opened over the landing screen.
        check(windows.get(windows.size() - 1), "forgot password", faults);

        landing.findViewById(R.id.btnLogin).performClick();
        check(screen(nextStartedByApp()), "sign up", faults);
        // A fresh landing activity is launched because the earlier one has already been used to
        // start the sign-up screen.
        landing = launch(LandingActivity.class, new Intent()).get();
        typeSignIn(landing, "amy@example.com", "secret123");
        MainContentActivity main = launch(MainContentActivity.class, nextStartedByApp()).get();
        check(screen(nextStartedByApp()), "daily promote", faults);
        // The loop counts from Tab_Blog to Tab_Contact and uses each value as an index into tab(),
        // so those constants must be consecutive and in the tab bar's order.
        for (int tab = MainContentActivity.Tab_Blog; tab <= MainContentActivity.Tab_Contact; tab++) {
            MainScreenTest.tab(main, tab).performClick();
            settle();
            check(main.getWindow().getDecorView(), "tab " + tab, faults);
        }
        MainScreenTest.tab(main, MainContentActivity.Tab_YesNo).performClick();
        // The cyMain view is waited for before it is clicked, because it may not exist yet when
        // the yes/no tab is first shown.
        idleUntil(() -> main.findViewById(R.id.cyMain) != null);
        main.findViewById(R.id.cyMain).performClick();
        View profile = screen(nextStarted(main));
        check(profile, "member profile", faults);
        profile.findViewById(R.id.ivChat).performClick();
        check(screen(nextStartedByApp()), "chat", faults);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked; the menu is looked up and checked
        // straight after these clicks.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        LeftMenuRecyclerView menu = MainScreenTest.findMenu(main);
        settle();
        check(menu, "left menu", faults);
        // Each drawer row is opened in turn, and its title becomes the screen name in the fault
        // lines.
        for (int row = 0; row < menu.drawerItems.size(); row++) check(screen(MainScreenTest.openRow(main, row)), menu.drawerItems.get(row).title, faults);
        // Comparing the faults with the empty string makes a failure message list every fault, one
        // per line.
        assertEquals("", String.join("\n", faults));
    }

    private static void settle() {
        int[] rounds = {0};
        // The condition is false for counts 0 to 20 and true only on its 22nd check, so settle
        // gives idleUntil that many rounds instead of waiting for any particular view.
        idleUntil(() -> rounds[0]++ > 20);
    }

    private static View screen(Intent intent) {
        // The activity class is taken from the intent itself, so any screen the app started can be
        // checked.
        View root = launch(activityClass(intent), intent).get().getWindow().getDecorView();
        settle();
        return root;
    }

    /** Notes each shown control (a tappable view with a text, an image or children) that is 0 px, off the window or under another view. */
    private static void check(View v, String screen, List<String> faults) {
        // Returning here skips the whole subtree, since children of a view that is not shown are
        // not shown either.
        if (!v.isShown()) return;
        // A TextView counts only with at least one character and an ImageView only with a
        // drawable; an empty ViewGroup draws nothing, but any other view counts.
        boolean shows = v instanceof TextView ? ((TextView) v).length() > 0 : v instanceof ImageView ? ((ImageView) v).getDrawable() != null
                : !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() > 0;
        if (v.isClickable() && shows) {
            Rect seen = new Rect();
            // Views without an id are named by their class's simple name.
            String name = screen + ": " + (v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId()));
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!v.getGlobalVisibleRect(seen)) {
                if (!scrolls(v)) faults.add(name + " is off the screen");
            } else {
                // Only the centre of the visible part is tested, so a control covered only at its
                // edges passes.
                View top = hit(v.getRootView(), seen.centerX(), seen.centerY());
                // A plain tappable View laid over a control is the code's touch layer for it (a locked photo's).
                if (!within(v, top) && !(top.getClass() == View.class && top.isClickable())) faults.add(name + " is covered");
            }
        }
        // The recursion runs even for clickable views, so a clickable row's own clickable children
        // are checked too.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), screen, faults);
    }

    /** Whether a scrolling parent holds the view, so that a scroll brings it on. */
    private static boolean scrolls(View v) {
        // The walk tests v and each ancestor whose parent is a View, in both directions on each
        // axis, so a horizontal pager counts as well as a vertical list.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) return true;
        return false;
    }

    private static boolean within(View v, View hit) {
        // The first walk accepts a hit on v or on anything inside it, since a touch there still
        // goes into v.
        for (View p = hit; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == v) return true;
        // The second walk accepts a hit on one of v's ancestors; hit() returns a parent when no
        // child of it contains the point.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == hit) return true;
        return false;
    }

    /** The topmost shown view at the window point, as a touch there would find it. */
    private static View hit(View v, int x, int y) {
        Rect r = new Rect();
        // A null result means the point is outside this view or the view is not shown, and the
        // caller then tries the next sibling.
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            // Children are searched from last to first because later children are drawn over
            // earlier ones, so the first child that holds the point is the topmost.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v;
    }
}

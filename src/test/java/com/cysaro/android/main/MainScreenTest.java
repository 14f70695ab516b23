/*
 * Checks after sign-in that the main screen's tabs show the right fragments and title, that
 * left-menu rows start their activities, and that after sign-up the tab bar stays blocked until
 * the tutorial button is tapped. Tabs are found as the parents of tvTab labels and menu rows
 * through the LeftMenuRecyclerView's drawerItems list. shown() reports the visible fragment in the
 * container, and text() flattens a view's shown texts so assertions can search them. The static
 * helpers are public so ScreenWalkTest can reuse tab(), findMenu(), openRow() and text().
 */
package com.cysaro.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.LeftMenuRecyclerView;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatSelectFragment;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.activity.search.SearchMemberActivityFragment;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.activity.tutorial.TutorialActivity;
import com.cysaro.android.content.activity.yesno.YesNoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The main screen's tabs show their fragments with the server's data; the left menu opens its screens. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void eachTabShowsItsFragmentWithTheServersData() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        tab(main, MainContentActivity.Tab_YesNo).performClick();
        // The yes/no tab opens on the member grid: the men Amy may see (David, Eric).
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("David")));
        // The search-again label appears only in the empty view, so its absence shows the grid is
        // not empty.
        assertFalse(text(shown(main).getView()).contains(main.getString(R.string.lbtn_btnSearchAgain)));   // the empty view's
        assertEquals(main.getString(R.string.main_tab_yesno), main.getSupportActionBar().getTitle());

        tab(main, MainContentActivity.Tab_Search).performClick();
        assertTrue(idleUntil(() -> shown(main) instanceof SearchMemberActivityFragment));
        tab(main, MainContentActivity.Tab_Chat).performClick();
        assertTrue(idleUntil(() -> shown(main) instanceof ChatSelectFragment));
    }

    @Test
    public void leftMenuRowsOpenTheirScreens() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        assertEquals(ChatMatchedMemberListActivity.class.getName(), menu(main, R.string.main_menu_matched).getComponent().getClassName());
        assertEquals(PaymentCoinsActivity.class.getName(), menu(main, R.string.main_menu_coins).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), menu(main, R.string.main_menu_settings).getComponent().getClassName());
    }

    @Test
    public void rightAfterSignUpTheTabBarStaysBlockedUntilTheYesNoTutorialIsOpened() {
        Activity signedIn = signIn("amy@example.com", "secret123");
        // The "signup" extra is set to true, which puts the main screen into its just-signed-up
        // state.
        MainContentActivity main = launch(MainContentActivity.class, new Intent(signedIn, MainContentActivity.class).putExtra("signup", true)).get();
        assertEquals(View.VISIBLE, main.getViewDisableAction().getVisibility());
        View tutorial = main.findViewById(R.id.btnShowTutorial);
        assertTrue(idleUntil(() -> tutorial.isShown()));
        tutorial.performClick();
        assertEquals(TutorialActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Starting the tutorial must also hide the blocking view, which is checked after the
        // intent is found.
        assertEquals(View.GONE, main.getViewDisableAction().getVisibility());
    }

    /** Taps the left menu row titled with the string, and gives the screen it starts. */
    static Intent menu(MainContentActivity main, int title) {
        LeftMenuRecyclerView menu = findMenu(main);
        for (int i = 0; i < menu.drawerItems.size(); i++) {
            // Titles are compared for exact equality with the resolved string, so a row whose
            // title only contains it does not match.
            if (menu.drawerItems.get(i).title.equals(main.getString(title))) return openRow(main, i);
        }
        throw new AssertionError("no menu row " + main.getString(title));
    }

    /** Taps the left menu's row at that position, and gives the screen it starts. */
    public static Intent openRow(MainContentActivity main, int row) {
        LeftMenuRecyclerView menu = findMenu(main);
        menu.scrollToPosition(row);
        // findViewHolderForAdapterPosition stays null until the scrolled-to row has been laid out,
        // which is why the wait comes before the click.
        idleUntil(() -> menu.findViewHolderForAdapterPosition(row) != null);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextStarted(main);
    }

    public static LeftMenuRecyclerView findMenu(MainContentActivity main) {
        // get(0) throws when the window has no LeftMenuRecyclerView; otherwise the first one in
        // pre-order is returned.
        return find(main.getWindow().getDecorView(), LeftMenuRecyclerView.class).get(0);
    }

    public static View tab(Activity main, int index) {
        List<View> cells = new ArrayList<>();
        for (TextView tv : find(main.getWindow().getDecorView(), TextView.class)) {
            // Each tvTab label's parent is the clickable tab cell, and cells are gathered in tree
            // order, so index is the tab's position in the bar.
            if (tv.getId() == R.id.tvTab) cells.add((View) tv.getParent());
        }
        return cells.get(index);
    }

    static Fragment shown(MainContentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in fragment_container counts, so hidden tab fragments kept
            // by the manager are skipped; null means none is visible.
            if (f.isVisible() && f.getId() == R.id.fragment_container) return f;
        }
        return null;
    }

    /** All the texts a view shows, one a line. */
    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        // Hidden TextViews are left out, so texts of views that are not shown do not appear in the
        // result.
        for (TextView tv : find(root, TextView.class)) if (tv.isShown()) sb.append(tv.getText()).append('\n');
        return sb.toString();
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is included when it has the type, and the list follows pre-order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}

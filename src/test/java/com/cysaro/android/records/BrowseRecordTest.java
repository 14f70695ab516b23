/*
 * Checks the list of members who viewed a profile, across two sessions. David first loads the
 * hot-member listing, takes Amy's entry and opens her profile with the same extras a card tap
 * sets. Amy then signs in, taps the left menu's browse-record row, and the screen that row started
 * is built and awaited until its progress view is gone. One test gives Amy paid status on the test
 * server and expects David's name and no lock. The other expects one nameless locked row whose
 * lock starts the payment plan as a popup.
 */
package com.cysaro.android.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.LeftMenuRecyclerView;
import com.cysaro.android.content.activity.browserecord.BrowserRecordListActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;

import org.junit.Test;

import stubserver.ApiServer;

/** The members who viewed my profile, opened from the left menu. */
public class BrowseRecordTest extends AppTestBase {

    /**
     * Collects, in depth-first order, the text of each TextView that isShown, one per line.
     * isShown is false when the view or any ancestor is not visible, so text inside a hidden lock
     * or empty view is left out.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Returns the first view of the type found depth-first, starting with v itself, already cast
     * to that type, or null if none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** David opens Amy's profile as a tap on her card in the hot list does. */
    static void davidViewsAmy() {
        Activity main = signIn("david@example.com", "secret123");
        DataLoader loader = DataLoader.SharedLoader(main);
        loader.reloadDataWithKey(main, DataLoader.kType_MemberListing_Hotmember);
        // Waits for the listing's loaded flag before its data is read.
        idleUntil(() -> loader.getDataWithKey(DataLoader.kType_MemberListing_Hotmember).mIsLoaded);
        Member amy = null;
        // Keeps the last member named Amy. If none is listed, amy stays null and the next lines
        // throw.
        for (Object o : loader.getDataWithKey(DataLoader.kType_MemberListing_Hotmember).mListingData) if ("Amy".equals(((Member) o).mName)) amy = (Member) o;
        MemberProfileActivity.setTempMemberData(amy);
        Intent intent = new Intent(main, MemberProfileActivity.class).putExtra("randomKey", amy.mRandomKey).putExtra("userKey", amy.mPkey);
        MemberProfileActivity profile = launch(MemberProfileActivity.class, intent).get();
        // Waiting until the profile shows its details lets the profile's loading finish before the
        // test goes on.
        idleUntil(() -> texts(profile.findViewById(android.R.id.content)).contains("Star sign"));
    }

    /** Amy signs in, taps the left menu's browse-record row and gets the screen it starts, its list loaded. */
    static BrowserRecordListActivity openRecords() {
        Activity main = signIn("amy@example.com", "secret123");
        LeftMenuRecyclerView menu = find(main.getWindow().getDecorView(), LeftMenuRecyclerView.class);
        String title = main.getString(R.string.main_menu_browse_record);
        for (int i = 0; i < menu.drawerItems.size(); i++) {
            if (!title.equals(menu.drawerItems.get(i).title)) continue;
            int row = i;
            menu.scrollToPosition(row);
            // Waits until the scrolled-to row has a view holder, so the click below does not hit
            // null.
            idleUntil(() -> menu.findViewHolderForAdapterPosition(row) != null);
            menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        Intent next = nextStarted(main);
        assertEquals(BrowserRecordListActivity.class.getName(), next.getComponent().getClassName());
        BrowserRecordListActivity records = launch(BrowserRecordListActivity.class, next).get();
        // The progress layout going away marks the list as loaded.
        idleUntil(() -> records.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        return records;
    }

    @Test
    public void vipMemberSeesWhoViewedHerProfile() {
        davidViewsAmy();
        // setPaid is called for Amy before she opens the list. Without it, as in the next test,
        // the list is locked.
        ApiServer.setPaid("amy@example.com", 30, 0);
        BrowserRecordListActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.fragment_recycler_view);
        // Exactly one row is expected: David's single visit.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("David"));
        assertFalse(records.findViewById(R.id.viewLock).isShown());
    }

    @Test
    public void withoutVipTheVisitorsAreLockedAndNameless() {
        davidViewsAmy();
        BrowserRecordListActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.fragment_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.member_name) != null);   // a visitor's row, not the empty view
        assertFalse(texts(list).contains("David"));
        // Without paid status the lock overlay is shown over the list.
        assertTrue(records.findViewById(R.id.viewLock).isShown());
        records.findViewById(R.id.viewLockContent).performClick();
        // Tapping the lock content should start the payment plan activity with isPopup set to
        // true.
        Intent pay = nextStartedByApp();
        assertEquals(PaymentPlanActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isPopup", false));
    }
}

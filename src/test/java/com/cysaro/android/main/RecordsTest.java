/*
 * Covers the screens built from likes: the matched-member list, the likers of a post, and the
 * notices list with its paging. The tests set up state by calling the server API directly through
 * post(...). They switch the signed-in member with signIn between steps, then launch the screen
 * and wait for its rows. ownPost and pkey are shared helpers: one reads the signed-in member's
 * first post, the other looks up a member's pkey by display name.
 */
package com.cysaro.android.main;

import static com.cysaro.android.main.MainScreenTest.text;
import static com.cysaro.android.main.YesNoCardsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.notification.LikeListActivity;
import com.cysaro.android.content.activity.notification.NotificationListViewActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Blog;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Matched members, the likes of a post, and the notices of likes (page after page). */
public class RecordsTest extends AppTestBase {

    @Test
    public void theMatchedMenuListsTheMembersBothLiked() {
        MainContentActivity main = (MainContentActivity) signIn("david@example.com", "secret123");
        post("/api/YesNo/Click", "memberPkey=" + pkey("Amy") + "&yesNo=true&fromYesNo=true");   // Amy liked David (seed)
        Intent opened = MainScreenTest.menu(main, R.string.main_menu_matched);
        Activity matched = launch(ChatMatchedMemberListActivity.class, opened).get();
        assertTrue(idleUntil(() -> text(matched.findViewById(R.id.fl_view)).contains("Amy")));
        assertFalse(text(matched.findViewById(R.id.fl_view)).contains("Bella"));
    }

    @Test
    public void theLikesOfAnOwnPostListTheMembersAndMarkTheirNoticesRead() throws Exception {
        signIn("amy@example.com", "secret123");
        String amysPost = ownPost().mPkey;
        signIn("david@example.com", "secret123");
        // Liking as the second member creates one unread notice for the post's owner.
        post("/api/BlogLike/Add", "blogPkey=" + amysPost);
        signIn("amy@example.com", "secret123");
        assertEquals(1, post("/api/Blog/GetUnreadCount", "").getInt("totalUnreadNoticeCount"));
        // BlogListingFragment opens it so when the member taps the likes of an own post.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LikeListActivity.class).putExtra("content", ownPost()).putExtra("type", 1);
        Activity likes = launch(LikeListActivity.class, intent).get();
        RecyclerView likers = likes.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> likers.getChildCount() == 1));
        // While its notice is still unread at load time, the liker's row shows the new-icon.
        assertEquals(View.VISIBLE, likers.getChildAt(0).findViewById(R.id.ivNewIcon).getVisibility());
        // Opening the likes list marks the notice read on the server, so the unread count falls to
        // zero.
        assertTrue(idleUntil(() -> post("/api/Blog/GetUnreadCount", "").optInt("totalUnreadNoticeCount") == 0));
        likers.getChildAt(0).performClick();
        // Tapping a liker opens that member's profile.
        assertEquals(MemberProfileActivity.class.getName(), nextStarted(likes).getComponent().getClassName());
    }

    @Test
    public void theNoticesMenuListsTheLikesOfOwnPostsAndANoticeOpensItsLikes() throws Exception {
        signIn("amy@example.com", "secret123");
        String amysPost = ownPost().mPkey;
        signIn("david@example.com", "secret123");
        post("/api/BlogLike/Add", "blogPkey=" + amysPost);
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        Activity notices = launch(NotificationListViewActivity.class, MainScreenTest.menu(main, R.string.main_menu_notice)).get();
        RecyclerView list = notices.findViewById(R.id.fragment_recycler_view);
        assertTrue(idleUntil(() -> text(list).contains("David liked your post.")));
        assertTrue(text(list).contains("Post liked") && !text(list).contains("blogLike"));   // a title, not the type
        list.getChildAt(0).performClick();
        Intent likes = nextStarted(notices);
        assertEquals(LikeListActivity.class.getName(), likes.getComponent().getClassName());
        // The notice opens the likes list of the post that was liked, passed as the content extra.
        assertEquals(amysPost, ((Blog) likes.getParcelableExtra("content")).mPkey);
    }

    @Test
    public void theNextPageOfNoticesIsAddedBelowTheRowsShown() throws Exception {
        signIn("amy@example.com", "secret123");
        String amysPost = ownPost().mPkey;
        for (int i = 0; i < 12; i++) {   // a page holds 10
            // Each pass signs up a new account and likes with that account's own token (the
            // three-argument post), so twelve separate notices reach the post's owner.
            post("/api/Account/SignUp", "email=m" + i + "@example.com&password=secret123&displayName=M" + i + "&gender=male&birthday=1990-01-01", null);
            String token = post("/api/Login", "grant_type=password&username=m" + i + "@example.com&password=secret123", null).getString("access_token");
            post("/api/BlogLike/Add", "blogPkey=" + amysPost, token);
        }
        Activity notices = launch(NotificationListViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotificationListViewActivity.class)).get();
        RecyclerView list = notices.findViewById(R.id.fragment_recycler_view);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
        // Scrolling past the last row is what asks for the next page.
        list.scrollBy(0, 100_000);   // the member scrolls to the end of the page
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 12));
        list.scrollToPosition(0);
        // Newest first: after both pages load, the last account's like sits at the top.
        assertTrue(idleUntil(() -> text(list.getChildAt(0)).contains("M11 liked your post.")));
    }

    /** The signed-in member's first post. */
    static Blog ownPost() throws Exception {
        // Reads the first entry of blogDatas from the listing for the member's random key; an
        // empty listing makes getJSONObject(0) throw.
        return new Blog(post("/api/Blog/Listing", "randomKey=" + AppGlobal.mMember().mRandomKey).getJSONArray("blogDatas").getJSONObject(0));
    }

    /** The pkey of a member the signed-in member may see. */
    static String pkey(String name) {
        try {
            // Searches only the hot-member listing, so only members it returns can be found; the
            // first with a matching name wins.
            org.json.JSONArray all = post("/api/Member/Listing", "Type=MemberListing_Hotmember").getJSONArray("memberDatas");
            for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("name").equals(name)) return all.getJSONObject(i).getString("pkey");
        } catch (org.json.JSONException e) {
            // Wraps the checked JSONException so callers need not declare it.
            throw new RuntimeException(e);
        }
        // Reached when no listed member has that name.
        throw new AssertionError("no member " + name);
    }
}

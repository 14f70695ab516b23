/*
 * Tests blog posting and the blog tabs through the UI, with the Ui helper finding and tapping
 * views by their text. serverBlogs checks the result apart from the screens: it asks the stub
 * server for the post list through BlogRequest and waits for either of the delegate's callbacks.
 * ownPage finds the "Mine" page inside the blog tab's container fragment, so a test can look at
 * the posts listed there. Shared singletons are reset before every test, so no loaded data carries
 * over from an earlier one.
 */
package com.cysaro.android.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.blog.BlogAddActivity;
import com.cysaro.android.content.activity.blog.BlogSecondTabViewContainerFragment;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.request.BlogRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The blog listing tabs, liking, the detail pages and writing a post. */
public class BlogTest extends AppTestBase {

    @Before
    public void fresh() {
        // Singletons outlive a single test, so they are reset before each one.
        Ui.freshSingletons();
    }

    /** Every member's posts as the server now gives them to the signed-in member. */
    private static List<Blog> serverBlogs() {
        List<Blog> out = new ArrayList<>();
        // A one-element array gives the anonymous delegate a flag it can set, since captured
        // locals must be effectively final.
        boolean[] done = {false};
        BlogRequest request = new BlogRequest(RuntimeEnvironment.getApplication());
        // Both callbacks set done, so the wait below ends on an error too; an error leaves the
        // list empty.
        request.mDelegate = new BlogRequest.Delegate() {
            @Override
            public void didBlogRequest_GetListFinished(BlogRequest r, ArrayList<Blog> list, String firstShowTime, boolean lastPage, String keyList) {
                out.addAll(list);
                done[0] = true;
            }

            @Override
            public void didBlogRequest_Error(BlogRequest r, int type, String msg, int redirect, int popup, ETConnection.ConnectionErrorType e, int code, com.cysaro.android.content.module.PopupOrRedirectData d, String pkey) {
                done[0] = true;
            }
        };
        request.getBlogList("", "1", "", 0, "");
        // The request answers through the delegate on the main thread, so the test idles until one
        // callback has run.
        idleUntil(() -> done[0]);
        return out;
    }

    private static Blog serverBlog(String owner) {
        // Returns the first post whose mName equals owner, or null; the refusal test relies on
        // null to show nothing was stored.
        for (Blog b : serverBlogs()) if (owner.equals(b.mName)) return b;
        return null;
    }

    /** The blog tab's "Mine" page. */
    private static Fragment ownPage(FragmentActivity main) {
        // Looks in each BlogSecondTabViewContainerFragment's child fragments for the one whose
        // "index" argument is 1, and fails with an AssertionError if none is found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            if (tab instanceof BlogSecondTabViewContainerFragment)
                for (Fragment page : tab.getChildFragmentManager().getFragments())
                    if (page.getArguments().getInt("index") == 1) return page;
        throw new AssertionError("no own blog page");
    }

    @Test
    public void aMemberWritesHerFirstPostFromTheEmptyOwnPageItIsPublishedAndSheCanAddAnother() throws Exception {
        Activity main = signIn("cindy@example.com", "secret123");
        Ui.tap(main.getString(R.string.blog_tab_self));
        Ui.tap(main.getString(R.string.blog_add_title));
        Intent add = nextStarted(main);
        assertEquals(BlogAddActivity.class.getName(), add.getComponent().getClassName());
        Activity editor = launch(BlogAddActivity.class, add).get();
        editor.findViewById(R.id.viewAddPhoto).performClick();
        // Ui.pickPhoto answers the photo pick the add-photo view started, so the post has an
        // image.
        Ui.pickPhoto(editor);
        ((EditText) editor.findViewById(R.id.etBlogContent)).setText("Rainy day, good book.");
        editor.findViewById(R.id.btnSubmit).performClick();
        // The confirm button belongs to the alert shown after submitting, so it is found by its
        // text.
        Ui.tap(main.getString(R.string.general_confirm));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Blog post = serverBlog("Cindy");
        assertEquals("Rainy day, good book.", post.mBlogContent);
        // A non-empty mImage1 shows the photo reached the server along with the text.
        assertFalse(post.mImage1.isEmpty());
        // With a post on her page she can still add another.
        Ui.tap(main.getString(R.string.blog_tab_all));
        // Leaving the own tab and coming back makes it show the newly published post.
        Ui.tap(main.getString(R.string.blog_tab_self));
        View mine = ownPage((FragmentActivity) main).getView();
        assertTrue(idleUntil(() -> Ui.find(mine, "Rainy day, good book.") != null));
        // The delta of 0 makes this an exact match.
        assertEquals(0, mine.findViewById(R.id.llOption).getAlpha(), 0);   // the post's options start closed
        while (shadowOf(main).getNextStartedActivity() != null) ;   // the editor's album pick
        Ui.find(mine, main.getString(R.string.blog_add_title)).performClick();
        assertEquals(BlogAddActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aPostWithoutAPhotoIsRefusedOnTheFormAndTheFormIsGivenBack() {
        signIn("cindy@example.com", "secret123");
        // Launched straight from an intent with type 0, skipping the tabs, because only the form's
        // own check is under test.
        Activity editor = launch(BlogAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlogAddActivity.class).putExtra("type", 0)).get();
        ((EditText) editor.findViewById(R.id.etBlogContent)).setText("No photo today.");
        editor.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(Ui.await(editor.getString(R.string.blog_add_empty_photo_alert)));
        // The submit button is enabled again, so the member can add a photo and retry.
        assertTrue(editor.findViewById(R.id.btnSubmit).isEnabled());
        // Nothing reached the server.
        assertNull(serverBlog("Cindy"));
    }
}

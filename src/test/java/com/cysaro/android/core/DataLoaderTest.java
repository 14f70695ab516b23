/*
 * Checks that DataLoader pages a member's blog listing and keeps the earlier rows. The test first
 * creates twelve posts through BlogRequest. It then asks the shared loader for the same listing
 * key twice. Each request ends in didDataLoadFininsh, which the test counts, and after each one
 * the test reads the accumulated DataObject for that key.
 */
package com.cysaro.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.request.BlogRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.PopupOrRedirectData;

import et.android.library.connection.ETConnection;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** DataLoader pages a listing through its request and keeps the rows of earlier pages. */
public class DataLoaderTest extends AppTestBase {

    @Test
    public void aListingPagesAndKeepsItsRows() {
        signIn("amy@example.com", "secret123");
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger added = new AtomicInteger();
        BlogRequest blogs = new BlogRequest(context);
        blogs.mDelegate = new BlogRequest.Delegate() {
            @Override public void didBlogRequest_AddBlogFinished(String message) { added.incrementAndGet(); }
            @Override public void didBlogRequest_Error(BlogRequest r, int type, String message, int redirect, int popup, ETConnection.ConnectionErrorType errorType, int code, PopupOrRedirectData data, String blogPkey) { }
        };
        for (int i = 0; i < 12; i++) {
            // before is captured on every pass, so each wait ends only when this post's callback
            // has fired, and the posts are added one at a time.
            int before = added.get();
            blogs.addBlog("Post " + i, "", false);
            idleUntil(() -> added.get() > before);
        }

        AtomicInteger finished = new AtomicInteger();
        DataLoader loader = DataLoader.SharedLoader(context);
        loader.addDelegate(new DataLoader.DataLoaderDelegate() {
            @Override public void didDataLoadRefresh(String key) { }
            @Override public void didDataLoadFininsh(String key) { finished.incrementAndGet(); }
            @Override public void didDataLoadFail(String key) { }
            @Override public void didDataLoadFail(String key, String errorMsg) { }
        });
        // The key is built from the signed-in member's pkey, so the listing holds that member's
        // own posts.
        String key = DataLoader.getBlogMemberListingKeyWithMemberPkey(AppGlobal.mMember().mPkey);
        loader.requestBlogMemberListingWithKey(key);
        assertTrue(idleUntil(() -> finished.get() == 1));
        DataObject data = loader.getDataWithKey(key);
        // The first request returns one full page of 10 of the 13 posts.
        assertEquals(10, data.mListingData.size());
        assertFalse(data.mIsLastPage);
        Object firstRow = data.mListingData.get(0);

        // Requesting the same key again fetches the next page instead of starting over, so the 3
        // remaining posts are appended.
        loader.requestBlogMemberListingWithKey(key);
        assertTrue(idleUntil(() -> finished.get() == 2));
        data = loader.getDataWithKey(key);
        assertEquals(13, data.mListingData.size()); // the seed's post and the twelve new ones
        assertTrue(data.mIsLastPage);
        // The same object at index 0 shows the first page's rows were kept, not replaced by a
        // reload.
        assertSame(firstRow, data.mListingData.get(0));
    }
}

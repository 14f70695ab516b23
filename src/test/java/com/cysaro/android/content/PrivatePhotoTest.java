/*
 * Robolectric tests of the album tab of other members' private photos and its unlock rules: a
 * locked photo sends a member without unlocks to the payment plans, a paid member unlocks after
 * confirming, and a reported photo leaves the album. serverPhotos asks the server for the private
 * photo list through PhotoRequest, so each test checks the stored state as well as the screen.
 * Server state is also prepared straight over HTTP with ChatTest's token and http helpers.
 */
package com.cysaro.android.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.chat.ChatTest;
import com.cysaro.android.content.activity.blog.PrivatePhotoListingFragment;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The album tab of other members' private photos and its unlock rules. */
public class PrivatePhotoTest extends AppTestBase {

    @Before
    public void fresh() {
        Ui.freshSingletons();
    }

    /** The listing row (item_blog_content) of a member's private photo. */
    private static View photoRow(String name) {
        // Fails with the member's name when nothing is found; the row is taken as the parent of
        // the view that was returned.
        View v = Ui.await(name + ", ");
        assertNotNull("no private photo of " + name, v);
        return (View) v.getParent();
    }

    /** The private photos as the server now gives them to the signed-in member. */
    private static List<Photo> serverPhotos() {
        List<Photo> out = new ArrayList<>();
        // A one-element array, because the anonymous delegate can only set state through a final
        // reference.
        boolean[] done = {false};
        PhotoRequest request = new PhotoRequest(RuntimeEnvironment.getApplication());
        request.mDelegate = new PhotoRequest.Delegate() {
            @Override
            public void didPhotoRequest_GetPrivatePhotoListFinished(PhotoRequest r, ArrayList<Photo> list, String firstShowTime, boolean lastPage, String keyList) {
                // Both callbacks end the wait, so a failed request returns an empty list rather
                // than hanging.
                out.addAll(list);
                done[0] = true;
            }

            @Override
            public void didPhotoRequest_Error(PhotoRequest r, int type, String msg, ETConnection.ConnectionErrorType e, int code, PopupOrRedirectData d, int position, String pkey) {
                done[0] = true;
            }
        };
        // The request runs asynchronously; the test idles until one of the delegate's callbacks
        // has run.
        request.getPrivatePhotoList("", "1", "");
        idleUntil(() -> done[0]);
        return out;
    }

    @Test
    public void aMemberWithoutUnlocksLeftIsSentToThePaymentPlansFromALockedPhoto() {
        Activity main = signIn("amy@example.com", "secret123");
        View eric = photoRow("Eric");
        // A locked photo shows its lock button.
        assertEquals(View.VISIBLE, eric.findViewById(R.id.btnLock).getVisibility());
        eric.findViewById(R.id.btnLock).performClick();
        Intent plans = nextStarted(main);
        assertEquals(PaymentPlanActivity.class.getName(), plans.getComponent().getClassName());
        // The payment plans are opened with comeFrom 13, and the photo stays hidden on the server.
        assertEquals(13, plans.getIntExtra("comeFrom", 0));
        assertTrue(serverPhotos().get(0).mIsHide);
    }

    @Test
    public void aVipMemberUnlocksAPrivatePhotoAfterConfirmingAndKeepsItUnlocked() {
        // Marks the member paid on the stub server before sign-in, so unlocks are available.
        ApiServer.setPaid("amy@example.com", 30, 0);
        Activity main = signIn("amy@example.com", "secret123");
        photoRow("Eric").findViewById(R.id.btnLock).performClick();
        // Tapping the lock first asks for confirmation, naming the unlocks left; only the confirm
        // button unlocks.
        assertNotNull(Ui.await("You have 10 unlocks left"));
        Ui.tap(main.getString(R.string.general_confirm));
        // The row is fetched again on each check, since the list rebinds it after the unlock.
        idleUntil(() -> photoRow("Eric").findViewById(R.id.btnLock).getVisibility() != View.VISIBLE);
        assertNotEquals(View.VISIBLE, photoRow("Eric").findViewById(R.id.btnLock).getVisibility());
        // The server now gives the photo as not hidden to this member.
        assertFalse(serverPhotos().get(0).mIsHide);
    }

    @Test
    public void aReportedPhotoLeavesTheAlbumAndTheOwnersOtherPhotoStays() throws Exception {
        // Eric makes a public photo private too, so the album lists two of his.
        String eric = ChatTest.token("eric@example.com");
        // The owner's first listed photo is made private through the server, giving him a second
        // private photo.
        String pkey = new JSONObject(ChatTest.http("/api/Photo/Listing", eric, "")).getJSONObject("resultDict").getJSONArray("photoDatas").getJSONObject(0).getString("pkey");
        ChatTest.http("/api/Photo/SetPrivatePhoto", eric, "photoKey=" + pkey + "&isPrivate=true");
        Activity main = signIn("amy@example.com", "secret123");
        // Waiting for the owner's row ensures the album page has loaded before its fragment is
        // looked up.
        photoRow("Eric");
        PrivatePhotoListingFragment page = null;
        // If several album fragments exist, the last one found is used.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof PrivatePhotoListingFragment) page = (PrivatePhotoListingFragment) f;
        RecyclerView album = page.getView().findViewById(R.id.fragment_recycler_view);
        // The album must list both of the owner's private photos before the report.
        assertEquals(2, album.getAdapter().getItemCount());
        // as PhotoHelper calls it once a reason is picked
        page.onReportPhotoChooseReasonCallback(serverPhotos().get(0));
        // After the report the list relays out, leaving one row that still shows the owner's name.
        idleUntil(() -> !album.isLayoutRequested());
        assertEquals(1, album.getChildCount());
        assertNotNull(Ui.find(album, "Eric, "));
    }
}

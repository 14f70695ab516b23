/*
 * Tests for the member's own photos, stored on the stub server. openPhotos reaches the photo
 * screen from the own profile and waits for its loading bar to hide. uploadFromAlbum walks the
 * upload dialog, its alert, and the album chooser, hands a file back as the album would, and then
 * passes the dialog's result on to the photo screen. tapPhoto and isMain work on the grid's view
 * holders. Each test confirms a change by opening the screen again, or by viewing the member as
 * someone else.
 */
package com.cysaro.android.profile;

import static com.cysaro.android.profile.MemberProfileTest.listed;
import static com.cysaro.android.profile.MemberProfileTest.tapAlertButton;
import static com.cysaro.android.profile.SelfProfileTest.launchNext;
import static com.cysaro.android.profile.SelfProfileTest.openSelfProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.managephoto.CropPhotoActivity;
import com.cysaro.android.content.activity.managephoto.PhotoManageActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The own photos (PhotoManageActivity from the own profile): upload from the album, crop, main photo, delete. */
public class PhotoManageTest extends AppTestBase {

    static PhotoManageActivity openPhotos(String email) {
        Activity self = openSelfProfile(signIn(email, "secret123"));
        self.findViewById(R.id.item_selfprofile_photo).performClick();
        PhotoManageActivity photos = (PhotoManageActivity) launchNext(self);
        // The grid is read only after the upload_progress bar is gone, meaning the server's photo
        // list has arrived.
        idleUntil(() -> photos.findViewById(R.id.upload_progress).getVisibility() == View.GONE);
        return photos;
    }

    static RecyclerView grid(Activity photos) {
        return photos.findViewById(R.id.member_photo_recycler_view);
    }

    /** A picture in the device's storage, as the album hands it over. */
    static File picture(String name) throws IOException {
        // The file is written to the app's cache folder as a real 40x40 JPEG, so image decoding in
        // the app succeeds.
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Uploads the file as a public photo through the upload dialog and the album; gives the dialog once it has closed. */
    static Activity uploadFromAlbum(PhotoManageActivity photos, File file) {
        photos.findViewById(R.id.btnUploadPhoto).performClick();
        Intent dialog = nextStarted(photos);
        // The upload dialog started by the photo screen is launched from its own intent.
        Activity upload = launch(UploadPhotoActivity.class, dialog).get();
        upload.findViewById(R.id.rlPublicPhotoOption).performClick();
        // Choosing the public option shows an alert whose album button opens the chooser.
        tapAlertButton(R.string.general_album);
        Intent album = nextStarted(upload);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album's answer is a file URI, delivered as a successful result.
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Only after the dialog has finished is its result code handed back to the photo screen,
        // with no data, in the way the system returns a result to the screen that started the
        // dialog.
        if (idleUntil(upload::isFinishing)) shadowOf(photos).receiveResult(dialog, shadowOf(upload).getResultCode(), null);
        return upload;
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndJoinsTheGrid() throws IOException {
        PhotoManageActivity photos = openPhotos("david@example.com");
        // David starts with one photo. After the upload the grid grows to two, and a fresh screen
        // also shows two, because the server stored the photo.
        assertEquals(1, grid(photos).getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(uploadFromAlbum(photos, picture("beach.jpg"))).getResultCode());
        assertTrue(idleUntil(() -> grid(photos).getAdapter().getItemCount() == 2));
        assertEquals(2, grid(openPhotos("david@example.com")).getAdapter().getItemCount());
    }

    @Test
    public void aFileThatIsNoPictureIsNotSentAndTheToastSaysWhy() throws IOException {
        PhotoManageActivity photos = openPhotos("david@example.com");
        // The picture is created only to find the folder; an empty notes.txt beside it is what
        // gets offered.
        File notes = new File(picture("x.jpg").getParentFile(), "notes.txt");
        new FileOutputStream(notes).close();
        Activity upload = uploadFromAlbum(photos, notes);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(upload.getString(R.string.photo_upload_failure_reason_file_wrong_format)));
        // A reopened screen still shows the single photo, so nothing was uploaded.
        assertEquals(1, grid(openPhotos("david@example.com")).getAdapter().getItemCount());
    }

    static void tapPhoto(PhotoManageActivity photos, int position) {
        // Draining the main looper lets the grid lay out its rows; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid(photos).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static boolean isMain(PhotoManageActivity photos, int position) {
        // The rlMainPhoto badge is visible on a photo's row only when that photo is the main one.
        return grid(photos).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlMainPhoto).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anotherPhotoMadeMainAndADeletedOneAreStoredOnTheServer() {
        PhotoManageActivity photos = openPhotos("eric@example.com");   // eric1 (main), eric2, eric3 (private)
        tapPhoto(photos, 1);
        tapAlertButton(R.string.photo_manage_option_set_as_main);
        tapAlertButton(R.string.general_confirm);
        // The signed-in member's photo switches to eric2 once the server accepts the change.
        assertTrue(idleUntil(() -> AppGlobal.mMember().mPhoto.contains("eric2")));
        tapPhoto(photos, 0);
        tapAlertButton(R.string.photo_manage_option_delete);
        tapAlertButton(R.string.general_confirm);
        // Deleting the photo at position 0 shrinks the grid from three to two.
        assertTrue(idleUntil(() -> grid(photos).getAdapter().getItemCount() == 2));
        PhotoManageActivity again = openPhotos("eric@example.com");
        assertEquals(2, grid(again).getAdapter().getItemCount());
        assertTrue(isMain(again, 0));
        // Another member sees eric2 as Eric's photo in her list.
        assertTrue(listed(signIn("amy@example.com", "secret123"), "Eric").mPhoto.contains("eric2"));
    }

    @Test
    public void aCropIsStoredAndTheCropScreenOpensOnItNextTime() {
        PhotoManageActivity photos = openPhotos("david@example.com");
        tapPhoto(photos, 0);
        tapAlertButton(R.string.photo_manage_option_crop);
        Intent crop = nextStarted(photos);
        // The crop screen is given the photo as a local file URI.
        assertTrue(crop.getStringExtra("imageUri").startsWith("file:"));
        CropPhotoActivity cropper = launch(CropPhotoActivity.class, crop).get();
        CropImageView image = cropper.findViewById(R.id.cropImageView);
        image.setCropRect(new Rect(10, 20, 60, 90));   // the frame as the member drags it
        shadowOf(cropper).clickMenuItem(R.id.action_save);
        assertTrue(idleUntil(cropper::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Relaunching with the same intent must restore the saved frame, which the server returns
        // with the photo.
        CropImageView reopened = launch(CropPhotoActivity.class, crop).get().findViewById(R.id.cropImageView);
        assertTrue(idleUntil(() -> reopened.getCropRect().equals(new Rect(10, 20, 60, 90))));
    }
}

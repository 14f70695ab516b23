/*
 * Tests for photo verification, using a camera shadow whose takePicture returns a generated JPEG.
 * openVerification opens the screen from the left menu and waits for its progress layer to hide.
 * openCamera registers either one front camera or none, taps the instruction button, launches the
 * camera screen, and grants the camera permission that the screen asked for. The tests then send a
 * selfie and see the review status on the next visit, check the screen without a camera, and check
 * the verification popup.
 */
package com.cysaro.android.profile;

import static com.cysaro.android.profile.MemberProfileTest.alertText;
import static com.cysaro.android.profile.MemberProfileTest.screenText;
import static com.cysaro.android.profile.MemberProfileTest.tapAlertButton;
import static com.cysaro.android.profile.SelfProfileTest.openFromLeftMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.photoVerification.CustomCameraActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.photoVerification.popup.PhotoVerificationPopupActivity;
import com.cysaro.android.content.helper.GeneralHelper;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Photo verification from the left menu or its popup; the selfie goes to the server and the status shows. */
@Config(shadows = PhotoVerificationTest.FrontCamera.class)
public class PhotoVerificationTest extends AppTestBase {

    /** The device's front camera: a shot hands over a JPEG picture. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * The shutter and raw callbacks are ignored. The JPEG callback receives a 48x64 picture at
         * once, on the calling thread, with a null camera, so the app must pass a JPEG callback.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    static PhotoVerificationActivity openVerification(Activity main) {
        PhotoVerificationActivity screen = (PhotoVerificationActivity) openFromLeftMenu(main, main.getString(R.string.main_menu_photo_verification));
        idleUntil(() -> screen.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        return screen;
    }

    /** Opens the camera screen, which asks for the camera; the member allows it there. */
    static Activity openCamera(PhotoVerificationActivity screen, boolean hasCamera) {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // The shadow's camera list is cleared first, so the camera set up in an earlier call does
        // not remain. Only with hasCamera is the front camera added, as id 0.
        ShadowCamera.clearCameraInfo();
        if (hasCamera) ShadowCamera.addCameraInfo(0, front);
        screen.findViewById(R.id.cvInstructionButton).performClick();
        Intent intent = nextStarted(screen);
        // The instruction shown on the camera screen comes in the intent from the verification
        // screen.
        assertEquals("Copy this pose", intent.getStringExtra("innerInstruction"));
        CustomCameraActivity camera = launch(CustomCameraActivity.class, intent).get();
        // The camera screen asks for the permission itself on start; the test reads that request,
        // grants the permission in the shadow application, and then delivers the answer to the
        // activity by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return camera;
    }

    @Test
    public void aSelfieTakenWithTheCameraIsSentForReviewAndTheStatusShows() {
        Activity main = signIn("david@example.com", "secret123");
        PhotoVerificationActivity screen = openVerification(main);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlInstruction).getVisibility());
        Activity camera = openCamera(screen, true);
        // With a camera, the camera alert is hidden and the preview and capture button are on
        // screen.
        assertEquals(View.GONE, camera.findViewById(R.id.viewCameraAlert).getVisibility());
        assertTrue(onScreen(camera.findViewById(R.id.camera_preview)) && onScreen(camera.findViewById(R.id.btnCapture)));
        camera.findViewById(R.id.btnCapture).performClick();
        // After the shot, the confirm button and the captured image appear.
        assertTrue(idleUntil(() -> onScreen(camera.findViewById(R.id.btnConfirm)) && onScreen(camera.findViewById(R.id.ivCapturedImage))));
        camera.findViewById(R.id.btnConfirm).performClick();
        assertTrue(idleUntil(() -> alertText().contains("Your photo has been sent for review.")));
        tapAlertButton(R.string.general_confirm);
        // The camera's result goes back to the verification screen with the camera's own intent as
        // the request, and that closes the verification screen.
        shadowOf(screen).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), null);
        assertTrue(screen.isFinishing());
        PhotoVerificationActivity again = openVerification(main);
        // Opened again, the screen shows the review status from the server.
        assertEquals(View.VISIBLE, again.findViewById(R.id.llStatus).getVisibility());
        assertTrue(screenText(again).contains("Your photo is being reviewed."));
    }

    @Test
    public void withoutACameraTheScreenSaysSoAndNothingIsTaken() {
        Activity camera = openCamera(openVerification(signIn("david@example.com", "secret123")), false);
        assertTrue(screenText(camera).contains(camera.getString(R.string.custom_camera_unavailable)));
        camera.findViewById(R.id.btnCapture).performClick();
        // Without a camera, the capture button does nothing, and no confirm step appears.
        assertEquals(View.GONE, camera.findViewById(R.id.btnConfirm).getVisibility());
    }

    @Test
    public void thePopupLeadsToVerificationButNeverOpensOverIt() {
        Activity main = signIn("david@example.com", "secret123");
        GeneralHelper.showPhotoVerificationPopup(main, "Get verified", "", "Verified members get more likes.", "Verify now");
        // The helper starts the popup from the main screen.
        Intent popupIntent = nextStarted(main);
        Activity popup = launch(PhotoVerificationPopupActivity.class, popupIntent).get();
        assertTrue(screenText(popup).contains("Verified members get more likes."));
        popup.findViewById(R.id.rlButton).performClick();
        // The popup's button closes the popup and starts the verification screen.
        assertTrue(popup.isFinishing());
        Activity screen = launch(PhotoVerificationActivity.class, nextStarted(popup)).get();
        GeneralHelper.showPhotoVerificationPopup(screen, "Get verified", "", "Verified members get more likes.", "Verify now");
        // Asked from the verification screen itself, the helper starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public interface PermissionHelperCallback {

        /**
         * Callback of requestPermission
         *
         * @param isGranted true if user grant the permission
         */
        void didRequestPermissionResult(boolean isGranted);

    }

    /**
     * Check normal permission, not for android special permissions
     *
     * @param permission permission describe as Manifest.permission.*
     * @return true if specified permission is already granted.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request normal permission, not for android special permissions.
     *
     * @param permission permission describe as Manifest.permission.*
     */
    public static void requestPermission(AppCompatActivity activity, String permission, PermissionHelperCallback callback) {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // request works only when made early in the lifecycle. Each call registers a new launcher.
        activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (callback != null) callback.didRequestPermissionResult(isGranted);
        }).launch(permission);
    }

    /**
     * Check android 13(API level 33) Notification permission
     */
    public static boolean hasNotificationPermission(Activity activity) {
        // Passed as a plain string so it compiles against SDKs that lack the constant.
        return hasPermission(activity, "android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Request android 13(API level 33) Notification permission
     */
    public static void requestNotificationPermission(AppCompatActivity activity, PermissionHelperCallback callback) {
        // If the permission is already granted, the callback gets true at once and no dialog is
        // shown.
        if (hasNotificationPermission(activity)) {
            if (callback != null) callback.didRequestPermissionResult(true);
            return;
        }
        requestPermission(activity, "android.permission.POST_NOTIFICATIONS", callback);
    }

}

/*
 * Wraps the library ImagePicker with list dialogs. One offers camera, album and cancel; the other
 * offers change, delete and cancel for an existing photo. Each choice is forwarded to
 * ImagePickerListener. Choosing the camera stores the activity and fragment, then checkPermission
 * either opens the camera through the overridden openCamera, which checks the permission again, or
 * asks the current activity for it. Only one picker dialog exists at a time: myalertview blocks
 * new ones until its dismiss listener resets it.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.dating.DatingCreateActivity;
import com.cysaro.android.framework.alertview.AppAlertViewVertical;

import et.android.library.helper.ImagePicker.ImagePicker;

public class ImagePickerHelper extends ImagePicker {
    /**
     * These values decide which button is removed. Any other value keeps both camera and album.
     */
    public static final int Type_CameraAndAlbum = 0;
    public static final int Type_CameraOnly = 1;
    public static final int Type_AlbumOnly = 2;
    /**
     * May be null, and every callback checks it before use.
     */
    public ImagePickerListener mListener;
    public AppAlertViewVertical myalertview, myUpdateAlertview;
    /**
     * These are static and not final, so changing one changes the button labels for every picker
     * instance. removeButton also finds buttons by these values.
     */
    public static int String_FromCamera = R.string.general_camera;
    public static int String_FromAlbum = R.string.general_album;
    public static int String_FromCancel = R.string.general_cancel;
    /**
     * Set only when the camera button is pressed. openCamera uses these fields in place of its own
     * arguments.
     */
    private Fragment mFragment;
    private AppCompatActivity mActivity;

    public interface ImagePickerListener{
        void didImagePickerUpdate(ImagePickerHelper imagePickerHelper, View v);
        void didImagePickerDelete(ImagePickerHelper imagePickerHelper, View v, int index);
        default void didImagePickerPermissionGranted() {}
        default void didImagePickerPermissionDenied() {}
        void didImagePickerChooseCamera(ImagePickerHelper imagePickerHelper);
        void didImagePickerChooseAlbum(ImagePickerHelper imagePickerHelper);
        void didImagePickerCancelled(ImagePickerHelper imagePickerHelper);
    }

    /**
     * Uses a null fragment. The second argument is passed as the dialog type.
     */
    public void showAlertPicker(final AppCompatActivity activity, int typeAlbumOnly, String title) {
        showAlertPicker(activity, null, typeAlbumOnly, title);
    }

    /**
     * Uses its own field and has no guard against stacking. Delete dismisses the dialog only when
     * a listener is set, while change and cancel leave dismissing to the dialog.
     */
    public void showUpdateAlertPicker(final AppCompatActivity activity, View v, final int position) {
        myUpdateAlertview = new AppAlertViewVertical(activity);
        myUpdateAlertview.setTitle(activity.getResources().getString(R.string.dialog_update_photo_title));
        myUpdateAlertview.addButton(activity.getResources().getString(R.string.dialog_update_photo_change), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null) {
                    mListener.didImagePickerUpdate(ImagePickerHelper.this, v);
                }
            }
        });
        myUpdateAlertview.addButton(activity.getResources().getString(R.string.dialog_update_photo_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null) {
                    mListener.didImagePickerDelete(ImagePickerHelper.this, v, position);
                    myUpdateAlertview.dismiss();
                }
            }
        });
        myUpdateAlertview.addButton(activity.getResources().getString(R.string.dialog_update_photo_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null) {
                    mListener.didImagePickerCancelled(ImagePickerHelper.this);
                }
            }
        });
        myUpdateAlertview.setIsList(true);
        myUpdateAlertview.show();
    }

    public void showAlertPicker(final AppCompatActivity activity, final Fragment fragment, int type, String title) {
        showAlertPicker(activity, fragment, type, title, false);
    }

    /**
     * Returns at once while a picker is still shown, so repeated taps do not stack dialogs.
     */
    public void showAlertPicker(final AppCompatActivity activity, final Fragment fragment, int type, String title, boolean isEdit) {
        //避免syncDialog不断叠加
        if(myalertview != null) {
            return;
        }

        myalertview = new AppAlertViewVertical(activity);

        myalertview.setTitle(title);

        myalertview.addButton(String_FromCamera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity = activity;
                mFragment = fragment;
                checkPermission();
            }
        });
        myalertview.addButton(String_FromAlbum, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null) {
                    mListener.didImagePickerChooseAlbum(ImagePickerHelper.this);
                }
                // For DatingCreateActivity the album gets a third argument that is true when
                // creating and false when editing. Other activities use the two-argument form.
                if(activity instanceof DatingCreateActivity) {
                    if (isEdit) {
                        ImagePickerHelper.super.openAlbum(activity, fragment, false);
                    } else {
                        ImagePickerHelper.super.openAlbum(activity, fragment, true);
                    }
                }else{
                    ImagePickerHelper.super.openAlbum(activity, fragment);
                }
            }
        });
        // Resetting the field here lets the next showAlertPicker call build a new dialog. The
        // dismiss also reports a cancel.
        myalertview.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myalertview = null;
                if(mListener !=null) {
                    mListener.didImagePickerCancelled(ImagePickerHelper.this);
                }
            }
        });

        // Buttons are removed after both are added. Cancel is added afterwards, so it always
        // stays.
        if (type == Type_CameraOnly) {
            myalertview.removeButton(String_FromAlbum);
        } else if (type == Type_AlbumOnly) {
            myalertview.removeButton(String_FromCamera);
        }

        MyApplication.getApplication().setIgnoreReopen(true);

        myalertview.addButton(String_FromCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null) {
                    mListener.didImagePickerCancelled(ImagePickerHelper.this);
                }
            }
        });
        myalertview.setIsList(true);
        myalertview.show();
    }

    /**
     * The permission is checked again against the current activity. Success reports a camera
     * choice and then opens the camera with the stored activity and fragment; otherwise the
     * listener hears of a denial.
     */
    @Override
    public void openCamera(Activity activity, Fragment fragment) {
        if (ContextCompat.checkSelfPermission(
                MyApplication.getApplication().mCurrentActivity, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if(mListener !=null){
                mListener.didImagePickerChooseCamera(this);
            }
            super.openCamera(mActivity, mFragment);
        } else {
            if(mListener !=null){
                mListener.didImagePickerPermissionDenied();
            }
        }
    }

    /**
     * Sent with request code 1000 when the camera permission is missing.
     */
    private String permissions[] ={android.Manifest.permission.CAMERA};
    /**
     * When the permission is granted, the camera opens first, so the listener receives
     * didImagePickerChooseCamera before didImagePickerPermissionGranted.
     */
    public void checkPermission() {
        String permission = android.Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(MyApplication.getApplication().mCurrentActivity, permission)
                == PackageManager.PERMISSION_GRANTED) {

            openCamera(mActivity, mFragment);
            if(mListener !=null) {
                mListener.didImagePickerPermissionGranted();
            }

        } else {
            MyApplication.getApplication().mCurrentActivity.requestPermissions(permissions,1000);
        }
    }

    /**
     * Does not ask for the permission. It only reports a denial to the listener.
     */
    public void requestPermission(){
        if(mListener !=null) {
            mListener.didImagePickerPermissionDenied();
        }
    }
}

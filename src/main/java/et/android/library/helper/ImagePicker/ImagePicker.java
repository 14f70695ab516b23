/*
 * Lets a screen take a photo with the system camera or pick images through EasyImage, then turn
 * the activity result into a list of files. openCamera creates a timestamped JPEG path in
 * app-specific storage and hands it to the camera through a FileProvider URI. It keeps that path
 * in uploadImageUrl and also in the "MyImagePicker" preferences, so onCaptureImageResult can
 * recover it when a fresh instance handles the result. openCamera must therefore run before
 * onActivityResult is given RequestCode_Camera. Static helpers decode a file to a Bitmap upright
 * by its EXIF orientation, save a Bitmap as PNG, and downsample large files.
 */
package et.android.library.helper.ImagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;

public class ImagePicker {

    /**
     * 图片选择相关
     */
    public static final int RequestCode_Camera = 4001;
    public static final int RequestCode_Album = 4002;


    /**
     * Only a value above 1 turns on multiple selection, in the two-argument openAlbum and in
     * getPicker.
     */
    public int canSelectFileCount = 1;

    /**
     * Absolute path of the latest camera target file; openCamera sets it and onCaptureImageResult
     * reads it.
     */
    public String uploadImageUrl;
    /**
     * Each openAlbum call replaces it; getPicker builds one lazily when it is still null.
     */
    public EasyImage easyImage;

    public void openCamera(Activity act, Fragment busi) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = act.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File cf = new File(file.getAbsolutePath() + File.separator + "browser-photos");
        cf.mkdirs();
        // The file name is the current millisecond time, so separate captures get separate files.
        uploadImageUrl = cf.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        //持久化本地文件地址
        {
            // commit writes synchronously, so the path is stored before the camera app takes over.
            SharedPreferences sp = act.getSharedPreferences("MyImagePicker", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SharedPreferences_ImagePicker_Url, uploadImageUrl);
            //提交数据
            editor.commit();
        }
        File camera = new File(uploadImageUrl);
        // The authority must match a provider declared as the package name plus ".fileprovider",
        // or getUriForFile throws.
        Uri captureUri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", camera);

        // The camera writes the photo to this URI, so the result is the file at uploadImageUrl
        // rather than data in the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // When a fragment is passed, that fragment receives the result instead of the activity.
        if (busi != null) {
            busi.startActivityForResult(intent, RequestCode_Camera);
        } else {
            act.startActivityForResult(intent, RequestCode_Camera);
        }
    }

    private static final String SharedPreferences_ImagePicker_Url = "SharedPreferences_ImagePicker_Url";

    /**
     * Builds a path the same way openCamera does and creates the directory, but stores the path
     * nowhere.
     */
    public static String getCameraFileUrl(Activity act) {
        File file = act.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File cf = new File(file.getAbsolutePath() + File.separator + "browser-photos");
        cf.mkdirs();
        return cf.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    public void openAlbum(Activity act, Fragment busi) {
        easyImage = new EasyImage.Builder(act)
                // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                .setCopyImagesToPublicGalleryFolder(false)
                // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
                .setFolderName("ImagePicker")
                // Allow multiple picking
                .allowMultiple(canSelectFileCount > 1)
                .build();

        if (busi != null) {
            easyImage.openGallery(busi);
        } else {
            easyImage.openGallery(act);
        }
    }

    /**
     * Same as the overload above, but the caller sets multiple selection directly instead of
     * through canSelectFileCount.
     */
    public void openAlbum(Activity act, Fragment busi, boolean allowMultiple) {
        easyImage = new EasyImage.Builder(act)
                // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                .setCopyImagesToPublicGalleryFolder(false)
                // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
                .setFolderName("ImagePicker")
                // Allow multiple picking
                .allowMultiple(allowMultiple)
                .build();

        if (busi != null) {
            easyImage.openGallery(busi);
        } else {
            easyImage.openGallery(act);
        }
    }

    /**
     * The five codes are compared exactly; RequestCode_Camera and RequestCode_Album are not among
     * them.
     */
    public static boolean isPickerResult(int requestCode){
        // request codes handled by the picker
        int[] results = new int[] { 34961, 34962, 34963, 34964, 34965 };
        for (int i = 0; i < results.length; ++i) {
            if (requestCode == results[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the instance left by the last openAlbum call if there is one; otherwise it builds
     * one with the same settings.
     */
    public EasyImage getPicker(int requestCode, Activity act){
        if (easyImage == null) {
            easyImage = new EasyImage.Builder(act)
                    // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                    .setCopyImagesToPublicGalleryFolder(false)
                    // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
                    .setFolderName("ImagePicker")
                    // Allow multiple picking
                    .allowMultiple(canSelectFileCount > 1)
                    .build();
        }
        return easyImage;
    }

    /**
     * Keeps the input order; an empty array gives an empty list.
     */
    public ArrayList<File> getPhotoFiles(MediaFile[] imageFiles) {
        ArrayList<File> files = new ArrayList<File>();
        for (int i = 0; i < imageFiles.length; i++) {
            files.add(imageFiles[i].getFile());
        }
        return files;
    }

    /**
     * Both known codes return a list, which is empty when the result is not RESULT_OK. Any other
     * code returns null, which marks the result as not handled here.
     */
    public ArrayList<File> onActivityResult(AppCompatActivity act, int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode_Album) {
            return (resultCode == Activity.RESULT_OK)
                    ? onSelectImagesFromGalleryResult(data)
                    : new ArrayList<File>();
        } else if (requestCode == RequestCode_Camera) {
            return (resultCode == Activity.RESULT_OK)
                    ? onCaptureImageResult(act)
                    : new ArrayList<File>();
        }
        return null;
    }

    private ArrayList<File> onCaptureImageResult(AppCompatActivity act) {
        ArrayList<File> aa = new ArrayList<File>();
        // The stored path is read once and its key is removed, so a later capture cannot pick up a
        // stale path.
        if (uploadImageUrl == null) {
            SharedPreferences sp = act.getSharedPreferences("MyImagePicker", Context.MODE_PRIVATE);
            uploadImageUrl = sp.getString(SharedPreferences_ImagePicker_Url, "");
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(SharedPreferences_ImagePicker_Url);
            editor.apply();
        }

        aa.add(new File(uploadImageUrl));
        return aa;
    }

    /**
     * Android treats an inSampleSize of 1 or less as full size. A null return means the descriptor
     * could not be opened.
     */
    private static Bitmap decodeBitmap(Context context, Uri uri, int size) {
        android.graphics.BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = size;
        AssetFileDescriptor fileDescriptor =null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileDescriptor == null) {
            return null;
        }
        Bitmap actuallyUsableBitmap = BitmapFactory.decodeFileDescriptor(
                fileDescriptor.getFileDescriptor(), null, options);
        return actuallyUsableBitmap;
    }

    /**
     * EXIF is read from uri.getPath(), so this suits file URIs. Flips, other orientations and any
     * exception all give 0.
     */
    public static int getRotationFromFile(Context context, Uri uri) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * At 90 degrees a 4000x3000 bitmap becomes 3000x4000; at 0 the same bitmap is returned.
     */
    private static Bitmap rotate(Bitmap b, int degrees) {
        if (degrees != 0) {
            // clockwise
            Matrix m = new Matrix();
            m.postRotate(degrees);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        }
        return b;
    }

    /**
     * Decodes at full size with sample size 0, then applies the EXIF rotation so the image is
     * upright.
     */
    public static Bitmap getImageFromResult(Context context, File imageFile) {
        Uri photoUri = Uri.fromFile(imageFile);
        Bitmap selectedImage = decodeBitmap(context, photoUri, 0);
        int degree = getRotationFromFile(context, photoUri);
        selectedImage = rotate(selectedImage, degree);
        return selectedImage;
    }

    public void saveBitmap(Bitmap bitmap,File resultFile) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resultFile.getAbsoluteFile());
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case. Errors are only printed and are never thrown to
            // the caller.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private ArrayList<File> onSelectImagesFromGalleryResult(Intent data) {
        return new ArrayList<File>();
    }

    /**
     * Returns the same File when it is 1,024,000 bytes or smaller, a downsampled Bitmap when it is
     * larger, and null when it is missing or decoding throws. Callers must therefore check the
     * type of the result.
     */
    public static Object resizeImageWithSize(File imgPath,int maxAvailableSize){
        int size_1MB = 1024000;
        int maxSize = 3200;
        try {
            if (imgPath.exists()) {
                if (imgPath.length() <= size_1MB) {
                    return imgPath;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // This first pass only fills outWidth and outHeight and allocates no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgPath.getPath(), options);
                    int scale = 1;
                    // Powers of two only, as the decoder uses: a 7000x5000 image stops at scale 4, giving 1750x1250.
                    while (options.outWidth / scale > maxSize || options.outHeight / scale > maxSize) {
                        scale *= 2;
                    }
                    options.inSampleSize = scale;
                    // The second pass decodes the real pixels at the chosen power-of-two scale.
                    options.inJustDecodeBounds = false;
                    Bitmap resizeBitmap = null;
                    resizeBitmap = BitmapFactory.decodeFile(imgPath.getPath(), options);
                    return resizeBitmap;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}

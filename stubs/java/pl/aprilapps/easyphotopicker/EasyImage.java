// Stand-in for the EasyPhotoPicker library's EasyImage: only what this app calls. Not the vendor's code.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker and, on its result, copies each returned image into a private
 * cache folder and hands the copies on as MediaFiles.
 */
public final class EasyImage {
    /** Request code of the gallery pick (one of the codes the app's isPickerResult accepts). */
    static final int REQUEST_GALLERY = 34961;

    private final String folderName;
    private final boolean allowMultiple;

    private EasyImage(String folderName, boolean allowMultiple) {
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
    }

    public void openGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void openGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        // The real library also handles its camera, document and chooser request codes; this stub
        // knows only the gallery pick, so any other request code is silently ignored.
        if (requestCode != REQUEST_GALLERY) return;
        MediaSource source = MediaSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) uris.add(uri);
                }
            }
            if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            callback.onImagePickerError(new IllegalStateException("The picker returned no image"), source);
            return;
        }
        if (!allowMultiple && uris.size() > 1) uris = uris.subList(0, 1);
        MediaFile[] files = new MediaFile[uris.size()];
        try {
            for (int i = 0; i < files.length; i++) {
                files[i] = new MediaFile(uris.get(i), copyToCache(activity, uris.get(i)));
            }
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, source);
            return;
        }
        callback.onMediaFilesPicked(files, source);
    }

    private File copyToCache(Context ctx, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File local = new File(uri.getPath());
            if (local.isFile()) return local;
        }
        File dir = new File(ctx.getCacheDir(), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        ContentResolver resolver = ctx.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File target = File.createTempFile("picked_", "." + (ext == null ? "jpg" : ext), dir);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return target;
    }

    public static class Builder {
        private String folderName = "EasyImage";
        private boolean allowMultiple;

        public Builder(Context context) {}

        /** Only camera captures would be copied to the public gallery; this stand-in has only the gallery pick. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) { return this; }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(folderName, allowMultiple);
        }
    }
}

// Stand-in for the EasyPhotoPicker library's MediaFile: only what this app calls. Not the vendor's code.
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import java.io.File;

/** A picked item: the Uri the picker returned and the local copy of its content. */
public final class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() { return uri; }
    public File getFile() { return file; }
}

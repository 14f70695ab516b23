// Stand-in for the EasyPhotoPicker library's DefaultCallback: only what this app calls. Not the vendor's code.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {}

    public void onCanceled(MediaSource source) {}
}

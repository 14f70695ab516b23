// Stand-in for the EasyPhotoPicker library's MediaSource: only what this app calls. Not the vendor's code.
package pl.aprilapps.easyphotopicker;

/**
 * Only GALLERY here; the library's enum also has camera, documents and chooser sources.
 */
public enum MediaSource {
    GALLERY
}

// Stand-in for AndroidX ViewBinding's ViewBinding interface: only what this app calls. Not the vendor's code.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

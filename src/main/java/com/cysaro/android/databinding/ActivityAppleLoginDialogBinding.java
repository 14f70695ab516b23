/*
 * Inflates the activity_apple_login_dialog layout under a FrameLayout root and binds four
 * descendant views: a close button, a RelativeLayout, a FrameLayout and a WebView. bind requires
 * all four and throws NullPointerException naming the first one missing. Otherwise it wraps them
 * with the cast root in an immutable binding.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityAppleLoginDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RelativeLayout popupBg;

  /**
   * Shares the FrameLayout type with the root but is a separate descendant found by its own id.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final WebView webview;

  private ActivityAppleLoginDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull RelativeLayout popupBg,
      @NonNull FrameLayout progressLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.popupBg = popupBg;
    this.progressLayout = progressLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppleLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppleLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apple_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppleLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Bound here as a RelativeLayout, while the best-member binding binds the same popup_bg id
      // as a LinearLayout; each layout's own element decides which cast succeeds.
      id = R.id.popup_bg;
      RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup, reached only after the three before it succeed.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root element must be a FrameLayout or the cast throws ClassCastException.
      return new ActivityAppleLoginDialogBinding((FrameLayout) rootView, btnClose, popupBg,
          progressLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

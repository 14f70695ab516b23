/*
 * Binds the notification settings list layout, exposing its toolbar, title and four LinearLayout
 * rows as final typed fields. Callers inflate through either overload or call bind on an existing
 * view. bind resolves each required child in a fixed order and fails fast with the resource name
 * of the first one absent.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityNotificationSettingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final LinearLayout rowNotifyBrowseRecord;

  @NonNull
  public final LinearLayout rowNotifyChat;

  @NonNull
  public final LinearLayout rowNotifyOthers;

  @NonNull
  public final LinearLayout rowNotifyYN;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationSettingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView myToolbarTitle, @NonNull LinearLayout rowNotifyBrowseRecord,
      @NonNull LinearLayout rowNotifyChat, @NonNull LinearLayout rowNotifyOthers,
      @NonNull LinearLayout rowNotifyYN, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.myToolbarTitle = myToolbarTitle;
    this.rowNotifyBrowseRecord = rowNotifyBrowseRecord;
    this.rowNotifyChat = rowNotifyChat;
    this.rowNotifyOthers = rowNotifyOthers;
    this.rowNotifyYN = rowNotifyYN;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID most recently searched. For example, if rowNotifyChat is absent, the
    // break happens with id at rowNotifyChat, and rowNotifyOthers, rowNotifyYN and toolbar are
    // never looked up.
    missingId: {
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rowNotifyBrowseRecord;
      LinearLayout rowNotifyBrowseRecord = ViewBindings.findChildViewById(rootView, id);
      if (rowNotifyBrowseRecord == null) {
        break missingId;
      }

      id = R.id.rowNotifyChat;
      LinearLayout rowNotifyChat = ViewBindings.findChildViewById(rootView, id);
      if (rowNotifyChat == null) {
        break missingId;
      }

      id = R.id.rowNotifyOthers;
      LinearLayout rowNotifyOthers = ViewBindings.findChildViewById(rootView, id);
      if (rowNotifyOthers == null) {
        break missingId;
      }

      id = R.id.rowNotifyYN;
      LinearLayout rowNotifyYN = ViewBindings.findChildViewById(rootView, id);
      if (rowNotifyYN == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // before a binding exists.
      return new ActivityNotificationSettingListBinding((CoordinatorLayout) rootView, myToolbarTitle,
          rowNotifyBrowseRecord, rowNotifyChat, rowNotifyOthers, rowNotifyYN, toolbar);
    }
    // The thrown message carries the full resource name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_account_setting_v5 layout, whose CoordinatorLayout root holds four required
 * LinearLayoutCompat rows. inflate creates the view tree and passes the root to bind. bind finds
 * the rows in a fixed order and either builds the binding or throws an error for the first row it
 * cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentAccountSettingV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat settingBackup;

  @NonNull
  public final LinearLayoutCompat settingDeactiveAccount;

  @NonNull
  public final LinearLayoutCompat settingHideThreadChat;

  @NonNull
  public final LinearLayoutCompat settingLockApp;

  /**
   * Only bind calls this constructor, so all four rows are non-null by the time they are stored.
   */
  private FragmentAccountSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat settingBackup,
      @NonNull LinearLayoutCompat settingDeactiveAccount,
      @NonNull LinearLayoutCompat settingHideThreadChat,
      @NonNull LinearLayoutCompat settingLockApp) {
    this.rootView = rootView;
    this.settingBackup = settingBackup;
    this.settingDeactiveAccount = settingDeactiveAccount;
    this.settingHideThreadChat = settingHideThreadChat;
    this.settingLockApp = settingLockApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false even when attachToParent is true, because addView below
    // does the attaching. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_account_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingV5Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The label ends the block early at the first null lookup and skips the return. For example, a
    // missing setting_hide_thread_chat stops after two successful lookups and reports that id.
    missingId: {
      id = AppResources.id.setting_backup;
      LinearLayoutCompat settingBackup = ViewBindings.findChildViewById(rootView, id);
      if (settingBackup == null) {
        break missingId;
      }

      id = AppResources.id.setting_deactive_account;
      LinearLayoutCompat settingDeactiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingDeactiveAccount == null) {
        break missingId;
      }

      id = AppResources.id.setting_hide_thread_chat;
      LinearLayoutCompat settingHideThreadChat = ViewBindings.findChildViewById(rootView, id);
      if (settingHideThreadChat == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, the root cast below is the only step left that
      // can fail.
      id = AppResources.id.settingLockApp;
      LinearLayoutCompat settingLockApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLockApp == null) {
        break missingId;
      }

      return new FragmentAccountSettingV5Binding((CoordinatorLayout) rootView, settingBackup,
          settingDeactiveAccount, settingHideThreadChat, settingLockApp);
    }
    // The id is resolved through the root's Resources, so the error message shows the resource
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

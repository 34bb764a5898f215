/*
 * Binds the views of the activity_restore layout, whose root is a ScrollView, to eleven typed
 * final fields for the restore screen. The inflate methods inflate the layout and pass its root to
 * bind; bind can also be called on an existing root. bind looks up the eleven ids in a fixed order
 * and builds the instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityRestoreBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns it unchanged.
   */
  private final ScrollView rootView;

  public final TextView btnRestore;

  public final TextView btnRestoreContinue;

  public final TextView btnRestoreSkip;

  public final AppCompatImageView imgRestoreBackup;

  public final LinearLayout restoreButtonLayout;

  public final LinearLayout restoreProgressLayout;

  public final TextView tvRestoreBackup;

  public final TextView tvRestoreDescription;

  public final TextView tvRestoreLastTime;

  public final TextView tvRestoreProgress;

  public final TextView tvRestoreSize;

  /**
   * Positional like bind's call. Eight of the eleven view parameters are TextView, so a swapped
   * pair still compiles and binds the wrong text view to a field.
   */
  private ActivityRestoreBinding(ScrollView rootView, TextView btnRestore,
      TextView btnRestoreContinue, TextView btnRestoreSkip,
      AppCompatImageView imgRestoreBackup, LinearLayout restoreButtonLayout,
      LinearLayout restoreProgressLayout, TextView tvRestoreBackup,
      TextView tvRestoreDescription, TextView tvRestoreLastTime,
      TextView tvRestoreProgress, TextView tvRestoreSize) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.btnRestoreContinue = btnRestoreContinue;
    this.btnRestoreSkip = btnRestoreSkip;
    this.imgRestoreBackup = imgRestoreBackup;
    this.restoreButtonLayout = restoreButtonLayout;
    this.restoreProgressLayout = restoreProgressLayout;
    this.tvRestoreBackup = tvRestoreBackup;
    this.tvRestoreDescription = tvRestoreDescription;
    this.tvRestoreLastTime = tvRestoreLastTime;
    this.tvRestoreProgress = tvRestoreProgress;
    this.tvRestoreSize = tvRestoreSize;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityRestoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root, not parent, is returned, then adds it by hand.
   * With attachToParent true and a null parent, addView throws; a missing view throws only after
   * the root is already attached.
   */
  public static ActivityRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the order: if btn_restore and btn_restore_continue are found but btn_restore_skip
   * is not, the break leaves id set to btn_restore_skip, and the later eight ids are never
   * checked.
   */
  public static ActivityRestoreBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = AppResources.id.btn_restore_continue;
      TextView btnRestoreContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreContinue == null) {
        break missingId;
      }

      id = AppResources.id.btn_restore_skip;
      TextView btnRestoreSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreSkip == null) {
        break missingId;
      }

      id = AppResources.id.img_restore_backup;
      AppCompatImageView imgRestoreBackup = ViewBindings.findChildViewById(rootView, id);
      if (imgRestoreBackup == null) {
        break missingId;
      }

      id = AppResources.id.restore_button_layout;
      LinearLayout restoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreButtonLayout == null) {
        break missingId;
      }

      id = AppResources.id.restore_progress_layout;
      LinearLayout restoreProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreProgressLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_backup;
      TextView tvRestoreBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreBackup == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_description;
      TextView tvRestoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_last_time;
      TextView tvRestoreLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreLastTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_progress;
      TextView tvRestoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreProgress == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_size;
      TextView tvRestoreSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSize == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a ScrollView throws a
      // ClassCastException here rather than the missing-view message.
      return new ActivityRestoreBinding((ScrollView) rootView, btnRestore, btnRestoreContinue,
          btnRestoreSkip, imgRestoreBackup, restoreButtonLayout, restoreProgressLayout,
          tvRestoreBackup, tvRestoreDescription, tvRestoreLastTime, tvRestoreProgress, tvRestoreSize);
    }
    // Only reached through a break, with id holding the first failing lookup; getResourceName
    // renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

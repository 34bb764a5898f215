/*
 * Gives typed access to the notification row layout under a ConstraintLayout root: four Guideline
 * views, two image views, two text views and an inner ConstraintLayout. inflate builds the tree
 * and hands it to bind. bind checks the nine ids in field order and stops at the first one
 * missing, throwing a NullPointerException that names it. Only a fully resolved set reaches the
 * constructor, so each public field of a returned binding is non-null. The binding only holds
 * references; it sets no text, images or positions.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderHomeNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline endAva;

  @NonNull
  public final Guideline endRead;

  @NonNull
  public final AppCompatImageView imgNotifyAvatar;

  /**
   * Found by id beneath the root; this is a separate view from rootView, not an alias of it.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final AppCompatTextView notificationTimeSent;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatImageView readStatus;

  @NonNull
  public final Guideline startAva;

  @NonNull
  public final Guideline startRead;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private HolderHomeNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endAva, @NonNull Guideline endRead,
      @NonNull AppCompatImageView imgNotifyAvatar,
      @NonNull ConstraintLayout notificationLayout,
      @NonNull AppCompatTextView notificationTimeSent,
      @NonNull AppCompatTextView notificationTitle, @NonNull AppCompatImageView readStatus,
      @NonNull Guideline startAva, @NonNull Guideline startRead) {
    this.rootView = rootView;
    this.endAva = endAva;
    this.endRead = endRead;
    this.imgNotifyAvatar = imgNotifyAvatar;
    this.notificationLayout = notificationLayout;
    this.notificationTimeSent = notificationTimeSent;
    this.notificationTitle = notificationTitle;
    this.readStatus = readStatus;
    this.startAva = startAva;
    this.startRead = startRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which is
    // what bind expects. parent still supplies the root's layout params.
    View root = inflater.inflate(AppResources.layout.holder_home_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.end_ava;
      // A view found under this id but not of the declared type fails with ClassCastException
      // here, not with the missing-view exception.
      Guideline endAva = ViewBindings.findChildViewById(rootView, id);
      if (endAva == null) {
        break missingId;
      }

      id = AppResources.id.end_read;
      Guideline endRead = ViewBindings.findChildViewById(rootView, id);
      if (endRead == null) {
        break missingId;
      }

      id = AppResources.id.img_notify_avatar;
      AppCompatImageView imgNotifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyAvatar == null) {
        break missingId;
      }

      id = AppResources.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = AppResources.id.notification_time_sent;
      AppCompatTextView notificationTimeSent = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeSent == null) {
        break missingId;
      }

      id = AppResources.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = AppResources.id.read_status;
      AppCompatImageView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = AppResources.id.start_ava;
      Guideline startAva = ViewBindings.findChildViewById(rootView, id);
      if (startAva == null) {
        break missingId;
      }

      id = AppResources.id.start_read;
      Guideline startRead = ViewBindings.findChildViewById(rootView, id);
      if (startRead == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Reached only when all nine lookups succeeded.
      return new HolderHomeNotificationBinding((ConstraintLayout) rootView, endAva, endRead,
          imgNotifyAvatar, notificationLayout, notificationTimeSent, notificationTitle, readStatus,
          startAva, startRead);
    }
    // Reached only after a break. The id is turned into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

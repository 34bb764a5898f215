/*
 * Binds the notification layout, a ConstraintLayout root holding a back button, a text view, a
 * FrameLayout, a RecyclerView and a toolbar row with its title. The inflate overloads create that
 * tree and delegate to bind, which finds the six children by id in a fixed order and passes them
 * to the private constructor; the public final fields then give callers direct, typed access
 * without further lookups.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Required like every other field here: bind throws if the layout has no view with this id.
   */
  @NonNull
  public final AppCompatTextView emptyNotification;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView emptyNotification,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView notifications,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyNotification = emptyNotification;
    this.fragmentContainer = fragmentContainer;
    this.notifications = notifications;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup leaves the block with id still naming that view, so later views go
    // unchecked; missing fragment_container and notifications together report only
    // fragment_container.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.empty_notification;
      AppCompatTextView emptyNotification = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotification == null) {
        break missingId;
      }

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.notifications;
      RecyclerView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Reached only with all six children found; casting requires the layout root to be a
      // ConstraintLayout, else ClassCastException is thrown.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, btnBack,
          emptyNotification, fragmentContainer, notifications, toolBarHomeExtra, tvToolbarName);
    }
    // Runs after a break; the thrown NullPointerException carries the full resource name of the
    // first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

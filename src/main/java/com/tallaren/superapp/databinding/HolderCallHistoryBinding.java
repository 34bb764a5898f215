/*
 * Wraps the holder_call_history layout in an object whose public final fields point at its
 * fourteen child views, so callers reach them without repeated lookups. The static inflate
 * overloads build the view tree and pass its root to bind. bind resolves every child by ID, checks
 * that none is absent, and only then calls the private constructor. A binding therefore exists
 * only when all children were found, and its fields stay fixed for its lifetime; getRoot returns
 * the top RelativeLayout that a caller places in its hierarchy.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderCallHistoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; getRoot hands back
   * this same instance.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView btnCallNow;

  public final AppCompatImageView holderCallHistoryActionCall;

  public final AppCompatImageView holderCallHistoryActionVideo;

  /**
   * CircleImageView comes from the de.hdodenhof library; bind casts the found view to it, so a
   * layout using a different class for this ID fails with ClassCastException rather than the
   * missing-view error.
   */
  public final CircleImageView holderCallHistoryAvatar;

  public final FrameLayout holderCallHistoryAvatarLayout;

  public final TextView holderCallHistoryAvatarText;

  public final TextView holderCallHistoryCount;

  public final TextView holderCallHistoryName;

  public final LinearLayout holderCallHistoryRightAction;

  public final LinearLayout holderCallHistoryRightInfo;

  public final AppCompatImageView holderCallHistoryStatus;

  public final TextView holderCallHistoryTime;

  public final TextView holderCallHistoryType;

  public final TextView holderCallHistoryTypeVideo;

  /**
   * Private so that bind is the only way to create an instance; it stores the references as given
   * and checks nothing, relying on bind to have rejected any null child.
   */
  private HolderCallHistoryBinding(RelativeLayout rootView,
      AppCompatImageView btnCallNow, AppCompatImageView holderCallHistoryActionCall,
      AppCompatImageView holderCallHistoryActionVideo,
      CircleImageView holderCallHistoryAvatar,
      FrameLayout holderCallHistoryAvatarLayout,
      TextView holderCallHistoryAvatarText, TextView holderCallHistoryCount,
      TextView holderCallHistoryName,
      LinearLayout holderCallHistoryRightAction,
      LinearLayout holderCallHistoryRightInfo,
      AppCompatImageView holderCallHistoryStatus,
      TextView holderCallHistoryTime, TextView holderCallHistoryType,
      TextView holderCallHistoryTypeVideo) {
    this.rootView = rootView;
    this.btnCallNow = btnCallNow;
    this.holderCallHistoryActionCall = holderCallHistoryActionCall;
    this.holderCallHistoryActionVideo = holderCallHistoryActionVideo;
    this.holderCallHistoryAvatar = holderCallHistoryAvatar;
    this.holderCallHistoryAvatarLayout = holderCallHistoryAvatarLayout;
    this.holderCallHistoryAvatarText = holderCallHistoryAvatarText;
    this.holderCallHistoryCount = holderCallHistoryCount;
    this.holderCallHistoryName = holderCallHistoryName;
    this.holderCallHistoryRightAction = holderCallHistoryRightAction;
    this.holderCallHistoryRightInfo = holderCallHistoryRightInfo;
    this.holderCallHistoryStatus = holderCallHistoryStatus;
    this.holderCallHistoryTime = holderCallHistoryTime;
    this.holderCallHistoryType = holderCallHistoryType;
    this.holderCallHistoryTypeVideo = holderCallHistoryTypeVideo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent-derived layout parameters
   * and is left unattached.
   */
  public static HolderCallHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCallHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters of its type. Attachment, when asked for, is done explicitly so that bind
    // always receives this layout's own root and not the parent.
    View root = inflater.inflate(AppResources.layout.holder_call_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, not only on views created by inflate; children
   * are searched under rootView, and the root itself must be a RelativeLayout for the final cast.
   */
  public static HolderCallHistoryBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block knows which child was missing without extra bookkeeping.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if two children are absent
      // only the earlier one is reported.
      id = AppResources.id.btnCallNow;
      AppCompatImageView btnCallNow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_action_call;
      AppCompatImageView holderCallHistoryActionCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryActionCall == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_action_video;
      AppCompatImageView holderCallHistoryActionVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryActionVideo == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_avatar;
      CircleImageView holderCallHistoryAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryAvatar == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_avatar_layout;
      FrameLayout holderCallHistoryAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryAvatarLayout == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_avatar_text;
      TextView holderCallHistoryAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_count;
      TextView holderCallHistoryCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryCount == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_name;
      TextView holderCallHistoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryName == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_right_action;
      LinearLayout holderCallHistoryRightAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryRightAction == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_right_info;
      LinearLayout holderCallHistoryRightInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryRightInfo == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_status;
      AppCompatImageView holderCallHistoryStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryStatus == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_time;
      TextView holderCallHistoryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryTime == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_type;
      TextView holderCallHistoryType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryType == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_type_video;
      TextView holderCallHistoryTypeVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryTypeVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every field of the new
      // binding is set.
      return new HolderCallHistoryBinding((RelativeLayout) rootView, btnCallNow,
          holderCallHistoryActionCall, holderCallHistoryActionVideo, holderCallHistoryAvatar,
          holderCallHistoryAvatarLayout, holderCallHistoryAvatarText, holderCallHistoryCount,
          holderCallHistoryName, holderCallHistoryRightAction, holderCallHistoryRightInfo,
          holderCallHistoryStatus, holderCallHistoryTime, holderCallHistoryType,
          holderCallHistoryTypeVideo);
    }
    // Worked case: if only holder_call_history_count is absent, the first six lookups succeed and
    // the seventh breaks out with id equal to that ID. getResourceName then yields a name of the
    // form package:id/holder_call_history_count for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and a
    // mismatch between this class and the layout surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

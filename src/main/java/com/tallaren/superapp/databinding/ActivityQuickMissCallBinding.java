/*
 * Binds the quick-miss-call layout, whose root is a LinearLayout, to typed references for twelve
 * views. Both inflate overloads end in bind, which checks eleven child ids in order and throws,
 * naming the first absent one, rather than returning a partly filled binding. The root is held
 * twice, privately for getRoot and publicly as quickMissCallRoot.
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
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ActivityQuickMissCallBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind casts the view found under this id to CircleImageView, so the layout must use that class
   * here.
   */
  public final CircleImageView quickMissCallAvatar;

  public final FrameLayout quickMissCallAvatarLayout;

  public final TextView quickMissCallAvatarText;

  public final RoundTextView quickMissCallButtonCall;

  public final RoundTextView quickMissCallButtonChat;

  /**
   * Typed as plain View with no cast in bind, so the layout may use any view class for this id.
   */
  public final View quickMissCallButtonEmpty;

  public final LinearLayout quickMissCallButtonLayout;

  public final AppCompatImageView quickMissCallClose;

  public final TextView quickMissCallFriendName;

  public final RelativeLayout quickMissCallHeaderLayout;

  /**
   * The root, filled by a cast rather than a lookup; it is the same instance getRoot() returns.
   */
  public final LinearLayout quickMissCallRoot;

  public final TextView quickMissCallState;

  /**
   * Private, so only bind creates instances, after every looked-up argument has passed its null
   * check; it just copies references.
   */
  private ActivityQuickMissCallBinding(LinearLayout rootView,
      CircleImageView quickMissCallAvatar,
      FrameLayout quickMissCallAvatarLayout, TextView quickMissCallAvatarText,
      RoundTextView quickMissCallButtonCall, RoundTextView quickMissCallButtonChat,
      View quickMissCallButtonEmpty, LinearLayout quickMissCallButtonLayout,
      AppCompatImageView quickMissCallClose, TextView quickMissCallFriendName,
      RelativeLayout quickMissCallHeaderLayout, LinearLayout quickMissCallRoot,
      TextView quickMissCallState) {
    this.rootView = rootView;
    this.quickMissCallAvatar = quickMissCallAvatar;
    this.quickMissCallAvatarLayout = quickMissCallAvatarLayout;
    this.quickMissCallAvatarText = quickMissCallAvatarText;
    this.quickMissCallButtonCall = quickMissCallButtonCall;
    this.quickMissCallButtonChat = quickMissCallButtonChat;
    this.quickMissCallButtonEmpty = quickMissCallButtonEmpty;
    this.quickMissCallButtonLayout = quickMissCallButtonLayout;
    this.quickMissCallClose = quickMissCallClose;
    this.quickMissCallFriendName = quickMissCallFriendName;
    this.quickMissCallHeaderLayout = quickMissCallHeaderLayout;
    this.quickMissCallRoot = quickMissCallRoot;
    this.quickMissCallState = quickMissCallState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickMissCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickMissCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root instead of the parent; parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(AppResources.layout.activity_quick_miss_call, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout, because it is cast for quickMissCallRoot and for the
   * constructor.
   */
  public static ActivityQuickMissCallBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup. If the avatar is found but quick_miss_call_avatar_layout is
      // absent, the block exits holding that layout's id, and the nine later lookups are skipped.
      id = AppResources.id.quick_miss_call_avatar;
      CircleImageView quickMissCallAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallAvatar == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_avatar_layout;
      FrameLayout quickMissCallAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallAvatarLayout == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_avatar_text;
      TextView quickMissCallAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_button_call;
      RoundTextView quickMissCallButtonCall = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallButtonCall == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_button_chat;
      RoundTextView quickMissCallButtonChat = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallButtonChat == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_button_empty;
      // No cast, matching the plain View field; only absence of the id fails here.
      View quickMissCallButtonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallButtonEmpty == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_button_layout;
      LinearLayout quickMissCallButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallButtonLayout == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_close;
      AppCompatImageView quickMissCallClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallClose == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_friend_name;
      TextView quickMissCallFriendName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallFriendName == null) {
        break missingId;
      }

      id = AppResources.id.quick_miss_call_header_layout;
      RelativeLayout quickMissCallHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallHeaderLayout == null) {
        break missingId;
      }

      // The root itself, so id keeps quick_miss_call_header_layout's value, and no break can
      // happen at this step.
      LinearLayout quickMissCallRoot = (LinearLayout) rootView;

      id = AppResources.id.quick_miss_call_state;
      TextView quickMissCallState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickMissCallState == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is passed both as the root and as
      // quickMissCallRoot.
      return new ActivityQuickMissCallBinding((LinearLayout) rootView, quickMissCallAvatar,
          quickMissCallAvatarLayout, quickMissCallAvatarText, quickMissCallButtonCall,
          quickMissCallButtonChat, quickMissCallButtonEmpty, quickMissCallButtonLayout,
          quickMissCallClose, quickMissCallFriendName, quickMissCallHeaderLayout, quickMissCallRoot,
          quickMissCallState);
    }
    // Runs only after a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

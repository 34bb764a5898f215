/*
 * Builds a typed view holder for a chat-detail profile header. It has a LinearLayout root holding
 * an avatar frame with a circular image and a text view, plus a RelativeLayout with the profile
 * name and status text. Both inflate overloads pass the new root to bind. bind checks six children
 * in order and throws a NullPointerException naming the first one missing. layoutHeaderProfile is
 * not looked up: bind assigns the root to it, so that field and getRoot return the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderChatDetailProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A circular image view from the de.hdodenhof circleimageview library, found by the
   * img_profile_avatar ID like any other child.
   */
  public final CircleImageView imgProfileAvatar;

  public final FrameLayout layoutAvatarProfile;

  /**
   * Same LinearLayout as rootView; bind takes it from the root instead of searching for it among
   * the children.
   */
  public final LinearLayout layoutHeaderProfile;

  public final RelativeLayout layoutProfileInfo;

  public final TextView tvwAvatarProfile;

  public final TextView tvwProfileName;

  /**
   * Typed as the app's EllipsisTextView class, and required like the other children: if it is
   * absent, bind throws.
   */
  public final EllipsisTextView tvwProfileStatus;

  private HeaderChatDetailProfileBinding(LinearLayout rootView, CircleImageView imgProfileAvatar,
      FrameLayout layoutAvatarProfile, LinearLayout layoutHeaderProfile,
      RelativeLayout layoutProfileInfo, TextView tvwAvatarProfile, TextView tvwProfileName,
      EllipsisTextView tvwProfileStatus) {
    this.rootView = rootView;
    this.imgProfileAvatar = imgProfileAvatar;
    this.layoutAvatarProfile = layoutAvatarProfile;
    this.layoutHeaderProfile = layoutHeaderProfile;
    this.layoutProfileInfo = layoutProfileInfo;
    this.tvwAvatarProfile = tvwAvatarProfile;
    this.tvwProfileName = tvwProfileName;
    this.tvwProfileStatus = tvwProfileStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderChatDetailProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderChatDetailProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; the root is added by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.header_chat_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderChatDetailProfileBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order is img_profile_avatar, layout_avatar_profile, layout_profile_info,
    // tvw_avatar_profile, tvw_profile_name, tvw_profile_status; the first null decides the ID in
    // the message.
    missingId: {
      id = AppResources.id.img_profile_avatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar_profile;
      FrameLayout layoutAvatarProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarProfile == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this step cannot break out, and id keeps the
      // layout_avatar_profile value until the next assignment.
      LinearLayout layoutHeaderProfile = (LinearLayout) rootView;

      id = AppResources.id.layout_profile_info;
      RelativeLayout layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_avatar_profile;
      TextView tvwAvatarProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvwAvatarProfile == null) {
        break missingId;
      }

      id = AppResources.id.tvw_profile_name;
      TextView tvwProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileName == null) {
        break missingId;
      }

      id = AppResources.id.tvw_profile_status;
      EllipsisTextView tvwProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileStatus == null) {
        break missingId;
      }

      // rootView and layoutHeaderProfile go into the constructor as the same object, each cast to
      // LinearLayout.
      return new HeaderChatDetailProfileBinding((LinearLayout) rootView, imgProfileAvatar,
          layoutAvatarProfile, layoutHeaderProfile, layoutProfileInfo, tvwAvatarProfile,
          tvwProfileName, tvwProfileStatus);
    }
    // Reached only by a break; id names the lookup that returned null, resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the holder_app_view layout: inflate builds the tree, and bind fetches four children by id
 * before the private constructor stores them. The public root field is not looked up; it is the
 * root view itself, cast to LinearLayout, so root and getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderAppViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView imgAppAvatar;

  public final LinearLayout linearLayout;

  public final LinearLayout root;

  public final TextView tvAppDesc;

  public final TextView tvAppName;

  private HolderAppViewBinding(LinearLayout rootView,
      CircleImageView imgAppAvatar, LinearLayout linearLayout,
      LinearLayout root, TextView tvAppDesc, TextView tvAppName) {
    this.rootView = rootView;
    this.imgAppAvatar = imgAppAvatar;
    this.linearLayout = linearLayout;
    this.root = root;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderAppViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAppViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderAppViewBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.img_app_avatar;
      CircleImageView imgAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAppAvatar == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this is a nested LinearLayout, never the root.
      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup or null check here: root is just rootView cast, so it can never trigger the
      // missing-view path.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new HolderAppViewBinding((LinearLayout) rootView, imgAppAvatar, linearLayout, root,
          tvAppDesc, tvAppName);
    }
    // If the avatar is missing, the message ends in id/img_app_avatar and the later lookups are
    // not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_edit_status to an object exposing the status editor, its counter, an update
 * button, the avatar row and image, the toolbar with back and post texts, the name text and a
 * shadow view. inflate goes through bind. bind makes ten lookups in field order and throws a
 * NullPointerException naming the first id it cannot find. Once a binding exists, callers can use
 * every field without null checks. The RelativeLayout root is kept privately and returned by
 * getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EmoEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentEditStatusBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This field is declared as the app's EmoEditText, and the generic lookup is assigned to that
   * type. A view of another class under edit_status_content throws ClassCastException instead of
   * the missing-view error.
   */
  public final EmoEditText editStatusContent;

  public final TextView editStatusCounter;

  public final Button editStatusUpdate;

  public final LinearLayout llAvatar;

  /**
   * RoundedImageView comes from the roundedimageview library and follows the same type rule: the
   * view under profile_avatar_circle must be of that class.
   */
  public final RoundedImageView profileAvatarCircle;

  public final RelativeLayout rlToolbar;

  public final AppCompatTextView tvBack;

  public final TextView tvName;

  public final AppCompatTextView tvPost;

  /**
   * This field is typed as plain View, so any view class under vFakeShadow matches.
   */
  public final View vFakeShadow;

  private FragmentEditStatusBinding(RelativeLayout rootView,
      EmoEditText editStatusContent, TextView editStatusCounter,
      Button editStatusUpdate, LinearLayout llAvatar,
      RoundedImageView profileAvatarCircle, RelativeLayout rlToolbar,
      AppCompatTextView tvBack, TextView tvName,
      AppCompatTextView tvPost, View vFakeShadow) {
    this.rootView = rootView;
    this.editStatusContent = editStatusContent;
    this.editStatusCounter = editStatusCounter;
    this.editStatusUpdate = editStatusUpdate;
    this.llAvatar = llAvatar;
    this.profileAvatarCircle = profileAvatarCircle;
    this.rlToolbar = rlToolbar;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.vFakeShadow = vFakeShadow;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentEditStatusBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentEditStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attachment happens in the next step. If attachToParent is
    // true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.fragment_edit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditStatusBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.edit_status_content;
      EmoEditText editStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (editStatusContent == null) {
        break missingId;
      }

      id = R.id.edit_status_counter;
      TextView editStatusCounter = ViewBindings.findChildViewById(rootView, id);
      if (editStatusCounter == null) {
        break missingId;
      }

      id = R.id.edit_status_update;
      Button editStatusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (editStatusUpdate == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_circle;
      RoundedImageView profileAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarCircle == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      AppCompatTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.vFakeShadow;
      View vFakeShadow = ViewBindings.findChildViewById(rootView, id);
      if (vFakeShadow == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other type.
      return new FragmentEditStatusBinding((RelativeLayout) rootView, editStatusContent,
          editStatusCounter, editStatusUpdate, llAvatar, profileAvatarCircle, rlToolbar, tvBack,
          tvName, tvPost, vFakeShadow);
    }
    // id holds the last attempted lookup. For example, if both tvBack and tvPost are absent, the
    // message names tvBack and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

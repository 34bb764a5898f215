/*
 * Gives typed references to the views of the holder_ls_say_hi layout, whose root is a LinearLayout
 * holding a rounded content container, two circular images, a tag group, a text view and an avatar
 * frame. Both inflate overloads inflate the layout without attaching it and pass the result to
 * bind. bind looks up the six children in order and returns the holder only when it finds each of
 * them.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.androidtagview.TagGroup;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderLsSayHiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundRelativeLayout, so a plain RelativeLayout under this id fails in bind
   * with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivThreadInfo;

  /**
   * The tag group's API comes from the app's TagGroup class. This binding only stores the
   * reference.
   */
  @NonNull
  public final TagGroup tagSayHi;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final FrameLayout viewAvatar;

  private HolderLsSayHiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivThreadInfo, @NonNull TagGroup tagSayHi, @NonNull TextView tvSayHi,
      @NonNull FrameLayout viewAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivThreadInfo = ivThreadInfo;
    this.tagSayHi = tagSayHi;
    this.tvSayHi = tvSayHi;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLsSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLsSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to the
    // parent. The optional addView below then attaches it by hand.
    View root = inflater.inflate(AppResources.layout.holder_ls_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLsSayHiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups stop at the first null. The id left in id is the one reported after the block, so
    // with content and tvSayHi both absent, content is named.
    missingId: {
      id = AppResources.id.content;
      RoundRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivThreadInfo;
      CircleImageView ivThreadInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadInfo == null) {
        break missingId;
      }

      id = AppResources.id.tagSayHi;
      TagGroup tagSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tagSayHi == null) {
        break missingId;
      }

      id = AppResources.id.tvSayHi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = AppResources.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new HolderLsSayHiBinding((LinearLayout) rootView, content, ivAvatar, ivThreadInfo,
          tagSayHi, tvSayHi, viewAvatar);
    }
    // Turns the failing id into its resource name, such as one ending in id/tagSayHi, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

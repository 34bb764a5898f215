/*
 * Binds the holder_thread_banner_layout view tree, giving callers typed references to an avatar, a
 * banner image, a label container and two text views under a RelativeLayout root. Both inflate
 * overloads funnel into bind, which checks the children in a fixed order and builds the binding
 * only when all six are present; otherwise it throws with the name of the first missing id.
 * Because the constructor is private, bind is the only way an instance is made.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderThreadBannerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  @NonNull
  public final CircleImageView threadAvatar;

  @NonNull
  public final AspectImageView threadBannerImage;

  @NonNull
  public final RelativeLayout threadBannerLabel;

  @NonNull
  public final EllipsisTextView threadLastContent;

  @NonNull
  public final TextView threadName;

  private HolderThreadBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutThreadAvatar, @NonNull CircleImageView threadAvatar,
      @NonNull AspectImageView threadBannerImage, @NonNull RelativeLayout threadBannerLabel,
      @NonNull EllipsisTextView threadLastContent, @NonNull TextView threadName) {
    this.rootView = rootView;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.threadAvatar = threadAvatar;
    this.threadBannerImage = threadBannerImage;
    this.threadBannerLabel = threadBannerLabel;
    this.threadLastContent = threadLastContent;
    this.threadName = threadName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderThreadBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderThreadBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflate returns the layout root, not the parent;
    // attaching, if asked, is done by hand on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_thread_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderThreadBannerLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Any failed check breaks out of this block to the throw, with id left at the failing lookup;
    // a full pass returns before reaching it.
    missingId: {
      id = R.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      // thread_avatar is checked after its container layout_thread_avatar, so when both are
      // missing the container's id is the one reported.
      id = R.id.thread_avatar;
      CircleImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = R.id.thread_banner_image;
      AspectImageView threadBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (threadBannerImage == null) {
        break missingId;
      }

      id = R.id.thread_banner_label;
      RelativeLayout threadBannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (threadBannerLabel == null) {
        break missingId;
      }

      id = R.id.thread_last_content;
      EllipsisTextView threadLastContent = ViewBindings.findChildViewById(rootView, id);
      if (threadLastContent == null) {
        break missingId;
      }

      id = R.id.thread_name;
      TextView threadName = ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found; a root that is not a
      // RelativeLayout fails with ClassCastException.
      return new HolderThreadBannerLayoutBinding((RelativeLayout) rootView, layoutThreadAvatar,
          threadAvatar, threadBannerImage, threadBannerLabel, threadLastContent, threadName);
    }
    // Resolves the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

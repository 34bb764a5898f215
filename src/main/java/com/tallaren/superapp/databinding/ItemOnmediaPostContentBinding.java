/*
 * Binds the item_onmedia_post_content layout to typed fields. Its RelativeLayout root holds an
 * avatar image and text view inside a FrameLayout, four LinearLayouts, a nested RelativeLayout,
 * three TextViews and two untyped Views. bind finds the twelve children by id in a fixed order,
 * and only after all of them are found does it take the root itself as viewPostContentHot. It then
 * hands everything to the private constructor. The first absent id aborts the bind with a
 * NullPointerException naming that id.
 */
package com.tallaren.superapp.databinding;

import android.view.View;
import android.widget.TextView;

public final class ItemOnmediaPostContentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatarHeader;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutAvatarWriteStatus;

  /**
   * Declared as View, so any view class in the layout satisfies it; bind checks only that a view
   * with this id exists.
   */
  @androidx.annotation.NonNull
  public final View layoutFakeDivider;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAction;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llEmotion;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llPostLocation;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llPostPicture;

  /**
   * A nested RelativeLayout found by id, distinct from the root RelativeLayout held in rootView
   * and viewPostContentHot.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlContent;

  @androidx.annotation.NonNull
  public final TextView tvPost;

  @androidx.annotation.NonNull
  public final TextView tvwOnmediaAvatarHeader;

  @androidx.annotation.NonNull
  public final TextView tvwWriteStatus;

  /**
   * Like layoutFakeDivider, typed as plain View, so only its presence is required.
   */
  @androidx.annotation.NonNull
  public final View viewDividerOm;

  /**
   * Not looked up by id: bind casts rootView to RelativeLayout, so this field and getRoot() return
   * the same object.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout viewPostContentHot;

  /**
   * Private, so bind is the only way to create an instance; each argument has already passed
   * bind's null checks and is stored in the field of the same name.
   */
  private ItemOnmediaPostContentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatarHeader,
      @androidx.annotation.NonNull android.widget.FrameLayout layoutAvatarWriteStatus,
      @androidx.annotation.NonNull View layoutFakeDivider,
      @androidx.annotation.NonNull android.widget.LinearLayout llAction,
      @androidx.annotation.NonNull android.widget.LinearLayout llEmotion,
      @androidx.annotation.NonNull android.widget.LinearLayout llPostLocation,
      @androidx.annotation.NonNull android.widget.LinearLayout llPostPicture,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlContent,
      @androidx.annotation.NonNull TextView tvPost,
      @androidx.annotation.NonNull TextView tvwOnmediaAvatarHeader,
      @androidx.annotation.NonNull TextView tvwWriteStatus,
      @androidx.annotation.NonNull View viewDividerOm,
      @androidx.annotation.NonNull android.widget.RelativeLayout viewPostContentHot) {
    this.rootView = rootView;
    this.imgOnmediaAvatarHeader = imgOnmediaAvatarHeader;
    this.layoutAvatarWriteStatus = layoutAvatarWriteStatus;
    this.layoutFakeDivider = layoutFakeDivider;
    this.llAction = llAction;
    this.llEmotion = llEmotion;
    this.llPostLocation = llPostLocation;
    this.llPostPicture = llPostPicture;
    this.rlContent = rlContent;
    this.tvPost = tvPost;
    this.tvwOnmediaAvatarHeader = tvwOnmediaAvatarHeader;
    this.tvwWriteStatus = tvwWriteStatus;
    this.viewDividerOm = viewDividerOm;
    this.viewPostContentHot = viewPostContentHot;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaPostContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaPostContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated view is returned rather than the parent, which still
    // supplies layout params; when attachToParent is true, the view is added below and parent must
    // be non-null.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.item_onmedia_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaPostContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if layout_fake_divider is absent, id holds its id when the block is left, and the
    // two views found before it are discarded.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.img_onmedia_avatar_header;
      com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatarHeader = (com.makeramen.roundedimageview.RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatarHeader == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_avatar_write_status;
      android.widget.FrameLayout layoutAvatarWriteStatus = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarWriteStatus == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_fake_divider;
      // No cast is needed, because the lookup already returns View; only the null check applies.
      View layoutFakeDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.llAction;
      android.widget.LinearLayout llAction = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.llEmotion;
      android.widget.LinearLayout llEmotion = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEmotion == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.llPostLocation;
      android.widget.LinearLayout llPostLocation = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPostLocation == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.llPostPicture;
      android.widget.LinearLayout llPostPicture = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPostPicture == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.rlContent;
      android.widget.RelativeLayout rlContent = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvPost;
      TextView tvPost = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_avatar_header;
      TextView tvwOnmediaAvatarHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatarHeader == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_write_status;
      TextView tvwWriteStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwWriteStatus == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.view_divider_om;
      View viewDividerOm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOm == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast after all lookups, so a missing child is
      // reported before a root of the wrong class raises ClassCastException.
      android.widget.RelativeLayout viewPostContentHot = (android.widget.RelativeLayout) rootView;

      // Reached only when all twelve lookups returned non-null; rootView is passed both as the
      // root and as viewPostContentHot.
      return new ItemOnmediaPostContentBinding((android.widget.RelativeLayout) rootView,
          imgOnmediaAvatarHeader, layoutAvatarWriteStatus, layoutFakeDivider, llAction, llEmotion,
          llPostLocation, llPostPicture, rlContent, tvPost, tvwOnmediaAvatarHeader, tvwWriteStatus,
          viewDividerOm, viewPostContentHot);
    }
    // getResourceName gives the id's full name in package:type/entry form, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

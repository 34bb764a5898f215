/*
 * Holds references to every named child of the album profile layout, whose root is a
 * ConstraintLayout. bind resolves the thirteen children one after another and builds the binding
 * only when all of them are found. Any gap aborts with an exception naming the first missing ID.
 * Both inflate overloads lead into bind, so the same checks apply whether the view was inflated
 * here or elsewhere.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ViewAlbumProfileBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, while the children are public final
   * fields.
   */
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull RoundedImageView ivPic1;

  public final @NonNull RoundedImageView ivPic2;

  public final @NonNull RoundedImageView ivPic3;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  public final @NonNull View layoutFakeDivider;

  public final @NonNull View layoutFakeDividerTop;

  public final @NonNull LinearLayout llPicture;

  public final @NonNull RelativeLayout rlMaskMultiPic;

  public final @NonNull AspectRelativeLayout rlPic1;

  public final @NonNull AspectRelativeLayout rlPic2;

  public final @NonNull AspectRelativeLayout rlPic3;

  public final @NonNull TextDrawableView tvAddImage;

  public final @NonNull AppCompatTextView tvMultiPic;

  public final @NonNull AppCompatTextView tvMyPost;

  private ViewAlbumProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPic1, @NonNull RoundedImageView ivPic2,
      @NonNull RoundedImageView ivPic3, @NonNull View layoutFakeDivider,
      @NonNull View layoutFakeDividerTop, @NonNull LinearLayout llPicture,
      @NonNull RelativeLayout rlMaskMultiPic, @NonNull AspectRelativeLayout rlPic1,
      @NonNull AspectRelativeLayout rlPic2, @NonNull AspectRelativeLayout rlPic3,
      @NonNull TextDrawableView tvAddImage, @NonNull AppCompatTextView tvMultiPic,
      @NonNull AppCompatTextView tvMyPost) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.layoutFakeDivider = layoutFakeDivider;
    this.layoutFakeDividerTop = layoutFakeDividerTop;
    this.llPicture = llPicture;
    this.rlMaskMultiPic = rlMaskMultiPic;
    this.rlPic1 = rlPic1;
    this.rlPic2 = rlPic2;
    this.rlPic3 = rlPic3;
    this.tvAddImage = tvAddImage;
    this.tvMultiPic = tvMultiPic;
    this.tvMyPost = tvMyPost;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ViewAlbumProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewAlbumProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This makes the inflater return the
    // layout's own root rather than the parent, and bind needs that root as a ConstraintLayout.
    // The manual addView then does the attach.
    View root = inflater.inflate(R.layout.view_album_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewAlbumProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all failures a single exit. Each null result breaks to the shared
    // throw below, and only falling through all thirteen checks reaches the return.
    missingId: {
      id = R.id.ivPic1;
      // The generic lookup result is cast to the declared type. A child with this ID but another
      // class therefore raises ClassCastException here, not the missing-view error.
      RoundedImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      RoundedImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      RoundedImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      // Lookup order follows field order, and that order decides which ID is reported when several
      // are absent. For example, with both divider views and tvMyPost missing, the message names
      // layout_fake_divider.
      id = R.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = R.id.layout_fake_divider_top;
      View layoutFakeDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDividerTop == null) {
        break missingId;
      }

      id = R.id.llPicture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.rlMaskMultiPic;
      RelativeLayout rlMaskMultiPic = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskMultiPic == null) {
        break missingId;
      }

      id = R.id.rlPic1;
      AspectRelativeLayout rlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic1 == null) {
        break missingId;
      }

      id = R.id.rlPic2;
      AspectRelativeLayout rlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic2 == null) {
        break missingId;
      }

      id = R.id.rlPic3;
      AspectRelativeLayout rlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic3 == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextDrawableView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvMultiPic;
      AppCompatTextView tvMultiPic = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPic == null) {
        break missingId;
      }

      id = R.id.tvMyPost;
      AppCompatTextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      // The children are passed in the constructor's parameter order. A reordered argument list
      // would put views of the same type into the wrong fields, for example swapping ivPic1 and
      // ivPic2, with no compile error.
      return new ViewAlbumProfileBinding((ConstraintLayout) rootView, ivPic1, ivPic2, ivPic3,
          layoutFakeDivider, layoutFakeDividerTop, llPicture, rlMaskMultiPic, rlPic1, rlPic2, rlPic3,
          tvAddImage, tvMultiPic, tvMyPost);
    }
    // This line is reached only through a break, so id is the last ID assigned, which is the one
    // whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

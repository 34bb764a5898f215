/*
 * Binds the four-slot layout item_tab_layout_2 to typed fields so callers reach its views without
 * their own id lookups. Either inflate method builds the view tree and hands it to bind. Bind
 * finds each of the 32 required children under the root and fails fast on the first one absent;
 * otherwise it passes them all, with the root, to the private constructor. The object holds only
 * final references, so it reflects the tree as it was when bind ran and keeps no other state.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field is non-null once an instance exists.
 */
public final class ItemTabLayout2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views with the same trailing number form one slot: slot 2, for example, is cl2, ivChannel2,
   * ivMore2, ivVideo2, ll2, tvChannel2, tvTitleVideo2 and tvViews2.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final RoundedImageView ivChannel1;

  @NonNull
  public final RoundedImageView ivChannel2;

  @NonNull
  public final RoundedImageView ivChannel3;

  @NonNull
  public final RoundedImageView ivChannel4;

  /**
   * The ivMore fields map to the ids iv_more1 to iv_more4, which have no underscore before the
   * digit, unlike the other ids in this layout.
   */
  @NonNull
  public final AppCompatImageView ivMore1;

  @NonNull
  public final AppCompatImageView ivMore2;

  @NonNull
  public final AppCompatImageView ivMore3;

  @NonNull
  public final AppCompatImageView ivMore4;

  @NonNull
  public final RoundedImageView ivVideo1;

  @NonNull
  public final RoundedImageView ivVideo2;

  @NonNull
  public final RoundedImageView ivVideo3;

  @NonNull
  public final RoundedImageView ivVideo4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final AppCompatTextView tvChannel1;

  @NonNull
  public final AppCompatTextView tvChannel2;

  @NonNull
  public final AppCompatTextView tvChannel3;

  @NonNull
  public final AppCompatTextView tvChannel4;

  @NonNull
  public final AppCompatTextView tvTitleVideo1;

  @NonNull
  public final AppCompatTextView tvTitleVideo2;

  @NonNull
  public final AppCompatTextView tvTitleVideo3;

  @NonNull
  public final AppCompatTextView tvTitleVideo4;

  @NonNull
  public final AppCompatTextView tvViews1;

  @NonNull
  public final AppCompatTextView tvViews2;

  @NonNull
  public final AppCompatTextView tvViews3;

  @NonNull
  public final AppCompatTextView tvViews4;

  /**
   * Takes the root and the 32 children in the order bind finds them; it only stores them, so all
   * checking happens in bind before this is called.
   */
  private ItemTabLayout2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
      @NonNull RoundedImageView ivChannel1, @NonNull RoundedImageView ivChannel2,
      @NonNull RoundedImageView ivChannel3, @NonNull RoundedImageView ivChannel4,
      @NonNull AppCompatImageView ivMore1, @NonNull AppCompatImageView ivMore2,
      @NonNull AppCompatImageView ivMore3, @NonNull AppCompatImageView ivMore4,
      @NonNull RoundedImageView ivVideo1, @NonNull RoundedImageView ivVideo2,
      @NonNull RoundedImageView ivVideo3, @NonNull RoundedImageView ivVideo4,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull AppCompatTextView tvChannel1,
      @NonNull AppCompatTextView tvChannel2, @NonNull AppCompatTextView tvChannel3,
      @NonNull AppCompatTextView tvChannel4, @NonNull AppCompatTextView tvTitleVideo1,
      @NonNull AppCompatTextView tvTitleVideo2, @NonNull AppCompatTextView tvTitleVideo3,
      @NonNull AppCompatTextView tvTitleVideo4, @NonNull AppCompatTextView tvViews1,
      @NonNull AppCompatTextView tvViews2, @NonNull AppCompatTextView tvViews3,
      @NonNull AppCompatTextView tvViews4) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.ivChannel1 = ivChannel1;
    this.ivChannel2 = ivChannel2;
    this.ivChannel3 = ivChannel3;
    this.ivChannel4 = ivChannel4;
    this.ivMore1 = ivMore1;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.ivMore4 = ivMore4;
    this.ivVideo1 = ivVideo1;
    this.ivVideo2 = ivVideo2;
    this.ivVideo3 = ivVideo3;
    this.ivVideo4 = ivVideo4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvChannel1 = tvChannel1;
    this.tvChannel2 = tvChannel2;
    this.tvChannel3 = tvChannel3;
    this.tvChannel4 = tvChannel4;
    this.tvTitleVideo1 = tvTitleVideo1;
    this.tvTitleVideo2 = tvTitleVideo2;
    this.tvTitleVideo3 = tvTitleVideo3;
    this.tvTitleVideo4 = tvTitleVideo4;
    this.tvViews1 = tvViews1;
    this.tvViews2 = tvViews2;
    this.tvViews3 = tvViews3;
    this.tvViews4 = tvViews4;
  }

  /**
   * Returns the same root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no layout params from a
   * container and the view is left detached.
   */
  @NonNull
  public static ItemTabLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the root even when attachToParent is false.
   */
  @NonNull
  public static ItemTabLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops the inflater from attaching the view itself, so it returns the
    // inflated LinearLayout rather than the parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.item_tab_layout_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child absent from the inflated tree makes bind throw, so the layout and this
    // class must agree on every id.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one already inflated; rootView must be a LinearLayout,
   * or the final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemTabLayout2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // The labeled block keeps the success path a single return; any break skips it and falls
    // through to the error code below, with id still naming the failed lookup.
    missingId: {
      // Each id is assigned before its lookup so that a break leaves it on the failing one; if
      // cl_1 is found but cl_2 is not, id is R.id.cl_2 when control leaves the block.
      id = R.id.cl_1;
      // findChildViewById searches the children of rootView and their descendants, and its generic
      // result is cast on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of breaking out.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.iv_channel_1;
      RoundedImageView ivChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel1 == null) {
        break missingId;
      }

      id = R.id.iv_channel_2;
      RoundedImageView ivChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel2 == null) {
        break missingId;
      }

      id = R.id.iv_channel_3;
      RoundedImageView ivChannel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel3 == null) {
        break missingId;
      }

      id = R.id.iv_channel_4;
      RoundedImageView ivChannel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel4 == null) {
        break missingId;
      }

      id = R.id.iv_more1;
      AppCompatImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      AppCompatImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more3;
      AppCompatImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.iv_more4;
      AppCompatImageView ivMore4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore4 == null) {
        break missingId;
      }

      id = R.id.iv_video_1;
      RoundedImageView ivVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo1 == null) {
        break missingId;
      }

      id = R.id.iv_video_2;
      RoundedImageView ivVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo2 == null) {
        break missingId;
      }

      id = R.id.iv_video_3;
      RoundedImageView ivVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo3 == null) {
        break missingId;
      }

      id = R.id.iv_video_4;
      RoundedImageView ivVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo4 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_channel_1;
      AppCompatTextView tvChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_channel_2;
      AppCompatTextView tvChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_3;
      AppCompatTextView tvChannel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel3 == null) {
        break missingId;
      }

      id = R.id.tv_channel_4;
      AppCompatTextView tvChannel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel4 == null) {
        break missingId;
      }

      id = R.id.tv_title_video_1;
      AppCompatTextView tvTitleVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo1 == null) {
        break missingId;
      }

      id = R.id.tv_title_video_2;
      AppCompatTextView tvTitleVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo2 == null) {
        break missingId;
      }

      id = R.id.tv_title_video_3;
      AppCompatTextView tvTitleVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo3 == null) {
        break missingId;
      }

      id = R.id.tv_title_video_4;
      AppCompatTextView tvTitleVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo4 == null) {
        break missingId;
      }

      id = R.id.tv_views_1;
      AppCompatTextView tvViews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViews1 == null) {
        break missingId;
      }

      id = R.id.tv_views_2;
      AppCompatTextView tvViews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvViews2 == null) {
        break missingId;
      }

      id = R.id.tv_views_3;
      AppCompatTextView tvViews3 = ViewBindings.findChildViewById(rootView, id);
      if (tvViews3 == null) {
        break missingId;
      }

      id = R.id.tv_views_4;
      AppCompatTextView tvViews4 = ViewBindings.findChildViewById(rootView, id);
      if (tvViews4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type, so a
      // swap would still compile and bind views to the wrong fields.
      return new ItemTabLayout2Binding((LinearLayout) rootView, cl1, cl2, cl3, cl4, ivChannel1,
          ivChannel2, ivChannel3, ivChannel4, ivMore1, ivMore2, ivMore3, ivMore4, ivVideo1,
          ivVideo2, ivVideo3, ivVideo4, ll1, ll2, ll3, ll4, tvChannel1, tvChannel2, tvChannel3,
          tvChannel4, tvTitleVideo1, tvTitleVideo2, tvTitleVideo3, tvTitleVideo4, tvViews1,
          tvViews2, tvViews3, tvViews4);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of surfacing as a null field later, which
    // lets every public field be read without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven child views of the holder_accumulate_item layout, rooted at a
 * ConstraintLayout. Either inflate overload builds the tree and calls bind. Bind finds each child
 * by id in a fixed order, throws on the first one that is absent, and otherwise passes them all to
 * the private constructor. Only bind constructs instances, so each public field is non-null for
 * the binding's lifetime.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderAccumulateItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holderAccumulateButton;

  @NonNull
  public final TextView holderAccumulateDesc;

  @NonNull
  public final TextView holderAccumulateLabel;

  @NonNull
  public final AppCompatImageView imgIconAccumulate;

  @NonNull
  public final LinearLayout llContentTitle;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as CircleImageView; bind casts the view found under this id to that type, so it is
   * handled as an image view.
   */
  @NonNull
  public final CircleImageView tvDividerTextReply;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private HolderAccumulateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView holderAccumulateButton, @NonNull TextView holderAccumulateDesc,
      @NonNull TextView holderAccumulateLabel, @NonNull AppCompatImageView imgIconAccumulate,
      @NonNull LinearLayout llContentTitle, @NonNull LinearLayout llHistory,
      @NonNull TextView tvBalance, @NonNull TextView tvDate,
      @NonNull CircleImageView tvDividerTextReply, @NonNull TextView tvPoint,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.holderAccumulateButton = holderAccumulateButton;
    this.holderAccumulateDesc = holderAccumulateDesc;
    this.holderAccumulateLabel = holderAccumulateLabel;
    this.imgIconAccumulate = imgIconAccumulate;
    this.llContentTitle = llContentTitle;
    this.llHistory = llHistory;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvDividerTextReply = tvDividerTextReply;
    this.tvPoint = tvPoint;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccumulateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAccumulateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root, which bind casts;
    // attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.holder_accumulate_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAccumulateItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out of this block to the single throw after it, with id still naming
    // the view that was missing.
    missingId: {
      id = R.id.holder_accumulate_button;
      // Only descendants of rootView are searched, not rootView itself, and a non-ViewGroup root
      // yields null here. A view of the wrong type under this id throws ClassCastException from
      // the cast.
      TextView holderAccumulateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderAccumulateButton == null) {
        break missingId;
      }

      id = R.id.holder_accumulate_desc;
      TextView holderAccumulateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderAccumulateDesc == null) {
        break missingId;
      }

      id = R.id.holder_accumulate_label;
      TextView holderAccumulateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderAccumulateLabel == null) {
        break missingId;
      }

      id = R.id.img_icon_accumulate;
      AppCompatImageView imgIconAccumulate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconAccumulate == null) {
        break missingId;
      }

      id = R.id.llContentTitle;
      LinearLayout llContentTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentTitle == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Cast to CircleImageView, so a plain ImageView or TextView under this id fails here rather
      // than at the error path.
      id = R.id.tvDividerTextReply;
      CircleImageView tvDividerTextReply = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvDividerTextReply == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This root cast needs the layout's root to be a ConstraintLayout, even though every child
      // lookup has already passed.
      return new HolderAccumulateItemBinding((ConstraintLayout) rootView, holderAccumulateButton,
          holderAccumulateDesc, holderAccumulateLabel, imgIconAccumulate, llContentTitle, llHistory,
          tvBalance, tvDate, tvDividerTextReply, tvPoint, tvUnit);
    }
    // The message names only the first missing id in lookup order; for example, with llHistory and
    // tvUnit both absent, llHistory is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

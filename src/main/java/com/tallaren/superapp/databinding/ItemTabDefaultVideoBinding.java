/*
 * Binds the item_tab_default_video layout, a ConstraintLayout root, to six typed children: three
 * AppCompatImageViews, a RoundTextView and two AppCompatTextViews. Inflating creates the tree from
 * the layout resource, optionally adds it to a parent and then calls bind. bind resolves the
 * children one id at a time. Only when all six are present does it call the private constructor,
 * which stores them in final fields; otherwise it throws with the name of the first id not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemTabDefaultVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  @NonNull
  public final AppCompatTextView tvViews;

  private ItemTabDefaultVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivVideo, @NonNull RoundTextView rtvStatus,
      @NonNull AppCompatTextView tvTitleVideo, @NonNull AppCompatTextView tvViews) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.rtvStatus = rtvStatus;
    this.tvTitleVideo = tvTitleVideo;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDefaultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDefaultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added to parent only by the
    // explicit addView below, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(AppResources.layout.item_tab_default_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDefaultVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these blocks sets which id is reported. If only rtv_status is missing, the
      // first three lookups succeed and id is left at rtv_status when the break fires.
      id = AppResources.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.rtv_status;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_video;
      AppCompatTextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_views;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemTabDefaultVideoBinding((ConstraintLayout) rootView, ivCoin, ivMore, ivVideo,
          rtvStatus, tvTitleVideo, tvViews);
    }
    // Runs only after a break, never after the return above; id is the failed lookup's id, turned
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

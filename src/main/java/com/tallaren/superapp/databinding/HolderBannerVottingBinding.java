/*
 * Binds the holder_banner_votting layout, whose root must be a ConstraintLayout, to six typed
 * child fields. bind searches beneath the root for btn_banner, iv_cover, layout_view_time,
 * tv_status_event, tv_time_event and tv_title in that order, and stops at the first one that is
 * absent. The inflate overloads load the layout and then delegate to bind. A returned binding
 * therefore always has every field set, and a failed lookup surfaces as a NullPointerException
 * rather than a null result.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderBannerVottingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnBanner;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout layoutViewTime;

  @NonNull
  public final AppCompatTextView tvStatusEvent;

  @NonNull
  public final AppCompatTextView tvTimeEvent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; instances come only from bind, which checks each view before passing it here.
   */
  private HolderBannerVottingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnBanner, @NonNull RoundedImageView ivCover,
      @NonNull LinearLayout layoutViewTime, @NonNull AppCompatTextView tvStatusEvent,
      @NonNull AppCompatTextView tvTimeEvent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.ivCover = ivCover;
    this.layoutViewTime = layoutViewTime;
    this.tvStatusEvent = tvStatusEvent;
    this.tvTimeEvent = tvTimeEvent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerVottingBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerVottingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // this method controls the attach step; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.holder_banner_votting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerVottingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.btn_banner;
      RoundTextView btnBanner = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_view_time;
      LinearLayout layoutViewTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutViewTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_status_event;
      // The three text fields share the AppCompatTextView type, so each cast requires the layout
      // to declare that class or a subclass for its id.
      AppCompatTextView tvStatusEvent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusEvent == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_event;
      AppCompatTextView tvTimeEvent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEvent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root happens last, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      return new HolderBannerVottingBinding((ConstraintLayout) rootView, btnBanner, ivCover,
          layoutViewTime, tvStatusEvent, tvTimeEvent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_title
    // is reported by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

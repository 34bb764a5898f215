/*
 * Wraps the second livestream item layout, holding its root RelativeLayout and eleven child views,
 * among them btnNotifyMe, tvName and the LinearLayout that holds tvName. Callers inflate through
 * either overload, both of which end in bind, or call bind on a view already inflated from this
 * layout. bind checks the eleven children in declaration order and throws on the first one it
 * cannot find, so an instance exists only with every field non-null. The fields are final and set
 * once.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemLivestreamV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatTextView, so the lookup for btn_notify_me expects that view type and not
   * a Button.
   */
  @NonNull
  public final AppCompatTextView btnNotifyMe;

  @NonNull
  public final CardView cvThumbContainer;

  @NonNull
  public final AppCompatImageView imvLiveStreamThumb;

  @NonNull
  public final RelativeLayout layoutImgLs;

  @NonNull
  public final CardView live;

  @NonNull
  public final LinearLayout loutTvName;

  /**
   * A CardView here, while the same AppResources.id.loutView is bound as a LinearLayout in the
   * plain livestream item, so a root from that layout passed to this bind fails on type rather
   * than on a missing id.
   */
  @NonNull
  public final CardView loutView;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewNumber;

  /**
   * Private; only bind calls it, after all eleven null checks.
   */
  private ItemLivestreamV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnNotifyMe, @NonNull CardView cvThumbContainer,
      @NonNull AppCompatImageView imvLiveStreamThumb, @NonNull RelativeLayout layoutImgLs,
      @NonNull CardView live, @NonNull LinearLayout loutTvName, @NonNull CardView loutView,
      @NonNull TextView tvLive, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewNumber) {
    this.rootView = rootView;
    this.btnNotifyMe = btnNotifyMe;
    this.cvThumbContainer = cvThumbContainer;
    this.imvLiveStreamThumb = imvLiveStreamThumb;
    this.layoutImgLs = layoutImgLs;
    this.live = live;
    this.loutTvName = loutTvName;
    this.loutView = loutView;
    this.tvLive = tvLive;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item's root layout parameters from XML are dropped and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the item view; attaching happens below when
    // requested.
    View root = inflater.inflate(AppResources.layout.item_livestream_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamV2Binding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Children are checked in declaration order; each id is stored first so a break carries the
      // failing one to the error message.
      id = AppResources.id.btn_notify_me;
      AppCompatTextView btnNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = AppResources.id.cv_thumb_container;
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = AppResources.id.imv_live_stream_thumb;
      AppCompatImageView imvLiveStreamThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveStreamThumb == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_ls;
      RelativeLayout layoutImgLs = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLs == null) {
        break missingId;
      }

      id = AppResources.id.live;
      CardView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = AppResources.id.lout_tv_name;
      LinearLayout loutTvName = ViewBindings.findChildViewById(rootView, id);
      if (loutTvName == null) {
        break missingId;
      }

      id = AppResources.id.loutView;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a CardView raises a ClassCastException here instead of the missing-view error.
      CardView loutView = ViewBindings.findChildViewById(rootView, id);
      if (loutView == null) {
        break missingId;
      }

      id = AppResources.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_number;
      AppCompatTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup has succeeded.
      return new ItemLivestreamV2Binding((RelativeLayout) rootView, btnNotifyMe, cvThumbContainer,
          imvLiveStreamThumb, layoutImgLs, live, loutTvName, loutView, tvLive, tvName, tvTitle,
          tvViewNumber);
    }
    // Example: if btn_notify_me is present but cv_thumb_container is missing, the second check
    // breaks out and the message carries the resource name of cv_thumb_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

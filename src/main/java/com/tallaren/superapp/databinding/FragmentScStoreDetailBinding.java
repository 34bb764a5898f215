/*
 * Holds the twelve required child views of the fragment_sc_store_detail layout and its
 * RelativeLayout root. inflate produces the tree from the layout resource and always ends by
 * calling bind. bind resolves each id in a fixed order and, at the first absent one, throws a
 * NullPointerException with its resource name. A binding is built only when all twelve are
 * present, and its fields are final, so the references stay fixed for the object's life.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class FragmentScStoreDetailBinding implements ViewBinding {
  /**
   * The top view; bind casts it to RelativeLayout without a prior check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnCallNow and btnDirection are plain TextViews, so their ids must hold TextViews or
   * subclasses.
   */
  @NonNull
  public final TextView btnCallNow;

  @NonNull
  public final TextView btnDirection;

  @NonNull
  public final AppCompatImageView fragmentSendLocationFriendBtn;

  @NonNull
  public final AppCompatImageView fragmentSendLocationMarkerCenterIcon;

  /**
   * In this layout layout_back, layout_info and layout_title are all RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as TextDrawableView; the view under tvDistance must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextDrawableView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentScStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnCallNow,
      @NonNull TextView btnDirection, @NonNull AppCompatImageView fragmentSendLocationFriendBtn,
      @NonNull AppCompatImageView fragmentSendLocationMarkerCenterIcon,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvAddress,
      @NonNull TextDrawableView tvDistance, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallNow = btnCallNow;
    this.btnDirection = btnDirection;
    this.fragmentSendLocationFriendBtn = fragmentSendLocationFriendBtn;
    this.fragmentSendLocationMarkerCenterIcon = fragmentSendLocationMarkerCenterIcon;
    this.layoutBack = layoutBack;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; any attachment is done
    // by addView below.
    View root = inflater.inflate(AppResources.layout.fragment_sc_store_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScStoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failed id; e.g. a layout
    // lacking tvName but having the nine views before it reports tvName and never checks tvTime.
    missingId: {
      id = AppResources.id.btnBack;
      // Searches the views below rootView; null means no view has this id.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnCallNow;
      TextView btnCallNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = AppResources.id.btnDirection;
      TextView btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = AppResources.id.fragment_send_location_friend_btn;
      AppCompatImageView fragmentSendLocationFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationFriendBtn == null) {
        break missingId;
      }

      id = AppResources.id.fragment_send_location_marker_center_icon;
      AppCompatImageView fragmentSendLocationMarkerCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationMarkerCenterIcon == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.id.tvDistance;
      // The only custom view type in this binding; a view of another class under this id throws
      // ClassCastException.
      TextDrawableView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new FragmentScStoreDetailBinding((RelativeLayout) rootView, btnBack, btnCallNow,
          btnDirection, fragmentSendLocationFriendBtn, fragmentSendLocationMarkerCenterIcon,
          layoutBack, layoutInfo, layoutTitle, tvAddress, tvDistance, tvName, tvTime);
    }
    // The message shows the id's package:type/name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

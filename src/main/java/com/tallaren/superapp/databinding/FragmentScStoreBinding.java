/*
 * Gathers the ten required child views of the fragment_sc_store layout into final fields under its
 * RelativeLayout root. The two inflate overloads create the tree and feed it to bind. bind
 * resolves each id in a fixed sequence, and the first absent one ends the search with a
 * NullPointerException naming it. Construction happens only when every lookup succeeded, so
 * callers can use every field of a returned binding without null checks.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentScStoreBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Field name follows the layout id fragment_send_location_friend_btn; the view must be an
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView fragmentSendLocationFriendBtn;

  @NonNull
  public final AppCompatImageView fragmentSendLocationMarkerCenterIcon;

  /**
   * A ConstraintLayout in this layout; the id layout_back is typed differently in other bindings.
   */
  @NonNull
  public final ConstraintLayout layoutBack;

  /**
   * layout_info must be a RelativeLayout, which the typed assignment in bind checks.
   */
  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both Spinner fields are looked up independently; neither depends on the other being present.
   */
  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final Spinner spProvince;

  @NonNull
  public final TextView tvTitle;

  private FragmentScStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView fragmentSendLocationFriendBtn,
      @NonNull AppCompatImageView fragmentSendLocationMarkerCenterIcon,
      @NonNull ConstraintLayout layoutBack, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutSelect, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spDistrict, @NonNull Spinner spProvince, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentSendLocationFriendBtn = fragmentSendLocationFriendBtn;
    this.fragmentSendLocationMarkerCenterIcon = fragmentSendLocationMarkerCenterIcon;
    this.layoutBack = layoutBack;
    this.layoutInfo = layoutInfo;
    this.layoutSelect = layoutSelect;
    this.recyclerView = recyclerView;
    this.spDistrict = spDistrict;
    this.spProvince = spProvince;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the inflated root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching through the inflater would make
    // it return the parent, not this layout's root.
    View root = inflater.inflate(AppResources.layout.fragment_sc_store, parent, false);
    if (attachToParent) {
      // Manual attachment happens before binding, so the children are already in the parent's
      // hierarchy when bind searches them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in this order; if both layout_info and tvTitle are missing, only layout_info
    // is reported, because the block is left at the first failure.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.fragment_send_location_friend_btn;
      // findChildViewById searches below rootView and yields null if the id is absent; a view of
      // another class throws ClassCastException on assignment.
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
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.spDistrict;
      // Must be a Spinner; any other class under spDistrict fails the assignment.
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = AppResources.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every one of the ten views was found before this constructor call.
      return new FragmentScStoreBinding((RelativeLayout) rootView, btnBack,
          fragmentSendLocationFriendBtn, fragmentSendLocationMarkerCenterIcon, layoutBack, layoutInfo,
          layoutSelect, recyclerView, spDistrict, spProvince, tvTitle);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

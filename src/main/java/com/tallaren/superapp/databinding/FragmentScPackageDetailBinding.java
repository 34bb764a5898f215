/*
 * Inflates the fragment_sc_package_detail layout and binds eleven of its views with the
 * RelativeLayout root returned by getRoot. Both inflate overloads call bind after inflation, and
 * bind looks up each required view in one fixed order. The first id it cannot find aborts the
 * lookup and becomes the message of a NullPointerException. Once all views are found, the private
 * constructor fills every final field, so no field of a returned binding is null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScPackageDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final TextView btnSubmit;

  /**
   * Typed as ImageView, while btnBack is typed as AppCompatImageView, so each cast in bind matches
   * the element type this layout uses at that id.
   */
  public final ImageView imvCover;

  /**
   * Both layout_back and layout_cover are bound as ConstraintLayout in this layout, unlike the
   * RelativeLayout or LinearLayout types the same layout_back id has elsewhere.
   */
  public final ConstraintLayout layoutBack;

  public final ConstraintLayout layoutCover;

  /**
   * Bound under the id loading_view; the element there must be a LoadingViewSC for the cast in
   * bind to pass.
   */
  public final LoadingViewSC loadingView;

  public final TextView tvDescription;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvShortDes;

  public final TextView tvTitle;

  private FragmentScPackageDetailBinding(RelativeLayout rootView,
      AppCompatImageView btnBack, TextView btnSubmit,
      ImageView imvCover, ConstraintLayout layoutBack,
      ConstraintLayout layoutCover, LoadingViewSC loadingView,
      TextView tvDescription, TextView tvName, TextView tvPrice,
      TextView tvShortDes, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.imvCover = imvCover;
    this.layoutBack = layoutBack;
    this.layoutCover = layoutCover;
    this.loadingView = loadingView;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShortDes = tvShortDes;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is not attached and gets no container layout params.
   */
  public static FragmentScPackageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScPackageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets LayoutInflater create parent-appropriate
    // layout params while still returning the layout root itself; attaching is done separately
    // below.
    View root = inflater.inflate(AppResources.layout.fragment_sc_package_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScPackageDetailBinding bind(View rootView) {
    // Set to each id just before it is searched, so a break leaves the failing id here.
    int id;
    // Leaving this labeled block early is the only way to reach the exception code after it; a
    // full pass returns from inside.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.imvCover;
      ImageView imvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      // Casting to ConstraintLayout fails with ClassCastException if the layout uses another type
      // at layout_back.
      ConstraintLayout layoutBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      ConstraintLayout layoutCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      // Any element type other than LoadingViewSC at this id throws ClassCastException here.
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvShortDes;
      TextView tvShortDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortDes == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root cast requires the layout's top element to be a
      // RelativeLayout.
      return new FragmentScPackageDetailBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          imvCover, layoutBack, layoutCover, loadingView, tvDescription, tvName, tvPrice, tvShortDes,
          tvTitle);
    }
    // Example: if tvPrice is missing, lookups stop after tvName, id holds AppResources.id.tvPrice,
    // and its resource name is reported; tvShortDes and tvTitle are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pager package layout: a RelativeLayout root holding three AppCompatButtons, three
 * AppCompatTextViews, a RecyclerView, a LinearLayout and a view-all Button. inflate builds the
 * tree and passes it to bind; bind looks up each child in a fixed order and builds the binding
 * only when all are found, otherwise throwing NullPointerException that names the first missing
 * id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutPagerPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final AppCompatButton data;

  @NonNull
  public final AppCompatTextView emptyData;

  @NonNull
  public final AppCompatButton free;

  @NonNull
  public final LinearLayout packageLayout;

  /**
   * Holds the list view; this binding only finds it and does no adapter or layout manager setup.
   */
  @NonNull
  public final RecyclerView packages;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatButton vas;

  /**
   * Arguments arrive in alphabetical field order matching bind's lookups; only bind calls this.
   */
  private LayoutPagerPackageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnViewAll,
      @NonNull AppCompatButton data, @NonNull AppCompatTextView emptyData,
      @NonNull AppCompatButton free, @NonNull LinearLayout packageLayout,
      @NonNull RecyclerView packages, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvSeeAll, @NonNull AppCompatButton vas) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.data = data;
    this.emptyData = emptyData;
    this.free = free;
    this.packageLayout = packageLayout;
    this.packages = packages;
    this.title = title;
    this.tvSeeAll = tvSeeAll;
    this.vas = vas;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout parameters.
   */
  @NonNull
  public static LayoutPagerPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root so bind can cast it; attaching
    // follows through addView only on request, and then parent must not be null.
    View root = inflater.inflate(AppResources.layout.layout_pager_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerPackageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a miss the labeled break leaves id pointing at
      // that view; with btn_view_all present and data missing, the error names data.
      id = AppResources.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = AppResources.id.data;
      AppCompatButton data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = AppResources.id.empty_data;
      AppCompatTextView emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = AppResources.id.free;
      AppCompatButton free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = AppResources.id.package_layout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = AppResources.id.packages;
      // The lookup's generic return is cast to RecyclerView at this assignment, so a differently
      // typed view with this id throws ClassCastException instead of being reported missing.
      RecyclerView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.vas;
      AppCompatButton vas = ViewBindings.findChildViewById(rootView, id);
      if (vas == null) {
        break missingId;
      }

      // Casting the root only happens once every child is found; a root that is not a
      // RelativeLayout fails here.
      return new LayoutPagerPackageBinding((RelativeLayout) rootView, btnViewAll, data, emptyData,
          free, packageLayout, packages, title, tvSeeAll, vas);
    }
    // Reached only via break, so the resource name always belongs to a view that was searched for
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

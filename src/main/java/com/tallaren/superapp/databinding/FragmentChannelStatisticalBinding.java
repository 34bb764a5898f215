/*
 * Binds the fragment_channel_statistical layout: twelve descendant views plus a RelativeLayout
 * root are looked up once and held in final fields. inflate always goes through bind, so the
 * lookup and its failure rules apply however the tree was built. bind checks ids in declaration
 * order and throws a NullPointerException naming the first one absent, so a constructed binding
 * has no null view. getRoot returns the root typed as RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentChannelStatisticalBinding implements ViewBinding {
  /**
   * Private root of the tree; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout frameEmpty;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeaderEvenueDetails;

  @NonNull
  public final LinearLayout llInfoEvenueDetails;

  @NonNull
  public final LinearLayout llTotalRevenueNow;

  @NonNull
  public final RecyclerView recRevenueDetails;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Spinner spFilterEstimatedRevenue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumberSpoint;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTotalRevenueNow;

  /**
   * Private so that the only path to an instance is bind, which guarantees the arguments are the
   * views found under rootView.
   */
  private FragmentChannelStatisticalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameEmpty, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHeaderEvenueDetails, @NonNull LinearLayout llInfoEvenueDetails,
      @NonNull LinearLayout llTotalRevenueNow, @NonNull RecyclerView recRevenueDetails,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Spinner spFilterEstimatedRevenue,
      @NonNull TextView tvDate, @NonNull TextView tvNumberSpoint, @NonNull TextView tvSeeAll,
      @NonNull TextView tvTotalRevenueNow) {
    this.rootView = rootView;
    this.frameEmpty = frameEmpty;
    this.llContent = llContent;
    this.llHeaderEvenueDetails = llHeaderEvenueDetails;
    this.llInfoEvenueDetails = llInfoEvenueDetails;
    this.llTotalRevenueNow = llTotalRevenueNow;
    this.recRevenueDetails = recRevenueDetails;
    this.refreshLayout = refreshLayout;
    this.spFilterEstimatedRevenue = spFilterEstimatedRevenue;
    this.tvDate = tvDate;
    this.tvNumberSpoint = tvNumberSpoint;
    this.tvSeeAll = tvSeeAll;
    this.tvTotalRevenueNow = tvTotalRevenueNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and false; the root comes back
   * detached.
   */
  @NonNull
  public static FragmentChannelStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller asking to attach must pass a parent, since the view is added to it without a null
   * check.
   */
  @NonNull
  public static FragmentChannelStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // given parent still supplies layout parameters; bind depends on getting that root.
    View root = inflater.inflate(AppResources.layout.fragment_channel_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so both paths report missing views the
    // same way.
    return bind(root);
  }

  /**
   * If rootView is not a RelativeLayout, the cast before construction throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentChannelStatisticalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block and skips construction; id keeps the failing
    // identifier. With twelve checks in a fixed order, the report names only the earliest missing
    // view, for example frame_empty ahead of any later one.
    missingId: {
      id = AppResources.id.frame_empty;
      // findChildViewById searches rootView's descendants and returns null when the id is not
      // among them.
      LinearLayout frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = AppResources.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.ll_header_evenue_details;
      LinearLayout llHeaderEvenueDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderEvenueDetails == null) {
        break missingId;
      }

      id = AppResources.id.ll_info_evenue_details;
      LinearLayout llInfoEvenueDetails = ViewBindings.findChildViewById(rootView, id);
      if (llInfoEvenueDetails == null) {
        break missingId;
      }

      id = AppResources.id.ll_total_revenue_now;
      LinearLayout llTotalRevenueNow = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRevenueNow == null) {
        break missingId;
      }

      id = AppResources.id.rec_revenue_details;
      RecyclerView recRevenueDetails = ViewBindings.findChildViewById(rootView, id);
      if (recRevenueDetails == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.sp_filter_estimated_revenue;
      Spinner spFilterEstimatedRevenue = ViewBindings.findChildViewById(rootView, id);
      if (spFilterEstimatedRevenue == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_spoint;
      TextView tvNumberSpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSpoint == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_revenue_now;
      TextView tvTotalRevenueNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRevenueNow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new FragmentChannelStatisticalBinding((RelativeLayout) rootView, frameEmpty, llContent,
          llHeaderEvenueDetails, llInfoEvenueDetails, llTotalRevenueNow, recRevenueDetails,
          refreshLayout, spFilterEstimatedRevenue, tvDate, tvNumberSpoint, tvSeeAll,
          tvTotalRevenueNow);
    }
    // The numeric id becomes its package:type/name string so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_channel_detail_revenue layout, a LinearLayout root holding three TextViews, so
 * callers reach them through typed final fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind, which finds each child by id and builds the
 * holder. bind can also be called directly on a view that is already inflated.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Android generated view binding for layout: item_channel_detail_revenue.xml.
 */
public final class ItemChannelDetailRevenueBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNumberView;

  @NonNull
  public final TextView tvRevenue;

  private ItemChannelDetailRevenueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLink, @NonNull TextView tvNumberView, @NonNull TextView tvRevenue) {
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvNumberView = tvNumberView;
    this.tvRevenue = tvRevenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelDetailRevenueBinding bind(@NonNull View view) {
    int id;
    // id always holds the lookup being tried, so breaking out of this block lets the code below
    // report the first missing child. For example, if tv_number_view is absent, tv_revenue is
    // never searched and the message names tv_number_view.
    missingId: {
      id = AppResources.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(view, id);
      if (tvLink == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_view;
      TextView tvNumberView = ViewBindings.findChildViewById(view, id);
      if (tvNumberView == null) {
        break missingId;
      }

      id = AppResources.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(view, id);
      if (tvRevenue == null) {
        break missingId;
      }

      return new ItemChannelDetailRevenueBinding((LinearLayout) view, tvLink, tvNumberView,
          tvRevenue);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChannelDetailRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelDetailRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout params apply to the root, but never attaches here.
    // Attaching happens below only when asked, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.item_channel_detail_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

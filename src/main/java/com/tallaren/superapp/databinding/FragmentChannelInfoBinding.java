/*
 * Binds the fragment_channel_info layout: inflate builds the tree, bind resolves nine descendant
 * views by id, and the private constructor stores them beside the LinearLayout root. Lookup stops
 * at the first absent id and throws a NullPointerException naming it, so a returned binding never
 * holds a null field. The fields are final and set once, so they keep pointing at the views of the
 * tree this binding was created for.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentChannelInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivViewEstimated;

  @NonNull
  public final AppCompatImageView ivViewNotPaid;

  @NonNull
  public final LinearLayout llChannelAnalytics;

  @NonNull
  public final LinearLayout llChannelCreateDate;

  @NonNull
  public final LinearLayout llChannelInfo;

  @NonNull
  public final TextView tvChannelCreateDate;

  @NonNull
  public final TextView tvChannelInfo;

  @NonNull
  public final AppCompatTextView tvViewEstimated;

  @NonNull
  public final AppCompatTextView tvViewNotPaid;

  /**
   * Only bind calls this, and only once all nine views have been found.
   */
  private FragmentChannelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivViewEstimated, @NonNull AppCompatImageView ivViewNotPaid,
      @NonNull LinearLayout llChannelAnalytics, @NonNull LinearLayout llChannelCreateDate,
      @NonNull LinearLayout llChannelInfo, @NonNull TextView tvChannelCreateDate,
      @NonNull TextView tvChannelInfo, @NonNull AppCompatTextView tvViewEstimated,
      @NonNull AppCompatTextView tvViewNotPaid) {
    this.rootView = rootView;
    this.ivViewEstimated = ivViewEstimated;
    this.ivViewNotPaid = ivViewNotPaid;
    this.llChannelAnalytics = llChannelAnalytics;
    this.llChannelCreateDate = llChannelCreateDate;
    this.llChannelInfo = llChannelInfo;
    this.tvChannelCreateDate = tvChannelCreateDate;
    this.tvChannelInfo = tvChannelInfo;
    this.tvViewEstimated = tvViewEstimated;
    this.tvViewNotPaid = tvViewNotPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, producing a detached root with no container layout
   * parameters.
   */
  @NonNull
  public static FragmentChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent cannot work, since addView is called on parent.
   */
  @NonNull
  public static FragmentChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent; the
    // optional attach happens on the next line instead.
    View root = inflater.inflate(AppResources.layout.fragment_channel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentChannelInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block jumps past the constructor call to the throw below; id is
    // assigned before each lookup so it always names the view that was not found.
    missingId: {
      id = AppResources.id.iv_view_estimated;
      AppCompatImageView ivViewEstimated = ViewBindings.findChildViewById(rootView, id);
      if (ivViewEstimated == null) {
        break missingId;
      }

      id = AppResources.id.iv_view_not_paid;
      AppCompatImageView ivViewNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivViewNotPaid == null) {
        break missingId;
      }

      id = AppResources.id.ll_channel_analytics;
      LinearLayout llChannelAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (llChannelAnalytics == null) {
        break missingId;
      }

      id = AppResources.id.ll_channel_create_date;
      LinearLayout llChannelCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (llChannelCreateDate == null) {
        break missingId;
      }

      id = AppResources.id.ll_channel_info;
      LinearLayout llChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChannelInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_create_date;
      TextView tvChannelCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCreateDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_info;
      TextView tvChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_estimated;
      AppCompatTextView tvViewEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEstimated == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_not_paid;
      AppCompatTextView tvViewNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNotPaid == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentChannelInfoBinding((LinearLayout) rootView, ivViewEstimated, ivViewNotPaid,
          llChannelAnalytics, llChannelCreateDate, llChannelInfo, tvChannelCreateDate, tvChannelInfo,
          tvViewEstimated, tvViewNotPaid);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the holder_saving_home layout, whose root is a RelativeLayout
 * holding a PieChart, RoundTextView buttons and text views for call, SMS and data figures. Either
 * inflate overload inflates the layout and passes the new view to bind; bind can also be called
 * directly on a view already inflated from this layout. bind looks up all twenty-four child views
 * by id and builds the instance only when every one is found, otherwise it throws. The fields are
 * final and set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class HolderSavingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonHelpSaving;

  @NonNull
  public final RoundTextView buttonInvite;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final RoundTextView buttonViewDetail;

  /**
   * Chart view from the MPAndroidChart library, found by the chart_saving id like every other
   * child.
   */
  @NonNull
  public final PieChart chartSaving;

  @NonNull
  public final AppCompatImageView ivChart;

  @NonNull
  public final LinearLayout layoutCallOutSavingDetail;

  @NonNull
  public final RelativeLayout layoutChart;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataSavingDetail;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutSmsOutSavingDetail;

  @NonNull
  public final RelativeLayout layoutTitleTotalSaving;

  @NonNull
  public final TextView tvCallOutSaving;

  @NonNull
  public final TextView tvCallOutSavingDetail;

  @NonNull
  public final TextView tvDataSaving;

  @NonNull
  public final TextView tvDataSavingDetail;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvSmsOutSaving;

  @NonNull
  public final TextView tvSmsOutSavingDetail;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView tvTotalSaving;

  /**
   * Private, so an instance can only come from bind, which calls this only after every lookup has
   * returned non-null; no field of a built binding is ever null.
   */
  private HolderSavingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonHelpSaving, @NonNull RoundTextView buttonInvite,
      @NonNull TextView buttonMore, @NonNull RoundTextView buttonViewDetail,
      @NonNull PieChart chartSaving, @NonNull AppCompatImageView ivChart,
      @NonNull LinearLayout layoutCallOutSavingDetail, @NonNull RelativeLayout layoutChart,
      @NonNull RelativeLayout layoutData, @NonNull LinearLayout layoutDataSavingDetail,
      @NonNull RelativeLayout layoutMore, @NonNull LinearLayout layoutNoData,
      @NonNull LinearLayout layoutSmsOutSavingDetail,
      @NonNull RelativeLayout layoutTitleTotalSaving, @NonNull TextView tvCallOutSaving,
      @NonNull TextView tvCallOutSavingDetail, @NonNull TextView tvDataSaving,
      @NonNull TextView tvDataSavingDetail, @NonNull TextView tvDatetime,
      @NonNull TextView tvSmsOutSaving, @NonNull TextView tvSmsOutSavingDetail,
      @NonNull TextView tvTitle01, @NonNull TextView tvTitle02, @NonNull TextView tvTotalSaving) {
    this.rootView = rootView;
    this.buttonHelpSaving = buttonHelpSaving;
    this.buttonInvite = buttonInvite;
    this.buttonMore = buttonMore;
    this.buttonViewDetail = buttonViewDetail;
    this.chartSaving = chartSaving;
    this.ivChart = ivChart;
    this.layoutCallOutSavingDetail = layoutCallOutSavingDetail;
    this.layoutChart = layoutChart;
    this.layoutData = layoutData;
    this.layoutDataSavingDetail = layoutDataSavingDetail;
    this.layoutMore = layoutMore;
    this.layoutNoData = layoutNoData;
    this.layoutSmsOutSavingDetail = layoutSmsOutSavingDetail;
    this.layoutTitleTotalSaving = layoutTitleTotalSaving;
    this.tvCallOutSaving = tvCallOutSaving;
    this.tvCallOutSavingDetail = tvCallOutSavingDetail;
    this.tvDataSaving = tvDataSaving;
    this.tvDataSavingDetail = tvDataSavingDetail;
    this.tvDatetime = tvDatetime;
    this.tvSmsOutSaving = tvSmsOutSaving;
    this.tvSmsOutSavingDetail = tvSmsOutSavingDetail;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
    this.tvTotalSaving = tvTotalSaving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSavingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSavingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent is passed only so the root gets matching LayoutParams.
    View root = inflater.inflate(AppResources.layout.holder_saving_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same id checks apply whether the view is inflated
    // here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static HolderSavingHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for, which skips the constructor and reaches the error code below.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first one in
      // this order is named; for example, if both button_invite and tv_title_01 are absent, the
      // error names button_invite.
      id = AppResources.id.button_help_saving;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches.
      AppCompatImageView buttonHelpSaving = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpSaving == null) {
        break missingId;
      }

      id = AppResources.id.button_invite;
      RoundTextView buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = AppResources.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = AppResources.id.button_view_detail;
      RoundTextView buttonViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewDetail == null) {
        break missingId;
      }

      id = AppResources.id.chart_saving;
      PieChart chartSaving = ViewBindings.findChildViewById(rootView, id);
      if (chartSaving == null) {
        break missingId;
      }

      id = AppResources.id.iv_chart;
      AppCompatImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = AppResources.id.layout_call_out_saving_detail;
      LinearLayout layoutCallOutSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallOutSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_chart;
      RelativeLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = AppResources.id.layout_data;
      RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = AppResources.id.layout_data_saving_detail;
      LinearLayout layoutDataSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = AppResources.id.layout_sms_out_saving_detail;
      LinearLayout layoutSmsOutSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsOutSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_title_total_saving;
      RelativeLayout layoutTitleTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleTotalSaving == null) {
        break missingId;
      }

      id = AppResources.id.tv_call_out_saving;
      TextView tvCallOutSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOutSaving == null) {
        break missingId;
      }

      id = AppResources.id.tv_call_out_saving_detail;
      TextView tvCallOutSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOutSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_data_saving;
      TextView tvDataSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSaving == null) {
        break missingId;
      }

      id = AppResources.id.tv_data_saving_detail;
      TextView tvDataSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_sms_out_saving;
      TextView tvSmsOutSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsOutSaving == null) {
        break missingId;
      }

      id = AppResources.id.tv_sms_out_saving_detail;
      TextView tvSmsOutSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsOutSavingDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_01;
      TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_02;
      TextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_saving;
      TextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout, for
      // instance a view inflated from a different layout.
      return new HolderSavingHomeBinding((RelativeLayout) rootView, buttonHelpSaving, buttonInvite,
          buttonMore, buttonViewDetail, chartSaving, ivChart, layoutCallOutSavingDetail, layoutChart,
          layoutData, layoutDataSavingDetail, layoutMore, layoutNoData, layoutSmsOutSavingDetail,
          layoutTitleTotalSaving, tvCallOutSaving, tvCallOutSavingDetail, tvDataSaving,
          tvDataSavingDetail, tvDatetime, tvSmsOutSaving, tvSmsOutSavingDetail, tvTitle01,
          tvTitle02, tvTotalSaving);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // tv_datetime yields a message ending in that resource's name rather than an unreadable
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

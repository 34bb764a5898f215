/*
 * Gives typed access to the views of the holder_saving_overview layout, a RelativeLayout holding a
 * PieChart and paired summary and detail text views for call, SMS and data figures. It works like
 * the home saving binding but with a smaller view set: there are no help, invite or view-detail
 * buttons, no data and no-data containers and no title texts. Either inflate overload inflates the
 * layout and passes the new view to bind, which resolves sixteen child views by id and builds the
 * binding only if all are present. Otherwise it throws, naming the first id that was not found.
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

/**
 * Uses the same id constants as HolderSavingHomeBinding for the views the two layouts share, so
 * code that fills those shared views can be written the same way for both.
 */
public final class HolderSavingOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final PieChart chartSaving;

  @NonNull
  public final AppCompatImageView ivChart;

  @NonNull
  public final LinearLayout layoutCallOutSavingDetail;

  @NonNull
  public final RelativeLayout layoutChart;

  @NonNull
  public final LinearLayout layoutDataSavingDetail;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final LinearLayout layoutSmsOutSavingDetail;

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
  public final TextView tvTotalSaving;

  /**
   * Only bind calls this, and only after all sixteen lookups succeed, so every field is non-null
   * once assigned.
   */
  private HolderSavingOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonMore, @NonNull PieChart chartSaving,
      @NonNull AppCompatImageView ivChart, @NonNull LinearLayout layoutCallOutSavingDetail,
      @NonNull RelativeLayout layoutChart, @NonNull LinearLayout layoutDataSavingDetail,
      @NonNull RelativeLayout layoutMore, @NonNull LinearLayout layoutSmsOutSavingDetail,
      @NonNull TextView tvCallOutSaving, @NonNull TextView tvCallOutSavingDetail,
      @NonNull TextView tvDataSaving, @NonNull TextView tvDataSavingDetail,
      @NonNull TextView tvDatetime, @NonNull TextView tvSmsOutSaving,
      @NonNull TextView tvSmsOutSavingDetail, @NonNull TextView tvTotalSaving) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.chartSaving = chartSaving;
    this.ivChart = ivChart;
    this.layoutCallOutSavingDetail = layoutCallOutSavingDetail;
    this.layoutChart = layoutChart;
    this.layoutDataSavingDetail = layoutDataSavingDetail;
    this.layoutMore = layoutMore;
    this.layoutSmsOutSavingDetail = layoutSmsOutSavingDetail;
    this.tvCallOutSaving = tvCallOutSaving;
    this.tvCallOutSavingDetail = tvCallOutSavingDetail;
    this.tvDataSaving = tvDataSaving;
    this.tvDataSavingDetail = tvDataSavingDetail;
    this.tvDatetime = tvDatetime;
    this.tvSmsOutSaving = tvSmsOutSaving;
    this.tvSmsOutSavingDetail = tvSmsOutSavingDetail;
    this.tvTotalSaving = tvTotalSaving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSavingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSavingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(AppResources.layout.holder_saving_overview, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, or addView is called
      // on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSavingOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // message below.
    missingId: {
      // Order sets which id is reported: if both button_more and tv_total_saving are missing,
      // button_more is named.
      id = AppResources.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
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

      id = AppResources.id.layout_sms_out_saving_detail;
      LinearLayout layoutSmsOutSavingDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsOutSavingDetail == null) {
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

      id = AppResources.id.tv_total_saving;
      TextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // RelativeLayout.
      return new HolderSavingOverviewBinding((RelativeLayout) rootView, buttonMore, chartSaving,
          ivChart, layoutCallOutSavingDetail, layoutChart, layoutDataSavingDetail, layoutMore,
          layoutSmsOutSavingDetail, tvCallOutSaving, tvCallOutSavingDetail, tvDataSaving,
          tvDataSavingDetail, tvDatetime, tvSmsOutSaving, tvSmsOutSavingDetail, tvTotalSaving);
    }
    // The resource name is used so the message shows a readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

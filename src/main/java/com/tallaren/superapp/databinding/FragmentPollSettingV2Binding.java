/*
 * Exposes the fragment_poll_setting_v2 layout as typed fields under a LinearLayout root: three
 * LinearLayout rows, five ToggleButtons and five TextViews. Each inflate method inflates the
 * layout and calls bind. bind searches the root for all thirteen ids and builds the binding only
 * when every view is present; the first absent id ends bind with a NullPointerException naming it.
 * The ToggleButton and TextView fields pair up by a shared suffix, such as tbBallot and
 * tvInfoBallot, while only three of the five suffixes also have a LinearLayout field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

@SuppressWarnings("all")
public final class FragmentPollSettingV2Binding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts the given view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllowMoreOptions;

  @NonNull
  public final LinearLayout llAllowsMultipleOptions;

  @NonNull
  public final LinearLayout llPinSurvey;

  /**
   * The five ToggleButton fields start here. bind matches each one by its own tb_ id, and a view
   * of another class at that id makes the cast throw.
   */
  @NonNull
  public final ToggleButton tbAllowMoreOptions;

  @NonNull
  public final ToggleButton tbAllowsMultipleOptions;

  @NonNull
  public final ToggleButton tbBallot;

  @NonNull
  public final ToggleButton tbPinSurvey;

  @NonNull
  public final ToggleButton tbSurveyTimeLimits;

  /**
   * The five TextView fields start here; bind finds each one by a tv_info_ id with the same suffix
   * as its ToggleButton.
   */
  @NonNull
  public final TextView tvInfoAllowMoreOptions;

  @NonNull
  public final TextView tvInfoAllowsMultipleOptions;

  @NonNull
  public final TextView tvInfoBallot;

  @NonNull
  public final TextView tvInfoPinSurvey;

  @NonNull
  public final TextView tvInfoSurveyTimeLimits;

  /**
   * Only bind calls this, after all thirteen lookups returned non-null views, so no field of a
   * built binding is null. The arguments keep this parameter order.
   */
  private FragmentPollSettingV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllowMoreOptions, @NonNull LinearLayout llAllowsMultipleOptions,
      @NonNull LinearLayout llPinSurvey, @NonNull ToggleButton tbAllowMoreOptions,
      @NonNull ToggleButton tbAllowsMultipleOptions, @NonNull ToggleButton tbBallot,
      @NonNull ToggleButton tbPinSurvey, @NonNull ToggleButton tbSurveyTimeLimits,
      @NonNull TextView tvInfoAllowMoreOptions, @NonNull TextView tvInfoAllowsMultipleOptions,
      @NonNull TextView tvInfoBallot, @NonNull TextView tvInfoPinSurvey,
      @NonNull TextView tvInfoSurveyTimeLimits) {
    this.rootView = rootView;
    this.llAllowMoreOptions = llAllowMoreOptions;
    this.llAllowsMultipleOptions = llAllowsMultipleOptions;
    this.llPinSurvey = llPinSurvey;
    this.tbAllowMoreOptions = tbAllowMoreOptions;
    this.tbAllowsMultipleOptions = tbAllowsMultipleOptions;
    this.tbBallot = tbBallot;
    this.tbPinSurvey = tbPinSurvey;
    this.tbSurveyTimeLimits = tbSurveyTimeLimits;
    this.tvInfoAllowMoreOptions = tvInfoAllowMoreOptions;
    this.tvInfoAllowsMultipleOptions = tvInfoAllowsMultipleOptions;
    this.tvInfoBallot = tvInfoBallot;
    this.tvInfoPinSurvey = tvInfoPinSurvey;
    this.tvInfoSurveyTimeLimits = tvInfoSurveyTimeLimits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and the parent, if given,
    // only supplies layout params. Attaching by hand below needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_poll_setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollSettingV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the view that failed. With
    // the three ll_ rows found but tb_allow_more_options absent, the message names
    // tb_allow_more_options and the other nine lookups never run.
    missingId: {
      id = AppResources.id.ll_allow_more_options;
      LinearLayout llAllowMoreOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllowMoreOptions == null) {
        break missingId;
      }

      id = AppResources.id.ll_allows_multiple_options;
      LinearLayout llAllowsMultipleOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllowsMultipleOptions == null) {
        break missingId;
      }

      id = AppResources.id.ll_pin_survey;
      LinearLayout llPinSurvey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPinSurvey == null) {
        break missingId;
      }

      id = AppResources.id.tb_allow_more_options;
      ToggleButton tbAllowMoreOptions = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbAllowMoreOptions == null) {
        break missingId;
      }

      id = AppResources.id.tb_allows_multiple_options;
      ToggleButton tbAllowsMultipleOptions = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbAllowsMultipleOptions == null) {
        break missingId;
      }

      id = AppResources.id.tb_ballot;
      ToggleButton tbBallot = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbBallot == null) {
        break missingId;
      }

      id = AppResources.id.tb_pin_survey;
      ToggleButton tbPinSurvey = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbPinSurvey == null) {
        break missingId;
      }

      id = AppResources.id.tb_survey_time_limits;
      ToggleButton tbSurveyTimeLimits = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbSurveyTimeLimits == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_allow_more_options;
      TextView tvInfoAllowMoreOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAllowMoreOptions == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_allows_multiple_options;
      TextView tvInfoAllowsMultipleOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAllowsMultipleOptions == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_ballot;
      TextView tvInfoBallot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBallot == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_pin_survey;
      TextView tvInfoPinSurvey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPinSurvey == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_survey_time_limits;
      TextView tvInfoSurveyTimeLimits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSurveyTimeLimits == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentPollSettingV2Binding((LinearLayout) rootView, llAllowMoreOptions,
          llAllowsMultipleOptions, llPinSurvey, tbAllowMoreOptions, tbAllowsMultipleOptions,
          tbBallot, tbPinSurvey, tbSurveyTimeLimits, tvInfoAllowMoreOptions,
          tvInfoAllowsMultipleOptions, tvInfoBallot, tvInfoPinSurvey, tvInfoSurveyTimeLimits);
    }
    // Only a break reaches here; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

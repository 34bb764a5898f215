/*
 * Binds the thirteen view fields of PollSettingFragmentV2 to views found by id under a given root
 * view, and sets them all back to null on unbind. The constructor does every lookup at once, so
 * each id must exist in the inflated layout. Unbind drops the target reference before clearing the
 * fields, so calling it a second time fails instead of repeating the work.
 */
package com.lordenix.kakoak.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PollSettingFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the binding as already cleared.
   */
  private PollSettingFragmentV2 target;

  /**
   * Each lookup throws if the id is missing or the view is not of the stated class, and the quoted
   * field name goes into the message. A layout that loses one of these ids therefore fails here at
   * bind time, not later through a null field.
   */
  public PollSettingFragmentV2_ViewBinding(PollSettingFragmentV2 target, View source) {
    this.target = target;

    target.llAllowsMultipleOptions = Utils.findRequiredViewAsType(source, R.id.ll_allows_multiple_options, "field 'llAllowsMultipleOptions'", LinearLayout.class);
    target.tbAllowsMultipleOptions = Utils.findRequiredViewAsType(source, R.id.tb_allows_multiple_options, "field 'tbAllowsMultipleOptions'", ToggleButton.class);
    target.tbBallot = Utils.findRequiredViewAsType(source, R.id.tb_ballot, "field 'tbBallot'", ToggleButton.class);
    target.llAllowMoreOptions = Utils.findRequiredViewAsType(source, R.id.ll_allow_more_options, "field 'llAllowMoreOptions'", LinearLayout.class);
    target.tbAllowMoreOptions = Utils.findRequiredViewAsType(source, R.id.tb_allow_more_options, "field 'tbAllowMoreOptions'", ToggleButton.class);
    target.tvInfoAllowMoreOptions = Utils.findRequiredViewAsType(source, R.id.tv_info_allow_more_options, "field 'tvInfoAllowMoreOptions'", TextView.class);
    target.tbSurveyTimeLimits = Utils.findRequiredViewAsType(source, R.id.tb_survey_time_limits, "field 'tbSurveyTimeLimits'", ToggleButton.class);
    target.tvInfoAllowsMultipleOptions = Utils.findRequiredViewAsType(source, R.id.tv_info_allows_multiple_options, "field 'tvInfoAllowsMultipleOptions'", TextView.class);
    target.tvInfoBallot = Utils.findRequiredViewAsType(source, R.id.tv_info_ballot, "field 'tvInfoBallot'", TextView.class);
    target.tvInfoSurveyTimeLimits = Utils.findRequiredViewAsType(source, R.id.tv_info_survey_time_limits, "field 'tvInfoSurveyTimeLimits'", TextView.class);
    target.tbPinSurvey = Utils.findRequiredViewAsType(source, R.id.tb_pin_survey, "field 'tbPinSurvey'", ToggleButton.class);
    target.llPinSurvey = Utils.findRequiredViewAsType(source, R.id.ll_pin_survey, "field 'llPinSurvey'", LinearLayout.class);
    target.tvInfoPinSurvey = Utils.findRequiredViewAsType(source, R.id.tv_info_pin_survey, "field 'tvInfoPinSurvey'", TextView.class);
  }

  /**
   * Valid once per binding. Nulling the fields lets the fragment stop holding views of a layout it
   * no longer uses.
   */
  @Override
  public void unbind() {
    PollSettingFragmentV2 target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding keeps no reference to the fragment.
    this.target = null;

    target.llAllowsMultipleOptions = null;
    target.tbAllowsMultipleOptions = null;
    target.tbBallot = null;
    target.llAllowMoreOptions = null;
    target.tbAllowMoreOptions = null;
    target.tvInfoAllowMoreOptions = null;
    target.tbSurveyTimeLimits = null;
    target.tvInfoAllowsMultipleOptions = null;
    target.tvInfoBallot = null;
    target.tvInfoSurveyTimeLimits = null;
    target.tbPinSurvey = null;
    target.llPinSurvey = null;
    target.tvInfoPinSurvey = null;
  }
}

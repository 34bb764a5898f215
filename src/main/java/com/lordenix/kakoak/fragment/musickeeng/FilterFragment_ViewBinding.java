/*
 * Performs the view binding for FilterFragment and is the Unbinder it receives. The constructor
 * stores each bound view in the fragment's fields. Clicks on cancel, delete filter, the address
 * row and the filter button all go to onClickView through debouncing listeners. The filter button
 * is optional: it is looked up without the required check and wired only when the layout has it.
 * unbind nulls the fields and detaches the listeners exactly once.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  private View tvCancelView;

  private View tvDeleteFilterView;

  private View viewAddressView;

  /**
   * Stays null when the layout has no btnFilter.
   */
  private View btnFilterView;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // A missing required view throws, with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteFilter, "field 'tvDeleteFilter'");
    target.tvDeleteFilter = Utils.castView(view, R.id.tvDeleteFilter, "field 'tvDeleteFilter'", AppCompatTextView.class);
    tvDeleteFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
    target.viewAddress = view;
    viewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These views are only stored and get no listeners here; the age groups get theirs from the
    // fragment itself.
    target.tvAddressInfor = Utils.findRequiredViewAsType(source, R.id.tvAddressInfor, "field 'tvAddressInfor'", AppCompatTextView.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioGroupAgeOne = Utils.findRequiredViewAsType(source, R.id.radioGroupAgeOne, "field 'radioGroupAgeOne'", RadioGroup.class);
    target.radioGroupAgeTwo = Utils.findRequiredViewAsType(source, R.id.radioGroupAgeTwo, "field 'radioGroupAgeTwo'", RadioGroup.class);
    target.rbAge45_60 = Utils.findRequiredViewAsType(source, R.id.radioAge45_60, "field 'rbAge45_60'", RadioButton.class);
    target.rbAgeOver60 = Utils.findRequiredViewAsType(source, R.id.radioAgeOver60, "field 'rbAgeOver60'", RadioButton.class);
    target.tvAroundSettingTitle = Utils.findRequiredViewAsType(source, R.id.tvAroundTitle, "field 'tvAroundSettingTitle'", AppCompatTextView.class);
    target.tvHideLocation = Utils.findRequiredViewAsType(source, R.id.tvHideAddressTitle, "field 'tvHideLocation'", AppCompatTextView.class);
    target.swHideLocation = Utils.findRequiredViewAsType(source, R.id.toggleHideLocation, "field 'swHideLocation'", SwitchButton.class);
    // A plain findViewById returns null instead of throwing, which makes this button optional to
    // match the fragment's Optional annotation.
    view = source.findViewById(R.id.btnFilter);
    if (view != null) {
      btnFilterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickView(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // The target is nulled first, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDeleteFilter = null;
    target.viewAddress = null;
    target.tvAddressInfor = null;
    target.radioGroupGender = null;
    target.radioGroupAgeOne = null;
    target.radioGroupAgeTwo = null;
    target.rbAge45_60 = null;
    target.rbAgeOver60 = null;
    target.tvAroundSettingTitle = null;
    target.tvHideLocation = null;
    target.swHideLocation = null;

    // Detaching listeners drops the references they hold to the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteFilterView.setOnClickListener(null);
    tvDeleteFilterView = null;
    viewAddressView.setOnClickListener(null);
    viewAddressView = null;
    // Guarded because this view is set only when the layout contained it.
    if (btnFilterView != null) {
      btnFilterView.setOnClickListener(null);
      btnFilterView = null;
    }
  }
}

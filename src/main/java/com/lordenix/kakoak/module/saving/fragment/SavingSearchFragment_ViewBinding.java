/*
 * Connects the views of a SavingSearchFragment to it. The constructor looks up two date EditTexts
 * and five buttons in the given root view and stores the two EditTexts in the fragment's fields.
 * It attaches a debouncing click listener to each of the seven views, and each listener calls the
 * matching fragment handler. The binding keeps its own reference to each view so that unbind can
 * detach the listeners later. unbind may run only once, because a second call finds target already
 * null and throws IllegalStateException.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SavingSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the fields and the clicks. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private SavingSearchFragment target;

  /**
   * This and each view field below are kept only so that unbind can clear the view's click
   * listener.
   */
  private View viewStartDate;

  private View viewEndDate;

  private View view7Days;

  private View view30Days;

  private View viewThisWeek;

  private View viewThisMonth;

  private View viewSubmit;

  public SavingSearchFragment_ViewBinding(final SavingSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with an error naming this description string when the id is absent
    // from the layout, so a layout lacking any of the seven ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.edit_start_date, "field 'editStartDate' and method 'onStartDateClick'");
    target.editStartDate = Utils.castView(view, R.id.edit_start_date, "field 'editStartDate'", EditText.class);
    viewStartDate = view;
    // DebouncingOnClickListener passes only one of a burst of rapid clicks on to doClick, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end_date, "field 'editEndDate' and method 'onEndDateClick'");
    target.editEndDate = Utils.castView(view, R.id.edit_end_date, "field 'editEndDate'", EditText.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndDateClick();
      }
    });
    // The five buttons are bound for clicks only, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.button_7_days, "method 'on7DaysClick'");
    view7Days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on7DaysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_30_days, "method 'on30DaysClick'");
    view30Days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on30DaysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_this_week, "method 'onThisWeekClick'");
    viewThisWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThisWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_this_month, "method 'onThisMonthClick'");
    viewThisMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThisMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    SavingSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call to unbind fails at the check above.
    this.target = null;

    target.editStartDate = null;
    target.editEndDate = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that point back at the fragment.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    view7Days.setOnClickListener(null);
    view7Days = null;
    view30Days.setOnClickListener(null);
    view30Days = null;
    viewThisWeek.setOnClickListener(null);
    viewThisWeek = null;
    viewThisMonth.setOnClickListener(null);
    viewThisMonth = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

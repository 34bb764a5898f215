/*
 * Binds the LinearLayout root of fragment_saving_search to eight required children: five
 * RoundTextView widgets, two EditText fields and one TextView. Either inflate method inflates the
 * layout and passes its root to bind, and bind can also be used alone on an existing root. bind
 * looks up each child by ID in a fixed order. An instance exists only when all eight are found, so
 * every public field is non-null after construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentSavingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView button30Days;

  @NonNull
  public final RoundTextView button7Days;

  @NonNull
  public final RoundTextView buttonSubmit;

  @NonNull
  public final RoundTextView buttonThisMonth;

  @NonNull
  public final RoundTextView buttonThisWeek;

  @NonNull
  public final EditText editEndDate;

  @NonNull
  public final EditText editStartDate;

  @NonNull
  public final TextView tvTo;

  private FragmentSavingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView button30Days, @NonNull RoundTextView button7Days,
      @NonNull RoundTextView buttonSubmit, @NonNull RoundTextView buttonThisMonth,
      @NonNull RoundTextView buttonThisWeek, @NonNull EditText editEndDate,
      @NonNull EditText editStartDate, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.button30Days = button30Days;
    this.button7Days = button7Days;
    this.buttonSubmit = buttonSubmit;
    this.buttonThisMonth = buttonThisMonth;
    this.buttonThisWeek = buttonThisWeek;
    this.editEndDate = editEndDate;
    this.editStartDate = editStartDate;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that parent only contributes layout parameters.
    // addView then attaches the root only when attachToParent is true, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_saving_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Field names drop the underscores of the IDs, so button_30_days fills button30Days and
      // edit_start_date fills editStartDate.
      id = R.id.button_30_days;
      RoundTextView button30Days = ViewBindings.findChildViewById(rootView, id);
      if (button30Days == null) {
        break missingId;
      }

      id = R.id.button_7_days;
      RoundTextView button7Days = ViewBindings.findChildViewById(rootView, id);
      if (button7Days == null) {
        break missingId;
      }

      id = R.id.button_submit;
      RoundTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.button_this_month;
      RoundTextView buttonThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonThisMonth == null) {
        break missingId;
      }

      id = R.id.button_this_week;
      RoundTextView buttonThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonThisWeek == null) {
        break missingId;
      }

      // edit_end_date is looked up before edit_start_date, so when both are missing the message
      // names edit_end_date.
      id = R.id.edit_end_date;
      EditText editEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editEndDate == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      EditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails at this cast with ClassCastException, after all
      // eight lookups have run.
      return new FragmentSavingSearchBinding((LinearLayout) rootView, button30Days, button7Days,
          buttonSubmit, buttonThisMonth, buttonThisWeek, editEndDate, editStartDate, tvTo);
    }
    // id holds the first ID whose lookup returned null. For example, with button_30_days and
    // button_7_days present but button_submit absent, the message names button_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

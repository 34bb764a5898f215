/*
 * Lets the user choose a date range for the saving history and opens the detail screen for it. The
 * two fields start as the first day of this month and yesterday, in dd/MM/yyyy. Preset buttons
 * compute their own ranges, and all navigation passes dates as yyyy-MM-dd. Submit checks that both
 * fields are filled, that the start is not after the end, and that the span is at most 30 days.
 * Tapping a field opens a date picker seeded with its current value: a spinner dialog builder on
 * API 18 and up, the platform DatePickerDialog below that.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.module.saving.activity.SavingActivity;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.a_2;
import com.tsongkha.spinnerdatepicker.f;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatConversionException;
import java.util.Locale;

public class SavingSearchFragment extends Fragment {

    private final static String TAG = "SavingSearchFragment";
    Unbinder unbinder;

    @BindView(R.id.edit_start_date)
    EditText editStartDate;

    @BindView(R.id.edit_end_date)
    EditText editEndDate;

    private SavingActivity activity;
    private Resources resources;
    /**
     * Locale.ENGLISH keeps the digits and separators of both formats the same whatever the device
     * locale is.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public static SavingSearchFragment newInstance() {
        SavingSearchFragment fragment = new SavingSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rolls back across month boundaries: on the 1st of a month it gives the last day of the
     * previous month.
     */
    public String yesterdayString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        return displayFormat.format(date);
    }

    /**
     * Only the day is changed; the time of day is dropped by the date-only format.
     */
    public String firstDayOfMonthString() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        return displayFormat.format(date);
    }

    /**
     * Returns -1 for empty or unparseable text. showDatePicker treats any value not above 0 as
     * "use today".
     */
    public long parseDateMillis(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            try {
                return displayFormat.parse(dateString).getTime();
            } catch (Exception e) {
                return -1;
            }

        }
        return -1;
    }

    @OnClick(R.id.edit_start_date)
    public void onStartDateClick() {
        showDatePicker(editStartDate);
    }

    @OnClick(R.id.edit_end_date)
    public void onEndDateClick() {
        showDatePicker(editEndDate);
    }

    @OnClick(R.id.button_7days)
    public void on7DaysClick() {
        Calendar now = Calendar.getInstance();
        // The end date is taken before the calendar moves, so the range runs from 7 days ago to
        // today; day 10 of a month gives day 3 as the start.
        String endDate = apiFormat.format(now.getTime());
        now.add(Calendar.DAY_OF_YEAR, -7);
        String startDate = apiFormat.format(now.getTime());
        ChatNavigator.navigateToSavingHistoryDetail(activity, resources.getString(R.string.last_7_days), startDate, endDate);
    }

    @OnClick(R.id.button_30days)
    public void on30DaysClick() {
        Calendar now = Calendar.getInstance();
        String endDate = apiFormat.format(now.getTime());
        // Same as the 7-day button: day 31 gives day 1 of the same month as the start.
        now.add(Calendar.DAY_OF_YEAR, -30);
        String startDate = apiFormat.format(now.getTime());
        ChatNavigator.navigateToSavingHistoryDetail(activity, resources.getString(R.string.last_30_days), startDate, endDate);
    }

    @OnClick(R.id.button_this_week)
    public void onThisWeekClick() {
        Calendar now = Calendar.getInstance();
        String endDate = apiFormat.format(now.getTime());
        // Moves back to the locale's first day of the week, Sunday or Monday depending on the
        // default locale; the end date was already taken as today.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.clear(Calendar.MINUTE);
        now.clear(Calendar.SECOND);
        now.clear(Calendar.MILLISECOND);
        now.set(Calendar.DAY_OF_WEEK, now.getFirstDayOfWeek());
        now.add(Calendar.WEEK_OF_YEAR, 0);
        String startDate = apiFormat.format(now.getTime());
        ChatNavigator.navigateToSavingHistoryDetail(activity, resources.getString(R.string.this_week), startDate, endDate);
    }

    @OnClick(R.id.button_this_month)
    public void onThisMonthClick() {
        Calendar now = Calendar.getInstance();
        String endDate = apiFormat.format(now.getTime());
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.clear(Calendar.MINUTE);
        now.clear(Calendar.SECOND);
        now.clear(Calendar.MILLISECOND);
        // The start is the first day of the current month; the time truncation has no effect on
        // the yyyy-MM-dd output.
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.add(Calendar.MONTH, 0);
        String startDate = apiFormat.format(now.getTime());
        ChatNavigator.navigateToSavingHistoryDetail(activity, resources.getString(R.string.this_month), startDate, endDate);
    }

    @SuppressLint("SimpleDateFormat")
    @OnClick(R.id.button_submit)
    public void onSubmitClick() {
        String startDateSt = editStartDate.getText().toString();
        String endDateSt = editEndDate.getText().toString();
        // An empty field only gets focus, with no message.
        if (TextUtils.isEmpty(startDateSt)) {
            editStartDate.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(endDateSt)) {
            editEndDate.requestFocus();
            return;
        }
        // A value that cannot be parsed leaves its date null, and the block below is skipped
        // without a message.
        Date startDate = null, endDate = null;
        try {
            startDate = displayFormat.parse(startDateSt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            endDate = displayFormat.parse(endDateSt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate != null && endDate != null) {
            // Rejects a start after the end; equal dates pass.
            if (startDate.getTime() - endDate.getTime() > 0) {
                activity.showToastResAsync(R.string.msg_error_pick_date_2);
                editStartDate.requestFocus();
                return;
            }
            // 2592000000 ms is 30 × 86400000. Both dates are parsed at midnight, so exactly 30
            // days apart passes, while 31 days (2678400000 ms) is rejected.
            if (endDate.getTime() - startDate.getTime() > 2592000000L) {// ~ 30 days
                activity.showToastResAsync(R.string.msg_error_pick_date);
                editStartDate.requestFocus();
                return;
            }
            // The title uses the text as typed, while the range is re-formatted for the API.
            String title = startDateSt + " - " + endDateSt;
            ChatNavigator.navigateToSavingHistoryDetail(activity, title, apiFormat.format(startDate), apiFormat.format(endDate));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SavingActivity) context;
        resources = ((ApplicationController) activity.getApplicationContext()).getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saving_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // On the 1st of a month the default start is after the default end, so submitting the
        // defaults shows the start-after-end message.
        editStartDate.setText(firstDayOfMonthString());
        editEndDate.setText(yesterdayString());
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.onProfileClick(resources.getString(R.string.saving_history));
    }

    private void showDatePicker(final EditText editText) {
        if (editText == null) return;
        Calendar cal = Calendar.getInstance();
        long timeMillis = parseDateMillis(editText.getText().toString());
        // Text that cannot be parsed, or a date before 1970, seeds the picker with today.
        if (timeMillis > 0) {
            cal.setTimeInMillis(timeMillis);
        }
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        int startDay = cal.get(Calendar.DAY_OF_MONTH);


        // Today's date; used as the upper date on both dialog paths, though the older path first
        // moves it.
        Calendar cal1 = Calendar.getInstance();
        // wraps resources so that a format string with a mismatched conversion falls back to %s
        Context context = new ContextWrapper(getActivity()) {

            private Resources wrappedResources;

            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                // Built once per wrapper; each showDatePicker call makes a new wrapper.
                if (wrappedResources == null) {
                    wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                        @Override
                        public String getString(int id, Object... args) throws NotFoundException {
                            try {
                                return super.getString(id, args);
                            } catch (IllegalFormatConversionException ifce) {
                                Logger.error("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", ifce);
                                String template = super.getString(id);
                                // Example: if the template uses %d and the argument is a String,
                                // the conversion 'd' is reported, every %d becomes %s, and the
                                // template is formatted again with the configuration locale.
                                template = template.replaceAll("%" + ifce.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, args);
                            }
                        }
                    };
                }
                return wrappedResources;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            a_2.a_3 onDateSelectedListener = new a_2.a_3() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void a(DatePicker datePicker, int y, int m, int d) {
                    // Month values are zero-based, as Calendar.set expects; the chosen date is
                    // written back in display format.
                    Calendar cal = Calendar.getInstance();
                    cal.set(y, m, d);
                    editText.setText(displayFormat.format(cal.getTime()));
                }
            };
            f spinnerDatePickerDialogBuilder = new f();
            spinnerDatePickerDialogBuilder.a(context);
            spinnerDatePickerDialogBuilder.a(onDateSelectedListener);
            spinnerDatePickerDialogBuilder.a(R.style.NumberPickerStyle);
            spinnerDatePickerDialogBuilder.b(true);
            spinnerDatePickerDialogBuilder.a(true);
            spinnerDatePickerDialogBuilder.a(startYear, startMonth, startDay);
            spinnerDatePickerDialogBuilder.b(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));
            spinnerDatePickerDialogBuilder.a().show();
        } else {
            // On the older path, the latest selectable date becomes December 31 of the year twelve
            // years before the current one.
            cal1.add(Calendar.YEAR, -12);
            cal1.set(Calendar.MONTH, 11);
            cal1.set(Calendar.DATE, 31);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(android.widget.DatePicker datePicker, int y, int m, int d) {
                    // Same write-back as the spinner listener above.
                    Calendar cal = Calendar.getInstance();
                    cal.set(y, m, d);
                    editText.setText(displayFormat.format(cal.getTime()));
                }
            }, startYear, startMonth, startDay);
            datePickerDialog.getDatePicker().setMaxDate(cal1.getTimeInMillis());
            datePickerDialog.show();
        }
    }

}

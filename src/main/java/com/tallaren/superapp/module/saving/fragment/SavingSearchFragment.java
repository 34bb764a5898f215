/*
 * Lets the user pick a history range, either from four preset handlers or from two date fields,
 * and passes a title with a start and end date to
 * NavigateActivityHelper.navigateToTabSavingHistoryDetail. Dates are shown and read in sdfToTitle
 * form (dd/MM/yyyy) but sent on in sdfToRequest form (yyyy-MM-dd), so every path parses or formats
 * through these two fields. onStartDateClick and onEndDateClick open a spinner date picker that
 * starts on the field's current text, and its listener writes the picked date back into that
 * field. onAttach must run before any handler, because mActivity and mRes are set there.
 */
package com.tallaren.superapp.module.saving.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.module.saving.activity.SavingActivity;
import com.tallaren.superapp.util.Log;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.a_2;
import com.tsongkha.spinnerdatepicker.g_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatConversionException;
import java.util.Locale;

public class SavingSearchFragment extends Fragment {
    private static final String TAG = "SavingSearchFragment";

    /**
     * These fields hold dates as dd/MM/yyyy text, and onSubmitClick parses them back with
     * sdfToTitle, so anything written into them must use that format.
     */
    EditText editStartDate;
    EditText editEndDate;

    /**
     * Set in onAttach by casting the host context, so attaching to any host other than a
     * SavingActivity throws ClassCastException.
     */
    private SavingActivity mActivity;
    private Resources mRes;

    /**
     * Both formats use Locale.ENGLISH, so their output and parsing do not change with the device
     * locale.
     */
    private SimpleDateFormat sdfToTitle = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private SimpleDateFormat sdfToRequest = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public SavingSearchFragment() {
        // Required empty public constructor
    }

    public static SavingSearchFragment newInstance() {
        SavingSearchFragment fragment = new SavingSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-level accessor that lets SavingSearchDateSetListener format with this fragment's
     * private display pattern.
     */
    static SimpleDateFormat getSdfToTitle(SavingSearchFragment fragment) {
        return fragment.sdfToTitle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SavingActivity) context;
        ApplicationController mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_saving_search, container, false);
        // The fields start out from the first of the current month through yesterday. On the first
        // day of a month the end comes before the start, so onSubmitClick rejects the pair until
        // one field is changed.
        editStartDate.setText(getDefaultStartDate());
        editEndDate.setText(getDefaultEndDate());
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(mRes.getString(AppResources.string.saving_history));
    }

    /**
     * The range runs from midnight on the locale's first day of the current week up to now.
     * endDate is formatted before the calendar is rewound because the same instance is then
     * changed.
     */
    public void onThisWeekClick() {
        Calendar calendar = Calendar.getInstance();
        String endDate = sdfToRequest.format(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // For example, on a Thursday this moves back three days in a Monday-first locale and four
        // days in a Sunday-first one.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.WEEK_OF_YEAR, 0);

        String startDate = sdfToRequest.format(calendar.getTime());
        NavigateActivityHelper.navigateToTabSavingHistoryDetail(mActivity, mRes.getString(AppResources.string.this_week),
                startDate, endDate);
    }

    public void onThisMonthClick() {
        Calendar calendar = Calendar.getInstance();
        String endDate = sdfToRequest.format(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Same steps as onThisWeekClick, but the start is day 1 of the current month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 0);

        String startDate = sdfToRequest.format(calendar.getTime());
        NavigateActivityHelper.navigateToTabSavingHistoryDetail(mActivity, mRes.getString(AppResources.string.this_month),
                startDate, endDate);
    }

    public void on7DaysClick() {
        Calendar calendar = Calendar.getInstance();
        String endDate = sdfToRequest.format(calendar.getTime());
        // The start is exactly seven days before now, so the range spans eight calendar dates
        // counting today; day 17 gives day 10 to day 17, and Calendar.add rolls across month and
        // year ends.
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        String startDate = sdfToRequest.format(calendar.getTime());
        NavigateActivityHelper.navigateToTabSavingHistoryDetail(mActivity, mRes.getString(AppResources.string.last_7_days),
                startDate, endDate);
    }

    public void on30DaysClick() {
        Calendar calendar = Calendar.getInstance();
        String endDate = sdfToRequest.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -30);

        String startDate = sdfToRequest.format(calendar.getTime());
        NavigateActivityHelper.navigateToTabSavingHistoryDetail(mActivity, mRes.getString(AppResources.string.last_30_days),
                startDate, endDate);
    }

    public String getDefaultStartDate() {
        Calendar ca = Calendar.getInstance();
        // Only the day is changed; the time of day is kept, and sdfToTitle drops it when
        // formatting.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        Date startDate = ca.getTime();
        return sdfToTitle.format(startDate);
    }

    public String getDefaultEndDate() {
        Calendar ca = Calendar.getInstance();
        // On the first of a month this rolls back to the last day of the previous month.
        ca.add(Calendar.DATE, -1);
        Date endDate = ca.getTime();
        return sdfToTitle.format(endDate);
    }

    public void onStartDateClick() {
        showDateDialog(editStartDate);
    }

    public void onEndDateClick() {
        showDateDialog(editEndDate);
    }

    /**
     * Checks run in order: empty fields, unparseable text, start after end, then a span over 30
     * days. Each check stops the method before navigation. Empty fields get focus, unparseable
     * text returns silently, and the last two checks show a toast and focus the start field.
     */
    public void onSubmitClick() {
        String strStartDate = editStartDate.getText().toString();
        String strEndDate = editEndDate.getText().toString();
        if (TextUtils.isEmpty(strStartDate)) {
            editStartDate.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(strEndDate)) {
            editEndDate.requestFocus();
            return;
        }

        Date startDate = null;
        try {
            startDate = sdfToTitle.parse(strStartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date endDate = null;
        try {
            endDate = sdfToTitle.parse(strEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startDate == null || endDate == null) {
            return;
        }

        if (startDate.getTime() > endDate.getTime()) {
            mActivity.showToast(AppResources.string.msg_error_pick_date_2);
            editStartDate.requestFocus();
            return;
        }

        // Both parsed dates fall at midnight, and the limit is 30 × 86,400,000 = 2,592,000,000 ms.
        // So day 1 to day 31 of one month, exactly 30 days apart, passes, and one more day is
        // rejected.
        if (endDate.getTime() - startDate.getTime() > 30L * 24 * 3600 * 1000) {
            mActivity.showToast(AppResources.string.msg_error_pick_date);
            editStartDate.requestFocus();
            return;
        }

        // The title keeps the user's dd/MM/yyyy text, while the two request dates are reformatted
        // as yyyy-MM-dd.
        NavigateActivityHelper.navigateToTabSavingHistoryDetail(mActivity, strStartDate + " - " + strEndDate,
                sdfToRequest.format(startDate), sdfToRequest.format(endDate));
    }

    private void showDateDialog(final EditText editText) {
        if (editText == null) {
            return;
        }
        Calendar c = Calendar.getInstance();

        // convertStringToTime returns -1 for empty or unparseable text, so the dialog then starts
        // on today's date.
        long milis = convertStringToTime(editText.getText().toString());
        if (milis > 0) {
            c.setTimeInMillis(milis);
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar maxDate = Calendar.getInstance();
        // The wrapper's Resources is built on the first getResources call and reused after that.
        // Its getString(int, Object...) catches IllegalFormatConversionException.
        Context wrapper = new ContextWrapper(getActivity()) {
            private Resources wrappedResources;

            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                if (wrappedResources == null) {
                    wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                        @Override
                        public String getString(int id, Object... args) throws NotFoundException {
                            try {
                                return super.getString(id, args);
                            } catch (IllegalFormatConversionException e) {
                                Log.e("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", e);
                                String template = super.getString(id);
                                // Every specifier that uses the failing conversion character
                                // becomes %s, and the string is formatted again under the
                                // configuration locale; for example, "%d" given a String argument
                                // becomes "%s".
                                template = template.replaceAll("%" + e.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, args);
                            }
                        }
                    };
                }

                return wrappedResources;
            }
        };

        a_2.a_3 dateSetListener = new a_2.a_3() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                editText.setText(sdfToTitle.format(calendar.getTime()));
            }
        };

        // The builder receives the wrapped context, the listener, the picker style, the starting
        // date and today's year, month and day taken from maxDate.
        new g_2()
                .c(wrapper)
                .b(dateSetListener)
                .i(AppResources.style.NumberPickerStyle)
                .h(true)
                .g(true)
                .d(year, month, day)
                .e(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE))
                .a()
                .show();
    }

    /**
     * Returns epoch milliseconds for local midnight of the parsed date, or -1 when the text is
     * empty or any exception is thrown while parsing.
     */
    public long convertStringToTime(String strTime) {
        if (!TextUtils.isEmpty(strTime)) {
            try {
                Date date = sdfToTitle.parse(strTime);
                return date.getTime();
            } catch (Exception e) {
            }
        }
        return -1;
    }

}

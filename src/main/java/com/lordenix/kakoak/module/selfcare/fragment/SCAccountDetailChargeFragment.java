/*
 * Lets the user pick a date range for account charge history and passes it to the hosting
 * activity. initViews wires the four quick-range labels, the two date fields and the submit button
 * to listeners, fills in a default range, and opens a DatePickerDialog when a date field is
 * tapped. The pickers and the quick ranges both write the shared startDate and endDate fields and
 * keep the four labels' selected state and colors in step. On submit, onClick checks the range and
 * openTransactions packs it into a Bundle for TabSelfCareActivity.openPostageDetail.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.ToastUtil;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SCAccountDetailChargeFragment extends BaseFragment implements View.OnClickListener {

    private TextView sevenDayView;
    private TextView thirtyDayView;
    private TextView weekView;
    private TextView monthView;

    private EditText fromDateEdit;
    private EditText toDateEdit;

    private TextView submitButton;

    /**
     * Epoch milliseconds for the ends of the chosen range; the submit check treats 0 as unset.
     */
    private long startDate;
    private long endDate;
    /**
     * Day-month-year in Locale.US, so the digits and layout do not follow the device locale; both
     * text fields use it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Sent to the next screen under the key POST_TYPE.
     */
    private int postType = 0;


    public static SCAccountDetailChargeFragment newInstance() {
        return new SCAccountDetailChargeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_account_charge;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the view from getLayoutId, so the views can be looked up only in
        // the root it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        sevenDayView = rootView.findViewById(R.id.tv7Day);
        thirtyDayView = rootView.findViewById(R.id.tv30Day);
        weekView = rootView.findViewById(R.id.tvWeek);
        monthView = rootView.findViewById(R.id.tvMonth);

        fromDateEdit = rootView.findViewById(R.id.edtFrom);
        toDateEdit = rootView.findViewById(R.id.edtTo);

        submitButton = rootView.findViewById(R.id.btnSubmit);

        sevenDayView.setOnClickListener(this);
        thirtyDayView.setOnClickListener(this);
        weekView.setOnClickListener(this);
        monthView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // startCalendar and endCalendar are captured by the picker callbacks and keep their state
        // between dialog openings, so each picker reopens on its last picked date.
        final Calendar startCalendar = Calendar.getInstance();
        // Steps back three days, then adds the hours left until midnight plus the current minutes,
        // which lands just after midnight two days before today. At 14:30 on the 10th, this gives
        // 14:30 on the 7th, then 00:30 on the 8th after adding 10 hours, then 01:00 on the 8th
        // after adding 30 minutes, so the field shows the 8th. Every product here stays within int
        // range; the largest is 259,200,000.
        startDate = startCalendar.getTimeInMillis() - (86400000 * 3);
        startDate += (86400000 - (Calendar.getInstance().getTime().getHours() * 3600000)) + (Calendar.getInstance().getTime().getMinutes() * 60000);
        final Calendar endCalendar = Calendar.getInstance();
        endDate = endCalendar.getTimeInMillis();
        // format receives a boxed long, which DateFormat accepts as milliseconds.
        fromDateEdit.setText(dateFormat.format(startDate));
        toDateEdit.setText(dateFormat.format(endDate));

        fromDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on startCalendar's date. Until a date is picked here, that is
                // the instant the views were set up, not the computed default startDate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only the year, month and day change, so startDate keeps the time of day
                        // startCalendar was created with.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        startDate = startCalendar.getTime().getTime();
                        fromDateEdit.setText(dateFormat.format(startCalendar.getTime()));
                        // A hand-picked date clears any quick-range highlight by setting all four
                        // labels unselected and back to the primary text color.
                        sevenDayView.setSelected(false);
                        thirtyDayView.setSelected(false);
                        weekView.setSelected(false);
                        monthView.setSelected(false);
                        sevenDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        thirtyDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        weekView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        monthView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
                // Caps the start at endCalendar, which changes only through the to-date picker; a
                // quick range that sets endDate does not move it.
                datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTime().getTime());
                datePickerDialog.show();
            }
        });
        toDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // As with the start picker, the time of day stays the one endCalendar was
                        // created with.
                        endDate = endCalendar.getTime().getTime();
                        toDateEdit.setText(dateFormat.format(endCalendar.getTime()));
                        sevenDayView.setSelected(false);
                        thirtyDayView.setSelected(false);
                        weekView.setSelected(false);
                        monthView.setSelected(false);
                        sevenDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        thirtyDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        weekView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        monthView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
                // The end cannot go past the moment the dialog opens. Nothing bounds it below by
                // the start, so an inverted range is caught only on submit.
                dateDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
                dateDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // getDay gives 0 for Sunday through 6 for Saturday, getHours gives 0 to 23 and getMinutes
        // 0 to 59, all in the device time zone.
        long current = Calendar.getInstance().getTimeInMillis();
        int week = Calendar.getInstance().getTime().getDay();
        int hours = Calendar.getInstance().getTime().getHours();
        int min = Calendar.getInstance().getTime().getMinutes();
        switch (v.getId()) {
            case R.id.tvWeek:
                // Sunday maps to 8, and every other day steps back by its own number. On a
                // Wednesday (3) the 10th at 14:30, subtracting 3 days gives the 7th at 14:30, and
                // the offset below moves it to 01:00 on the 8th, the Monday of that week.
                week = (week == 0 ? 8 : week);
                startDate = current - (week * 86400000L);

                // This is the same offset as in initViews: the hours left until midnight plus the
                // minutes. It pushes the instant just past the next midnight, so the formatted
                // date is one day later than the subtraction alone would give.
                startDate += (86400000 - (hours * 3600000)) + (min * 60000);
                endDate = current;
                fromDateEdit.setText(dateFormat.format(startDate));
                toDateEdit.setText(dateFormat.format(endDate));
                sevenDayView.setSelected(false);
                thirtyDayView.setSelected(false);
                weekView.setSelected(true);
                monthView.setSelected(false);
                sevenDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                thirtyDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                // The highlighted label turns white, and the other three take the primary text
                // color.
                weekView.setTextColor(activity.getResources().getColor(com.brirodor.R.color.white));
                monthView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));

                break;
            case R.id.tvMonth:
                // Steps back by the day of the month, then the offset lands on the first of the
                // month. On the 10th at 14:30, that is the last day of the previous month at
                // 14:30, then 01:00 on the 1st.
                startDate = current - (Calendar.getInstance().getTime().getDate() * 86400000L);

                startDate += (86400000 - (hours * 3600000)) + (min * 60000);
                endDate = current;
                fromDateEdit.setText(dateFormat.format(startDate));
                toDateEdit.setText(dateFormat.format(endDate));
                sevenDayView.setSelected(false);
                thirtyDayView.setSelected(false);
                weekView.setSelected(false);
                monthView.setSelected(true);
                sevenDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                thirtyDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                weekView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                monthView.setTextColor(activity.getResources().getColor(com.brirodor.R.color.white));
                break;
            case R.id.tv7Day:
                // The rolling ranges keep the current time of day at both ends and skip the
                // midnight offset. The long literal keeps 30 days (2,592,000,000 ms) from
                // overflowing int.
                startDate = current - (86400000L * 7);
                endDate = current;
                fromDateEdit.setText(dateFormat.format(startDate));
                toDateEdit.setText(dateFormat.format(endDate));
                sevenDayView.setSelected(true);
                thirtyDayView.setSelected(false);
                weekView.setSelected(false);
                monthView.setSelected(false);
                sevenDayView.setTextColor(activity.getResources().getColor(com.brirodor.R.color.white));
                thirtyDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                weekView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                monthView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                break;
            case R.id.tv30Day:
                startDate = current - (86400000L * 30);
                endDate = current;
                fromDateEdit.setText(dateFormat.format(startDate));
                toDateEdit.setText(dateFormat.format(endDate));
                sevenDayView.setSelected(false);
                thirtyDayView.setSelected(true);
                weekView.setSelected(false);
                monthView.setSelected(false);
                sevenDayView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                thirtyDayView.setTextColor(activity.getResources().getColor(com.brirodor.R.color.white));
                weekView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                monthView.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                break;
            case R.id.btnSubmit:

                // Both ends must be non-zero and in order. A start after the end shows the fail
                // toast and returns before openTransactions; if either end is 0, the hint toast is
                // shown instead.
                if (!(startDate == 0) && !(endDate == 0)) {
                    if (startDate > endDate) {
                        ToastUtil.showToast(activity, activity.getString(R.string.sc_select_date_fail));
                        return;
                    }
                    openTransactions(startDate, endDate);
                } else {
                    ToastUtil.showToast(activity, activity.getString(R.string.sc_select_date_hint));
                }
                break;
        }
    }

    private void openTransactions(long fromDate, long toDate) {
        // Does nothing when activity is null. The cast requires the host to be a
        // TabSelfCareActivity and throws ClassCastException otherwise.
        if (activity != null) {
            // The bundle carries the range as epoch milliseconds under START_DATE and END_DATE,
            // and postType under POST_TYPE.
            Bundle bundle = new Bundle();
            bundle.putLong("START_DATE", fromDate == 0 ? System.currentTimeMillis() - (Calendar.getInstance().getTime().getHours() * 3600000) : fromDate);
            bundle.putLong("END_DATE", toDate == 0 ? System.currentTimeMillis() : toDate);
            bundle.putLong("START_DATE", fromDate);
            bundle.putLong("END_DATE", toDate);
            bundle.putInt("POST_TYPE", postType);
            ((TabSelfCareActivity) activity).openPostageDetail(bundle);
        }
    }

    @Override
    public String getScreenName() {
        return "SCAccountDetailChargeFragment";
    }
}

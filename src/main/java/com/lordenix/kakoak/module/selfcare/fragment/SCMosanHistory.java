/*
 * Lets the user choose a date range for Mosan history, either with four quick-range tabs or with
 * From and To date pickers, and passes the range on to the detail screen. initViews sends the tab,
 * Submit and Back clicks to onClick, gives the text boxes their own picker listeners, and sets a
 * default range. The quick tabs and the pickers each overwrite startDate or endDate, update the
 * matching text box and keep the tab highlight in step. Submit checks the two fields and calls
 * openHistory, which puts them in a Bundle under START_DATE and END_DATE for TabSelfCareActivity.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.ToastUtil;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SCMosanHistory extends BaseFragment implements View.OnClickListener {
    private ImageView btnBack;

    private TextView tvLast7Day;
    private TextView tvLast30Day;
    private TextView tvWeek;
    private TextView tvMonth;
    private EditText edtFrom;
    private EditText edtTo;

    private TextView btnSubmit;

    /**
     * Range bounds in epoch milliseconds. Submit reads these fields and not the text boxes, so any
     * path that changes the range has to update both the field and its EditText.
     */
    private long startDate;
    private long endDate;

    /**
     * Used only for display in the text boxes. The US locale keeps the digits and separators the
     * same whatever the device language; initViews replaces it with an identical instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public static SCMosanHistory newInstance() {
        return new SCMosanHistory();
    }

    @Override
    public String getScreenName() {
        return SCMosanHistory.class.getSimpleName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_mosan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        activity.setDarkIconStatusBar();
        initViews(view);

        return view;
    }

    /**
     * Must run on the inflated view, since every lookup and listener uses it. The two Calendars
     * made here are captured by the picker listeners and keep their state for as long as this view
     * lives.
     */
    private void initViews(View view) {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        tvLast7Day = (TextView) view.findViewById(R.id.tv7Day);
        tvLast30Day = (TextView) view.findViewById(R.id.tv30Day);
        tvWeek = (TextView) view.findViewById(R.id.tvWeek);
        tvMonth = (TextView) view.findViewById(R.id.tvMonth);
        edtFrom = (EditText) view.findViewById(R.id.edtFrom);
        edtTo = (EditText) view.findViewById(R.id.edtTo);
        btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
        btnBack = (ImageView) view.findViewById(R.id.btnBack);

        btnBack.setOnClickListener(this);
        tvLast7Day.setOnClickListener(this);
        tvLast30Day.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        Calendar calendarStart = Calendar.getInstance();
        // Default start is now minus three days plus one, then minus the current hour count and
        // plus the current minute count. At 14:30 this gives two days earlier at 01:00, with the
        // seconds kept; only the day shows, because the box format has no time. Every term fits in
        // int, the largest being 259,200,000.
        startDate = calendarStart.getTimeInMillis() - 3 * 24 * 3600 * 1000 + 24 * 3600 * 1000 - Calendar.getInstance().getTime().getHours() * 3600 * 1000 + Calendar.getInstance().getTime().getMinutes() * 60 * 1000;

        // calendarEnd starts at now and also sets the From picker's maximum, so From can't be set
        // past the chosen To day.
        Calendar calendarEnd = Calendar.getInstance();
        endDate = calendarEnd.getTimeInMillis();

        edtFrom.setText(dateFormat.format(startDate));
        edtTo.setText(dateFormat.format(endDate));

        edtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on calendarStart's day. That Calendar holds the moment
                // initViews ran until a date is picked, because the default and the quick ranges
                // change only startDate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Only the date fields change, so the new start keeps the time of day at
                        // which calendarStart was created.
                        calendarStart.set(Calendar.YEAR, i);
                        calendarStart.set(Calendar.MONTH, i1);
                        calendarStart.set(Calendar.DAY_OF_MONTH, i2);

                        startDate = calendarStart.getTime().getTime();
                        edtFrom.setText(dateFormat.format(calendarStart.getTime()));

                        // A hand-picked date matches no quick range, so all four tabs are
                        // deselected and set back to the normal text color.
                        tvLast7Day.setSelected(false);
                        tvLast30Day.setSelected(false);
                        tvWeek.setSelected(false);
                        tvMonth.setSelected(false);

                        tvLast7Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvLast30Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvWeek.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvMonth.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                    }
                }, calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DATE));
                // The maximum is read from the To Calendar each time the dialog opens.
                datePickerDialog.getDatePicker().setMaxDate(calendarEnd.getTime().getTime());
                datePickerDialog.show();
            }
        });

        edtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        calendarEnd.set(Calendar.YEAR, i);
                        calendarEnd.set(Calendar.MONTH, i1);
                        calendarEnd.set(Calendar.DAY_OF_MONTH, i2);

                        endDate = calendarEnd.getTime().getTime();
                        edtTo.setText(dateFormat.format(calendarEnd.getTime()));

                        tvLast7Day.setSelected(false);
                        tvLast30Day.setSelected(false);
                        tvWeek.setSelected(false);
                        tvMonth.setSelected(false);

                        tvLast7Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvLast30Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvWeek.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                        tvMonth.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                    }
                }, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
                // To can't go past the present moment, but nothing here stops it going before
                // From; Submit checks that case instead.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Current time, weekday (getDay() gives 0 for Sunday to 6 for Saturday), hour (0 to 23)
        // and minute, all read at click time for the quick-range cases.
        long date = Calendar.getInstance().getTimeInMillis();
        int dayOfWeek = Calendar.getInstance().getTime().getDay();
        int hours = Calendar.getInstance().getTime().getHours();
        int minutes = Calendar.getInstance().getTime().getMinutes();

        switch (view.getId()) {
            case R.id.tv7Day:
                // Seven days is 604,800,000 ms, which still fits in int.
                startDate = date - 7 * 24 * 3600 * 1000;
                endDate = date;

                edtFrom.setText(dateFormat.format(startDate));
                edtTo.setText(dateFormat.format(endDate));

                tvLast7Day.setSelected(true);
                tvLast30Day.setSelected(false);
                tvWeek.setSelected(false);
                tvMonth.setSelected(false);

                tvLast7Day.setTextColor(activity.getResources().getColor(R.color.white));
                tvLast30Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvWeek.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvMonth.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                break;
            case R.id.tv30Day:
                // Thirty days is 2,592,000,000 ms, which is past the int maximum. The L suffix
                // forces long arithmetic; without it the product wraps to a negative value and the
                // start moves into the future.
                startDate = date - 30 * 24 * 3600 * 1000L;
                endDate = date;

                edtFrom.setText(dateFormat.format(startDate));
                edtTo.setText(dateFormat.format(endDate));

                tvLast7Day.setSelected(false);
                tvLast30Day.setSelected(true);
                tvWeek.setSelected(false);
                tvMonth.setSelected(false);

                tvLast7Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvLast30Day.setTextColor(activity.getResources().getColor(R.color.white));
                tvWeek.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvMonth.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                break;
            case R.id.tvWeek:
                // Goes back dayOfWeek days, forward one day, then to about 01:00 as the default
                // start does. Wednesday (3) at 14:30 gives Monday at 01:00, and Monday (1) gives
                // today at 01:00. Sunday's 0 is replaced by 8 before the subtraction.
                startDate = date - ((dayOfWeek == 0 ? 8 : dayOfWeek) * 24 * 3600 * 1000) + (24 * 3600 * 1000 - hours * 3600 * 1000 + minutes * 60 * 1000);
                endDate = date;

                edtFrom.setText(dateFormat.format(startDate));
                edtTo.setText(dateFormat.format(endDate));

                tvLast7Day.setSelected(false);
                tvLast30Day.setSelected(false);
                tvWeek.setSelected(true);
                tvMonth.setSelected(false);

                tvLast7Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvLast30Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvWeek.setTextColor(activity.getResources().getColor(R.color.white));
                tvMonth.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                break;
            case R.id.tvMonth:
                // Works the same way by day of month. On the 15th at 14:30 it subtracts 15 days,
                // adds one and moves to 01:00, which gives the 1st at 01:00. The L is needed
                // because 31 days in milliseconds overflows int.
                startDate = date - Calendar.getInstance().getTime().getDate() * 24 * 3600 * 1000L + (24 * 3600 * 1000 - hours * 3600 * 1000 + minutes * 60 * 1000);
                endDate = date;

                edtFrom.setText(dateFormat.format(startDate));
                edtTo.setText(dateFormat.format(endDate));

                tvLast7Day.setSelected(false);
                tvLast30Day.setSelected(false);
                tvWeek.setSelected(false);
                tvMonth.setSelected(true);

                tvLast7Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvLast30Day.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvWeek.setTextColor(activity.getResources().getColor(R.color.sc_text_color_primary));
                tvMonth.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case R.id.btnSubmit:
                // Zero means a bound was never set, so the user gets a hint toast and no request
                // is made.
                if (startDate == 0 || endDate == 0) {
                    ToastUtil.showToast(activity, activity.getString(R.string.sc_select_date_hint));
                    return;
                }
                // Rejects an inverted range, which the pickers allow when To is moved to a day
                // before From.
                if (startDate > endDate) {
                    ToastUtil.showToast(activity, activity.getString(R.string.sc_select_date_fail));
                    return;
                }
                openHistory(startDate, endDate);
                break;
            case R.id.btnBack:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Requires the host to be a TabSelfCareActivity, or the cast fails; when the fragment has no
     * activity, nothing happens. SCMosanHistoryDetail.readArguments reads back these same two
     * keys.
     */
    private void openHistory(long startDate, long endDate) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("START_DATE", startDate == 0 ? System.currentTimeMillis() - Calendar.getInstance().getTime().getHours() * 3600 * 1000 : startDate);
            bundle.putLong("END_DATE", endDate == 0 ? System.currentTimeMillis() : endDate);
            bundle.putLong("START_DATE", startDate);
            bundle.putLong("END_DATE", endDate);
            ((TabSelfCareActivity) activity).openMosanHistoryDetail(bundle);
        }
    }

}

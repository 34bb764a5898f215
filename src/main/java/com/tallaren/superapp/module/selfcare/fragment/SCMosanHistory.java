/*
 * Lets the user choose a date range and hands it, as start and end epoch milliseconds, to the
 * hosting TabSelfCareActivity through gotoMosanHistory. onCreateView calls initView, which binds
 * the views, seeds fromDate and toDate and attaches a date picker to each of the two text fields.
 * onClick handles the four preset range buttons, submit and back. fromDate and toDate are shared
 * state: the presets and the pickers write them, the fields show them through sdf, and submit
 * checks them before doCharge packs them into a Bundle.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SCMosanHistory extends BaseFragment implements View.OnClickListener {
    private ImageView btnBack;
    /**
     * Range bounds in epoch milliseconds; submit treats zero as not chosen.
     */
    private long fromDate;
    private long toDate;

    /**
     * Formats only the day, so the time of day held in fromDate and toDate never shows in the
     * fields.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private TextView tv30Day;
    private TextView tv7Day;
    private TextView tvMonth;
    private TextView tvWeek;
    private EditText edtFrom;
    private EditText edtTo;
    private TextView btnSubmit;

    /**
     * Does nothing while mActivity is null, and casts the host to TabSelfCareActivity, which
     * throws if the fragment sits in another activity.
     */
    private void doCharge(long fromDate, long toDate) {
        if (mActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("START_DATE", fromDate == 0
                    ? System.currentTimeMillis() - 60 * 60 * 1000 * Calendar.getInstance().getTime().getHours()
                    : fromDate);
            bundle.putLong("END_DATE", toDate == 0 ? System.currentTimeMillis() : toDate);
            bundle.putLong("START_DATE", fromDate);
            bundle.putLong("END_DATE", toDate);
            ((TabSelfCareActivity) mActivity).gotoMosanHistory(bundle);
        }
    }

    /**
     * Needs the inflated rootView, since every view field is looked up from it, and sets the
     * initial range before any listener can fire.
     */
    private void initView(View rootView) {
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        tv7Day = (TextView) rootView.findViewById(AppResources.id.tv7Day);
        tv30Day = (TextView) rootView.findViewById(AppResources.id.tv30Day);
        tvWeek = (TextView) rootView.findViewById(AppResources.id.tvWeek);
        tvMonth = (TextView) rootView.findViewById(AppResources.id.tvMonth);
        edtFrom = (EditText) rootView.findViewById(AppResources.id.edtFrom);
        edtTo = (EditText) rootView.findViewById(AppResources.id.edtTo);
        btnSubmit = (TextView) rootView.findViewById(AppResources.id.btnSubmit);
        btnBack = (ImageView) rootView.findViewById(AppResources.id.btnBack);
        btnBack.setOnClickListener(this);
        tv7Day.setOnClickListener(this);
        tv30Day.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        final Calendar myCalendarFrom = Calendar.getInstance();
        // Now minus three days, plus the hours left until midnight, plus the current minutes. At
        // 14:30 this is now minus 3 days plus 10 h plus 30 min, which lands two days before today
        // at 01:00. Any hour of the day gives that same day, two days back.
        fromDate = myCalendarFrom.getTimeInMillis() - 3 * 86400000 + ((24 * 60 * 60 * 1000 - Calendar.getInstance().getTime().getHours() * 60 * 60 * 1000) + Calendar.getInstance().getTime().getMinutes() * 60 * 1000);

        final Calendar myCalendarTo = Calendar.getInstance();
        toDate = myCalendarTo.getTimeInMillis();

        edtFrom.setText(sdf.format(fromDate));
        edtTo.setText(sdf.format(toDate));


        edtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendarFrom.set(Calendar.YEAR, year);
                        myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                        myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        fromDate = myCalendarFrom.getTime().getTime();
                        edtFrom.setText(sdf.format(myCalendarFrom.getTime()));
                        // A date picked by hand matches no preset, so all four buttons drop their
                        // selected state and go back to the primary text color.
                        tv7Day.setSelected(false);
                        tv30Day.setSelected(false);
                        tvWeek.setSelected(false);
                        tvMonth.setSelected(false);
                        tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                    }
                }, myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH), myCalendarFrom.get(Calendar.DAY_OF_MONTH));

                // The cap is read each time the picker opens, so the From date can never pass the
                // To date that is current at that moment.
                datePickerDialog.getDatePicker().setMaxDate(myCalendarTo.getTime().getTime());
                datePickerDialog.show();

            }
        });
        edtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendarTo.set(Calendar.YEAR, year);
                        myCalendarTo.set(Calendar.MONTH, monthOfYear);
                        myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        toDate = myCalendarTo.getTime().getTime();
                        edtTo.setText(sdf.format(myCalendarTo.getTime()));
                        tv7Day.setSelected(false);
                        tv30Day.setSelected(false);
                        tvWeek.setSelected(false);
                        tvMonth.setSelected(false);
                        tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                        tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
                    }
                }, myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH), myCalendarTo.get(Calendar.DAY_OF_MONTH));
                // To is capped at the present moment but can still be set earlier than From, which
                // is why submit checks the order.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
                datePickerDialog.show();
            }
        });
    }

    public static SCMosanHistory newInstance() {
        return new SCMosanHistory();
    }


    @Override
    public String getName() {
        return "SCMosanHistory";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_mosan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initView needs the view that super.onCreateView returns, so it runs before that view
        // goes back to the framework.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Current time and its day of week (Date.getDay gives 0 for Sunday), hour and minute in
        // the default time zone, used by the presets below.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int day = Calendar.getInstance().getTime().getDay();
        int hour = Calendar.getInstance().getTime().getHours();
        int min = Calendar.getInstance().getTime().getMinutes();
        if (view.getId() == AppResources.id.tv7Day) {
            // 7 * 86400000 = 604800000 still fits in an int.
            fromDate = timeInMillis - 7 * 86400000;
            toDate = timeInMillis;
            edtFrom.setText(sdf.format(fromDate));
            edtTo.setText(sdf.format(toDate));
            // Each preset marks only its own button as selected and orange, and resets the other
            // three.
            tv7Day.setSelected(true);
            tv30Day.setSelected(false);
            tvWeek.setSelected(false);
            tvMonth.setSelected(false);
            tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.new_ui_orange));
            tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
        } else if (view.getId() == AppResources.id.tv30Day) {
            // 30 * 86400000 = 2592000000 is larger than Integer.MAX_VALUE, so the L suffix keeps
            // the multiplication in long.
            fromDate = timeInMillis - 30 * 86400000L;
            toDate = timeInMillis;
            edtFrom.setText(sdf.format(fromDate));
            edtTo.setText(sdf.format(toDate));
            tv7Day.setSelected(false);
            tv30Day.setSelected(true);
            tvWeek.setSelected(false);
            tvMonth.setSelected(false);
            tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.new_ui_orange));
            tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
        } else if (view.getId() == AppResources.id.tvWeek) {
            // Goes back to the start of a Monday-based week. On Wednesday (day 3) at 14:30: minus
            // 3 days gives Sunday 14:30, plus 10 h and 30 min gives Monday 01:00. Sunday maps to 8
            // rather than 0, so a click on Sunday reaches the Monday six days earlier.
            fromDate = timeInMillis - (day == 0 ? 8 : day) * 86400000 + (24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) + (min * 60 * 1000);
            toDate = timeInMillis;
            edtFrom.setText(sdf.format(fromDate));
            edtTo.setText(sdf.format(toDate));
            tv7Day.setSelected(false);
            tv30Day.setSelected(false);
            tvWeek.setSelected(true);
            tvMonth.setSelected(false);
            tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.new_ui_orange));
            tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
        } else if (view.getId() == AppResources.id.tvMonth) {
            // Date.getDate is the day of the month, so the same shift lands on the 1st. On the
            // 15th at 14:30: minus 15 days gives the last day of the previous month at 14:30, then
            // plus 10 h 30 min gives the 1st at 01:00. The L suffix matters here because 31 days
            // overflow an int.
            fromDate = timeInMillis - Calendar.getInstance().getTime().getDate() * 86400000L + (24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) + (min * 60 * 1000);
            toDate = timeInMillis;
            edtFrom.setText(sdf.format(fromDate));
            edtTo.setText(sdf.format(toDate));
            tv7Day.setSelected(false);
            tv30Day.setSelected(false);
            tvWeek.setSelected(false);
            tvMonth.setSelected(true);
            tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.new_ui_orange));
        } else if (view.getId() == AppResources.id.btnSubmit) {
            // Both bounds are set in initView, so this message needs one of them to be zero.
            if (fromDate == 0 || toDate == 0) {
                ToastUtils.makeText(mActivity, mActivity.getString(AppResources.string.sc_select_date_hint));
            } else if (fromDate > toDate) {
                ToastUtils.makeText(mActivity, mActivity.getString(AppResources.string.sc_select_date_fail));
            } else {
                doCharge(fromDate, toDate);
            }
        } else if (view.getId() == AppResources.id.btnBack) {
            // Back goes through the activity's own back handling rather than a fragment call.
            mActivity.onBackPressed();
        }
    }
}

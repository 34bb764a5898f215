/*
 * Lets the user pick a date range for the account charge search and hands it to the host activity.
 * fromDate and toDate are the shared state: initView seeds them, the two date pickers and the four
 * preset tabs overwrite them, and the submit button reads them. Each change also rewrites the two
 * text fields and the preset highlight, with the active preset in orange and the others in the
 * primary text colour. On submit, a valid range is packed into a Bundle that doCharge passes to
 * TabSelfCareActivity.gotoPostageDetail. initView must run from onCreateView before any click,
 * because every handler uses the views it binds.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SCAccountDetailChargeFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv7Day;
    private TextView tv30Day;
    private TextView tvWeek;
    private TextView tvMonth;

    private TextView btnSubmit;
    private EditText edtFrom;
    private EditText edtTo;
    /**
     * Range ends are epoch milliseconds, and the submit check treats zero as not chosen.
     */
    private long fromDate;
    private long toDate;
    /**
     * Sent as POST_TYPE; nothing in this class assigns it, so it goes out as 0.
     */
    private int postType = 0;
    /**
     * Uses day-month-year with Locale.US, so the formatted digits do not depend on the device
     * locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public static SCAccountDetailChargeFragment newInstance() {
        return new SCAccountDetailChargeFragment();
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_account_charge;
    }

    @Override
    public String getName() {
        return "SCAccountDetailChargeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initView(v);
        return v;
    }

    private void initView(View view) {
        // Builds the formatter again each time the view is created, before the text fields are
        // filled.
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        tv7Day = view.findViewById(AppResources.id.tv7Day);
        tv30Day = view.findViewById(AppResources.id.tv30Day);
        tvWeek = view.findViewById(AppResources.id.tvWeek);
        tvMonth = view.findViewById(AppResources.id.tvMonth);

        edtFrom = view.findViewById(AppResources.id.edtFrom);
        edtTo = view.findViewById(AppResources.id.edtTo);

        btnSubmit = view.findViewById(AppResources.id.btnSubmit);

        tv7Day.setOnClickListener(this);
        tv30Day.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);

        Calendar myCalendarFrom = Calendar.getInstance();
        // Goes back three days, then adds 24 hours minus the current hour plus the current
        // minutes. At 14:30 on the 10th, that is 14:30 on the 7th plus 24h − 14h + 30min = 10h30,
        // giving 01:00 on the 8th, shown as 08. myCalendarFrom itself keeps the current time, so
        // the from picker opens on today rather than on this date.
        fromDate = myCalendarFrom.getTimeInMillis() - (3 * 24 * 60 * 60 * 1000L) +( 24 * 60 * 60 * 1000L - Calendar.getInstance().getTime().getHours() * 60 * 60 * 1000L  + Calendar.getInstance().getTime().getMinutes() * 60 * 1000L);

        // Holds the to picker's state; the presets change toDate but never this Calendar.
        Calendar myCalendarTo = Calendar.getInstance();
        toDate = myCalendarTo.getTimeInMillis();

        edtFrom.setText(sdf.format(fromDate));
        edtTo.setText(sdf.format(toDate));

        edtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog mDatePicker = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // Only year, month and day are replaced, so the chosen date keeps the time
                        // of day already held in myCalendarFrom.
                        myCalendarFrom.set(Calendar.YEAR, selectedyear);
                        myCalendarFrom.set(Calendar.MONTH, selectedmonth );
                        myCalendarFrom.set(Calendar.DAY_OF_MONTH, selectedday);
                        fromDate = myCalendarFrom.getTime().getTime();
                        edtFrom.setText(sdf.format(myCalendarFrom.getTime()));
                        // A hand-picked date clears every preset highlight, because the range no
                        // longer matches a preset.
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
                // Caps the from date at myCalendarTo, which only the to picker moves; after a
                // preset the cap can differ from toDate, and the submit check still rejects a
                // start after the end.
                mDatePicker.getDatePicker().setMaxDate(myCalendarTo.getTime().getTime());
                mDatePicker.show();
            }
        });

        edtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog mDatePicker = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // As with the from picker, only the date part changes and the Calendar's
                        // time of day is kept.
                        myCalendarTo.set(Calendar.YEAR, selectedyear);
                        myCalendarTo.set(Calendar.MONTH, selectedmonth );
                        myCalendarTo.set(Calendar.DAY_OF_MONTH, selectedday);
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
                // Stops the to date from going past the current moment.
                mDatePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
                mDatePicker.show();
            }
        });
    }

    /**
     * Tints every non-null compound drawable (left, top, right, bottom) with SRC_IN, so each
     * drawable keeps its shape but takes the given colour resource.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(mActivity.getResources().getColor(color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Reads the clock on every tap for the presets. getDay returns 0 for Sunday up to 6 for
        // Saturday, and getHours and getMinutes use local time.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int day = Calendar.getInstance().getTime().getDay();
        int hours = Calendar.getInstance().getTime().getHours();
        int minutes = Calendar.getInstance().getTime().getMinutes();
        if (view.getId() == AppResources.id.tv7Day) {
            // Goes back exactly 7 × 24 hours and keeps the current time of day. The trailing L
            // makes the product a long, which matters for the 30-day case: 2,592,000,000 ms is
            // above the int maximum.
            fromDate = currentTime - 7 * 24 * 60 * 60 * 1000L;
            toDate = currentTime ;
            edtFrom.setText(sdf.format(fromDate));
            edtTo.setText(sdf.format(toDate));
            tv7Day.setSelected(true);
            tv30Day.setSelected(false);
            tvWeek.setSelected(false);
            tvMonth.setSelected(false);

            tv7Day.setTextColor(mActivity.getResources().getColor(AppResources.color.new_ui_orange));
            tv30Day.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvWeek.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));
            tvMonth.setTextColor(mActivity.getResources().getColor(AppResources.color.sc_text_color_primary));

        } else if (view.getId() == AppResources.id.tv30Day) {
            fromDate = currentTime - 30 * 24 * 60 * 60 * 1000L;
            toDate = currentTime ;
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
            // Maps Sunday to 8, so on a Sunday the range reaches back over the previous week
            // instead of starting today.
            if(day == 0){
                day = 8;
            }
            // Applies the same shift as in initView, counting back day days. On Wednesday (day 3)
            // at 14:30, this gives Sunday 14:30 plus 10h30, which is Monday 01:00. On Sunday the
            // 14th at 14:30, it gives Sunday the 7th at 01:00.
            fromDate = currentTime - (day * 24 * 60 * 60 * 1000L) +( 24 * 60 * 60 * 1000L - hours * 60 * 60 * 1000L  + minutes * 60 * 1000L);
            toDate = currentTime ;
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
            // getDate is the day of the month, from 1 to 31. On the 10th at 14:30, going back 10
            // days lands on the last day of the previous month at 14:30, and adding 10h30 gives
            // 01:00 on the 1st.
            fromDate = currentTime - (Calendar.getInstance().getTime().getDate() * 24 * 60 * 60 * 1000L) +( 24 * 60 * 60 * 1000L - hours * 60 * 60 * 1000L  + minutes * 60 * 1000L);
            toDate = currentTime ;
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


        }else if(view.getId() == AppResources.id.btnSubmit){
            // A zero start or end shows the select-date hint and sends nothing.
            if(fromDate == 0 || toDate == 0){
                ToastUtils.makeText(mActivity,mActivity.getString(AppResources.string.sc_select_date_hint));
            }else if(fromDate > toDate) {
                ToastUtils.makeText(mActivity,mActivity.getString(AppResources.string.sc_select_date_fail));
            }else {
                doCharge(fromDate, toDate);
            }
        }
    }

    private void doCharge(long fromDate, long toDate){
        // Does nothing if the fragment has no activity.
        if(mActivity != null){
            Bundle bundle = new Bundle();
            // These are fallbacks: a zero start becomes now minus the current hours, and a zero
            // end becomes now.
            bundle.putLong("START_DATE", fromDate == 0 ? System.currentTimeMillis() - Calendar.getInstance().getTime().getHours() * 3600000L : fromDate);
            bundle.putLong("END_DATE", toDate == 0 ? System.currentTimeMillis() : toDate);

            // These puts reuse the same keys, so they replace the fallback values and the Bundle
            // carries fromDate and toDate unchanged.
            bundle.putLong("START_DATE", fromDate);
            bundle.putLong("END_DATE", toDate);
            // The cast that follows requires the host to be TabSelfCareActivity; any other
            // activity throws ClassCastException.
            bundle.putInt("POST_TYPE",postType);
            ((TabSelfCareActivity) mActivity).gotoPostageDetail(bundle);
        }
    }
}

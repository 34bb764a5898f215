/*
 * Runs the screen where a user sets the options of a new chat poll and then creates it. The poll
 * name, options and thread id come in through newInstance and are read back in onCreate.
 * onCreateView binds the toggles, and initView sets their defaults. onClick keeps the ballot
 * toggle and the multi-option toggles apart and runs the time picker then the date picker to fill
 * the deadline fields. On send it settles pinning, sometimes after a confirm dialog, and calls
 * onCreatePoll, which posts the poll through PollRequestHelper and turns the result into a thread
 * message.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;

public class PollSettingFragmentV2 extends BaseFragment implements View.OnClickListener {

    @SuppressLint("StaticFieldLeak")
    private static PollSettingFragmentV2 self;
    /**
     * Deadline parts start at zero and are filled by the time and date pickers. onCreatePoll reads
     * all five being zero as "no deadline". monthOfYear is zero-based, as Calendar and DatePicker
     * both use it.
     */
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int minute;
    private int hourOfDay;
    private View btnBack;
    private TextView btnSend;
    /**
     * These views are bound in onCreateView, so they are null until it has run.
     */
    LinearLayout llAllowsMultipleOptions;
    ToggleButton tbAllowsMultipleOptions;
    ToggleButton tbBallot;
    LinearLayout llAllowMoreOptions;
    ToggleButton tbAllowMoreOptions;
    ToggleButton tbSurveyTimeLimits;
    ToggleButton tbPinSurvey;
    LinearLayout llPinSurvey;
    TextView tvInfoAllowsMultipleOptions;
    TextView tvInfoBallot;
    TextView tvInfoAllowMoreOptions;
    TextView tvInfoSurveyTimeLimits;
    TextView tvInfoPinSurvey;
    /**
     * Looked up in onCreate from mThreadId; used for the pin checks and passed to the poll
     * request.
     */
    private ThreadMessage mThreadMessage;
    /**
     * Poll choices from the arguments; when multiple choice is on, their count is also sent as the
     * number of allowed choices.
     */
    private ArrayList<String> options;
    private String name;
    private String myNumber;
    private int mThreadId;
    boolean pinVote;

    private static PollSettingFragmentV2 self() {
        return self;
    }

    @SuppressLint("InflateParams")
    private void initToolBar() {
        // The inflated bar replaces the host activity's toolbar, so the buttons below are found
        // through activity.getToolBarView() rather than this fragment's root view.
        View v = getLayoutInflater().inflate(R.layout.ab_vote_detail, null);
        activity.setCustomViewToolBar(v);
        TextView title = activity.getToolBarView().findViewById(R.id.ab_title);
        TextView sendText = activity.getToolBarView().findViewById(R.id.ab_status_text);
        btnBack = activity.getToolBarView().findViewById(R.id.ab_back_btn);
        btnSend = activity.getToolBarView().findViewById(R.id.ab_agree_text);
        title.setText(R.string.poll_setting_title_set_up_your_survey);
        btnSend.setTextColor(ContextCompat.getColor(application, R.color.white));
        sendText.setVisibility(View.GONE);
        // Both buttons are handled in onClick, which matches the clicked view by identity against
        // these fields.
        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    private void initView() {
        // Must run after the views are bound in onCreateView, since every toggle below is
        // dereferenced.
        initToolBar();
        // tbPinSurvey gets no listener here; its state is only read when Send is pressed.
        tbAllowsMultipleOptions.setOnClickListener(this);
        tbBallot.setOnClickListener(this);
        tbAllowMoreOptions.setOnClickListener(this);
        tbSurveyTimeLimits.setOnClickListener(this);
        // Defaults are multiple choice on, adding options on, ballot off, time limit off and pin
        // off. They keep the ballot rule from onClick, where ballot excludes the other two.
        tbAllowsMultipleOptions.setChecked(true);
        tbBallot.setChecked(false);
        tbAllowMoreOptions.setChecked(true);
        tbPinSurvey.setChecked(false);
        tbSurveyTimeLimits.setChecked(false);
        updateUiSetting();
        // The pin row is hidden and its toggle left unchecked, so the user cannot turn pinning on
        // from this screen.
        llPinSurvey.setVisibility(View.GONE);
        tvInfoPinSurvey.setVisibility(View.GONE);
    }

    /**
     * The argument keys here must match those read in onCreate.
     */
    public static PollSettingFragmentV2 newInstance(int threadId, String name, ArrayList<String> options) {
        Bundle args = new Bundle();
        args.putStringArrayList("poll_options", options);
        args.putInt("thread_id", threadId);
        args.putString("poll_name", name);
        PollSettingFragmentV2 fragment = new PollSettingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, options falls back to an empty list and the thread id falls back to
        // 0.
        options = getArguments() != null ? getArguments().getStringArrayList("poll_options") : new ArrayList<>();
        mThreadId = getArguments() != null ? getArguments().getInt("thread_id") : 0;
        name = getArguments().getString("poll_name");
        // The thread is read once here; later pin changes go through this same object.
        mThreadMessage = application.getMessageBusiness().getThreadById(mThreadId);
        myNumber = application.getReengAccountBusiness().getJidNumber();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_poll_setting_v2, container, false);
        llAllowsMultipleOptions = rootView.findViewById(R.id.ll_allows_multiple_options);
        tbAllowsMultipleOptions = rootView.findViewById(R.id.tb_allows_multiple_options);
        tbBallot = rootView.findViewById(R.id.tb_ballot);
        llAllowMoreOptions = rootView.findViewById(R.id.ll_allow_more_options);
        tbAllowMoreOptions = rootView.findViewById(R.id.tb_allow_more_options);
        tvInfoAllowMoreOptions = rootView.findViewById(R.id.tv_info_allow_more_options);
        tbSurveyTimeLimits = rootView.findViewById(R.id.tb_survey_time_limits);
        tvInfoAllowsMultipleOptions = rootView.findViewById(R.id.tv_info_allows_multiple_options);
        tvInfoBallot = rootView.findViewById(R.id.tv_info_ballot);
        tvInfoSurveyTimeLimits = rootView.findViewById(R.id.tv_info_survey_time_limits);
        tbPinSurvey = rootView.findViewById(R.id.tb_pin_survey);
        llPinSurvey = rootView.findViewById(R.id.ll_pin_survey);
        tvInfoPinSurvey = rootView.findViewById(R.id.tv_info_pin_survey);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            activity.onBackPressed();
        } else if (view == btnSend) {
            // Send path. A requested pin is downgraded in a private thread where the user is not
            // admin. If the thread already has a pin with text, the user must confirm replacing
            // it. Otherwise the poll is pinned directly.
            pinVote = tbPinSurvey.isChecked();
            if (pinVote) {
                if (mThreadMessage.isPrivateThread() && !mThreadMessage.isAdmin()) {
                    activity.showToast(R.string.poll_pin_in_private_group);
                    pinVote = false;
                    onCreatePoll(false);
                } else if (mThreadMessage.getPinMessage() != null && !TextUtils.isEmpty(mThreadMessage.getPinMessage().getContent())) {
                    DialogConfirm dialogConfirm = new DialogConfirm(activity,true);
                    dialogConfirm.setMessage(activity.getResources().getString(R.string.poll_change_pin));
                    dialogConfirm.setPositiveLabel(activity.getResources().getString(R.string.poll_pin_this_survey));
                    dialogConfirm.setNegativeLabel(activity.getResources().getString(R.string.no));
                    dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            // Confirming sends a pin message with null content for the thread,
                            // clears the local pin text and saves the thread before the pinned
                            // poll is created.
                            application.getMessageBusiness().sendPinMessage(mThreadMessage, null, activity,true);
                            mThreadMessage.setPinMessage("");
                            application.getMessageBusiness().updateThreadMessage(mThreadMessage);
                            onCreatePoll(true);
                        }
                    });
                    dialogConfirm.setNegativeListener(new NegativeListener() {
                        @Override
                        public void onNegative(Object result) {
                            // Declining still creates the poll, just without a pin.
                            onCreatePoll(false);
                        }
                    });
                    dialogConfirm.show();
                } else {
                    onCreatePoll(true);
                }
            } else {
                onCreatePoll(false);
            }
        } else if (view == tbSurveyTimeLimits) {
            // Checking the limit starts the time picker, which chains into the date picker; the
            // info text refreshes only once a date is chosen. Unchecking just refreshes the text,
            // and the stored deadline fields are kept.
            if (tbSurveyTimeLimits.isChecked()) {
                openTimePickerDialog();
            } else {
                updateUiSetting();
            }
        } else if (view == tbAllowsMultipleOptions) {
            // Turning multiple choice or adding options on clears ballot. Turning ballot on clears
            // both. For example, with both on, checking ballot leaves only ballot on.
            if (tbAllowsMultipleOptions.isChecked()) {
                tbBallot.setChecked(false);
            }
            updateUiSetting();
        } else if (view == tbAllowMoreOptions) {
            if (tbAllowMoreOptions.isChecked()) {
                tbBallot.setChecked(false);
            }
            updateUiSetting();
        } else if (view == tbBallot) {
            if (tbBallot.isChecked()) {
                tbAllowsMultipleOptions.setChecked(false);
                tbAllowMoreOptions.setChecked(false);
            }
            updateUiSetting();
        }
    }

    private void onCreatePoll(boolean isPin) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are not reset, so they keep the values of the current moment.
        calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);

        boolean allowOneVote = tbBallot.isChecked();
        // Ballot mode forces both options off, even if their toggles were somehow left on.
        boolean allowsMultipleOptions = allowOneVote ? false : tbAllowsMultipleOptions.isChecked();
        boolean allowMoreOptions = allowOneVote ? false : tbAllowMoreOptions.isChecked();
        long timeEnd = calendar.getTimeInMillis();
        // All-zero fields mean no date was ever picked, so there is no deadline. The next line
        // also drops the deadline when the limit toggle is off.
        if (year == 0 && monthOfYear == 0 && dayOfMonth == 0 && hourOfDay == 0 && minute == 0) {
            timeEnd = -1;
        }
        timeEnd = tbSurveyTimeLimits.isChecked() ? timeEnd : -1;
        activity.showLoadingDialog(null, R.string.waiting);
        // Maximum choices is the option count when multiple choice is on; with 4 options it sends
        // "4", otherwise "1". A non-positive timeEnd is sent as an empty string.
        PollRequestHelper.getInstance(application).createPollV3(mThreadMessage, name, options,
                allowsMultipleOptions ? String.valueOf(options.size()) : "1",
                allowOneVote ? "1" : "0",
                allowMoreOptions ? "1" : "0",
                timeEnd <= 0 ? "" : timeEnd + "",
                isPin ? 1 : 0, new ApiCallbackV2<PollObject>() {
                    @Override
                    public void onSuccess(String lastId, PollObject result) throws JSONException {
                        activity.hideLoadingDialog();
                        MessageBusiness messageBusiness = application.getMessageBusiness();
                        // Builds the local poll message from the server result and adds it to the
                        // thread.
                        ReengMessage message = messageBusiness.createMessagePollAfterRequest(mThreadMessage, result, true, false);
                        // The thread's map keeps the highest message id per poll file id. A new id
                        // replaces an existing entry only if it is larger; an absent key is simply
                        // added.
                        HashMap<String, Integer> lastPollId = mThreadMessage.getPollLastId();
                        if (lastPollId.containsKey(message.getFileId())) {
                            if (lastPollId.get(message.getFileId()) < message.getId()) {
                                lastPollId.put(message.getFileId(), message.getId());
                            }
                        } else {
                            lastPollId.put(message.getFileId(), message.getId());
                        }
                        messageBusiness.notifyNewMessage(message, mThreadMessage);
                        // Leaves this screen after a successful create.
                        activity.onBackPressed();
                    }

                    @Override
                    public void onError(String s) {
                        activity.hideLoadingDialog();
                        try {
                            // The error string is parsed as a numeric code. 418 shows the
                            // poll-expired text. Any other code, or a string that is not a number,
                            // shows the generic error.
                            int errorCode = Integer.valueOf(s);
                            if (errorCode == 418) {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().
                                        getString(R.string.poll_create_expire), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().
                                        getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ApplicationController.self(), ApplicationController.self().
                                    getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateUiSetting() {
        // Each info line shows the "chosen" text when its toggle is on and the plain description
        // when off.
        if (tbAllowsMultipleOptions.isChecked()) {
            tvInfoAllowsMultipleOptions.setText(R.string.poll_setting_info_chose_allows_multiple_options);
        } else {
            tvInfoAllowsMultipleOptions.setText(R.string.poll_setting_info_allows_multiple_options);
        }
        if (tbBallot.isChecked()) {
            tvInfoBallot.setText(R.string.poll_setting_info_chose_ballot);
        } else {
            tvInfoBallot.setText(R.string.poll_setting_info_ballot);
        }
        if (tbAllowMoreOptions.isChecked()) {
            tvInfoAllowMoreOptions.setText(R.string.poll_setting_info_chose_allow_more_options);
        } else {
            tvInfoAllowMoreOptions.setText(R.string.poll_setting_info_allow_more_options);
        }
        if (tbSurveyTimeLimits.isChecked()) {
            // The chosen deadline is rebuilt from the stored fields and formatted for display. If
            // no date was ever set, these fields are all zero.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
            tvInfoSurveyTimeLimits.setText(String.format(getString(R.string.poll_setting_info_chose_survey_time_limits),
                    TimeHelper.formatSeparatorTimeOfMessage(calendar.getTimeInMillis(), getResources())));
        } else {
            tvInfoSurveyTimeLimits.setText(R.string.poll_setting_info_survey_time_limits);
        }
    }

    private void openTimePickerDialog() {
        // The picker opens at the current hour and minute, in 12-hour mode because the last
        // argument is false.
        Calendar calendar = Calendar.getInstance();
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hh, int mm) {
                // Hour and minute are stored before a date is picked. If the date dialog is then
                // dismissed, the time is kept but the date fields and info text are not updated.
                minute = mm;
                hourOfDay = hh;
                openDatePickerDialog();
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    private void openDatePickerDialog() {
        // The date picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int yearN,
                                          int monthOfYearN, int dayOfMonthN) {
                        // The date parts are stored, and then the info text shows the full
                        // deadline.
                        year = yearN;
                        monthOfYear = monthOfYearN;
                        dayOfMonth = dayOfMonthN;
                        updateUiSetting();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}

/*
 * Collects the settings for a new poll in a chat thread and sends it. The settings are multiple
 * choice, ballot, allowing added options, a time limit and pinning. onCreate reads the poll name,
 * options and thread id from the arguments and looks up the thread, and onCreateView binds the
 * views and applies the default toggle states. Toggle clicks keep ballot exclusive of the
 * multiple-choice and allow-more options. The time-limit toggle runs a time picker and then a date
 * picker, which write the shared year, month, day, hour and minute fields that submitSurvey and
 * updateInfoTexts read. Tapping the toolbar's agree text sends the poll through
 * PollSender.createPoll, first asking before it replaces an existing pinned message. On success it
 * adds the poll message to the thread and goes back.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.helper.CallHelper.PollSender;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;

public class PollSettingFragmentV2 extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.tv_info_allows_multiple_options) TextView tvInfoAllowsMultipleOptions;
  @BindView(R.id.tv_info_ballot) TextView tvInfoBallot;
  @BindView(R.id.tv_info_allow_more_options) TextView tvInfoAllowMoreOptions;
  @BindView(R.id.tv_info_survey_time_limits) TextView tvInfoSurveyTimeLimits;
  @BindView(R.id.tv_info_pin_survey) TextView tvInfoPinSurvey;
  @BindView(R.id.ll_allows_multiple_options) LinearLayout llAllowsMultipleOptions;
  @BindView(R.id.tb_allows_multiple_options) ToggleButton tbAllowsMultipleOptions;
  @BindView(R.id.tb_ballot) ToggleButton tbBallot;
  @BindView(R.id.ll_allow_more_options) LinearLayout llAllowMoreOptions;
  @BindView(R.id.tb_allow_more_options) ToggleButton tbAllowMoreOptions;
  @BindView(R.id.tb_pin_survey) ToggleButton tbPinSurvey;
  @BindView(R.id.tb_survey_time_limits) ToggleButton tbSurveyTimeLimits;
  @BindView(R.id.ll_pin_survey) LinearLayout llPinSurvey;
  /**
   * Toolbar views from setupToolbar; onClick compares clicked views against them by identity.
   */
  private View backButton;
  private TextView agreeText;

  /**
   * Expiry parts set by the pickers, with month zero-based as from DatePicker; all stay 0 until a
   * date and time have been picked.
   */
  private int year, month, day, hour, minute;
  private int threadId;
  private String pollName;
  private ArrayList<String> options;
  private String userId;
  Unbinder unbinder;
  boolean pinSurvey;

  private ChatThread conversation;

  public static PollSettingFragmentV2 newInstance(int threadId, String pollName,
      ArrayList<String> pollOptions) {
    Bundle args = new Bundle();
    args.putStringArrayList("poll_options", pollOptions);
    args.putInt("thread_id", threadId);
    args.putString("poll_name", pollName);
    PollSettingFragmentV2 fragment = new PollSettingFragmentV2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the options become an empty list and the thread id becomes 0.
    options = getArguments() != null ? getArguments().getStringArrayList("poll_options") : new ArrayList<String>();
    threadId = getArguments() != null ? getArguments().getInt("thread_id") : 0;
    pollName = getArguments().getString("poll_name");
    // The thread is looked up once here; onClick and submitSurvey both use this object, and the
    // positive pin path also changes it.
    conversation = appController.getMessageManager().getThreadById(threadId);
    userId = appController.getAccountManager().getUserId();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_poll_setting_v2, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, rootView);
    setupViews();
    return rootView;
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Bound views belong to the view lifecycle, so they are released here rather than in
    // onDestroy.
    unbinder.unbind();
  }

  @Override public void onClick(View v) {
    // A single listener serves the toolbar views and the toggles, so the clicked view is matched
    // by identity.
    if (v == backButton) {
      activity.onBackPressed();
    } else if (v == agreeText) {
      // The pin toggle has no listener; its state is read only at submit time, and setupViews
      // hides it and leaves it unchecked.
      pinSurvey = tbPinSurvey.isChecked();
      if (pinSurvey) {
        // In a private group only an admin may pin: other users see a toast and the poll is sent
        // unpinned.
        if (conversation.isPrivateGroup() && !conversation.isAdmin()) {
          activity.showToastResAsync(R.string.poll_pin_in_private_group);
          pinSurvey = false;
          submitSurvey(false);
          return;
        }
        // If the thread already pins a message with content, the user chooses between replacing it
        // and sending the poll unpinned.
        if (conversation.getPinMessage() != null && !TextUtils.isEmpty(conversation.getPinMessage().getContent())) {
          ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
          confirmDialog.setMessage(activity.getResources().getString(R.string.poll_change_pin));
          confirmDialog.setPositiveLabel(activity.getResources().getString(R.string.poll_pin_this_survey));
          confirmDialog.setNegativeLabel(activity.getResources().getString(R.string.no));
          confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
            // Unpins the current message, clears the thread's pin, saves the thread and then sends
            // the poll as pinned.
            @Override public void onPositive(Object pos) {
              //unpin
              appController.getMessageManager().unpinMessage(conversation, (ChatMessage) null,
                  (BaseSlidingFragmentActivity) activity, true);
              conversation.setPinMessage("");
              appController.getMessageManager().updateThread(conversation);
              //pin survey
              submitSurvey(true);
            }
          });
          confirmDialog.setNegativeListener(new NegativeListener() {
            @Override public void onNegative(Object result) {
              submitSurvey(false);
            }
          });
          confirmDialog.show();
          // Returns so the poll is sent only from the dialog's buttons and not a second time
          // below.
          return;
        }
      }
      submitSurvey(pinSurvey);
    } else if (v == tbSurveyTimeLimits) {
      boolean isCheck = tbSurveyTimeLimits.isChecked();
      // Checking opens the time and date pickers; unchecking only refreshes the text and keeps any
      // picked values.
      if (isCheck) {
        showTimePicker();
      } else {
        updateInfoTexts();
      }
    } else if (v == tbAllowsMultipleOptions) {
      boolean isCheck = tbAllowsMultipleOptions.isChecked();
      if (isCheck) {
        // Multiple choice and ballot are exclusive: checking multiple choice (or allow more
        // options) clears ballot, and checking ballot clears both.
        tbBallot.setChecked(false);
      }
      updateInfoTexts();
    } else if (v == tbAllowMoreOptions) {
      boolean isCheck = tbAllowMoreOptions.isChecked();
      if (isCheck) {
        tbBallot.setChecked(false);
      }
      updateInfoTexts();
    } else if (v == tbBallot) {
      boolean isCheck = tbBallot.isChecked();
      if (isCheck) {
        // multiple = false && allow = false
        tbAllowsMultipleOptions.setChecked(false);
        tbAllowMoreOptions.setChecked(false);
      }
      updateInfoTexts();
    }
  }

  private void submitSurvey(boolean isPin) {
    Calendar cal = Calendar.getInstance();
    // Calendar.set leaves seconds and milliseconds from the current time, so the expiry can be up
    // to a minute past the picked minute.
    cal.set(year, month, day, hour, minute);
    boolean isBallot = tbBallot.isChecked() ? true : false;
    // Ballot forces single choice and no added options, whatever the other toggles show.
    boolean isMultiVote = isBallot ? false : (tbAllowsMultipleOptions.isChecked() ? true : false);
    boolean isAllowAdd = isBallot ? false : (tbAllowMoreOptions.isChecked() ? true : false);
    long expire = cal.getTimeInMillis();
    // All parts still 0 means no date and time were ever picked, so no expiry is sent.
    if (year == 0 && month == 0 && day == 0 && hour == 0 && minute == 0) {
      expire = -1;
    }
    if (!tbSurveyTimeLimits.isChecked()) {
      expire = -1;
    }
    activity.showDialogWithMessageRes(null, R.string.waiting);
    // Sends the maximum number of choices as options.size() when multiple choice is on, else "1",
    // for example "3" for three options. Ballot and allow-add are sent as "1" or "0", the expiry
    // as milliseconds or "" when there is none, and the pin flag as 1 or 0.
    PollSender.getInstance(appController)
        .createPoll(conversation, pollName, options, isMultiVote ? String.valueOf(options.size()) : "1",
            isBallot ? "1" : "0", isAllowAdd ? "1" : "0", expire <= 0 ? "" : "" + expire, isPin ? 1 : 0,
            new ApiCallback2<Poll>() {
              @Override public void onSuccess(String s, Poll pollMessage) throws JSONException {
                activity.dismissLoadingDialog();
                MessageManager messageManager = appController.getMessageManager();
                ChatMessage messagePoll =
                    messageManager.createPollMessage(conversation, pollMessage, true, false);
                HashMap<String, Integer> messageStatus = conversation.getMessageStatusMap();
                // The thread's status map keeps the highest status per packet id: a stored 2 stays
                // 2 when the new message has status 1, and is raised if the new status is higher.
                if (messageStatus.containsKey(messagePoll.getPacketId())) {
                  if (messageStatus.get(messagePoll.getPacketId()) < messagePoll.getStatus()) {
                    messageStatus.put(messagePoll.getPacketId(), messagePoll.getStatus());
                  }
                } else {
                  messageStatus.put(messagePoll.getPacketId(), messagePoll.getStatus());
                }
                messageManager.notifyNewMessage(messagePoll, conversation);
                // Leaves the screen only after the message has been added and announced.
                activity.onBackPressed();
              }

              @Override public void onError(String s) {
                activity.dismissLoadingDialog();
                try {
                  // The error text is parsed as a numeric code; 418 shows the poll-expiry message,
                  // and any other code or non-numeric text, which throws and is caught, shows the
                  // generic error.
                  if (Integer.valueOf(s) == 418) {
                    Toast.makeText(ApplicationController.getApp(),
                        ApplicationController.getApp().getString(R.string.poll_create_expire),
                        Toast.LENGTH_LONG).show();
                  } else {
                    Toast.makeText(ApplicationController.getApp(),
                        ApplicationController.getApp().getString(R.string.e601_error_but_undefined),
                        Toast.LENGTH_LONG).show();
                  }
                } catch (Exception ex) {
                  Toast.makeText(ApplicationController.getApp(),
                      ApplicationController.getApp().getString(R.string.e601_error_but_undefined),
                      Toast.LENGTH_LONG).show();
                }
              }

              @Override public void onComplete() {

              }
            });
  }

  private void showTimePicker() {
    final Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    // The time dialog opens at the current time in 12-hour mode; setting it stores hour and minute
    // and only then opens the date picker, so cancelling here leaves every part unchanged.
    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker view, int hourOfDay, int minuteNew) {
        // Qualified with the class name because the local hour and minute variables shadow the
        // fields.
        PollSettingFragmentV2.this.minute = minuteNew;
        PollSettingFragmentV2.this.hour = hourOfDay;
        showDatePicker();
      }
    }, hour, minute, false);
    timePickerDialog.show();
  }

  private void showDatePicker() {
    final Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    // Opens at today's date; setting it stores the date parts and refreshes the texts. Cancelling
    // keeps the new hour and minute with the previous date parts.
    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int yearNew, int monthNew, int dayOfMonth) {
        PollSettingFragmentV2.this.year = yearNew;
        PollSettingFragmentV2.this.month = monthNew;
        PollSettingFragmentV2.this.day = dayOfMonth;
        updateInfoTexts();
      }
    }, year, month, day);
    datePickerDialog.show();
  }

  /**
   * Defaults: multiple choice and allow more options on; ballot, pin and time limit off.
   * setChecked does not call the click listeners, so updateInfoTexts is called here to match the
   * texts to the defaults.
   */
  private void setupViews() {
    setupToolbar();
    tbAllowsMultipleOptions.setOnClickListener(this);
    tbBallot.setOnClickListener(this);
    tbAllowMoreOptions.setOnClickListener(this);
    tbSurveyTimeLimits.setOnClickListener(this);
    //init data
    tbAllowsMultipleOptions.setChecked(true);
    tbBallot.setChecked(false);
    tbAllowMoreOptions.setChecked(true);
    tbPinSurvey.setChecked(false);
    tbSurveyTimeLimits.setChecked(false);
    updateInfoTexts();
    llPinSurvey.setVisibility(View.GONE);
    tvInfoPinSurvey.setVisibility(View.GONE);
  }

  @SuppressLint("InflateParams") private void setupToolbar() {
    // Inflated with a null parent because it becomes the toolbar's custom view, which is why the
    // InflateParams lint warning is suppressed.
    activity.setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_vote_detail, null));
    TextView titleView = (TextView) activity.getToolBar().findViewById(R.id.ab_title);
    TextView statusText = (TextView) activity.getToolBar().findViewById(R.id.ab_status_text);
    backButton = activity.getToolBar().findViewById(R.id.ab_back_btn);
    agreeText = (TextView) activity.getToolBar().findViewById(R.id.ab_agree_text);
    titleView.setText(R.string.poll_setting_title_set_up_your_survey);
    // The agree text is the submit button; its listener is set below together with the back
    // button's.
    agreeText.setTextColor(ContextCompat.getColor(appController, R.color.videoColorSelect));
    statusText.setVisibility(View.GONE);

    backButton.setOnClickListener(this);
    agreeText.setOnClickListener(this);
  }

  private void updateInfoTexts() {
    // Each toggle chooses between a checked and an unchecked description string.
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
      // Builds the expiry the same way submitSurvey does, so the shown time matches what is sent,
      // with the month zero-based as Calendar expects.
      Calendar cal = Calendar.getInstance();
      cal.set(year, month, day, hour, minute);
      tvInfoSurveyTimeLimits.setText(String.format(
          getString(R.string.poll_setting_info_chose_survey_time_limits),
          TimeUtils.formatDateTime(cal.getTimeInMillis(), getResources())));
    } else {
      tvInfoSurveyTimeLimits.setText(R.string.poll_setting_info_survey_time_limits);
    }
  }
}

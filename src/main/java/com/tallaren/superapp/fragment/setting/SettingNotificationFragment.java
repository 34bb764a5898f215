/*
 * Shows and saves the user's notification preferences: a main on/off switch and toggles for
 * message preview, quick reply, quick reply on the lock screen, new user alerts, ringtone and
 * vibration. Each row click flips its SwitchButton, and the toggle's change listener writes the
 * new value through SettingBusiness and then redraws which rows are enabled. Turning notifications
 * off opens a dialog of durations, stores the choice and schedules a SettingWorkManager job for
 * the time notifications come back on. That job's result returns as a SettingNotificationEvent on
 * EventBus, which this fragment receives only between onStart and onStop.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.workmanager.SettingWorkManager;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogRadioSelect;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment.DialogListener;
import com.tallaren.superapp.v5.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingNotificationFragment extends BaseSettingFragment {

    /**
     * Log tag used when opening the system app settings screen fails.
     */
    private final static String TAG = "SettingNotificationFragment";
    /**
     * Date patterns used by formatCommonTime: time of day alone, day and month, or the full date
     * when the year differs.
     */
    private static final String SDF_IN_DAY = "HH:mm";
    private static final String SDF_IN_YEAR = "dd/MM";
    private static final String SDF_OTH_YEAR = "dd/MM/yyyy";
    private static final boolean SUPPORT_ON_OFF_NOTI = true;
    private LinearLayoutCompat mLayoutSettingDetail;
    // view container
    private ConstraintLayout mViewPreviewMessage, mViewOnRingtone, mViewQuickReply,
            mViewUnLockQuickReply, mViewNotifyNewUser, mViewVibrate, mViewSettingOnOffNotify;
    // toggle button
    private SwitchButton mTogglePreviewMessage, mToggleOnRingtone, mToggleQuickReply,
            mToggleUnLockQuickReply, mToggleNotifyNewUser, mToggleVibrate, mToggleSettingNotify;
    //text
    AppCompatTextView tvNotificationOnOff, tvNotificationDes, tvTitleQuickReply, tvQuickReplyDescription, tvQuickReplyUnlock, tvQuickReplyUnlockDes,
            tvAllowPreviewMessage, tvAllowPreviewMessageDes, tvNotifyNewUser, tvNofityNewUserDes,
            tvSettingRingtone, tvSettingRingtoneDes, tvSettingVibrate, tvSettingVibrateDes;
    // business
    private SettingBusiness mSettingBusiness;
    // resource
    private Resources mRes;

    /**
     * get screen name
     *
     * @return
     */
    @Override
    public String getName() {
        return "Notification setting fragment";
    }

    /**
     * Layout inflated for this screen; every id looked up in findComponentViews must exist in it.
     */
    @Override
    public int getResIdView() {
        return R.layout.fragment_notification_setting_v5;
    }

    /**
     * initialize components, views, view listeners...
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        // Views are found and drawn from the saved preferences before setViewListener attaches the
        // change listeners, so setting the initial checked states does not save anything or open
        // the off dialog.
        findComponentViews(view);
        setTitle(R.string.notification);
        setViewListener();
    }

    /**
     * on attach activity
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // mSettingBusiness and mRes are set here because drawDetail, which findComponentViews
        // calls, reads both of them.
        super.onAttach(context);
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        mRes = mParentActivity.getResources();
    }

    /**
     * on fragment resume
     */
    @Override
    public void onResume() {
        // Redraws on every resume so the screen matches the system setting after the user comes
        // back from the app details screen that processSettingOnOffNotify opens.
        super.onResume();
        drawStateSettingOnOffNotify();
    }

    /**
     * event receiver on setting notification change
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingNotiEvent(SettingNotificationEvent event) {
        // Only "on" events are handled; an event with isOn false changes nothing on screen.
        if (event.isOn()) {
            processSettingOnNoti();
        }
    }

    /**
     * on start
     */
    @Override
    public void onStart() {
        // Registering here and unregistering in onStop limits event delivery to when the fragment
        // is started, so onSettingNotiEvent never touches views that are not shown.
        super.onStart();
        EventBus.getDefault().register(this);

        // start worker to check setting notification
        SettingWorkManager.startWorkOnTimeNotiSetting(SettingBusiness.getInstance(mApplication)
                .getTimeToStartSettingNoti());
    }

    /**
     * on stop
     */
    @Override
    public void onStop() {
        // Unregisters before calling super so no event arrives while the fragment is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * find view and setting text/view state
     *
     * @param view
     */
    private void findComponentViews(View view) {
        // layout container
        mLayoutSettingDetail = view.findViewById(R.id.layout_setting_detail_notify);
        // Container rows handle clicks; setViewListener wires each one to flip the matching
        // toggle.
        mViewSettingOnOffNotify = view.findViewById(R.id.setting_on_off_notify);
        mViewPreviewMessage = view.findViewById(R.id.setting_preview_msg);
        mViewQuickReply = view.findViewById(R.id.setting_quick_reply);
        mViewUnLockQuickReply = view.findViewById(R.id.setting_quick_reply_unlock);
        mViewNotifyNewUser = view.findViewById(R.id.setting_notify_new_user);
        mViewOnRingtone = view.findViewById(R.id.setting_ringtone_new_message);
        mViewVibrate = view.findViewById(R.id.setting_on_vibrate);
        // toggle button
        mToggleSettingNotify = view.findViewById(R.id.setting_on_off_notify_toggle);
        // Toggles carry the saved values; their change listeners do the saving.
        mTogglePreviewMessage = view.findViewById(R.id.setting_preview_msg_toggle);
        mToggleQuickReply = view.findViewById(R.id.setting_quick_reply_toggle);
        mToggleUnLockQuickReply = view.findViewById(R.id.setting_quick_reply_unlock_toggle);
        mToggleNotifyNewUser = view.findViewById(R.id.setting_notify_new_user_toggle);
        mToggleOnRingtone = view.findViewById(R.id.setting_ringtone_new_message_toggle);
        mToggleVibrate = view.findViewById(R.id.setting_on_vibrate_toggle);
        //text
        tvNotificationOnOff = view.findViewById(R.id.txtStateNotification);
        // Title and description texts are enabled or disabled together with their rows, so they
        // look greyed out when the setting cannot be changed.
        tvNotificationDes = view.findViewById(R.id.tvNotificationDescription);
        tvTitleQuickReply = view.findViewById(R.id.tvTitleQuickReply);
        tvQuickReplyDescription = view.findViewById(R.id.tvQuickReplyDes);
        tvQuickReplyUnlock = view.findViewById(R.id.txtQuickReplyUnlock);
        tvQuickReplyUnlockDes = view.findViewById(R.id.txtQuickReplyUnlockDes);
        tvAllowPreviewMessage = view.findViewById(R.id.txtAllowPreviewMessage);
        tvAllowPreviewMessageDes = view.findViewById(R.id.txtAllowPreviewMessageDes);
        tvNotifyNewUser = view.findViewById(R.id.txtNotifyNewUser);
        tvNofityNewUserDes = view.findViewById(R.id.txtNotifyNewUserDes);
        tvSettingRingtone = view.findViewById(R.id.txtSettingRingtone);
        tvSettingRingtoneDes = view.findViewById(R.id.txtSettingRingtoneDes);
        tvSettingVibrate = view.findViewById(R.id.txtSettingVibrate);
        tvSettingVibrateDes = view.findViewById(R.id.txtSettingVibrateDes);

        // init ui component
        drawDetail();
    }

    /**
     * Builds the "off until" text from two epoch times in milliseconds (the caller passes
     * System.currentTimeMillis() as the current time). Same day gives the time alone, the next day
     * of the same month gives the tomorrow string, and any other day adds the date, with the year
     * only when it differs. For example, with now at 10 March 14:00, an end of 10 March 18:00
     * gives "18:00", 11 March 08:30 gives the tomorrow text with "08:30", 12 March 08:30 gives
     * "08:30, 12/03", and 2 January of the next year gives "08:30, 02/01/yyyy" with that year.
     */
    public static String formatCommonTime(long timeL_sec, long currenL_sec, Resources res) {
        // New formatter instances are made on each call, since SimpleDateFormat keeps mutable
        // state and this method is static.
        SimpleDateFormat sdfDay = new SimpleDateFormat(SDF_IN_DAY);
        SimpleDateFormat sdfYear = new SimpleDateFormat(SDF_IN_YEAR);
        SimpleDateFormat sdfOthYear = new SimpleDateFormat(SDF_OTH_YEAR);

        Calendar cCurrentTime = Calendar.getInstance();
        cCurrentTime.setTimeInMillis(currenL_sec);

        Calendar cUntilTime = Calendar.getInstance();
        cUntilTime.setTimeInMillis(timeL_sec);
        // Day of year, month and year are compared separately; the branches below only reach the
        // tomorrow case when year and month both match.
        int dayTime = cCurrentTime.get(Calendar.DAY_OF_YEAR);
        int otherDayTime = cUntilTime.get(Calendar.DAY_OF_YEAR);

        int monthTime = cCurrentTime.get(Calendar.MONTH);
        int otherMonthTime = cUntilTime.get(Calendar.MONTH);

        int yearTime = cCurrentTime.get(Calendar.YEAR);
        int otherYearTime = cUntilTime.get(Calendar.YEAR);

        if (otherYearTime == yearTime) {
            if (monthTime == otherMonthTime) {
                if (otherDayTime == dayTime) {
                    return res.getString(R.string.setting_off_time_until_inday, sdfDay.format(timeL_sec));
                } else {
                    // Only a difference of exactly one day counts as tomorrow, so an end time on
                    // the first of the next month falls through to the month-differs branch and
                    // shows a date.
                    if (otherDayTime - dayTime == 1) {
                        return res.getString(R.string
                                .setting_off_time_until_tomorrow, sdfDay.format(timeL_sec));
                    } else {
                        // Two or more days later in the same month, or an earlier day, shows the
                        // time with day and month.
                        return res.getString(R.string.setting_off_time_until_inday, sdfDay.format(timeL_sec) + ", " + sdfYear.format(timeL_sec));
                    }
                }
            } else {
                return res.getString(R.string.setting_off_time_until_inday, sdfDay.format(timeL_sec) + ", " + sdfYear.format(timeL_sec));
            }
        } else {
            // Different years include the year in the date.
            return res.getString(R.string.setting_off_time_until_inday, sdfDay.format(timeL_sec) + ", " + sdfOthYear.format(timeL_sec));
        }
    }


    /**
     * Event posted through EventBus carrying whether notifications are now on; onSettingNotiEvent
     * acts only when isOn is true.
     */
    public static class SettingNotificationEvent {
        boolean isOn;

        public SettingNotificationEvent(boolean on) {
            isOn = on;
        }

        public boolean isOn() {
            return isOn;
        }

        public void setOn(boolean on) {
            isOn = on;
        }
    }

    /**
     * change some view to disabled state
     *
     * @param enabled
     */
    private void changeViewEnable(boolean enabled) {
        // Turns every detail row, its toggle and its texts on or off together; used by
        // drawStateSettingOnOffNotify so detail settings can only be changed while notifications
        // are on.
        mViewPreviewMessage.setEnabled(enabled);
        mViewQuickReply.setEnabled(enabled);
        mViewUnLockQuickReply.setEnabled(enabled);
        mViewNotifyNewUser.setEnabled(enabled);
        mViewOnRingtone.setEnabled(enabled);
        mViewVibrate.setEnabled(enabled);
        mToggleVibrate.setEnabled(enabled);
        mToggleOnRingtone.setEnabled(enabled);
        mToggleQuickReply.setEnabled(enabled);
        mToggleNotifyNewUser.setEnabled(enabled);
        mTogglePreviewMessage.setEnabled(enabled);
        tvTitleQuickReply.setEnabled(enabled);
        tvQuickReplyDescription.setEnabled(enabled);
        tvQuickReplyUnlock.setEnabled(enabled);
        tvQuickReplyUnlockDes.setEnabled(enabled);
        tvAllowPreviewMessage.setEnabled(enabled);
        tvAllowPreviewMessageDes.setEnabled(enabled);
        tvNotifyNewUser.setEnabled(enabled);
        tvNofityNewUserDes.setEnabled(enabled);
        tvSettingRingtone.setEnabled(enabled);
        tvSettingRingtoneDes.setEnabled(enabled);
        tvSettingVibrate.setEnabled(enabled);
        tvSettingVibrateDes.setEnabled(enabled);
    }

    /**
     * draw detail setting state
     */
    private void drawDetail() {
        // The on/off row is always shown, and each toggle is set from its stored preference.
        mViewSettingOnOffNotify.setVisibility(View.VISIBLE);
        mToggleSettingNotify.setChecked(mSettingBusiness.getPrefSettingOnNoti());
        mTogglePreviewMessage.setChecked(mSettingBusiness.getPrefPreviewMsg());
        mToggleQuickReply.setChecked(mSettingBusiness.getPrefMsgInPopup());
        mToggleNotifyNewUser.setChecked(mSettingBusiness.getPrefSettingNotifyNewUser());
        mToggleOnRingtone.setChecked(mSettingBusiness.getPrefRingtone());
        mToggleVibrate.setChecked(mSettingBusiness.getPrefVibrate());
        // Preview state is drawn first and the overall on/off state last, so when notifications
        // are off the last call leaves every detail row disabled.
        drawStatePreviewMessage();
        drawStateSettingOnOffNotify();
    }

    /**
     * draw state preview message
     */
    private void drawStatePreviewMessage() {
        // Quick reply depends on preview, and the lock screen option depends on both: with preview
        // on and quick reply off, only the lock screen row is disabled.
        if (mSettingBusiness.getPrefPreviewMsg()) {
            mViewQuickReply.setEnabled(true);
            mToggleQuickReply.setEnabled(true);
            if (mSettingBusiness.getPrefMsgInPopup()) {
                mViewUnLockQuickReply.setEnabled(true);
                mToggleUnLockQuickReply.setEnabled(true);
                tvQuickReplyUnlock.setEnabled(true);
                tvQuickReplyUnlockDes.setEnabled(true);
            } else {
                mViewUnLockQuickReply.setEnabled(false);
                mToggleUnLockQuickReply.setEnabled(false);
                tvQuickReplyUnlock.setEnabled(false);
                tvQuickReplyUnlockDes.setEnabled(false);
            }
        } else {
            // Preview off disables the whole quick reply chain, titles and descriptions included.
            mViewQuickReply.setEnabled(false);
            mViewUnLockQuickReply.setEnabled(false);
            mToggleQuickReply.setEnabled(false);
            tvTitleQuickReply.setEnabled(false);
            tvQuickReplyDescription.setEnabled(false);
            mToggleUnLockQuickReply.setEnabled(false);
            tvQuickReplyUnlock.setEnabled(false);
            tvQuickReplyUnlockDes.setEnabled(false);
        }
    }

    /**
     * draw state setting on/off notify
     */
    private void drawStateSettingOnOffNotify() {
        // The detail rows are enabled only when the app preference is on and the system also
        // allows this app's notifications; either one being off disables them.
        if (mSettingBusiness.getPrefSettingOnNoti()
                && NotificationManagerCompat.from(mApplication).areNotificationsEnabled()) {
            changeViewEnable(true);
            tvNotificationOnOff.setText(mRes.getString(R.string.setting_on_notify));
            tvNotificationDes.setVisibility(View.GONE);
        } else {
            changeViewEnable(false);
            // The "off until" description is shown only when the system allows notifications,
            // meaning the app's own timed switch-off caused the off state; when the system blocks
            // them no end time applies.
            if (NotificationManagerCompat.from(mApplication).areNotificationsEnabled()) {
                tvNotificationDes.setVisibility(View.VISIBLE);

                tvNotificationDes.setText(formatCommonTime(mSettingBusiness
                        .getSettingUntilTime(), System.currentTimeMillis(), mRes));
                tvNotificationOnOff.setText(mRes.getString(R.string.setting_off_noti));
            } else {
                // notifications disabled in system settings: only show "off"
                tvNotificationOnOff.setText(mRes.getString(R.string.setting_off_noti));
            }
        }
    }

    /**
     * process setting on/off state
     */
    private void processSettingOnOffNotify() {
        // If the system blocks notifications, the app's own switch cannot help, so the app details
        // screen is opened and the preference is left unchanged.
        if (!NotificationManagerCompat.from(mApplication).areNotificationsEnabled()) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mParentActivity.getPackageName(), null));
                startActivity(intent);
                return;
            } catch (Exception e) {
                // When the settings screen cannot be opened, a toast is shown and the code goes on
                // to the normal on/off handling below.
                Log.e(TAG, "Exception", e);
                BaseSlidingFragmentActivity activity = mParentActivity;
                if (activity != null) {
                    activity.showToast(R.string.e601_error_but_undefined);
                }
            }
        }

        // Unchecked means the user is turning notifications off: a non-cancelable dialog asks for
        // a duration before anything is saved.
        if (!mToggleSettingNotify.isChecked()) {
            DialogRadioSelect dialogRadioSelect = DialogRadioSelect.newInstance(2, -1, R.string
                    .setting_off_notify, R.string.cancel_dialog_notifi);
            dialogRadioSelect.setSelectListener(new DialogListener() {
                @Override
                public void dialogLeftClick() {
                    // Cancel puts the toggle back to checked with its listener detached, so
                    // restoring the state does not call this method again and reopen the dialog;
                    // the same listener is then attached again.
                    mToggleSettingNotify.setOnCheckedChangeListener(null);
                    mToggleSettingNotify.setChecked(true);
                    mToggleSettingNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        processSettingOnOffNotify();
                    });
                }

                @Override
                public void dialogRightClick(int which) {
                    // Only choices 0 to 3 are accepted; anything else leaves the preference and
                    // screen unchanged.
                    if (which >= 0 && which < 4) {
                        mSettingBusiness.setPrefSettingOnOffNoti(false, which);
                        drawStateSettingOnOffNotify();
                        // A positive turn-on time schedules the worker that later switches
                        // notifications back on; zero or less schedules nothing.
                        long timeTurnOnNoti = mSettingBusiness.getPrefSettingOnOffNotiTime(which);
                        if (timeTurnOnNoti > 0) {
                            SettingWorkManager.startWorkOnTimeNotiSetting(timeTurnOnNoti);
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    DialogListener.super.onDismiss();
                }

                @Override
                public void onResend() {
                    DialogListener.super.onResend();
                }

                @Override
                public void onClickClose() {
                    DialogListener.super.onClickClose();
                }
            });
            // Not cancelable, so the dialog only closes through one of its buttons and the toggle
            // cannot be left unchecked without a saved choice.
            dialogRadioSelect.setCancelable(false);
            dialogRadioSelect.show(getChildFragmentManager(), "Dialog radio select ");
        } else {
            // Turning on saves the preference with -1 as the choice and redraws right away; no
            // dialog is needed.
            mSettingBusiness.setPrefSettingOnOffNoti(true, -1);
            drawStateSettingOnOffNotify();
        }
    }


    /**
     * process setting preview message
     */
    private void processSettingPreviewMessage() {
        // Saves the toggle's current state and redraws the quick reply rows that depend on it.
        boolean on = mTogglePreviewMessage.isChecked();
        mSettingBusiness.setPrefPreviewMsg(on);
        drawStatePreviewMessage();
    }

    /**
     * process setting quick reply
     */
    private void processSettingQuickReply() {
        // Quick reply controls whether the lock screen option can be changed, so the dependent
        // rows are redrawn after saving.
        boolean on = mToggleQuickReply.isChecked();
        mSettingBusiness.setPrefMsgInPopup(on);
        drawStatePreviewMessage();
    }

    /**
     * process setting unlock quick reply
     */
    private void processSettingUnLockQuickReply() {
        boolean on = mToggleUnLockQuickReply.isChecked();
        mSettingBusiness.setPrefEnableUnlock(on);
    }

    /**
     * process setting notification new user
     */
    private void processSettingNotifyNewUser() {
        boolean on = mToggleNotifyNewUser.isChecked();
        mSettingBusiness.setPrefSettingNotifyNewUser(on);

    }

    /**
     * process setting on ringtone
     */
    private void processSettingOnRingtone() {
        // Android notification channels keep their sound and vibration once created, so the
        // existing channels are deleted after the ringtone setting changes.
        boolean on = mToggleOnRingtone.isChecked();
        mSettingBusiness.setPrefRingtone(on);
        mApplication.deleteAllNotifyChannel();
    }

    /**
     * process setting vibrate
     */
    private void processSettingVibrate() {
        // Same as ringtone: channels are deleted so the stored vibration setting is not overridden
        // by an existing channel.
        boolean on = mToggleVibrate.isChecked();
        mSettingBusiness.setPrefVibrate(on);
        mApplication.deleteAllNotifyChannel();
    }

    /**
     * process setting"when turn on notify"
     */
    private void processSettingOnNoti() {
        // Runs when a turn-on event arrives; the toggle's listener stays attached here, so a
        // change callback from setChecked goes through processSettingOnOffNotify's turn-on branch,
        // which saves the same values.
        mToggleSettingNotify.setChecked(true);
        mSettingBusiness.setPrefSettingOnOffNoti(true, -1);
        drawStateSettingOnOffNotify();
    }

    /**
     * set view listener
     */
    private void setViewListener() {

        // Row clicks only flip the toggle; the toggle's change listener does the saving, so
        // tapping the row and tapping the switch follow one path.
        mViewSettingOnOffNotify.setOnClickListener(v -> {
            mToggleSettingNotify.setChecked(!mToggleSettingNotify.isChecked());
        });
        // view preview message click
        mViewPreviewMessage.setOnClickListener(v -> {
            mTogglePreviewMessage.setChecked(!mTogglePreviewMessage.isChecked());
        });
        // view quick reply click
        mViewQuickReply.setOnClickListener(v -> {
            mToggleQuickReply.setChecked(!mToggleQuickReply.isChecked());
        });
        // unlock quick reply
        mViewUnLockQuickReply.setOnClickListener(v -> {
            mToggleUnLockQuickReply.setChecked(!mToggleUnLockQuickReply.isChecked());
        });
        // view notify new user
        mViewNotifyNewUser.setOnClickListener(v -> {
            mToggleNotifyNewUser.setChecked(!mToggleNotifyNewUser.isChecked());
        });
        // view on ringtone
        mViewOnRingtone.setOnClickListener(v -> {
            mToggleOnRingtone.setChecked(!mToggleOnRingtone.isChecked());
        });
        // view vibrate
        mViewVibrate.setOnClickListener(v -> {
            mToggleVibrate.setChecked(!mToggleVibrate.isChecked());
        });
        // The main switch's listener is the one that dialogLeftClick detaches and attaches again
        // when cancelling.
        mToggleSettingNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingOnOffNotify();
        });
        mToggleVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingVibrate();
        });
        mToggleOnRingtone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingOnRingtone();
        });


        mToggleQuickReply.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                processSettingQuickReply();
            }
        });
        mToggleNotifyNewUser.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                processSettingNotifyNewUser();
            }
        });
        mTogglePreviewMessage.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                processSettingPreviewMessage();
            }
        });
    }

    /**
     * get instance
     *
     * @return
     */
    public static SettingNotificationFragment newInstance() {
        // Creates the fragment with no arguments; all state comes from SettingBusiness once the
        // fragment is attached.
        return new SettingNotificationFragment();
    }


}

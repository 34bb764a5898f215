/*
 * Drives the notification settings screen: it reads each preference from a SettingsManager, shows
 * it on a switch row, and writes a preference back when that switch's checked state changes.
 * Tapping a row only flips its switch, so row taps and switch taps end in the same per-setting
 * handler through onCheckedChanged. Turning the master switch off opens a radio dialog, and the
 * picked option is stored and may schedule background work through WorkManagerHelper. Turning it
 * on, or receiving an enabled SettingNotiEvent over EventBus, enables it at once.
 * updateNotifyStatus and updateQuickReplyEnabled work out which rows are usable from both the
 * stored preference and the system notification permission.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.BindView;

import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.helper.workmanager.WorkManagerHelper;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.dialog.DialogRadioSelect;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingNotificationFragment extends BaseSettingFragment implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    private static final String TAG = "SettingNotificationFragment";
    /**
     * Preference store used by every handler. It is set in onAttach, which comes before view
     * creation in the fragment lifecycle, so syncToggles can read it.
     */
    private SettingsManager notificationSettings;
    /**
     * Resources of the hosting settings activity, used for all status strings. It is also set in
     * onAttach before any view code runs.
     */
    private Resources resources5;
    /**
     * Clickable row containers. A click on a row flips the matching switch in onClick.
     */
    private ConstraintLayout notifyLayout, previewMsgLayout, quickReplyLayout, quickReplyUnlockLayout, notifyNewUserLayout, ringtoneLayout, vibrateLayout;
    /**
     * Switches that mirror stored preferences. Their checked-change callbacks persist the new
     * value.
     */
    private SwitchButton notifyToggle, previewMsgToggle, quickReplyToggle, quickReplyUnlockToggle, notifyNewUserToggle, ringtoneToggle,
            vibrateToggle;
    private LinearLayoutCompat detailLayout;

    /**
     * These text fields are filled by SettingNotificationFragment_ViewBinding from the same ids
     * and set back to null on unbind. They are greyed out together with their rows.
     */
    @BindView(R.id.txtStateNotification)
    AppCompatTextView tvNotificationOnOff;
    @BindView(R.id.tvNotificationDescription)
    AppCompatTextView tvNotificationDes;
    @BindView(R.id.tvTitleQuickReply)
    AppCompatTextView tvTitleQuickReply;
    @BindView(R.id.tvQuickReplyDes)
    AppCompatTextView tvQuickReplyDescription;
    @BindView(R.id.txtQuickReplyUnlock)
    AppCompatTextView tvQuickReplyUnlock;
    @BindView(R.id.txtQuickReplyUnlockDes)
    AppCompatTextView tvQuickReplyUnlockDes;
    @BindView(R.id.txtAllowPreviewMessage)
    AppCompatTextView tvAllowPreviewMessage;
    @BindView(R.id.txtAllowPreviewMessageDes)
    AppCompatTextView tvAllowPreviewMessageDes;
    @BindView(R.id.txtNotifyNewUser)
    AppCompatTextView tvNotifyNewUser;
    @BindView(R.id.txtNotifyNewUserDes)
    AppCompatTextView tvNofityNewUserDes;
    @BindView(R.id.txtSettingRingtone)
    AppCompatTextView tvSettingRingtone;
    @BindView(R.id.txtSettingRingtoneDes)
    AppCompatTextView tvSettingRingtoneDes;
    @BindView(R.id.txtSettingVibrate)
    AppCompatTextView tvSettingVibrate;
    @BindView(R.id.txtSettingVibrateDes)
    AppCompatTextView tvSettingVibrateDes;

    public static SettingNotificationFragment newInstance() {
        return new SettingNotificationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_setting_v5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are needed by syncToggles and updateNotifyStatus, which run during view
        // setup.
        notificationSettings = SettingsManager.getInstance(application);
        resources5 = settingActivity.getResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts only from start to stop, so SettingNotiEvent reaches this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
        // Schedules the background work again, with the stored off delay, each time the screen
        // starts.
        WorkManagerHelper.schedule(SettingsManager.getInstance(application).getNotificationOffDelay());
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring the registration order in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public String getScreenTitle() {
        return "Notification setting fragment";
    }

    /**
     * Finds every row and switch by id, then calls syncToggles, which reads these fields. Every
     * lookup must therefore come before that call.
     */
    private void bindViews(View v) {
        detailLayout = (LinearLayoutCompat) v.findViewById(R.id.layout_setting_detail_notify);
        notifyLayout = (ConstraintLayout) v.findViewById(R.id.setting_on_off_notify);
        previewMsgLayout = (ConstraintLayout) v.findViewById(R.id.setting_preview_msg);
        quickReplyLayout = (ConstraintLayout) v.findViewById(R.id.setting_quick_reply);
        quickReplyUnlockLayout = (ConstraintLayout) v.findViewById(R.id.setting_quick_reply_unlock);
        notifyNewUserLayout = (ConstraintLayout) v.findViewById(R.id.setting_notify_new_user);
        ringtoneLayout = (ConstraintLayout) v.findViewById(R.id.setting_ringtone_new_message);
        vibrateLayout = (ConstraintLayout) v.findViewById(R.id.setting_on_vibrate);

        notifyToggle = (SwitchButton) v.findViewById(R.id.setting_on_off_notify_toggle);
        previewMsgToggle = (SwitchButton) v.findViewById(R.id.setting_preview_msg_toggle);
        quickReplyToggle = (SwitchButton) v.findViewById(R.id.setting_quick_reply_toggle);
        quickReplyUnlockToggle = (SwitchButton) v.findViewById(R.id.setting_quick_reply_unlock_toggle);
        notifyNewUserToggle = (SwitchButton) v.findViewById(R.id.setting_notify_new_user_toggle);
        ringtoneToggle = (SwitchButton) v.findViewById(R.id.setting_ringtone_new_message_toggle);
        vibrateToggle = (SwitchButton) v.findViewById(R.id.setting_on_vibrate_toggle);
        syncToggles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the status on each resume, because the user may have changed the system
        // notification permission in the app details screen opened by handleNotifyToggle.
        updateNotifyStatus();
    }

    @Override
    protected void setupViews(View view) {
        // bindViews runs before setListeners. syncToggles inside it sets the saved checked states
        // before any listener is attached, so loading the values does not write them back.
        bindViews(view);
        setToolbarTitle(R.string.notification);
        setListeners();
    }

    /**
     * A row tap only flips the switch. Saving the value is left to onCheckedChanged when the
     * switch reports the change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_notify_new_user:
                notifyNewUserToggle.setChecked(!notifyNewUserToggle.isChecked());
                break;
            case R.id.setting_on_off_notify:
                notifyToggle.setChecked(!notifyToggle.isChecked());
                break;
            case R.id.setting_on_vibrate:
                vibrateToggle.setChecked(!vibrateToggle.isChecked());
                break;
            case R.id.setting_preview_msg:
                previewMsgToggle.setChecked(!previewMsgToggle.isChecked());
                break;
            case R.id.setting_quick_reply:
                quickReplyToggle.setChecked(!quickReplyToggle.isChecked());
                break;
            case R.id.setting_quick_reply_unlock:
                quickReplyUnlockToggle.setChecked(!quickReplyUnlockToggle.isChecked());
                break;
            case R.id.setting_ringtone_new_message:
                ringtoneToggle.setChecked(!ringtoneToggle.isChecked());
                break;
        }
    }

    /**
     * Sets this fragment as the click listener for the seven rows and as the checked-change
     * listener for the six switches handled in onCheckedChanged.
     */
    private void setListeners() {
        notifyLayout.setOnClickListener(this);
        previewMsgLayout.setOnClickListener(this);
        quickReplyLayout.setOnClickListener(this);
        quickReplyUnlockLayout.setOnClickListener(this);
        notifyNewUserLayout.setOnClickListener(this);
        ringtoneLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        notifyToggle.setOnCheckedChangeListener(this);
        vibrateToggle.setOnCheckedChangeListener(this);
        ringtoneToggle.setOnCheckedChangeListener(this);
        quickReplyToggle.setOnCheckedChangeListener(this);
        notifyNewUserToggle.setOnCheckedChangeListener(this);
        previewMsgToggle.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(SwitchButton switchBtn, boolean b) {
        switch (switchBtn.getId()) {
            case R.id.setting_on_off_notify_toggle:
                handleNotifyToggle();
                break;
            case R.id.setting_preview_msg_toggle:
                onPreviewToggled();
                break;
            case R.id.setting_quick_reply_toggle:
                onQuickReplyToggled();
                break;
            case R.id.setting_notify_new_user_toggle:
                onNewUserToggled();
                break;
            case R.id.setting_ringtone_new_message_toggle:
                onRingtoneToggled();
                break;
            case R.id.setting_on_vibrate_toggle:
                onVibrateToggled();
                break;
        }
    }

    /**
     * Copies the stored values into the switches, then applies the dependency rules.
     * updateNotifyStatus runs last so that a disabled master state overrides any rows that
     * updateQuickReplyEnabled just enabled.
     */
    private void syncToggles() {
        notifyLayout.setVisibility(View.VISIBLE);
        notifyToggle.setChecked(notificationSettings.isNotificationEnabled());
        previewMsgToggle.setChecked(notificationSettings.isPreviewMessageEnabled());
        quickReplyToggle.setChecked(notificationSettings.isQuickReplyEnabled());
        notifyNewUserToggle.setChecked(notificationSettings.isNotifyNewUserEnabled());
        ringtoneToggle.setChecked(notificationSettings.isRingtoneEnabled());
        vibrateToggle.setChecked(notificationSettings.isVibrateEnabled());
        updateQuickReplyEnabled();
        updateNotifyStatus();
    }

    /**
     * Quick reply depends on preview, and quick reply unlock depends on quick reply. With preview
     * off, both rows are disabled. With preview on, the unlock row follows the stored quick reply
     * value. It reads stored values rather than switch states, so callers must store the value
     * first, as the toggle handlers do.
     */
    private void updateQuickReplyEnabled() {
        if (notificationSettings.isPreviewMessageEnabled()) {
            quickReplyLayout.setEnabled(true);
            quickReplyToggle.setEnabled(true);

            if (notificationSettings.isQuickReplyEnabled()) {
                quickReplyUnlockLayout.setEnabled(true);
                quickReplyUnlockToggle.setEnabled(true);
                tvQuickReplyUnlock.setEnabled(true);
                tvQuickReplyUnlockDes.setEnabled(true);
            } else {
                quickReplyUnlockLayout.setEnabled(false);
                quickReplyUnlockToggle.setEnabled(false);
                tvQuickReplyUnlock.setEnabled(false);
                tvQuickReplyUnlockDes.setEnabled(false);
            }
        } else {
            quickReplyLayout.setEnabled(false);
            quickReplyUnlockLayout.setEnabled(false);
            quickReplyToggle.setEnabled(false);
            tvTitleQuickReply.setEnabled(false);
            tvQuickReplyDescription.setEnabled(false);
            quickReplyUnlockToggle.setEnabled(false);
            tvQuickReplyUnlock.setEnabled(false);
            tvQuickReplyUnlockDes.setEnabled(false);
        }
    }

    /**
     * Has three outcomes. If the stored flag and the system permission are both on, it shows the
     * on text and enables the rows. If the stored flag is off but permission is granted, it shows
     * the off text plus a line from formatOffTime saying until when. If permission is denied, it
     * only sets the off text and leaves the description as it was.
     */
    private void updateNotifyStatus() {
        if (notificationSettings.isNotificationEnabled() && NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            setSettingsEnabled(true);
            tvNotificationOnOff.setText(resources5.getString(R.string.setting_on_notify));
            tvNotificationDes.setVisibility(View.GONE);
        } else {
            setSettingsEnabled(false);
            if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                tvNotificationDes.setVisibility(View.VISIBLE);
                tvNotificationDes.setText(formatOffTime(notificationSettings.getNotificationOffUntil(), System.currentTimeMillis(),resources5));
                tvNotificationOnOff.setText(resources5.getString(R.string.setting_off_noti));
            } else {
                tvNotificationOnOff.setText(resources5.getString(R.string.setting_off_noti));
            }
        }

    }

    /**
     * Applies one enabled state to the dependent rows, their labels and most switches. The master
     * row and notifyToggle are not touched, so the master switch stays usable while everything
     * else is greyed out.
     */
    private void setSettingsEnabled(boolean enabled) {
        previewMsgLayout.setEnabled(enabled);
        quickReplyLayout.setEnabled(enabled);
        quickReplyUnlockLayout.setEnabled(enabled);
        notifyNewUserLayout.setEnabled(enabled);
        ringtoneLayout.setEnabled(enabled);
        vibrateLayout.setEnabled(enabled);
        vibrateToggle.setEnabled(enabled);
        ringtoneToggle.setEnabled(enabled);
        quickReplyToggle.setEnabled(enabled);
        notifyNewUserToggle.setEnabled(enabled);
        previewMsgToggle.setEnabled(enabled);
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

    private void handleNotifyToggle() {

        // Without system permission the stored flag cannot take effect, so the app's system
        // details screen is opened and the method returns without storing anything. The return is
        // inside the try block, so if starting the activity throws, the error is logged, a toast
        // is shown, and the code below runs anyway.
        if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", settingActivity.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return;
            } catch (Exception ex) {
                Logger.e(TAG, "Exception", ex);
                if (settingActivity != null) {
                    settingActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        }

        // An unchecked switch means the user is turning notifications off. Nothing is stored until
        // an option is picked in the dialog.
        if (!notifyToggle.isChecked()) {
            // show dialog de tat
            DialogRadioSelect dlgSelect = DialogRadioSelect.newInstanceWithCancel(2, -1, R.string.setting_off_notify, R.string.cancel_dialog_notifi);
            dlgSelect.setListener(new BaseDialogFragment.DialogActionListener() {
                @Override
                public void onOptionSelected(int selectedId) {
                    // update  pres
                    if (selectedId >= 0 && selectedId < 4) {
                        // Reached only for option ids 0 to 3; any other id leaves the settings
                        // unchanged. The id is passed with false to setNotificationEnabled, and
                        // the status text is refreshed afterwards.
                        notificationSettings.setNotificationEnabled(false, selectedId);
                        updateNotifyStatus();
                        // setup work
                        long offDuration = notificationSettings.getOffDuration(selectedId);
                        // A duration of zero or less schedules no background work for that option.
                        if (offDuration > 0) {
                            WorkManagerHelper.schedule(offDuration);
                        }
                    }
                }

                @Override
                public void onOptionCancelled() {
                    // update toggle button (bo qua listener)
                    notifyToggle.setOnCheckedChangeListener(null);
                    notifyToggle.setChecked(true);
                    // Reattaching is required, otherwise later changes to the master switch would
                    // no longer be handled.
                    notifyToggle.setOnCheckedChangeListener(SettingNotificationFragment.this);
                }
            });
            // Blocks dismissal by the back button or by a touch outside, which would otherwise
            // leave the switch off with nothing stored.
            dlgSelect.setCancelable(false);
            dlgSelect.show(getChildFragmentManager(), "Dialog radio select ");

        } else {
            // Turning notifications on stores -1 as the option, the same value the event path
            // uses.
            notificationSettings.setNotificationEnabled(true, -1);
            updateNotifyStatus();
        }
    }

    /**
     * Runs when an enabled SettingNotiEvent arrives. It stores and refreshes directly instead of
     * going through the permission check and dialog in handleNotifyToggle.
     */
    private void enableNotifyFromEvent() {
        notifyToggle.setChecked(true);
        notificationSettings.setNotificationEnabled(true, -1);
        updateNotifyStatus();
    }

    private void onPreviewToggled() {
        boolean isChecked = previewMsgToggle.isChecked();
        // The value is stored before updateQuickReplyEnabled runs, because that method reads the
        // stored value.
        notificationSettings.setPreviewMessageEnabled(isChecked);
        updateQuickReplyEnabled();
    }

    private void onQuickReplyToggled() {
        boolean isChecked = quickReplyToggle.isChecked();
        // Same order as for preview: store first, then recompute the unlock row from the stored
        // value.
        notificationSettings.setQuickReplyEnabled(isChecked);
        updateQuickReplyEnabled();
    }

    private void onNewUserToggled() {
        boolean isChecked = notifyNewUserToggle.isChecked();
        // Only stores the value, because no other row depends on this setting.
        notificationSettings.setNotifyNewUserEnabled(isChecked);
    }

    private void onRingtoneToggled() {
        boolean isChecked = ringtoneToggle.isChecked();
        notificationSettings.setRingtoneEnabled(isChecked);
        // refreshNotificationSettings is called after the setter, so the application sees the new
        // ringtone value.
        application.refreshNotificationSettings();
    }

    private void onVibrateToggled() {
        boolean isChecked = vibrateToggle.isChecked();
        notificationSettings.setVibrateEnabled(isChecked);
        // Same store-then-refresh order as the ringtone handler.
        application.refreshNotificationSettings();
    }

    /**
     * EventBus message posted by other components. Only an enabled value has an effect on this
     * screen; false events are ignored.
     */
    public static class SettingNotiEvent {
        boolean enabled;

        public SettingNotiEvent(boolean status) {
            enabled = status;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * MAIN thread mode is needed because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingNotiEvent(SettingNotiEvent event) {
        if (event.isEnabled()) {
            enableNotifyFromEvent();
        }
    }

    /**
     * Builds the text saying until when notifications are off, taking the end time first and the
     * start time second. A same-day or next-day end shows only the time; otherwise the time is
     * followed by day/month, or by day/month/year when the year differs. Calendar and
     * SimpleDateFormat use the default time zone and locale. Example: with curDay 69 and endDay 70
     * in the same month and year, the result is the tomorrow string with a time such as 14:30.
     * With endDay 72, it is the in-day string with 14:30 followed by the day and month.
     */
    public static String formatOffTime(long endTime, long startTime, Resources resources) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd/MM/yyyy");
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(startTime);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);
        int curDay = curCal.get(Calendar.DAY_OF_YEAR);
        int endDay = endCal.get(Calendar.DAY_OF_YEAR);
        int curMonth = curCal.get(Calendar.MONTH);
        int endMonth = endCal.get(Calendar.MONTH);
        int curYear = curCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        // Days are compared with DAY_OF_YEAR, but only inside the same year and month. An end on
        // the next day in a new month therefore falls to the day/month branch.
        if (endYear == curYear) {
            if (endMonth == curMonth) {
                if (endDay == curDay) {
                    return resources.getString(R.string.setting_off_time_until_inday,simpleDateFormat1.format(endTime));
                } else if (endDay - curDay == 1) {
                    return resources.getString(R.string.setting_off_time_until_tomorrow,simpleDateFormat1.format(endTime));
                } else {
                    return resources.getString(R.string.setting_off_time_until_inday, simpleDateFormat1.format(endTime)+", "+simpleDateFormat2.format(endTime));
                }
            } else {
                return resources.getString(R.string.setting_off_time_until_inday, simpleDateFormat1.format(endTime)+", "+simpleDateFormat2.format(endTime));
            }
        } else {
            return resources.getString(R.string.setting_off_time_until_inday, simpleDateFormat1.format(endTime)+", "+simpleDateFormat3.format(endTime));
        }
    }
}

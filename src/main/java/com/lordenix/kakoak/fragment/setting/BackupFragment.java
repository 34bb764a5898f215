/*
 * Screen for running a manual backup and choosing the automatic-backup frequency and the allowed
 * network type. onAttach opens a private SharedPreferences file that holds the last backup time,
 * the auto type and the Wi-Fi-only flag, and initViews shows those values. The backup button goes
 * through startBackup, which either starts BackupManager with this fragment as listener or cancels
 * it, depending on backupRunning. The BackupListener callbacks then update the progress bar and
 * the label, restore the button through resetBackupUi, and show a success toast or a retry dialog.
 * A cancelled flag makes any callbacks that arrive after a user cancel do nothing.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.lordenix.kakoak.activity.BackupActivity;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.module.backup.task.BackupManager;
import com.lordenix.kakoak.module.backup.task.BackupTask;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogBackupSettingSelect;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.common.ToastUtils;
import com.lordenix.kakoak.v5.common.TooltipHelper;
import com.lordenix.kakoak.v5.dialog.DialogRadioSelect;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.LordeNixProgressBarV5;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as its own click listener for the button and setting rows, as the listener BackupManager
 * reports to, and as the receiver for DialogBackupSettingSelect choices.
 */
public class BackupFragment extends BaseSettingFragment implements View.OnClickListener, BackupTask.BackupListener, DialogBackupSettingSelect.SettingSelectListener {

    private static final String TAG = BackupFragment.class.getSimpleName();

    /**
     * The only field bound through ButterKnife; the other views are found in initViews.
     */
    @BindView(R.id.progressBar)
    protected LordeNixProgressBarV5 backupProgressBar; //custom progress bar

    /**
     * Found in initViews, so these stay null until setupViews has run.
     */
    RoundTextView backupButton;
    AppCompatTextView lastBackupText;

    AppCompatTextView autoBackupText;
    AppCompatTextView overBackupText;


    View autoBackupSetting;
    View overBackupSetting;
    View backupContainer;

    /**
     * Keys used: BackupLastTime (epoch ms, 0 when none is recorded), BackupAutoType (0 to 3) and
     * BackupOnlyWiFi (defaults to true).
     */
    SharedPreferences preferences;
    /**
     * True from onBackupStart until resetBackupUi; it decides whether a tap on the backup button
     * starts a backup or cancels one.
     */
    private boolean backupRunning;
    /**
     * Set on user cancel and cleared on the next start; while it is set, the progress, success,
     * error and failure callbacks return at once.
     */
    private boolean cancelled;


    public static BackupFragment newInstance() {
        BackupFragment fm = new BackupFragment();
        Bundle args = new Bundle();
        fm.setArguments(args);
        return fm;
    }


    /**
     * Set in onAttach and nulled in onDetach.
     */
    private BackupActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BackupActivity. application is reassigned here
        // because the base onAttach sets it only for a SettingActivity host.
        activity = (BackupActivity)context;
        application = (ApplicationController) activity.getApplication();
        // Opened before the view is created, because initViews reads these preferences.
        preferences = application
                .getSharedPreferences("com.viettel.reeng.app",
                        Activity.MODE_PRIVATE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected void setupViews(View view) {
        initViews(view);
        setToolbarTitle(R.string.kakoak_backup);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        Logger.log(TAG, "OnPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "onDestroy");
        // Stops any backup that is still tied to this screen when the fragment goes away.
        BackupManager.cancel();
        super.onDestroy();
    }


    @Override
    public String getScreenTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backup_setting_v5;
    }


    private void initViews(View view) {
        if(view == null)
            return;

        backupContainer = view.findViewById(R.id.viewBackup);
        backupButton = (RoundTextView)view.findViewById(R.id.btnBackup);
        lastBackupText = (AppCompatTextView)view.findViewById(R.id.txtLastBackup);
        autoBackupText = (AppCompatTextView)view.findViewById(R.id.tvAutoBackupInfor);
        overBackupText = (AppCompatTextView)view.findViewById(R.id.tvBackupOverInfor);
        autoBackupSetting = view.findViewById(R.id.settingAutoBackup);
        overBackupSetting = view.findViewById(R.id.settingOverBackup);

        // All three views share onClick, which dispatches on the view id.
        backupButton.setOnClickListener(this);
        overBackupSetting.setOnClickListener(this);
        autoBackupSetting.setOnClickListener(this);

        // A stored time of 0 shows the "never" text. A BackupOnlyWiFi value of true maps to option
        // 0 and false maps to 1, the same indices that updateOverBackupText and the network dialog
        // use.
        if (preferences != null) {
            updateLastBackupTime(preferences.getLong("BackupLastTime", 0));
        }
        updateAutoBackupText(preferences.getInt("BackupAutoType", 0));
        updateOverBackupText(preferences.getBoolean("BackupOnlyWiFi", true) ? 0 : 1);

        final View questionIcon = view.findViewById(R.id.icQuestionBackup);
        // The tooltip is placed at the icon's x, and its y is the container's y plus the icon's y
        // inside it plus the app bar height, which converts the icon position to fragment
        // coordinates.
        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View appbar = getView().findViewById(R.id.appBar);
                TooltipHelper.show(activity, getString(R.string.bk_message_des),
                        questionIcon.getX(),
                        backupContainer.getY() + questionIcon.getY() +  appbar.getHeight(), questionIcon);
            }
        });
    }

    /**
     * The text view check lets this run safely before initViews; 0 means no backup was ever
     * stored.
     */
    private void updateLastBackupTime(long time) {
        if(lastBackupText == null) {
            return;
        }
        if(time == 0) {
            lastBackupText.setText(getString(R.string.bk_nerver));
        }
        else {
            lastBackupText.setText(formatBackupTime(time, System.currentTimeMillis(), getResources()).trim());
        }
    }

    /**
     * Builds "<day part>, HH:mm" in the default time zone. The time is compared with now by year,
     * then by month, then by day of year. For example, with now on the 15th and time on the 14th
     * of the same month at 09:05, the result is the yesterday string followed by ", 09:05"; a time
     * in another year gives "dd/MM/yyyy, HH:mm".
     */
    public static String formatBackupTime(long time, long now, Resources res) {
        SimpleDateFormat localFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat localFormatDayTimeShort = new SimpleDateFormat("dd/MM");
        SimpleDateFormat localFormatDayTimeLong = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        Calendar calSms = Calendar.getInstance();
        calSms.setTimeInMillis(time);
        int dayNow = cal.get(Calendar.DAY_OF_YEAR);
        int dayFind = calSms.get(Calendar.DAY_OF_YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int monthFind = calSms.get(Calendar.MONTH);
        int yearNow = cal.get(Calendar.YEAR);
        int yearFind = calSms.get(Calendar.YEAR);
        if (yearFind != yearNow) {
            return localFormatDayTimeLong.format(Long.valueOf(time)) + ", " + localFormat.format(Long.valueOf(time));
        } else {
            // Within the same year but a different month the result is "dd/MM, HH:mm", even when
            // time falls on the last day of the previous month.
            if (monthFind != monthNow) {
                return localFormatDayTimeShort.format(Long.valueOf(time)) + ", " + localFormat.format(Long.valueOf(time));
            } else {
                if(dayFind == dayNow) {
                    return res.getString(R.string.today) + ", " + localFormat.format(Long.valueOf(time));

                }
                else if(dayNow - dayFind == 1) {
                    return res.getString(R.string.yesterday) + ", " + localFormat.format(Long.valueOf(time));
                }
                else {
                    return localFormatDayTimeShort.format(Long.valueOf(time)) + ", " + localFormat.format(Long.valueOf(time));
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == null)
            return;

        if(v.getId() == R.id.icBackToolbar) {
            activity.onBackPressed();
        } else if(v.getId() == R.id.btnBackup) {
            // A backup is only started with a network available; otherwise a long toast is shown
            // and nothing else changes.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                startBackup();
            } else {
                Toast.makeText(ApplicationController.getInstance(),
                        getString(R.string.no_connectivity_check_again),
                        Toast.LENGTH_LONG).show();
            }
        }
        else if(v.getId() == R.id.settingAutoBackup) {
            // The dialog opens with the stored auto type preselected. The chosen index is saved
            // and then shown through updateAutoBackupText.
            DialogRadioSelect dialog = DialogRadioSelect.newInstance(0, preferences.getInt("BackupAutoType", 0), R.string.auto_backup);
            dialog.setListener(new BaseDialogFragment.DialogActionListener() {
                @Override
                public void onLeftClicked() {

                }

                @Override
                public void onOptionSelected(int selected) {
                    preferences.edit().putInt("BackupAutoType", selected).apply();
                    updateAutoBackupText(selected);
                }
            });
            dialog.show(getChildFragmentManager(), "Dialog radio select ");

        }
        else if(v.getId() == R.id.settingOverBackup) {

            // The boolean is converted to index 0 for Wi-Fi only and 1 otherwise, and the choice
            // is converted back with selected == 0.
            DialogRadioSelect dialog = DialogRadioSelect.newInstance(1, preferences.getBoolean("BackupOnlyWiFi", true)?0:1, R.string.bk_backup_network);
            dialog.setListener(new BaseDialogFragment.DialogActionListener() {
                @Override
                public void onLeftClicked() {

                }

                @Override
                public void onOptionSelected(int selected) {
                    boolean onlyWifi = selected == 0;
                    preferences.edit().putBoolean("BackupOnlyWiFi", onlyWifi).apply();
                    updateOverBackupText(selected);

                }
            });
            dialog.show(getChildFragmentManager(), "Dialog radio select ");
        }
    }



    /**
     * The same button both starts and cancels a backup, depending on backupRunning.
     */
    private void startBackup() {
        if(!backupRunning) {
            cancelled = false;
            // Shows 0% right away, before the first progress callback arrives.
            lastBackupText.setText(application.getString(R.string.sync_contact_progress, "0%"));

            BackupManager.start(this, 0);
        }
        else {
            // cancelled is set before cancelling so that any callback still on its way is ignored.
            // The label then falls back to the stored last time and the button is reset without
            // waiting for BackupManager.
            cancelled = true;
            BackupManager.cancel(); //cancel
            updateLastBackupTime(preferences.getLong("BackupLastTime", 0));
            resetBackupUi();

        }
    }

    /**
     * Reports BackupManager's own state, which can differ from backupRunning, because that field
     * only changes in callbacks.
     */
    public boolean isBackupRunning() {
        return BackupManager.isRunning();
    }

    /**
     * Turns the button into a cancel button and marks the backup as running, so the next tap goes
     * to the cancel branch of startBackup.
     */
    @Override
    public void onBackupStart() {
        backupRunning = true;
        backupProgressBar.setVisibility(View.VISIBLE);
        backupButton.setText(R.string.cancel);
        backupButton.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text));
        backupButton.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_bg_cancel_btn),
                ContextCompat.getColor(getContext(), R.color.v5_cancel_press));
        backupButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.v5_cancel_press));
        backupButton.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_cancel) );
    }

    @Override
    public void onBackupPrepared(final int total) {
        if (getActivity() == null) {
            return;
        }
    }

    /**
     * Skipped after a cancel so that a late progress update cannot overwrite the restored
     * last-backup label.
     */
    @Override
    public void onBackupProgress(int percent) {
       if(!cancelled) {

           if(application != null) {
               backupProgressBar.setSmoothProgress(percent);
               lastBackupText.setText(application.getString(R.string.sync_contact_progress, percent + "%"));
           }
        }

    }

    /**
     * The completion time is shown first and then saved as BackupLastTime, which is the value the
     * later screens and cancels read back.
     */
    @Override
    public void onBackupSuccess() {
        if(cancelled)
            return;

        resetBackupUi();
        backupButton.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color) );
        ToastUtils.show(getContext(), getString(R.string.bk_backup_successfully));

        long now = System.currentTimeMillis();
        updateLastBackupTime(now);

        if(preferences != null)
            preferences.edit().putLong("BackupLastTime", now).apply();
    }

    /**
     * Restores the label to the previously saved time and offers a retry.
     */
    @Override
    public void onBackupError(String errorCode) {
        if(cancelled)
            return;

        resetBackupUi();
        updateLastBackupTime(preferences.getLong("BackupLastTime", 0));
        showBackupFailedDialog();
    }

    /**
     * Code 0 shows the no-messages dialog and no retry. Codes -3 and -4 show their own toast
     * before the retry dialog. Every other nonzero code shows only the retry dialog.
     */
    @Override
    public void onBackupFailed(int errorCode) {
        if(cancelled)
            return;

        resetBackupUi();
        updateLastBackupTime(preferences.getLong("BackupLastTime", 0));

        if(errorCode == 0) {
            MessageDialog dialog = new MessageDialog((BaseSlidingFragmentActivity)getActivity(), true);
            dialog.setMessage(getString(R.string.bk_no_message_des));
            dialog.setTitle(getString(R.string.bk_no_messsages));
            dialog.show();
        }
        else {
            if(errorCode == -3) {
                Toast.makeText(ApplicationController.getInstance(),
                        getString(R.string.e604_error_connect_server),
                        Toast.LENGTH_LONG).show();
            } else if(errorCode == -4) {
                Toast.makeText(ApplicationController.getInstance(),
                        getString(R.string.not_enough_space),
                        Toast.LENGTH_LONG).show();
            }
            showBackupFailedDialog();
        }
    }

    /**
     * Returns the screen to its idle state; clearing backupRunning is what makes the next button
     * tap start a new backup.
     */
    private void resetBackupUi() {
        backupRunning = false;
        backupProgressBar.reset();
        backupProgressBar.setVisibility(View.GONE);
        backupButton.setText(R.string.bk_backup);
        backupButton.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text_7));
        backupButton.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color) );
        backupButton.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_main_color) ,
                ContextCompat.getColor(getContext(), R.color.v5_main_color_press));
    }

    /**
     * Type 1 writes BackupAutoType and type 2 writes BackupOnlyWiFi, the same keys the radio
     * dialogs in onClick use. Nothing happens when preferences is null or for any other type.
     */
    @Override
    public void onSettingSelected(int type, int option) {
        if(type == 1) {
            if(preferences != null) {
                preferences.edit().putInt("BackupAutoType", option).apply();
                updateAutoBackupText(option);
            }
        }
        else if(type == 2) {
            if(preferences != null) {
                boolean onlyWifi = option == 0;
                preferences.edit().putBoolean("BackupOnlyWiFi", onlyWifi).apply();
                updateOverBackupText(option);
            }
        }
    }

    /**
     * Values outside 0 to 3 leave the text and color unchanged; only 0 (off) uses the highlight
     * color.
     */
    private void updateAutoBackupText(int option) {
        if(autoBackupText == null)
            return;
        if(option == 0) {
            autoBackupText.setText(getString(R.string.off));
            autoBackupText.setTextColor(getResources().getColor(R.color.bg_backup_btn));
        }
        else if(option == 1) {
            autoBackupText.setText(getString(R.string.daily));
            autoBackupText.setTextColor(getResources().getColor(R.color.text_action_gray));
        }
        else if(option == 2) {
            autoBackupText.setText(getString(R.string.weekly));
            autoBackupText.setTextColor(getResources().getColor(R.color.text_action_gray));
        }
        else if(option == 3) {
            autoBackupText.setText(getString(R.string.monthly));
            autoBackupText.setTextColor(getResources().getColor(R.color.text_action_gray));
        }
    }

    /**
     * Only 0 and 1 change the text.
     */
    private void updateOverBackupText(int option) {
        if(overBackupText == null)
            return;
        if(option == 0) {
            overBackupText.setText(getString(R.string.bk_wifi_only));
        }
        else if(option == 1) {
            overBackupText.setText(getString(R.string.bk_wifi_or_cellular));
        }
    }

    /**
     * Returns without a dialog when the fragment is no longer attached to an activity.
     */
    private void showBackupFailedDialog() {
        if(getActivity() == null)
            return;
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), false);
        dialog.setTitle(getString(R.string.bk_backup_fail));
        dialog.setMessage(getString(R.string.bk_backup_fail_des));
        dialog.setNegativeText(getString(R.string.cancel));
        dialog.setPositiveText(getString(R.string.retry));

        dialog.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                // Declining calls BackupManager.cancelRetry.
                BackupManager.cancelRetry();
            }
        });

        dialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                // resetBackupUi has already cleared backupRunning, so startBackup takes its start
                // branch here.
                if(NetworkUtils.isNetworkAvailable(getContext())) {
                    startBackup();
                }
                else {
                    Toast.makeText(ApplicationController.getInstance(),
                            getString(R.string.no_connectivity_check_again),
                            Toast.LENGTH_LONG).show();
                }


            }

        });
        dialog.show();
    }





}

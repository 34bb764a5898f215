/*
 * Drives the restore of backed-up messages from the server, then sends the user on either to the
 * app or to login. The launch intent supplies the backup's size, path, time and id, which fill the
 * size and date labels. Pressing restore builds a download URL from the file domain and the path,
 * then calls BackupManager.startRestore with this activity. The activity's RestoreListener methods
 * switch between the prompt, progress and result layouts and update the percentage text. Continue,
 * or a confirmed skip, runs checkBackupAccount, which marks the restore phase passed, clears the
 * backup preference and fetches the user profile to choose between login and onInfoUpdated.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ChatManager;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.backup.restore.BackupEvents;
import com.lordenix.kakoak.module.backup.restore.BackupManager;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * show message restore giua client va server
 */
public class RestoreActivity extends BaseSlidingFragmentActivity implements View.OnClickListener,
        BackupEvents.RestoreListener {
    private static final String TAG = "RestoreActivity";
    private ApplicationController app;
    private ImageView backupImage;
    private TextView descriptionText;
    private TextView lastTimeText;
    private TextView sizeText;
    private TextView progressText;
    private TextView backupText;
    /**
     * These backup details are copied from the launch extras in onCreate. backupUrlPath is
     * appended to the file domain when restoring, and backupTime drives the date label.
     */
    long backupSize = 0;
    String backupUrlPath = "";
    long backupTime = 0;
    String backupIdFile = "";
    private TextView restoreButton;
    private TextView continueButton;
    /**
     * The two layouts take turns: the button layout shows before and after a restore, and the
     * progress layout shows during it.
     */
    View restoreButtonLayout;
    View progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ApplicationController) getApplication();
        setContentView(R.layout.activity_restore);
        backupImage = (ImageView) findViewById(R.id.img_restore_backup);
        TextView skipButton = (TextView) findViewById(R.id.btn_restore_skip);
        restoreButton = (TextView) findViewById(R.id.btn_restore);
        continueButton = (TextView) findViewById(R.id.btn_restore_continue);
        descriptionText = (TextView) findViewById(R.id.tv_restore_description);
        lastTimeText = (TextView) findViewById(R.id.tv_restore_last_time);
        sizeText = (TextView) findViewById(R.id.tv_restore_size);
        progressText = (TextView) findViewById(R.id.tv_restore_progress);
        backupText = (TextView) findViewById(R.id.tv_restore_backup);
        restoreButtonLayout = findViewById(R.id.restore_button_layout);
        progressLayout = findViewById(R.id.restore_progress_layout);

        skipButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Without an intent the screen goes straight to the account check; otherwise the extras
        // are shown. backup_time defaults to the current time when the extra is missing.
        Intent intent = getIntent();
        if (intent == null) {
            checkBackupAccount(true);
        } else {
            backupSize = intent.getLongExtra("backup_size", 0);
            backupUrlPath = intent.getStringExtra("backup_url_path");
            backupTime = intent.getLongExtra("backup_time", System.currentTimeMillis());
            backupIdFile = intent.getStringExtra("backup_id_file");

            showFileSize(backupSize);
            onSelectFromGallery();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == null) return;

        switch (view.getId()) {
            case R.id.btn_restore_continue:
                checkBackupAccount(false);
                break;

            case R.id.btn_restore_skip:// skip restore message
                skipRestore();
                break;

            case R.id.btn_restore:
                // A restore starts only when a network is available; otherwise a long toast is
                // shown on the application context and the layout is left as it was.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Joins the file domain and backupUrlPath with a single slash between them.
                    String urlDownload = ServerConfig.getInstance(app).getFileDomain() + "/" + backupUrlPath;
                    BackupManager.startRestore(RestoreActivity.this, urlDownload);
                } else {
                    Toast.makeText(ApplicationController.getInstance(),
                            getString(R.string.no_connectivity_check_again), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The restoring flag and the PREF_HAS_BACKUP value are cleared before the profile request, so
     * back presses are accepted again and the stored backup marker is empty. The callback sends a
     * profile with an empty name, or any error code, to login; a profile with a name goes to
     * onInfoUpdated.
     */
    void checkBackupAccount(boolean isSkipRestore) {
        onToggleScreen();
        BackupManager.setRestoring(false);
        app.getPreferences().edit().putString("PREF_HAS_BACKUP", "").apply();

        SettingUpdater.getInstance(app).getUserProfile(app.getAccountManager().getJidNumber(),
                new SettingUpdater.ProfileCallback() {

            @Override
            public void onSuccess(UserProfile userProfile) {
                Logger.d(TAG, "name: " + userProfile.getName());
                if (TextUtils.isEmpty(userProfile.getName())) {
                    goToLogin();
                } else {
                    onInfoUpdated();
                }
            }

            @Override
            public void onError(int code) {
                goToLogin();
            }
        });
    }

    /**
     * Finishes this screen so that back from login does not return here, then disconnects the IM
     * client.
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        app.getImClient().disconnect();
    }

    /**
     * Records in a private preferences file that the restore phase has been passed. Any exception
     * while writing is caught and ignored, so this never stops the caller.
     */
    void onToggleScreen() {
        try {
            SharedPreferences settings = getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
            if (settings != null) {
                settings.edit().putBoolean("BackupPassedRestorePhase", true).apply();
                Logger.d(TAG, "setPassedRestorePhase");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches to the progress view with the restore icon and message; it is reached through
     * onRestoreReset.
     */
    void onRestoreStart() {
        backupImage.setImageResource(R.drawable.ic_backup_restore);
        backupText.setText(getString(R.string.bk_restore_message));
        descriptionText.setText(getString(R.string.bk_restore_description));
        restoreButtonLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the failure texts and brings back the button layout, with the restore button
     * relabelled as retry and continue hidden. Pressing that button runs the same restore branch
     * in onClick again.
     */
    void onCaptureImage() {
        backupText.setText(getString(R.string.bk_restore_fail));
        descriptionText.setText(getString(R.string.bk_restore_fail_des));
        progressLayout.setVisibility(View.GONE);
        restoreButtonLayout.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        restoreButton.setText(getString(R.string.retry));
    }

    /**
     * The result and the option choose the description. Result 1 with option 1 uses result_11. Any
     * other result with option 1 fills result_21 with the result. Any other pair fills result_22
     * with both values. Result 1 with any other option leaves the description as it was.
     */
    void handleRestoreSuccess(int result, int restoreOptionChosen) {
        onToggleScreen();
        Logger.d(TAG, "handleRestoreSuccessfully");
        backupText.setText(getString(R.string.bk_restored_successfully));
        if (result == 1) {
            if (restoreOptionChosen == 1) {
                descriptionText.setText(getString(R.string.bk_restore_result_11));
            }
        } else if (restoreOptionChosen == 1) {
            descriptionText.setText(getString(R.string.bk_restore_result_21, result));
        } else {
            descriptionText.setText(getString(R.string.bk_restore_result_22, result, restoreOptionChosen));
        }
        // After the text is set, only continue stays visible. The restoring flag is cleared so
        // back works, the chat listener is detached and threads are reloaded from the message
        // manager.
        progressLayout.setVisibility(View.GONE);
        restoreButtonLayout.setVisibility(View.GONE);
        continueButton.setVisibility(View.VISIBLE);
        BackupManager.setRestoring(false);
        app.getMessageManager().setChatListener((ChatManager.ChatListener) null);
        app.getMessageManager().reloadThreads();
        app.getPreferences().edit().putString("PREF_HAS_BACKUP", "").apply();
    }

    @SuppressLint("SetTextI18n")
    void showFileSize(long fileSize) {
        if (sizeText != null) {
            sizeText.setText(getString(R.string.bk_file_size) + " : " + formatSize(fileSize));
        }
    }

    @SuppressLint("SetTextI18n")
    void onSelectFromGallery() {
        try {
            if (lastTimeText != null) {
                // A stored time of 0 is replaced by the current time, so the label then reads as
                // today.
                if (backupTime == 0) {
                    backupTime = System.currentTimeMillis();
                }
                lastTimeText.setText("" + formatBackupDate(backupTime, System.currentTimeMillis(),
                        getResources()));
            }
        } catch (Exception e) {
            Logger.e(TAG, "updateFileDateView ", e);
        }
    }

    /**
     * return thoi gian backup
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatBackupDate(long backupDate, long serverDate, Resources _res) {
        // Compares the year, then the month, then the day of year of backupDate against
        // serverDate, in the default time zone. The same day gives today plus HH:mm. A day-of-year
        // difference of 1 within the same month gives yesterday plus HH:mm. The rest of the same
        // year gives dd/MM, HH:mm, and another year gives dd/MM/yyyy, HH:mm. For example, 31/01 at
        // 09:05 seen on 01/02 fails the month test and prints 31/01, 09:05.
        SimpleDateFormat formatDateAfterYesterday = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatDateUnderOneYear = new SimpleDateFormat("dd/MM");
        SimpleDateFormat formatDateUnderThanOneYear = new SimpleDateFormat("dd/MM/yyyy");

        //xac dinh hom nay, hom qua, cac ngay sau hom qua
        Calendar calendarCurrentDate = Calendar.getInstance();
        calendarCurrentDate.setTimeInMillis(serverDate);

        Calendar calendarSubtitleDate = Calendar.getInstance();
        calendarSubtitleDate.setTimeInMillis(backupDate);

        int todayDate = calendarCurrentDate.get(Calendar.DAY_OF_YEAR);
        int subtitleDate = calendarSubtitleDate.get(Calendar.DAY_OF_YEAR);

        int todayMonth = calendarCurrentDate.get(Calendar.MONTH);
        int subtitleMonth = calendarSubtitleDate.get(Calendar.MONTH);

        int todayYear = calendarCurrentDate.get(Calendar.YEAR);
        int subtitleYear = calendarSubtitleDate.get(Calendar.YEAR);

        if (subtitleYear == todayYear) {// cung nam
            if (subtitleMonth == todayMonth) {// cung thang
                if (subtitleDate == todayDate) {// cung ngay
                    return _res.getString(R.string.today)
                            + ", " + formatDateAfterYesterday.format(backupDate);
                } else if (todayDate - subtitleDate == 1) {// hom qua
                    return _res.getString(R.string.yesterday) + ", "
                            + formatDateAfterYesterday.format(backupDate);
                } else {// ca thang
                    return formatDateUnderOneYear.format(backupDate)
                            + ", " + formatDateAfterYesterday.format(backupDate);
                }
            } else {// ca nam
                return formatDateUnderOneYear.format(backupDate)
                        + ", " + formatDateAfterYesterday.format(backupDate);
            }
        } else {
            return formatDateUnderThanOneYear.format(backupDate)
                    + ", " + formatDateAfterYesterday.format(backupDate);
        }
    }

    @SuppressLint("DefaultLocale")
    private String formatSize(long fileSize) {
        // Units step by 1024 and the thresholds are strict. For example, 1536 gives 1.50 KB,
        // 1048576 gives 1024.00 KB, and 1024 or less prints whole bytes, such as 500 B. The
        // decimal separator follows the default locale.
        float f = (float) fileSize;
        if (f > 1024 * 1024) {
            f /= (1024 * 1024);
            return String.format("%.2f MB", f);
        } else if (f > 1024) {
            f /= 1024;
            return String.format("%.2f KB", f);
        } else {
            return fileSize + " B";
        }
    }

    /**
     * Skipping goes through a confirmation dialog rather than straight to the account check.
     */
    void skipRestore() {
        showSkipDialog();
    }

    private void showSkipDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, true);
        confirmDialog.setLabel(getString(R.string.bk_skip_restoring));
        confirmDialog.setMessage(getString(R.string.bk_skip_restore_confirmation));
        confirmDialog.setPositiveLabel(getString(R.string.bk_skip_restoring));
        confirmDialog.setNegativeLabel(getString(R.string.cancel));
        // The dialog's listener leads to onLoginPopupConfirmed, which runs the account check as a
        // skip.
        confirmDialog.setListener((NegativeListener<Object>) confirmed -> onLoginPopupConfirmed(confirmed));
        confirmDialog.show();
    }

    private void onLoginPopupConfirmed(Object confirmed) {
        checkBackupAccount(true);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while BackupManager reports a restore in progress, so the user cannot
        // leave during a restore.
        if (!isRestoring()) {
            super.onBackPressed();
        }
    }

    boolean isRestoring() {
        return BackupManager.isRestoring();
    }

    @Override
    public void onRestoreReset() {
        onRestoreStart();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFragmentAction(int percent) {
        if (progressText != null) {
            if (percent > 100) {
                percent = 100;
            }
            progressText.setText(getString(R.string.bk_downloading_data)
                    + " (" + percent + "%)");
        }
    }

    @Override
    public void onProfileClick(String backup_id_file) {
        // This and onMessageClick both switch to the failure view with the retry button.
        onCaptureImage();
    }

    @Override
    public void onRestoring() {
        // Shows the waiting text without a percentage.
        if (progressText != null) {
            progressText.setText(getString(R.string.bk_restoring_wait));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRestoreProgress(int percent) {
        // Uses the same capping as onFragmentAction, but with the restoring label instead of the
        // downloading one.
        if (progressText != null) {
            if (percent > 100) {
                percent = 100;
            }
            progressText.setText(getString(R.string.bk_restoring_wait)
                    + " (" + percent + "%)");
        }
    }

    @Override
    public void onRestoreFinished(int result, int restoreOptionChosen) {
        // Every finish report goes to the success handler; the two counts only pick the
        // description text.
        handleRestoreSuccess(result, restoreOptionChosen);
    }

    @Override
    public void onMessageClick(String backup_id_file) {
        onCaptureImage();
    }

    @Override
    protected void onDestroy() {
        // Calls BackupManager.release before the base class tears the activity down.
        BackupManager.release();
        super.onDestroy();
    }

    @Override
    public void onInviteRequested() {

    }
}

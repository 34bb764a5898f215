/*
 * Offers to restore a chat backup described by intent extras (size, time, URL path, id), runs the
 * download and import through RestoreManager, and follows its progress through the
 * DBImporter.RestoreProgressListener callbacks. onCreate reads the extras and fills the size and
 * date labels. The restore button starts RestoreManager.restoreMessages, and the callbacks then
 * switch the screen between its button, progress, failure and success states. A confirmed skip and
 * the continue button both end in doContinue, which marks the restore phase passed, clears the
 * stored backup flag and fetches the profile to choose the next screen. Back is ignored while
 * RestoreManager reports a run, and destroying the activity cancels the restore.
 */
package com.tallaren.superapp.activity;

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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.module.backup_restore.restore.DBImporter;
import com.tallaren.superapp.module.backup_restore.restore.RestoreManager;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.util.Log;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RestoreActivity extends BaseSlidingFragmentActivity implements View.OnClickListener, DBImporter.RestoreProgressListener {
	private static final String TAG = "RestoreActivity";
	/**
	 * These are floats so the division in getFileSize keeps fractions, e.g. 1572864 / ONE_MB =
	 * 1.5, shown as "1.50 MB".
	 */
	private static final float ONE_MB = 1024 * 1024;
	private static final float ONE_KB = 1024;
	private static final String SDF_IN_DAY = "HH:mm";
	private static final String SDF_IN_YEAR = "dd/MM";
	private static final String SDF_OTH_YEAR = "dd/MM/yyyy";
	private ApplicationController mApplication;

	/**
	 * These fields are filled from the launching intent's extras in onCreate.
	 */
	long mFileSize = 0;
	String mUrlFilePath = "";
	long mFileDate = 0;
	String mFileId = "";

	private ImageView mRestoreBackupImg;
	private TextView mBtnRestore;
	private TextView mBtnRestoreContinue;
	private TextView mTvRestoreBackup;
	private TextView mTvRestoreDescription;
	private TextView mTvRestoreSize;
	private TextView mTvRestoreBackupLastTime;
	private TextView mTvRestoreProgress;
	View mRestoreProgressLayout;
	View mRestoreBtnLayout;

	/**
	 * Compares calendar fields of time against nowTime in the default time zone. The same day
	 * gives "today, HH:mm", and the day before within the same month gives "yesterday, HH:mm". Any
	 * other day of the same year gives "dd/MM, HH:mm", and another year gives "dd/MM/yyyy, HH:mm".
	 * Because the month must match too, a time on 31 March checked on 1 April shows as "31/03,
	 * HH:mm" rather than yesterday.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatCommonTime(long time, long nowTime, Resources res) {
		Format sdf = new SimpleDateFormat(SDF_IN_DAY);
		Format sdfInYear = new SimpleDateFormat(SDF_IN_YEAR);
		Format sdfOtherYear = new SimpleDateFormat(SDF_OTH_YEAR);

		Calendar calNow = Calendar.getInstance();
		calNow.setTimeInMillis(nowTime);
		Calendar calTime = Calendar.getInstance();
		calTime.setTimeInMillis(time);

		int dayNow = calNow.get(Calendar.DAY_OF_YEAR);
		int dayTime = calTime.get(Calendar.DAY_OF_YEAR);
		int monthNow = calNow.get(Calendar.MONTH);
		int monthTime = calTime.get(Calendar.MONTH);
		int yearNow = calNow.get(Calendar.YEAR);
		int yearTime = calTime.get(Calendar.YEAR);

		if (yearTime == yearNow) {
			if (monthTime == monthNow) {
				if (dayTime == dayNow) {
					return res.getString(AppResources.string.today) + ", " + sdf.format(time);
				} else {
					if (dayNow - dayTime == 1) {
						return res.getString(AppResources.string.yesterday) + ", " + sdf.format(time);
					} else {
						return sdfInYear.format(time) + ", " + sdf.format(time);
					}
				}
			} else {
				return sdfInYear.format(time) + ", " + sdf.format(time);
			}
		} else {
			return sdfOtherYear.format(time) + ", " + sdf.format(time);
		}
	}

	/**
	 * The thresholds are strict, so exactly 1024 bytes prints "1024 B" while 2048 prints "2.00
	 * KB". The decimal separator follows the default locale.
	 */
	@SuppressLint("DefaultLocale")
	private String getFileSize(long size) {
		if (size > ONE_MB) {
			return String.format("%.2f MB", size / ONE_MB);
		} else {
			if (size > ONE_KB) {
				return String.format("%.2f KB", size / ONE_KB);
			} else {
				return size + " B";
			}
		}
	}

	/**
	 * Finishing here keeps back from returning to the restore screen once LoginActivity is open.
	 */
	private void goToPersonalInfo() {
		startActivity(new Intent(RestoreActivity.this, LoginActivity.class));
		finish();
		mApplication.getXmppManager().sendAvailable();
	}

	/**
	 * Only the negative button, labeled as skip, gets a listener here. It continues with isSkip
	 * set to true.
	 */
	private void showSkipDialog() {
		DialogConfirm dialogConfirm = new DialogConfirm(this, true);
		dialogConfirm.setLabel(getString(AppResources.string.bk_skip_restoring));
		dialogConfirm.setMessage(getString(AppResources.string.bk_skip_restore_confirmation));
		dialogConfirm.setNegativeLabel(getString(AppResources.string.bk_skip_restoring));
		dialogConfirm.setPositiveLabel(getString(AppResources.string.cancel));
		dialogConfirm.setNegativeListener(result -> doContinue(true));
		dialogConfirm.show();
	}

	/**
	 * The restore-phase flag and the emptied PREF_HAS_BACKUP value are written before the profile
	 * request, so they hold whichever way the request ends. A profile with an empty name goes to
	 * LoginActivity, any other name goes home, and an error also goes to LoginActivity.
	 */
	void doContinue(boolean isSkip) {
		setPassedRestorePhase();
		RestoreManager.setRestoring(false);
		mApplication.getPref().edit().putString("PREF_HAS_BACKUP", "").apply();
		showLoadingDialog("", "");
		ProfileRequestHelper.getInstance(mApplication)
				.getUserInfo(mApplication.getReengAccountBusiness().getCurrentAccount(), new ProfileRequestHelper.onResponseUserInfoListener() {
					@Override
					public void onResponse(ReengAccount account) {
						Log.i(TAG, "name: " + account.getName());
						if (TextUtils.isEmpty(account.getName())) {
							goToPersonalInfo();
						} else {
							goToHome();
						}
						hideLoadingDialog();
					}

					@Override
					public void onError(int errorCode) {
						hideLoadingDialog();
						goToPersonalInfo();
					}
				});
	}

	void doSkip() {
		showSkipDialog();
	}

	/**
	 * Shared by download and import failures, and their message is not shown. Relabeling the
	 * restore button as retry lets onClick start a fresh restore, while skip stays available.
	 */
	void handleRestoreFail() {
		mTvRestoreBackup.setText(getString(AppResources.string.bk_restore_fail));
		mTvRestoreDescription.setText(getString(AppResources.string.bk_restore_fail_des));
		mRestoreProgressLayout.setVisibility(View.GONE);
		mRestoreBtnLayout.setVisibility(View.VISIBLE);
		mBtnRestoreContinue.setVisibility(View.GONE);
		mBtnRestore.setText(getString(AppResources.string.retry));
	}

	/**
	 * Runs when the download starts. It hides the buttons so a second restore cannot be started
	 * while progress is shown.
	 */
	void handleRestoreStart() {
		mRestoreBackupImg.setImageResource(AppResources.drawable.ic_backup_restore);
		mTvRestoreBackup.setText(getString(AppResources.string.bk_restore_message));
		mTvRestoreDescription.setText(getString(AppResources.string.bk_restore_description));
		mRestoreBtnLayout.setVisibility(View.GONE);
		mRestoreProgressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The description string depends on the counts. For example, 3 chats and 1 call use
	 * bk_restore_result_21 with 3, and 3 chats and 0 calls use bk_restore_result_22 with 3 and 0.
	 * Afterwards only the continue button is visible, and the message threads are reloaded from
	 * the imported data.
	 */
	void handleRestoreSuccessfully(int numChat, int numCall) {
		setPassedRestorePhase();
		Log.i(TAG, "handleRestoreSuccessfully");
		mTvRestoreBackup.setText(getString(AppResources.string.bk_restored_successfully));
		if (numChat == 1) {
			if (numCall == 1) {
				mTvRestoreDescription.setText(getString(AppResources.string.bk_restore_result_11));
			}
		} else {
			if (numCall == 1) {
				mTvRestoreDescription.setText(getString(AppResources.string.bk_restore_result_21, numChat));
			} else {
				mTvRestoreDescription.setText(getString(AppResources.string.bk_restore_result_22, numChat, numCall));
			}
		}
		mRestoreProgressLayout.setVisibility(View.GONE);
		mRestoreBtnLayout.setVisibility(View.GONE);
		mBtnRestoreContinue.setVisibility(View.VISIBLE);
		RestoreManager.setRestoring(false);
		mApplication.getMessageBusiness().loadAllThreadMessageOnFirstTime(null);
		mApplication.getMessageBusiness().updateThreadStrangerAfterLoadData();
		mApplication.getPref().edit().putString("PREF_HAS_BACKUP", "").apply();
	}

	boolean isRunning() {
		return RestoreManager.isRunning();
	}

	@Override
	public void onBackPressed() {
		// While a restore runs, back does nothing, so the user cannot leave mid-import this way.
		if (!isRunning()) super.onBackPressed();
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view) {
		if (view == null) return;
		if (view.getId() == AppResources.id.btn_restore_skip) {
			doSkip();
		} else if (view.getId() == AppResources.id.btn_restore) {
			// The download URL is the configured API domain, a slash, then the path from the
			// intent. This activity is passed as the progress listener.
			if (NetworkHelper.isConnectInternet(this)) {
				RestoreManager.restoreMessages(this, ConfigLocalized.DOMAIN_KAKOAK_API + "/" + mUrlFilePath);
			} else {
				Toast.makeText(ApplicationController.self(), getString(AppResources.string.no_connectivity_check_again), Toast.LENGTH_LONG).show();
			}
		} else if (view.getId() == AppResources.id.btn_restore_continue) {
			doContinue(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (ApplicationController) getApplication();
		setContentView(AppResources.layout.activity_restore);

		mRestoreBackupImg = (ImageView) findViewById(AppResources.id.img_restore_backup);
		TextView btnRestoreSkip = (TextView) findViewById(AppResources.id.btn_restore_skip);
		mBtnRestore = (TextView) findViewById(AppResources.id.btn_restore);
		mBtnRestoreContinue = (TextView) findViewById(AppResources.id.btn_restore_continue);
		mTvRestoreDescription = (TextView) findViewById(AppResources.id.tv_restore_description);
		mTvRestoreBackupLastTime = (TextView) findViewById(AppResources.id.tv_restore_last_time);
		mTvRestoreSize = (TextView) findViewById(AppResources.id.tv_restore_size);
		mTvRestoreProgress = (TextView) findViewById(AppResources.id.tv_restore_progress);
		mTvRestoreBackup = (TextView) findViewById(AppResources.id.tv_restore_backup);
		mRestoreBtnLayout = findViewById(AppResources.id.restore_button_layout);
		mRestoreProgressLayout = findViewById(AppResources.id.restore_progress_layout);

		btnRestoreSkip.setOnClickListener(this);
		mBtnRestore.setOnClickListener(this);
		mBtnRestoreContinue.setOnClickListener(this);

		// Without an intent there is nothing to restore, so the screen moves straight on as a
		// skip.
		Intent intent = getIntent();
		if (intent == null) {
			doContinue(true);
			return;
		}
		// Missing extras default to size 0, shown as "0 B", and to the current time, which formats
		// as "today".
		mFileSize = intent.getLongExtra("backup_size", 0);
		mUrlFilePath = intent.getStringExtra("backup_url_path");
		mFileDate = intent.getLongExtra("backup_time", System.currentTimeMillis());
		mFileId = intent.getStringExtra("backup_id_file");

		updateFileSizeView(mFileSize);
		updateFileDateView();
	}

	@Override
	protected void onDestroy() {
		// Cancels through RestoreManager before the activity is torn down.
		RestoreManager.cancelRestore();
		super.onDestroy();
	}

	@Override
	public void onDowloadFail(String message) {
		handleRestoreFail();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onDownloadProgress(int progress) {
		if (mTvRestoreProgress != null) {
			// Values above 100 are capped at 100, while lower values, negatives included, are
			// shown as they are.
			if (progress > 100) progress = 100;
			mTvRestoreProgress.setText(getString(AppResources.string.bk_downloading_data) + " (" + progress + "%)");
		}
	}

	@Override
	public void onRestoreComplete(int numChat, int numCall) {
		handleRestoreSuccessfully(numChat, numCall);
	}

	@Override
	public void onRestoreFail(String message) {
		handleRestoreFail();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onRestoreProgress(int progress) {
		if (mTvRestoreProgress != null) {
			if (progress > 100) progress = 100;
			mTvRestoreProgress.setText(getString(AppResources.string.bk_restoring_wait) + " (" + progress + "%)");
		}
	}

	@Override
	public void onStartDownload() {
		handleRestoreStart();
	}

	@Override
	public void onStartRestore() {
		// The label shows the restoring text with no percentage until the first onRestoreProgress
		// call.
		if (mTvRestoreProgress != null) {
			mTvRestoreProgress.setText(getString(AppResources.string.bk_restoring_wait));
		}
	}

	/**
	 * Called from both doContinue and a successful restore, so either path records the phase in
	 * the named preference file. Exceptions are swallowed so a preference error cannot stop
	 * navigation.
	 */
	void setPassedRestorePhase() {
		try {
			SharedPreferences prefs = getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
			if (prefs != null) {
				prefs.edit().putBoolean("BackupPassedRestorePhase", true).apply();
				Log.i(TAG, "setPassedRestorePhase");
			}
		} catch (Exception ex) {
		}
	}

	@SuppressLint("SetTextI18n")
	void updateFileDateView() {
		try {
			if (mTvRestoreBackupLastTime != null) {
				// A zero date is replaced with the current time before formatting, so it reads as
				// today.
				if (mFileDate == 0) mFileDate = System.currentTimeMillis();
				mTvRestoreBackupLastTime.setText("" + formatCommonTime(mFileDate, System.currentTimeMillis(), getResources()));
			}
		} catch (Exception ex) {
			Log.e(TAG, "updateFileDateView ", ex);
		}
	}

	@SuppressLint("SetTextI18n")
	void updateFileSizeView(long fileSize) {
		if (mTvRestoreSize != null) {
			mTvRestoreSize.setText(getString(AppResources.string.bk_file_size) + " : " + getFileSize(fileSize));
		}
	}

	/**
	 * Nothing changes here, because the switch from download to import text comes through
	 * onStartRestore.
	 */
	@Override
	public void onDownloadComplete() {
	}
}

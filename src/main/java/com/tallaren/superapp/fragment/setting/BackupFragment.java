/*
 * Settings screen that runs or cancels a manual backup and edits two stored backup options: the
 * auto-backup frequency and whether backup is limited to Wi-Fi. A press on the backup button goes
 * to doBackup, which either hands this fragment to BackupManager.doBackup as the progress listener
 * or cancels a running backup. The listener callbacks (onStartBackup, onBackupUploadProgress,
 * onBackupComplete and both onBackupFail overloads) then switch the button, progress bar and
 * last-backup text. The isBackingUp and isCancelByUser flags, together with the preference keys
 * "BackupLastTime", "BackupAutoType" and "BackupOnlyWiFi", are the state shared between these
 * paths.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BackupActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.module.backup_restore.backup.BackupManager;
import com.tallaren.superapp.module.backup_restore.backup.DBExporter;
import com.tallaren.superapp.ui.dialog.DialogBackupSettingSelect;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogRadioSelect;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.utils.ToastUtils;
import com.tallaren.superapp.v5.utils.Util;
import com.tallaren.superapp.v5.widget.LordeNixProgressBarV5;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BackupFragment extends BaseSettingFragment implements View.OnClickListener, DBExporter.BackupProgressListener, DialogBackupSettingSelect.BackupSettingListener {
  private static final String TAG = BackupFragment.class.getSimpleName();

  /**
   * Patterns picked by formatCommonTime: time of day, day/month for dates in the current year, and
   * the full date for other years.
   */
  private static final String SDF_IN_DAY = "HH:mm";
  private static final String SDF_IN_YEAR = "dd/MM";
  private static final String SDF_OTH_YEAR = "dd/MM/yyyy";

  private BackupActivity mParentActivity;
  /**
   * Set true in onStartBackup and cleared in resetStateViewBackup; doBackup reads it to decide
   * whether a button press starts or cancels.
   */
  private boolean isBackingUp;
  /**
   * Set when the user cancels and cleared at each new start; while it is set, the fail, complete
   * and upload callbacks do nothing, so a late callback cannot overwrite the view that was just
   * reset.
   */
  private boolean isCancelByUser;

  protected LordeNixProgressBarV5 backupProgressBar;

  View viewBackup;

  RoundTextView mBtnBackup;

  AppCompatTextView mTvLastBackup;

  AppCompatTextView mTvAutoBackupInfo;

  SharedPreferences mPref;

  AppCompatTextView mTvBackupViaNetwork;

  View mLayoutAutoBackup;

  View mLayoutBackupViaNetwork;

  public static BackupFragment newInstance() {
    BackupFragment fragment = new BackupFragment();
    Bundle b = new Bundle();
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host must be a BackupActivity or this cast throws. This field hides the base class's
    // mParentActivity, which the base class sets only for a SettingActivity host.
    mParentActivity = (BackupActivity) context;
    mApplication = (ApplicationController) mParentActivity.getApplication();
    mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
  }


  /**
   * Binds the views, routes clicks to onClick and fills the last-backup, auto-backup and network
   * rows from the stored preferences.
   */
  private void findComponentViews(View rootView) {
    if (rootView == null) return;
    backupProgressBar = rootView.findViewById(R.id.progressBar);
    viewBackup = rootView.findViewById(R.id.viewBackup);
    mBtnBackup = rootView.findViewById(R.id.btnBackup);
    mTvLastBackup = rootView.findViewById(R.id.txtLastBackup);
    mTvAutoBackupInfo = rootView.findViewById(R.id.tvAutoBackupInfor);
    mTvBackupViaNetwork = rootView.findViewById(R.id.tvBackupOverInfor);
    mLayoutAutoBackup = rootView.findViewById(R.id.settingAutoBackup);
    mLayoutBackupViaNetwork = rootView.findViewById(R.id.settingOverBackup);
    mBtnBackup.setOnClickListener(this);
    mLayoutBackupViaNetwork.setOnClickListener(this);
    mLayoutAutoBackup.setOnClickListener(this);

    if (mPref != null) {
      // A stored value of 0 means no backup has been recorded, and setLastBackup shows the "never"
      // text for it.
      long t = mPref.getLong("BackupLastTime", 0);
      setLastBackup(t);
    }
    // With no stored value the default 1 shows as daily.
    int autoBackupType = mPref.getInt("BackupAutoType", 1);
    updateAutoBackupView(autoBackupType);

    // 0 = Wi-Fi only, 1 = Wi-Fi or cellular
    int backupViaNetwork = mPref.getBoolean("BackupOnlyWiFi", false) ? 0 : 1;
    // With no stored value the read above defaults to false, so the row shows Wi-Fi or cellular.
    updateNetworkBackupView(backupViaNetwork);

    View ic_question = rootView.findViewById(R.id.icQuestionBackup);
    ic_question.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        View appBar = getView().findViewById(R.id.appBar);
        // The y coordinate adds the icon's own offset, viewBackup's offset and the app bar height,
        // so the anchor also counts the containers above the icon.
        Util.showDialogExplain(mParentActivity,
                getString(R.string.bk_message_des),
                ic_question.getX(), viewBackup.getY() + ic_question.getY() + appBar.getHeight(), ic_question);
      }
    });
  }

  /**
   * Called by the base onCreateView after the toolbar views are bound, which lets setTitle reach
   * txtTitle here.
   */
  @Override
  protected void initView(View view) {
    findComponentViews(view);
    setTitle(R.string.kakoak_backup);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mParentActivity = null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    Log.d(TAG, "OnPause");
    super.onPause();
  }

  @Override
  public void onStop() {
    Log.d(TAG, "onStop");
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // Cancels any running backup when the view is torn down, so no progress callback is left
    // working on views that no longer exist.
    BackupManager.cancelBackup();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy");
    super.onDestroy();
  }

  /**
   * Returns the button and progress bar to the idle look. If the views are not bound yet it
   * returns early and leaves isBackingUp unchanged.
   */
  private void resetStateViewBackup() {
    if (backupProgressBar == null || mBtnBackup == null) return;
    isBackingUp = false;
    backupProgressBar.resetProgress();
    backupProgressBar.setVisibility(View.GONE);
    mBtnBackup.setText(R.string.bk_backup);
    mBtnBackup.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text_7));
    mBtnBackup.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color));
    mBtnBackup.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_main_color),
            ContextCompat.getColor(getContext(), R.color.v5_main_color_press));
  }

  public boolean isBackupInProgress() {
    // Reads BackupManager's state rather than the local isBackingUp flag.
    return BackupManager.isBackupInProgress();
  }

  @Override
  public void onBackupProgress(int progress) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
  }


  @Override
  public void onBackupFail(String message) {
    if (!isCancelByUser) {
      resetStateViewBackup();
      long t = mPref.getLong("BackupLastTime", 0);
      setLastBackup(t);
      showBackupFail();
    }
  }

  @Override
  public void onBackupUploadProgress(int progress) {
    if (isCancelByUser) {
      return;
    }
    if (mApplication != null && backupProgressBar != null && mTvLastBackup != null) {
      backupProgressBar.setSmoothProgress(progress);
      // For example, a progress of 42 places "42%" into the sync_contact_progress string.
      mTvLastBackup.setText(mApplication.getString(R.string.sync_contact_progress, progress + "%"));
    }
  }

  @Override
  public void onBackupComplete() {
    if (!isCancelByUser) {
      // Resets the view, shows a success toast, then records the device's current time as the last
      // backup and displays it.
      resetStateViewBackup();
      mBtnBackup.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color));
      ToastUtils.showToastSuccess(getContext(), getString(R.string.bk_backup_successfully));
      long t = System.currentTimeMillis();
      setLastBackup(t);
      if (mPref != null) {
        mPref.edit().putLong("BackupLastTime", t).apply();
      }
    }
  }

  private void setLastBackup(long t) {
    // Needs the fragment to be attached, because getString and getResources use its host.
    if (!isAdded()) return;
    if (mTvLastBackup != null) {
      if (t == 0) {
        mTvLastBackup.setText(getString(R.string.bk_nerver));
      } else {
        String strTime = formatCommonTime(t, System.currentTimeMillis(), getResources());
        mTvLastBackup.setText(strTime.trim());
      }
    }
  }

  /**
   * Builds the label from year, month and day-of-year in the default time zone and locale. For
   * example, now = 10 March and the message is from 9 March of the same year gives the yesterday
   * string plus HH:mm. The same message from 28 February with now = 1 March has different months
   * and gives "28/02, HH:mm". A date from a previous year gives dd/MM/yyyy plus the time.
   */
  public static String formatCommonTime(long messageTime, long currentTime, Resources res) {
    Format formatterInDay = new SimpleDateFormat(SDF_IN_DAY);
    Format formatterInYear = new SimpleDateFormat(SDF_IN_YEAR);
    Format formatterOthYear = new SimpleDateFormat(SDF_OTH_YEAR);
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(currentTime);
    Calendar msgCal = Calendar.getInstance();
    msgCal.setTimeInMillis(messageTime);
    int currDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
    int msgDayOfYear = msgCal.get(Calendar.DAY_OF_YEAR);
    int currMonth = cal.get(Calendar.MONTH);
    int msgMonth = msgCal.get(Calendar.MONTH);
    int currYear = cal.get(Calendar.YEAR);
    int msgYear = msgCal.get(Calendar.YEAR);
    if (msgYear == currYear) {
      if (msgMonth == currMonth) {
        if (msgDayOfYear == currDayOfYear) {
          return res.getString(R.string.today) + ", " + formatterInDay.format(messageTime);
        } else {
          // The one-day difference is checked only within the same month, so the yesterday label
          // never appears across a month or year boundary.
          if (currDayOfYear - msgDayOfYear == 1) {
            return res.getString(R.string.yesterday) + ", " + formatterInDay.format(messageTime);
          } else {
            return formatterInYear.format(messageTime) + ", " + formatterInDay.format(messageTime);
          }
        }
      } else {
        return formatterInYear.format(messageTime) + ", " + formatterInDay.format(messageTime);
      }
    } else {
      return formatterOthYear.format(messageTime) + ", " + formatterInDay.format(messageTime);
    }
  }

  /**
   * Cancel tells BackupManager to clear its failure data. Retry checks connectivity again before
   * calling doBackup, and shows a toast instead when offline.
   */
  private void showBackupFail() {
    if (getActivity() == null) {
      return;
    }
    DialogConfirm dialogConfirm = new DialogConfirm(getActivity(), false);
    dialogConfirm.setLabel(getString(R.string.bk_backup_fail));
    dialogConfirm.setMessage(getString(R.string.bk_backup_fail_des));
    dialogConfirm.setNegativeLabel(getString(R.string.cancel));
    dialogConfirm.setPositiveLabel(getString(R.string.retry));
    dialogConfirm.setNegativeListener(result -> BackupManager.clearBackupFailData());
    dialogConfirm.setPositiveListener(result -> {
      if (NetworkHelper.isConnectInternet(getContext())) {
        doBackup();
      } else {
        Toast.makeText(ApplicationController.self(),
                getString(R.string.no_connectivity_check_again), Toast.LENGTH_LONG).show();
      }
    });
    dialogConfirm.show();
  }

  @Override
  public void onClick(View v) {
    if (v == null) return;
    if (v.getId() == R.id.icBackToolbar) {
      mParentActivity.onBackPressed();
    } else if (v.getId() == R.id.btnBackup) {
      if (NetworkHelper.isConnectInternet(getContext())) {
        doBackup();
      } else {
        Toast.makeText(ApplicationController.self(),
                getString(R.string.no_connectivity_check_again), Toast.LENGTH_LONG).show();
      }
    } else if (v.getId() == R.id.settingAutoBackup) {
      // The stored auto type is passed in as the current choice. The chosen index is saved
      // directly, and updateAutoBackupView handles the values 0 to 3.
      DialogRadioSelect dialogRadioSelect = DialogRadioSelect.newInstance(0, mPref.getInt("BackupAutoType", 1), R.string.auto_backup);
      dialogRadioSelect.setSelectListener(new BaseDialogFragment.DialogListener() {

        @Override
        public void dialogLeftClick() {
        }

        @Override
        public void dialogRightClick(int result) {
          mPref.edit().putInt("BackupAutoType", result).apply();
          updateAutoBackupView(result);
        }
      });
      dialogRadioSelect.show(getChildFragmentManager(), "Dialog radio select ");
    } else if (v.getId() == R.id.settingOverBackup) {
      // 0 means Wi-Fi only. With no stored value this read defaults to true, which differs from
      // the default used when the row is first filled.
      int type = mPref.getBoolean("BackupOnlyWiFi", true) ? 0 : 1;
      DialogRadioSelect dialogRadioSelect = DialogRadioSelect.newInstance(1, type, R.string.bk_backup_network);
      dialogRadioSelect.setSelectListener(new BaseDialogFragment.DialogListener() {

        @Override
        public void dialogLeftClick() {
        }

        @Override
        public void dialogRightClick(int result) {
          // Choice 0 is stored as Wi-Fi only; any other choice is stored as Wi-Fi or cellular.
          boolean onlyWifi = (result == 0);
          mPref.edit().putBoolean("BackupOnlyWiFi", onlyWifi).apply();
          updateNetworkBackupView(result);
        }
      });
      dialogRadioSelect.show(getChildFragmentManager(), "Dialog radio select ");
    }
  }

  /**
   * Acts as a toggle on isBackingUp. Starting clears the cancel flag before the call, so the new
   * run's callbacks are not suppressed, and shows 0% at once. Cancelling sets the flag first,
   * stops the backup, then restores the stored last-backup text and the idle button.
   */
  private void doBackup() {
    if (!isBackingUp) {
      isCancelByUser = false;
      mTvLastBackup.setText(mApplication.getString(R.string.sync_contact_progress, "0%"));
      BackupManager.doBackup(BackupFragment.this, 0);
    } else {
      isCancelByUser = true;
      BackupManager.cancelBackup();
      long t = mPref.getLong("BackupLastTime", 0);
      setLastBackup(t);
      resetStateViewBackup();
    }
  }

  /**
   * isBackingUp becomes true only here. Until this callback runs, another press goes through
   * doBackup's start branch again.
   */
  @Override
  public void onStartBackup() {
    isBackingUp = true;
    backupProgressBar.setVisibility(View.VISIBLE);
    mBtnBackup.setText(R.string.cancel);
    mBtnBackup.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text));
    mBtnBackup.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_bg_cancel_btn),
            ContextCompat.getColor(getContext(), R.color.v5_cancel_press));
    mBtnBackup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.v5_cancel_press));
    mBtnBackup.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_cancel));
  }


  /**
   * Runs only when the host activity is still alive. Code 0 shows a no-messages dialog and stops
   * there. Code -3 shows a server-connection toast and code -4 a not-enough-space toast. Every
   * code other than 0 then offers the retry dialog.
   */
  @Override
  public void onBackupFail(int codeError) {
    if (!isCancelByUser && mParentActivity != null && !mParentActivity.isFinishing()) {
      resetStateViewBackup();
      long t = mPref.getLong("BackupLastTime", 0);
      setLastBackup(t);
      if (codeError == 0) {
        DialogMessage dialogMessage = new DialogMessage((BaseSlidingFragmentActivity) getActivity(), true);
        dialogMessage.setMessage(mParentActivity.getString(R.string.bk_no_message_des));
        dialogMessage.setLabel(mParentActivity.getString(R.string.bk_no_messsages));
        dialogMessage.show();
        return;
      }

      if (codeError == -3) {
        Toast.makeText(ApplicationController.self(),
                mParentActivity.getString(R.string.e604_error_connect_server), Toast.LENGTH_LONG).show();
      } else if (codeError == -4) {
        Toast.makeText(ApplicationController.self(),
                mParentActivity.getString(R.string.not_enough_space), Toast.LENGTH_LONG).show();
      }
      showBackupFail();
    }
  }

  /**
   * The values 0 to 3 map to off, daily, weekly and monthly, and only daily uses the highlight
   * color. Any other value leaves the text unchanged.
   */
  private void updateAutoBackupView(int type) {
    if (mTvAutoBackupInfo == null) return;
    if (type == 0) {
      mTvAutoBackupInfo.setText(getString(R.string.off));
      mTvAutoBackupInfo.setTextColor(getResources().getColor(R.color.text_action_gray));
    } else if (type == 1) {
      mTvAutoBackupInfo.setText(getString(R.string.daily));
      mTvAutoBackupInfo.setTextColor(getResources().getColor(R.color.bg_backup_btn));
    } else if (type == 2) {
      mTvAutoBackupInfo.setText(getString(R.string.weekly));
      mTvAutoBackupInfo.setTextColor(getResources().getColor(R.color.text_action_gray));
    } else if (type == 3) {
      mTvAutoBackupInfo.setText(getString(R.string.monthly));
      mTvAutoBackupInfo.setTextColor(getResources().getColor(R.color.text_action_gray));
    }
  }

  /**
   * 0 shows Wi-Fi only and 1 shows Wi-Fi or cellular; any other value leaves the text as it is.
   */
  private void updateNetworkBackupView(int result) {
    if (mTvBackupViaNetwork == null) return;
    if (result == 0) {
      mTvBackupViaNetwork.setText(getString(R.string.bk_wifi_only));
    } else if (result == 1) {
      mTvBackupViaNetwork.setText(getString(R.string.bk_wifi_or_cellular));
    }
  }

  @Override
  public void onBackupSelected(int type, int value) {
    if (type == 1) {
      if (mPref != null) {
        mPref.edit().putInt("BackupAutoType", value).apply();
        updateAutoBackupView(value);
      }
    } else if (type == 2) {
      if (mPref != null) {
        mPref.edit().putBoolean("BackupOnlyWiFi", value == 0).apply();
        updateNetworkBackupView(value);
      }
    }
  }
}

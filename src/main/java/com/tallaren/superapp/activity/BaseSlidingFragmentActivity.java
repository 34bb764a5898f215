/*
 * Base activity for the app's screens. It ties each activity's lifecycle to shared application
 * state: the current-activity pointer, foreground and background tracking, the message event
 * listener and the popup host. It also offers helpers for fragment transactions, status bar
 * styling, loading dialogs, toasts and opening media or contact screens. onCreate fetches the
 * controller, message business, app state manager and fragment manager that most helpers use, so
 * subclasses must call super.onCreate before calling them. onResume registers this activity as
 * current activity, event listener and popup host, and onPause undoes that. onStart, onStop,
 * window focus and screen broadcasts together decide when the application is reported as entering
 * the background or foreground.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.network.KeengApi;
import com.tallaren.superapp.base.utils.ConvertHelper;
import com.tallaren.superapp.base.utils.DialogLoadData;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.broadcast.ScreenStateReceiver;
import com.tallaren.superapp.business.ApplicationStateManager;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.helper.workmanager.SettingWorkManager;
import com.tallaren.superapp.listeners.ChargeMoneyAVNOListener;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.EventAppListener;
import com.tallaren.superapp.listeners.ScreenStateListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.backup_restore.restore.RestoreManager;
import com.tallaren.superapp.module.search.activity.SearchAllActivity;
import com.tallaren.superapp.newui.customview.LoadingDialogNew;
import com.tallaren.superapp.restful.GsonRequest;
import com.tallaren.superapp.ui.dialog.BottomSheetChargerCard;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.widget.ColorUiUtil;

public class BaseSlidingFragmentActivity extends AppCompatActivity
        implements EventAppListener, ClickListener.IconListener,
        ScreenStateListener {
    /**
     * Built from the runtime class, so log lines carry the concrete subclass name and not this
     * base class.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created in onResume and set to null in onPause; notifyAuthenConflict checks for null, so a
     * conflict reported while paused is dropped.
     */
    private Handler mHandler;
    /**
     * Points to this activity only between onResume and onPause; it is handed to the force-update
     * dialog so that dialog's clicks arrive in onIconClickListener.
     */
    private ClickListener.IconListener mClickHandler;
    private ApplicationController applicationController;
    /**
     * Remembers whether hideStatusBar took effect; hideStatusBar and showStatusBar each return
     * early when already in the requested state, so repeated calls do not rewrite the system UI
     * flags.
     */
    private boolean isHideStatus = false;

    private FragmentManager mFragmentManager;
    /**
     * Each fragment helper overwrites this with a fresh beginTransaction, so it only ever refers
     * to the latest transaction started by this activity.
     */
    private FragmentTransaction mFragmentTransaction;
    private MessageBusiness mMessageBusiness;

    private Dialog requireRegisterDataDialog;
    /**
     * Stored by setCurrentPrefixDialog so dismissPrefixDialog can close it later from anywhere in
     * the activity.
     */
    private Dialog currentPrefixDialog;
    private Toolbar mToolBar;
    private ApplicationStateManager mAppStateManager;
    private ScreenStateReceiver mScreenStateReceiver;
    /**
     * Facebook SDK callback manager; created in onCreate, recreated by getCallbackManager if null,
     * and fed every activity result in onActivityResult so Facebook share flows can finish.
     */
    private CallbackManager callbackManager;
    /**
     * Kept as a field because the charge success callback must dismiss the same sheet that was
     * shown.
     */
    private BottomSheetChargerCard bottomSheetChargerCard;
    /**
     * Time in milliseconds of the last loginFromAnonymous call, used to ignore repeated taps
     * within one second.
     */
    private long lastClick;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleManager.setLocale returns before any
        // resources load, so this activity's strings and layouts resolve from that context's
        // configuration.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    private void clearReferences() {
        // Clears the controller's current-activity pointer only when it still refers to this
        // instance; if another activity has already become current, it is left alone. Called from
        // both onPause and onDestroy.
        BaseSlidingFragmentActivity currActivity = applicationController.getCurrentActivity();
        if (currActivity == null) return;
        if (this.equals(currActivity))
            applicationController.setCurrentActivity(null);
    }

    public void changeLightStatusBar() {
        // setSystemUiVisibility replaces all system UI flags, so this also drops any fullscreen
        // flags set earlier; on API levels below M the bar background is additionally drawn in the
        // bg_kakoak color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_kakoak));
        }
    }

    public void changeMode(boolean isNightMode) {
        if (isNightMode) {
            // setTheme only affects views inflated afterwards, so the decor view and new theme are
            // then passed to ColorUiUtil.changeTheme for the views that already exist.
            setTheme(R.style.ThemeNight);
        } else {
            setTheme(R.style.ThemeDay);
        }
        ColorUiUtil.changeTheme(getWindow().getDecorView(), getTheme());
    }

    //change status bar color
    public void changeStatusBar(boolean status) {
        Window window = this.getWindow();
        // setStatusBarColor has no visible effect while FLAG_TRANSLUCENT_STATUS is set or
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is missing, so both flags are adjusted before the
        // color is chosen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // true paints the app's status_bar color; false makes the bar transparent so content drawn
        // behind it shows through.
        if (status) {
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void changeWhiteStatusBar() {
        // Switches the status bar to dark icons on a white background; setWhiteStatusBar does the
        // same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void checkConnection() {
        // Called from every onResume; LoginActivity and RestoreActivity are skipped because they
        // run before an account is usable.
        Log.i(TAG, " --->  checkConnection ...");
        if (this instanceof LoginActivity || this instanceof RestoreActivity)
            return;
        ReengAccountBusiness mReengAccountBusiness = applicationController.getReengAccountBusiness();
        // kiem tra version moi tu server
        if (mReengAccountBusiness.isValidRevision()) {
            // Reconnect only when XMPP is not authenticated, the account is valid and the device
            // has internet; a ready controller reconnects by token, otherwise the IM service is
            // started first.
            if (!applicationController.getXmppManager().isAuthenticated()
                    && mReengAccountBusiness.isValidAccount()
                    && NetworkHelper.isConnectInternet(getApplicationContext())) {
                if (applicationController.isReady()) {
                    //xmpp dang disconnect, cho connect toi server
                    Log.i(TAG, " ---> connectByToken when network is available");
                    applicationController.connectByToken();
                } else {
                    applicationController.startIMService();
                }
            }
        } else {
            Log.i(TAG, "not valid revision");
            // The show-once flag lives in the shared account business and is set before showing,
            // so later resumes of any activity do not stack another force-update dialog.
            if (!applicationController.getReengAccountBusiness().isShowForceDialog()) {
                applicationController.getReengAccountBusiness().setShowForceDialog(true);
                // Menu id 133 is the one onIconClickListener handles by opening the update URL in
                // a browser.
                PopupHelper.getInstance().showDialogForceUpdate(this, mReengAccountBusiness.getMsgForceUpdate(),
                        mReengAccountBusiness.getUrlForceUpdate(), mClickHandler, 133);
            }
        }
    }

    protected void clearBackStack() {
        try {
            // The count is read once and that many entries are popped synchronously; if popping
            // throws (for example after state was saved) the rest stay and the error is only
            // logged.
            int count = mFragmentManager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                mFragmentManager.popBackStackImmediate();
            }
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    public void dismissDialogFragment(String dialogFragmentTag) {
        // Dismisses with state loss allowed so it also works after onSaveInstanceState; a tag that
        // names a non-dialog fragment fails the cast, which is caught and logged.
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            try {
                DialogFragment frag = (DialogFragment) manager.findFragmentByTag(dialogFragmentTag);
                if (frag != null) {
                    frag.dismissAllowingStateLoss();
                }
            } catch (Exception ex) {
                Log.e(TAG, "dismissDialogFragment: " + dialogFragmentTag, ex);
            }
        }
    }

    public void dismissPrefixDialog() {
        // Closes the dialog stored by setCurrentPrefixDialog only if it is on screen; a null or
        // hidden dialog is ignored.
        if (currentPrefixDialog != null && currentPrefixDialog.isShowing())
            currentPrefixDialog.dismiss();
    }

    public void displayRestoreInfo(long backupSize, String backupPath, long backupTime, String fileId) {
        // Marks a restore as running globally, passes the backup metadata under these literal
        // extra keys to RestoreActivity, and finishes this activity so Back does not return here.
        RestoreManager.setRestoring(true);
        Intent intentCallApi = new Intent(this, RestoreActivity.class);
        intentCallApi.putExtra("backup_size", backupSize);
        intentCallApi.putExtra("backup_url_path", backupPath);
        intentCallApi.putExtra("backup_time", backupTime);
        intentCallApi.putExtra("backup_id_file", fileId);
        startActivity(intentCallApi);
        finish();
    }

    protected void executeAddFragmentTransaction(Fragment mFragment, int layoutID, boolean isBack, boolean addAnim) {
        // add keeps fragments already in the container underneath the new one; with addAnim the
        // four slide animations cover enter, exit, pop-enter and pop-exit in that order; isBack
        // adds an unnamed back stack entry so Back removes it. Any exception, such as committing
        // after state was saved, is logged and the transaction is dropped.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (addAnim) {
                mFragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
            }
            mFragmentTransaction.add(layoutID, mFragment);
            if (isBack) {
                mFragmentTransaction.addToBackStack(null);
            }
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    protected void executeAddFragmentTransaction(Fragment mFragment, int layoutID, String tag) {
        // Adds a tagged fragment with no animation and no back stack entry; the tag lets
        // findFragmentByTag, dismissDialogFragment and isDialogShowing locate it later.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(layoutID, mFragment, tag);
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * khi can them fragment vao activity
     */
    protected void executeFragmentTransaction(Fragment mFragment, int layoutID, boolean isBack, boolean addAnim) {
        // replace removes every fragment currently in the container before adding the new one;
        // with isBack set, Back restores the previous ones.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(layoutID, mFragment);
            if (isBack) {
                mFragmentTransaction.addToBackStack(null);
            }
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    protected void executeFragmentTransaction(Fragment mFragment, int layoutID, boolean isBack, boolean addAnim, String tag) {
        // Same as the untagged replace, but the tag lets the fragment be found later by
        // findFragmentByTag.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(layoutID, mFragment, tag);
            if (isBack) {
                mFragmentTransaction.addToBackStack(null);
            }
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    public void executeFragmentTransactionAllowLoss(Fragment mFragment, int layoutID, boolean isBack, boolean addAnim, String tag) {
        // Uses commitAllowingStateLoss and no try block: the change is applied even after
        // onSaveInstanceState but may be lost if the activity is later restored, and other
        // exceptions reach the caller.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(layoutID, mFragment, tag);
        if (isBack)
            mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    public void executeFragmentTransactionAllowLossv2(Fragment mFragment, int layoutID, boolean isBack, boolean addAnim, String tag) {
        // Add counterpart of the state-loss replace above: existing fragments stay in the
        // container and exceptions are not caught.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(layoutID, mFragment, tag);
        if (isBack)
            mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    protected void executeFragmentTransitionWithAnimation(Fragment mFragment, int layoutID, boolean isBack) {
        // Always animated, with the decelerating slide set; only the back stack entry is optional.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.decelerate_slide_in_right,
                    R.anim.decelerate_slide_out_left_fragment,
                    R.anim.decelerate_slide_in_left_fragment,
                    R.anim.decelerate_slide_out_right);
            mFragmentTransaction.replace(layoutID, mFragment);
            if (isBack) {
                mFragmentTransaction.addToBackStack(null);
            }
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    public void exitFullscreenWap() {
        // Resets all system UI flags to visible, undoing setFullscreenWap in one call.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void fakeBackActivity(Intent intent) {
        // Starts the intent without finishing anything itself; goToHome follows it with
        // clearBackStack and finish.
        startActivity(intent);
    }

    @Override
    public void finish() {
        // overridePendingTransition must be called right after finish to affect the closing
        // animation, which is why the transition is applied after super.finish.
        super.finish();
        setTransitionFinish();
    }

    public CallbackManager getCallbackManager() {
        // Recreates the manager when it is null so Facebook helpers always receive a usable
        // instance.
        if (callbackManager == null) {
            this.callbackManager = CallbackManager.Factory.create();
            Log.i(TAG, "reinit callbackmangater");
        }
        return callbackManager;
    }

    public Toolbar getToolBarView() {
        // Null until a subclass calls setToolBar.
        return mToolBar;
    }

    protected void goToContactDetail(PhoneNumber ed) {
        // Detail type 1 opens an existing contact by its number id.
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number_id", ed.getId());
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    public void goToHome() {
        // NEW_TASK together with CLEAR_TASK makes HomeActivity the only activity of a fresh task;
        // this activity's fragments are then popped and it is finished.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fakeBackActivity(intent);
        clearBackStack();
        finish();
    }

    protected void goToStrangerDetail(String phoneNumber, String name, String lcAvatar, String avatar, int gender) {
        // A stranger already stored locally is opened as type 3 with its saved name and avatar;
        // otherwise type 4 is used with the values the caller passed, including gender.
        StrangerPhoneNumber strangerPhoneNumber = applicationController.getStrangerBusiness()
                .getExistStrangerPhoneNumberFromNumber(phoneNumber);
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        if (strangerPhoneNumber != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 3);
            bundle.putString("name", strangerPhoneNumber.getFriendName());
            bundle.putString("STRANGER_PHONE_NUMBER", strangerPhoneNumber.getPhoneNumber());
            bundle.putString("lc_avatar", strangerPhoneNumber.getFriendAvatarUrl());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE", 4);
            bundle.putString("name", name);
            bundle.putString("STRANGER_PHONE_NUMBER", phoneNumber);
            bundle.putString("lc_avatar", lcAvatar);
            bundle.putString("status", avatar);
            bundle.putInt("gender", gender);
        }
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    public void hideKeyboard() {
        // The Handler binds to the calling thread's looper, and the keyboard is hidden 200 ms
        // later rather than at once.
        new Handler().postDelayed(() -> InputMethodUtils.hideSoftKeyboard(BaseSlidingFragmentActivity.this), 200L);
    }

    public void hideLoadingDialog() {
        // Set to null after dismissing so the next showLoadingDialog builds a new dialog with that
        // call's isCancel value.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void hideStatusBar() {
        if (isHideStatus) return;
        Log.i(TAG, "hide");
        isHideStatus = true;
        Window w = getWindow();
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public boolean isDialogShowing(String dialogFragmentTag) {
        // True only when a fragment with this tag is a DialogFragment and is attached; isAdded
        // does not check that it is actually visible.
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            try {
                DialogFragment frag = (DialogFragment) manager.findFragmentByTag(dialogFragmentTag);
                if (frag != null && frag.isAdded()) {
                    return true;
                }
            } catch (Exception ex) {
                Log.e(TAG, "dismissDialogFragment: " + dialogFragmentTag, ex);
            }
        }
        return false;
    }

    /**
     * Created lazily by showLoadingDialog and null again after hideLoadingDialog; loadingDialogNew
     * uses it directly, so a dialog must already exist when it is called.
     */
    protected LoadingDialogNew mLoadingDialog;

    public void loadingDialogNew() {
        mLoadingDialog.show();
    }

    /**
     * The mode is applied before show so the dialog appears in that mode.
     */
    public void loadingDialogNew(int mode) {
        mLoadingDialog.setMODE(mode);
        mLoadingDialog.show();
    }

    public void loginFromAnonymous() {
        // An empty position is forwarded to the overload below.
        String position = "";
        loginFromAnonymous(position);
    }

    public void loginFromAnonymous(String position) {
        // Debounce of 1000 ms that also restarts the window on every ignored tap: taps at 0, 600
        // and 1400 ms run only the first, since 600 is ignored and moves lastClick to 600, leaving
        // 1400 only 800 ms later.
        if (System.currentTimeMillis() - lastClick < 1000L) {
            lastClick = System.currentTimeMillis();
            return;
        }
        lastClick = System.currentTimeMillis();
        ApplicationController applicationController = (ApplicationController) getApplication();
        // Only anonymous sessions open LoginActivity, with the in-progress flag set and the
        // position passed on; a logged-in account gets an error toast.
        if (applicationController.getReengAccountBusiness().isAnonymousLogin()) {
            applicationController.getReengAccountBusiness().setInProgressLoginFromAnonymous(true);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("POSITION", position);
            startActivity(intent, false);
        } else {
            showToast(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void notifyAuthenConflict() {
        if (mHandler == null) return;
        Log.d(TAG, " ---> notifyAuthenConflict");
        // Posted so the restart runs on the handler's thread after the current callback returns;
        // the null check above drops it while paused.
        mHandler.post(this::restartApp);
    }

    @Override
    public void notifyForceUpdate(final String msg, final String url, boolean isForce) {
        // Non-forced updates are ignored; a forced one raises the shared show-once flag so
        // checkConnection does not open a second dialog.
        if (!isForce) return;
        mHandler.post(() -> {
            applicationController.getReengAccountBusiness().setShowForceDialog(true);
            PopupHelper.getInstance().showDialogForceUpdate(this,
                    msg, url, mClickHandler, 133);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Facebook SDK so share callbacks registered on callbackManager
        // fire.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, " ---> onBackPressed: ");
        InputMethodUtils.hideSoftKeyboard(this);
        // Home, quick reply, quick missed call and search screens record no back press, while all
        // other screens do; onWindowFocusChanged uses this so leaving a secondary screen by Back
        // keeps the window marked focused and onStop does not report the app as going to the
        // background.
        if ((this instanceof HomeActivity) || (this instanceof QuickReplyActivity)
                || (this instanceof QuickMissCallActivity) || (this instanceof SearchAllActivity))
            mAppStateManager.setBackPressed(false);
        else
            mAppStateManager.setBackPressed(true);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Adds nothing; configuration handling stays with AppCompatActivity.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "[] onCreate : start");
        // These are assigned before super.onCreate, which restores saved fragments, so the fields
        // are already set when those fragments attach.
        applicationController = (ApplicationController) getApplication();
        mMessageBusiness = applicationController.getMessageBusiness();
        mAppStateManager = applicationController.getAppStateManager();
        mFragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        /*khoi tao height cua notification va actionbar*/
        ImageLoaderManager.getInstance(this).setHeightNotificationBar(getResources());

        // Each activity instance gets its own callback manager, used by shareImageFacebook and
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        Log.d(TAG, "[] onCreate : finish");
        // Applies the entry animation chosen for this subclass.
        setTransitionOnCreate();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared for-result and take-photo flags so a destroyed screen does not leave
        // them set for the next one.
        if (mAppStateManager.isActivityForResult())
            setActivityForResult(false);
        if (mAppStateManager.isTakePhotoAndCrop())
            setTakePhotoAndCrop(false);
        // The loading dialog is dismissed and the screen receiver unregistered before
        // super.onDestroy, while the window and context are still valid.
        hideLoadingDialog();
        unRegisterScreenReceiver();
        Log.d(TAG, " ---> onDestroy");
        clearReferences();
        // Detaches this instance from PopupHelper so later popups are not shown on a destroyed
        // activity.
        PopupHelper.getInstance().releaseCurrentActivity(BaseSlidingFragmentActivity.this);
        super.onDestroy();
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Dispatches icon clicks by menu id; only id 133 is handled here.
        switch (menuId) {
            // force update dialog: open the download link
            case 133:
                UrlConfigHelper.openBrowser(BaseSlidingFragmentActivity.this, (String) entry);
                break;
        }
    }

    @Override
    protected void onPause() {
        InputMethodUtils.hideSoftKeyboard(this);
        // Mirrors onResume: the handler and click handler are cleared and the app event listener
        // removed, so callbacks stop reaching a paused screen.
        mClickHandler = null;
        mHandler = null;
        Log.d(TAG, " ---> onPause: ");
        //unregister callback theo app recive message
        mMessageBusiness.removeEventAppListener();
        // The current-activity pointer is cleared only if it still refers to this instance.
        clearReferences();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        // Only logs; no extra work happens after resume completes.
        super.onPostResume();
        Log.d(TAG, "[] onPostResume: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionHelper so pending requests anywhere in the app
        // get their answer.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler exists before the event listener is registered below, so notifyForceUpdate
        // and notifyAuthenConflict have something to post to.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mClickHandler = BaseSlidingFragmentActivity.this;
        // Makes this activity the host for PopupHelper dialogs and retries the server connection
        // each time the screen returns.
        PopupHelper.getInstance().setCurrentActivity(BaseSlidingFragmentActivity.this);
        checkConnection();
        //register callback theo app recive message
        mMessageBusiness.addEventAppListener(this);

        // Marked as current last, after listener registration; clearReferences removes it again on
        // pause.
        applicationController.setCurrentActivity(this);
    }

    @Override
    public void onScreenOff() {
        // Turning the screen off reports background unless an activity-for-result is pending;
        // quick reply and missed call screens close themselves.
        if (!mAppStateManager.isActivityForResult())
            mAppStateManager.applicationEnterBackground(this, false);
        if (this instanceof QuickReplyActivity || this instanceof QuickMissCallActivity)
            finish();
        Log.i(TAG, " ---> Screen went OFF");
    }

    @Override
    public void onScreenOn() {
        Log.i(TAG, " ---> Screen went ON");
        // Quick reply and missed call screens never report the app entering the foreground when
        // the screen turns on.
        if (!(this instanceof QuickReplyActivity) && !(this instanceof QuickMissCallActivity))
            mAppStateManager.applicationEnterForeground(this, false);
    }

    @Override
    public void onStart() {
        Log.d(TAG, " ---> onStart");
        // Foreground is reported before super.onStart and the start notification after it; the
        // screen receiver is then created if needed and registered.
        mAppStateManager.applicationEnterForeground(this, false);
        super.onStart();
        mAppStateManager.notifyActivityStarted(this);
        initScreenStateReceiver();
        registerScreenReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, " ---> onStop: isScreenOn--> " + mAppStateManager.isScreenOn() + " windownfocus: " + mAppStateManager.isWindowFocused() + " isActivityForResult: " + mAppStateManager.isActivityForResult());
        // Reports background when the screen is off, or when the window lost focus with no
        // for-result pending; for example, screen on, focus lost by pressing Home and no result
        // pending reports background, while opening the camera for a result does not.
        if (!mAppStateManager.isScreenOn() || (!mAppStateManager.isWindowFocused() && !mAppStateManager.isActivityForResult()))
            mAppStateManager.applicationEnterBackground(this, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged: " + hasFocus);
        // A focus loss right after a Back press is treated as still focused and the back flag is
        // cleared, so returning to the previous screen is not counted as leaving the app.
        if (mAppStateManager.isBackPressed() && !hasFocus) {
            mAppStateManager.setBackPressed(false);
            mAppStateManager.setWindowFocused(true);
        } else
            mAppStateManager.setWindowFocused(hasFocus);
        // Regaining focus ends a pending for-result, except during take-photo-and-crop, where
        // several external screens follow each other.
        if (!mAppStateManager.isTakePhotoAndCrop() && mAppStateManager.isActivityForResult() && hasFocus) {
            setActivityForResult(false);
        }
        // If the app was marked as in the background, regaining focus brings it back to the
        // foreground.
        if (hasFocus && mAppStateManager.isAppWentToBg()) {
            mAppStateManager.applicationEnterForeground(this, false);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public void playMovies(Movie movie) {
        // A null movie is ignored; otherwise the detail screen is opened through the application
        // component's utils.
        if (movie == null) return;
        ApplicationController.self().getApplicationComponent().providesUtils().openMovieDetail(this, movie);
    }

    /**
     * The latest song or video request; each new play call cancels the previous one first, so only
     * the most recent tap gets a response.
     */
    GsonRequest lastRequest;

    public void playMusicSong(AllModel model, boolean isDeeplink) {
        if (lastRequest != null) lastRequest.cancel();
        // With a listen-together session the click goes through EventOnMediaHelper, and the song
        // is fetched only in its callback for menu id 135; without one it is fetched directly.
        // When isDeeplink is true, neither path fetches.
        if (applicationController.getMusicBusiness().isExistListenMusic()) {
            MediaModel song = ConvertHelper.convertKeengToAudioLordeNix(model);
            EventOnMediaHelper eventOnMediaHelper = new EventOnMediaHelper(this);
            eventOnMediaHelper.handleClickMediaItem(FeedModelOnMedia.convertMediaToFeedModelOnMedia(song), null, (view, entry, menuId) -> {
                switch (menuId) {
                    // exit listen-together popup confirmed
                    case 135:
                        EventOnMediaHelper eventOnMediaHelper1 = new EventOnMediaHelper(BaseSlidingFragmentActivity.this);
                        eventOnMediaHelper1.handleClickPopupExitListenTogether((FeedModelOnMedia) entry, null);
                        if (!isDeeplink) {
                            getMediaUrl(model);
                        }
                        break;
                }
            });
        } else {
            if (!isDeeplink) {
                getMediaUrl(model);
            }
        }
    }

    public void setMediaToPlaySong(AllModel model) {
        if (lastRequest != null) lastRequest.cancel();
        MediaModel song = ConvertHelper.convertKeengToAudioLordeNix(model);
        // Same routing as playMusicSong but with no deeplink case: the song is always fetched,
        // directly or after the 135 callback.
        if (applicationController.getMusicBusiness().isExistListenMusic()) {
            EventOnMediaHelper eventOnMediaHelper = new EventOnMediaHelper(this);
            eventOnMediaHelper.handleClickMediaItem(FeedModelOnMedia.convertMediaToFeedModelOnMedia(song), null, (view, entry, menuId) -> {
                switch (menuId) {
                    // exit listen-together popup confirmed
                    case 135:
                        EventOnMediaHelper eventOnMediaHelper1 = new EventOnMediaHelper(BaseSlidingFragmentActivity.this);
                        eventOnMediaHelper1.handleClickPopupExitListenTogether((FeedModelOnMedia) entry, null);
                        getMediaUrl(model);
                        break;
                }
            });
        } else {
            getMediaUrl(model);
        }
    }

    private void getMediaUrl(AllModel model) {
        // A request needs a positive id or a non-empty identify: id 0 with an identify set
        // proceeds, while id 0 with an empty identify shows an error and stops.
        if (model.getId() <= 0 && !Utilities.notEmpty(model.getIdentify())) {
            ToastUtils.makeText(this,getString(R.string.e500_internal_server_error));
            return;
        }
        DialogLoadData dialog = new DialogLoadData(this,true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // The request is stored so a later play call can cancel it; both callbacks dismiss the
        // loading dialog shown above.
        lastRequest = new KeengApi().getSong(model.getId(), model.getIdentify(), response -> {
            dialog.dismiss();
            ToastUtils.makeText(this, getString(R.string.e500_internal_server_error));
        }, error -> {
            dialog.dismiss();
            ToastUtils.makeText(this, getString(R.string.e500_internal_server_error));
        });
    }

    public void setMediaToPlayVideo(AllModel model) {
        Log.e(TAG, "vao play video");
        if (lastRequest != null) lastRequest.cancel();
        Video video = ConvertHelper.convertKeengToVideoLordeNix(model);
        // A converted video without an id cannot be opened or fetched, so an error is shown.
        if (TextUtils.isEmpty(video.getId())) {
            ToastUtils.makeText(this,getString(R.string.e500_internal_server_error));
            return;
        }
        // A video that already carries an original path or link opens straight away with no
        // network request.
        if (!TextUtils.isEmpty(video.getOriginalPath()) || !TextUtils.isEmpty(video.getLink())) {
            applicationController.getApplicationComponent().providesUtils().openVideoDetail(this, video);
            return;
        }
        DialogLoadData dialog = new DialogLoadData(this,true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Otherwise the video is fetched by id and identify and the response data is converted and
        // opened; a null response or null data shows an error.
        lastRequest = new KeengApi().getVideo(model.getId(), model.getIdentify(), response -> {
            dialog.dismiss();
            if (response != null && response.getData() != null) {
                Video video1 = ConvertHelper.convertKeengToVideoLordeNix(response.getData());
                applicationController.getApplicationComponent().providesUtils().openVideoDetail(this, video1);
            } else {
                ToastUtils.makeText(this,getString(R.string.e500_internal_server_error));
            }
        }, error -> {
            dialog.dismiss();
            ToastUtils.makeText(this,getString(R.string.e500_internal_server_error));
        });
    }

    @SuppressLint("WrongConstant")
    protected void registerScreenReceiver() {
        Log.i(TAG, " ---> registerScreenReceiver");

        // Screen on and off broadcasts are delivered only to receivers registered at runtime; this
        // relies on initScreenStateReceiver having run first, as onStart does.
        final IntentFilter theFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        theFilter.addAction(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mScreenStateReceiver, theFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mScreenStateReceiver, theFilter);
        }
    }

    protected void removeFragment(Fragment fragmentRemove) {
        // A null fragment is ignored; commit errors are logged and the fragment stays.
        if (fragmentRemove == null) return;
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.remove(fragmentRemove).commit();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    public void restartApp() {
        // Never runs in LoginActivity. Cancels the notification setting work and rebuilds the
        // business objects, then relaunches HomeActivity at the root of a cleared task.
        if (this instanceof LoginActivity) return;
        SettingWorkManager.cancelSettingNotiWork();
        ApplicationController.self().recreateBusiness();
        final Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
        // The toast is posted 800 ms later, after the activity switch has started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.login_device_other));
            }
        }, 800);
    }

    public void setActivityForResult(boolean mActivityForResult) {
        // Shared flag; onStop, onScreenOff and onWindowFocusChanged read it so a pending result
        // does not count as leaving the app.
        mAppStateManager.setActivityForResult(mActivityForResult);
        Log.d(TAG, "setActivityForResult: " + mActivityForResult);
    }

    public void setColorStatusBar(int colorID) {
        // Accepts any color resource id; dark status bar icons are requested on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorID));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorID));
        }
    }

    public void setCurrentPrefixDialog(Dialog prefixDialog){
        this.currentPrefixDialog = prefixDialog;
    }

    public void setCustomViewToolBar(View customView) {
        // Does nothing until setToolBar has supplied a toolbar; otherwise the toolbar content is
        // replaced by the view, stretched to full size, and the toolbar is shown.
        if (mToolBar == null) return;
        mToolBar.removeAllViews();
        mToolBar.addView(customView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
        mToolBar.setVisibility(View.VISIBLE);
    }

    public void setFullscreenWap() {
        //  Hide the status and navigation bars (sticky immersive mode)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setTakePhotoAndCrop(boolean mTakePhotoAndCrop) {
        // While set, onWindowFocusChanged keeps the for-result flag when focus returns.
        mAppStateManager.setTakePhotoAndCrop(mTakePhotoAndCrop);
    }

    public void setToolBar(View toolBar) {
        // The view must be a Toolbar, or the cast throws ClassCastException.
        this.mToolBar = (Toolbar) toolBar;
    }

    protected void setTransitionFinish() {
        // Exit animations chosen by subclass; OnMediaViewImageActivity and PreviewImageActivity
        // share the slide-down exit but are not special-cased on entry.
        if (this instanceof SearchAllActivity)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        else if (this instanceof ChatActivity)
            overridePendingTransition(R.anim.decelerate_slide_in_left, R.anim.decelerate_slide_out_right);
        else if ((this instanceof RecallActivity) || (this instanceof OnMediaViewImageActivity) || (this instanceof PreviewImageActivity))
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        else if ((this instanceof SettingActivity) || (this instanceof FeedbackActivity) || (this instanceof BackupActivity) || (this instanceof LockAppActivity))
            overridePendingTransition(R.anim.decelerate_slide_in_left, R.anim.decelerate_slide_out_right);
        else
            overridePendingTransition(R.anim.activity_left_to_right_enter, R.anim.activity_left_to_right_exit);
    }

    protected void setTransitionOnCreate() {
        // Entry animations chosen by subclass, using the mirrored direction of the matching exit
        // in setTransitionFinish.
        if (this instanceof SearchAllActivity)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        else if (this instanceof ChatActivity)
            overridePendingTransition(R.anim.decelerate_slide_in_right, R.anim.decelerate_slide_out_left);
        else if (this instanceof RecallActivity)
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        else if ((this instanceof SettingActivity) || (this instanceof FeedbackActivity) || (this instanceof BackupActivity) || (this instanceof LockAppActivity))
            overridePendingTransition(R.anim.decelerate_slide_in_right, R.anim.decelerate_slide_out_left);
        else
            overridePendingTransition(R.anim.activity_right_to_left_enter, R.anim.activity_right_to_left_exit);
    }

    public void setWhiteStatusBar() {
        // Same effect as changeWhiteStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void shareImageFacebook(Bitmap image, String link) {
        FacebookHelper facebookHelper = new FacebookHelper(this);
        // Passes the callbackManager field created in onCreate, the same one onActivityResult
        // feeds, so the share result comes back to it.
        facebookHelper.shareImageToFb(image, callbackManager, this, link);
    }

    public void showDialogChargeMoney(ChargeMoneyAVNOListener listener) {
        // When the sheet submits its two values, a loading dialog is shown and they are passed to
        // AVNOHelper's scratch-card payment. Success hides the loading dialog, closes the sheet,
        // shows the message and notifies the listener; an error shows the message and reports it.
        // The listener may be null.
        bottomSheetChargerCard = new BottomSheetChargerCard(this, true)
                .setListener((s, s1) -> {
                    showLoadingDialog("", R.string.loading);
                    AVNOHelper.getInstance(((ApplicationController) getApplication())).chargePaymentScratchCard(BaseSlidingFragmentActivity.this, s, s1, new AVNOHelper.ChargePaymentListener() {
                        @Override
                        public void onError(int code, String msg) {
                            showToast(msg);
                            if (listener != null) {
                                listener.onChargeError(msg);
                            }
                        }

                        @Override
                        public void onSuccess(String msg) {
                            hideLoadingDialog();
                            bottomSheetChargerCard.dismiss();
                            showToast(msg);
                            if (listener != null) {
                                listener.onChargeMoneySuccess();
                            }
                        }
                    });
                });
        bottomSheetChargerCard.show();
    }

    public void showDialogLogin() {
        DialogMessage dialogMessage = new DialogMessage(this, true);
        dialogMessage.setMessage(getResources().getString(R.string.content_popup_login));
        // The negative button starts loginFromAnonymous, including its one-second debounce.
        dialogMessage.setNegativeListener(result -> loginFromAnonymous());
        dialogMessage.show();
    }

    public void showError(@StringRes int msg, String title) {
        // Resolves the string resource and forwards it to the String overload.
        showError(getResources().getString(msg), title);
    }

    public void showError(String msg, String title) {
        // Skipped when finishing, so no dialog is attached to a window that is closing.
        if (isFinishing()) return;
        new DialogConfirm(this, true).setLabel(title)
                .setMessage(msg).setNegativeLabel(getResources().getString(R.string.close))
                .show();
    }

    public void showLoadingDialog(boolean isCancel) {
        // Uses empty title and message text with the given cancel setting.
        showLoadingDialog("", "", isCancel);
    }

    public void showLoadingDialog(String title, String msg) {
        showLoadingDialog(title, msg, false);
    }

    public void showLoadingDialog(String title, int msg) {
        showLoadingDialog(title, getString(msg));
    }

    public void showLoadingDialog(String title, String msg, boolean isCancel) {
        // Posted to the UI thread so it can be called from network callbacks; an existing dialog
        // is reused, so isCancel only matters when the dialog is first created.
        if (isFinishing()) return;
        runOnUiThread(() -> {
            if (mLoadingDialog == null)
                mLoadingDialog = new LoadingDialogNew(this, isCancel);
            mLoadingDialog.show();
        });
    }

    public void showStatusBar() {
        // Reverses hideStatusBar by resetting all system UI flags to visible, and only when
        // hideStatusBar last took effect.
        if (!isHideStatus) return;
        Log.i(TAG, "show");
        isHideStatus = false;
        Window w = getWindow();
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void showStatusBarWap(boolean show) {
        Log.i(TAG, "showStatusBarWap start: " + show);
        // Window flags and system UI flags are switched together, and the opposite window flag is
        // cleared first so FULLSCREEN and FORCE_NOT_FULLSCREEN are never both set.
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            exitFullscreenWap();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFullscreenWap();
        }
        Log.i(TAG, "showStatusBarWap finish");
    }

    public void showToast(final int msgResource) {
        // Posted to the UI thread, so it is callable from any thread; the message is shown through
        // the v5 ToastUtils.
        runOnUiThread(() -> {
            com.tallaren.superapp.v5.utils.ToastUtils.showToast(this, getResources().getString(msgResource));
        });
    }

    public void showToast(final String msg) {
        // Forwards the message with Toast.LENGTH_LONG.
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showToast(final String msg, final int time) {
        runOnUiThread(() -> {
            com.tallaren.superapp.v5.utils.ToastUtils.showToast(this, msg);
        });

    }

    public void showToastDone(String content) {
        // Shows the message with the done style of the v5 ToastUtils, posted to the UI thread.
        runOnUiThread(() -> {
            com.tallaren.superapp.v5.utils.ToastUtils.showToast(this, content, 0, 0, com.tallaren.superapp.v5.utils.ToastUtils.ToastType.done);
        });
    }

    public void startActivity(Intent intent, boolean animation) {
        // Both overloads delegate straight to the platform start methods.
        startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean animation) {
        startActivityForResult(intent, requestCode);
    }

    protected void unRegisterScreenReceiver() {
        Log.i(TAG, " ---> unRegisterScreenReceiver");
        // Unregistering a receiver that is not registered throws, hence the try block; the field
        // is set to null so the next onStart creates and registers a new receiver.
        try {
            if (mScreenStateReceiver != null) {
                unregisterReceiver(mScreenStateReceiver);
                mScreenStateReceiver = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    private void initScreenStateReceiver() {
        Log.i(TAG, " ---> initScreenStateReceiver");
        // Created once per registration cycle, with this activity as listener so the broadcasts
        // reach onScreenOn and onScreenOff.
        if (mScreenStateReceiver == null) {
            mScreenStateReceiver = new ScreenStateReceiver();
            mScreenStateReceiver.setStateListener(BaseSlidingFragmentActivity.this);
        }
    }
}

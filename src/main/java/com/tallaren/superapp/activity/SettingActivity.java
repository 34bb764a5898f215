/*
 * Hosts the settings screens in a single fragment container: getData reads the "fragment",
 * "thread" and "reset_pin" extras, displaySettingFragment picks the first screen from them, and
 * callbacks from the hosted fragments swap in further screens or open other activities. Account
 * deactivation runs in DeactiveAsyncTask, whose success path tears down messaging, notification
 * and music state and restarts HomeActivity as the root of a new task. Blocking numbers is a round
 * trip: navigateToBlockList keeps the BlockListFragment, navigateToNumberList sends its numbers to
 * a contact chooser, and processListBlock compares the chooser's result for request 30 with that
 * same fragment's list. The password check asks the server through HomeApi and opens the update
 * screen for only one response code. Back handling depends on the current screen index, a pending
 * language change and unsaved tab configuration.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.login.u_2;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.BlockContactModel;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.contact.StrangerDetailFragmentNew;
import com.tallaren.superapp.fragment.musickeeng.NearYouFragment;
import com.tallaren.superapp.fragment.setting.AboutFragment;
import com.tallaren.superapp.fragment.setting.AccountSettingFragmentV2;
import com.tallaren.superapp.fragment.setting.BaseSettingFragment;
import com.tallaren.superapp.fragment.setting.BlockListFragment;
import com.tallaren.superapp.fragment.setting.ConfigTabHomeFragment;
import com.tallaren.superapp.fragment.setting.DataPackDetailFragment;
import com.tallaren.superapp.fragment.setting.EditStatusFragment;
import com.tallaren.superapp.fragment.setting.ListRoomFragment;
import com.tallaren.superapp.fragment.setting.ListRoomUtilitiesFragment;
import com.tallaren.superapp.fragment.setting.NoteMessageFragment;
import com.tallaren.superapp.fragment.setting.SearchRoomFragment;
import com.tallaren.superapp.fragment.setting.SettingCallAndMessageFragment;
import com.tallaren.superapp.fragment.setting.SettingCallAndMessageFragmentV2;
import com.tallaren.superapp.fragment.setting.SettingFragment;
import com.tallaren.superapp.fragment.setting.SettingImageAndSoundFragment;
import com.tallaren.superapp.fragment.setting.SettingNotificationFragment;
import com.tallaren.superapp.fragment.setting.SettingPrivateFragment;
import com.tallaren.superapp.fragment.setting.TranslationFragment;
import com.tallaren.superapp.fragment.setting.WebviewSettingFragment;
import com.tallaren.superapp.fragment.setting.hidethread.HideThreadSettingFragment;
import com.tallaren.superapp.fragment.setting.hidethread.PINSettingFragment;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.helper.workmanager.SettingWorkManager;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.newui.restful.response.LoginPasswordResponse;
import com.tallaren.superapp.newui2023.fragement.UpdatePasswordFragment;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;

import org.jivesoftware.smack.XMPPException;

/**
 * Implements the listener interfaces of several settings, room and stranger-detail fragments, so
 * those fragments call back into this activity to navigate, deactivate the account or open chats.
 */
public class SettingActivity extends BaseSlidingFragmentActivity
        implements SettingFragment.OnFragmentSettingListener,
        AboutFragment.OnFragmentAppInfoListener, ClickListener.IconListener,
        ListRoomFragment.OnFragmentListRoomListener, SearchRoomFragment.OnFragmentSearchRoomListener,
        ListRoomUtilitiesFragment.OnFragmentInteractionListener,
        SearchRoomFragment.OnFragmentInteractionListener, SettingPrivateFragment.OnFragmentSettingListener,
        StrangerDetailFragmentNew.OnStrangerFragmentInteractionListener {
    private final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Index of the screen to open first, read from the "fragment" extra in getData; -1 remains
     * when the intent has no extras, and displaySettingFragment then falls through to the main
     * settings list. onBackPressed also checks it for the values 20 and 24.
     */
    private int fragment = -1;
    private ReengAccountBusiness mAccountBusiness;
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private Handler mHandler;
    private SharedPreferences mPref;
    private FacebookHelper facebookHelper;
    private ThreadMessage threadMessage;
    /**
     * Read from the "reset_pin" extra; it is consulted only on back press while fragment is 24.
     */
    private boolean resetPin = false;
    /**
     * Kept from navigateToBlockList because navigateToNumberList and processListBlock both read
     * and update this same instance, so both require it to have been set first.
     */
    private BlockListFragment mBlockListFragment;
    private UpdatePasswordFragment mUpdatePasswordFragment;
    /**
     * Set only when screen 20 is opened, so onBackPressed can ask whether its tab changes should
     * be saved.
     */
    ConfigTabHomeFragment configTab;

    @Override
    public void addNewContact() {
        mApplication.getContactBusiness().navigateToAddContact(this, null, null);
    }

    @Override
    public void deactiveAccount() {
        // Starts deactivation only when a network connection exists and the XMPP session is
        // authenticated; otherwise it shows the matching error toast and does nothing else. The
        // task runs on the thread-pool executor.
        if (NetworkHelper.isConnectInternet(getApplicationContext())) {
            if (mApplication.getXmppManager().isAuthenticated()) {
                new DeactiveAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                showToast(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
            }
        } else {
            showToast(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void inviteFriend() {
        NavigateActivityHelper.navigateToInviteFriends(this, 25);
    }

    public void navigateToAbout() {
        executeFragmentTransaction(AboutFragment.newInstance(), R.id.fragment_container,
                false, false);
    }

    @Override
    public void navigateToBackup() {
        Intent intent = new Intent(this, BackupActivity.class);
        startActivity(intent, true);
    }

    @Override
    public void navigateToBlockList() {
        mBlockListFragment = BlockListFragment.newInstance();
        executeFragmentTransitionWithAnimation(mBlockListFragment,
                R.id.fragment_container, true);
    }

    public void navigateToChangePINHideThread() {
        PINSettingFragment pinSettingFragment =
                PINSettingFragment.newInstance(1);
        executeFragmentTransaction(pinSettingFragment, R.id.fragment_container,
                true, false);
    }

    @Override
    public void navigateToHideThread() {
        HideThreadSettingFragment settingFragment = HideThreadSettingFragment.newInstance();
        executeFragmentTransitionWithAnimation(settingFragment, R.id.fragment_container,
                true);
    }

    @Override
    public void navigateToListRoomFragmnet() {
        executeFragmentTransaction(ListRoomFragment.newInstance(),
                R.id.fragment_container, false, true);
    }

    @Override
    public void navigateToLockApp() {
        Intent intent = new Intent(getApplicationContext(), LockAppActivity.class);
        // Passes 6 as the "fragment" extra when the app-lock setting is enabled and 1 otherwise,
        // so LockAppActivity receives a different screen index in each case.
        if (mApplication.getAppLockManager().isEnableSettingLockApp()) {
            intent.putExtra("fragment", 6);
        } else {
            intent.putExtra("fragment", 1);
        }
        startActivity(intent, true);
    }

    public void navigateToNumberList() {
        // Sends the currently blocked numbers to the contact chooser as "list_member" with action
        // type 30; the same 30 is the request code that onActivityResult routes to
        // processListBlock. Requires navigateToBlockList to have run first, because it reads
        // mBlockListFragment.
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", 30);
        bundle.putStringArrayList("list_member", mBlockListFragment.getListPhoneNumberContactBlock());
        intent.putExtras(bundle);
        startActivityForResult(intent, 30, true);
    }

    @Override
    public void navigateToReengChatActivity(String msisdn) {
        // Reuses the thread for this number if one exists and otherwise creates it, so a chat can
        // be opened without any earlier conversation.
        ThreadMessage mThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(msisdn);
        NavigateActivityHelper.navigateToChatDetail(this, mThreadMessage);
    }

    @Override
    public void navigateToSearchFragmnet() {
        executeFragmentTransaction(SearchRoomFragment.newInstance(),
                R.id.fragment_container, false, true);
    }

    @Override
    public void navigateToSettingDetail(int actionType) {
        // Maps the action code from the settings list to a detail fragment: 19 account, 15
        // privacy, 17 image and sound, 16 call and message, 11 notifications, 18 notes, 12 about.
        // Any other code leaves settingFragment null, and nothing is shown.
        BaseSettingFragment settingFragment = null;
        switch (actionType) {
            case 19:
                settingFragment = AccountSettingFragmentV2.newInstance();
                break;
            case 15:
                settingFragment = SettingPrivateFragment.newInstance();
                break;
            case 17:
                settingFragment = SettingImageAndSoundFragment.newInstance();
                break;
            case 16:
                settingFragment = SettingCallAndMessageFragmentV2.newInstance();
                break;
            case 11:
                settingFragment = SettingNotificationFragment.newInstance();
                break;
            case 18:
                settingFragment = NoteMessageFragment.newInstance();
                break;
            case 12:
                settingFragment = AboutFragment.newInstance();
                break;
        }
        if (settingFragment != null) {
            executeFragmentTransitionWithAnimation(settingFragment, R.id.fragment_container,
                    true);
        }
    }

    @Override
    public void navigateToThreadDetail(ThreadMessage threadMessage) {
        NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
    }

    @Override
    public void navigateToTranslation() {
        executeFragmentTransaction(TranslationFragment.newInstance(), R.id.fragment_container,
                true, true);
    }

    @Override
    public void navigateToWebView(String url) {
        UrlConfigHelper.openBrowser(this, url);
    }

    @Override
    public void navigateWebViewInApp(String url, int titleRes) {
        executeFragmentTransitionWithAnimation(WebviewSettingFragment.newInstance(url, titleRes),
                R.id.fragment_container,
                true);
    }

    @SuppressLint("StaticFieldLeak")
    private class DeactiveAsyncTask extends AsyncTask<String, String, Boolean> {

        private ProgressDialog pDialog;
        private XMPPManager mXmppManager;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ApplicationController application = (ApplicationController) getApplication();
            mXmppManager = application.getXmppManager();
            pDialog = new ProgressDialog(SettingActivity.this);
            pDialog.setTitle(getString(R.string.app_name));
            pDialog.setMessage(getString(R.string.msg_waiting));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                Common.INSTANCE.sendActionToService(SettingActivity.this, "com.lumitel.superapp.lordenix.music.STOP");
                // Removed before deactivation; on failure onPostExecute adds it back, so a failed
                // attempt leaves the listener registered as before.
                mXmppManager.removeXmppListener();
                mAccountBusiness.deactivateAccount(getApplicationContext());
                return true;
            } catch (XMPPException e) {
                Log.e(TAG, "XMPPException", e);
                return false;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Dismissed first on both outcomes, so the dialog does not outlive the task.
            pDialog.dismiss();
            if (result) {
                // On success, cancels three notifications, destroys the XMPP connection, clears
                // the notification count, resets the SMS OTP flag, the self-care current account
                // and the music session, then restarts at home.
                mApplication.cancelNotification(2147483645);
                mApplication.cancelNotification(2147483644);
                mApplication.cancelNotification(2147483643);
                ((ApplicationController) getApplication()).getXmppManager().destroyXmpp();
                mApplication.removeCountNotificationIcon();
                mApplication.setRegisterSmsOtp(false);
                u_2.i().m();
                SCUtils.setCurrentAccount(null);
                mApplication.getMusicBusiness().clearSessionAndNotifyMusic();
                clearAndGotoHome();
            } else {
                showToast(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
                mXmppManager.addXmppListener();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPref == null) {
            // Opened here too when still null, so mPref is set from this point on whichever
            // callback runs first.
            mPref = getSharedPreferences("com.viettel.reeng.app",
                    Context.MODE_PRIVATE);
        }
        Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1002 ends a take-photo-and-crop flow: both result flags are cleared and
                // the content observer action is reset to -1.
                case 1002:
                    setActivityForResult(false);
                    setTakePhotoAndCrop(false);
                    ContentObserverBusiness.getInstance(this).setAction(-1);
                    break;
                case 1009:
                    setActivityForResult(false);
                    break;
                case 30:
                    // Request 30 comes from navigateToNumberList; the "result" list is treated as
                    // the full set of numbers that should now be blocked, and processListBlock
                    // compares it with the current list.
                    ArrayList<String> arr = data.getStringArrayListExtra("result");
                    Log.d(TAG, "TYPE_BLOCK_NUMBER size: " + arr.size());
                    processListBlock(arr);
                    break;
                default:
                    break;
            }
        } else {
            // Any non-OK result clears both flags whatever the request code; 1002 also resets the
            // observer action, as on the success path.
            if (requestCode == 1002) {
                ContentObserverBusiness.getInstance(this).setAction(-1);
            }
            setActivityForResult(false);
            setTakePhotoAndCrop(false);
        }
        // Called last, after this activity has reset its own state for the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While a language change is pending, back goes home instead of popping, and the flag is
        // cleared first so the next back press behaves normally.
        if (mApplication.isSettingLanguage()) {
            mApplication.setSettingLanguage(false);
            goToHome();
            return;
        }
        // On the hide-thread screen opened for a PIN reset, back pops normally only when a PIN is
        // stored under "PREF_PIN_HIDE_THREAD_CHAT"; with an empty PIN it goes home instead.
        if (fragment == 24 && resetPin) {
            String strPin = mApplication.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");

            if (!TextUtils.isEmpty(strPin)) {
                super.onBackPressed();
            } else {
                goToHome();
            }
        } else if (fragment == 20 && configTab != null) {
            // ask before leaving with unsaved tab changes
            if (configTab.isCurrentStateButton() == true) {
                // The left button discards changes by finishing the activity; the right button
                // saves through configTab.onSaveList and leaves the activity open.
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(null, getString(R.string.want_to_save_your_change_tab), 0, R.string.dont_save, R.string.save);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogLeftClick() {
                        finish();
                    }

                    @Override
                    public void dialogRightClick(int i) {
                        configTab.onSaveList();
                    }
                });
                dialogConfirm.show(getSupportFragmentManager(), "");
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_v5);
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app",
                    Context.MODE_PRIVATE);
        }
        mApplication = (ApplicationController) getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mAccountBusiness = mApplication.getReengAccountBusiness();

        facebookHelper = new FacebookHelper(this);

        // Lets the content draw behind a transparent status bar by combining the system-bar
        // background flag with a fullscreen layout flag.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Must run before displaySettingFragment, because the chosen screen depends on fragment,
        // threadMessage and resetPin.
        getData();
        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            displaySettingFragment();
        }
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Menu 129 repeats the deactivateAccount checks but starts the task with execute; menu 153
        // shares the configured share URL through facebookHelper with this activity's callback
        // manager.
        switch (menuId) {
            case 129:
                if (NetworkHelper.isConnectInternet(getApplicationContext())) {
                    if (mApplication.getXmppManager().isAuthenticated()) {
                        new DeactiveAsyncTask().execute("deactive");
                    } else {
                        showToast(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
                    }
                } else {
                    showToast(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
                }
                break;
            case 153:
                facebookHelper.shareContentToFacebook(this, getCallbackManager(), mApplication.getString(R.string.fb_share_url), null, null, null, null);
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // onPause and onStop both drop the handler reference; onResume creates a fresh one.
        mHandler = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        mHandler = new Handler();
        // Hides the soft keyboard 60 ms after resume rather than immediately.
        mHandler.postDelayed(() -> InputMethodUtils.hideSoftKeyboard(SettingActivity.this), 60);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the current screen index under the same "fragment" key the intent uses.
        savedInstanceState.putInt("fragment", fragment);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        mHandler = null;
        super.onStop();
    }

    @Override
    public void saveContact(String name, String phone) {
    }

    @Override
    public void updatePassword() {
        // Opens the update-password screen only when isHavePassword gets the matching server code.
        isHavePassword();
    }

    private void clearAndGotoHome() {
        // Cancels scheduled setting-notification work and rebuilds the application's business
        // objects before HomeActivity starts; CLEAR_TOP with CLEAR_TASK makes home the root of a
        // new task, so back cannot return to settings.
        SettingWorkManager.cancelSettingNotiWork();
        mApplication.recreateBusiness();
        mApplication.initInsider();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    private void displaySettingFragment() {
        // Chooses the first screen from fragment: for example 23 opens PINSettingFragment in mode
        // 3 with threadMessage, while 21 and 22 open modes 0 and 2. Any unlisted value, including
        // -1 and the 0 from a missing extra, opens the main SettingFragment.
        if (fragment == 6) {
            executeFragmentTransaction(EditStatusFragment.newInstance(), R.id.fragment_container,
                    false, false);
        } else if (fragment == 8) {
            executeFragmentTransaction(SettingFragment.newInstance(8),
                    R.id.fragment_container, false, false);
        } else if (fragment == 2) {
            executeFragmentTransaction(TranslationFragment.newInstance(), R.id.fragment_container,
                    false, false);
        } else if (fragment == 9) {
            navigateToListRoomFragmnet();
        } else if (fragment == 12) {
            navigateToAbout();
        } else if (fragment == 11) {
            executeFragmentTransaction(SettingNotificationFragment.newInstance(), R.id.fragment_container,
                    false, false);
        } else if (fragment == 13) {
            executeFragmentTransaction(DataPackDetailFragment.newInstance(), R.id.fragment_container,
                    false, false);
        } else if (fragment == 18) {
            executeFragmentTransaction(NoteMessageFragment.newInstance(), R.id.fragment_container, false, false);
        } else if (fragment == 14) {
            executeFragmentTransaction(NearYouFragment.newInstance(true), R.id.fragment_container, false, false);
        } else if (fragment == 16) {
            executeFragmentTransaction(SettingCallAndMessageFragment.newInstance(),
                    R.id.fragment_container, false, false);
        } else if (fragment == 20) {
            configTab = ConfigTabHomeFragment.newInstance();
            executeFragmentTransaction(configTab, R.id.fragment_container, false, false);
        } else if (fragment == 21) {
            PINSettingFragment pinSettingFragment =
                    PINSettingFragment.newInstance(0);
            executeFragmentTransaction(pinSettingFragment, R.id.fragment_container,
                    false, false);
        } else if (fragment == 22) {
            PINSettingFragment pinSettingFragment =
                    PINSettingFragment.newInstance(2);
            executeFragmentTransaction(pinSettingFragment, R.id.fragment_container,
                    false, false);
        } else if (fragment == 23) {
            PINSettingFragment pinSettingFragment =
                    PINSettingFragment.newInstance(
                            3, threadMessage);
            executeFragmentTransaction(pinSettingFragment, R.id.fragment_container,
                    false, false);
        } else if (fragment == 24) {
            executeFragmentTransaction(HideThreadSettingFragment.newInstance(),
                    R.id.fragment_container, false, false);
        } else {
            executeFragmentTransaction(SettingFragment.newInstance(), R.id.fragment_container,
                    false, false);
        }
    }

    private void getData() {
        // get intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the bundle lacks "fragment", replacing the initial -1; both
            // values open the default screen.
            fragment = bundle.getInt("fragment");
            // May be null; only screen 23 uses it.
            threadMessage = (ThreadMessage) bundle.getSerializable("thread");
            resetPin = bundle.getBoolean("reset_pin");
        }
    }

    private void isHavePassword() {
        // Checks whether the account has a password by calling the password login with an empty
        // password and reading the response code: 406 opens UpdatePasswordFragment, 402 shows the
        // no-password message, and anything else shows the generic error. The loading dialog is
        // hidden on each callback path and also when starting the request throws.
        showLoadingDialog("", "");

        String username = mApplication.getReengAccountBusiness().getJidNumber();

        try {
            HomeApi api = new HomeApi();
            api.loginByPassword(username, "", new HttpCallBack() {
                @Override
                public void onFailure(String response) {
                    super.onFailure(response);
                    hideLoadingDialog();
                    ToastUtils.showToast(SettingActivity.this, getString(R.string.e601_error_but_undefined));
                    Log.f(TAG, "onFailure: " + response);
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    LoginPasswordResponse loginPasswordResponse = new Gson().fromJson(response, LoginPasswordResponse.class);
                    if (loginPasswordResponse.getCode() == 406) {
                        mUpdatePasswordFragment = UpdatePasswordFragment.newInstance();
                        executeFragmentTransitionWithAnimation(mUpdatePasswordFragment, R.id.fragment_container, true);
                    } else if (loginPasswordResponse.getCode() == 402) {
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.title_mess_not_password));
                    } else {
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.e601_error_but_undefined));
                    }
                    hideLoadingDialog();
                }

            });
        } catch (Exception e) {
            hideLoadingDialog();
            e.printStackTrace();
        }
    }

    // action 1 adds a number to the block list, action 0 removes it
    private void processListBlock(ArrayList<String> arr) {
        // Builds the add and remove actions from the difference between the chooser result and the
        // current block list. Example: old [A, B] and arr [B, C]: B is in both, so it leaves the
        // set and arr; C is new and gets action 1; A stays in the set and gets action 0, giving
        // [(C,1), (A,0)].
        ArrayList<BlockContactModel> listModel = new ArrayList<>();
        ArrayList<String> listContentBlockOld = mBlockListFragment.getListPhoneNumberContactBlock();
        // An empty result unblocks every currently blocked number.
        if (arr.isEmpty()) {
            for (String number : listContentBlockOld) {
                listModel.add(new BlockContactModel(number, 0));
            }
        } else {
            // With nothing blocked yet, every chosen number is added.
            if (listContentBlockOld == null || listContentBlockOld.isEmpty()) {
                for (String number : arr) {
                    listModel.add(new BlockContactModel(number, 1));
                }
            } else {
                HashSet<String> newContentBlockSet = new HashSet<>(listContentBlockOld);
                for (int i = 0; i < arr.size(); i++) {
                    String numberBlock = arr.get(i);
                    if (!newContentBlockSet.contains(numberBlock)) {
                        listModel.add(new BlockContactModel(numberBlock, 1));
                    } else {
                        newContentBlockSet.remove(numberBlock);
                        // Also shortens the caller's list, so arr ends up holding only newly added
                        // numbers; i-- keeps the loop from skipping the element that shifts into
                        // slot i.
                        arr.remove(i);
                        i--;
                    }
                }
                // Numbers still in the set were blocked before but are missing from the result, so
                // they are unblocked.
                for (String number : newContentBlockSet) {
                    listModel.add(new BlockContactModel(number, 0));
                }
            }
        }
        // The fragment receives only the changes, never the full list.
        mBlockListFragment.updateBlockList(listModel);
    }

    public static void startActivityForResultOpenHidden(BaseSlidingFragmentActivity context,
                                                        ThreadMessage thread, int requestCode) {
        // Opens this activity on screen 23 with the given thread, which displaySettingFragment
        // passes to PINSettingFragment in mode 3; the result returns to the caller under
        // requestCode.
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("fragment", 23);
        intent.putExtra("thread", thread);
        context.startActivityForResult(intent, requestCode);
    }

}

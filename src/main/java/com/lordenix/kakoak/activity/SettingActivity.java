/*
 * Hosts the app's settings screens in one activity and swaps fragments into
 * R.id.fragment_container based on an integer "fragment" code read from the launch intent. The
 * screen fragments call back through the implemented listener interfaces, and each callback either
 * swaps in another fragment or opens another activity. onActivityResult and onBackPressed branch
 * on the same codes, so the launch code in fragmentType has to stay set for the life of the
 * activity. Logout goes through the inner LogoutTask, which on success resets application state
 * and relaunches HomeActivity.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.lordenix.kakoak.api.CountManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.BlockAction;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.fragment.contact.StrangerDetailFragmentNew;
import com.lordenix.kakoak.fragment.musickeeng.NearYouFragment;
import com.lordenix.kakoak.fragment.setting.AboutFragment;
import com.lordenix.kakoak.fragment.setting.AccountSettingFragmentV2;
import com.lordenix.kakoak.fragment.setting.BaseSettingFragment;
import com.lordenix.kakoak.fragment.setting.BlockListFragment;
import com.lordenix.kakoak.fragment.setting.ConfigTabHomeFragment;
import com.lordenix.kakoak.fragment.setting.DataPackDetailFragment;
import com.lordenix.kakoak.fragment.setting.EditStatusFragment;
import com.lordenix.kakoak.fragment.setting.ListRoomFragment;
import com.lordenix.kakoak.fragment.setting.ListRoomUtilitiesFragment;
import com.lordenix.kakoak.fragment.setting.NoteMessageFragment;
import com.lordenix.kakoak.fragment.setting.SearchRoomFragment;
import com.lordenix.kakoak.fragment.setting.SettingCallAndMessageFragment;
import com.lordenix.kakoak.fragment.setting.SettingCallAndMessageFragmentV2;
import com.lordenix.kakoak.fragment.setting.SettingFragment;
import com.lordenix.kakoak.fragment.setting.SettingImageAndSoundFragment;
import com.lordenix.kakoak.fragment.setting.SettingNotificationFragment;
import com.lordenix.kakoak.fragment.setting.SettingPrivateFragment;
import com.lordenix.kakoak.fragment.setting.TranslationFragment;
import com.lordenix.kakoak.fragment.setting.WebviewSettingFragment;
import com.lordenix.kakoak.fragment.setting.hidethread.HideThreadSettingFragment;
import com.lordenix.kakoak.fragment.setting.hidethread.PINSettingFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.helper.workmanager.WorkManagerHelper;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashSet;

import org.jivesoftware.smack.XMPPException;

public class SettingActivity extends BaseSlidingFragmentActivity implements AppManager.IconClickListener, StrangerDetailFragmentNew.FragmentInteractionListener,
        AboutFragment.OnSettingLinkListener, ListRoomFragment.OnListRoomListener, ListRoomUtilitiesFragment.OnUtilitiesListener,
        SearchRoomFragment.OnInteractionListener, SearchRoomFragment.OnRoomListListener, SettingFragment.SettingListener, SettingPrivateFragment.SettingListener {
    private final String tag = SettingActivity.class.getSimpleName();
    private Handler handler;
    /**
     * Launch code of the screen to show. It stays -1 only when the intent has no extras; with
     * extras but no "fragment" key, Bundle.getInt gives 0, which showInitialFragment treats like
     * any unknown code and answers with the default SettingFragment.
     */
    private int fragmentType = -1;
    private FacebookHelper facebookHelper;
    private UserAccount dataManager;
    private SharedPreferences preferences;
    private ChatThread chatThread;
    private MessageManager contactManager;
    /**
     * Set only in onLogoutRequested. syncBlockedNumbers dereferences it, so a request-30 result
     * handled here relies on that fragment having been opened first.
     */
    private BlockListFragment blockListFragment;

    /**
     * Opens the PIN screen for one thread (code 23, which showInitialFragment maps to
     * PINSettingFragment mode 3 with this thread) and expects a result under requestCode.
     */
    public static void start2(BaseSlidingFragmentActivity context, ChatThread chatThread, int requestCode) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("fragment", 23);
        intent.putExtra("thread", chatThread);
        context.startActivityForResult(intent, requestCode);
    }

    private ApplicationController appController;

    /**
     * Read from the "reset_pin" extra. onBackPressed checks it only when fragmentType is 24.
     */
    private boolean resetPin = false;

    /**
     * Kept only for code 20, so onBackPressed can ask whether the tab order changed before
     * leaving.
     */
    ConfigTabHomeFragment configTabFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDarkIconStatusBar();
        setContentView(R.layout.activity_setting_v5);
        // Opened lazily here and again in onActivityResult, because onActivityResult can be
        // delivered before this field has been set.
        if (preferences == null)
            preferences = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        appController = (ApplicationController) getApplicationContext();
        contactManager = appController.getMessageManager();
        dataManager = appController.getAccountManager();
        facebookHelper = new FacebookHelper(this);
        readIntentExtras();
        // On recreation the fragment manager restores the fragments that were showing, so adding
        // the first screen again would stack a second copy on top of the restored one.
        if (savedInstanceState == null) {
            showInitialFragment();
        }
    }

    @Override
    public void onResume() {
        handler = new Handler();
        // The keyboard is hidden 60 ms after resume instead of at once, which gives the window
        // time to finish showing first.
        handler.postDelayed(() -> checkReminder(), 60);
        super.onResume();
    }

    private void checkReminder() {
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    protected void onPause() {
        // Dropping the reference does not remove the runnable already posted in onResume.
        handler = null;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current screen code under the same "fragment" key that the launch intent
        // uses.
        outState.putInt("fragment", fragmentType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        Logger.log(tag, "onStop");
        handler = null;
        super.onStop();
    }

    @Override
    public void addContact(String alias, String phoneNumber) {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (preferences == null)
            preferences = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        Logger.log(tag, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
        // -1 is the value of Activity.RESULT_OK.
        if (resultCode == -1/*RESULT_OK*/) {
            switch (requestCode) {
                case 1009:
                    setActivityForResult(false);
                    break;
                // For request 1002 the counter is reset to -1 whether the result is OK or not (see
                // the else branch below).
                case 1002:
                    setActivityForResult(false);
                    setDestroyPending(false);
                    CountManager.getInstance(this).setCount(-1);
                    break;
                // "result" holds the blocked numbers chosen on the returned screen;
                // syncBlockedNumbers compares them with the list the block-list fragment currently
                // holds.
                case 30:
                    ArrayList<String> blockedNumberList = data.getStringArrayListExtra("result");
                    Logger.log(tag, "TYPE_BLOCK_NUMBER size: " + blockedNumberList.size());
                    syncBlockedNumbers(blockedNumberList);
                    break;
            }
        } else {
            // Any non-OK result clears both the for-result and destroy-pending flags, whatever the
            // request code was.
            if (requestCode == 1002) {
                CountManager.getInstance(this).setCount(-1);
            }
            setActivityForResult(false);
            setDestroyPending(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // action 0 unblocks a number, action 1 blocks it
    private void syncBlockedNumbers(ArrayList<String> oldBlockedNumbers) {
        // Builds one BlockAction for each number whose state differs between the returned list and
        // the fragment's list, then hands them all to the fragment in a single call.
        ArrayList<BlockAction> markedBlockList = new ArrayList();
        ArrayList<String> userBlockList = blockListFragment.getBlockedUserIds();
        // An empty returned list means every number the fragment currently blocks is marked with
        // action 0.
        if (oldBlockedNumbers.isEmpty()) {
            for (String jidNumber : userBlockList) {
                markedBlockList.add(new BlockAction(jidNumber, 0));
            }
        } else if (userBlockList != null && !userBlockList.isEmpty()) {
            // Example: returned [A, B] and current [B, C] gives A→1; B is in both lists, so it is
            // dropped from each; C is left in the set and gets 0 below. The returned list passed
            // in by the caller is shortened in place.
            HashSet<String> markedUserBlockList = new HashSet<String>(userBlockList);
            for (int i = 0; i < oldBlockedNumbers.size(); i++) {
                String oldJidNumber = oldBlockedNumbers.get(i);
                if (!markedUserBlockList.contains(oldJidNumber)) {
                    markedBlockList.add(new BlockAction(oldJidNumber, 1));
                } else {
                    markedUserBlockList.remove(oldJidNumber);
                    // i-- makes up for the removal, so the element that moves into index i is not
                    // skipped.
                    oldBlockedNumbers.remove(i--);
                }
            }
            for (String jidNumber : markedUserBlockList) {
                markedBlockList.add(new BlockAction(jidNumber, 0));
            }
        } else {
            // With no current list, every returned number is marked with action 1.
            for (String jidNumber : oldBlockedNumbers) {
                markedBlockList.add(new BlockAction(jidNumber, 1));
            }
        }
        // The list goes to the fragment even when it is empty.
        blockListFragment.unblockUsers(markedBlockList);

    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the intent is read here, never savedInstanceState, so on recreation
            // fragmentType is read from the same launch extras again.
            fragmentType = bundle.getInt("fragment");
            chatThread = (ChatThread) bundle.getSerializable("thread");
            resetPin = bundle.getBoolean("reset_pin", false);
        }
    }

    @Override
    public void onBackPressed() {
        // The application-wide flag takes priority over every screen-specific check, and it is
        // cleared before onInfoUpdated runs.
        if (appController.isFlagS()) {
            appController.setFlagS(false);
            onInfoUpdated();
        } else if (fragmentType == 24 && resetPin) {
            String pin = appController.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            if (TextUtils.isEmpty(pin)) {
                onInfoUpdated();
            } else {
                super.onBackPressed();
            }

        } else if (fragmentType == 20 && configTabFragment != null) {
            // Only a changed tab order triggers the confirm dialog; the right button saves through
            // the fragment, and the left button finishes without saving.
            if (configTabFragment.getOrderChanged()) {
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(null, getString(R.string.want_to_save_your_change_tab), 0, R.string.dont_save, R.string.save);
                dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {
                    @Override
                    public void onOptionSelected(int id) {
                        configTabFragment.saveOrderAndGoHome();
                    }

                    @Override
                    public void onLeftClicked() {
                        finish();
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

    /**
     * Maps a settings action code to its sub-screen and pushes it with animation, so Back returns
     * to the list. Codes outside 12 and 14–19 do nothing.
     */
    @Override
    public void onFragmentAction(int action) {
        BaseSettingFragment fragment = null;
        switch (action) {
            case 12:
                fragment = AboutFragment.newInstance();
                break;
            case 14:
                fragment = SettingNotificationFragment.newInstance();
                break;
            case 15:
                fragment = SettingPrivateFragment.newInstance();
                break;
            case 16:
                fragment = SettingCallAndMessageFragmentV2.newInstance();
                break;
            case 17:
                fragment = SettingImageAndSoundFragment.newInstance();
                break;
            case 18:
                fragment = NoteMessageFragment.newInstance();
                break;
            case 19:
                fragment = AccountSettingFragmentV2.newInstance();
                break;
            default:
                break;
        }
        if (fragment != null)
            replaceFragmentWithAnim(fragment, R.id.fragment_container, true);
    }

    @Override
    public void onToggleScreen() {
        Intent intent = new Intent(getApplicationContext(), LockAppActivity.class);
        // LockAppActivity gets code 6 when a lock PIN already exists and code 1 when it does not.
        if (appController.getStoreFileManager().hasLockPin()) {
            intent.putExtra("fragment", 6);
        } else {
            intent.putExtra("fragment", 1);
        }
        openActivity(intent, true);
    }

    public void onInviteRequested() {
        replaceFragment(AboutFragment.newInstance(), R.id.fragment_container, false, false);
    }

    @Override
    public void openWebview(String url, int title) {
        replaceFragmentWithAnim(WebviewSettingFragment.newInstanceWithUrl(url, title), R.id.fragment_container, true);
    }

    @Override
    public void onCaptureImage() {
        replaceFragment(TranslationFragment.newInstance(), R.id.fragment_container, true, true);
    }

    @Override
    public void onProfileClick(String phone) {
        ChatNavigator.openThread(this, contactManager.getThreadByNumber(phone));
    }

    @Override
    public void onStrangerReady(ChatThread chatThread) {
        ChatNavigator.openThread(this, chatThread);
    }


    @Override
    public void onSelectFromGallery() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // Logout is started only when the network is up and the IM client reports ready;
            // otherwise a toast explains which of the two checks failed.
            if (appController.getImClient().isReady())
                new SettingActivity.LogoutTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                showToastAsync(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
        } else {
            showToastAsync(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onIconClickListener(View view, Object entry, int type) {
        switch (type) {
            // share
            case 153:
                String url = appController.getString(R.string.fb_share_url);
                // Shares the URL from the fb_share_url string resource through the activity's
                // callback manager, with all optional share fields left null.
                facebookHelper.shareLink(this, getCallbackManager(), url, null, null, null, null);
                break;
            // logout
            case 129:
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // Same guards as onSelectFromGallery, but here the task runs on AsyncTask's
                    // default serial executor instead of the thread pool.
                    if (appController.getImClient().isReady())
                        new SettingActivity.LogoutTask().execute("deactive");
                    else
                        showToastAsync(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
                } else {
                    showToastAsync(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onLogoutRequested() {
        // The reference is kept so that a request-30 result can be reconciled against this
        // fragment's list.
        blockListFragment = BlockListFragment.newInstance();
        replaceFragmentWithAnim(blockListFragment, R.id.fragment_container, true);
    }

    private void showInitialFragment() {
        // Launch codes and the screens they open: 6 edit status, 8 settings in function mode 8, 2
        // translation, 9 room list, 12 about, 13 data pack, 18 notes, 14 near-you, 16
        // call/message, 20 tab config, 21/22/23 PIN modes 0/2/3, 24 hide thread; anything else
        // opens the main settings list. These initial screens are added without animation or a
        // back-stack entry.
        if (fragmentType == 6)
            replaceFragment(EditStatusFragment.newInstance(), R.id.fragment_container, false, false);
        else if (fragmentType == 8)
            replaceFragment(SettingFragment.newInstanceWithFunction(8), R.id.fragment_container, false, false);
        else if (fragmentType == 2)
            replaceFragment(TranslationFragment.newInstance(), R.id.fragment_container, false, false);
        else if (fragmentType == 9)
            showListRoom();
        else if (fragmentType == 12)
            onInviteRequested();
        else if (fragmentType == 13)
            replaceFragment(DataPackDetailFragment.newInstance(), R.id.fragment_container, false, false);
        else if (fragmentType == 18)
            replaceFragment(NoteMessageFragment.newInstance(), R.id.fragment_container, false, false);
        else if (fragmentType == 14)
            replaceFragment(NearYouFragment.newInstance(true), R.id.fragment_container, false, false);

        else if (fragmentType == 16)
            replaceFragment(SettingCallAndMessageFragment.newInstance(), R.id.fragment_container, false, false);

        else if (fragmentType == 20) {
            // Kept in the field so that onBackPressed can check it for unsaved changes.
            configTabFragment = ConfigTabHomeFragment.newInstance();
            replaceFragment(configTabFragment, R.id.fragment_container, false, false);
        } else if (fragmentType == 21)
            replaceFragment(PINSettingFragment.newInstance(0), R.id.fragment_container, false, false);
        else if (fragmentType == 22)
            replaceFragment(PINSettingFragment.newInstance(2), R.id.fragment_container, false, false);
        else if (fragmentType == 23)
            replaceFragment(PINSettingFragment.newInstanceWithThread(3, chatThread), R.id.fragment_container, false, false);
        else if (fragmentType == 24)
            replaceFragment(HideThreadSettingFragment.newInstance(), R.id.fragment_container, false, false);
        else
            replaceFragment(SettingFragment.newInstance(), R.id.fragment_container, false, false);
    }

    private void restartToHome() {
        // Cancels scheduled work and re-initialises the app managers before HomeActivity opens, so
        // the new screen starts on fresh state.
        WorkManagerHelper.cancelAllWork();
        appController.reinitManagers();
        appController.onAppReady();
        Intent goHomeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        goHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish() runs before startActivity, so this activity does not remain under the new task.
        finish();
        startActivity(goHomeIntent);
    }


    @Override
    public void onSearchRequested() {
        replaceFragment(SearchRoomFragment.newInstance(), R.id.fragment_container, false, true);
    }

    @Override
    public void onProfileRequested() {
        openActivity(new Intent(SettingActivity.this, BackupActivity.class), true);
    }

    @Override
    public void onThemeRequested() {
        replaceFragmentWithAnim(HideThreadSettingFragment.newInstance(), R.id.fragment_container, true);
    }

    public void showListRoom() {
        replaceFragment(ListRoomFragment.newInstance(), R.id.fragment_container, false, true);
    }

    public void showPinSetting() {
        replaceFragment(PINSettingFragment.newInstance(1), R.id.fragment_container, true, false);
    }

    @SuppressLint("StaticFieldLeak")
    private class LogoutTask extends AsyncTask<String, Object, Boolean> {
        private ProgressDialog progressDialog;
        private ChatConnection xmppClient;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The client is captured on the main thread before doInBackground, so the background
            // step and the failure path in onPostExecute use the same instance.
            xmppClient = ((ApplicationController) getApplication()).getImClient();
            progressDialog = new ProgressDialog(SettingActivity.this);
            progressDialog.setTitle(getString(R.string.app_name));
            progressDialog.setMessage(getString(R.string.msg_waiting));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            try {
                // Logout must succeed before the account is cleared; if either call throws, the
                // result is false.
                xmppClient.logout();
                dataManager.clearAccount(getApplicationContext());
                return true;
            } catch (XMPPException e) {
                Logger.error(tag, "XMPPException", e);
                return false;
            } catch (Exception e) {
                Logger.error(tag, "Exception", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result) {
                // Cancels three fixed notification ids before the connection and the stored
                // session data are reset.
                appController.cancelNotification(2147483645);
                appController.cancelNotification(2147483644);
                appController.cancelNotification(2147483643);

                ((ApplicationController) getApplication()).getImClient().resetConnection();
                appController.clearBadgeCount();
                appController.setSmsRetrieverRegistered(false);
                LoginManager.getInstance().logOut();
                appController.getCallLogManager().clearData();
                restartToHome();
            } else {
                showToastAsync(getString(R.string.e604_error_connect_server), Toast.LENGTH_SHORT);
                // Failure shows the connection-error toast and tells the client to undo its logout
                // attempt; the account data is left in place.
                xmppClient.cancelLogout();
            }
        }
    }
}

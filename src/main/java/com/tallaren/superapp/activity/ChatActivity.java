/*
 * Hosts one chat thread: a ThreadDetailFragment fills the main container, while a right drawer
 * holds ThreadDetailSettingFragment and a left drawer holds ThreadDetailInboxFragment, each
 * created lazily when its drawer first starts to slide. On create or on a new intent, thread id,
 * type and numbers are read from extras or saved state, and the ThreadMessage is resolved or
 * created once application data is ready; until then a progress view shows and onDataReady
 * finishes the job. The fragments call back through the listener interfaces to open contacts,
 * calls, pickers and other screens, and processOnActivityResult routes each request code back to
 * the FilePickerListener, ThreadDetailSettingListener or detail fragment that the fragments
 * registered. Hidden threads pass through SettingActivity with request code 1041 or 1042 before
 * the fragment is shown. When isSearchMessageActivity is set, most drawer and fragment methods
 * return at once.
 */
package com.tallaren.superapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.database.model.GiftLixiModel;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ReengMessageWrapper;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.ThreadDetailFragment;
import com.tallaren.superapp.fragment.message.ThreadDetailInboxFragment;
import com.tallaren.superapp.fragment.message.ThreadDetailSettingFragment;
import com.tallaren.superapp.helper.BackStackHelper;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.listeners.DownloadDriveResponse;
import com.tallaren.superapp.listeners.FilePickerListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.LockRoomListener;
import com.tallaren.superapp.listeners.ThreadDetailSettingListener;
import com.tallaren.superapp.network.fileTransfer.DownloadFileDriveAsyncTask;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.choosefile.FileChooserDialog;
import com.tallaren.superapp.ui.dialog.PermissionDialog;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the callback target for the detail, setting and inbox fragments, for application data
 * readiness, for lock-room and stranger-spam notices, and for drawer movement, so all of these
 * meet in the shared thread fields below.
 */
public class ChatActivity extends BaseSlidingFragmentActivity implements
        ThreadDetailFragment.OnFragmentInteractionListener,
        ThreadDetailSettingFragment.OnFragmentInteractionListener,
        ThreadDetailInboxFragment.OnFragmentInteractionListener, InitDataListener, LockRoomListener, DrawerLayout.DrawerListener {

    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Extra and saved-state key; when its value is true, displayMessageDetailFragment skips the
     * PIN screen for a hidden thread. Results 1041 and 1042 also set notShowPin to true after the
     * PIN screen returns OK.
     */
    public static  final String NOT_SHOW_PIN = "not_show_pin";


    /**
     * Extra key read into isNormalBack from extras or saved state and written back in
     * onSaveInstanceState together with the other thread keys.
     */
    public static final String BUNDLE_BACK_NORMAL = "BUNDLE_BACK_NORMAL";
    ApplicationController mApplication;
    /**
     * Thread on screen; set before each displayMessageDetailFragment call, because that method
     * tests the hidden flag on this field rather than on its argument.
     */
    ThreadMessage mCurrentThreadMessage;
    /**
     * Id of the shown thread; -1 means no id, in which case findOrCreateAndDisplayFragment falls
     * back to mNumber and then mNumberOtherApp. Results use -1 as the getIntExtra default.
     */
    int mThreadId;
    /**
     * Static hand-off of the focused poll message to PollMessageActivity; navigateToPollActivity
     * sets it before starting that screen and nothing here clears it, so it holds the last value
     * until overwritten.
     */
    public static ReengMessage pollReengMessageFocus;
    /**
     * Thread kind as read from extras or the thread: 0 gets the one-to-one branch of
     * setChatModeForFirstTime, 1 and 4 get their own action codes in
     * navigateToChooseFriendsActivity, and type 3 threads are left out of the apply-to-all
     * background change.
     */
    int mThreadType;
    MessageBusiness mMessageBusiness;
    /**
     * Posts work onto the looper that built it; onStart replaces it each time, and several
     * callbacks create it lazily. onDataReady does nothing while it is still null.
     */
    private Handler mHandler;
    private ThreadDetailFragment mThreadDetailFragment;
    private ThreadDetailSettingFragment threadDetailSettingFragment;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mLeftSlideMenu, mRightSlideMenu;
    /**
     * Chat mode flags computed by setChatModeForFirstTime and pushed to the detail fragment
     * through onGsmModeChangeListener.
     */
    private boolean mGsmMode = false;
    private boolean mIsReengUser = false;
    /**
     * Number to open a chat with when no thread id is given; findExistingOrCreateNewThread turns
     * it into a thread.
     */
    private String mNumber = null;
    /**
     * Number passed in from another app; findOrCreateAndDisplayFragment parses it with the account
     * region and overwrites it with the jid form before any checks, and onSaveInstanceState stores
     * it only when it is non-empty.
     */
    private String mNumberOtherApp = null;
    /**
     * Set on the first onDrawerSlide of a closed drawer so that the drawer's fragment setup runs
     * once per opening instead of on every slide frame; onDrawerOpened and onDrawerClosed reset
     * it.
     */
    private boolean isDrawerOpening = false;
    /**
     * Set by checkToOpenRightSlideMenu for a programmatic open, which makes onDrawerSlide skip its
     * own fragment setup; cleared when the drawer settles open or closed.
     */
    private boolean isForceOpen = false;
    /**
     * True between onDrawerOpened and onDrawerClosed; together with the two flags above it stops
     * onDrawerSlide from rebuilding fragments while a drawer is already open.
     */
    private boolean isDrawerOpened = false;
    private ContactBusiness mContactBusiness;
    /**
     * Receives the cropped group avatar in result 1018; it has to be registered through
     * setDetailSettingCallBack before that crop flow starts.
     */
    private ThreadDetailSettingListener detailSettingCallBack;
    private ReengAccountBusiness mReengAccountBusiness;
    private boolean notShowPin = false;

    private ProgressLoading mProgressLoading;
    /**
     * Registered by the detail fragment through setFilePickerListener; results 1014, 1016, 1022,
     * 1039, 23, 1012 and the video path all call it directly, so it must be set before any of
     * those pickers launch.
     */
    private FilePickerListener filePicker;
    /**
     * Gets declined() when a permission request is refused or when launching the camera fails, so
     * the caller can undo its pending action.
     */
    private RequestPermissionResult permissionResult;
    /**
     * At most one Drive download is kept: a new selection cancels the running one, and onDestroy
     * cancels and clears it.
     */
    private DownloadFileDriveAsyncTask downloadFileDriveAsyncTask;
    /**
     * Messages to share into the thread; only the Intent's own extras fill it, the other two
     * sources clear it. goToThreadDetail sends them when non-null, and a hidden thread keeps them
     * here until result 1041 arrives.
     */
    private ReengMessageWrapper arrayMessage;
    private boolean isNormalBack;
    /**
     * Single message to share, captured from a group-creation result or kept while a hidden thread
     * waits for its PIN; result 1042 replays it.
     */
    private ReengMessage messageShare;

    /**
     * Path of the last captured video, resolved in result 1015 and reset when launching the camera
     * fails.
     */
    private String mCurrentVideoPath;
    /**
     * Preference store loaded in onCreate and again in onActivityResult if still null; it carries
     * camera and crop output paths across the external activities.
     */
    private SharedPreferences mPref;

    /**
     * When true, drawer, setting and several fragment helpers return at once and onBackPressed
     * falls to the default behaviour.
     */
    boolean isSearchMessageActivity = false;

    @Override
    public void addNewContact(String name, String phoneNumber) {
        mApplication.getContactBusiness().navigateToAddContact(this, name, phoneNumber);
    }

    /**
     * Runs from onStop and, delayed, after navigateToChatDetailActivity switches threads; in
     * search mode there is no drawer work to do.
     */
    public void checkLeftSlideMenuToClose() {
        if(isSearchMessageActivity){
            return;
        }
        if (mDrawerLayout.E(Gravity.START)) {
            mDrawerLayout.d(Gravity.START);
        }
    }

    public void checkRightSlideMenuToClose() {
        if(isSearchMessageActivity){
            return;
        }
        if (mDrawerLayout.E(Gravity.END)) {
            mDrawerLayout.d(Gravity.END);
        }
    }

    /**
     * Opens contact detail with type 1 and the number under number_id, whereas
     * navigateToNonContactDetailActiviy sends the same type with the key number.
     */
    @Override
    public void navigateToContactDetailActivity(String number) {
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number_id", number);
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    @Override
    public void navigateToSendEmail(String email) {
        // The message/rfc822 MIME type makes the system offer apps that handle email messages; the
        // address goes in as a one-element array because EXTRA_EMAIL expects a String array.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        startActivity(intent);
    }

    @Override
    public void navigateToStrangerDetail(StrangerPhoneNumber strangerPhoneNumber, String friendNumber, String friendName) {
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        if(strangerPhoneNumber != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 3);
            bundle.putString("name", strangerPhoneNumber.getFriendName());
            bundle.putString("STRANGER_PHONE_NUMBER", strangerPhoneNumber.getPhoneNumber());
            bundle.putString("lc_avatar", strangerPhoneNumber.getFriendAvatarUrl());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE", 4);
            bundle.putString("name", friendName);
            bundle.putString("STRANGER_PHONE_NUMBER", friendNumber);
            bundle.putString("lc_avatar", "1");
        }
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    @Override
    public void navigateToInvite(String roomId) {
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", 33);
        bundle.putStringArrayList("list_member", new ArrayList<String>());
        bundle.putString("data_room_id", mCurrentThreadMessage.getServerId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 33, true);
    }


    @Override
    public void navigateToCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; if no app handles it the exception is logged and a toast is shown.
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(R.string.permission_activity_notfound);
        }
    }

    @Override
    public void navigateToThreadDetail(ThreadMessage currentThreadMessageInput) {
        mCurrentThreadMessage = currentThreadMessageInput;
        mThreadId = mCurrentThreadMessage.getId();
        mThreadType = mCurrentThreadMessage.getThreadType();
        Log.i(TAG, "replace fragment " + mCurrentThreadMessage);
        if (findViewById(R.id.fragment_container) != null) {
            displayMessageDetailFragment(mCurrentThreadMessage);
            changeDataThreadSettingFragment(mCurrentThreadMessage);
        }
    }

    @Override
    public void navigateToOfficialDetail(String official_id) {
        // Only officer accounts already known locally open a detail screen; an unknown server id
        // just logs.
        OfficerAccount official = mApplication.getOfficerBusiness().getOfficerAccountByServerId(official_id);
        if (official == null) {
            Log.d(TAG, "official==null");
        } else {
            Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("CONTACT_DETAIL_TYPE", 5);
            bundle.putString("official_id", official_id);
            bundle.putString("official_name", official.getName());
            bundle.putString("official_avatar", official.getAvatarUrl());
            bundle.putInt("official_user_type", 2);
            intent.putExtras(bundle);
            startActivity(intent, true);
        }
    }

    /**
     * Must run before setActionbarDrawer and getDataAndDisplayFragment, which both use
     * mProgressLoading, mDrawerLayout and the two drawer frames found here.
     */
    private void findComponentViews() {
        View toolbar = findViewById(R.id.tool_bar);
        setToolBar(toolbar);
        mProgressLoading = (ProgressLoading) findViewById(R.id.progress_loading);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftSlideMenu = (FrameLayout) findViewById(R.id.activity_slide_menu_left_frame);
        mRightSlideMenu = (FrameLayout) findViewById(R.id.activity_slide_menu_right_frame);
    }

    /**
     * Resolves which thread to show once data is ready, in this order: no id but mNumber, then no
     * id but a number from another app, then an existing id, else home. Example: id -1 with a
     * locally formatted number from another app is parsed with the account's region code,
     * formatted as E.164 and turned into a jid; an invalid number goes home, a number passing the
     * helper's operator check gets a thread, and any other number gets one only if its contact
     * entry reports isReeng(), else home.
     */
    private void findOrCreateAndDisplayFragment() {
        // The progress view from the not-ready path is hidden before choosing a thread.
        mProgressLoading.setVisibility(View.GONE);
        mProgressLoading.setEnabled(false);
        if (mThreadId == -1 && mNumber != null) {
            mCurrentThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(mNumber);
            mThreadId = mCurrentThreadMessage.getId();
        } else if (mThreadId == -1 && mNumberOtherApp != null) {
            ReengAccount account = mReengAccountBusiness.getCurrentAccount();
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberHelper.getInstant()
                    .getPhoneNumberProtocol(mApplication.getPhoneUtil(), mNumberOtherApp, account.getRegionCode());
            if (phoneNumber != null) {
                // mNumberOtherApp is overwritten with the jid form here, so the operator check,
                // contact lookup, thread creation and later saved state all use that form.
                mNumberOtherApp = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                        mApplication.getPhoneUtil().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164));
                if (!PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.getPhoneUtil(), phoneNumber)) {
                    // khong dung so dien thoai -> ve man hinh home
                    goToHome();
                } else if(PhoneNumberHelper.getInstant().isViettelNumber(mNumberOtherApp)){//neu la so noi mang cho phep viet tin
                    mCurrentThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(mNumberOtherApp);
                    mThreadId = mCurrentThreadMessage.getId();
                } else {
                    PhoneNumber entry = mContactBusiness.getPhoneNumberFromNumber(mNumberOtherApp);
                    if (entry != null && entry.isReeng()) {// la reeng so
                        mCurrentThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(mNumberOtherApp);
                        mThreadId = mCurrentThreadMessage.getId();
                    } else {
                        // khong phai thanh vien cua reeng
                        goToHome();
                    }
                }
            } else {
                // khong dung so dien thoai -> ve man hinh home
                goToHome();
            }
        } else if (mThreadId != -1) {
            // If getThreadById returns null, mCurrentThreadMessage is null and the final check
            // below displays nothing.
            mCurrentThreadMessage = mMessageBusiness.getThreadById(mThreadId);
        } else {
            // khong co id thread -> ve man hinh home
            goToHome();
        }
        // Every branch that resolved a thread ends here; a branch that called goToHome only
        // displays something if a thread was already set.
        if (mCurrentThreadMessage != null) {
            goToThreadDetail();
        }
    }

    /**
     * Called first in onCreate; all later code uses these business objects from the application
     * without null checks.
     */
    private void getBusiness() {
        this.mApplication = (ApplicationController) getApplicationContext();
        this.mMessageBusiness = mApplication.getMessageBusiness();
        mReengAccountBusiness = mApplication.getReengAccountBusiness();
        mContactBusiness = mApplication.getContactBusiness();
    }

    /**
     * Source precedence is: the extras parameter (from onNewIntent), then the current Intent's
     * extras, then savedInstanceState. onCreate passes null for extras, so after recreation the
     * launch Intent's extras still win over the saved bundle whenever they exist.
     */
    private void getDataAndDisplayFragment(Bundle savedInstanceState, Bundle extras) {
        Bundle intentExtras = getIntent().getExtras();
        Uri intentData = getIntent().getData();
        String scheme = "";
        if (!TextUtils.isEmpty(scheme)) {
            // get number tu shortcut
            mNumber = intentData.getQueryParameter("to");
            mThreadType = 0;
        } else if (extras != null) {
            mThreadId = extras.getInt("id");
            mThreadType = extras.getInt("THREAD_IS_GROUP");
            mNumber = extras.getString("number_new_user");
            mNumberOtherApp = extras.getString("number_from_other_app");
            isNormalBack = extras.getBoolean(BUNDLE_BACK_NORMAL);
            notShowPin = extras.getBoolean(NOT_SHOW_PIN);
            arrayMessage = null;
        } else if (intentExtras != null) {
            mThreadId = intentExtras.getInt("id");
            mThreadType = intentExtras.getInt("THREAD_IS_GROUP");
            mNumber = intentExtras.getString("number_new_user");
            mNumberOtherApp = intentExtras.getString("number_from_other_app");
            // Only the launch Intent path reads array_message; goToThreadDetail later sends these
            // messages into the thread.
            arrayMessage = (ReengMessageWrapper) intentExtras.getSerializable("array_message");
            isNormalBack = intentExtras.getBoolean(BUNDLE_BACK_NORMAL);
            notShowPin = intentExtras.getBoolean(NOT_SHOW_PIN);
        } else if (savedInstanceState != null) {
            mThreadId = savedInstanceState.getInt("id");
            mThreadType = savedInstanceState.getInt("THREAD_IS_GROUP");
            mNumber = savedInstanceState.getString("number_new_user");
            mNumberOtherApp = savedInstanceState.getString("number_from_other_app");
            isNormalBack = savedInstanceState.getBoolean(BUNDLE_BACK_NORMAL);
            notShowPin = savedInstanceState.getBoolean(NOT_SHOW_PIN);
            arrayMessage = null;
        }

        // Without ready data no thread can be resolved, so the progress view is shown and
        // removeFragment is given the g0 result for the main container and both drawer frames, so
        // no restored fragment stays in them; onDataReady later calls
        // findOrCreateAndDisplayFragment.
        if (!mApplication.isDataReady()) {
            mProgressLoading.setVisibility(View.VISIBLE);
            mProgressLoading.setEnabled(true);
            removeFragment(getSupportFragmentManager().g0(R.id.fragment_container));
            removeFragment(getSupportFragmentManager().g0(R.id.activity_slide_menu_right_frame));
            removeFragment(getSupportFragmentManager().g0(R.id.activity_slide_menu_left_frame));
        } else {
            findOrCreateAndDisplayFragment();
        }
    }

    /**
     * Used for request 31 and 32 results: the thread object comes serialized in the result rather
     * than being looked up, and unlike getResultCreateGroup it does not update the setting
     * fragment.
     */
    private void getResultCreateBroadcast(Intent data) {
        mThreadId = data.getIntExtra("thread_id", -1);
        mThreadType = data.getIntExtra("thread_type", -1);
        mCurrentThreadMessage = (ThreadMessage) data.getSerializableExtra("thread_message");
        Log.i(TAG, "getResultCreateBroadcast replace fragment " + mCurrentThreadMessage);
        if (findViewById(R.id.fragment_container) != null) {
            displayMessageDetailFragment(mCurrentThreadMessage);
        }
        checkRightSlideMenuToClose();
    }

    /**
     * Used for request 21 and 22 results: the thread is looked up by the returned id and used at
     * once, so it must already exist in MessageBusiness. Any returned ReengMessage is kept in
     * messageShare so it can be replayed if the thread turns out hidden.
     */
    private void getResultCreateGroup(Intent data) {
        mThreadId = data.getIntExtra("thread_id", -1);
        mThreadType = data.getIntExtra("thread_type", -1);
        Serializable s = data.getSerializableExtra("reeng_message");
        if (s instanceof ReengMessage) {
            messageShare = (ReengMessage) s;
        }
        mCurrentThreadMessage = mMessageBusiness.findThreadByThreadId(mThreadId);
        // Sets the thread's force flag through setForceCalculatorAllMember(true) before showing
        // it.
        mCurrentThreadMessage.setForceCalculatorAllMember(true);
        Log.i(TAG, "replace fragment " + mCurrentThreadMessage);
        if (findViewById(R.id.fragment_container) != null) {
            displayMessageDetailFragment(mCurrentThreadMessage);
        }
        checkRightSlideMenuToClose();
        changeDataThreadSettingFragment(mCurrentThreadMessage);
    }

    /**
     * A multi-message share takes the send-and-display path; both paths end in
     * displayMessageDetailFragment with action 1041.
     */
    private void goToThreadDetail() {
        if (arrayMessage != null) {//in case share multiple message
            displayMessageDetailAndSendMessage(mCurrentThreadMessage, arrayMessage);
        } else {
            displayMessageDetailFragment(mCurrentThreadMessage);
        }
    }

    /**
     * thay the fragment screen setting khi thay doi nguoi chat
     *
     * @param mCurrentThreadMessage
     */
    private void changeDataThreadSettingFragment(ThreadMessage mCurrentThreadMessage) {
        if(isSearchMessageActivity){
            return;
        }
        Fragment fragment = getSupportFragmentManager().g0(R.id.activity_slide_menu_right_frame);
        if (fragment != null) {
            threadDetailSettingFragment = (ThreadDetailSettingFragment) fragment;
            threadDetailSettingFragment.changeThread(mCurrentThreadMessage);
        }
    }

    /**
     * Routes a picked document three ways: Drive documents are downloaded in the background and
     * then sent through transferFile; documents without a resolvable path are copied by filePicker
     * only on API 30+ from the media documents provider; documents with a path are size-checked
     * and then copied from the URI on API 30+ or sent by path on older versions.
     */
    private void handleSelectFile(Intent intent) {
        if (intent != null) {
            if (FileHelper.isDriveFile(intent.getData())) {
                // The loading dialog stays up until the download reports a result or a failure.
                showLoadingDialog(null, R.string.downloading);
                if (downloadFileDriveAsyncTask != null) downloadFileDriveAsyncTask.cancel(true);
                downloadFileDriveAsyncTask = new DownloadFileDriveAsyncTask(mApplication, this, intent.getData(),
                        new DownloadDriveResponse() {
                            @Override
                            public void onFail(boolean isCancel) {
                                hideLoadingDialog();
                                showToast(R.string.e601_error_but_undefined);
                            }

                            @Override
                            public void onResult(String fileName, String savePath) {
                                hideLoadingDialog();
                                transferFile(savePath, fileName);
                            }
                        });
                downloadFileDriveAsyncTask.execute();
            } else {
                String realPath = FileHelper.getRealPath(this, intent.getData());
                if (TextUtils.isEmpty(realPath)) {//truong hop file manager cũ hoặc ko lấy được đường dẫn thì phải copy
                    // The URI string test picks out documents served by the system media documents
                    // provider, which filePicker copies from the URI instead.
                    if (Build.VERSION.SDK_INT >= 30 && intent.getData().toString().contains("com.android.providers.media.documents")) {
                        filePicker.sendFileNeedCopy(intent.getData());
                    } else {
                        showToast(R.string.e668_file_not_found);
                    }
                } else {
                    File file = new File(realPath);
                    if (file.exists()) {
                        // Files of 104857600 bytes (100 × 1024 × 1024) or more are refused, the
                        // same cap passed to the video camera in takeVideo.
                        if (file.length() >= 104857600L) {
                            showToast(R.string.file_exceed_size);
                        } else {
                            // On API 30 and newer the file is copied from its URI even though a
                            // path resolved, and the method returns here.
                            if (Build.VERSION.SDK_INT >= 30) {
                                filePicker.sendFileNeedCopy(intent.getData());
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= 30) {
                                filePicker.sendFileNeedCopy(intent.getData());
                            } else {
                                transferFile(realPath, FileHelper.getFileNameFromPath(realPath));
                            }
                        }
                    } else {
                        showToast(R.string.e668_file_not_found);
                    }
                }
            }
        } else {
            showToast(R.string.e601_error_but_undefined);
        }
    }

    /**
     * Sizes both drawers to the screen width minus 66 dp. Example: density 3.0 gives a 198 px
     * margin, so on a 1080 px wide screen each drawer is 882 px; if density were not positive the
     * margin stays 100 px. onConfigurationChanged reruns it so a rotation uses the new width.
     */
    private void initLayoutParamSlideMenu() {
        if(isSearchMessageActivity){
            return;
        }
        // cau hinh do rong slide menu
        int marginSlideMenu = 100;
        double dpi = getResources().getDisplayMetrics().density;
        if (dpi > 0) {
            marginSlideMenu = (int) (66 * dpi);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int widthSidemenu = displayMetrics.widthPixels - marginSlideMenu;
        // Both frames sit directly inside the DrawerLayout, so their params are
        // DrawerLayout.LayoutParams; the width is changed on these param objects in place.
        ViewGroup.MarginLayoutParams lpLeftSlideMenu = (DrawerLayout.LayoutParams) mLeftSlideMenu.getLayoutParams();
        ViewGroup.MarginLayoutParams lpRightSlideMenu = (DrawerLayout.LayoutParams) mRightSlideMenu.getLayoutParams();
        lpLeftSlideMenu.width = widthSidemenu;
        lpRightSlideMenu.width = widthSidemenu;
    }

    /**
     * Sizes both drawer frames and then passes this activity, as a DrawerListener, to the drawer
     * layout; onDestroy passes it again to N.
     */
    private void setActionbarDrawer() {
        initLayoutParamSlideMenu();
        mDrawerLayout.a(this);
    }

    /**
     * khi chat 1-1 se check xem co phai la so noi mang ko de mo che do gui gsm
     * neu ko phai so noi mang van ko mo che do nay
     */
    private void setChatModeForFirstTime() {
        // Decides the initial chat mode for the thread in mCurrentThreadMessage. For one-to-one
        // threads, GSM mode is set only when the own account and the friend's operator both pass
        // the operator checks: true for a known contact whose isReeng() is false, false for an
        // unknown number or one where it is true. If either check fails, mGsmMode keeps its
        // previous value. Group and other thread types reset both flags to false.
        if (mThreadType == 0) {
            // Uses the field, not the fragment's thread, so mCurrentThreadMessage must already
            // point at the thread just displayed.
            String soloNumber = mCurrentThreadMessage.getSoloNumber();
            PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(soloNumber);
            if (mReengAccountBusiness.isViettel()) {
                String operatorFiend = mMessageBusiness.getOperatorFriendByJid(soloNumber);
                Log.f(TAG, "operatorFiend: " + operatorFiend);
                if (PhoneNumberHelper.isViettel(operatorFiend)) {
                    if (phoneNumber == null) {
                        mGsmMode = false;
                    } else if (!phoneNumber.isReeng()) {
                        //không phải reeng user thì mở chế độ gsm
                        mGsmMode = true;
                    } else {
                        //reeng user ko mở chế độ gsm
                        mGsmMode = false;
                    }
                }
            }
            if (phoneNumber == null) {
                mIsReengUser = false;
            } else {
                mIsReengUser = phoneNumber.isReeng();
            }
        } else {
            // mac dinh chat mode cua clound group
            mGsmMode = false;
            mIsReengUser = false;
        }
        // Called after displayMessageDetailFragmentWithoutPin created the new fragment, so the
        // flags reach that fragment rather than the one it replaced.
        setSwitchGsmButtonForFirstTime();
    }

    /**
     * Pushes both flags to the detail fragment; before any fragment exists this does nothing and
     * the flags wait in the fields.
     */
    private void setSwitchGsmButtonForFirstTime() {
        if(isSearchMessageActivity){
            return;
        }
        if (mThreadDetailFragment != null) {
            mThreadDetailFragment.onGsmModeChangeListener(mGsmMode, mIsReengUser);
        }
    }

    /**
     * The output path is stored in preferences under a key chosen by request code: 1029 for the
     * group avatar, anything else for chat photos, so results 1029 and 1014 can read the path back
     * even if the activity was recreated while the camera ran. The base-class flags set here are
     * cleared at the start of processOnActivityResult.
     */
    private void takePhoto(int requestCodeParam) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = ImageHelper.getInstance(ChatActivity.this).createImageFile(getApplicationContext());
            if (requestCodeParam == 1029) {
                mPref.edit().putString("pref_avatar_group_image_path", file.getAbsolutePath()).apply();
            } else {
                mPref.edit().putString("pref_chat_image_path", file.getAbsolutePath()).apply();
            }
            Uri uriFromFile = FileHelper.fromFile(mApplication, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFromFile);
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            startActivityForResult(intent, requestCodeParam);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "Exception", anfe);
            showToast(R.string.permission_activity_notfound);
            if (permissionResult != null) {
                permissionResult.declined();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(R.string.prepare_photo_fail);
            if (permissionResult != null) {
                permissionResult.declined();
            }
        }

    }

    /**
     * Caps the capture at 104857600 bytes and 15 seconds with MediaStore quality 1 (high); the
     * toast after launching shows the same byte cap converted to megabytes. The captured file is
     * picked up in result 1015.
     */
    private void takeVideo(int requesCode) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 104857600L);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (short) 15);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            setActivityForResult(true);
            startActivityForResult(intent, requesCode);
            showToast(String.format(getString(R.string.video_size_limit), (int) FileHelper.getSizeInMbFromByte(104857600L)), Toast.LENGTH_SHORT);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "Exception", anfe);
            showToast(R.string.permission_activity_notfound);
            if (permissionResult != null) {
                permissionResult.declined();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            // A failed launch leaves no video to look for, so the previous path is dropped.
            mCurrentVideoPath = null;
            showToast(R.string.prepare_photo_fail);
            if (permissionResult != null) {
                permissionResult.declined();
            }
        }
    }

    /**
     * Only extensions accepted by ReengMessageConstant.FileType.isSupported reach filePicker; the
     * extension comes from the path, not from the display name.
     */
    private void transferFile(String filePath, String fileName) {
        String extensionFile = FileHelper.getExtensionFile(filePath);
        if (ReengMessageConstant.FileType.isSupported(extensionFile)) {
            filePicker.transferPickedFile(filePath, fileName, extensionFile);
        } else {
            showToast(R.string.e666_not_support_function);
        }
    }

    /**
     * KitKat and newer use the system document picker with request 1022, answered by
     * handleSelectFile. Older devices use FileChooserDialog, whose selection callback sends
     * existing files straight to transferFile.
     */
    private void chooseFile() {
        if (Version.hasKitKat()) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                setActivityForResult(true);
                startActivityForResult(intent, 1022);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                showToast(R.string.e667_device_not_support_function);
            }
        } else {
            FileChooserDialog dialog = new FileChooserDialog(this);
            dialog.addListener(new FileChooserDialog.OnFileSelectedListener() {
                @Override
                public void onFileSelected(Dialog source, File file, String path) {

                }

                @Override
                public void onFileSelected(Dialog source, File file) {
                    source.hide();
                    if (file.exists()) {
                        String pathSdcard = file.getAbsolutePath();
                        String fileName = FileHelper.getFileNameFromPath(pathSdcard);
                        transferFile(pathSdcard, fileName);
                    } else {
                        showToast(R.string.e668_file_not_found);
                    }
                }
            });
            // Regular expression limiting the dialog to names ending in doc, docx, xls, xlsx, ppt,
            // pptx, pdf or txt.
            dialog.setFilter(".*doc|.*docx|.*xls|.*xlsx|.*ppt|.*pptx|.*pdf|.*txt");
            dialog.setShowOnlySelectable(true);
            dialog.show();
        }
    }

    @Override
    public void navigateToChooseFriendsActivity(ArrayList<String> groupMember, ThreadMessage currentThread) {
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member", groupMember);
        if (currentThread.getThreadType() == 1) {
            bundle.putInt("action_type", 22);
            bundle.putInt("thread_id", currentThread.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 22, true);
        } else if (currentThread.getThreadType() == 4) {
            bundle.putInt("action_type", 32);
            bundle.putInt("thread_id", currentThread.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 32, true);
        } else {
            bundle.putInt("action_type", 21);
            bundle.putInt("thread_id", -1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 21, true);
        }
    }

    @Override
    public void notifyLockRoom(int option, int timestampLockRoom, long threadId) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.post(() -> {
            String message = getResources().getString(R.string.notify_spam);
            showToast(message, Toast.LENGTH_LONG);
        });
    }

    @Override
    public void notifySpamStranger(int type, String virtualId) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The virtualId string itself is the toast text.
        mHandler.post(() -> showToast(virtualId, Toast.LENGTH_LONG));
    }

    @Override
    public void navigateToChooseDocument(ThreadMessage currentThread) {
        Intent intent = new Intent(this, ChooseDocumentActivity.class);
        intent.putExtra("group_id", currentThread.getServerId());
        startActivityForResult(intent, 1039, true);
    }

    @Override
    public void navigateToChatDetailActivity(final ThreadMessage currentThread) {
        int timeDelay = 50;
        if (currentThread.getId() != mThreadId) {
            mCurrentThreadMessage = currentThread;
            mThreadId = mCurrentThreadMessage.getId();
            mThreadType = mCurrentThreadMessage.getThreadType();
            if (findViewById(R.id.fragment_container) != null) {
                displayMessageDetailFragment(mCurrentThreadMessage);
                changeDataThreadSettingFragment(mCurrentThreadMessage);
                timeDelay = 650;
            }
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if(isSearchMessageActivity){
            return;
        }
        mHandler.postDelayed(() -> checkLeftSlideMenuToClose(), timeDelay);
    }

    @Override
    public void notifyGetListMemberThread(ArrayList<PhoneNumber> listMemberCache) {
        if(isSearchMessageActivity){
            return;
        }
        if (mThreadDetailFragment != null) {
            mThreadDetailFragment.setListMemberTag(listMemberCache);
        }
    }

    @Override
    public void navigateToStatusMessageFragment(int threadId, int deepLinkType, String virtualid) {
        if(!isSearchMessageActivity){
            if (mThreadDetailFragment != null && mThreadDetailFragment.isCustomKeyboardOpened()) {
                mThreadDetailFragment.hideCusKeyboard();
            }
        }

        Intent msgDetail = new Intent(getApplicationContext(), MessageDetailActivity.class);
        msgDetail.putExtra("ab_status", virtualid);
        msgDetail.putExtra("thread_id", threadId);
        msgDetail.putExtra("id", deepLinkType);
        startActivity(msgDetail, true);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.i(TAG, "onActivityResult requestCode = " + requestCode);
        // A permission guide dialog may still be on screen from the request that led to this
        // result.
        dismissDialogFragment(PermissionDialog.TAG);
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        super.onActivityResult(requestCode, resultCode, data);
        mApplication.getMessageBusiness().addLockRoomListener(this);
        if (!mApplication.isDataReady()) {
            new Thread() {
                @Override
                public void run() {
                    while (!mApplication.isDataReady()) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "InterruptedException", e);
                        }
                    }
                    processOnActivityResult(requestCode, resultCode, data);
                }
            }.start();
        } else {
            processOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        Fragment fragmentView = getSupportFragmentManager().h0("setting");
        if (fragmentView != null) {
            threadDetailSettingFragment = (ThreadDetailSettingFragment) fragmentView;
            getSupportFragmentManager().X0();
        } else {
            if(isSearchMessageActivity){
                super.onBackPressed();
                return;
            }
            if (mThreadDetailFragment == null) {
                Log.d(TAG, "onBackPressed -> MessageDetailFragment == null");
                finish();
            } else if (mThreadDetailFragment.isCustomKeyboardOpened()) {
                Log.i(TAG, "onBackPressed hideCusKeyboard");
                mThreadDetailFragment.hideCusKeyboard();
            } else if (mThreadDetailFragment.isFullScreen()) {
                mThreadDetailFragment.toggleScreen(true);
            } else if (!mThreadDetailFragment.showDialogConfirmLeave()) {
                goPreviousOrHomeWhenBackPress();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initLayoutParamSlideMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        getBusiness();
        mApplication.getMessageBusiness().addLockRoomListener(this);
        setContentView(R.layout.activity_chat_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.v5_main_color));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.v5_main_color));
        }
        Log.d(TAG, "--------------------------[perform] -  set contentView take " + (System.currentTimeMillis() - start) + " ms");

        start = System.currentTimeMillis();
        mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        findComponentViews();
        setActionbarDrawer();
        Log.d(TAG, "--------------------------[perform] -  findComponent take " + (System.currentTimeMillis() - start) + " ms");

        start = System.currentTimeMillis();
        getDataAndDisplayFragment(savedInstanceState, null);
        Log.d(TAG, "--------------------------[perform] - getDataAndDisplayFragment take " + (System.currentTimeMillis() - start) + " ms");
    }

    @Override
    public void onDataReady() {
        if(isSearchMessageActivity){
            return;
        }
        if (mHandler == null) {
            return;
        }
        mHandler.post(() -> {
            if (mThreadDetailFragment == null) {
                findOrCreateAndDisplayFragment();
            }
        });
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy ");
        mDrawerLayout.N(this);
        super.onDestroy();
        mApplication.getMessageBusiness().removeLockRoomListener();

        if (downloadFileDriveAsyncTask != null) {
            downloadFileDriveAsyncTask.cancel(true);
            downloadFileDriveAsyncTask = null;
        }
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onDrawerClosed(View view) {
        if(isSearchMessageActivity){
            return;
        }
        isDrawerOpening = false;
        isDrawerOpened = false;
        isForceOpen = false;
        Log.i(TAG, "onDrawerClosed id = " + view.getId());
        if (mThreadDetailFragment != null && mThreadDetailFragment.isCustomKeyboardOpened()) {
            // neu cusKeyboard dang mo thi khong cho phep hien slide menu tren layout
            Log.i(TAG, "disable both side slide menu because cusKeyboard is opening");
            setEnableBothSideSlideMenu(false);
        } else {
            if (view.getId() == R.id.activity_slide_menu_right_frame) { // enable left side slide menu
                enableLeftSlideMenu();
            } else if (view.getId() == R.id.activity_slide_menu_left_frame) { // enable right side slide menu
                enableRightSlideMenu();
            }
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        if(isSearchMessageActivity){
            return;
        }
        isDrawerOpening = false;
        isDrawerOpened = true;
        isForceOpen = false;
        Log.i(TAG, "onDrawerOpened id = " + view.getId());
        if (view.getId() == R.id.activity_slide_menu_right_frame) { // disable left
            disableLeftSlideMenu();
        } else if (view.getId() == R.id.activity_slide_menu_left_frame) { // disable right
            disableRightSlideMenu();
        }
        if (mThreadDetailFragment != null) {
            mThreadDetailFragment.hideCusKeyboard();
        }
    }

    @Override
    public void onDrawerSlide(View view, float v) {
        if(isSearchMessageActivity){
            return;
        }
        if (!isDrawerOpening && !isForceOpen && !isDrawerOpened) {
            Log.i(TAG, "DrawerOpening");
            try {
                if (view.getId() == R.id.activity_slide_menu_right_frame) {
                    //replace thread detail setting fragment
                    Fragment fragment = getSupportFragmentManager().g0(R.id.activity_slide_menu_right_frame);
                    if (fragment == null) {
                        Log.i(TAG, "replace fragment thread detail setting");
                        threadDetailSettingFragment = ThreadDetailSettingFragment.newInstance(mThreadId);
                        executeFragmentTransaction(threadDetailSettingFragment, R.id.activity_slide_menu_right_frame, false, false);
                    } else {
                        threadDetailSettingFragment = (ThreadDetailSettingFragment) fragment;
                        threadDetailSettingFragment.setFragmentType();
                    }
                } else if (view.getId() == R.id.activity_slide_menu_left_frame) {
                    //replace thread detail inbox fragment
                    Fragment fragment = getSupportFragmentManager().g0(R.id.activity_slide_menu_left_frame);
                    if (fragment == null) {
                        Log.i(TAG, "replace fragment thread detail inbox");
                        ThreadDetailInboxFragment threadDetailInboxFragment = ThreadDetailInboxFragment.newInstance();
                        executeFragmentTransaction(threadDetailInboxFragment, R.id.activity_slide_menu_left_frame, false, false);
                    }
                }
                isDrawerOpening = true;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                isDrawerOpening = false;
            }
        }
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        getDataAndDisplayFragment(null, intent.getExtras());
    }

    @Override
    protected void onPause() {
        mApplication.getMessageBusiness().removeLockRoomListener();
        Log.i(TAG, "onPause");
        ListenerHelper.getInstance().removeInitDataListener(this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode + " permissions " + Arrays.toString(permissions) + " grantResults " + Arrays.toString(grantResults));
        if (PermissionHelper.verifyPermissions(grantResults)) {

            if (requestCode == 4) {
                takePhoto(1014);
            } else if (requestCode == 14) {
                takePhoto(1029);
            } else if (requestCode == 5) {
                takeVideo(1015);
            } else if (requestCode == 9) {
                mApplication.initFolder();
            } else if (requestCode == 15) {
                mApplication.initFolder();
                if (mThreadDetailFragment != null) {
                    mThreadDetailFragment.showMediaPreview();
                }
            } else if (requestCode == 16) {
                mApplication.initFolder();
                chooseFile();
            } else if (requestCode == 17) {
                mApplication.initFolder();
            }
        } else {
            if (permissionResult != null) {
                permissionResult.declined();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        mApplication.getMessageBusiness().addLockRoomListener(this);
        if (mHandler == null) {
            mHandler = new Handler();
        }
        ListenerHelper.getInstance().addInitDataListener(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("id", mThreadId);
        bundle.putInt("THREAD_IS_GROUP", mThreadType);
        bundle.putString("number_new_user", mNumber);
        bundle.putBoolean(BUNDLE_BACK_NORMAL, isNormalBack);
        if (!TextUtils.isEmpty(mNumberOtherApp)) {
            bundle.putString("number_from_other_app", mNumberOtherApp);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        mHandler = new Handler();
        mApplication.getMessageBusiness().addLockRoomListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        mApplication.getMessageBusiness().removeLockRoomListener();
        super.onStop();
        checkLeftSlideMenuToClose();
        checkRightSlideMenuToClose();
    }

    public void checkThreadEncrypt() {
        if (mThreadDetailFragment != null) {
            mThreadDetailFragment.checkThreadEncrypt();
        }
    }

    /**
     * Up to 10 images from the in-app browser; result 1016 passes the returned paths to
     * filePicker.transferPickedPhoto.
     */
    public void dispatchPickPictureIntent() {
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.MULTIPLE_PICK");
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("max_images", 10);
        setActivityForResult(true);
        startActivityForResult(intent, 1016);
    }

    /**
     * The caller's actionCode doubles as the request code, so the caller decides which result
     * case, if any, receives the song.
     */
    public void dispatchSelectSongIntent(int actionCode, int threadId) {
        Intent intent = new Intent(getApplicationContext(), SearchSongActivity.class);
        intent.putExtra("actionCode", actionCode);
        intent.putExtra("threadId", threadId);
        startActivityForResult(intent, actionCode);
    }

    /**
     * The extras are built before the thread check, and without a current thread nothing is
     * launched. An empty thread background is preselected as the default white asset; result 1010
     * applies the choice.
     */
    public void dispatchSetBackgroundIntent() {
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "assets:bgfull");
        intent.putExtra("accept_text", getResources().getString(R.string.action_done));
        intent.putExtra("pick_background", true);
        if(mCurrentThreadMessage == null){
            return;
        }
        intent.putExtra("path_selected", TextUtils.isEmpty(mCurrentThreadMessage.getBackground()) ?
                "assets:bgfull/bg_default_white.jpg" : mCurrentThreadMessage.getBackground());
        intent.putExtra("gen_cache_file", true);
        intent.putExtra("thread_id", String.valueOf(mCurrentThreadMessage.getId()));
        setActivityForResult(true);
        startActivityForResult(intent, 1010);
    }

    /**
     * Result 23 returns the chosen name and number to filePicker.transferSelectedContact.
     */
    public void dispatchShareContactIntent() {
        Intent intentContact = new Intent(getApplicationContext(), ChooseContactActivity.class);
        intentContact.putExtra("action_type", 23);
        intentContact.putExtra("thread_type", mThreadType);
        intentContact.putExtra("thread_id", mThreadId);
        startActivityForResult(intentContact, 23, true);
    }

    /**
     * Without storage access the request is made with code 16, and onRequestPermissionsResult
     * opens the chooser once it is granted.
     */
    public void dispatchShareFile() {
        if (PermissionHelper.declinedPermission(mApplication, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 16);
        } else {
            chooseFile();
        }
    }

    /**
     * Input type 1 opens the location screen for picking; navigateToViewLocation uses type 2 with
     * the same request code 1012, so an OK result from either reaches the sharing case.
     */
    public void dispatchShareLocation() {
        Intent intentLocation = new Intent(getApplicationContext(), ShareLocationActivity.class);
        intentLocation.putExtra("data_location_input_type", 1);
        startActivityForResult(intentLocation, 1012, true);
    }

    /**
     * Chooses the permission request code from the photo target: 1029 maps to 14 and anything else
     * to 4. Example for a group avatar: with the camera refused, storage (if not already granted)
     * and camera are requested with code 14; on grant takePhoto(1029) runs, result 1029 starts
     * cropAvatarImage, and result 1018 sends the crop to detailSettingCallBack.
     */
    public void dispatchTakePhotoIntent(final int requestCodeParam) {
        int requestPermissionCamera = requestCodeParam == 1029 ? 14 : 4;
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            ArrayList<String> listPermissionNeedRequest = new ArrayList<>();
            if (PermissionHelper.checkPermissionStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 1) {
                listPermissionNeedRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (PermissionHelper.checkPermissionStatus(this, Manifest.permission.CAMERA) == 3 && mPref != null) {
                mPref.getBoolean("FirstRequest_" + Manifest.permission.CAMERA, true);
            }
            listPermissionNeedRequest.add(Manifest.permission.CAMERA);
            PermissionHelper.requestPermissions(this, listPermissionNeedRequest.toArray(new String[0]), requestPermissionCamera);
        } else {
            // With the camera already allowed, missing storage access is requested through the
            // guided flow under the same code, so a grant resumes at takePhoto.
            if (PermissionHelper.declinedPermission(mApplication, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestPermissionCamera);
            } else {
                takePhoto(requestCodeParam);
            }
        }
    }

    /**
     * Same as dispatchSelectSongIntent, with the uploadSong flag set.
     */
    public void dispatchUploadSongIntent(int actionCode, int threadId) {
        Intent intent = new Intent(getApplicationContext(), SearchSongActivity.class);
        intent.putExtra("actionCode", actionCode);
        intent.putExtra("threadId", threadId);
        intent.putExtra("uploadSong", true);
        startActivityForResult(intent, actionCode);
    }

    /**
     * dung de neu man hinh chat duoc khoi dong ->back ve home
     * nguoc lai ->back ve man hinh truoc
     */
    public void goPreviousOrHomeWhenBackPress() {
        if (BackStackHelper.getInstance().checkIsLastInStack(getApplication(), ChatActivity.class.getName())) {
            goToHome();
        } else {
            if (BackStackHelper.getInstance().isBackToHome(getApplication(), ChatActivity.class.getName())) {
                if (BackStackHelper.getInstance().isBackToChooseContact(getApplication(), ChooseContactActivity.class.getName())) {
                    goToHome();//truong hop 2 man choose contact va chuyen mess duoi nhau
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        if (mCurrentThreadMessage != null && mCurrentThreadMessage.isHasNewMessage()) {
            mMessageBusiness.markAllMessageIsOld(mCurrentThreadMessage, mCurrentThreadMessage.getId());
        }
    }

    @Override
    public void openGalleryChangeGroupAvatar() {
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        startActivityForResult(intent, 1030);
    }

    /**
     * Clears the base-class activity-result and take-photo flags first. It may run on the worker
     * thread started by onActivityResult. OK results are routed by request code; for other results
     * only 1002, 1041 and 1042 react.
     */
    void processOnActivityResult(int requestCode, int resultCode, Intent data) {
        setActivityForResult(false);
        setTakePhotoAndCrop(false);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 21:
                case 22:
                    if (data != null) {
                        getResultCreateGroup(data);
                    }
                    break;
                // On an empty list the flags are cleared again and a file-not-found error is
                // shown; a path goes to the crop screen.
                case 1030:
                    if (data != null) {
                        ArrayList<String> listData = data.getStringArrayListExtra("data");
                        if (listData != null && listData.size() > 0) {
                            cropAvatarImage(listData.get(0));
                        } else {
                            setActivityForResult(false);
                            setTakePhotoAndCrop(false);
                            showError(R.string.file_not_found_exception, null);
                        }
                    }
                    setTakePhotoAndCrop(false);
                    setActivityForResult(false);
                    break;
                case 1039:
                    if (data != null) {
                        DocumentClass document = (DocumentClass) data.getSerializableExtra("document_data");
                        filePicker.transferSelectedDocument(document);
                    } else {
                        showToast(R.string.e601_error_but_undefined);
                    }
                    break;
                // Forward result: the target thread comes from the returned thread_message or is
                // found or created from contact_number, then becomes current. The message is
                // flagged as forwarding and displayed with action 1042, so a hidden target returns
                // to case 1042 after the PIN.
                case 26: {
                    ReengMessage message = (ReengMessage) data.getSerializableExtra("reeng_message");
                    if (data.hasExtra("thread_message"))
                        mCurrentThreadMessage = (ThreadMessage) data.getSerializableExtra("thread_message");
                    else {
                        String number = data.getStringExtra("contact_number");
                        Log.i(TAG, "number: " + number);
                        mCurrentThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(number);
                    }
                    mThreadId = mCurrentThreadMessage.getId();
                    mThreadType = mCurrentThreadMessage.getThreadType();
                    if (findViewById(R.id.fragment_container) != null && message != null) {
                        message.setForwardingMessage(true);
                        displayMessageDetailFragment(mCurrentThreadMessage, message, null, 1042);
                    }
                    break;
                }
                // Same forward flow as 26, reached only when the returned action_type is 26.
                case 1001:
                    if (data != null && data.getExtras().getInt("action_type", -1) == 26) {
                        ReengMessage message = (ReengMessage) data.getSerializableExtra("reeng_message");
                        if (data.hasExtra("thread_message"))
                            mCurrentThreadMessage = (ThreadMessage) data.getSerializableExtra("thread_message");
                        else {
                            String number = data.getStringExtra("contact_number");
                            Log.i(TAG, "number: " + number);
                            mCurrentThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(number);
                        }
                        mThreadId = mCurrentThreadMessage.getId();
                        mThreadType = mCurrentThreadMessage.getThreadType();
                        if (findViewById(R.id.fragment_container) != null) {
                            message.setForwardingMessage(true);
                            displayMessageDetailFragment(mCurrentThreadMessage, message, null, 1042);
                        }
                    }
                    break;
                // Background result: only the first returned path is used. Example: with apply-all
                // on, the path becomes the default in preferences and is set on every thread
                // except type 3, which are saved in one batch; otherwise only the current thread
                // is saved. The apply-all choice is stored and the open fragment redraws its
                // background.
                case 1010:
                    if (data != null) {
                        ArrayList<String> msgData = data.getStringArrayListExtra("data");
                        boolean isApplyAllThread = data.getBooleanExtra("CHANGE_BACKGROUND_APPLY_ALL", false);
                        Log.d(TAG, "" + isApplyAllThread);
                        if (msgData != null && msgData.size() > 0) {
                            String pathsRes = msgData.get(0); //now only support 1 bg
                            if (pathsRes != null) {
                                mCurrentThreadMessage.setBackground(pathsRes);
                                if (isApplyAllThread) { //apply to all thread
                                    mPref.edit().putString("PREF_DEFAULT_BG_PATH", pathsRes).apply();
                                    ArrayList<ThreadMessage> listThreadNeedUpdateBg = new ArrayList<>();
                                    for (ThreadMessage threadMessage : mMessageBusiness.getThreadMessageArrayList()) {
                                        if (threadMessage.getThreadType() != 3) {
                                            threadMessage.setBackground(pathsRes);
                                            listThreadNeedUpdateBg.add(threadMessage);
                                        }
                                    }
                                    mMessageBusiness.updateListThreadMessageBackground(listThreadNeedUpdateBg);
                                } else {
                                    mMessageBusiness.updateThreadMessage(mCurrentThreadMessage);
                                }
                                mPref.edit().putBoolean("PREF_APPLY_BACKGROUND_ALL", isApplyAllThread).apply();
                                if (mThreadDetailFragment != null) {
                                    mThreadDetailFragment.updateBackgroundUI(pathsRes);
                                }
                            }
                        }
                    }
                    break;
                case 1015:
                    // The camera returns a content URI; its real path is needed for the gallery
                    // refresh and for reading duration and size.
                    mCurrentVideoPath = FileHelper.getRealPathVideoFromURI(this, data.getData());
                    Log.i(TAG, "ACTION_TAKE_VIDEO OK " + mCurrentVideoPath);
                    if (mCurrentVideoPath != null && !TextUtils.isEmpty(mCurrentVideoPath)) {
                        FileHelper.refreshGallery(mApplication, mCurrentVideoPath);
                        convertAndSendVideo(FileHelper.getMediaInfo(mApplication, mCurrentVideoPath));
                    } else {
                        showToast(R.string.prepare_photo_fail);
                    }
                    break;
                case 1017:
                    if (data != null) {
                        ArrayList<String> msgData = data.getStringArrayListExtra("data");
                        if (msgData != null) {
                            mCurrentVideoPath = msgData.get(0);
                            int videoDuration = (int) data.getLongExtra("duration", 0);
                            Log.i(TAG, "ACTION_PICK_VIDEO OK " + mCurrentVideoPath + " duration: " + videoDuration);
                            File file = new File(mCurrentVideoPath);
                            int limitLayout = (int) file.length();
                            Log.d("file size:", limitLayout + "");
                        } else {
                            showToast(R.string.prepare_photo_fail);
                        }
                    }
                    break;
                // The path comes from preferences, written by takePhoto before the camera started,
                // so it survives recreation of this activity.
                case 1014:
                    String currentPhotoPath = mPref.getString("pref_chat_image_path", "");
                    Log.i(TAG, "ACTION_TAKE_PHOTO OK " + currentPhotoPath);
                    if (!TextUtils.isEmpty(currentPhotoPath)) {
                        FileHelper.refreshGallery(mApplication, currentPhotoPath);
                        filePicker.transferTakenPhoto(currentPhotoPath);
                    } else {
                        showToast(R.string.prepare_photo_fail);
                    }
                    break;
                // The crop path was stored by cropAvatarImage; the raw camera file for the avatar
                // is deleted here whether or not the crop returned data.
                case 1018:
                    if (data != null) {
                        String filePath = mPref.getString("avatar_group_crop", "");
                        MessageHelper.getPathOfCompressedFile(filePath, "", "", false);
                        detailSettingCallBack.transferGroupAvatar(filePath);
                    }
                    FileHelper.deleteFile(getApplicationContext(), mPref.getString("pref_avatar_group_image_path", ""));
                    break;
                // The camera wrote to the path takePhoto stored for request 1029, which is now
                // cropped; an empty path clears the flags and shows a toast.
                case 1029:
                    String pathAvatarGroup = mPref.getString("pref_avatar_group_image_path", "");
                    if (!TextUtils.isEmpty(pathAvatarGroup)) {
                        cropAvatarImage(pathAvatarGroup);
                    } else {
                        setActivityForResult(false);
                        setTakePhotoAndCrop(false);
                        showToast(R.string.prepare_photo_fail);
                    }
                    break;
                case 23:
                    if (data != null) {
                        String contactName = data.getStringExtra("contact_name");
                        String shareNumber = data.getStringExtra("contact_number");
                        Log.i(TAG, "mThreadId transferSelectedContact " + filePicker.hashCode());
                        filePicker.transferSelectedContact(contactName, shareNumber);
                    }
                    break;
                // Coordinates come back as strings, in the same keys navigateToViewLocation sends.
                case 1012:
                    String locationAddress = data.getStringExtra("data_location_address");
                    String locationLatitude = data.getStringExtra("data_location_latitude");
                    String locationLongitude = data.getStringExtra("data_location_longitude");
                    Log.i(TAG, "mThreadId transfer Share Location " + filePicker.hashCode());
                    filePicker.transferShareLocation(locationAddress, locationLatitude, locationLongitude);
                    break;
                // Broadcast-type results use the thread object returned in the result.
                case 31:
                case 32:
                    if (data != null) {
                        getResultCreateBroadcast(data);
                    }
                    break;
                case 1016:
                    if (data != null) {
                        ArrayList<String> listData = data.getStringArrayListExtra("data");
                        if (listData != null) {
                            filePicker.transferPickedPhoto(listData);
                        }
                    }
                    break;
                // PIN accepted for action 1041: notShowPin is set so the next display call skips
                // the PIN check, and goToThreadDetail uses arrayMessage kept during the deferral.
                case 1041:
                    notShowPin = true;
                    goToThreadDetail();
                    break;
                // PIN accepted for action 1042: shows the thread directly with the message and
                // array saved before SettingActivity started.
                case 1042:
                    notShowPin=true;
                    displayMessageDetailFragmentWithoutPin(mCurrentThreadMessage, messageShare, arrayMessage);
                    break;
                case 1022:
                    handleSelectFile(data);
                    break;
                // Resets the content observer action whether the activity returns OK or not.
                case 1002:
                    ContentObserverBusiness.getInstance(this).setAction(-1);
                    break;
                case 1040:
                    if (data != null) {
                        GiftLixiModel giftLixiModel = (GiftLixiModel) data.getExtras().getSerializable("data");
                        if (giftLixiModel != null && mThreadDetailFragment != null) {
                            mThreadDetailFragment.sendMessageGiftLixi(giftLixiModel);
                        }
                    }
                    break;
                case 1038:
                    if (data != null) {
                        MediaModel mediaModel = (MediaModel) data.getSerializableExtra("data");
                        if (mediaModel != null && mThreadDetailFragment != null) {
                            mThreadDetailFragment.sendVideoWatchTogether(mediaModel);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Backing out of the PIN screen for a hidden thread closes this activity.
            switch (requestCode) {
                case 1002:
                    ContentObserverBusiness.getInstance(this).setAction(-1);
                    break;
                case 1041:
                case 1042:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void displayMessageDetailAndSendMessage(ThreadMessage currentThreadMessageInput, ReengMessageWrapper messageWrapper) {
        displayMessageDetailFragment(currentThreadMessageInput, null, messageWrapper, 1041);
    }

    private void displayMessageDetailFragment(ThreadMessage currentThreadMessageInput) {
        displayMessageDetailFragment(currentThreadMessageInput, null, null, 1041);
    }

    /**
     * Common entry for showing a thread; it does nothing in search mode, before data is ready, or
     * for a null thread. A hidden thread (getHiddenThread() == 1) with notShowPin false keeps the
     * share payload in fields and starts SettingActivity with actionResult, so the matching result
     * case shows it after the PIN; otherwise it is shown at once.
     */
    private void displayMessageDetailFragment(ThreadMessage currentThreadMessageInput, ReengMessage messageShare, ReengMessageWrapper array, int actionResult) {
        if(isSearchMessageActivity){
            return;
        }
        if (!mApplication.isDataReady()) {
            return;
        }
        if (currentThreadMessageInput == null) {
            return;
        }
        if (mCurrentThreadMessage.getHiddenThread() == 1 && !notShowPin) {
            arrayMessage = array;
            this.messageShare = messageShare;
            mCurrentThreadMessage = currentThreadMessageInput;
            SettingActivity.startActivityForResultOpenHidden(this, mCurrentThreadMessage, actionResult);

        } else {
            displayMessageDetailFragmentWithoutPin(currentThreadMessageInput, messageShare, array);
        }
    }




    /**
     * Replaces whatever sits in the main container with a new detail fragment; a message array
     * takes precedence over a single shared message. Chat mode is computed only after the fragment
     * exists so it can receive the flags.
     */
    private void displayMessageDetailFragmentWithoutPin(ThreadMessage currentThreadMessageInput, ReengMessage messageShare, ReengMessageWrapper array){
        long start = System.currentTimeMillis();
        mThreadId = currentThreadMessageInput.getId();
        int threadType = currentThreadMessageInput.getThreadType();
        Fragment frag = getSupportFragmentManager().g0(R.id.fragment_container);
        removeFragment(frag);
        if (array != null)
            mThreadDetailFragment = ThreadDetailFragment.newInstance(mThreadId, threadType, array);
        else
            mThreadDetailFragment = ThreadDetailFragment.newInstance(mThreadId, threadType, messageShare);
        executeFragmentTransaction(mThreadDetailFragment, R.id.fragment_container, false, false);
        setChatModeForFirstTime();
        Log.d(TAG, "Perform - displayMessageDetailFragment take " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * The display name comes from the path, and duration is passed in seconds.
     */
    public void convertAndSendVideo(ImageInfo imageInfo) {
        filePicker.transferTakenVideo1(imageInfo.getImagePath(), FileHelper.getNameFileFromURL(imageInfo.getImagePath()), imageInfo.getDurationInSecond(), 0, null);
    }

    /**
     * isForceOpen is set before opening, so onDrawerSlide leaves the fragment setup to
     * showViewSetting.
     */
    public void checkToOpenRightSlideMenu() {
        if (isSearchMessageActivity) {
            return;
        }
        isForceOpen = true;
        if (mDrawerLayout.E(Gravity.END)) { // right slide menu is visible
            Log.i(TAG, "right slide menu is visible");
        } else { // open right slide menu
            Log.i(TAG, "right slide menu is invisible");
            mDrawerLayout.J(Gravity.END);
        }
    }

    /**
     * disable left side slide menu
     */
    private void disableLeftSlideMenu() {
        if(isSearchMessageActivity){
            return;
        }
        // LOCK_MODE_LOCKED_CLOSED keeps the left drawer shut and ignores swipes until it is
        // unlocked in onDrawerClosed or setEnableBothSideSlideMenu.
        mDrawerLayout.S(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
    }

    /**
     * disable right side slide menu
     */
    private void disableRightSlideMenu() {
        if(isSearchMessageActivity){
            return;
        }
        // Same lock for the right drawer, used while the left one is open.
        mDrawerLayout.S(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    /**
     * enable left side slide menu
     */
    private void enableLeftSlideMenu() {
        if(isSearchMessageActivity){
            return;
        }
        mDrawerLayout.S(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
    }

    /**
     * enable right side slide menu
     */
    private void enableRightSlideMenu() {
        if(isSearchMessageActivity){
            return;
        }
        mDrawerLayout.S(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    /**
     * Needed before result 1018 arrives.
     */
    public void setDetailSettingCallBack(ThreadDetailSettingListener detailSettingCallBack) {
        this.detailSettingCallBack = detailSettingCallBack;
    }

    /**
     * Locks or unlocks both drawers together; onDrawerClosed uses the locked form while the custom
     * keyboard is open.
     */
    public void setEnableBothSideSlideMenu(boolean enable) {
        if(isSearchMessageActivity){
            return;
        }
        if (enable) {
            enableLeftSlideMenu();
            enableRightSlideMenu();
        } else {
            disableLeftSlideMenu();
            disableRightSlideMenu();
        }
    }

    /**
     * The hash code is logged here and again when results reach the picker, so the log shows which
     * registered instance handled them.
     */
    public void setFilePickerListener(FilePickerListener filePicker) {
        Log.i(TAG, "mThreadId setFilePickerListener " + filePicker.hashCode());
        this.filePicker = filePicker;
    }

    /**
     * Enable slide menu ben trai va disable slide menu ben phai
     */
    public void setOnlyLeftSlideMenuEnable() {
        if(isSearchMessageActivity){
            return;
        }
        enableLeftSlideMenu();
        disableRightSlideMenu();
    }

    /**
     * Needed before a permission request or camera launch whose failure the caller wants to hear
     * about.
     */
    public void setPermissionResult(RequestPermissionResult permissionResult) {
        this.permissionResult = permissionResult;
    }

    /**
     * Builds a transaction whose s call gets the main container, a new setting fragment for
     * mThreadId and the setting tag, and whose g call gets the same tag; onBackPressed looks for
     * that tag. The toolbar is hidden before the transaction commits.
     */
    public void showViewManager() {
        FragmentTransaction transaction = getSupportFragmentManager().l();
        transaction.s(R.id.fragment_container, ThreadDetailSettingFragment.newInstance(mThreadId), "setting");
        transaction.g("setting");
        getToolBarView().setVisibility(View.GONE);
        transaction.i();
    }

    /**
     * Reuses an existing setting fragment, or creates one only when a detail fragment exists whose
     * isSaveInstance is false; then the right drawer is opened by code.
     */
    public void showViewSetting() {
        if(isSearchMessageActivity){
            return;
        }
        Fragment fragmentView = getSupportFragmentManager().g0(R.id.activity_slide_menu_right_frame);
        if (fragmentView == null) {
            if(mThreadDetailFragment != null && !mThreadDetailFragment.isSaveInstance){
                threadDetailSettingFragment = ThreadDetailSettingFragment.newInstance(mThreadId);
                executeFragmentTransaction(threadDetailSettingFragment, R.id.activity_slide_menu_right_frame, false, false);
            }
        } else {
            threadDetailSettingFragment = (ThreadDetailSettingFragment) fragmentView;
            threadDetailSettingFragment.setFragmentType();
        }
        checkToOpenRightSlideMenu();
    }

    @Override
    public void takePhotoChangeGroupAvatar() {
        dispatchTakePhotoIntent(1029);
    }

    /**
     * The output file name carries a millisecond timestamp, so each crop gets its own file under
     * the storage folder's .cpthumbs directory. The path goes into preferences before starting the
     * crop screen so result 1018 can find it. Any failure shows a file-not-found error.
     */
    private void cropAvatarImage(final String imagePath) {
        try {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            File cropedImage = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs", "/avatar_group" + timeStamp + ".jpg");
            mPref.edit().putString("avatar_group_crop", cropedImage.toString()).apply();

            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", imagePath);
            intent.putExtra("image-output-path", cropedImage.getPath());
            intent.putExtra("return-data", false);
            intent.putExtra("MASK_OVAL", true);
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(R.string.file_not_found_exception, null);

        }
    }

    @Override
    public void navigateToViewLocation(ReengMessage reengMessage) {
        Intent intentLocation = new Intent(getApplicationContext(), ShareLocationActivity.class);
        intentLocation.putExtra("data_location_input_type", 2);
        intentLocation.putExtra("data_location_address", reengMessage.getContent());
        intentLocation.putExtra("data_location_latitude", reengMessage.getFilePath());
        intentLocation.putExtra("data_location_longitude", reengMessage.getImageUrl());
        startActivityForResult(intentLocation, 1012, true);
    }

    @Override
    public void navigateToPollActivity(ThreadMessage threadMessage, ReengMessage pollMessageFocus, String pollId, int dataType,
            boolean pollUpdate) {
        ChatActivity.pollReengMessageFocus = pollMessageFocus;
        Intent intent = new Intent(getApplicationContext(), PollMessageActivity.class);
        intent.putExtra("thread_id", threadMessage.getId());
        intent.putExtra("data_type", dataType);
        if (dataType == 2) {
            intent.putExtra("poll_detail_id", pollId);
            intent.putExtra("poll_update", pollUpdate);
        }
        startActivity(intent, true);
    }

    @Override
    public void navigateToNonContactDetailActiviy(String number) {
        if (mContactBusiness.getExistNonContact(number) == null) {
            PhoneNumber nonContact = new PhoneNumber(number, number);
            mContactBusiness.insertNonContact(nonContact, false);
        }
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number", number);
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    @Override
    public void notifyReloadMessage(ThreadMessage threadMessage) {
        if(isSearchMessageActivity){
            return;
        }
        if (mThreadDetailFragment != null) {
            mThreadDetailFragment.setDataAndDraw(false);
        }
    }

    /**
     * Callback for a permission request or camera launch that did not go through; set through
     * setPermissionResult.
     */
    public interface RequestPermissionResult {
        void declined();
    }

}

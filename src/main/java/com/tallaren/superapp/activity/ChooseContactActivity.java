/*
 * Shows one contact or thread picker fragment, chosen by the integer "action_type" from the
 * launching intent, and hands the user's choice back to the caller as an activity result or by
 * opening a chat. onCreate sends a relaunch from recent apps to home; otherwise it reads the
 * extras through getDataAndDisplayFragment. If the application data is not loaded yet, it also
 * registers as an InitDataListener, and onDataReady repeats that call with the same bundle. The
 * fragments report back through the implemented listener callbacks, and most of them put the
 * selection in a result Intent and finish. navigateToChatIfNeed and returnCreatedThread may first
 * send the messages in the "list_reeng_message" extra when "auto_forward" is set. Contact
 * permission is checked again on resume and after a permission result so that contacts are
 * reloaded once access is granted.
 */
package com.tallaren.superapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ReengMessageWrapper;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.contact.AllMessageAndContactFragment;
import com.tallaren.superapp.fragment.contact.ChooseMultiNumberFragment;
import com.tallaren.superapp.fragment.contact.ChooseSingleNumberFragment;
import com.tallaren.superapp.fragment.contact.CreateChatFragment;
import com.tallaren.superapp.fragment.home.tabmobile.AddFriendFragment;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseContactActivity extends BaseSlidingFragmentActivity implements
        ChooseMultiNumberFragment.OnFragmentInteractionListener,
        ChooseSingleNumberFragment.OnFragmentInteractionListener,
        AllMessageAndContactFragment.OnFragmentInteractionListener,
        CreateChatFragment.OnFragmentInteractionListener,
        InitDataListener {
    private final String TAG = ChooseContactActivity.class.getSimpleName();
    private View mToolBarView;
    /**
     * Action type that picks the fragment in getDataAndDisplayFragment's switch. inviteFriend
     * replaces it with 25, and it is one of the values written by onSaveInstanceState.
     */
    private int mType;
    private int mThreadId;
    /**
     * Stays -1 only when there is no bundle at all. Once a bundle exists, getInt returns 0 for a
     * missing "thread_type" key.
     */
    private int mThreadType = -1;
    private ApplicationController mApplicationController;
    /**
     * Null when "list_member" is absent. It is passed to the fragments unchanged.
     */
    private ArrayList<String> mListMembers;
    /**
     * Single message to forward. forwardMessageToContact and forwardMessageToThread echo it back
     * under "reeng_message", so it is null there if the caller sent none.
     */
    private ReengMessage forwardingMessage;
    /**
     * Wrapper of several messages. sendMultiMsgToThread passes it on to ChatActivity.
     */
    private ReengMessageWrapper arrayMessage;
    private MediaModel songModel;
    private String guestBookId;
    private int guestBookPageId;
    private String roomId;
    private String deepLinkCampaignId;
    private String packageIdAVNO;
    private String msg;
    /**
     * Assigned only on the data-not-ready path, so that onDataReady can replay
     * getDataAndDisplayFragment with the bundle onCreate received.
     */
    private Bundle savedInstanceState;
    /**
     * Set from a real permission check in onCreate and only ever set to true afterwards. While it
     * is false, onResume keeps checking and reloads contacts on the first grant it sees.
     */
    private boolean isAllowContactPermission;
    /**
     * When true, navigateToChatIfNeed and returnCreatedThread send the intent's
     * "list_reeng_message" list into the chosen thread before leaving.
     */
    boolean autoForwardMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw behind a transparent status bar and lays the content out full
        // screen, so the layout extends under the status bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This layout supplies the tool_bar view used here and the fragment_container that every
        // display method fills.
        setContentView(AppResources.layout.activity_detail);
        setToolBar(findViewById(AppResources.id.tool_bar));
        // Inflating with a null root means the layout params declared on the search box root are
        // not applied by the inflater.
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_search_box, null));
        // The cast requires the application object to be an ApplicationController, otherwise a
        // ClassCastException is thrown here.
        mApplicationController = (ApplicationController) getApplicationContext();
        // launched again from the recent apps list: go back to home instead
        int what = getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
        Log.i(TAG, "intent: " + what + " data: " + mApplicationController.isDataReady());
        // The mask keeps only the history flag, so any nonzero value means the flag was set. On
        // that path no extras are read and no fragment is shown.
        if (what != 0) {
            Log.i(TAG, "gotohome");
            goToHome();
        } else if (!mApplicationController.isDataReady()) {
            Log.i(TAG, "data not ready");
            // Removed again in onDestroy. Until then, onDataReady is called when loading finishes.
            ListenerHelper.getInstance().addInitDataListener(this);
            this.savedInstanceState = savedInstanceState;
            // Fields and fragment are set up right away on this path as well, and onDataReady
            // repeats the same call once the data is ready.
            getDataAndDisplayFragment(savedInstanceState);
        } else {
            findComponentViews();
            getDataAndDisplayFragment(savedInstanceState);
        }
        // Runs after every branch, including the goToHome branch, so onResume always has a
        // starting value.
        isAllowContactPermission = PermissionHelper.checkPermissionContact(ChooseContactActivity.this);
    }

    private void findComponentViews() {
    }

    /**
     * Fills the fields from the saved-state bundle when there is one, and otherwise from the
     * intent extras. Only the extras path runs the switch, so a recreated activity gets its fields
     * back but this method adds no fragment. A missing int key reads as 0, and a missing string or
     * serializable as null.
     */
    private void getDataAndDisplayFragment(Bundle bundle) {
        if (bundle != null) {
            // These keys match onSaveInstanceState only in part. "reeng_message", "array_message",
            // "data_room_id", "deeplink_campaign", "package_id" and "msg" come back null, and
            // "auto_forward" comes back false, because they are never written there.
            mType = bundle.getInt("action_type");
            mThreadId = bundle.getInt("thread_id");
            mThreadType = bundle.getInt("thread_type");
            guestBookId = bundle.getString("guest_book_id");
            guestBookPageId = bundle.getInt("guest_book_page_id");
            mListMembers = bundle.getStringArrayList("list_member");
            forwardingMessage = (ReengMessage) bundle.getSerializable("reeng_message");
            arrayMessage = (ReengMessageWrapper) bundle.getSerializable("array_message");
            songModel = (MediaModel) bundle.getSerializable("data_together_music");
            roomId = bundle.getString("data_room_id");
            deepLinkCampaignId = bundle.getString("deeplink_campaign");
            packageIdAVNO = bundle.getString("package_id");
            msg = bundle.getString("msg");
            autoForwardMsg = bundle.getBoolean("auto_forward", false);
        } else {
            Bundle b = getIntent().getExtras();
            // With no extras the fields keep their defaults and the container stays empty.
            if (b != null) {
                mType = b.getInt("action_type");
                mThreadId = b.getInt("thread_id");
                mThreadType = b.getInt("thread_type");
                guestBookId = b.getString("guest_book_id");
                guestBookPageId = b.getInt("guest_book_page_id");
                mListMembers = b.getStringArrayList("list_member");
                forwardingMessage = (ReengMessage) b.getSerializable("reeng_message");
                arrayMessage = (ReengMessageWrapper) b.getSerializable("array_message");
                songModel = (MediaModel) b.getSerializable("data_together_music");
                roomId = b.getString("data_room_id");
                deepLinkCampaignId = b.getString("deeplink_campaign");
                packageIdAVNO = b.getString("package_id");
                msg = b.getString("msg");
                autoForwardMsg = b.getBoolean("auto_forward", false);
                // Read only here and used only by type 29.
                boolean isSendShareOnMedia = b.getBoolean("data_show_share_onmedia");
                // Types with no case, such as 42, 44 or 48 and anything outside 20 to 49, fall to
                // default and show no fragment.
                switch (mType) {
                    case 20:
                        Log.d(TAG, mType + "," + mThreadType);
                        displayChooseSingleNumberFragment(mType, mThreadType);
                        break;
                    case 21:
                        // -1 is passed as the thread id for pickers that do not target an existing
                        // thread. Types 22 and 32 pass mThreadId instead.
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false);
                        break;
                    case 22:
                        displayChooseMultiNumberFragment(mType, mListMembers, mThreadId, false);
                        break;
                    case 23:
                        displayToShareContact(mType, mThreadType, mThreadId);
                        break;
                    case 24:
                        displayChooseSingleNumberFragment(mType, -1);
                        break;
                    case 25:
                    case 34:
                    case 35:
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false);
                        break;
                    case 26:
                        // Type 26 forwards the single forwardingMessage. Type 29 below passes the
                        // arrayMessage wrapper and the share-on-media flag instead.
                        displayAllToForward(mType, mThreadType, forwardingMessage);
                        break;
                    case 27:
                        // The only type that also hands forwardingMessage to the multi-number
                        // picker, through the five-argument overload.
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false, forwardingMessage);
                        break;
                    case 28:
                        displayChooseFriendTogetherMusic(mType, songModel);
                        break;
                    case 29:
                        displayAllToForward(mType, mThreadType, arrayMessage, isSendShareOnMedia);
                        break;
                    case 30:
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false);
                        break;
                    case 31:
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false);
                        break;
                    case 32:
                        displayChooseMultiNumberFragment(mType, mListMembers, mThreadId, false);
                        break;
                    case 33:
                        // displayFragmentInviteRoom reads roomId from the field, not from its
                        // arguments.
                        displayFragmentInviteRoom(mType, mListMembers, -1, false);
                        break;
                    case 36:
                        displayFragmentDeepLinkCampaign(mType, deepLinkCampaignId, false);
                        break;
                    case 37:
                        displayToGuestBookAssigned(mType, guestBookId, guestBookPageId);
                        break;
                    case 38:
                        displayToSelectCallOutFree(mType);
                        break;
                    case 39:
                        displayToCreateChat();
                        break;
                    case 40:
                        displayChooseMultiNumberFragment(mType, mListMembers, -1, false);
                        break;
                    case 41:
                        displayToSelectCallOutFree(mType);
                        break;
                    case 43:
                        displayNewFriend();
                        break;
                    case 45:
                        displayToSelectContactFreePackage(mType, packageIdAVNO, msg);
                        break;
                    case 46:
                        displayToSelectContactFreePackage(mType, packageIdAVNO, msg);
                        break;
                    case 47:
                        displayToSelectCallOutFree(mType);
                        break;
                    case 49:
                        displayToSelfcareRecharge(mType);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds the all-messages-and-contacts fragment from the song model, for type 28 only.
     */
    private void displayChooseFriendTogetherMusic(int type, MediaModel songModel) {
        AllMessageAndContactFragment chooseMultiNumberFragmentTab = AllMessageAndContactFragment.newInstance(type,
                songModel);
        executeFragmentTransaction(chooseMultiNumberFragmentTab, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Same as the plain multi-number picker but adds the roomId field. isAddPerson is forwarded as
     * executeFragmentTransaction's last argument.
     */
    private void displayFragmentInviteRoom(int type, ArrayList<String> listMember, int threadId, boolean isAddPerson) {
        ChooseMultiNumberFragment fragment = ChooseMultiNumberFragment.newInstance(listMember, type, threadId, roomId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, isAddPerson);
    }

    private void displayChooseSingleNumberFragment(int type, int threadId) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type, threadId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    private void displayFragmentDeepLinkCampaign(int type, String campaign, boolean isAddPerson) {
        ChooseMultiNumberFragment fragment = ChooseMultiNumberFragment.newInstance(type, campaign);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, isAddPerson);
    }

    /**
     * Only inviteFriend calls this with isAddPerson true. All other callers pass false.
     */
    private void displayChooseMultiNumberFragment(int type, ArrayList<String> listMember, int threadId, boolean isAddPerson) {
        ChooseMultiNumberFragment fragment = ChooseMultiNumberFragment.newInstance(listMember, type, threadId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, isAddPerson);
    }

    /**
     * Overload that also passes a message into the picker. It is used by type 27.
     */
    private void displayChooseMultiNumberFragment(int type, ArrayList<String> listMember, int threadId, boolean isAddPerson, ReengMessage message) {
        ChooseMultiNumberFragment fragment = ChooseMultiNumberFragment.newInstance(listMember, type, threadId, message);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, isAddPerson);
    }

    private void displayToCreateChat() {
        CreateChatFragment fragment = CreateChatFragment.newInstance();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Single-number picker that also gets the thread type and id. It is used by type 23, and a
     * chosen contact comes back through returnResultShareContact.
     */
    private void displayToShareContact(int type, int threadType, int threadId) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type, threadType, threadId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Both forward overloads fill the same container and differ only in payload: one ReengMessage,
     * or a ReengMessageWrapper plus the share-on-media flag.
     */
    private void displayAllToForward(int type, int threadType, ReengMessage forwardingMessage) {
        AllMessageAndContactFragment chooseMultiNumberFragmentTab = AllMessageAndContactFragment.newInstance(type, threadType, forwardingMessage);
        executeFragmentTransaction(chooseMultiNumberFragmentTab, AppResources.id.fragment_container,
                false, false);
    }

    private void displayAllToForward(int type, int threadType, ReengMessageWrapper arrayForwardingMessage,
                                     boolean isSendShareOnMedia) {
        AllMessageAndContactFragment chooseMultiNumberFragmentTab = AllMessageAndContactFragment.newInstance(type,
                threadType, arrayForwardingMessage, isSendShareOnMedia);
        executeFragmentTransaction(chooseMultiNumberFragmentTab, AppResources.id.fragment_container,
                false, false);
    }

    private void displayNewFriend() {
        AddFriendFragment fragment = AddFriendFragment.newInstance();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Factory that takes only the type. Types 38, 41 and 47 arrive here, and
     * displayToSelfcareRecharge builds the same fragment for type 49.
     */
    private void displayToSelectCallOutFree(int type) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Types 45 and 46 both arrive here with the "package_id" and "msg" extras.
     */
    private void displayToSelectContactFreePackage(int type, String packageId, String msg) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type, packageId, msg);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    private void displayToSelfcareRecharge(int type) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * The caller passes guestBookId as groupId and guestBookPageId as providerId.
     */
    private void displayToGuestBookAssigned(int type, String groupId, int providerId) {
        ChooseSingleNumberFragment fragment = ChooseSingleNumberFragment.newInstance(type, groupId, providerId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    @Override
    public void inviteFriend() {
        // The keyboard is hidden before the fragment is swapped.
        InputMethodUtils.hideSoftKeyboard(ChooseContactActivity.this);
        // Changing mType means a later onSaveInstanceState stores 25, not the original action
        // type.
        mType = 25;
        // Starts from an empty member list, not from mListMembers.
        displayChooseMultiNumberFragment(mType, new ArrayList<String>(), -1, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 104 is handled. The code checks the real permission state again
            // instead of reading grantResults, and then reloads contacts.
            case 104:
                if (PermissionHelper.onlyCheckPermissionContact(getApplicationContext())) {
                    isAllowContactPermission = true;
                    mApplicationController.reLoadContactAfterPermissionsResult();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a grant that did not arrive through onRequestPermissionsResult. The flag stops
        // repeated reloads on later resumes.
        if (!isAllowContactPermission) {
            if (PermissionHelper.onlyCheckPermissionContact(getApplicationContext())) {
                isAllowContactPermission = true;
                mApplicationController.reLoadContactAfterPermissionsResult();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void navigateToChatActivity(ThreadMessage threadMessage) {
        // Opens the chat but leaves this activity on the back stack.
        NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
    }

    @Override
    public void navigateToChooseContacts(int type) {
        // Replaces the shown fragment with a multi-number picker that has an empty member list and
        // no thread.
        displayChooseMultiNumberFragment(type, new ArrayList<String>(), -1, false);
    }

    @Override
    public void navigateToChatIfNeed(ArrayList<String> listPhoneNumbers) {
        // Only the first number is used, so the list must be non-empty or get(0) throws. The
        // thread is found or created, and any auto-forward sends happen, before the own-number
        // check below.
        ThreadMessage threadMessage = mApplicationController.getMessageBusiness()
                .findExistingOrCreateNewThread(listPhoneNumbers.get(0));
        if (autoForwardMsg) {
            Intent intent = getIntent();
            if (intent != null) {
                ArrayList<ReengMessage> listReengMsg = null;
                try {
                    // Read from the launching intent, not from saved state. A value that is not an
                    // ArrayList fails the cast inside the try, and listReengMsg stays null.
                    Serializable s = intent.getSerializableExtra("list_reeng_message");
                    if (s != null) {
                        listReengMsg = (ArrayList<ReengMessage>) s;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utilities.notEmpty(listReengMsg)) {
                    for (ReengMessage reengMessage : listReengMsg) {
                        if (reengMessage != null) {
                            // Messages flagged as forwarding go through sendForwardingMessage and
                            // the rest through sendNewMessage. Each result is only logged, so one
                            // failure does not stop the loop.
                            if (reengMessage.isForwardingMessage()) {
                                boolean check = mApplicationController.getMessageBusiness()
                                        .sendForwardingMessage(this, threadMessage, reengMessage, null);
                                Log.e(TAG, "returnCreatedThread sendForwardingMessage: " + check);
                            } else {
                                boolean check1 = mApplicationController.getMessageBusiness()
                                        .sendNewMessage(this, threadMessage, reengMessage, null);
                                Log.e(TAG, "returnCreatedThread sendNewMessage: " + check1);
                            }
                        }
                    }
                }
            }
        }
        String myNumber = mApplicationController.getReengAccountBusiness().getJidNumber();
        // Exact string match against the account's own JID number. On a match the user gets a
        // toast and the activity stays open.
        if (myNumber != null && myNumber.equals(listPhoneNumbers.get(0))) {
            showToast(AppResources.string.msg_not_send_me);
        } else {
            NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
            // finish removes the picker so that Back from the chat does not return to it.
            finish();
        }
    }

    /**
     * Runs the same auto-forward loop as navigateToChatIfNeed, then returns the thread's type and
     * id with RESULT_OK. The sends happen before the result is set.
     */
    @Override
    public void returnCreatedThread(ThreadMessage threadMessage) {
        if (autoForwardMsg) {
            Intent intent = getIntent();
            if (intent != null) {
                ArrayList<ReengMessage> listReengMsg = null;
                try {
                    Serializable s = intent.getSerializableExtra("list_reeng_message");
                    if (s != null) {
                        listReengMsg = (ArrayList<ReengMessage>) s;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utilities.notEmpty(listReengMsg)) {
                    for (ReengMessage reengMessage : listReengMsg) {
                        if (reengMessage != null) {
                            if (reengMessage.isForwardingMessage()) {
                                boolean check = mApplicationController.getMessageBusiness()
                                        .sendForwardingMessage(this, threadMessage, reengMessage, null);
                                Log.e(TAG, "returnCreatedThread sendForwardingMessage: " + check);
                            } else {
                                boolean check1 = mApplicationController.getMessageBusiness()
                                        .sendNewMessage(this, threadMessage, reengMessage, null);
                                Log.e(TAG, "returnCreatedThread sendNewMessage: " + check1);
                            }
                        }
                    }
                }
            }
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("thread_type", threadMessage.getThreadType());
        returnIntent.putExtra("thread_id", threadMessage.getId());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void returnResultShareContact(PhoneNumber mPhoneNumber) {
        // With a null contact no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (mPhoneNumber != null) {
            Intent intent = new Intent();
            intent.putExtra("contact_name", mPhoneNumber.getName());
            intent.putExtra("contact_number", mPhoneNumber.getJidNumber());
            setResult(Activity.RESULT_OK, intent);
        }
        // Closes through onBackPressed, which here only calls super.
        onBackPressed();
    }

    @Override
    public void returnResultAddFavorite(PhoneNumber mPhoneNumber) {
        if (mPhoneNumber != null) {
            Intent intent = new Intent();
            // Returns only the phone id, unlike the share and assigned-page results, which return
            // the name and JID number.
            intent.putExtra("phone_id", mPhoneNumber.getId());
            setResult(Activity.RESULT_OK, intent);
        }
        onBackPressed();
    }

    @Override
    public void forwardMessageToContact(String phoneNumber) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("contact_number", phoneNumber);
        // The message the caller passed in is echoed back so the caller can send it to the chosen
        // number.
        returnIntent.putExtra("reeng_message", forwardingMessage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void forwardMessageToThread(ThreadMessage threadMessage) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("thread_message", threadMessage);
        returnIntent.putExtra("reeng_message", forwardingMessage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Opens ChatActivity with the thread id under "id", the thread type under "THREAD_IS_GROUP",
     * the thread itself and the stored arrayMessage. This activity is not finished.
     */
    @Override
    public void sendMultiMsgToThread(ThreadMessage threadMessage) {
        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", threadMessage.getId());
        b.putInt("THREAD_IS_GROUP", threadMessage.getThreadType());
        b.putSerializable("thread_message", threadMessage);
        b.putSerializable("array_message", arrayMessage);
        intent.putExtras(b);
        startActivity(intent, true);
    }

    @Override
    public void returnResultAssignedPage(PhoneNumber mPhoneNumber) {
        if (mPhoneNumber != null) {
            Intent intent = new Intent();
            intent.putExtra("contact_name", mPhoneNumber.getName());
            intent.putExtra("contact_number", mPhoneNumber.getJidNumber());
            setResult(Activity.RESULT_OK, intent);
        }
        onBackPressed();
    }

    @Override
    public void returnRoomInvite() {
        Intent intent = new Intent();
        // Sends RESULT_OK with an empty intent, so the caller learns only that the invite went
        // through.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the same two extras as returnCreatedThread but never runs the auto-forward loop.
     */
    @Override
    public void notifyInviteToGroupComplete(ThreadMessage threadMessage) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("thread_id", threadMessage.getId());
        returnIntent.putExtra("thread_type", threadMessage.getThreadType());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void createThreadSoloMessage(String phoneNumber) {
        // Closes through onBackPressed, whereas the forward callbacks call finish directly.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("contact_number", phoneNumber);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }

    @Override
    public void onDataReady() {
        Log.i(TAG, "onDataReady");
        // Replays the setup from onCreate with the stored bundle. That is null when onCreate had
        // none, and then the intent extras are read again.
        hideLoadingDialog();
        findComponentViews();
        getDataAndDisplayFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes only these seven values, and getDataAndDisplayFragment reads them back on
        // recreation. They are put before super saves the rest of the state.
        outState.putInt("action_type", mType);
        outState.putInt("thread_id", mThreadId);
        outState.putInt("thread_type", mThreadType);
        outState.putString("guest_book_id", guestBookId);
        outState.putInt("guest_book_page_id", guestBookPageId);
        outState.putStringArrayList("list_member", mListMembers);
        outState.putSerializable("data_together_music", songModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Unregistering here means onDataReady is not called on an activity that has been
        // destroyed.
        ListenerHelper.getInstance().removeInitDataListener(this);
        super.onDestroy();
    }
}

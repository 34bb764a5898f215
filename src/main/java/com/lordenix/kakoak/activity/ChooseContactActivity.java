/*
 * Hosts one of several contact- or thread-picking fragments in a single container and hands the
 * user's choice back to the caller. onCreate takes one of three paths. When relaunched from
 * history it calls onInfoUpdated. When the application's data isn't ready it registers on
 * EventBus, shows a loading dialog and defers to onDataReady. Otherwise it calls restoreState at
 * once. restoreState fills the fields from the saved bundle or from the intent extras, and picks a
 * fragment by actionType only in the intent case. The fragments call back into the listener
 * methods, which either set RESULT_OK with extras and close, or open a chat.
 */
package com.lordenix.kakoak.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ForwardingMessageListener;
import com.lordenix.kakoak.listener.MessageSendListener;
import com.lordenix.kakoak.fragment.contact.AllMessageAndContactFragment;
import com.lordenix.kakoak.fragment.contact.ChooseMultiNumberFragment;
import com.lordenix.kakoak.fragment.contact.ChooseSingleNumberFragment;
import com.lordenix.kakoak.fragment.contact.CreateChatFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.AddFriendFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the callback interfaces of the picker fragments it shows, so the fragment chosen in
 * restoreState reports its result back to this activity.
 */
public class ChooseContactActivity extends BaseSlidingFragmentActivity
        implements ChatActionListener2,
        AllMessageAndContactFragment.FragmentInteractionListener,
        ChooseMultiNumberFragment.GroupActionListener,
        ChooseSingleNumberFragment.ContactChooseListener,
        CreateChatFragment.FragmentInteractionListener {
    private final String tag = ChooseContactActivity.class.getSimpleName();
    /**
     * Read from the action_type extra and switched on in restoreState. onSearchNumbers overwrites
     * it with 25, so a later onSaveInstanceState records the search picker instead of the launch
     * action.
     */
    private int actionType;
    private int threadId;
    /**
     * Holds -1 only until restoreState reads a bundle, because Bundle.getInt returns 0 for a
     * missing thread_type key.
     */
    private int threadType = -1;
    private String guestBookId;
    private int guestBookPageId;
    private ArrayList<String> memberList;
    private ChatMessage reengMessage;
    /**
     * Keeps onCreate's bundle while data loads so onDataReady can pass it to restoreState. It is
     * null on a fresh launch, which makes restoreState fall back to the intent extras.
     */
    private Bundle savedState;
    private MessageList messageList;
    private ApplicationController appController;
    private MediaModel musicData;
    /**
     * Set from PermissionHelper.hasPermission at creation. onResume starts a contact reload only
     * while this is false and then sets it, so repeated resumes don't start more reloads.
     */
    private boolean networkAvailable;
    private String roomId;
    private String packageId;
    private String message;
    private String deeplinkCampaign;
    /**
     * When true, returnCreatedThread and openChatWithNumbers send the messages in the intent's
     * list_reeng_message extra into the chosen thread before leaving. It defaults to false when
     * the extra is absent.
     */
    boolean autoForward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_detail);
        setToolBar(findViewById(R.id.tool_bar));
        View mCustomActionBar = getLayoutInflater().inflate(R.layout.ab_search_box, null);
        setCustomViewToolBar(mCustomActionBar);
        appController = (ApplicationController) getApplicationContext();
        Logger.d(tag, "intent: " + (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                + " data: " + appController.isDataReady());
        // Reopened from recent apps: leave for the home screen instead
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            Logger.d(tag, "gotohome");
            // On this path no fragment is shown and restoreState is never called.
            onInfoUpdated();
        } else if (!appController.isDataReady()) {
            Logger.d(tag, "data not ready");
            // Registering here is what makes onDataReady fire later. onDestroy removes the
            // listener on every path, including those where it was never added.
            EventBus.getInstance().addListener(this);
            showLoadingDialog("", getResources().getString(R.string.loading), false);
            // Kept for onDataReady, which restores from it once the application's data is ready.
            savedState = savedInstanceState;
        } else {
            // initAfterData has no statements, so restoreState is the step that shows the first
            // fragment.
            initAfterData();
            restoreState(savedInstanceState);
        }
        // Runs on all three paths, so the flag is set even when setup is deferred or skipped.
        networkAvailable = PermissionHelper.hasPermission(this);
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
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones restoreState reads. A recreated activity takes the
        // saved-bundle branch, which sets fields but replaces no fragment.
        outState.putInt("action_type", actionType);
        outState.putInt("thread_id", threadId);
        outState.putInt("thread_type", threadType);
        outState.putString("guest_book_id", guestBookId);
        outState.putInt("guest_book_page_id", guestBookPageId);
        outState.putStringArrayList("list_member", memberList);
        outState.putSerializable("data_together_music", musicData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers contact permission being granted while the activity was in the background. The
        // false check makes only the first qualifying resume start a reload.
        if (!networkAvailable && PermissionHelper.hasContactPermission(getApplicationContext())) {
            networkAvailable = true;
            appController.startReloadContactThread();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.v(tag, "onDestroy: ");
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void returnContact(ContactModel contact) {
        // With a null contact no result is set, so the caller gets whatever result was set
        // earlier, by default RESULT_CANCELED. Closing goes through onBackPressed, which leaves
        // the superclass to decide how the screen closes.
        if (contact != null) {
            Intent intent = new Intent();
            intent.putExtra("contact_name", contact.getName());
            intent.putExtra("contact_number", contact.getNumber());
            setResult(Activity.RESULT_OK, intent);
        }
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the contact permission directly instead of reading grantResults, and reloads
        // contacts whenever request 104 ends with that permission present.
        if (requestCode == 104
                && PermissionHelper.hasContactPermission(getApplicationContext())) {
            networkAvailable = true;
            appController.startReloadContactThread();
        }
    }

    @Override
    public void returnPhoneId(ContactModel contact) {
        // Only the phone id goes back, under phone_id. A null contact leaves the result unset, as
        // in returnContact.
        if (contact != null) {
            Intent intent = new Intent();
            intent.putExtra("phone_id", contact.getPhoneId());
            setResult(Activity.RESULT_OK, intent);
        }
        onBackPressed();
    }

    @Override
    public void returnNumber(String number) {
        // Uses the same contact_number key as returnContact, so callers read both paths alike.
        Intent intent = new Intent();
        intent.putExtra("contact_number", number);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void returnNumberWithMessage(String number) {
        Intent intent = new Intent();
        intent.putExtra("contact_number", number);
        // reengMessage is the reeng_message extra read in restoreState, echoed back with the
        // number. This method calls finish directly, unlike returnNumber.
        intent.putExtra("reeng_message", reengMessage);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void returnThreadWithMessage(ChatThread chatThread) {
        Intent intent = new Intent();
        // Returns the whole thread object together with the same echoed message.
        intent.putExtra("thread_message", chatThread);
        intent.putExtra("reeng_message", reengMessage);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void openThread(ChatThread chatThread) {
        // This activity stays open; ChatNavigator handles showing the chat.
        ChatNavigator.openChat(ChooseContactActivity.this, chatThread);
    }

    @Override
    public void openChatWithMessages(ChatThread chatThread) {
        Intent intentChat = new Intent(getApplicationContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", chatThread.getId());
        bundle.putInt("THREAD_IS_GROUP", chatThread.getThreadType());
        bundle.putSerializable("thread_message", chatThread);
        // messageList is the array_message extra from restoreState, passed on so ChatActivity
        // receives the messages with the thread. The thread type travels under THREAD_IS_GROUP.
        bundle.putSerializable("array_message", messageList);
        intentChat.putExtras(bundle);
        openActivity(intentChat, true);
    }

    @Override
    public void returnThread(ChatThread chatThread) {
        // Only the id and the type go back, not the thread object.
        Intent intent = new Intent();
        intent.putExtra("thread_id", chatThread.getId());
        intent.putExtra("thread_type", chatThread.getThreadType());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void returnCreatedThread(ChatThread chatThread) {
        // Forwarding runs before setResult and finish, so the sends have already been issued when
        // the caller gets RESULT_OK.
        if (autoForward) {
            Intent intent = getIntent();
            if (intent != null) {
                ArrayList<ChatMessage> reengMessages = null;
                try {
                    // The cast is unchecked. Any failure is caught and printed, which leaves
                    // reengMessages null, skips the sends and still returns the result below.
                    Serializable serializable = intent.getSerializableExtra("list_reeng_message");
                    if (serializable != null) {
                        reengMessages = (ArrayList<ChatMessage>) serializable;
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
                if (ListUtils.isNotEmpty(reengMessages)) {
                    for (ChatMessage message : reengMessages) {
                        if (message != null) {
                            // Each message is routed by its own flag: forwarding messages go
                            // through sendForwardingMessage and the rest through sendNewMessage.
                            // With a null listener, the logged boolean is the only outcome
                            // observed.
                            boolean isforwardable = message.isForwardingMessage();
                            if (isforwardable) {
                                boolean sendSuccess = appController.getMessageBusiness().sendForwardingMessage(
                                        ChooseContactActivity.this, chatThread, message,
                                        (ForwardingMessageListener) null);
                                Logger.i(tag, "returnCreatedThread sendForwardingMessage: " + sendSuccess);
                            } else {
                                boolean sendSuccess = appController.getMessageBusiness().sendNewMessage(
                                        ChooseContactActivity.this, chatThread, message,
                                        (MessageSendListener) null);
                                Logger.i(tag, "returnCreatedThread sendNewMessage: " + sendSuccess);
                            }
                        }
                    }
                }
            }
        }
        // The result is built whether or not forwarding ran or succeeded.
        Intent intent = new Intent();
        intent.putExtra("thread_type", chatThread.getThreadType());
        intent.putExtra("thread_id", chatThread.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void openChatWithNumbers(ArrayList<String> strings) {
        // Only the first number is used, so the list must hold at least one entry; get(0) throws
        // on an empty list. The thread is found or created before the self check below.
        ChatThread chatThread = appController.getMessageBusiness().findOrCreateThread(strings.get(0));

        // Same forwarding as in returnCreatedThread. It runs before the self check, so the
        // messages are sent even when the number turns out to be the user's own.
        if (autoForward) {
            Intent intent = getIntent();
            if (intent != null) {
                ArrayList<ChatMessage> reengMessages = null;
                try {
                    Serializable serializable = intent.getSerializableExtra("list_reeng_message");
                    if (serializable != null) {
                        reengMessages = (ArrayList<ChatMessage>) serializable;
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
                if (ListUtils.isNotEmpty(reengMessages)) {
                    for (ChatMessage message : reengMessages) {
                        if (message != null) {
                            boolean isforwardable = message.isForwardingMessage();
                            if (isforwardable) {
                                boolean sendSuccess = appController.getMessageBusiness().sendForwardingMessage(ChooseContactActivity.this, chatThread, message, (ForwardingMessageListener) null);
                                Logger.i(tag, "returnCreatedThread sendForwardingMessage: " + sendSuccess);
                            } else {
                                boolean sendSuccess = appController.getMessageBusiness().sendNewMessage(ChooseContactActivity.this, chatThread, message, (MessageSendListener) null);
                                Logger.i(tag, "returnCreatedThread sendNewMessage: " + sendSuccess);
                            }
                        }
                    }
                }
            }
        }

        // Example: when the account number equals strings.get(0), the toast shows and the activity
        // stays open. For any other number, or a null account number, the chat opens and the
        // activity finishes.
        String myNumber = appController.getAccountBusiness().getPhoneNumber();
        if (myNumber != null && myNumber.equals(strings.get(0)))
            showToastResAsync(R.string.msg_not_send_me);
        else {
            ChatNavigator.openChat(ChooseContactActivity.this, chatThread);
            finish();
        }
    }

    @Override
    public void onSearchNumbers() {
        KeyboardHelper.hideKeyboard(ChooseContactActivity.this);
        actionType = 25;
        // Starts with no members, thread id -1 and isSearch true.
        showMultiNumberFragment(actionType, new ArrayList<String>(), -1, true);
    }

    @Override
    public void returnEmptyResult() {
        // Returns RESULT_OK with no extras, which differs from the default cancelled result.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onChooseMultiNumber(int actionRequest) {
        // Leaves actionType unchanged, unlike onSearchNumbers.
        showMultiNumberFragment(actionRequest, new ArrayList<String>(), -1, false);
    }

    private void showMultiNumberFragment(
            int actionRequest, ArrayList<String> memberList, int threadId, boolean isSearch) {
        // Every show helper swaps a fragment into R.id.fragment_container with false as the third
        // argument. Only the multi-number helpers pass isSearch through; the others pass false.
        replaceFragment(ChooseMultiNumberFragment.newInstance(memberList, actionRequest, threadId),
                R.id.fragment_container, false, isSearch);
    }

    private void showMultiNumberFragmentWithRoom(
            int actionRequest, ArrayList<String> memberList, int threadId, boolean isSearch) {
        // Same as showMultiNumberFragment, plus roomId from the data_room_id extra.
        replaceFragment(ChooseMultiNumberFragment.newInstance(memberList, actionRequest, threadId, roomId),
                R.id.fragment_container, false, isSearch);
    }

    private void showMultiNumberFragmentWithText(int actionRequest, String text, boolean isSearch) {
        // Its one call site, action 36, passes the deeplink_campaign extra as text.
        replaceFragment(ChooseMultiNumberFragment.newInstance(actionRequest, text),
                R.id.fragment_container, false, isSearch);
    }

    private void showMultiNumberForReengMessage(
            int actionRequest, ArrayList<String> memberList, int threadId, boolean isSearch,
            ChatMessage reengMessage) {
        replaceFragment(ChooseMultiNumberFragment.newInstance(memberList, actionRequest, threadId, reengMessage),
                R.id.fragment_container, false, isSearch);
    }

    private void showSingleNumberFragment(int action, int typeFriend) {
        replaceFragment(ChooseSingleNumberFragment.newInstance(action, typeFriend),
                R.id.fragment_container, false, false);
    }

    private void showSingleNumberFragmentWithThread(int action, int typeFriend, int threadId) {
        replaceFragment(ChooseSingleNumberFragment.newInstance(action, typeFriend, threadId),
                R.id.fragment_container, false, false);
    }

    private void showAllMessageFragmentWithMessage(int action, int typeFriend,
                                                   ChatMessage chatMessage) {
        replaceFragment(AllMessageAndContactFragment.newInstance(action, typeFriend, chatMessage),
                R.id.fragment_container, false, false);
    }

    private void showAllMessageFragmentWithList(int action, int typeFriend,
                                                MessageList chatMessage, boolean isShareFile) {
        replaceFragment(AllMessageAndContactFragment.newInstance(action, typeFriend, chatMessage, isShareFile),
                R.id.fragment_container, false, false);
    }

    private void showAllMessageFragmentWithMusic(int action, MediaModel media) {
        replaceFragment(AllMessageAndContactFragment.newInstance(action, media),
                R.id.fragment_container, false, false);
    }

    private void showSingleNumberFragmentWithGuestBook(int action, String guestBookId, int guestBookPageId) {
        replaceFragment(ChooseSingleNumberFragment.newInstance(action, guestBookId, guestBookPageId),
                R.id.fragment_container, false, false);
    }

    private void showSingleNumberFragmentByAction(int action) {
        replaceFragment(ChooseSingleNumberFragment.newInstanceForAction(action),
                R.id.fragment_container, false, false);
    }

    private void showSingleNumberFragmentWithPackage(int action, String packageId, String message) {
        replaceFragment(ChooseSingleNumberFragment.newInstance(action, packageId, message),
                R.id.fragment_container, false, false);
    }

    private void onSelectFromGallery() {
        replaceFragment(CreateChatFragment.newInstance(), R.id.fragment_container, false, false);
    }

    private void showAddFriend() {
        replaceFragment(AddFriendFragment.newInstance(), R.id.fragment_container, false, false);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A saved bundle takes priority: when one is present the intent extras are not read and no
        // fragment is replaced.
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
            threadId = savedInstanceState.getInt("thread_id");
            threadType = savedInstanceState.getInt("thread_type");
            guestBookId = savedInstanceState.getString("guest_book_id");
            guestBookPageId = savedInstanceState.getInt("guest_book_page_id");
            memberList = savedInstanceState.getStringArrayList("list_member");
            reengMessage = (ChatMessage) savedInstanceState.getSerializable("reeng_message");
            messageList = (MessageList) savedInstanceState.getSerializable("array_message");
            musicData = (MediaModel) savedInstanceState.getSerializable("data_together_music");
            roomId = savedInstanceState.getString("data_room_id");
            deeplinkCampaign = savedInstanceState.getString("deeplink_campaign");
            packageId = savedInstanceState.getString("package_id");
            message = savedInstanceState.getString("msg");
            autoForward = savedInstanceState.getBoolean("auto_forward", false);
        } else {
            // Fresh-launch path, reached from onCreate or from onDataReady with a null savedState.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                actionType = bundle.getInt("action_type");
                threadId = bundle.getInt("thread_id");
                threadType = bundle.getInt("thread_type");
                guestBookId = bundle.getString("guest_book_id");
                guestBookPageId = bundle.getInt("guest_book_page_id");
                memberList = bundle.getStringArrayList("list_member");
                reengMessage = (ChatMessage) bundle.getSerializable("reeng_message");
                messageList = (MessageList) bundle.getSerializable("array_message");
                musicData = (MediaModel) bundle.getSerializable("data_together_music");
                roomId = bundle.getString("data_room_id");
                deeplinkCampaign = bundle.getString("deeplink_campaign");
                packageId = bundle.getString("package_id");
                message = bundle.getString("msg");
                autoForward = bundle.getBoolean("auto_forward", false);
                // Read on every intent launch but used only by action 29.
                boolean needShowShareOnMedia = bundle.getBoolean("data_show_share_onmedia");
                // Show the picker fragment matching the requested action
                switch (actionType) {
                    // Values with no case here, such as 0 from a missing action_type, or 42, 44
                    // and 48, show no fragment.
                    case 20:
                        Logger.v(tag, actionType + "," + threadType);
                        // threadType fills the typeFriend argument of the fragment.
                        showSingleNumberFragment(actionType, threadType);
                        break;
                    case 21:
                        showMultiNumberFragment(actionType, memberList, -1, false);
                        break;
                    case 22: {
                        // Unlike case 21, the intent's thread_id is passed instead of -1. Case 32
                        // does the same.
                        showMultiNumberFragment(actionType, memberList, threadId, false);
                        break;
                    }
                    case 23: {
                        // Example: action_type 23, thread_type 1 and thread_id 7 give
                        // showSingleNumberFragmentWithThread(23, 1, 7).
                        showSingleNumberFragmentWithThread(actionType, threadType, threadId);
                        break;
                    }
                    case 24: {
                        showSingleNumberFragment(actionType, -1);
                        break;
                    }
                    // Behaves like 21, 30, 31 and 40, which all call the same helper with thread
                    // id -1.
                    case 25:
                    case 34:
                    case 35:
                        showMultiNumberFragment(actionType, memberList, -1, false);
                        break;
                    case 26: {
                        // Cases 26, 27 and 29 pass reengMessage or messageList; without those
                        // extras the fragment receives null.
                        showAllMessageFragmentWithMessage(actionType, threadType, reengMessage);
                        break;
                    }
                    case 27: {
                        showMultiNumberForReengMessage(actionType, memberList, -1, false, reengMessage);
                        break;
                    }
                    case 28: {
                        // musicData comes from the data_together_music extra.
                        showAllMessageFragmentWithMusic(actionType, musicData);
                        break;
                    }
                    case 29: {
                        showAllMessageFragmentWithList(actionType, threadType, messageList,
                                needShowShareOnMedia);
                        break;
                    }
                    case 30: {
                        showMultiNumberFragment(actionType, memberList, -1, false);
                        break;
                    }
                    case 31: {
                        showMultiNumberFragment(actionType, memberList, -1, false);
                        break;
                    }
                    case 32: {
                        showMultiNumberFragment(actionType, memberList, threadId, false);
                        break;
                    }
                    case 33: {
                        showMultiNumberFragmentWithRoom(actionType, memberList, -1, false);
                        break;
                    }
                    case 36: {
                        // deeplinkCampaign comes from the deeplink_campaign extra.
                        showMultiNumberFragmentWithText(actionType, deeplinkCampaign, false);
                        break;
                    }
                    case 37: {
                        showSingleNumberFragmentWithGuestBook(actionType, guestBookId, guestBookPageId);
                        break;
                    }
                    case 38: {
                        // Cases 38, 41 and 47 use showSingleNumberFragmentByAction and case 49
                        // uses showSingleNumberFragmentForAction; both build the fragment with
                        // newInstanceForAction.
                        showSingleNumberFragmentByAction(actionType);
                        break;
                    }
                    case 39: {
                        // onSelectFromGallery shows CreateChatFragment.
                        onSelectFromGallery();
                        break;
                    }
                    case 40: {
                        showMultiNumberFragment(actionType, memberList, -1, false);
                        break;
                    }
                    case 41: {
                        showSingleNumberFragmentByAction(actionType);
                        break;
                    }
                    case 43: {
                        showAddFriend();
                        break;
                    }
                    case 45: {
                        // Cases 45 and 46 share the package_id and msg extras.
                        showSingleNumberFragmentWithPackage(actionType, packageId, message);
                        break;
                    }
                    case 46: {
                        showSingleNumberFragmentWithPackage(actionType, packageId, message);
                        break;
                    }
                    case 47: {
                        showSingleNumberFragmentByAction(actionType);
                        break;
                    }
                    case 49: {
                        showSingleNumberFragmentForAction(actionType);
                        break;
                    }

                }
            }
        }
    }

    /**
     * Same body as showSingleNumberFragmentByAction.
     */
    private void showSingleNumberFragmentForAction(int action) {
        replaceFragment(ChooseSingleNumberFragment.newInstanceForAction(action),
                R.id.fragment_container, false, false);
    }

    private void initAfterData() {
    }

    @Override
    public void onDataReady() {
        Logger.d(tag, "onDataReady");
        dismissLoadingDialog();
        initAfterData();
        restoreState(savedState);
    }
}

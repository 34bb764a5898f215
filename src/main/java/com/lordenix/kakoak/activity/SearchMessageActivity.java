/*
 * Runs a message search inside one chat thread. onCreate gets the thread id from saved state or
 * the launching intent, loads that thread and its message id list from MessageManager, and closes
 * the screen if the thread is not found. It puts the results fragment in the container and adds a
 * details fragment on top when a result is chosen. Back closes the details first and only then
 * finishes the activity. The other ResultActionListener callbacks open contact detail or chat
 * screens.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.fragment.message.SearchMessageDetailsFragment;
import com.lordenix.kakoak.fragment.message.SearchMessageResultsFragment;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SearchMessageActivity extends BaseSlidingFragmentActivity implements SearchMessageResultsFragment.ResultActionListener {
    public static final String logTag = "SearchMessageActivity";
    private ApplicationController appController;
    private SearchMessageResultsFragment resultsFragment;
    private SearchMessageDetailsFragment detailsFragment;
    /**
     * Lookup key for the thread and its message ids. It comes from the "thread_message_id" extra
     * or from saved state, and is -1 when the intent lacks the extra.
     */
    private int threadMessageId;
    private ChatThread messageThread;
    /**
     * Message ids of the thread, handed to both fragments and cleared in onDestroy.
     */
    private ArrayList<Integer> messageIds;
    /**
     * The loaded thread's own id, which is passed to the results fragment apart from the lookup
     * key.
     */
    private int threadId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, " onCreate ... ");

        setStatusBarBackground(true);
        setContentView(R.layout.activity_detail);
        setToolBar(findViewById(R.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_search_message, null));

        appController = (ApplicationController) getApplication();
        MessageManager messageManager = appController.getMessageManager();

        // On recreation the saved value is used instead of the intent, so the same thread reopens.
        // onSaveInstanceState writes it under the same key.
        if (savedInstanceState != null) {
            threadMessageId = savedInstanceState.getInt("thread_message_id");
        } else {
            Intent itent = getIntent();
            if (itent == null) {
                finish();
                return;
            }

            // A missing extra gives -1. The thread lookup below then decides, and a null thread
            // finishes the activity.
            threadMessageId = itent.getIntExtra("thread_message_id", -1);
        }

        // The ids are fetched before the null check on the thread, so they are loaded even when
        // the activity then finishes.
        messageIds = messageManager.getMessageIdsOfThread(threadMessageId);
        messageThread = messageManager.getThreadById(threadMessageId);
        if (messageThread == null) {
            finish();
            return;
        }
        threadId = messageThread.getId();

        // The toolbar is set up only after messageThread is known to be non-null, because its
        // title comes from the thread.
        onToggleScreen();
        onFragmentAction(threadMessageId);
    }

    /**
     * Sets the title and the search and back handlers. Each step is skipped when its view is
     * missing from the inflated toolbar layout.
     */
    private void onToggleScreen() {
        View viewAb = getToolBar();
        if (viewAb != null) {
            TextView tvTitle = viewAb.findViewById(R.id.ab_title);
            if (tvTitle != null && messageThread != null) {
                tvTitle.setText(messageThread.getThreadName());
            }

            ImageView ivSearch = viewAb.findViewById(R.id.ab_search_btn);
            if (ivSearch != null && messageThread != null) {
                ivSearch.setOnClickListener(view -> onSearchClicked(view));
            }

            ImageView ivBack = viewAb.findViewById(R.id.ab_back_btn);
            if (ivBack != null && messageThread != null) {
                ivBack.setOnClickListener(view -> onBackClicked(view));
            }
        }
    }

    /**
     * Does nothing until onCreate has created the results fragment.
     */
    private void onSearchClicked(View view) {
        if (resultsFragment != null) {
            resultsFragment.showSearchDialog(false);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back works on two levels. An open details fragment is removed and the search button is
        // shown again. With no details fragment, the activity finishes. Clearing the field makes
        // the next back finish.
        if (detailsFragment != null) {
            removeFragment(detailsFragment);
            detailsFragment = null;
            setSearchButtonVisible(true);
        } else {
            finish();
        }
    }

    void setSearchButtonVisible(boolean visible) {
        View viewAb = getToolBar();
        if (viewAb != null) {
            ImageView ivSearch = viewAb.findViewById(R.id.ab_search_btn);
            if (ivSearch != null) {
                ivSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void showDetailsFragment(String keySearch, ChatMessage chatMessage) {
        // The search button stays hidden while details are shown, and onBackPressed restores it.
        setSearchButtonVisible(false);
        detailsFragment = SearchMessageDetailsFragment.newInstance(threadMessageId, messageThread.getId(), keySearch, chatMessage, messageIds);
        // The details fragment is added rather than replaced over the results fragment, so
        // removing it shows the results again.
        addFragment(detailsFragment, R.id.fragment_container, false, false);
    }

    /**
     * The parameter shadows the field, and onCreate passes the field's value.
     */
    private void onFragmentAction(int threadMessageId) {
        setSearchButtonVisible(true);
        resultsFragment = SearchMessageResultsFragment.newInstance(threadMessageId, threadId, this, messageIds);
        addFragment(resultsFragment, R.id.fragment_container, false, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the shared dialog helper, so dialogs it shows can
        // react to them.
        DialogHelper.getInstance().onConfigurationChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate.
        outState.putInt("thread_message_id", threadMessageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (detailsFragment != null) {
            detailsFragment = null;
        }
        if (resultsFragment != null) {
            resultsFragment = null;
        }
        // Empties the id list in place before the activity is destroyed.
        if (messageIds != null) {
            messageIds.clear();
        }
        super.onDestroy();
        Logger.info(logTag, "on Destroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void openThread(ChatThread chatThread) {

    }

    @Override
    public void onProfileClick(String myNumber) {
        // An unknown number is first stored as a contact, with the number used as its name too, so
        // a contact record exists when the profile opens.
        if (appController.getChatManager().findContact(myNumber) == null) {
            ContactModel contactModel = new ContactModel(myNumber, myNumber);
            appController.getChatManager().addContact(contactModel, false);

        }

        Intent contactProfileIntent = new Intent(appController, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        // Type 1 with the "number" key. onMessageClick also uses type 1 but passes the value under
        // "number_id".
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number", myNumber);
        contactProfileIntent.putExtras(bundle);
        openActivity(contactProfileIntent, true);
    }

    @Override
    public void openChat(int threadId, int messageId, String status) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("ab_status", status);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("id", messageId);

        openActivity(intent, true);
    }

    @Override
    public void openMessageResult(String key, ChatMessage chatMessage) {
        showDetailsFragment(key, chatMessage);
    }

    @Override
    public void onMessageClick(String number) {
        Intent contactProfileIntent = new Intent(appController, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number_id", number);
        contactProfileIntent.putExtras(bundle);
        openActivity(contactProfileIntent, true);
    }

    @Override
    public void openStranger(AvatarInfo avatarInfo, String strangerPhoneNumber, String strangerName) {
        Intent contactIntent = new Intent(appController, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        // With avatar info, type 3 is sent and name, number and avatar stamp come from it. Without
        // it, type 4 uses the given name and number and "1" as the stamp.
        if (avatarInfo != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 3);
            bundle.putString("name", avatarInfo.getName());
            bundle.putString("STRANGER_PHONE_NUMBER", avatarInfo.getPhoneNumber());
            bundle.putString("lc_avatar", avatarInfo.getLastChangeAvatar());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE", 4);
            bundle.putString("name", strangerName);
            bundle.putString("STRANGER_PHONE_NUMBER", strangerPhoneNumber);
            bundle.putString("lc_avatar", "1");
        }
        contactIntent.putExtras(bundle);
        openActivity(contactIntent, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only request code 26 is handled. Other codes reach no case and do nothing.
            case 26:
                // pass the result on to the caller and close
                data.putExtra("action_type", 26);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}

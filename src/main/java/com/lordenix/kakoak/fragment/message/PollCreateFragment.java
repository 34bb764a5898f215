/*
 * Lets the user write a poll question and a list of answer options, then posts the poll to one
 * chat thread. onAttach stores the host PollMessageActivity, and onCreateView then wires the
 * toolbar, form views, thread and option list in a fixed order. Options live in one list that
 * addOption and onOptionRemoved change and refreshOptions pushes to the adapter. updateSubmitState
 * enables the post button only for a non-empty question with at least two options. submitPoll
 * sends the poll through PollSender and, on success, creates and sends a poll message to the
 * thread before closing the screen.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.activity.PollMessageActivity;
import com.lordenix.kakoak.adapter.OptionAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.helper.CallHelper.PollSender;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class PollCreateFragment extends Fragment implements View.OnClickListener,
        OptionAdapter.OptionListener {
    private static final String TAG = PollCreateFragment.class.getSimpleName();
    private View backButton;
    private TextView agreeText;
    private TextView avatarText;
    private CircleImageView avatar;
    private EditText labelEdit;
    private EditText optionEdit;
    private View multiLayout;
    private ImageView checkBox;
    private ImageView addOptionImg;
    private ListView optionList;
    private OptionAdapter optionAdapter;
    private EllipsisTextView titleView;
    private PollMessageActivity activity;
    private ApplicationController appController;
    private Resources resources;
    /**
     * Toggled by the multi layout and mirrored on the checkbox; submitPoll uses it to choose
     * maxOption.
     */
    private boolean multiSelect = false;
    /**
     * Kept in entry order, which is the order sent; each entry is trimmed, non-empty and unique by
     * exact, case-sensitive match.
     */
    private ArrayList<String> options = new ArrayList<>();
    /**
     * Restored in restoreThreadId and saved under "thread_id"; submitPoll sends the request with
     * thread and later uses threadId to fetch the thread again for the message.
     */
    private int threadId;
    private ChatThread thread;

    private MessageManager dataManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutCreate = inflater.inflate(R.layout.fragment_poll_create, container, false);
        // activity is set in onAttach, which runs before this, so the application, message manager
        // and resources can be read here.
        appController = (ApplicationController) activity.getApplicationContext();
        dataManager = appController.getMessageManager();
        resources = activity.getResources();
        // setupToolbar must come before bindListeners, which sets listeners on backButton and
        // agreeText taken from the toolbar. bindViews must come before refreshOptions and
        // updateAvatar, which use optionList, optionEdit and checkBox.
        setupToolbar(inflater);
        bindViews(layoutCreate, inflater, container);
        restoreThreadId(savedInstanceState);
        refreshOptions();
        updateAvatar();
        bindListeners();
        return layoutCreate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host.
        this.activity = (PollMessageActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("thread_id", threadId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        Logger.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_agree_text:
                submitPoll();
                break;
            case R.id.create_vote_add_option_img:
                addOption();
                break;
            case R.id.create_vote_multi_layout:
                // Each tap flips the flag and keeps the checkbox selection in step with it.
                multiSelect = !multiSelect;
                checkBox.setSelected(multiSelect);
                break;
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onOptionRemoved(int position, String option) {
        options.remove(position);
        refreshOptions();
        updateSubmitState();
    }

    private void setupToolbar(LayoutInflater inflater) {
        View layoutHeader = inflater.inflate(R.layout.ab_detail, null);
        activity.setCustomViewToolBar(layoutHeader);
        View toolbar = activity.getToolBar();
        titleView = (EllipsisTextView) toolbar.findViewById(R.id.ab_title);
        View ivMore = toolbar.findViewById(R.id.ab_more_btn);
        backButton = toolbar.findViewById(R.id.ab_back_btn);
        agreeText = (TextView) toolbar.findViewById(R.id.ab_agree_text);
        ivMore.setVisibility(View.GONE);
        titleView.setText(R.string.poll_create);
        agreeText.setVisibility(View.VISIBLE);
        agreeText.setText(R.string.poll_post);
        agreeText.setEnabled(false);
    }

    private void bindViews(View layoutCreate, LayoutInflater inflater, ViewGroup container) {
        avatarText = (TextView) layoutCreate.findViewById(R.id.create_vote_avatar_text);
        avatar = (CircleImageView) layoutCreate.findViewById(R.id.create_vote_avatar);
        labelEdit = (EditText) layoutCreate.findViewById(R.id.create_vote_label_edt);
        optionEdit = (EditText) layoutCreate.findViewById(R.id.create_vote_add_option_edt);
        optionList = (ListView) layoutCreate.findViewById(R.id.list_view);
        multiLayout = layoutCreate.findViewById(R.id.create_vote_multi_layout);
        addOptionImg = (ImageView) layoutCreate.findViewById(R.id.create_vote_add_option_img);
        checkBox = (ImageView) layoutCreate.findViewById(R.id.create_vote_multi_checkbox);
    }

    /**
     * Saved state wins over arguments; with neither, threadId keeps 0. The thread looked up here
     * is the one submitPoll posts to.
     */
    private void restoreThreadId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_id");
        }
        else if(getArguments() != null) {
            threadId = getArguments().getInt("thread_id");
        }
        thread = appController.getMessageManager().getThread(threadId);
    }

    private void updateAvatar() {
        // This is the same value 66 that onEditorAction checks, so that editor action on the
        // option field adds an option.
        optionEdit.setImeOptions(66);
        checkBox.setSelected(multiSelect);
        // The avatar is drawn only when the account has a non-empty avatar URL.
        if (!TextUtils.isEmpty(appController.getAccountManager().getAvatarUrl())) {
            appController.getGroupStore().displayAvatar(avatar, avatarText, null,
                    appController.getAccountManager().getDisplayName(), null);
        }
    }

    /**
     * The first call builds the adapter over options; later calls hand the same list back and
     * notify the adapter.
     */
    private void refreshOptions() {
        if (optionAdapter == null) {
            optionAdapter = new OptionAdapter(appController, options, this);
            optionList.setAdapter(optionAdapter);
        } else {
            optionAdapter.setOptions(options);
            optionAdapter.notifyDataSetChanged();
        }

    }

    private void scrollToLastOption() {
        // Posted to the list's queue so the selection runs after the current change is handled;
        // getCount() - 1 is the new last row, for example 3 after a fourth option is added.
        optionList.post(new Runnable() {
            @Override
            public void run() {
                optionList.setSelection(optionAdapter.getCount() - 1);
            }
        });
    }

    /**
     * For example, question "Lunch?" with options ["A"] stays disabled, and with ["A", "B"] it
     * enables; two options with a blank question stay disabled. Called after every option change
     * and every question edit.
     */
    private void updateSubmitState() {
        if (options == null || options.size() <= 1) {
            agreeText.setEnabled(false);
        } else {
            if (TextUtils.isEmpty(labelEdit.getText().toString().trim())) {
                agreeText.setEnabled(false);
            } else {
                agreeText.setEnabled(true);
            }
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        multiLayout.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        addOptionImg.setOnClickListener(this);
        optionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.i(TAG, "onEditorAction: " + actionId);
                // Returning true consumes the action; any other action id returns false and is
                // left to default handling.
                if (actionId == 66) {
                    addOption();
                    return true;
                }
                return false;
            }
        });
        labelEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }

    /**
     * Rejects text that is empty after trimming, or a duplicate, with a toast and leaves the field
     * as typed. On success the field is cleared, the list scrolls to the new row and the post
     * button is rechecked.
     */
    private void addOption() {
        String newOption = optionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newOption)) {
            activity.showToastResAsync(R.string.poll_msg_item_empty);
            return;
        }
        if (isDuplicateOption(newOption)) {
            activity.showToastResAsync(R.string.poll_msg_item_exist);
            return;
        }
        options.add(optionEdit.getText().toString().trim());
        refreshOptions();
        optionEdit.setText("");
        scrollToLastOption();
        updateSubmitState();
    }

    /**
     * Compares the trimmed new text with stored options, which were trimmed when added, so
     * surrounding spaces cannot create a duplicate.
     */
    private boolean isDuplicateOption(String newOption) {
        if (options.isEmpty())
            return false;
        for (String option : options) {
            if (newOption.equals(option))
                return true;
        }
        return false;
    }

    private void submitPoll() {
        String question = labelEdit.getText().toString().trim();
        // Single choice sends 1 as the limit; multiple choice sends the option count, for example
        // 4 for four options.
        int maxOption = multiSelect ? options.size() : 1;
        // The waiting dialog is dismissed in both callbacks.
        activity.showDialogWithMessageRes(null, R.string.waiting);
        PollSender.getInstance(appController).sendPoll(thread.getId(), question, options, maxOption,
                new PollSender.PollCallback() {
                    @Override
                    public void onError(int code) {
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }

                    @Override
                    public void onSuccess(Poll poll) {
                        activity.dismissLoadingDialog();
                        // The thread is fetched again by threadId instead of reusing the field;
                        // the new poll message is built from the returned Poll and sent to it
                        // before the screen closes.
                        ChatThread thread = dataManager.getThread(threadId);
                        ChatMessage msg = dataManager.createPollMessage(thread, poll, true, false);
                        dataManager.sendMessage(msg, thread);
                        activity.onBackPressed();
                    }
                });
        Logger.i(TAG, "handlerCreateVote: " + question);
    }
}

/*
 * Lets the user build a poll for one chat thread by typing a question, adding distinct answer
 * options and optionally allowing multiple choices, then posts it. onCreateView sets everything up
 * in a fixed order: toolbar, views, thread lookup, adapter, drawing and listeners. The listOption
 * list is shared state: the adapter displays it, the add and clear handlers edit it, and it is
 * sent as the poll's options. The post button is enabled only while there are at least two options
 * and a non-blank question. A successful post becomes a poll message in the thread and closes the
 * screen.
 */
package com.tallaren.superapp.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.PollMessageActivity;
import com.tallaren.superapp.adapter.PollCreateAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PollCreateFragment extends Fragment implements View.OnClickListener, PollCreateAdapter.Listener {

    private static final String TAG = "PollCreateFragment";
    private PollMessageActivity mParentActivity;
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private int mThreadId;
    private ThreadMessage mThreadMessage;
    /**
     * Holds the options in display order; the adapter reads this same list. Entries are trimmed
     * and non-empty, and exact duplicates are rejected when added.
     */
    private ArrayList<String> listOption = new ArrayList<>();
    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar;
    private EditText mEdtLabel, mEdtAddOption;
    private ImageView mImgAddOption;
    private View mViewMulti, mAbBack;
    private ListView mListView;
    private PollCreateAdapter mAdapter;
    private ImageView mImgMulti;
    private TextView mAbCreate;
    private EllipsisTextView mTvwTitle;
    private Resources mRes;
    /**
     * Read only when posting: true lets voters pick every option, false limits them to one.
     */
    private boolean isMulti = false;

    /**
     * The thread id is stored under "thread_id", the same key getData and onSaveInstanceState use.
     */
    public static PollCreateFragment newInstance(int args) {
        PollCreateFragment fragment = new PollCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("thread_id", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a PollMessageActivity, or this cast throws ClassCastException.
        mParentActivity = (PollMessageActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_poll_create, container, false);
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mRes = mParentActivity.getResources();
        // The order matters: setToolBar assigns mAbBack and mAbCreate, which setListener needs,
        // and getData needs mApplication from above.
        setToolBar(inflater);
        findComponentViews(rootView, inflater, container);
        getData(savedInstanceState);
        setAdapter();
        drawDetail();
        setListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void getData(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments; if neither exists, mThreadId stays 0
        // before the lookup.
        if (savedInstanceState != null) {
            mThreadId = savedInstanceState.getInt("thread_id");
        } else if (getArguments() != null) {
            mThreadId = getArguments().getInt("thread_id");
        }
        // handlerCreateVote later reads this thread's server id.
        mThreadMessage = mApplication.getMessageBusiness().findThreadByThreadId(mThreadId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the thread id across recreation so getData can restore it.
        outState.putInt("thread_id", mThreadId);
        super.onSaveInstanceState(outState);
    }

    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mTvwAvatar = rootView.findViewById(AppResources.id.create_vote_avatar_text);
        mImgAvatar = rootView.findViewById(AppResources.id.create_vote_avatar);
        mEdtLabel = rootView.findViewById(AppResources.id.create_vote_label_edt);
        mEdtAddOption = rootView.findViewById(AppResources.id.create_vote_add_option_edt);
        mListView = rootView.findViewById(AppResources.id.list_view);
        mViewMulti = rootView.findViewById(AppResources.id.create_vote_multi_layout);
        mImgAddOption = rootView.findViewById(AppResources.id.create_vote_add_option_img);
        mImgMulti = rootView.findViewById(AppResources.id.create_vote_multi_checkbox);
    }

    private void drawDetail() {
        // The editor action listener compares actionId with this same constant, so the two must
        // stay matched.
        mEdtAddOption.setImeOptions(KeyEvent.KEYCODE_ENTER);
        mImgMulti.setSelected(isMulti);

        String currentAvatar = mApplication.getReengAccountBusiness().getLastChangeAvatar();
        // The avatar is drawn only when a last-changed avatar value is present.
        if (!TextUtils.isEmpty(currentAvatar)) {
            mApplication.getAvatarBusiness().setMyAvatar(mImgAvatar, mTvwAvatar,
                    null, mApplication.getReengAccountBusiness().getCurrentAccount(), null);
        }
    }

    private void setListener() {
        mAbBack.setOnClickListener(this);
        mViewMulti.setOnClickListener(this);
        mAbCreate.setOnClickListener(this);
        mImgAddOption.setOnClickListener(this);
        mEdtAddOption.setOnEditorActionListener((v, actionId, event) -> {
            Log.d(TAG, "onEditorAction: " + actionId);
            if (actionId == KeyEvent.KEYCODE_ENTER) {
                checkAndAddOption();
                return true;
            }
            return false;
        });
        // Edits to the question re-check the post button; changes to the options re-check it from
        // checkAndAddOption and onClearClick.
        mEdtLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableButtonCreate();
            }
        });

    }

    private void checkEnableButtonCreate() {
        // This effectively requires size > 1. For example, ["Yes"] disables posting, and
        // ["Yes","No"] with the question "  " trims to empty and also disables it. ["Yes","No"]
        // with "Lunch?" enables posting.
        if (listOption != null && !listOption.isEmpty() && listOption.size() > 1) {
            if (TextUtils.isEmpty(mEdtLabel.getText().toString().trim())) {
                mAbCreate.setEnabled(false);
            } else {
                mAbCreate.setEnabled(true);
            }
        } else {
            mAbCreate.setEnabled(false);
        }
    }

    private void setAdapter() {
        // The first call creates the adapter over listOption; later calls hand it the same list
        // and refresh it.
        if (mAdapter == null) {
            mAdapter = new PollCreateAdapter(mApplication, listOption, this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(listOption);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setToolBar(LayoutInflater inflater) {
        mParentActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail, null));
        mTvwTitle = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_title);
        View mBtnMore = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_more_btn);
        mAbBack = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_back_btn);
        mAbCreate = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_agree_text);
        mBtnMore.setVisibility(View.GONE);
        mTvwTitle.setText(AppResources.string.poll_create);
        mAbCreate.setVisibility(View.VISIBLE);
        mAbCreate.setText(AppResources.string.poll_post);
        // Posting starts disabled until checkEnableButtonCreate finds enough input.
        mAbCreate.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, since one listener serves the back, multi-choice, post and
        // add-option views.
        if (v.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (v.getId() == AppResources.id.create_vote_multi_layout) {
            // Only flips the flag and the checkbox look; the value takes effect when the poll is
            // posted.
            isMulti = !isMulti;
            mImgMulti.setSelected(isMulti);
        } else if (v.getId() == AppResources.id.ab_agree_text) {
            handlerCreateVote();
        } else if (v.getId() == AppResources.id.create_vote_add_option_img) {
            checkAndAddOption();
        }
    }

    private void checkAndAddOption() {
        // The input is trimmed, so " Tea " is stored as "Tea". The comparison is case-sensitive,
        // so "Tea" and "tea" can both be added.
        String newOption = mEdtAddOption.getText().toString().trim();
        if (TextUtils.isEmpty(newOption)) {
            mParentActivity.showToast(AppResources.string.poll_msg_item_empty);
        } else if (isExistOption(newOption)) {
            mParentActivity.showToast(AppResources.string.poll_msg_item_exist);
        } else {
            listOption.add(mEdtAddOption.getText().toString().trim());
            setAdapter();
            // Clearing the input makes room for the next option, which can also be added with the
            // Enter action.
            mEdtAddOption.setText("");
            scrollListViewToBottom();
            //kiem tra xem co bat btn create ko
            checkEnableButtonCreate();
        }
    }

    /**
     * Linear exact-match scan over the current options; the empty-list branch returns the same
     * result the loop would.
     */
    private boolean isExistOption(String newOption) {
        if (listOption.isEmpty()) {
            return false;
        } else {
            for (String option : listOption
            ) {
                if (newOption.equals(option)) {
                    return true;
                }
            }
            return false;
        }
    }

    private void handlerCreateVote() {
        String label = mEdtLabel.getText().toString().trim();
        // For example, three options with multi-choice on gives maxSelected 3; with it off the
        // value is 1.
        int maxSelected = isMulti ? listOption.size() : 1;
        // The loading dialog stays up until either callback hides it.
        mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
        PollRequestHelper.getInstance(mApplication).createPoll(mThreadMessage.getServerId(), label, listOption, maxSelected, new PollRequestHelper.PollRequestListener() {
            @Override
            public void onSuccess(final PollObject response) {
                mParentActivity.hideLoadingDialog();
                // Looks the thread up again by id rather than reusing mThreadMessage, then builds
                // the poll message from the server's PollObject.
                ThreadMessage threadMessage = mMessageBusiness.findThreadByThreadId(mThreadId);
                ReengMessage message = mMessageBusiness.createMessagePollAfterRequest(threadMessage, response, true, false);
                mMessageBusiness.notifyNewMessage(message, threadMessage);
                // Leaves the screen only after the message has been created and announced; on
                // error the user stays here with their input intact.
                mParentActivity.onBackPressed();
            }

            @Override
            public void onError(int stateError) {
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        });

        Log.d(TAG, "handlerCreateVote: " + label);
    }

    private void scrollListViewToBottom() {
        // Posting defers the selection until after the adapter refresh is handled, so the new last
        // row exists when it is selected.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                mListView.setSelection(mAdapter.getCount() - 1);
            }
        });
    }

    @Override
    public void onClearClick(int position, String item) {
        // Removes by the position the adapter reports, then refreshes the list and re-checks
        // posting; dropping to one option disables it.
        listOption.remove(position);
        setAdapter();
        checkEnableButtonCreate();
    }
}

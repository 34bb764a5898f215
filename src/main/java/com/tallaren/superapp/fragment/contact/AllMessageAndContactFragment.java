/*
 * Lists the user's conversation threads and phone contacts under an action-bar search box, and
 * sends a chosen message, set of messages or song to the row the user picks. onResume starts
 * InitThreadList once application data is ready. That task filters and sorts threads off the main
 * thread, and its onPostExecute chains into searchThreadAsynctask. SearchThreadTask merges those
 * threads with all contact numbers, runs the shared search and hands the mixed list back to
 * displaySearchResult. A tap on a row branches on actionType and entry type: it either calls the
 * host's OnFragmentInteractionListener directly or opens a confirm dialog whose OK returns through
 * onIconClickListener with a menu id.
 */
package com.tallaren.superapp.fragment.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.ThreadListAdapterRecyclerView;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ReengMessageWrapper;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.view.load_more.RecyclerViewUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This fragment using for
 * - Forward message to thread message or contact
 * - share message to onmedia
 * - share message to multi thread or contacts
 */
public class AllMessageAndContactFragment extends Fragment implements
        ContactChangeListener, ClickListener.IconListener, InitDataListener {
    private static final String TAG = AllMessageAndContactFragment.class
            .getSimpleName();
    /**
     * Created lazily by setAdapter on the first search result, so it stays null until a search has
     * finished; onPresenceChange checks for that.
     */
    private ThreadListAdapterRecyclerView mAdapter;
    /**
     * Filtered, time-sorted threads produced by InitThreadList and copied into every new
     * SearchThreadTask; null before the first load finishes or when the message business has no
     * threads.
     */
    private ArrayList<ThreadMessage> mListThreads;

    private MessageBusiness mMessageBusiness;

    private RecyclerView mRecyclerView;

    /**
     * Exists only between onResume and onPause; onDataReady treats a null value as a sign that the
     * fragment is not resumed.
     */
    private Handler mHandler;
    private ReengSearchView mSearchView;

    //search view
    private TextView mTvwNoteEmpty;
    private ProgressLoading mProgressLoading;
    private LayoutInflater mLayoutInflater;
    private View rootView;

    /**
     * All four comparators are filled by initComparatorSearchContacts after the thread list loads,
     * then handed to each search task.
     */
    private Comparator comparatorNameUnmark;
    private Comparator comparatorKeySearchUnmark;
    private Comparator comparatorContacts;
    private Comparator comparatorThreadMessages;

    private ImageView mImgBack;
    private ImageView mImgOverFlow;
    private String myNumber;
    private ApplicationController mApplication;

    private View mViewActionBar;
    private TextView mTvwShareOnMedia;
    private ImageView mImgShareOnMedia;
    private LinearLayout mLayoutShareOnMedia;

    /**
     * Read from the "data_show_share_onmedia" argument; when true, onCreateView also keeps the
     * soft keyboard hidden on entry.
     */
    private boolean showShareOnMedia = false;
    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * Single message to forward. The newInstance overload sets it directly; getData re-reads it
     * from the arguments only when the host is ChooseContactActivity.
     */
    private ReengMessage mForwardingMessage;
    /**
     * Batch of messages for the multi-send and share paths, set and re-read under the same rules
     * as mForwardingMessage.
     */
    private ReengMessageWrapper arrayMessage;
    private MusicBusiness mMusicBusiness;
    private MediaModel songModel;
    /**
     * Chooses the behaviour branches; the code checks the values 20, 26, 28 and 29, and any other
     * value skips those branches.
     */
    private int actionType;
    private int mThreadType;
    /**
     * Host activity cast in onAttach and cleared in onDetach; the click handlers call it without a
     * null check, except the chat-more header.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Set to this fragment in onResume and passed to every confirm dialog, so the dialog's OK
     * lands in onIconClickListener.
     */
    private ClickListener.IconListener mIconListener;
    private ReengAccountBusiness mAccountBusiness;
    /**
     * Assigned only when the host is ChooseContactActivity or HomeActivity.
     */
    private BaseSlidingFragmentActivity mParentActivity;
    private View mViewHeaderChatMore;
    private TextView mTvwChatMoreNumber;
    private Resources mRes;
    private View mViewFooter;

    /**
     * At most one search task is kept; each new query cancels the previous one so only the latest
     * result reaches the list.
     */
    private SearchThreadTask mSearchTask;
    private InitThreadList mInitThreadAsynctask;
    /**
     * Latest query text. It is set when typing starts a search and again when a result arrives,
     * using the key the search returned.
     */
    private String textSearch;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
    /**
     * Thread chosen for the song flow, kept in saved state so it survives recreation.
     */
    private ThreadMessage mThreadMessage;

    /**
     * Carries only the action and thread type, so branches that need a message, a batch or a song
     * find none and do nothing.
     */
    public static AllMessageAndContactFragment newInstance(int actionType, int threadType) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_type", threadType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the message both in the bundle and in the field, so it is also present when getData
     * skips re-reading it because the host is not ChooseContactActivity.
     */
    public static AllMessageAndContactFragment newInstance(int actionType, int threadType, ReengMessage message) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_type", threadType);
        bundle.putSerializable("reeng_message", message);
        fragment.mForwardingMessage = message;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag decides whether the share layout may show; like the message overload, the batch is
     * set on the field as well as in the bundle.
     */
    public static AllMessageAndContactFragment newInstance(int actionType, int threadType, ReengMessageWrapper arrayMessage, boolean showLayoutShareOnmedia) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_type", threadType);
        bundle.putSerializable("array_message", arrayMessage);
        bundle.putBoolean("data_show_share_onmedia", showLayoutShareOnmedia);
        fragment.arrayMessage = arrayMessage;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No thread type is stored, so getData's getInt("thread_type") yields the default 0.
     */
    public static AllMessageAndContactFragment newInstance(int actionType, MediaModel songModel) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", actionType);
        bundle.putSerializable("data_together_music", songModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs after onCreateView, so saved values replace what getData read from the arguments. The
     * payloads are restored only under ChooseContactActivity, matching getData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
            mThreadType = savedInstanceState.getInt("thread_type");
            if (mParentActivity instanceof ChooseContactActivity) {
                mForwardingMessage = (ReengMessage) savedInstanceState.getSerializable("reeng_message");
                arrayMessage = (ReengMessageWrapper) savedInstanceState.getSerializable("array_message");
            }
            songModel = (MediaModel) savedInstanceState.getSerializable("data_together_music");
            mThreadMessage = (ThreadMessage) savedInstanceState.getSerializable("thread_message");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * mParentActivity is dereferenced right after the type checks, so the host is expected to be
     * one of the two listed activities. It must also implement OnFragmentInteractionListener,
     * otherwise a ClassCastException with an explanatory message is rethrown.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        Log.d(TAG, "onAttach :");
        if (activity instanceof ChooseContactActivity) {
            mParentActivity = (ChooseContactActivity) activity;
        } else if (activity instanceof HomeActivity) {
            mParentActivity = (HomeActivity) activity;
        }
        mRes = mParentActivity.getResources();
        eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The overflow popup is dropped on a configuration change here and again in onStop, so no
        // stale menu stays attached.
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order is required: findComponentViews must run first because getData changes visibility
     * on those views and sets the search hint, and setListener attaches handlers to the same
     * views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_thread_all_message, container, false);
        findComponentViews(rootView, container);
        getData();
        setListener();
        if (showShareOnMedia) {
            mParentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    //Listener Interface for notify some events occur
    public interface OnFragmentInteractionListener {
        void forwardMessageToContact(String number);

        void sendMultiMsgToThread(ThreadMessage threadMessage);

        void forwardMessageToThread(ThreadMessage threadMessage);

        void navigateToChatActivity(ThreadMessage threadMessage);
    }

    @Override
    public void initListContactComplete(int size) {
    }

    @Override
    public void onContactChange() {
    }

    /**
     * Called when application data becomes ready. It registers for contact changes only while the
     * fragment is resumed; it does not load threads itself.
     */
    @Override
    public void onDataReady() {
        if (mHandler == null) return;
        ListenerHelper.getInstance().addContactChangeListener(this);
    }

    /**
     * The ids match those passed to showDialogConfirm in setItemListViewListener: 144 comes with a
     * PhoneNumber entry and 143 with a ThreadMessage entry. Any other id is ignored.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 144: {
                PhoneNumber phone = (PhoneNumber) entry;
                mListener.forwardMessageToContact(phone.getJidNumber());
                break;
            }
            case 143:
                ThreadMessage thread = (ThreadMessage) entry;
                mListener.forwardMessageToThread(thread);
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling both tasks stops their onPostExecute from running, since a cancelled AsyncTask
     * calls onCancelled instead, so no results reach the views after pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);

        // Nulling the handler makes onDataReady a no-op until the next onResume.
        mHandler = null;
        if (mInitThreadAsynctask != null) {
            mInitThreadAsynctask.cancel(true);
            mInitThreadAsynctask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
    }

    /**
     * The init-data listener is always registered. If data is already ready, contact updates are
     * registered and threads load at once; otherwise loading waits for a later resume.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        mHandler = new Handler();
        mIconListener = this;
        ListenerHelper.getInstance().addInitDataListener(this);
        if (mApplication.isDataReady()) {
            ListenerHelper.getInstance().addContactChangeListener(this);
            startAsynctaskInitThreads();
        }
        super.onResume();
    }

    /**
     * Saves every field that onActivityCreated restores, under the same keys the newInstance
     * methods use.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("action_type", actionType);
        outState.putInt("thread_type", mThreadType);
        outState.putSerializable("reeng_message", mForwardingMessage);
        outState.putSerializable("array_message", arrayMessage);
        outState.putSerializable("data_together_music", songModel);
        outState.putSerializable("thread_message", mThreadMessage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    /**
     * The back, overflow and search views are found in the activity's toolbar after its custom
     * view is replaced with the search box layout, not in rootView. The footer is only inflated
     * here; setAdapter attaches it for action type 20.
     */
    private void findComponentViews(View rootView, ViewGroup container) {
        mLayoutInflater = (LayoutInflater) mParentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewActionBar = mParentActivity.getToolBarView();
        mParentActivity.setCustomViewToolBar(mLayoutInflater.inflate(
                AppResources.layout.ab_search_box, null));
        mViewFooter = mLayoutInflater.inflate(AppResources.layout.button_layout, container, false);
        mImgBack = (ImageView) mViewActionBar.findViewById(AppResources.id.ab_back_btn);
        mImgOverFlow = (ImageView) mViewActionBar.findViewById(AppResources.id.ab_more_btn);
        mSearchView = (ReengSearchView) mViewActionBar.findViewById(AppResources.id.ab_search_view);
        // thread list
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.message_list_recycleview);

        //layout share onmedia
        mLayoutShareOnMedia = (LinearLayout) rootView.findViewById(AppResources.id.layout_share_onmedia);
        mLayoutShareOnMedia.setVisibility(View.GONE);
        mTvwShareOnMedia = (TextView) rootView.findViewById(AppResources.id.tvw_share_to_onmedia);
        mImgShareOnMedia = (ImageView) rootView.findViewById(AppResources.id.img_share_to_onmedia);

        //note empty
        mTvwNoteEmpty = (TextView) rootView.findViewById(AppResources.id.message_list_note_empty);
        mTvwNoteEmpty.setText(mRes.getString(AppResources.string.not_find));
        mTvwNoteEmpty.setVisibility(View.GONE);
        mProgressLoading = (ProgressLoading) rootView
                .findViewById(AppResources.id.message_list_loading_progressbar);
        mProgressLoading.setVisibility(View.GONE);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);
        mViewHeaderChatMore = rootView.findViewById(AppResources.id.create_chat_header_chat_more);
        mTvwChatMoreNumber = (TextView) rootView
                .findViewById(AppResources.id.create_chat_header_chat_more_number);
        mViewHeaderChatMore.setVisibility(View.GONE);
    }

    /**
     * Builds the confirm text from the forwarding message's type name, lowercased, and the target
     * name, so it needs mForwardingMessage to be set.
     */
    private String getForwardNotifyContent(String name) {
        ReengMessageConstant.MessageType type = mForwardingMessage.getMessageType();
        String res = mRes.getString(ReengMessageConstant.MessageType.toStringResource(type)).toLowerCase();
        return mRes.getString(AppResources.string.forward_message_confirm, res, name);
    }

    private void setActionbarView() {
    }

    /**
     * mApplication is set here, and onResume depends on it. Missing argument keys fall back to 0,
     * false or null.
     */
    private void getData() {
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
        myNumber = mAccountBusiness.getJidNumber();
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type");
            mThreadType = getArguments().getInt("thread_type");
            showShareOnMedia = getArguments().getBoolean("data_show_share_onmedia");
            // The share layout shows only when the argument asks for it and the config business
            // reports the feature enabled.
            if (showShareOnMedia && mApplication.getConfigBusiness().isEnableOnMedia()) {
                mLayoutShareOnMedia.setVisibility(View.VISIBLE);
            } else {
                mLayoutShareOnMedia.setVisibility(View.GONE);
            }
            if (mParentActivity instanceof ChooseContactActivity) {
                mForwardingMessage = (ReengMessage) getArguments().getSerializable("reeng_message");
                arrayMessage = (ReengMessageWrapper) getArguments().getSerializable("array_message");
            }
            songModel = (MediaModel) getArguments().getSerializable("data_together_music");
        }
        mImgOverFlow.setVisibility(View.GONE);
        setSearchHint();
    }

    private void setListener() {
        setSearchViewListener();
        setButtonBackListener();
        setViewOnMediaListener();
        setViewMoreListener();
    }

    private void setSearchHint() {
        // Action type 28 gets its own search hint; every other type uses the generic one.
        if (actionType == 28) {
            mSearchView.setHint(mRes.getString(AppResources.string.search_hint_keeng_together_music));
        } else {
            mSearchView.setHint(mRes.getString(AppResources.string.search));
        }
    }

    private void setButtonBackListener() {
        mImgBack.setOnClickListener(v -> mParentActivity.onBackPressed());
    }

    private void setViewOnMediaListener() {
        mLayoutShareOnMedia.setOnClickListener(v -> navigateToShareOnMedia());
        mTvwShareOnMedia.setOnClickListener(v -> navigateToShareOnMedia());
        mImgShareOnMedia.setOnClickListener(v -> navigateToShareOnMedia());

    }

    /**
     * The header is the "chat more" row for a typed number that matches no listed row. With action
     * type 29 and a non-empty batch, the number must pass validation before a new normal thread is
     * created and sent to. Otherwise the forwarding message goes through
     * checkAndStartForwardUnknownNumber with the raw text.
     */
    private void setViewMoreListener() {
        mViewHeaderChatMore.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            if (actionType == 29
                    && arrayMessage != null && !arrayMessage.getReengMessages().isEmpty()) {
                if (PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(textSearch)) {
                    ThreadMessage thread = mMessageBusiness.createNewThreadNormal(textSearch);
                    mListener.sendMultiMsgToThread(thread);
                }
            } else {
                mApplication.getMessageBusiness().checkAndStartForwardUnknownNumber(
                        mParentActivity, textSearch, mForwardingMessage);
            }
        });
    }

    /**
     * Every text change restarts the search, and the previous task is cancelled in
     * searchThreadAsynctask.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSearchViewListener() {
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchThreadAsynctask(s.toString());
            }
        });
        // Returning false leaves the default editor action handling in place after the keyboard is
        // hidden.
        mSearchView.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideSoftKeyboard(mSearchView, mParentActivity);
            }
            return false;
        });
        // Returning false lets the normal touch handling, such as cursor placement, continue after
        // the keyboard is shown.
        mSearchView.setOnTouchListener((v, event) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, mSearchView);
            return false;
        });
    }

    /**
     * Installed once, when setAdapter first creates the adapter. The handler branches first on
     * entry type, ThreadMessage or PhoneNumber, and then on actionType and whether the needed
     * payload is present.
     */
    private void setItemListViewListener() {
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, final Object object) {
                InputMethodUtils.hideSoftKeyboard(mSearchView, mParentActivity);
                if (object instanceof ThreadMessage) {
                    ThreadMessage mThread = (ThreadMessage) object;
                    if (actionType == 26) {
                        // With action type 26, threads of type 3 are refused with a toast instead
                        // of being forwarded.
                        if (mThread.getThreadType() == 3) {
                            mParentActivity.showToast(AppResources.string.cant_forward_msg_to_room);
                        } else {
                            // Text messages are forwarded at once. Any other type, or a null
                            // forwarding message, goes through a confirm dialog that calls back
                            // with 143 and this thread.
                            if (mForwardingMessage != null && mForwardingMessage.getMessageType() == ReengMessageConstant.MessageType.text) {
                                mListener.forwardMessageToThread(mThread);
                            } else {
                                String name = mApplication.getMessageBusiness().getThreadName(mThread);
                                String content;
                                // The ChooseContactActivity host gets a message-type-specific
                                // text; other hosts get the generic share confirmation.
                                if (mParentActivity instanceof ChooseContactActivity) {
                                    content = getForwardNotifyContent(name);
                                } else {
                                    content = String.format(mRes.getString(AppResources.string.share_confirm), name);
                                }
                                PopupHelper.getInstance().showDialogConfirm(mParentActivity, "", content,
                                        mRes.getString(AppResources.string.ok),
                                        mRes.getString(AppResources.string.cancel), mIconListener, mThread,
                                        143);
                            }
                        }
                    } else if (actionType == 28
                            && songModel != null) {
                        processChooseFriendTogetherMusic(mThread, null, songModel);
                    } else if (actionType == 29
                            && arrayMessage != null && !arrayMessage.getReengMessages().isEmpty()) {
                        mListener.sendMultiMsgToThread(mThread);
                    }
                } else if (object instanceof PhoneNumber) {
                    final PhoneNumber phoneNumber = (PhoneNumber) object;
                    // Contacts without a contact id are ignored.
                    if (phoneNumber.getContactId() == null) {
                        return;
                    }
                    final String jidNumber = phoneNumber.getJidNumber();
                    mAccountBusiness.getCurrentAccount();
                    // Sending to the account's own number is refused with a short toast.
                    if (jidNumber.equals(myNumber)) {
                        String msg = mRes.getString(AppResources.string.msg_not_send_me);
                        mParentActivity.showToast(msg, Toast.LENGTH_SHORT);
                        return;
                    }
                    String name = phoneNumber.getName();
                    boolean isReeng = phoneNumber.isReeng();
                    boolean isViettel = phoneNumber.isViettel();
                    // Java's && binds tighter than ||, so this reads isReeng || (account flag &&
                    // number flag). Numbers failing both fall to the invite popup below.
                    if (isReeng || mAccountBusiness.isViettel() && isViettel) {
                        if (actionType == 26) {
                            if (mForwardingMessage != null && mForwardingMessage.getMessageType() == ReengMessageConstant.MessageType.text) {
                                mListener.forwardMessageToContact(jidNumber);
                            } else {
                                String content;
                                if (mParentActivity instanceof ChooseContactActivity) {
                                    content = getForwardNotifyContent(phoneNumber.getName());
                                } else {
                                    content = String.format(mRes.getString(AppResources.string.share_confirm), phoneNumber.getName());
                                }
                                PopupHelper.getInstance().showDialogConfirm(mParentActivity,
                                        "", content,
                                        mRes.getString(AppResources.string.ok),
                                        mRes.getString(AppResources.string.cancel), mIconListener,
                                        phoneNumber,
                                        144);
                            }
                        } else if (actionType == 28 && songModel != null) {
                            processChooseFriendTogetherMusic(null, phoneNumber, songModel);
                        } else if (actionType == 29
                                && arrayMessage != null && !arrayMessage.getReengMessages().isEmpty()) {
                            // Multi-send to a contact reuses that number's existing thread or
                            // creates a new one.
                            ThreadMessage thread = mMessageBusiness.findExistingOrCreateNewThread(jidNumber);
                            mListener.sendMultiMsgToThread(thread);
                        }
                        // nếu nó ko phải khách hàng reeng
                    } else {
                        InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication, mParentActivity,
                                name, phoneNumber.getJidNumber(), false);
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        // Adds a scroll listener from the application; this runs once because this method is
        // reached only through setAdapter.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    /**
     * Wraps the thread adapter in a header/footer adapter so the footer can be attached. Only
     * action type 20 gets the footer.
     */
    private void setAdapter() {
        mAdapter = new ThreadListAdapterRecyclerView(mParentActivity, 6, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
        if (actionType == 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, mViewFooter);
        }
        setItemListViewListener();
    }

    /**
     * Called on the main thread from the search task's onPostExecute. The adapter is created on
     * the first result, then the whole list is replaced and the chat-more header is recomputed for
     * the current query.
     */
    private void displaySearchResult(ArrayList<Object> listSearch) {
        if (mAdapter == null) {
            setAdapter();
        }
        mAdapter.setThreadList(listSearch);
        mAdapter.notifyDataSetChanged();
        showOrHideItemMoreNumber(textSearch, listSearch);
    }

    /**
     * Presence updates may arrive off the main thread, so the refresh is posted through the
     * handler.
     */
    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listChange) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRosterChange() {

    }

    /**
     * start asyntask init thread messages
     */
    private void startAsynctaskInitThreads() {
        if (mInitThreadAsynctask != null) {
            mInitThreadAsynctask.cancel(true);
            mInitThreadAsynctask = null;
        }
        mInitThreadAsynctask = new InitThreadList();
        mInitThreadAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the trimmed query, or null when the view or its text is missing.
     */
    private String getContentOfSearchView() {
        if (mSearchView == null) {
            return null;
        }
        EditText edt = mSearchView;
        if (edt.getText() == null) {
            return null;
        }
        return edt.getText().toString().trim();
    }

    /**
     * start task search contacts
     *
     * @param key: string search
     */
    private void searchThreadAsynctask(String key) {
        textSearch = key;
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        mSearchTask = new SearchThreadTask(mApplication);
        mSearchTask.setDatas(mListThreads);
        mSearchTask.setComparatorContact(comparatorContacts);
        mSearchTask.setComparatorMessage(comparatorThreadMessages);
        mSearchTask.setComparatorKeySearch(comparatorKeySearchUnmark);
        mSearchTask.setComparatorName(comparatorNameUnmark);
        mSearchTask.setListener(new SearchMessagesListener() {

            @Override
            public void onPrepareSearchThread() {

            }

            // The key passed back is the one the search reported, which may differ from the text
            // typed.
            @Override
            public void onFinishedSearchThread(String key, ArrayList<Object> result) {
                textSearch = key;
                displaySearchResult(result);
            }
        });
        mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, textSearch);
    }

    /**
     * Must run before any search that should sort its results. InitThreadList's onPostExecute
     * calls it just before the first search.
     */
    private void initComparatorSearchContacts() {
        comparatorNameUnmark = SearchUtils.getComparatorNameForSearch();
        comparatorKeySearchUnmark = SearchUtils.getComparatorKeySearchForSearch();
        comparatorContacts = SearchUtils.getComparatorContactForSearch();
        comparatorThreadMessages = SearchUtils.getComparatorMessageForSearch();
    }

    /**
     * show or hide the "chat more" header for the searched number
     */
    private void showOrHideItemMoreNumber(String search, ArrayList<Object> listSearch) {
        if (((arrayMessage == null || arrayMessage.getReengMessages().size() == 0)
                && (mForwardingMessage == null)) || TextUtils.isEmpty(search)) {
            mViewHeaderChatMore.setVisibility(View.GONE);
            mTvwNoteEmpty.setVisibility(View.GONE);
        } else {
            mTvwNoteEmpty.setVisibility(View.GONE);
            if (listSearch == null || listSearch.isEmpty()) {
                if (!PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(search))
                    mTvwNoteEmpty.setVisibility(View.VISIBLE);
                else mTvwNoteEmpty.setVisibility(View.GONE);
                if (!PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(search)) {
                    mViewHeaderChatMore.setVisibility(View.GONE);
                } else {
                    mTvwChatMoreNumber.setText(String.format(mRes.getString(AppResources.string.chat_more), search));
                    mViewHeaderChatMore.setVisibility(View.VISIBLE);
                }
            } else if (!isExistThread(search, listSearch)) {
                if (!PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(search)) {
                    mViewHeaderChatMore.setVisibility(View.GONE);
                } else {
                    mTvwChatMoreNumber.setText(String.format(mRes.getString(AppResources.string.chat_more), search));
                    mViewHeaderChatMore.setVisibility(View.VISIBLE);
                }
            } else {
                mViewHeaderChatMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * check number search hoac danh ba trong list thread search
     */
    public static boolean isExistThread(String search, ArrayList<Object> listSearch) {
        if (TextUtils.isEmpty(search) || listSearch == null || listSearch.isEmpty()) {
            return false;
        }
        for (Object entry : listSearch) {
            if (entry instanceof PhoneNumber) {
                return true;
            } else if (entry instanceof ThreadMessage) {
                ThreadMessage thread = (ThreadMessage) entry;
                if (thread.getThreadType() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first message's type and file path decide the route, and an empty path stops
     * everything. Text shares the preview of that path and then goes home through the callback.
     * Image collects the path of every message in the batch, and any other type does nothing.
     */
    private void navigateToShareOnMedia() {
        if (arrayMessage != null && !arrayMessage.getReengMessages().isEmpty()) {
            ReengMessage message = arrayMessage.getReengMessages().get(0);
            if (message != null && !TextUtils.isEmpty(message.getFilePath())) {
                if (message.getMessageType() == ReengMessageConstant.MessageType.text) {
                    eventOnMediaHelper.getPreviewUrl(message.getFilePath(),
                            AppResources.string.ga_category_onmedia,
                            AppResources.string.ga_onmedia_action_share_from_other_app,
                            FeedModelOnMedia.ActionFrom.onmedia, () -> goToHome());
                } else if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                    ArrayList<String> listPath = new ArrayList<>();
                    for (ReengMessage msg : arrayMessage.getReengMessages()) {
                        listPath.add(msg.getFilePath());
                    }
                    eventOnMediaHelper.navigateToWriteStatusImage(listPath);
                }
            }
        }
    }

    /**
     * NEW_TASK plus CLEAR_TASK clears the back stack so HomeActivity starts as the only activity,
     * and the current activity is then finished.
     */
    protected void goToHome() {
        Intent intent = new Intent(mApplication, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mParentActivity.startActivity(intent);
        mParentActivity.finish();
    }

    /**
     * Expects either a thread or a phone number. A thread supplies its solo number only for thread
     * type 0, and null otherwise. A phone number finds or creates its thread and is treated as
     * type 0. If both are null it returns. mMusicBusiness is assigned here because
     * goToChatDetailOrShowError reads it.
     */
    private void processChooseFriendTogetherMusic(ThreadMessage threadMessage, PhoneNumber phoneNumber, MediaModel song) {
        mMusicBusiness = mApplication.getMusicBusiness();
        String name;
        String number;
        ThreadMessage thread;
        int threadType;
        if (threadMessage != null) {
            mThreadMessage = threadMessage;
            threadType = threadMessage.getThreadType();
            name = mApplication.getMessageBusiness().getThreadName(mThreadMessage);
            if (mThreadMessage.getThreadType() == 0) {
                number = mThreadMessage.getSoloNumber();
            } else {
                number = null;
            }
            thread = mThreadMessage;
        } else if (phoneNumber != null) {
            name = phoneNumber.getName();
            number = phoneNumber.getJidNumber();
            thread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(phoneNumber.getJidNumber());
            threadType = 0;
        } else {
            return;
        }
        goToChatDetailOrShowError(threadType, thread, number, name, song);
    }

    /**
     * MusicBusiness decides which callback fires. onGotoChange sends a change-music message with
     * isGroup computed as !thread.isAdmin(), and onGotoSelect sends an invite message. Both then
     * open the chat for the thread.
     */
    private void goToChatDetailOrShowError(int threadType, ThreadMessage thread, String number
            , String name, final MediaModel song) {
        Log.i(TAG, "goToSelectSongOr ShowError " + mMusicBusiness.getCurrentMusicSessionId());
        mMusicBusiness.showConfirmOrNavigateToSelectSong(mParentActivity, threadType, number,
                name, new MusicBusiness.OnConfirmMusic() {
                    @Override
                    public void onGotoChange() {
                        boolean isGroup = !thread.isAdmin();
                        mApplication.getMessageBusiness().createAndSendMessageChangeMusic(thread,
                                song, mParentActivity, isGroup);
                        mListener.navigateToChatActivity(thread);
                    }

                    @Override
                    public void onGotoSelect() {
                        mApplication.getMessageBusiness().createAndSendMessageInviteMusic(thread,
                                song, mParentActivity);
                        mListener.navigateToChatActivity(thread);
                    }
                });
    }

    /**
     * asynctask for init thread list
     */
    private class InitThreadList extends AsyncTask<Void, Void, ArrayList<ThreadMessage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ThreadMessage> doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            try {
                ArrayList<ThreadMessage> result = new ArrayList<ThreadMessage>();
                // A missing or empty source list returns null rather than an empty list;
                // mListThreads then stays null and setDatas skips it.
                if (mMessageBusiness.getThreadMessageArrayList() == null
                        || mMessageBusiness.getThreadMessageArrayList().isEmpty())
                    return null;
                for (ThreadMessage thread : mMessageBusiness.getThreadMessageArrayList()) {
                    // Action type 28 keeps only ready threads of type 0. Every other action keeps
                    // ready threads except type 3.
                    if (actionType == 28) {
                        if (thread.getThreadType() == 0) {
                            if (thread.isReadyShow(mMessageBusiness)) {
                                result.add(thread);
                            }
                        }
                    } else if (thread.getThreadType() != 3
                            && thread.isReadyShow(mMessageBusiness)) { // ko add
                        // room
                        result.add(thread);
                    }
                }
                if (!result.isEmpty()) {
                    Collections.sort(
                            result,
                            ComparatorHelper.getComparatorThreadMessageByLastTime());
                }
                Log.i(TAG, "InitThreadList doinBackground take " + (System.currentTimeMillis() - startTime) + " ms");
                return result;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return new ArrayList<ThreadMessage>();
            }
        }

        /**
         * Runs on the main thread, reads the current query so text typed during loading is
         * honoured, sets up the comparators and starts the search.
         */
        @Override
        protected void onPostExecute(ArrayList<ThreadMessage> result) {
            super.onPostExecute(result);
            mListThreads = result;
            textSearch = getContentOfSearchView();
            initComparatorSearchContacts();
            searchThreadAsynctask(textSearch);
        }
    }

    /**
     * A static class, so it holds no reference to the fragment; the WeakReference also does not
     * keep the application alive. Results come back only through the listener.
     */
    private static class SearchThreadTask extends AsyncTask<String, Void, ArrayList<Object>> {
        private final String TAG = "SearchThreadTask";
        private WeakReference<ApplicationController> application;
        /**
         * The copy-on-write list is filled with threads on the main thread by setDatas and
         * extended with contacts on the worker thread in doInBackground.
         */
        private CopyOnWriteArrayList<Object> datas;
        private SearchMessagesListener listener;
        private Comparator comparatorContact;
        private Comparator comparatorMessage;
        private Comparator comparatorName;
        private Comparator comparatorKeySearch;
        private long startTime;
        private int totalDatas;
        private String keySearch;

        public SearchThreadTask(ApplicationController app) {
            this.application = new WeakReference<>(app);
            datas = new CopyOnWriteArrayList<Object>();
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPrepareSearchThread();
            }
        }

        public void setComparatorContact(Comparator comparatorContact) {
            this.comparatorContact = comparatorContact;
        }

        public void setComparatorKeySearch(Comparator comparatorKeySearch) {
            this.comparatorKeySearch = comparatorKeySearch;
        }

        public void setComparatorMessage(Comparator comparatorMessage) {
            this.comparatorMessage = comparatorMessage;
        }

        public void setComparatorName(Comparator comparatorName) {
            this.comparatorName = comparatorName;
        }

        /**
         * Appends rather than replaces, so it is meant to be called once per task; a null list is
         * ignored.
         */
        public void setDatas(ArrayList<ThreadMessage> datas) {
            if (this.datas != null && datas != null) {
                this.datas.addAll(datas);
            }
        }

        public void setListener(SearchMessagesListener listener) {
            this.listener = listener;
        }

        /**
         * params[0] is the query and may be null when the search view had no text. The contact
         * business's numbers are appended after the threads, so the searched list holds threads
         * first, then numbers. The method always returns a list, empty when nothing matched or no
         * data exists.
         */
        @Override
        protected ArrayList<Object> doInBackground(String... params) {
            startTime = System.currentTimeMillis();
            totalDatas = 0;
            keySearch = params[0];
            ArrayList<Object> result = new ArrayList<>();
            if (Utilities.notNull(application) && datas != null) {
                datas.addAll(application.get().getContactBusiness().getListNumberAlls());
                if (Utilities.notEmpty(datas)) {
                    totalDatas = datas.size();
                    ResultSearchContact resultSearch = SearchUtils.searchMessagesAndContacts(
                            application.get(), keySearch, datas,
                            comparatorKeySearch, comparatorName,
                            comparatorMessage, comparatorContact);
                    if (resultSearch != null) {
                        // The key returned by the search replaces the raw query and is what the
                        // listener receives.
                        keySearch = resultSearch.getKeySearch();
                        if (Utilities.notEmpty(resultSearch.getResult())) {
                            result.addAll(resultSearch.getResult());
                        }
                    }
                }
            }
            return result;
        }

        /**
         * The listener is called even for an empty result, so the list and header refresh for
         * every finished query.
         */
        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            if (listener != null) {
                listener.onFinishedSearchThread(keySearch, result);
            }
        }

    }

    /**
     * Callback for SearchThreadTask; onPrepareSearchThread runs before the background work and
     * onFinishedSearchThread runs after it, both on the main thread.
     */
    private interface SearchMessagesListener {
        void onPrepareSearchThread();

        void onFinishedSearchThread(String key, ArrayList<Object> result);
    }
}

/*
 * Drives a new-message screen: a searchable contact list whose first row is a header with group
 * and broadcast options and a favorites section, plus a row offering to chat with a typed number
 * that matches no contact. onCreateView builds the views and adapters, and onResume loads contacts
 * through InitContactsListAsyncTask once application data is ready (otherwise onDataReady triggers
 * the load). Each edit of the search box goes to searchData, which runs a SearchContactTask over a
 * copy of listSupport and feeds its results to notifyChangeAdapter. Choosing a contact returns its
 * thread to the host activity through OnFragmentInteractionListener.
 */
package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

public class CreateChatFragment extends Fragment implements ContactChangeListener,
        InitDataListener, View.OnClickListener {
    private final String TAG = CreateChatFragment.class.getSimpleName();
    /**
     * Host activity, cast in onAttach; receives the choose-contacts requests from the header rows
     * and the thread picked in the main list.
     */
    private CreateChatFragment.OnFragmentInteractionListener mListener;
    private TextView mTvNote;
    private TextView mTvwChatMoreNumber;
    private ReengSearchView mSearchView;
    private ApplicationController mApplication;
    private ProgressLoading mPbLoading;
    private View mViewHeaderChatMore;
    private View mViewHeaderGroup, mViewHeaderBroadcast;
    /**
     * At most one loader is tracked: initData cancels the previous one before starting a new one,
     * and onDestroyView cancels it so no result reaches destroyed views.
     */
    private InitContactsListAsyncTask initContactsListAsyncTask;
    private Resources mRes;
    /**
     * Last full contact list produced by the loader; notifyChangeAdapter may insert the section
     * label row into this same list.
     */
    private ArrayList<Object> listData;
    /**
     * Last non-empty search key, overwritten by the key a finished search reports; the chat-more
     * row shows and dials this value.
     */
    private String textSearch;
    /**
     * Contacts that searches run over; replaced after each load and copied into every new
     * SearchContactTask, so a running search keeps its own snapshot. It can become null if the
     * contact business returns null.
     */
    private ArrayList<PhoneNumber> listSupport;
    private SearchContactTask mSearchTask;
    /**
     * Restored from arguments or saved state and written back in onSaveInstanceState; newInstance
     * supplies an empty bundle, so it reads as 0 unless restored.
     */
    private int actionType;
    /**
     * mViewHeader is inflated without a parent and attached as the first row of the contacts list;
     * mViewOptionChat is the group/broadcast block inside it.
     */
    private View mViewHeader, mViewOptionChat;
    private RecyclerView mRvFavorite;
    private BaseSlidingFragmentActivity mParentActivity;
    private HeaderAndFooterRecyclerViewAdapter mHeaderFavoriteAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderContact;
    private RecyclerView mRecyclerView;
    private HomeContactsAdapter mAdapter;
    private HomeContactsAdapter mFavoriteAdapter;
    /**
     * Assigned on a background thread in reloadFavoriteRecentContact and read on the UI thread
     * once that task posts its result.
     */
    private ArrayList<PhoneNumber> listFavorites;
    private View llFavorite;
    private ImageView ivSearch;
    private TextView tvSearchTo;

    /**
     * Both lists start non-null, so a search typed before the first load copies an empty list
     * instead of failing.
     */
    public CreateChatFragment() {
        listData = new ArrayList<>();
        listSupport = new ArrayList<>();
    }

    /**
     * The bundle is empty, so getData finds arguments present and reads action_type as 0.
     */
    public static CreateChatFragment newInstance() {
        CreateChatFragment fragment = new CreateChatFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so a saved action_type replaces the value getData read from the
        // arguments.
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The cast to BaseSlidingFragmentActivity throws if the host is another kind of activity; the
     * listener cast is caught only to rethrow with a clearer message.
     */
    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach :");
        this.mParentActivity = (BaseSlidingFragmentActivity) activity;
        mRes = mParentActivity.getResources();
        try {
            mListener = (CreateChatFragment.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the group, broadcast and chat-more rows register this listener in setListener; the
        // group row passes 21 and the broadcast row 31 to the host.
        if (v.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (v.getId() == AppResources.id.create_chat_header_group) {
            mListener.navigateToChooseContacts(21);
        } else if (v.getId() == AppResources.id.create_chat_header_broadcast) {
            mListener.navigateToChooseContacts(31);
        } else if (v.getId() == AppResources.id.create_chat_header_chat_more) {
            // The chat-more row becomes visible only in showOrHideItemMoreNumber, which fills it
            // from textSearch, so this uses the number the user sees. If convertNewPrefix returns
            // null, the trimmed text is used as typed.
            String newCharacter = textSearch.trim();

            String numberAfterConvert = PrefixChangeNumberHelper
                    .getInstant(mApplication).convertNewPrefix(newCharacter);
            if (numberAfterConvert != null) {
                newCharacter = numberAfterConvert;
            }
            mApplication.getMessageBusiness().checkAndStartChatUnknownNumber(mParentActivity, newCharacter);
        }
    }

    /**
     * Change callbacks may arrive off the main thread; initData starts an AsyncTask whose result
     * updates views, so it is posted to the UI thread.
     */
    @Override
    public void onContactChange() {
        // thay đổi danh bạ
        mParentActivity.runOnUiThread(this::initData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: views must exist before getData sets the note text, getData sets
        // mApplication before initAdapter uses it, and setListener runs last so a text change
        // always finds the adapter ready.
        View rootView = inflater.inflate(AppResources.layout.fragment_create_chat, container, false);
        findComponentViews(rootView, container, inflater);
        getData(savedInstanceState);
        initAdapter();
        setListener();
        return rootView;
    }

    /**
     * onResume skips the contact-change registration while data is not ready, so it is done here
     * once data arrives.
     */
    @Override
    public void onDataReady() {
        ListenerHelper.getInstance().addContactChangeListener(this);
        mParentActivity.runOnUiThread(this::initData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (initContactsListAsyncTask != null) {
            initContactsListAsyncTask.cancel(true);
            initContactsListAsyncTask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
        mParentActivity.runOnUiThread(this::initData);
    }

    /**
     * The init-data listener is always registered so a late data load still reaches onDataReady.
     * When data is not ready, the progress view stays up until the loader or a finished search
     * hides it.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        ListenerHelper.getInstance().addInitDataListener(this);
        if (mApplication.isDataReady()) {
            ListenerHelper.getInstance().addContactChangeListener(this);
            Log.d(TAG, "isDataReady");
            initData();
            reloadFavoriteRecentContact();
        } else {
            mPbLoading.setVisibility(View.VISIBLE);
            mPbLoading.setEnabled(true);
        }

        super.onResume();
    }

    @Override
    public void onRosterChange() {
        mParentActivity.runOnUiThread(this::initData);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("action_type", actionType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Undoes both registrations from onResume, so no reload is triggered while the fragment is
     * stopped; the next onResume registers again and reloads.
     */
    @Override
    public void onStop() {
        super.onStop();
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
    }

    @Override
    public void initListContactComplete(int sizeListSupporter) {
        // not use
    }

    /**
     * Click handler for the favorites list. Unlike the main list, which hands the thread to the
     * host, it opens the chat screen directly; picking the user's own number only shows a toast.
     */
    SimpleContactsHolderListener clickContact = new SimpleContactsHolderListener() {
        @Override
        public void onItemClick(Object object) {
            super.onItemClick(object);
            if (object instanceof PhoneNumber) {
                PhoneNumber phoneNumber = (PhoneNumber) object;
                String userNumber = mApplication.getReengAccountBusiness().getJidNumber();
                if (userNumber != null && userNumber.equals(phoneNumber.getJidNumber())) {
                    mParentActivity.showToast(AppResources.string.msg_not_send_me);
                } else {
                    ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(phoneNumber.getJidNumber());
                    NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
                }
            }
        }

        @Override
        public void onActionLabel(Object object) {
            super.onActionLabel(object);
            if (object instanceof PhoneNumber) {
                PhoneNumber phoneNumber = (PhoneNumber) object;
                InviteFriendHelper.getInstance().showInviteFriendPopup(mApplication, mParentActivity, phoneNumber.getName(), phoneNumber.getJidNumber(), false);
            }
        }

        @Override
        public void onItemLongClick(Object object) {
            super.onItemLongClick(object);
        }
    };

    /**
     * Shows the favorites section only for a non-empty list; notifyChangeFavorite repeats the same
     * check before binding.
     */
    private void drawHeaderDetail() {
        if (listFavorites != null && !listFavorites.isEmpty()) {
            Log.d(TAG, "favorite size: " + listFavorites.size());
            llFavorite.setVisibility(View.VISIBLE);
            notifyChangeFavorite();
        } else {
            Log.d(TAG, "favorite empty");
            llFavorite.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps in the ab_detail toolbar, then hides the back and more buttons and shows an underlined
     * cancel text that also goes back. The search box gets keyboard focus after a 300 ms delay so
     * the view is laid out first.
     */
    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {

        View mActionBarView = mParentActivity.getToolBarView();
        View mActionBarDetailView = inflater.inflate(AppResources.layout.ab_detail,
                null);
        mParentActivity.setCustomViewToolBar(mActionBarDetailView);
        View mImageBack = mActionBarView.findViewById(AppResources.id.ab_back_btn);
        mImageBack.setVisibility(View.GONE);
        mImageBack.setOnClickListener(view -> mParentActivity.onBackPressed());

        TextView mTvBack = (TextView) mActionBarView.findViewById(AppResources.id.ab_cancel_text);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setPaintFlags(mTvBack.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        mTvBack.setOnClickListener(v -> mParentActivity.onBackPressed());

        View mImageMoreMenu = mActionBarView.findViewById(AppResources.id.ab_more_btn);
        mImageMoreMenu.setVisibility(View.GONE);

        // The title is centered horizontally by adding a rule to its existing RelativeLayout
        // params.
        EllipsisTextView mTvwTitle = (EllipsisTextView) mActionBarView
                .findViewById(AppResources.id.ab_title);
        ((RelativeLayout.LayoutParams) mTvwTitle.getLayoutParams())
                .addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvwTitle.setText(AppResources.string.new_message);

        mActionBarView.findViewById(AppResources.id.vDivider).setVisibility(View.GONE);

        mSearchView = (ReengSearchView) rootView
                .findViewById(AppResources.id.etSearch);
        mSearchView.setHint("");
        ivSearch = (ImageView) rootView.findViewById(AppResources.id.ivSearch);
        ivSearch.setVisibility(View.GONE);
        tvSearchTo = (TextView) rootView.findViewById(AppResources.id.tvSearchTo);
        tvSearchTo.setVisibility(View.VISIBLE);

        mRecyclerView = (RecyclerView)
                rootView.findViewById(AppResources.id.create_chat_recyclerview);
        mTvNote = (TextView) rootView.findViewById(AppResources.id.create_chat_note_text);
        mPbLoading = (ProgressLoading) rootView
                .findViewById(AppResources.id.create_chat_progressbar);
        mViewHeaderChatMore = rootView.findViewById(AppResources.id.create_chat_header_chat_more);
        mTvwChatMoreNumber = (TextView) rootView.findViewById(AppResources.id.create_chat_header_chat_more_number);
        mTvNote.setVisibility(View.GONE);
        mViewHeaderChatMore.setVisibility(View.GONE);
        mPbLoading.setEnabled(false);
        mPbLoading.setVisibility(View.GONE);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);

        // show keyboard
        mSearchView.postDelayed(() -> {
            InputMethodUtils
                    .showSoftKeyboardNew(mParentActivity, mSearchView);
        }, 300);

        // Inflated with a null parent; initAdapter later adds it as a header row of the contacts
        // list.
        mViewHeader = inflater.inflate(AppResources.layout.item_recent_favourite_contact, null);
        mViewOptionChat = mViewHeader.findViewById(AppResources.id.llOptionCreateChat);
        mViewOptionChat.setVisibility(View.VISIBLE);
        mViewHeaderGroup = mViewHeader.findViewById(AppResources.id.create_chat_header_group);
        mViewHeaderBroadcast = mViewHeader.findViewById(AppResources.id.create_chat_header_broadcast);
        mRvFavorite = (RecyclerView) mViewHeader.findViewById(AppResources.id.rvFavorite);
        mRvFavorite.setLayoutManager(new LinearLayoutManager(mApplication));
        llFavorite = mViewHeader.findViewById(AppResources.id.llFavorite);
        rootView.findViewById(AppResources.id.iv_keyboard).setVisibility(View.GONE);
    }

    /**
     * Arguments take precedence over saved state; because newInstance always sets arguments, the
     * saved-state branch only applies to instances built without them.
     */
    private void getData(Bundle savedInstanceState) {
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type");
        } else if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
        }
        mTvNote.setText(mRes.getString(AppResources.string.not_find));
    }

    /**
     * The contacts adapter starts empty and is wrapped in a header adapter so mViewHeader scrolls
     * with the list as its first row. Rows are filled later by notifyChangeAdapter.
     */
    private void initAdapter() {
        mAdapter = new HomeContactsAdapter(mApplication, new ArrayList<Object>(), false, false);
        mHeaderContact = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mHeaderContact);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHeaderContact.addHeaderView(mViewHeader);
        setItemListViewListener();
    }

    /**
     * Cancelling the previous loader means only the newest load publishes listData, because a
     * cancelled AsyncTask skips onPostExecute. The thread pool executor keeps it from waiting
     * behind other AsyncTasks.
     */
    private void initData() {
        if (initContactsListAsyncTask != null) {
            initContactsListAsyncTask.cancel(true);
        }
        initContactsListAsyncTask = new InitContactsListAsyncTask();
        initContactsListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Prepends a label row, a PhoneNumber with null jid and the menu_contacts string as name,
     * unless the first item already carries that name. Example: [A, B] becomes [label, A, B], and
     * passing that list again leaves it unchanged. An empty list gets no label, so
     * showOrHideItemMoreNumber still sees it as empty.
     */
    private void notifyChangeAdapter(ArrayList<Object> contacts) {
        PhoneNumber headerContact = new PhoneNumber(null, mRes.getString(AppResources.string.menu_contacts), -1);
        if (!contacts.isEmpty()) {
            if (contacts.get(0) != null && (!(contacts.get(0) instanceof PhoneNumber) || !((PhoneNumber) contacts.get(0)).getName().equals(mRes.getString(AppResources.string.menu_contacts)))) {
                contacts.add(0, headerContact);
            }
        }
        mAdapter.setData(contacts);
        mAdapter.notifyDataSetChanged();
        showOrHideItemMoreNumber(textSearch, contacts);
    }

    /**
     * The favorites adapter is created on the first non-empty list and reused afterwards; both
     * paths hand it a new ArrayList copy, so later reassignment of listFavorites does not alter
     * rows already shown.
     */
    private void notifyChangeFavorite() {
        if (listFavorites != null && !listFavorites.isEmpty()) {
            llFavorite.setVisibility(View.VISIBLE);
            if (mFavoriteAdapter == null) {
                mFavoriteAdapter = new HomeContactsAdapter(mApplication, new ArrayList<Object>(listFavorites), false, true);
                mHeaderFavoriteAdapter = new HeaderAndFooterRecyclerViewAdapter(mFavoriteAdapter);
                mRvFavorite.setAdapter(mHeaderFavoriteAdapter);
                mRvFavorite.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
                mRvFavorite.setLayoutManager(new LinearLayoutManager(mParentActivity));
                mRvFavorite.setItemAnimator(new DefaultItemAnimator());
                mFavoriteAdapter.setClickListener(clickContact);
            } else {
                mFavoriteAdapter.setData(new ArrayList<>(listFavorites));
                mFavoriteAdapter.notifyDataSetChanged();
            }
        } else {
            llFavorite.setVisibility(View.GONE);
        }
    }

    /**
     * Loads favorites off the UI thread into the field, then draws the favorites section from
     * onPostExecute on the UI thread. It runs from onResume only when data is ready.
     */
    private void reloadFavoriteRecentContact() {
        Log.i(TAG, "reloadFavoriteRecentContact");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ContactBusiness mContactBusiness = mApplication.getContactBusiness();
                listFavorites = mContactBusiness.getListNumberFavorites();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                drawHeaderDetail();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any running search is cancelled first so its results never arrive. An empty key restores the
     * favorites section and reloads the full list; a non-empty key hides favorites and searches
     * the current listSupport snapshot with four comparators from SearchUtils.
     */
    private void searchData(String keySearch) {
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        if (TextUtils.isEmpty(keySearch)) {
            drawHeaderDetail();
            initData();
        } else {
            llFavorite.setVisibility(View.GONE);
            textSearch = keySearch;
            // The task is static and gets the application and data explicitly; the listener below
            // is what brings results back into this fragment.
            mSearchTask = new SearchContactTask(mApplication);
            mSearchTask.setDatas(listSupport);
            mSearchTask.setComparatorKeySearch(SearchUtils.getComparatorKeySearchForSearch());
            mSearchTask.setComparatorName(SearchUtils.getComparatorNameForSearch());
            mSearchTask.setComparatorContact(SearchUtils.getComparatorContactForSearch());
            mSearchTask.setComparatorMessage(SearchUtils.getComparatorMessageForSearch());
            mSearchTask.setListener(new SearchContactsListener() {
                @Override
                public void onFinishedSearchContact(String keySearch, ArrayList<Object> contacts) {
                    // The key comes from the task and can be the one SearchUtils reported, so the
                    // chat-more row shows the key that produced these results.
                    textSearch = keySearch;
                    if (mPbLoading != null) {
                        mPbLoading.setEnabled(false);
                        mPbLoading.setVisibility(View.GONE);
                    }
                    notifyChangeAdapter(contacts);
                }

                @Override
                public void onPrepareSearchContact() {
                    if (mPbLoading != null) {
                        mPbLoading.setEnabled(true);
                        mPbLoading.setVisibility(View.VISIBLE);
                    }
                }
            });
            // textSearch becomes params[0] in doInBackground.
            mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, textSearch);
        }
    }

    /**
     * Rows with an empty jid, including the label row from notifyChangeAdapter whose jid is null,
     * and non-PhoneNumber items show the generic error toast. The user's own number shows
     * msg_not_send_me; any other number yields an existing or new thread handed to the host.
     */
    private void setItemListViewListener() {
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onItemClick(Object object) {
                super.onItemClick(object);
                if (object instanceof PhoneNumber) {
                    String destination = ((PhoneNumber) object).getJidNumber();
                    String userNumber = mApplication.getReengAccountBusiness().getJidNumber();
                    if (TextUtils.isEmpty(destination)) {
                        // can not open chat thread with this user.
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    } else if (destination.equals(userNumber)) {
                        mParentActivity.showToast(mRes.getString(AppResources.string.msg_not_send_me), Toast.LENGTH_SHORT);
                    } else {
                        ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(destination);
                        mListener.returnCreatedThread(threadMessage);
                    }
                } else {
                    mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onItemLongClick(Object object) {
                super.onItemLongClick(object);
            }

            @Override
            public void onActionLabel(Object object) {
                super.onActionLabel(object);
                if (object instanceof PhoneNumber) {
                    PhoneNumber phoneNumber = (PhoneNumber) object;
                    InviteFriendHelper.getInstance().showInviteFriendPopup(mApplication, mParentActivity, phoneNumber.getName(), phoneNumber.getJidNumber(), false);
                }
            }

            @Override
            public void onAudioCall(Object object) {
                super.onAudioCall(object);
                // The raw item is passed on, so HomeContactsHelper decides how to handle
                // non-PhoneNumber rows; the video call below only starts for PhoneNumber items.
                HomeContactsHelper.getInstance(mApplication).handleCallContactsClick(mParentActivity, object);
            }

            @Override
            public void onVideoCall(Object object) {
                super.onVideoCall(object);
                if (object instanceof PhoneNumber) {
                    mApplication.getCallBusiness().checkAndStartVideoCall(mParentActivity, (PhoneNumber) object, false);
                }
            }
        });
    }

    /**
     * All three rows route to onClick; the chat-more row stays hidden until
     * showOrHideItemMoreNumber reveals it.
     */
    private void setListener() {
        mViewHeaderGroup.setOnClickListener(this);
        mViewHeaderBroadcast.setOnClickListener(this);
        mViewHeaderChatMore.setOnClickListener(this);
        setSearchViewListener();
    }

    private void setSearchViewListener() {
        mSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keySearch = editable.toString().trim();
                searchData(keySearch);
            }
        });
    }

    /**
     * With no rows, the chat-more row appears only when countSpace reports 0 and PhoneNumberHelper
     * accepts the text as a number; otherwise the not_find note is shown. Any non-empty result,
     * which after notifyChangeAdapter includes the label row, hides both.
     */
    private void showOrHideItemMoreNumber(String textSearch, ArrayList<Object> contacts) {
        int countNumberSpace = TextHelper.countSpace(textSearch);
        if (contacts == null || contacts.isEmpty()) {
            if (countNumberSpace == 0 && PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(textSearch)) {
                mViewHeaderChatMore.setVisibility(View.VISIBLE);
                String bodyMessage = String.format(mRes.getString(AppResources.string.chat_more), textSearch);
                mTvwChatMoreNumber.setText(bodyMessage);
                mTvNote.setVisibility(View.GONE);
            } else {
                mTvNote.setVisibility(View.VISIBLE);
            }
        } else {
            mViewHeaderChatMore.setVisibility(View.GONE);
            mTvNote.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity; navigateToChooseContacts receives 21 or 31 from onClick,
     * and returnCreatedThread receives the thread chosen in the main list.
     */
    public interface OnFragmentInteractionListener {
        void navigateToChooseContacts(int requestMethod);

        void returnCreatedThread(ThreadMessage mThread);
    }

    /**
     * Inner class, so it reaches the fragment's fields; only onPostExecute, on the UI thread,
     * replaces listData and listSupport. If the box holds text, it reruns the search against the
     * fresh list instead of showing everything, and that search's callback hides the progress
     * view.
     */
    private class InitContactsListAsyncTask extends AsyncTask<Void, Void, ArrayList<Object>> {
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it; it stays null when
         * the contact business returns null.
         */
        private ArrayList<PhoneNumber> supports;

        public InitContactsListAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Object> doInBackground(Void... params) {
            ContactBusiness mContactBusiness = mApplication.getContactBusiness();
            ArrayList<Object> result = new ArrayList<>();
            supports = mContactBusiness.getListNumberAlls();
            if (supports != null && !supports.isEmpty()) {
                result.addAll(supports);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            super.onPostExecute(result);
            listData = result;
            listSupport = supports;
            String text = mSearchView.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                mPbLoading.setEnabled(false);
                mPbLoading.setVisibility(View.GONE);
                notifyChangeAdapter(listData);
            } else {
                searchData(text);
            }
        }
    }

    /**
     * onPrepareSearchContact runs in onPreExecute and onFinishedSearchContact in onPostExecute,
     * both on the UI thread, which lets them touch views.
     */
    private interface SearchContactsListener {
        void onFinishedSearchContact(String keySearch,
                                     ArrayList<Object> phoneNumbers);

        void onPrepareSearchContact();
    }

    /**
     * Static, so the task itself holds no fragment reference; the application is held weakly, and
     * the data is copied into its own CopyOnWriteArrayList, so later reassignment of listSupport
     * does not affect a running search.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<Object>> {
        private final String TAG = "SearchContactTask";
        private WeakReference<ApplicationController> application;
        private CopyOnWriteArrayList<PhoneNumber> datas;
        private SearchContactsListener listener;
        private String keySearch;
        private Comparator comparatorContact, comparatorKeySearch, comparatorMessage, comparatorName;
        private long startTime;
        private int totalDatas;

        public SearchContactTask(ApplicationController application) {
            this.application = new WeakReference<>(application);
            this.datas = new CopyOnWriteArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPrepareSearchContact();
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
         * Appends to the task's own list; a null list adds nothing, so the search then returns no
         * rows.
         */
        public void setDatas(ArrayList<PhoneNumber> supports) {
            if (datas == null || supports == null) {
                return;
            }
            this.datas.addAll(supports);
        }

        public void setListener(SearchContactsListener listener) {
            this.listener = listener;
        }

        /**
         * With no data it returns an empty list without calling SearchUtils. Otherwise keySearch
         * is overwritten by the key the search result carries, and only a non-empty result list is
         * copied.
         */
        @Override
        protected ArrayList<Object> doInBackground(String... params) {
            startTime = System.currentTimeMillis();
            totalDatas = 0;
            ArrayList<Object> results = new ArrayList<>();
            keySearch = params[0];
            if (Utilities.notNull(application)
                    && Utilities.notEmpty(datas)) {
                totalDatas = datas.size();
                ResultSearchContact resultSearch = SearchUtils.searchMessagesAndContacts(application.get(),
                        keySearch, datas, comparatorKeySearch, comparatorName, comparatorMessage, comparatorContact);
                if (resultSearch != null) {
                    keySearch = resultSearch.getKeySearch();
                    if (Utilities.notEmpty(resultSearch.getResult())) {
                        results.addAll(resultSearch.getResult());
                    }
                }
            }
            return results;
        }

        /**
         * A cancelled task never reaches here, so a superseded search cannot overwrite newer
         * results.
         */
        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            if (listener != null) {
                listener.onFinishedSearchContact(keySearch, result);
            }
        }
    }

}

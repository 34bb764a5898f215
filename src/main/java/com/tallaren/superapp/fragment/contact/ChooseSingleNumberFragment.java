/*
 * Shows a searchable, indexed list of the user's phone contacts and lets the user pick one number.
 * What a tap does is chosen by an integer action type passed through newInstance. onResume loads
 * the list on a background AsyncTask, at once if application data is ready and otherwise when
 * onDataReady fires. That task's onPostExecute hands the list to notifiChangeAdapter or, if the
 * search box already has text, to a second AsyncTask that filters it through SearchUtils. A choice
 * reaches the host through OnFragmentInteractionListener, through confirm dialogs whose OK comes
 * back via onIconClickListener with a menu id, or through server requests made with
 * CallHistoryHelper and AVNOHelper. onPause unregisters listeners, drops the Handler and cancels
 * both tasks.
 */
package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.PhoneNumberAdapter;
import com.tallaren.superapp.adapter.PhoneNumberRecyclerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.CallHistoryHelper;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.SectionCharecter;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.avno.PackageAVNODetailFragment;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.SimpleResponseListener;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.module.selfcare.event.SCRechargeEvent;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with ListenerHelper as contact-change and init-data listener only between
 * onResume and onPause, and acts as the IconListener for its own confirm dialogs through
 * mClickCallBack.
 */
public class ChooseSingleNumberFragment extends Fragment implements
        ContactChangeListener, InitDataListener, ClickListener.IconListener {
    private final String TAG = ChooseSingleNumberFragment.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private View mViewActionBar;
    /**
     * Host activity cast in onAttach and cleared in onDetach, which is why most callers below
     * check it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mParentActivity;
    private PhoneNumberAdapter mAdapter;
    private PhoneNumberRecyclerAdapter mHeaderAndFooterAdapter;
    private IndexableRecyclerView mRecyclerView;
    private ImageView mImgBack, mImgOverFlow, mImgChatMoreIcon;
    /**
     * Full list from the last completed load; it is null until the first
     * GetListPhoneNumberAsynctask finishes, and searchContactAsynctask does nothing while it is
     * null.
     */
    private ArrayList<PhoneNumber> mListPhoneNumbers;
    /**
     * Section headers for the index, computed in the background load together with the list and
     * read by notifiChangeAdapter when the adapter is built or fully refreshed.
     */
    private ArrayList<SectionCharecter> mListSectionChar;
    /**
     * At most one load task and one search task are kept; starting a new one cancels the previous
     * one, so a cancelled task never reaches its onPostExecute.
     */
    private GetListPhoneNumberAsynctask mGetListAsynctask;
    private SearchContactTask mSearchTask;
    private ReengAccountBusiness mAccountBusiness;
    private ContactBusiness mContactBusiness;
    private MessageBusiness mMessageBusiness;
    private TextView mTvNote;
    /**
     * Created in onResume and set to null in onPause; onDataReady uses that null to ignore
     * callbacks that arrive while the fragment is paused.
     */
    private Handler mHandler;
    private ProgressLoading mPbLoading;
    private String myNumber;
    private ReengSearchView mSearchView;
    private Resources mRes;
    private View rootView, mViewChatMore;
    private Button mBtnInvite;
    /**
     * mThreadId gets its value only from the direct field assignment in the three-int newInstance,
     * and it names the target thread in the share-contact message.
     */
    private int mThreadId, mThreadType;
    private ArrayList<ItemContextMenu> listItemOverFlow;
    /**
     * Integer mode read from the arguments, default 0. It picks the list that is loaded, what a
     * tap does, which empty text shows, and whether the invite footer and the chat-more header
     * logic apply.
     */
    private int actionType;
    private int guestBookPageId;
    private String guestBookId;
    private FrameLayout mFramChatMoreAvatar;
    private EllipsisTextView mTvwChatMoreNumber;
    private TextView mTvwMessage;
    private View rootSearch;
    private String packageIdAVNO;
    /**
     * Optional message template for the free-package dialog; showDialogRegisterFreePackage fills
     * its [msisdn] and [name] placeholders.
     */
    private String msg;
    /**
     * Set in onResume and cleared in onStop; it is passed to PopupHelper confirm dialogs so that
     * their OK reaches onIconClickListener with the dialog's menu id.
     */
    private ClickListener.IconListener mClickCallBack;

    private View mViewFooter;

    public ChooseSingleNumberFragment() {
        // Required empty public constructor
    }

    /**
     * These static accessors let the anonymous listeners and inner tasks below reach private state
     * and methods through the outer instance passed as f.
     */
    static OnFragmentInteractionListener getListener(ChooseSingleNumberFragment f){
        return f.mListener;
    }
    static BaseSlidingFragmentActivity getParentActivity(ChooseSingleNumberFragment f) {
        return f.mParentActivity;
    }

    static IndexableRecyclerView getRecyclerView(ChooseSingleNumberFragment f) {
        return f.mRecyclerView;
    }

    static ReengSearchView getSearchView(ChooseSingleNumberFragment f){
        return f.mSearchView;
    }

    static void notifyAdapterChanged(ChooseSingleNumberFragment f, ArrayList datas, boolean fullNotify) {
        f.notifiChangeAdapter(datas, fullNotify);
    }

    static void searchContact(ChooseSingleNumberFragment f, String strSearch) {
        f.searchContactAsynctask(strSearch);
    }

    static void refreshViewInviteFriend(ChooseSingleNumberFragment f) {
        f.setViewInviteFriend();
    }
    static  void showAssignFriendDialog(ChooseSingleNumberFragment f, PhoneNumber phone){
        f.showDialogAssignFriend(phone);
    }
    static void showCalloutGuideDialog(ChooseSingleNumberFragment f, PhoneNumber phone){
        f.showDialogChooseNumberCallFreeCalloutGuide(phone);
    }
    static void showRegisterFreePackageDialog(ChooseSingleNumberFragment f, PhoneNumber phoneNumber, String packageId) {
        f.showDialogRegisterFreePackage(phoneNumber, packageId);
    }
    static void showShareContactDialog(ChooseSingleNumberFragment f, PhoneNumber phone){
        f.showDialogShareContact(phone);
    }


    static void updateMoreNumberVisibility(ChooseSingleNumberFragment f, String key, ArrayList<PhoneNumber> datas){
        f.showOrHideItemMoreNumber(key, datas);
    }
    static ApplicationController getApplication(ChooseSingleNumberFragment f){
        return f.mApplication;
    }

    /**
     * thread_id is put into the arguments, but getData never reads it back; mThreadId is filled
     * from the field assignment below instead.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType, int threadType, int threadId) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        args.putInt("thread_id", threadId);
        fragment.mThreadId = threadId;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mThreadId stays 0 here, and guest-book and package fields stay null or 0 after getData.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType, int threadType) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the action type is set, so getData falls back to mThreadType 0 and null guest-book and
     * package values.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getData copies guest_book_id and guest_book_page_id into guestBookId and guestBookPageId.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType, String guestBookId, int pageId) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putString("guest_book_id", guestBookId);
        args.putInt("guest_book_page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * package_id becomes packageIdAVNO, used by modes 45 and 46, and msg becomes the template for
     * the free-package dialog text.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType, String packageId, String msg) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putString("package_id", packageId);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs mParentActivity, so it runs only after onAttach. It replaces the toolbar content with
     * a search box, so the back, overflow and search views are looked up on the toolbar view
     * rather than on rootView.
     */
    private void findComponentViews(View rootView, ViewGroup container) {
        mLayoutInflater = (LayoutInflater) mParentActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewActionBar = mParentActivity.getToolBarView();
        View mViewSearch = mLayoutInflater.inflate(R.layout.ab_search_box, null);
        mParentActivity.setCustomViewToolBar(mViewSearch);
        // The footer and the chat-more header are inflated without attaching them, because
        // notifiChangeAdapter later adds them as header and footer rows of the recycler adapter.
        mViewFooter = mLayoutInflater.inflate(R.layout.button_layout, container,
                false);
        mImgBack = (ImageView) mViewActionBar.findViewById(R.id.ab_back_btn);
        mImgOverFlow = (ImageView) mViewActionBar.findViewById(R.id.ab_more_btn);
        mSearchView = (ReengSearchView) mViewActionBar.findViewById(R.id.ab_search_view);
        mRecyclerView = (IndexableRecyclerView) rootView
                .findViewById(R.id.fragment_choose_number_listview);
        mRecyclerView.setHideFastScroll(true);
        mTvNote = (TextView) rootView.findViewById(R.id.fragment_choose_number_note_text);
        mPbLoading = (ProgressLoading) rootView
                .findViewById(R.id.fragment_choose_number_loading_progressbar);
        mBtnInvite = (Button) mViewFooter.findViewById(R.id.button_invite);
        mViewChatMore = mLayoutInflater.inflate(R.layout.header_chat_more, container,
                false);
        mFramChatMoreAvatar = (FrameLayout) mViewChatMore.findViewById(R.id.chat_more_avatar_frame);
        mTvwChatMoreNumber = (EllipsisTextView) mViewChatMore.findViewById(R.id.chat_more_number_content);
        mImgChatMoreIcon = (ImageView) mViewChatMore.findViewById(R.id.chat_more_number_arrow_icon);

        mTvwMessage = (TextView) rootView.findViewById(R.id.choose_number_broadcast_note);
        rootSearch = rootView.findViewById(R.id.root_search);
        // The layout may not contain root_search, hence the null check before hiding it.
        if (rootSearch != null) {
            rootSearch.setVisibility(View.GONE);
        }
        // Optional parts start hidden: the chat-more header appears only when
        // showOrHideItemMoreNumber accepts a typed number, and the loader appears only while a
        // load is pending.
        setVisibleChatMore(View.GONE);
        mTvNote.setVisibility(View.GONE);
        mPbLoading.setEnabled(false);
        mPbLoading.setVisibility(View.GONE);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);
        // Focus is requested 150 ms later rather than at once; the Runnable reads the search view
        // through the accessor when it runs.
        mSearchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSearchView(ChooseSingleNumberFragment.this).requestFocus();
            }
        }, 150);
    }

    /**
     * Runs in onCreateView, before any load. Missing argument keys fall back to 0 or null; for
     * example, newInstance(20) leaves mThreadType 0 and packageIdAVNO null.
     */
    private void getData() {

        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
        myNumber = mAccountBusiness.getJidNumber();
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type", 0);
            mThreadType = getArguments().getInt("thread_type", 0);
            guestBookId = getArguments().getString("guest_book_id", null);
            guestBookPageId = getArguments().getInt("guest_book_page_id", 0);
            packageIdAVNO = getArguments().getString("package_id", null);
            msg = getArguments().getString("msg", null);
        }
        // Initial empty-note text; setViewInviteFriend rewrites it after every load depending on
        // whether any contacts came back.
        if (actionType == 20) {
            mTvNote.setText(mRes.getString(R.string.list_choose_empty));
        } else {
            mTvNote.setText(mRes.getString(R.string.not_find));
        }
        mImgOverFlow.setVisibility(View.GONE);
    }

    /**
     * cancel(true) interrupts the previous load and keeps its onPostExecute from running, so only
     * the newest load updates the list.
     */
    private void getListPhoneAsynctask() {
        if (mGetListAsynctask != null) {
            mGetListAsynctask.cancel(true);
            mGetListAsynctask = null;
        }
        mGetListAsynctask = new GetListPhoneNumberAsynctask();
        mGetListAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetListPhoneNumberAsynctask extends AsyncTask<Void, Void, ArrayList<PhoneNumber>> {

        @Override
        protected void onPreExecute() {
            mPbLoading.setVisibility(View.VISIBLE);
            mPbLoading.setEnabled(true);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PhoneNumber> doInBackground(Void... voids) {
            // If either the contact list or the number list is still empty, the load yields an
            // empty list, which notifiChangeAdapter shows as the empty note.
            if (!mContactBusiness.getListContacs().isEmpty() && !mContactBusiness.getListNumbers().isEmpty()) {
                // Each group of action types picks its own source list and computes matching
                // section headers on this background thread; a type not named in any branch gets
                // an empty list.
                if (actionType == 20 ||
                        actionType == 23 ||
                        actionType == 26 ||
                        actionType == 37 || actionType == 47 ||
                        actionType == 49) {
                    // xu ly tim kiem cho chon danh ba va share contact
                    mListSectionChar = mContactBusiness.getListSectionCharAlls();
                    ArrayList<PhoneNumber> listPhones = mContactBusiness.getListNumberAlls();
                    return listPhones;
                } else if (actionType == 38
                        || actionType == 41
                        || actionType == 46) {
                    mListSectionChar = mContactBusiness
                            .getListSectionCharByListPhone(mContactBusiness.getListNumberViettel());
                    return mContactBusiness.getListNumberViettel();
                } else if (actionType == 24) {
                    mListSectionChar = mContactBusiness
                            .getListSectionCharByListPhone(mContactBusiness.getListNonFavorite());
                    return mContactBusiness.getListNonFavorite();
                } else if (actionType == 45) {
                    mListSectionChar = mContactBusiness
                            .getListSectionCharByListPhone(mContactBusiness.getListNumberViettel());
                    return mContactBusiness.getListNumberViettel();
                }
            } else {
                return new ArrayList<>();
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(ArrayList<PhoneNumber> phoneNumbers) {
            mPbLoading.setVisibility(View.GONE);
            mPbLoading.setEnabled(false);
            mListPhoneNumbers = phoneNumbers;
            refreshViewInviteFriend(ChooseSingleNumberFragment.this);
            String keySearch = getSearchView(ChooseSingleNumberFragment.this).getText().toString().trim();
            if (!TextUtils.isEmpty(keySearch)) {
                searchContact(ChooseSingleNumberFragment.this, keySearch);
            } else {
                notifyAdapterChanged(ChooseSingleNumberFragment.this, mListPhoneNumbers, true);
            }
            super.onPostExecute(phoneNumbers);
        }
    }

    /**
     * Builds the share-contact confirmation from the contact name and the display name of thread
     * threadId, looked up through MessageBusiness.
     */
    private String getShareContactNotifyMessage(String contactName, int threadId) {
        Log.i(TAG, "contactName " + contactName + " ; threadId " + threadId);
        ThreadMessage thread = mMessageBusiness.getThreadById(threadId);
        return mRes.getString(R.string.msg_share_contact, contactName,
                mApplication.getMessageBusiness().getThreadName(thread));
    }

    /**
     * Builds a single overflow entry with id 124; when that id comes back to onIconClickListener,
     * it triggers inviteFriend on the listener.
     */
    private void initOverFlowMenu() {
        listItemOverFlow = new ArrayList<>();
        ItemContextMenu itemMenu1 = new ItemContextMenu(mRes
                .getString(R.string.present), -1, null, 124);
        listItemOverFlow.add(itemMenu1);
    }

    /**
     * The first call builds the adapter stack. A PhoneNumberAdapter holds the data and is wrapped
     * in a PhoneNumberRecyclerAdapter, which always adds the chat-more header and adds the invite
     * footer only in mode 20. Later calls with fullNotify false just redraw the current data,
     * while true swaps in the new list and section headers.
     */
    private void notifiChangeAdapter(ArrayList<PhoneNumber> datas, boolean fullNotify) {
        // The empty note is driven purely by the list passed in, so a search with no hits shows it
        // too.
        if (datas != null && !datas.isEmpty()) {
            mTvNote.setVisibility(View.GONE);
        } else {
            mTvNote.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            mAdapter = new PhoneNumberAdapter(mApplication, datas, null,
                    4);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mHeaderAndFooterAdapter = new PhoneNumberRecyclerAdapter(mAdapter, mApplication);
            mHeaderAndFooterAdapter.setListSectionCharecter(mListSectionChar);
            mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
            mHeaderAndFooterAdapter.addHeaderView(mViewChatMore);
            if (actionType == 20) {
                mHeaderAndFooterAdapter.addFooterView(mViewFooter);
            }
            // Row click handling is wired only here, so it is set once per adapter.
            setItemListViewListener();
        } else {
            if (!fullNotify) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setListPhoneNumbers(datas);
                mHeaderAndFooterAdapter.setListSectionCharecter(mListSectionChar);
                mHeaderAndFooterAdapter.notifyDataSetChanged();
            }
            // If the recycler has lost its adapter, it gets the inner PhoneNumberAdapter directly
            // rather than the header-and-footer wrapper.
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(mAdapter);
            }
            if (fullNotify) {
                mRecyclerView.changeAdapter(mAdapter);
            }
        }

    }

    /**
     * Called on every text change and after each load. It cancels any running search and returns
     * without searching while mListPhoneNumbers is null; the load's onPostExecute re-runs the
     * search later. Otherwise it searches a copy of the list using four comparators from
     * SearchUtils.
     */
    private void searchContactAsynctask(String strSearch) {
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        if (mListPhoneNumbers == null) return;
        mSearchTask = new SearchContactTask(mApplication);
        mSearchTask.setDatas(mListPhoneNumbers);
        mSearchTask.setComparatorKeySearch(SearchUtils
                .getComparatorKeySearchForSearch());
        mSearchTask.setComparatorName(SearchUtils.getComparatorNameForSearch());
        mSearchTask.setComparatorContact(SearchUtils
                .getComparatorContactForSearch());
        mSearchTask.setComparatorMessage(SearchUtils
                .getComparatorMessageForSearch());
        // onFinishedSearchContact runs on the main thread from onPostExecute. Its keySearch is the
        // key SearchUtils reported, and that key decides whether the chat-more row shows.
        mSearchTask.setListener(new SearchContactsListener() {

            @Override
            public void onPrepareSearchContact() {
            }

            @Override
            public void onFinishedSearchContact(String keySearch,
                                                ArrayList<PhoneNumber> datas) {
                notifyAdapterChanged(ChooseSingleNumberFragment.this, datas, true);
                updateMoreNumberVisibility(ChooseSingleNumberFragment.this, keySearch, datas);

            }

        });
        mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strSearch);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt(
                    "action_type", 0);
            mThreadType = savedInstanceState.getInt(
                    "thread_type", 0);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach :");
        mParentActivity = (BaseSlidingFragmentActivity) activity;
        mRes = mParentActivity.getResources();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Builds the overflow menu from resources, so this call has to follow the assignment of
        // mRes.
        initOverFlowMenu();
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onContactChange() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getListPhoneAsynctask();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // findComponentViews must run first, because getData and setListener use the views it
        // looks up.
        rootView = inflater.inflate(R.layout.fragment_choose_number, container,
                false);
        findComponentViews(rootView, container);
        getData();
        setActionbarView();
        setListener();
        return rootView;
    }

    @Override
    public void onDataReady() {
        if (mHandler == null) return;
        ListenerHelper.getInstance().addContactChangeListener(this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getListPhoneAsynctask();
            }
        });
    }

    @Override
    public void initListContactComplete(int sizeContact) {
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

    private void handleRequestAssign(PhoneNumber phoneNumber) {

    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 124:
                if (mListener != null) {
                    mListener.inviteFriend();
                }
                break;
            case 132:
                handleRequestAssign((PhoneNumber)entry);
                break;
            case 129:
                PhoneNumber phoneNumberItem = (PhoneNumber) entry;
                mListener.returnResultShareContact(phoneNumberItem);
                break;

            default:
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        mHandler = null;
        if (mGetListAsynctask != null) {
            mGetListAsynctask.cancel(true);
            mGetListAsynctask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listPhone) {
        // Presence updates only redraw the existing rows; the list itself is not reloaded.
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
    public void onResume() {
        Log.d(TAG, "onResume");
        mHandler = new Handler();
        mClickCallBack = this;
        ListenerHelper.getInstance().addInitDataListener(this);
        if (mApplication.isDataReady()) {
            ListenerHelper.getInstance().addContactChangeListener(this);
            getListPhoneAsynctask();
            Log.d(TAG, "isDataReady");
        } else {
            mPbLoading.setVisibility(View.VISIBLE);
            mPbLoading.setEnabled(true);
        }

        super.onResume();
    }

    @Override
    public void onRosterChange() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only actionType and mThreadType are saved; the other fields come back from the arguments
        // in getData.
        outState.putInt("action_type", actionType);
        outState.putInt("thread_type", mThreadType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Closes the overflow popup and clears the dialog callback, so a dialog confirmed after
        // stop no longer reaches onIconClickListener.
        PopupHelper.getInstance().destroyOverFlowMenu();
        mClickCallBack = null;
        super.onStop();
    }

    private void setActionbarView() {
    }

    private void setButtonBackListener() {
        // Back on the toolbar behaves like the system back button of the host activity.
        mImgBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    }

    private void setButtonInviteListener() {
        // The footer's invite button is shown only when the loaded list is non-empty, and only
        // mode 20 adds the footer at all.
        mBtnInvite.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.inviteFriend();
            }
        });
    }

    /**
     * click item
     */
    private void setItemListViewListener() {
        // Rows whose PhoneNumber has no contact id are ignored. For the rest, the action type
        // chooses between returning a result to the listener, opening a confirm dialog, or sending
        // a server request.
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object entry) {
                if (entry instanceof PhoneNumber) {
                    final PhoneNumber phoneNumber = (PhoneNumber) entry;
                    if (phoneNumber.getContactId() == null) return;
                    // Mode 20: picking your own number shows a toast. A contact whose isReeng flag
                    // is false gets the invite popup unless both the current account and the
                    // contact pass the operator check; any other contact opens a one-to-one thread
                    // through the listener.
                    if (actionType == 20) {
                        // CHOOSE CONTACT TRA VE MAN HINH CHAT
                        String numberJid = phoneNumber.getJidNumber();
                        mApplication.getReengAccountBusiness().getCurrentAccount();
                        if (numberJid.equals(myNumber)) {
                            mParentActivity.showToast(mRes.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
                        } else if (!phoneNumber.isReeng() && (!mApplication.getReengAccountBusiness().isViettel() || !phoneNumber.isViettel())) {
                            InviteFriendHelper inviteFriendHelper = InviteFriendHelper.getInstance();
                            inviteFriendHelper.showRecommendInviteFriendPopup(mApplication, mParentActivity, phoneNumber.getName(),
                                    phoneNumber.getJidNumber(), false);
                        } else {
                            getListener(ChooseSingleNumberFragment.this).createThreadSoloMessage(phoneNumber.getJidNumber());
                        }
                    } else if (actionType == 23) {
                        // Modes 23 and 37 only open a confirm dialog; the actual result is
                        // delivered later through onIconClickListener.
                        showShareContactDialog(ChooseSingleNumberFragment.this, phoneNumber);
                    } else if (actionType == 37) {
                        showAssignFriendDialog(ChooseSingleNumberFragment.this, phoneNumber);
                    } else if (actionType == 38) {
                        // Mode 38 rejects your own number and compares with a null-safe check,
                        // since the account jid may be null.
                        String mMyNumber = getApplication(ChooseSingleNumberFragment.this).getReengAccountBusiness()
                                .getJidNumber();
                        if (mMyNumber != null && mMyNumber.equals(phoneNumber.getJidNumber())) {
                            getParentActivity(ChooseSingleNumberFragment.this).showToast(R.string.msg_not_select_me);
                        } else {
                            if (getListener(ChooseSingleNumberFragment.this) == null) return;
                            getListener(ChooseSingleNumberFragment.this).returnResultShareContact(phoneNumber);
                        }
                    } else if (actionType == 24) {
                        if (getListener(ChooseSingleNumberFragment.this) == null) return;
                        getListener(ChooseSingleNumberFragment.this).returnResultAddFavorite(phoneNumber);
                    } else if (actionType == 41) {
                        showCalloutGuideDialog(ChooseSingleNumberFragment.this, phoneNumber);
                    } else if (actionType == 45 ||
                            actionType == 46) {
                        showRegisterFreePackageDialog(ChooseSingleNumberFragment.this, phoneNumber, packageIdAVNO);
                    } else if (actionType == 47) {
                        getListener(ChooseSingleNumberFragment.this).createThreadSoloMessage(phoneNumber.getJidNumber());
                    } else if (actionType == 49) {
                        getParentActivity(ChooseSingleNumberFragment.this).finish();
                        EventBus.getDefault().q(new SCRechargeEvent(
                                phoneNumber.getJidNumber()));
                    }
                }
            }

            @Override
            public void onLongClick(View view, int pos, Object entry) {

            }
        });
        // Adds the application's scroll listener; because this method runs only when the adapter
        // is created, the listener is added once per view.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    private void setListener() {
        setSearchViewListener();
        setButtonBackListener();
        setButtonInviteListener();
    }

    private void setSearchViewListener() {
        // Every text change hides the index while there is text and starts a new search; each new
        // search cancels the one still running.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String keySearch = editable.toString();
                getRecyclerView(ChooseSingleNumberFragment.this).setHideFastScroll(!TextUtils.isEmpty(keySearch));
                searchContact(ChooseSingleNumberFragment.this, keySearch);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Returning false leaves normal IME handling in place after the keyboard is hidden.
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideSoftKeyboard(mSearchView,
                        mParentActivity);
            }
            return false;
        });
        // Returning false lets the touch go on to normal focus and cursor handling after the
        // keyboard is shown.
        mSearchView.setOnTouchListener((v, event) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, mSearchView);
            return false;
        });
    }

    /**
     * Called after each load. With no contacts, the footer and invite button hide and the note
     * gets the empty text; with contacts, the note gets the not-found text used when a search
     * matches nothing. Modes 41 and 46 also show the call-free hint above the list.
     */
    private void setViewInviteFriend() {
        if (mListPhoneNumbers == null || mListPhoneNumbers.isEmpty()) {
            if (actionType == 20) {
                mTvNote.setText(mRes.getString(R.string.list_choose_empty));
            } else {
                mTvNote.setText(mRes.getString(R.string.list_empty));
            }
            mViewFooter.setVisibility(View.GONE);
            mBtnInvite.setVisibility(View.GONE);
        } else {
            mViewFooter.setVisibility(View.VISIBLE);
            mTvNote.setText(mRes.getString(R.string.not_find));
            mBtnInvite.setVisibility(View.VISIBLE);
        }
        if (actionType == 41
                || actionType == 46) {
            mTvwMessage.setVisibility(View.VISIBLE);
            mTvwMessage.setText(mRes.getString(R.string.msg_select_number_call_free));
        } else {
            mTvwMessage.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the header row and each of its child views together, so they never show different
     * states.
     */
    private void setVisibleChatMore(int visibility) {
        mViewChatMore.setVisibility(visibility);
        mFramChatMoreAvatar.setVisibility(visibility);
        mTvwChatMoreNumber.setVisibility(visibility);
        mImgChatMoreIcon.setVisibility(visibility);
    }

    /**
     * Implemented by the host activity, which onAttach enforces; the fragment delivers every
     * chosen number through these callbacks.
     */
    public interface OnFragmentInteractionListener {
        void createThreadSoloMessage(String phoneNumber);
        void returnResultShareContact(PhoneNumber phoneNumber);
        void returnResultAssignedPage(PhoneNumber phoneNumber);
        void returnResultAddFavorite(PhoneNumber phoneNumber);
        void inviteFriend();
    }


    /**
     * On OK, the PhoneNumber comes back through mClickCallBack to onIconClickListener with id 132.
     */
    private void showDialogAssignFriend(PhoneNumber phoneNumber) {
        String title = mRes.getString(R.string.guest_book_title_assign);
        String labelOk = mRes.getString(R.string.ok);
        String labelCancel = mRes.getString(R.string.cancel);
        String content = String.format(mRes
                .getString(R.string.guest_book_confirm_assign), phoneNumber.getName());
        PopupHelper.getInstance().showDialogConfirm(mParentActivity,
                title, content, labelOk, labelCancel, mClickCallBack, phoneNumber, 132);
    }

    /**
     * The message names the contact and the thread mThreadId. On OK, id 129 returns the contact to
     * onIconClickListener, which passes it to returnResultShareContact.
     */
    private void showDialogShareContact(final PhoneNumber phone) {
        String content = getShareContactNotifyMessage(phone.getName(), mThreadId);
        String okLabel = mRes.getString(R.string.ok);
        String cancelLabel = mRes.getString(R.string.cancel);
        String title = mRes.getString(R.string.title_share_contact);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, content, okLabel, cancelLabel, mClickCallBack, phone, 129);
    }

    /**
     * On OK, a loading dialog shows and CallHistoryHelper is asked to set this number with the tag
     * calloutguide. Success starts the call through the call business and finishes the activity;
     * an error only hides the loader and toasts the returned message.
     */
    private void showDialogChooseNumberCallFreeCalloutGuide(final PhoneNumber number) {

        String message = String.format(mRes.getString(R.string.call_subscription_confirm_choose_user),
                number.getJidNumber());
        String okLabel = mRes.getString(R.string.ok);
        String cancelLabel = mRes.getString(R.string.cancel);
        DialogConfirm dialogConfirm = new DialogConfirm(mParentActivity, true);
        dialogConfirm.setLabel(null);
        dialogConfirm.setMessage(message);
        dialogConfirm.setPositiveLabel(okLabel);
        dialogConfirm.setNegativeLabel(cancelLabel);
        dialogConfirm.setPositiveListener(result -> {
            mParentActivity.showLoadingDialog("", R.string.loading);
            CallHistoryHelper.SetCallOutFreeUserListener listener = new CallHistoryHelper.SetCallOutFreeUserListener() {
                @Override
                public void onSuccess(String msg) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(msg, Toast.LENGTH_LONG);
                    getApplication(ChooseSingleNumberFragment.this).getCallBusiness().createCallOutAfterSelectNumberFree(getParentActivity(ChooseSingleNumberFragment.this), number.getJidNumber());
                    getParentActivity(ChooseSingleNumberFragment.this).finish();

                }

                @Override
                public void onError(String msg) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(msg, Toast.LENGTH_LONG);
                }
            };
            CallHistoryHelper.getInstance().requestSetCallOutFromCalloutGuide(number.getJidNumber(),
                    number.getName(), "calloutguide", listener);

        });
        dialogConfirm.show();

    }

    /**
     * show dialog dang ky goi mien phi
     *
     * @param number
     * @param packageId
     */
    private void showDialogRegisterFreePackage(final PhoneNumber number, final String packageId) {
        // Hides the keyboard before the confirm dialog is built and shown.
        InputMethodUtils.hideSoftKeyboard(mSearchView,
                mParentActivity);
        // Without a template, the text comes from resources, with one string for mode 45 and
        // another for the other mode. With a template, [msisdn] is replaced first and [name] is
        // then replaced in that result; for example, "Add [msisdn] for [name]" with number
        // 0900000000 and name X gives "Add 0900000000 for X". A template with only [name] is
        // filled from msg directly.
        String promotionMsg = "";
        if (TextUtils.isEmpty(msg)) {
            if (actionType == 45) {
                promotionMsg = String.format(mRes.getString(R.string.register_free_num_call), number.getJidNumber());
            } else {
                promotionMsg = String.format(mRes.getString(R.string.call_subscription_confirm_choose_user),
                        number.getJidNumber());
            }
        } else {
            if (msg.contains("[msisdn]")) {
                promotionMsg = msg.replace("[msisdn]", number.getJidNumber());
            }
            if (msg.contains("[name]")) {
                promotionMsg = (msg.contains("[msisdn]") ? promotionMsg : msg).replace("[name]", number.getName());
            }
        }
        DialogConfirm dialogConfirm = new DialogConfirm(mParentActivity, true);
        dialogConfirm.setLabel(null);
        dialogConfirm.setMessage(promotionMsg);
        dialogConfirm.setPositiveLabel(getString(R.string.ok));
        dialogConfirm.setNegativeLabel(getString(R.string.cancel));
        // On OK, mode 45 calls setCalledLimited with the number's operator presence, while other
        // modes register the number on the package. On success, the activity finishes with
        // RESULT_OK, and n is called on the default EventBus with an AVNOManagerMessage and an
        // AddNumberMessage for the number.
        dialogConfirm.setPositiveListener(result -> {
            mParentActivity.showLoadingDialog("", R.string.loading);
            SimpleResponseListener listener = new SimpleResponseListener() {

                @Override
                public void onSuccess(String msg) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(msg, Toast.LENGTH_LONG);
                    mParentActivity.setResult(Activity.RESULT_OK);
                    mParentActivity.finish();
                    EventBus.getDefault().n(new AVNOActivity.AVNOManagerMessage());
                    EventBus.getDefault().n(new PackageAVNODetailFragment.AddNumberMessage(number.getJidNumber()));
                }

                @Override
                public void onError(int errorCode, String msg) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(msg, Toast.LENGTH_LONG);
                }
            };
            if (actionType == 45) {
                AVNOHelper.getInstance(mApplication).setCalledLimited(packageId,
                        number.getJidNumber(), number.getOperatorPresence(), listener);
            } else {
                AVNOHelper.getInstance(mApplication).registerFreeNumberPackage(number, packageId, listener);
            }

        });
        dialogConfirm.show();
    }

    /**
     * Applies only in mode 20. Any search hit hides the chat-more row. With no hits, a key without
     * spaces that PhoneNumberHelper accepts is shown as "chat more" and the empty note hides. For
     * example, "0912 345" contains one space, so the row stays hidden and the note shows.
     */
    private void showOrHideItemMoreNumber(String keyWorld, ArrayList<PhoneNumber> datas) {
        if (actionType != 20) {
            return;
        }
        int spaceNumber = TextHelper.countSpace(keyWorld);
        if (datas != null && !datas.isEmpty()) {
            setVisibleChatMore(View.GONE);
            return;
        } else {
            if (spaceNumber == 0) {// khong cosn space
                if (!PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(keyWorld)) {
                    setVisibleChatMore(View.GONE);
                    mTvNote.setVisibility(View.VISIBLE);
                } else {
                    mTvwChatMoreNumber.setText(String.format(mRes.getString(R.string.chat_more), keyWorld));
                    setVisibleChatMore(View.VISIBLE);
                    mTvNote.setVisibility(View.GONE);
                }
            } else {
                setVisibleChatMore(View.GONE);
                mTvNote.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both callbacks run on the main thread, from onPreExecute and onPostExecute of
     * SearchContactTask.
     */
    private interface SearchContactsListener {
        void onPrepareSearchContact();

        void onFinishedSearchContact(String keySearch,
                                     ArrayList<PhoneNumber> listPhones);
    }

    /**
     * Static, and it holds ApplicationController only through a WeakReference; the fragment is
     * reached only through the listener set by searchContactAsynctask.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<PhoneNumber>> {
        private final String TAG = "SearchContactTask";
        private SearchContactsListener listener;
        /**
         * Filled by setDatas before execution; as a CopyOnWriteArrayList, its iteration works on a
         * snapshot during the background search.
         */
        private CopyOnWriteArrayList<PhoneNumber> datas;
        private WeakReference<ApplicationController> application;
        private String keySearch;
        private Comparator comparatorKeySearch;
        private Comparator comparatorName;
        private Comparator comparatorMessage;
        private Comparator comparatorContact;
        private int totalDatas;
        private long startTime;

        public SearchContactTask(ApplicationController application) {
            this.application = new WeakReference<>(application);
            datas = new CopyOnWriteArrayList<>();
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
         * A null list is ignored, and entries are appended rather than replacing earlier ones, so
         * it should be called once per task.
         */
        public void setDatas(ArrayList<PhoneNumber> datas) {
            if (this.datas != null && datas != null) {
                this.datas.addAll(datas);
            }
        }

        public void setListener(SearchContactsListener listener) {
            this.listener = listener;
        }

        @Override
        protected ArrayList<PhoneNumber> doInBackground(String... params) {
            startTime = System.currentTimeMillis();
            ArrayList<PhoneNumber> listPhones = new ArrayList<>();
            totalDatas = 0;
            keySearch = params[0];
            if (Utilities.notNull(application) && Utilities.notEmpty(datas)) {
                totalDatas = datas.size();
                ResultSearchContact result = SearchUtils.searchMessagesAndContacts(application.get(),
                        keySearch, datas,
                        comparatorKeySearch, comparatorName,
                        comparatorMessage, comparatorContact);
                if (result != null) {
                    keySearch = result.getKeySearch();
                    if (Utilities.notEmpty(result.getResult())) {
                        for (Object entry : result.getResult()) {
                            if (entry instanceof PhoneNumber) {
                                listPhones.add((PhoneNumber) entry);
                            }
                        }
                    }
                }
            }
            return listPhones;
        }

        @Override
        protected void onPostExecute(ArrayList<PhoneNumber> listPhones) {
            if (listener != null) {
                listener.onFinishedSearchContact(keySearch, listPhones);
            }
        }
    }
}

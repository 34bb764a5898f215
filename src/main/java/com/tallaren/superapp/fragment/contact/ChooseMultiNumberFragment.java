package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.adapter.PhoneNumberAdapter;
import com.tallaren.superapp.adapter.PhoneNumberRecyclerAdapter;
import com.tallaren.superapp.adapter.PhoneNumbersSelectedAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.XMPPCode;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.SyncContactListner;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.FlowLayout;
import com.tallaren.superapp.ui.HorizontalListView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listener interfaces let the fragment be registered with ListenerHelper and MessageBusiness
 * in onResume or onDataReady, so contact changes, syncs and group config changes trigger a reload;
 * onPause removes every registration again.
 */
public class ChooseMultiNumberFragment extends Fragment implements ClickListener.IconListener,
        ContactChangeListener, ConfigGroupListener, InitDataListener, SyncContactListner {
    /**
     * Bundle key under which mListNumberChecked is written in onSaveInstanceState and read back in
     * onActivityCreated, so checked numbers survive recreation.
     */
    private static final String LIST_CHECKED = "list_checked";
    private static final int THREAD_PERSON_CHAT = 1;
    private final String TAG = ChooseMultiNumberFragment.class.getSimpleName();
    /**
     * Passed to InviteFriendHelper.inviteInRoom for action 33. Failure and success both call
     * returnRoomInvite, so the host activity gets control back whatever the request's outcome; the
     * null checks matter because onDetach clears mListener.
     */
    InviteFriendHelper.InviteFromRoomCallBack roomInviteCallback = new InviteFriendHelper.InviteFromRoomCallBack() {
        @Override
        public void onRequestFailed() {
            if (mListener != null) {
                mListener.returnRoomInvite();
            }
        }

        @Override
        public void onRequestSuccess() {
            if (mListener != null) {
                mListener.returnRoomInvite();
            }
        }
    };
    /**
     * Read from the arguments in getData, or from saved state in onActivityCreated. It picks the
     * list loader, the title, the size caps, the strip layout and the Done branch. Bundle.getInt
     * gives 0 when the key is absent, and 0 matches no Done case, so Done then does nothing.
     */
    private int actionType;
    /**
     * At most one loader runs: getListPhoneAsynctask cancels the previous task before starting a
     * new one, and onPause cancels it as well.
     */
    private GetListPhoneNumberAsyncTask mGetListAsyncTask;
    private ApplicationController mApplication;
    private Resources mRes;
    private PhoneNumberAdapter mAdapter;
    /**
     * Wraps mAdapter so the invite-more view can sit as a header row; that header is why list
     * positions are shifted by one when scrolling.
     */
    private PhoneNumberRecyclerAdapter mHeaderAndFooterAdapter;
    private IndexableRecyclerView mRecyclerView;
    private TextView mTvNote, mTvSizeNumberSelected, mTvwNoteBroadcast, tvNoteBroadcastPrefixChange;
    /**
     * Only one search runs at a time; searchContactAsyncTask cancels the previous one and onPause
     * cancels it too.
     */
    private SearchContactTask mSearchTask;
    private ContactBusiness mContactBusiness;
    private MessageBusiness mMessageBusiness;
    private ReengAccountBusiness mAccountBusiness;
    /**
     * Looked up from mThreadId in getData; onConfigGroupChange ignores events for other threads by
     * comparing ids with it, and the loader reads its group class.
     */
    private ThreadMessage mThreadGroup;
    private HorizontalListView mListViewPhoneSelected;
    private PhoneNumbersSelectedAdapter mAdapterPhoneSelected;
    private ChooseContactActivity mParentActivity;
    private PhoneNumberUtil mPhoneUtil;
    private String mRoomId;
    private String mDeepLinkCampaignId;
    private OnFragmentInteractionListener mListener;
    private ImageView mImBack, btnMore;
    private TextView mImDone;
    private Handler mHandler;
    private View mHeaderView, mViewInviteMore, mViewSizeSelected, llPrefixChange, mViewActionBar,
            layout_group_name;
    private RelativeLayout mRltInviteMore;
    private ProgressLoading mPbLoading;
    private ReengSearchView mSearchView, etGroupName;
    private EllipsisTextView mTvwInviteMoreNumber, mTvTitle;
    /**
     * mListPhoneNumbers is the full list shown, including section header rows;
     * mListContactPhoneNumbers is set only for actions 21 and 31 and holds just the contact
     * section, which is what searches run over for those actions.
     */
    private ArrayList<PhoneNumber> mListContactPhoneNumbers, mListPhoneNumbers;
    /**
     * Result of getListNumberInGroup; null when the thread has no members, in which case
     * initHeaderView adds nothing for it.
     */
    private HashSet<PhoneNumber> mPhoneInGroup;
    /**
     * Starts at -1 but getData overwrites it with getInt("thread_id"), which yields 0 when the
     * arguments have no such key.
     */
    private int mThreadId = -1;
    // list member in thread
    private ArrayList<String> mMemberThread = new ArrayList<>();
    /**
     * Jid strings of the user's picks; this is the list the Done button sends and the list saved
     * across recreation.
     */
    private ArrayList<String> mListNumberChecked = new ArrayList<>();
    /**
     * PhoneNumber objects shown in the selected strip besides group members; Done is enabled only
     * while it is non-empty (or for action 30).
     */
    private ArrayList<PhoneNumber> mListChecked = new ArrayList<>();
    /**
     * Data of the horizontal selected strip, rebuilt from scratch by initHeaderView as group
     * members followed by mListChecked.
     */
    private ArrayList<PhoneNumber> mListPhoneSelected = new ArrayList<>();
    /**
     * Whatever list notifiChangeAdapter last displayed; select-all and unselect-all act on these
     * entries, not on the whole contact list.
     */
    private ArrayList<PhoneNumber> mListPhoneSearch = new ArrayList<>();
    private String myNumber;
    private LinearLayout llSelected;
    private ImageView cbSelectAllContact;
    /**
     * Guards selectedAllContact and unselectedAllContact so each runs only on a real state change;
     * updateAfterClick also clears it when one number is unchecked in the prefixchange campaign.
     */
    boolean isSelectAllContact = false;
    private ReengMessage message;

    public ChooseMultiNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Matches on jid string rather than object equality, so two PhoneNumber objects for the same
     * number count as one; a null or empty list returns false.
     */
    private boolean containsNumber(ArrayList<PhoneNumber> arrayList, PhoneNumber phoneNumber) {
        if (arrayList != null && !arrayList.isEmpty()) {
            for (PhoneNumber number : arrayList) {
                if (number.getJidNumber().equals(phoneNumber.getJidNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the chosen numbers for a deep-link campaign. Error code -2 shows the no-connection
     * message, any other code a generic one. On success the screen is closed, and for the
     * "prefixchange" campaign the numbers are stored via PrefixChangeNumberHelper, which Done
     * later consults through isSendBroadcast to skip numbers already sent.
     */
    private void doDeepLinkCampaign(final ArrayList<String> listNumbers, final String campaignId) {
        InviteFriendHelper.getInstance().requestDeepLinkCampaign(mApplication,
                mParentActivity, listNumbers, campaignId, new InviteFriendHelper.DeepLinkCampaignCallBack() {
                    @Override
                    public void onError(int code) {
                        String errorStr = (code == -2) ?
                                mRes.getString(R.string.error_internet_disconnect) : mRes.getString(R.string.e601_error_but_undefined);
                        mParentActivity.showToast(errorStr, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onSuccess() {
                        mParentActivity.showToast(R.string.request_success);
                        mParentActivity.onBackPressed();
                        if ("prefixchange".equals(campaignId)) {
                            PrefixChangeNumberHelper.getInstant(mApplication).saveListNumber(listNumbers);
                        }
                    }
                });
    }

    private void doLuckyWheelSosFriend(ArrayList<String> listNumber) {
        mParentActivity.showLoadingDialog(null, mRes.getString(R.string.waiting));
    }

    /**
     * Errors show the server's message for longer; success shows its message and leaves the screen
     * via onBackPressed.
     */
    private void doRequestBroadcastChangeNumber(ArrayList<String> listNumbers) {
        Log.i(TAG, "doRequestBroadcastChangeNumber: " + listNumbers.size());
        AVNOHelper.getInstance(mApplication).requestBroadcastChangeNumberAVNO(mApplication, mParentActivity,
                listNumbers, new AVNOHelper.BroadcastChangeNumberAVNOListener() {
                    @Override
                    public void onBroadcastError(int statusCode, String errorMsg) {
                        mParentActivity.showToast(errorMsg, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onBroadcastSuccess(String msg) {
                        mParentActivity.showToast(msg);
                        mParentActivity.onBackPressed();
                    }
                });
    }

    /**
     * Only the text colour is set here; whether Done reacts to taps is set by callers through
     * mImDone.setEnabled.
     */
    private void drawActionDone(boolean enableDone) {
        mImDone.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Binds toolbar and body views and prepares the invite-more header. Runs after getData because
     * it reads actionType and mParentActivity-derived state.
     */
    private void findComponentViews(View rootView, ViewGroup container,
                                    LayoutInflater inflater) {
        /*set custom toolbar*/
        mViewActionBar = mParentActivity.getToolBarView();
        View viewActionBar = inflater.inflate(R.layout.ab_detail, null);
        mParentActivity.setCustomViewToolBar(viewActionBar);
        mImBack = (ImageView) mViewActionBar.findViewById(R.id.ab_back_btn);
        // Actions 31 and 21 replace the back arrow with an underlined Cancel text that also closes
        // the screen.
        if (actionType == 31 || actionType == 21) {
            mImBack.setVisibility(View.GONE);
            TextView tvCancel = (TextView) mViewActionBar.findViewById(R.id.ab_cancel_text);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvCancel.setOnClickListener(view -> {
                mParentActivity.onBackPressed();
            });

        }
        mImDone = (TextView) mViewActionBar.findViewById(R.id.ab_agree_text);
        btnMore = (ImageView) mViewActionBar.findViewById(R.id.ab_more_btn);
        mTvTitle = (EllipsisTextView) mViewActionBar.findViewById(R.id.ab_title);
        View vDivider = mViewActionBar.findViewById(R.id.vDivider);
        vDivider.setVisibility(View.GONE);
        /*find view*/
        mSearchView = (ReengSearchView) rootView.findViewById(R.id.etSearch);
        mSearchView.setHint(R.string.sms_search_contact);

        // Focus is requested after 100 ms (below) and the soft keyboard shown after 300 ms, so the
        // search box owns focus before the keyboard opens.
        mSearchView.postDelayed(() ->
                InputMethodUtils.showSoftKeyboardNew(mParentActivity, mSearchView), 300);
        mHeaderView = rootView.findViewById(R.id.layout_phone_choose);

        mRecyclerView = (IndexableRecyclerView) rootView.findViewById(R.id.fragment_choose_number_listview);
        mRecyclerView.setHideFastScroll(true);
        mTvSizeNumberSelected = (TextView) rootView.findViewById(R.id.fragment_choose_number_size_text);
        mViewSizeSelected = rootView.findViewById(R.id.fragment_choose_number_size_layout);
        mTvNote = (TextView) rootView.findViewById(R.id.fragment_choose_number_note_text);
        mPbLoading = (ProgressLoading) rootView
                .findViewById(R.id.fragment_choose_number_loading_progressbar);
        llPrefixChange = rootView.findViewById(R.id.llBroadcastPrefixChange);
        cbSelectAllContact = rootView.findViewById(R.id.cbSelectAllContact);
        tvNoteBroadcastPrefixChange = rootView.findViewById(R.id.tvNoteBroadcastPrefixChange);
        mTvNote.setVisibility(View.GONE);
        mPbLoading.setEnabled(false);
        mPbLoading.setVisibility(View.GONE);
        InputMethodUtils.hideKeyboardWhenTouch(mHeaderView, mParentActivity);
        mSearchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchView.requestFocus();
            }
        }, 100);
        // Inflated with attachToRoot false because initAdapter adds it to the recycler wrapper as
        // a header; it stays hidden until showOrHideItemMoreNumber reveals it.
        mViewInviteMore = inflater.inflate(R.layout.header_invite_more, container, false);
        mRltInviteMore = (RelativeLayout) mViewInviteMore.findViewById(R.id.invite_more_layout);
        mTvwInviteMoreNumber = (EllipsisTextView) mViewInviteMore
                .findViewById(R.id.invite_more_number_content);
        setVisibleInviteMore(View.GONE);

        // Must run before any initHeaderView call, which uses mAdapterPhoneSelected, llSelected
        // and mTvwNoteBroadcast set up there.
        initListPhoneSelected(rootView);
        rootView.findViewById(R.id.iv_keyboard).setVisibility(View.GONE);
        layout_group_name = rootView.findViewById(R.id.layout_name);
        etGroupName = rootView.findViewById(R.id.etGroupName);
    }

    /**
     * Pulls the business objects from the application and the screen's inputs from the arguments.
     * It must be first in onCreateView since every later step reads actionType or the businesses.
     * Values restored from saved state in onActivityCreated overwrite these, as that callback
     * comes after onCreateView.
     */
    private void getData() {
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        myNumber = mAccountBusiness.getJidNumber();
        ArrayList<String> threadMember = new ArrayList<>();
        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
            threadMember = bundle
                    .getStringArrayList("list_member");
            actionType = bundle.getInt("action_type");
            mThreadId = bundle.getInt("thread_id");
            message = (ReengMessage) bundle.getSerializable("reeng_message");
            mThreadGroup = mMessageBusiness.getThreadById(mThreadId);
            mRoomId = bundle.getString("data_room_id");
            mDeepLinkCampaignId = bundle.getString("deeplink_campaign");
        }
        // Without arguments threadMember stays an empty list, so mMemberThread is never left null
        // from this path.
        setMemberInThread(threadMember);
    }

    /**
     * Builds the set of group members for the selected strip. Checked and disabled entries of
     * listCheck (existing members found among contacts) go to listPhone, checked and enabled ones
     * (restored picks) to listInvite. Example: members A, B, C; listCheck has A checked and
     * disabled and D checked and enabled; listPhone is [A], listInvite [D], the members not in
     * listPhone are [B, C], so the result is {A, B, C} and mListChecked becomes [D]. Returns null
     * when the thread has no members.
     */
    private HashSet<PhoneNumber> getListNumberInGroup(ArrayList<PhoneNumber> listCheck) {
        ArrayList<PhoneNumber> listNumberInGroup = mContactBusiness
                .createListPhoneNumberDefault(mMemberThread);
        ArrayList<PhoneNumber> listInvite = new ArrayList<>();
        if (listNumberInGroup == null || listNumberInGroup.isEmpty()) {
            return null;
        }
        //so thanh vien trong danh sach gui duoc check isDisable = false va isChecked = true - se duoc chon de gui tin nen tach truong hop nay ra
        ArrayList<PhoneNumber> listPhone = new ArrayList<>();
        // When no member was found among the contacts, or listCheck is empty, the result is every
        // thread member and mListChecked is left as it was.
        if (listCheck != null && !listCheck.isEmpty()) {
            for (PhoneNumber phoneNumber : listCheck) {
                if (phoneNumber.getContactId() != null && phoneNumber.isChecked()
                        && phoneNumber.isDisable() && !containsNumber(listPhone, phoneNumber)) {
                    listPhone.add(phoneNumber);
                } else if (phoneNumber.getContactId() != null && phoneNumber.isChecked() && !phoneNumber.isDisable()
                        && !containsNumber(listInvite, phoneNumber)) {
                    listInvite.add(phoneNumber);
                }
            }
            //danh sach gui tin khong phai thanh vien trong group
            if (listPhone.isEmpty()) {
                // Returned before mListChecked is reassigned, so in this case listInvite is
                // dropped.
                return new HashSet<>(listNumberInGroup);
            }
            // Adds the members that did not appear as disabled entries, e.g. members that are not
            // among the contacts, so the strip still shows every member once.
            ArrayList<PhoneNumber> listOutGroup = removeAllNumberDuplicate(listNumberInGroup, listPhone);
            if (listOutGroup != null) {
                listPhone.addAll(listOutGroup);
            }
            //luu lai list number checked = true  va isDisable = false ban dau
            mListChecked = listInvite;
            // mListChecked was just replaced by listInvite, the checked-but-enabled picks, so the
            // strip shows members and picks without repeating a number.
            return new HashSet<>(listPhone);
        } else {
            return new HashSet<>(listNumberInGroup);
        }
    }

    /**
     * Cancels with interrupt any load still running so an older result cannot land after a newer
     * one, then runs on THREAD_POOL_EXECUTOR rather than the serial default executor.
     */
    private void getListPhoneAsynctask() {
        if (mGetListAsyncTask != null) {
            mGetListAsyncTask.cancel(true);
            mGetListAsyncTask = null;
        }
        mGetListAsyncTask = new GetListPhoneNumberAsyncTask();
        mGetListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * tra ve danh sach so dien thoai tren contact
     */
    private ArrayList<PhoneNumber> getListPhoneNumber(ArrayList<String> listMemberString, boolean isMultiChat) {
        // Builds the list for actions 25, 34, 27 and 30. mListChecked is reset and refilled with
        // every entry whose jid is in listMemberString, those entries being marked checked and
        // enabled. With isMultiChat true, entries flagged isReeng() are left out. Entries not in
        // listMemberString keep whatever flags they already carry; onDestroy is where flags get
        // cleared.
        mListChecked = new ArrayList<>();
        ArrayList<PhoneNumber> listDes = mContactBusiness
                .getListNumberAlls();
        if (listDes == null) {
            listDes = new ArrayList<PhoneNumber>();
        }
        // Iterates a snapshot copy, so changes to the business list during the loop do not affect
        // it.
        CopyOnWriteArrayList<PhoneNumber> listCopy = new CopyOnWriteArrayList<>(listDes);
        if (listCopy.isEmpty()) {
            return new ArrayList<PhoneNumber>();
        } else {
            ArrayList<PhoneNumber> listResult = new ArrayList<>();
            for (PhoneNumber phoneNumber : listCopy) {
                // Entries with a null id are skipped in every loader method of this class.
                if (phoneNumber.getId() != null) {
                    if (isMultiChat && phoneNumber.isReeng()) {
                        continue;
                    }

                    if (listMemberString != null && !listMemberString.isEmpty()) {
                        if (listMemberString.contains(phoneNumber.getJidNumber())) {
                            phoneNumber.setDisable(false);
                            phoneNumber.setChecked(true);
                            mListChecked.add(phoneNumber);
                        }
                    }
                    listResult.add(phoneNumber);
                }
            }
            // The list is sorted by the comparator and then passed through sortNumberByName, whose
            // returned list is the one used.
            Collections.sort(listResult, ComparatorHelper.getComparatorNumberByName());
            listResult = mContactBusiness.sortNumberByName(listResult);
            return listResult;
        }
    }

    /**
     * Loader for action 40: keeps entries with an id, flagged isReeng() or by the second network
     * check beside it, and not equal to the user's own jid (no exclusion when myNumber is null).
     * Every kept entry has its flags reset, then those in listMemberString are checked. It does
     * not touch mListChecked.
     */
    private ArrayList<PhoneNumber> getListPhoneNumberBroadcastChangeNumber(ArrayList<String> listMemberString) {
        ArrayList<PhoneNumber> listDes = mContactBusiness.getListNumberAlls();
        if (listDes == null) {
            listDes = new ArrayList<PhoneNumber>();
        }
        if (listDes.isEmpty()) {
            return new ArrayList<PhoneNumber>();
        } else {
            ArrayList<PhoneNumber> listResult = new ArrayList<>();
            for (PhoneNumber phoneNumber : listDes) {
                if (phoneNumber.getId() != null && (phoneNumber.isReeng() || phoneNumber.isViettel())
                        && (myNumber == null || !phoneNumber.getJidNumber().equals(myNumber))) {
                    if (listMemberString != null && !listMemberString.isEmpty()) {
                        if (listMemberString.contains(phoneNumber.getJidNumber())) {
                            // so da check
                            phoneNumber.setDisable(false);
                            phoneNumber.setChecked(true);
                            listResult.add(phoneNumber);
                            continue;
                        }
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    } else {
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    }
                    listResult.add(phoneNumber);
                }
            }
            Collections.sort(listResult, ComparatorHelper.getComparatorNumberByName());
            listResult = mContactBusiness.sortNumberByName(listResult);
            return listResult;
        }
    }

    /**
     * Loader for actions 33 and 35 with the same filter and flag handling as the broadcast
     * variant. getListNumberAlls() must be non-null here, as the ArrayList copy constructor throws
     * on null.
     */
    private ArrayList<PhoneNumber> getListPhoneNumberInviteRoom(ArrayList<String> listMemberString) {
        ArrayList<PhoneNumber> listDes = new ArrayList<>(mContactBusiness.getListNumberAlls());
        if (listDes.isEmpty()) {
            return new ArrayList<>();
        } else {
            ArrayList<PhoneNumber> listResult = new ArrayList<>();
            for (PhoneNumber phoneNumber : listDes) {
                if (phoneNumber.getId() != null && (phoneNumber.isReeng() || phoneNumber.isViettel())
                        && (myNumber == null || !phoneNumber.getJidNumber().equals(myNumber))) {
                    if (listMemberString != null && !listMemberString.isEmpty()) {
                        if (listMemberString.contains(phoneNumber.getJidNumber())) {
                            // so da check
                            phoneNumber.setDisable(false);
                            phoneNumber.setChecked(true);
                            listResult.add(phoneNumber);
                            continue;
                        }
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    } else {
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    }
                    listResult.add(phoneNumber);
                }
            }
            Collections.sort(listResult, ComparatorHelper.getComparatorNumberByName());
            listResult = mContactBusiness.sortNumberByName(listResult);
            return listResult;
        }
    }

    /**
     * tra ve danh sach so dien thoai tren contact
     */
    private ArrayList<PhoneNumber> getListPhoneNumberReeng(ArrayList<String> listMemberString, boolean isMultiChat) {
        // Loader for actions 21, 22, 31, 32 and 36. Thread members come first: they are checked
        // and, except for action 30, disabled so they cannot be unchecked; those disabled entries
        // are what getListNumberInGroup later collects. Other entries are checked if their jid is
        // in listMemberString, else cleared. isMultiChat widens the filter from isReeng() to
        // include the second network flag.
        CopyOnWriteArrayList<PhoneNumber> listDes = new CopyOnWriteArrayList<>(mContactBusiness
                .getListNumberAlls());
        ArrayList<PhoneNumber> listResult = new ArrayList<>();
        if (listDes.isEmpty()) {
            return listResult;
        } else {
            for (PhoneNumber phoneNumber : listDes) {
                if (phoneNumber.getId() != null && (phoneNumber.isReeng() || (isMultiChat && phoneNumber.isViettel()))
                        && (myNumber == null || !phoneNumber.getJidNumber().equals(myNumber))) {
                    if (mMemberThread != null && !mMemberThread.isEmpty()) {
                        // List.contains compares strings by equals, so membership is by exact jid
                        // text.
                        if (mMemberThread.contains(phoneNumber.getJidNumber())) {
                            //so da co trong group -> disable
                            if (actionType != 30) {
                                phoneNumber.setDisable(true);
                            }
                            phoneNumber.setChecked(true);
                            listResult.add(phoneNumber);
                            continue;
                        }
                    }
                    if (listMemberString != null && !listMemberString.isEmpty()) {
                        if (listMemberString.contains(phoneNumber.getJidNumber())) {
                            // so da check
                            phoneNumber.setDisable(false);
                            phoneNumber.setChecked(true);
                            listResult.add(phoneNumber);
                            continue;
                        }
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    } else {
                        phoneNumber.setDisable(false);
                        phoneNumber.setChecked(false);
                    }
                    listResult.add(phoneNumber);
                }
            }
            // Only sortNumberByName orders this list; there is no separate comparator pass as in
            // the other loaders.
            listResult = mContactBusiness.sortNumberByName(listResult);
            return listResult;
        }
    }

    /**
     * Uses PhoneNumber.equals, not jid comparison; returns -1 when the number or list is null or
     * no element matches.
     */
    private int getPositionInListPhoneNumbers(PhoneNumber number,
                                              ArrayList<PhoneNumber> list) {
        int result = -1;
        if (number != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                PhoneNumber phoneNumber = list.get(i);
                if (phoneNumber.equals(number)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The adapter starts with an empty list; the loader and search supply data later through
     * notifiChangeAdapter. setItemListViewListener has to run after mAdapter exists, which is why
     * it ends this method.
     */
    private void initAdapter() {
        mAdapter = new PhoneNumberAdapter(mApplication, new ArrayList<PhoneNumber>(), this,
                2);
        mAdapter.setMemberThread(mMemberThread);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mHeaderAndFooterAdapter = new PhoneNumberRecyclerAdapter(mAdapter, mApplication);
        mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
        // The invite-more header occupies the wrapper's first row, so data row i appears at
        // wrapper position i + 1.
        mHeaderAndFooterAdapter.addHeaderView(mViewInviteMore);
        setItemListViewListener();
    }

    /**
     * Rebuilds the selected strip and count from mPhoneInGroup plus mListChecked. listSize starts
     * at 1, the extra slot the in-code comment below attributes to the user's own number, so
     * displayed counts subtract 1. Done is enabled only when mListChecked is non-empty, or always
     * for action 30. Called after every selection change and after each load.
     */
    private void initHeaderView() {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(1, 3, 1, 3);
        if (mListPhoneSelected == null) {
            mListPhoneSelected = new ArrayList<>();
        } else {
            mListPhoneSelected.clear();
        }
        int listSize = 1;
        if (mPhoneInGroup != null && !mPhoneInGroup.isEmpty()) {
            listSize += mPhoneInGroup.size();
            try {
                // Failures while copying the member set are logged and the strip is built from
                // what was added.
                mListPhoneSelected.addAll(mPhoneInGroup);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }
        boolean enableDone = false;
        if (mListChecked != null && !mListChecked.isEmpty()) {
            enableDone = true;
            listSize += mListChecked.size();
            mListPhoneSelected.addAll(mListChecked);
        } else {
            if (actionType == 30) {
                enableDone = true;
            }
        }
        mImDone.setEnabled(enableDone);
        drawActionDone(enableDone);
        // Broadcast-style actions show a count against a cap: 100 for actions 31 and 32, otherwise
        // 600 when the account reports isCambodia() and 500 otherwise. Action 36 takes this branch
        // only for the "prefixchange" campaign.
        if (actionType == 22
                || actionType == 32
                || actionType == 21
                || actionType == 31
                || actionType == 33
                || actionType == 40
                || (actionType == 36
                && "prefixchange".equals(mDeepLinkCampaignId))) {
            //broadcast
            int maxSize = actionType == 32
                    || actionType == 31 ? 100 :
                    mApplication.getReengAccountBusiness().isCambodia() ? 600 : 500;
            // With nothing selected, actions 31 and 32 hide the strip and show the broadcast guide
            // text instead.
            if ((actionType == 32 || actionType == 31) && listSize <= 1) {
                llSelected.setVisibility(View.GONE);
                mViewSizeSelected.setVisibility(View.GONE);
                mTvwNoteBroadcast.setVisibility(View.VISIBLE);
                mTvSizeNumberSelected.setText("");
            } else if (actionType == 40 && listSize <= 1) {
                llSelected.setVisibility(View.GONE);
                mViewSizeSelected.setVisibility(View.GONE);
                mTvwNoteBroadcast.setVisibility(View.VISIBLE);
                mTvwNoteBroadcast.setText(mRes.getString(R.string.msg_broadcast_change_number));
                mTvSizeNumberSelected.setText("");
            } else if (actionType == 36 && "prefixchange".equals(mDeepLinkCampaignId) && listSize <= 1) {
                llSelected.setVisibility(View.GONE);
                mViewSizeSelected.setVisibility(View.GONE);
                mTvwNoteBroadcast.setVisibility(View.GONE);
                llPrefixChange.setVisibility(View.VISIBLE);
                tvNoteBroadcastPrefixChange.setVisibility(View.VISIBLE);
                mTvSizeNumberSelected.setVisibility(View.GONE);
            } else if (listSize > 1) {
                llSelected.setVisibility(View.VISIBLE);
                mViewSizeSelected.setVisibility(View.VISIBLE);
                mTvwNoteBroadcast.setVisibility(View.GONE);
                // minus one because of userphonenumber in list
                mTvSizeNumberSelected.setText((listSize - 1) + "/" + (maxSize - 1));
                if (actionType == 36
                        && "prefixchange".equals(mDeepLinkCampaignId)) {
                    llPrefixChange.setVisibility(View.VISIBLE);
                    tvNoteBroadcastPrefixChange.setVisibility(View.VISIBLE);
                    mTvSizeNumberSelected.setVisibility(View.GONE);
                } else {
                    llPrefixChange.setVisibility(View.GONE);
                }
            } else {
                llSelected.setVisibility(View.GONE);
                mViewSizeSelected.setVisibility(View.GONE);
                mTvwNoteBroadcast.setVisibility(View.GONE);
                llPrefixChange.setVisibility(View.GONE);
            }
        } else {
            mTvwNoteBroadcast.setVisibility(View.GONE);
            llPrefixChange.setVisibility(View.GONE);
            // Other actions show a plain count with no cap; e.g. 2 picks and no group members give
            // listSize 3 and show "2".
            int selectedCount = listSize - 1;
            if (selectedCount > 0) {
                llSelected.setVisibility(View.VISIBLE);
                mViewSizeSelected.setVisibility(View.VISIBLE);
                mTvSizeNumberSelected.setText("" + selectedCount);
            } else {
                llSelected.setVisibility(View.GONE);
                mViewSizeSelected.setVisibility(View.GONE);
            }
        }

        // setSelectionEnd scrolls the strip to its last item, so the newest pick is visible.
        mAdapterPhoneSelected.setDatas(mListPhoneSelected);
        mAdapterPhoneSelected.setMemberThread(mMemberThread);
        Log.i(TAG, "size list: " + mListPhoneSelected.size());
        mAdapterPhoneSelected.notifyDataSetChanged();
        mListViewPhoneSelected.setSelectionEnd();

    }

    /**
     * Binds the strip, its guide note (rendered from HTML) and its adapter. The adapter receives
     * this fragment, and initHeaderView replaces its data later via setDatas.
     */
    private void initListPhoneSelected(View rootView) {
        mListViewPhoneSelected = (HorizontalListView) rootView
                .findViewById(R.id.listview_horizon_choose_number);
        llSelected = rootView.findViewById(R.id.llSelected);
        mTvwNoteBroadcast = (TextView) rootView.findViewById(R.id.choose_number_broadcast_note);
        mTvwNoteBroadcast.setText(Html.fromHtml(getString(R.string.broadcast_guide_msg)));
        if (mListPhoneSelected == null) {
            mListPhoneSelected = new ArrayList<>();
        }
        mAdapterPhoneSelected = new PhoneNumbersSelectedAdapter(mParentActivity, this,
                mListPhoneSelected);
        mListViewPhoneSelected.setAdapter(mAdapterPhoneSelected);
        mAdapterPhoneSelected.notifyDataSetChanged();
    }

    /**
     * Records the list as mListPhoneSearch, toggles the empty note, and pushes the list into
     * mAdapter. Every call in this class passes isSearch true, so the data is swapped into
     * mAdapter and the wrapper is notified.
     */
    private void notifiChangeAdapter(ArrayList<PhoneNumber> listPhoneNumbers, boolean isSearch) {
        mListPhoneSearch = listPhoneNumbers;
        if (listPhoneNumbers != null && !listPhoneNumbers.isEmpty()) {
            mTvNote.setVisibility(View.GONE);
        } else {
            mTvNote.setVisibility(View.VISIBLE);
        }

        if (!isSearch) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setListPhoneNumbers(listPhoneNumbers);
            mHeaderAndFooterAdapter.notifyDataSetChanged();
        }

        // Fallback that attaches the bare adapter, without the header, if the recycler has none.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        if (isSearch) {
            mRecyclerView.changeAdapter(mAdapter);
        }
    }

    /**
     * get ve cac phan tu trong list1 khong phai la phan tu trong list 2 (trong truong hop nay la so dien thoai)
     */
    private ArrayList<PhoneNumber> removeAllNumberDuplicate(ArrayList<PhoneNumber> listNumberBase, ArrayList<PhoneNumber> listNumberInput) {
        // Removes from listNumberBase every entry whose jid appears in listNumberInput and returns
        // that same list object, changed in place. Example: base [A, B, C] and input [B] leave
        // base as [A, C]. Each pair is compared, so cost grows with the product of the sizes.
        ArrayList<PhoneNumber> listNumberDuplicate = new ArrayList<>();
        for (PhoneNumber baseNum : listNumberBase) {
            for (PhoneNumber inputNum : listNumberInput) {
                if (baseNum.getJidNumber().equals(inputNum.getJidNumber())) {
                    listNumberDuplicate.add(baseNum);
                }
            }
        }
        listNumberBase.removeAll(listNumberDuplicate);
        return listNumberBase;
    }

    /**
     * Starts a search over the loaded data, cancelling any older search. Actions 31 and 21 search
     * only the contact section, others the full displayed list. Before the first load finishes it
     * returns quietly; the loader's onPostExecute then re-runs the search with the current text.
     */
    private void searchContactAsyncTask(String keySearch) {
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        if (actionType == 31 || actionType == 21) {
            if (mListContactPhoneNumbers == null) {
                return;
            }
        } else {
            if (mListPhoneNumbers == null) {
                return;
            }
        }

        mSearchTask = new SearchContactTask(mApplication);
        if (actionType == 31 || actionType == 21) {
            mSearchTask.setDatas(mListContactPhoneNumbers);
        } else {
            mSearchTask.setDatas(mListPhoneNumbers);
        }
        mSearchTask.setComparatorKeySearch(SearchUtils.getComparatorKeySearchForSearch());
        mSearchTask.setComparatorName(SearchUtils.getComparatorNameForSearch());
        mSearchTask.setComparatorContact(SearchUtils.getComparatorContactForSearch());
        mSearchTask.setComparatorMessage(SearchUtils.getComparatorMessageForSearch());
        mSearchTask.setListener(new SearchContactsListener() {
            @Override
            public void onPrepareSearchContact() {

            }

            @Override
            public void onFinishedSearchContact(String keySearch, ArrayList<PhoneNumber> datas) {
                // Results replace the shown list, then the invite-more row or empty note is chosen
                // for this key.
                notifiChangeAdapter(datas, true);
                showOrHideItemMoreNumber(keySearch, datas);
            }
        });
        mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keySearch);
    }

    /**
     * Checks every entry currently shown. mListChecked becomes a copy of mListPhoneSearch and
     * setCheckboxAllContact appends their jids to mListNumberChecked, after which the list, strip
     * and Done state are refreshed. The loader calls this automatically for the prefixchange
     * campaign.
     */
    private void selectedAllContact() {
        if (isSelectAllContact) {
            return;
        }
        isSelectAllContact = true;
        cbSelectAllContact.setImageResource(R.drawable.ic_checkbox_selected);
        // Copied through a snapshot so later changes to mListPhoneSearch do not alter
        // mListChecked.
        CopyOnWriteArrayList<PhoneNumber> listCopy = new CopyOnWriteArrayList<>(mListPhoneSearch);
        mListChecked = new ArrayList<>(listCopy);
        setCheckboxAllContact(true);
        notifiChangeAdapter(mListPhoneSearch, true);
        mAdapterPhoneSelected.notifyDatasetChanged();
        mImDone.setEnabled(true);
        drawActionDone(true);
        initHeaderView();
    }

    /**
     * Tapping the guide note hides it until the next initHeaderView makes it visible again.
     */
    private void setBroadCastHintListener() {
        mTvwNoteBroadcast.setOnClickListener(view -> mTvwNoteBroadcast.setVisibility(View.GONE));
    }

    /**
     * su kien click action bar
     */
    private void setButtonBackListener() {
        mImBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    }

    /**
     * click button Done
     */
    private void setButtonDoneListener() {
        // Hides the keyboard, then dispatches on actionType. Every branch reads
        // mListNumberChecked; some also use mPhoneInGroup, mThreadId, mRoomId or
        // mDeepLinkCampaignId.
        mImDone.setOnClickListener(v -> {
            InputMethodUtils.hideSoftKeyboard(mSearchView, mParentActivity);
            switch (actionType) {
                // Members plus picks are gathered as jids. Exactly one number opens a chat through
                // the listener; any other count goes to CreateGroupAsynctask, which drops the
                // user's own jid before creating the group.
                case 21:
                    ArrayList<String> collectionNumbers = new ArrayList<>();
                    if (mPhoneInGroup != null) {
                        for (PhoneNumber phoneNumber : mPhoneInGroup) {
                            collectionNumbers.add(phoneNumber.getJidNumber());
                        }
                    }
                    collectionNumbers.addAll(mListNumberChecked);
                    if (collectionNumbers.size() == 1) {
                        if (mListener != null) {
                            mListener.navigateToChatIfNeed(collectionNumbers);
                        }
                    } else {
                        CreateGroupAsynctask createGroupAsynctask = new CreateGroupAsynctask();
                        createGroupAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, collectionNumbers);
                    }
                    break;
                // Only the new picks are sent; existing members are not part of
                // mListNumberChecked.
                case 22:
                    ThreadMessage threadMsg = mMessageBusiness.getThreadById(mThreadId);
                    ArrayList<String> invitingMembers = mListNumberChecked;
                    InviteToGroupAsyncTask inviteToGroupAsyncTask = new InviteToGroupAsyncTask(
                            invitingMembers, threadMsg);
                    inviteToGroupAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                // Returns the picked jids to the caller under the "result" extra and finishes the
                // activity.
                case 30:
                    Intent intent = new Intent();
                    intent.putExtra("result", mListNumberChecked);
                    mParentActivity.setResult(Activity.RESULT_OK, intent);
                    mParentActivity.finish();
                    break;
                // The user's own jid is removed before counting. One number opens a chat, two or
                // more create a broadcast with the default name through createBroadcast on this
                // thread, and zero does nothing.
                case 31:
                    ArrayList<String> collectionNumbers2 = new ArrayList<>();
                    if (mPhoneInGroup != null) {
                        for (PhoneNumber phoneNumber : mPhoneInGroup) {
                            collectionNumbers2.add(phoneNumber.getJidNumber());
                        }
                    }
                    collectionNumbers2.addAll(mListNumberChecked);
                    collectionNumbers2.remove(myNumber);
                    if (collectionNumbers2.size() == 1) {
                        if (mListener != null) {
                            mListener.navigateToChatIfNeed(collectionNumbers2);
                        }
                    } else if (collectionNumbers2.size() > 1) {
                        String broadcastName = mRes.getString(R.string.broadcast_name_default);
                        ThreadMessage broadcastThread = mMessageBusiness.createBroadcast("", broadcastName,
                                collectionNumbers2, 0, false);
                        if (mListener != null) {
                            mListener.returnCreatedThread(broadcastThread);
                        }
                    }
                    break;
                // inviteBroadcast is called directly on this thread and the listener is notified
                // right after, without a response code to check.
                case 32:
                    ThreadMessage broadcastThreadInvite = mMessageBusiness.getThreadById(mThreadId);
                    ArrayList<String> invitingMembers2 = mListNumberChecked;
                    mMessageBusiness.inviteBroadcast(invitingMembers2, broadcastThreadInvite);
                    if (mListener != null) {
                        mListener.notifyInviteToGroupComplete(broadcastThreadInvite);
                    }
                    break;
                case 25:
                case 34:
                    InviteFriendHelper.getInstance().inviteFriends(mApplication, mParentActivity, mListNumberChecked, true);
                    break;
                case 27:
                    Log.i(TAG, "TYPE_INVITE_NOPHOSO");
                    break;
                case 35:
                    doLuckyWheelSosFriend(mListNumberChecked);
                    break;
                case 40:
                    doRequestBroadcastChangeNumber(mListNumberChecked);
                    break;
                case 33:
                    InviteFriendHelper.getInstance().inviteInRoom(mApplication, mParentActivity, mListNumberChecked, mRoomId, roomInviteCallback);
                    break;
                // For the prefixchange campaign, empty jids, the user's own jid and numbers
                // PrefixChangeNumberHelper reports as already sent are dropped. If nothing
                // remains, success is shown and the screen closes without any request; other
                // campaigns send the whole list.
                case 36:
                    if ("prefixchange".equals(mDeepLinkCampaignId)) {
                        ArrayList<String> newFriends = new ArrayList<>();
                        for (String s : mListNumberChecked) {
                            if (!TextUtils.isEmpty(s) && !PrefixChangeNumberHelper.getInstant(mApplication).isSendBroadcast(s) && !s.equals(myNumber)) {
                                newFriends.add(s);
                            }
                        }
                        if (!newFriends.isEmpty()) {
                            Log.i(TAG, "doDeepLinkCampaign listNewFriends");
                            doDeepLinkCampaign(newFriends, mDeepLinkCampaignId);
                        } else {
                            Log.i(TAG, "doDeepLinkCampaign listNewFriends empty");
                            mParentActivity.showToast(R.string.request_success);
                            mParentActivity.onBackPressed();
                        }
                    } else {
                        doDeepLinkCampaign(mListNumberChecked, mDeepLinkCampaignId);
                    }
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Toggles between select-all and unselect-all; each of those swaps the checkbox image to match
     * the new state.
     */
    private void setCBSelectAllContactListener() {
        cbSelectAllContact.setOnClickListener(v -> {
            if (isSelectAllContact) {
                unselectedAllContact();
            } else {
                selectedAllContact();
            }
            cbSelectAllContact.setSelected(!isSelectAllContact);
        });
    }

    /**
     * Sets the checked flag on every shown entry. Jids are appended only when checking, so
     * unchecking depends on the caller having already replaced mListNumberChecked, as
     * unselectedAllContact does.
     */
    private void setCheckboxAllContact(boolean isCheck) {
        for (PhoneNumber phoneNumber : mListPhoneSearch) {
            phoneNumber.setChecked(isCheck);
            if (isCheck) {
                mListNumberChecked.add(phoneNumber.getJidNumber());
            }
        }
    }

    /**
     * Only for action 36 in the prefixchange campaign: builds the note as two resource strings
     * joined and makes the second part clickable and coloured. Example: a 10-character first
     * string and a 6-character second give a span from 10 to 16. LinkMovementMethod is needed for
     * taps on the span to reach onClick.
     */
    private void setClickDetail() {
        if (actionType == 36 && "prefixchange".equals(mDeepLinkCampaignId)) {

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, "kakoak://survey?ref=http://guide.example/hdchuyenso.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            String noteString = mRes.getString(R.string.broadcast_prefix_change) + mRes.getString(R.string.detail);
            SpannableString ss = new SpannableString(noteString);
            int start = mRes.getString(R.string.broadcast_prefix_change).length();
            int end = noteString.length();
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mParentActivity, R.color.bg_kakoak)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNoteBroadcastPrefixChange.setText(ss);
            tvNoteBroadcastPrefixChange.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setGroupNameListener() {
        // Returning false lets the default IME handling run after the keyboard is hidden.
        etGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodUtils.hideSoftKeyboard(etGroupName, mParentActivity);
                }
                return false;
            }
        });

        etGroupName.setOnTouchListener((view, motionEvent) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, etGroupName);
            return false;
        });
    }

    /**
     * su kien click 1 item
     */
    private void setItemListViewListener() {
        // Wires taps on list rows, list scrolling, and taps and long taps on the selected strip.
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object object) {
                try {
                    PhoneNumber phoneNumber = (PhoneNumber) object;

                    // Rows without a contact id, and disabled rows such as existing group members,
                    // ignore taps.
                    if (phoneNumber == null || phoneNumber.getContactId() == null) {
                        return;
                    }
                    if (phoneNumber.isDisable()) {
                        return;
                    }
                    boolean isCheck = !phoneNumber.isChecked();
                    // A false result means a size cap was reached. After a check, the search text
                    // is selected so the next typed character replaces the query.
                    if (updateAfterClick(phoneNumber, isCheck)) {
                        mAdapter.notifyDataSetChanged();
                        if (isCheck) {
                            mSearchView.selectAll();
                        }
                    } else {
                        mParentActivity.showToast(R.string.group_over_size);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "setItemListViewListener", ex);
                }
            }

            @Override
            public void onLongClick(View v, int position, Object object) {
            }
        });
        // Any scroll hides the keyboard; the application wraps the listener in its pause-on-scroll
        // listener.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                InputMethodUtils.hideSoftKeyboard(mSearchView, mParentActivity);
            }
        }));
        // Tapping a strip item clears the search and scrolls the full list to that number.
        mListViewPhoneSelected.setOnItemClickListener((adapter, arg1, position, arg3) -> {
            PhoneNumber phoneNumber = (PhoneNumber) adapter.getItemAtPosition(position);
            if (phoneNumber != null) {
                if (phoneNumber.getContactId() == null) {
                    return;
                }
                setSelectionItemOnListViewPhoneNumbers(mListPhoneNumbers, phoneNumber);
            }
        });
        // A long tap on a strip item scrolls to it, toggles it through updateAfterClick (normally
        // unchecking it, as strip items are checked) and removes it from mListChecked. Returning
        // false leaves the event unconsumed.
        mListViewPhoneSelected.setOnItemLongClickListener((adapter, arg1, position, arg3) -> {
            PhoneNumber phoneNumber = (PhoneNumber) adapter.getItemAtPosition(position);
            if (phoneNumber != null) {
                if (phoneNumber.getContactId() == null) {
                    return false;
                }
                if (phoneNumber.isDisable()) {
                    return false;
                }
                setSelectionItemOnListViewPhoneNumbers(mListPhoneNumbers,
                        phoneNumber);
                boolean isCheck = !phoneNumber.isChecked();
                boolean update = updateAfterClick(phoneNumber, isCheck);
                if (update) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mParentActivity.showToast(R.string.group_over_size);
                }
                mListChecked.remove(phoneNumber);
            }
            return false;
        });
    }

    /**
     * Called once from onCreateView, after all views it touches exist.
     */
    private void setListener() {
        setBroadCastHintListener();
        setSearchViewListener();
        setGroupNameListener();
        setButtonBackListener();
        setButtonDoneListener();
        setViewInviteMoreListener();
        setCBSelectAllContactListener();
    }

    /**
     * Turns a null or empty list into a fresh empty list; the loader relies on mMemberThread being
     * non-null when it calls addAll for actions 25, 27, 30 and 34.
     */
    private void setMemberInThread(ArrayList<String> members) {
        if (members == null || members.isEmpty()) {
            mMemberThread = new ArrayList<>();
        } else {
            mMemberThread = members;
        }
    }

    /**
     * su kien search view
     */
    private void setSearchViewListener() {
        // Text is trimmed first. Empty text restores the full loaded list without a task; any
        // other text starts a new search, cancelling the previous one.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String keySearch = editable.toString().trim();
                if (!TextUtils.isEmpty(keySearch)) {
                    searchContactAsyncTask(keySearch);
                } else {
                    notifiChangeAdapter(mListPhoneNumbers, true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE)
                    InputMethodUtils.hideSoftKeyboard(mSearchView, mParentActivity);
                return false;
            }
        });

        // Returning false lets the touch reach the view's own handling, so cursor placement still
        // works.
        mSearchView.setOnTouchListener((view, motionEvent) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, mSearchView);
            return false;
        });
    }

    /**
     * Clears the search, which also fires afterTextChanged, shows listPhones and scrolls to the
     * number. The position is found with PhoneNumber.equals, and +1 skips the invite-more header
     * row; -1 or out-of-range positions scroll nowhere.
     */
    private void setSelectionItemOnListViewPhoneNumbers(
            ArrayList<PhoneNumber> listPhones, PhoneNumber phoneNumber) {
        mSearchView.setText("");
        notifiChangeAdapter(listPhones, true);
        int position = getPositionInListPhoneNumbers(phoneNumber, listPhones);
        try {
            if (mAdapter != null && position >= 0
                    && position < mAdapter.getItemCount()) {
                mRecyclerView.scrollToPosition(position + 1);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    /**
     * Centres the title over the whole toolbar, hides the more button and shows an underlined
     * Done. Action 21 also shows the group-name field whose text CreateGroupAsynctask uses, and
     * action 31 labels Done as next.
     */
    private void setTitle() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvTitle.setGravity(Gravity.CENTER);
        btnMore.setVisibility(View.GONE);
        mImDone.setVisibility(View.VISIBLE);
        mImDone.setText(R.string.action_done);
        mImDone.setPaintFlags(mImDone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (actionType == 21) {
            mTvTitle.setText(mRes.getString(R.string.create_new_group));
            layout_group_name.setVisibility(View.VISIBLE);
        } else if (actionType == 31) {
            mTvTitle.setText(mRes.getString(R.string.create_broadcast));
            mImDone.setText(R.string.sc_next);
            layout_group_name.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mRes.getString(R.string.avno_title_select));
            layout_group_name.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the number typed into the search box into a pick that is not among the contacts. The
     * displayed text minus the invite_more prefix is parsed with the account's region code.
     * Unparsable and invalid numbers, and the user's own jid, are rejected with a toast. The new
     * entry gets an empty-string contact id so the strip's null-id checks do not skip it.
     */
    private void setViewInviteMoreListener() {
        mViewInviteMore.setOnClickListener(view -> {
            String numberInvite = mTvwInviteMoreNumber.getText().toString()
                    .replaceAll(mRes.getString(R.string.invite_more), "");
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper
                    .getInstant().getPhoneNumberProtocol(mApplication.getPhoneUtil(),
                            numberInvite, mAccountBusiness
                                    .getRegionCode());
            if (phoneNumberProtocol == null) {
                mParentActivity.showToast(mRes
                        .getString(R.string.invite_not_phone_number), Toast
                        .LENGTH_SHORT);
            } else {
                String numberJid = PhoneNumberHelper.getInstant()
                        .getNumberJidFromNumberE164(mApplication.getPhoneUtil()
                                .format(phoneNumberProtocol,
                                        PhoneNumberUtil.PhoneNumberFormat.E164));
                String currentNumberJid = mApplication
                        .getReengAccountBusiness()
                        .getJidNumber();
                if (numberJid != null && currentNumberJid.equals(numberJid)) {
                    mParentActivity.showToast(mRes
                            .getString(R.string.invite_not_send_me), Toast
                            .LENGTH_SHORT);
                    return;
                }
                if (PhoneNumberHelper.getInstant()
                        .isValidPhoneNumber(mApplication.getPhoneUtil(),
                                phoneNumberProtocol)) {
                    String rawNumber = PhoneNumberHelper
                            .getInstant().getRawNumber(mPhoneUtil,
                                    phoneNumberProtocol, mAccountBusiness
                                            .getRegionCode());
                    PhoneNumber phoneNumber = new PhoneNumber();
                    phoneNumber.setJidNumber(numberJid);
                    phoneNumber.setRawNumber(rawNumber);
                    phoneNumber.setContactId("");
                    // The object is new, so isChecked is its default and the toggle normally
                    // checks it; updateAfterClick then adds it to both checked lists unless a cap
                    // applies.
                    boolean isCheck = phoneNumber.isChecked();
                    boolean update = updateAfterClick(phoneNumber, !isCheck);
                    if (update) {
                        mAdapter.notifyDataSetChanged();
                        mSearchView.setText("");
                    } else {
                        mParentActivity.showToast(R.string.group_over_size);
                    }
                } else {
                    mParentActivity.showToast(mRes
                            .getString(R.string.invite_not_phone_number), Toast
                            .LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Both the header root and its inner layout are toggled, so neither leaves a visible row
     * behind.
     */
    private void setVisibleInviteMore(int visible) {
        mViewInviteMore.setVisibility(visible);
        mRltInviteMore.setVisibility(visible);
    }

    /**
     * For action 25 only, a space-free key that passes isValidNumberNotRemoveChar offers the
     * invite-more row when no contact matched. Otherwise the row stays hidden and the empty note
     * shows only for a non-empty key with no results.
     */
    private void showOrHideItemMoreNumber(String key, ArrayList<PhoneNumber> datas) {
        int countSpace = TextHelper.countSpace(key);
        boolean number = PhoneNumberHelper.getInstant()
                .isValidNumberNotRemoveChar(key);
        if (countSpace == 0
                && number
                && (actionType == 25)) {
            mTvNote.setVisibility(View.GONE);
            if (datas != null && !datas.isEmpty()) {
                setVisibleInviteMore(View.GONE);
            } else {
                mTvwInviteMoreNumber.setText(mRes
                        .getString(R.string.invite_more) + key);
                setVisibleInviteMore(View.VISIBLE);
            }
        } else {
            setVisibleInviteMore(View.GONE);
            if (TextUtils.isEmpty(key) || (datas != null && !datas.isEmpty())) {
                mTvNote.setVisibility(View.GONE);
            } else {
                mTvNote.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears selection state by replacing mListChecked, mListPhoneSelected and mListNumberChecked
     * with new lists, unchecks the shown entries, then shows the full list. Unchecking runs before
     * notifiChangeAdapter, so it acts on the list that was displayed. initHeaderView may re-enable
     * Done for action 30.
     */
    private void unselectedAllContact() {
        if (!isSelectAllContact) {
            return;
        }
        isSelectAllContact = false;
        cbSelectAllContact.setImageResource(R.drawable.ic_checkbox);
        mListChecked = new ArrayList<>();
        mListPhoneSelected = new ArrayList<>();
        mListNumberChecked = new ArrayList<>();
        setCheckboxAllContact(false);
        notifiChangeAdapter(mListPhoneNumbers, true);
        mAdapterPhoneSelected.notifyDatasetChanged();
        mImDone.setEnabled(false);
        drawActionDone(false);
        initHeaderView();
    }

    /**
     * @return cap nhat l ai danh sach so duoc check, mang list, khong duoc check
     * de tra ve adapter
     */
    private boolean updateAfterClick(PhoneNumber phoneNumber, boolean isCheck) {
        // Checks the size cap, sets the checked flag on every PhoneNumber the contact business
        // holds for this jid so duplicate rows stay in step, updates both checked lists and
        // rebuilds the strip. The count is thread members plus current picks. Example: action 22
        // on a non-Cambodia account with 400 members and 99 picks counts 499, which meets MAX_SIZE
        // - 1, so the check is refused. Unchecking is never refused.
        int sizeMemberThread = 0;
        if (mMemberThread != null) {
            sizeMemberThread = mMemberThread.size();
        }

        if (mListNumberChecked == null)
            mListNumberChecked = new ArrayList<>();
        else if (!mListNumberChecked.isEmpty()) {
            sizeMemberThread += mListNumberChecked.size();
        }

        // Unchecking any single number in the prefixchange campaign drops the select-all state and
        // resets its checkbox image.
        if (!isCheck && actionType == 36 && "prefixchange".equals(mDeepLinkCampaignId)) {
            isSelectAllContact = false;
            cbSelectAllContact.setImageResource(R.drawable.ic_checkbox);
        }

        int MAX_SIZE = mApplication.getReengAccountBusiness().isCambodia() ?
                600 : 500;
        // Actions 21, 22 and 33 refuse a new check at MAX_SIZE - 1 (499 or 599); actions 31 and 32
        // refuse at 99.
        if ((actionType == 21
                || actionType == 22
                || actionType == 33)
                && isCheck && sizeMemberThread >= MAX_SIZE - 1) {
            return false;
        } else if ((actionType == 31
                || actionType == 32)
                && isCheck && sizeMemberThread >= 99) {
            return false;
        }
        ArrayList<PhoneNumber> arrayList = mContactBusiness
                .getListPhoneNumberFromNumber(phoneNumber.getJidNumber());
        // A null lookup, as for a typed number added through invite-more, means only the given
        // object is flagged and listed.
        if (arrayList != null) {
            for (PhoneNumber phoneAfter : arrayList) {
                phoneAfter.setChecked(isCheck);
            }
            if (isCheck) {
                mListChecked.add(phoneNumber);
                mListNumberChecked.add(phoneNumber.getJidNumber());
            } else {
                // removeAll takes out every object the business holds for this jid, not only the
                // one tapped.
                mListChecked.removeAll(arrayList);
                mListNumberChecked.remove(phoneNumber.getJidNumber());
            }
        } else {
            phoneNumber.setChecked(isCheck);
            if (isCheck) {
                mListChecked.add(phoneNumber);
                mListNumberChecked.add(phoneNumber.getJidNumber());
            } else {
                mListChecked.remove(phoneNumber);
                mListNumberChecked.remove(phoneNumber.getJidNumber());
            }
        }
        initHeaderView();
        return true;
    }

    /**
     * Restores the screen's inputs and checked jids from saved state before super runs. Since this
     * callback follows onCreateView, these values replace what getData read, and the next load in
     * onResume uses them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mThreadId = savedInstanceState.getInt("thread_id");
            actionType = savedInstanceState.getInt("action_type");
            mMemberThread = savedInstanceState.getStringArrayList("list_member");
            mListNumberChecked = savedInstanceState.getStringArrayList(LIST_CHECKED);
            message = (ReengMessage) savedInstanceState.getSerializable("reeng_message");
            mRoomId = savedInstanceState.getString("data_room_id");
            mDeepLinkCampaignId = savedInstanceState.getString("deeplink_campaign");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host must be a ChooseContactActivity and implement OnFragmentInteractionListener;
     * otherwise a ClassCastException is thrown, the second one naming the missing interface.
     */
    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach :");
        mParentActivity = (ChooseContactActivity) activity;
        mRes = mParentActivity.getResources();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    /**
     * Reacts only to events for the thread this screen was opened with. Type 201 reloads the
     * member list from that thread and rebuilds the contact list on the handler created in
     * onResume.
     */
    @Override
    public void onConfigGroupChange(ThreadMessage threadMsg, int type) {
        if (mThreadGroup == null)
            return;
        if (threadMsg.getId() != mThreadGroup.getId()) {
            return;
        }
        switch (type) {
            case 201:
                mHandler.post(() -> {
                    setMemberInThread(mThreadGroup.getPhoneNumbers());
                    getListPhoneAsynctask();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigRoomChange(String myNumber, boolean isSuccess) {

    }

    /**
     * Any contact change reloads the list on the handler.
     */
    @Override
    public void onContactChange() {
        mHandler.post(() -> getListPhoneAsynctask());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getData, findComponentViews, initAdapter and setListener run in this order because each uses
     * fields set by the previous one. mPhoneUtil is set afterwards and is only read inside click
     * handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_choose_number, container, false);
        getData();
        findComponentViews(rootView, container, inflater);
        initAdapter();
        setListener();
        mPhoneUtil = mApplication.getPhoneUtil();
        setTitle();
        setClickDetail();
        return rootView;
    }

    /**
     * A null handler means the fragment is paused, so the event is ignored. Otherwise it registers
     * the listeners that onResume skips while data is not ready, then loads the list.
     */
    @Override
    public void onDataReady() {
        if (mHandler == null) {
            return;
        }
        ListenerHelper.getInstance().addContactChangeListener(this);
        mApplication.getMessageBusiness().addConfigGroupListener(this);
        mHandler.post(() -> getListPhoneAsynctask());
    }

    /**
     * Entries in mListPhoneNumbers are the objects returned by the contact business, not copies,
     * so their checked and disabled flags are reset here to stop them persisting on those objects.
     */
    @Override
    public void onDestroy() {
        if (mListPhoneNumbers != null) {
            for (PhoneNumber phoneNumber : mListPhoneNumbers) {
                if (phoneNumber.isChecked() || phoneNumber.isDisable()) {
                    phoneNumber.setChecked(false);
                    phoneNumber.setDisable(false);
                }
            }
        }
        super.onDestroy();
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

    @Override
    public void onIconClickListener(View view, Object entry, int actionId) {
        Log.i(TAG, "onIconClickListener " + entry);
    }

    /**
     * Undoes every registration from onResume and onDataReady, clears the handler (onDataReady
     * checks it) and cancels both tasks, so no load or search finishes into a paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeInitDataListener(this);
        mApplication.getMessageBusiness().removeConfigGroupListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        ListenerHelper.getInstance().removeSyncContactListner(this);
        mHandler = null;
        if (mGetListAsyncTask != null) {
            mGetListAsyncTask.cancel(true);
            mGetListAsyncTask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
    }

    /**
     * Presence changes only need a redraw of the current rows.
     */
    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
        mHandler.post(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates a fresh handler on the main thread and registers for init-data and sync events. When
     * application data is ready, contact and group listeners are added and the list loads right
     * away; otherwise the spinner shows until onDataReady.
     */
    @Override
    public void onResume() {
        mHandler = new Handler();
        ListenerHelper.getInstance().addInitDataListener(this);
        ListenerHelper.getInstance().addSyncContactListner(this);
        if (mApplication.isDataReady()) {
            ListenerHelper.getInstance().addContactChangeListener(this);
            mApplication.getMessageBusiness().addConfigGroupListener(this);
            getListPhoneAsynctask();
        } else {
            mPbLoading.setVisibility(View.VISIBLE);
            mPbLoading.setEnabled(true);
        }
        super.onResume();
    }

    /**
     * Keys match those read in getData, and onActivityCreated restores them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("thread_id", mThreadId);
        outState.putInt("action_type", actionType);
        outState.putStringArrayList("list_member", mMemberThread);
        outState.putStringArrayList(LIST_CHECKED, mListNumberChecked);
        outState.putSerializable("reeng_message", message);
        outState.putString("data_room_id", mRoomId);
        outState.putString("deeplink_campaign", mDeepLinkCampaignId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A finished contact sync reloads the list on the handler.
     */
    @Override
    public void onSyncCompleted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getListPhoneAsynctask();
            }
        });
    }

    @Override
    public void initListContactComplete(int type) {

    }

    /**
     * Removes the strip item at position. Like the long tap, it skips rows with a null contact id
     * and disabled rows, scrolls the main list to the number and toggles it. It returns the result
     * of the final mListChecked.remove, which is true only if the entry was still in that list
     * after updateAfterClick.
     */
    public boolean removePhoneNumberSelected(int position) {
        PhoneNumbersSelectedAdapter adapter = mAdapterPhoneSelected;
        PhoneNumber phoneNumber = (PhoneNumber) adapter.getItem(position);
        if (phoneNumber != null) {
            if (phoneNumber.getContactId() == null) {
                return false;
            }
            if (phoneNumber.isDisable()) {
                return false;
            }
            setSelectionItemOnListViewPhoneNumbers(mListPhoneNumbers,
                    phoneNumber);
            boolean isCheck = !phoneNumber.isChecked();
            boolean update = updateAfterClick(phoneNumber, isCheck);
            if (update) {
                mAdapter.notifyDataSetChanged();
            } else {
                mParentActivity.showToast(R.string.group_over_size);
            }
            return mListChecked.remove(phoneNumber);
        }
        return false;
    }

    /**
     * Each overload writes the argument keys that getData reads; keys left out give null strings
     * and lists or 0 ints there.
     */
    public static ChooseMultiNumberFragment newInstance(ArrayList<String> listMember, int actionType, int threadId, String roomId) {
        ChooseMultiNumberFragment chooseMultiNumberFragment = new ChooseMultiNumberFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member", listMember);
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_id", threadId);
        bundle.putString("data_room_id", roomId);
        chooseMultiNumberFragment.setArguments(bundle);
        return chooseMultiNumberFragment;
    }

    public static ChooseMultiNumberFragment newInstance(ArrayList<String> listMember, int actionType, int threadId) {
        ChooseMultiNumberFragment chooseMultiNumberFragment = new ChooseMultiNumberFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member", listMember);
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_id", threadId);
        chooseMultiNumberFragment.setArguments(bundle);
        return chooseMultiNumberFragment;
    }

    public static ChooseMultiNumberFragment newInstance(ArrayList<String> listMember, int actionType, int threadId, ReengMessage message) {
        ChooseMultiNumberFragment chooseMultiNumberFragment = new ChooseMultiNumberFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member", listMember);
        bundle.putInt("action_type", actionType);
        bundle.putInt("thread_id", threadId);
        bundle.putSerializable("reeng_message", message);
        chooseMultiNumberFragment.setArguments(bundle);
        return chooseMultiNumberFragment;
    }

    /**
     * No member list or thread id is written, so getData sees a null member list (turned into an
     * empty one) and thread id 0.
     */
    public static ChooseMultiNumberFragment newInstance(int actionType, String deepLinkCampaignId) {
        ChooseMultiNumberFragment chooseMultiNumberFragment = new ChooseMultiNumberFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("action_type", actionType);
        bundle.putString("deeplink_campaign", deepLinkCampaignId);
        chooseMultiNumberFragment.setArguments(bundle);
        return chooseMultiNumberFragment;
    }

    /**
     * Implemented by the host activity (checked in onAttach) to receive the results of the Done
     * branches.
     */
    public interface OnFragmentInteractionListener {
        void navigateToChatIfNeed(ArrayList<String> contactList);

        void returnCreatedThread(ThreadMessage threadMessage);

        void notifyInviteToGroupComplete(ThreadMessage threadMessage);

        void returnRoomInvite();
    }

    /**
     * Creates the group on a background thread with a loading dialog. The title is resolved when
     * the task is constructed, on the UI thread.
     */
    private class CreateGroupAsynctask extends AsyncTask<ArrayList<String>, Void, XMPPResponseCode> {
        private String title = mRes.getString(R.string.title_create_group);

        @Override
        protected void onPreExecute() {
            mParentActivity.showLoadingDialog(title,
                    mRes.getString(R.string.processing));
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(ArrayList<String>... params) {
            ArrayList<String> collectionNumbers = params[0];
            // Removes the user's own jid from the list passed in, changing the caller's
            // collectionNumbers.
            collectionNumbers.remove(myNumber);
            String groupName = mRes.getString(R.string.group_name_default);
            return mMessageBusiness.createGroup(groupName, collectionNumbers);
        }

        /**
         * Code 200 carries the new ThreadMessage, which is handed to the listener. A non-empty
         * group-name field then starts RenameGroupAsynctask as a separate request. Other codes
         * show a message chosen by XMPPCode; a null response only hides the dialog.
         */
        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            mParentActivity.hideLoadingDialog();
            if (responseCode != null) {
                int code = responseCode.getCode();
                if (code == 200) {
                    ThreadMessage createdThread = (ThreadMessage) responseCode
                            .getContain();
                    if (mListener != null) {
                        mListener.returnCreatedThread(createdThread);
                        String groupName = etGroupName.getText().toString();

                        if (!TextUtils.isEmpty(groupName) && createdThread != null) {
                            RenameGroupAsynctask task = new RenameGroupAsynctask(createdThread, groupName);
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                } else {
                    mParentActivity.showError(
                            mRes.getString(XMPPCode
                                    .getResourceOfCode(code)), title);
                }
            }
            super.onPostExecute(responseCode);
        }
    }

    /**
     * Sends a group invitation in the background and reports code 200 through
     * notifyInviteToGroupComplete.
     */
    private class InviteToGroupAsyncTask
            extends AsyncTask<Void, Void, XMPPResponseCode> {
        private String title = mRes
                .getString(R.string.title_activity_choose_number);
        ThreadMessage invitingGroup;
        ArrayList<String> invitingMembers;

        public InviteToGroupAsyncTask(ArrayList<String> invitingMembers,
                                      ThreadMessage invitingGroup) {
            // Holds the same list object it is given, mListNumberChecked for action 22, not a
            // copy.
            this.invitingMembers = invitingMembers;
            this.invitingGroup = invitingGroup;
        }

        @Override
        protected void onPreExecute() {
            mParentActivity.showLoadingDialog(title,
                    mRes.getString(R.string.processing));
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(Void... params) {
            return mMessageBusiness.inviteGroup(invitingMembers,
                    invitingGroup);
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            mParentActivity.hideLoadingDialog();
            if (responseCode != null) {
                int code = responseCode.getCode();
                if (code == 200) {
                    if (mListener != null) {
                        mListener.notifyInviteToGroupComplete(invitingGroup);
                    }
                } else {
                    mParentActivity.showError(
                            mRes.getString(XMPPCode
                                    .getResourceOfCode(code)), title);
                }
            }
            super.onPostExecute(responseCode);
        }
    }

    /**
     * Renames a freshly created group in the background. Success is silent; any code other than
     * 200 shows the matching error.
     */
    public class RenameGroupAsynctask extends AsyncTask<Void, Void, XMPPResponseCode> {
        private String groupName;
        private String title;
        private ThreadMessage threadMessage;

        public RenameGroupAsynctask(ThreadMessage threadMessage, String groupName) {
            this.groupName = groupName;
            this.threadMessage = threadMessage;
        }

        @Override
        protected void onPreExecute() {
            title = mRes.getString(R.string.title_rename_group);
            mParentActivity.showLoadingDialog(title,
                    mRes.getString(R.string.processing));
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(Void... params) {

            return mMessageBusiness.renameGroup(threadMessage,
                    groupName);
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            mParentActivity.hideLoadingDialog();
            int code = responseCode.getCode();
            if (code != 200) {
                mParentActivity
                        .showError(
                                mRes.getString(XMPPCode
                                        .getResourceOfCode(code)), title);
            }
            super.onPostExecute(responseCode);
        }
    }

    /**
     * Builds the list shown for the current action. doInBackground picks a loader by actionType,
     * which may also set mPhoneInGroup, mListChecked and mListNumberChecked, then wraps the result
     * with section header rows. onPostExecute stores it, re-runs any pending search and rebuilds
     * the strip.
     */
    private class GetListPhoneNumberAsyncTask extends AsyncTask<Void, Void, ArrayList<PhoneNumber>> {

        @Override
        protected void onPreExecute() {
            mPbLoading.setVisibility(View.VISIBLE);
            mPbLoading.setEnabled(true);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PhoneNumber> doInBackground(Void... arg0) {
            ArrayList<PhoneNumber> dataPhoneNumbers = new ArrayList<>();
            // With no contacts or no numbers loaded, an empty list comes back and onPostExecute
            // shows the empty-list note.
            if (mContactBusiness.getListContacs().isEmpty() || mContactBusiness.getListNumbers().isEmpty())
                return new ArrayList<>();
            if (actionType == 33
                    || actionType == 35) {
                if (mListNumberChecked == null || mListNumberChecked.isEmpty()) {
                    mListNumberChecked = new ArrayList<>();
                }
                dataPhoneNumbers = getListPhoneNumberInviteRoom(mListNumberChecked);
            } else if (actionType == 21 || actionType == 31
                    || actionType == 22 || actionType == 32) {
                // For broadcast actions the widening flag comes from the account; for group
                // actions from the thread's group class being 1.
                boolean isViettel;
                if (actionType == 31 || actionType == 32) {
                    isViettel = mApplication.getReengAccountBusiness().isViettel();
                } else {
                    isViettel = (mThreadGroup != null && mThreadGroup.getGroupClass() == 1);
                }
                dataPhoneNumbers = getListPhoneNumberReeng(mListNumberChecked, isViettel);
                mPhoneInGroup = getListNumberInGroup(dataPhoneNumbers);
            } else if (actionType == 36) {
                dataPhoneNumbers = getListPhoneNumberReeng(mListNumberChecked, true);
                mPhoneInGroup = getListNumberInGroup(dataPhoneNumbers);
            } else if (actionType == 25 || actionType == 34) {
                // Thread members are merged into the saved picks without duplicates, so existing
                // members start checked; with no saved picks the members become the initial picks.
                if (mListNumberChecked != null && !mListNumberChecked.isEmpty()) {
                    if (mMemberThread != null) {
                        for (String numberJid : mMemberThread) {
                            if (!mListNumberChecked.contains(numberJid)) {
                                mListNumberChecked.add(numberJid);
                            }
                        }
                    }
                } else {
                    mListNumberChecked = new ArrayList<>();
                    mListNumberChecked.addAll(mMemberThread);
                }
                dataPhoneNumbers = getListPhoneNumber(mListNumberChecked, true);
            } else if (actionType == 27) {
                if (mListNumberChecked != null && !mListNumberChecked.isEmpty()) {
                    if (mMemberThread != null) {
                        for (String numberJid : mMemberThread) {
                            if (!mListNumberChecked.contains(numberJid)) {
                                mListNumberChecked.add(numberJid);
                            }
                        }
                    }
                } else {
                    mListNumberChecked = new ArrayList<>();
                    mListNumberChecked.addAll(mMemberThread);
                }
                dataPhoneNumbers = getListPhoneNumber(mListNumberChecked, false);
            } else if (actionType == 30) {
                if (mListNumberChecked != null && !mListNumberChecked.isEmpty()) {
                    if (mMemberThread != null) {
                        for (String numberJid : mMemberThread) {
                            if (!mListNumberChecked.contains(numberJid)) {
                                mListNumberChecked.add(numberJid);
                            }
                        }
                    }
                } else {
                    mListNumberChecked = new ArrayList<>();
                    mListNumberChecked.addAll(mMemberThread);
                }
                dataPhoneNumbers = getListPhoneNumber(mListNumberChecked, false);
            } else if (actionType == 40) {
                if (mListNumberChecked == null || mListNumberChecked.isEmpty()) {
                    mListNumberChecked = new ArrayList<>();
                }
                dataPhoneNumbers = getListPhoneNumberBroadcastChangeNumber(mListNumberChecked);
            }
            // Header rows are built as PhoneNumber(null, title, -1) and separators as
            // PhoneNumber(null, null, -4). Actions 21 and 31 get recent, favourite and contact
            // sections; every other action gets one contact section. An empty data list adds no
            // header.
            ArrayList<PhoneNumber> listTmp = new ArrayList<>();
            if (actionType != 31 && actionType != 21) {
                if (Utilities.notEmpty(dataPhoneNumbers)) {
                    listTmp.add(new PhoneNumber(null, mRes.getString(R.string.menu_contacts), -1));
                    listTmp.addAll(dataPhoneNumbers);
                }
            } else {
                /*contact recent*/
                ArrayList<PhoneNumber> listRecent = mContactBusiness.getRecentPhoneNumber();
                if (Utilities.notEmpty(listRecent)) {
                    listTmp.add(new PhoneNumber(null, mRes.getString(R.string.contact_recent), -1));
                    listTmp.addAll(listRecent);
                    listTmp.add(new PhoneNumber(null, null, -4));
                }
                /*favorite*/
                ArrayList<PhoneNumber> listFavorite = mContactBusiness.getListNumberFavorites();
                if (Utilities.notEmpty(listFavorite)) {
                    listTmp.add(new PhoneNumber(null, mRes.getString(R.string.list_favorite), -1));
                    listTmp.addAll(listFavorite);
                    listTmp.add(new PhoneNumber(null, null, -4));
                }
                /*phone number*/
                if (Utilities.notEmpty(dataPhoneNumbers)) {
                    listTmp.add(new PhoneNumber(null, mRes.getString(R.string.menu_contacts), -1));
                    listTmp.addAll(dataPhoneNumbers);
                    // Kept so searches for actions 21 and 31 cover only contacts, not the recent
                    // and favourite rows above them.
                    mListContactPhoneNumbers = dataPhoneNumbers;
                }
            }
            return listTmp;
        }

        /**
         * The empty-note text depends on whether anything loaded: a non-empty list means the note
         * only appears for failed searches.
         */
        @Override
        protected void onPostExecute(ArrayList<PhoneNumber> result) {
            mPbLoading.setVisibility(View.GONE);
            mPbLoading.setEnabled(false);
            mListPhoneNumbers = result;
            if (mListPhoneNumbers != null && !mListPhoneNumbers.isEmpty()) {
                mTvNote.setText(mRes.getString(R.string.not_find));
            } else {
                mTvNote.setText(mRes.getString(R.string.list_empty));
            }
            // Any text typed while loading is searched now; otherwise the full list is shown.
            String keySearch = mSearchView.getText().toString().trim();
            if (!TextUtils.isEmpty(keySearch)) {
                searchContactAsyncTask(keySearch);
            } else {
                notifiChangeAdapter(mListPhoneNumbers, true);

            }
            initHeaderView();
            // For the prefixchange campaign every loaded contact starts selected.
            if (actionType == 36
                    && "prefixchange".equals(mDeepLinkCampaignId)) {
                selectedAllContact();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Static, holding the application only through a WeakReference, so the task keeps no hidden
     * reference to the fragment; results reach it through the listener.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<PhoneNumber>> {
        private final String TAG = SearchContactTask.class.getSimpleName();
        /**
         * Filled through setDatas before execution, as a separate copy from the list the fragment
         * displays.
         */
        private CopyOnWriteArrayList<PhoneNumber> datas;
        private WeakReference<ApplicationController> application;
        private SearchContactsListener listener;
        private String keySearch;
        private Comparator comparatorKeySearch;
        private Comparator comparatorName;
        private Comparator comparatorContact;
        private Comparator comparatorMessage;
        private long startTime;
        private int totalDatas;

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

        public SearchContactTask(ApplicationController application) {
            this.application = new WeakReference<>(application);
            datas = new CopyOnWriteArrayList<>();
        }

        /**
         * Appends rather than replaces, so each call adds to what is already held; a null list is
         * ignored.
         */
        public void setDatas(ArrayList<PhoneNumber> datas) {
            if (this.datas == null || datas == null) {
                return;
            }
            this.datas.addAll(datas);
        }

        public void setListener(SearchContactsListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPrepareSearchContact();
            }
        }

        @Override
        protected ArrayList<PhoneNumber> doInBackground(String... params) {
            startTime = System.currentTimeMillis();
            totalDatas = 0;
            ArrayList<PhoneNumber> listResult = new ArrayList<>();
            keySearch = params[0];
            // No application reference or no data returns an empty result, which the fragment
            // shows as no matches.
            if (!Utilities.notNull(application) ||
                    !Utilities.notEmpty(datas)) {
                return listResult;
            }
            totalDatas = datas.size();
            ResultSearchContact resultSearch = SearchUtils.searchMessagesAndContacts(
                    application.get(), keySearch, datas, comparatorKeySearch, comparatorName, comparatorMessage, comparatorContact);
            if (resultSearch != null) {
                // The key reported back is the one the search result carries, and it is handed to
                // showOrHideItemMoreNumber.
                keySearch = resultSearch.getKeySearch();
                if (Utilities.notEmpty(resultSearch.getResult())) {
                    // Only PhoneNumber results are kept; any other object types in the result are
                    // dropped.
                    for (Object o : resultSearch.getResult()) {
                        if (o instanceof PhoneNumber) {
                            listResult.add((PhoneNumber) o);
                        }
                    }
                }
            }
            return listResult;
        }

        @Override
        protected void onPostExecute(ArrayList<PhoneNumber> result) {
            if (listener != null) {
                listener.onFinishedSearchContact(keySearch, result);
            }
        }
    }

    /**
     * Callbacks run on the UI thread from onPreExecute and onPostExecute of SearchContactTask.
     */
    private interface SearchContactsListener {
        void onPrepareSearchContact();

        void onFinishedSearchContact(String keySearch, ArrayList<PhoneNumber> result);
    }

}

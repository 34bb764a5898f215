/*
 * Shows a pickable list of phone contacts for starting a new call, with a search box that filters
 * it in the background. reloadDataAsyncTask runs InitListAsyncTask, which loads the favorite and
 * full number lists from ContactBusiness off the main thread. notifyChangeAdapter then flattens
 * them into listData: a favorites header, the favorites, a Divider, then all numbers. Each edit of
 * the search text runs SearchContactTask over a copy of the full list and sends the matches back
 * through the same notifyChangeAdapter path. The fragment registers with ListenerHelper in
 * onCreateView and unregisters in onDestroyView, so contact changes trigger a reload only while
 * the view exists.
 */
package com.tallaren.superapp.fragment.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.fragment.call.KeyBoardDialog;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.ContactListInterface;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.model.Divider;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host activity must be a ContactListActivity that also implements ContactListInterface;
 * onAttach enforces both casts.
 */
public class ContactWithActionFragment extends Fragment implements ContactChangeListener {
    private static final String TAG = "ContactWithActionFragment";
    private HomeContactsAdapter mAdapter;
    /**
     * Full number list from ContactBusiness; after a load it starts with a title row that has a
     * null contact id.
     */
    private ArrayList<PhoneNumber> listPhoneNumbers;
    private ArrayList<PhoneNumber> listFavorites;// list so goi thuong xuyen
    /**
     * Flattened rows handed to the adapter, mixing PhoneNumber rows, PhoneNumber title rows and
     * one Divider; rebuilt from scratch on every load or search result.
     */
    private ArrayList<Object> listData;
    /**
     * At most one load task is tracked; starting a new one cancels the previous one, and
     * mSearchTask follows the same rule.
     */
    private InitListAsyncTask mInitListAsyncTask;
    private SearchContactTask mSearchTask;
    private Resources mRes;
    private ContactListActivity mParentActivity;
    private ApplicationController mApplication;
    private ContactListInterface mListener;
    IndexableRecyclerView mRecyclerView;
    View ivSearch;
    ReengSearchView etSearch;
    TextView tvSearchTo;

    @Override
    public void initListContactComplete(int resultCode) {
    }

    private class InitListAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ContactBusiness contactBusiness = mApplication.getContactBusiness();
            // Builds the cached number lists only when ContactBusiness reports them not ready, so
            // repeated reloads reuse what is already built.
            if (!contactBusiness.isInitArrayListReady()) {
                contactBusiness.initArrayListPhoneNumber();
            }
            // Runs on the worker thread; notifyChangeAdapter clears and refills listData again on
            // the main thread.
            if (listData == null) {
                listData = new ArrayList<>();
            } else {
                listData.clear();
            }
            listPhoneNumbers = contactBusiness.getListNumberAlls();
            listFavorites = contactBusiness.getListNumberFavorites();
            Log.d(TAG, "listFavorites: " + (listFavorites != null ? listFavorites.size() : "null"));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Prepends a title row (null contact id, the contacts menu string as name, -1) only
            // when the first entry is not already that title. If the same list comes back on a
            // later reload, e.g. [title, A, B], the null id plus the matching name stop a second
            // title from being added.
            if (Utilities.notEmpty(listPhoneNumbers) && listPhoneNumbers.get(0).getContactId() == null && !mRes.getString(AppResources.string.menu_contacts).equals(listPhoneNumbers.get(0).getName())) {
                PhoneNumber des = new PhoneNumber(null, mRes.getString(AppResources.string.menu_contacts), -1);
                listPhoneNumbers.add(0, des);
            }
            // Passes both lists, so a full load shows favorites as well as all numbers, unlike a
            // search result.
            notifyChangeAdapter(listPhoneNumbers, listFavorites);
            super.onPostExecute(result);
        }
    }

    private void deleteContact(String number) {
        // Without WRITE_CONTACTS the user is sent through the permission guide and no dialog is
        // shown; the deletion only happens from the confirm dialog's positive button.
        if (PermissionHelper.declinedPermission(mParentActivity, "android.permission.WRITE_CONTACTS")) {
            PermissionHelper.requestPermissionWithGuide(mParentActivity, "android.permission.WRITE_CONTACTS", 8);
        } else {
            new DialogConfirm(mParentActivity, true).setLabel(mRes.getString(AppResources.string.title_delete_contact))
                    .setMessage(mRes.getString(AppResources.string.msg_delete_contact))
                    .setNegativeLabel(mRes.getString(AppResources.string.cancel))
                    .setPositiveLabel(mRes.getString(AppResources.string.ok))
                    .setEntry(number)
                    .setPositiveListener(result -> {
                        // The dialog hands back the number set with setEntry, so the entry is
                        // always the String passed to deleteContact.
                        String entry = (String) result;
                        // Brackets the deletion: the observer action is 1004 while the delete and
                        // any list rebuild run, and it is set back to -1 afterward whether or not
                        // the delete succeeded.
                        ContentObserverBusiness.getInstance(mParentActivity).setAction(1004);
                        // Rebuilds the cached lists and reloads the screen only when the delete
                        // reports success; on failure the shown list stays as it was.
                        if (mApplication.getContactBusiness().deleteContactDBAndDevices(entry)) {
                            mApplication.getContactBusiness().initArrayListPhoneNumber();
                            reloadDataAsyncTask();
                        }
                        ContentObserverBusiness.getInstance(mParentActivity).setAction(-1);
                    }).show();
        }
    }

    private void notifyChangeAdapter(ArrayList<PhoneNumber> listSearchs, ArrayList<PhoneNumber> listFavorites) {
        if (listData == null) {
            listData = new ArrayList<>();
        } else {
            listData.clear();
        }
        if (Utilities.notEmpty(listFavorites)) {
            // The favorites title is added only when the first favorite is a real contact
            // (non-null id), so a list that already starts with a title row gets no second one.
            if (listFavorites.get(0).getContactId() != null) {
                PhoneNumber des = new PhoneNumber(null, mRes.getString(AppResources.string.list_favorite), -1);
                listData.add(0, des);
            }
            listData.addAll(listFavorites);
        }
        // The Divider appears only when the main list has rows. For example, favorites [F1] and
        // numbers [T, A, B] give [favorites title, F1, Divider, T, A, B], while a search with
        // matches [A] and null favorites gives [Divider, A].
        if (Utilities.notEmpty(listSearchs)) {
            listData.add(new Divider());
            listData.addAll(listSearchs);
        }
        // mAdapter is created in setRecycleView; if it is still null, listData is rebuilt but
        // nothing is redrawn.
        if (mAdapter != null) {
            mAdapter.setData(listData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void reloadDataAsyncTask() {
        Log.d(TAG, "reloadDataAsyncTask");
        // Cancelling with AsyncTask means the old task's onPostExecute is not run, so a slower,
        // older load cannot overwrite the rows of a newer one.
        if (mInitListAsyncTask != null) {
            mInitListAsyncTask.cancel(true);
            mInitListAsyncTask = null;
        }
        mInitListAsyncTask = new InitListAsyncTask();
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        mInitListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void searchContactAsyncTask(String keySearch) {
        // Any running search is cancelled before the checks below, even when no new search is
        // started.
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        // No search runs until a load has created listData, which also means listPhoneNumbers may
        // not be loaded yet.
        if (listData == null) return;
        // An empty key restores the full view with favorites through a normal reload instead of a
        // search.
        if (TextUtils.isEmpty(keySearch)) {
            reloadDataAsyncTask();
        } else {
            mSearchTask = new SearchContactTask(mApplication);
            // The search runs over the full number list, including the title row, not over the
            // favorites.
            mSearchTask.setDatas(listPhoneNumbers);
            mSearchTask.setComparatorKeySearch(SearchUtils.getComparatorKeySearchForSearch());
            mSearchTask.setComparatorName(SearchUtils.getComparatorNameForSearch());
            mSearchTask.setComparatorContact(SearchUtils.getComparatorContactForSearch());
            mSearchTask.setComparatorMessage(SearchUtils.getComparatorMessageForSearch());
            mSearchTask.setListener(new SearchContactsListener() {
                @Override
                public void onPrepareSearchContact() {
                }

                @Override
                public void onFinishedSearchContact(String keySearch, ArrayList<PhoneNumber> result) {
                    // Favorites are passed as null, so search results show no favorites section.
                    notifyChangeAdapter(result, null);
                }
            });
            mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keySearch);
        }
    }

    /**
     * Static and holding the application only through a WeakReference, so the task keeps no
     * reference to the fragment or to the application itself.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<PhoneNumber>> {
        private final String TAG = "SearchContactTask";
        private WeakReference<ApplicationController> application;
        /**
         * setDatas adds every element into this list, so changes to the fragment's list after the
         * task starts do not change what is searched.
         */
        private CopyOnWriteArrayList<PhoneNumber> datas;
        private Comparator comparatorKeySearch, comparatorName, comparatorMessage, comparatorContact;
        private String keySearch;
        private long startTime;
        private int totalDatas;
        private SearchContactsListener listener;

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

        public void setDatas(ArrayList<PhoneNumber> datas) {
            // this.datas is set in the constructor, so only a null argument returns early; the
            // task then has no data and yields an empty result.
            if (this.datas == null || datas == null) return;
            this.datas.addAll(datas);
        }

        public void setListener(SearchContactsListener listener) {
            this.listener = listener;
        }

        @Override
        protected ArrayList<PhoneNumber> doInBackground(String... strings) {
            startTime = System.currentTimeMillis();
            totalDatas = 0;
            ArrayList<PhoneNumber> resultSearch = new ArrayList<>();
            // Only the first argument is used as the search key.
            keySearch = strings[0];
            // With no data, the search is skipped and an empty list is returned;
            // notifyChangeAdapter then shows no rows at all, not even the Divider.
            if (Utilities.notNull(application) && Utilities.notEmpty(datas)) {
                totalDatas = datas.size();
                ResultSearchContact resultSearchContact = SearchUtils.searchMessagesAndContacts(application.get(), keySearch, datas, comparatorKeySearch, comparatorName, comparatorMessage, comparatorContact);
                if (resultSearchContact != null) {
                    // The key reported to the listener is the one SearchUtils returns, which may
                    // differ from the key that was passed in.
                    keySearch = resultSearchContact.getKeySearch();
                    if (Utilities.notEmpty(resultSearchContact.getResult())) {
                        // The search result can hold other object types; only PhoneNumber entries
                        // are kept, in their original order.
                        for (Object o : resultSearchContact.getResult()) {
                            if (o instanceof PhoneNumber) {
                                resultSearch.add(((PhoneNumber) o));
                            }
                        }
                    }
                }
            }
            return resultSearch;
        }

        @Override
        protected void onPostExecute(ArrayList<PhoneNumber> result) {
            if (listener != null) {
                listener.onFinishedSearchContact(keySearch, result);
            }
        }
    }

    private interface SearchContactsListener {
        void onFinishedSearchContact(String keySearch, ArrayList<PhoneNumber> result);

        void onPrepareSearchContact();
    }

    public static ContactWithActionFragment newInstance() {
        Log.i(TAG, "ContactWithActionFragment newInstance ...");
        ContactWithActionFragment fragment = new ContactWithActionFragment();
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // This cast sits outside the try, so a host that is not a ContactListActivity fails here
        // with the plain ClassCastException, and only the interface cast gets the custom message.
        mParentActivity = (ContactListActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        try {
            mListener = (ContactListInterface) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        // mRes must be set before any task finishes, because onPostExecute and notifyChangeAdapter
        // read strings from it.
        mRes = mParentActivity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "ContactWithActionFragment onCreate ...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View rootView = inflater.inflate(AppResources.layout.fragment_choose_number, container, false);
        ivSearch = rootView.findViewById(AppResources.id.ivSearch);
        tvSearchTo = rootView.findViewById(AppResources.id.tvSearchTo);
        etSearch = rootView.findViewById(AppResources.id.etSearch);
        mRecyclerView = rootView.findViewById(AppResources.id.fragment_choose_number_listview);
        rootView.findViewById(AppResources.id.iv_keyboard).setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvSearchTo.setVisibility(View.VISIBLE);
        etSearch.setHint("");
        // Order matters here: setRecycleView creates mAdapter, which the first reload and
        // setItemListViewListener both use.
        setToolbar(inflater);
        setRecycleView(inflater);
        reloadDataAsyncTask();
        setReengSearchViewListener();
        setItemListViewListener();

        // Paired with the removal in onDestroyView, so contact changes reload the list only while
        // this view exists.
        ListenerHelper.getInstance().addContactChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both tasks keeps their results from reaching the adapter after the view is
        // destroyed.
        if (mInitListAsyncTask != null) {
            mInitListAsyncTask.cancel(true);
            mInitListAsyncTask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        ListenerHelper.getInstance().removeContactChangeListener(this);
    }

    @Override
    public void onContactChange() {
        reloadDataAsyncTask();
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listThread) {
        // new Handler() binds to the calling thread's Looper, so this call must come from a thread
        // that has one. It only redraws the existing rows and does not rebuild listData.
        new Handler().post(new Runnable() {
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

    @SuppressLint("ClickableViewAccessibility")
    private void setReengSearchViewListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a box holding only spaces counts as empty and restores
                // the full list; every edit cancels and restarts the search.
                String key = editable.toString().trim();
                searchContactAsyncTask(key);
            }
        });

        // Returning false leaves the editor's default handling of the action in place after the
        // keyboard is hidden.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideSoftKeyboard(etSearch, mParentActivity);
            }
            return false;
        });

        // Returning false lets the touch continue to the search field's own handling, such as
        // cursor placement.
        etSearch.setOnTouchListener((v, event) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, etSearch);
            return false;
        });

        // The 300 ms delay opens the keyboard once the view is laid out and attached, instead of
        // during onCreateView.
        etSearch.postDelayed(() -> InputMethodUtils.showSoftKeyboardNew(mParentActivity, etSearch),
                300);
    }

    private void setToolbar(LayoutInflater inflater) {
        // Replaces the activity's toolbar view; the lookups below all go through the newly set
        // toolbar.
        mParentActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail, null));
        View actionbar = mParentActivity.getToolBarView();
        EllipsisTextView titleTv = actionbar.findViewById(AppResources.id.ab_title);
        titleTv.setText(mRes.getString(AppResources.string.title_new_call));
        // The title spans the full width and is centered; this requires the title to sit in a
        // RelativeLayout, or the cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTv.setGravity(Gravity.CENTER);
        ImageView btnBack = actionbar.findViewById(AppResources.id.ab_back_btn);
        actionbar.findViewById(AppResources.id.ab_more_btn).setVisibility(View.GONE);
        btnBack.setOnClickListener(view -> mParentActivity.onBackPressed());
        // The back arrow is hidden, and the underlined cancel text takes over the back action.
        btnBack.setVisibility(View.GONE);
        TextView tvCancel = actionbar.findViewById(AppResources.id.ab_cancel_text);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setOnClickListener(view -> mParentActivity.onBackPressed());
        actionbar.findViewById(AppResources.id.vDivider).setVisibility(View.GONE);
    }

    private void setRecycleView(LayoutInflater inflater) {
        mRecyclerView.setHideFastScroll(true);
        // The header row's call entry opens the dial keypad dialog instead of picking a contact.
        View headerView = inflater.inflate(AppResources.layout.item_contact_with_action_header, null);
        View viewCallNumber = headerView.findViewById(AppResources.id.create_chat_header_call);
        viewCallNumber.setOnClickListener(view -> showKeyboardDialog());
        mAdapter = new HomeContactsAdapter(mApplication, new ArrayList<>());
        // The contacts adapter is wrapped so the header row can sit above the contact rows; the
        // header is added only after the wrapper is set on the list.
        HeaderAndFooterRecyclerViewAdapter mAdapterHeaderFooter = new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mAdapterHeaderFooter);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapterHeaderFooter.addHeaderView(headerView);
    }

    private void setItemListViewListener() {
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onAvatarClick(Object entry) {
                super.onAvatarClick(entry);
                // Avatar, audio call and row clicks pass the raw row object to HomeContactsHelper,
                // so title and Divider rows reach the helper too.
                HomeContactsHelper.getInstance(mApplication).handleAvatarContactsClick(mParentActivity, entry);
            }

            @Override
            public void onAudioCall(Object entry) {
                super.onAudioCall(entry);
                HomeContactsHelper.getInstance(mApplication).handleCallContactsClick(mParentActivity, entry);
            }

            @Override
            public void onVideoCall(Object entry) {
                super.onVideoCall(entry);
                // The row is passed to the call business as a PhoneNumber to start a video call.
                mApplication.getCallBusiness().checkAndStartVideoCall(mParentActivity, (PhoneNumber) entry, false);
            }

            @Override
            public void onActionLabel(Object entry) {
                super.onActionLabel(entry);
                // The invite popup opens only for PhoneNumber rows and uses the contact's name and
                // jid number.
                if (entry instanceof PhoneNumber) {
                    PhoneNumber phone = (PhoneNumber) entry;
                    InviteFriendHelper.getInstance()
                            .showInviteFriendPopup(mApplication, mParentActivity,
                                    phone.getName(), phone.getJidNumber(), false);
                }
            }

            @Override
            public void onItemLongClick(Object entry) {
                super.onItemLongClick(entry);
            }

            @Override
            public void onSectionClick(Object entry) {
                super.onSectionClick(entry);
            }

            @Override
            public void onItemClick(Object entry) {
                super.onItemClick(entry);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(mParentActivity, entry);
            }
        });
        // Touching the list hides the soft keyboard the search field opened.
        InputMethodUtils.hideKeyboardWhenTouch(mRecyclerView, mParentActivity);

    }

    private void showKeyboardDialog() {
        Dialog mDialog = new KeyBoardDialog(mParentActivity, "");
        // The keypad animation is set only when the dialog has a window, and it is set before
        // show() so it applies when the dialog opens.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogKeyBoardAnimation;
        }
        mDialog.show();
    }
}

/*
 * Shows a searchable list of contact numbers and handles a tap on one according to the action type
 * the fragment was created with. In onResume, if the application's data is ready, a background
 * ContactsLoadTask picks the list for that action type and stores it in contactList. Each
 * keystroke starts a SearchContactTask that filters a copy of contactList. Both paths end in
 * showContacts, which builds the adapter chain once and afterwards only swaps its data. A tap is
 * handed to the host through ContactChooseListener, opens a confirm dialog, or starts a call or
 * callout request. The host must be a BaseSlidingFragmentActivity that implements
 * ContactChooseListener; listeners added in onResume are removed and running tasks cancelled in
 * onPause.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordenix.kakoak.manager.CallManager;
import com.lordenix.kakoak.manager.ContactManager;
import com.lordenix.kakoak.manager.MessageManager;
import com.lordenix.kakoak.manager.UserAccount;
import com.lordenix.kakoak.activity.AVNOActivity;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.ContactAdapter;
import com.lordenix.kakoak.adapter.ContactHeaderAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ContactSummary;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.ChatEventListener;
import com.lordenix.kakoak.listeners.SimpleCallback;
import com.lordenix.kakoak.fragment.avno.PackageAVNODetailFragment;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.ContactListenerManager;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.model.SearchResult;
import com.lordenix.kakoak.module.selfcare.event.ContactSelectedEvent;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.indexable.IndexableRecyclerView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Contact-change callbacks arrive through the two listener interfaces registered with
 * ContactListenerManager in onResume, while results of the DialogHelper confirm dialogs come back
 * through onIconClickListener.
 */
public class ChooseSingleNumberFragment extends Fragment implements
        AppManager.IconClickListener, ChatEventListener, ChatActionListener2 {
    private final String TAG = ChooseSingleNumberFragment.class.getSimpleName();
    /**
     * Host activity cast in onAttach; used for the toolbar, toasts, dialogs and finishing the
     * screen.
     */
    private BaseSlidingFragmentActivity activity;

    private ApplicationController application;
    private MessageManager messageManager;


    private View toolbarView;
    private View rootView;
    private ImageView backButton;
    private ImageView moreButton;
    private LayoutInflater layoutInflater;
    private Resources resources;
    private IndexableRecyclerView recyclerView;
    private TextView noteText;
    private TextView broadcastNote;
    private ProgressLoading loadingBar;
    private Handler handler;
    /**
     * Set to this fragment in onResume and cleared in onStop; passed to DialogHelper so that
     * confirm dialogs report their choice to onIconClickListener.
     */
    private AppManager.IconClickListener dialogListener;
    private ContactAdapter contactAdapter;
    private ArrayList<MenuItem2> headerItems;
    private UserAccount userAccount;
    private ContactManager contactManager;
    /**
     * Read once in initData; when actionType is 20, a tap on this number shows a toast instead of
     * opening anything.
     */
    private String ownNumber;
    /**
     * Drives which list ContactsLoadTask loads, what a tap does, which note texts are shown and
     * whether the invite footer is added. It is read from the arguments in initData and restored
     * from saved state in onActivityCreated.
     */
    private int actionType;
    private int threadType;
    /**
     * Set only by the direct assignment in newInstance; shareContact uses it to look up the thread
     * whose name goes into the share message.
     */
    private int threadId;
    /**
     * Latest result of ContactsLoadTask. It is null until the first load finishes, and
     * searchContacts does nothing while it is null.
     */
    private ArrayList<ContactModel> contactList;
    private ReengSearchView edNumberSearch;
    private EllipsisTextView numberContentText;
    private FrameLayout avatarFrame;
    private ImageView arrowIcon;
    private View headerView;
    /**
     * buttonLayout is inflated detached in initViews and attached as a list footer by showContacts
     * only when actionType is 20.
     */
    private View rootSearchView, buttonLayout;
    private Button inviteButton;
    private ContactHeaderAdapter headerAdapter;
    /**
     * Written by ContactsLoadTask on its background thread and read by showContacts on the main
     * thread after onPostExecute.
     */
    private ArrayList<ContactSummary> contactHeaders;
    /**
     * At most one search and one load task are kept; starting a new one cancels the one held here
     * first.
     */
    private SearchContactTask searchTask;
    private ContactsLoadTask loadTask;
    private String guestBookId;
    private ContactChooseListener contactChooseListener;
    private int guestBookPageId;
    private String packageId;
    /**
     * Optional confirm-dialog template for showCallConfirmDialog; it may contain the placeholders
     * [msisdn] and [name].
     */
    private String msg;


    /**
     * Stores all three ints in the arguments and also assigns threadId straight onto the instance,
     * which is the only place the field gets its value.
     */
    public static ChooseSingleNumberFragment newInstance(int actionType, int threadType, int threadId) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        args.putInt("thread_id", threadId);
        fragment.threadId = threadId;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No thread id is stored here, so threadId keeps its default of 0.
     */
    public static ChooseSingleNumberFragment newInstanceForThread(int actionType, int threadType) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the action type is stored; Bundle.getInt in initData returns 0 for the missing
     * thread_type key.
     */
    public static ChooseSingleNumberFragment newInstanceForAction(int actionType) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The guest book id and page id travel only in the arguments and are read back in initData.
     */
    public static ChooseSingleNumberFragment newInstanceForGuestBookPage(int actionType, String guestBookId, int id) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putString("guest_book_id", guestBookId);
        args.putInt("guest_book_page_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The package id and template feed showCallConfirmDialog when actionType is 45 or 46.
     */
    public static ChooseSingleNumberFragment newInstanceForPackage(int actionType, String packageId, String msg) {
        ChooseSingleNumberFragment fragment = new ChooseSingleNumberFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putString("package_id", packageId);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * set-up data comes from the arguments instead.
     */
    public ChooseSingleNumberFragment() {
    }

    /**
     * The cast to BaseSlidingFragmentActivity sits outside the try, so a host of another type
     * fails with a plain ClassCastException. Resources must be assigned before initHeaderItems,
     * which reads a string from them.
     */
    @Override
    public void onAttach(Activity activity) {
        Logger.info(TAG, "onAttach :");
        this.activity = (BaseSlidingFragmentActivity) activity;
        resources = this.activity.getResources();
        try {
            // A host that does not implement ContactChooseListener fails here at attach time
            // rather than on the first tap.
            contactChooseListener = (ContactChooseListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        initHeaderItems();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Several tap paths check contactChooseListener for null, because after detach it is cleared
     * here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.contactChooseListener = null;
    }

    /**
     * initViews must run first because initData writes to noteText and moreButton. initListeners
     * runs last because it attaches to the views found in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_number, container,
                false);
        initViews(rootView, container);
        initData();
        setupEmptyState();
        initListeners();
        return rootView;
    }

    /**
     * Runs after onCreateView, so on recreation the saved actionType and threadType replace the
     * values initData read from the arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
            threadType = savedInstanceState.getInt("thread_type");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A fresh Handler is created on each resume for posting contact callbacks. When data is not
     * ready, only the action listener is added and the loading bar is shown. No load starts until
     * onContactsDataChanged arrives, and that callback also adds the event listener.
     */
    @Override
    public void onResume() {
        Logger.info(TAG, "onResume");
        handler = new Handler();
        dialogListener = this;
        ContactListenerManager.getInstance().addChatActionListener((ChatActionListener2) this);
        if (application.isDataReady()) {
            ContactListenerManager.getInstance().addChatEventListener((ChatEventListener) this);
            loadContacts();
            Logger.info(TAG, "isDataReady");
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setEnabled(true);
        }

        super.onResume();
    }

    /**
     * Any dialog shown by DialogHelper is closed on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogHelper.getInstance().dismissDialog();
    }

    /**
     * Nulling the handler makes onContactsDataChanged ignore events while paused. cancel(true) on
     * the tasks means AsyncTask calls onCancelled instead of onPostExecute, so neither task
     * touches the views after pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        ContactListenerManager.getInstance().removeChatActionListener((ChatActionListener2) this);
        ContactListenerManager.getInstance().removeChatEventListener((ChatEventListener) this);
        handler = null;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    /**
     * Only the action and thread types are saved; the other fields are read again from the
     * arguments on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("action_type", actionType);
        outState.putInt("thread_type", threadType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dialogs are closed and the dialog listener cleared, so confirm results no longer reach this
     * fragment after stop.
     */
    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissDialog();
        dialogListener = null;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * A null handler means the fragment is paused, and the event is dropped. Otherwise the event
     * listener is added, which covers resumes where data was not ready yet, and a reload is posted
     * to run on the handler's thread.
     */
    @Override
    public void onContactsDataChanged() {
        if (handler == null) {
            return;
        }
        ContactListenerManager.getInstance().addChatEventListener((ChatEventListener) this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                reloadContacts();
            }
        });
    }

    /**
     * Same action as refreshContacts: both start a fresh ContactsLoadTask, which cancels any
     * running one.
     */
    private void reloadContacts() {
        loadContacts();
    }

    private void refreshContacts() {
        loadContacts();
    }

    /**
     * Posts a full reload through the handler created in onResume.
     */
    @Override
    public void onContactsRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshContacts();
            }
        });
    }

    /**
     * Redraws the rows the adapter already holds; no reload runs here.
     */
    @Override
    public void onContactsUpdated(ArrayList<ContactModel> updatedContacts) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyAdapterChanged();
            }
        });
    }

    private void notifyAdapterChanged() {
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContactsEmpty() {
        // Not used in this fragment
    }

    @Override
    public void onStateChanged(int i) {
        // Not used in this fragment
    }

    /**
     * Confirm dialogs from shareContact and assignGuestBook return the ContactModel they were
     * shown with as entry, together with their menu id, so entry is cast to ContactModel for those
     * two ids.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 129: share contact, 124: invite, 132: assign guest book
        switch (menuId) {
            case 129:
                ContactModel contact = (ContactModel) entry;
                contactChooseListener.onContactChosen(contact);
                break;
            case 124:
                if (contactChooseListener != null)
                    contactChooseListener.onInviteRequested();
                break;
            case 132:
                ContactModel entry1 = (ContactModel) entry;
                onGuestBookAssign(entry1);
                break;
            default:
                break;
        }
    }

    private void onGuestBookAssign(ContactModel contactModel) {
    }

    /**
     * Swaps the activity toolbar's custom view for a search box, then finds the back, more and
     * search views inside the toolbar, so the lookups depend on that swap happening first. The
     * header and footer are inflated detached and attached later by showContacts. The header
     * starts hidden and is shown only by updateHeaderForSearch.
     */
    private void initViews(View rootView, ViewGroup container) {
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // init toolbar
        toolbarView = activity.getToolBar();
        View actionbarCustomView = layoutInflater.inflate(
                R.layout.ab_search_box, null);
        activity.setCustomViewToolBar(actionbarCustomView);
        buttonLayout = layoutInflater.inflate(R.layout.button_layout, container, false);

        backButton = (ImageView) toolbarView.findViewById(R.id.ab_back_btn);
        moreButton = (ImageView) toolbarView.findViewById(R.id.ab_more_btn);
        edNumberSearch = (ReengSearchView) toolbarView
                .findViewById(R.id.ab_search_view);
        recyclerView = (IndexableRecyclerView) rootView
                .findViewById(R.id.fragment_choose_number_listview);
        recyclerView.setHideFastScroll(true);
        noteText = (TextView) rootView.findViewById(R.id.fragment_choose_number_note_text);
        loadingBar = (ProgressLoading) rootView
                .findViewById(R.id.fragment_choose_number_loading_progressbar);
        inviteButton = buttonLayout.findViewById(R.id.button_invite);
        headerView = layoutInflater.inflate(R.layout.header_chat_more, container, false);
        avatarFrame = headerView.findViewById(R.id.chat_more_avatar_frame);
        numberContentText = headerView.findViewById(R.id.chat_more_number_content);
        arrowIcon = headerView.findViewById(R.id.chat_more_number_arrow_icon);
        broadcastNote = (TextView) rootView.findViewById(R.id.choose_number_broadcast_note);
        rootSearchView = rootView.findViewById(R.id.root_search);
        if (rootSearchView != null)
            rootSearchView.setVisibility(View.GONE);
        setHeaderVisibility(View.GONE);
        noteText.setVisibility(View.GONE);
        loadingBar.setEnabled(false);
        loadingBar.setVisibility(View.GONE);
        KeyboardHelper.setupHideKeyboard(rootView, activity);
        // Focus goes to the search box 150 ms after set-up, posted to the view's own queue.
        edNumberSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                edNumberSearch.requestFocus();
            }
        }, 150);
    }

    /**
     * The first call creates the ContactAdapter, wraps it in a ContactHeaderAdapter with the
     * header view and, for actionType 20, the invite footer, then wires tap handling. Later calls
     * either only redraw (isNeedNotify false) or replace the data and section headers and rebuild
     * the index sections (isNeedNotify true). Every call in this class passes true.
     */
    private void showContacts(ArrayList<ContactModel> mListCandidate, boolean isNeedNotify) {
        // The empty-list note is shown here; updateHeaderForSearch may hide it again when the
        // keyword is a dialable number.
        if (mListCandidate == null || mListCandidate.isEmpty()) {
            noteText.setVisibility(View.VISIBLE);
        } else {
            noteText.setVisibility(View.GONE);
        }
        if (contactAdapter == null) {
            contactAdapter = new ContactAdapter(application, mListCandidate, null, 4);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            headerAdapter = new ContactHeaderAdapter(contactAdapter, application);
            headerAdapter.setHeaders(contactHeaders);
            recyclerView.setAdapter(headerAdapter);
            headerAdapter.addHeaderView(headerView);
            if (actionType == 20) {
                headerAdapter.addFooterView(buttonLayout);
            }
            setItemClickListener();
        } else {
            if (!isNeedNotify) {
                contactAdapter.notifyDataSetChanged();
            } else {
                contactAdapter.setData(mListCandidate);
                headerAdapter.setHeaders(contactHeaders);
                headerAdapter.notifyDataSetChanged();
            }
            // If the recycler has lost its adapter, the bare contact adapter is set, without the
            // header wrapper.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(contactAdapter);
            }
            if (isNeedNotify) {
                recyclerView.updateSections(contactAdapter);
            }
        }
    }

    /**
     * Gets the managers from the application context. Arguments that are missing leave the ints at
     * 0 and the strings at null, so the factory method used decides which fields carry data.
     */
    private void initData() {
        application = (ApplicationController) activity.getApplicationContext();
        userAccount = application.getAccountManager();
        contactManager = application.getChatManager();
        messageManager = application.getMessageManager();
        ownNumber = userAccount.getPhoneNumber();
        if (getArguments() != null) {
            actionType = getArguments().getInt(
                    "action_type");
            threadType = getArguments().getInt(
                    "thread_type");
            guestBookId = getArguments().getString("guest_book_id");
            guestBookPageId = getArguments().getInt("guest_book_page_id");
            packageId = getArguments().getString("package_id");
            msg = getArguments().getString("msg");
        }
        // Sets the initial empty-list text; updateNoteText replaces it once contacts load.
        if (actionType == 20) {
            noteText.setText(resources.getString(R.string.list_choose_empty));
        } else {
            noteText.setText(resources.getString(R.string.not_find));
        }
        moreButton.setVisibility(View.GONE);
    }

    private void initListeners() {
        setSearchListeners();
        setBackClickListener();
        setInviteClickListener();
    }

    private void setInviteClickListener() {
        inviteButton.setOnClickListener(view -> onInviteClicked(view));
    }

    private void onInviteClicked(View view) {
        if (contactChooseListener != null)
            contactChooseListener.onInviteRequested();
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    private void setBackClickListener() {
        backButton.setOnClickListener(view -> onBackClicked(view));
    }

    /**
     * Reads a string from resources, so it must run after resources is set in onAttach.
     */
    private void initHeaderItems() {
        headerItems = new ArrayList<>();
        MenuItem2 menuItem = new MenuItem2(resources.getString(R.string.present), -1, null, 124);
        headerItems.add(menuItem);
    }

    /**
     * Taps go to the branch for the current actionType; an actionType with no branch does nothing.
     * Non-contact rows fail the instanceof check, and contacts with a null id are ignored.
     */
    private void setItemClickListener() {
        contactAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object model) {
                if (model instanceof ContactModel) {
                    ContactModel contact = (ContactModel) model;
                    if (contact.getContactId() == null) {
                        return;
                    }
                    // Tapping your own number shows a toast. A contact who is an app user, or a
                    // local-operator number while the account is also local-operator, opens the
                    // profile. Any other number starts a call.
                    if (actionType == 20) {
                        String number = contact.getNumber();
                        application.getAccountManager().getAccountInfo();
                        if (number.equals(ownNumber)) {
                            activity.showToastAsync(resources.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
                        } else if (contact.isAppUser() || (application.getAccountManager().isLocalOperator() && contact.isLocalOperatorNumber())) {
                            contactChooseListener.onProfileClick(contact.getNumber());
                        } else {
                            CallHelper.getInstance().startCall(application, activity, contact.getName(), contact.getNumber(), false);
                        }
                    } else if (actionType == 23) {
                        shareContact(contact);
                    } else if (actionType == 37) {
                        assignGuestBook(contact);
                    } else if (actionType == 38) {
                        // A null account number skips the self check and lets any contact through.
                        String myNumber = application.getAccountManager().getPhoneNumber();
                        if (myNumber != null && myNumber.equals(contact.getNumber())) {
                            activity.showToastResAsync(R.string.msg_not_select_me);
                        } else {
                            if (contactChooseListener != null)
                                contactChooseListener.onContactChosen(contact);
                        }
                    } else if (actionType == 24) {
                        if (contactChooseListener != null)
                            contactChooseListener.onContactPicked(contact);
                    } else if (actionType == 41) {
                        showCalloutDialog(contact);
                    } else if (actionType == 45 || actionType == 46) {
                        showCallConfirmDialog(contact, packageId);
                    } else if (actionType == 47) {
                        contactChooseListener.onProfileClick(contact.getNumber());
                    } else if (actionType == 49) {
                        // The activity is finished before the selected number is posted as a
                        // ContactSelectedEvent.
                        activity.finish();
                        com.lordenix.kakoak.helper.EventBus.getDefault().f(new ContactSelectedEvent(contact.getNumber()));
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object model) {

            }
        });
        recyclerView.addScrollListener(application.createScrollListener((RecyclerView.m) null));
    }

    /**
     * Builds the prompt from msg when it is set, otherwise from a default string chosen by
     * actionType. For example, msg "Call [msisdn] for [name]" with number 0901 and name An first
     * becomes "Call 0901 for [name]", and the name is then replaced in that result to give "Call
     * 0901 for An". If msg is set but has neither placeholder, message stays empty.
     */
    private void showCallConfirmDialog(ContactModel contact, String packageId) {
        KeyboardHelper.hideKeyboard(edNumberSearch, activity);
        String message = "";
        if (TextUtils.isEmpty(msg)) {
            if (actionType == 45)
                message = String.format(resources.getString(R.string.register_free_num_call), contact.getNumber());
            else
                message = String.format(resources.getString(R.string.call_subscription_confirm_choose_user), contact.getNumber());
        } else {
            if (msg.contains("[msisdn]")) {
                message = msg.replace("[msisdn]", contact.getNumber());
            }
            if (msg.contains("[name]")) {
                // keep the number already filled in when both placeholders are present
                message = (TextUtils.isEmpty(message) ? msg : message).replace("[name]", contact.getName());
            }
        }
        String title = resources.getString(R.string.ok);
        String positiveLabel = resources.getString(R.string.cancel);
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        dialog.setTitleText((String) null);
        dialog.setMessageText(message);
        dialog.setPositiveLabel(title);
        dialog.setNegativeLabel(positiveLabel);
        // On confirm, a loading dialog is shown. actionType 45 registers a free-number call with
        // both the displayed and original numbers, and any other type subscribes the contact to
        // the package.
        dialog.setPositiveListener((DialogCallback2<Object>) entry -> {
            activity.showDialogWithMessageRes("", R.string.loading);
            // On success, the activity closes with RESULT_OK and two events are posted, one
            // carrying the chosen number. On error, the loading dialog closes and the server's
            // message is shown as a toast while the screen stays open.
            SimpleCallback callback = new SimpleCallback() {
                @Override
                public void onSuccess(String regID) {
                    activity.dismissLoadingDialog();
                    activity.showToastAsync(regID, Toast.LENGTH_LONG);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    com.lordenix.kakoak.helper.EventBus.getDefault().d(new AVNOActivity.AvnoPlaceholder());
                    com.lordenix.kakoak.helper.EventBus.getDefault().d(new PackageAVNODetailFragment.PackageDetailRefreshEvent(contact.getNumber()));
                }

                @Override
                public void onError(int code, String errorMsg) {
                    activity.dismissLoadingDialog();
                    activity.showToastAsync(errorMsg, Toast.LENGTH_LONG);
                }
            };
            if (actionType == 45)
                AvnoHelper.getInstance(application).registerFreeNumberCall(packageId, contact.getNumber(), contact.getOriginalNumber(), callback);
            else
                AvnoHelper.getInstance(application).subscribeCall(contact, packageId, callback);
        });
        dialog.show();
    }

    /**
     * Used for actionType 41. On confirm, a callout is requested for the contact. On success, a
     * callout chat with that number opens and this activity finishes; on error, only a toast is
     * shown.
     */
    private void showCalloutDialog(ContactModel contact) {
        String message = String.format(resources.getString(R.string.call_subscription_confirm_choose_user), contact.getNumber());
        String title = resources.getString(R.string.ok);
        String positiveLabel = resources.getString(R.string.cancel);
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        dialog.setTitleText((String) null);
        dialog.setMessageText(message);
        dialog.setPositiveLabel(title);
        dialog.setNegativeLabel(positiveLabel);
        dialog.setPositiveListener((DialogCallback2<Object>) entry -> {
            activity.showDialogWithMessageRes("", R.string.loading);
            CallManager.getInstance().requestCallout(contact.getNumber(), contact.getName(), "calloutguide", new CallManager.CalloutListener() {
                @Override
                public void onSuccess(String s) {
                    activity.dismissLoadingDialog();
                    activity.showToastAsync(s, Toast.LENGTH_LONG);
                    application.getEventManagerInstance().startCalloutChat(activity, contact.getNumber());
                    activity.finish();
                }

                @Override
                public void onError(String s) {
                    activity.dismissLoadingDialog();
                    activity.showToastAsync(s, Toast.LENGTH_LONG);
                }
            });
        });
        dialog.show();
    }


    /**
     * Cancelling the running load first means only the most recent load reaches onContactsLoaded.
     */
    private void loadContacts() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new ContactsLoadTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Every text change restarts the search, and fast scroll is hidden whenever the box holds any
     * text.
     */
    private void setSearchListeners() {
        edNumberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                recyclerView.setHideFastScroll(!TextUtils.isEmpty(keyword));
                searchContacts(keyword);
            }
        });
        edNumberSearch.setOnEditorActionListener((v1, actionId, event) -> onSearchEditorAction(v1, actionId, event));
        edNumberSearch.setOnTouchListener((v1, event) -> onSearchTouch(v1, event));
    }

    /**
     * Returning false leaves the event unconsumed, so the view's default editor-action handling
     * still runs after the keyboard is hidden.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard(edNumberSearch, activity);
        }
        return false;
    }

    /**
     * Returning false lets the touch reach the search view's own handling after the keyboard is
     * requested.
     */
    private boolean onSearchTouch(View v, MotionEvent e) {
        KeyboardHelper.showKeyboard(activity, edNumberSearch);
        return false;
    }

    /**
     * Cancels the running search so that only the latest keyword's results are shown. If
     * contactList is still null, nothing happens here; onContactsLoaded runs the search again with
     * the box's text once loading ends. The task gets its own list filled from contactList before
     * it starts.
     */
    private void searchContacts(String newText) {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        if (contactList == null) {
            return;
        }
        searchTask = new SearchContactTask(application);
        searchTask.addContacts(contactList);
        searchTask.setSecondaryComparator(SearchHelper.getSecondaryComparator());
        searchTask.setPrimaryComparator(SearchHelper.getPrimaryComparator());
        searchTask.setTertiaryComparator(SearchHelper.getTertiaryComparator());
        // The order of the setters does not matter, since SearchHelper.search receives the
        // comparators in the fixed order secondary, primary, quaternary, tertiary.
        searchTask.setQuaternaryComparator(SearchHelper.getQuaternaryComparator());
        searchTask.setCallback(new SearchListener() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onSearchResult(String keyword, ArrayList<ContactModel> contacts) {
                showContacts(contacts, true);
                updateHeaderForSearch(keyword, contacts);
            }
        });
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newText);
    }

    /**
     * Only for actionType 20. When nothing matches and the keyword has text type 0 and passes the
     * phone-number check, the header offering that raw number replaces the "not found" note. Any
     * match hides the header.
     */
    private void updateHeaderForSearch(String keyword, ArrayList<ContactModel> contacts) {
        if (actionType == 20) {
            int textType = ClipboardHelper.getTextType(keyword);
            if (contacts == null || contacts.isEmpty()) {
                if (textType == 0 && PhoneNumberHelper.getInstance()
                        .isValidNumber(keyword)) {
                    numberContentText.setText(
                            String.format(resources.getString(R.string.chat_more), keyword));
                    setHeaderVisibility(View.VISIBLE);
                    noteText.setVisibility(View.GONE);
                } else {
                    setHeaderVisibility(View.GONE);
                    noteText.setVisibility(View.VISIBLE);
                }
            } else {
                setHeaderVisibility(View.GONE);
            }
        }
    }

    /**
     * Header visibility is applied to the header root and each of its three child views together.
     */
    private void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
        avatarFrame.setVisibility(visibility);
        numberContentText.setVisibility(visibility);
        arrowIcon.setVisibility(visibility);
    }

    /**
     * An empty list gets an empty-list text that depends on actionType and hides the invite
     * footer. A non-empty list shows the footer and sets the "not found" text used when a search
     * matches nothing. The free-call note is shown only for actionType 41 and 46.
     */
    private void updateNoteText() {
        if (contactList == null || contactList
                .isEmpty()) {
            if (actionType == 20) {
                noteText.setText(resources.getString(R.string.list_choose_empty));
            } else {
                noteText.setText(resources.getString(R.string.list_empty));
            }
            buttonLayout.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            noteText.setText(resources.getString(R.string.not_find));
            inviteButton.setVisibility(View.VISIBLE);
        }
        if (actionType == 41 ||
                actionType == 46) {
            broadcastNote.setVisibility(View.VISIBLE);
            broadcastNote.setText(resources.getString(R.string.msg_select_number_call_free));
        } else {
            broadcastNote.setVisibility(View.GONE);
        }
    }

    /**
     * Menu id 129 sends the confirmed choice to onIconClickListener, which hands the contact to
     * the host. The dialog listener is null after onStop.
     */
    private void shareContact(ContactModel contact) {
        String message = buildShareMessage(contact.getName(), threadId);
        String title = resources.getString(R.string.ok);
        String positiveLabel = resources.getString(R.string.cancel);
        String TITLE_DIALOG = resources.getString(R.string.title_share_contact);
        DialogHelper.getInstance().showConfirmDialog(activity, TITLE_DIALOG, message, title,
                positiveLabel, dialogListener, contact, 129);
    }

    /**
     * Menu id 132 sends the confirmed choice to onIconClickListener.
     */
    private void assignGuestBook(ContactModel contact) {
        String TITLE_DIALOG = resources.getString(R.string.guest_book_title_assign);
        String title = resources.getString(R.string.ok);
        String positiveLabel = resources.getString(R.string.cancel);
        String message = String.format(resources.getString(R.string.guest_book_confirm_assign), contact.getName());
        DialogHelper.getInstance().showConfirmDialog(activity, TITLE_DIALOG, message,
                title, positiveLabel, dialogListener, contact, 132);
    }

    /**
     * Looks up the chat thread by id and formats the share text with the contact name and that
     * thread's display name.
     */
    private String buildShareMessage(String contactName, int theadId) {
        Logger.debug(TAG, "contactName " + contactName + " ; threadId " + theadId);
        ChatThread thread = messageManager.findThreadById(theadId);
        String numberGroup = application.getMessageManager().getThreadName(thread);
        String shareContent = String.format(resources
                .getString(R.string.msg_share_contact), contactName, numberGroup);
        return shareContent;
    }

    private void setupEmptyState() {
    }

    /**
     * A non-static inner task, so it reads actionType and writes contactHeaders and contactList on
     * the fragment directly.
     */
    private class ContactsLoadTask extends AsyncTask<Void, Void, ArrayList<ContactModel>> {
        @Override
        protected void onPreExecute() {
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setEnabled(true);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ContactModel> doInBackground(Void... voids) {
            // If the manager has no numbers or no contacts, every action type gets an empty list;
            // action types not listed below get one too.
            if (contactManager.getNumberList().isEmpty() || contactManager.getContactList().isEmpty()) {
                return new ArrayList<>();
            } else if (actionType == 20 || actionType == 23 || actionType == 26
                    || actionType == 37 || actionType == 47 || actionType == 49) {
                // Headers are assigned before the list is returned, so showContacts sees headers
                // that match the list.
                contactHeaders = contactManager.getAllNumberHeaders();
                return contactManager.getAllNumbers();
            } else if (actionType == 38) {
                contactHeaders = contactManager.buildHeaders(contactManager.getUsableNumbers());
                return contactManager.getUsableNumbers();
            } else if (actionType == 41 || actionType == 46) {
                contactHeaders = contactManager.buildHeaders(contactManager.getUsableNumbers());
                return contactManager.getUsableNumbers();
            } else if (actionType == 24) {
                contactHeaders = contactManager.buildHeaders(contactManager.getPickableNumbers());
                return contactManager.getPickableNumbers();
            } else if (actionType == 45) {
                contactHeaders = contactManager.buildHeaders(contactManager.getUsableNumbers());
                return contactManager.getUsableNumbers();
            } else
                return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModel> contacts) {
            onContactsLoaded(contacts);
            super.onPostExecute(contacts);
        }

        /**
         * Stops the loading bar, stores the list and refreshes the notes. If the search box holds
         * text, the new list is filtered by it rather than shown whole, so a reload during a
         * search keeps the filtered view.
         */
        protected void onContactsLoaded(ArrayList<ContactModel> contactModels) {
            loadingBar.setVisibility(View.GONE);
            loadingBar.setEnabled(false);
            contactList = contactModels;
            updateNoteText();
            String keyword = edNumberSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchContacts(keyword);
            } else {
                showContacts(contactList, true);
            }
        }
    }

    /**
     * Static, so it holds no reference to the fragment itself; the application is held through a
     * WeakReference, and results go out only through the callback.
     */
    private static class SearchContactTask extends AsyncTask<String, ContactModel, ArrayList<ContactModel>> {

        private final String tag = "SearchContactTask";
        private WeakReference<ApplicationController> applicationWeakReference;

        private Comparator secondaryComparator;
        private Comparator primaryComparator;
        private Comparator tertiaryComparator;
        private Comparator quaternaryComparator;
        private SearchListener callback;
        private long startTime;
        private int resultCount;
        private String keyword;
        /**
         * Filled on the main thread before execute and iterated on the background thread;
         * CopyOnWriteArrayList lets both threads use it without extra locking.
         */
        private CopyOnWriteArrayList<ContactModel> contacts;

        public SearchContactTask(ApplicationController application) {
            applicationWeakReference = new WeakReference<>(application);
            contacts = new CopyOnWriteArrayList<>();
        }

        public void setCallback(SearchListener callback) {
            this.callback = callback;
        }

        /**
         * A null list is ignored, so the task then searches an empty set and returns no results.
         */
        public void addContacts(ArrayList<ContactModel> contactModels) {
            if (contacts != null && contactModels != null) {
                contacts.addAll(contactModels);
            }
        }

        public void setPrimaryComparator(Comparator primaryComparator) {
            this.primaryComparator = primaryComparator;
        }

        public void setSecondaryComparator(Comparator secondaryComparator) {
            this.secondaryComparator = secondaryComparator;
        }

        public void setTertiaryComparator(Comparator tertiaryComparator) {
            this.tertiaryComparator = tertiaryComparator;
        }

        public void setQuaternaryComparator(Comparator quaternaryComparator) {
            this.quaternaryComparator = quaternaryComparator;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onSearchStarted();
            }
        }

        /**
         * Returns an empty list if the application has been collected or there are no contacts.
         * The keyword is replaced by the one SearchResult reports, and results that are not
         * ContactModel are dropped.
         */
        @Override
        protected ArrayList<ContactModel> doInBackground(String... query) {
            startTime = System.currentTimeMillis();
            resultCount = 0;
            ArrayList<ContactModel> result = new ArrayList<ContactModel>();
            keyword = query[0];
            if (ListUtils.isValid(applicationWeakReference) && ListUtils.isNotEmpty(
                    contacts)) {
                resultCount = contacts.size();
                SearchResult searchResult =
                        SearchHelper.search(applicationWeakReference.get(), keyword, contacts, secondaryComparator, primaryComparator, quaternaryComparator, tertiaryComparator);
                if (searchResult != null) {
                    keyword = searchResult.getKeyword();
                    if (ListUtils.isNotEmpty(searchResult.getResults())) {
                        for (Object obj : searchResult.getResults()) {
                            if (obj instanceof ContactModel) {
                                result.add((ContactModel) obj);
                            }
                        }
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModel> contacts) {
            onSearchFinished(contacts);
        }

        /**
         * The keyword passed on is the one from SearchResult, which updateHeaderForSearch then
         * checks as a phone number.
         */
        protected void onSearchFinished(ArrayList<ContactModel> contacts) {
            if (callback != null) {
                callback.onSearchResult(keyword, contacts);
            }
        }
    }

    private interface SearchListener {
        void onSearchStarted();

        void onSearchResult(String keyword, ArrayList<ContactModel> contacts);
    }

    /**
     * Must be implemented by the host, which is checked in onAttach. onContactChosen comes from
     * actionType 38 and menu id 129, onInviteRequested from the footer button and menu id 124,
     * onContactPicked from actionType 24, and onProfileClick from actionType 20 and 47.
     */
    public interface ContactChooseListener {
        void onContactChosen(ContactModel contactModel);

        void onInviteRequested();

        void onContactPicked(ContactModel contactModel);

        void onProfileClick(String number);
    }
}

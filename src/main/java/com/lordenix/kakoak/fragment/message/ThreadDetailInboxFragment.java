/*
 * Shows the inbox list of chat threads in a RecyclerView, built from the thread list held by the
 * application's MessageManager. onAttach takes the host as ChatActivity and ThreadSelectListener,
 * onCreateView binds the views and attaches the adapter, and onResume creates a main-looper
 * handler, registers with EventBus and the manager, and starts a load once the app reports its
 * data ready. Event callbacks post through that handler to either reload or only redraw, and
 * onPause unregisters and drops the handler. LoadThreadsTask builds the sorted list off the main
 * thread and hands it to threads, from which refreshAdapter rebuilds displayItems for the adapter.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.manager.MessageManager;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.ThreadListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;

public class ThreadDetailInboxFragment extends Fragment implements ChatActionListener, ContactsLoadListener,
        ChatEventListener, ChatActionListener2 {
    /**
     * Log tag passed to every Logger call in this class, including those inside LoadThreadsTask.
     */
    private final String tag = ThreadDetailInboxFragment.class.getSimpleName();
    private ApplicationController app;
    /**
     * Set in onAttach and cleared in onDetach; used for resources, toasts, room opening and
     * adapter creation, so it is only valid while attached.
     */
    private ChatActivity activity;
    private Resources resources;
    /**
     * Created in onResume and set to null in onPause; callbacks post their UI work through it, and
     * onThreadListReady treats null as "not resumed" and does nothing.
     */
    private Handler handler;
    // UI vars
    private View rootView;
    private RecyclerView listView;
    private TextView emptyNote;
    private ProgressLoading loadingBar;

    // Data vars
    private ArrayList<ChatThread> threads;
    private MessageManager threadManager;
    /**
     * Rebuilt from threads by every refreshAdapter call; typed as Object because the click handler
     * accepts both ChatThread and ContactModel items.
     */
    private ArrayList<Object> displayItems;
    private ThreadListAdapter adapter;

    // Async-tasks
    private LoadThreadsTask loadTask;

    // Listeners
    private ThreadSelectListener listener;

    /**
     * Create new instance
     */
    public static ThreadDetailInboxFragment newInstance() {
        ThreadDetailInboxFragment fragment = new ThreadDetailInboxFragment();

        // The arguments bundle is left empty; no key is read back anywhere in this class.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(tag, "[perform] -  onCreateView");
        rootView = inflater.inflate(R.layout.fragment_thread_detail_inbox, container, false);
        // Order matters: bindViews must fill listView before setupRecyclerView attaches the
        // adapter to it, and all three steps rely on activity and app being set in onAttach.
        bindViews(rootView);
        initThreadManager();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param activity the activity this fragment is attached to
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        /* Get activity */
        this.activity = (ChatActivity) activity;
        /* Get application */
        app = (ApplicationController) this.activity.getApplicationContext();
        /* Check is implemented listener */
        try {
            // The host must implement ThreadSelectListener; a failed cast is logged and rethrown
            // so attaching to a wrong host fails at once. The ChatActivity cast above sits outside
            // the try, so a non-ChatActivity host fails there first.
            listener = (ThreadSelectListener) activity;
        } catch (ClassCastException cce) {
            Logger.error(tag, "ClassCastException", cce);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        /* Prepare handler */
        if (handler == null) {
            // One handler per resumed period, bound to the main looper so posted runnables can
            // touch views and start AsyncTasks.
            handler = new Handler(Looper.getMainLooper());
        }
        // This listener is added on every resume, while the others below wait for
        // app.isDataReady(); when data is not ready yet, onThreadListReady later adds the rest and
        // triggers the load.
        EventBus.getInstance().addChatActionListener2((ChatActionListener2) this);
        // With data not ready, no load starts here and the list stays as it was until
        // onThreadListReady posts a reload.
        if (app.isDataReady()) {
            /* Set thread state listener */
            threadManager.setChatActionListener((ChatActionListener) this);
            /* Add to listen contacts update */
            threadManager.addContactsLoadListener((ContactsLoadListener) this);
            /* Add to listen thread event */
            EventBus.getInstance().addChatEventListener((ChatEventListener) this);
            /* Init threads */
            loadThreads();
        }
    }

    @Override
    public void onPause() {
        // Unregistration mirrors onResume, and handler is cleared last so onThreadListReady
        // ignores calls that arrive while paused.
        EventBus.getInstance().removeChatActionListener2((ChatActionListener2) this);
        /* Remove new message events */
        EventBus.getInstance().removeChatEventListener((ChatEventListener) this);
        /* Remove thread change listener */
        threadManager.setChatActionListener((ChatActionListener) null);
        /* Remove contacts updates listeners */
        threadManager.removeContactsLoadListener((ContactsLoadListener) this);
        /* Release handler */
        handler = null;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Cancel task
        if (loadTask != null) {
            // Cancelling makes AsyncTask deliver onCancelled instead of onPostExecute, so a load
            // finishing after stop does not touch the views or replace threads.
            loadTask.cancel(true);
            loadTask = null;
        }
        // Super
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.info(tag, "onDetach");
        super.onDetach();

        /* Release */
        listener = null;
        // Drops the references taken in onAttach together with the listener.
        activity = null;
        app = null;
    }

    private void bindViews(View view) {
        /* Get resources */
        resources = activity.getResources();

        /* UI init */
        listView = (RecyclerView) view.findViewById(R.id.message_list_list_view);
        loadingBar = (ProgressLoading) view.findViewById(R.id.message_list_loading_progressbar);
        emptyNote = (TextView) view.findViewById(R.id.message_list_note_empty);
    }

    /**
     * Caches the manager that supplies the thread list, thread lookups by number, and the listener
     * registration points.
     */
    private void initThreadManager() {
        /* Get thread manager */
        threadManager = app.getMessageManager();
    }

    //region -- Data Process handle --

    private void setupListeners() {
        // Thread rows with thread type 3 open a room through DeepLinkRouter with the room password
        // stored in the session, and other threads go to the host via onThreadSelected. Contact
        // rows are refused with a toast when the user's own number is unknown or equal to the
        // contact's; otherwise the thread for the contact's number is looked up and passed to the
        // host.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (data instanceof ChatThread) {
                    ChatThread thread = (ChatThread) data;
                    if (thread.getThreadType() == 3) {
                        String roomId = thread.getRoomId();
                        Room room = app.getSessionManager().getRoom(roomId);
                        // Stays empty when the session manager holds no Room for this id, and is
                        // then passed on to openRoom as is.
                        String roomPass = "";
                        if (room != null) {
                            roomPass = room.getPassword();
                        }
                        DeepLinkRouter.getInstance().openRoom(app, activity, roomId, thread.getThreadName(), roomPass);
                    } else {
                        /* Show thread chat */
                        listener.onThreadSelected(thread);
                    }
                } else if (data instanceof ContactModel) {
                    ContactModel contact = (ContactModel) data;
                    String userNumber = app.getAccountManager().getUserNumber();
                    // The null check runs first, so equals is only reached with a known own
                    // number; this blocks opening a chat with oneself.
                    if (userNumber == null || contact.getNumber().equals(userNumber)) {
                        activity.showToastAsync(resources.getString(R.string.msg_not_send_me), 1);
                        return;
                    }
                    String threadId = contact.getNumber();
                    /* Get thread for this number */
                    ChatThread thread = threadManager.getThreadByNumber(threadId);
                    listener.onThreadSelected(thread);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object data) {
            }
        });

        listView.a(app.createRecyclerListener((RecyclerView.m) null));
    }

    /**
     * Register the listeners again and reload the thread list
     */
    @Override
    public void onThreadListReady() {
        // Outside the resumed period there is no handler, so no listeners are added and no reload
        // starts; the reload is posted so loadThreads, which starts an AsyncTask and shows the
        // loading bar, runs on the main looper.
        if (handler == null) {
            return;
        }
        /* Set thread state listener */
        threadManager.setChatActionListener(this);
        /* Add to listen contacts update */
        threadManager.addContactsLoadListener(this);
        /* Add to listen thread event */
        EventBus.getInstance().addChatEventListener(this);
        /* Setup list adapter */
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadThreads();
            }
        });
    }

    /**
     * When thread status changed, update display list
     *
     * @param thread the updated thread
     * @param type   the change type
     */
    @Override
    public void onThreadUpdated(final ChatThread thread, final int type) {
        // Only change type 200 causes a redraw, and it only redraws the current rows; displayItems
        // is not rebuilt, so changes in order or membership wait for the next loadThreads.
        if (type == 200) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onNetworkLost() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSyncCompleted() {
        // A finished sync triggers a full reload so the list is rebuilt and re-sorted from the
        // manager's current threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadThreads();
            }
        });
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onFriendsUpdated(ArrayList<ContactModel> contacts) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The adapter is checked here because a contacts update can arrive before the view
                // has set one up.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStatusChanged(int state) {
        // Do not implement this function
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageSent(int type, ChatMessage message, boolean sendSmsNow, String smsTextContent) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIncomingMessage(ChatMessage message, ChatThread thread) {
        Logger.debug(tag, "notifyNewIncomingMessage");
        // A new message can change a thread's position, so the whole list is reloaded and
        // re-sorted rather than redrawn.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadThreads();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPresenceChanged(String number, boolean isOnline) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTypingChanged(String threadId) {
    }

    @Override
    public void onItemsChanged(int threadId) {
        // Redraws from the current threads without reloading, then re-checks the empty note
        // against that same list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                /* Update empty view if need */
                updateEmptyView();
            }
        });
    }

    @Override
    public void onMessageRead(ChatMessage message, ChatThread thread) {
    }

    @Override
    public void onMessageRefresh(int threadId) {
        Logger.debug(tag, "onRefreshMessage");
        // Rebuilds displayItems from the last loaded threads without starting a new load.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshAdapter();
            }
        });
    }

    @Override
    public void onContactUpdated(String number, ChatThread thread) {
    }

    @Override
    public void onMessageStatusChanged(ChatMessage message, ApiResponse response) {
        // A message status change only affects how existing rows look, so a redraw is enough.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Show the empty note when there are no threads, hide it otherwise
     */
    private void updateEmptyView() {
        // A null list, which LoadThreadsTask returns when the manager has no threads, counts as
        // empty just like an empty list.
        if (threads == null || threads.isEmpty()) {
            emptyNote.setVisibility(View.VISIBLE);
        } else {
            emptyNote.setVisibility(View.GONE);
        }
    }
    //endregion


    //region -- Data handle --

    /**
     * Refresh adapter with new thread list
     */
    private void refreshAdapter() {
        /* Update empty view if need */
        updateEmptyView();

        /* Recreate display list */
        displayItems = new ArrayList<>();

        // When threads is null the adapter still gets an empty list rather than the previous
        // items.
        if (threads != null) {
            displayItems.addAll(threads);
        }
        /* Re-create adapter if null */
        if (adapter == null) {
            // setupRecyclerView also re-registers the click listener, so a recreated adapter keeps
            // its click handling.
            setupRecyclerView();
        }
        // The adapter receives a fresh list on every call, so later edits to displayItems never
        // reach an adapter from an earlier call.
        adapter.setItems(displayItems);
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        // Each call replaces the adapter on listView; inbox mode is switched on before the adapter
        // is attached.
        adapter = new ThreadListAdapter(activity, 6, null);
        adapter.setInboxMode(true);
        // Vertical linear layout, built with the application context rather than the activity.
        listView.setLayoutManager(new LinearLayoutManager(app));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);
        setupListeners();
    }

    private void loadThreads() {
        // Any earlier load is cancelled first, so only the most recent task can publish its result
        // into threads.
        Logger.debug(tag, "startAsynctaskInitThreads");
        /* Cancel load task if need */
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        /* Init load task */
        loadTask = new LoadThreadsTask();
        /* Do load task */
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Implemented by the host activity and checked in onAttach; receives the thread to open when a
     * row is clicked.
     */
    public interface ThreadSelectListener {
        /**
         * Callback function when user do click to item in thread fragment
         */
        void onThreadSelected(ChatThread thread);
    }
    //endregion

    //region -- Async-tasks --

    /**
     * Load thread list and sort this list to get the display list
     */
    private class LoadThreadsTask extends AsyncTask<Void, Void, ArrayList<ChatThread>> {

        @Override
        protected void onPreExecute() {
            // The loading bar is shown only when no adapter exists yet, so reloads over an
            // existing list happen without it.
            if (adapter == null) {
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setEnabled(true);
            }
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ChatThread> doInBackground(Void... voids) {
            // Runs off the main thread and delegates to buildThreadList, whose result reaches
            // onPostExecute.
            return buildThreadList(voids);
        }

        protected ArrayList<ChatThread> buildThreadList(Void... voids) {
            try {
                ArrayList<ChatThread> pinList = new ArrayList<>();
                /* List for sort all thread item */
                ArrayList<ChatThread> recentList = new ArrayList<>();

                /* Load threads from thread manager */
                if (threadManager.getThreads() == null
                        || threadManager.getThreads().isEmpty()) {
                    // Returning null here, not an empty list, leads onThreadsLoaded to store null,
                    // which updateEmptyView and refreshAdapter treat as empty.
                    return null;
                }
                ArrayList<ChatThread> originalList = threadManager.getThreads();
                for (ChatThread thread : originalList) {
                    /* Pin thread */
                    if (thread.getPinTime() != 0) {
                        pinList.add(thread);
                    } else if (thread.isDisplayable(threadManager)) {
                        recentList.add(thread);
                    }
                }
                /* Sort recent threads */
                if (!recentList.isEmpty()) {
                    // Recent threads are ordered by the comparator from ThreadComparators before
                    // the pinned ones are put in front.
                    Collections.sort(recentList, ThreadComparators.getRecentComparator());
                }
                /* Sort pin thread */
                if (!pinList.isEmpty()) {
                    Collections.sort(pinList, ThreadComparators.getPinComparator());

                    // Marks only the final pinned thread: with three pins, indices 0 and 1 get
                    // false and index 2 gets true, which also clears a flag left from an earlier
                    // load.
                    for (int i = 0; i < pinList.size(); i++) {
                        if (i == pinList.size() - 1) {
                            pinList.get(i).setLastPinned(true);
                        }
                        else {
                            pinList.get(i).setLastPinned(false);
                        }
                    }

                    // Pinned threads go in front of the sorted recent ones: pins [P1, P2] and
                    // recent [R1, R2, R3] give [P1, P2, R1, R2, R3].
                    recentList.addAll(0, pinList);
                }
                return recentList;

            } catch (Exception e) {
                // Any failure while building yields an empty list, so the screen shows the empty
                // note instead of crashing.
                Logger.error(tag, "Exception", e);
                return new ArrayList<>();
            }
        }

        /**
         * On load finish
         * - release loading
         * - notify adapter thread list updated !
         *
         * @param threadList the loaded thread list
         */
        protected void onThreadsLoaded(ArrayList<ChatThread> threadList) {
            // Runs on the main thread: hides the loading bar, stores the result as threads, then
            // rebuilds the display list and adapter.
            loadingBar.setEnabled(false);
            loadingBar.setVisibility(View.GONE);
            threads = threadList;
            refreshAdapter();

            super.onPostExecute(threadList);
        }

        @Override
        protected void onPostExecute(ArrayList<ChatThread> chatThreads) {
            // Not called for a cancelled task, so a stale load never overwrites threads.
            onThreadsLoaded(chatThreads);
        }
    }
    //endregion
}

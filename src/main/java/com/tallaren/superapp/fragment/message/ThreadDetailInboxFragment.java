/*
 * Shows the host chat activity's conversation threads in a RecyclerView, with pinned threads on
 * top and the rest after them. While resumed and once app data is ready, it registers as message,
 * group-config and contact listener. Each callback posts to a main-looper Handler and either
 * redraws the adapter or rebuilds the list through the InitThreadList background task. That task
 * reads the message business's thread list, splits and sorts it, and hands the result to the
 * adapter in onPostExecute. Row taps open a follow-room deep link or go through the host's
 * navigation callback.
 */
package com.tallaren.superapp.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.adapter.ThreadListAdapterRecyclerView;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.ReengMessageListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThreadDetailInboxFragment extends Fragment implements ReengMessageListener,
        ConfigGroupListener, ContactChangeListener, InitDataListener {
    private final String TAG = ThreadDetailInboxFragment.class.getSimpleName();
    private ApplicationController mApplication;
    private OnFragmentInteractionListener mListener;
    private MessageBusiness mMessageBusiness;
    private RecyclerView mRecyclerView;
    private ProgressLoading mPrbLoading;
    private TextView mTvwNoteEmpty;
    private ChatActivity mChatActivity;
    /**
     * Object-typed copy of mListThreads handed to the adapter; notifiChangeAdapter replaces it
     * with a new list on every refresh.
     */
    private ArrayList<Object> mListObjects;
    /**
     * Result of the last InitThreadList run: null when the message business had no threads, empty
     * after an exception in the task.
     */
    private ArrayList<ThreadMessage> mListThreads;
    private ThreadListAdapterRecyclerView mAdapter;
    private Resources mRes;
    /**
     * At most one list-building task is kept here; starting a new one cancels the previous one
     * first.
     */
    private InitThreadList mInitThreadAsynctask;
    private View rootView;
    /**
     * Created in onResume and set to null in onPause, so a null value marks the fragment as not
     * resumed; onDataReady checks it for that.
     */
    private Handler mHandler;

    public static ThreadDetailInboxFragment newInstance() {
        ThreadDetailInboxFragment fragment = new ThreadDetailInboxFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A null list counts as empty too, so the empty note shows both when there were no threads and
     * after a failed load.
     */
    private void displayNoMessageView() {
        if (mListThreads == null || mListThreads.isEmpty()) {
            mTvwNoteEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvwNoteEmpty.setVisibility(View.GONE);
        }
    }

    private void findComponentViews(View root) {
        mRes = mChatActivity.getResources();
        mRecyclerView = root.findViewById(AppResources.id.message_list_list_view);
        mPrbLoading = root.findViewById(AppResources.id.message_list_loading_progressbar);
        mTvwNoteEmpty = root.findViewById(AppResources.id.message_list_note_empty);
    }

    /**
     * Rebuilds the object list from mListThreads without reloading data, and creates the adapter
     * if it does not exist yet before pushing the list into it.
     */
    private void notifiChangeAdapter() {
        displayNoMessageView();
        mListObjects = new ArrayList<>();
        if (mListThreads != null) {
            mListObjects.addAll(mListThreads);
        }
        if (mAdapter == null) {
            setAdapter();
        }
        mAdapter.setThreadList(mListObjects);
        mAdapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        // The adapter is built with the value 6 and a null third argument, and pin icons are
        // turned on.
        mAdapter = new ThreadListAdapterRecyclerView(mChatActivity, 6, null);
        mAdapter.setShowIconPin(true);
        // The layout manager is given the application context rather than the activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        mRecyclerView.setAdapter(mAdapter);
        // Runs on every setAdapter call, so the click listener and the scroll listener are
        // attached again each time the view is created.
        setListViewItemClickListener();
    }

    private void setComponentViews() {
        mMessageBusiness = mApplication.getMessageBusiness();
    }

    private void setListViewItemClickListener() {
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object entry) {
                if (entry instanceof ThreadMessage) {
                    ThreadMessage entryObject = (ThreadMessage) entry;
                    int typeChat = entryObject.getThreadType();
                    // Threads of type 3 do not open a chat screen. They go to DeepLinkHelper's
                    // follow-room handler with the server id and thread name.
                    if(typeChat == 3){
                        String officerAccId = entryObject.getServerId();
                        // Stays the empty string when no officer account matches the server id;
                        // otherwise it takes the account's avatar URL and is passed as the last
                        // follow-room argument.
                        String officerAccessToken = "";
                        OfficerAccount officerAccount = mApplication.getOfficerBusiness()
                                .getOfficerAccountByServerId(officerAccId);
                        if(officerAccount!=null){
                            officerAccessToken = officerAccount.getAvatarUrl();
                        }
                        DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mChatActivity,
                                officerAccId, entryObject.getThreadName(),officerAccessToken);
                    }else {
                        mListener.navigateToChatDetailActivity(entryObject);
                    }
                } else if (entry instanceof PhoneNumber) {
                    PhoneNumber number = (PhoneNumber) entry;
                    String mJidNumber = mApplication.getReengAccountBusiness().getJidNumber();
                    // Opens a chat only when the own JID is known and differs from the tapped
                    // number. For example, with own JID X, tapping X shows the toast, and a null
                    // own JID also shows the toast.
                    if (mJidNumber != null && !number.getJidNumber().equals(mJidNumber)) {
                        // Reuses the existing thread for that number or creates a new one, so the
                        // host always receives a ThreadMessage.
                        ThreadMessage entryObject = mMessageBusiness.findExistingOrCreateNewThread(number.getJidNumber());
                        mListener.navigateToChatDetailActivity(entryObject);
                    } else {
                        mChatActivity.showToast(mRes.getString(AppResources.string.msg_not_send_me),
                                Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position, Object entry) {

            }
        });
        // Scroll listener supplied by the application; since setAdapter can run more than once,
        // one listener is added per run.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    /**
     * Cancels any running build so that only the newest task delivers a result. Under AsyncTask
     * rules a cancelled task gets onCancelled instead of onPostExecute.
     */
    private void startAsynctaskInitThreads() {
        Log.i(TAG, "startAsynctaskInitThreads");
        if (mInitThreadAsynctask != null) {
            mInitThreadAsynctask.cancel(true);
            mInitThreadAsynctask = null;
        }
        mInitThreadAsynctask = new InitThreadList();
        // THREAD_POOL_EXECUTOR lets the build run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        mInitThreadAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onUpdateMediaDetail(MediaModel entry, int statusFrom) {
        Log.d(TAG, "onUpdateMediaDetail from sv: " + statusFrom);
    }

    /**
     * Ignores threadId and only re-renders the current mListThreads, so ordering is not recomputed
     * here.
     */
    @Override
    public void onRefreshMessage(int threadId) {
        Log.i(TAG, "onRefreshMessage");
        mHandler.post(() -> notifiChangeAdapter());
    }

    /**
     * Presence updates only redraw rows; the thread list itself is unchanged.
     */
    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listUpdate) {
        mHandler.post(() -> {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onUpdateStateTyping(String msisdn, ThreadMessage threadMessage) {

    }

    @Override
    public void onUpdateStateRoom() {

    }

    @Override
    public void onBannerDeepLinkUpdate(ReengMessage entry, ThreadMessage threadMessage) {

    }

    @Override
    public void notifyMessageSentSuccessfully(int messageId) {
        mHandler.post(() -> {
            mAdapter.notifyDataSetChanged();
            displayNoMessageView();
        });
    }

    @Override
    public void onSendMessagesError(List<ReengMessage> listMsg) {

    }

    @Override
    public void onGSMSendMessageError(final ReengMessage message, final XMPPResponseCode responseCode) {
        mHandler.post(() -> mAdapter.notifyDataSetChanged());
    }

    @Override
    public void notifyNewIncomingMessage(ReengMessage entry, ThreadMessage threadMessage) {
        Log.i(TAG, "notifyNewIncomingMessage");
        mHandler.post(() -> startAsynctaskInitThreads());
    }

    @Override
    public void notifyNewOutgoingMessage() {
        Log.i(TAG, "notifyNewOutgoingMessage");
        mHandler.post(() -> startAsynctaskInitThreads());
    }

    @Override
    public void onNonReengResponse(int errorCode, ReengMessage message, boolean at, String phoneNumberStranger) {

    }

    @Override
    public void onUpdateStateAcceptStranger(String threadId) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancelling here keeps a pending task from delivering a result to the views after the
     * fragment stops.
     */
    @Override
    public void onStop() {
        if (mInitThreadAsynctask != null) {
            mInitThreadAsynctask.cancel(true);
            mInitThreadAsynctask = null;
        }
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast sits outside the try, so a host that is not a ChatActivity fails with a plain
        // ClassCastException.
        mChatActivity = (ChatActivity) activity;
        mApplication = (ApplicationController) mChatActivity.getApplicationContext();
        try {
            // The host must implement OnFragmentInteractionListener; thread and phone-number taps
            // navigate through it.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the references to the activity, listener and application so the fragment does not
        // keep them after detaching.
        Log.d(TAG, "onDetach");
        super.onDetach();
        mListener = null;
        mChatActivity = null;
        this.mApplication = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void navigateToChatDetailActivity(ThreadMessage entry);
    }

    @Override
    public void onDataReady() {
        if(mHandler==null){
            return;
        }
        mMessageBusiness.setReengMessageThreadDetaiInbox(this);
        mMessageBusiness.addConfigGroupListener(this);
        ListenerHelper.getInstance().addContactChangeListener(this);
        mHandler.post(() -> startAsynctaskInitThreads());
    }

    @Override
    public void initListContactComplete(int countContact) {

    }

    @Override
    public void onResume() {
        // The handler is created before any registration because every listener callback posts to
        // it.
        super.onResume();
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Always registered, so a fragment resumed before data is ready still gets onDataReady
        // later.
        ListenerHelper.getInstance().addInitDataListener(this);
        if (mApplication.isDataReady()) {
            mMessageBusiness.setReengMessageThreadDetaiInbox(this);
            mMessageBusiness.addConfigGroupListener(this);
            ListenerHelper.getInstance().addContactChangeListener(this);
            startAsynctaskInitThreads();
        }
    }

    @Override
    public void onPause() {
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        mMessageBusiness.setReengMessageThreadDetaiInbox(null);
        mMessageBusiness.removeConfigGroupListener(this);
        mHandler = null;
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "[perform] -  onCreateView");
        rootView = inflater.inflate(AppResources.layout.fragment_thread_detail_inbox,
                container, false);
        // Views must be found and the message business set before setAdapter, which uses
        // mRecyclerView, and before any tap, which uses mMessageBusiness.
        findComponentViews(rootView);
        setComponentViews();
        setAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the ordered thread list off the main thread and publishes it to the views on the main
     * thread.
     */
    private class InitThreadList extends AsyncTask<Void, Void, ArrayList<ThreadMessage>> {
        @Override
        protected void onPreExecute() {
            // The progress bar is shown only when no adapter exists yet.
            if (mAdapter == null) {
                mPrbLoading.setVisibility(View.VISIBLE);
                mPrbLoading.setEnabled(true);
            }
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ThreadMessage> doInBackground(Void... voids) {
            try {
                ArrayList<ThreadMessage> threads = new ArrayList<>();
                ArrayList<ThreadMessage> pinnedThread = new ArrayList<>();
                // No threads returns null rather than an empty list; notifiChangeAdapter handles
                // null by showing an empty adapter and the empty note.
                if (mMessageBusiness.getThreadMessageArrayList() == null || mMessageBusiness.getThreadMessageArrayList().isEmpty())
                    return null;
                for (ThreadMessage threadMessage : mMessageBusiness.getThreadMessageArrayList()) {
                    // A nonzero last pin time puts a thread in the pinned group whether or not it
                    // is ready to show; unpinned threads are kept only when isReadyShow says so.
                    if (threadMessage.getLastTimePinThread() != 0) {
                        pinnedThread.add(threadMessage);
                    } else if (threadMessage.isReadyShow(mMessageBusiness)) {
                        threads.add(threadMessage);
                    }
                }
                if (!threads.isEmpty()) {
                    // Unpinned threads are sorted with the last-time comparator, and pinned ones
                    // separately with the pin-time comparator.
                    Collections.sort(threads, ComparatorHelper.getComparatorThreadMessageByLastTime());
                }
                if (!pinnedThread.isEmpty()) {
                    Collections.sort(pinnedThread, ComparatorHelper.getComparatorThreadMessageByLastTimePin());
                    // Every pinned thread has its lastPin flag rewritten on each run, so a flag
                    // left from an earlier run is cleared. With three pinned threads, indices 0
                    // and 1 get false and index 2 gets true.
                    for (int i = 0; i < pinnedThread.size(); i++) {
                        if (i == pinnedThread.size() - 1) {
                            pinnedThread.get(i).setLastPin(true);
                        } else {
                            pinnedThread.get(i).setLastPin(false);
                        }
                    }
                    // Pinned threads go in front: for pinned p0 and p1 and others t0 and t1, the
                    // result is [p0, p1, t0, t1].
                    threads.addAll(0, pinnedThread);
                }
                return threads;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                // On any failure the task returns an empty list, so the screen shows the empty
                // note instead of the old list.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<ThreadMessage> result) {
            // Runs on the main thread, so the views and mListThreads can be updated directly here.
            mPrbLoading.setEnabled(false);
            mPrbLoading.setVisibility(View.GONE);
            mListThreads = result;
            notifiChangeAdapter();
            super.onPostExecute(result);
        }
    }

    @Override
    public void onRosterChange() {

    }

    @Override
    public void onConfigGroupChange(final ThreadMessage threadMessage, int type) {
        // Only change type 200 triggers a redraw; every other type is ignored.
        if (type == 200) {
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }
    }

    @Override
    public void onConfigRoomChange(String idServer, boolean isRegister) {

    }

    @Override
    public void onContactChange() {
        // A contact change triggers a full rebuild of the thread list, not just a redraw.
        mHandler.post(() -> startAsynctaskInitThreads());
    }
}

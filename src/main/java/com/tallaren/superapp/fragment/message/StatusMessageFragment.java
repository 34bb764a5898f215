/*
 * Shows the delivery status of one message from a thread inside MessageDetailActivity, and reuses
 * that activity's toolbar for its title and subtitle. The thread id, message id and a subtitle
 * string come in as arguments. Once application data is ready, getDataAndDraw loads the thread and
 * the message, draws the toolbar, and then shows either a single status line or a per-recipient
 * list of events. onResume registers the fragment for init-data and contact callbacks, and also
 * for group-config callbacks when data is ready; onPause removes all three. Callbacks post their
 * UI work through mHandler, which exists from onResume until onDestroy clears it.
 */
package com.tallaren.superapp.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.MessageDetailActivity;
import com.tallaren.superapp.adapter.EventMessageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Acts as listener for group config, initial data and contact events. UI changes made in these
 * callbacks are posted to mHandler rather than applied directly.
 */
public class StatusMessageFragment extends Fragment implements ConfigGroupListener,
        InitDataListener, ContactChangeListener {
    private static final String TAG = "StatusMessageFragment";
    private View mViewAbProfile;
    private View mViewBackLayout;
    private MessageDetailActivity mParentActivity;
    private ListView mListView;
    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;
    private TextView mTvListFriends;
    private EllipsisTextView mTvName;
    private ProgressLoading mPgrProgressWait;
    private TextView mTvwStatusSent;
    /**
     * Filled from the arguments in getDataAndDraw and also saved to and restored from instance
     * state. The argument values win because getDataAndDraw reads them last.
     */
    private int mThreadId;
    private int mMessageId;
    /**
     * Created in onResume and cleared in onDestroy. Callbacks that null-check it do nothing once
     * the fragment is destroyed.
     */
    private Handler mHandler;
    /**
     * Copied from the thread in getDataAndDraw and 0 until a thread is loaded. It selects the
     * toolbar layout and decides whether the per-recipient list is shown.
     */
    private int mThreadType;
    private String mActionbarStatus;
    private ThreadMessage mThreadMessage;
    private ReengMessage mReengMessage;
    /**
     * Seen events first, then delivered ones. Rebuilt on every getListEventMessages call and
     * handed to the adapter.
     */
    private ArrayList<EventMessage> mListEventMessages;
    private Resources mRes;
    /**
     * Created on the first setAdapter call; later calls only swap its list and notify it.
     */
    private EventMessageAdapter mAdapter;
    private ApplicationController mApplication;

    public StatusMessageFragment() {
    }

    /**
     * The keys written here must match the ones read in getDataAndDraw and written in
     * onSaveInstanceState.
     */
    public static StatusMessageFragment newInstance(int threadId, int id, String actionbarStatus) {
        StatusMessageFragment fragment = new StatusMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("thread_id", threadId);
        bundle.putInt("id", id);
        bundle.putString("ab_status", actionbarStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host activity. The fragment needs this
        // activity's toolbar view and back handling.
        mParentActivity = (MessageDetailActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status_message, container, false);
        // The business objects are fetched here, so onResume and the callbacks depend on
        // onCreateView having run first.
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        mRes = mParentActivity.getResources();
        findComponentViews(rootView, inflater, container);
        setListener();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("thread_id", mThreadId);
        outState.putInt("id", mMessageId);
        outState.putString("ab_status", mActionbarStatus);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the saved ids, but getDataAndDraw overwrites them from the arguments whenever
        // arguments are present.
        if (savedInstanceState != null) {
            mThreadId = savedInstanceState.getInt("thread_id");
            mMessageId = savedInstanceState.getInt("id");
            mActionbarStatus = savedInstanceState.getString("ab_status");
        }
    }

    @Override
    public void onContactChange() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    drawActionbar();
                }
            });
        }
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listPresence) {
        // Redraws only for type 0 threads. The loop posts at most one redraw, stopping at the
        // first presence entry whose jid number equals the thread's solo number.
        if (mHandler != null && mThreadMessage != null &&
                mThreadType == 0) {
            String numberOfThread = mThreadMessage.getSoloNumber();
            for (PhoneNumber phone : listPresence) {
                if (numberOfThread != null && numberOfThread.equals(phone.getJidNumber())) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            drawActionbar();
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public void onRosterChange() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    drawActionbar();
                }
            });
        }
    }

    @Override
    public void onConfigGroupChange(final ThreadMessage threadMessage, int key) {
        // Ignores changes until a thread is loaded, and ignores changes for threads with a
        // different id.
        if (mThreadMessage == null) {
            return;
        }
        if (threadMessage.getId() != mThreadMessage.getId()) {
            return;
        }
        // Key 201 refreshes the subtitle with the names behind the thread's phone numbers, and key
        // 200 refreshes the title with the thread name. Other keys change nothing.
        if (key == 201) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTvListFriends.setText(mContactBusiness.getListNameOfListNumber(
                            mThreadMessage.getPhoneNumbers()));
                }
            });
        } else if (key == 200) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTvName.setText(mApplication.getMessageBusiness().getThreadName(mThreadMessage));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        mHandler = null;
    }

    @Override
    public void onPause() {
        // Removes the listeners added in onResume so no callback touches the views while paused.
        // The config group listener is removed even when onResume did not add it.
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        mMessageBusiness.removeConfigGroupListener(this);
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ListenerHelper.getInstance().addInitDataListener(this);
        ListenerHelper.getInstance().addContactChangeListener(this);
        Log.i(TAG, "onResume");
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // When data is not ready, the progress view stays visible and drawing waits for
        // onDataReady.
        if (mApplication.isDataReady()) {
            mPgrProgressWait.setVisibility(View.GONE);
            mMessageBusiness.addConfigGroupListener(this);
            getDataAndDraw();
        } else {
            mPgrProgressWait.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mListView = rootView.findViewById(R.id.status_message_listview);
        mPgrProgressWait = rootView.findViewById(R.id.fragment_loading_progressbar);
        mTvwStatusSent = rootView.findViewById(R.id.status_message_sent_txt);
        //config actionbar
        View actionBarView = mParentActivity.getToolBarView();
        mTvName = actionBarView.findViewById(R.id.ab_title);
        mTvListFriends = actionBarView.findViewById(R.id.ab_status_text);
        ImageButton mIbCall = actionBarView.findViewById(R.id.message_menu_call);
        ImageButton mIbAttachFile = actionBarView.findViewById(R.id.message_menu_attach);
        ImageButton mIbVideoCall = actionBarView.findViewById(R.id.message_menu_video_call);
        mViewAbProfile = actionBarView.findViewById(R.id.ab_profile_chat_layout);
        mViewBackLayout = actionBarView.findViewById(R.id.ab_back_layout);
        mIbCall.setVisibility(View.GONE);
        mPgrProgressWait.setVisibility(View.GONE);
        mIbVideoCall.setVisibility(View.GONE);
    }

    private void getDataAndDraw() {
        if (getArguments() != null) {
            mThreadId = getArguments().getInt("thread_id");
            mMessageId = getArguments().getInt("id");
            mActionbarStatus = getArguments().getString("ab_status");
        }
        // The thread and message are looked up again on every call, so a resume or onDataReady
        // redraws from current data. If either one is missing, nothing is drawn.
        mThreadMessage = mMessageBusiness.getThreadById(mThreadId);
        mReengMessage = mMessageBusiness.getMessageByMessageIdInThread(mMessageId, mThreadMessage);
        if (mThreadMessage != null && mReengMessage != null) {
            mThreadType = mThreadMessage.getThreadType();
            drawActionbar();
            // A single status line is shown for type 2 and type 0 threads, and for any message
            // with status 1. For example, a type 1 thread with a status 3 message takes the list
            // branch instead.
            if (mThreadType == 2 ||
                    mThreadType == 0
                    || mReengMessage.getStatus() == 1) {
                mListView.setVisibility(View.GONE);
                mTvwStatusSent.setVisibility(View.VISIBLE);
                // Status 1 shows the sent string, status 3 the delivered string, and any other
                // status the seen string. Each is followed by the formatted message time.
                if (mReengMessage.getStatus() == 1) {
                    mTvwStatusSent.setText(mRes.getString(R.string.sent) + " " +
                            TimeHelper.formatTimeEventMessage(mReengMessage.getTime()));
                } else if (mReengMessage.getStatus() == 3) {
                    mTvwStatusSent.setText(mRes.getString(R.string.delivered) + " " +
                            TimeHelper.formatTimeEventMessage(mReengMessage.getTime()));
                } else {
                    mTvwStatusSent.setText(mRes.getString(R.string.seen) + " " +
                            TimeHelper.formatTimeEventMessage(mReengMessage.getTime()));
                }
            } else {
                // show the per-recipient status list
                mListView.setVisibility(View.VISIBLE);
                mTvwStatusSent.setVisibility(View.GONE);
                getListEventMessages();
            }
        }
    }

    private void drawActionbar() {
        // Types 1 and 4 show the thread name, with the contact names of its numbers as subtitle;
        // type 4 also adds a broadcast icon at the end of the title. Type 0 shows the friend name
        // for the solo number and the argument subtitle, hiding the subtitle when that string is
        // empty. Other types leave the toolbar unchanged.
        if (mThreadType == 1) {
            mTvListFriends.setVisibility(View.VISIBLE);
            mTvName.setText(mApplication.getMessageBusiness().getThreadName(mThreadMessage));
            mTvListFriends.setText(mContactBusiness.getListNameOfListNumber(
                    mThreadMessage.getPhoneNumbers()));
        } else if (mThreadType == 0) {
            String myNumber = mThreadMessage.getSoloNumber();
            String friendName = mMessageBusiness.getFriendName(myNumber);
            mTvName.setText(friendName);
            if (TextUtils.isEmpty(mActionbarStatus)) {
                mTvListFriends.setVisibility(View.GONE);
            } else {
                mTvListFriends.setVisibility(View.VISIBLE);
                mTvListFriends.setText(mActionbarStatus);
            }
        } else if (mThreadType == 4) {
            mTvListFriends.setVisibility(View.VISIBLE);
            mTvName.setText(mApplication.getMessageBusiness().getThreadName(mThreadMessage));
            mTvListFriends.setText(mContactBusiness.getListNameOfListNumber(
                    mThreadMessage.getPhoneNumbers()));
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ab_broadcast, 0);
        }
    }

    /**
     * Returns null for a null or empty set. Otherwise it returns the events with status 8 sorted
     * by the last-time comparator, which may be an empty list.
     */
    private ArrayList<EventMessage> getListEventMessageSeen(HashSet<EventMessage> listEvents) {
        if (listEvents == null || listEvents.isEmpty()) {
            return null;
        }
        ArrayList<EventMessage> listTemp = new ArrayList<>();
        for (EventMessage eventMessage : listEvents) {
            if (eventMessage.getStatus() == 8) {
                listTemp.add(eventMessage);
            }
        }
        if (!listTemp.isEmpty()) {
            Collections.sort(listTemp, ComparatorHelper.getComparatorEventMessageByLastTime());
        }
        return listTemp;
    }

    /**
     * Matches on sender with equals, which is called on the senders of the listSeen events, so
     * those senders must be non-null.
     */
    private boolean checkDuplicateSender(EventMessage eventMessage, ArrayList<EventMessage>
            listSeen) {
        if (listSeen == null || listSeen.isEmpty()) {
            return false;
        } else {
            for (EventMessage event : listSeen) {
                if (event.getSender().equals(eventMessage.getSender())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no seen list, every event is taken whatever its status. With a seen list, only status 3
     * events whose sender has no seen event are kept. Example: events A with status 8, B with 3
     * and A with 3 give seen [A] and delivered [B], because the second A is dropped as a duplicate
     * sender.
     */
    private ArrayList<EventMessage> getListEventMessageDeliver(HashSet<EventMessage> listEvents,
                                                               ArrayList<EventMessage> listSeen) {
        if (listEvents == null || listEvents.isEmpty()) {
            return null;
        }
        ArrayList<EventMessage> listTemp;
        //neu chua co danh sach seen
        if (listSeen == null || listSeen.isEmpty()) {
            listTemp = new ArrayList<>(listEvents);
            if (!listTemp.isEmpty()) {
                Collections.sort(listTemp, ComparatorHelper.getComparatorEventMessageByLastTime());
            }
            return listTemp;
        }
        //neu da co danh sach seen
        else {
            listTemp = new ArrayList<>();
            for (EventMessage eventMessage : listEvents) {
                if (eventMessage.getStatus() == 3) {
                    if (!checkDuplicateSender(eventMessage, listSeen)) {
                        listTemp.add(eventMessage);
                    }
                }
            }
        }
        if (!listTemp.isEmpty()) {
            Collections.sort(listTemp, ComparatorHelper.getComparatorEventMessageByLastTime());
        }
        return listTemp;
    }

    /**
     * Builds one placeholder event from the message itself, using its status and time. The sender
     * is the thread's first phone number, or an empty string if the thread has none.
     */
    private EventMessage createEventMessagesIfDBNull() {
        int status = mReengMessage.getStatus();
        long time = mReengMessage.getTime();
        String sender = "";
        if (mThreadMessage.getPhoneNumbers() != null && mThreadMessage.getPhoneNumbers().size() > 0) {
            sender = mThreadMessage.getPhoneNumbers().get(0);
        }
        EventMessage event = new EventMessage();
        event.setSender(sender);
        event.setStatus(status);
        event.setTime(time);
        return event;
    }

    private void getListEventMessages() {
        ArrayList<EventMessage> eventMessageArrayList = mMessageBusiness.
                getListEventMessageFromDBByReengMessage(mReengMessage);
        // The set does not keep the database order, which is why both derived lists are sorted
        // again.
        HashSet<EventMessage> listEvents = new HashSet<>(eventMessageArrayList);
        ArrayList<EventMessage> listSeen = getListEventMessageSeen(listEvents);
        ArrayList<EventMessage> listDelivers = getListEventMessageDeliver(listEvents, listSeen);
        mListEventMessages = new ArrayList<>();
        if (listSeen != null && !listSeen.isEmpty()) {
            mListEventMessages.addAll(listSeen);
        }
        if (listDelivers != null && !listDelivers.isEmpty()) {
            mListEventMessages.addAll(listDelivers);
        }
        // Only when the database returned no events at all does the list get the single event
        // built from the message, so the adapter still shows one row.
        if (eventMessageArrayList.isEmpty()) {
            mListEventMessages.add(createEventMessagesIfDBNull());
        }
        setAdapter();
    }

    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new EventMessageAdapter(mParentActivity, mListEventMessages, mThreadType);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setListEventMessages(mListEventMessages);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        setButtonBackListener();
        mViewAbProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void setButtonBackListener() {
        mViewBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back area hands off to the activity's own back handling.
                mParentActivity.onBackPressed();
            }
        });
    }

    @Override
    public void initListContactComplete(int isFirst) {
    }

    @Override
    public void onConfigRoomChange(String roomId, boolean isAdd) {

    }

    @Override
    public void onDataReady() {
        // Ignored before the first onResume and after onDestroy. onResume draws by itself when
        // data is already ready.
        if (mHandler == null) {
            return;
        }
        // Group-config registration happens here because onResume skipped it while data was not
        // ready.
        mMessageBusiness.addConfigGroupListener(this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPgrProgressWait.setVisibility(View.GONE);
                getDataAndDraw();
            }
        });
    }
}

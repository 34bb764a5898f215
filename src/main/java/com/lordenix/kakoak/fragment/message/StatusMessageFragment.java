/*
 * Shows the delivery state of one message inside MessageDetailActivity, as a single sent,
 * delivered or seen line or as a list of per-recipient receipts. refreshStatus reads the ids from
 * the arguments, loads the thread and message, fills the toolbar header and picks one of the two
 * layouts. The header views belong to the host's toolbar, captured through the activity stored in
 * onAttach, which must run before onCreateView. onResume registers the fragment with EventBus and
 * messageManager and creates the Handler, and onPause unregisters it. Callbacks post their UI work
 * through that Handler and return early once onDestroy has cleared it. If app data is not ready on
 * resume, the loading bar stays up until onReconnected refreshes.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.MessageDetailActivity;
import com.lordenix.kakoak.adapter.StatusMessageAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ContactsLoadListener;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ReceiptEntry;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class StatusMessageFragment extends Fragment implements ContactsLoadListener, ChatEventListener, ChatActionListener2 {
  private static final String TAG = "StatusMessageFragment";
  private MessageDetailActivity activity;
  private ApplicationController app;
  private MessageManager messageManager;
  private ContactManager presenceManager;
  private Resources resources;
  private Handler handler;
  private ListView listView;
  private TextView sentStatusView;
  private EllipsisTextView titleView;
  private TextView statusView;
  private View profileLayout;
  private View backLayout;
  private ProgressLoading loadingBar;

  private int threadType;
  private int threadId;
  private int messageId;
  private ChatThread thread;
  private ChatMessage message;
  private StatusMessageAdapter adapter;
  private String abStatus;

  private ArrayList<ReceiptEntry> items;

  /**
   * These argument keys must match those read in refreshStatus and written in onSaveInstanceState.
   */
  public static StatusMessageFragment newInstance(int threadId, int messageId, String abStatus) {
    StatusMessageFragment fragment = new StatusMessageFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("thread_id", threadId);
    bundle.putInt("id", messageId);
    bundle.putString("ab_status", abStatus);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.d(TAG, "onCreate");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_status_message, container, false);
    // Relies on activity already being set by onAttach.
    app = (ApplicationController) activity.getApplicationContext();
    messageManager = app.getMessageManager();
    presenceManager = app.getChatManager();
    resources = activity.getResources();
    bindViews(root, inflater, container);
    setupListeners();
    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Ids restored here are overwritten from the arguments in refreshStatus whenever arguments
    // exist.
    if (savedInstanceState != null) {
      threadId = savedInstanceState.getInt("thread_id");
      messageId = savedInstanceState.getInt("id");
      abStatus = savedInstanceState.getString("ab_status");
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (MessageDetailActivity) activity;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The casts select the addListener overload for each callback type, since the fragment
    // implements both.
    EventBus.getInstance().addListener((ChatActionListener2) this);
    EventBus.getInstance().addListener((ChatEventListener) this);
    Logger.d(TAG, "onResume");
    if (handler == null)
      handler = new Handler();
    // messageManager registration and the first refresh happen only when data is ready; otherwise
    // onReconnected does both later.
    if (app.isDataReady()) {
      loadingBar.setVisibility(View.GONE);
      messageManager.addListener(this);
      refreshStatus();
    } else {
      loadingBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPause() {
    EventBus.getInstance().removeListener((ChatActionListener2) this);
    EventBus.getInstance().removeListener((ChatEventListener) this);
    messageManager.removeListener(this);
    super.onPause();
    Logger.d(TAG, "onPause");
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt("thread_id", threadId);
    outState.putInt("id", messageId);
    outState.putString("ab_status", abStatus);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    Logger.d(TAG, "onStop");
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.d(TAG, "onDestroy");
    handler = null;
  }

  @Override
  public void onStatusEvent(int eventType) {

  }

  @Override
  public void onTypingChanged(String threadId, boolean isTyping) {
  }

  @Override
  public void onReconnected() {
    // handler is null before the first onResume and after onDestroy, and the event is dropped
    // then.
    if (handler == null)
      return;

    messageManager.addListener(this);
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadingBar.setVisibility(View.GONE);
        refreshStatus();
      }
    });
  }

  @Override
  public void onThreadUpdated(final ChatThread atThread, int eventType) {
    // thread is set only by refreshStatus, so events before it and events for other threads are
    // ignored. Event 201 refreshes the members' status line and 200 refreshes the title.
    if (thread == null)
      return;
    if (atThread.getId() != (thread.getId())) return;
    if (eventType == 201) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          statusView.setText(presenceManager.getMembersStatus(thread.getPhoneNumbers()));
        }
      });
    } else if (eventType == 200) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          titleView.setText(app.getMessageManager().getThreadName(thread));
        }
      });
    }
  }

  @Override
  public void onPresenceChanged() {
    if (handler != null) handler.post(new Runnable() {
      @Override
      public void run() {
        updateHeader();
      }
    });
  }

  @Override
  public void onContactListUpdated(ArrayList<ContactModel> needUpdates) {
    // Only single chats (type 0) react. One header update is posted if any updated contact has the
    // thread's solo number, and the break keeps it to one post.
    if (handler == null || thread == null || threadType != 0)
      return;

    String phoneNumber = thread.getSoloNumber();
    for (ContactModel contact : needUpdates) {
      if (phoneNumber == null || !phoneNumber.equals(contact.getPhoneNumber()))
        continue;

      handler.post(new Runnable() {
        @Override
        public void run() {
          updateHeader();
        }
      });
      break;
    }

  }

  @Override
  public void onProfileUpdated() {
    if (handler != null) handler.post(new Runnable() {
      @Override
      public void run() {
        updateHeader();
      }
    });
  }

  private void bindViews(View root, LayoutInflater inflater,
                         ViewGroup container) {
    listView = (ListView) root.findViewById(R.id.status_message_listview);
    loadingBar = (ProgressLoading) root.findViewById(R.id.fragment_loading_progressbar);
    sentStatusView = (TextView) root.findViewById(R.id.status_message_sent_txt);

    // The header views come from the host activity's toolbar; call, attach and video call buttons
    // are hidden on this screen.
    View v = activity.getToolBar();
    titleView = (EllipsisTextView) v.findViewById(R.id.ab_title);
    statusView = (TextView) v.findViewById(R.id.ab_status_text);
    ImageButton callBtn = (ImageButton) v.findViewById(R.id.message_menu_call);
    ImageButton sendFileBtn = (ImageButton) v.findViewById(R.id.message_menu_attach);
    ImageButton videoCallBtn = (ImageButton) v.findViewById(R.id.message_menu_video_call);
    profileLayout = v.findViewById(R.id.ab_profile_chat_layout);
    backLayout = v.findViewById(R.id.ab_back_layout);

    callBtn.setVisibility(View.GONE);
    loadingBar.setVisibility(View.GONE);
    sendFileBtn.setVisibility(View.GONE);
    videoCallBtn.setVisibility(View.GONE);
  }

  private void setupListeners() {
    setupBackButton();
    profileLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

      }
    });
  }

  private void setupBackButton() {
    backLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        activity.onBackPressed();
      }
    });
  }

  /**
   * Argument values take precedence over those restored in onActivityCreated.
   */
  private void refreshStatus() {
    if (getArguments() != null) {
      threadId = getArguments().getInt("thread_id");
      messageId = getArguments().getInt("id");
      abStatus = getArguments().getString("ab_status");
    }

    thread = messageManager.getThreadById(threadId);
    message = messageManager.getMessage(messageId, thread);
    // If the thread or message cannot be found, the views keep their current state.
    if (thread == null || message == null)
      return;
    threadType = thread.getThreadType();
    updateHeader();
    // single chats, thread type 2 and messages still in state 1 show one status line instead of a receipt list
    if (threadType == 0 || threadType == 2 || message.getStatus() == 1) {
      listView.setVisibility(View.GONE);
      sentStatusView.setVisibility(View.VISIBLE);
      // Status 1 reads "sent" and 3 reads "delivered", and any other status reads "seen". Each
      // uses the message's own time, so a single chat message with status 8 shows "seen" plus that
      // time.
      if (message.getStatus() == 1) {
        String para = resources.getString(R.string.sent);
        sentStatusView.setText(para + " " + TimeUtils.formatTime(message.getTime()));
      } else if (message.getStatus() == 3) {
        String para = resources.getString(R.string.delivered);
        sentStatusView.setText(para + " " + TimeUtils.formatTime(message.getTime()));
      } else {
        String para = resources.getString(R.string.seen);
        sentStatusView.setText(para + " " + TimeUtils.formatTime(message.getTime()));
      }
    } else {
      listView.setVisibility(View.VISIBLE);
      sentStatusView.setVisibility(View.GONE);
      // Reached only for thread types other than 0 and 2 whose message status is not 1.
      loadMessageItems();
    }
  }

  /**
   * Types 1 and 4 show the thread name and the members' presence, and type 4 also gets the
   * broadcast icon. Type 0 shows the contact's name and the abStatus passed in, hiding the status
   * line when that is empty. Other types leave the header untouched.
   */
  private void updateHeader() {
    if (threadType == 1) {
      statusView.setVisibility(View.VISIBLE);
      titleView.setText(app.getMessageManager().getThreadName(thread));
      statusView.setText(presenceManager.getMembersStatus(thread.getPhoneNumbers()));
    } else if (threadType == 0) {
      String phoneNumber = thread.getSoloNumber();
      String contactName = messageManager.getContactName(phoneNumber);
      titleView.setText(contactName);
      if (TextUtils.isEmpty(abStatus)) {
        statusView.setVisibility(View.GONE);
      } else {
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(abStatus);
      }
    } else if (threadType == 4) {
      statusView.setVisibility(View.VISIBLE);
      titleView.setText(app.getMessageManager().getThreadName(thread));
      statusView.setText(presenceManager.getMembersStatus(thread.getPhoneNumbers()));
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ab_broadcast, 0);
    }
  }

  /**
   * Creates the adapter on first use and afterwards only swaps in the new list.
   */
  private void updateMessageList() {
    if (adapter == null) {
      adapter = new StatusMessageAdapter(activity, items, threadType);
      listView.setAdapter(adapter);
    } else {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Receipts are collapsed into a set under ReceiptEntry's equals/hashCode, then arranged as seen
   * entries first and unseen ones after, each group sorted by the receipt comparator. For example,
   * A with status 8, B with status 3 and C with status 3 sharing A's number give the list A, B.
   */
  private void loadMessageItems() {
    ArrayList<ReceiptEntry> receiptEntries = messageManager.getReceipts(message);
    HashSet<ReceiptEntry> hashSetReceiptEntries = new HashSet<>(receiptEntries);

    ArrayList<ReceiptEntry> seenItems = getSeenItems(hashSetReceiptEntries);
    ArrayList<ReceiptEntry> unseenItems = getUnseenItems(hashSetReceiptEntries, seenItems);

    items = new ArrayList<>();

    if (seenItems != null && !seenItems.isEmpty()) {
      items.addAll(seenItems);
    }

    if (unseenItems != null && !unseenItems.isEmpty()) {
      items.addAll(unseenItems);
    }

    // With no receipts, both helpers return null and a single placeholder row built from the
    // message stands in.
    if (receiptEntries.isEmpty()) {
      ReceiptEntry placeholder = createPlaceholderItem();
      items.add(placeholder);
    }
    updateMessageList();
  }

  /**
   * The placeholder uses the thread's first phone number, or "" if it has none, along with the
   * message's own status and time.
   */
  private ReceiptEntry createPlaceholderItem() {
    int userSeenStatus = message.getStatus();
    long timeSeen = message.getTime();
    String contact = "";
    if (thread.getPhoneNumbers() != null && thread.getPhoneNumbers().size() > 0) {
      contact = thread.getPhoneNumbers().get(0);
    }
    ReceiptEntry placeholder = new ReceiptEntry();
    placeholder.setPhoneNumber(contact);
    placeholder.setStatus(userSeenStatus);
    placeholder.setTime(timeSeen);
    return placeholder;
  }

  private ArrayList<ReceiptEntry> getSeenItems(HashSet<ReceiptEntry> allReceipts) {

    // Returns null rather than an empty list for empty input; the caller checks for both.
    if (allReceipts == null || allReceipts.isEmpty()) return null;

    ArrayList<ReceiptEntry> seenItems = new ArrayList<>();

    for (ReceiptEntry receipt : allReceipts) {
      if (receipt.getStatus() == 8) {
        seenItems.add(receipt);
      }
    }

    if (!seenItems.isEmpty()) {
      Collections.sort(seenItems, ThreadComparators.getReceiptComparator());
    }

    return seenItems;
  }

  private ArrayList<ReceiptEntry> getUnseenItems(HashSet<ReceiptEntry> allReceipts, ArrayList<ReceiptEntry> seenItems) {

    if (allReceipts == null || allReceipts.isEmpty()) return null;

    // When nothing is seen, every receipt goes into the unseen list whatever its status. Once
    // something is seen, only status 3 entries whose number is not already seen are kept, so other
    // statuses drop out.
    if (seenItems == null || seenItems.isEmpty()) {
      ArrayList<ReceiptEntry> unseenItems = new ArrayList<ReceiptEntry>(allReceipts);
      if (!unseenItems.isEmpty()) {
        Collections.sort(unseenItems, ThreadComparators.getReceiptComparator());
      }
      return unseenItems;
    }

    ArrayList<ReceiptEntry> unseenItems = new ArrayList<>();

    for (ReceiptEntry receipt : allReceipts) {
      if (receipt.getStatus() == 3 && !containsReceipt(receipt, seenItems)) {
        unseenItems.add(receipt);
      }
    }

    if (!unseenItems.isEmpty()) {
      Collections.sort(unseenItems, ThreadComparators.getReceiptComparator());
    }

    return unseenItems;
  }

  private boolean containsReceipt(ReceiptEntry receipt, ArrayList<ReceiptEntry> seenItems) {

    if (seenItems == null || seenItems.isEmpty()) return false;

    for (ReceiptEntry seenItem : seenItems) {
      // Matches by phone number, so a delivered entry is hidden when the same recipient also has a
      // seen entry.
      if (seenItem.getPhoneNumber().equals(receipt.getPhoneNumber())) {
        return true;
      }
    }

    return false;
  }
}

/*
 * Lists the messages of one chat thread whose text contains a query typed into a filter dialog,
 * which opens as soon as the view exists. The dialog calls onQueryChanged, which stores the query,
 * hands it to the adapter and reruns searchMessages. searchMessages refills the list the adapter
 * shares and then switches between the results header and the empty view. Row and avatar clicks
 * are turned into calls on the ResultActionListener passed to newInstance. That listener and
 * friendIds live only in fields, unlike the thread id and group flag, which go through the
 * arguments Bundle.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.search.SearchResultAdapter;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.dialog.SearchFilterDialog;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchMessageResultsFragment extends Fragment implements AdapterView.OnItemClickListener, SearchResultAdapter.SearchResultClickListener, SearchFilterDialog.SearchFilterListener {
  private static final String TAG = "SearchMessageResultsFragment";

  private ApplicationController app;
  private MessageManager messageManager;
  private int threadId;
  private int isGroup;
  private ArrayList<ChatMessage> results;
  private ResultActionListener listener;
  private SearchResultAdapter adapter;

  private ListView resultsList;
  private View searchLayout;
  private TextView descriptionText;
  private TextView emptyView;
  private String query = "";
  private int analyticsCategory;
  private ChatThread thread;
  private ArrayList<Integer> friendIds;
  private CusRelativeLayout rootView;

  /**
   * The thread id and group flag are stored under the keys that onCreate reads back; the listener
   * and friend ids are set straight on the instance.
   */
  public static SearchMessageResultsFragment newInstance(int threadId, int isGroup, ResultActionListener listener, ArrayList<Integer> friendIds) {
    SearchMessageResultsFragment f = new SearchMessageResultsFragment();
    Bundle args = new Bundle();
    args.putInt("id", threadId);
    args.putInt("THREAD_IS_GROUP", isGroup);
    f.setArguments(args);
    f.listener = listener;
    f.friendIds = friendIds;
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.d(TAG, "onCreate");
    // Sets app and messageManager before onCreateView, because setupResultList called there needs
    // messageManager.
    app = (ApplicationController) getContext().getApplicationContext();
    messageManager = app.getMessageManager();
    if (getArguments() != null) {
      threadId = getArguments().getInt("id");
      isGroup = getArguments().getInt("THREAD_IS_GROUP");
    }
    analyticsCategory = R.string.ga_category_chat_screen;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = (CusRelativeLayout) inflater.inflate(R.layout.fragment_search_message_results, container, false);
    resultsList = (ListView) rootView.findViewById(R.id.person_chat_search_results);
    searchLayout = rootView.findViewById(R.id.search_layout);
    descriptionText = (TextView) rootView.findViewById(R.id.tv_search_description);
    emptyView = (TextView) rootView.findViewById(R.id.tvDataEmpty);
    // Header and empty text both start hidden and are only switched on by the first
    // updateEmptyState call.
    searchLayout.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    setupResultList();
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showSearchDialog(true);
  }

  public void showSearchDialog(boolean shouldFocusOnView) {
    SearchFilterDialog dialog = new SearchFilterDialog((BaseSlidingFragmentActivity) getActivity(), shouldFocusOnView, this);
    dialog.show();
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * The thread is looked up once and cached. If no thread is found it returns before building an
   * adapter, so adapter and results stay null and later queries are ignored by onQueryChanged.
   */
  public void setupResultList() {
    if (resultsList != null) resultsList.setOnItemClickListener(this);
    if (thread == null) {
      thread = messageManager.getThreadById(threadId);
    }
    if (thread == null) return;
    adapter = new SearchResultAdapter(app, this);
    results = new ArrayList<>();
    // The adapter gets the same list object that searchMessages clears and refills, so
    // notifyDataSetChanged alone is enough to show new results.
    adapter.setItems(results);
    adapter.setThread(thread);
    resultsList.setAdapter(adapter);
  }

  public void searchMessages(String query) {
    if (thread == null || query == null) return;
    if (results == null) results = new ArrayList<>();
    results.clear();
    CopyOnWriteArrayList<ChatMessage> messages = messageManager.findMessages(threadId, query);
    if (messages != null && !messages.isEmpty()) {
      for (ChatMessage message : messages) {
        // The manager's matches are filtered again: null messages and empty content are dropped,
        // and the match is case-insensitive, so query "Hi" keeps "oh hi there".
        if(message != null && !TextUtils.isEmpty(message.getContent()) && message.getContent().toLowerCase().contains(query.toLowerCase())) results.add(message);
      }
    }
    updateEmptyState(results.isEmpty());
    if (adapter != null) adapter.notifyDataSetChanged();
  }

  /**
   * Shows either the header with its description or the empty text, never both. The description
   * uses the query field, which onQueryChanged sets before searching.
   */
  public void updateEmptyState(boolean isItemEmpty){
	  if (searchLayout != null) searchLayout.setVisibility(isItemEmpty ? View.GONE : View.VISIBLE);
	  if (emptyView != null) emptyView.setVisibility(isItemEmpty ? View.VISIBLE : View.GONE);
	  if(!isItemEmpty) {
      descriptionText.setText(getString(R.string.search_message_results_description, query));
    }
  }

  @Override
  public void onDestroyView() {
    // Releases the adapter and drops the listener so click callbacks stop reaching the host once
    // the view is gone.
    if (adapter != null) adapter.release();
    listener = null;
    super.onDestroyView();
  }

  @Override
  public void onQueryChanged(String query) {
    // Queries do nothing until setupResultList has built an adapter, which requires a thread to be
    // found.
    if (adapter != null) {
      adapter.setSearchText(query);
      this.query = query;
      searchMessages(query);
    }
  }

  public void finishActivity() {
    if(getActivity() != null){
      getActivity().finish();
    }
  }

  @Override
  public void onFriendAvatarClick(String friendNumber, String friendName) {
    // Resolution order: a known contact opens a message by contact id, then a cached stranger
    // opens that stranger. Next, a group thread (isGroup 1) opens the profile. Otherwise a number
    // and a name that are both non-empty open a stranger built from them, and anything left opens
    // the profile.
    if (listener == null) return;
    Logger.i(TAG, "onFriendAvatarClick:---numberJid-> " + friendNumber + " friendName: " + friendName);
    ContactModel friend = app.getChatManager().getContact(friendNumber);
    if (friend != null) listener.onMessageClick(friend.getContactId());
    else {
      AvatarInfo stranger = app.getCacheManager().getStranger(friendNumber);
      if (stranger != null) listener.openStranger(stranger, null, null);
      else if (isGroup == 1) listener.onProfileClick(friendNumber);
      else if (!TextUtils.isEmpty(friendNumber) && !TextUtils.isEmpty(friendName))
        listener.openStranger(null, friendNumber, friendName);
      else listener.onProfileClick(friendNumber);
    }
  }

  public void onResultClick(ChatMessage chatMessage) {
    if (listener != null)
      listener.openMessageResult(query, chatMessage);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Ignores positions outside the current results, since the list is cleared and refilled on
    // every query.
    if (results != null && (i >= 0 && i < results.size()))
      onResultClick(results.get(i));
  }

  /**
   * This file calls only onProfileClick, onMessageClick, openMessageResult and openStranger.
   */
  public interface ResultActionListener {
    void onProfileClick(String friendId);

    void onMessageClick(String friendNumber);

    void openMessageResult(String q, ChatMessage chatMessage);

    void openStranger(AvatarInfo stranger, String friendJid, String friendName);

    void openThread(ChatThread thread);

    void openChat(int threadId, int isGroup, String friendId);
  }
}

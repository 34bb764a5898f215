/*
 * Shows the results of a text search over the messages of one chat thread. Once the view exists, a
 * search dialog opens. Its result stores the query, passes it to the adapter and fills the list
 * that the adapter shares with this fragment with the matching messages. Clicks on a result or on
 * an avatar go to the listener given at creation, which does all navigation. A search only runs
 * after setUp has built the adapter, and setUp only builds it when the thread id resolves to a
 * thread.
 */
package com.tallaren.superapp.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.message.SearchMessageResultsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.ui.CusRelativeLayout;
import com.tallaren.superapp.ui.dialog.SearchMessageDialog;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchMessageResultsFragment extends Fragment
        implements SearchMessageDialog.DialogResultListener,
        SearchMessageResultsAdapter.SearchMessageClickListener,
        AdapterView.OnItemClickListener {
    private static final String TAG = "SearchMessageResultsFragment";
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private ThreadMessage mThreadMessage;
    private int gaCategoryId;
    /**
     * The same list instance is handed to the adapter in setUp, so it is refilled in place and
     * never replaced after that.
     */
    private ArrayList<ReengMessage> datas;
    private int mThreadId;
    private int mThreadType;
    /**
     * The most recent query. It starts empty and is set before each search so the description text
     * and the detail navigation use it.
     */
    private String searchTag = "";
    private ArrayList<Integer> mAllMessage;
    //view
    private CusRelativeLayout rootView;
    private ListView mLvwContent;
    private SearchMessageResultsAdapter mSearchAdapter;

    private View mSearchListLayout;
    private TextView mTvSearchDescription;
    private TextView mTvDataEmpty;

    /**
     * Assigned directly by newInstance rather than kept in the arguments, so a fragment the system
     * rebuilds through the empty constructor has no listener and its clicks do nothing.
     */
    private OnFragmentInteractionListener mListener;

    public SearchMessageResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Only the thread id and group flag go into the arguments bundle that onCreate reads. The
     * listener and the message id list are set on fields.
     */
    public static SearchMessageResultsFragment newInstance(int threadId, int threadIsGroup,
                                                           OnFragmentInteractionListener listener,
                                                           ArrayList<Integer> allMessage) {
        SearchMessageResultsFragment fragment = new SearchMessageResultsFragment();
        Bundle args = new Bundle();
        args.putInt("id", threadId);
        args.putInt("THREAD_IS_GROUP", threadIsGroup);
        fragment.setArguments(args);
        fragment.mListener = listener;
        fragment.mAllMessage = allMessage;
        return fragment;
    }

    /**
     * Returns without touching the list when there is no thread or the tag is null. Clearing datas
     * instead of creating a new list keeps the adapter's reference valid, so notifyDataSetChanged
     * shows the new rows.
     */
    public void findMessgeByTag(String tag) {
        if (mThreadMessage == null || tag == null) return;
        if (datas == null) datas = new ArrayList<>();
        datas.clear();
        CopyOnWriteArrayList<ReengMessage> allMsgInThread = mMessageBusiness.searchMessagesByTag(mThreadId, tag);
        if (allMsgInThread != null && !allMsgInThread.isEmpty()) {
            for (ReengMessage msg : allMsgInThread) {
                // Results from the business layer are filtered again with a case-insensitive
                // substring test. For example, tag "Hi" keeps content "oh hi there" because both
                // sides are lowercased. Messages with null or empty content are dropped.
                if (msg != null && !TextUtils.isEmpty(msg.getContent()) &&
                        msg.getContent().toLowerCase().contains(tag.toLowerCase())) {
                    datas.add(msg);
                }
            }
        }
        // An empty result shows the empty-state text and hides the list.
        setSearchResultsVisibility(datas.isEmpty());
        if (mSearchAdapter != null) mSearchAdapter.notifyDataSetChanged();
    }

    public void finishActivity() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // The cast requires the app's Application object to be an ApplicationController.
        mApplication = (ApplicationController) getContext().getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        //set data
        if (getArguments() != null) {
            mThreadId = getArguments().getInt("id");
            mThreadType = getArguments().getInt("THREAD_IS_GROUP");
        }
        gaCategoryId = AppResources.string.ga_category_chat_screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (CusRelativeLayout)
                inflater.inflate(AppResources.layout.fragment_search_message_results, container, false);
        mLvwContent = (ListView) rootView.findViewById(AppResources.id.person_chat_search_results);
        mSearchListLayout = rootView.findViewById(AppResources.id.search_layout);
        mTvSearchDescription = (TextView) rootView.findViewById(AppResources.id.tv_search_description);
        mTvDataEmpty = (TextView) rootView.findViewById(AppResources.id.tvDataEmpty);

        // Both start hidden, so neither the list nor the empty text shows until the first search
        // finishes.
        mSearchListLayout.setVisibility(View.GONE);
        mTvDataEmpty.setVisibility(View.GONE);
        // setUp needs mLvwContent, so it runs only after the views are found.
        setUp();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (mSearchAdapter != null) {
            mSearchAdapter.onDestroy();
        }
        // Clearing the listener makes later result and avatar clicks no-ops, because both click
        // paths check it for null.
        mListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDialogResult(String tag) {
        // When setUp found no thread the adapter is null, and the query is neither stored nor
        // searched.
        if (mSearchAdapter != null) {
            mSearchAdapter.setSearchTag(tag);
            searchTag = tag;
            findMessgeByTag(tag);
        }
    }

    @Override
    public void onFriendAvatarClick(String numberJid, String myNumber) {
        if (mListener == null) return;
        Log.d(TAG, "onFriendAvatarClick:---numberJid-> " + numberJid + " friendName: " + myNumber);
        PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(numberJid);
        if (phoneNumber != null) {
            mListener.navigateToContactDetailActivity(phoneNumber.getId());
        } else {
            StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness().
                    getExistStrangerPhoneNumberFromNumber(numberJid);
            if (strangerPhoneNumber != null) {
                mListener.navigateToStrangerDetail(strangerPhoneNumber, null, null);
            } else {
                // thread type 1: group chat
                if (mThreadType == 1) {
                    mListener.navigateToNonContactDetailActiviy(numberJid);
                } else if (!TextUtils.isEmpty(numberJid) && !TextUtils.isEmpty(myNumber)) {
                    mListener.navigateToStrangerDetail(null, numberJid, myNumber);
                } else {
                    mListener.navigateToNonContactDetailActiviy(numberJid);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the current results are ignored.
        if (datas != null && position >= 0 && position < datas.size()) {
            onMessageResultsClick(datas.get(position));
        }
    }

    public void onMessageResultsClick(ReengMessage message) {
        if (mListener != null) mListener.navigateToSearchDetailsFragment(searchTag, message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog opens after onCreateView has run setUp, so a result from it finds the adapter
        // already built.
        showSearchDialog(true);
    }

    /**
     * Passing true hides the list and shows the empty text. The description is filled only when
     * there are results and uses searchTag, which onDialogResult sets before searching.
     */
    public void setSearchResultsVisibility(boolean noResultsFound) {
        if (mSearchListLayout != null) {
            mSearchListLayout.setVisibility(noResultsFound ? View.GONE : View.VISIBLE);
        }
        if (mTvDataEmpty != null) mTvDataEmpty.setVisibility(noResultsFound ? View.VISIBLE : View.GONE);
        if (!noResultsFound)
            mTvSearchDescription.setText(getString(AppResources.string.search_message_results_description, searchTag));
    }

    /**
     * The thread is looked up once and cached. If no thread matches, the method stops before
     * creating the adapter, and every later search is skipped.
     */
    public void setUp() {
        if (mLvwContent != null) {
            mLvwContent.setOnItemClickListener(this);
        }

        if (mThreadMessage == null)
            mThreadMessage = mMessageBusiness.getThreadById(mThreadId);

        if (mThreadMessage == null) return;
        mSearchAdapter = new SearchMessageResultsAdapter(mApplication, this);
        // A fresh list is given to the adapter here, and findMessgeByTag refills that same
        // instance.
        datas = new ArrayList<>();
        mSearchAdapter.setData(datas);
        mSearchAdapter.setThreadMessage(mThreadMessage);
        mLvwContent.setAdapter(mSearchAdapter);
    }

    /**
     * This fragment is passed as the dialog's result listener, so the entered text comes back
     * through onDialogResult.
     */
    public void showSearchDialog(boolean actionSearch) {
        new SearchMessageDialog((BaseSlidingFragmentActivity) getActivity(), actionSearch, this).show();
    }

    /**
     * Implemented by the host, which performs every screen change. From this fragment,
     * navigateToStrangerDetail receives either a known stranger with null numbers, or a null
     * stranger with the clicked number and the second number from the adapter.
     */
    public interface OnFragmentInteractionListener {
        void navigateToSearchDetailsFragment(String tag, ReengMessage reengMessage);

        void navigateToContactDetailActivity(String phoneNumber);

        void navigateToStrangerDetail(StrangerPhoneNumber stranger, String myNumber, String mMsisdn);

        void addNewContact(String number, String name);

        void navigateToPollActivity(ThreadMessage threadMessage, ReengMessage message, String pollId, int pollClientId);

        void navigateToNonContactDetailActiviy(String phoneNumber);

        void navigateToViewLocation(ReengMessage message);

        void navigateToCall(String phoneNumber);

        void navigateToThreadDetail(ThreadMessage mThreadMessage);

        void navigateToSendEmail(String email);

        void navigateToOfficialDetail(String avatarUrl);

        void navigateToStatusMessageFragment(int clientType, int status, String confirmMessgae);

        void navigateToChooseFriendsActivity(ArrayList<String> members, ThreadMessage threadMessage);
    }
}

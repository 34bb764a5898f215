/*
 * Shows one page of the room tabs as a vertical list of the rooms whose type equals the page
 * number given to newInstance. onCreate filters OfficerBusiness's cached room list by that type.
 * onCreateView shows an empty note when nothing matched, builds an OfficerListAdapter and wires
 * the listeners. Tapping a room with a server id passes it to DeepLinkHelper's follow-room
 * handling. The host must be a SettingActivity that implements OnFragmentInteractionListener.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.OfficerListAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ListRoomUtilitiesFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the page number.
     */
    private static final String PAGE_NUM = "PAGE_NUM";
    private final String TAG = ListRoomUtilitiesFragment.class.getSimpleName();
    private SettingActivity mParentActivity;
    private ApplicationController mApplication;
    private View rootView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;

    private OfficerListAdapter mAdapter;
    private TextView mNoteEmptyTextView;
    private OnFragmentInteractionListener mListener;

    /**
     * Compared with OfficerAccount.getType(), so each page lists the accounts of one type.
     */
    private int mPageNum = 0;
    /**
     * Built in onCreate and read by findComponentViews and the adapter, which relies on onCreate
     * running before onCreateView.
     */
    private ArrayList<OfficerAccount> mRoomList;

    /**
     * For example, newInstance(2) produces a page that lists only accounts whose type is 2.
     */
    public static ListRoomUtilitiesFragment newInstance(int pageNum) {
        ListRoomUtilitiesFragment fragment = new ListRoomUtilitiesFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_NUM, pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The note is reset to hidden, then shown with the list-empty text when the filtered list has
     * zero rooms.
     */
    private void findComponentViews() {
        mNoteEmptyTextView = rootView.findViewById(AppResources.id.empty_list_textview);
        mNoteEmptyTextView.setVisibility(View.GONE);
        if(mRoomList.size() == 0) {
            mNoteEmptyTextView.setVisibility(View.VISIBLE);
            mNoteEmptyTextView.setText(mApplication.getResources().getString(AppResources.string.list_empty));
        }
        mRecyclerView = rootView.findViewById(AppResources.id.list);
    }

    private void setViewListeners() {
        // Any touch on the list hides the soft keyboard. Returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftKeyboard(mParentActivity);
                return false;
            }
        });
        // Must run after drawListView, because mAdapter is created there.
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int pos, Object item) {
                OfficerAccount officerAccount =(OfficerAccount) item;
                // Taps on a null item, or on an account without a server id, do nothing.
                if(officerAccount != null && officerAccount.getServerId() != null &&
                        !TextUtils.isEmpty(officerAccount.getServerId())){
                    DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mParentActivity, officerAccount.getServerId(), officerAccount.getName()
                            , officerAccount.getAvatarUrl());
                }
            }

            @Override
            public void onLongClick(View v, int pos, Object item) {

            }
        });
        // The application supplies a scroll listener that pauses work while the list scrolls; null
        // is passed as its argument.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    public interface OnFragmentInteractionListener {
        void navigateToThreadDetail(ThreadMessage threadMessage);
    }

    private void drawListView() {
        // The adapter shares mRoomList itself, so the rows reflect the list filtered in onCreate.
        mAdapter = new OfficerListAdapter(mApplication, 1, mRoomList);
        mRecyclerManager = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (SettingActivity) activity;
        mApplication = (ApplicationController) activity.getApplication();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page number comes from the arguments set by newInstance; getInt returns 0 if the key
        // is absent.
        mPageNum = getArguments().getInt(PAGE_NUM);
        mRoomList = new ArrayList<>();

        // Only the cached list is read here and no request is made, so an empty cache leaves the
        // page empty. For example, cached types [0, 1, 1] on page 1 give two rooms.
        ArrayList<OfficerAccount> roomTabList = mApplication.getOfficerBusiness().getmListRoomTab();
        if(roomTabList.size() > 0){
            for (OfficerAccount account : roomTabList){
                if(account.getType() == mPageNum){
                    mRoomList.add(account);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(AppResources.layout.fragment_starmusic_list, container, false);
        // The order matters: the views and the empty note come first, then drawListView needs
        // mRecyclerView, and setViewListeners needs the adapter it creates.
        findComponentViews();
        drawListView();
        setViewListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


}

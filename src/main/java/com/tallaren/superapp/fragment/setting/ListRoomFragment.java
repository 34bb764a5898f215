/*
 * Shows the room list as tabs inside SettingActivity, with one page per tab. onAttach caches the
 * activity, application, resources and OfficerBusiness, and rejects a host that does not implement
 * OnFragmentListRoomListener. onCreateView then binds the views, sets up the toolbar and loads the
 * rooms. The rooms come from OfficerBusiness's cached list when it is non-empty; otherwise they
 * are requested through RoomChatRequestHelper while a progress bar shows. setUpTab turns the
 * loaded list into a MusicRoomTabsAdapter on the pager and mirrors it into the TabLayout with
 * custom tab views.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.MusicRoomTabsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengViewPager;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ListRoomFragment extends Fragment {
    /**
     * Set in onAttach from the host activity; the toolbar search button forwards its clicks to it.
     */
    private OnFragmentListRoomListener mListener;
    private SettingActivity mParentActivity;
    private ApplicationController mApplication;
    private Resources mRes;
    private static final String TAG = "ListRoomFragment";
    private View appbarLayout;
    private AppCompatImageView mBtnBack;
    private AppCompatImageView mBtnSearch;
    private AppCompatTextView mTitle;
    private MusicRoomTabsAdapter mMusicRoomAdapter;
    private ReengViewPager mViewPager;
    private TabLayout mTabLayout;
    private ProgressLoading mProgressLoading;
    private TextView mTvNoteView;
    private OfficerBusiness mOfficerBusiness;

    /**
     * Tab titles, read from OfficerBusiness.getTabName() each time setUpTab runs.
     */
    ArrayList<String> mListTitle = new ArrayList<>();
    /**
     * Rooms handed to the tab adapter; replaced by the cached list or by the server response
     * before setUpTab runs.
     */
    ArrayList<OfficerAccount> mListRoomTab = new ArrayList<>();

    private void findComponentViews(View view, LayoutInflater inflater) {
        appbarLayout = view.findViewById(AppResources.id.appBar);
        mViewPager = view.findViewById(AppResources.id.fragment_pager);
        mTabLayout = view.findViewById(AppResources.id.tabs);
        mProgressLoading = (ProgressLoading) view.findViewById(AppResources.id.fragment_group_loading_progressbar);
        mTvNoteView = view.findViewById(AppResources.id.fragment_group_note_text);
        // The note stays hidden and the tabs stay invisible until loading ends, so no empty tab
        // strip appears while waiting.
        mTvNoteView.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A cached list with at least one room skips the network, so the tabs appear right away; a
     * size of zero starts a request instead.
     */
    private void getListRoomTab() {
        ArrayList<OfficerAccount> roomTabList = mOfficerBusiness.getmListRoomTab();
        if (roomTabList.size() > 0) {
            mListRoomTab = roomTabList;
            mProgressLoading.setVisibility(View.GONE);
            mTvNoteView.setVisibility(View.GONE);
            setUpTab();
        } else {
            OfficerBusiness.RequestListRoomTAbResponseListener listener = new OfficerBusiness.RequestListRoomTAbResponseListener() {

                @Override
                public void onError(int errorCode, String msg) {
                    mProgressLoading.setVisibility(View.GONE);
                    mTvNoteView.setVisibility(View.VISIBLE);
                    mTvNoteView.setText(mRes.getString(AppResources.string.e500_internal_server_error));
                }

                @Override
                public void onResponse(ArrayList<OfficerAccount> listStarRoom) {

                    mListRoomTab = listStarRoom;

                    mProgressLoading.setVisibility(View.GONE);
                    mTvNoteView.setVisibility(View.GONE);
                    setUpTab();
                }
            };
            // The progress bar shows before the request, and either callback hides it again.
            mProgressLoading.setVisibility(View.VISIBLE);
            RoomChatRequestHelper.getInstance(mApplication).getListStarRoomWithTab(listener);
        }
    }

    /**
     * Passes an empty arguments bundle, because the fragment takes no parameters.
     */
    public static ListRoomFragment newInstance() {
        ListRoomFragment fragment = new ListRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is built only while mMusicRoomAdapter is null. A second call, such as a late
     * response after a cached load, only re-reads the titles and shows the tabs, and the pager
     * keeps the lists it first received.
     */
    private void setUpTab() {
        mListTitle = mApplication.getOfficerBusiness().getTabName();
        mTabLayout.setVisibility(View.VISIBLE);
        if (mMusicRoomAdapter == null) {
            mMusicRoomAdapter = new MusicRoomTabsAdapter(mParentActivity.getSupportFragmentManager(), mParentActivity,mListTitle, mListRoomTab);
            mViewPager.setAdapter(mMusicRoomAdapter);
            // Asks the pager to keep up to three neighbouring pages alive, so nearby tabs are not
            // rebuilt on every swipe.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setCurrentItem(0, true);
            // setupWithViewPager creates the tabs from the adapter's pages, so the custom views
            // can only be set after this call.
            mTabLayout.setupWithViewPager(mViewPager);

            // Each tab gets the adapter's view for the same index; a null tab is skipped.
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(mMusicRoomAdapter.getTabView(i));
                }
            }
        }
    }

    /**
     * Looks up the buttons inside appbarLayout, so findComponentViews must run first. The option
     * icon is repurposed as a search button.
     */
    private void setUpToolBar() {

        mBtnBack = appbarLayout.findViewById(AppResources.id.icBackToolbar);
        mBtnSearch = appbarLayout.findViewById(AppResources.id.icOption);

        mBtnSearch.setVisibility(View.VISIBLE);

        mTitle = appbarLayout.findViewById(AppResources.id.txtTitleToolbar);
        mTitle.setText(mRes.getString(AppResources.string.music_room));

        mBtnSearch.setImageResource(AppResources.drawable.ic_search_new);

        // The null check guards against the listener being missing when a click arrives.
        mBtnSearch.setOnClickListener(view -> {
           if(mListener != null){
               mListener.navigateToSearchFragmnet();
           }
        });

        // Back is delegated to the host activity, which decides what to pop or close.
        mBtnBack.setOnClickListener(view -> {
            mParentActivity.onBackPressed();
        });

    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface OnFragmentListRoomListener {
        void navigateToSearchFragmnet();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a SettingActivity fails here with ClassCastException before the
        // listener check.
        mParentActivity = (SettingActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mParentActivity.getResources();
        mOfficerBusiness = mApplication.getOfficerBusiness();


        // The cast failure is logged, then rethrown with a message naming the activity.
        try {
            mListener = (OnFragmentListRoomListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentListRoomListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the light status bar flag and a white status bar colour, so the status icons draw
        // dark. setSystemUiVisibility replaces any other flags already set on the decor view.
        Window window = getActivity().getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(getContext(), AppResources.color.white));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_list_room, container, false);
        findComponentViews(rootView, inflater);

        setUpToolBar();
        // The list loads last because both its immediate path and its callbacks touch the views
        // and toolbar set up above.
        getListRoomTab();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "On Resume");
    }
}

/*
 * Builds the add-friend screen with two lists: a browse list of follow requests and suggested
 * friends under a header of shortcuts, and a paged user search shown in place of it. When the view
 * is created, the browse list is wired up and both server loads start. Request results go to the
 * front of the shared mListData and suggestions to its end, so requests always sit above
 * suggestions whichever answer arrives first. The search list fetches page 1 when the search
 * button is tapped and further pages on scroll. An EventBus event rebuilds the request block from
 * locally held data.
 */
package com.tallaren.superapp.fragment.home.tabmobile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.SearchUserAdapter;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on EventBus between onCreateView and onDestroyView so the request block can be
 * refreshed from outside; it also acts as click listener for the three header shortcuts.
 */
public class AddFriendFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "AddFriendFragment";
    RecyclerView recyclerView;
    ReengSearchView etSearch;
    ImageView ivKeyboard;
    TextView btnSearch;
    LinearLayout llDefault;
    RecyclerView recyclerViewSearch;
    ProgressLoading mPrbLoading;
    private BaseSlidingFragmentActivity mActivity;
    private ApplicationController mApp;
    private HomeContactsAdapter mAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderRecycler;
    /**
     * Backing list of the browse adapter. It holds the request section (header entry plus up to
     * three requests) first, then the suggestion section (header entry plus up to ten users).
     */
    private ArrayList<Object> mListData = new ArrayList<>();
    /**
     * Full request list from the last server response; it can hold more entries than the three
     * shown and is shrunk as requests are accepted or cancelled.
     */
    private List<SocialFriendInfo> listSocialRequest;
    /**
     * The request entries currently at the front of mListData, section header included; its size
     * tells onUpdateListEvent how many leading items to remove.
     */
    private ArrayList<Object> listRequestTmp = new ArrayList<>();
    /**
     * Guards that stop repeat fetches; each is set on success and on error, so a failed load is
     * not retried unless forced.
     */
    private boolean isSuggestLoaded = false, isRequestLoaded = false, isFriendLoaded = false;
    private SearchUserAdapter mAdapterSearchUser;
    /**
     * Accumulated search results across pages; page 1 replaces it and later pages append to it.
     */
    private ArrayList<PhoneNumber> mListUser = new ArrayList<>();
    /**
     * Current search page; reset to 1 by the search button and raised by onLoadMore.
     */
    private int page = 1;
    private View mFooterView;
    private LinearLayoutManager mRecyclerManager;
    /**
     * isLoading blocks overlapping page loads while a search call is in flight; listEnd is set
     * once a page comes back empty so scrolling stops asking for more.
     */
    private boolean isLoading, listEnd;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
    private LinearLayout mLoadMoreFooterView;
    private TextView mTvwSearchResult;
    private View mHeaderView;
    private LinearLayout llInviteFriend;
    private LinearLayout llFindAround;
    private LinearLayout llScanQRCode;

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast makes this fragment usable only inside a BaseSlidingFragmentActivity; any other
        // host fails here with a ClassCastException.
        mActivity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) mActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check avoids a second registration when the view is rebuilt while the fragment
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View rootView = inflater.inflate(AppResources.layout.fragment_add_friend, container, false);
        etSearch = rootView.findViewById(AppResources.id.etSearch);
        ivKeyboard = rootView.findViewById(AppResources.id.iv_keyboard);
        btnSearch = rootView.findViewById(AppResources.id.btnSearch);
        recyclerView = rootView.findViewById(AppResources.id.recycler_view);
        llDefault = rootView.findViewById(AppResources.id.llDefault);
        recyclerViewSearch = rootView.findViewById(AppResources.id.recycler_view_search);
        mPrbLoading = rootView.findViewById(AppResources.id.empty_progress);
        // Replaces the host toolbar with a title-only bar whose back icon forwards to the
        // activity's back handling.
        mActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail_no_action, null));
        View toolBarView = mActivity.getToolBarView();
        ImageView icBack = toolBarView.findViewById(AppResources.id.ab_back_btn);
        EllipsisTextView tvwTitle = toolBarView.findViewById(AppResources.id.ab_title);
        tvwTitle.setText(mActivity.getResources().getString(AppResources.string.title_add_friend));
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        ivKeyboard.setVisibility(View.GONE);
        // Must run before loadDataFromServer and before the header is added at the end of this
        // method, since both use mAdapter and mHeaderRecycler created here.
        setAdapter();
        // Forced load: shows the blocking dialog and always asks the server for requests.
        loadDataFromServer(true);
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setHint(AppResources.string.search);
        btnSearch.setVisibility(View.VISIBLE);
        mFooterView = inflater.inflate(AppResources.layout.item_onmedia_loading_footer, container, false);
        mHeaderView = inflater.inflate(AppResources.layout.view_header_search, container, false);
        mLoadMoreFooterView = mFooterView.findViewById(AppResources.id.layout_loadmore);
        mLoadMoreFooterView.setVisibility(View.GONE);
        mTvwSearchResult = mHeaderView.findViewById(AppResources.id.tvw_search_user);
        mTvwSearchResult.setVisibility(View.GONE);
        // The search adapter starts empty; setAdapterListUser fills it after each search response.
        mAdapterSearchUser = new SearchUserAdapter(mApp, new ArrayList<>());
        mRecyclerManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerViewSearch.setLayoutManager(mRecyclerManager);
        recyclerViewSearch.setItemAnimator(new DefaultItemAnimator());
        mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapterSearchUser);
        recyclerViewSearch.setAdapter(mHeaderAndFooterAdapter);
        // The footer holds the load-more spinner shown by onLoadMore; the header holds the label
        // that shows the searched name or a not-found message.
        mHeaderAndFooterAdapter.addFooterView(mFooterView);
        mHeaderAndFooterAdapter.addHeaderView(mHeaderView);
        View headerView = inflater.inflate(AppResources.layout.item_header_add_friend, container, false);
        llInviteFriend = headerView.findViewById(AppResources.id.llInviteFriend);
        llScanQRCode = headerView.findViewById(AppResources.id.llScanQRCode);
        llFindAround = headerView.findViewById(AppResources.id.llFindAround);
        // Adds the shortcut header to the browse list, so it stays above the request and
        // suggestion sections.
        mHeaderRecycler.addHeaderView(headerView);
        // Must come after the header views and the search adapter exist, because it attaches
        // listeners to them.
        setViewClickListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns requests into list rows: a section header entry with a null contact id, then at most
     * the first three requests. With five requests the result is header plus requests 0 to 2, and
     * the header gets section type 3, which onSectionClick treats as a link to the full list.
     */
    private ArrayList<Object> getListSocialRequest(List<SocialFriendInfo> socialRequests) {
        ArrayList<Object> arrSocial = new ArrayList<>();
        if (socialRequests != null && !socialRequests.isEmpty()) {
            PhoneNumber sectionSocialRequest = new PhoneNumber();
            sectionSocialRequest.setContactId(null);
            sectionSocialRequest.setName(mActivity.getResources().getString(AppResources.string.social_tab_be_followed));
            if (socialRequests.size() > 3)
                sectionSocialRequest.setSectionType(3);
            arrSocial.add(sectionSocialRequest);
        }

        for (int i = 0; i < socialRequests.size(); i++) {
            SocialFriendInfo socialInfo = socialRequests.get(i);
            arrSocial.add(socialInfo);
            // Stops after index 2 so at most three requests appear inline.
            if (i == 2) {
                break;
            }
        }
        return arrSocial;
    }

    /**
     * Starts the suggestion and request loads independently; their callbacks may complete in
     * either order. The loading dialog is shown only for a forced load, and each callback hides
     * it.
     */
    private void loadDataFromServer(boolean forceGetRequest) {
        if (forceGetRequest)
            mActivity.showLoadingDialog("", AppResources.string.loading);
        // Suggestions are fetched once per fragment instance; after the first success or error
        // they are never requested again here.
        if (!isSuggestLoaded) {
            HomeContactsHelper.getInstance(mApp).getSuggestFriend(new HomeContactsHelper.GetSocialListener<ArrayList<UserInfo>>() {
                @Override
                public void onError() {
                    isSuggestLoaded = true;
                    mActivity.hideLoadingDialog();
                }

                @Override
                public void onResponse(ArrayList<UserInfo> result) {
                    isSuggestLoaded = true;
                    if (result != null && !result.isEmpty()) {
                        PhoneNumber sectionSuggest = new PhoneNumber();
                        sectionSuggest.setContactId(null);
                        sectionSuggest.setName(mActivity.getResources().getString(AppResources.string.title_suggest_friend));
                        mListData.add(sectionSuggest);
                        // Appends at most ten suggestions: the loop breaks after index 9, so 25
                        // results add the section header plus ten users.
                        for (int i = 0; i < result.size(); i++) {
                            mListData.add(result.get(i));
                            if (i == 9) {
                                break;
                            }
                        }
                        mAdapter.setData(mListData);
                        mAdapter.notifyDataSetChanged();
                    }
                    mActivity.hideLoadingDialog();
                }

                @Override
                public void onEmptyList() {

                }
            });
        }
        // Requests are refetched when never loaded, when no response list is held, or when the
        // caller forces it.
        if (!isRequestLoaded || listSocialRequest == null || forceGetRequest) {
            Log.i(TAG, "forceGetRequest: " + forceGetRequest);
            HomeContactsHelper.getInstance(mApp).getSocialsRequest(new HomeContactsHelper.GetSocialListener<List<SocialFriendInfo>>() {
                @Override
                public void onEmptyList() {
                    mActivity.hideLoadingDialog();
                }

                @Override
                public void onError() {
                    mActivity.hideLoadingDialog();
                    isRequestLoaded = true;
                }

                @Override
                public void onResponse(List<SocialFriendInfo> result) {
                    mActivity.hideLoadingDialog();
                    isRequestLoaded = true;
                    listSocialRequest = result;
                    listRequestTmp = getListSocialRequest(result);
                    // Inserting at index 0 keeps the request block at the front even if
                    // suggestions were already appended.
                    mListData.addAll(0, listRequestTmp);
                    mAdapter.setData(mListData);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Runs one search page for the current text. The page argument hides the field of the same
     * name. Page 1 resets the results and the header label, and later pages append. An empty page
     * ends paging, and on page 1 it also clears the list and shows the not-found label.
     */
    private void handleSearch(final int page) {
        // Cleared on every call, so a new search after reaching the end can page again.
        listEnd = false;
        ContactRequestHelper.getInstance(mApp).searchUserLordeNix(etSearch.getText().toString(), page, new ContactRequestHelper.onResponseContact() {
            @Override
            public void onError(int error) {
                Log.e(TAG, "error");
                // Both outcomes clear isLoading so the scroll listener may trigger the next page.
                isLoading = false;
                if (mPrbLoading != null)
                    mPrbLoading.setVisibility(View.GONE);
                if (mLoadMoreFooterView != null)
                    mLoadMoreFooterView.setVisibility(View.GONE);
                if (mActivity != null)
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> list) {
                isLoading = false;
                mPrbLoading.setVisibility(View.GONE);
                mLoadMoreFooterView.setVisibility(View.GONE);
                if (!list.isEmpty()) {
                    if (page == 1) {
                        mListUser.clear();
                        mTvwSearchResult.setVisibility(View.VISIBLE);
                        // Fills the header label with the trimmed query, e.g. the text " anna " is
                        // shown as anna.
                        String resultLabel = String.format(mActivity.getResources().getString(AppResources.string.search_user_with_name), etSearch.getText().toString().trim());
                        mTvwSearchResult.setText(resultLabel);
                    }
                    mListUser.addAll(list);
                    setAdapterListUser(mListUser);
                } else {
                    if (page == 1) {
                        mTvwSearchResult.setVisibility(View.VISIBLE);
                        mTvwSearchResult.setText(mActivity.getResources().getString(AppResources.string.search_not_found));
                        mListUser.clear();
                        setAdapterListUser(mListUser);
                    }
                    // Set for any empty page, including page 1, so scrolling fetches nothing more
                    // until the next call clears the flag.
                    listEnd = true;
                }

            }
        });
    }

    /**
     * Fetches the next page only when results already exist; it marks loading first so repeated
     * scroll callbacks do not stack requests.
     */
    private void onLoadMore() {
        if (mListUser == null || mListUser.isEmpty()) {
            return;
        }
        isLoading = true;
        mLoadMoreFooterView.setVisibility(View.VISIBLE);
        page++;
        handleSearch(page);
    }

    /**
     * Wraps the contacts adapter in a header/footer adapter so the shortcut header can be added in
     * onCreateView.
     */
    private void setAdapter() {
        mAdapter = new HomeContactsAdapter(mApp, new ArrayList<>());
        mHeaderRecycler = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mHeaderRecycler);
        setItemListViewListener();
    }

    /**
     * A null list is replaced by an empty one so the adapter is always given a list.
     */
    private void setAdapterListUser(ArrayList<PhoneNumber> listUser) {
        if (listUser == null) {
            listUser = new ArrayList<>();
        }
        mAdapterSearchUser.setListUser(listUser);
        mAdapterSearchUser.notifyDataSetChanged();
    }

    /**
     * Routes taps in the browse list: item and avatar taps go to the contacts helper, the action
     * label sends a follow for requests of social type 2, cancel removes a request, and a section
     * with type 3 opens the contact list.
     */
    private void setItemListViewListener() {
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onItemClick(Object entry) {
                super.onItemClick(entry);
                HomeContactsHelper.getInstance(mApp).handleItemContactsClick(mActivity, entry);
            }

            @Override
            public void onAvatarClick(Object entry) {
                super.onAvatarClick(entry);
                HomeContactsHelper.getInstance(mApp).handleItemContactsClick(mActivity, entry);
            }

            @Override
            public void onActionLabel(Object entry) {
                super.onActionLabel(entry);
                if (entry instanceof SocialFriendInfo) {
                    SocialFriendInfo friendInfo = (SocialFriendInfo) entry;
                    // Checked before any dialog or request, so offline taps only show a toast.
                    if (!NetworkHelper.isConnectInternet(mApp)) {
                        mActivity.showToast(AppResources.string.error_internet_disconnect);
                        return;
                    }
                    // Only social type 2 is acted on; any other type falls through with no effect.
                    switch (friendInfo.getSocialType()) {
                        case 2:
                            processFollow(friendInfo, 2);
                            break;
                    }
                }
            }

            @Override
            public void onSocialCancel(Object entry) {
                super.onSocialCancel(entry);
                if (entry instanceof SocialFriendInfo) {
                    socialFriendCancel((SocialFriendInfo) entry);
                }
            }

            @Override
            public void onSectionClick(Object entry) {
                super.onSectionClick(entry);
                if (entry instanceof PhoneNumber) {
                    PhoneNumber item = (PhoneNumber) entry;
                    // Type 3 is set by getListSocialRequest only when more than three requests
                    // exist, so only an overflowing request section is clickable this way.
                    if (item.getSectionType() == 3) {
                        NavigateActivityHelper.navigateToContactList(mActivity, 4);
                    }
                }
            }
        });

        btnSearch.setOnClickListener((view) ->  {

            // Blank or whitespace-only text starts no search; otherwise the search restarts at
            // page 1 and the full-screen progress is shown until the response.
            if (!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                page = 1;
                handleSearch(page);
                mPrbLoading.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Wires the shortcut rows, taps on search results, paging on scroll, and hiding the keyboard
     * when either list is touched.
     */
    private void setViewClickListener() {
        llInviteFriend.setOnClickListener(this);
        llScanQRCode.setOnClickListener(this);
        llFindAround.setOnClickListener(this);
        mAdapterSearchUser.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object object) {
                // Search rows are assumed to carry PhoneNumber items; a null item is ignored.
                PhoneNumber phoneNumber = (PhoneNumber) object;
                if (phoneNumber == null) return;
                NavigateActivityHelper.navigateToFriendProfile(mApp, mActivity,
                    phoneNumber.getJidNumber(),
                    phoneNumber.getNickName(),
                    phoneNumber.getLastChangeAvatar(),
                    phoneNumber.getStatus(),
                    phoneNumber.getGender());
            }

            @Override
            public void onLongClick(View v, int position, Object object) {

            }
        });

        // The scroll listener is passed through the application's pause-on-scroll wrapper before
        // being attached.
        recyclerViewSearch.addOnScrollListener(mApp.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No paging before a first result exists or while the search box is empty.
                if (mListUser == null || mListUser.isEmpty() || TextUtils.isEmpty(etSearch.getText().toString()))
                    return;
                if (mRecyclerManager == null) return;
                // The item count includes the search header and loading footer. With 20 users plus
                // header and footer, the count is 22, so the next page is requested when position
                // 19 is the last visible one.
                int totalItemCount = mRecyclerManager.getItemCount();
                int lastItem = mRecyclerManager.findLastVisibleItemPosition();
                // load the next page when the third item from the end becomes the last visible one
                boolean needToLoad = (lastItem == totalItemCount - 3);
                if (needToLoad) {
                    // The equality test can fire on several scroll callbacks in a row; these flags
                    // keep it to a single request per page.
                    if (!isLoading && !listEnd) {
                        Log.i(TAG, "needToLoad");
                        onLoadMore();
                    }
                }
            }
        }));

        InputMethodUtils.hideKeyboardWhenTouch(recyclerView, mActivity);
        InputMethodUtils.hideKeyboardWhenTouch(recyclerViewSearch, mActivity);
    }

    /**
     * Sends a follow for one request entry. On success, if more than three requests were held, the
     * fourth (index 3) is moved into the visible slot at index 4, just after header plus three
     * rows, and the handled entry is removed. The entry is then dropped from listSocialRequest and
     * marked with social type 1.
     */
    private void processFollow(final SocialFriendInfo socialInfo, final int type) {
        mActivity.showLoadingDialog(null, AppResources.string.waiting);
        // Cancels pending requests tagged SOCIAL_REQUEST before the new request is sent.
        VolleyHelper.getInstance(mApp).cancelPendingRequests("SOCIAL_REQUEST");
        ContactRequestHelper.getInstance(mApp).requestSocialFriend(socialInfo.getUserFriendJid(), socialInfo.getUserName(), 0, type, socialInfo.getStringRowId(), new ContactRequestHelper.onFollowResponse() {
            @Override
            public void onError(int error) {
                mActivity.hideLoadingDialog();
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onResponse(int error, String message) {
                mActivity.hideLoadingDialog();
                mActivity.showToast(AppResources.string.request_success);
                if (listSocialRequest.size() > 3) {
                    mListData.add(4, listSocialRequest.get(3));
                    mListData.remove(socialInfo);
                }
                listSocialRequest.remove(socialInfo);
                // With three or fewer requests the entry stays in mListData, so its new social
                // type 1 is what the adapter shows after the refresh.
                socialInfo.setSocialType(1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancels one request through StrangerBusiness using the same list rules as processFollow. The
     * fourth request fills the gap only when more than three were held, and the entry is always
     * dropped from listSocialRequest.
     */
    private void socialFriendCancel(final SocialFriendInfo socialInfo) {
        mActivity.showLoadingDialog(null, AppResources.string.waiting);
        VolleyHelper.getInstance(mApp).cancelPendingRequests("SOCIAL_REQUEST");
        mApp.getStrangerBusiness().cancelSocialFriendRequest(socialInfo, 2, new StrangerBusiness.onCancelSocialFriend() {
            @Override
            public void onError(int ERROR, int statusCode) {
                mActivity.hideLoadingDialog();
                // Status -2 gets the no-internet message; every other failure gets the generic
                // error.
                if (statusCode == -2)
                    mActivity.showToast(AppResources.string.error_internet_disconnect);
                else
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onResponse(int statusCode, ArrayList<SocialFriendInfo> list) {
                mActivity.hideLoadingDialog();
                mActivity.showToast(AppResources.string.request_success);
                if (listSocialRequest.size() > 3) {
                    mListData.add(4, listSocialRequest.get(3));
                    mListData.remove(socialInfo);
                }
                listSocialRequest.remove(socialInfo);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Empty marker event; posting it makes this fragment rebuild its request block from the
     * locally held request list.
     */
    public static class AddFriendEventMessage {
    }
    /**
     * Runs on the main thread, since it changes the adapter's data. It removes as many leading
     * items as the last request block had, rebuilds the block from StrangerBusiness social friends
     * of type 2, and puts it back at the front. With a block of header plus three, four items are
     * removed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListEvent(AddFriendEventMessage event) {
        for (int i = 0; i < listRequestTmp.size(); i++) {
            mListData.remove(0);
        }
        listRequestTmp = getListSocialRequest(mApp.getStrangerBusiness().getSocialFriends(2));
        Log.i(TAG, "onUpdateListEvent: ");
        // An empty rebuild leaves only the suggestion section in the list.
        if (!listRequestTmp.isEmpty())
            mListData.addAll(0, listRequestTmp);
        mAdapter.setData(mListData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles between the default content and search mode as the text goes empty or non-empty, and
     * greys out or enables the search button to match.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Even whitespace counts as text here, though the button's own check trims before
            // searching.
            if (TextUtils.isEmpty(s.toString())) {
                llDefault.setVisibility(View.VISIBLE);
                btnSearch.setClickable(false);
                btnSearch.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.color_un_sub));
            } else {
                llDefault.setVisibility(View.GONE);
                btnSearch.setClickable(true);
                btnSearch.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.bg_kakoak));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

/*
 * Shows the add-friend screen: a main list that combines incoming follow requests and suggested
 * friends below a row of shortcuts, plus a separate paged user search. onCreateView binds the
 * views, builds the main list, starts both loads and wires the search list. Both loads write into
 * the shared displayItems list, with the follow block inserted at its front, so later updates can
 * find and replace that block by index. Search runs page by page: the search button asks for page
 * one, and scrolling asks for the following pages, tracked by page, isLoadingMore and
 * isSearchFinished. A subscribed UpdateListEvent rebuilds the follow block from the cache manager.
 */
package com.lordenix.kakoak.fragment.home.tabmobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.adapter.SearchUserAdapter;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.api.AvatarRepository;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ContactActionListener;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.social.FriendRequestModel;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the three shortcut layouts in the main list header.
 */
public class AddFriendFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "AddFriendFragment";

    @BindView(R.id.etSearch)
    ReengSearchView etSearch;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llDefault)
    LinearLayout llDefault;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.empty_progress)
    ProgressLoading mPrbLoading;

    private LinearLayout inviteFriendLayout;
    private LinearLayout scanQrLayout;
    private LinearLayout findAroundLayout;

    Unbinder unbinder;

    private BaseSlidingFragmentActivity activity;
    private ApplicationController appController;

    private HeaderFooterAdapter friendHeaderAdapter;
    private ContactAdapter friendAdapter;

    /**
     * Full request list from the last load; the handlers use it to pull in the first hidden
     * request once a shown one is handled.
     */
    private List<FriendRequestModel> followRequests;

    /**
     * Rows of the main list: the follow header plus up to three requests first, then the
     * suggestion header plus up to ten suggestions.
     */
    private ArrayList<Object> displayItems = new ArrayList<>();
    /**
     * The follow block currently at the front of displayItems; its size tells onUpdateListEvent
     * how many leading rows to drop.
     */
    private ArrayList<Object> followItems = new ArrayList<>();

    private boolean isSuggestLoaded = false;
    private boolean isFollowLoaded = false;
    private boolean isDataReady = false;

    /**
     * Results gathered across all loaded pages of the current search; cleared when page one
     * answers with users.
     */
    private ArrayList<ContactModel> searchResults = new ArrayList<>();
    private HeaderFooterAdapter searchHeaderAdapter;
    private SearchUserAdapter searchAdapter;
    private View loadMoreFooter;
    private View searchHeader;
    private LinearLayout loadMoreLayout;
    private LinearLayoutManager searchLayoutManager;
    private boolean isLoadingMore;
    private boolean isSearchFinished;
    private TextView searchResultText;
    /**
     * Last requested search page; the search button resets it to 1 and each scroll load raises it
     * before the request.
     */
    private int page = 1;

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a
        // BaseSlidingFragmentActivity; the application is likewise cast to ApplicationController.
        activity = (BaseSlidingFragmentActivity) getActivity();
        appController = (ApplicationController) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.a().b(this)) EventBus.a().a(this);
        View rootView = inflater.inflate(R.layout.fragment_add_friend, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Inflated without a parent and handed to the activity as its toolbar view; the back
        // button and title are then looked up in the activity's toolbar.
        View view = inflater.inflate(R.layout.ab_detail_no_action, null);
        activity.setCustomViewToolBar(view);

        View toolBar = activity.getToolBar();

        View back = (ImageView) toolBar.findViewById(R.id.ab_back_btn);
        EllipsisTextView title = (EllipsisTextView) toolBar.findViewById(R.id.ab_title);

        title.setText(activity.getResources().getString(R.string.title_add_friend));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        ivKeyboard.setVisibility(View.GONE);
        // Must run before loadData and before the header is added below, because both use the
        // adapters it creates.
        setupMainList();
        loadData(true);

        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setHint(R.string.search);
        btnSearch.setVisibility(View.VISIBLE);

        // Footer and header for the search list, inflated without attaching; both start hidden and
        // are added to the wrapper adapter around searchAdapter.
        loadMoreFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        searchHeader = inflater.inflate(R.layout.view_header_search, container, false);

        loadMoreLayout = (LinearLayout) loadMoreFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);

        searchResultText = (TextView) searchHeader.findViewById(R.id.tvw_search_user);
        searchResultText.setVisibility(View.GONE);

        // Starts with an empty list; results reach it only through showSearchResults.
        searchAdapter = new SearchUserAdapter(appController, new ArrayList<ContactModel>());
        searchLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerViewSearch.setLayoutManager(searchLayoutManager);
        recyclerViewSearch.setItemAnimator(new DefaultItemAnimator());
        searchHeaderAdapter = new HeaderFooterAdapter(searchAdapter);
        recyclerViewSearch.setAdapter(searchHeaderAdapter);

        searchHeaderAdapter.addFooterView(loadMoreFooter);
        searchHeaderAdapter.addHeaderView(searchHeader);

        View headerView = inflater.inflate(R.layout.item_header_add_friend, container, false);

        inviteFriendLayout = (LinearLayout) headerView.findViewById(R.id.llInviteFriend);
        scanQrLayout = (LinearLayout) headerView.findViewById(R.id.llScanQRCode);
        findAroundLayout = (LinearLayout) headerView.findViewById(R.id.llFindAround);

        // Puts the invite, QR scan and find-around shortcuts above the main list rows.
        friendHeaderAdapter.addHeaderView(headerView);

        // Runs last because it attaches listeners to the header layouts and searchAdapter created
        // above.
        setupListeners();
        return rootView;
    }

    private void setupListeners() {
        inviteFriendLayout.setOnClickListener(this);
        scanQrLayout.setOnClickListener(this);
        findAroundLayout.setOnClickListener(this);
        searchAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                // A null item is ignored; otherwise the person's profile is opened with the fields
                // of the search result.
                ContactModel friendModel = (ContactModel) item;
                if (friendModel == null) return;
                ChatNavigator.openStrangerProfile(appController, activity, friendModel.getJidNumber(), friendModel.getName(),
                        friendModel.getAvatarUrl(), friendModel.getLastChangeAvatar(), friendModel.getStatus());
            }

            @Override
            public void onItemLongClick(View view, int pos, Object item) {

            }
        });
        recyclerViewSearch.a(appController.wrapOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                if (searchResults == null || searchResults.isEmpty()) {
                    return;
                }
                if (!TextUtils.isEmpty(etSearch.getText().toString()) && searchLayoutManager != null) {
                    // load the next page once the last visible item is three before the end
                    int totalItemCount = searchLayoutManager.G();
                    int visibleItem = searchLayoutManager.q() + 3;
                    if (visibleItem == totalItemCount) {
                        // isLoadingMore blocks a second request while one is pending, and
                        // isSearchFinished stops paging once a page came back empty.
                        if (!isLoadingMore && !isSearchFinished) {
                            Logger.d(TAG, "needToLoad");
                            loadNextSearchPage();
                        }
                    }
                }
            }
        }));
        KeyboardHelper.hideKeyboardOnScroll(recyclerView, activity);
        KeyboardHelper.hideKeyboardOnScroll(recyclerViewSearch, activity);
    }

    /**
     * Does nothing before the first page has produced results; otherwise it marks a load in
     * progress, shows the footer and requests the next page.
     */
    private void loadNextSearchPage() {
        if (searchResults == null || searchResults.isEmpty())
            return;
        isLoadingMore = true;
        loadMoreLayout.setVisibility(View.VISIBLE);
        page++;
        loadSearchPage(page);
    }

    /**
     * Page one with users clears earlier results and sets the header text. Any other non-empty
     * page is appended. An empty page one shows the not-found text and an empty list. Example:
     * page 1 returns 20 users, so 20 rows show. Page 2 returns none, so the list stays at 20 and
     * isSearchFinished becomes true.
     */
    private void loadSearchPage(final int page) {
        // Cleared on every request so a new search can page again after a previous search reached
        // its end.
        isSearchFinished = false;
        CallHelper.BlockApi.getInstance(appController).searchUser(etSearch.getText().toString(), page, new CallHelper.BlockApi.OnUserSearchListener() {
            @Override
            public void onSuccess(ArrayList<ContactModel> users) {
                isLoadingMore = false;
                mPrbLoading.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
                if (!users.isEmpty()) {
                    if (page == 1) {
                        searchResults.clear();
                        searchResultText.setVisibility(View.VISIBLE);
                        // The header text uses the field's trimmed content at the moment the
                        // response arrives.
                        String userCallName = String.format(activity.getResources().getString(R.string.search_user_with_name), etSearch.getText().toString().trim());
                        searchResultText.setText(userCallName);
                    }
                    searchResults.addAll(users);
                    showSearchResults(searchResults);
                } else {
                    if (page == 1) {
                        searchResultText.setVisibility(View.VISIBLE);
                        searchResultText.setText(activity.getResources().getString(R.string.search_not_found));
                        searchResults.clear();
                        showSearchResults(searchResults);
                    }
                    isSearchFinished = true;
                }
            }

            @Override
            public void onError(int errorCode) {
                Logger.e(TAG, "error");
                isLoadingMore = false;
                // Null checks because unbind clears the bound views in onDestroyView, and the
                // response may arrive after that.
                if (mPrbLoading != null) {
                    mPrbLoading.setVisibility(View.GONE);
                }
                if (loadMoreLayout != null) {
                    loadMoreLayout.setVisibility(View.GONE);
                }
                if (activity != null) {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }
        });

    }

    private void showSearchResults(ArrayList<ContactModel> searchResults) {
        // The parameter hides the field of the same name; a null list becomes empty so the adapter
        // always gets a list.
        if (searchResults == null) searchResults = new ArrayList<>();
        searchAdapter.setListData(searchResults);
        searchAdapter.notifyDataSetChanged();
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text shows the default area and greys out and disables the search button;
            // typing hides it again. Search results already shown are left in place.
            if (TextUtils.isEmpty(charSequence.toString())) {
                llDefault.setVisibility(View.VISIBLE);
                btnSearch.setClickable(false);
                btnSearch.setTextColor(ContextCompat.getColor(activity, R.color.color_un_sub));
            } else {
                llDefault.setVisibility(View.GONE);
                btnSearch.setClickable(true);
                btnSearch.setTextColor(ContextCompat.getColor(activity,R.color.bg_kakoak));
            }


        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Wraps ContactAdapter in a HeaderFooterAdapter so the shortcut row can sit above the contact
     * rows.
     */
    private void setupMainList() {
        friendAdapter = new ContactAdapter(appController, new ArrayList<Object>());
        friendHeaderAdapter = new HeaderFooterAdapter(friendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(friendHeaderAdapter);
        setupMainListener();
    }

    private void setupMainListener() {
        friendAdapter.setListener(new ContactActionListener() {
            @Override
            public void onAvatarClick(Object item) {
                super.onAvatarClick(item);
                ContactActionHelper.getInstance(appController).openProfile(activity, item);
            }

            @Override
            public void onItemClick(Object item) {
                super.onItemClick(item);
                ContactActionHelper.getInstance(appController).openProfile(activity, item);
            }

            @Override
            public void onFollowClick(Object item) {
                super.onFollowClick(item);
                // Only FriendRequestModel rows react. Without a network a toast is shown and
                // nothing is sent. A request is sent only when getRequest() returns 2.
                if (item instanceof FriendRequestModel) {
                    FriendRequestModel friendModel = (FriendRequestModel) item;
                    if (!NetworkUtils.isNetworkAvailable(appController)) {
                        activity.showToastResAsync(R.string.error_internet_disconnect);
                        return;
                    }
                    if (friendModel.getRequest() == 2) {
                        sendFriendRequest(friendModel, 2);
                    }
                }
            }

            @Override
            public void onAcceptClick(Object item) {
                super.onAcceptClick(item);
                if (item instanceof FriendRequestModel) {
                    FriendRequestModel friendModel = (FriendRequestModel) item;
                    acceptFollowRequest(friendModel);
                }
            }

            @Override
            public void onHeaderClick(Object o) {
                super.onHeaderClick(o);
                // Only header rows whose type is 3 open the contact list; other header clicks do
                // nothing.
                if (o instanceof ContactModel && ((ContactModel) o).getType() == 3) {
                    ChatNavigator.openContactList(activity, 4);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields; callbacks arriving later see them as null.
        unbinder.unbind();
        EventBus.a().c(this);
    }

    @OnClick({R.id.btnSearch})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSearch) {
            // trim() rejects a query made only of spaces before any request is made.
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                return;
            }
            page = 1;
            loadSearchPage(page);
            // The progress view is hidden again in both callbacks of loadSearchPage.
            mPrbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Suggestions are fetched once per fragment instance. Follow requests are fetched again
     * whenever forceLoad is true or no list is held yet. forceLoad also shows a loading dialog,
     * which every callback except the suggestion cancel dismisses.
     */
    private void loadData(boolean forceLoad) {
        if (forceLoad) {
            activity.showDialogWithMessageRes("", R.string.loading);
        }
        if (!isSuggestLoaded) {
            ContactActionHelper.getInstance(appController).loadSuggestFriends(new ContactActionHelper.FriendListCallback<ArrayList<UserInfo>>() {
                @Override
                public void onSuccess(ArrayList<UserInfo> contacts) {
                    isSuggestLoaded = true;
                    if (contacts != null && !contacts.isEmpty()) {
                        // A section header is a ContactModel with no jid and only a name.
                        ContactModel header = new ContactModel();
                        header.setJidNumber(null);
                        header.setName(activity.getResources().getString(R.string.title_suggest_friend));
                        displayItems.add(header);
                        // at most ten suggestions
                        for (int i = 0; i < contacts.size(); i++) {
                            displayItems.add(contacts.get(i));
                            if (i == 9) break;
                        }
                        friendAdapter.setListData(displayItems);
                        friendAdapter.notifyDataSetChanged();
                    }
                    activity.dismissLoadingDialog();
                }

                @Override
                public void onError() {
                    isSuggestLoaded = true;
                    activity.dismissLoadingDialog();
                }

                @Override
                public void onCancel() {
                    //do nothing
                }
            });
        }
        // The follow block is rebuilt and inserted even if suggestions already filled
        // displayItems.
        if (!isFollowLoaded || followRequests == null || forceLoad) {
            Logger.d(TAG, "forceGetRequest: " + forceLoad);
            ContactActionHelper.getInstance(appController).loadFollowRequests(new ContactActionHelper.FriendListCallback<List<FriendRequestModel>>() {
                @Override
                public void onSuccess(List<FriendRequestModel> requests) {
                    activity.dismissLoadingDialog();
                    isFollowLoaded = true;
                    followRequests = requests;
                    followItems = buildFollowItems(requests);
                    // Inserting at index 0 keeps the follow block ahead of the suggestions,
                    // whichever load finishes first.
                    displayItems.addAll(0, followItems);
                    friendAdapter.setListData(displayItems);
                    friendAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    activity.dismissLoadingDialog();
                    isFollowLoaded = true;
                }

                @Override
                public void onCancel() {
                    activity.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Builds the follow block: a header and then the first three requests. When there are more
     * than three, the header also gets a more-count of 3. Example: 5 requests give a header with
     * more-count 3 plus requests 0 to 2, which is 4 items. 2 requests give a header without a
     * more-count plus both requests.
     */
    private ArrayList<Object> buildFollowItems(List<FriendRequestModel> requests) {
        ArrayList<Object> items = new ArrayList<>();
        if (requests != null && !requests.isEmpty()) {
            ContactModel header = new ContactModel();
            header.setJidNumber(null);
            header.setName(activity.getResources().getString(R.string.social_tab_be_followed));
            if (requests.size() > 3) {
                header.setMoreCount(3);
            }
            items.add(header);
        }
        // at most three requests
        for (int i = 0; i < requests.size(); i++) {
            items.add(requests.get(i));
            if (i == 2) break;
        }
        return items;
    }

    /**
     * On success, if more than three requests exist, the fourth goes to index 4, right after the
     * header and the three shown rows, and the handled row is removed. Example: rows header,A,B,C
     * with D and E hidden; following B gives header,A,C,D. With three or fewer, the row stays and
     * only its request state changes to 1.
     */
    private void sendFriendRequest(final FriendRequestModel friendModel,
                                   final int type) {
        // The dialog is dismissed in both callbacks.
        activity.showDialogWithMessageRes(null, R.string.waiting);
        RequestManager.getInstance(appController).cancelPendingRequests("SOCIAL_REQUEST");
        CallHelper.BlockApi.getInstance(appController).requestFollow(friendModel.getPhoneNumber(), friendModel.getId(), 0, type,
                friendModel.getName(), new CallHelper.BlockApi.FollowCallback() {
                    @Override
                    public void onSuccess(int code, String desc) {
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.request_success);
                        if (followRequests.size() > 3) {
                            displayItems.add(4, followRequests.get(3));
                            displayItems.remove(friendModel);
                        }
                        followRequests.remove(friendModel);
                        friendModel.setRequest(1);
                        friendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int errorCode) {
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                });
    }


    /**
     * Accepts through the cache manager. On success it shifts the block the same way
     * sendFriendRequest does, but leaves the request state untouched. An errorCode of -2 gives the
     * no-internet toast and any other error a generic one.
     */
    private void acceptFollowRequest(final FriendRequestModel request) {
        activity.showDialogWithMessageRes(null, R.string.waiting);
        RequestManager.getInstance(appController).cancelPendingRequests("SOCIAL_REQUEST");
        appController.getCacheManager().handleFriendRequest(request, 2,
                new AvatarRepository.RequestActionCallback() {
                    @Override
                    public void onError(int reengCode, int errorCode) {
                        activity.dismissLoadingDialog();
                        if (errorCode == -2) {
                            activity.showToastResAsync(R.string.error_internet_disconnect);
                        } else {
                            activity.showToastResAsync(R.string.e601_error_but_undefined);
                        }
                    }

                    @Override
                    public void onSuccess(int reengCode, ArrayList<FriendRequestModel> requests) {
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.request_success);
                        if (followRequests.size() > 3) {
                            displayItems.add(4, followRequests.get(3));
                            displayItems.remove(request);
                        }
                        followRequests.remove(request);
                        friendAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Carries no data; receiving it is the signal to rebuild the follow block.
     */
    public static class UpdateListEvent {
    }

    /**
     * Runs on the main thread. It drops followItems.size() rows from the front of displayItems and
     * rebuilds the block from the cache manager's requests for kind 2. Example: an old block of 4
     * rows is removed, and a cache holding one request inserts a header plus that request.
     * followRequests is not refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListEvent(UpdateListEvent event) {
        for (int i = 0, size = followItems.size(); i < size; i++) {
            displayItems.remove(0);
        }
        followItems = buildFollowItems((List) appController.getCacheManager().getFriendRequests(2));
        Logger.d(TAG, "onUpdateListEvent: ");
        if (!followItems.isEmpty()) {
            displayItems.addAll(0, followItems);
        }
        friendAdapter.setListData(displayItems);
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Each shortcut layout in the list header opens its own screen through ChatNavigator; any
        // other view id is ignored.
        switch (view.getId()) {
            case R.id.llInviteFriend:
                ChatNavigator.openInviteFriend(activity, 25);
                break;
            case R.id.llScanQRCode:
                ChatNavigator.openQrCodeScanner(activity);
                break;
            case R.id.llFindAround:
                ChatNavigator.openFindAround(activity, 14);
                break;
        }
    }
}

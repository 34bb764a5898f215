/*
 * Shows a swipe-refreshable list of self-care packages. The tab type in the arguments decides
 * whether the list holds registered or available packages. onCreateView builds the list and
 * loading views and calls loadData. Pull-to-refresh and a tap on the loading error view call
 * loadData again. Each load goes through SelfCareApi, and the Volley callbacks switch the loading
 * view between hidden, empty, sign-in and error states. A tap on a package passes the item and the
 * source type to the host activity, which opens the package detail.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.PackageAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.PackageListResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

/**
 * Acts as the swipe layout's refresh listener and as the adapter's package listener, so row taps
 * come back to onPackageClick.
 */
public class SCRegisterPackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.PackageActionListener {

    private RecyclerView recyclerView;
    private LoadingViewSC loadingView;

    private LinearLayoutManager layoutManager;

    private PackageAdapter adapter;

    /**
     * Tab type, read from the arguments on each load: 0 fetches registered packages and 1 fetches
     * available ones. It is sent along with a clicked item so the detail screen knows which list
     * the item came from.
     */
    private int sourceType;

    /**
     * The bundle must carry a Serializable AccountTabData under "DATA", because loadData casts it
     * and reads its type without a null check.
     */
    public static SCRegisterPackageFragment newInstance(Bundle data) {
        SCRegisterPackageFragment fragment = new SCRegisterPackageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_register_package;
    }

    @Override
    public String getFragmentName() {
        return SCRegisterPackageFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates getLayoutId(), so the views exist before initViews looks them up; loading
        // then starts at once without waiting for the user.
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        initViews(viewRoot);
        loadData();
        return viewRoot;
    }

    private void initViews(View viewRoot) {
        // The swipe layout may be absent from the layout; in that case there is simply no
        // pull-to-refresh.
        refreshLayout = (SwipeRefreshLayout) viewRoot.findViewById(R.id.refresh);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }
        loadingView = (LoadingViewSC) viewRoot.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.recycler_view);

        // The fragment itself is the adapter's click listener.
        adapter = new PackageAdapter(activity, this);

        // The layout manager and list settings are applied only while the list has no item
        // decorations; the adapter is attached either way.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            // The list does not take part in nested scrolling with its parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // Tapping the error state starts a fresh load with the same arguments.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void loadData() {
        // Arguments are read again on every load, so sourceType always follows the bundle.
        AccountTabData itemTab = (AccountTabData) getArguments().getSerializable("DATA");
        sourceType = itemTab.getType();
        // During a swipe refresh its own spinner is already showing, so the full-screen progress
        // appears only on a first load or a retry.
        if (!refreshing) loadingView.showProgress();
        SelfCareApi api = new SelfCareApi(activity);
        // Only types 0 and 1 send a request; any other type leaves the views as they are after the
        // progress call.
        if (sourceType == 0) {
            api.getRegisteredPackages(new Response.Listener<PackageListResponse>() {
                @Override
                public void onResponse(PackageListResponse response) {
                    // Called first in every callback so the swipe indicator stops whatever the
                    // outcome.
                    stopRefreshing();
                    // A null response only stops refreshing and leaves the loading view as it was.
                    if (response != null) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (ListUtils.isNotEmpty(response.getData())) {
                                loadingView.hideAll();
                                // Every item is marked selected before the list reaches the
                                // adapter.
                                for (int i = 0; i < response.getData().size(); i++)
                                    response.getData().get(i).setSelected(true);
                                adapter.setItems(response.getData());
                                // Selected index 0 for the registered list; the available branch
                                // below uses 1.
                                adapter.setSelectedIndex(0);
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingView.showEmpty();
                            }
                        } else if (response.getCode() == 401 || response.getCode() == 403) {
                            loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                        } else {
                            loadingView.showError();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopRefreshing();
                    // A Volley error without a network response, such as a timeout or no
                    // connection, shows the generic error. Only HTTP 401 or 403 asks the user to
                    // sign in again.
                    if (error != null && error.networkResponse != null) {
                        int statusCode = error.networkResponse.statusCode;
                        if (statusCode == 401 || statusCode == 403) {
                            loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                        } else {
                            loadingView.showError();
                        }
                    } else {
                        loadingView.showError();
                    }
                }
            });
        } else if (sourceType == 1) {
            // Same response and error handling as the registered branch, with selected index 1.
            api.getAvailablePackages(new Response.Listener<PackageListResponse>() {
                @Override
                public void onResponse(PackageListResponse response) {
                    stopRefreshing();
                    if (response != null) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (ListUtils.isNotEmpty(response.getData())) {
                                loadingView.hideAll();
                                for (int i = 0; i < response.getData().size(); i++)
                                    response.getData().get(i).setSelected(true);
                                adapter.setItems(response.getData());
                                adapter.setSelectedIndex(1);
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingView.showEmpty();
                            }
                        } else if (response.getCode() == 401 || response.getCode() == 403) {
                            loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                        } else {
                            loadingView.showError();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopRefreshing();
                    if (error != null && error.networkResponse != null) {
                        int statusCode = error.networkResponse.statusCode;
                        if (statusCode == 401 || statusCode == 403) {
                            loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                        } else {
                            loadingView.showError();
                        }
                    } else {
                        loadingView.showError();
                    }
                }
            });
        }
    }


    @Override
    public void onPackageClick(PackageItem item) {
        // The item is marked selected on the instance itself before it is serialized into the
        // bundle.
        item.setSelected(true);
        // The host must be a TabSelfCareActivity, or the cast below throws a ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", item);
        // The receiver finds the list type under "KEY_FROM_SOURCE" next to the item under "DATA".
        bundle.putInt("KEY_FROM_SOURCE", sourceType);

        ((TabSelfCareActivity) activity).openPackageDetail(bundle);
    }

    @Override
    public void onPackageClick(PackageItem item, View view) {

    }

    @Override
    public void onRefresh() {
        // Sets the refreshing flag so loadData skips the full-screen progress view.
        refreshing = true;
        loadData();
    }
}

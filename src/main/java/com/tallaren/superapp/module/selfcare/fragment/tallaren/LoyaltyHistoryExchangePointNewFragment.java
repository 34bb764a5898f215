/*
 * Shows a filtered list of point-history entries fetched with SelfcareApi.getPointHistory.
 * newInstance stores a type that selects one of two transfer-type sets, and an entry is listed
 * only if its pointId is 1000001 and its transferType is in the chosen set. onCreateView runs
 * initView and then loadData. A swipe calls loadData again with isRefresh set, which skips the
 * full-screen loader. Each response moves LoadingViewSC into its finish, empty, login or error
 * state.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.adapter.SCPointHistoryAdapter;
import com.tallaren.superapp.module.selfcare.model.SCPointHistoryModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPointHistoryModel;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;

import java.util.ArrayList;

public class LoyaltyHistoryExchangePointNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private LoadingViewSC loadingView;
    private SCPointHistoryAdapter adapter;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Type 0 selects the first transfer-type set; any other value selects the second.
     */
    private int type = 0;

    /**
     * Must run before loadData, which uses loadingView and adapter. Tapping the error state
     * reloads the list, and the retry button calls loginFromAnonymous, which pairs with the login
     * state shown for 401 and 403.
     */
    private void initView(View rootView) {
        layout_refresh = rootView.findViewById(AppResources.id.refresh);
        layout_refresh.setColorSchemeResources(AppResources.color.sc_primary);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(AppResources.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        loadingView = rootView.findViewById(AppResources.id.loading_view);
        recyclerView = rootView.findViewById(AppResources.id.recycler_view);
        adapter = new SCPointHistoryAdapter(mActivity, false);
        // The layout manager is attached only while the list has no item decorations.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.loginFromAnonymous();
            }
        });
    }

    private void loadData() {
        // The full-screen loader is shown only when this is not a swipe refresh, which has its own
        // spinner.
        if (!isRefresh) {
            loadingView.loadBegin();
        }
        SelfcareApi.getInstance().getPointHistory(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    // The refresh spinner is hidden right after parsing, before the result is
                    // checked. If Gson returns null, for example for an empty body, none of the
                    // branches below change the loading view.
                    RestSCPointHistoryModel baseModel = new Gson().fromJson(response, RestSCPointHistoryModel.class);
                    hideRefresh();
                    if (baseModel != null) {
                        if (baseModel.getData() != null) {
                            ArrayList<SCPointHistoryModel> pointHistories = new ArrayList<>();
                            if (baseModel.getData().size() > 0) {
                                for (int i = 0; i < baseModel.getData().size(); i++) {
                                    SCPointHistoryModel model = baseModel.getData().get(i);
                                    // Example: an entry with pointId 1000001 and transferType
                                    // 1000010 is listed when type is 1 and skipped when type is 0.
                                    // An entry with any other pointId is never listed.
                                    if (model.getPointId() == 1000001) {
                                        if (type == 0) {
                                            if (model.getTransferType() == 1000001
                                                    || model.getTransferType() == 1000002
                                                    || model.getTransferType() == 1000003
                                                    || model.getTransferType() == 1000004
                                                    || model.getTransferType() == 1000005
                                                    || model.getTransferType() == 1000006
                                                    || model.getTransferType() == 1000009
                                                    || model.getTransferType() == 1000012
                                                    || model.getTransferType() == 1000024
                                                    || model.getTransferType() == 1000047
                                            ) {
                                                pointHistories.add(model);
                                            }
                                        } else {
                                            if (model.getTransferType() == 1000010
                                                    || model.getTransferType() == 1000015
                                                    || model.getTransferType() == 1000016
                                                    || model.getTransferType() == 1000018
                                                    || model.getTransferType() == 1000034
                                                    || model.getTransferType() == 1000035) {
                                                pointHistories.add(model);
                                            }
                                        }

                                    }
                                }
                            }
                            // When the filter keeps nothing, the empty state is shown even if the
                            // server returned entries. Otherwise the adapter's list is replaced as
                            // a whole.
                            if (pointHistories.size() > 0) {
                                loadingView.loadFinish();
                                adapter.setItemsList(pointHistories);
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingView.loadEmpty();
                            }
                        } else {
                            // With no data, status 401 or 403 shows the login prompt with the
                            // token-expired text, and every other status shows the generic error.
                            if (baseModel.getStatus() == 401 || baseModel.getStatus() == 403) {
                                loadingView.loadLogin(mActivity.getString(AppResources.string.sc_token_expire));
                            } else {
                                loadingView.loadError();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse or handling exception is only printed, so the loading view keeps
                    // whatever state it was in.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // The error state set here responds to a tap by calling loadData again.
                loadingView.loadError();
            }
        });
    }

    public static LoyaltyHistoryExchangePointNewFragment newInstance(int type) {
        LoyaltyHistoryExchangePointNewFragment fragment = new LoyaltyHistoryExchangePointNewFragment();
        // The type is written straight into the field before the fragment is attached.
        fragment.type = type;
        return fragment;
    }

    @Override
    public String getName() {
        return "SCChildPointHistoryFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_register_package;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole host activity instead of popping only this fragment.
        mActivity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView(rootView);
        loadData();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // isRefresh comes from the base class and makes loadData skip the full-screen loader.
        isRefresh = true;
        loadData();
    }
}

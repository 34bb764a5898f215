/*
 * Lists point history entries of one kind in a pull-to-refresh list, fetched from the server when
 * the view is created and on each refresh. newInstance stores a type and a view-all flag on the
 * instance; the type decides which transfer types are kept and the flag is handed to the adapter.
 * loadData drives a loading view through its begin, finish, empty, error and login states, and
 * filters the server list to a single point id before passing it to the adapter. Tapping the error
 * state reloads, and the retry button starts a login from the anonymous session.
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
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.adapter.SCPointHistoryAdapter;
import com.tallaren.superapp.module.selfcare.model.SCPointHistoryModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPointHistoryModel;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;

import java.util.ArrayList;

public class SCChildPointHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SCPointHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadingViewSC loadingView;

    /**
     * 0 selects the first set of transfer types in loadData; any other value selects the second
     * set.
     */
    private int type;
    /**
     * Only passed to SCPointHistoryAdapter when the adapter is built in initView.
     */
    private boolean isViewAll;


    @Override
    public String getName() {
        return "SCChildPointHistoryFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_register_package;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    private void initView(View view) {
        // Pull-to-refresh calls onRefresh on this fragment, which reloads through loadData.
        layout_refresh = view.findViewById(R.id.refresh);
        layout_refresh.setColorSchemeResources(R.color.sc_primary);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }

        loadingView = view.findViewById(R.id.loading_view);

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new SCPointHistoryAdapter(mActivity, isViewAll);
        // A layout manager is only installed when the list has no item decorations yet.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // Tapping the error state repeats the same request.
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
        // The full loading state is shown only when not refreshing; during a pull-to-refresh only
        // the swipe indicator is shown.
        if (!isRefresh) {
            loadingView.loadBegin();
        }

        // Asynchronous request; on failure the loading view switches to its error state.
        SelfcareApi.getInstance().getPointHistory(new HttpCallBack() {
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                loadingView.loadError();
            }

            @Override
            public void onSuccess(String data) throws Exception {
                try {
                    RestSCPointHistoryModel response = new Gson().fromJson(data, RestSCPointHistoryModel.class);

                    // Runs before any check of the response, so it happens for empty and error
                    // responses alike.
                    hideRefresh();

                    if (response != null) {
                        if (response.getData() != null) {

                            ArrayList<SCPointHistoryModel> list = new ArrayList<>();

                            if (response.getData().size() > 0) {

                                for (int i = 0; i < response.getData().size(); i++) {
                                    SCPointHistoryModel item = response.getData().get(i);

                                    // Entries with any other point id are skipped whatever the
                                    // type.
                                    if (item.getPointId() == 1000001) {
                                        // For example, an entry with point id 1000001 and transfer
                                        // type 1000010 is kept only when type is not 0, and one
                                        // with transfer type 1000001 only when type is 0.
                                        if (type == 0) {
                                            // lịch sử tích điểm
                                            if (item.getTransferType() == 1000001 ||
                                                    item.getTransferType() == 1000002 ||
                                                    item.getTransferType() == 1000003 ||
                                                    item.getTransferType() == 1000004 ||
                                                    item.getTransferType() == 1000005 ||
                                                    item.getTransferType() == 1000006 ||
                                                    item.getTransferType() == 1000009 ||
                                                    item.getTransferType() == 1000012 ||
                                                    item.getTransferType() == 1000024 ||
                                                    item.getTransferType() == 1000047) {
                                                list.add(item);
                                            }
                                        } else {
                                            // lich su doi diem
                                            if (item.getTransferType() == 1000010 ||
                                                    item.getTransferType() == 1000015 ||
                                                    item.getTransferType() == 1000016 ||
                                                    item.getTransferType() == 1000018 ||
                                                    item.getTransferType() == 1000034 ||
                                                    item.getTransferType() == 1000035) {
                                                list.add(item);
                                            }

                                        }

                                    }

                                }

                            }

                            // A response whose entries are all filtered out shows the empty state,
                            // the same as an empty response.
                            if (list.size() > 0) {
                                loadingView.loadFinish();
                                // A new list object is built on each load and handed to the
                                // adapter whole.
                                adapter.setItemsList(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingView.loadEmpty();
                            }

                        } else {
                            // A null data list is handled as a failure: status 401 or 403 shows
                            // the login prompt with the token-expiry text, any other status the
                            // generic error.
                            if (response.getStatus() == 401 ||
                                    response.getStatus() == 403) {
                                loadingView.loadLogin(mActivity.getString(R.string.sc_token_expire));
                            } else {
                                loadingView.loadError();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parsing failures are only printed; the loading view is left in whatever
                    // state it was in.
                    e.printStackTrace();
                }
            }
        });
    }

    public static SCChildPointHistoryFragment newInstance(int type, boolean isViewAll) {
        SCChildPointHistoryFragment f = new SCChildPointHistoryFragment();
        // Both values are set directly on the new instance instead of through arguments.
        f.type = type;
        f.isViewAll = isViewAll;
        return f;
    }


    @Override
    public void onRefresh() {
        // Marks the load as a refresh so loadData skips the full loading state.
        isRefresh = true;
        loadData();
    }
}

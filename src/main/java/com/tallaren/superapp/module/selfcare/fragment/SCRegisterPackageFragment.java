/*
 * Shows a list of packages fetched from the self-care API, each flagged as registered, and opens a
 * package's detail screen on tap. onCreateView wires the views in initView and then calls
 * loadData. loadData reads the type from the SCBundle argument and calls getRegisterPackage when
 * it is 0 or getRegisterService when it is 1. Each success callback parses the response with Gson
 * into RestSCPackage and either fills SCPackageAdapter or sets the loading view to empty, login or
 * error. Pull-to-refresh and the loading view's error listener rerun loadData.
 */
package com.tallaren.superapp.module.selfcare.fragment;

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
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCPackageAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCDeeplink;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Utilities;

/**
 * Passed to SCPackageAdapter as its listener and to the refresh layout as its refresh listener.
 */
public class SCRegisterPackageFragment extends BaseFragment implements AbsInterface.OnPackageRegisterListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Re-read on every loadData call; 0 and 1 pick the request, and any other value sends none,
     * leaving the loading view as loadBegin set it.
     */
    private int type;
    private RecyclerView recyclerView;
    private SCPackageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadingViewSC loadingView;

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_register_package;
    }

    @Override
    public String getName() {
        return SCRegisterPackageFragment.class.getSimpleName();
    }

    /**
     * The argument is not read here but in loadData, so type is refreshed on each reload.
     */
    private void initView(View rootView) {
        layout_refresh = rootView.findViewById(R.id.refresh);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        loadingView = rootView.findViewById(R.id.loading_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        adapter = new SCPackageAdapter(mActivity, SCRegisterPackageFragment.this);
        // Layout settings are applied only when no item decoration exists yet; the adapter is
        // attached regardless.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        loadingView.setLoadingErrorListener(view -> SCRegisterPackageFragment.this.loadData());
        // Error taps rerun loadData; the retry button shown with loadLogin starts the activity's
        // login-from-anonymous flow.
        loadingView.setBtnRetryListener(v -> SCRegisterPackageFragment.this.mActivity.loginFromAnonymous());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initView(rootView);
        loadData();

        return rootView;
    }

    private void loadData() {
        // A missing "DATA" entry or a non-SCBundle value fails here on every load, including
        // refreshes.
        SCBundle scb = (SCBundle) getArguments().getSerializable("DATA");
        type = scb.getType();

        if (!isRefresh) {
            loadingView.loadBegin();
        }

        // The new WSSCRestful is not kept, so only its constructor's effects happen before
        // SelfcareApi is called.
        new WSSCRestful(mActivity);
        if (type == 0) {
            SelfcareApi.getInstance().getRegisterPackage(new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    // On request failure the failure message itself goes to the login state rather
                    // than to the generic error state, so its button leads to loginFromAnonymous.
                    super.onFailure(errorMessage);
                    hideRefresh();
                    loadingView.loadLogin(errorMessage);
                }

                @Override
                public void onSuccess(String jsonObject) throws Exception {
                    try {
                        hideRefresh();
                        // Parsing runs before the null check; for a null string Gson returns null,
                        // and the check below then skips all handling, leaving the loading view
                        // unchanged.
                        RestSCPackage model = new Gson().fromJson(jsonObject, RestSCPackage.class);
                        if (jsonObject != null) {
                            if (model.getStatus() == 200 && model.getData() != null) {
                                if (Utilities.notEmpty(model.getData())) {
                                    loadingView.loadFinish();
                                    // Every item is flagged registered before it reaches the
                                    // adapter, and adapter type 1 is set in both request branches,
                                    // so both requests feed the adapter the same way.
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        model.getData().get(i).setRegistered(true);
                                    }
                                    adapter.setItemsList(model.getData());
                                    adapter.setType(1);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingView.loadEmpty();
                                }
                            } else if (model.getStatus() == 401 || model.getStatus() == 403) {
                                loadingView.loadLogin(mActivity.getString(R.string.sc_token_expire));
                            } else {
                                loadingView.loadError();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (type == 1) {
            // Identical handling to the type 0 branch; only the request issued differs.
            SelfcareApi.getInstance().getRegisterService(new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    hideRefresh();
                    loadingView.loadLogin(errorMessage);
                }

                @Override
                public void onSuccess(String jsonObject) throws Exception {
                    try {
                        hideRefresh();
                        RestSCPackage model = new Gson().fromJson(jsonObject, RestSCPackage.class);
                        if (jsonObject != null) {
                            if (model.getStatus() == 200 && model.getData() != null) {
                                if (Utilities.notEmpty(model.getData())) {
                                    loadingView.loadFinish();
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        model.getData().get(i).setRegistered(true);
                                    }
                                    adapter.setItemsList(model.getData());
                                    adapter.setType(1);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadingView.loadEmpty();
                                }
                            } else if (model.getStatus() == 401 || model.getStatus() == 403) {
                                loadingView.loadLogin(mActivity.getString(R.string.sc_token_expire));
                            } else {
                                loadingView.loadError();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * Stores the caller's Bundle as the arguments; loadData expects an SCBundle under "DATA" in
     * it.
     */
    public static SCRegisterPackageFragment newInstance(Bundle bundle) {
        SCRegisterPackageFragment fragment = new SCRegisterPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so loadData skips loadBegin and only the swipe spinner
        // shows.
        isRefresh = true;
        loadData();
    }

    @Override
    public void onPackageClick(SCPackage model) {
        // Sets the registered flag on the tapped package before it goes into the Bundle, matching
        // the flag loadData set on every item, and forwards type under "KEY_FROM_SOURCE"; the host
        // must be a TabSelfCareActivity for the cast to succeed.
        model.setRegistered(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", model);
        bundle.putInt("KEY_FROM_SOURCE", type);
        ((TabSelfCareActivity) mActivity).gotoPackageDetail(bundle);
    }

    @Override
    public void onDeeplinkClick(SCDeeplink model) {

    }

    @Override
    public void onRegisterClick(SCPackage model, View view) {

    }
}

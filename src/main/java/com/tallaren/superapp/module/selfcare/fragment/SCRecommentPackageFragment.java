/*
 * Shows a vertical list of recommended packages with pull-to-refresh, plus a loading view that
 * reports loading, empty, login and error states. onCreateView calls initView first, which reads
 * the type from the SCBundle argument and wires up the refresh layout, RecyclerView and adapter.
 * It then calls loadData, which parses a JSON string with Gson into RestSCPackage and picks a
 * loading-view state from the status. A successful load refills the shared data list that the
 * adapter displays. Item clicks come back through the OnPackageRegisterListener callbacks, and a
 * package click opens its detail screen in the host activity, tagged with the type read at
 * creation.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCPackageAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCDeeplink;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

import java.util.ArrayList;

public class SCRecommentPackageFragment extends BaseFragment implements AbsInterface.OnPackageRegisterListener, SwipeRefreshLayout.OnRefreshListener {
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private SCPackageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. It is reused across loads, so the adapter keeps
     * receiving the same list reference.
     */
    private ArrayList<SCPackage> data = new ArrayList<>();
    /**
     * Type read from the SCBundle argument, forwarded under KEY_FROM_SOURCE when a package detail
     * is opened.
     */
    private int type;

    @Override
    public String getName() {
        return "SCRecommentPackageFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_recomment_package;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must exist before initView runs, and initView must run before loadData, because
        // loadData uses loadingView and adapter, which stay null until initView sets them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    private void initView(View rootView) {
        // Requires arguments holding an SCBundle under "DATA", as newInstance supplies. Without
        // them, getArguments() or scData is null and this line throws.
        SCBundle scData = (SCBundle) getArguments().getSerializable("DATA");
        type = scData.getType();
        // init layout refresh
        layout_refresh = rootView.findViewById(R.id.refresh);
        // layout_refresh is inherited from BaseFragment. The null check lets a layout without
        // R.id.refresh still work, just without pull-to-refresh.
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        // init loading view
        loadingView = rootView.findViewById(R.id.loading_view);

        // init content
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new SCPackageAdapter(mActivity, this);
        // The layout manager, fixed size and disabled nested scrolling are applied only while the
        // RecyclerView has no item decorations.
        if (recyclerView.getItemDecorationCount() <= 0) {

            layoutManager = new CustomLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // init view
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadData() {
        // During a pull-to-refresh the refresh layout already shows progress, so the full loading
        // state starts only for non-refresh loads.
        if (!isRefresh) {
            loadingView.loadBegin();
        }
        new WSSCRestful(mActivity);
        // fixed sample data used instead of a server response
        String fack_data = "{\"code\":200,\"desc\":\"Successful\",\"errorCode\":200,\"message\":\"Successfully!\",\"result\":{\"content\":[{\"id\":\"4G55\",\"name\":\"LT55\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/3b578654-7444-4e75-b18c-e429829bef99.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 55,000 KIP, have 8,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT11C\",\"name\":\"LT11C\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/3a7dc5a3-1c35-4db8-8e3b-d31fe50e569a.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 3,000MB, expired in 5days\"}],\"registerable\":true},{\"id\":\"4G150\",\"name\":\"LT150\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/b1834d2d-98e1-482e-afa5-1804ab732b3b.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 150,000 KIP, have 25,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT12C\",\"name\":\"LT12C\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/ea1fd170-0995-470e-88e6-dd8f87f29348.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 2,000MB, expired in 7days\"}],\"registerable\":true},{\"id\":\"LT50\",\"name\":\"LT50\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/83244abf-99d0-4774-acb0-f7bb84ccd066.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 50,000 KIP, have 5,120 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LTU120\",\"name\":\"LTU120\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/be4a1ed0-7d41-4ef6-9440-f4bf23811fc6.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 120,000 KIP, have 12,288 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT30\",\"name\":\"LT30\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/ab7ee647-b1a8-41e1-a33f-84b5ae259a9e.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 200,000 KIP, have 30,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"4GU30\",\"name\":\"4GU30\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/1752f514-1d74-43a8-be36-dfec5878ef4a.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 300,000 KIP, have 70,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"4G2\",\"name\":\"LT2\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/ee148856-6ca7-469b-aa41-cb751cfb530a.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 6,000 MB, expired in 2 days.\"}],\"registerable\":true},{\"id\":\"4G4\",\"name\":\"LT4\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/08b463e0-4a7f-46ff-a594-835114c8983d.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 5,000 MB, expired in 3 days.\"}],\"registerable\":true},{\"id\":\"4GU5\",\"name\":\"LTU5\",\"imgUrl\":\"http://203.0.113.10:8456/app-frontend/uploads/service/b6d8ad80-c349-4a58-867c-9d0139739c38.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 5,000 KIP, have 1,024 MB, expired in 24 hours.\"}],\"registerable\":true}]}}";

        // Gson maps the JSON onto RestSCPackage. A malformed string would throw
        // JsonSyntaxException here instead of reaching the error branch.
        RestSCPackage restSC = new Gson().fromJson(fack_data, RestSCPackage.class);

        // hideRefresh runs before the branches, so it is called for every outcome, including a
        // null result, which leaves the loading view unchanged.
        hideRefresh();
        if (restSC != null) {
            // For example, status 200 with three items shows the list, 200 with an empty list
            // shows the empty state, 401 or 403 shows the login prompt with the token-expired
            // message, and any other status such as 500 shows the error state.
            if (restSC.getStatus() == 200 && restSC.getData() != null) {
                if (restSC.getData().size() > 0) {
                    loadingView.loadFinish();
                    // Clearing first keeps a retry or refresh from appending a second copy of the
                    // previous result.
                    data.clear();
                    data.addAll(restSC.getData());
                    adapter.setItemsList(data);
                    adapter.notifyDataSetChanged();
                } else {
                    loadingView.loadEmpty();
                }
            } else if (restSC.getStatus() == 401 || restSC.getStatus() == 403) {
                loadingView.loadLogin(mActivity.getString(R.string.sc_token_expire));
            } else {
                loadingView.loadError();
            }
        }
    }

    /**
     * Attaches the bundle as arguments. The bundle must carry an SCBundle under "DATA" for
     * initView to read.
     */
    public static SCRecommentPackageFragment newInstance(Bundle bundle) {
        SCRecommentPackageFragment fragment = new SCRecommentPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void retryLoadData() {
        loadData();
    }

    @Override
    public void onPackageClick(SCPackage scPackage) {
        // This local Bundle shadows the data field. The cast below requires the host activity to
        // be a TabSelfCareActivity, otherwise it throws ClassCastException.
        Bundle data = new Bundle();
        data.putSerializable("DATA", scPackage);
        data.putInt("KEY_FROM_SOURCE", type);
        ((TabSelfCareActivity) mActivity).gotoPackageDetail(data);
    }

    @Override
    public void onRegisterClick(SCPackage scPackage, View view_qty) {
        doRegisterPackage(scPackage, view_qty);
    }

    private void doRegisterPackage(SCPackage scPackage, View view_qty) {

    }

    @Override
    public void onDeeplinkClick(SCDeeplink deeplink) {
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so loadData skips the full loading state and relies on the
        // refresh layout's indicator.
        isRefresh = true;
        loadData();
    }
}

/*
 * Shows recommended packages in a vertical list with pull-to-refresh, and sends a tapped package
 * to the hosting TabSelfCareActivity to open its detail screen. onCreateView first runs initViews,
 * which reads the source type from the AccountTabData argument and wires the refresh layout,
 * loading view and RecyclerView to a PackageAdapter. It then runs loadData, which parses a JSON
 * string with Gson into a PackageListResponse. The response code then decides whether the
 * LoadingViewSC shows the list, an empty state, a sign-in prompt or an error. A swipe refresh sets
 * the inherited isRefreshing flag before reloading, and tapping the error state also reloads.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.PackageAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.PackageListResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Acts as the listener for its own SwipeRefreshLayout and as the click callback that initViews
 * hands to PackageAdapter as this.
 */
public class SCRecommentPackageFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AccountActionHandler.PackageCallback {

    private RecyclerView recyclerView;
    private PackageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The same ArrayList instance goes to adapter.setItems on every load. Its contents are
     * replaced in place.
     */
    private ArrayList<PackageItem> packages = new ArrayList<>();
    /**
     * Copied once from the AccountTabData argument and passed on as KEY_FROM_SOURCE when a package
     * is opened.
     */
    private int sourceType;
    private LoadingViewSC loadingView;

    /**
     * The bundle must hold a Serializable AccountTabData under "DATA". initViews casts it and
     * calls getSourceType on it directly, so a missing entry fails when the view is created.
     */
    public static SCRecommentPackageFragment newInstance(Bundle data) {
        SCRecommentPackageFragment fragment = new SCRecommentPackageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_recomment_package;
    }

    @Override
    public String getName() {
        return "SCRecommentPackageFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadData, because loadData uses loadingView and adapter, and
        // initViews assigns both.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews(root);
        loadData();
        return root;
    }

    private void initViews(View root) {
        AccountTabData data = (AccountTabData) getArguments().getSerializable("DATA");
        sourceType = data.getSourceType();
        refreshLayout = root.findViewById(R.id.refresh);
        // refreshLayout is declared in BaseFragment, and its setup here is guarded by a null
        // check. loadingView and recyclerView are used without a check, so the layout must contain
        // both ids.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        adapter = new PackageAdapter(activity, this);
        // The layout manager and list flags are applied only while the RecyclerView has no item
        // decorations. The adapter is attached in both cases.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // Tapping the loading view's error state reruns loadData, which shows progress again
        // unless a swipe refresh is in progress.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void loadData() {
        // During a swipe refresh, the SwipeRefreshLayout already shows its own spinner, so the
        // full-screen progress is skipped.
        if (!isRefreshing) {
            loadingView.showProgress();
        }
        new SelfCareApi(activity);

        // Recommended packages are parsed from a bundled sample response
        String responseFake = "{\"code\":200,\"desc\":\"Successful\",\"errorCode\":200,\"message\":\"Successfully!\",\"result\":{\"content\":[{\"id\":\"4G55\",\"name\":\"LT55\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/3b578654-7444-4e75-b18c-e429829bef99.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 55,000 KIP, have 8,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT11C\",\"name\":\"LT11C\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/3a7dc5a3-1c35-4db8-8e3b-d31fe50e569a.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 3,000MB, expired in 5days\"}],\"registerable\":true},{\"id\":\"4G150\",\"name\":\"LT150\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/b1834d2d-98e1-482e-afa5-1804ab732b3b.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 150,000 KIP, have 25,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT12C\",\"name\":\"LT12C\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/ea1fd170-0995-470e-88e6-dd8f87f29348.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 2,000MB, expired in 7days\"}],\"registerable\":true},{\"id\":\"LT50\",\"name\":\"LT50\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/83244abf-99d0-4774-acb0-f7bb84ccd066.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 50,000 KIP, have 5,120 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LTU120\",\"name\":\"LTU120\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/be4a1ed0-7d41-4ef6-9440-f4bf23811fc6.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 120,000 KIP, have 12,288 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"LT30\",\"name\":\"LT30\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/ab7ee647-b1a8-41e1-a33f-84b5ae259a9e.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 200,000 KIP, have 30,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"4GU30\",\"name\":\"4GU30\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/1752f514-1d74-43a8-be36-dfec5878ef4a.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 300,000 KIP, have 70,000 MB, expired in 30 days.\"}],\"registerable\":true},{\"id\":\"4G2\",\"name\":\"LT2\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/ee148856-6ca7-469b-aa41-cb751cfb530a.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 6,000 MB, expired in 2 days.\"}],\"registerable\":true},{\"id\":\"4G4\",\"name\":\"LT4\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/08b463e0-4a7f-46ff-a594-835114c8983d.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 10,000 KIP, have 5,000 MB, expired in 3 days.\"}],\"registerable\":true},{\"id\":\"4GU5\",\"name\":\"LTU5\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/b6d8ad80-c349-4a58-867c-9d0139739c38.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Fee is 5,000 KIP, have 1,024 MB, expired in 24 hours.\"}],\"registerable\":true}]}}";
        // The JSON code field picks the state below. A 200 with a package list shows the list, 401
        // or 403 shows the sign-in prompt, and any other code shows the error view.
        PackageListResponse respons = new Gson().fromJson(responseFake, PackageListResponse.class);

        hideLoading();
        if (respons != null) {
            if (respons.getCode() == 200 && respons.getPackages() != null) {
                // A 200 with an empty list shows the empty state, not the error view.
                if (respons.getPackages().size() > 0) {
                    loadingView.hideAll();
                    // Clearing before addAll replaces the list instead of appending to it, so
                    // repeated refreshes never duplicate packages.
                    packages.clear();
                    packages.addAll(respons.getPackages());
                    adapter.setItems(packages);
                    // The whole list may have changed, so every row is rebound instead of
                    // notifying individual item changes.
                    adapter.notifyDataSetChanged();
                } else {
                    loadingView.showEmpty();
                }
            } else if (respons.getCode() == 401 || respons.getCode() == 403) {
                // Both 401 and 403 are treated as an expired session and show the sign-in prompt
                // with the token-expired message.
                loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
            } else {
                loadingView.showError();
            }
        }
    }

    /**
     * The detail screen gets the tapped PackageItem under "DATA" and the source type under
     * "KEY_FROM_SOURCE". The cast requires this fragment to be hosted by TabSelfCareActivity.
     */
    @Override
    public void onPackageClicked(PackageItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", item);
        bundle.putInt("KEY_FROM_SOURCE", sourceType);
        ((TabSelfCareActivity) activity).openPackageDetail(bundle);
    }

    @Override
    public void onPackageSelected(PackageItem item, View view) {

    }

    @Override
    public void onRefresh() {
        // The flag is set before loadData so that the full-screen progress is not drawn over the
        // refresh spinner.
        isRefreshing = true;
        loadData();
    }
}

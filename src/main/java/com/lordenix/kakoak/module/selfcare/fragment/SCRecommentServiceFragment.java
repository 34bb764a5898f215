/*
 * Shows recommended value-added services in a pull-to-refresh list, and routes taps to the hosting
 * TabSelfCareActivity. A tapped service opens a package list, and a tapped package opens its
 * detail screen. onCreateView runs initViews and then loadData. initViews reads the source type
 * from the AccountTabData argument and wires the refresh layout, loading view and RecyclerView to
 * a ServiceAdapter. loadData parses a JSON string with Gson into a ServiceResponse and, by
 * response code, shows the list or an empty, sign-in or error state. The source type read at
 * startup goes into both navigation bundles, so later screens keep knowing where the flow began.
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
import com.lordenix.kakoak.module.selfcare.adapter.ServiceAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.model.VasService;
import com.lordenix.kakoak.module.selfcare.api.response.ServiceResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Through ServiceCallback the adapter reports both service taps and package taps, so this fragment
 * handles both kinds of navigation.
 */
public class SCRecommentServiceFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        AccountActionHandler.ServiceCallback {
    private RecyclerView recyclerView;
    private ServiceAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Reused across loads. loadData clears and refills it, then passes this same instance to
     * adapter.setItems each time.
     */
    private ArrayList<VasService> services = new ArrayList<>();
    private LoadingViewSC loadingView;
    /**
     * Taken from the AccountTabData argument. It is forwarded as KEY_FROM_SOURCE for package
     * details and wrapped into a new AccountTabData for service lists.
     */
    private int sourceType;

    /**
     * The bundle must hold a Serializable AccountTabData under "DATA". initViews casts it and
     * calls getSourceType without a null check.
     */
    public static SCRecommentServiceFragment newInstance(Bundle data) {
        SCRecommentServiceFragment fragment = new SCRecommentServiceFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // Uses the same layout resource as SCRecommentPackageFragment. That layout must therefore
        // provide the refresh, loading_view and recycler_view ids that initViews looks up.
        return R.layout.fragment_sc_recomment_package;
    }

    @Override
    public String getName() {
        return "SCRecommentServiceFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views and adapter must exist before loadData runs, because loadData writes to
        // loadingView and adapter.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews(root);
        loadData();
        return root;
    }

    private void initViews(View root) {
        AccountTabData data = (AccountTabData) getArguments().getSerializable("DATA");
        sourceType = data.getSourceType();
        refreshLayout = root.findViewById(R.id.refresh);
        // refreshLayout is inherited from BaseFragment, and only it is null-checked. The loading
        // view and RecyclerView are assumed to be present.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }
        loadingView = root.findViewById(R.id.loading_view);

        recyclerView = root.findViewById(R.id.recycler_view);
        adapter = new ServiceAdapter(activity, this);
        // The layout manager, fixed size and disabled nested scrolling are set only when the
        // RecyclerView has no item decorations. setAdapter runs in both cases.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // Tapping the error state reruns loadData, which shows the full-screen progress again
        // unless a swipe refresh is active.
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
        // While a swipe refresh is active, the refresh spinner already signals loading, so the
        // progress view is not shown on top of it.
        if (!isRefreshing) {
            loadingView.showProgress();
        }

        // Recommended services are parsed from a bundled sample response
        String responseFake = "{\"code\":200,\"desc\":\"Successful\",\"errorCode\":200,\"message\":\"Successfully!\",\"result\":{\"content\":[{\"groupCode\":\"Finance\",\"groupName\":\"Finance service\",\"groupType\":\"Finance service\",\"vasPackages\":[{\"id\":\"u-money\",\"name\":\"u-money\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/c111dec7-fcf5-43d7-a311-41f7279cd8ae.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Mobile Bank of Lao People\"}],\"registerable\":true}]},{\"groupCode\":\"VAS\",\"groupName\":\"Value added service\",\"groupType\":\"Value added service\",\"vasPackages\":[{\"id\":\"Busy SMS\",\"name\":\"Busy SMS\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/c7ce6225-9bba-498b-ac7a-9b3d9bf06b0a.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Busy SMS is the service allows customers, subscriber to the service (B-party) to inform the calling party (A-party) reason why they cannot answer a call from subscriber A via a text message (SMS/Flash SMS)\"}],\"registerable\":true},{\"id\":\"PlayHD\",\"name\":\"PlayHD\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/38f6704f-fc96-444b-8f37-6fa52d221b58.png\",\"vasDescriptions\":[{\"shortDesCription\":\"PlayHD is service allow 3G/4G acmecell subscribers watch Movie and series\"}],\"registerable\":true},{\"id\":\"Umark\",\"name\":\"Umark\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/e7f838ee-930c-47f3-949d-2d816f73536c.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service helps customers to edit the content send their message to friends and relatives.\"}],\"registerable\":true},{\"id\":\"Mocha\",\"name\":\"Mocha\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/86ca53ff-d225-4dff-af1a-1fe5beee0bdf.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Mocha is messenger app allows customer send text, voice, call, listen music, voice sticker free charge data.\"}],\"registerable\":true},{\"id\":\"Call Plus\",\"name\":\"Call Plus\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/71f704b6-e7fa-4691-9a5e-de705ab21ffe.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Call Plus is a utility service for mobile subscribers Acmecell in case the subscriber is eligible for use\"}],\"registerable\":true},{\"id\":\"AIRTIME\",\"name\":\"Airtime Credit\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/25d63e03-3ac6-4faa-b09d-e205817ce392.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service allow user can borrow money from Acmecell to Basic balance\"}],\"registerable\":true},{\"id\":\"Airtime Data\",\"name\":\"Airtime Data\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/4f45947f-488e-488b-9aa9-4555f926dea9.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Airtime Data allow user can borrow DATA from Acmecell\"}],\"registerable\":true},{\"id\":\"Exchange Rate\",\"name\":\"Exchange Rate\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/9ca597d2-6211-46a6-af60-1bd5c0315f96.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Exchange rate is service allow customers get lastest exchange rate result by SMS\"}],\"registerable\":true},{\"id\":\"I-Share\",\"name\":\"I-Share\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/09c6fbbd-5d5a-4716-ab27-ec47f7cdaebe.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service apply when you not enough money in your balance, you can tell your friend transfer money from balance\"}],\"registerable\":true},{\"id\":\"MCA\",\"name\":\"Miss Call Alert\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/05a6eaaf-0bd9-4ed4-b0ba-9db8088c41a0.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Miss call alert is a service allow you know who call to you when you off mobile or out of reach\"}],\"registerable\":true},{\"id\":\"Muanlai\",\"name\":\"Muanlai\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/137c30c3-546f-4003-8ff8-1b85b62c049f.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Muanlai is service allow 3G/4G acmecell subscribers watch LiveTV, Radio, Music Clip free charge data.\"}],\"registerable\":true},{\"id\":\"CRBT\",\"name\":\"Ring Back Tone\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/82097eee-be75-43a1-89e3-46075c86f51e.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Ring back tone is service allow acmecell subscribers will hear song  OR melody during waiting time\"}],\"registerable\":true},{\"id\":\"Unews\",\"name\":\"Unews\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/5c0aa2a8-9bb6-4a92-9d54-45d3d92b9d09.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Unews is website for read news free charge data\"}],\"registerable\":true}]},{\"groupCode\":\"HP_Service\",\"groupName\":\"Homephone Services\",\"groupType\":\"Homephone Services\",\"vasPackages\":[{\"id\":\"Uniphone\",\"name\":\"Unifone prepaid\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/b5d5b5ca-081a-4c55-9d46-12e8602b7284.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Unifone prepaid\"}],\"registerable\":true},{\"id\":\"Unihome\",\"name\":\"Unihome prepaid\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/2f3eb7bb-5873-4230-b832-c7ba6a40fc26.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Unihome prepaid\"}],\"registerable\":true}]},{\"groupCode\":\"FTTH\",\"groupName\":\"FTTH SERVICE\",\"groupType\":\"FTTH SERVICE\",\"vasPackages\":[{\"id\":\"Max1\",\"name\":\"Max1\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/a4d27129-630e-46b0-acbb-bb0fc01ebc73.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max1: 3 Mbps,  140,000 kip/1 Month\"}],\"registerable\":true},{\"id\":\"Max3\",\"name\":\"Max3\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/01463347-d0c1-4dd4-add6-47cdac6f77a8.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max3: 6 Mbps, 195,000 kip/1 Month; 1,170,000 Kip/6Month ; 2,340,000 Kip/12Month\"}],\"registerable\":true},{\"id\":\"Max5\",\"name\":\"Max5\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/32c65219-c0d8-4f96-811e-52e20c876c10.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max5: 10 Mbps, 380,000 kip/1 Month; 2,280,000 Kip/6Month ; 4,560,000 Kip/12Month\"}],\"registerable\":true},{\"id\":\"Max7\",\"name\":\"Max7\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/94386dfb-bf3a-4d55-827d-885fb41397f2.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max7: 20 Mbps, 750,000 kip/1 Month; 4,500,000 Kip/6Month ; 9,000,000 Kip/12Month\"}],\"registerable\":true}]},{\"groupCode\":\"ຊິມ\",\"groupName\":\"Change to 4G SIM\",\"groupType\":\"Change to 4G SIM\",\"vasPackages\":[{\"id\":\"CHANGE_SIM\",\"name\":\"Change SIM\",\"imgUrl\":\"http://203.0.113.10:8456/selfcare-frontend/uploads/service/1cb0d10e-0431-4dd2-a779-f1a9da3cb67f.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Change SIM service\"}],\"registerable\":true}]}]}}";
        // The JSON nests its entries two levels deep. result.content holds group objects, and each
        // group carries its own vasPackages array. Here the string has five groups, and
        // ServiceResponse receives that whole tree.
        ServiceResponse respons = new Gson().fromJson(responseFake, ServiceResponse.class);

        hideLoading();
        if (respons != null) {
            // Only getResult is null-checked. getServices is called on the result directly, so
            // this path relies on a present result always returning a list.
            if (respons.getCode() == 200 && respons.getResult() != null) {
                // A 200 whose result holds no services shows the empty state, not the error view.
                if (respons.getResult().getServices().size() > 0) {
                    loadingView.hideAll();
                    // Clearing first means each load replaces the shown services, so a refresh
                    // never doubles the list.
                    services.clear();
                    services.addAll(respons.getResult().getServices());
                    adapter.setItems(services);
                    // Every row is rebound, because the new list may differ from the old one in
                    // any position.
                    adapter.notifyDataSetChanged();
                } else {
                    loadingView.showEmpty();
                }
            } else if (respons.getCode() == 401 || respons.getCode() == 403) {
                // A 401 or 403 means the session token is no longer accepted, so the user is asked
                // to sign in again, with the token-expired text.
                loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
            } else {
                // Any other code falls through to the generic error view, whose click listener
                // retries loadData.
                loadingView.showError();
            }
        }
    }

    /**
     * Uses the same bundle keys as the package screen's detail navigation, "DATA" for the item and
     * "KEY_FROM_SOURCE" for the source type. The cast requires a TabSelfCareActivity host.
     */
    @Override
    public void onPackageClicked(PackageItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", item);
        bundle.putInt("KEY_FROM_SOURCE", sourceType);
        ((TabSelfCareActivity) activity).openPackageDetail(bundle);
    }

    @Override
    public void onServiceClicked(VasService item) {
        Bundle bundle = new Bundle();
        // The package list screen gets a new AccountTabData that pairs this screen's source type
        // with the tapped service. It arrives under "DATA", the same key and type this fragment
        // reads in initViews.
        bundle.putSerializable("DATA", new AccountTabData(sourceType, item));
        ((TabSelfCareActivity) activity).openPackageList(bundle);
    }

    @Override
    public void onRefresh() {
        // Setting the flag first keeps loadData from showing the full-screen progress over the
        // swipe spinner.
        isRefreshing = true;
        loadData();
    }
}

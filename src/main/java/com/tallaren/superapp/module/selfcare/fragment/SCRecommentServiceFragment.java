/*
 * Shows groups of recommended services in a vertical list and sends taps to the detail or list
 * screens of the hosting self-care activity. onCreateView gets the root view from the base class,
 * runs initView to read the SCBundle argument and wire the refresh layout, loading view and
 * adapter, and then calls loadData. loadData parses an embedded JSON literal with Gson into
 * RestSCRecommentPackage. It then either copies the groups into the shared data list and gives
 * that list to the adapter, or switches the loading view to an empty, login or error state.
 * Pull-to-refresh and the loading view's error listener both rerun loadData, and the click
 * handlers pass the stored type on to the next screen.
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
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCRecommentPackageAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.model.SCRecommentPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCRecommentPackage;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

import java.util.ArrayList;

/**
 * Implements the package-header callbacks so it can be handed to SCRecommentPackageAdapter, and
 * the swipe refresh listener so a pull gesture reloads the list.
 */
public class SCRecommentServiceFragment extends BaseFragment
        implements AbsInterface.OnPackageHeaderListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Source type read once from the SCBundle argument in initView and forwarded unchanged with
     * every click; it stays 0 until initView runs.
     */
    private int type;
    private RecyclerView recyclerView;
    private SCRecommentPackageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadingViewSC loadingView;

    /**
     * List owned by this fragment; loadData clears and refills it in place, and the same list
     * instance is passed to setItemsList on every load.
     */
    private ArrayList<SCRecommentPackage> data = new ArrayList<>();

    @Override
    public int getResIdView() {
        // This layout must provide loading_view and recycler_view, because initView uses both
        // without null checks; the refresh view is optional.
        return R.layout.fragment_sc_recomment_package;
    }

    @Override
    public String getName() {
        return SCRecommentServiceFragment.class.getSimpleName();
    }

    /**
     * Requires arguments holding an SCBundle under "DATA"; without them getArguments() or the cast
     * fails before any view is wired.
     */
    private void initView(View rootView) {
        SCBundle scb = (SCBundle) getArguments().getSerializable("DATA");
        type = scb.getType();

        // layout_refresh is inherited from the base class; the brand colour and this listener are
        // attached only when the layout has the view, so a layout without it has no
        // pull-to-refresh.
        layout_refresh = rootView.findViewById(R.id.refresh);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        loadingView = rootView.findViewById(R.id.loading_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        adapter = new SCRecommentPackageAdapter(mActivity, SCRecommentServiceFragment.this);
        // Layout manager, fixed size and disabled nested scrolling are applied only while the list
        // has no item decorations, whereas the adapter below is attached in every case.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // Tapping the error state retries loadData, while the retry button starts the activity's
        // login-from-anonymous flow; these pair with the loadError and loadLogin states set in
        // loadData.
        loadingView.setLoadingErrorListener(view -> SCRecommentServiceFragment.this.loadData());
        loadingView.setBtnRetryListener(v -> SCRecommentServiceFragment.this.mActivity.loginFromAnonymous());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // initView must come first because loadData uses loadingView and adapter, which initView
        // assigns.
        initView(rootView);
        loadData();

        return rootView;
    }

    private void loadData() {
        // During a swipe refresh the spinner already shows progress, so the full loading state is
        // shown only when isRefresh is false.
        if (!isRefresh) {
            loadingView.loadBegin();
        }

        // Recommended services are parsed from a bundled JSON response
        String json = "{\"code\":200,\"desc\":\"Successful\",\"errorCode\":200,\"message\":\"Successfully!\",\"result\":{\"content\":[{\"groupCode\":\"Finance\",\"groupName\":\"Finance service\",\"groupType\":\"Finance service\",\"vasPackages\":[{\"id\":\"u-money\",\"name\":\"u-money\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/c111dec7-fcf5-43d7-a311-41f7279cd8ae.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Mobile Bank of Lao People\"}],\"registerable\":true}]},{\"groupCode\":\"VAS\",\"groupName\":\"Value added service\",\"groupType\":\"Value added service\",\"vasPackages\":[{\"id\":\"Busy SMS\",\"name\":\"Busy SMS\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/c7ce6225-9bba-498b-ac7a-9b3d9bf06b0a.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Busy SMS is the service allows customers, subscriber to the service (B-party) to inform the calling party (A-party) reason why they cannot answer a call from subscriber A via a text message (SMS/Flash SMS)\"}],\"registerable\":true},{\"id\":\"PlayHD\",\"name\":\"PlayHD\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/38f6704f-fc96-444b-8f37-6fa52d221b58.png\",\"vasDescriptions\":[{\"shortDesCription\":\"PlayHD is service allow 3G/4G lanexa subscribers watch Movie and series\"}],\"registerable\":true},{\"id\":\"Umark\",\"name\":\"Umark\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/e7f838ee-930c-47f3-949d-2d816f73536c.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service helps customers to edit the content send their message to friends and relatives.\"}],\"registerable\":true},{\"id\":\"Mocha\",\"name\":\"Mocha\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/86ca53ff-d225-4dff-af1a-1fe5beee0bdf.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Mocha is messenger app allows customer send text, voice, call, listen music, voice sticker free charge data.\"}],\"registerable\":true},{\"id\":\"Call Plus\",\"name\":\"Call Plus\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/71f704b6-e7fa-4691-9a5e-de705ab21ffe.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Call Plus is a utility service for mobile subscribers Lanexa in case the subscriber is eligible for use\"}],\"registerable\":true},{\"id\":\"AIRTIME\",\"name\":\"Airtime Credit\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/25d63e03-3ac6-4faa-b09d-e205817ce392.jpeg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service allow user can borrow money from Lanexa to Basic balance\"}],\"registerable\":true},{\"id\":\"Airtime Data\",\"name\":\"Airtime Data\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/4f45947f-488e-488b-9aa9-4555f926dea9.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Airtime Data allow user can borrow DATA from Lanexa\"}],\"registerable\":true},{\"id\":\"Exchange Rate\",\"name\":\"Exchange Rate\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/9ca597d2-6211-46a6-af60-1bd5c0315f96.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Exchange rate is service allow customers get lastest exchange rate result by SMS\"}],\"registerable\":true},{\"id\":\"I-Share\",\"name\":\"I-Share\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/09c6fbbd-5d5a-4716-ab27-ec47f7cdaebe.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"This service apply when you not enough money in your balance, you can tell your friend transfer money from balance\"}],\"registerable\":true},{\"id\":\"MCA\",\"name\":\"Miss Call Alert\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/05a6eaaf-0bd9-4ed4-b0ba-9db8088c41a0.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Miss call alert is a service allow you know who call to you when you off mobile or out of reach\"}],\"registerable\":true},{\"id\":\"Muanlai\",\"name\":\"Muanlai\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/137c30c3-546f-4003-8ff8-1b85b62c049f.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Muanlai is service allow 3G/4G lanexa subscribers watch LiveTV, Radio, Music Clip free charge data.\"}],\"registerable\":true},{\"id\":\"CRBT\",\"name\":\"Ring Back Tone\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/82097eee-be75-43a1-89e3-46075c86f51e.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Ring back tone is service allow lanexa subscribers will hear song  OR melody during waiting time\"}],\"registerable\":true},{\"id\":\"Unews\",\"name\":\"Unews\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/5c0aa2a8-9bb6-4a92-9d54-45d3d92b9d09.jpg\",\"vasDescriptions\":[{\"shortDesCription\":\"Unews is website for read news free charge data\"}],\"registerable\":true}]},{\"groupCode\":\"HP_Service\",\"groupName\":\"Homephone Services\",\"groupType\":\"Homephone Services\",\"vasPackages\":[{\"id\":\"Uniphone\",\"name\":\"Unifone prepaid\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/b5d5b5ca-081a-4c55-9d46-12e8602b7284.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Unifone prepaid\"}],\"registerable\":true},{\"id\":\"Unihome\",\"name\":\"Unihome prepaid\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/2f3eb7bb-5873-4230-b832-c7ba6a40fc26.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Unihome prepaid\"}],\"registerable\":true}]},{\"groupCode\":\"FTTH\",\"groupName\":\"FTTH SERVICE\",\"groupType\":\"FTTH SERVICE\",\"vasPackages\":[{\"id\":\"Max1\",\"name\":\"Max1\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/a4d27129-630e-46b0-acbb-bb0fc01ebc73.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max1: 3 Mbps,  140,000 kip/1 Month\"}],\"registerable\":true},{\"id\":\"Max3\",\"name\":\"Max3\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/01463347-d0c1-4dd4-add6-47cdac6f77a8.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max3: 6 Mbps, 195,000 kip/1 Month; 1,170,000 Kip/6Month ; 2,340,000 Kip/12Month\"}],\"registerable\":true},{\"id\":\"Max5\",\"name\":\"Max5\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/32c65219-c0d8-4f96-811e-52e20c876c10.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max5: 10 Mbps, 380,000 kip/1 Month; 2,280,000 Kip/6Month ; 4,560,000 Kip/12Month\"}],\"registerable\":true},{\"id\":\"Max7\",\"name\":\"Max7\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/94386dfb-bf3a-4d55-827d-885fb41397f2.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Max7: 20 Mbps, 750,000 kip/1 Month; 4,500,000 Kip/6Month ; 9,000,000 Kip/12Month\"}],\"registerable\":true}]},{\"groupCode\":\"ຊິມ\",\"groupName\":\"Change to 4G SIM\",\"groupType\":\"Change to 4G SIM\",\"vasPackages\":[{\"id\":\"CHANGE_SIM\",\"name\":\"Change SIM\",\"imgUrl\":\"http://203.0.113.10:8456/myvtg-frontend/uploads/service/1cb0d10e-0431-4dd2-a779-f1a9da3cb67f.png\",\"vasDescriptions\":[{\"shortDesCription\":\"Change SIM service\"}],\"registerable\":true}]}]}}";

        // Gson parses the embedded literal into RestSCRecommentPackage; a JSON syntax error throws
        // from fromJson instead of reaching the error state below.
        RestSCRecommentPackage model = new Gson().fromJson(json, RestSCRecommentPackage.class);

        // The spinner is hidden before any branch is taken, so it stops in every outcome; if model
        // is null, no state method runs and the loading view keeps what loadBegin set.
        hideRefresh();
        if (model != null) {
          // Status 200 with a non-null payload counts as success. For example, a payload with
          // three groups leads to loadFinish, three entries in data and a full adapter redraw,
          // while zero groups shows the empty state instead.
          if (model.getStatus() == 200 && model.getData() != null) {
            if (model.getData().getData().size() > 0) {
              loadingView.loadFinish();
              // Clearing first stops reloads from piling up entries: refreshing a three-group
              // payload twice still leaves three entries, not six.
              data.clear();
              data.addAll(model.getData().getData());
              adapter.setItemsList(data);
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
    }

    /**
     * Stores the caller's Bundle as the arguments; it must hold an SCBundle under "DATA" for
     * initView to read.
     */
    public static SCRecommentServiceFragment newInstance(Bundle bundle) {
        SCRecommentServiceFragment fragment = new SCRecommentServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so loadData skips loadBegin and only the swipe spinner shows
        // until hideRefresh.
        isRefresh = true;
        loadData();
    }

    @Override
    public void onPackageClick(SCPackage model) {
        // Sends the tapped package under "DATA" and the source type under "KEY_FROM_SOURCE"; the
        // cast below requires the host activity to be a TabSelfCareActivity, or it throws
        // ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", model);
        bundle.putInt("KEY_FROM_SOURCE", type);
        ((TabSelfCareActivity) mActivity).gotoPackageDetail(bundle);
    }

    @Override
    public void onHeaderClick(SCRecommentPackage model) {
        // Wraps the source type and the whole tapped group into a new SCBundle under "DATA", the
        // same key and class that initView reads, so the list screen receives the group and its
        // origin together.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", new SCBundle(type, model));
        ((TabSelfCareActivity) mActivity).gotoPackageList(bundle);
    }
}

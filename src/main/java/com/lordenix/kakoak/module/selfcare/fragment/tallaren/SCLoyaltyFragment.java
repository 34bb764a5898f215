/*
 * Shows the loyalty screen from one adapter that first holds the cached account and then the fresh
 * account and the reward list, fetched by two independent requests. loadData starts both requests.
 * It runs on creation, on swipe-to-refresh, on tapping the error view, and whenever a
 * SelfCareEvent of type 4 reaches onMessageEvent, the type sent after a successful exchange.
 * Adapter taps are routed to TabSelfCareActivity to open the exchange, point-history or voucher
 * screens.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.LoyaltyAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.listener.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.RewardItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.AccountResponse;
import com.lordenix.kakoak.module.selfcare.network.response.LoyaltyInfoResponse;
import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.module.selfcare.widget.LoadingDialog;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loyalty account and reward list.
 */
public class SCLoyaltyFragment extends SCBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.AccountActionListener, AccountActionHandler.OnLinkClickListener {
    private View btnBack;
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LoyaltyAdapter adapter;

    /**
     * Created in onCreateView; the loaders below each build their own SelfCareApi instead of using
     * this one.
     */
    private SelfCareApi api;

    public static SCLoyaltyFragment newInstance(Bundle arguments) {
        SCLoyaltyFragment fragment  = new SCLoyaltyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        api = new SelfCareApi(activity);

        bindViews(root);
        loadData();
        return root;
    }

    @Override
    public String getScreenName() {
        return "SCLoyaltyFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_loyalty;
    }

    private void bindViews(View root) {
        // refreshLayout is not declared in this class. The null check allows a layout without a
        // refresh view, in which case pull-to-refresh is simply off.
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }

        btnBack = root.findViewById(R.id.btnBack);
        recyclerView = root.findViewById(R.id.recycler_view);
        layoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.f(11);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(11);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LoyaltyAdapter(activity, this);
        // Seeds the adapter with the cached account so it can show data before the request in
        // loadData returns.
        adapter.setAccountInfo(SelfCareUtils.getAccountInfo());
        recyclerView.setAdapter(adapter);

        loadingView = root.findViewById(R.id.loading_view);

        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Retry sends the user to the default login flow rather than reloading.
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goToLoginDefault();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) activity.onBackPressed();
            }
        });
    }

    private void loadData() {
        new SelfCareApi(activity).getAccountInfo(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleAccountResponse((AccountResponse) response);
            }

            public void handleAccountResponse(AccountResponse response) {
                // Only the account request stops the refresh spinner, on success and on error; the
                // loyalty request never touches it.
                stopRefresh();
                if (response != null && response.getData() != null) {
                    adapter.setAccountInfo(response.getData());
                    adapter.notifyDataSetChanged();
                    // The fresh account also replaces the shared cache that
                    // SCExchangeRewardFragment checks balances against.
                    SelfCareUtils.setAccountInfo(response.getData());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopRefresh();
            }
        });

        // Starts without waiting for the account reply, so the two replies can arrive in either
        // order.
        loadLoyaltyInfo();
    }

    private void loadLoyaltyInfo() {
        new SelfCareApi(activity).getLoyaltyInfo(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleLoyaltyResponse((LoyaltyInfoResponse) response);
            }

            public void handleLoyaltyResponse(LoyaltyInfoResponse response) {
                if (response != null && response.getData() != null) {
                    // The link listener is attached only once reward data arrives. On error or
                    // empty data the previous items stay.
                    adapter.setOnLinkClickListener(SCLoyaltyFragment.this);
                    adapter.setItems(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Do nothing
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onInviteRequested() {
        // Do nothing

    }

    /**
     * linkType becomes the AccountTabData type that SCExchangeRewardFragment reads from "DATA" as
     * its mode (1 data, 0 voice, -1 SMS).
     */
    @Override
    public void onLinkClicked(int linkType) {
        if (activity != null && activity instanceof TabSelfCareActivity) {
            Bundle data = new Bundle();
            data.putSerializable("DATA", new AccountTabData(linkType));
            ((TabSelfCareActivity) activity).openExchangeReward(data);
        }
    }

    @Override
    public void onCaptureImage() {
        // Do nothing
    }

    @Override
    public void onRewardCardClick() {
        // Do nothing
    }

    @Override
    public void onPointHistoryClick() {
        if (activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).openPointHistory((Bundle) null);
        }
    }

    @Override
    public void onLoadingRequested() {
        new LoadingDialog(activity).showDialog();
    }

    @Override
    public void onRewardItemClick(RewardItem item) {
        // Passes the tapped RewardItem to the voucher screen under the same "DATA" key.
        Bundle data = new Bundle();
        data.putSerializable("DATA", item);
        ((TabSelfCareActivity) activity).openVoucherDetail(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().a(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().c(this);
        super.onStop();
    }

    /**
     * Delivered on the main thread. Only type 4 triggers a reload of both the account and the
     * rewards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SelfCareEvent event) {
        if (event != null) {
            // 4: account data changed after an exchange
            if (event.getType() == 4) {
                loadData();
            }
            EventBus.getDefault().e(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

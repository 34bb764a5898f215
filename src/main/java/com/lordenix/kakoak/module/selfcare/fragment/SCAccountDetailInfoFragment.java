/*
 * Shows the account summary and the subscribed-package lists in one RecyclerView. loadData first
 * puts the account data from SelfCareUtils on screen, then sends two independent requests. The
 * account-info reply merges fresh data into that same object. The account-detail reply turns
 * services, VAS, data packs, SMS and voice items into PackageItem lists, which the adapter shows
 * in three groups. Pull-to-refresh calls loadData again. The adapter reports unregister taps back
 * through onUnregisterClick, which asks for confirmation and then calls changeService.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.adapter.AccountDetailAdapter;
import com.lordenix.kakoak.module.selfcare.event.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.event.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountDetailData;
import com.lordenix.kakoak.module.selfcare.model.AccountInfo;
import com.lordenix.kakoak.module.selfcare.model.DataPackItem;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.model.ServiceItem;
import com.lordenix.kakoak.module.selfcare.model.SmsItem;
import com.lordenix.kakoak.module.selfcare.model.VasItem;
import com.lordenix.kakoak.module.selfcare.model.VoiceItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.AccountDetailResponse;
import com.lordenix.kakoak.module.selfcare.network.response.AccountInfoResponse;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCAccountDetailInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.ActionListener {

    private LoadingViewSC loadingView;
    private AccountDetailAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * The object given to the adapter as account info; loadData sets it on each load, and the info
     * reply writes new data into it before handing it back to the adapter.
     */
    private AccountInfo accountData;

    public static SCAccountDetailInfoFragment newInstance() {
        SCAccountDetailInfoFragment fragment = new SCAccountDetailInfoFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_account_info;
    }

    @Override
    public String getTitle() {
        return "SCAccountDetailInfoFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initViews(rootView);
        loadData();

        return rootView;
    }

    private void initViews(View rv) {
        // refreshLayout is an inherited field; the null check lets this fragment work with a
        // layout that has no refresh view, in which case pull-to-refresh is simply not wired.
        refreshLayout = (SwipeRefreshLayout) rv.findViewById(R.id.refresh);
        if(refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(SCAccountDetailInfoFragment.this);
        }

        loadingView = (LoadingViewSC) rv.findViewById(R.id.loading_view);
        // The error listener reloads the data in place, while the retry button leaves this screen
        // for the default login flow.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goToLoginDefault();
            }
        });

        recyclerView = (RecyclerView) rv.findViewById(R.id.recycler_view);
        adapter = new AccountDetailAdapter(activity, this);
        // The layout manager and the fixed-size and nested-scroll flags are applied only while the
        // list has no item decorations; otherwise the view keeps whatever layout manager it
        // already has, and layoutManager stays null.
        if(recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // During a swipe refresh the full-screen progress view is skipped, because onRefresh sets
        // isRefreshing before calling this method.
        if(!isRefreshing) {
            loadingView.showProgress();
        }

        // The stored account data is shown at once and the loading view is hidden before any
        // request goes out, so if a request fails or returns a non-200 code, this content stays on
        // screen.
        accountData = SelfCareUtils.getAccountData();
        adapter.setAccountInfo(accountData);
        adapter.notifyDataSetChanged();
        stopRefresh();
        loadingView.hideAll();

        // The two requests run independently and may finish in either order; each success and
        // error path calls stopRefresh, and neither reply depends on the other.
        SelfCareApi api = new SelfCareApi(activity);
        api.getAccountInfo(new Response.Listener<AccountInfoResponse>() {
            @Override
            public void onResponse(AccountInfoResponse response) {
                stopRefresh();
                // A null reply or any code other than 200 leaves the current display untouched.
                if(response == null || response.getCode() != 200) {
                    return;
                }

                if(response.getData() != null) {
                    loadingView.hideAll();
                    // An empty list keeps the existing data, and a non-empty one replaces it; in
                    // both cases the adapter is given the object again and redrawn.
                    if(response.getData().size() > 0) {
                        accountData.setData(response.getData());
                    }
                    adapter.setAccountInfo(accountData);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopRefresh();
            }
        });

        new SelfCareApi(activity).getAccountDetail(new Response.Listener<AccountDetailResponse>() {
            @Override
            public void onResponse(AccountDetailResponse response) {
                stopRefresh();
                if(response == null || response.getCode() != 200) {
                    return;
                }

                if(response.getData() != null) {
                    loadingView.hideAll();

                    AccountDetailData detailData = response.getData();

                    ArrayList<ServiceItem> serviceData = detailData.getServices();
                    ArrayList<VasItem> vasData = detailData.getVasList();
                    ArrayList<VoiceItem> oocData = detailData.getVoiceList();
                    ArrayList<SmsItem> smsData = detailData.getSmsList();
                    ArrayList<DataPackItem> dataData = detailData.getDataList();

                    // Three buckets feed the adapter: services go to the first and VAS to the
                    // second, and the third gathers data packs, then SMS items, then voice items.
                    // For example, 2 data packs, 1 SMS item and 3 voice items give the third list
                    // 6 entries: positions 0 to 2 are data/SMS and 3 to 5 are voice.
                    ArrayList<PackageItem> subscribedPackage = new ArrayList<>();
                    ArrayList<PackageItem> subscribedVas = new ArrayList<>();
                    ArrayList<PackageItem> subscribedData = new ArrayList<>();

                    // convert every item kind into a PackageItem; type: 1 package, 2 VAS, 3 voice, 4 data/SMS
                    if(serviceData != null) {
                        for (int i = 0; i < serviceData.size(); i++) {
                            ServiceItem item = serviceData.get(i);
                            PackageItem pack = new PackageItem();
                            pack.setValue(item.getCode());
                            pack.setDescription(item.getDescription());
                            pack.setValue(item.getPrice());
                            pack.setValue(item.getExpiry());
                            pack.setName(item.getName());
                            pack.setType(1);
                            subscribedPackage.add(pack);
                        }
                    }

                    if(vasData != null) {
                        for (int i = 0; i < vasData.size(); i++) {
                            VasItem item = vasData.get(i);
                            PackageItem pack = new PackageItem();
                            pack.setValue(item.getCode());
                            pack.setName(item.getName());
                            // onUnregisterClick tests for type 2, so items built in this loop
                            // never open the unregister dialog.
                            pack.setType(2);
                            subscribedVas.add(pack);
                        }
                    }

                    if(dataData != null) {
                        for (int i = 0; i < dataData.size(); i++) {
                            DataPackItem item = dataData.get(i);
                            PackageItem pack = new PackageItem();
                            pack.setValue(item.getCode());
                            pack.setDescription(item.getDescription());
                            pack.setValue(item.getPrice());
                            pack.setName(item.getName());
                            pack.setType(4);
                            subscribedData.add(pack);
                        }
                    }

                    if(smsData != null) {
                        for (int i = 0; i < smsData.size(); i++) {
                            SmsItem item = smsData.get(i);
                            PackageItem pack = new PackageItem();
                            pack.setValue(item.getCode());
                            pack.setDescription(item.getDescription());
                            pack.setValue(item.getPrice());
                            pack.setName(item.getName());
                            pack.setType(4);
                            subscribedData.add(pack);
                        }
                    }

                    if(oocData != null) {
                        for (int i = 0; i < oocData.size(); i++) {
                            VoiceItem item = oocData.get(i);
                            PackageItem pack = new PackageItem();
                            pack.setValue(item.getCode());
                            pack.setDescription(item.getDescription());
                            pack.setValue(item.getPrice());
                            pack.setValue(item.getExpiry());
                            pack.setName(item.getName());
                            pack.setType(3);
                            subscribedData.add(pack);
                        }
                    }

                    // All three lists are replaced on each successful reply, including with empty
                    // lists, and one notifyDataSetChanged redraws them together.
                    adapter.setPackageList(subscribedPackage);
                    adapter.setVasList(subscribedVas);
                    adapter.setDataList(subscribedData);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed detail request only ends the refresh state; the lists shown before stay
                // as they were.
                stopRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Set before loadData so that loadData skips the full-screen progress view while the swipe
        // indicator is already showing.
        isRefreshing = true;
        loadData();
    }

    @Override
    public void onItemSelected(PackageItem item) {

    }

    @Override
    public void onUnregisterClick(final PackageItem item) {
        // VAS items are not unregistered from here
        if(item.getType() != 2) {
            // Every type other than 2 reaches this dialog; its message embeds the item name and is
            // rendered as HTML.
            final ConfirmDialog dialog = new ConfirmDialog(activity, false);
            dialog.setLabel(activity.getString(R.string.confirm));
            dialog.setMessage(activity.getString(R.string.sc_unregister_vas, item.getName()));
            dialog.setUseHtml(true);
            dialog.setNegativeLabel(activity.getString(R.string.cancel));
            dialog.setPositiveLabel(activity.getString(R.string.ok));
            dialog.setPositiveListener(new DialogCallback2<Object>() {
                @Override
                public void onPositive(Object o) {
                    // Action 0 is passed straight to changeService, together with the item's type,
                    // code and product id.
                    unregisterVas(0, item);
                }
            });
            dialog.setNegativeListener(new DialogCallback() {
            });
            dialog.setButtonColor( activity.getResources().getColor(R.color.sc_primary));
            // Shows the dialog only if it is not already on screen.
            if( !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void unregisterVas(int action, PackageItem item) {
        if(item != null) {
            SelfCareApi api = new SelfCareApi(activity);
            api.changeService(action, item.getType(), item.getCode(), "", item.getProductId(), new Response.Listener<String>() {
                @Override
                public void onResponse(String res) {
                    try {
                        JSONObject obj = new JSONObject(res);
                        // A missing code defaults to -1, so a reply without a code never counts as
                        // success. The server message is toasted for every parsed reply, whatever
                        // its code.
                        int code = obj.optInt("code", -1);
                        String message = obj.optString("message");
                        activity.showErrorToast(message);

                        if (code == 200) {
                            // On success, a SelfCareEvent with value 4 is posted on the default
                            // EventBus for any subscribers elsewhere to act on.
                            EventBus.getDefault().post(new SelfCareEvent(4));
                        }
                    } catch (Exception e) {
                        // Reached when the body is not valid JSON; the user sees the generic
                        // undefined-error text instead.
                        Logger.error(TAG, "Exception", e);
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures show Volley's error message as a toast.
                    activity.showErrorToast(error.getMessage());
                }
            });
        }
    }

}

/*
 * Shows the signed-in customer's account details and subscribed packages in a list, with
 * pull-to-refresh. loadData first draws the locally cached account, then fires a balance request
 * and a package request; each callback rewrites part of the adapter's data and redraws the whole
 * list, in whichever order they arrive. The adapter reports register and unregister taps back
 * through the package listener. Those taps open a confirmation dialog and then send a cancel or
 * register request. A successful cancel calls loadData again. The data field is shared state: the
 * balance callback writes balances into that same object.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.adapter.SCAccountDetailAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCCRBTModel;
import com.tallaren.superapp.module.selfcare.model.SCFreetalkModel;
import com.tallaren.superapp.module.selfcare.model.SCMCAModel;
import com.tallaren.superapp.module.selfcare.model.SCMDataModel;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.model.SCPackageUse;
import com.tallaren.superapp.module.selfcare.model.SCVasModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackageUse;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Listens for package taps from its own adapter, which receives this fragment in initView, and for
 * swipe-to-refresh gestures.
 */
public class SCAccountDetailInfoFragment extends BaseFragment implements AbsInterface.OnPackageListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SCAccountDetailAdapter adapter;
    private LoadingViewSC loadingView;
    /**
     * Replaced with the cached account at the start of every loadData. The balance callback later
     * mutates this same object, so it must be assigned before that request is sent.
     */
    private SCAccount data;

    private void initView(View view) {
        // layout_refresh, mActivity and isRefresh are inherited. The null check lets the layout
        // omit the swipe container, and refresh callbacks are only wired when it exists.
        layout_refresh = (SwipeRefreshLayout) view.findViewById(AppResources.id.refresh);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(AppResources.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        loadingView = (LoadingViewSC) view.findViewById(AppResources.id.loading_view);
        // Two different recovery paths: tapping the error state retries loadData, while the retry
        // button starts loginFromAnonymous on the host activity instead.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.loginFromAnonymous();
            }
        });
        recyclerView = view.findViewById(AppResources.id.recycler_view);
        adapter = new SCAccountDetailAdapter(mActivity, this);
        // The layout manager and scroll settings are applied only while the list has no item
        // decorations. The adapter is attached either way, so a fresh adapter always replaces the
        // old one.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Local data appears at once and the loading view closes before any network reply. The two
     * requests then run independently, so a slow or failed call leaves the other section
     * untouched. A failure in either only reaches the base callback; nothing on screen changes.
     */
    private void loadData() {
        // A swipe refresh already shows its own spinner, so the full loading view starts only on
        // first load or a retry. onRefresh sets isRefresh to true before calling this method.
        if (!isRefresh) {
            loadingView.loadBegin();
        }
        data = SCUtils.getCurrentAccount();
        adapter.setItemsList(data);
        adapter.notifyDataSetChanged();
        // Hidden right after the cached data is drawn, so the spinner does not wait for the
        // network.
        hideRefresh();
        loadingView.loadFinish();
        SelfcareApi.getInstance().getCustomerBalanceTallaren(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                try {
                    RestCustomerBalanceInfo response = new Gson().fromJson(data, RestCustomerBalanceInfo.class);
                    // A missing body or missing balance list keeps the cached account as it is,
                    // with no redraw.
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    if (response.getStatus() == 200) {
                        if (response.getData() == null) {
                            return;
                        }
                        loadingView.loadFinish();
                        // An empty balance list keeps the balances the cached account already had;
                        // only a non-empty list replaces them.
                        if (response.getData().size() > 0) {
                            // The outer class name is needed because the callback's String
                            // parameter, also called data, shadows the field.
                            SCAccountDetailInfoFragment.this.data.setBalances(response.getData());
                        }
                        adapter.setItemsList(SCAccountDetailInfoFragment.this.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SelfcareApi.getInstance().getPackageUse(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                try {
                    RestSCPackageUse responses = new Gson().fromJson(data, RestSCPackageUse.class);
                    // The spinner stops as soon as the body parses, even when the status is not
                    // 200 or the data turns out null.
                    hideRefresh();
                    if (responses == null) {
                        return;
                    }
                    if (responses.getStatus() == 200) {
                        if (responses.getData() == null) {
                            return;
                        }
                        loadingView.loadFinish();
                        SCPackageUse packageUses = responses.getData();
                        ArrayList<SCMDataModel> mDataList = packageUses.getmDataList();
                        ArrayList<SCFreetalkModel> freetalkList = packageUses.getFreetalkList();
                        ArrayList<SCVasModel> vasList = packageUses.getVasList();
                        ArrayList<SCCRBTModel> crbtList = packageUses.getCrbtList();
                        ArrayList<SCMCAModel> mcaList = packageUses.getMcaList();
                        // Five server lists merge into three adapter sections. Data packages get
                        // type 1 and free-talk gets type 2. The VAS section holds MCA and CRBT
                        // items as type 4, then VAS items as type 3. For example, 2 MCA, 1 CRBT
                        // and 3 VAS items give a six-entry VAS section in exactly that order.
                        ArrayList<SCPackage> packageDataList = new ArrayList<>();
                        ArrayList<SCPackage> packageFreetalkList = new ArrayList<>();
                        ArrayList<SCPackage> packageVasList = new ArrayList<>();
                        // A null source list leaves its section empty. That empty list still
                        // replaces what the adapter held before.
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                SCMDataModel item = mDataList.get(i);
                                SCPackage packageDate = new SCPackage();
                                packageDate.setName(item.getName());
                                packageDate.setVasCode(item.getVasCode());
                                packageDate.setShortCode(item.getShortCode());
                                packageDate.setFee(item.getFee());
                                // Each source supplies the effect date from a different field:
                                // effect_date here, end time for free-talk, active date for MCA
                                // and CRBT, and register time for VAS.
                                packageDate.setEffectDate(item.getEffect_date());
                                packageDate.setVasType(1);
                                packageDataList.add(packageDate);
                            }
                        }

                        if (freetalkList != null) {
                            for (int i = 0; i < freetalkList.size(); i++) {
                                SCFreetalkModel item = freetalkList.get(i);
                                SCPackage packageDate = new SCPackage();
                                packageDate.setName(item.getName());
                                // Free-talk entries carry only a name and a date. Their type 2 is
                                // the one value onUnRegisterPackageClick skips.
                                packageDate.setEffectDate(item.getEndTimeTalk());
                                packageDate.setVasType(2);
                                packageFreetalkList.add(packageDate);
                            }
                        }

                        if (mcaList != null) {
                            for (int i = 0; i < mcaList.size(); i++) {
                                SCMCAModel item = mcaList.get(i);
                                SCPackage packageDate = new SCPackage();
                                packageDate.setName(item.getName());
                                packageDate.setVasCode(item.getVasCode());
                                packageDate.setShortCode(item.getShortCode());
                                packageDate.setEffectDate(item.getActiveDate());
                                packageDate.setVasType(4);
                                packageVasList.add(packageDate);
                            }
                        }
                        if (crbtList != null) {
                            for (int i = 0; i < crbtList.size(); i++) {
                                SCCRBTModel item = crbtList.get(i);
                                SCPackage packageDate = new SCPackage();
                                packageDate.setName(item.getName());
                                packageDate.setVasCode(item.getVasCode());
                                packageDate.setShortCode(item.getShortCode());
                                packageDate.setEffectDate(item.getActiveDate());
                                packageDate.setVasType(4);
                                packageVasList.add(packageDate);
                            }
                        }
                        if (vasList != null) {
                            for (int i = 0; i < vasList.size(); i++) {
                                SCVasModel item = vasList.get(i);
                                SCPackage packageDate = new SCPackage();
                                packageDate.setName(item.getName());
                                packageDate.setVasCode(item.getVasCode());
                                packageDate.setShortCode(item.getShortCode());
                                packageDate.setFee(item.getFee());
                                packageDate.setEffectDate(item.getRegisterTime());
                                packageDate.setVasType(3);
                                packageVasList.add(packageDate);
                            }
                        }
                        // All three sections are set on every successful reply, even when empty. A
                        // package gone from the server therefore disappears from the list after a
                        // reload.
                        adapter.setmDataList(packageDataList);
                        adapter.setFreetalkList(packageFreetalkList);
                        adapter.setVasList(packageVasList);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SCAccountDetailInfoFragment() {
    }

    public static SCAccountDetailInfoFragment newInstance() {
        return new SCAccountDetailInfoFragment();
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_account_info;
    }

    @Override
    public String getName() {
        return "SCAccountDetailInfoFragment";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before loadData, because loadData uses loadingView and adapter, which
        // initView creates.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initView(v);
        loadData();
        return v;
    }

    @Override
    public void onPackageClick(SCPackage scPackage) {

    }

    /**
     * Type 2 (free-talk) entries open no dialog. On confirm, type 3 goes through the VAS cancel
     * call and every other type, such as 1 or 4, goes through the data cancel call. Both pass the
     * package name as the identifier.
     */
    @Override
    public void onUnRegisterPackageClick(SCPackage scPackage) {
        if (scPackage.getVasType() != 2) {
            DialogConfirm dialogUnregisterPackage = DialogConfirm.newInstance(getString(AppResources.string.confirm),
                    getString(AppResources.string.sc_unregister_vas, scPackage.getName()),
                    0, AppResources.string.no, AppResources.string.yes);
            dialogUnregisterPackage.setSelectListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void dialogLeftClick() {

                }

                @Override
                public void dialogRightClick(int viewId) {
                    if (scPackage.getVasType() == 3) {
                        cancelPackageVas(scPackage.getName());
                    } else {
                        cancelPackageData(scPackage.getName());
                    }
                }
            });
            dialogUnregisterPackage.show(mActivity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Success requires data.errCode to equal 0. A missing data object or key yields -1, which
     * shows the failure toast. After a success the whole screen reloads through loadData.
     */
    private void cancelPackageData(String serviceId) {
        SelfcareApi.getInstance().cancelPackageData(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                // A body that is not valid JSON throws here. There is no local catch, so the
                // exception leaves onSuccess.
                JSONObject jo = new JSONObject(data).optJSONObject("data");
                int errCode = -1;
                if (jo != null) {
                    errCode = jo.optInt("errCode", -1);
                }
                if (errCode == 0) {
                    mActivity.showToast(AppResources.string.title_cancel_package_success);
                    loadData();
                } else {
                    mActivity.showToast(AppResources.string.title_cancel_package_fail);
                }
            }
        }, serviceId);
    }

    /**
     * Same flow as cancelPackageData, except the success flag is read from data.responseCode
     * instead of errCode.
     */
    private void cancelPackageVas(String softType) {
        SelfcareApi.getInstance().cancelPackageVas(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                JSONObject jo = new JSONObject(data).optJSONObject("data");
                int errCode = -1;
                if (jo != null) {
                    errCode = jo.optInt("responseCode", -1);
                }
                if (errCode == 0) {
                    mActivity.showToast(AppResources.string.title_cancel_package_success);
                    loadData();
                } else {
                    mActivity.showToast(AppResources.string.title_cancel_package_fail);
                }
            }
        }, softType);
    }

    @Override
    public void onRegisterPackageClick(SCPackage scPackage) {
        // Built with 2 as the third argument where the unregister dialog passes 0. The listener
        // then checks which option view the user picked.
        DialogConfirm dialogRenewPackage = DialogConfirm.newInstance(getString(AppResources.string.confirm),
                getString(AppResources.string.sc_register_vas, scPackage.getName()),
                2, AppResources.string.no, AppResources.string.yes);
        dialogRenewPackage.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
            }

            @Override
            public void dialogRightClick(int viewId) {
                // Only the rb_plusa choice registers, with type 1, and this branch dismisses the
                // dialog itself. Any other choice opens a web page when isUsingMosan is false and
                // registers nothing.
                if (viewId == AppResources.id.rb_plusa) {
                    doRegisterPackage(1, scPackage);
                    dialogRenewPackage.dismiss();
                } else {
                    if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                        UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), (BaseSlidingFragmentActivity) getActivity(), "https://portal.example/mosan-app/mosan.html");
                    }
                }
            }
        });
        dialogRenewPackage.show(mActivity.getSupportFragmentManager(), "");
    }

    /**
     * Sends the register type plus the package's type, vas code, an empty string and short code.
     * Success is a top-level code of 200. The server message is shown as a toast whatever the
     * code. Success posts SCAccountEvent(4) and logs the purchase with the vas code, and this path
     * does not call loadData. A parse error shows the generic error toast.
     */
    private void doRegisterPackage(int typeRegister, SCPackage scPackage) {
        if (scPackage == null) {
            return;
        }
        SelfcareApi.getInstance().registerPackageTallaren(typeRegister, scPackage.getVasType(), scPackage.getVasCode(),
                "", scPackage.getShortCode(), new HttpCallBack() {
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        mActivity.showToast(message);
                    }

                    @Override
                    public void onSuccess(String response) throws Exception {
                        try {
                            JSONObject json = new JSONObject(response);
                            int status = json.optInt("code", -1);
                            String message = json.optString("message");
                            mActivity.showToast(message);
                            if (status == 200) {
                                EventBus.getDefault().post(new SCAccountEvent(4));
                                LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", scPackage.getVasCode());
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "Exception", ex);
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }
                    }
                });
    }

    /**
     * Setting the flag first makes loadData skip the full-screen loading view.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        loadData();
    }
}

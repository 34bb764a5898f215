/*
 * Lists the packages of a single category, taken from the type of the AccountTabData passed under
 * "DATA", by requesting them from SelfCareApi and handing them to PackageAdapter. The views are
 * set up and the first request is sent in onCreateView, and the same request runs again on
 * swipe-to-refresh or when the error state is tapped. The inherited refreshing flag chooses
 * between the full loading view and the refresh indicator, and packageType, reloaded on each
 * request, travels on to the detail screen and to registration. Registering a package needs a
 * confirmation, and success is announced through EventBus.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.PackageAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.listener.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.PackageListResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCPackageListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.OnPackageClickListener {

    private RecyclerView recyclerView;
    private LoadingViewSC loadingView;
    private ImageView backButton;
    private TextView titleText;
    private LinearLayoutManager layoutManager;
    private PackageAdapter adapter;
    /**
     * Default 1, replaced from the arguments whenever loadPackages runs; it picks the title (1
     * data, 2 free-talk, 3 other) and goes along with adapter updates, detail bundles and register
     * requests.
     */
    private int packageType = 1;

    /**
     * The arguments need a Serializable AccountTabData under "DATA"; loadPackages casts and reads
     * it without checking for null.
     */
    public static SCPackageListFragment newInstance(Bundle bundle) {
        SCPackageListFragment fragment = new SCPackageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_package;
    }

    @Override
    public String getTrackingName() {
        return "SCPackageListFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflation is left to the base class via getLayoutId; views must exist before
        // loadPackages touches loadingView, titleText and adapter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        loadPackages();
        return view;
    }

    private void initViews(View view) {
        // The inherited refresh layout is optional here: if the id is absent, the null check skips
        // the colour and listener setup.
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        loadingView = view.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Unlike the hidden-header variant, the back button and title here stay in their normal
        // layout state.
        backButton = (ImageView) view.findViewById(R.id.btnBack);
        titleText = (TextView) view.findViewById(R.id.tvTitle);

        adapter = new PackageAdapter(activity, this);

        // The vertical layout manager and list flags are applied only while the list has no item
        // decorations; the adapter is set either way.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // A tap on the error state simply re-requests the same type.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPackages();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Flags the reload as a refresh so the full loading view is not shown over the list while
        // the pull gesture's indicator is active.
        refreshing = true;
        loadPackages();
    }

    /* ========================== DATA => START ================================= */
    private void loadPackages() {
        // The type is re-read on every load, so retries and refreshes always use the fragment's
        // original tab data.
        AccountTabData tabData = (AccountTabData) getArguments().getSerializable("DATA");
        packageType = tabData.getType();

        if (!refreshing) {
            loadingView.showLoading();
        }

        SelfCareApi selfCareApi = new SelfCareApi(activity);
        // Only 1, 2 and 3 set a title; another type keeps the current title but is still sent to
        // getPackages.
        if (packageType == 1) {
            titleText.setText(activity.getString(R.string.sc_data_package));
        } else if (packageType == 2) {
            titleText.setText(activity.getString(R.string.sc_freetalk_package));
        } else if (packageType == 3) {
            titleText.setText(activity.getString(R.string.sc_other_package));
        }

        selfCareApi.getPackages(packageType, new Response.Listener<PackageListResponse>() {
            @Override
            public void onResponse(PackageListResponse response) {
                handlePackageResponse(response);
            }

            private void handlePackageResponse(PackageListResponse response) {

                // Runs first on every success callback, whether or not the response is null.
                dismissLoadingDialog();
                // With a null response no view state changes.
                if (response != null) {
                    if (response.getCode() == 200 && response.getData() != null && response.getData() != null) {
                        // Worked cases: 200 with two items shows the list; 200 with an empty list
                        // shows the empty view; 401 or 403 shows the token-expired text; 200 with
                        // null data or any other code shows the generic error.
                        if (response.getData().size() > 0) {
                            loadingView.showLoadDataSuccess();
                            ArrayList<PackageItem> packages = response.getData();
                            adapter.setItems(packages);
                            adapter.setType(packageType);
                            // Items and type are replaced before the notify, so every visible row
                            // binds again with the new values.
                            adapter.notifyDataSetChanged();
                        } else {
                            loadingView.showLoadDataEmpty();
                        }
                    } else if (response.getCode() == 401 || response.getCode() == 403) {
                        loadingView.showErrorMessage(activity.getString(R.string.sc_token_expire));
                    } else {
                        loadingView.showLoadDataError();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                // No networkResponse means the request failed before any HTTP reply and gets the
                // generic error; 401 or 403 replies get the token-expired message.
                if (error != null && error.networkResponse != null) {
                    NetworkResponse response = error.networkResponse;
                    if (response.statusCode == 401 || response.statusCode == 403) {
                        loadingView.showErrorMessage(activity.getString(R.string.sc_token_expire));
                    } else {
                        loadingView.showLoadDataError();
                    }
                } else {
                    loadingView.showLoadDataError();
                }
            }
        });
    }
    /* ========================== DATA => END ================================= */

    /* ======================= INTERFACE => START ============================ */
    @Override
    public void openPackageDetail(PackageItem packageItem) {
        // Passes the item as "DATA" and the category as "KEY_FROM_SOURCE"; the host activity must
        // be a TabSelfCareActivity for the cast.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", packageItem);
        bundle.putInt("KEY_FROM_SOURCE", packageType);
        ((TabSelfCareActivity) activity).openPackageDetail(bundle);
    }

    @Override
    public void confirmRegistration(PackageItem packageItem, View view) {

        // Each confirmation builds its own dialog; only the positive button leads to
        // registerPackage.
        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setLabel(activity.getString(R.string.confirm));
        dialog.setMessage(activity.getString(R.string.sc_register_vas, packageItem.getName()));
        dialog.setCancelableDialog(true);
        dialog.setNegativeLabel(activity.getString(R.string.cancel));
        dialog.setPositiveLabel(activity.getString(R.string.ok));
        dialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object data) {
                registerPackage(packageItem, view);
            }
        });
        dialog.setNegativeListener(new DialogCallback() {
        });
        dialog.setPositiveColor(activity.getResources().getColor(R.color.sc_primary));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void registerPackage(final PackageItem packageItem, final View view) {

        if (packageItem != null) {
            // The request carries 1, the category, the package code, an empty string and the
            // price, and its reply is parsed from a raw string below.
            new SelfCareApi(activity).registerService(1, packageType, packageItem.getCode(), "", packageItem.getPrice(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleRegisterResponse(response);
                }

                public void handleRegisterResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // An absent or non-numeric "code" reads as -1 and falls into the failure
                        // toast.
                        int code = object.optInt("code", -1);
                        String message = object.optString("message");

                        if (code == 200) {
                            activity.showErrorToast(getString(R.string.sc_register_success, packageItem.getName()));
                            // Posts SelfCareEvent(4) on the default EventBus so subscribers can
                            // react to the new registration.
                            EventBus.getDefault().post(new SelfCareEvent(4));
                        } else {
                            activity.showErrorToast(getString(R.string.sc_register_fail));
                        }
                    } catch (Exception ex) {
                        // Reached when the body cannot be parsed as JSON; the error is logged and
                        // a generic toast is shown.
                        Logger.error(TAG, "Exception", ex);
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    activity.showErrorToast(error.getMessage());
                }
            });
        }
    }


    /* ======================= INTERFACE => END ============================== */
}

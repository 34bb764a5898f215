/*
 * Shows the packages of one type (data, free-talk or other), picked by the type inside the
 * AccountTabData found under the "DATA" argument, fetched through SelfCareApi and shown through
 * PackageAdapter. onCreateView sets up the views and starts the first load, and both
 * pull-to-refresh and a tap on the loading view's error state run that same load again. The
 * inherited refreshing flag decides whether the full loading state is shown, and packageType,
 * reset on every load, is reused when a detail screen opens and when a package is registered.
 * Registration asks for confirmation first, and a successful result is posted on EventBus.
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

public class SCPackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.OnPackageClickListener {

    private View layoutBack;
    private RecyclerView recyclerView;
    private LoadingViewSC loadingView;
    private ImageView backButton;
    private TextView titleText;
    private LinearLayoutManager layoutManager;
    private PackageAdapter adapter;
    /**
     * Starts at 1 but is overwritten from the arguments at the top of every loadPackages call; the
     * values 1, 2 and 3 pick the title, and the same value goes to the adapter, the detail bundle
     * and registerService.
     */
    private int packageType = 1;

    /**
     * The bundle must hold a Serializable AccountTabData under "DATA", because loadPackages casts
     * it and calls getType on it with no null check.
     */
    public static SCPackageFragment newInstance(Bundle bundle) {
        SCPackageFragment fragment = new SCPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_package;
    }

    @Override
    public String getTrackingName() {
        return "SCPackageFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; initViews has to run before
        // loadPackages, since loading writes to loadingView, titleText and adapter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        loadPackages();
        return view;
    }

    private void initViews(View view) {
        // swipeRefreshLayout is inherited; the null check lets a layout without the refresh id
        // still work, just without pull-to-refresh.
        swipeRefreshLayout = view.findViewById(R.id.refresh);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        loadingView = view.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        //layout back
        layoutBack = view.findViewById(R.id.layout_back);
        // The header container is hidden here, while the back button and title inside the same
        // layout are still looked up and wired below.
        layoutBack.setVisibility(View.GONE);
        backButton = (ImageView) view.findViewById(R.id.btnBack);
        titleText = (TextView) view.findViewById(R.id.tvTitle);

        adapter = new PackageAdapter(activity, this);

        // The layout manager, fixed size and nested scrolling are set only when the list has no
        // item decorations; the adapter is attached in either case.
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

        // Tapping the error state repeats the request, and the current refreshing value decides
        // again whether the loading state is shown.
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
        // Marks the load as a pull-to-refresh so loadPackages skips showing the full loading view
        // while the refresh layout shows its own indicator.
        refreshing = true;
        loadPackages();
    }

    /* ========================== DATA => START ================================= */
    private void loadPackages() {
        // The type is read again on every call, so a retry or a refresh always asks for the type
        // the fragment was created with.
        AccountTabData tabData = (AccountTabData) getArguments().getSerializable("DATA");
        packageType = tabData.getType();

        if (!refreshing) {
            loadingView.showLoading();
        }

        SelfCareApi selfCareApi = new SelfCareApi(activity);
        // Types 1, 2 and 3 map to the data, free-talk and other titles; any other value leaves the
        // title as it was but still requests that type.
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

                // Runs before any branch, for every successful callback, including one that
                // delivers a null response.
                dismissLoadingDialog();
                // A null response leaves the loading view in whatever state it last showed.
                if (response != null) {
                    if (response.getCode() == 200 && response.getData() != null && response.getData() != null) {
                        // Example: code 200 with three items fills the list; code 200 with zero
                        // items shows the empty state; 401 or 403 shows the token-expired message;
                        // any other code, or 200 with null data, shows the generic error.
                        if (response.getData().size() > 0) {
                            loadingView.showLoadDataSuccess();
                            ArrayList<PackageItem> packages = response.getData();
                            adapter.setItems(packages);
                            adapter.setType(packageType);
                            // A full notify is needed after the items and the type are replaced so
                            // that every row binds again with the new data.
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
                // A failure with no networkResponse, such as no connection, shows the generic
                // error; HTTP 401 or 403 shows the token-expired text, the same codes the success
                // path checks.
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
        // The detail screen gets the item under "DATA" and the current packageType under
        // "KEY_FROM_SOURCE"; the cast below requires the host to be a TabSelfCareActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", packageItem);
        bundle.putInt("KEY_FROM_SOURCE", packageType);
        ((TabSelfCareActivity) activity).openPackageDetail(bundle);
    }

    @Override
    public void confirmRegistration(PackageItem packageItem, View view) {

        // A new dialog is built on every tap, and registration starts only from its positive
        // button.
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
        // The negative callback adds no action of its own.
        dialog.setNegativeListener(new DialogCallback() {
        });
        dialog.setPositiveColor(activity.getResources().getColor(R.color.sc_primary));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void registerPackage(final PackageItem packageItem, final View view) {

        if (packageItem != null) {
            // Sends 1, the current packageType, the item's code, an empty string and the item's
            // price; the listener gets the raw response body as a string.
            new SelfCareApi(activity).registerService(1, packageType, packageItem.getCode(), "", packageItem.getPrice(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleRegisterResponse(response);
                }

                public void handleRegisterResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // If "code" is missing or not a number it becomes -1, which takes the
                        // failure branch.
                        int code = object.optInt("code", -1);
                        String message = object.optString("message");

                        if (code == 200) {
                            activity.showErrorToast(getString(R.string.sc_register_success, packageItem.getName()));
                            // Posts SelfCareEvent(4) on the default bus so subscribers elsewhere
                            // learn that the registration succeeded.
                            EventBus.getDefault().post(new SelfCareEvent(4));
                        } else {
                            activity.showErrorToast(getString(R.string.sc_register_fail));
                        }
                    } catch (Exception ex) {
                        // Any body that is not valid JSON ends here, gets logged, and shows the
                        // generic undefined-error toast.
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

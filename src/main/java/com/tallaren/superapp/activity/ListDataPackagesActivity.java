/*
 * Shows a list of data packages fetched from the server, with one placeholder view that switches
 * between loading, empty, error and loaded states. onCreate sets the layout and title, then
 * initView builds the adapter over the shared data list, then loadData requests the packages. The
 * callback clears and refills that same list, drops entries that have no packages, passes the
 * response message to the adapter, and picks the final state. A failed request keeps any rows
 * already shown and only shows the retry state when the list is empty.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.ListDataPackagesAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.CommonApi;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.DataPackagesResponse;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONException;

@SuppressLint("NonConstantResourceId")
public class ListDataPackagesActivity extends BaseSlidingFragmentActivity {

    ImageView btnEmptyRetry;
    TextView tvTitle;
    TextView tvEmpty;
    TextView tvEmptyRetry1;
    TextView tvEmptyRetry2;
    RecyclerView recyclerView;
    View progressEmpty;
    View viewEmpty;

    /**
     * The adapter is built over this list, and onSuccess clears and refills it rather than
     * replacing it, so the adapter sees the new rows. initView creates it before loadData runs, so
     * the null branch in onSuccess is not reached in the normal order.
     */
    private ArrayList<Object> data;
    private ListDataPackagesAdapter adapter;

    /**
     * Must run before loadData: the callback only updates the adapter when it is non-null.
     */
    private void initView() {
        if (data == null) data = new ArrayList<>();
        adapter = new ListDataPackagesAdapter(this, data);
        BaseAdapter.setupVerticalRecycler(this, recyclerView, null, adapter, false);
    }

    private void loadData() {
        showLoading();
        CommonApi.getInstance().getListDataPackages(new ApiCallbackV2<ArrayList<DataPackagesResponse.ListDataPackages>>() {
            @Override
            public void onError(String error) {
                // An error after an earlier successful load keeps the old rows visible instead of
                // replacing them with the retry state.
                if (Utilities.isEmpty(data)) {
                    showLoadedError();
                } else {
                    showLoadedSuccess();
                }
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String msg, ArrayList<DataPackagesResponse.ListDataPackages> arr) throws JSONException {
                if (data == null) {
                    data = new ArrayList<>();
                } else {
                    // Cleared in place so the adapter's reference to this list stays valid.
                    data.clear();
                }
                try {
                    if (Utilities.notEmpty(arr)) {
                        // drop entries that have no packages
                        for (int i = arr.size() - 1; i >= 0; i--) {
                            if (arr.get(i) == null || Utilities.isEmpty(arr.get(i).getListPackages())) {
                                arr.remove(i);
                            }
                        }
                        data.addAll(arr);
                    }
                } catch (Exception e) {
                    // If filtering throws, addAll is never reached and data stays cleared, so the
                    // empty state is shown below.
                    Log.e("ListDataPackagesActivity", e);
                }
                if (adapter != null) {
                    // The server message from the response becomes the adapter's end label.
                    adapter.setLabelEnd(msg);
                    adapter.notifyDataSetChanged();
                }
                // The state is chosen after filtering, so a response whose entries all lack
                // packages shows "no data".
                if (Utilities.isEmpty(data)) showLoadedEmpty();
                else showLoadedSuccess();
            }

            // Nothing to do here, because onError and onSuccess each set the final visibility.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Empty state: the placeholder shows only the "no data" text, with no progress and no retry
     * controls.
     */
    private void showLoadedEmpty() {
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(AppResources.string.no_data);
        }
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    /**
     * Error state: the retry button is always shown; the message is tvEmptyRetry1 when a
     * connection exists and tvEmptyRetry2 when offline.
     */
    private void showLoadedError() {
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.VISIBLE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
        if (NetworkHelper.isConnectInternet(this)) {
            if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.VISIBLE);
            if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        } else {
            if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
            if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadedSuccess() {
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.GONE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    /**
     * Leaves recyclerView as it is, so rows from an earlier load stay visible while the progress
     * indicator shows.
     */
    private void showLoading() {
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_list_data_packages);
        // A configured title wins; TextUtils.isEmpty treats both null and "" as missing and falls
        // back to the string resource.
        String title = ApplicationController.self().getConfigBusiness().getContentConfigByKey("function.data.packages.title");
        if (TextUtils.isEmpty(title)) {
            title = getString(AppResources.string.title_list_data_packages);
        }
        tvTitle.setText(title);
        initView();
        loadData();
    }
}

/*
 * Loads data package boxes from the API into a list and drives a shared empty area through
 * loading, no-data, retry and content states. onCreate binds the views, sets the title, builds the
 * adapter over the items list and then starts the request. The callback refills items in place,
 * passes the last id to the adapter, refreshes it and picks a state from whether any box survived
 * filtering. The retry button reruns the same load.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.DataPackageAdapter;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.ApiClient;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.DataPackageModels;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONException;

@SuppressLint("NonConstantResourceId")
public class ListDataPackagesActivity extends BaseSlidingFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Views of the empty area; each use below is null-checked because unbind sets these fields
     * back to null.
     */
    @BindView(R.id.empty_layout)
    View viewEmpty;
    @BindView(R.id.empty_progress)
    View progressEmpty;
    @BindView(R.id.empty_text)
    TextView tvEmpty;
    @BindView(R.id.empty_retry_text1)
    TextView tvEmptyRetry1;
    @BindView(R.id.empty_retry_text2)
    TextView tvEmptyRetry2;
    @BindView(R.id.empty_retry_button)
    ImageView btnEmptyRetry;

    private DataPackageAdapter adapter;
    /**
     * Backing list handed to the adapter; it is created once and afterwards cleared and refilled
     * rather than replaced.
     */
    private ArrayList<Object> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_data_packages);
        // Has to run after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        String title = ApplicationController.getInstance().getStickerManager().getConfigValue("function.data.packages.title");
        // A null or empty config value falls back to the string resource.
        title = TextUtils.isEmpty(title) ? getString(R.string.title_list_data_packages) : title;
        tvTitle.setText(title);

        // The adapter must exist before the load starts, since the success callback refreshes it.
        onToggleScreen();
        onInviteRequested();
    }

    private void onToggleScreen() {
        if (items == null) items = new ArrayList<>();
        adapter = new DataPackageAdapter(this, items);
        RecyclerViewHelper.initRecyclerView(this, recyclerView, null, adapter, false);
    }

    private void onInviteRequested() {
        onCaptureImage();
        ApiClient.getInstance().getListDataPackages(new ApiCallback2<ArrayList<DataPackageModels.BoxDataPackage>>() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String lastId, ArrayList<DataPackageModels.BoxDataPackage> result) throws JSONException {
                // Cleared in place so the list instance given to the adapter is the one that gets
                // refilled.
                if (items == null) items = new ArrayList<>();
                else items.clear();
                try {
                    if (ListUtils.isNotEmpty(result)) {
                        // drop boxes that are null or have no packages
                        for (int i = result.size() - 1; i >= 0; i--) {
                            // Walks from the end so a removal does not shift entries still to be
                            // checked; for [A, null, B] it keeps B, drops index 1, keeps A,
                            // leaving [A, B] in the result list itself.
                            if (result.get(i) == null || ListUtils.isEmpty(result.get(i).getPackages())) {
                                result.remove(i);
                            }
                        }
                        items.addAll(result);
                    }
                } catch (Exception e) {
                    // A failure while filtering is only logged, and the state is still chosen
                    // below from whatever items then holds.
                    Logger.log("ListDataPackagesActivity", e);
                }
                if (adapter != null) {
                    adapter.setLastId(lastId);
                    adapter.notifyDataSetChanged();
                }
                // Boxes dropped by the filter count as no data, so a response made only of empty
                // boxes shows the no-data text.
                if (ListUtils.isEmpty(items)) onSelectFromGallery();
                else showContent();
            }

            @Override
            public void onError(String messageError) {
                // After a failed reload, boxes from an earlier successful load stay on screen
                // instead of the retry state.
                if (ListUtils.isEmpty(items)) showRetryState();
                else showContent();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void onCaptureImage() {
        // Loading state shows the spinner inside the empty area and hides its texts and retry
        // button; the list's own visibility is left as it was.
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    private void onSelectFromGallery() {
        // No-data state hides the list and shows the empty text set to the no-data string.
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.no_data);
        }
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    private void showContent() {
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.GONE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.GONE);
    }

    private void showRetryState() {
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null) viewEmpty.setVisibility(View.VISIBLE);
        if (btnEmptyRetry != null) btnEmptyRetry.setVisibility(View.VISIBLE);
        if (progressEmpty != null) progressEmpty.setVisibility(View.GONE);
        if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);

        // Connectivity is checked at this moment: the first retry text appears when a network is
        // available, the second when it is not.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.VISIBLE);
            if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.GONE);
        } else {
            if (tvEmptyRetry1 != null) tvEmptyRetry1.setVisibility(View.GONE);
            if (tvEmptyRetry2 != null) tvEmptyRetry2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.empty_retry_button)
    public void onRestryClick() {
        // Reruns the full load, which first switches back to the loading state.
        onInviteRequested();
    }
}

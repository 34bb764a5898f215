/*
 * Builds the security center list from device vulnerabilities and security news, keeping a loading
 * indicator up until both are done. Vulnerabilities come from stored results when a scan time is
 * saved, otherwise from a background scan that reports to scanCompleted, which saves them. News
 * shows a cached JSON list at once, then the server list from SecurityApi replaces it. Each path
 * clears its own flag, isLoading or isScanningVulnerability, and calls loadingFinish, which
 * reveals the list only when both are false.
 */
package com.tallaren.superapp.module.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.LoadingView;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.module.security.activity.SecurityActivity;
import com.tallaren.superapp.module.security.adapter.SecurityCenterAdapter;
import com.tallaren.superapp.module.security.helper.SecurityApi;
import com.tallaren.superapp.module.security.helper.SecurityHelper;
import com.tallaren.superapp.module.security.listener.ScanVulnerabilityListener;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.PhoneNumberModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class SecurityCenterFragment extends BaseFragment implements RecyclerClickListener, ScanVulnerabilityListener {
    RecyclerView recyclerView;
    LoadingView loadingView;

    /**
     * True while news is loading; also stops a second loadData call from starting another fetch.
     */
    private boolean isLoading;
    /**
     * True from scanVulnerability until scanCompleted; never set when stored scan results are
     * used.
     */
    private boolean isScanningVulnerability;

    private SecurityCenterAdapter adapter;

    private void initView() {
        // Layout options are applied only when the RecyclerView has no item decorations, but a
        // fresh adapter is created on every call.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new CustomLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        }
        adapter = new SecurityCenterAdapter(mActivity);
        // Starts in the not-scanned state; loadVulnerability or scanCompleted switch it to true
        // once results exist.
        adapter.setScanVulnerability(false);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        Log.i(TAG, "loadData begin");
        if (isLoading) return;
        isLoading = true;
        // Show cached news first, then refresh from the server
        String newsData = SharedPref.newInstance(mActivity).getString("PREF_SECURITY_NEWS_LIST", "");
        if (!TextUtils.isEmpty(newsData)) {
            try {
                Gson gson = new Gson();
                // A parse failure is caught and only printed, so the cached list is skipped and
                // isLoading stays true until the network request completes.
                ArrayList<NewsModel> newsModels = gson.fromJson(newsData, new TypeToken<ArrayList<NewsModel>>() {
                }.getType());
                if (adapter != null) {
                    adapter.setNewsModels(newsModels);
                    adapter.notifyDataSetChanged();
                }
                // Cached news is enough to clear this flag early, so loadingFinish can reveal the
                // list while the server fetch is still running.
                isLoading = false;
                loadingFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SecurityApi.getInstance().getNews(new ApiCallbackV2<ArrayList<NewsModel>>() {
            @Override
            public void onComplete() {
                // The only place the network path clears isLoading; onError leaves whatever list
                // is already shown.
                isLoading = false;
                loadingFinish();
                Log.i(TAG, "loadData finish");
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(String s, ArrayList<NewsModel> newsModels) throws JSONException {
                if (null != adapter) {
                    adapter.setNewsModels(newsModels);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadVulnerability() {
        // A saved scan time above 0 marks an earlier finished scan; 0 is the default when none was
        // saved.
        boolean isScanVulnerability = SharedPref.newInstance(mActivity).getLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", 0L) > 0L;
        if (isScanVulnerability) {
            ArrayList<VulnerabilityModel> vulnerabilityModels = new ArrayList<>();
            // Only keys are stored; each is mapped back through SecurityHelper.getVulnerability,
            // and a key it returns null for is dropped.
            ArrayList<String> loads = SharedPref.newInstance(mActivity).getListString("PREF_SECURITY_VULNERABILITY_ON_DEVICE");
            for (int i = 0; i < loads.size(); i++) {
                VulnerabilityModel model = SecurityHelper.getVulnerability(loads.get(i));
                if (null != model) {
                    vulnerabilityModels.add(model);
                }
            }
            isScanningVulnerability = false;
            if (adapter != null) {
                adapter.setVulnerabilities(vulnerabilityModels);
                adapter.setScanVulnerability(true);
                adapter.notifyDataSetChanged();
            }
            loadingFinish();
        } else {
            scanVulnerability();
        }
    }

    private void loadingFinish() {
        Log.i(TAG, "loadingFinish isLoading: " + isLoading + ", isScanningVulnerability: " + isScanningVulnerability);
        // Example: scan running and news cached gives isLoading false and isScanningVulnerability
        // true, so this returns and the indicator stays until scanCompleted.
        if (isLoading || isScanningVulnerability) return;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (null != loadingView) {
            loadingView.loadFinish();
        }
    }

    public static SecurityCenterFragment newInstance() {
        Bundle args = new Bundle();
        SecurityCenterFragment fragment = new SecurityCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "SecurityCenterFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_security_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mActivity instanceof SecurityActivity) {
            ((SecurityActivity) mActivity).setTitle(AppResources.string.security_center);
        }
        initView();

        if (null != loadingView) {
            loadingView.loadBegin(AppResources.drawable.circular_progress_bar_security);
        }
        // Vulnerabilities load first, so when a scan starts isScanningVulnerability is already
        // true before loadData sets isLoading, and loadingFinish waits for whichever finishes
        // last.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadVulnerability();
                loadData();
            }
        }, 400L);
    }

    @Override
    public void onClick(View view, int pos, Object object) {
        // Log and phone number items do nothing on tap, and neither does any other unmatched type.
        if (object instanceof LogModel || object instanceof PhoneNumberModel) {
            // no action for log and phone number items
        } else if (object instanceof VulnerabilityModel) {
            NavigateActivityHelper.navigateToTabSecurityVulnerability(mActivity, (VulnerabilityModel) object);
        } else if (object instanceof NewsModel) {
            NavigateActivityHelper.navigateToTabSecurityNews(mActivity, (NewsModel) object);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLongClick(View view, int pos, Object object) {

    }

    @Override
    public void scanCompleted(ArrayList<VulnerabilityModel> vulnerabilityModels) {
        Log.i(TAG, "scanVulnerability completed");
        ArrayList<String> data = new ArrayList<>();
        // Saves only each model's key, the form loadVulnerability reads back, plus the current
        // time so later opens skip the scan.
        for (int i = 0; i < vulnerabilityModels.size(); i++) {
            data.add(vulnerabilityModels.get(i).getKey());
        }
        SharedPref.newInstance(mActivity).putListString("PREF_SECURITY_VULNERABILITY_ON_DEVICE", data);
        SharedPref.newInstance(mActivity).putLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", new Date().getTime());
        isScanningVulnerability = false;
        if (adapter != null) {
            adapter.setVulnerabilities(vulnerabilityModels);
            adapter.setScanVulnerability(true);
            adapter.notifyDataSetChanged();
        }
        loadingFinish();
    }

    private void scanVulnerability() {
        Log.i(TAG, "scanVulnerability begin");
        // Set before the task starts so a loadingFinish call from the news path cannot hide the
        // indicator while the scan runs.
        isScanningVulnerability = true;
        SecurityHelper.ScanVulnerabilityTask scanVulnerabilityTask = new SecurityHelper.ScanVulnerabilityTask();
        scanVulnerabilityTask.setContext(mActivity);
        // Results return through scanCompleted on this fragment.
        scanVulnerabilityTask.setListener(this);
        scanVulnerabilityTask.execute();
    }
}

/*
 * Builds the security center list, which holds device vulnerability results and news items in one
 * SecurityAdapter. Shortly after activity creation it starts two loads. Vulnerabilities come from
 * the stored result of an earlier scan, or from a new SecurityFirewallHelper.ScanTask that reports
 * back through onScanCompleted. News comes from a cached JSON string in prefs and then from
 * SecurityApi. Each load clears its own flag, isScanningVulnerability or isLoadingNews, and calls
 * updateLoadingState, which reveals the list and hides the loading view once both flags are false.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.base.widget.LoadingView;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.module.security.activity.SecurityActivity;
import com.lordenix.kakoak.module.security.adapter.SecurityAdapter;
import com.lordenix.kakoak.module.security.listener.SecurityCallback;
import com.lordenix.kakoak.module.security.model.LogModel;
import com.lordenix.kakoak.module.security.model.NewsModel;
import com.lordenix.kakoak.module.security.model.PhoneNumberModel;
import com.lordenix.kakoak.module.security.model.VulnerabilityModel;
import com.lordenix.kakoak.module.security.repository.SecurityApi;
import com.lordenix.kakoak.module.security.repository.SecurityFirewallHelper;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.LogUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class SecurityCenterFragment extends BaseFragment
    implements SecurityCallback, ItemClickListener {
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.loading_view) LoadingView loadingView;
  private SecurityAdapter adapter;
  /**
   * True while a ScanTask runs; together with isLoadingNews it keeps the loading view up.
   */
  private boolean isScanningVulnerability;
  /**
   * While set, it also blocks a second loadNewsData call.
   */
  private boolean isLoadingNews;
  private Unbinder unbinder;

  /**
   * Starts with an empty arguments bundle, so SecurityActivity merges its extras into it rather
   * than replacing it.
   */
  public static SecurityCenterFragment newInstance() {
    Bundle args = new Bundle();
    SecurityCenterFragment fragment = new SecurityCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_security_detail;
  }

  @Override
  public String getFragmentName() {
    return SecurityCenterFragment.class.getSimpleName();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    assert view != null;
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The title is set only when hosted in SecurityActivity.
    if (activity instanceof SecurityActivity) {
      ((SecurityActivity) activity).setTitle(R.string.security_center);
    }
    // The adapter must exist before the delayed loads fill it; each load skips adapter updates
    // when it is null.
    setupRecyclerView();

    if (loadingView != null) {
      loadingView.setProgressDrawable(R.drawable.circular_progress_bar_security);
    }
    // Both loads run 400 ms later on the main thread; each finishes on its own, in either order.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        loadVulnerabilities();
        loadNewsData();
      }
    }, 400);
  }

  // Uses the stored scan result if a scan was done before, otherwise starts a new scan
  private void loadVulnerabilities() {
    final long scanTime = PrefsHelper.getInstance(activity)
        .getLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", 0L);
    // Any stored time above zero counts as a finished scan. Its age isn't checked here, so the
    // saved result is reused for as long as that preference holds a positive time.
    if (scanTime > 0) {
      ArrayList<VulnerabilityModel> vulnerabilityList = new ArrayList<>();
      ArrayList<String> vulnerable = PrefsHelper.getInstance(activity)
          .getStringList("PREF_SECURITY_VULNERABILITY_ON_DEVICE");
      for (int i = 0; i < vulnerable.size(); i++) {
        VulnerabilityModel vul = SecurityFirewallHelper.findByKey(vulnerable.get(i));
        // Keys that findByKey doesn't resolve are skipped, so the list can be shorter than the
        // stored keys.
        if (vul != null) {
          vulnerabilityList.add(vul);
        }
      }
      // No scan runs in this branch; clearing the flag lets updateLoadingState finish once news is
      // ready.
      isScanningVulnerability = false;

      if (adapter != null) {
        adapter.setVulnerabilities(vulnerabilityList);
        adapter.setScanCompleted(true);
        adapter.notifyDataSetChanged();
      }

      updateLoadingState();
    } else {
      startVulnerabilityScan();
    }
  }

  private void setupRecyclerView() {
    // Layout setup runs only while the list has no item decorations, but the adapter below is
    // replaced on every call.
    if (recyclerView.getItemDecorationCount() <= 0) {
      recyclerView.setHasFixedSize(true);
      recyclerView.setNestedScrollingEnabled(false);
      CustomLinearLayoutManager customLinearLayoutManager =
          new CustomLinearLayoutManager(
              activity,
              LinearLayoutManager.VERTICAL,
              false);
      recyclerView.setLayoutManager(customLinearLayoutManager);
    }

    adapter = new SecurityAdapter(activity);
    adapter.setScanCompleted(false);
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
  }

  private void startVulnerabilityScan() {
    LogUtils.log(tag, "scanVulnerability begin");
    isScanningVulnerability = true;
    // The task gets this fragment as its callback and reports through onScanCompleted.
    SecurityFirewallHelper.ScanTask task = new SecurityFirewallHelper.ScanTask();
    task.setContext(activity);
    task.setCallback(this);
    task.execute();
  }

  // Shows cached news first, then refreshes them from the server
  private void loadNewsData() {
    LogUtils.log(tag, "loadData begin");
    if (isLoadingNews) return;
    isLoadingNews = true;
    String lastResult =
        PrefsHelper.getInstance(activity).getString("PREF_SECURITY_NEWS_LIST", "");
    // The empty default means nothing is cached; the loading view then waits for the server
    // response.
    if (!TextUtils.isEmpty(lastResult)) {
      try {
        Gson gson = new Gson();
        // gson.a turns the cached string into a list using the TypeToken for ArrayList<NewsModel>;
        // bad JSON lands in the catch below.
        ArrayList<NewsModel> newsArr = gson.a(lastResult,
            new TypeToken<ArrayList<NewsModel>>() {}.b());
        if (adapter != null) {
          adapter.setNews(newsArr);
          adapter.notifyDataSetChanged();
        }
        // Cached news is enough to end this load's wait, so the list can appear before the request
        // below returns. If parsing throws, the flag stays set until onComplete.
        isLoadingNews = false;
        updateLoadingState();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The request is made even when the cache was shown; on success the fresh list replaces the
    // cached one in the adapter.
    SecurityApi.getInstance().getNews(new ApiCallback2<ArrayList<NewsModel>>() {
      @Override
      public void onSuccess(String message, ArrayList<NewsModel> result) throws JSONException {
        if (adapter != null) {
          adapter.setNews(result);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onError(String error) {

      }

      @Override
      public void onComplete() {
        // The flag is cleared here rather than in onSuccess, so this step doesn't depend on the
        // request succeeding.
        isLoadingNews = false;
        updateLoadingState();
        LogUtils.log(tag, "loadData finish");
      }
    });
  }

  private void updateLoadingState() {
    LogUtils.log(tag, "loadingFinish isLoading: " + isLoadingNews + ", isScanningVulnerability: " + isScanningVulnerability);
    // Both loads must be done. Example: news finished (false) while the scan runs (true) leaves
    // the loading view up, because this branch does nothing.
    if (isLoadingNews || isScanningVulnerability) {

    } else {
      if (recyclerView != null) {
        recyclerView.setVisibility(View.VISIBLE);
      }
      if (loadingView != null) {
        loadingView.hide();
      }
    }
  }

  @Override
  public void onScanCompleted(ArrayList<VulnerabilityModel> list) {
    LogUtils.log(tag, "scanVulnerability completed");
    // Only the keys are stored; loadVulnerabilities later turns them back into models with
    // findByKey.
    ArrayList<String> vulnerable = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      vulnerable.add(list.get(i).getKey());
    }
    PrefsHelper.getInstance(activity).putStringList("PREF_SECURITY_VULNERABILITY_ON_DEVICE", vulnerable);
    // Saving the current time in milliseconds makes the stored scan time positive, so later
    // openings skip the scan.
    PrefsHelper.getInstance(activity).putLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY",
        new Date().getTime());
    isScanningVulnerability = false;

    if (adapter != null) {
      adapter.setVulnerabilities(list);
      adapter.setScanCompleted(true);
      adapter.notifyDataSetChanged();
    }

    updateLoadingState();
  }

  @Override
  public void onItemClick(View view, int pos, Object object) {
    // Log and phone number items are ignored; vulnerability and news items open their detail
    // screens through ChatNavigator.
    if (object instanceof LogModel || object instanceof PhoneNumberModel) {
    } else if (object instanceof VulnerabilityModel) {
      ChatNavigator.openVulnerabilityDetail(activity, (VulnerabilityModel) object);
    } else if (object instanceof NewsModel) {
      ChatNavigator.openNewsDetail(activity, (NewsModel) object);
    }
  }

  @Override
  public void onItemLongClick(View view, int pos, Object object) {

  }
}

/*
 * Shows the device security home screen: the verdict of a vulnerability scan, a list of the
 * vulnerabilities found, and tabs that lead to the firewall, spam and security center screens.
 * After the views are bound, onActivityCreated waits 300 ms. It then restores the last scan result
 * from preferences, or starts a new scan through SecurityFirewallHelper.ScanTask if none is
 * stored, and asks SecurityApi for security data. The scan reports back through
 * onVulnerabilitiesLoaded, which refreshes the header, saves the vulnerability keys and scan time,
 * and notifies the adapter. The vulnerabilities list is handed to SecurityAdapter2 and refilled in
 * place instead of replaced, so notifyDataSetChanged is enough to show new content.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.base.widget.LoadingView;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.module.security.adapter.SecurityAdapter2;
import com.lordenix.kakoak.module.security.listener.SecurityCallback;
import com.lordenix.kakoak.module.security.model.LogModel;
import com.lordenix.kakoak.module.security.model.NewsModel;
import com.lordenix.kakoak.module.security.model.PhoneNumberModel;
import com.lordenix.kakoak.module.security.model.SecurityModel;
import com.lordenix.kakoak.module.security.model.VulnerabilityModel;
import com.lordenix.kakoak.module.security.repository.SecurityApi;
import com.lordenix.kakoak.module.security.repository.SecurityFirewallHelper;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.view.HeaderFrameLayout;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

/**
 * Security HOME UI, hiển thị các danh muc chính: firewall, spam, center
 * ACTION: show security detail: firewall, spam, center, scan
 */
public class SecurityFragment extends BaseFragment implements SecurityCallback, ItemClickListener {

    @BindView(R.id.headerTop) HeaderFrameLayout headerTop;
    @BindView(R.id.bgHeader) View bgHeader;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.statusBarHeight) View statusBarHeight;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.headerController) LinearLayout headerController;
    /**
     * Bound to R.id.tv_title, a different view from the one behind tvTitle; it carries the safe or
     * unsafe verdict.
     */
    @BindView(R.id.tv_title) TextView tvTitle2;
    @BindView(R.id.tv_description) TextView tvDesc;

    @BindView(R.id.button_scan) TextView btnScan;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Looked up with an id from com.facebook.core.R instead of the app's R; it shows the safe or
     * unsafe icon.
     */
    @BindView(com.facebook.core.R.id.icon) ImageView ivIcon;
    @BindView(R.id.loading_view) LoadingView loadingView;
    @BindView(R.id.loading_vulnerability) View loadingVulnerability;

    private Unbinder unbinder;
    /**
     * hh is a 12-hour hour and aaa the AM/PM marker, so hour 14 prints as 02 followed by PM. Text
     * follows the default locale.
     */
    private String dateFormat = "dd-MM-yyyy hh:mm aaa";

    private SecurityAdapter2 adapter;
    /**
     * Same list instance the adapter displays, which is why code clears and refills it instead of
     * assigning a new one.
     */
    private ArrayList<Object> vulnerabilities;
    /**
     * True while a SecurityApi request is running. loadSecurityData returns early while it is set,
     * and onComplete clears it.
     */
    private boolean loading;

    public static SecurityFragment newInstance() {
        Bundle args = new Bundle();
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.button_scan, R.id.ivBack,
            R.id.tab_security_center, R.id.tab_spam, R.id.tab_firewall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a device scan and also refetches security data without the full-screen
            // loading view. The loading flag turns the refetch into a no-op if a request is
            // already running.
            case R.id.button_scan:
                startScan();
                loadSecurityData(false);
                break;
            case R.id.ivBack:
                goBack();
                break;
            case R.id.tab_firewall:
                ChatNavigator.openFirewall(activity);
                break;
            case R.id.tab_spam:
                ChatNavigator.openSpam(activity);
                break;
            case R.id.tab_security_center:
                ChatNavigator.openSecurityCenter(activity);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        // Binding here fills the @BindView fields and click handlers before onActivityCreated uses
        // them. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the delayed runnable and the scan
        // callback check each view before touching it.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Outside HomeActivity the screen acts as a standalone page: the back arrow is shown,
        // headerTop is hidden, and the title is restyled bold on a white header.
        if (!(activity instanceof HomeActivity)) {
            ivBack.setVisibility(View.VISIBLE);
            headerTop.setVisibility(View.GONE);
            tvTitle.setPadding(0, 0, 0, 0);

            tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_ab_title));
            headerController.setBackgroundColor(ContextCompat.getColor(activity, com.brirodor.R.color.white));
        }
        // The adapter must exist before the delayed runnable and the scan callback call
        // notifyDataSetChanged on it.
        setupRecyclerView();
        // The Handler is tied to the thread running onActivityCreated, so the runnable runs on
        // that thread's looper after 300 ms. The view may be gone by then, hence the null checks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long lastScanTime = PrefsHelper.getInstance(activity).getLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", 0L);
                // A stored time above 0 means a scan finished earlier, so its saved result is
                // shown instead of scanning again. 0 is the default when no scan time has been
                // stored.
                if (lastScanTime > 0L) {
                    if (vulnerabilities == null) {
                        vulnerabilities = new ArrayList<>();
                    } else vulnerabilities.clear();

                    if(loadingVulnerability!= null) loadingVulnerability.setVisibility(View.GONE);
                    Date date = new Date(lastScanTime);
                    String lastScan = new SimpleDateFormat(dateFormat).format(date);
                    if(tvDesc!= null) tvDesc.setText(activity.getResources().getString(R.string.last_scan,lastScan));

                    // Saved keys are turned back into models. Any key that getVulnerabilityByKey
                    // cannot resolve returns null and is skipped, so the list can be shorter than
                    // the saved keys.
                    ArrayList<String> vuls = PrefsHelper.getInstance(activity).getStringList("PREF_SECURITY_VULNERABILITY_ON_DEVICE");
                    for (int i = 0; i < vuls.size(); i++) {
                        VulnerabilityModel vul = SecurityFirewallHelper.getVulnerabilityByKey(vuls.get(i));
                        if (vul != null) vulnerabilities.add(vul);
                    }

                    // An empty list hides the recycler and shows the safe verdict; any entry shows
                    // the unsafe one.
                    if (vulnerabilities.isEmpty()) {
                        if(recyclerView!= null) recyclerView.setVisibility(View.GONE);
                        if(tvTitle2!= null) tvTitle2.setText(R.string.device_safe);
                        if (ivIcon != null) ivIcon.setImageResource(R.drawable.ic_security_safe);
                    } else {
                        if(recyclerView!= null) recyclerView.setVisibility(View.VISIBLE);
                        if(tvTitle2!= null) tvTitle2.setText(R.string.device_unsafe);
                        if (ivIcon != null) ivIcon.setImageResource(R.drawable.ic_security_unsafe);
                    }
                    if(btnScan!= null) {
                        btnScan.setVisibility(View.VISIBLE);
                        btnScan.setText(R.string.btn_security_scan_again);
                    }
                    if(adapter!= null) adapter.notifyDataSetChanged();
                } else {
                    if(btnScan!= null) {
                        btnScan.setVisibility(View.VISIBLE);
                        btnScan.setText(R.string.btn_security_scan);
                    }
                    startScan();
                }

                // If TimeUtils.isRecent accepts the last fetch time, the data reloads quietly;
                // otherwise the full loading view is shown while it loads.
                long lastGetDataTime = PrefsHelper.getInstance(activity).getLong("PREF_LAST_TIME_GET_SECURITY_DATA", 0L);
                if (TimeUtils.isRecent(lastGetDataTime)) loadSecurityData(false);
                else loadSecurityData(true);
            }
        }, 300);
    }

    private void setupRecyclerView() {
        // Layout settings are applied only while the list has no item decorations, but a new
        // adapter is created and attached on every call.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        }

        // The list created here is the one handed to the adapter, so later code must refill it
        // rather than replace it.
        if (vulnerabilities == null) vulnerabilities = new ArrayList<>();
        adapter = new SecurityAdapter2(activity, 228, vulnerabilities);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void startScan() {
        // Disabling the button while scanning keeps a second tap from starting another scan.
        // onVulnerabilitiesLoaded enables it again.
        if(btnScan!= null) {
            btnScan.setText(R.string.scanning);
            btnScan.setEnabled(false);
        }

        if(loadingVulnerability!= null) loadingVulnerability.setVisibility(View.VISIBLE);

        SecurityFirewallHelper.ScanTask scanTask =  new SecurityFirewallHelper.ScanTask();
        scanTask.setContext(activity);
        // Results come back to onVulnerabilitiesLoaded on this fragment.
        scanTask.setCallback(this);
        scanTask.execute();
    }

    private void loadSecurityData(final boolean showLoading) {
        // Calls made while a request is running are ignored, so the first caller's showLoading
        // decides how that request reports errors.
        if (loading) return;
        if (showLoading && loadingView!= null) loadingView.showLoading(R.drawable.circular_progress_bar_security);
        loading = true;
        // The callback is registered on the shared SecurityApi instance before loadData starts, so
        // the outcome of this request reaches this fragment.
        SecurityApi.getInstance().setCallback(new ApiCallback2<SecurityModel>() {
            @Override
            public void onSuccess(String msisdn, SecurityModel model) throws JSONException {
                // The returned model is not read here; success only reveals the list and hides the
                // loading view.
                showSecurityContent();
            }

            @Override
            public void onError(String s) {
                // When the loading view was shown, an error replaces it with a retry prompt. A
                // quiet refresh keeps showing the current content instead.
                if (showLoading) showLoadError(s);
                else showSecurityContent();
            }

            @Override
            public void onComplete() {
                loading = false;
                // dataLoaded is inherited from the superclass and is set whether the request
                // succeeded or failed.
                dataLoaded = true;
            }
        });

        SecurityApi.getInstance().loadData(null);
    }

    private void showSecurityContent() {
        if(recyclerView!= null) recyclerView.setVisibility(View.VISIBLE);
        if(loadingView!= null) loadingView.hideLoading();
    }

    private void showLoadError(String error) {
        if(loadingView!= null) {
            loadingView.showError(error);
            // Retry passes true, so the retry shows the loading view and reports any further error
            // the same way.
            loadingView.setLoadingErrorListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSecurityData(true);
                }
            });
        }
        if(recyclerView!= null)recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onVulnerabilitiesLoaded(ArrayList<VulnerabilityModel> list) {
        // The scan spinner is hidden before the activity check, so it goes away even when the rest
        // of the method is skipped.
        if(loadingVulnerability!= null) loadingVulnerability.setVisibility(View.GONE);
        // A scan can finish after the user has left. With no live activity, nothing is updated or
        // stored.
        if (activity == null || activity.isFinishing()) return;
        if (vulnerabilities == null) vulnerabilities = new ArrayList<>();
        else vulnerabilities.clear();

        vulnerabilities.addAll(list);
        if (vulnerabilities.isEmpty()) {
            if(recyclerView!= null) recyclerView.setVisibility(View.GONE);
            if(tvTitle2!= null) tvTitle2.setText(R.string.device_safe);
            if (ivIcon != null) ivIcon.setImageResource(R.drawable.ic_security_safe);
        } else {
            if(recyclerView!= null) recyclerView.setVisibility(View.VISIBLE);
            if(tvTitle2!= null) tvTitle2.setText(R.string.device_unsafe);
            if (ivIcon != null) ivIcon.setImageResource(R.drawable.ic_security_unsafe);
        }

        // Only keys are saved; onActivityCreated maps them back to models on the next visit.
        ArrayList<String> vulnerabilitiesKey = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            vulnerabilitiesKey.add(list.get(i).getKey());
        }

        PrefsHelper.getInstance(activity).putStringList("PREF_SECURITY_VULNERABILITY_ON_DEVICE", vulnerabilitiesKey);

        Date date = new Date();
        // This saved time is the value onActivityCreated compares with 0 to choose between
        // restoring and rescanning.
        PrefsHelper.getInstance(activity).putLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", date.getTime());
        if(tvDesc!= null) {
            String lastScan = new SimpleDateFormat(dateFormat).format(date);
            tvDesc.setText(activity.getResources().getString(R.string.last_scan, lastScan));
        }

        if(adapter!= null) adapter.notifyDataSetChanged();
        if(btnScan!= null) {
            btnScan.setEnabled(true);
            btnScan.setText(R.string.btn_security_scan_again);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_home;
    }

    @Override
    public String getScreenName() {
        return "SecurityFragment";
    }

    @Override
    public void onItemClick(View view, int pos, Object item) {
        // Log and phone number items have no action here; vulnerability and news items open their
        // detail screens.
        if (item instanceof LogModel || item instanceof PhoneNumberModel) {
        } else if(item instanceof VulnerabilityModel)
             ChatNavigator.openVulnerabilityDetail(activity, (VulnerabilityModel) item);
        else if (item instanceof NewsModel)
            ChatNavigator.openNewsDetail(activity, (NewsModel) item);
    }

    /**
     * Long clicks have no action on this screen.
     */
    @Override
    public void onItemLongClick(View view, int pos, Object item) {

    }
}

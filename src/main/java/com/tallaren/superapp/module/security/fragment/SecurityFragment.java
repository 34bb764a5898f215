/*
 * Shows the device security screen. After a 300 ms delay it either rebuilds the last vulnerability
 * scan from SharedPref or starts a new scan, and it also requests the security config. Scan
 * results arrive in scanCompleted, which refills the data list behind the adapter and switches the
 * safe or unsafe header. It also stores the vulnerability keys and the scan time, so a later visit
 * can restore the result without scanning again. loadData uses the isLoading flag so that only one
 * config request runs at a time, and clicks on vulnerability or news items open their detail
 * screens.
 */
package com.tallaren.superapp.module.security.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.LoadingView;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.module.security.adapter.SecurityDetailAdapter;
import com.tallaren.superapp.module.security.helper.SecurityApi;
import com.tallaren.superapp.module.security.helper.SecurityHelper;
import com.tallaren.superapp.module.security.listener.ScanVulnerabilityListener;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.PhoneNumberModel;
import com.tallaren.superapp.module.security.model.SecurityModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class SecurityFragment extends BaseFragment implements RecyclerClickListener, ScanVulnerabilityListener {
    TextView tvDesc;
    TextView btnScan;
    TextView tvTitle;
    TextView tvTitle2;
    ImageView ivIcon;
    ImageView ivBack;
    View statusBarHeight;
    LoadingView loadingView;
    RecyclerView recyclerView;
    LinearLayout headerController;
    /**
     * Set to true just before getConfig is called and cleared in its onComplete callback, so any
     * loadData call made while a request is in flight returns without doing anything.
     */
    private boolean isLoading;
    /**
     * Day-month-year followed by a 12-hour clock time and an am/pm marker. It is used both when
     * restoring the stored scan time and after a fresh scan, so both paths show the same text.
     */
    private String DATE_FORMAT = "dd-MM-yyyy hh:mm aaa";
    /**
     * Progress indicator for a running scan. It is shown by scanVulnerability and hidden when
     * results arrive or when a stored result is restored.
     */
    View loadingVulnerability;

    private SecurityDetailAdapter adapter;
    /**
     * Holds items of mixed types because onClick picks its action by the item's runtime class. The
     * list is cleared and refilled in place rather than replaced, and notifyDataSetChanged is
     * called afterwards.
     */
    private ArrayList<Object> data;

    /**
     * Passes an empty arguments bundle; the fragment reads nothing from it.
     */
    public static SecurityFragment newInstance() {
        Bundle args = new Bundle();
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "SecurityFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_security_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Outside HomeActivity the header acts as a standalone bar: the back arrow is shown, and
        // the title loses its padding and becomes bold on a white background. Inside HomeActivity
        // the layout defaults are kept.
        if (!(mActivity instanceof HomeActivity)) {
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setPadding(0, 0, 0, 0);
            tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
            tvTitle.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.text_ab_title));
            headerController.setBackgroundColor(ContextCompat.getColor(mActivity, AppResources.color.white));
        }

        // init view
        initView();

        // The work is deferred by 300 ms on a Handler bound to the calling thread. Because the
        // view may change in that time, each view is null-checked before it is touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stored time of 0 means no scan has finished yet, so the else branch starts
                // one.
                long timeScan = SharedPref.newInstance(mActivity).getLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", 0);
                if (timeScan > 0) {
                    if (data == null)
                        data = new ArrayList<>();
                    else data.clear();

                    if (loadingVulnerability != null)
                        loadingVulnerability.setVisibility(View.GONE);

                    Date date = new Date(timeScan);
                    String dateTimeString = new SimpleDateFormat(DATE_FORMAT).format(date);
                    if (tvDesc != null)
                        tvDesc.setText(mActivity.getResources().getString(AppResources.string.last_scan, dateTimeString));

                    // Only keys are stored, and each one is mapped back through
                    // SecurityHelper.getVulnerability. A key that maps to null is skipped, so if
                    // no stored key resolves, the list stays empty and the device is reported
                    // safe.
                    ArrayList<String> vulnerabilities = SharedPref.newInstance(mActivity).getListString("PREF_SECURITY_VULNERABILITY_ON_DEVICE");
                    for (int i = 0; i < vulnerabilities.size(); i++) {
                        VulnerabilityModel vulnerabilityModel = SecurityHelper.getVulnerability(vulnerabilities.get(i));
                        if (vulnerabilityModel != null)
                            data.add(vulnerabilityModel);
                    }

                    // Same safe or unsafe switch as in scanCompleted: an empty list hides the
                    // recycler and shows the safe title and icon.
                    if (data.isEmpty()) {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.GONE);
                        if (tvTitle2 != null)
                            tvTitle2.setText(AppResources.string.device_safe);
                        if (ivIcon != null)
                            ivIcon.setImageResource(AppResources.drawable.ic_security_safe);
                    } else {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.VISIBLE);
                        if (tvTitle2 != null)
                            tvTitle2.setText(AppResources.string.device_unsafe);
                        if (ivIcon != null)
                            ivIcon.setImageResource(AppResources.drawable.ic_security_unsafe);
                    }

                    if (btnScan != null) {
                        btnScan.setVisibility(View.VISIBLE);
                        btnScan.setText(AppResources.string.btn_security_scan_again);
                    }

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    // This label lasts only briefly, because scanVulnerability at once replaces it
                    // with the scanning text and disables the button.
                    if (btnScan != null) {
                        btnScan.setVisibility(View.VISIBLE);
                        btnScan.setText(AppResources.string.btn_security_scan);
                    }
                    scanVulnerability();
                }

                // When TimeHelper.checkTimeInDay accepts the last fetch time, the refresh runs
                // silently; otherwise the loading overlay is shown and errors appear on it.
                if (TimeHelper.checkTimeInDay(SharedPref.newInstance(mActivity).getLong("PREF_LAST_TIME_GET_SECURITY_DATA", 0)))
                    loadData(false);
                else
                    loadData(true);
            }
        }, 300);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initView() {
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new CustomLinearLayoutManager(mActivity, 1, false));
        }

        // An existing list is kept, so a recreated view reuses the current items instead of
        // starting empty.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter = new SecurityDetailAdapter(mActivity, 228, data);
        adapter.setRecyclerClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * showLoading controls both whether the overlay is started and how onError responds.
     */
    private void loadData(boolean showLoading) {
        if (isLoading) {
            return;
        }

        if (showLoading) {
            if (loadingView != null) {
                loadingView.loadBegin(AppResources.drawable.circular_progress_bar_security);
            }
        }
        isLoading = true;

        SecurityApi.getInstance().getConfig(new ApiCallbackV2<SecurityModel>() {
            @Override
            public void onComplete() {
                // onComplete is the only place the flag is reset. It also sets isDataInitiated,
                // which is inherited from BaseFragment.
                isLoading = false;
                isDataInitiated = true;
            }

            @Override
            public void onSuccess(String response, SecurityModel lstData) throws JSONException {
                loadingFinish();
            }

            @Override
            public void onError(String message) {
                // With the overlay shown, the error is displayed with a retry option. A silent
                // refresh just ends the loading state without any message.
                if (showLoading) {
                    loadError(message);
                } else {
                    loadingFinish();
                }
            }
        });
        // Called with a null callback, so any response to getLog is not handled in this fragment.
        SecurityApi.getInstance().getLog(null);
    }

    private void loadError(String msg) {
        if (loadingView != null) {
            loadingView.loadError(msg);
            // The retry always calls loadData(true), so a retried request shows the overlay and
            // reports failures again.
            loadingView.setLoadingErrorListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(true);
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void loadingFinish() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.loadFinish();
        }
    }

    @Override
    public void onClick(View view, int pos, Object item) {
        // Only VulnerabilityModel and NewsModel items lead to another screen; the other item types
        // take no action.
        if (item instanceof LogModel) {

        } else if (item instanceof VulnerabilityModel) {
            NavigateActivityHelper.navigateToTabSecurityVulnerability(mActivity, (VulnerabilityModel) item);
        } else if (item instanceof NewsModel) {
            NavigateActivityHelper.navigateToTabSecurityNews(mActivity, (NewsModel) item);
        } else if (item instanceof PhoneNumberModel) {

        }
    }

    @Override
    public void onLongClick(View view, int pos, Object item) {

    }

    /**
     * The button is disabled for the whole scan and re-enabled only in scanCompleted, so the user
     * cannot start a second scan while one is running.
     */
    private void scanVulnerability() {
        if (btnScan != null) {
            btnScan.setText(AppResources.string.scanning);
            btnScan.setEnabled(false);
        }
        if (loadingVulnerability != null)
            loadingVulnerability.setVisibility(View.VISIBLE);
        SecurityHelper.ScanVulnerabilityTask scan = new SecurityHelper.ScanVulnerabilityTask();
        scan.setContext(mActivity);
        // This fragment is registered as the listener, so the task's result comes back through
        // scanCompleted.
        scan.setListener(this);
        scan.execute();
    }

    @Override
    public void scanCompleted(ArrayList<VulnerabilityModel> lstVul) {
        // The indicator is hidden even when the activity is gone. In that case the rest is
        // skipped: nothing is stored and the button stays disabled.
        if (loadingVulnerability != null)
            loadingVulnerability.setVisibility(View.GONE);
        if (mActivity != null && !mActivity.isFinishing()) {
            if (data == null)
                data = new ArrayList<>();
            else data.clear();
            data.addAll(lstVul);

            if (data.isEmpty()) {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.GONE);
                if (tvTitle2 != null)
                    tvTitle2.setText(AppResources.string.device_safe);
                if (ivIcon != null)
                    ivIcon.setImageResource(AppResources.drawable.ic_security_safe);
            } else {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
                if (tvTitle2 != null)
                    tvTitle2.setText(AppResources.string.device_unsafe);
                if (ivIcon != null)
                    ivIcon.setImageResource(AppResources.drawable.ic_security_unsafe);
            }

            // Only the keys are saved, and the restore path in onActivityCreated turns them back
            // into models through SecurityHelper.getVulnerability.
            ArrayList<String> lstVulKey = new ArrayList<>();
            for (int i = 0; i < lstVul.size(); i++) {
                lstVulKey.add(lstVul.get(i).getKey());
            }
            SharedPref.newInstance(mActivity).putListString("PREF_SECURITY_VULNERABILITY_ON_DEVICE", lstVulKey);

            // The same Date is both stored and formatted, so the saved time and the displayed
            // last-scan text match exactly.
            Date date = new Date();
            SharedPref.newInstance(mActivity).putLong("PREF_SECURITY_TIME_SCAN_VULNERABILITY", date.getTime());
            if (tvDesc != null) {
                String dateTimeString = new SimpleDateFormat(DATE_FORMAT).format(date);
                tvDesc.setText(mActivity.getResources().getString(AppResources.string.last_scan, dateTimeString));
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (btnScan != null) {
                btnScan.setEnabled(true);
                btnScan.setText(AppResources.string.btn_security_scan_again);
            }
        }
    }
}

/*
 * Shows the points-for-gifts screen inside ListGamesActivity: a header with the user's name and
 * two point balances, and a three-tab pager below it. The fragment registers with the
 * AccumulateManager singleton as a data listener on attach and as a refresh listener once its
 * views exist. It switches between loading, message and content states depending on whether the
 * manager reports its data as loaded. onDataChanged rewrites only the two balance lines, while
 * onAccountRefreshed rebuilds the whole header and then either creates the pager or asks the
 * manager to refresh its data. On detach it unregisters the data listener, cancels the pending
 * detail request and clears the manager's data.
 */
package com.lordenix.kakoak.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.adapter.TabPagerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.AccumulateManager;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengViewPager;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Accumulate (tích điểm đổi quà).
 *
 */
public class AccumulateFragment extends Fragment
        implements AccumulateManager.DataListener, AccumulateManager.RefreshListener {

    private static final String TAG = AccumulateFragment.class.getSimpleName();

    /**
     * Set in onAttach from the host activity; every later method assumes onAttach has already run.
     */
    private ApplicationController app;
    private ListGamesActivity activity;
    private Resources resources;

    // ! member view
    private ProgressLoading loadingView;
    /**
     * Made visible only by showMessage; showLoading and showContent both hide it.
     */
    private TextView noteView;

    /**
     * Header and content are visible together only in showContent, and hidden together in the
     * other two states.
     */
    private LinearLayout headerLayout;
    private TextView headerTitleView;
    private TextView headerCountView;

    private TextView vtPlusCountView;

    private LinearLayout contentLayout;
    private TabLayout tabLayout;

    private ReengViewPager viewPager;
    /**
     * Created by the first setupTabs call and never reset, so its being non-null turns every later
     * setupTabs call into a data refresh.
     */
    private TabPagerAdapter pagerAdapter;

    public static AccumulateFragment newInstance() {
        return new AccumulateFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.i(TAG, "onAttach");
        // The host must be a ListGamesActivity, otherwise this cast throws ClassCastException.
        this.activity = (ListGamesActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        this.resources = app.getResources();

        // Registered before any view is bound, so onDataChanged, which writes to the header views,
        // relies on not being called before onCreateView has run bindViews.
        AccumulateManager.getInstance(app).addDataListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_accumulate, container, false);
        restoreState(savedInstanceState);
        setupToolbar(inflater);
        // Views must be bound before the show and refreshHeader calls below, which dereference
        // them.
        bindViews(rootView);
        // If the manager already holds data, for example when the view is recreated, the header is
        // filled at once; otherwise the spinner stays until onAccountRefreshed arrives.
        if (AccumulateManager.getInstance(app).isLoaded()) {
            showContent();
            refreshHeader();
        } else {
            showLoading();
        }
        // Added only after bindViews, so onAccountRefreshed can safely touch the views.
        AccumulateManager.getInstance(app).addRefreshListener(this);
        setupListeners();
        return rootView;
    }

    @Override
    public void onDetach() {
        Logger.i(TAG, "onDetach");
        AccumulateManager.getInstance(app).removeDataListener(this);
        // Cancels whatever request RequestManager holds under this tag string, so no reply arrives
        // after the fragment is gone.
        RequestManager.getInstance(app).cancelRequest("ACCUMULATE_GET_DETAIL");
        // Cleared after the listener is removed, so this fragment is not notified about its own
        // teardown.
        AccumulateManager.getInstance(app).clear();
        super.onDetach();
    }

    @Override
    public void onDataChanged(boolean needRefresh) {
        // call khi load so diem va vt_plus
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getPoint returns a string that Integer.valueOf must parse, so a non-numeric
                // value throws NumberFormatException. Locale.UK groups digits with commas, which
                // are then swapped for dots: "1234567" becomes "1,234,567" and then "1.234.567".
                String ptext = NumberFormat.getNumberInstance(Locale.UK).
                        format(Integer.valueOf(AccumulateManager.getInstance(app).getPoint())).replaceAll(",", ".");
                String phead = String.format(resources.getString(R.string.accumulate_header_count),
                        ptext);
                headerCountView.setText(ClipboardHelper.fromHtml(phead));
                headerCountView.setSelected(true);

                String vtText = NumberFormat.getNumberInstance(Locale.UK).
                        format(Integer.valueOf(AccumulateManager.getInstance(app).getVtPlusPoint())).replaceAll(",", ".");
                String vtHead = String.format(resources.getString(R.string.accumulate_header_count_vtplus),
                        vtText);
                vtPlusCountView.setText(ClipboardHelper.fromHtml(vtHead));
            }
        });
    }

    @Override
    public void onAccountRefreshed() {
        // A refreshed account can change both the user name and the balances, so the whole header
        // is rebuilt, not just the counts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showContent();
                refreshHeader();
            }
        });
    }

    @Override
    public void onError(final int errorCode, String message) {
        Logger.i(TAG, "onError: " + message);
        // Once data has loaded, errors are ignored, so a failed later request does not replace
        // visible content with an error message.
        if (AccumulateManager.getInstance(app).isLoaded()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code -2 selects the disconnected-network text; every other code gets the generic
                // error text.
                String m = errorCode == -2 ?
                        resources.getString(R.string.error_internet_disconnect) :
                        resources.getString(R.string.e601_error_but_undefined);
                showMessage(m);
            }
        });
    }

    private void setupToolbar(LayoutInflater inflater) {
        View toolbarView = activity.getToolBar();
        // The back button and title are looked up on the activity's toolbar after this custom
        // layout has been installed; back delegates to the activity's normal back handling.
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail_no_action, null));

        ImageView ivBack = (ImageView) toolbarView.findViewById(R.id.ab_back_btn);
        EllipsisTextView mTvwTitle = (EllipsisTextView) toolbarView.findViewById(R.id.ab_title);
        mTvwTitle.setText(resources.getString(R.string.accumulate_title));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    private void setupListeners() {

    }

    private void bindViews(View rootView) {
        loadingView = (ProgressLoading) rootView.findViewById(R.id.accumulate_loading);
        noteView = (TextView) rootView.findViewById(R.id.accumulate_note);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.accumulate_header);
        headerTitleView = (TextView) rootView.findViewById(R.id.accumulate_header_title);
        headerCountView = (TextView) rootView.findViewById(R.id.accumulate_header_count);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.accumulate_content);
        tabLayout = (TabLayout) rootView.findViewById(R.id.accumulate_tabs);
        viewPager = (ReengViewPager) rootView.findViewById(R.id.accumulate_pager);

        vtPlusCountView = (TextView) rootView.findViewById(R.id.accumulate_header_count_vtplus);
    }

    /**
     * Hides header, content and spinner so only the note text remains; used for load errors before
     * any data exists.
     */
    private void showMessage(String m) {
        headerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        noteView.setVisibility(View.VISIBLE);
        noteView.setText(m);
    }

    private void showLoading() {
        headerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        noteView.setVisibility(View.GONE);
    }

    private void showContent() {
        headerLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        noteView.setVisibility(View.GONE);
    }

    /**
     * Builds the full header: the title from the account user name and both balances formatted as
     * in onDataChanged, then calls setupTabs.
     */
    private void refreshHeader() {
        String username = app.getAccountManager().getUserName();
        String ut = String.format(resources.getString(R.string.accumulate_header_title),
                username);

        String ptext = NumberFormat.getNumberInstance(Locale.UK).
                format(Integer.valueOf(AccumulateManager.getInstance(app).getPoint())).replaceAll(",", ".");
        String vtText = NumberFormat.getNumberInstance(Locale.UK).
                format(Integer.valueOf(AccumulateManager.getInstance(app).getVtPlusPoint())).replaceAll(",", ".");

        String phead = String.format(resources.getString(R.string.accumulate_header_count),
                ptext);
        String vtp = String.format(resources.getString(R.string.accumulate_header_count_vtplus),
                vtText);

        // set text + select to roll text
        headerTitleView.setText(ClipboardHelper.fromHtml(ut));
        headerCountView.setText(ClipboardHelper.fromHtml(phead));
        vtPlusCountView.setText(ClipboardHelper.fromHtml(vtp));
        headerCountView.setSelected(true);

        setupTabs();
    }

    /**
     * The first call builds the pager. Each later call, one per onAccountRefreshed after the
     * first, asks the manager to reload with refreshData(true) instead of rebuilding the tabs.
     */
    private void setupTabs() {
        if (pagerAdapter == null) {
            ArrayList<String> titles = new ArrayList<>();
            titles.add(resources.getString(R.string.accumulate_tab_make));
            titles.add(resources.getString(R.string.accumulate_tab_exchange));
            titles.add(resources.getString(R.string.accumulate_tab_history));
            // Uses getFragmentManager, the activity-level manager, rather than
            // getChildFragmentManager.
            pagerAdapter = new TabPagerAdapter(getFragmentManager(), activity, titles);
            viewPager.setAdapter(pagerAdapter);
            // With three pages, a limit of 2 keeps every page alive while swiping between them.
            viewPager.setOffscreenPageLimit(2);
            // false jumps to the first tab without a scroll animation.
            viewPager.setCurrentItem(0, false);
            // Tab labels come from the adapter's page titles, in the order make, exchange,
            // history.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            AccumulateManager.getInstance(app).refreshData(true);
        }
    }
}

/*
 * Shows the user's accumulated point balance in a header above a three-tab pager, using shared
 * data held by the AccumulatePointHelper singleton. On attach the fragment registers itself with
 * the helper as a listener. On detach it unregisters, cancels Volley requests tagged
 * ACCUMULATE_GET_DETAIL and resets the helper's data. onCreateView draws cached data at once if
 * the helper is ready, shows a spinner otherwise, and always asks the helper for fresh detail.
 * Results come back through onSuccess, onError and onAccumulateDataChanged, and each posts its
 * view work to the UI thread.
 */
package com.tallaren.superapp.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.adapter.AccumulateTabAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.AccumulatePointHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengViewPager;
import com.tallaren.superapp.util.Log;

import java.text.NumberFormat;
import java.util.ArrayList;

public class AccumulateFragment extends Fragment implements AccumulatePointHelper.GetAccumulateListener, AccumulatePointHelper.AccumulateDataChange {
    private final static String TAG = AccumulateFragment.class.getSimpleName();

    /**
     * Set in onAttach by casting the host, so the fragment only works inside a ListGamesActivity;
     * any other host throws ClassCastException.
     */
    private ListGamesActivity mParentActivity;
    private ApplicationController mApplication;
    private Resources mRes;

    private ProgressLoading mPrgLoading;
    private TextView mTvwNote;

    private LinearLayout mViewHeader;
    private TextView mTvwHeaderTitle;
    private TextView mTvwHeaderCount;

    private LinearLayout mViewContent;
    private TabLayout mTabLayout;
    private ReengViewPager mViewPager;
    private TextView tvVtPlusPoint;

    /**
     * Stays null until the first drawDetail builds the tabs; a non-null value tells initAdapter
     * not to build them again.
     */
    private AccumulateTabAdapter mTabAdapter;

    public AccumulateFragment() {
    }

    public static AccumulateFragment newInstance() {
        return new AccumulateFragment();
    }

    /**
     * Registers with the helper here rather than in onCreateView, so the listener stays registered
     * for the whole attach period, across view rebuilds.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d(TAG, "onAttach");
        mParentActivity = (ListGamesActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mApplication.getResources();
        AccumulatePointHelper.getInstance(mApplication).addAccumulateListener(this);
    }

    /**
     * Reverses onAttach: it removes the listener, drops in-flight detail requests by their Volley
     * tag, then resets the shared helper so the next attach starts from fresh data.
     */
    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        AccumulatePointHelper.getInstance(mApplication).removeAccumulateListener(this);
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("ACCUMULATE_GET_DETAIL");
        AccumulatePointHelper.getInstance(mApplication).resetData();
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_accumulate, container, false);
        getData(savedInstanceState);
        setToolbar(inflater);
        findViewComponent(rootView);
        if (AccumulatePointHelper.getInstance(mApplication).isReady()) {
            showDetail();
            drawDetail();
        } else {
            showLoading();
        }
        AccumulatePointHelper.getInstance(mApplication).getAccumulateDetail(this);
        setViewListener();
        return rootView;
    }

    private void getData(Bundle bundle) {

    }

    private void setViewListener() {

    }

    /**
     * The back arrow delegates to the activity's own back handling, so the fragment does no
     * back-stack work of its own.
     */
    private void setToolbar(LayoutInflater layoutInflater) {
        View toolbarView = mParentActivity.getToolBarView();
        mParentActivity.setCustomViewToolBar(layoutInflater.inflate(R.layout.ab_detail_no_action, null));
        ImageView mBack = toolbarView.findViewById(R.id.ab_back_btn);
        EllipsisTextView tvTitle = toolbarView.findViewById(R.id.ab_title);
        tvTitle.setText(mRes.getString(R.string.accumulate_title));
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
    }

    private void findViewComponent(View rootView) {
        mPrgLoading = rootView.findViewById(R.id.accumulate_loading);
        mTvwNote = rootView.findViewById(R.id.accumulate_note);

        mViewHeader = rootView.findViewById(R.id.accumulate_header);
        mTvwHeaderTitle = rootView.findViewById(R.id.accumulate_header_title);
        mTvwHeaderCount = rootView.findViewById(R.id.accumulate_header_count);

        mViewContent = rootView.findViewById(R.id.accumulate_content);
        mTabLayout = rootView.findViewById(R.id.accumulate_tabs);
        mViewPager = rootView.findViewById(R.id.accumulate_pager);
        tvVtPlusPoint = rootView.findViewById(R.id.accumulate_header_count_vtplus);
    }


    /**
     * The header plus content, the spinner and the note are three exclusive states; each of these
     * show methods sets all four views, so it never leaves an earlier state half visible.
     */
    private void showLoading() {
        mViewHeader.setVisibility(View.GONE);
        mViewContent.setVisibility(View.GONE);
        mPrgLoading.setVisibility(View.VISIBLE);
        mTvwNote.setVisibility(View.GONE);
    }

    private void showDetail() {
        mViewHeader.setVisibility(View.VISIBLE);
        mViewContent.setVisibility(View.VISIBLE);
        mPrgLoading.setVisibility(View.GONE);
        mTvwNote.setVisibility(View.GONE);
    }

    private void showEmptyNote(String message) {
        mViewHeader.setVisibility(View.GONE);
        mViewContent.setVisibility(View.GONE);
        mPrgLoading.setVisibility(View.GONE);
        mTvwNote.setVisibility(View.VISIBLE);
        mTvwNote.setText(message);
    }

    /**
     * Builds the header from the account's JID number and the helper's two point totals. Each
     * total is formatted with UK grouping and then has its commas turned into dots; for example,
     * 1234567 becomes "1,234,567" and then "1.234.567". The format strings are passed through
     * TextHelper.fromHtml, so they may carry HTML markup.
     */
    private void drawDetail() {
        String phoneNumber = mApplication.getReengAccountBusiness().getJidNumber();
        String contentHeaderTitle = String.format(mRes.getString(R.string.accumulate_header_title), phoneNumber);

        String totalPointStr = NumberFormat.getNumberInstance(java.util.Locale.UK).format(AccumulatePointHelper.getInstance(mApplication).getTotalPoint());
        totalPointStr = totalPointStr.replaceAll(",", ".");

        String viettelPlusPoint = NumberFormat.getNumberInstance(java.util.Locale.UK).format(AccumulatePointHelper.getInstance(mApplication).getViettelPlusPoint());
        viettelPlusPoint = viettelPlusPoint.replaceAll(",", ".");

        String headerCountStr = String.format(mRes.getString(R.string.accumulate_header_count), totalPointStr);
        String vtPlusStr = String.format(mRes.getString(R.string.accumulate_header_count_vtplus), viettelPlusPoint);

        mTvwHeaderTitle.setText(TextHelper.fromHtml(contentHeaderTitle));
        mTvwHeaderCount.setText(TextHelper.fromHtml(headerCountStr));
        tvVtPlusPoint.setText(TextHelper.fromHtml(vtPlusStr));
        // Puts the count view in the selected state, which a TextView with marquee ellipsizing
        // needs before it will scroll.
        mTvwHeaderCount.setSelected(true);
        initAdapter();
    }

    /**
     * The first call creates three tabs in order: make, exchange, history. Later calls do not
     * rebuild the pager; they call onAccumulateChanged(true) on the helper instead.
     */
    private void initAdapter() {
        if (mTabAdapter == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mRes.getString(R.string.accumulate_tab_make));
            list.add(mRes.getString(R.string.accumulate_tab_exchange));
            list.add(mRes.getString(R.string.accumulate_tab_history));
            mTabAdapter = new AccumulateTabAdapter(getFragmentManager(), mParentActivity, list);
            mViewPager.setAdapter(mTabAdapter);
            // With a limit of 2 and three pages, every tab stays alive whichever page is current.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setCurrentItem(0, false);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            AccumulatePointHelper.getInstance(mApplication).onAccumulateChanged(true);
        }
    }

    /**
     * The helper may call back from a background thread, so drawing is posted to the UI thread.
     */
    @Override
    public void onSuccess() {
        mParentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDetail();
                drawDetail();
            }
        });
    }

    /**
     * The error note only replaces the screen when the helper has no usable data. A failed refresh
     * over data already drawn is only logged, and the old detail stays on screen.
     */
    @Override
    public void onError(final int code, final String errorMessage) {
        Log.d(TAG, "onError: " + errorMessage);
        if (!AccumulatePointHelper.getInstance(mApplication).isReady()) {
            mParentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String error;
                    // -2 means no internet connection; everything else is a generic error
                    if (code == -2) {
                        error = mRes.getString(R.string.error_internet_disconnect);
                    } else {
                        error = mRes.getString(R.string.e601_error_but_undefined);
                    }
                    showEmptyNote(error);
                }
            });
        }
    }

    @Override
    public void onAccumulateDataChanged(boolean responseSuccess) {
        mParentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String totalPointStr = NumberFormat.getNumberInstance(java.util.Locale.UK).format(AccumulatePointHelper.getInstance(mApplication).getTotalPoint());
                totalPointStr = totalPointStr.replaceAll(",", ".");
                String headerCountStr = String.format(mRes.getString(R.string.accumulate_header_count), totalPointStr);
                mTvwHeaderCount.setText(TextHelper.fromHtml(headerCountStr));
                mTvwHeaderCount.setSelected(true);

                String viettelPlusPoint = NumberFormat.getNumberInstance(java.util.Locale.UK).format(AccumulatePointHelper.getInstance(mApplication).getViettelPlusPoint());
                viettelPlusPoint = viettelPlusPoint.replaceAll(",", ".");
                String vtPlusStr = String.format(mRes.getString(R.string.accumulate_header_count_vtplus), viettelPlusPoint);
                tvVtPlusPoint.setText(TextHelper.fromHtml(vtPlusStr));

            }
        });
    }

}

/*
 * Shows saving history as an optional summary header followed by one row per SavingDetails entry,
 * and each row holds its own nested RecyclerView backed by a SavingDetailAdapter.
 * setDataStatistics turns the header on: getItemCount then adds one position and getItem shifts
 * every index back by one, so these three must stay consistent. The header shows totals and a pie
 * chart drawn by Utilities.drawChartSaving. Normal rows show a date, plus a separator line and a
 * more button that depend on isFirst.
 */
package com.tallaren.superapp.module.saving.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.module.saving.model.SavingDetailModel;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class SavingHistoryDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = SavingHistoryDetailAdapter.class.getSimpleName();

    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_HEADER = 2;
    private BaseSlidingFragmentActivity activity;
    private List<SavingDetailModel.SavingDetails> data;
    private Resources mRes;
    private ApplicationController mApplication;
    /**
     * Null means no header. When it is set, position 0 is reserved for the header.
     */
    private SavingStatisticsModel.SavingStatistics dataStatistics;

    public SavingHistoryDetailAdapter(BaseSlidingFragmentActivity activity, List<SavingDetailModel.SavingDetails> list) {
        this.activity = activity;
        mApplication = (ApplicationController) activity.getApplication();
        this.data = list;
        mRes = mApplication.getResources();
    }

    /**
     * With statistics set, adapter position p maps to data[p-1]. For three items, positions 1 to 3
     * give data[0] to data[2], and position 0 becomes -1, which fails the bounds check and returns
     * null.
     */
    public SavingDetailModel.SavingDetails getItem(int position) {
        if (dataStatistics != null) {
            position = position - 1;
        }
        if (data != null && data.size() > position && position >= 0) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The header is counted only when the list is non-empty. With statistics set but no data
        // the count is 0 and no header shows; with three items the count is 4.
        int count = 0;
        if (data != null) {
            count = data.size();
        }
        if (count > 0 && dataStatistics != null) {
            count = count + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The position-0 check comes first because getItem(0) returns null when there is a header,
        // which would otherwise make that position an empty row.
        if (position == 0 && dataStatistics != null) {
            return TYPE_HEADER;
        }

        SavingDetailModel.SavingDetails item = getItem(position);
        if (item == null) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        int viewType = getItemViewType(position1);
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder vh = (BaseViewHolder) holder;
            // The header branch returns early, so the normal-row binding below never touches the
            // overview layout.
            if (viewType == TYPE_HEADER && dataStatistics != null) {
                vh.setText(AppResources.id.tv_datetime, dataStatistics.getRangeDate());
                vh.setText(AppResources.id.tv_total_saving, dataStatistics.getTotalSaving());
                vh.setText(AppResources.id.tv_sms_out_saving_detail, dataStatistics.getSmsOutSaving());
                vh.setText(AppResources.id.tv_call_out_saving_detail, dataStatistics.getCallOutSaving());
                vh.setText(AppResources.id.tv_data_saving_detail, dataStatistics.getDataSaving());

                // Each breakdown row is hidden when its value is empty. This is set on every bind,
                // so recycled headers stay correct.
                vh.setVisible(AppResources.id.layout_sms_out_saving_detail, Utilities.notEmpty(dataStatistics.getSmsOutSaving()));
                vh.setVisible(AppResources.id.layout_call_out_saving_detail, Utilities.notEmpty(dataStatistics.getCallOutSaving()));
                vh.setVisible(AppResources.id.layout_data_saving_detail, Utilities.notEmpty(dataStatistics.getDataSaving()));

                PieChart mPieChart = vh.getView(AppResources.id.chart_saving);
                // The pie chart is redrawn from the current statistics on every header bind.
                Utilities.drawChartSaving(activity, dataStatistics, mPieChart, true);

                return;
            }

            if (viewType == TYPE_NORMAL) {
                final SavingDetailModel.SavingDetails item = getItem(position1);
                if (item != null) {
                    // The separator shows only for an item flagged first and never at position 0.
                    // With a header present, the first data row sits at position 1, so it does get
                    // a line.
                    vh.setVisible(AppResources.id.line, item.isFirst() && position1 > 0);

                    vh.setVisible(AppResources.id.button_more, item.isFirst());

                    vh.setText(AppResources.id.tv_datetime, item.getDate());

                    RecyclerView recyclerView = vh.getView(AppResources.id.recycler);
                    // Setup runs only while the inner list has no item decorations. Nested
                    // scrolling is turned off, so scroll gestures go to the outer list.
                    if (recyclerView.getItemDecorationCount() <= 0) {
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                    }
                    // A new inner adapter is built on every bind, so a recycled row always shows
                    // the details of the item now at its position.
                    SavingDetailAdapter adapter = new SavingDetailAdapter(activity, item.getDetails());
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * This does not notify the adapter. The adapter must be refreshed after statistics are set or
     * cleared, or item counts and positions go out of step with what is displayed.
     */
    public void setDataStatistics(SavingStatisticsModel.SavingStatistics dataStatistics) {
        this.dataStatistics = dataStatistics;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // All three layouts are inflated with the application context rather than the
            // activity.
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_saving_overview, parent, false);
        } else if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_saving_detail, parent, false);
        } else {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_empty, parent, false);
        }
        return new BaseViewHolder(view);
    }
}

/*
 * Shows a list of saving-statistics items with two row kinds. A promotion row hosts a nested list
 * fed by a PromotionAdapter. A saving row shows a pie chart with per-category amounts, or a
 * no-data panel instead. getItemViewType takes each item's type value, onCreateViewHolder inflates
 * the matching layout (falling back to an empty layout), and onBindViewHolder fills it. Buttons in
 * the saving row open an info dialog or navigate elsewhere through the hosting activity.
 */
package com.tallaren.superapp.module.saving.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class SavingStatisticsAdapter extends RecyclerView.Adapter {
    private final static String TAG = "SavingStatisticsAdapter";
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * Hosting activity, used for the nested adapter, the chart, the help dialog and navigation.
     */
    private BaseSlidingFragmentActivity activity;
    /**
     * Stored as the same reference that was passed in, so its contents are what the adapter shows
     * after a notify.
     */
    private List<SavingStatisticsModel> data;

    public SavingStatisticsAdapter(BaseSlidingFragmentActivity activity, List<SavingStatisticsModel> data) {
        this.activity = activity;
        mApplication = (ApplicationController) activity.getApplication();
        this.data = data;
        mRes = mApplication.getResources();
    }

    /**
     * Returns null for a null list or an out-of-range position, so callers must null-check. For
     * example, position 3 on a 3-item list gives null.
     */
    public SavingStatisticsModel getItem(int position) {
        if (data != null && data.size() > position && position >= 0) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        if (data != null && !data.isEmpty()) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SavingStatisticsModel item = getItem(position);
        if (item != null) {
            return item.getType().VALUE;
        }

        // -1 marks a missing item, which onCreateViewHolder turns into the empty layout.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SavingStatisticsModel item = getItem(position);
        // The type is recomputed from the same item, so it matches the layout chosen in
        // onCreateViewHolder.
        int itemType = getItemViewType(position);
        if (holder instanceof BaseViewHolder&&item!=null) {
            final BaseViewHolder viewHolder = (BaseViewHolder) holder;
            if (itemType == SavingStatisticsModel.Type.PROMOTION.VALUE) {
                RecyclerView horizontalRecycler = (RecyclerView) viewHolder.getView(AppResources.id.recycler);
                // The nested list gets a vertical layout manager only while it has no item
                // decorations. Nested scrolling is turned off so the outer list handles the
                // scroll.
                if (horizontalRecycler.getItemDecorationCount() <= 0) {
                    horizontalRecycler.setHasFixedSize(true);
                    horizontalRecycler.setNestedScrollingEnabled(false);
                    LinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    horizontalRecycler.setLayoutManager(layoutManager);
                }
                // A new PromotionAdapter is built on every bind and replaces whatever the recycled
                // holder showed before.
                PromotionAdapter adapter = new PromotionAdapter(activity, item.getPromotion());
                horizontalRecycler.setAdapter(adapter);


            } else if (itemType == SavingStatisticsModel.Type.SAVING.VALUE&&item.getSavingStatistics()!=null) {
                viewHolder.setText(AppResources.id.tv_datetime, item.getSavingStatistics().getRangeDate());
                // A total above 0 shows the chart and breakdown. Zero or less shows only the
                // no-data panel.
                if (item.getSavingStatistics().getTotalSavingInt() > 0) {
                    viewHolder.setVisible(AppResources.id.layout_data, true);
                    viewHolder.setVisible(AppResources.id.layout_no_data, false);
                    PieChart pieChart = (PieChart) viewHolder.getView(AppResources.id.chart_saving);
                    Utilities.drawChartSaving(activity, item.getSavingStatistics(), pieChart, false);
                    viewHolder.setText(AppResources.id.tv_total_saving, item.getSavingStatistics().getTotalSaving());
                    viewHolder.setText(AppResources.id.tv_sms_out_saving_detail, item.getSavingStatistics().getSmsOutSaving());
                    viewHolder.setText(AppResources.id.tv_call_out_saving_detail, item.getSavingStatistics().getCallOutSaving());
                    viewHolder.setText(AppResources.id.tv_data_saving_detail, item.getSavingStatistics().getDataSaving());
                    // Each category's detail row is hidden when its text is empty, so only
                    // categories with a value appear.
                    viewHolder.setVisible(AppResources.id.layout_sms_out_saving_detail, Utilities.notEmpty(item.getSavingStatistics().getSmsOutSaving()));
                    viewHolder.setVisible(AppResources.id.layout_call_out_saving_detail, Utilities.notEmpty(item.getSavingStatistics().getCallOutSaving()));
                    viewHolder.setVisible(AppResources.id.layout_data_saving_detail, Utilities.notEmpty(item.getSavingStatistics().getDataSaving()));
                    // The listener captures this row's item, and the dialog opens only when the
                    // item carries dialog info.
                    viewHolder.setOnClickListener(AppResources.id.button_help_saving, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null && item != null && item.getDialogInfo() != null) {
                                DialogMessage mDlg = new DialogMessage(activity, true);
                                mDlg.setLabel(item.getDialogInfo().getTitle());
                                mDlg.setMessage(item.getDialogInfo().getBody());
                                mDlg.setLabelButton(item.getDialogInfo().getLabel());
                                mDlg.show();
                            }
                        }
                    });
                    // Both navigation buttons do nothing if the activity reference is null.
                    viewHolder.setOnClickListener(AppResources.id.button_view_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null) {
                                NavigateActivityHelper.navigateToTabSavingSearch(activity);
                            }
                        }
                    });
                    viewHolder.setOnClickListener(AppResources.id.button_invite, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null) {
                                NavigateActivityHelper.navigateToInviteFriends(activity, 25);
                            }
                        }
                    });
                } else {
                    viewHolder.setVisible(AppResources.id.layout_data, false);
                    viewHolder.setVisible(AppResources.id.layout_no_data, true);
                }
            }
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;
        if (viewType == SavingStatisticsModel.Type.PROMOTION.VALUE) {
            v = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_promotion_home, parent, false);
        } else if (viewType == SavingStatisticsModel.Type.SAVING.VALUE) {
            v = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_saving_home, parent, false);
        } else {
            v = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_empty, parent, false);
        }
        holder = new BaseViewHolder(v);
        return holder;
    }
}

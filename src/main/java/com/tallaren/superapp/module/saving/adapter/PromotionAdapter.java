/*
 * Shows a list of promotions in a RecyclerView, one holder_promotion_detail row per entry. Each
 * row has a description, a Glide-loaded image and an optional action button that opens the
 * promotion's deep link. getItem is the bounds-checked lookup shared by getItemViewType and
 * onBindViewHolder, and a null entry in the list becomes an empty row. The list is held by
 * reference, so changes to it show once the adapter is notified.
 */
package com.tallaren.superapp.module.saving.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter {
    private static final String TAG = PromotionAdapter.class.getSimpleName();

    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;
    private BaseSlidingFragmentActivity activity;
    private List<SavingStatisticsModel.Promotion> data;

    public PromotionAdapter(BaseSlidingFragmentActivity activity, List<SavingStatisticsModel.Promotion> list) {
        this.activity = activity;
        this.data = list;
    }

    /**
     * Returns null for a null list or a position outside 0..size-1, such as position 3 in a
     * three-item list; callers treat that as an empty row.
     */
    public SavingStatisticsModel.Promotion getItem(int position) {
        if (data != null && data.size() > position && position >= 0) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so TYPE_EMPTY only arises for a null entry inside a
        // non-empty list.
        if (data != null && !data.isEmpty()) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SavingStatisticsModel.Promotion item = getItem(position);
        if (item == null) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        final SavingStatisticsModel.Promotion item = getItem(position1);
        int viewType = getItemViewType(position1);
        // Empty rows and holders that are not a BaseViewHolder are left unbound.
        if (item != null && holder instanceof BaseViewHolder) {
            BaseViewHolder vh = (BaseViewHolder) holder;
            if (viewType == TYPE_NORMAL) {
                vh.setText(AppResources.id.tv_title, item.getDesc());

                // The launcher icon is used both as the placeholder while the image loads and as
                // the image shown when loading fails.
                ImageView imageView = vh.getView(AppResources.id.icon);
                if (imageView != null) {
                    Glide.with(activity)
                            .load(item.getImageUrl())
                            .apply(new RequestOptions()
                                    .placeholder(AppResources.mipmap.ic_launcher)
                                    .error(AppResources.mipmap.ic_launcher))
                            .into(imageView);
                }

                // Visibility is set in both branches because holders are recycled. Without the
                // hide, a row with no label could show a button left over from an earlier item.
                if (TextUtils.isEmpty(item.getDeeplinkLabel())) {
                    vh.setVisible(AppResources.id.button_action, false);
                } else {
                    vh.setVisible(AppResources.id.button_action, true);
                    vh.setText(AppResources.id.button_action, item.getDeeplinkLabel());
                    vh.setOnClickListener(AppResources.id.button_action, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is checked again at tap time, so a row with a label but an
                            // empty deep link URL shows the button, yet tapping it does nothing.
                            if (activity != null && item != null && !TextUtils.isEmpty(item.getDeeplinkUrl())) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, item.getDeeplinkUrl());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_NORMAL) {
            // Every view type other than TYPE_NORMAL inflates the empty layout.
            view = LayoutInflater.from(activity).inflate(AppResources.layout.holder_promotion_detail, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(AppResources.layout.holder_empty, parent, false);
        }

        return new BaseViewHolder(view);
    }
}

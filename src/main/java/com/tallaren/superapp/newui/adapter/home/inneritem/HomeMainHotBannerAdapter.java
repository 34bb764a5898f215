/*
 * Displays banner images, each loaded with Glide and opening its deep link on tap. The list comes
 * from the constructor and can be replaced with setData, which redraws every row. The whole bind
 * runs inside a try block, so a failure on one row is printed and that row is left partly bound.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeMainHotBannerItemBinding;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.model.Banner;

import java.util.List;

/**
 * The lint check is suppressed because setData refreshes all rows with notifyDataSetChanged
 * instead of item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeMainHotBannerAdapter extends RecyclerView.Adapter<HomeMainHotBannerAdapter.HomeMainHotBannerViewHolder> {
    private List<Banner> hotBanners;
    BaseSlidingFragmentActivity activity;

    /**
     * The list is stored as given; unlike setData, the constructor does not notify.
     */
    public HomeMainHotBannerAdapter(BaseSlidingFragmentActivity activity,List<Banner> hotBanners) {
        this.activity = activity;
        this.hotBanners = hotBanners;
    }

    @Override
    public int getItemCount() {
        if(hotBanners != null) {
            return hotBanners.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainHotBannerAdapter.HomeMainHotBannerViewHolder holder, int position) {
        try {
            Banner hotBannerItem = hotBanners.get(position);
            // A null entry returns early, so a recycled holder keeps the image and listener from
            // its previous bind.
            if (hotBannerItem == null) {
                return;
            }
            // Glide.with rejects a destroyed activity, so the image load is skipped in that case,
            // while the click listener below is still set.
            if (!activity.isDestroyed()) {
                Glide.with(activity)
                        .load(hotBannerItem.getImageUrl())
                        .placeholder(AppResources.drawable.place_holder_landscape)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.binding.imvBannerThumb);
            }

            // The listener is on the image view rather than the row root, so only taps on the
            // image open the banner.
            holder.binding.imvBannerThumb.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A null or empty deep link makes the tap do nothing, and nothing is logged.
                    if(!TextUtils.isEmpty(hotBannerItem.getDeepLink())) {
                        DeepLinkHelper.getInstance().openSchemaLink(activity, hotBannerItem.getDeepLink());

                        // Logged only after openSchemaLink returns, with the deep link itself as
                        // the event value.
                        LogAppHelper.getInstance().logAppAction("EVENT_HOME_OPEN_BANNER", hotBannerItem.getDeepLink());
                    }
                }
            });

        } catch (Exception e) {
            // Any exception from binding, including an out-of-range position, is printed and
            // swallowed, and the row stays as the recycled holder left it.
            e.printStackTrace();
        }
    }

    public void setData(List<Banner> hotBanners) {
        this.hotBanners = hotBanners;
        // Passing null empties the list on screen, since getItemCount then returns 0.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeMainHotBannerAdapter.HomeMainHotBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMainHotBannerAdapter.HomeMainHotBannerViewHolder(HomeMainHotBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class HomeMainHotBannerViewHolder extends RecyclerView.ViewHolder {
        private final HomeMainHotBannerItemBinding binding;

        public HomeMainHotBannerViewHolder(HomeMainHotBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows livestreams as cards whose badge, view count and tap target depend on each item's status
 * code. Status 1 shows the live badge and view count and opens LivestreamDetailActivity. Status 0
 * shows the upcoming badge without views and opens LivestreamFutureActivity. Any other value hides
 * the badge and opens a video detail screen. setLiveStreamData stores the list by reference and
 * getItemCount reads its size, so nothing binds until a list is set.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemLivestreamBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class HomeLiveStreamAdapter extends RecyclerView.Adapter<HomeLiveStreamAdapter.LiveStreamsCarosuelOnlyThumbViewHolder> {
    /**
     * Null until setLiveStreamData runs; getItemCount then returns 0.
     */
    private List<LivestreamModel> liveStreamData;
    /**
     * Used to format the view-count string and as the source context for every Intent started on
     * tap.
     */
    private final BaseSlidingFragmentActivity context;

    public HomeLiveStreamAdapter(BaseSlidingFragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (liveStreamData != null) {
            return liveStreamData.size();
        }
        return 0;
    }


    public void setLiveStreamData(List<LivestreamModel> data) {
        // No notify call follows, so callers must refresh the adapter themselves after swapping
        // the list.
        this.liveStreamData = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LiveStreamsCarosuelOnlyThumbViewHolder holder, int position) {
        LivestreamModel item = liveStreamData.get(position);
        // A null entry returns early, leaving the badge, texts, image and listener from the
        // holder's previous bind in place.
        if (item == null) {
            return;
        }
        //check trang thai status
        // trang thai live
        if (item.getStatus() == 1) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.live);

            holder.binding.loutView.setVisibility(View.VISIBLE);
            // The string resource is chosen by count: a totalView of 5 selects view, while 1 or 0
            // selects video_views. In both cases the count is first shortened by
            // Utilities.shortenLongNumber and passed as the format argument.
            holder.binding.tvViewNumber.setText(context.getString(item.getTotalView() > 1 ? AppResources.string.view : AppResources.string.video_views,
                    Utilities.shortenLongNumber(item.getTotalView())));

        }
        // trang thai sap live
        else if (item.getStatus() == 0) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.upcoming);

            // The view-count row is hidden for upcoming streams; tvViewNumber keeps its old text,
            // which cannot be seen while the row is gone.
            holder.binding.loutView.setVisibility(View.GONE);
        } else {
            // Every status other than 0 or 1 lands here, including negative or unknown codes.
            holder.binding.live.setVisibility(View.GONE);
            holder.binding.loutView.setVisibility(View.VISIBLE);
            holder.binding.tvViewNumber.setText(context.getString(item.getTotalView() > 1 ? AppResources.string.view : AppResources.string.video_views,
                    Utilities.shortenLongNumber(item.getTotalView())));
        }


        // The request is scoped to the row's view; the placeholder shows until the avatar loads.
        Glide.with(holder.binding.getRoot())
                .load(item.getLinkAvatar())
                .centerCrop()
                .placeholder(AppResources.drawable.placeholder)
                .into(holder.binding.imvLiveStreamThumb);

        holder.binding.tvTitle.setText(item.getTitle());

        // The lambda captures this item object and reads its status again when tapped, so the
        // branch follows the item's status at tap time.
        holder.binding.getRoot()
                .setOnClickListener(view -> {

                    // neu la livestream thi vo livestream
                    if (item.getStatus() == 1) {
                        Intent intent = new Intent(context, LivestreamDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Both live branches put the whole model under the key "video" inside a
                        // bundle stored as the extra "data"; the target activities must read it
                        // back with these same keys.
                        bundle.putSerializable("video", item);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }

                    // upcoming livestream
                    else if (item.getStatus() == 0) {
                        Intent intent = new Intent(context, LivestreamFutureActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("video", item);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);

                    } else {
                        // Other items open only when ApplicationController reports isData as true,
                        // after being converted by Video.convertLivestreamToVideo. Otherwise the
                        // register-data dialog is shown and no screen opens.
                        if(ApplicationController.self().isData()) {
                            ApplicationController.self().getApplicationComponent().providesUtils()
                                    .openVideoDetail(context, Video.convertLivestreamToVideo(item));
                        }else ApplicationController.self().initRequireRegisterDataDialog();

                    }
                });
    }

    @Override
    public LiveStreamsCarosuelOnlyThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLivestreamBinding binding = ItemLivestreamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveStreamsCarosuelOnlyThumbViewHolder(binding);
    }

    public static class LiveStreamsCarosuelOnlyThumbViewHolder extends RecyclerView.ViewHolder {
        private final ItemLivestreamBinding binding;

        public LiveStreamsCarosuelOnlyThumbViewHolder(ItemLivestreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds the video section of the home list, placing a HomePage's video list in a horizontal
 * carousel built afresh on each bind. A tap on the hashtag view posts a sticky NavigateVideoEvent
 * rather than calling the HomeListener.
 */
package com.tallaren.superapp.newui2023.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HomeMainVideoListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.VideosCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.eventbus.NavigateVideoEvent;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui2023.HomeListener;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoHolder extends BaseAdapter.ViewHolder {

    private final HomeMainVideoListBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;

    public HomeVideoHolder(HomeMainVideoListBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        // Only HomePage objects are bound; any other object leaves the row unchanged.
        if (object instanceof HomePage){
            binding.rcvVideoList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            VideosCarouselOnlyThumbAdapter adapter = new VideosCarouselOnlyThumbAdapter(activity);
            adapter.setData(((HomePage) object).getListVideo());
            binding.rcvVideoList.setAdapter(adapter);
            // Posting sticky makes EventBus keep the event, so a subscriber that registers after
            // the tap still receives it on registration.
            binding.viewHashtagVideo.setOnClickListener(view -> {
                EventBus.getDefault().postSticky(new NavigateVideoEvent( 3));
            });
        }
    }
}

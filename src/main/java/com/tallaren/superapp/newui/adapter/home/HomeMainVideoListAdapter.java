/*
 * Shows the videos section of the home screen as a single row that holds a horizontal carousel of
 * video thumbnails, or no row when there are no videos. The carousel adapter is made once and
 * reused across binds, and setVideosData both decides whether the row exists and feeds that
 * carousel. The header click goes to a ClickMoreVideo callback that the caller sets through
 * setClickMoreVideoListener rather than the constructor.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeMainVideoListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.VideosCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.util.ArrayList;

public class HomeMainVideoListAdapter extends RecyclerView.Adapter<HomeMainVideoListAdapter.HomeMainVideoListViewHolder> {

    /**
     * Starts with an empty list and is shared by every bind.
     */
    private final VideosCarouselOnlyThumbAdapter adapter;
    private boolean hasData;
    /**
     * Read only when the header is clicked, so it has to be set before the first click.
     */
    ClickMoreVideo clickMoreVideoListener;

    public HomeMainVideoListAdapter(BaseSlidingFragmentActivity context) {
        adapter = new VideosCarouselOnlyThumbAdapter(context);
        adapter.setData(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        // One row or none, never one per video.
        if(!hasData){
            return 0;
        }else {
            return 1;
        }
    }

    public void setClickMoreVideoListener(ClickMoreVideo clickMoreVideo){
        this.clickMoreVideoListener = clickMoreVideo;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setVideosData(ArrayList<VideoMainHome> listData){
        // listData must not be null because size() is called on it; an empty list hides the row.
        hasData = listData.size() != 0;
        // The inner list is set right after; the rebind happens on a later layout pass, by which
        // point the carousel has it.
        notifyDataSetChanged();
        adapter.setData(listData);
    }

    @NonNull
    @Override
    public HomeMainVideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeMainVideoListBinding binding = HomeMainVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMainVideoListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainVideoListViewHolder holder, int position) {
        // A new horizontal, non-reversed layout manager is set on each bind.
        holder.binding.rcvVideoList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        holder.binding.rcvVideoList.setAdapter(adapter);

        // The listener field is read at click time, so a later call to setClickMoreVideoListener
        // still takes effect on rows already bound.
        holder.binding.viewHashtagVideo.setOnClickListener(v -> clickMoreVideoListener.onClickMoreVideo());
    }


    public static class HomeMainVideoListViewHolder extends RecyclerView.ViewHolder{
        private final HomeMainVideoListBinding binding;

        public HomeMainVideoListViewHolder(@NonNull HomeMainVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback fired when the videos header is clicked.
     */
    public interface ClickMoreVideo {
        void onClickMoreVideo();
    }
}

/*
 * Wraps a horizontal list of short videos in a single outer row for a host RecyclerView. The row
 * exists only when setVideosData received a non-empty list. Binding attaches one shared
 * ItemHomeShortVideoAdapter to the row's inner RecyclerView. A tap on the hashtag view is passed
 * on through ClickMoreVideo.
 */
package com.tallaren.superapp.newui2023.videoshort.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeShortVideoListBinding;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.util.ArrayList;

public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.HomeVideoShortHolder> {
    /**
     * Decides whether the outer list shows its single row (true) or nothing (false).
     */
    private boolean hasData;
    /**
     * Created once with an empty list and reattached on every bind, so the inner list keeps
     * whatever data it was given across rebinds.
     */
    private final ItemHomeShortVideoAdapter adapter;
    ClickMoreVideo clickMoreVideoListener;

    public ShortVideoListAdapter(BaseSlidingFragmentActivity activity) {
        adapter = new ItemHomeShortVideoAdapter(activity);
        adapter.setData(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        if (!hasData) return 0;
        return 1;
    }

    public void setClickMoreVideoListener(ClickMoreVideo listener) {
        this.clickMoreVideoListener = listener;
    }

    /**
     * Only the size of data is used: an empty list hides the row, any other list shows exactly one
     * row; the items are not handed to the inner adapter here.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setVideosData(ArrayList<VideoMainHome> data) {
        hasData = data.size() != 0;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoListAdapter.HomeVideoShortHolder holder, int position) {
        // A fresh horizontal LinearLayoutManager is set on each bind of the row.
        holder.binding.rcvVideoList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        holder.binding.rcvVideoList.setAdapter(adapter);
        // setClickMoreVideoListener must be called before the user can tap, as the listener is
        // invoked without a null check.
        holder.binding.viewHashtagVideo.setOnClickListener(view -> {
            clickMoreVideoListener.onClickMoreVideo();
        });
    }

    @NonNull
    @Override
    public ShortVideoListAdapter.HomeVideoShortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeVideoShortHolder(HomeShortVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public static class HomeVideoShortHolder extends RecyclerView.ViewHolder {
        private final HomeShortVideoListBinding binding;

        public HomeVideoShortHolder(HomeShortVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Implemented by the host to react to the "more videos" tap.
     */
    public interface ClickMoreVideo {
        void onClickMoreVideo();
    }

}

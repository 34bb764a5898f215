/*
 * Lists songs as a horizontal row of cells, each with a title and a centre-cropped avatar, and
 * hands each tap to a HomeListener. setData swaps the list and redraws every row at once.
 * onBindViewHolder reads the song by position, and getItemCount treats a null list as empty.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemMusicLordenixMusicInHomeBinding;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.newui2023.HomeListener;

import java.util.ArrayList;

public class MusicItemHorizonalListAdapter extends RecyclerView.Adapter<MusicItemHorizonalListAdapter.MusicItemHorizonalListViewHolder> {
    private final BaseSlidingFragmentActivity activity;
    private HomeListener listener;
    private ArrayList<SongModel> data;

    /**
     * A full refresh: every visible row is rebound, because no per-item change is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<SongModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public MusicItemHorizonalListAdapter(BaseSlidingFragmentActivity activity, HomeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MusicItemHorizonalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity as context; attachToRoot is false because RecyclerView
        // attaches the row view itself.
        ItemMusicLordenixMusicInHomeBinding binding = ItemMusicLordenixMusicInHomeBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new MusicItemHorizonalListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicItemHorizonalListViewHolder holder, int position) {
        // The local name hides the field, so this.data is needed to reach the list.
        SongModel data = this.data.get(position);
        holder.binding.tvTitle.setText(data.getSongName());
        Glide.with(activity)
                .load(data.getAvatar())
                .centerCrop()
                .into(holder.binding.imvAvatar);
        // The listener receives the SongModel captured at bind time, not the adapter position.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClickMusic(data));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing binds before the first setData.
        return this.data != null ? this.data.size() : 0;
    }

    /**
     * Holds the row's binding so the title and avatar views are reached without lookups.
     */
    protected static class MusicItemHorizonalListViewHolder extends RecyclerView.ViewHolder {
        ItemMusicLordenixMusicInHomeBinding binding;

        MusicItemHorizonalListViewHolder(ItemMusicLordenixMusicInHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows the music section of the home screen as a single row that holds a horizontal list of
 * songs, or no row when the list is missing or empty. setData stores the list, triggers a rebind
 * and passes the list to the one inner adapter built in the constructor. On bind the title view
 * either opens music through LordenixMusicUtils or shows the register-data dialog, depending on
 * ApplicationController.self().isData() at click time.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.HomeMainMusicListBinding;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.newui.adapter.home.inneritem.MusicItemHorizonalListAdapter;
import com.tallaren.superapp.newui.utils.LordenixMusicUtils;

import java.util.ArrayList;

public class HomeMusicHorizonalListAdapter extends RecyclerView.Adapter<HomeMusicHorizonalListAdapter.HomeMusicHorizonalListViewHolder>{

    /**
     * Used for the inner adapter, the layout manager, the inflater and the open call.
     */
    private final BaseSlidingFragmentActivity activity;
    private final MusicItemHorizonalListAdapter adapter;
    /**
     * Kept only to decide the item count; it may be null.
     */
    private ArrayList<SongModel> data;

    public HomeMusicHorizonalListAdapter(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
        adapter = new MusicItemHorizonalListAdapter(activity, null);
    }

    @Override
    public int getItemCount() {
        // Unlike the other sections, this count is null-safe: a null or empty list gives 0.
        return data != null && !data.isEmpty() ? 1 : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<SongModel> list){
        // Stored as given, including null, which hides the row.
        data = list;
        notifyDataSetChanged();
        adapter.setData(list);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMusicHorizonalListViewHolder holder, int position) {
        // A new horizontal, non-reversed layout manager is set on each bind.
        holder.binding.rcvMusicList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        holder.binding.rcvMusicList.setAdapter(adapter);

        holder.binding.viewMusicTitle.setOnClickListener(v -> {
            // The check runs on every click, so the result follows the current state rather than
            // the state at bind time.
            if(ApplicationController.self().isData())
                LordenixMusicUtils.open(activity);
            else ApplicationController.self().initRequireRegisterDataDialog();
        });
    }

    @NonNull
    @Override
    public HomeMusicHorizonalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the activity's inflater rather than the parent's context.
        return new HomeMusicHorizonalListViewHolder(HomeMainMusicListBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }


    /**
     * Holds the binding so the bind can reach the list and title views.
     */
    protected static class HomeMusicHorizonalListViewHolder extends RecyclerView.ViewHolder {
        HomeMainMusicListBinding binding;

        HomeMusicHorizonalListViewHolder(@NonNull HomeMainMusicListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

/*
 * Shows the games section of the home screen as a single row that holds a horizontal carousel of
 * game thumbnails, or no row at all when there are no games. The carousel adapter is made once in
 * the constructor and is reused by every bind, so new data only has to reach that one instance.
 * setGamesData decides whether the row exists and hands the list to the carousel, and
 * onBindViewHolder attaches the carousel and wires the header click to the listener.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeMainGameListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.GamesCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.interfaces.IClickGoToHomeExtraListener;
import com.tallaren.superapp.newui.model.GameMainHome;

import java.util.ArrayList;

public class HomeMainGameListAdapter extends RecyclerView.Adapter<HomeMainGameListAdapter.HomeMainGameListViewHolder> {

    /**
     * Single inner carousel adapter owned by this adapter; it starts with an empty list so it
     * never binds before data arrives.
     */
    private final GamesCarouselOnlyThumbAdapter adapter;
    private final IClickGoToHomeExtraListener iClickGoToHomeExtraListener;
    /**
     * Set only by setGamesData; false until the first non-empty list arrives.
     */
    private boolean hasData;

    public HomeMainGameListAdapter(IClickGoToHomeExtraListener iClickGoToHomeExtraListener, BaseSlidingFragmentActivity context) {
        adapter = new GamesCarouselOnlyThumbAdapter(context);
        adapter.setData(new ArrayList<>());
        this.iClickGoToHomeExtraListener = iClickGoToHomeExtraListener;
    }

    @Override
    public int getItemCount() {
        // The section is either one row or absent, so the count is 1 or 0 and never the size of
        // the list.
        if(!hasData){
            return 0;
        }else {
            return 1;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGamesData(ArrayList<GameMainHome> listData){
        // listData must not be null, because size() is called on it; an empty list hides the row.
        hasData = listData.size() != 0;
        // The rebind runs on a later layout pass, so the inner adapter already holds the new list
        // when the row is bound again.
        notifyDataSetChanged();
        adapter.setData(listData);
    }

    @NonNull
    @Override
    public HomeMainGameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeMainGameListBinding binding = HomeMainGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMainGameListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainGameListViewHolder holder, int position) {
        // A new horizontal, non-reversed layout manager is set on each bind.
        holder.binding.rcvGameList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        holder.binding.rcvGameList.setAdapter(adapter);

        // The header view reports the "game" key to the listener.
        holder.binding.viewHashtagGame.setOnClickListener(v -> iClickGoToHomeExtraListener.onClickNextButton("game"));
    }


    /**
     * Keeps the generated binding so onBindViewHolder can reach the carousel and header views.
     */
    public static class HomeMainGameListViewHolder extends RecyclerView.ViewHolder{
        private final HomeMainGameListBinding binding;

        public HomeMainGameListViewHolder(@NonNull HomeMainGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}

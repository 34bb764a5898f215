/*
 * Wraps a movie list in a single-row outer list: the row appears only after a non-empty result has
 * been supplied, and it hosts a vertical nested list driven by one HomeSearchMovieListAdapter
 * created in the constructor. setMovieSearch updates the row count and hands the same list to that
 * inner adapter. Every bind reattaches this one inner adapter instead of building a new one, so
 * its data survives rebinds. Movie taps reach the listener passed at construction.
 */
package com.tallaren.superapp.newui.adapter.homesearch;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemHomeSearchMovieBinding;
import com.tallaren.superapp.newui.adapter.homesearch.inneritems.HomeSearchMovieListAdapter;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchMovieAdapter extends RecyclerView.Adapter {
    /**
     * Drives getItemCount. It is true only after setMovieSearch received a list with at least one
     * entry, so the outer list shows either zero rows or exactly one.
     */
    private boolean hasData =false;
    HomeSearchMovieListAdapter adapter;
    public HomeSearchMovieAdapter(BaseSlidingFragmentActivity activity,OnMovieClickListener movieClickListener){
        adapter=new HomeSearchMovieListAdapter(activity,movieClickListener);
        // Starts the inner adapter on an empty, non-null list, so it reports zero items before the
        // first search result arrives.
        adapter.setMovies(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        if(hasData)return 1;else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeSearchMovieHolder
        // instances.
        onBindViewHolder((HomeSearchMovieHolder) holder,position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMovieSearch(List<MovieMainHome>movieMainHomes){
        // The list must not be null, since size() is read directly; an empty list hides the row.
        hasData =movieMainHomes.size()!=0;
        notifyDataSetChanged();
        adapter.setMovies(movieMainHomes);
    }

    public void onBindViewHolder(@NonNull HomeSearchMovieHolder holder, int position) {
        ItemHomeSearchMovieBinding binding=holder.binding;
        // A new vertical layout manager is set on every bind, replacing whatever the recycled
        // holder had.
        binding.movies.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),RecyclerView.VERTICAL,false));
        holder.binding.movies.setHasFixedSize(true);
        holder.binding.movies.setAdapter(adapter);
    }

    @NonNull
    @Override
    public HomeSearchMovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeSearchMovieHolder(ItemHomeSearchMovieBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }

    public interface OnMovieClickListener{
        void onMovieClickListener(MovieMainHome movieMainHome);
    }

    public static class HomeSearchMovieHolder extends RecyclerView.ViewHolder{
        ItemHomeSearchMovieBinding binding;
        public HomeSearchMovieHolder(@NonNull ItemHomeSearchMovieBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

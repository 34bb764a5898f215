/*
 * Lists movie results as title-and-cover items and reports taps through an OnMovieClickListener
 * instead of navigating itself. setMovies replaces the list and refreshes the whole view. Each
 * bind loads the cover with Glide and wires the tap for that position's movie. It serves as the
 * inner list for both HomeSearchMovieAdapter and the movie section of HomeSearchNewAdapter.
 */
package com.tallaren.superapp.newui.adapter.homesearch.inneritems;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemHomeSearchMovieListBinding;
import com.tallaren.superapp.newui.adapter.homesearch.HomeSearchMovieAdapter;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.List;

/**
 * The lint warning is silenced for the whole class because setMovies refreshes everything with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeSearchMovieListAdapter extends RecyclerView.Adapter {

    List<MovieMainHome> movies;
    BaseSlidingFragmentActivity activity;
    /**
     * May be null, in which case taps do nothing.
     */
    HomeSearchMovieAdapter.OnMovieClickListener listener;

    public HomeSearchMovieListAdapter(BaseSlidingFragmentActivity activity,HomeSearchMovieAdapter.OnMovieClickListener listener){
        this.activity=activity;
        this.listener=listener;
    }



    @Override
    public int getItemCount() {
        if(movies ==null)return 0;
        else return movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((HomeSearchMovieListHolder) holder,position);
    }

    /**
     * Stores the caller's list by reference; a null list shows zero items.
     */
    public void setMovies(List<MovieMainHome> movies){
        this.movies=movies;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull HomeSearchMovieListHolder holder, int position) {
        MovieMainHome home=movies.get(position);
        holder.binding.movieName.setText(home.getName());
        // The landscape placeholder matches the cover shape, unlike the square one used for games
        // and videos.
        Glide.with(holder.binding.getRoot().getContext())
                .load(home.getAvatar())
                .placeholder(AppResources.drawable.place_holder_landscape)
                .centerCrop()
                .into(holder.binding.imgCover);
        // The null check keeps taps harmless when no listener was supplied.
        holder.binding.getRoot().setOnClickListener(v-> {
                if (listener!=null){
                    listener.onMovieClickListener(home);
                }
        });

    }

    @NonNull
    @Override
    public HomeSearchMovieListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeSearchMovieListHolder(ItemHomeSearchMovieListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }
    public static class HomeSearchMovieListHolder extends RecyclerView.ViewHolder{
        ItemHomeSearchMovieListBinding binding;
        public HomeSearchMovieListHolder(@NonNull ItemHomeSearchMovieListBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

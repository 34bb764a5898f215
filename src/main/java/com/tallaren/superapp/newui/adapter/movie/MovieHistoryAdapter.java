/*
 * Shows the user's watched movies as a row of posters with each movie's name and watched time, and
 * a tap reopens that movie's detail screen. setData only stores the list. The rows refresh when
 * MovieHistoryListAdapter rebinds its section and sets this adapter on the RecyclerView again.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemMovieHistoryBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.model.MovieHistory;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MovieHistoryAdapter extends RecyclerView.Adapter<MovieHistoryAdapter.MovieMoreLikeThisHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<MovieHistory> movieData;
    private Context context;

    public MovieHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movieData != null ? movieData.size() : 0;
    }

    @NonNull
    @Override
    public MovieMoreLikeThisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieMoreLikeThisHolder(ItemMovieHistoryBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieMoreLikeThisHolder holder, int position) {
        MovieHistory movieHistory = movieData.get(position);
        holder.binding.tvName.setText(movieHistory.getMovieName());
        // The watched time is turned into display text by Utilities.milliSecondsToTimer.
        holder.binding.tvTime.setText(Utilities.milliSecondsToTimer(movieHistory.getWatchedTime()));

        Glide
                .with(holder.binding.getRoot().getContext())
                .load(movieHistory.getAvatarUrl())
                .placeholder(AppResources.drawable.place_holder_portrait)
                .centerCrop()
                .into(holder.binding.imgHomeExtraItem);

        // The movie id and watched time go as the extras idMovie and watchedTime, which
        // MovieDetailActivity must read under those keys.
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context,
                    MovieDetailActivity.class);
            intent.putExtra("idMovie", movieHistory.getMovieId());
            intent.putExtra("watchedTime", movieHistory.getWatchedTime());
            context.startActivity(intent);
        });
    }


    /**
     * Only replaces the reference and sends no change notification. New items appear after the
     * RecyclerView rebinds, as happens when MovieHistoryListAdapter sets this adapter again.
     */
    public void setData(List<MovieHistory> movieData) {
        this.movieData = movieData;
    }

    public static class MovieMoreLikeThisHolder extends RecyclerView.ViewHolder {
        private final ItemMovieHistoryBinding binding;

        public MovieMoreLikeThisHolder(ItemMovieHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

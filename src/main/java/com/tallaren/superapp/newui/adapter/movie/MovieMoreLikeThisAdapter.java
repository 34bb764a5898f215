/*
 * Shows related movies as poster cards with a name and a view-count line, and a tap loads the
 * chosen movie into the hosting MovieDetailActivity instead of opening a new screen. Series cards
 * show the episode total and views, while other cards show views only. The list comes from the
 * constructor or from setData, which swaps it and redraws all cards. A null list shows nothing.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemRelatedMovieBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MovieMoreLikeThisAdapter extends RecyclerView.Adapter<MovieMoreLikeThisAdapter.MovieMoreLikeThisHolder> {
    /**
     * May be null, either from the constructor or from setData; getItemCount then reports zero
     * rows.
     */
    private List<MovieMainHome> movieData;
    private final Context context;

    public MovieMoreLikeThisAdapter(List<MovieMainHome> movieData, Context context) {
        this.movieData = movieData;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movieData != null ? movieData.size() : 0;
    }

    @NonNull
    @Override
    public MovieMoreLikeThisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieMoreLikeThisHolder(ItemRelatedMovieBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieMoreLikeThisHolder holder, int position) {
        MovieMainHome movie = movieData.get(position);
        // The cast runs at bind time; the adapter's Context must be a MovieDetailActivity or
        // binding throws ClassCastException.
        MovieDetailActivity movieDetail = (MovieDetailActivity) this.context;
        Glide
                .with(holder.binding.getRoot().getContext())
                .load(movie.getAvatar())
                .placeholder(AppResources.drawable.place_holder_portrait)
                .centerCrop()
                .into(holder.binding.imgHomeExtraItem);
        holder.binding.tvName.setText(movie.getName());
        // A series, where getIsSeri is 1, uses movie_item_inspect with the episode total followed
        // by the shortened view count. For example, a series with 12 episodes passes 12 and then
        // the shortenLongNumber result for its views. Any other movie uses video_views with the
        // shortened view count only.
        if (movie.getIsSeri() == 1) {
            holder.binding.tvInspect.setText(context.getResources().
                    getString(AppResources.string.movie_item_inspect,
                            movie.getEpisodesTotal(), Utilities.shortenLongNumber(movie.getViewNumber())));
        } else {
            holder.binding.tvInspect.setText(context.getResources().
                    getString(AppResources.string.video_views,
                            Utilities.shortenLongNumber(movie.getViewNumber())));
        }
        // Id and category are copied at bind time, so the click uses the values the movie had when
        // the card was bound.
        int movieId = movie.getId();
        int category_id = movie.getCategoryId();
        holder.binding.getRoot().setOnClickListener(v -> {
            // movieNew is set first, so any of the following activity calls that read it see the
            // tapped movie. The calls then run in this order with the captured id and category id.
            movieDetail.movieNew = movie;
            movieDetail.startShimmer();
            movieDetail.callApiGetMovieScreen(movieId);
            movieDetail.initMovieNewListByTag(category_id);
            movieDetail.saveWatchedMovie();
        });
    }

    public void setData(List<MovieMainHome> movieData) {
        this.movieData = movieData;
        // A full redraw, because the new list may differ entirely from the old one.
        notifyDataSetChanged();
    }

    public static class MovieMoreLikeThisHolder extends RecyclerView.ViewHolder {
        private final ItemRelatedMovieBinding binding;

        public MovieMoreLikeThisHolder(ItemRelatedMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

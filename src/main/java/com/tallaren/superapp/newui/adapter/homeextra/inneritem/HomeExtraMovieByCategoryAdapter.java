/*
 * Shows a list of movies as cards, each with a name, a view-count line and a poster, and opens the
 * movie detail screen when a poster is tapped. The constructor copies the given list minus its
 * first entry, and addMovies appends more entries later. RecyclerView pulls rows through
 * getItemCount, onCreateViewHolder and onBindViewHolder. A tap goes through ApplicationController,
 * which either lets the detail screen open or shows a register dialog.
 */
package com.tallaren.superapp.newui.adapter.homeextra.inneritem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemMovieHomeExtraBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class HomeExtraMovieByCategoryAdapter extends RecyclerView.Adapter<HomeExtraMovieByCategoryAdapter.HomeExtraItemViewHolder> {
    private final Context context;
    /**
     * The adapter owns this copy, so later changes to the caller's list never reach it; only
     * addMovies grows it.
     */
    private ArrayList<MovieMainHome> listItem;
    BaseSlidingFragmentActivity activity;

    public HomeExtraMovieByCategoryAdapter(Context context, ArrayList<MovieMainHome> listItem, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.activity = activity;
        // Copying first means the removal below leaves the caller's list unchanged. The given list
        // must hold at least one entry, because remove(0) on an empty list throws
        // IndexOutOfBoundsException; a list of 5 movies shows 4 cards.
        this.listItem = new ArrayList<>();
        this.listItem.addAll(listItem);
        // Skip the first item of the given list
        this.listItem.remove(0);
    }

    /**
     * Appends after the existing entries without dropping duplicates, then redraws every row,
     * since no changed position range is reported.
     */
    public void addMovies(ArrayList<MovieMainHome> listMovie) {
        this.listItem.addAll(listMovie);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraItemViewHolder homeExtraItemViewHolder, int position) {
        MovieMainHome movie = listItem.get(position);
        // A null entry binds nothing and sets no click listener on the card.
        if (movie == null) {
            return;
        }
        homeExtraItemViewHolder.binding.tvName.setText(movie.getName());
        // Only an isSeri value of exactly 1 counts as a series, whose line shows the episode total
        // plus the shortened view count; any other value shows the view count alone.
        if (movie.getIsSeri() == 1) {
            homeExtraItemViewHolder.binding.tvInspect.setText(context.getResources().getString(AppResources.string.movie_item_inspect, movie.getEpisodesTotal(), Utilities.shortenLongNumber(movie.getViewNumber())));
        } else {
            homeExtraItemViewHolder.binding.tvInspect.setText(context.getResources().getString(AppResources.string.video_views, Utilities.shortenLongNumber(movie.getViewNumber())));
        }
        Glide.with(homeExtraItemViewHolder.binding.getRoot().getContext())
                .load(movie.getAvatar())
                .placeholder(AppResources.drawable.place_holder_portrait)
                .centerCrop()
                .into(homeExtraItemViewHolder.binding.imgHomeExtraItem);

        // The listener captures this bind's movie and is replaced on each rebind, so a recycled
        // card opens the movie it currently shows.
        homeExtraItemViewHolder.binding.imgHomeExtraItem.setOnClickListener(view -> {
            // The detail screen opens only when isData() is true; otherwise the register dialog is
            // shown and no activity is started.
            if (ApplicationController.self().isData()) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("idMovie", movie.getId());
                context.startActivity(intent);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });
    }


    @Override
    public HomeExtraItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        ItemMovieHomeExtraBinding itemLivestreamNewsBinding = ItemMovieHomeExtraBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeExtraItemViewHolder(itemLivestreamNewsBinding);
    }

    public static class HomeExtraItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemMovieHomeExtraBinding binding;

        public HomeExtraItemViewHolder(ItemMovieHomeExtraBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

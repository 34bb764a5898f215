/*
 * Lists a series' episodes as thumbnails that all use the parent movie's avatar and carry the
 * episode number, and it tracks which episode is being watched. A tap tells the hosting
 * MovieDetailActivity which episode was chosen, clears the watching flag on every SubMovie, sets
 * it on the tapped one and redraws all rows, so the play button and border follow the choice. The
 * flag is stored on the SubMovie objects passed in, so any code holding those same objects sees
 * the change.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemEpisodeMovieBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.interfaces.ChooseEpisodeListener;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.newui.model.SubMovie;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    private final ArrayList<SubMovie> list;
    /**
     * The parent movie; its avatar is the image for every episode row.
     */
    private final MovieMainHome Movie;
    private final Context context;

    private ChooseEpisodeListener chooseEpisode;

    public EpisodeAdapter(ArrayList<SubMovie> list, MovieMainHome movie, Context context) {
        this.list = list;
        Movie = movie;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(ItemEpisodeMovieBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    public void setChooseEpisode(ChooseEpisodeListener chooseEpisode) {
        this.chooseEpisode = chooseEpisode;
    }

    @SuppressLint({"StringFormatMatches", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        SubMovie subMovie = list.get(position);
        // The adapter's Context must be a MovieDetailActivity; otherwise this cast throws
        // ClassCastException on the first bind.
        MovieDetailActivity movieDetail = (MovieDetailActivity) this.context;
        Glide.with(holder.binding.getRoot().getContext())
                .load(Movie.getAvatar())
                .placeholder(AppResources.drawable.place_holder_landscape)
                .centerCrop()
                .into(holder.binding.avatar);
        // The episode_movies string is formatted with the episode number as its argument.
        holder.binding.episode.setText(context.getResources().
                getString(AppResources.string.episode_movies, subMovie.getEpisode()));
        holder.binding.avatar.setOnClickListener(v -> {
            movieDetail.onEpisodeClick(subMovie.getEpisode());

            // All flags are cleared before the tapped one is set, so at most one episode is
            // watching. For example, tapping episode 2 while 5 is watching turns 5 off and 2 on.
            for (SubMovie sub : list) {
                sub.setWatching(false);
            }
            subMovie.setWatching(true);
            // Every row is redrawn because the position of the previously watching row is not
            // tracked, and any row may need its play button back.
            notifyDataSetChanged();


        });
        // Both views are set in each branch because holders are recycled and would otherwise keep
        // the previous row's state. The watching row hides the play button and shows the border.
        if (subMovie.isWatching()) {
            holder.binding.btnPlay.setVisibility(View.GONE);
            holder.binding.imgBorder.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnPlay.setVisibility(View.VISIBLE);
            holder.binding.imgBorder.setVisibility(View.GONE);

        }

    }

    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        private final ItemEpisodeMovieBinding binding;

        public EpisodeHolder(ItemEpisodeMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}

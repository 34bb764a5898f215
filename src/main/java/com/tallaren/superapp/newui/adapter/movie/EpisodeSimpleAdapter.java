/*
 * Shows a series' episodes as compact numbered buttons and highlights the one being watched. A tap
 * reports the episode to the hosting MovieDetailActivity, moves the watching flag on the SubMovie
 * objects to that episode and redraws every row, so the colours follow the choice. The list given
 * at construction is used directly, so a refresh reflects any change made to those objects.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemEpisodeMovieSimpleBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.interfaces.ChooseEpisodeListener;
import com.tallaren.superapp.newui.model.SubMovie;

import java.util.ArrayList;

public class EpisodeSimpleAdapter extends RecyclerView.Adapter<EpisodeSimpleAdapter.EpisodeSimpleHolder> {

    private final Context context;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private final ArrayList<SubMovie> list;
    private ChooseEpisodeListener chooseEpisode;

    public EpisodeSimpleAdapter(Context context, ArrayList<SubMovie> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        if (list.size() == 0)
            return 0;
        return list.size();
    }

    @NonNull
    @Override
    public EpisodeSimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeSimpleHolder(ItemEpisodeMovieSimpleBinding.inflate(LayoutInflater.from(context),
                parent, false));
    }

    public void setChooseEpisode(ChooseEpisodeListener chooseEpisode) {
        this.chooseEpisode = chooseEpisode;
    }

    @SuppressLint({"StringFormatMatches", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull EpisodeSimpleHolder holder, int position) {
        SubMovie subMovie = list.get(position);
        holder.binding.tvEpNum.setText(context.getResources().
                getString(AppResources.string.episode_movies_simple, subMovie.getEpisode()));
        // The cast runs at bind time; binding throws ClassCastException unless the adapter's
        // Context is a MovieDetailActivity.
        MovieDetailActivity movieDetail = (MovieDetailActivity) this.context;
        holder.binding.btnEp.setOnClickListener(v -> {
            movieDetail.onEpisodeClick(subMovie.getEpisode());
            // Every flag is cleared before the tapped one is set, so at most one episode shows as
            // watching.
            for (SubMovie sub : list) {
                sub.setWatching(false);
            }
            subMovie.setWatching(true);
            // A full refresh, so the previously highlighted button gets its default colours back.
            notifyDataSetChanged();

        });
        if (subMovie.isWatching()) {
            // Background and text colour are both set in each branch because recycled holders keep
            // whatever the last bound row gave them. The watching row gets the highlight
            // background with dark text, and the others get the dark background with light text.
            holder.binding.btnEp.setBackgroundColor(Color.parseColor("#FF9F0A"));
            holder.binding.tvEpNum.setTextColor(Color.parseColor("#101010"));
        } else {
            holder.binding.btnEp.setBackgroundColor(Color.parseColor("#1C1C1E"));
            holder.binding.tvEpNum.setTextColor(Color.parseColor("#DEDEDE"));
        }
    }

    public static class EpisodeSimpleHolder extends RecyclerView.ViewHolder {
        private final ItemEpisodeMovieSimpleBinding binding;

        public EpisodeSimpleHolder(ItemEpisodeMovieSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}

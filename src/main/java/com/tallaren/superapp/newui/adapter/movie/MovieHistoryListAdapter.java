/*
 * Wraps the watched-movie history in a single section row, giving zero rows when there is no
 * history and otherwise one row with a title and a horizontal list driven by a
 * MovieHistoryAdapter. The inner adapter is created once and reused. setMoviesData decides whether
 * the section exists and hands the items to the inner adapter.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.CategoryMovieHomeExtraBinding;
import com.tallaren.superapp.newui.model.MovieHistory;

import java.util.ArrayList;

public class MovieHistoryListAdapter extends RecyclerView.Adapter<MovieHistoryListAdapter.HomeHistoryViewHolder> {
    /**
     * Created once with an empty list so its data is never null, and the same instance is attached
     * to every bound section row.
     */
    private final MovieHistoryAdapter adapter;
    private boolean hasData;
    private Context context;

    public MovieHistoryListAdapter(Context context) {
        adapter = new MovieHistoryAdapter(context);
        this.adapter.setData(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        if (!hasData)
            return 0;
        return 1;
    }

    @NonNull
    @Override
    public HomeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeHistoryViewHolder(CategoryMovieHomeExtraBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMoviesData(ArrayList<MovieHistory> items) {
        // An empty list hides the whole section, while a list of, say, 4 items gives one section
        // row showing 4 posters.
        hasData = items.size() != 0;
        // The refresh rebinds on the next layout pass, after this method returns and setData below
        // has stored the items, so the setAdapter call in onBindViewHolder makes the inner list
        // show them.
        notifyDataSetChanged();
        this.adapter.setData(items);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHistoryViewHolder holder, int position) {
        // Hides the first-item area of the shared category layout, so only the title and the
        // horizontal list show.
        holder.binding.layoutFirstItem.setVisibility(View.GONE);
        holder.binding.nameHomeExtraCategory.setText(AppResources.string.film_watched);
        // A new horizontal LinearLayoutManager is set on every bind, and setAdapter then attaches
        // the shared inner adapter, which makes the inner list redraw its rows.
        holder.binding.rcvListHomeExtraItem.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.binding.rcvListHomeExtraItem.setAdapter(adapter);
    }

    public static class HomeHistoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryMovieHomeExtraBinding binding;

        public HomeHistoryViewHolder(CategoryMovieHomeExtraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

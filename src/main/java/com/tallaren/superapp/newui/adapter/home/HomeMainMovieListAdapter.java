/*
 * Shows the movies section of the home screen as a single row that holds a horizontal carousel of
 * movie thumbnails, or no row when there are no movies. One carousel adapter is built in the
 * constructor from the interface, the activity and the context given, and is reused by every bind.
 * setMoviesData decides whether the row exists and hands the list to that carousel, and
 * onBindViewHolder attaches it and wires the header click.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeMainMovieListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.MoviesCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.interfaces.IClickGoToHomeExtraListener;
import com.tallaren.superapp.newui.interfaces.MainHomeInterface;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;

public class HomeMainMovieListAdapter extends RecyclerView.Adapter<HomeMainMovieListAdapter.HomeMainMovieListViewHolder> {

    private final IClickGoToHomeExtraListener iClickGoToHomeExtraListener;
    /**
     * Created with an empty list so it can be attached before any data arrives.
     */
    private final MoviesCarouselOnlyThumbAdapter adapter;
    /**
     * True only after a non-empty list has been passed to setMoviesData.
     */
    private boolean hasData;

    public HomeMainMovieListAdapter(IClickGoToHomeExtraListener iClickGoToHomeExtraListener
            , BaseSlidingFragmentActivity context, MainHomeInterface movieList, Context base) {
        adapter = new MoviesCarouselOnlyThumbAdapter(movieList, context,base);
        adapter.setData(new ArrayList<>());
        this.iClickGoToHomeExtraListener = iClickGoToHomeExtraListener;
    }

    @Override
    public int getItemCount() {
        // The whole section is one row, so the count is 1 or 0 whatever the list size.
        if(!hasData){
            return 0;
        }else {
            return 1;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMoviesData(ArrayList<MovieMainHome> listData) {
        // listData must not be null, since size() is called on it; an empty list hides the row.
        hasData = listData.size() != 0;
        // The rebind runs on a later layout pass, so the carousel already holds the new list by
        // then.
        notifyDataSetChanged();
        adapter.setData(listData);
    }

    @NonNull
    @Override
    public HomeMainMovieListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeMainMovieListBinding binding = HomeMainMovieListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMainMovieListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainMovieListViewHolder holder, int position) {
        // A new horizontal, non-reversed layout manager is set on every bind.
        holder.binding.rcvMovieList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        holder.binding.rcvMovieList.setAdapter(adapter);

        // The header view reports the "movie" key to the listener.
        holder.binding.viewHashtagMovie.setOnClickListener(v -> iClickGoToHomeExtraListener.onClickNextButton("movie"));
    }


    /**
     * Holds the binding so the bind can reach the carousel and header views.
     */
    public static class HomeMainMovieListViewHolder extends RecyclerView.ViewHolder{
        private final HomeMainMovieListBinding binding;

        public HomeMainMovieListViewHolder(@NonNull HomeMainMovieListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

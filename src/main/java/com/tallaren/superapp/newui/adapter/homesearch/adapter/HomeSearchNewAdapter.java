/*
 * Builds the search-results screen as up to three section rows for movies, games and videos, each
 * holding a category title and a nested list. The row count comes from the model's getDataNum.
 * onBindViewHolder maps a position to a starting section and skips sections that are null or
 * empty, so an earlier position can show a later section. Each bind creates a fresh inner adapter
 * from the current model, so setModels only needs to swap the model and call notifyDataSetChanged
 * to rebuild every section. Movie taps go to the listener given at construction, while the game
 * and video inner adapters handle taps themselves.
 */
package com.tallaren.superapp.newui.adapter.homesearch.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemHomeSearchBinding;
import com.tallaren.superapp.newui.adapter.homesearch.HomeSearchMovieAdapter;
import com.tallaren.superapp.newui.adapter.homesearch.inneritems.HomeSearchGameListAdapter;
import com.tallaren.superapp.newui.adapter.homesearch.inneritems.HomeSearchMovieListAdapter;
import com.tallaren.superapp.newui.adapter.homesearch.inneritems.HomeSearchVideoListAdapter;
import com.tallaren.superapp.newui.model.HomeSearchModel;

public class HomeSearchNewAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows; setModels replaces it whole.
     */
    private  HomeSearchModel models;
    private final BaseSlidingFragmentActivity activity;
    private final HomeSearchMovieAdapter.OnMovieClickListener movieClickListener;

    /**
     * Positions double as entry points into onBindViewHolder's switch, so this order is the order
     * sections are tried: movie, then game, then video.
     */
    private static final int TYPE_MOVIE=0;
    private static final int TYPE_GAME=1;
    private static final int TYPE_VIDEO=2;
    public HomeSearchNewAdapter(HomeSearchModel models, BaseSlidingFragmentActivity activity, HomeSearchMovieAdapter.OnMovieClickListener movieClickListener){
        this.models=models;
        this.activity=activity;
        this.movieClickListener=movieClickListener;
        getItemCount();
    }

    @Override
    public int getItemCount() {
        if(models ==null){
            return 0;
        }else {
            // Binding only happens when this count is positive, which needs a non-null model, so
            // onBindViewHolder can read models without its own null check.
            return models.getDataNum();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((HomeSearchHolder) holder,position);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setModels(HomeSearchModel models){
        this.models=models;
        notifyDataSetChanged();
    }
    public void onBindViewHolder(@NonNull HomeSearchHolder holder, int position) {
        // A missing or empty section falls through to the next one
        switch (position){
            case TYPE_MOVIE:{
                // Hiding the title here is undone if a later section has data, because that case
                // sets the title visible again on the same holder.
                if (models.getMovies()==null) holder.binding.category.setVisibility(View.GONE);
                else {
                    if (models.getMovies().size()!=0){
                        holder.binding.category.setVisibility(View.VISIBLE);

                        HomeSearchMovieListAdapter adapter=new HomeSearchMovieListAdapter(activity,movieClickListener);
                        adapter.setMovies(models.getMovies());
                        // With more than one movie the localized resource title is used, and a
                        // single result shows the fixed text "Movie". For example, 3 movies get
                        // the resource string and 1 movie gets "Movie".
                        if (models.getMovies()!=null&&models.getMovies().size()>1){
                            holder.binding.category.setText(activity.getResources().getString(AppResources.string.movie_list_tab_main_home));
                        }else {
                            holder.binding.category.setText("Movie");
                        }
                        // Movies stack vertically with nested scrolling off, so the outer list
                        // scrolls the whole section instead of the inner list taking the gesture.
                        holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext()));
                        holder.binding.searchData.setNestedScrollingEnabled(false);
                        holder.binding.searchData.setAdapter(adapter);
                        // Returning stops the fall-through, so the game and video cases can't
                        // overwrite this row.
                        return;
                    }else {holder.binding.category.setVisibility(View.GONE);}


                }
            }
            case TYPE_GAME:{
                if (models.getGames()==null){
                    holder.binding.category.setVisibility(View.GONE);
                }else {
                    if (models.getGames().size()!=0){
                        holder.binding.category.setVisibility(View.VISIBLE);
                        // No listener is passed because HomeSearchGameListAdapter opens the tapped
                        // game itself.
                        HomeSearchGameListAdapter adapter=new HomeSearchGameListAdapter(activity);
                        adapter.setGameMainHomes(models.getGames());
                        // Same title rule as movies: more than one game uses the resource string,
                        // and exactly one shows "Game".
                        if (models.getGames()!=null&&models.getGames().size()>1){
                            holder.binding.category.setText(activity.getResources().getString(AppResources.string.game_list_tab_main_home));
                        }else {
                            holder.binding.category.setText("Game");
                        }
                        // Games scroll horizontally, unlike the vertical movie section.
                        holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(),RecyclerView.HORIZONTAL,false));
                        holder.binding.searchData.setAdapter(adapter);
                        return;
                    }else {holder.binding.category.setVisibility(View.GONE);}


                }
            }
            case TYPE_VIDEO:{
                if (models.getVideos()==null){
                    holder.binding.category.setVisibility(View.GONE);
                }else {
                    if (models.getVideos().size()!=0){
                        holder.binding.category.setVisibility(View.VISIBLE);
                        // The video list is given both in the constructor and through
                        // setVideoMainHomes. The second call also fires notifyDataSetChanged on
                        // the new adapter before it is attached.
                        HomeSearchVideoListAdapter adapter=new HomeSearchVideoListAdapter(models.getVideos(),activity);
                        adapter.setVideoMainHomes(models.getVideos());
                        if (models.getVideos()!=null&&models.getVideos().size()>1){
                            holder.binding.category.setText(activity.getResources().getString(AppResources.string.video_search_new));
                        }else {
                            holder.binding.category.setText("Video");
                        }
                        holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(),RecyclerView.HORIZONTAL,false));
                        // No return follows because this is the last case.
                        holder.binding.searchData.setAdapter(adapter);
                    }else {holder.binding.category.setVisibility(View.GONE);}

                }
            }
        }

    }


    @NonNull
    @Override
    public HomeSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout. viewType is not read, because the section is chosen by
        // position at bind time.
        return new HomeSearchHolder(ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }
    public static class HomeSearchHolder extends RecyclerView.ViewHolder{
        ItemHomeSearchBinding binding;
        public HomeSearchHolder(@NonNull ItemHomeSearchBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

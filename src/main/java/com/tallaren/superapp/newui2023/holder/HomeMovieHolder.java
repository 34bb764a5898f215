/*
 * Binds the movie section of the home list, placing a HomePage's movie list in a horizontal
 * carousel built anew on each bind. Tapping the hashtag view forwards "movie" to the shared
 * HomeListener.
 */
package com.tallaren.superapp.newui2023.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HomeMainMovieListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.MoviesCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui2023.HomeListener;

public class HomeMovieHolder extends BaseAdapter.ViewHolder {

    private final HomeMainMovieListBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;

    public HomeMovieHolder(HomeMainMovieListBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        // Objects other than HomePage are skipped, leaving the previous content in place.
        if (object instanceof HomePage){
            binding.rcvMovieList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            // A new adapter per bind means no state carries over from a previously bound HomePage.
            MoviesCarouselOnlyThumbAdapter adapter = new MoviesCarouselOnlyThumbAdapter(activity);
            adapter.setData(((HomePage) object).getListMovie());
            binding.rcvMovieList.setAdapter(adapter);
            // Setting the listener on every bind replaces the old one rather than stacking
            // handlers.
            binding.viewHashtagMovie.setOnClickListener(view -> {
                mListener.onClickNextButton("movie");
            });
        }
    }
}

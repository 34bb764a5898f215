/*
 * Shows a carousel of movie posters, each cell holding a centre-cropped portrait thumbnail and the
 * movie's name. The list arrives through setData and is read by getItemCount and onBindViewHolder.
 * Tapping a cell opens MovieDetailActivity with the movie's id and category id when
 * ApplicationController reports isData; otherwise it asks ApplicationController to show its
 * register-data dialog.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.MoviesCarosuelItemOnlyThumbBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.interfaces.MainHomeInterface;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MoviesCarouselOnlyThumbAdapter extends RecyclerView.Adapter<MoviesCarouselOnlyThumbAdapter.MoviesCarouselOnlyThumbViewHolder> {
    private Context context;
    private MainHomeInterface iClickImgMovie;
    BaseSlidingFragmentActivity activity;
    private List<MovieMainHome> movieData;

    /**
     * Only replaces the list reference and sends no notify call, so rows change on screen only
     * after the adapter is notified or rebound by its owner.
     */
    public void setData(List<MovieMainHome> movieData) {
        this.movieData = movieData;
    }

    /**
     * Leaves the listener and context null; binding and tap handling use only the activity, so
     * this constructor is enough for them.
     */
    public MoviesCarouselOnlyThumbAdapter(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
    }

    public MoviesCarouselOnlyThumbAdapter(MainHomeInterface iClickImgMovie, BaseSlidingFragmentActivity activity, Context context) {
        this.activity = activity;
        this.iClickImgMovie = iClickImgMovie;
        this.context = context;
    }

    @NonNull
    @Override
    public MoviesCarouselOnlyThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoviesCarouselOnlyThumbViewHolder(MoviesCarosuelItemOnlyThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesCarouselOnlyThumbViewHolder holder, int position) {
        // RecyclerView asks only for positions 0 to getItemCount()-1, and that count is zero while
        // movieData is null, so the list is set here.
        MovieMainHome data = movieData.get(position);
        // The portrait placeholder shows until the avatar loads, and centreCrop fills the
        // thumbnail view without stretching the image.
        Glide.with(activity).load(data.getAvatar()).placeholder(R.drawable.place_holder_portrait).centerCrop().into(holder.binding.imvMovieThumb);
        holder.binding.tvName.setText(data.getName());

        // The lambda captures this row's data, so when a recycled holder is bound again, the new
        // listener points at the new movie.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(ApplicationController.self().isData()) {
                Intent intent = new Intent(activity , MovieDetailActivity.class);
                // MovieDetailActivity receives the movie under the keys idMovie and
                // idMovieCategory.
                intent.putExtra("idMovie", data.getId());
                intent.putExtra("idMovieCategory", data.getCategoryId());
                activity.startActivity(intent);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound until setData supplies one.
        if(movieData != null) {
            return movieData.size();
        }
        return 0;
    }
    /**
     * Keeps the generated binding so onBindViewHolder reaches the thumbnail and name views
     * directly.
     */
    public static class MoviesCarouselOnlyThumbViewHolder extends RecyclerView.ViewHolder {
        private final MoviesCarosuelItemOnlyThumbBinding binding;
        public MoviesCarouselOnlyThumbViewHolder(MoviesCarosuelItemOnlyThumbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

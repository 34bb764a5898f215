/*
 * Shows a list of movies, each as a sized thumbnail with a title and an optional number. Rows
 * marked by the Integer 1 are spacers, and any other object becomes a loading row. getItemViewType
 * maps a Movie, the Integer 1 and anything else to VIEW_MOVIE, VIEW_SPACER and -2.
 * onCreateViewHolder turns these into FilmHolder, a spacer 1.5 small paddings tall, or
 * LoadingViewHolder. A click on a bound movie reaches OnFilmSelectedListener through
 * dispatchFilmSelected.
 */
package com.lordenix.kakoak.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.DimensionUtils;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.ui.tabvideo.BaseListAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class FilmAdapter extends BaseListAdapter {

    private static final int VIEW_MOVIE = 0;
    private static final int VIEW_SPACER = 1;

    /**
     * Receiver of film clicks; while it is null, dispatchFilmSelected drops them.
     */
    private OnFilmSelectedListener listener;

    /**
     * Protected, so only subclasses or classes in this package create it, and it passes a null
     * context to BaseListAdapter.
     */
    protected FilmAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof Movie) {
            return VIEW_MOVIE;
        } else if (ListUtils.isEqual(object, Integer.valueOf(1))) {
            return VIEW_SPACER;
        }
        // -2 matches neither constant, so onCreateViewHolder falls through to LoadingViewHolder.
        return -2;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_MOVIE:
                return new FilmHolder(inflater, parent);
            case VIEW_SPACER:
                // The spacer height is 1.5 times the app's small padding, cut to an int: a padding
                // of 10 gives 15, and a padding of 5 gives 7.
                return new SpacerViewHolder((int) (1.5f * ApplicationController.getInstance().getSmallPadding()));
        }
        return new LoadingViewHolder(inflater, parent);
    }

    private void dispatchFilmSelected(Movie movie) {
        if (listener != null) {
            listener.onFilmSelected(movie);
        }
    }

    public interface OnFilmSelectedListener {
        void onFilmSelected(Movie movie);
    }

    static class FilmHolder extends BaseViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.root_thumb)
        RelativeLayout rootThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        Movie movie;

        FilmHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.holder_movie_normal, parent, false));
            // The thumbnail frame width comes from DimensionUtils and its height is width divided
            // by 0.67. A width of 200 gives 298.5, which the int cast truncates to 298.
            int displayWidth = DimensionUtils.getThumbnailWidth();
            ViewGroup.LayoutParams params = rootThumb.getLayoutParams();
            params.width = displayWidth;
            params.height = (int) (displayWidth / 0.67f);
            rootThumb.setLayoutParams(params);
            rootThumb.requestLayout();
        }

        @Override
        public void bind(ArrayList<Object> data, int position) {
            super.bind(data, position);
            Object o = data.get(position);
            String urlImage ;

            if (o instanceof Movie) {
                movie = (Movie) o;
                urlImage = movie.getImageUrl();
                ImageLoader.load(urlImage, ivThumb);
                tvTitle.setText(movie.getTitle());

                String number = movie.getNumber();
                // The number badge appears only for a non-empty number and is otherwise GONE, so
                // it takes no space and a recycled holder does not show an old value.
                if (ListUtils.isNotEmpty(number)) {
                    tvNumber.setText(number);
                    tvNumber.setVisibility(View.VISIBLE);
                } else {
                    tvNumber.setVisibility(View.GONE);
                }

            } else {
                // Clearing movie keeps a recycled holder from dispatching a film it bound earlier.
                movie = null;
            }
        }

        @OnClick(R.id.root_item_movie_update_base)
        public void onViewClicked() {
            // Dispatch happens only when the holder belongs to a FilmAdapter and has a Movie
            // bound.
            if (adapter instanceof FilmAdapter && movie != null) {
                ((FilmAdapter) adapter).dispatchFilmSelected(movie);
            }
        }
    }
}

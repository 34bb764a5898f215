/*
 * Fills a RecyclerView with movie covers, loading each SCMovie's avatar into the cover ImageView.
 * Tapping a row passes that movie to the onMovieItemClick listener, if one is set.
 * onCreateViewHolder resizes each cover to a 43:50 width-to-height ratio based on the height in
 * the layout.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCMovie;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.List;

public class SCMovieAdapter extends BaseAdapter<BaseViewHolder>{
    List<SCMovie> list;
    private Context context;

    public List<SCMovie> getList() {
        return list;
    }

    public void setList(List<SCMovie> list) {
        this.list = list;
    }

    private AbsInterface.onMovieItemClick listener;

    public void setListener(AbsInterface.onMovieItemClick listener) {
        this.listener = listener;
    }

    public SCMovieAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList supplies a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null movie leaves the reused row's old cover, and a tap still delivers null to the
        // listener.
        SCMovie movie = list.get(position);

        if (movie != null) {
            ImageView imgCover = (ImageView) holder.getView(AppResources.id.movie_cover);
            SCImageLoader.setImage(mContext, imgCover, movie.getAvatar());
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener != null) listener.onMovieClick(movie);
        });

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_movie, parent, false);
        ImageView imgCover = view.findViewById(AppResources.id.movie_cover);
        ViewGroup.LayoutParams imageParams = imgCover.getLayoutParams();
        // Integer math truncates the width; a height of 250 gives 250 * 43 / 50 = 215.
        imageParams.width = imageParams.height * 43 / 50;
        imgCover.setLayoutParams(imageParams);
        // The root view receives the same params object, so it takes the cover's width and height.
        view.setLayoutParams(imageParams);
        return new BaseViewHolder(view);
    }
}

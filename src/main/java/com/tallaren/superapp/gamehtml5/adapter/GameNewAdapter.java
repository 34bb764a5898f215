/*
 * Binds Game items into one view type, a cover image and a name. Each holder loads the game's
 * banner with Glide and reports taps on the image to the GameListener. The listener is copied into
 * holders when they are created, so setListener has to run before the list first creates rows for
 * those taps to be reported.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.gamehtml5.listener.GameListener;
import com.tallaren.superapp.gamehtml5.model.Game;

import java.util.ArrayList;
import java.util.List;

public class GameNewAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Game> {
    private Context context;
    private List<Game> gamesData = new ArrayList<>();
    private GameListener listener;

    public GameNewAdapter(Activity activity) {
        super(activity);
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so every position reports the same type.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object data = getItem(position);
        holder.bindData(data, position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity and listener are handed to the holder here and never updated on it
        // afterwards.
        return new GameNewHolder(layoutInflater.inflate(AppResources.layout.item_game, parent, false), activity, listener);
    }

    public static class GameNewHolder extends ViewHolder {

        Activity activity;
        ImageView imvGame;
        TextView textGame;
        GameListener listener;

        public GameNewHolder(View itemView, Activity context, GameListener listener) {
            super(itemView);
            this.activity = context;
            this.listener = listener;
            imvGame = itemView.findViewById(AppResources.id.movie_cover);
            textGame = itemView.findViewById(AppResources.id.game_name);
        }

        @Override
        public void bindData(Object item, int position) {
            // Items that are not Game are skipped, leaving whatever an earlier bind put in the
            // recycled views.
            if (item instanceof Game) {
                // Shows the mask colour until the banner loads, then crops it to fill the cover
                // view.
                Glide.with(activity).load(((Game) item).getBanner()).placeholder(AppResources.color.mask_color).centerCrop()
                        .into(imvGame);
                textGame.setText(((Game) item).getName());
                // The click handler captures this item and is replaced on every bind, so a
                // recycled row reports the game it now shows.
                imvGame.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClickGame(((Game) item));
                    }
                });
            }
        }
    }
}

/*
 * Shows games from an ArrayList as item_game rows with an icon loaded through SCImageLoader and
 * the game's name, and reports row taps to an SCGameListener. GameAdapter creates one of these for
 * each category row and passes in that category's list. setGameList stores the reference it is
 * given, so this adapter reads the caller's list directly.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.gamehtml5.listener.Listener;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SCGameAdapter extends BaseAdapter<BaseViewHolder> {

    private Context context;
    private ArrayList<Game> gameList;

    private Listener.SCGameListener listener;

    public SCGameAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public List<Game> getGameList() {
        return gameList;
    }

    @Override
    public int getItemCount() {
        // Before setGameList is called the list is null and the adapter shows no rows.
        return gameList == null ? 0 : gameList.size();
    }

    public void setGameList(ArrayList<Game> gameList) {
        this.gameList = gameList;
    }

    public void setListener(Listener.SCGameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        Game game = gameList.get(position);

        // A null entry skips the image and name, but the click handler below is still set and
        // reports that null game.
        if (game != null) {
            SCImageLoader.setImage(context, (ImageView) holder.getView(
                    AppResources.id.movie_cover), game.getIcon());
            TextView name = (TextView) holder.getView(AppResources.id.game_name);
            name.setText(game.getName());
        }

        // Replaced on every bind so a recycled row reports its current game; the listener is read
        // at tap time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {

            if (listener != null) {
                listener.onSCGameClick(game);
            }

        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_game, parent, false);
        return new BaseViewHolder(view);
    }
}

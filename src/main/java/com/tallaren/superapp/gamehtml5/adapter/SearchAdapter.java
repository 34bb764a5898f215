/*
 * Lists search results as rows showing a game name and a Glide-loaded icon, and sends taps on a
 * row's layout to a GameListener. filter swaps in a new result list and redraws everything, while
 * setGameList only swaps the list, leaving the caller to ask for a redraw.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.gamehtml5.holder.SearchItem;
import com.tallaren.superapp.gamehtml5.listener.Listener;
import com.tallaren.superapp.gamehtml5.model.Game;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class SearchAdapter extends RecyclerView.Adapter<SearchItem> {

    List<Game> gameList;
    Listener.GameListener listener;

    public SearchAdapter(List<Game> gameList, Listener.GameListener listener) {
        this.gameList = gameList;
        this.listener = listener;
    }

    public void filter(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return gameList == null ? 0 : gameList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItem holder, int position) {

        Game game = gameList.get(position);

        holder.getTitle().setText(game.getName());
        Glide.with(holder.itemView.getContext()).load(game.getIcon()).into(holder.getIcon());

        // The listener is called without a null check, so the one passed to the constructor must
        // be non-null before rows are tapped.
        holder.getLayout().setOnClickListener(v -> {
            listener.onGameItemClick(game);
        });

    }

    @NonNull
    @Override
    public SearchItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                AppResources.layout.item_game_search, parent, false);
        return new SearchItem(v);
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }
}

/*
 * Row holder for one category: a title text and a nested RecyclerView for that category's games,
 * both found once in the constructor and exposed through getters for the adapter to fill.
 */
package com.tallaren.superapp.gamehtml5.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;

public class GameListHolder extends RecyclerView.ViewHolder {
    TextView category;
    RecyclerView gameList;

    public GameListHolder(View itemView) {
        super(itemView);
        category = itemView.findViewById(R.id.category);
        gameList = itemView.findViewById(R.id.games);
    }

    public TextView getCategory() {
        return category;
    }

    public RecyclerView getGameList() {
        return gameList;
    }
}

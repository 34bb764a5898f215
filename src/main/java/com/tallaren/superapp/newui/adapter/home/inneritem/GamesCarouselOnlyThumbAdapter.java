/*
 * Fills a list of game tiles from GameMainHome items held by reference. setData stores the list
 * and getItemCount reports its size. onBindViewHolder loads each icon and name into an inflated
 * binding and wires a tap that opens the game's link through UtilitiesNew.gotoWebViewGame, passing
 * the activity given to the constructor.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.GamesCarosuelItemOnlyThumbBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.model.GameMainHome;
import com.tallaren.superapp.newui.utils.UtilitiesNew;

import java.util.List;

public class GamesCarouselOnlyThumbAdapter extends RecyclerView.Adapter<GamesCarouselOnlyThumbAdapter.GameCarouselOnlyThumbViewHolder> {
    /**
     * Null until setData is called; until then getItemCount returns 0 and nothing is bound.
     */
    private List<GameMainHome> gameData;
    BaseSlidingFragmentActivity activity;

    public GamesCarouselOnlyThumbAdapter(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (gameData != null) {
            return gameData.size();
        }
        return 0;
    }

    /**
     * Only replaces the reference and makes no notify call, so the rows on screen change when the
     * adapter is next refreshed.
     */
    public void setData(List<GameMainHome> dataItem) {
        this.gameData = dataItem;
    }

    @Override
    public void onBindViewHolder(@NonNull GameCarouselOnlyThumbViewHolder holder, int position) {
        GameMainHome gameItem = gameData.get(position);
        // A null entry returns before any view is touched, so a recycled holder keeps the icon,
        // text and listener from its previous bind.
        if (gameItem == null) {
            return;
        }

        // Glide is given the row's own context and shows the square placeholder until the icon
        // arrives.
        Glide.with(holder.binding.getRoot().getContext())
                .load(gameItem.getIcon())
                .placeholder(AppResources.drawable.place_holder_square)
                .centerCrop()
                .into(holder.binding.imvGameThumb);

        holder.binding.txtContentGame.setText(gameItem.getName());
        holder.binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The link, name, font and id come from the tapped item, which the listener
                // captures; the other arguments are fixed values passed unchanged on every tap.
                UtilitiesNew.gotoWebViewGame(ApplicationController.self(), activity,
                        gameItem.getLink(), gameItem.getName(), "",
                        "0", "0", "0", "2",
                        true, gameItem.getFont(), gameItem.getId());
            }
        });
    }

    @NonNull
    @Override
    public GameCarouselOnlyThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameCarouselOnlyThumbViewHolder(
                GamesCarosuelItemOnlyThumbBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class GameCarouselOnlyThumbViewHolder extends RecyclerView.ViewHolder {
        private final GamesCarosuelItemOnlyThumbBinding binding;

        public GameCarouselOnlyThumbViewHolder(GamesCarosuelItemOnlyThumbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows game search results as tiles with a name and an icon, and launches the game in a web view
 * through UtilitiesNew when a tile is tapped. The list is kept by reference as given, so the owner
 * must notify the adapter after changing it.
 */
package com.tallaren.superapp.newui.adapter.homeextrasearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemGameSearchBinding;
import com.tallaren.superapp.newui.model.GameMainHome;
import com.tallaren.superapp.newui.utils.UtilitiesNew;

import java.util.ArrayList;

public class HomeExtraSearchGameAdapter extends RecyclerView.Adapter<HomeExtraSearchGameAdapter.HomeExtraSearchGameViewHolder> {
    private final Context context;
    /**
     * Final only as a reference; its contents belong to the caller. A null list shows zero rows.
     */
    private final ArrayList<GameMainHome> listItem;
    BaseSlidingFragmentActivity activity;
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the last inflated row; binding
     * reads each holder's own binding instead.
     */
    ItemGameSearchBinding binding;

    public HomeExtraSearchGameAdapter(Context context, ArrayList<GameMainHome> listItem, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.listItem = listItem;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return listItem == null ? 0 : listItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraSearchGameViewHolder holder, int position) {
        // The list must not change size between getItemCount and this call without a notify, or
        // get(position) can go out of range.
        final GameMainHome game = listItem.get(position);
        holder.binding.nameHomeExtraItem.setText(game.getName());

        Glide.with(context).load(game.getIcon()).placeholder(AppResources.drawable.place_holder_square).centerCrop().into(holder.binding.imgHomeExtraItem);

        // Taps are taken on layout2, not on the whole row or on the icon.
        holder.binding.layout2.setOnClickListener(view -> {
            // Passes the game's link, name, font and id along with fixed literal arguments. The
            // listener captures this bind's game, so a recycled tile launches the game it
            // currently shows.
            UtilitiesNew.gotoWebViewGame(ApplicationController.self(), activity, game.getLink(), game.getName(), "", "0", "0", "0", "2", true, game.getFont(), game.getId());
        });
    }

    @Override
    public HomeExtraSearchGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemGameSearchBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeExtraSearchGameViewHolder(binding);
    }

    public static class HomeExtraSearchGameViewHolder extends RecyclerView.ViewHolder {
        ItemGameSearchBinding binding;

        public HomeExtraSearchGameViewHolder(ItemGameSearchBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

/*
 * Shows game results as name-and-icon items and opens the tapped game in a web view.
 * setGameMainHomes swaps the backing list and refreshes, and getItemCount treats a null list as
 * empty. Each bind loads the icon with Glide and attaches a click handler that captures that
 * item's game.
 */
package com.tallaren.superapp.newui.adapter.homesearch.inneritems;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemHomeSearchGameListBinding;
import com.tallaren.superapp.newui.model.GameMainHome;
import com.tallaren.superapp.newui.utils.UtilitiesNew;

import java.util.List;

public class HomeSearchGameListAdapter  extends RecyclerView.Adapter{

    /**
     * Null until setGameMainHomes is called; the caller's list is stored by reference.
     */
    List<GameMainHome> gameMainHomes;
    BaseSlidingFragmentActivity activity;

    public HomeSearchGameListAdapter(BaseSlidingFragmentActivity activity){
        this.activity=activity;
    }
    @Override
    public int getItemCount() {
        if(gameMainHomes ==null)return 0;
        else return gameMainHomes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((HomeSearchGameListHolder) holder,position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGameMainHomes(List<GameMainHome> gameMainHomes){
        this.gameMainHomes=gameMainHomes;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull HomeSearchGameListHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null and the
        // index is in range here.
        GameMainHome home=gameMainHomes.get(position);
        holder.binding.gameName.setText(home.getName());
        // A square placeholder shows until the icon arrives, and the image is center-cropped to
        // fill the avatar.
        Glide.with(holder.itemView.getContext())
                .load(home.getIcon())
                .placeholder(AppResources.drawable.place_holder_square)
                .centerCrop()
                .into(holder.binding.gameAvatar);
        // The lambda captures this bind's game, so a recycled view gets a new listener for its new
        // item on the next bind. The call passes the link, name, font and id along with fixed
        // literal arguments.
        holder.binding.getRoot().setOnClickListener(v->{
            UtilitiesNew.gotoWebViewGame(ApplicationController.self(),activity,home.getLink(),
                    home.getName(),"","0","0","0","2",true,home.getFont(),home.getId());
        });
    }

    @NonNull
    @Override
    public HomeSearchGameListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeSearchGameListHolder(ItemHomeSearchGameListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }

    public static class HomeSearchGameListHolder extends RecyclerView.ViewHolder{
        ItemHomeSearchGameListBinding binding;
        public HomeSearchGameListHolder(@NonNull ItemHomeSearchGameListBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

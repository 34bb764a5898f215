/*
 * Shows a single row of self-care shortcut tiles and passes each tile's tap on to the screen's
 * OnSCHomeNewListener. Since the item count is fixed at one, onCreateViewHolder inflates the
 * layout once and onBindViewHolder sets nine click handlers on that binding. Each handler checks
 * the listener for null when the tap happens, so a null listener turns taps into no-ops instead of
 * crashes. No data list is held, and the bound position is never read.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tallaren.superapp.databinding.ItemQuickAccessBinding;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;

public class QuickAccessAdapter extends RecyclerView.Adapter<QuickAccessAdapter.QuickAcessViewHolder> {
    private Context context;
    /**
     * May be null; every click handler checks it before calling, so it can be passed as null at
     * construction.
     */
    private AbsInterface.OnSCHomeNewListener listener;

    public QuickAccessAdapter(Context context, AbsInterface.OnSCHomeNewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public QuickAcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself, and a view that
        // already has a parent cannot be added again.
        ItemQuickAccessBinding binding = ItemQuickAccessBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new QuickAcessViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuickAcessViewHolder holder, int position) {

        // Remote config values are read but not used here
        FirebaseRemoteConfig.getInstance().getLong("IS_MOSAN_HISTORY_ENABLE");
        FirebaseRemoteConfig.getInstance().getLong("IS_MOSAN_IC_ENABLE");

        // setOnClickListener replaces any earlier handler, so binding the same holder again does
        // not stack duplicate callbacks.
        holder.binding.layoutTopupSelfcare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopupSCClick();
            }
        });

        holder.binding.layoutHistorySelfCare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistorySCClick();
            }
        });

        holder.binding.layoutPackageSelfCare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPackageSCClick();
            }
        });

        holder.binding.layoutStoreSelfCare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStoreSCClick();
            }
        });

        holder.binding.layoutLuckyGame.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLuckyGameClick();
            }
        });

        holder.binding.layoutLoyalty.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoyaltyClick();
            }
        });

        holder.binding.layoutMyPackage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickMyPackage();
            }
        });

        holder.binding.layoutChannel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickMyChannel();
            }
        });

        // An anonymous class instead of a lambda, with the same null check and behaviour as the
        // handlers above.
        holder.binding.layoutOpenSpeedNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClickSpeedNetwork();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One item holds the whole shortcut grid, so position in onBindViewHolder is always zero.
        return 1;
    }

    public static class QuickAcessViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the tiles directly, without calling findViewById.
         */
        private ItemQuickAccessBinding binding;

        public QuickAcessViewHolder(@NonNull ItemQuickAccessBinding itemLayoutBinding) {
            super(itemLayoutBinding.getRoot());
            this.binding = itemLayoutBinding;
        }

    }
}

/*
 * Shows up to three reaction icons for a comment. setList sorts the incoming list by
 * ReactionCommentModel's natural order, keeps the first three entries, drops those whose number is
 * zero or below, then stores the result and redraws. Null or empty input is ignored and the
 * previous list stays. onBindViewHolder maps each entry's string type, "1" to "6", to a reaction
 * drawable.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemReactionCommentBinding;
import com.tallaren.superapp.module.livestream.model.ReactionCommentModel;

import java.util.ArrayList;
import java.util.Collections;

public class ReactionCommentAdapter extends RecyclerView.Adapter<ReactionCommentAdapter.ReactionCommentViewHolder> {
    private ArrayList<ReactionCommentModel> list;

    @Override
    public int getItemCount() {
        if (list != null) {
            // The count is capped at three here as well as in setList.
            return Math.min(list.size(), 3);
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<ReactionCommentModel> list) {
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                // Collections.sort reorders the caller's own list in place.
                Collections.sort(list);
            }
            // Trimming happens before the zero-count filter. Example: five sorted entries where
            // the third has number 0 leave two icons, even if the fourth and fifth have positive
            // counts.
            if (list.size() > 3) {
                ArrayList<ReactionCommentModel> topList = new ArrayList<>();
                topList.add(list.get(0));
                topList.add(list.get(1));
                topList.add(list.get(2));
                list = topList;
            }

            // Entries to drop are collected first and removed after the loop, since removing
            // inside the for-each would throw ConcurrentModificationException.
            ArrayList<ReactionCommentModel> deletelist = new ArrayList<>();
            for (ReactionCommentModel item : list) {
                if (item.getNumber() <= 0) {
                    deletelist.add(item);
                }
            }
            if (deletelist.size() != 0) {
                // With three or fewer entries this is still the caller's list, so the removal
                // changes it too.
                list.removeAll(deletelist);
            }
            // The filtered list may be empty, in which case getItemCount returns 0 and no rows
            // show.
            this.list = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(ReactionCommentViewHolder holder, int position) {
        if (this.list != null && this.list.size() > 0) {
            // A type outside "1" to "6" matches no case, so the ImageView keeps whatever image it
            // already had.
            switch (this.list.get(position).getType()) {
                case "1":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_like);
                    break;
                case "2":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_heart);
                    break;
                case "3":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_haha);
                    break;
                case "4":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_wow);
                    break;
                case "5":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_sad);
                    break;
                case "6":
                    holder.binding.ivItemReact.setImageResource(AppResources.drawable.ic_react_angry);
                    break;
            }
        }
    }

    @Override
    public ReactionCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReactionCommentBinding binding = ItemReactionCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReactionCommentViewHolder(binding);
    }

    public static class ReactionCommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated item binding so onBindViewHolder can reach the reaction ImageView
         * directly.
         */
        private final ItemReactionCommentBinding binding;

        public ReactionCommentViewHolder(ItemReactionCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows livestream news items in a RecyclerView, where each row has a title, a Glide-loaded image
 * and the creation time, and tapping a row opens NewsActivity for that item. The list arrives
 * later through setData, which replaces it wholesale and redraws every row. Until then the adapter
 * reports zero rows.
 */
package com.tallaren.superapp.newui.adapter.livestreamviewall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemViewAllNewsBinding;
import com.tallaren.superapp.newui.activity.NewsActivity;
import com.tallaren.superapp.newui.model.LivestreamNews;

import java.util.ArrayList;

public class ViewAllNewsAdapter extends RecyclerView.Adapter<ViewAllNewsAdapter.NewsViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty, so onBindViewHolder never
     * runs before data arrives.
     */
    private ArrayList<LivestreamNews> list;

    private final Context context;

    public ViewAllNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<LivestreamNews> list) {
        this.list = list;
        // A full refresh, because the new list may differ from the old one in size and order and
        // no diff is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(ItemViewAllNewsBinding.inflate(LayoutInflater.from(context),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        LivestreamNews news = this.list.get(position);
        holder.binding.tvTitle.setText(news.getTitle());
        // Glide ties the load to the adapter's Context and shows the placeholder while the avatar
        // loads.
        Glide.with(context)
                .load(news.getAvatar()).centerCrop()
                .placeholder(AppResources.drawable.placeholder)
                .into(holder.binding.imvPoster);

        holder.binding.tvTitle.setText(news.getTitle());
        holder.binding.tvAuthorTime.setText(news.getCreatedAt());
        // The item goes into a Bundle under KEY_NEWS, and that Bundle goes into the intent under
        // data, so NewsActivity has to read both keys in that nesting. putSerializable compiles
        // here only because LivestreamNews is Serializable.
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, NewsActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("KEY_NEWS", news);
            intent.putExtra("data", args);
            context.startActivity(intent);
        });
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        private final ItemViewAllNewsBinding binding;

        public NewsViewHolder(ItemViewAllNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows news items as rows with a title and a thumbnail, and opens NewsActivity with the tapped
 * item. The list stays null until setData hands one in, and each setData swaps it out wholesale
 * and redraws every row.
 */
package com.tallaren.superapp.newui.adapter.homeextra.inneritem;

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
import com.tallaren.superapp.databinding.ItemLivestreamNewsBinding;
import com.tallaren.superapp.newui.activity.NewsActivity;
import com.tallaren.superapp.newui.model.LivestreamNews;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private final Context context;
    /**
     * Null until setData is called; the caller's list is held by reference, not copied.
     */
    private ArrayList<LivestreamNews> list;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reporting 0 while the list is null keeps RecyclerView from calling onBindViewHolder,
        // which reads the list without a null check.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<LivestreamNews> list) {
        // Changes the caller makes to this list afterwards show up only after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        LivestreamNews livestreamNews = list.get(position);
        holder.binding.tvTitle.setText(livestreamNews.getTitle());

        Glide.with(context).load(livestreamNews.getAvatar()).centerCrop().placeholder(AppResources.drawable.placeholder).into(holder.binding.imvLiveStreamThumb);

        // The whole row is clickable, and the listener captures this bind's item, so a recycled
        // row opens the news it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(context, NewsActivity.class);
            Bundle bundle = new Bundle();
            // The item travels as a Serializable inside a Bundle, and that Bundle is stored under
            // "data", so reading it back takes the Bundle first and then "KEY_NEWS" inside it.
            bundle.putSerializable("KEY_NEWS", livestreamNews);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        });

    }

    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLivestreamNewsBinding itemLivestreamNewsBinding = ItemLivestreamNewsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new NewsViewHolder(itemLivestreamNewsBinding);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        private final ItemLivestreamNewsBinding binding;

        public NewsViewHolder(ItemLivestreamNewsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

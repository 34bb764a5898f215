/*
 * Shows a list of stories as one section row. The outer adapter reports one item when it has a
 * non-empty list, and that item holds a title and a nested vertical RecyclerView. Each bind gives
 * the nested list a new OttChatStoryListAdapter filled with the same stories. setData swaps the
 * list and redraws the whole section.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.HolderListStoryBinding;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;

import java.util.ArrayList;

public class ViewedUpdateStoryAdapter extends RecyclerView.Adapter {
    Context context;

    OttChatStoryListAdapter chatStoryListAdapter;
    ArrayList<OttStoryModelResponse> list;

    HolderListStoryBinding binding;

    public ViewedUpdateStoryAdapter(Context context, OttChatStoryListAdapter chatStoryListAdapter) {
        this.context = context;
        this.chatStoryListAdapter=chatStoryListAdapter;
    }

    @Override
    public int getItemCount() {
        // The count is 1 or 0, not the list size, because every story goes inside the single row;
        // a null or empty list hides the section.
        if (list != null && list.size() != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic bind; the cast holds because onCreateViewHolder only
        // ever creates RecentUpdateStoryViewHolder.
        onBindViewHolder((RecentUpdateStoryViewHolder) holder, position);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<OttStoryModelResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(RecentUpdateStoryViewHolder holder, int position) {
        holder.binding.title.setText(AppResources.string.viewed_updates);

        // A new inner adapter is built on every bind, replacing the one passed to the constructor,
        // so the nested list always shows the current list.
        chatStoryListAdapter = new OttChatStoryListAdapter(context);
        chatStoryListAdapter.setData(list);
        holder.binding.rcvListStory.setAdapter(chatStoryListAdapter);
    }

    @NonNull
    @Override
    public RecentUpdateStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = HolderListStoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecentUpdateStoryViewHolder(binding);
    }

    public class RecentUpdateStoryViewHolder extends RecyclerView.ViewHolder {
        HolderListStoryBinding binding;
        public RecentUpdateStoryViewHolder(HolderListStoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The nested list is not focusable and is laid out by a default LinearLayoutManager,
            // which lays rows out vertically.
            binding.rcvListStory.setFocusable(false);
            binding.rcvListStory.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}

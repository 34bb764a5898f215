/*
 * Wraps the list of other users' stories in a single titled section that holds its own nested
 * list. getItemCount gives one item only when the list is non-empty, so the section disappears
 * when there are no stories. Each bind creates a fresh OttChatStoryListAdapter with the current
 * list and attaches it to the nested RecyclerView.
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

public class RecentUpdateStoryAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds the binding from the most recent onCreateViewHolder call.
     */
    HolderListStoryBinding binding;
    ArrayList<OttStoryModelResponse> list;
    /**
     * Replaced by a new adapter on every bind, so after binding the nested list shows that new
     * adapter rather than the one passed to the constructor.
     */
    OttChatStoryListAdapter chatStoryListAdapter;

    public RecentUpdateStoryAdapter(Context context, OttChatStoryListAdapter chatStoryListAdapter) {
        this.context = context;
        this.chatStoryListAdapter = chatStoryListAdapter;
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() == 0 ? 0 : 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<OttStoryModelResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the holder and forwards to the typed overload below.
        onBindViewHolder((RecentUpdateStoryViewHolder) holder, position);
    }

    public void onBindViewHolder(RecentUpdateStoryViewHolder holder, int position) {
        holder.binding.title.setText(AppResources.string.recent_updates);
        // A new adapter is built on each bind, so the nested list always shows the list that was
        // set last.
        chatStoryListAdapter = new OttChatStoryListAdapter(context);
        chatStoryListAdapter.setData(list);
        holder.binding.rcvListStory.setAdapter(chatStoryListAdapter);
    }

    @Override
    public RecentUpdateStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = HolderListStoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecentUpdateStoryViewHolder(binding);
    }

    public class RecentUpdateStoryViewHolder extends RecyclerView.ViewHolder {
        HolderListStoryBinding binding;

        public RecentUpdateStoryViewHolder(@NonNull HolderListStoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The nested list is made non-focusable and given a vertical LinearLayoutManager once,
            // when the holder is created.
            binding.rcvListStory.setFocusable(false);
            binding.rcvListStory.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}

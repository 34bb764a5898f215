/*
 * Lists other users' stories as rows that show who posted and how long ago the newest story was,
 * and opens the story on tap. setData swaps the whole list and redraws. Each bind resolves the
 * owner's name through the contact store, then hands the full list plus the row's position to the
 * row's story view, so the story that opens is chosen by that position.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.databinding.OttChatTabStoriesStoryItemBinding;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;

import java.util.ArrayList;

public class OttChatStoryListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList<OttStoryModelResponse> data;
    private static class OttChatStoryItemViewHolder extends RecyclerView.ViewHolder {
        OttChatTabStoriesStoryItemBinding binding;

        public OttChatStoryItemViewHolder(@NonNull OttChatTabStoriesStoryItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public OttChatStoryListAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<OttStoryModelResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OttChatStoryItemViewHolder oneStoryHolder = (OttChatStoryItemViewHolder) holder;
        OttStoryModelResponse ottStoryModelResponse = data.get(position);
        // The owner value is looked up as a phone number; when no contact matches, the raw owner
        // string is shown as the name.
        PhoneNumber phoneNumber = ApplicationController.self().getContactBusiness().getPhoneNumberFromNumber(ottStoryModelResponse.getStoryOwner());

        oneStoryHolder.binding.storyView.setActivityContext(context);
        // The whole list is passed, not just this row's entry, together with the row's position.
        oneStoryHolder.binding.storyView.setStoryData(data, position);

        oneStoryHolder.binding.tvName.setText(phoneNumber != null ? phoneNumber.getName() : ottStoryModelResponse.getStoryOwner());
        // The time shown comes from the last element of extractStories(), so each entry needs at
        // least one story to bind.
        oneStoryHolder.binding.tvTime.setText(DateTimeUtils.calculateTime(context.getResources(), ottStoryModelResponse.extractStories().get(ottStoryModelResponse.extractStories().size() - 1).getCreateAt()));

        // The row and the story view both open the story at the position captured at bind time;
        // both listeners are set again on every bind.
        oneStoryHolder.binding.root.setOnClickListener(v -> oneStoryHolder.binding.storyView.openStory(position));

        oneStoryHolder.binding.storyView.setMIsClickable(false);
        oneStoryHolder.binding.storyView.setOnClickListener(v -> oneStoryHolder.binding.storyView.openStory(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OttChatTabStoriesStoryItemBinding itemBinding = OttChatTabStoriesStoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new OttChatStoryItemViewHolder(itemBinding);
    }
}

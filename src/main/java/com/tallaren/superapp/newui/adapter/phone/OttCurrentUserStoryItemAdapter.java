/*
 * Shows one fixed card for the current user's own stories, in one of three states: posting in
 * progress, existing stories, or none. setOttStoryModelData and setStoryUploading store state and
 * redraw the card. onBindViewHolder chooses the state, and the uploading flag takes precedence
 * over the story data. Taps either go to the Interface callbacks, to add a story or open the story
 * list, or open the story directly in the card's story view.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.databinding.OttCurrentUserStoryItemBinding;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.newui.utils.ImageHelperNew;

import java.util.ArrayList;

public class OttCurrentUserStoryItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    private OttStoryModelResponse ottStoryModelResponse;

    /**
     * Optional; taps on the more button and on the empty-state layout do nothing while it is null.
     */
    private Interface anInterface;
    /**
     * When true, bind shows the posting state whatever the story data is.
     */
    private boolean isStoryUploading = false;


    private static class OttAddNewStoryItemViewHolder extends RecyclerView.ViewHolder {
        OttCurrentUserStoryItemBinding binding;

        public OttAddNewStoryItemViewHolder(@NonNull OttCurrentUserStoryItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public OttCurrentUserStoryItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // There is always one card, even before any data is set; a null model renders the empty
        // state.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OttAddNewStoryItemViewHolder oneStoryHolder = (OttAddNewStoryItemViewHolder) holder;
        // Stories count as present only for a non-null model with a non-empty details list.
        boolean hasStories = ottStoryModelResponse != null && !ottStoryModelResponse.getDetails().isEmpty();
        oneStoryHolder.binding.storyView.setActivityContext(context);
        // The context given to the constructor must be a BaseSlidingFragmentActivity, or this cast
        // throws ClassCastException.
        ApplicationController application = (ApplicationController) ((BaseSlidingFragmentActivity) context).getApplication();

        // The current account's avatar is drawn on every bind, in every state.
        ImageHelperNew.getInstance().setMyAvatar(oneStoryHolder.binding.avatar, application.getReengAccountBusiness().getCurrentAccount(), oneStoryHolder.binding.tvAvatar, oneStoryHolder.binding.avatarWhite, 40);

        // Posting state: the no-story layout is reused, with its description hidden and the
        // progress bar shown.
        if (isStoryUploading) {
            oneStoryHolder.binding.loutCurrentUserStory.setVisibility(View.GONE);
            oneStoryHolder.binding.loutNoStory.setVisibility(View.VISIBLE);
            oneStoryHolder.binding.tvDesc.setVisibility(View.GONE);
            oneStoryHolder.binding.pbUploadingStory.setVisibility(View.VISIBLE);
            oneStoryHolder.binding.tvTitle.setText(AppResources.string.ott_chat_tab_story_posting_title);
        } else {
            if (hasStories) {
                oneStoryHolder.binding.loutNoStory.setVisibility(View.GONE);
                oneStoryHolder.binding.loutCurrentUserStory.setVisibility(View.VISIBLE);

                // The story view gets a one-element list, so this user's stories open at index 0.
                ArrayList<OttStoryModelResponse> data = new ArrayList<>();
                data.add(ottStoryModelResponse);

                oneStoryHolder.binding.storyView.setStoryData(data, 0);

                // The time shown is from the last details entry, which hasStories guarantees
                // exists.
                long time = ottStoryModelResponse.getDetails().get(ottStoryModelResponse.getDetails().size() - 1).getCreateAt();
                oneStoryHolder.binding.tvStoryTime.setText(DateTimeUtils.calculateTime(context.getResources(), time));
            } else {
                // Empty state: brings back the description and hides the progress bar that the
                // posting state may have left visible.
                oneStoryHolder.binding.loutNoStory.setVisibility(View.VISIBLE);
                oneStoryHolder.binding.loutCurrentUserStory.setVisibility(View.GONE);

                oneStoryHolder.binding.tvDesc.setVisibility(View.VISIBLE);
                oneStoryHolder.binding.pbUploadingStory.setVisibility(View.GONE);
            }

            // Both non-uploading states share this title; only the posting state uses the posting
            // title.
            oneStoryHolder.binding.tvTitle.setText(AppResources.string.my_status_new);
        }

        oneStoryHolder.binding.btnMore.setOnClickListener(v -> {
            if (anInterface != null) {
                // Passes the current model, which is null when no data has been set.
                anInterface.onClickOpenMyStoryListScreen(ottStoryModelResponse);
            }
        });

        oneStoryHolder.binding.loutNoStory.setOnClickListener(v -> {
            if (anInterface != null) {
                anInterface.onClickAddStory();
            }
        });

        // Opens index 0 of the one-element list given to storyView above.
        oneStoryHolder.binding.loutCurrentUserStory.setOnClickListener(v -> oneStoryHolder.binding.storyView.openStory(0));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OttCurrentUserStoryItemBinding itemBinding = OttCurrentUserStoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new OttAddNewStoryItemViewHolder(itemBinding);
    }

    public void setInterface(Interface anInterface) {
        this.anInterface = anInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setOttStoryModelData(OttStoryModelResponse ottStoryModelResponse) {
        this.ottStoryModelResponse = ottStoryModelResponse;
        // Either setter redraws the single card, and they can be called in any order because bind
        // reads both fields.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStoryUploading(boolean storyUploading) {
        isStoryUploading = storyUploading;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the screen that hosts the card, registered through setInterface.
     */
    public interface Interface {
        void onClickOpenMyStoryListScreen(OttStoryModelResponse ottStoryModelResponse);

        void onClickAddStory();
    }
}

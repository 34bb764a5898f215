/*
 * Binds a video message found by search into a list row with a sender label, conversation name,
 * thumbnail, optional date and clip duration. A tap goes to the listener's onClickVideo, and the
 * listener may be null. It follows the same steps as the image holder, but takes its thumbnail
 * from either the file path or a content URI and adds the duration.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.app.Activity;
import android.view.View;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneVideoBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageVideoHolder extends BaseAdapter.ViewHolder {
    private Activity activity;
    private ApplicationController app;
    private HolderSearchPhoneVideoBinding binding;
    private SearchAllListener.OnClickSearchPhone listener;

    public SearchMessageVideoHolder(HolderSearchPhoneVideoBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
    }

    @Override
    public void bindData(Object item, int position) {
        if (item instanceof ReengMessage) {
            ReengMessage message = (ReengMessage) item;
            // The row is labelled as the user's own message only when the sender equals the
            // current account's JID number.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_another));
            }
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            // Thread type 0 takes its title from getFriendName on the thread's solo number; other
            // types use the thread's stored name.
            if (threadMessage.getThreadType() == 0) {
                //là tin nhắn thường so sánh với contact
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }
            // A message without a video content URI gets its thumbnail from its file path;
            // otherwise the thumbnail is drawn from that URI.
            if (message.getVideoContentUri() == null) {
                ImageLoaderManager.getInstance(activity).displayDetailOfMessage(message.getFilePath(), binding.ivCover, true);
            } else {
                ImageLoaderManager.getInstance(activity).displayThumbnailVideo(message.getVideoContentUri(), binding.ivCover);
            }
            // GONE in the else branch stops a recycled row from showing the date of a message
            // bound before.
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }
            // The duration label is set on every bind, so it always matches the current message.
            binding.tvDuration.setText(TimeHelper.getDuraionMediaFile(message.getDuration()));
            // The listener is rebuilt on each bind; the cast cannot fail because this branch runs
            // only for a ReengMessage.
            binding.rootView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        listener.onClickVideo((ReengMessage) item);
                    }
                }
            });
        }
    }
}

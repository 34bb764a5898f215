/*
 * Binds one image message found by search into a row, showing who sent it, the conversation name,
 * a thumbnail and a date when one applies. The adapter calls bindData for each item, and anything
 * that is not a ReengMessage leaves the row untouched. Account and thread data come from the
 * ApplicationController singleton taken in the constructor. Taps go to the OnClickSearchPhone
 * listener given by the caller, which may be null.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.app.Activity;
import android.view.View;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneImageBinding;
import com.tallaren.superapp.helper.GlideHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageImageHolder extends BaseAdapter.ViewHolder {
    private Activity activity;
    private ApplicationController app;
    private HolderSearchPhoneImageBinding binding;
    private SearchAllListener.OnClickSearchPhone listener;

    public SearchMessageImageHolder(HolderSearchPhoneImageBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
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
            // The row is labelled as sent by the user only when the sender equals the current
            // account's JID number; every other sender gets the other-person label.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_another));
            }
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            // Thread type 0 takes its title from getFriendName on the thread's solo number; any
            // other type shows the name stored on the thread.
            if (threadMessage.getThreadType() == 0) {
                //là tin nhắn thường so sánh với contact
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }
            // The cover view's layout-param width and height are passed to the loader as the
            // target size.
            GlideHelper.getInstance(app).displayImageThreadChat(binding.ivCover, message, binding.ivCover.getLayoutParams().width, binding.ivCover.getLayoutParams().height);
            // Hiding the date with GONE in the else branch keeps a reused row from still showing
            // the date of an earlier message.
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so a tap reports the message bound last; the
            // cast cannot fail because this branch already checked the type.
            binding.rootView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        listener.onClickPhoto((ReengMessage) item);
                    }
                }
            });
        }
    }
}

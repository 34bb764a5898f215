/*
 * Binds a plain-text message found by search: sender label, thread name, optional date, time and
 * the message text. A tap sends the message, together with the search key this holder got at
 * creation, to the search listener.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneContentBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageContentHolder extends BaseAdapter.ViewHolder {

    private Activity activity;
    private ApplicationController app;
    private SearchAllListener.OnClickSearchPhone listener;
    private HolderSearchPhoneContentBinding binding;
    /**
     * Fixed at construction, so later calls to the adapter's setKeySearch do not reach holders
     * that already exist.
     */
    private String keySearch;

    public SearchMessageContentHolder(HolderSearchPhoneContentBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener, String keySearch) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
        this.keySearch = keySearch;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(final Object item, int position) {
        if (item instanceof ReengMessage) {
            final ReengMessage message = (ReengMessage) item;
            // A sender equal to the account number from getJidNumber gets the "you" label; any
            // other sender gets the "another" label.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_another));
            }
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            // If no thread matches the id, the bind stops after the sender label and nothing below
            // is set for this item.
            if(threadMessage == null) {
                return;
            }
            // Thread type 0 shows the friend name for the solo number; other types show the thread
            // name.
            if (threadMessage.getThreadType() == 0) {
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }
            // Visibility is set in both branches so a reused row does not keep a date from an
            // earlier message.
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }

            binding.tvTimeMessage.setText(TimeHelper.formatSeparatorTimeOfHistory(message.getTime(), activity.getResources()));

            binding.tvMessageContent.setText(message.getContent());

            // A plain lambda is used here, so the listener is called on every tap with the message
            // and the stored key.
            binding.rootView.setOnClickListener(view -> listener.onClickMessageContent(message,keySearch));

        }
    }
}

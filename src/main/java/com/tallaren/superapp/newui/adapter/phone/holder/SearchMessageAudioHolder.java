/*
 * Binds a voicemail message found by search into one row. It shows who sent it (you or someone
 * else), the thread name, an optional date, the time, the duration and the sender's avatar. Thread
 * and contact data are looked up on each bind through the ApplicationController business objects.
 * The row is registered with AudioVoicemailManager under the message id, and a tap on the audio
 * area sends the message to the search listener.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneAudioBinding;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.network.AudioVoicemailManager;

public class SearchMessageAudioHolder extends BaseAdapter.ViewHolder {

    private Activity activity;
    private ApplicationController app;
    private SearchAllListener.OnClickSearchPhone listener;
    private HolderSearchPhoneAudioBinding binding;

    public SearchMessageAudioHolder(HolderSearchPhoneAudioBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        // The application singleton is fetched once and reused on every bind for the lookups.
        this.app = ApplicationController.self();
        this.listener = listener;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(Object item, int position) {
        if (item instanceof ReengMessage) {
            final ReengMessage message = (ReengMessage) item;
            // The sender is compared with the account number from getJidNumber; a match shows the
            // "you" label, and any other sender shows the "another" label.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_another));
            }
            // The thread is looked up by the message's thread id; thread type 0 shows the friend
            // name for the solo number, and any other type shows the stored thread name.
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            if (threadMessage.getThreadType() == 0) {
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }
            FileHelper.getExtensionFile(message.getFilePath());
            // Both branches set visibility because holders are reused; GONE removes the date from
            // the layout for messages where isDateInMonth is false.
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }
            binding.tvTimeMessage.setText(TimeHelper.formatSeparatorTimeOfHistory(message.getTime(), activity.getResources()));
            // The total-duration and duration fields get the same text, formatted by StopWatch
            // from the message duration.
            binding.tvTotalDuration.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));
            binding.tvDuration.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));


            // The avatar is chosen in order: a saved contact for the sender number, then a
            // stranger avatar if the thread is a stranger thread, otherwise the unknown-number
            // avatar.
            PhoneNumber phoneNumber = app.getContactBusiness().getPhoneNumberFromNumber(message.getSender());
            // getDimension returns a pixel value as a float, and the cast drops any fraction
            // before it is passed as the avatar size.
            int avatarSize = (int) activity.getResources().getDimension(AppResources.dimen.avatar_small_size);
            if (phoneNumber != null) {
                app.getAvatarBusiness().setPhoneNumberAvatar(binding.ivCover, null, phoneNumber, avatarSize);
            } else if (threadMessage.isStranger()) {
                app.getAvatarBusiness().setStrangerAvatar(binding.ivCover, null, threadMessage.getStrangerPhoneNumber(),
                        message.getSender(), message.getSender(),
                        null, avatarSize);
            } else {
                app.getAvatarBusiness().setUnknownNumberAvatar(binding.ivCover, null, message.getSender(), avatarSize);
            }
            // Runs on every bind, so a reused row root is handed to the manager again with each
            // new message id.
            AudioVoicemailManager.addToHashmap(message.getId(), binding.getRoot());
            // OnSingleClickListener is used for the tap, and the listener is null-checked because
            // the adapter may never have set one.
            binding.itemAudio.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (listener != null) {
                        listener.onClickAudio(message);
                    }
                }
            });
        }
    }
}

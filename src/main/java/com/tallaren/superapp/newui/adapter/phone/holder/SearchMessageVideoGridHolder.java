/*
 * Binds a video message found by search into a square grid tile with a thumbnail, a date and the
 * clip duration. The constructor sizes the tile once from the screen width. bindData then chooses
 * where the thumbnail comes from and sends a tap to the listener's onClickVideo.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneVideoGridBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageVideoGridHolder extends BaseAdapter.ViewHolder {
    private Activity activity;
    private ApplicationController app;
    private HolderSearchPhoneVideoGridBinding binding;
    private SearchAllListener.OnClickSearchPhone listener;

    public SearchMessageVideoGridHolder(HolderSearchPhoneVideoGridBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
        // The tile is square with each side one third of the screen width in pixels: a
        // 1080-pixel-wide screen gives 1080 / 3 = 360, and integer division drops any remainder.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.widthPixels / 3;
        binding.imageGridIv.getLayoutParams().height = height;
        binding.imageGridIv.getLayoutParams().width = height;
        // requestLayout makes the changed width and height take effect on the next layout pass.
        binding.imageGridIv.requestLayout();
    }

    @Override
    public void bindData(Object item, int position) {
        if (item instanceof ReengMessage) {
            ReengMessage message = (ReengMessage) item;
            // With no video content URI the thumbnail is loaded from the message's file path;
            // otherwise it is drawn from that URI.
            if (message.getVideoContentUri() == null) {
                ImageLoaderManager.getInstance(activity).displayDetailOfMessage(message.getFilePath(), binding.imageGridIv, true);
            } else {
                ImageLoaderManager.getInstance(activity).displayThumbnailVideo(message.getVideoContentUri(), binding.imageGridIv);
            }
            // The date text is written only when isDateInMonth is true.
            if (message.isDateInMonth()) {
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            }
            // The duration label is filled from the message's duration on every bind.
            binding.tvDuration.setText(TimeHelper.getDuraionMediaFile(message.getDuration()));
            // The listener is replaced on each bind so a tap always reports the message currently
            // shown.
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

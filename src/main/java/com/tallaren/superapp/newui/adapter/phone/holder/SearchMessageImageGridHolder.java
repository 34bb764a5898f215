/*
 * Shows an image message as one square thumbnail cell in a three-column grid of search results.
 * The cell size is fixed once from the screen width when the holder is built. Each bind loads the
 * message image at that size and, when the message date is in the month, sets the date text. A tap
 * sends the message to the photo click listener.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneImageGridBinding;
import com.tallaren.superapp.helper.GlideHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageImageGridHolder extends BaseAdapter.ViewHolder {

    private Activity activity;
    private ApplicationController app;
    private SearchAllListener.OnClickSearchPhone listener;
    private HolderSearchPhoneImageGridBinding binding;

    public SearchMessageImageGridHolder(HolderSearchPhoneImageGridBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
        // The cell side is one third of the screen width in pixels; for example, a 1080 px wide
        // display gives a 360 by 360 image.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mItemSize = (displayMetrics.widthPixels) / 3;
        binding.imageGridIv.getLayoutParams().height = mItemSize;
        binding.imageGridIv.getLayoutParams().width = mItemSize;
        // requestLayout makes the new width and height take effect, because only the layout params
        // fields were changed.
        binding.imageGridIv.requestLayout();
    }

    @Override
    public void bindData(Object item, int position) {
        if (item instanceof ReengMessage) {
            // The image is requested at the width and height stored in the layout params, so it
            // matches the square cell set up in the constructor.
            GlideHelper.getInstance(app).displayImageThreadChat(binding.imageGridIv, (ReengMessage) item,
                    binding.imageGridIv.getLayoutParams().width, binding.imageGridIv.getLayoutParams().height);
            if (((ReengMessage) item).isDateInMonth()) {
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(((ReengMessage) item).getTime()));
            }
            // The click handler casts the same item again and calls the listener only when one is
            // set.
            binding.rootView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (listener != null) {
                        listener.onClickPhoto((ReengMessage) item);
                    }
                }
            });
        }
    }
}

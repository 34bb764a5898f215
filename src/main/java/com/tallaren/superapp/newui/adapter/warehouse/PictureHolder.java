/*
 * Row holder for an image in the warehouse list. bindData loads the picture named by the message's
 * file path through the shared ImageLoaderManager into the cover view, and reports taps to the
 * WarehouseListener with the position and message.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;

public class PictureHolder extends BaseAdapter.ViewHolder {
    View rootView;
    AppCompatImageView ivCover;
    private final WarehouseListener mListener;

    public PictureHolder(View itemView, WarehouseListener mListener) {
        super(itemView);
        rootView = itemView.findViewById(AppResources.id.root_view);
        ivCover = itemView.findViewById(AppResources.id.iv_cover);

        this.mListener = mListener;
    }

    @Override
    public void bindData(Object item, int position) {
        ReengMessage reengMessage = (ReengMessage) item;


        // The image source is getFilePath, not the message content, and ImageLoaderManager is
        // obtained with the context from ApplicationController.self().
        ImageLoaderManager.getInstance(ApplicationController.self()).displayDetailOfMessage(reengMessage.getFilePath(), ivCover, false, false);

        rootView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With a null listener, taps have no effect.
                if(mListener != null){
                    mListener.onClickImage(position,reengMessage);
                }
            }
        });
    }
}

/*
 * Binds a MediaModel video entry to a row, using its name as the description and its image as the
 * thumbnail. The thumbnail is loaded through the same song avatar call that song rows use. Tapping
 * the row passes the stored entry to onVideoClick.
 */
package com.tallaren.superapp.holder.message.typing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.message.TypingMessageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.holder.BaseViewHolder;

public class TypingVideoHolder extends BaseViewHolder {

    private ImageView mImgVideoThumb;
    private TextView mTvwVideoDesc;
    private ApplicationController mApplication;
    /**
     * The click listener reads this field when the tap happens, so it always reports the entry
     * last passed to setElement.
     */
    private MediaModel mEntry;
    private TypingMessageAdapter.TypingMessageListener mListener;

    public TypingVideoHolder(ApplicationController application, View view,
                             TypingMessageAdapter.TypingMessageListener listener) {
        super(view);
        mApplication = application;
        mListener = listener;

        mImgVideoThumb = (ImageView) view.findViewById(AppResources.id.holder_typing_video_thumb);
        mTvwVideoDesc = (TextView) view.findViewById(AppResources.id.holder_typing_video_desc);
    }

    @Override
    public void setElement(Object object) {
        // Input that is not a MediaModel throws ClassCastException here, and nothing catches it.
        mEntry = (MediaModel) object;
        mTvwVideoDesc.setText(mEntry.getName());

        mApplication.getAvatarBusiness().setSongAvatar(mImgVideoThumb, mEntry.getImage());

        getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mListener.onVideoClick(mEntry);
            }
        });
    }
}

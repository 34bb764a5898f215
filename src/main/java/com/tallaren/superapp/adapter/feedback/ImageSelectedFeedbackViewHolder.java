/*
 * Shows one selected feedback image by loading its string into a rounded image view with Glide.
 */
package com.tallaren.superapp.adapter.feedback;

import android.view.View;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageSelectedFeedbackViewHolder extends BaseViewHolder {

    private final RoundedImageView imageView;

    public ImageSelectedFeedbackViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img);
    }

    @Override
    public void setElement(Object obj) {
        // The bound object must be a String; FeedbackImageAdapter passes items.get(position).
        String item = (String) obj;
        Glide.with(getItemView()).load(item).into(imageView);
    }

    public void uploadProgress(int progress) {

    }
}

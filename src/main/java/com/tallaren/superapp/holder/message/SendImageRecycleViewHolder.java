/*
 * Binds a sent image message into a chat list row: the constructor looks up the row's views and
 * prepares a progress animation, and setElement fills them from a ReengMessage. Binding registers
 * the row with ProgressFileManager under the message id, shows or hides the upload overlay by file
 * id and status, renders any caption, and sizes the image box from an aspect ratio stored in the
 * message before asking the base holder to load the thumbnail.
 */
package com.tallaren.superapp.holder.message;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.message.ProgressFileManager;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.DonutProgress;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class SendImageRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "SendImageRecycleViewHolder";
    private TextView messageTime;
    private RoundedImageView content;
    private View vLoading;
    private ReengMessage message;
    private ApplicationController mApp;
    private EmoTextViewListChat mTvwContent;
    private SmartTextClickListener mSmartTextListener;
    private DonutProgress mProgressFirst;
    private DonutProgress mProgressSecond;
    private AnimatorSet animatorSet;

    /**
     * The context is cast to ApplicationController, so callers must pass the application object;
     * its screen sizes drive the image box dimensions in setElement.
     */
    public SendImageRecycleViewHolder(View convertView, Context mContext, SmartTextClickListener listener) {
        super(convertView);
        this.mSmartTextListener = listener;
        setContext(mContext);
        mApp = (ApplicationController) mContext;

        initBaseHolder(convertView);

        messageTime = convertView.findViewById(R_2.id.message_time);
        content = convertView.findViewById(R_2.id.message_detail_file_item_content);
        vLoading = convertView.findViewById(R_2.id.message_detail_file_loading);
        mTvwContent = convertView.findViewById(R_2.id.message_text_content);
        mProgressFirst = convertView.findViewById(R_2.id.progress_bar_first);
        mProgressSecond = convertView.findViewById(R_2.id.progress_bar_second);
        // Inflated once per holder and aimed at the first progress ring; setElement starts it at
        // most once per message.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R_2.animator.progress_anim_first);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setTarget(mProgressFirst);

        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object object) {
        this.message = (ReengMessage) object;
        // Returns false, so the long press is reported to the interaction listener without
        // consuming the event.
        View.OnLongClickListener longClickListener = v -> {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(message);
            }
            return false;
        };

        setBaseElements(object);

        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // Only saved messages with a positive id are registered, keyed by id to this row's view;
        // the handler is created lazily on the first such registration.
        if (message.getId() > 0) {
            ProgressFileManager.addToHashMap(message.getId(), getConvertView());
            if (ProgressFileManager.getHandler() == null) {
                ProgressFileManager.initHandler();
            }
        }
        content.setVisibility(View.VISIBLE);
        if (message.isPlaying()) {
            Log.i(TAG, "is playing animation, do nothing");
        } else {
            // the loading overlay is shown only while the image has no file id and status is 6 or 7
            if (!TextUtils.isEmpty(message.getFileId()) || (message.getStatus() != 6 && message.getStatus() != 7)) {
                vLoading.setVisibility(View.GONE);
            } else {
                vLoading.setVisibility(View.VISIBLE);
                // The flag lives on the message, so a rebind after scrolling skips the animation
                // and jumps straight to 30.
                if (!message.isRunFirstAnimation()) {
                    message.setRunFirstAnimation(true);
                    animatorSet.start();
                } else {
                    mProgressFirst.setProgress(30.0F);
                }
                mProgressFirst.setVisibility(View.VISIBLE);
                mProgressSecond.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(message.getContent())) {
            mTvwContent.setVisibility(View.GONE);
        } else {
            mTvwContent.setVisibility(View.VISIBLE);
            mTvwContent.setEmoticon(message.getContent(), message.getId(), mSmartTextListener, longClickListener, message);
        }

        Log.i(TAG, "ratio: " + message.getVideoContentUri() + " id: " + message.getId());
        // The stored value is a width to height ratio clamped to 0.5..2, and it must parse as a
        // float or Float.parseFloat throws. With a 1080 by 1920 screen: empty gives a 720 by 720
        // square; 1.5 gives 720 by 480; 3 is clamped to 2, giving 720 by 360; 0.75 gives 960 high
        // by 720 wide; 0.3 is raised to 0.5, giving 480 wide.
        if (TextUtils.isEmpty(message.getVideoContentUri())) {
            content.getLayoutParams().width = mApp.getWidthPixels() * 2 / 3;
            content.getLayoutParams().height = content.getLayoutParams().width;
        } else {
            float ratio = Float.parseFloat(message.getVideoContentUri());
            if (ratio >= 1) {
                if (ratio >= 2) {
                    ratio = 2;
                }
                content.getLayoutParams().width = mApp.getWidthPixels() * 2 / 3;
                content.getLayoutParams().height = Math.round(content.getLayoutParams().width / ratio);
            } else {
                if (ratio <= 0.5) {
                    ratio = 0.5f;
                }
                content.getLayoutParams().height = mApp.getHeightPixels() / 2;
                content.getLayoutParams().width = Math.round(content.getLayoutParams().height * ratio);
            }
        }
        // The layout params were edited in place, so a relayout is needed before the thumbnail is
        // loaded at those same dimensions.
        content.requestLayout();
        showThumbnailOfImage(message, content, content.getLayoutParams().width, content.getLayoutParams().height);
    }

}

/*
 * Binds an outgoing image message, with an optional caption, to a list row built from the
 * holder_image_send layout. initHolder inflates the row, finds its views and prepares the progress
 * animator. setElemnts then binds a ReengMessage to the row. It registers the row with
 * ProgressFileManager, decides whether to show the upload progress, and shows or hides the
 * caption. It also sizes the image box from an aspect ratio stored on the message before asking
 * for the thumbnail at that size.
 */
package com.tallaren.superapp.holder.message;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.message.ProgressFileManager;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.DonutProgress;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class SendImageHolder extends BaseMessageHolder {
    private static final String TAG = "SendImageHolder";
    private RoundedImageView content;
    private TextView messageTime;
    private View vLoading;
    private EmoTextViewListChat mTvwContent;
    private SmartTextClickListener mSmartTextListener;
    private ApplicationController mApp;
    private AnimatorSet animatorSet;
    private DonutProgress mProgressFirst, mProgressSecond;
    private ReengMessage message;

    /**
     * Unlike the file holders, this one keeps the smart-text listener, because the caption view
     * needs it. The context must be the ApplicationController or the cast throws.
     */
    public SendImageHolder(Context context, SmartTextClickListener smartTextListener) {
        this.mSmartTextListener = smartTextListener;
        setContext(context);
        mApp = (ApplicationController) context;
    }

    @Override
    public void initHolder(ViewGroup parent, View view, int viewType, LayoutInflater layoutInflater) {
        view = layoutInflater.inflate(AppResources.layout.holder_image_send, parent, false);
        initBaseHolder(view);
        messageTime = (TextView) view.findViewById(AppResources.id.message_time);
        content = (RoundedImageView) view.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = view.findViewById(AppResources.id.message_detail_file_loading);
        mTvwContent = (EmoTextViewListChat) view.findViewById(AppResources.id.message_text_content);
        mProgressFirst = (DonutProgress) view.findViewById(AppResources.id.progress_bar_first);
        mProgressSecond = (DonutProgress) view.findViewById(AppResources.id.progress_bar_second);
        // The animator drives only the first donut; the second is only ever hidden by this holder.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, AppResources.animator.progress_anim_first);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setTarget(mProgressFirst);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElemnts(Object object) {
        message = (ReengMessage) object;
        // The listener reads the message field at click time, so it reports the message bound most
        // recently. It returns false, so the long click is not consumed.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null)
                    getMessageInteractionListener().longClickBgrCallback(message);
                return false;
            }
        };
        setBaseElements(object);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // Rows are registered with ProgressFileManager only for ids above zero; the handler is
        // created on first need.
        if (message.getId() > 0) {
            ProgressFileManager.addToHashMap(message.getId(), getConvertView());
            if (ProgressFileManager.getHandler() == null)
                ProgressFileManager.initHandler();
        }

        content.setVisibility(View.VISIBLE);
        // Playing is checked first, so a playing message skips all loader changes, even if it has
        // a file id. Otherwise the loader is hidden once a file id exists or the status is neither
        // 6 nor 7.
        if (message.isPlaying()) {
            Log.i(TAG, "is playing animation, do nothing");
        } else if (!TextUtils.isEmpty(message.getFileId())
                || (message.getStatus() != 6 &&
                message.getStatus() != 7)) {
            //đã nhảy save, xóa progress
            vLoading.setVisibility(View.GONE);
        } else {
            vLoading.setVisibility(View.VISIBLE);
            // The run-once flag sits on the message, so a rebind shows the first donut fixed at 30
            // instead of replaying the animation.
            if (!message.isRunFirstAnimation()) {
                message.setRunFirstAnimation(true);
                animatorSet.start();
            } else {
                mProgressFirst.setProgress(30.0f);
            }
            mProgressFirst.setVisibility(View.VISIBLE);
            mProgressSecond.setVisibility(View.GONE);
        }
        // An empty or null caption hides the text view; otherwise setEmoticon gets both the
        // smart-text and long-click listeners.
        if (TextUtils.isEmpty(message.getContent())) {
            mTvwContent.setVisibility(View.GONE);
        } else {
            mTvwContent.setVisibility(View.VISIBLE);
            mTvwContent.setEmoticon(message.getContent(), message.getId(), mSmartTextListener, longClickListener, message);
        }
        Log.i(TAG, "ratio: " + message.getVideoContentUri() + " id: " + message.getId());
        // No ratio gives a square box two thirds of the screen width; for example 1080 pixels wide
        // gives 720 by 720.
        if (TextUtils.isEmpty(message.getVideoContentUri())) {
            content.getLayoutParams().width = mApp.getWidthPixels() * 2 / 3;
            content.getLayoutParams().height = content.getLayoutParams().width;
        } else {
            // The ratio is parsed from getVideoContentUri, so a non-numeric value throws
            // NumberFormatException. Wide images are clamped to 2: with 1080 pixels, ratio 1.5
            // gives 720 by 480, and ratio 3 gives 720 by 360.
            float ratio = Float.parseFloat(message.getVideoContentUri());
            if (ratio >= 1) {
                ratio = ratio >= 2 ? 2 : ratio;
                content.getLayoutParams().width = mApp.getWidthPixels() * 2 / 3;
                content.getLayoutParams().height = Math.round(content.getLayoutParams().width / ratio);
            } else {
                // Tall images are clamped to 0.5, and their height is half the screen: with 1920
                // pixels, ratio 0.25 gives 480 wide by 960 high.
                ratio = ratio <= 0.5f ? 0.5f : ratio;
                content.getLayoutParams().height = mApp.getHeightPixels() / 2;
                content.getLayoutParams().width = Math.round(content.getLayoutParams().height * ratio);
            }
        }
        // requestLayout applies the changed layout params, and the thumbnail is then asked for at
        // the same width and height.
        content.requestLayout();
        showThumbnailOfImage(message, content, content.getLayoutParams().width, content.getLayoutParams().height);
    }
}

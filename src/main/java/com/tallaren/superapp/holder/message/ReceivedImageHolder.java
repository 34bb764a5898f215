/*
 * Binds a received image message into a list-adapter row. initHolder inflates the received-image
 * layout and caches its child views, and setElemnts fills them from a ReengMessage each time the
 * row is reused, so initHolder must run first. In quick-reply mode the row shrinks to an
 * attachment icon and a fixed label. Otherwise it shows the image sized from a ratio stored on the
 * message, an optional caption, and an overlay that either dims the picture for some stranger
 * threads or shows a spinner for two message states.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.util.Log;

public class ReceivedImageHolder extends BaseMessageHolder {
    private static final String TAG = ReceivedImageHolder.class.getSimpleName();
    /**
     * Message from the latest bind; the long-click listener reads it through getHolderMessage when
     * the click happens, so a recycled row reports its current message.
     */
    private ReengMessage message;
    private RoundedImageView content;
    private TextView mTvwLoadingAlert;
    private ProgressLoading mPrgLoading;
    private RoundRelativeLayout vLoading;
    private TextView fileName;
    private ImageView iconAttachment;
    private EmoTextViewListChat mTvwContent;
    private SmartTextClickListener mSmartTextListener;
    /**
     * Set only by the second constructor; while it is null the stranger-overlay branch in
     * setElemnts is never taken.
     */
    private ThreadMessage mThreadMessage;
    /**
     * Supplies the screen width and height for image sizing; only the second constructor assigns
     * it, by casting the context it is given.
     */
    private ApplicationController mApp;

    /**
     * Quick-reply constructor; it leaves mThreadMessage and mApp unassigned.
     */
    public ReceivedImageHolder(Context context, SmartTextClickListener listener, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        mSmartTextListener = listener;
        setContext(context);
    }

    public ReceivedImageHolder(Context context, SmartTextClickListener listener, ThreadMessage mThreadMessage) {
        this.mThreadMessage = mThreadMessage;
        mSmartTextListener = listener;
        setContext(context);
        mApp = (ApplicationController) context;
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater oInflater) {
        // attachToRoot is false so the adapter can attach the row itself; the tag set below lets a
        // recycled convertView be mapped back to this holder.
        View view = oInflater.inflate(R.layout.holder_image_received, parent, false);
        initBaseHolder(view);
        content = view.findViewById(R.id.message_detail_file_item_content);
        vLoading = view.findViewById(R.id.message_detail_file_loading);
        mPrgLoading = view.findViewById(R.id.message_detail_file_loading_progress);
        mTvwLoadingAlert = view.findViewById(R.id.message_detail_file_loading_label);
        fileName = view.findViewById(R.id.message_detail_file_item_file_name);
        iconAttachment = view.findViewById(R.id.message_detail_file_item_attachment);
        mTvwContent = view.findViewById(R.id.message_text_content);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElemnts(Object entry) {
        message = (ReengMessage) entry;
        // Built fresh on each bind and passed only to the caption's setEmoticon; returning false
        // leaves the long press unconsumed.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(getHolderMessage(ReceivedImageHolder.this));
                }
                return false;
            }
        };
        setBaseElements(entry);
        // Text sizes are set again on every bind because rows are reused; the file-name label uses
        // size level 4 and the other two texts use 5.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwLoadingAlert.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // Quick-reply rows show no image or caption, only the attachment icon with the
        // image-message string.
        if (isQuickReply) {
            content.setVisibility(View.GONE);
            iconAttachment.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.VISIBLE);
            fileName.setText(mContext.getString(R.string.image_message));
            iconAttachment.setImageResource(R.drawable.ic_sendimage);
            vLoading.setVisibility(View.GONE);
            mTvwContent.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.GONE);
            iconAttachment.setVisibility(View.GONE);

            // Branch order matters: the dimmed alert overlay (alpha 0.8, spinner hidden) wins over
            // the progress overlay, so a status-5 or status-6 message in such a thread shows no
            // spinner.
            if (mThreadMessage != null && getThreadType() == 0
                    && mThreadMessage.isStranger() && !mThreadMessage.isJoined()) {
                vLoading.setVisibility(View.VISIBLE);
                vLoading.setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_blur_holder), 0);
                ImageHelper.setImageAlpha(content, 0.8f);
                mTvwLoadingAlert.setVisibility(View.VISIBLE);
                mPrgLoading.setVisibility(View.GONE);

            } else {
                // Alpha is reset to full opacity because a reused row may still carry the 0.8
                // dimming from an earlier bind.
                mTvwLoadingAlert.setVisibility(View.GONE);
                ImageHelper.setImageAlpha(content, 1.0f);
                // Status 6 or 5 shows the overlay with a spinner on the loading background; every
                // other status hides both.
                if (message.getStatus() == 6
                        || message.getStatus() == 5) {
                    vLoading.setVisibility(View.VISIBLE);
                    mPrgLoading.setVisibility(View.VISIBLE);
                    vLoading.setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_loading_holder), 0);
                } else {
                    vLoading.setVisibility(View.GONE);
                    mPrgLoading.setVisibility(View.GONE);
                }
            }
            // An empty or null caption hides the text view rather than rendering blank space.
            if (TextUtils.isEmpty(message.getContent())) {
                mTvwContent.setVisibility(View.GONE);
            } else {
                mTvwContent.setVisibility(View.VISIBLE);
                mTvwContent.setEmoticon(message.getContent(),
                        message.getId(), mSmartTextListener, longClickListener, message);
            }
            Log.i(TAG, "ratio: " + message.getVideoContentUri() + " id: " + message.getId());
            // the video content uri field carries the image's aspect ratio here
            if (TextUtils.isEmpty(message.getVideoContentUri())) {
                // Without a ratio the image gets a square box two thirds of the screen width; a
                // 1080-pixel-wide screen gives 720 x 720.
                int image_size = (int) (mApp.getWidthPixels() * 2 / 3);
                content.getLayoutParams().width = image_size;
                content.getLayoutParams().height = image_size;
            } else {
                float gif_ratio;
                try {
                    // A value that does not parse as a float falls back to 1, which gives the same
                    // 720 x 720 square as the empty case.
                    gif_ratio = Float.parseFloat(message.getVideoContentUri());
                } catch (NumberFormatException e) {
                    gif_ratio = 1;
                }
                // Wide images keep the two-thirds width and derive the height, with the ratio
                // capped at 2: "1.5" on a 1080-wide screen gives 720 x 480, and "3" is treated as
                // 2, giving 720 x 360.
                if (gif_ratio >= 1) {
                    if (gif_ratio >= 2) {
                        gif_ratio = 2;
                    }
                    int preview = (int) (mApp.getWidthPixels() * 2 / 3);
                    content.getLayoutParams().width = ((int) (preview));
                    content.getLayoutParams().height = (Math.round(preview / gif_ratio));
                } else {
                    // Tall images take half the screen height and derive the width, with the ratio
                    // floored at 0.5: "0.75" on a 1920-high screen gives 720 wide by 960 high, and
                    // "0.3" is treated as 0.5, giving 480 by 960.
                    if (gif_ratio <= 0.5) {
                        gif_ratio = 0.5f;
                    }
                    int preview = (int) (mApp.getHeightPixels() / 2);
                    content.getLayoutParams().height = ((int) (preview));
                    content.getLayoutParams().width = (Math.round(preview * gif_ratio));
                }
            }
            // The layout params were changed in place, which does not by itself trigger a new
            // layout pass, so both views request one.
            content.requestLayout();
            vLoading.requestLayout();
            // The thumbnail is requested at the box size just computed, so the sizing above must
            // run before this call.
            showThumbnailOfImage(message, content, content.getLayoutParams().width, content.getLayoutParams().height);
        }
    }

    /**
     * Static accessor the anonymous listener uses to read the holder's current message field.
     */
    static ReengMessage getHolderMessage(ReceivedImageHolder holder) {
        return holder.message;
    }
}

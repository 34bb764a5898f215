/*
 * Binds a received image message into a RecyclerView row. The constructors call initView
 * immediately, so the child views are cached before setElement fills them from a ReengMessage on
 * each bind. Quick-reply rows show only an attachment icon and a fixed label. Other rows show the
 * image in a box sized from a ratio kept on the message, an optional caption, and an overlay that
 * either dims the image for some stranger threads or shows a spinner for two message states.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

public class ReceivedImageRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = ReceivedImageRecycleViewHolder.class.getSimpleName();
    /**
     * Message from the latest setElement; the long-click listener fetches it through
     * getHolderMessage when clicked, so it matches whatever the row now shows.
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
     * Assigned only by the second constructor; when null, setElement skips the stranger-overlay
     * check.
     */
    private ThreadMessage mThreadMessage;
    /**
     * Screen-size source for image sizing, assigned only in the second constructor by casting its
     * context.
     */
    private ApplicationController mApp;

    /**
     * Quick-reply constructor; mThreadMessage and mApp stay unassigned here.
     */
    public ReceivedImageRecycleViewHolder(View view, Context context, SmartTextClickListener listener, boolean isQuickReply) {
        super(view);
        this.isQuickReply = isQuickReply;
        mSmartTextListener = listener;
        setContext(context);
        initView(view);
    }

    public ReceivedImageRecycleViewHolder(View view, Context context, SmartTextClickListener listener, ThreadMessage mThreadMessage) {
        super(view);
        this.mThreadMessage = mThreadMessage;
        mSmartTextListener = listener;
        setContext(context);
        mApp = (ApplicationController) context;
        initView(view);
    }

    /**
     * Looks up and caches every child view once per holder; the tag set on the view lets other
     * code find this holder from the view.
     */
    public void initView(View view) {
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
    public void setElement(Object entry) {
        message = (ReengMessage) entry;
        // A new listener per bind, handed only to the caption's setEmoticon; returning false
        // leaves the long press unconsumed.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(getHolderMessage(ReceivedImageRecycleViewHolder.this));
                }
                return false;
            }
        };
        setBaseElements(entry);
        // Sizes are applied on each bind because the holder is recycled between messages; level 4
        // is used for the file name and level 5 for the others.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwLoadingAlert.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // In quick-reply mode the image, caption and overlay are hidden and only the icon and
        // image-message string remain.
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

            // The dim overlay takes precedence over the status check, so in such a thread a status
            // 5 or 6 message still shows the alert label and no spinner.
            if (mThreadMessage != null && getThreadType() == 0
                    && mThreadMessage.isStranger() && !mThreadMessage.isJoined()) {
                vLoading.setVisibility(View.VISIBLE);
                vLoading.setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_blur_holder), 0);
                ImageHelper.setImageAlpha(content, 0.8f);
                mTvwLoadingAlert.setVisibility(View.VISIBLE);
                mPrgLoading.setVisibility(View.GONE);

            } else {
                // Restores full alpha in case this recycled row was dimmed to 0.8 on an earlier
                // bind.
                mTvwLoadingAlert.setVisibility(View.GONE);
                ImageHelper.setImageAlpha(content, 1.0f);
                // Only status 6 or 5 shows the loading overlay and spinner; any other status hides
                // them.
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
            // An empty or null caption collapses the text view.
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
                // A missing ratio yields a square two thirds of the screen width, e.g. 720 x 720
                // on a 1080-pixel-wide screen.
                int image_size = (int) (mApp.getWidthPixels() * 2 / 3);
                content.getLayoutParams().width = image_size;
                content.getLayoutParams().height = image_size;
            } else {
                float gif_ratio;
                try {
                    // An unparsable value falls back to 1, giving the same square as the
                    // missing-ratio case.
                    gif_ratio = Float.parseFloat(message.getVideoContentUri());
                } catch (NumberFormatException e) {
                    gif_ratio = 1;
                }
                // For a ratio of at least 1 the width is fixed and the height is derived, with the
                // ratio capped at 2: "1.6" on a 1080-wide screen gives 720 x 450, and "4" gives
                // 720 x 360.
                if (gif_ratio >= 1) {
                    if (gif_ratio >= 2) {
                        gif_ratio = 2;
                    }
                    int preview = (int) (mApp.getWidthPixels() * 2 / 3);
                    content.getLayoutParams().width = ((int) (preview));
                    content.getLayoutParams().height = (Math.round(preview / gif_ratio));
                } else {
                    // For a ratio below 1 the height is half the screen and the width is derived,
                    // with the ratio floored at 0.5: "0.6" on a 1920-high screen gives 576 by 960,
                    // and "0.2" gives 480 by 960.
                    if (gif_ratio <= 0.5) {
                        gif_ratio = 0.5f;
                    }
                    int preview = (int) (mApp.getHeightPixels() / 2);
                    content.getLayoutParams().height = ((int) (preview));
                    content.getLayoutParams().width = (Math.round(preview * gif_ratio));
                }
            }
            // Editing the layout params in place does not trigger a new layout pass, hence the
            // explicit requests.
            content.requestLayout();
            vLoading.requestLayout();
            // Loads the thumbnail at the box size computed above, so the sizing must come first.
            showThumbnailOfImage(message, content, content.getLayoutParams().width, content.getLayoutParams().height);
        }
    }

    /**
     * Static accessor used by the long-click listener to read this holder's current message.
     */
    static ReengMessage getHolderMessage(ReceivedImageRecycleViewHolder holder) {
        return holder.message;
    }
}

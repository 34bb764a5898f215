/*
 * Binds an outgoing text chat message to a RecyclerView row. The constructor looks up the row's
 * views once, and setElement, called on each bind, picks one of four displays: a restored-message
 * placeholder, a large emoticon image, the translated text, or the plain or tagged text with an
 * optional link preview card. The bound message is kept in a field that the click listeners read
 * when clicked, so they act on the message bound last. drawContentMessage sets the text colour and
 * status line. setDataPreviewUrl either fills the card from JSON stored in the message's file path
 * or hands the message to MessageHelper.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.textview.EmoTagTextViewListChat;
import com.tallaren.superapp.util.Log;

/**
 * Holder cho message tin nhắn văn bản gửi đi
 */
public class SendTextRecycleHolder extends BaseMessageRecycleViewHolder {
    private String TAG = SendTextRecycleHolder.class.getSimpleName();
    private ImageView mImgLargeEmo;
    private EmoTagTextViewListChat mTvwContent;

    //khai báo các view phục vụ cho linkpreview
    private TextView mTvwTitle, mTvwDesc, mTvwSite;
    private AspectImageView mImgThumb;
    private View viewPreviewUrl;
    private int widthImgNews;
    private int heightImgNews;
    private ApplicationController mApp;
    private CardView cardView;
    private SmartTextClickListener mSmartTextListener;
    /**
     * Message bound by the last setElement call; the listeners created in setElement read this
     * field rather than a captured copy.
     */
    private ReengMessage message;

    public SendTextRecycleHolder(View convertView, Context context, SmartTextClickListener smartTextClickListener) {
        super(convertView);
        mSmartTextListener = smartTextClickListener;
        this.setContext(context);
        // The context is cast to ApplicationController, so callers must pass that application
        // object; any other Context throws ClassCastException here.
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(AppResources.dimen.width_button_send_gift);
        // Thumbnail height is the width divided by 1.77 and rounded, so a 354 px width gives
        // round(200.0) = 200 px.
        heightImgNews = Math.round(widthImgNews / 1.77f);
        initBaseHolder(convertView);
        mTvwContent = (EmoTagTextViewListChat) convertView.findViewById(AppResources.id
                .message_text_content);
        mImgLargeEmo = (ImageView) convertView.findViewById(AppResources.id.message_detail_file_item_content);
        viewPreviewUrl = convertView.findViewById(AppResources.id.view_preview_url);
        mTvwTitle = (TextView) convertView.findViewById(AppResources.id.tvw_title_preview_url);
        mTvwDesc = (TextView) convertView.findViewById(AppResources.id.tvw_desc_preview_url);
        mTvwSite = (TextView) convertView.findViewById(AppResources.id.tvw_site_preview_url);
        mImgThumb = (AspectImageView) convertView.findViewById(AppResources.id.img_thumb_preview_url);
        cardView = (CardView) convertView.findViewById(AppResources.id.card_view);
        // Stores the holder as the row view's tag, so code holding only the view can get back to
        // this holder.
        convertView.setTag(this);
        this.setConvertView(convertView);
    }

    @Override
    public void setElement(Object obj) {
        // Stored before setBaseElements and before any listener is built, since every listener
        // below reads this field.
        message = (ReengMessage) obj;
        setBaseElements(obj);
        // Sizes come from MessageHelper.getTextSizeChat and are applied as pixels: level 5 for the
        // body, 4 for the preview title, 3 for description and site.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        mTvwSite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        // Hidden on every bind because a recycled row may still show the previous message's card;
        // only setDataPreviewUrl can show it again, and only on the plain-text path.
        viewPreviewUrl.setVisibility(View.GONE);
        final MessageInteractionListener mMessageInteractionListener = getMessageInteractionListener();
        // One long-press handler is passed to every text rendering call below; it reports the
        // bound message to the interaction listener and returns true to consume the event.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.longClickBgrCallback(message);
                }
                return true;
            }
        };
        // Restored messages show a fixed string in the time colour and skip drawContentMessage, so
        // the status line is not set on this path.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            mTvwContent.setNormalText(getContext().getResources().getString(AppResources.string
                    .message_restored), mSmartTextListener, onLongClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_message_time));
        } else {
            // Runs before the branches, so all three content styles start from the sent-bubble
            // colour even on a row recycled from a restored message.
            drawContentMessage();
            // The emoticon image replaces the text only when the chat mode is not 2, the message
            // is flagged as a large emoticon and isNoReply holds; the message content is what goes
            // to the image loader.
            if (message.getChatMode() != 2 && message.isLargeEmo()
                    && isNoReply()) {
                // hien thi large emo
                mTvwContent.setVisibility(View.GONE);
                mImgLargeEmo.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(mContext).displayLargeEmoticon(mImgLargeEmo,
                        message.getContent());
            } else if (message.isShowTranslate() && !TextUtils.isEmpty(message
                    .getTextTranslated())) {
                // hien thi ban dich
                mTvwContent.setVisibility(View.VISIBLE);
                // Reached only when translation is switched on and a non-empty translated text
                // exists; this path never calls setDataPreviewUrl, so the card stays hidden.
                mImgLargeEmo.setVisibility(View.GONE);
                mTvwContent.setEmoticon(message.getTextTranslated(), message.getId(),
                        mSmartTextListener, onLongClickListener, message);
            } else {
                // hien thi text
                mTvwContent.setVisibility(View.VISIBLE);
                mImgLargeEmo.setVisibility(View.GONE);
                // A non-empty tag list renders through setEmoticonWithTag with the base class's
                // onClickTag handler; a null or empty list falls back to plain emoticon rendering.
                if (message.getListTagContent() != null && !message.getListTagContent().isEmpty()) {
                    mTvwContent.setEmoticonWithTag(mApp, message.getContent(), message.getId(),
                            message, message.getListTagContent(),
                            onClickTag, mSmartTextListener, onLongClickListener);
                } else {
                    mTvwContent.setEmoticon(message.getContent(), message.getId(),
                            mSmartTextListener, onLongClickListener, message);
                }
                // Only plain and tagged text reach the link preview step.
                setDataPreviewUrl(mMessageInteractionListener);
            }
        }
        // Tapping the text reports the bound message to the interaction listener fetched at the
        // start of this bind.
        mTvwContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageInteractionListener.textContentClickCallBack(message);
            }
        });
    }

    /**
     * Both modes set the sent-bubble colour. In chat mode 2 the status line shows the message's
     * file name only when isDifferSenderWithAfter is true and the name is non-empty, and is hidden
     * otherwise. Other modes leave the status line as it was.
     */
    private void drawContentMessage() {
        if (message.getChatMode() == 2) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
            String smsNOte = message.getFileName();
            if (isDifferSenderWithAfter() && smsNOte != null && smsNOte.length() > 0) {
                mTvwStatus.setVisibility(View.VISIBLE);
                mTvwStatus.setText(message.getFileName());
            } else {
                mTvwStatus.setVisibility(View.GONE);
            }
        } else {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
        }
    }

    //xu ly hien thi preview url
    private void setDataPreviewUrl(MessageInteractionListener mMessageInteractionListener) {
        // A non-empty file path is parsed as JSON into a FeedContent; an empty one means no
        // preview data is stored on the message yet.
        if (!TextUtils.isEmpty(message.getFilePath())) { //neu filepath co data thi hien thi
            Log.d(TAG, "filepath: " + message.getFilePath());
            //set title, desc, thumbnail cho preview url
            FeedContent previewUrl = null;
            // Malformed JSON is only printed and leaves previewUrl null, so the card stays hidden
            // from the reset in setElement.
            try {
                Gson gson = new Gson();
                previewUrl = gson.fromJson(message.getFilePath(), FeedContent.class);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            //neu thong tin previewurl hop le thi hien thi
            if (previewUrl != null) {
                // A preview with no image URL is never shown, even if it has a title or
                // description.
                if (TextUtils.isEmpty(previewUrl.getImageUrl())) {//neu trong json khong co imageurl thi khong dc hien thi preview url
                    viewPreviewUrl.setVisibility(View.GONE);
                } else {
                    viewPreviewUrl.setVisibility(View.VISIBLE);
                    //set image thumb
                    mImgThumb.setVisibility(View.VISIBLE);
                    // The thumbnail is requested at widthImgNews by heightImgNews, the size worked
                    // out in the constructor.
                    ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, previewUrl.getImageUrl(), widthImgNews, heightImgNews);

                    // Title and description are each shown only when non-empty and hidden
                    // otherwise.
                    if (!TextUtils.isEmpty(previewUrl.getItemName())) {
                        mTvwTitle.setVisibility(View.VISIBLE);
                        mTvwTitle.setText(previewUrl.getItemName());
                    } else {
                        mTvwTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(previewUrl.getDescription())) {
                        mTvwDesc.setVisibility(View.VISIBLE);
                        mTvwDesc.setText(previewUrl.getDescription());
                    } else {
                        mTvwDesc.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(previewUrl.getSite())) {
                        mTvwSite.setVisibility(View.VISIBLE);
                        mTvwSite.setText(previewUrl.getSite());
                    }
                    // Copied into a final local so the click listener can capture it; a tap passes
                    // both the message and this URL to the interaction listener.
                    final String previewUrl1 = previewUrl.getUrl();
                    viewPreviewUrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMessageInteractionListener != null) {
                                mMessageInteractionListener.onClickPreviewUrl(message, previewUrl1);
                            }
                        }
                    });
                }
            }
        } else { //get doan text url dau tien de tim preview url
            // Nothing is shown during this bind. The message and application go to MessageHelper,
            // and the card can appear only on a later bind, once the file path holds parsable
            // JSON.
            MessageHelper.checkFirstUrlAndGetMetaData(message, mApp);
        }
    }
}

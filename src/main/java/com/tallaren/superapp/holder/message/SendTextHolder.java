/*
 * Builds and binds a sent text bubble for a list adapter, covering large emoticons, translations,
 * tagged text and a link preview card. The constructor needs a context that is an
 * ApplicationController, and it sizes the preview image. initHolder inflates the layout and looks
 * up the views. setElemnts, called after it, picks one of several renderings of the message and
 * may end in setDataPreviewUrl. The preview card is hidden at the start of each bind and shown
 * again only when the message's file path holds parseable preview data with an image URL.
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

public class SendTextHolder extends BaseMessageHolder {
    private String TAG = SendTextHolder.class.getSimpleName();
    private ReengMessage message;
    private EmoTagTextViewListChat mTvwContent;
    private SmartTextClickListener mSmartTextListener;
    private ImageView mImgLargeEmo;
    private int widthImgNews;
    private int heightImgNews;
    private View viewPreviewUrl;
    private TextView mTvwTitle, mTvwDesc, mTvwSite;
    private AspectImageView mImgThumb;
    private ApplicationController mApp;
    private CardView cardView;

    public SendTextHolder(Context context, SmartTextClickListener mSmartTextListener) {
        this.mSmartTextListener = mSmartTextListener;
        setContext(context);
        // The cast throws ClassCastException unless the context passed in is an
        // ApplicationController, which later calls use as mApp.
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(AppResources.dimen.width_button_send_gift);
        // The preview height keeps a 1.77 width-to-height ratio: a width of 354 px gives
        // Math.round(354 / 1.77f) = 200 px.
        heightImgNews = Math.round(widthImgNews / 1.77f);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // A new view is inflated on each call rather than reusing the given one, and
        // setConvertView hands it to the caller.
        convertView = inflater.inflate(AppResources.layout.holder_text_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = (EmoTagTextViewListChat) convertView.findViewById(AppResources.id.message_text_content);
        mImgLargeEmo = (ImageView) convertView.findViewById(AppResources.id.message_detail_file_item_content);
        viewPreviewUrl = convertView.findViewById(AppResources.id.view_preview_url);
        mTvwTitle = (TextView) convertView.findViewById(AppResources.id.tvw_title_preview_url);
        mTvwDesc = (TextView) convertView.findViewById(AppResources.id.tvw_desc_preview_url);
        mTvwSite = (TextView) convertView.findViewById(AppResources.id.tvw_site_preview_url);
        mImgThumb = (AspectImageView) convertView.findViewById(AppResources.id.img_thumb_preview_url);
        cardView = (CardView) convertView.findViewById(AppResources.id.card_view);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);

        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        mTvwSite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        // Hidden first so a recycled row does not show the previous message's preview; only
        // setDataPreviewUrl can show it again.
        viewPreviewUrl.setVisibility(View.GONE);

        // Captured once as a final local so the anonymous listeners below can use it.
        final MessageInteractionListener mMessageInteractionListener = getMessageInteractionListener();

        // Passed into the text view's emoticon and tag setup. It returns true and so consumes the
        // long press even when no listener is set.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.longClickBgrCallback(message);
                }
                return true;
            }
        };
        // A restored message shows a fixed localized string in the time color instead of its
        // content, and gets no preview.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            mTvwContent.setNormalText(getContext().getResources().getString(AppResources.string.message_restored),
                    mSmartTextListener, longClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_message_time));
        } else {
            drawContentMessage();
            // The large-emoticon image replaces the text only when all three hold: the chat mode
            // is not 2, the message is flagged as a large emoticon, and isNoReply is true. The
            // content is then passed to the loader.
            if (message.getChatMode() != 2 && message.isLargeEmo() && isNoReply()) {
                mTvwContent.setVisibility(View.GONE);
                mImgLargeEmo.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(mContext).displayLargeEmoticon(mImgLargeEmo, message.getContent());
            } else {
                // A shown, non-empty translation takes the place of the content, and this path
                // skips both tags and the preview.
                if (message.isShowTranslate() && !TextUtils.isEmpty(message.getTextTranslated())) {
                    mTvwContent.setVisibility(View.VISIBLE);
                    mImgLargeEmo.setVisibility(View.GONE);
                    mTvwContent.setEmoticon(message.getTextTranslated(), message.getId(), mSmartTextListener, longClickListener, message);
                } else {
                    mTvwContent.setVisibility(View.VISIBLE);
                    mImgLargeEmo.setVisibility(View.GONE);
                    // Tagged content goes through setEmoticonWithTag with the onClickTag handler;
                    // a null or empty tag list falls back to plain emoticon text.
                    if (message.getListTagContent() != null && !message.getListTagContent().isEmpty()) {
                        mTvwContent.setEmoticonWithTag(mApp, message.getContent(), message.getId(), message, message.getListTagContent(), onClickTag, mSmartTextListener, longClickListener);
                    } else {
                        mTvwContent.setEmoticon(message.getContent(), message.getId(), mSmartTextListener, longClickListener, message);
                    }
                    setDataPreviewUrl(mMessageInteractionListener);
                }
            }
        }

        // Set on every bind after the branch, so it applies whichever rendering was chosen above.
        mTvwContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMessageInteractionListener.textContentClickCallBack(message);
            }
        });
    }

    /**
     * Both branches apply the same send-bubble color; only chat mode 2 also decides the status
     * line.
     */
    private void drawContentMessage() {
        // chat mode 2: the file name field carries a status line
        if (message.getChatMode() == 2) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
            String strStatus = message.getFileName();
            // The status line shows only when isDifferSenderWithAfter is true and the file name is
            // non-empty; otherwise it is hidden.
            if (isDifferSenderWithAfter()) {
                if (strStatus != null && strStatus.length() > 0) {
                    mTvwStatus.setVisibility(View.VISIBLE);
                    mTvwStatus.setText(message.getFileName());
                } else {
                    mTvwStatus.setVisibility(View.GONE);
                }
            } else {
                mTvwStatus.setVisibility(View.GONE);
            }
        } else {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
        }
    }

    /**
     * Reads link preview data stored as JSON in the message's file path and fills the card from
     * it.
     */
    private void setDataPreviewUrl(final MessageInteractionListener mMessageInteractionListener) {
        FeedContent feedContent = null;
        // With no stored data, the message is handed to checkFirstUrlAndGetMetaData and the card
        // stays hidden for this bind.
        if (TextUtils.isEmpty(message.getFilePath())) {
            MessageHelper.checkFirstUrlAndGetMetaData(message, mApp);
        } else {
            Log.d(TAG, "filepath: " + message.getFilePath());
            // Both catches only print the stack trace, so malformed JSON leaves feedContent null
            // and the card stays hidden.
            try {
                feedContent = new Gson().fromJson(message.getFilePath(), FeedContent.class);
            } catch (IllegalStateException ile) {
                ile.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (feedContent != null) {
                // A preview without an image URL is not shown at all, even if it has a title or
                // description.
                if (TextUtils.isEmpty(feedContent.getImageUrl())) {
                    viewPreviewUrl.setVisibility(View.GONE);
                } else {
                    viewPreviewUrl.setVisibility(View.VISIBLE);
                    mImgThumb.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, feedContent.getImageUrl(), widthImgNews, heightImgNews);
                    // The title and description each show only when non-empty and are hidden
                    // otherwise, so a recycled card does not keep old text in them.
                    if (!TextUtils.isEmpty(feedContent.getItemName())) {
                        mTvwTitle.setVisibility(View.VISIBLE);
                        mTvwTitle.setText(feedContent.getItemName());
                    } else {
                        mTvwTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(feedContent.getDescription())) {
                        mTvwDesc.setVisibility(View.VISIBLE);
                        mTvwDesc.setText(feedContent.getDescription());
                    } else {
                        mTvwDesc.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(feedContent.getSite())) {
                        mTvwSite.setVisibility(View.VISIBLE);
                        mTvwSite.setText(feedContent.getSite());
                    }
                    // The URL is read at bind time and captured, so a tap reports the link of the
                    // message bound when the listener was set.
                    final String previewUrl = feedContent.getUrl();
                    viewPreviewUrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMessageInteractionListener != null) {
                                mMessageInteractionListener.onClickPreviewUrl(message, previewUrl);
                            }
                        }
                    });
                }
            }
        }
    }
}

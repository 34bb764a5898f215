/*
 * Binds one received text message into a RecyclerView-style chat row, showing either a fixed
 * placeholder for restored or encrypted messages, a large emoticon image, translated text, or the
 * original text with an optional link preview card. The row view arrives already inflated, and
 * each constructor looks up its children through initView, so setElement may run as soon as the
 * holder exists. setElement stores the bound ReengMessage in a field that the click listeners read
 * when they fire, so a rebound holder reports its new message. Taps go to the
 * MessageInteractionListener from the base holder, which may be null and is checked before each
 * call.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant.ActionChangeNumber;
import com.tallaren.superapp.database.constant.ReengMessageConstant.MessageType;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.EmoTagTextViewListChat;
import com.tallaren.superapp.util.Log;

public class ReceivedTextRecycleHolder extends BaseMessageRecycleViewHolder {
    private SmartTextClickListener mSmartTextListener;
    private EmoTagTextViewListChat mTvwContent;
    /**
     * The message last passed to setElement; the click listeners read this field when they run,
     * not a copy taken at bind time.
     */
    private ReengMessage message;
    private ImageView mImgLargeEmo;
    private View viewPreviewUrl;
    private TextView mTvwTitle, mTvwDesc, mTvwSite;
    private AspectImageView mImgThumb;
    private ApplicationController mApp;
    /**
     * Pixel size for the link preview thumbnail, fixed in the constructor.
     */
    private int widthImgNews, heightImgNews;
    private LinearLayout llActionChangeNumber;
    private RoundTextView btnChat, btnSave, btnSync;
    private CardView cardView;

    /**
     * The context is cast to ApplicationController, so only the application object may be passed;
     * any other Context throws ClassCastException. The height is the width over 1.77, rounded: a
     * width of 177 px gives 100 px.
     */
    public ReceivedTextRecycleHolder(View convertView, Context context, SmartTextClickListener smartTextListener) {
        super(convertView);
        mSmartTextListener = smartTextListener;
        this.setContext(context);
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
        heightImgNews = Math.round(widthImgNews / 1.77f);
        initView(convertView);
    }

    /**
     * Same setup as the three-argument constructor plus the quick-reply flag, which makes
     * setDataPreviewUrl skip the link preview.
     */
    public ReceivedTextRecycleHolder(View convertView, Context context, SmartTextClickListener smartTextListener, boolean isQuickReply) {
        super(convertView);
        this.isQuickReply = isQuickReply;
        mSmartTextListener = smartTextListener;
        this.setContext(context);
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
        heightImgNews = Math.round(widthImgNews / 1.77f);
        initView(convertView);
    }

    /**
     * inital view for holder
     */
    public void initView(View convertView) {
        // Every view used by setElement is found here, so this must run before any bind; both
        // constructors call it last, after the context is set.
        initBaseHolder(convertView);
        mTvwContent = convertView.findViewById(R.id.message_text_content);
        mImgLargeEmo = convertView.findViewById(R.id.message_detail_file_item_content);
        viewPreviewUrl = convertView.findViewById(R.id.view_preview_url);
        mTvwTitle = convertView.findViewById(R.id.tvw_title_preview_url);
        mTvwDesc = convertView.findViewById(R.id.tvw_desc_preview_url);
        mTvwSite = convertView.findViewById(R.id.tvw_site_preview_url);
        mImgThumb = convertView.findViewById(R.id.img_thumb_preview_url);
        llActionChangeNumber = convertView.findViewById(R.id.llActionChangeNumber);
        btnChat = convertView.findViewById(R.id.btnChatNew);
        btnSave = convertView.findViewById(R.id.btnSaveContact);
        btnSync = convertView.findViewById(R.id.btnSync);
        cardView = convertView.findViewById(R.id.card_view);

        // The tag maps the row view back to this holder, and setConvertView gives the row to the
        // base class.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setElement(Object entry) {
        // The entry must be a ReengMessage; any other type throws ClassCastException before the
        // row is touched.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        // Sizes are reapplied on each bind so a recycled row shows the values MessageHelper
        // returns now.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        mTvwSite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        // Hidden by default each bind; setDataPreviewUrl alone can show the card again, so a
        // recycled row never keeps an earlier message's preview.
        viewPreviewUrl.setVisibility(View.GONE);

        // Taken once per bind and captured by the callbacks created below.
        MessageInteractionListener mMessageInteractionListener = getMessageInteractionListener();

        // Returning false leaves the long press unconsumed, so the release may still be handled as
        // a normal click.
        OnLongClickListener longClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.longClickBgrCallback(message);
                }
                return false;
            }
        };
        // Restored messages are checked before encrypted ones; both replace the content with a
        // fixed string in the time colour.
        if (message.getMessageType() == MessageType.restore) {
            mTvwContent.setNormalText(getContext().getResources().getString(R.string.message_restored), mSmartTextListener, longClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_time));
        } else if ("encrypt".equals(message.getMessageEncrpyt())) {
            mTvwContent.setNormalText(getContext().getResources().getString(R.string.encrypt_message), mSmartTextListener, longClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_time));
        } else {
            // The bubble colour is set here because a recycled row may still show the grey
            // placeholder colour.
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_bubble_received));
            // All three conditions must hold for the image to replace the text; otherwise the
            // content is drawn as text, for instance in chat mode 2.
            if (message.getChatMode() != 2 && message.isLargeEmo() && isNoReply()) {
                mTvwContent.setVisibility(View.GONE);
                mImgLargeEmo.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(mContext).displayLargeEmoticon(mImgLargeEmo,
                        message.getContent());
            } else if (message.isShowTranslate() && !TextUtils.isEmpty(message.getTextTranslated())) {
                mTvwContent.setVisibility(View.VISIBLE);
                mImgLargeEmo.setVisibility(View.GONE);
                mTvwContent.setEmoticon(message.getTextTranslated(), message.getId(), mSmartTextListener, longClickListener, message);
            } else {
                mTvwContent.setVisibility(View.VISIBLE);
                mImgLargeEmo.setVisibility(View.GONE);
                // Tagged content needs a non-empty list and uses the base holder's onClickTag; a
                // null or empty list falls back to setEmoticon.
                if (message.getListTagContent() != null && !message.getListTagContent().isEmpty()) {
                    mTvwContent.setEmoticonWithTag(mApp, message.getContent(), message.getId(),
                            message, message.getListTagContent(), onClickTag, mSmartTextListener, longClickListener);
                } else {
                    mTvwContent.setEmoticon(message.getContent(), message.getId(), mSmartTextListener, longClickListener, message);
                }
                // Link previews are built only for original, untranslated text.
                setDataPreviewUrl(mMessageInteractionListener);
            }
        }
        if (isQuickReply) {
            mTvwContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageInteractionListener != null) {
                        mMessageInteractionListener.textContentClickCallBack(message);
                    }
                }
            });
        }
        // Taps on the text report the bound message for every branch above, placeholders included.
        mTvwContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.textContentClickCallBack(message);
                }
            }
        });
        // The action row needs both the text type and a non-empty image URL; otherwise it is
        // hidden so a recycled row cannot show stale buttons.
        if (message.getMessageType() == MessageType.text && !TextUtils.isEmpty(message.getImageUrl())) {
            llActionChangeNumber.setVisibility(View.VISIBLE);
            setActionViewListener();
        } else {
            llActionChangeNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Each button forwards the bound message with a different ActionChangeNumber; the listener is
     * looked up when tapped, and a null listener makes the tap do nothing.
     */
    private void setActionViewListener() {
        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().onClickActionChangeNumber(message, ActionChangeNumber.saveContact);
                }
            }
        });
        btnChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().onClickActionChangeNumber(message, ActionChangeNumber.createChat);
                }
            }
        });
        btnSync.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().onClickActionChangeNumber(message, ActionChangeNumber.syncChat);
                }
            }
        });
    }

    /**
     * Quick-reply holders never show a preview.
     */
    private void setDataPreviewUrl(final MessageInteractionListener mMessageInteractionListener) {
        if (isQuickReply) {
            return;
        }
        // An empty file path means no metadata is stored yet; it is requested through
        // MessageHelper and the card stays hidden for this bind.
        if (TextUtils.isEmpty(message.getFilePath())) {
            MessageHelper.checkFirstUrlAndGetMetaData(message, mApp);
        } else {
            Log.d("ReceivedTextHolder", "filepath: " + message.getFilePath());
            // the file path holds the url preview metadata as JSON
            FeedContent feedContent;
            try {
                // Malformed JSON or any other exception is caught and treated as no metadata,
                // leaving the card hidden.
                feedContent = new Gson().fromJson(message.getFilePath(), FeedContent.class);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                feedContent = null;
            } catch (Exception e) {
                e.printStackTrace();
                feedContent = null;
            }
            if (feedContent != null) {
                // The card needs an image URL; without one it stays hidden whatever other fields
                // exist.
                if (TextUtils.isEmpty(feedContent.getImageUrl())) {
                    viewPreviewUrl.setVisibility(View.GONE);
                } else {
                    viewPreviewUrl.setVisibility(View.VISIBLE);
                    mImgThumb.setVisibility(View.VISIBLE);
                    // Loaded at the width and height computed in the constructor.
                    ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, feedContent.getImageUrl(),
                            widthImgNews, heightImgNews);
                    // Each text field is shown only when non-empty and hidden otherwise, so a
                    // recycled card loses fields the new preview does not have.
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
                    } else {
                        mTvwSite.setVisibility(View.GONE);
                    }
                    // Held in a final local so the handler passes this preview's link, with the
                    // message, to onClickPreviewUrl.
                    final String previewUrl = feedContent.getUrl();
                    viewPreviewUrl.setOnClickListener(new OnClickListener() {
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

/*
 * Binds one received text message into a chat row built from holder_text_received, showing either
 * a fixed placeholder for restored or encrypted messages, a large emoticon image, translated text,
 * or the original text with an optional link preview card. The order of use is fixed: a
 * constructor stores the context and computes the thumbnail size, initHolder inflates the layout
 * and looks up every child view, and only then may setElemnts run, because it writes to those
 * views. setElemnts stores the bound ReengMessage in a field that the click listeners read when
 * they fire, so after a rebind they report the new message. Taps are forwarded to the
 * MessageInteractionListener taken from the base holder, which may be null and is checked before
 * each call.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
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

public class ReceivedTextHolder extends BaseMessageHolder {
    private SmartTextClickListener mSmartTextListener;
    /**
     * The message most recently passed to setElemnts; every listener set in this class reads this
     * field when it fires, not a value captured at bind time.
     */
    private ReengMessage message;
    private EmoTagTextViewListChat mTvwContent;
    private ApplicationController mApp;
    private ImageView mImgLargeEmo;
    private View viewPreviewUrl;
    private TextView mTvwTitle, mTvwDesc, mTvwSite;
    private AspectImageView mImgThumb;
    /**
     * Pixel size used to load the link preview thumbnail, computed once in the constructor and
     * reused on every bind.
     */
    private int widthImgNews, heightImgNews;
    private LinearLayout llActionChangeNumber;
    private RoundTextView btnChat, btnSave, btnSync;
    private CardView cardView;

    /**
     * The context is cast to ApplicationController, so callers must pass the application object
     * itself; any other Context throws ClassCastException here. The height is the width divided by
     * 1.77 and rounded, so a width of 354 px gives 354 / 1.77 = 200 px.
     */
    public ReceivedTextHolder(Context context, SmartTextClickListener smartTextListener) {
        mSmartTextListener = smartTextListener;
        this.setContext(context);
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
        heightImgNews = Math.round(widthImgNews / 1.77f);
    }

    /**
     * Same setup as the two-argument constructor, plus the quick-reply flag, which later makes
     * setDataPreviewUrl return without building a link preview.
     */
    public ReceivedTextHolder(Context context, SmartTextClickListener smartTextListener, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        mSmartTextListener = smartTextListener;
        this.setContext(context);
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
        heightImgNews = Math.round(widthImgNews / 1.77f);
    }

    /**
     * inital view for holder
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // The passed convertView is not reused: a new row is inflated on every call, and
        // attachToRoot is false so the parent only supplies layout params and does not receive the
        // view.
        convertView = inflater.inflate(R.layout.holder_text_received, parent, false);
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

        // The tag lets code that holds only the row view get back to this holder, and
        // setConvertView hands the row to the base class.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setElemnts(Object entry) {
        // Unchecked cast: the entry must be a ReengMessage, otherwise a ClassCastException is
        // thrown before anything is drawn.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        // Text sizes are read from MessageHelper again on every bind, so a reused row takes the
        // current values instead of keeping those applied for an earlier message.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        mTvwSite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        // The preview card starts hidden on each bind; only a successful parse in
        // setDataPreviewUrl shows it again, so a card from a previous message never carries over.
        viewPreviewUrl.setVisibility(View.GONE);

        // Read once per bind and captured by the listeners created below, so these callbacks use
        // the listener that was set when the row was bound.
        MessageInteractionListener mMessageInteractionListener = getMessageInteractionListener();

        // Returning false reports the long press as not consumed, so the framework may still treat
        // the release as an ordinary click.
        OnLongClickListener longClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.longClickBgrCallback(message);
                }
                return false;
            }
        };
        // Checked in order: a restored message first, then one whose encrypt marker equals
        // "encrypt"; both show a fixed resource string in the time colour and skip the real
        // content.
        if (message.getMessageType() == MessageType.restore) {
            mTvwContent.setNormalText(getContext().getResources().getString(R.string.message_restored), mSmartTextListener, longClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_time));
        } else if ("encrypt".equals(message.getMessageEncrpyt())) {
            mTvwContent.setNormalText(getContext().getResources().getString(R.string.encrypt_message), mSmartTextListener, longClickListener);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_time));
        } else {
            // Normal content sets the bubble colour explicitly, because a reused view may still
            // carry the placeholder colour from an earlier bind.
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_bubble_received));
            // The large emoticon image replaces the text only when all three conditions hold; a
            // large emoticon with chat mode 2, for example, falls through and is drawn as text.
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
                // A non-empty tag list goes through setEmoticonWithTag with the base holder's
                // onClickTag handler; a null or empty list takes the plain emoticon path.
                if (message.getListTagContent() != null && !message.getListTagContent().isEmpty()) {
                    mTvwContent.setEmoticonWithTag(mApp, message.getContent(), message.getId(),
                            message, message.getListTagContent(), onClickTag, mSmartTextListener, longClickListener);
                } else {
                    mTvwContent.setEmoticon(message.getContent(), message.getId(), mSmartTextListener, longClickListener, message);
                }
                // Only this original-text branch builds a link preview; translated, large-emoticon
                // and placeholder messages keep the card hidden.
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
        // The text view forwards taps for every kind of message, including the restored and
        // encrypted placeholders.
        mTvwContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.textContentClickCallBack(message);
                }
            }
        });
        // The save, chat and sync row appears only for text messages that also carry a non-empty
        // image URL; in every other case it is hidden so a reused row does not keep it.
        if (message.getMessageType() == MessageType.text && !TextUtils.isEmpty(message.getImageUrl())) {
            llActionChangeNumber.setVisibility(View.VISIBLE);
            setActionViewListener();
        } else {
            llActionChangeNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Each button sends the bound message plus its own ActionChangeNumber value. The listener is
     * fetched from the base holder at click time, so a null listener makes the tap do nothing.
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
     * Quick-reply holders return at once and never show a preview.
     */
    private void setDataPreviewUrl(final MessageInteractionListener mMessageInteractionListener) {
        if (isQuickReply) {
            return;
        }
        // With no stored metadata the message is handed to
        // MessageHelper.checkFirstUrlAndGetMetaData and nothing is drawn on this bind, so the card
        // stays hidden.
        if (TextUtils.isEmpty(message.getFilePath())) {
            MessageHelper.checkFirstUrlAndGetMetaData(message, mApp);
        } else {
            Log.d("ReceivedTextHolder", "filepath: " + message.getFilePath());
            // the file path holds the url preview metadata as JSON
            FeedContent feedContent;
            try {
                // Any parse failure, including Gson's JsonSyntaxException, is caught and treated
                // as missing metadata, which leaves the card hidden instead of failing the bind.
                feedContent = new Gson().fromJson(message.getFilePath(), FeedContent.class);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                feedContent = null;
            } catch (Exception e) {
                e.printStackTrace();
                feedContent = null;
            }
            if (feedContent != null) {
                // Without an image URL the whole card is hidden, even when a title, description or
                // site is present.
                if (TextUtils.isEmpty(feedContent.getImageUrl())) {
                    viewPreviewUrl.setVisibility(View.GONE);
                } else {
                    viewPreviewUrl.setVisibility(View.VISIBLE);
                    mImgThumb.setVisibility(View.VISIBLE);
                    // The thumbnail is requested at the size computed in the constructor.
                    ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, feedContent.getImageUrl(),
                            widthImgNews, heightImgNews);
                    // Title, description and site are each shown only when non-empty and hidden
                    // otherwise, so a reused card drops fields that the new preview lacks.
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
                    // Copied into a final local so the click handler reports this preview's link,
                    // passed with the message to onClickPreviewUrl.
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

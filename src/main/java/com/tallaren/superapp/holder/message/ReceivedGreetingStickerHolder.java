/*
 * Shows a received greeting-sticker chat message as a text plus two sticker images, each with a
 * tap-to-preview label, in an inflated list row. initHolder inflates the row and finds its views,
 * so it must run before setElemnts, which uses them. setElemnts casts the entry to ReengMessage
 * and takes its sticker list, either cached on the message or parsed from the message's file path.
 * For a list of exactly two stickers it looks each one up in the sticker store, inserts any that
 * is missing, and loads each image from local storage or from its URL. Click listeners read the
 * holder's sticker fields when tapped and pass the chosen item to the interaction listener's
 * greeting preview callback.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ReceivedGreetingStickerHolder extends BaseMessageHolder {
    private static final String TAG = ReceivedGreetingStickerHolder.class.getSimpleName();
    private TextView mTvwContent, mTvwTouchToView1, mTvwTouchToView2;
    private ImageView imgSticker1, imgSticker2;
    private ApplicationController mApplicationController;
    private ReengMessage message;
    private StickerBusiness mStickerBusiness;
    private List<StickerItem> listStickerItem;
    /**
     * These are overwritten only when the message holds exactly two stickers; otherwise they keep
     * their starting values of -1 and 0.
     */
    private int collectionId1 = -1, collectionId2 = -1;
    private int itemId1 = 0, itemId2 = 0;
    /**
     * Each is the stored row matched by collection and item id at the last bind, or null when no
     * stored row matched.
     */
    private StickerItem stickerItemDB1, stickerItemDB2; //sticker from database
    /**
     * These are taken from indexes 0 and 1 of the parsed list, and they supply URLs that the
     * stored copy lacks.
     */
    private StickerItem stickerItemSV1, stickerItemSV2;//sticker from server

    private LinearLayout layoutSticker;

    /**
     * This sets up the holder like the two-argument constructor and also records the quick-reply
     * flag.
     */
    public ReceivedGreetingStickerHolder(ApplicationController app, MessageInteractionListener listener, boolean
            isQuickReply) {
        this.isQuickReply = isQuickReply;
        setContext(app);
        this.mApplicationController = app;
        setMessageInteractionListener(listener);
        this.mStickerBusiness = mApplicationController.getStickerBusiness();
        listStickerItem = new ArrayList<>();
    }

    /**
     * The isQuickReply flag is left as the base class has it.
     */
    public ReceivedGreetingStickerHolder(ApplicationController app, MessageInteractionListener listener) {
        setContext(app);
        this.mApplicationController = app;
        setMessageInteractionListener(listener);
        this.mStickerBusiness = mApplicationController.getStickerBusiness();
        listStickerItem = new ArrayList<>();
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int currentPosition, LayoutInflater
            layoutInflater) {
        // The convertView argument is replaced rather than reused. Passing attachToRoot false
        // leaves it to the caller to add the row to the parent.
        convertView = layoutInflater.inflate(AppResources.layout.holder_greeting_sticker_received, parent, false);
        initBaseHolder(convertView);
        mTvwContent = convertView.findViewById(AppResources.id.message_text_content);
        imgSticker1 = convertView.findViewById(AppResources.id.img_sticker_item_1);
        imgSticker2 = convertView.findViewById(AppResources.id.img_sticker_item_2);
        mTvwTouchToView1 = convertView.findViewById(AppResources.id.txt_touch_to_preview_1);
        mTvwTouchToView2 = convertView.findViewById(AppResources.id.txt_touch_to_preview_2);
        layoutSticker = convertView.findViewById(AppResources.id.layout_send_sticker);
        // tag
        convertView.setTag(this);
        setConvertView(convertView);
    }

    /**
     * The list cached on the message is used when present, so each message object is parsed only
     * once. Otherwise the JSON at the message's file path is parsed and cached on the message. A
     * parse or cast exception is only logged, and binding goes on.
     */
    private void initListSticker() {
        if (message.getListStickerItem() == null) {
            Log.i(TAG, "parce list");
            try {
                listStickerItem = mStickerBusiness.parserJsonSticker(message.getFilePath());
                message.setListStickerItem((ArrayList<StickerItem>) listStickerItem);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }

        } else {
            Log.i(TAG, "da co trong memory");
            listStickerItem = message.getListStickerItem();

        }
    }

    @Override
    public void setElemnts(Object entry) {
        message = (ReengMessage) entry;
        setBaseElements(entry);
        initListSticker();
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwTouchToView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwTouchToView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));

        // Only a list of exactly two stickers is shown. A null list, or one with zero, one or
        // three items, skips the sticker views, but the text and click listeners are still set
        // below.
        if (listStickerItem != null && listStickerItem.size() == 2) {
            stickerItemSV1 = listStickerItem.get(0);
            collectionId1 = stickerItemSV1.getCollectionId();
            itemId1 = stickerItemSV1.getItemId();
            Log.i(TAG, "collectionId1: " + collectionId1 + " itemId1: " + itemId1);
            stickerItemDB1 = mStickerBusiness.getStickerItem(collectionId1, itemId1);
            // A sticker not yet stored is inserted from the server copy. stickerItemDB1 still
            // stays null for this bind, so the image loads from its URL and a tap on the image
            // does nothing.
            if (stickerItemDB1 == null) {
                mStickerBusiness.insertNewStickerItem(stickerItemSV1);
            }
            stickerItemSV2 = listStickerItem.get(1);
            collectionId2 = stickerItemSV2.getCollectionId();
            itemId2 = stickerItemSV2.getItemId();
            Log.i(TAG, "collectionId2: " + collectionId2 + " itemId2: " + itemId2);
            stickerItemDB2 = mStickerBusiness.getStickerItem(collectionId2, itemId2);
            if (stickerItemDB2 == null) {
                mStickerBusiness.insertNewStickerItem(stickerItemSV2);
            }

            layoutSticker.setVisibility(View.VISIBLE);
            // The local file is used only when the stored copy is marked downloaded. For example,
            // a stored row whose isDownloadImg is false still shows the GIF from the server URL.
            if (stickerItemDB1 != null && stickerItemDB1.isDownloadImg()) {
                ImageLoaderManager.getInstance(mContext).displayStickerImageFromSdcard(imgSticker1, stickerItemDB1);
            } else {
                ImageLoaderManager.getInstance(mContext).displayGifStickerNetwork(imgSticker1, stickerItemSV1.getUrlImg());
            }
            if (stickerItemDB2 != null && stickerItemDB2.isDownloadImg()) {
                ImageLoaderManager.getInstance(mContext).displayStickerImageFromSdcard(imgSticker2, stickerItemDB2);
            } else {
                ImageLoaderManager.getInstance(mContext).displayGifStickerNetwork(imgSticker2, stickerItemSV2.getUrlImg());
            }
        }

        mTvwContent.setText(message.getContent());
        // Listeners are reattached on every bind and read the fields when tapped, so they act on
        // the stickers of the most recently bound message.
        clickStickerListener();
        clickTextPreviewListener();
    }

    /**
     * Both copies are required. Before sending the stored item, any empty image or voice URL on it
     * is filled from the server item. For example, a stored row with an empty voice URL is given
     * the server's voice URL, and this changes the stored object itself.
     */
    private void clickStickerListener() {
        imgSticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerItemDB1 != null && stickerItemSV1 != null) {
                    if (TextUtils.isEmpty(stickerItemDB1.getUrlImg()))
                        stickerItemDB1.setUrlImg(stickerItemSV1.getUrlImg());
                    if (TextUtils.isEmpty(stickerItemDB1.getUrlVoice()))
                        stickerItemDB1.setUrlVoice(stickerItemSV1.getUrlVoice());
                    getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemDB1);
                }
            }
        });
        imgSticker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerItemDB2 != null && stickerItemSV2 != null) {
                    if (TextUtils.isEmpty(stickerItemDB2.getUrlImg()))
                        stickerItemDB2.setUrlImg(stickerItemSV2.getUrlImg());
                    if (TextUtils.isEmpty(stickerItemDB2.getUrlVoice()))
                        stickerItemDB2.setUrlVoice(stickerItemSV2.getUrlVoice());
                    getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemDB2);
                }
            }
        });
    }

    /**
     * A label tap prefers the stored copy only when its image is downloaded, and otherwise sends
     * the server copy. Unlike an image tap, it still works when no stored row exists. It does
     * nothing when both copies are null.
     */
    private void clickTextPreviewListener() {
        mTvwTouchToView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerItemDB1 != null && stickerItemDB1.isDownloadImg()) {
                    getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemDB1);
                } else {
                    if (stickerItemSV1 != null) {
                        getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemSV1);
                    }
                }
            }
        });
        mTvwTouchToView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerItemDB2 != null && stickerItemDB2.isDownloadImg()) {
                    getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemDB2);
                } else {
                    if (stickerItemSV2 != null) {
                        getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItemSV2);
                    }
                }
            }
        });
    }
}

/*
 * Shows an outgoing sticker message as an image in a list row. initHolder inflates the layout and
 * finds the image view. setElemnts reads the sticker collection id from the file name and the item
 * id from the song id. Depending on whether StickerBusiness knows the item and its collection is
 * downloaded, the image comes from displayStickerOnNetwork, from the stored sticker image, or from
 * a GIF that playGifInFirstTime swaps in 200 ms after showing the still image.
 */
package com.tallaren.superapp.holder.message;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.util.Log;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

/**
 *
 * Class holder lay thong tin item can hien thi va set item cho message
 */
public class SendVoiceStickerHolder extends BaseMessageHolder {
    private static final String TAG = "SendVoiceStickerHolder";
    private ReengMessage message;
    private ImageView content;
    private ApplicationController mApplicationController;
    /**
     * -1 marks a collection id that was never parsed; both id fields persist across binds of the
     * same holder.
     */
    private int collectionId = -1;
    private int itemId = 0;
    private StickerBusiness mStickerBusiness;
    private GifDrawable gifDrawable;

    public SendVoiceStickerHolder(ApplicationController application) {
        this.setContext(application);
        mApplicationController = application;
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater inflater) {
        convertView = inflater.inflate(AppResources.layout.holder_voice_sticker_send, parent, false);
        initBaseHolder(convertView);
        content = (ImageView) convertView.findViewById(AppResources.id.message_detail_file_item_content);
        convertView.setTag(this);
        this.setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object para) {
        message = (ReengMessage) para;
        setBaseElements(para);
        try {
            // A null or non-numeric file name throws NumberFormatException before itemId is
            // assigned, so both ids keep their earlier values: -1 and 0 on a fresh holder, or the
            // previous message's ids.
            collectionId = Integer.valueOf(message.getFileName());
            itemId = (int) message.getSongId();
        } catch (NumberFormatException e) {
            Log.e(TAG, "Exception", e);
        }
        // With collection id -1 the image loader is called directly, with no StickerBusiness
        // lookup.
        if (collectionId == -1) {
            ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
        } else {
            mStickerBusiness = mApplicationController.getStickerBusiness();
            StickerItem item = mStickerBusiness.getStickerItem(collectionId, itemId);
            StickerCollection collection = mStickerBusiness.getStickerCollectionById(collectionId);
            // An item not known locally is loaded from the network. A known item in a downloaded
            // collection plays as a GIF when its type is exactly "gif". Everything else shows the
            // stored sticker image.
            if (item == null) {
                //chua tai ve hien thi tu mang
                ImageLoaderManager.getInstance(mContext).displayStickerOnNetwork(content, collectionId, itemId);
            } else if (collection != null && collection.isDownloaded()) {
                //item da tai ve
                if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("gif")) {
                    playGifInFirstTime(item);
                } else {
                    ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
                }
            } else {
                //hien thi sticker default
                ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
            }
        }
    }

    /**
     * Shows the still image at once and stops there if the item has no image path. Otherwise it
     * posts a Runnable on a Handler tied to the calling thread's looper. After 200 ms the Runnable
     * builds a GifDrawable from that path and sets it on the image view. An IOException is logged
     * and leaves the still image in place.
     */
    private void playGifInFirstTime(final StickerItem mStickerItem) {
        ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
        if (TextUtils.isEmpty(mStickerItem.getImagePath())){
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, "Play gif");// tao ra GifDraw de hien thi
                    gifDrawable = new GifDrawableBuilder().b(mStickerItem.getImagePath()).a();
                    content.setImageDrawable(gifDrawable);
                    gifDrawable.j(0);
                } catch (IOException e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        }, 200);
    }
}

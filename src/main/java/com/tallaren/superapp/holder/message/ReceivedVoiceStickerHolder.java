/*
 * Shows a received sticker or GIF message in a row inflated from holder_voice_sticker_received.
 * setElemnts sends gift-type messages to drawGifFull and all other types to drawVoiceSticker.
 * drawVoiceSticker turns the message's file name and song id into a collection id and an item id
 * and looks both up through StickerBusiness. From that it picks a local image, a network image or
 * an animated GIF, and a download or update note. The two ids are kept in fields so
 * playGifInFirstTime can reuse them, and initHolder must run before setElemnts because it caches
 * the views.
 */
package com.tallaren.superapp.holder.message;

import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.util.Log;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

public class ReceivedVoiceStickerHolder extends BaseMessageHolder {
    private static final String TAG = "ReceivedVoiceStickerHolder";
    private ImageView content;
    private GifDrawable gifDrawable;
    private StickerBusiness mStickerBusiness;
    private TextView mTvwNoteDownload;
    private ReengMessage message;
    /**
     * Starts at -1, which drawVoiceSticker treats as no collection; a successful parse overwrites
     * it, and itemId is set right after.
     */
    private int collectionId = -1;
    private int itemId = 0;
    public ReceivedVoiceStickerHolder(ApplicationController activity) {
        setContext(activity);
        mStickerBusiness = activity.getStickerBusiness();
    }

    public ReceivedVoiceStickerHolder(ApplicationController activity, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        setContext(activity);
        mStickerBusiness = activity.getStickerBusiness();
    }

    private void drawGifFull(ReengMessage message) {
        // GIF messages never show the download note. The thumbnail comes from the message's thumb
        // path while StickerBusiness checks for, and downloads, the full GIF file.
        mTvwNoteDownload.setVisibility(View.GONE);
        ImageLoaderManager.getInstance(mContext).displayGifThumb(content, message.getGifThumbPath());
        mStickerBusiness.checkAndDownLoadGifFile(message);
    }

    private void drawVoiceSticker(ReengMessage message) {
        try {
            // Example: file name "12" and song id 5 give collectionId 12 and itemId 5.
            // Integer.valueOf throws NumberFormatException on a null or non-numeric name; the
            // catch only logs, so neither field is assigned on that call.
            collectionId = Integer.valueOf(message.getFileName());
            itemId = (int) message.getSongId();
            Log.i(TAG, "collectionid: " + collectionId + " itemid: " + itemId);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Exception", e);
        }
        // With no collection id, the image loader gets -1 directly and no lookup or note is
        // needed.
        if(collectionId==-1){
            ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
            mTvwNoteDownload.setVisibility(View.GONE);
        } else {
            StickerItem mStickerItem = mStickerBusiness.getStickerItem(collectionId, itemId);
            StickerCollection mCollection = mStickerBusiness.getStickerCollectionById(collectionId);
            // Only a known collection in state 0 can show a download or update note; a missing
            // collection or any other state takes the last branch, which hides the note.
            if (mCollection != null && mCollection.getCollectionState() == 0) {
                // An item missing locally is fetched from the network. The note is hidden for a
                // default collection (isDefault 1). A downloaded collection shows a
                // touch-to-update prompt only when flagged for update. An undownloaded collection
                // shows a download prompt.
                if (mStickerItem == null) {
                    ImageLoaderManager.getInstance(mContext).displayStickerOnNetwork(content, collectionId, itemId);
                    if (mCollection.isDefault() == 1) {
                        mTvwNoteDownload.setVisibility(View.GONE);
                    } else if (mCollection.isDownloaded()) {
                        if (mCollection.isUpdateCollection()) {
                            mTvwNoteDownload.setVisibility(View.VISIBLE);
                            mTvwNoteDownload.setText(mContext.getResources().getString(R.string.touch_to_update));
                        } else {
                            mTvwNoteDownload.setVisibility(View.GONE);
                        }
                    } else {
                        mTvwNoteDownload.setVisibility(View.VISIBLE);
                        mTvwNoteDownload.setText(mContext.getResources().getString(R.string.download_sticker));
                    }
                } else {
                    // A stored item in a default or downloaded collection is shown without a note
                    // and plays as a GIF only when its type is exactly "gif". Otherwise the stored
                    // image is shown under a download prompt.
                    if (mCollection.isDefault() == 1 || mCollection.isDownloaded()) {
                        mTvwNoteDownload.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mStickerItem.getType()) && mStickerItem.getType().equals("gif")) {
                            playGifInFirstTime(mStickerItem);
                        } else {
                            ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
                        }
                    } else {
                        ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
                        mTvwNoteDownload.setVisibility(View.VISIBLE);
                        mTvwNoteDownload.setText(mContext.getResources().getString(R.string.download_sticker));
                    }
                }
            } else {
                mTvwNoteDownload.setVisibility(View.GONE);
                if (mStickerItem == null) {
                    ImageLoaderManager.getInstance(mContext).displayStickerOnNetwork(content, collectionId, itemId);
                } else {
                    ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
                }
            }
        }
    }

    private void playGifInFirstTime(StickerItem mStickerItem) {
        // The static image goes up first, so the row is not blank during the delay or when the
        // path is empty or the GIF fails.
        ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
        if (TextUtils.isEmpty(mStickerItem.getImagePath())) {
            return;
        }
        final StickerItem mStickerItem1 = mStickerItem;
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // after 200 ms; the built drawable is kept in gifDrawable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any failure while building or starting the GIF is only logged, and the static
                // image stays in place.
                try {
                    GifDrawableBuilder builder = (GifDrawableBuilder) new GifDrawableBuilder().from(mStickerItem1.getImagePath());
                    gifDrawable = builder.build();
                    content.setImageDrawable(gifDrawable);
                    gifDrawable.j(0);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        }, 200);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // A fresh row is always inflated and the convertView argument is overwritten; setTag(this)
        // lets the holder be recovered from the view.
        convertView = inflater.inflate(R.layout.holder_voice_sticker_received, parent, false);
        initBaseHolder(convertView);
        content = (ImageView) convertView.findViewById(R.id.message_detail_file_item_content);
        mTvwNoteDownload = (TextView) convertView.findViewById(R.id.note_download);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // The cast throws ClassCastException when the entry is not a ReengMessage.
        message = (ReengMessage) entry;
        setBaseElements(entry);
        // The note's size is set in pixels before either drawing branch runs, so it applies
        // whether or not the note ends up visible.
        mTvwNoteDownload.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        if (message.getMessageType() == ReengMessageConstant.MessageType.gift) {
            drawGifFull(message);
        } else {
            drawVoiceSticker(message);
        }
    }


}

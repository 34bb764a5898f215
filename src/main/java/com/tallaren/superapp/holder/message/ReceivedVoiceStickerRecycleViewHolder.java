package com.tallaren.superapp.holder.message;

import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

/**
 * Binds a received sticker or GIF message into a RecyclerView-style row. The constructors store
 * the context and StickerBusiness and cache the image and note views, so setElement can run as
 * soon as the holder exists. setElement sends gift-type messages to drawGifFull and the rest to
 * drawVoiceSticker. drawVoiceSticker turns the message's file name and song id into collection and
 * item ids, looks them up, and chooses a local, network or animated image plus any download note.
 * The ids are kept in fields for playGifInFirstTime.
 */
public class ReceivedVoiceStickerRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "ReceivedVoiceStickerRecycleViewHolder";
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

    public ReceivedVoiceStickerRecycleViewHolder(View convertView, ApplicationController activity) {
        // StickerBusiness is taken from the application controller here, and every sticker lookup
        // and GIF download in this holder goes through it.
        super(convertView);
        setContext(activity);
        mStickerBusiness = activity.getStickerBusiness();
        initView(convertView);
    }

    public ReceivedVoiceStickerRecycleViewHolder(View convertView, ApplicationController activity, boolean isQuickReply) {
        super(convertView);
        this.isQuickReply = isQuickReply;
        setContext(activity);
        mStickerBusiness = activity.getStickerBusiness();
        initView(convertView);
    }

    private void drawGifFull(ReengMessage message) {
        // GIF messages never show the download note. The thumbnail comes from the thumb path while
        // StickerBusiness checks for, and downloads, the full GIF file.
        mTvwNoteDownload.setVisibility(View.GONE);
        ImageLoaderManager.getInstance(mContext).displayGifThumb(content, message.getGifThumbPath());
        mStickerBusiness.checkAndDownLoadGifFile(message);
    }

    private void drawVoiceSticker(ReengMessage message) {
        try {
            // Example: file name "7" and song id 3 give collectionId 7 and itemId 3. A null or
            // non-numeric name makes Integer.valueOf throw NumberFormatException; the catch only
            // logs, and neither field is assigned on that call.
            collectionId = Integer.valueOf(message.getFileName());
            itemId = (int) message.getSongId();
            Log.i(TAG, "collectionid: " + collectionId + " itemid: " + itemId);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Exception", e);
        }
        // With no collection id, the image loader gets -1 directly and nothing is looked up.
        if(collectionId==-1){
            ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
            mTvwNoteDownload.setVisibility(View.GONE);
        } else {
            StickerItem mStickerItem = mStickerBusiness.getStickerItem(collectionId, itemId);
            StickerCollection mCollection = mStickerBusiness.getStickerCollectionById(collectionId);
            // Only a known collection in state 0 can show a download or update note; a missing
            // collection or any other state hides the note below.
            if (mCollection != null && mCollection.getCollectionState() == 0) {
                // A missing local item loads from the network. The note is hidden for a default
                // collection. A downloaded collection shows touch-to-update only when flagged for
                // update. An undownloaded collection shows a download prompt.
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
                    // A stored item in a default or downloaded collection shows without a note,
                    // animated only when its type equals "gif". Otherwise the stored image appears
                    // under a download prompt.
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
        // The static image is shown first, so something stays visible during the delay or when no
        // GIF can be built.
        ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
        if (TextUtils.isEmpty(mStickerItem.getImagePath())) {
            return;
        }
        final StickerItem mStickerItem1 = mStickerItem;
        // The Handler uses the calling thread's looper, so the GIF is built and set on that thread
        // after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Errors while building or starting the GIF are only logged, and the static image
                // remains.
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

    public void initView(View convertView) {
        initBaseHolder(convertView);
        // The view must contain message_detail_file_item_content and note_download, since both are
        // used later without a null check.
        content = (ImageView) convertView.findViewById(R.id.message_detail_file_item_content);
        mTvwNoteDownload = (TextView) convertView.findViewById(R.id.note_download);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object entry) {
        // The cast throws ClassCastException when the entry is not a ReengMessage.
        message = (ReengMessage) entry;
        setBaseElements(entry);
        // The note's size is set in pixels before either branch runs, so it applies even when the
        // note stays hidden.
        mTvwNoteDownload.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        if (message.getMessageType() == ReengMessageConstant.MessageType.gift) {
            drawGifFull(message);
        } else {
            drawVoiceSticker(message);
        }
    }


}

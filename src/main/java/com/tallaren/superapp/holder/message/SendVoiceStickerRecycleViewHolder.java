/*
 * Binds a sent sticker message to a recycler row and chooses how the sticker image is shown. The
 * message's file name carries the collection id and its song id carries the item id. setElement
 * parses these ids and then asks StickerBusiness for the item and its collection. Based on the
 * result it shows a network image, the local static image, or the static image followed by an
 * animated GIF. The constructor runs initView first, so the content ImageView exists before any
 * bind.
 */
package com.tallaren.superapp.holder.message;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class SendVoiceStickerRecycleViewHolder extends BaseMessageRecycleViewHolder{
	private static final String TAG = "SendVoiceStickerRecycleViewHolder";
	private ImageView content;
	private StickerBusiness mStickerBusiness;
	/**
	 * Set to -1 at first; setElement treats -1 as "no collection" and skips the StickerBusiness
	 * lookup. If parsing fails, the value from the previous bind stays.
	 */
	private int collectionId = -1;
	private int itemId = 0;
    private ReengMessage message;
    private com.tallaren.superapp.app.ApplicationController mApplicationController;
	private GifDrawable gifDrawable;
	
	public SendVoiceStickerRecycleViewHolder(View view, ApplicationController application) {
		super(view);
		setContext(application);
		this.mApplicationController = application;
		initView(view);
	}
	
	/**
	 * Draws the static sticker at once so the row is never blank. If the item has a local image
	 * path, the GIF is read from that file 200 ms later and shown in the same ImageView.
	 */
	private void playGifInFirstTime(final StickerItem mStickerItem) {
		ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);

		if (!TextUtils.isEmpty(mStickerItem.getImagePath())) {
			// new Handler() with no argument posts to the calling thread's looper, which is the
			// thread doing the bind.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						Log.i(TAG, "Play gif");
						// An IOException from reading the file is only logged, and the static
						// image drawn earlier stays.
						gifDrawable = new GifDrawableBuilder().from(mStickerItem.getImagePath()).build();
						content.setImageDrawable(gifDrawable);
						gifDrawable.j(0);
					} catch (IOException e) {
						Log.e(TAG, "Exception", e);
					}
				}
			}, 200);
		}
	}
	
	public void initView(View view) {
		initBaseHolder(view);
		content = (ImageView)view.findViewById(com.tallaren.superapp.AppResources.id.message_detail_file_item_content);
        view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
        try {
			// Example: a file name of "12" and a song id of 5 give collectionId 12 and itemId 5. A
			// file name that is not an integer goes to the catch block.
			collectionId = Integer.valueOf(message.getFileName());// mFileName
			// chua
			// collection
			// id
			itemId = (int) message.getSongId();// mSongid chua item Id
		} catch (NumberFormatException e) {
			Log.e(TAG, "Exception", e);
		}
        // With no collection id, the static loader is called directly with -1.
        if(collectionId == -1){
        	ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
        }else {
        	mStickerBusiness = mApplicationController.getStickerBusiness();
            StickerItem stickerItem = mStickerBusiness.getStickerItem(collectionId, itemId);
            StickerCollection category = mStickerBusiness.getStickerCollectionById(collectionId);
            // An item missing from StickerBusiness is loaded from the network instead of from
            // local storage.
            if(stickerItem == null){
            	ImageLoaderManager.getInstance(mContext).displayStickerOnNetwork(content, collectionId, itemId);
            }else if(category != null && category.isDownloaded()){
            	// The type check is case-sensitive, so only the exact string "gif" plays as an
            	// animation.
            	if(!TextUtils.isEmpty(stickerItem.getType())&&stickerItem.getType().equals("gif")){
					playGifInFirstTime(stickerItem);
            	}else{
            		ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
            	}
            }else{
            	ImageLoaderManager.getInstance(mContext).displayStickerImage(content, collectionId, itemId);
            }
        }
	}
}

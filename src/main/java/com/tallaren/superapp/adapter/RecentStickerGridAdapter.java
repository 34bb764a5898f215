/*
 * Fills an emoji-style grid with recently used stickers, building each cell from the shared base
 * view of BaseEmoGridAdapter. Each cell's image is sized to a square from the sticker_grid_height
 * dimension, padded, and loaded by collection id and item id through ImageLoaderManager. A click
 * on the cell passes the sticker to the key listener. The inherited count is kept equal to the
 * list size in the constructor and on every list swap.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class RecentStickerGridAdapter extends BaseEmoGridAdapter {

	private static final String TAG = RecentStickerGridAdapter.class.getSimpleName();
	private ArrayList<StickerItem> stickerItemList;

	public RecentStickerGridAdapter(Context context, KeyClickListener listener,
			ArrayList<StickerItem> stickerItems) {
		mContext = context;
		mListener = listener;
		this.stickerItemList = stickerItems;
		setCount(stickerItems.size());
        Log.i(TAG, "setListStickerItem " + count);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// image and emoLayout are inherited fields read right after getBaseView, so they are
		// expected to refer to this cell's views.
		View v = getBaseView(position, convertView, parent);

		final StickerItem stickerItem = stickerItemList.get(position);
		// Width and height use the same dimension, giving a square cell.
		image.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(AppResources.dimen.sticker_grid_height);
		image.getLayoutParams().width = mContext.getResources().getDimensionPixelSize(AppResources.dimen.sticker_grid_height);
		int margin = mContext.getResources().getDimensionPixelSize(AppResources.dimen.margin_more_content_5);
		image.setPadding(margin, margin, margin, margin);
		ImageLoaderManager.getInstance(mContext).displayStickerImage(image, stickerItem.getCollectionId(), stickerItem.getItemId());
		// The listener captures this cell's final stickerItem, so a recycled cell gets a new
		// listener with its new sticker on each bind.
		emoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.stickerClicked(stickerItem);
			}
		});
		return v;
	}

	public void setListStickerItem(ArrayList<StickerItem> listStickerItem) {
		this.stickerItemList = listStickerItem;
		// Keeps the inherited count in step with the new list.
		setCount(listStickerItem.size());
		Log.i(TAG, "setListStickerItem " + count);
	}

}

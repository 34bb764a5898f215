/*
 * Fills a grid with the default stickers. Each cell comes from the inherited getBaseView. Its
 * image is sized to a square from the sticker_grid_height dimension, padded, and loaded with its
 * sticker. A tap reports that cell's StickerItem to the KeyClickListener.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.helper.images.ImageLoaderManager;

public class DefaultStickerGridAdapter extends BaseEmoGridAdapter {
  public DefaultStickerGridAdapter(Context context, KeyClickListener listener) {
    super(EmoticonUtils.getStickerImagePaths());
    mContext = context;
    mListener = listener;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = getBaseView(position, convertView, parent);
    // Width and height both use sticker_grid_height, so every sticker cell is square.
    image.getLayoutParams().height = mContext.getResources()
        .getDimensionPixelSize(AppResources.dimen.sticker_grid_height);
    image.getLayoutParams().width = mContext.getResources()
        .getDimensionPixelSize(AppResources.dimen.sticker_grid_height);

    int padding = mContext.getResources()
        .getDimensionPixelSize(AppResources.dimen.margin_more_content_5);
    image.setPadding(padding, padding, padding, padding);
    // The sticker comes from getGeneralStickerDefault() at the same grid position, so that array
    // has to line up with the paths passed to the base class.
    final StickerItem stickerItem = EmoticonUtils.getGeneralStickerDefault()[position];
    ImageLoaderManager.getInstance(mContext).displayStickerImage(image,
        -1, stickerItem.getItemId());

    // A new click listener is set on every call, so a reused cell always reports the sticker for
    // its current position.
    emoLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.stickerClicked(stickerItem);
      }
    });
    return view;
  }
}

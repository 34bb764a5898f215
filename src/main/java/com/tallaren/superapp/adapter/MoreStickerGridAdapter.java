/*
 * Fills a grid with sticker cells. setListStickerItem stores the list and sets the inherited
 * count. getView then builds each cell from the base view, makes the image square and padded,
 * loads the picture by collection and item id, and sends taps on the cell to the listener's
 * stickerClicked. setListStickerItem must run before any getView call, because stickerItemList
 * starts null and getView indexes into it by position.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.util.Log;

import java.util.List;

public class MoreStickerGridAdapter extends BaseEmoGridAdapter{
    private static final String TAG = "MoreStickerGridAdapter";
    private List<StickerItem> stickerItemList;

    public MoreStickerGridAdapter(Context context, KeyClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final StickerItem stickerItem;

        View rowView = getBaseView(position, convertView, parent);

        // Width and height both read sticker_grid_height, so every sticker image is square.
        image.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(AppResources.dimen.sticker_grid_height);
        image.getLayoutParams().width = mContext.getResources().getDimensionPixelSize(AppResources.dimen.sticker_grid_height);

        // The same padding goes on all four sides, which shrinks the drawn sticker inside its
        // square.
        int padding = mContext.getResources().getDimensionPixelSize(AppResources.dimen.margin_more_content_5);
        image.setPadding(padding, padding, padding, padding);

        // The item is held in a final local so the click handler below reports the sticker for
        // this position.
        stickerItem = stickerItemList.get(position);

        ImageLoaderManager.getInstance(mContext).displayStickerImage(image, stickerItem.getCollectionId(),
                stickerItem.getItemId());

        emoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mListener.stickerClicked(stickerItem);
            }
        });

        return rowView;
    }

    public void setListStickerItem(List<StickerItem> stickerItems) {
        this.stickerItemList = stickerItems;
        // A null list throws at size(). The reference is kept as given, so later changes to that
        // list show up in getView.
        setCount(stickerItems.size());
        Log.i(TAG, "setListStickerItem " + count);
    }
}

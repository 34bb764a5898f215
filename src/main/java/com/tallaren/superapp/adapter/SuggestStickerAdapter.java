/*
 * Pages a sticker list for a ViewPager, four stickers per page, with each page a GridView backed
 * by a RecentStickerGridAdapter. The page count is fixed in the constructor from the list size: 10
 * stickers give ceil(2.5) = 3 pages holding 4, 4 and 2. instantiateItem inflates a page, adds it
 * to the container and returns that same layout as the page key, which isViewFromObject matches by
 * identity and destroyItem removes.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class SuggestStickerAdapter extends PagerAdapter {

    private static final String TAG = "SuggestStickerAdapter";
    private ArrayList<StickerItem> mStickersArray;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mListSize = 0;
    private int mPageNum = 0;

    private BaseEmoGridAdapter.KeyClickListener mListener;
    private RecentStickerGridAdapter recentStickerAdapter;

    public SuggestStickerAdapter(ArrayList<StickerItem> stickersArray, BaseEmoGridAdapter.KeyClickListener listener, Context context) {
        this.mContext = context;
        this.mListener = listener;


        mStickersArray = stickersArray;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list must be non-null here, and its size is read only once, so later changes to the
        // list do not change the number of pages.
        mListSize = mStickersArray.size();
        Log.d(TAG,"ListSize"+mListSize);
        // four stickers per page, last page may be partial
        mPageNum = (int) Math.ceil(mListSize / 4.0);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The cast requires the root of the page layout returned by instantiateItem to be a
        // LinearLayout.
        container.removeView((LinearLayout) view);
    }

    @Override
    public int getCount() {
        return mStickersArray == null ? 0 : mPageNum;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(TAG, "Position: " + 4 *position + ", " + Math.min((position-1)*4 + 4, mListSize));
        // For page 2 of 10 stickers this slices subList(8, min(12, 10)) = items 8 and 9; the slice
        // is copied so the page holds its own list instead of a view backed by mStickersArray.
        ArrayList<StickerItem> stickers = new ArrayList<>(mStickersArray.subList(4*position,Math.min(4 + 4* position,mListSize)));
        View layout = mLayoutInflater.inflate(AppResources.layout.fragment_page_sticker, container, false);
        GridView gridView = (GridView) layout.findViewById(AppResources.id.emoticons_grid);
        // This field is overwritten for every page created, so it refers only to the most recently
        // instantiated page, which is not necessarily the one on screen.
        recentStickerAdapter = new RecentStickerGridAdapter(mContext, mListener, stickers);
        gridView.setAdapter(recentStickerAdapter);
        container.addView(layout);

        return layout;
    }

}

/*
 * Lays out ContentDiscovery items as tiles in a RecyclerView, each with a title and an image
 * loaded through ImageLoaderManager. The tile width depends on the adapter position in a repeating
 * cycle of nine, and the height follows from the width at a 16:9 ratio, making the tiles taller
 * than wide. Items can be inserted one at a time with an insert animation, or the whole list can
 * be swapped without notification.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.ContentDiscovery;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class HomeDiscoveryAdapter extends RecyclerView.Adapter {
    private ApplicationController mApplication;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty default with the caller's list, so getItemCount needs
     * that argument to be non-null.
     */
    private ArrayList<ContentDiscovery> listData = new ArrayList<>();
    private RecyclerClickListener mRecyclerClickListener;

    public HomeDiscoveryAdapter(ApplicationController application,
                                ArrayList<ContentDiscovery> list,
                                RecyclerClickListener mRecyclerClickListener) {
        this.mApplication = application;
        this.listData = list;
        this.mRecyclerClickListener = mRecyclerClickListener;
        mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The position must lie between 0 and the current size inclusive, or ArrayList.add throws;
     * notifyItemInserted lets the RecyclerView animate only that row.
     */
    public void addItem(ContentDiscovery contentDiscovery, int position) {
        listData.add(position, contentDiscovery);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the live list, so changes made through it bypass any notification.
     */
    public ArrayList<ContentDiscovery> getListData() {
        return listData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoveryViewHolder discoveryViewHolder = (DiscoveryViewHolder) holder;
        discoveryViewHolder.setElement(listData.get(position));
        discoveryViewHolder.setViewClick(position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.holder_content_discovery, parent, false);
        DiscoveryViewHolder viewHolder = new DiscoveryViewHolder(mView);
        if (mRecyclerClickListener != null) {
            viewHolder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return viewHolder;
    }

    /**
     * Swaps the reference without notifying; the caller must notify the adapter.
     */
    public void setListData(ArrayList<ContentDiscovery> listData) {
        this.listData = listData;
    }

    private class DiscoveryViewHolder extends BaseViewHolder {
        private AspectImageView mImgContent;
        private TextView mTvwTitle;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);
            mImgContent = (AspectImageView) itemView.findViewById(R.id.img_thumb_content_discovery);
            mTvwTitle = (TextView) itemView.findViewById(R.id.tvw_title_content_discovery);
        }

        @Override
        public void setElement(Object obj) {
            ContentDiscovery contentDiscovery = (ContentDiscovery) obj;
            mTvwTitle.setText(contentDiscovery.getTitle());
            double widthNews;
            // Read at bind time, so the width follows the row's current adapter position.
            int itemPosition = getAdapterPosition();
            // every ninth item and the one at 7 mod 9 are shown at half width
            if (((itemPosition - 7) % 9 == 0) || (itemPosition % 9 == 0)) {
                // With a screen width of 1080 pixels, positions 0, 7, 9, 16 and 18 get 540 pixels
                // here; all others get 270.
                widthNews = mApplication.getWidthPixels() * 0.5;
            } else {
                widthNews = mApplication.getWidthPixels() * 0.25;
            }
            int widthTemp = (int) widthNews;
            // Height is 16/9 of the width with integer division: 540 gives 960 and 270 gives 480.
            int heightTemp = widthTemp * 16 / 9;
            ImageLoaderManager.getInstance(mApplication).setImageDiscovery
                    (mImgContent, contentDiscovery.getImageUrl(), widthTemp, heightTemp);
        }
    }
}

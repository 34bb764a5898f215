/*
 * Pages through ImageInfo images and videos in a ViewPager, each page narrower than the pager so
 * neighbouring pages stay visible. Pages are built by MediaHolderFactory and wired in
 * setItemListener: tapping the content toggles a single selection across the list, the send button
 * hands the entry to the OnMediaListener, and the play button starts the holder's video. Because
 * getItemPosition always returns POSITION_NONE, each notifyDataSetChanged after a selection change
 * makes the pager rebuild its pages from the updated flags.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.MediaHolderFactory;
import com.tallaren.superapp.ui.chatviews.ChatMediaView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ImageAndVideoPagerAdapter extends PagerAdapter {

    private static final String TAG = "ImageAndVideoPagerAdapter";

    private ArrayList<ImageInfo> imageInfoArrayList;
    private Activity mActivity;
    private LayoutInflater inflater;
    private ChatMediaView.OnMediaListener mMediaClickListener;
    /**
     * Fractions of the pager width per page: 0.75 in portrait leaves a quarter for the next page,
     * and 0.4 in landscape fits two pages plus part of a third.
     */
    private static  final float pageWidthPortrait = 0.75f;
    private static  final float pageWidthLandscape = 0.4f;

    public ImageAndVideoPagerAdapter(Activity mActivity, ArrayList<ImageInfo> images, ChatMediaView.OnMediaListener
            mediaListener) {
        this.mActivity = mActivity;
        this.imageInfoArrayList = images;
        this.mMediaClickListener = mediaListener;
    }

    private void setItemListener(final MediaHolderFactory.MediaHolder holder, final ImageInfo entry) {
        // set click listener
        holder.mImgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "imageContent onClick");
                // Tapping the selected entry clears it; tapping another clears every entry before
                // selecting it, so at most one entry is selected after any tap.
                if (entry.isSelected()) {
                    entry.setSelected(false);
                } else {
                    for (ImageInfo imageInfo : imageInfoArrayList) {
                        imageInfo.setSelected(false);
                    }
                    entry.setSelected(true);
                }
                notifyDataSetChanged();
            }
        });
        // set click send
        holder.mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button and mask are hidden on this page before the listener is called.
                holder.mBtnSend.setVisibility(View.GONE);
                holder.maskLayout.setVisibility(View.GONE);
                // Videos go to the listener as the whole ImageInfo, images only as their path.
                if (entry.isVideo()) {
                    mMediaClickListener.onSendVideo(entry);
                } else {
                    mMediaClickListener.onSendImageMessage(entry.getImagePath());
                }
            }
        });
        // set click play video
        holder.mBtnPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                };
                // The cast requires the application context to be an ApplicationController.
                holder.playVideo(listener, (ApplicationController) mActivity.getApplicationContext());
            }
        });
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i(TAG, "destroyItem position = " + position);
        // The object is the itemView returned by instantiateItem, so the factory's layout root has
        // to be a RelativeLayout for this cast.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return imageInfoArrayList.size();
    }

    @Override
    public float getPageWidth(int position) {
        Log.d(TAG, "getPageWidth : " + position);
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            return pageWidthLandscape;
        }else{
            return pageWidthPortrait;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(TAG, "instantiateItem position = " + position);
        // Created lazily on the first page and reused afterwards.
        if(inflater==null){
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        ImageInfo entry = imageInfoArrayList.get(position);
        //load xml layout
        MediaHolderFactory.MediaHolder viewHolder = MediaHolderFactory.createHolder(mActivity, inflater, container, entry);

        setItemListener(viewHolder, entry);
        // display path
        String path = entry.getImagePath();
        // An empty path skips image loading, leaving the page without a picture.
        if(!TextUtils.isEmpty(path)){
            ImageLoaderManager.getInstance(mActivity).displayDetailOfMessage(path,viewHolder.mImgContent,entry.isVideo());
        }
        container.addView(viewHolder.itemView);
        return viewHolder.itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, the same object instantiateItem returns.
        return view == object;
    }
}

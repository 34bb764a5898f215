/*
 * Loads the device's images and videos from MediaStore and shows them, merged and sorted, in a
 * ViewPager inside the chat input area. The constructor finds the views and then calls initData,
 * which posts the loading work to a Handler; the pager adapter therefore exists only after that
 * posted task runs. getImages and getVideos each append their cursor rows to their own list, and
 * the posted task copies both lists into arrayListMedia before sorting it. Clicks on the "preview
 * all" image and the adapter's own events reach the caller through OnMediaListener.
 */
package com.tallaren.superapp.ui.chatviews;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.ImageAndVideoPagerAdapter;
import com.tallaren.superapp.adapter.MediaPreviewAdapter;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class ChatMediaView {
    private String TAG = ChatMediaView.class.getSimpleName();
    private Handler mHandle;
    private OnMediaListener listener;
    private View mediaView;
    private ViewPager mViewPagerMedia;
    private Activity activity;
    private ImageView mImgPreviewAll;
    private MediaPreviewAdapter mAdapter;
    private ImageAndVideoPagerAdapter mImageAndVideoPagerAdapter;
    /**
     * arrayListMedia is the same list instance handed to ImageAndVideoPagerAdapter, so
     * notifyDataSetChanged only redraws whatever that list currently holds.
     */
    private ArrayList<ImageInfo> arrayListImage, arrayListVideo, arrayListMedia;

    public ChatMediaView(BaseSlidingFragmentActivity activity, View mediaView, OnMediaListener listener) {
        this.activity = activity;
        this.mediaView = mediaView;
        this.listener = listener;
        this.arrayListMedia = new ArrayList<>();
        this.arrayListImage = new ArrayList<>();
        this.arrayListVideo = new ArrayList<>();
        // Created with no Looper argument, so posted work runs on the Looper of the thread that
        // constructs this view, after the constructor returns.
        mHandle = new Handler();
        mImgPreviewAll = (ImageView) mediaView.findViewById(AppResources.id.img_preview_all);
        mViewPagerMedia = (ViewPager) mediaView.findViewById(AppResources.id.chat_detail_image_and_video_pager);
        initData();
        setListener();
    }

    private void initData() {
        // The queries, sort and adapter setup run inside the posted Runnable, so
        // mImageAndVideoPagerAdapter stays null until this task has run.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                getImages(activity);
                arrayListMedia.addAll(arrayListImage);
                getVideos(activity);
                arrayListMedia.addAll(arrayListVideo);
                // Orders the combined list by ImageInfo's natural ordering, so images and videos
                // are interleaved rather than kept in two blocks.
                Collections.sort(arrayListMedia);
                long accessTime = System.currentTimeMillis() - start;
                Log.i(TAG, "get images and video take " + accessTime + " ms");
                mImageAndVideoPagerAdapter = new ImageAndVideoPagerAdapter(activity, arrayListMedia, listener);
                mViewPagerMedia.setAdapter(mImageAndVideoPagerAdapter);
                mViewPagerMedia.setOffscreenPageLimit(0);

            }
        });
    }

    private void setListener() {
        mImgPreviewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case the click does nothing.
                if (listener != null) {
                    listener.onOpenPreviewMedia();
                }
            }
        });
        mViewPagerMedia.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public interface OnMediaListener {
        void onSendImageMessage(String filePath);

        void onSendVideo(ImageInfo vinfo);

        void onOpenPreviewMedia();
    }

    /**
     * Appends one ImageInfo (path and date taken) per external image to arrayListImage, newest
     * first, without clearing entries already in the list.
     */
    public void getImages(final Context context) {
        Cursor cursor = null;
        try {
            final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media._ID};
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String imageLocation;
                    long date;
                    int imageLocationCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int dateCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                    do {
                        imageLocation = cursor.getString(imageLocationCol);
                        date = cursor.getLong(dateCol);
                        ImageInfo imageInfo = new ImageInfo(imageLocation, date);
                        arrayListImage.add(imageInfo);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving whatever rows were already added in
            // arrayListImage.
            Log.e(TAG, "Exception", e);
        } finally {
            // Closing in finally releases the cursor whether the loop finished or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Appends one ImageInfo per external video to arrayListVideo, newest by DATE_ADDED first, with
     * path, size, rounded duration, content URI, time and resolution.
     */
    public void getVideos(final Context context) {

        String[] proj = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.RESOLUTION, MediaStore.Video.VideoColumns._ID};

        Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves arrayListVideo unchanged.
        if (c == null) {
            return;
        }

        if (c.moveToFirst()) {
            String data;
            long size, time, duration;
            String resulution;
            String uri;
            int data_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int time_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED);
            int size_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
            int duration_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
            int id_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID);
            int res_col = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.RESOLUTION);
            do {
                data = c.getString(data_col);
                time = c.getLong(time_col);
                // a 10-digit value is in seconds; convert it to milliseconds
                String stringTime = String.valueOf(time);
                // For example, 1234567890 has ten digits and becomes 1234567890000, while a value
                // that already has thirteen digits is kept as is.
                if (stringTime.length() == 10)
                    time = time * 1000;
                size = c.getLong(size_col);
                duration = c.getLong(duration_col);
                // Converts milliseconds to whole seconds with rounding: 1499 becomes 1 and 1500
                // becomes 2.
                int dur = Math.round(duration / (float) 1000);
                int id_ = c.getInt(id_col);
                // Builds the row's content URI by appending "/" and the _ID to the external video
                // URI.
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + id_;
                resulution = c.getString(res_col);
                ImageInfo vInfo = new ImageInfo(data, size, dur, uri, time, resulution);
                // The constructor receives the rounded seconds, and the raw millisecond duration
                // is stored here as well.
                vInfo.setDuration(duration);
                Log.i("----------", vInfo.toString());
                // Rows whose getFileSize() is not positive are read but not added to
                // arrayListVideo.
                if (vInfo.getFileSize() > 0) {
                    arrayListVideo.add(vInfo);
                }

            } while (c.moveToNext());
        }
        c.close();
        Log.i("----------", "size: " + arrayListVideo.size());
    }

    /**
     * Does nothing if the posted load has not yet created the adapter.
     */
    public void notifyChangePageAdapter() {
        if (mImageAndVideoPagerAdapter != null) {
            mImageAndVideoPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the existing adapter, or posts the load again if the adapter has not been created
     * yet.
     */
    public void onResume() {
        Log.i(TAG, "onResume");
        if (mImageAndVideoPagerAdapter != null) {
            mImageAndVideoPagerAdapter.notifyDataSetChanged();
        }else {
            initData();
        }

    }

}

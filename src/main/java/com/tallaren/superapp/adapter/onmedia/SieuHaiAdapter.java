/*
 * Binds video entries to fixed-width rows that show a 16:9 thumbnail and a title, and forwards
 * taps to a registered click callback. The constructor derives every size once from the screen
 * width. These are the thumbnail width and height used for image loading, and the row width
 * applied to each row inflated in onCreateViewHolder. onBindViewHolder passes both the video and
 * its position to the holder's two-argument setElement, which sets the title, loads the image and
 * installs the click handler. The callback is set separately through setOnClickItemSieuHai and may
 * be absent.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.app.Activity;
import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public class SieuHaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = SieuHaiAdapter.class.getSimpleName();
    private Activity mActivity;
    private ApplicationController mApp;
    private LayoutInflater inflater;
    private ArrayList<Video> listVideo;
    private int width;
    private int height;
    private int itemWidth;

    OnMediaInterfaceListener.OnClickItemSieuHai onClickItemSieuHai;

    public SieuHaiAdapter(Activity activity, ArrayList<Video> list) {
        this.mActivity = activity;
        this.mApp = (ApplicationController) activity.getApplication();
        this.listVideo = list;
        this.inflater = (LayoutInflater) mApp.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // thumbnail is half the screen width, capped at 600px, with a 16:9 ratio
        width = Math.round(mApp.getWidthPixels() * 0.5f);
        if (width > 600) {
            width = 600;
        }
        // width * 9 / 16 is integer arithmetic, so the fraction is dropped before rounding. A
        // 1080px screen gives width 540 and height 4860 / 16 = 303, and at the 600 cap the height
        // is 337.
        height = Math.round(width * 9 / 16);
        // Each row spans three quarters of the screen width, for example 810px on a 1080px screen.
        itemWidth = Math.round(mApp.getWidthPixels() * 0.75f);
        Log.i(TAG, "width: " + width + "height: " + height);
    }

    @Override
    public int getItemCount() {
        return listVideo.size();
    }

    public ArrayList<Video> getListVideo() {
        return listVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(AppResources.layout.item_thumb_sieuhai, parent, false);
        // Overrides the width from the row layout with itemWidth. Inflating with a parent and
        // attachToRoot false gives the view layout params, so getLayoutParams returns an object
        // that can be edited here.
        ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
        layoutParams.width = itemWidth;
        rowView.setLayoutParams(layoutParams);
        return new SieuHaiHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Video video = listVideo.get(position);
        ((SieuHaiHolder) holder).setElement(video, position);
    }


    private class SieuHaiHolder extends BaseViewHolder {

        private View itemView;
        private ImageView mImgThumb;
        private TextView mTvwTitle;

        public SieuHaiHolder(View view) {
            super(view);
            this.itemView = view;
            mImgThumb = (ImageView) view.findViewById(AppResources.id.img_thumb_sieuhai);
            mTvwTitle = (TextView) view.findViewById(AppResources.id.tvw_title_sieuhai);
        }

        @Override
        public void setElement(Object binder) {

        }

        public void setElement(Object binder, final int pos) {
            final Video sieuHaiModel = (Video) binder;
            mTvwTitle.setText(sieuHaiModel.getTitle());
            String imagePath = sieuHaiModel.getImagePath();
            // Loads the thumbnail at the width and height computed in the constructor, not at the
            // row width.
            ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, imagePath, width, height);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the tap happens, so a listener registered after
                    // binding still gets clicks. If no listener is set, the tap does nothing.
                    OnMediaInterfaceListener.OnClickItemSieuHai clickListener = onClickItemSieuHai;
                    if (clickListener != null) {
                        // pos is the adapter position captured when this row was bound.
                        clickListener.onClickVideoSieuHai(sieuHaiModel, pos);
                    }
                }
            });
        }
    }

    public void setOnClickItemSieuHai(OnMediaInterfaceListener.OnClickItemSieuHai listener) {
        onClickItemSieuHai = listener;
    }

    public void setListVideo(ArrayList<Video> listVideos) {
        this.listVideo = listVideos;
    }
}

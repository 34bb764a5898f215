/*
 * Shows content discovery items as a title above a thumbnail, and loads each image at a size
 * derived from the screen. The constructor takes the screen width and height from the application.
 * On screens wider than 600 pixels it caps the width at 600 and keeps the screen's aspect ratio,
 * and every holder then loads its image at that size. Clicks go through the RecyclerClickListener
 * given to the constructor, which is attached to each holder when it is created.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.ContentDiscovery;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ContentDiscoveryAdapter extends RecyclerView.Adapter {
  private static final String TAG = "ContentDiscoveryAdapter";
  private ApplicationController mApplication;
  private LayoutInflater mLayoutInflater;
  private RecyclerClickListener mRecyclerClickListener;
  /**
   * This empty list is replaced by the constructor argument, so it only matters if a subclass or
   * field reader runs before the constructor body.
   */
  private ArrayList<ContentDiscovery> listData = new ArrayList<>();
  /**
   * The width and height are the size the image loader is asked for, not the size of the view.
   */
  int width;
  int height;

  public ContentDiscoveryAdapter(ApplicationController application, ArrayList<ContentDiscovery> listData, RecyclerClickListener listener) {
    mApplication = application;
    mLayoutInflater = (LayoutInflater) application.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    this.listData = listData;
    mRecyclerClickListener = listener;
    width = mApplication.getWidthPixels();
    height = mApplication.getHeightPixels();
    Log.i(TAG,"width: " + width + " height: " + height);
    // The ratio is taken before capping so it reflects the real screen. For example, a 1080 by
    // 1920 screen gives a ratio of 0.5625; the width becomes 600 and the height becomes round(600
    // / 0.5625) = round(1066.67) = 1067. A screen 600 pixels wide or narrower keeps its full size.
    float ratio = (float) width / height;
    if(width > 600) {
      width = 600;
      height = Math.round(width / ratio);
      Log.i(TAG,"----width: " + width + " height: " + height);
    }
  }

  @Override
  public int getItemCount() {
    return listData.size();
  }

  public ArrayList<ContentDiscovery> getListData() {
    return listData;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    DiscoveryViewHolder viewHolder = (DiscoveryViewHolder) holder;
    viewHolder.setElement(listData.get(position));
    // The holder itself is passed as the clicked object, so the click listener receives the
    // holder, not the ContentDiscovery element.
    viewHolder.setViewClick(position, viewHolder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = mLayoutInflater.inflate(AppResources.layout.holder_content_discovery, viewGroup, false);
    BaseViewHolder viewHolder = new DiscoveryViewHolder(view);
    if (mRecyclerClickListener != null) {
      viewHolder.setRecyclerClickListener(mRecyclerClickListener);
    }
    return viewHolder;
  }

  private class DiscoveryViewHolder extends BaseViewHolder {
    private TextView mTvwTitle;
    private AspectImageView mImgContent;

    public DiscoveryViewHolder(View view) {
      super(view);
      mImgContent = (AspectImageView) view.findViewById(AppResources.id.img_thumb_content_discovery);
      mTvwTitle = (TextView) view.findViewById(AppResources.id.tvw_title_content_discovery);
    }
    @Override
    public void setElement(Object obj) {
          ContentDiscovery obj1 = (ContentDiscovery) obj;
          mTvwTitle.setText(obj1.getTitle());
          ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgContent,obj1.getImageUrl(), width, height);
          // The image URL becomes the transition name, so a shared-element transition can match
          // this thumbnail with a view given the same name elsewhere.
          ViewCompat.setTransitionName(mImgContent, obj1.getImageUrl());
    }
  }
  public void setListData(ArrayList<ContentDiscovery> listData) {
    // Swapping the list does not redraw it; the caller has to notify the adapter.
    this.listData = listData;
  }
}

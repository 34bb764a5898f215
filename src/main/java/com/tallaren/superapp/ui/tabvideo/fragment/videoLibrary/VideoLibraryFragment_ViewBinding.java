/*
 * Connects VideoLibraryFragment's view fields to the views in its inflated layout, and clears them
 * again later. The constructor looks up each id in source through ButterKnife's Utils. Utils
 * throws IllegalStateException, naming the quoted field, if a required view is missing or has the
 * wrong type. unbind reverses the binding by nulling the same nine fields, and it may succeed only
 * once after construction.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public class VideoLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private VideoLibraryFragment target;

  public VideoLibraryFragment_ViewBinding(VideoLibraryFragment target, View source) {
    this.target = target;

    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.swipyRefreshLayoutVideo = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayoutVideo, "field 'swipyRefreshLayoutVideo'", SwipyRefreshLayout.class);
    // Bound as a plain View, so no type check is made on this container.
    target.rootNotifyNoData = Utils.findRequiredView(source, R.id.rootNotifyNoData, "field 'rootNotifyNoData'");
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tvNoDataInfo, "field 'tvNoDataInfo'", TextView.class);
    target.tvAddFavorite = Utils.findRequiredViewAsType(source, R.id.tvAddFavorite, "field 'tvAddFavorite'", TextView.class);
    target.tvNoDataInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataInfoTitle, "field 'tvNoDataInfoTitle'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLibraryFragment target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVideo = null;
    target.tvCount = null;
    target.swipyRefreshLayoutVideo = null;
    target.rootNotifyNoData = null;
    target.tvNoDataInfo = null;
    target.tvAddFavorite = null;
    target.tvNoDataInfoTitle = null;
    target.ivSave = null;
    target.tvSave = null;
  }
}

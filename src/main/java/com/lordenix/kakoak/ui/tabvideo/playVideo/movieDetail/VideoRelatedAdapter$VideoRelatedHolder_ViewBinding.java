/*
 * Wires a related-video holder to its layout: the thumbnail, the title and the clickable root are
 * looked up under source and stored on the holder, and a click on the root is forwarded to the
 * holder's onViewClicked. The root view is also kept in its own field, so unbind() can still
 * remove the click listener after the holder's fields have been cleared.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoRelatedAdapter$VideoRelatedHolder_ViewBinding implements Unbinder {
  private VideoRelatedAdapter.VideoRelatedHolder target;

  private View viewRootItemVideoRelated;

  public VideoRelatedAdapter$VideoRelatedHolder_ViewBinding(
      final VideoRelatedAdapter.VideoRelatedHolder target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_item_video_related, "field 'rootItemVideoRelated' and method 'onViewClicked'");
    target.rootItemVideoRelated = Utils.castView(view, R.id.root_item_video_related, "field 'rootItemVideoRelated'", RelativeLayout.class);
    viewRootItemVideoRelated = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap opens a single video.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoRelatedAdapter.VideoRelatedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.rootItemVideoRelated = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    viewRootItemVideoRelated.setOnClickListener(null);
    viewRootItemVideoRelated = null;
  }
}

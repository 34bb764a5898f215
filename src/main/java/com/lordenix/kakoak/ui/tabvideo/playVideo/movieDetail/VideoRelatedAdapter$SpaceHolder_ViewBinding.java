/*
 * Binds the spacer holder's rootSpace field to the R.id.root_space view found under the source
 * view, and unbind() clears that field again; unbind() may run only once per binding.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoRelatedAdapter$SpaceHolder_ViewBinding implements Unbinder {
  private VideoRelatedAdapter.SpaceHolder target;

  public VideoRelatedAdapter$SpaceHolder_ViewBinding(VideoRelatedAdapter.SpaceHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the inflated layout has no root_space view, so the layout and
    // this id must stay in step.
    target.rootSpace = Utils.findRequiredView(source, R.id.root_space, "field 'rootSpace'");
  }

  @Override
  public void unbind() {
    VideoRelatedAdapter.SpaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootSpace = null;
  }
}

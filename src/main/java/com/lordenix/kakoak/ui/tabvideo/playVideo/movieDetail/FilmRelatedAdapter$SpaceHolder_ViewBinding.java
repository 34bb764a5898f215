/*
 * Binds the single root_space view of a SpaceHolder, failing if the inflated layout lacks it, and
 * clears that reference on unbind.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FilmRelatedAdapter$SpaceHolder_ViewBinding implements Unbinder {
  private FilmRelatedAdapter.SpaceHolder target;

  public FilmRelatedAdapter$SpaceHolder_ViewBinding(FilmRelatedAdapter.SpaceHolder target,
      View source) {
    this.target = target;

    target.rootSpace = Utils.findRequiredView(source, R.id.root_space, "field 'rootSpace'");
  }

  @Override
  public void unbind() {
    FilmRelatedAdapter.SpaceHolder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootSpace = null;
  }
}

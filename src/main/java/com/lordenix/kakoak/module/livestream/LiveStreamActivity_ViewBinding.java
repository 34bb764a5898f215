/*
 * Fills four view fields of a LiveStreamActivity from the given source view and empties them again
 * later. The constructor looks up each id once and fails with an exception naming the field if the
 * view is missing or of the wrong type. unbind drops the held target first and then nulls the
 * fields, so a second call throws instead of repeating the work.
 */
package com.lordenix.kakoak.module.livestream;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.NonSwipeableViewPager;
import com.tallaren.superapp.R;

public class LiveStreamActivity_ViewBinding implements Unbinder {
  private LiveStreamActivity target;

  public LiveStreamActivity_ViewBinding(LiveStreamActivity target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.frVideo = Utils.findRequiredViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
    target.frController = Utils.findRequiredViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
    target.pagerComment = Utils.findRequiredViewAsType(source, R.id.pagerComment, "field 'pagerComment'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    LiveStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.frVideo = null;
    target.frController = null;
    target.pagerComment = null;
  }
}

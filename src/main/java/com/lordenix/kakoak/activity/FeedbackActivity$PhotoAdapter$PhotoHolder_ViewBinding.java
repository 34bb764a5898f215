/*
 * Binds a photo grid cell's views for ButterKnife: the constructor finds the upload layout and
 * close icon in the inflated item view and stores them on the holder, and unbind clears them
 * again.
 */
package com.lordenix.kakoak.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.upload.UploadLayout;
import com.tallaren.superapp.R;

public class FeedbackActivity$PhotoAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private FeedbackActivity.PhotoAdapter.PhotoHolder target;

  public FeedbackActivity$PhotoAdapter$PhotoHolder_ViewBinding(
      FeedbackActivity.PhotoAdapter.PhotoHolder target,
      View source
  ) {
    this.target = target;

    target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout, "field 'uploadLayout'",
        UploadLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity.PhotoAdapter.PhotoHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadLayout = null;
    target.ivClose = null;
  }
}

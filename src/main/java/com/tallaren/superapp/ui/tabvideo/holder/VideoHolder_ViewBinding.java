package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoHolder_ViewBinding implements Unbinder {

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    // iv_video must exist and be an ImageView; otherwise binding fails with IllegalStateException
    // naming ivVideo.
    Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

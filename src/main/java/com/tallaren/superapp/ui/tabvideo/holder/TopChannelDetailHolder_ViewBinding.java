/*
 * Binding for TopChannelDetailHolder whose constructor requires a CircleImageView with id
 * iv_channel in source; Utils raises IllegalStateException naming field ivChannel if that view is
 * missing or of another type.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TopChannelDetailHolder_ViewBinding implements Unbinder {

  public TopChannelDetailHolder_ViewBinding(TopChannelDetailHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", CircleImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

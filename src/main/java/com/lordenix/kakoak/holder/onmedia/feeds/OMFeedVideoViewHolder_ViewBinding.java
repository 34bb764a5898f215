/*
 * Looks up the six annotated views of OMFeedVideoViewHolder by id through ButterKnife's required
 * lookups, which fail at once if any id is missing, and nulls them again in unbind. The field
 * ivChannel is filled from R.id.ivAvatarChannel, the id the holder's onClick matches on.
 */
package com.lordenix.kakoak.holder.onmedia.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class OMFeedVideoViewHolder_ViewBinding implements Unbinder {
  private OMFeedVideoViewHolder target;

  public OMFeedVideoViewHolder_ViewBinding(OMFeedVideoViewHolder target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivAvatarChannel, "field 'ivChannel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.itemVideoRoot = Utils.findRequiredView(source, R.id.itemVideoRoot, "field 'itemVideoRoot'");
    target.tvTotalView = Utils.findRequiredViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
  }

  @Override
  public void unbind() {
    OMFeedVideoViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.itemVideoRoot = null;
    target.tvTotalView = null;
  }
}

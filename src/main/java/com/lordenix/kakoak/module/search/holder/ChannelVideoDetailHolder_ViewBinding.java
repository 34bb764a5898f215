/*
 * Binds ChannelVideoDetailHolder's views from an inflated item view. The root view is both a field
 * and the debounced tap target, and unbind clears all fields and that listener.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.R;

public class ChannelVideoDetailHolder_ViewBinding implements Unbinder {
  private ChannelVideoDetailHolder target;

  private View viewLayoutRoot;

  public ChannelVideoDetailHolder_ViewBinding(ChannelVideoDetailHolder target, View source) {
    this.target = target;

    View view;
    // layout_root is required, so a layout without it fails here; the same view becomes viewRoot,
    // which the holder's constructor resizes for type 6.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    // The other views are optional and may be null when absent from the layout.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewAll = Utils.findOptionalViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.tvNumberFollow = Utils.findOptionalViewAsType(source, R.id.tv_number_follow, "field 'tvNumberFollow'", TextView.class);
    target.btnSubscribe = Utils.findOptionalViewAsType(source, R.id.button_subscribe, "field 'btnSubscribe'", SubscribeChannelLayout.class);
  }

  @Override
  public void unbind() {
    ChannelVideoDetailHolder target = this.target;
    // unbind can run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvViewAll = null;
    target.tvNumberFollow = null;
    target.btnSubscribe = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
  }
}

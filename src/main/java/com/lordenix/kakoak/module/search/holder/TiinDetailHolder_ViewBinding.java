/*
 * Connects a TiinDetailHolder to its layout. The constructor looks up the root row and the iv_more
 * button, both of which must exist, and gives each a debounced click listener that calls
 * onClickItem or onClickItemMore on the holder. It then fills the remaining view fields
 * optionally. unbind clears those fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TiinDetailHolder_ViewBinding implements Unbinder {
  private TiinDetailHolder target;

  private View viewLayoutRoot;

  /**
   * Kept only so unbind can detach the iv_more click listener; the holder has no field for this
   * view.
   */
  private View viewMore;

  public TiinDetailHolder_ViewBinding(final TiinDetailHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSource = Utils.findOptionalViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCreatedDate = Utils.findOptionalViewAsType(source, R.id.tv_created_date, "field 'tvCreatedDate'", TextView.class);
    target.tvDot = Utils.findOptionalViewAsType(source, R.id.tv_fixed_dot, "field 'tvDot'", TextView.class);
    // Required because a click method depends on it: a layout without iv_more makes the
    // constructor throw rather than bind a holder whose more button does nothing.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickItemMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItemMore();
      }
    });
  }

  @Override
  public void unbind() {
    TiinDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvSource = null;
    target.tvCreatedDate = null;
    target.tvDot = null;

    // Both listeners capture the final target parameter, so removing them is what stops the views
    // from keeping the holder reachable.
    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}

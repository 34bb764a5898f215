/*
 * Binds CreateThreadChatHolder's title view and routes debounced taps on the root to onClickItem;
 * unbind undoes both.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class CreateThreadChatHolder_ViewBinding implements Unbinder {
  private CreateThreadChatHolder target;

  private View viewLayoutRoot;

  public CreateThreadChatHolder_ViewBinding(CreateThreadChatHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The root view is required and only carries the click listener; it is not stored on the
    // holder.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClickItem'");
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    CreateThreadChatHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
  }
}

/*
 * Binds BoxHolder's views from an inflated item view and routes debounced taps on the title header
 * to onClickItem. unbind clears every view field and the header's click listener so the holder no
 * longer refers to the layout.
 */
package com.lordenix.kakoak.module.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxHolder_ViewBinding implements Unbinder {
  private BoxHolder target;

  private View viewLayoutTitle;

  public BoxHolder_ViewBinding(BoxHolder target, View source) {
    this.target = target;

    View view;
    // findViewById leaves line and btnDelete null when the layout lacks them, which is why
    // BoxHolder null-checks both.
    target.line = source.findViewById(R.id.line);
    target.btnDelete = source.findViewById(R.id.button_delete);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only recyclerView and the title header are required; a layout missing either fails here
    // rather than later in the constructor.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llAnonymous = Utils.findOptionalViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'", ViewGroup.class);
    target.tvSeeAll = Utils.findOptionalViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title, "method 'onClickItem'");
    viewLayoutTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    BoxHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.btnDelete = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llAnonymous = null;
    target.tvSeeAll = null;

    viewLayoutTitle.setOnClickListener(null);
    viewLayoutTitle = null;
  }
}

/*
 * Binds BoxContentHolder's title, nested list and view-all views from its item view, and nulls
 * them again on unbind, throwing on a second call.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxContentHolder_ViewBinding implements Unbinder {
  private BoxContentHolder target;

  public BoxContentHolder_ViewBinding(BoxContentHolder target, View source) {
    this.target = target;

    // These lookups are optional and yield null when the id is absent, which is why the holder
    // null-checks tvTitle and btnMore.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A plain findViewById, with no type check, and also null when the id is absent.
    target.btnMore = source.findViewById(R.id.tv_view_all);
  }

  @Override
  public void unbind() {
    BoxContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btnMore = null;
  }
}

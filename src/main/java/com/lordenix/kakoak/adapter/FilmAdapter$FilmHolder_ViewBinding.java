/*
 * Connects a FilmHolder to its view. Four required lookups fill ivThumb, tvNumber, rootThumb and
 * tvTitle, and the item root root_item_movie_update_base sends debounced clicks to onViewClicked.
 * unbind sets those fields to null and removes the listener; a second call throws because target
 * is already cleared.
 */
package com.lordenix.kakoak.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FilmAdapter$FilmHolder_ViewBinding implements Unbinder {
  private FilmAdapter.FilmHolder target;

  private View clickView;

  public FilmAdapter$FilmHolder_ViewBinding(FilmAdapter.FilmHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws during construction if the layout lacks the id, so the holder
    // never runs with one of these views missing.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rootThumb = Utils.findRequiredViewAsType(source, R.id.root_thumb, "field 'rootThumb'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The click target is the whole item root, not a bound field, so only clickView keeps a
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.root_item_movie_update_base, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilmAdapter.FilmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvNumber = null;
    target.rootThumb = null;
    target.tvTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

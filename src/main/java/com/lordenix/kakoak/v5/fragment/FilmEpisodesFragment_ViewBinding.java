/*
 * Assigns the fragment's recyclerView from the inflated view and clears it again on unbind;
 * ButterKnife.bind in the fragment creates this object and returns it as the Unbinder.
 */
package com.lordenix.kakoak.v5.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FilmEpisodesFragment_ViewBinding implements Unbinder {
  private FilmEpisodesFragment target;

  public FilmEpisodesFragment_ViewBinding(FilmEpisodesFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView, so the layout must contain it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilmEpisodesFragment target = this.target;
    // unbind works once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Connects a FilmRelatedHolder to the views inside its inflated row. The constructor looks up the
 * thumbnail, the title and the root layout, and stores them on the holder. It also makes the root
 * forward debounced clicks to the holder's onViewClicked, and unbind reverses all of this once.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FilmRelatedAdapter$FilmRelatedHolder_ViewBinding implements Unbinder {
  private FilmRelatedAdapter.FilmRelatedHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the click listener after the
   * holder's references are nulled.
   */
  private View rootItemFilmRelatedView;

  public FilmRelatedAdapter$FilmRelatedHolder_ViewBinding(
      final FilmRelatedAdapter.FilmRelatedHolder target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the handler, so a row layout without this id
    // fails with a readable error.
    view = Utils.findRequiredView(source, R.id.root_item_film_related, "field 'rootItemFilmRelated' and method 'onViewClicked'");
    target.rootItemFilmRelated = Utils.castView(view, R.id.root_item_film_related, "field 'rootItemFilmRelated'", RelativeLayout.class);
    rootItemFilmRelatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilmRelatedAdapter.FilmRelatedHolder target = this.target;
    // Guards against a second call, when the listener view below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.rootItemFilmRelated = null;

    // Removing the listener drops the anonymous listener that captured target, so the row view no
    // longer keeps the holder reachable.
    rootItemFilmRelatedView.setOnClickListener(null);
    rootItemFilmRelatedView = null;
  }
}

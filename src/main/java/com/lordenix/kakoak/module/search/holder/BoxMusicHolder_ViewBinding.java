/*
 * Binds BoxMusicHolder's views from an inflated item view and attaches debounced click listeners
 * to both section headers. unbind clears every view field and detaches both listeners.
 */
package com.lordenix.kakoak.module.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxMusicHolder_ViewBinding implements Unbinder {
  private BoxMusicHolder target;

  private View viewLayoutTitle;

  private View viewLayoutSongTitle;

  public BoxMusicHolder_ViewBinding(BoxMusicHolder target, View source) {
    this.target = target;

    View view;
    // line and lineMiddle come from findViewById and may be null, which BoxMusicHolder checks
    // before using them.
    target.line = source.findViewById(R.id.line);
    target.lineMiddle = source.findViewById(R.id.line_middle);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSong = Utils.findOptionalViewAsType(source, R.id.tv_song_title, "field 'tvTitleSong'", TextView.class);
    // Both recyclers are looked up as optional, so either may be null; BoxMusicHolder null-checks
    // them in bind.
    target.recyclerMV = Utils.findOptionalViewAsType(source, R.id.recycler_mv, "field 'recyclerMV'", RecyclerView.class);
    target.recyclerSong = Utils.findOptionalViewAsType(source, R.id.recycler_song, "field 'recyclerSong'", RecyclerView.class);
    target.tvSeeAll = Utils.findOptionalViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.tvSeeAllSong = Utils.findOptionalViewAsType(source, R.id.tv_see_all_song, "field 'tvSeeAllSong'", TextView.class);
    // The video header is required and sends taps to onClickItem.
    view = Utils.findRequiredView(source, R.id.layout_title, "method 'onClickItem'");
    viewLayoutTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    // The song header is also required and sends taps to onClickSongItem.
    view = Utils.findRequiredView(source, R.id.layout_song_title, "method 'onClickSongItem'");
    viewLayoutSongTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSongItem();
      }
    });
  }

  @Override
  public void unbind() {
    BoxMusicHolder target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.lineMiddle = null;
    target.tvTitle = null;
    target.tvTitleSong = null;
    target.recyclerMV = null;
    target.recyclerSong = null;
    target.tvSeeAll = null;
    target.tvSeeAllSong = null;

    // Both header listeners are removed so they stop calling into the holder.
    viewLayoutTitle.setOnClickListener(null);
    viewLayoutTitle = null;
    viewLayoutSongTitle.setOnClickListener(null);
    viewLayoutSongTitle = null;
  }
}

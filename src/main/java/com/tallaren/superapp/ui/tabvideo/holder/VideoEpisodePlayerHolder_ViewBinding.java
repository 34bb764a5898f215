/*
 * Binds VideoEpisodePlayerHolder's root layout, which is required and sends debounced clicks to
 * onClickItem. It also binds cover, title and description views, which are optional. The optional
 * lookups return null when an id is absent, so the holder must cope with a null ivCover, tvTitle
 * or tvDescription. A missing layout_root, by contrast, fails construction.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoEpisodePlayerHolder_ViewBinding implements Unbinder {
  private VideoEpisodePlayerHolder target;

  private View rootView;

  public VideoEpisodePlayerHolder_ViewBinding(final VideoEpisodePlayerHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    // Stored as a plain View in the holder field, and also kept in rootView so the listener can be
    // removed.
    target.viewRoot = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    // findOptionalViewAsType still checks the type when the view exists; it only tolerates the
    // view being absent.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoEpisodePlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}

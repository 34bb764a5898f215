/*
 * Binds the views a MovieDetailHolder uses to show a movie entry: cover, text for title,
 * description, view count and duration, an option button, a tag container, a like icon and a
 * progress bar. The constructor assigns them once from the item view, and unbind() nulls each one
 * and the holder reference so the views can be released.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.androidtagview.TagContainerLayout;

public class MovieDetailHolder_ViewBinding implements Unbinder {
  private MovieDetailHolder holder;

  public MovieDetailHolder_ViewBinding(MovieDetailHolder holder, View source) {
    this.holder = holder;

    // Only layout_root must exist; every other view here may be absent from a given layout and
    // then stays null, so code using these fields has to allow for null.
    holder.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    holder.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
    holder.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    holder.btnOption = source.findViewById(R.id.button_option);
    // tag_view is checked to be a TagContainerLayout; a view of another type under that id throws
    // instead of binding.
    holder.tagContainerLayout = Utils.findOptionalViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    holder.ivLike = source.findViewById(R.id.iv_like);
    holder.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MovieDetailHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewRoot = null;
    holder.ivCover = null;
    holder.tvTitle = null;
    holder.tvDesc = null;
    holder.tvTotalView = null;
    holder.tvDuration = null;
    holder.btnOption = null;
    holder.tagContainerLayout = null;
    holder.ivLike = null;
    holder.progressBar = null;
  }
}

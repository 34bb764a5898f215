/*
 * Wires the views of a MovieDetailHolder item layout into that holder's fields, and clears them
 * again on unbind. The constructor fills every field from the source view. unbind nulls the same
 * fields so the holder no longer references the layout, and it may run only once for each binding
 * object.
 */
package com.lordenix.kakoak.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.androidtagview.TagContainerLayout;
import com.tallaren.superapp.R;

public class MovieDetailHolder_ViewBinding implements Unbinder {
  private MovieDetailHolder target;

  public MovieDetailHolder_ViewBinding(MovieDetailHolder target, View source) {
    this.target = target;

    // Only the root view is required, and findRequiredView throws when layout_root is absent. The
    // optional lookups and the plain findViewById calls leave a field null when the id is missing,
    // so code using those fields must allow for null.
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.btnOption = source.findViewById(R.id.button_option);
    target.tagContainerLayout = Utils.findOptionalViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    target.ivLike = source.findViewById(R.id.iv_like);
    target.progressBar = Utils.findOptionalViewAsType(source, com.facebook.share.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MovieDetailHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTotalView = null;
    target.tvDuration = null;
    target.btnOption = null;
    target.tagContainerLayout = null;
    target.ivLike = null;
    target.progressBar = null;
  }
}

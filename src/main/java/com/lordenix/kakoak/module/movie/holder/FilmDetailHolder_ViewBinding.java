/*
 * Assigns FilmDetailHolder's view fields from the detail layout and attaches click listeners that
 * call the holder's description, like, comment and share methods. Field lookups are optional and
 * leave null where the layout lacks the id. The four clickable views are required, and the
 * constructor throws if any of them is absent. The clicked views are kept so unbind can remove
 * their listeners. Unbind clears everything once and throws if called again.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.LinkTextView;
import com.tallaren.superapp.R;

public class FilmDetailHolder_ViewBinding implements Unbinder {
  private FilmDetailHolder target;

  /**
   * These are kept only so unbind can detach the click listeners; the holder has no fields for the
   * like, comment and share containers.
   */
  private View descriptionView;
  private View hearView;
  private View commentView;
  private View shareView;

  public FilmDetailHolder_ViewBinding(final FilmDetailHolder target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id, so callers of getVideoContainer and
    // getControllerContainer can receive null.
    target.frVideo = Utils.findOptionalViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
    target.frController = Utils.findOptionalViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNumberSeen = Utils.findOptionalViewAsType(source, R.id.tvNumberSeen, "field 'tvNumberSeen'", TextView.class);
    target.tvPublish = Utils.findOptionalViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.tvIMDb = Utils.findOptionalViewAsType(source, R.id.tv_imdb, "field 'tvIMDb'", TextView.class);
    View view;
    // One required lookup serves both as the tvDescription field and as a click target; castView
    // throws if the view is not a LinkTextView.
    view = Utils.findRequiredView(source, R.id.tvDescription, "method 'onDescriptionClicked'");
    target.tvDescription = Utils.castView(view, R.id.tvDescription, "field 'tvDescription'", LinkTextView.class);
    descriptionView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its posted re-enable
    // step runs, so a rapid double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClicked();
      }
    });
    target.ivHear = Utils.findOptionalViewAsType(source, R.id.ivHear, "field 'ivHear'", AppCompatImageView.class);
    target.tvNumberHear = Utils.findOptionalViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", TextView.class);
    target.tvNumberComment = Utils.findOptionalViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", TextView.class);
    target.tvNumberShare = Utils.findOptionalViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", TextView.class);
    target.ivSave = Utils.findOptionalViewAsType(source, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    target.recyclerFilmInfo = Utils.findOptionalViewAsType(source, R.id.rec_film_info, "field 'recyclerFilmInfo'", RecyclerView.class);
    // Only the click matters for this container, so the view is kept here and never stored on the
    // holder.
    view = Utils.findRequiredView(source, R.id.llControllerHear, "method 'onLlControllerHearClicked'");
    hearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlControllerHearClicked();
      }
    });
    // The comment container is wired the same way; a missing id throws with the handler method's
    // name in the message.
    view = Utils.findRequiredView(source, R.id.llControllerComment, "method 'onLlControllerCommentClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlControllerCommentClicked();
      }
    });
    // The share container is handled likewise, and its click ends in the holder's share check for
    // listener and video.
    view = Utils.findRequiredView(source, R.id.llControllerShare, "method 'onLlControllerShareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlControllerShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilmDetailHolder target = this.target;
    // Target is cleared before the fields, so any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frVideo = null;
    target.frController = null;
    target.tvTitle = null;
    target.tvNumberSeen = null;
    target.tvPublish = null;
    target.tvIMDb = null;
    target.tvDescription = null;
    target.ivHear = null;
    target.tvNumberHear = null;
    target.tvNumberComment = null;
    target.tvNumberShare = null;
    target.ivSave = null;
    target.recyclerFilmInfo = null;

    // Removing the listeners stops these views from calling into the holder after unbind. These
    // fields are non-null here because the constructor either set all four or threw.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    hearView.setOnClickListener(null);
    hearView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

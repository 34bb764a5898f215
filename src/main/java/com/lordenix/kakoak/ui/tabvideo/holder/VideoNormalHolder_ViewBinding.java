/*
 * Connects a VideoNormalHolder's view fields to the views in its item layout. Clicks on six views
 * all go to the holder's single onViewClicked method, which receives the clicked view so it can
 * branch on its id. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind nulls the holder's fields, detaches those listeners and forgets the holder, and
 * a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoNormalHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value here means the bindings are already cleared.
   */
  private VideoNormalHolder target;

  private View viewLlControllerHear;

  private View viewLlControllerComment;

  private View viewLlControllerShare;

  private View viewItemVideoRoot;

  private View viewLlControllerChannel;

  /**
   * Holds the more button only for unbinding, since the holder has no field for it.
   */
  private View viewIvMore;

  /**
   * Every lookup here is required: a missing id or a view of another type throws with the quoted
   * description in the message. The layout must therefore contain all of these views, tvTime
   * included.
   */
  public VideoNormalHolder_ViewBinding(final VideoNormalHolder target, View source) {
    this.target = target;

    View view;
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivWatchLater = Utils.findRequiredViewAsType(source, R.id.ivWatchLater, "field 'ivWatchLater'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHear = Utils.findRequiredViewAsType(source, R.id.ivHear, "field 'ivHear'", ImageView.class);
    target.tvNumberHear = Utils.findRequiredViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", TextView.class);
    // A clickable view is fetched once, cast into the holder's field, and kept untyped here so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.llControllerHear, "field 'llControllerHear' and method 'onViewClicked'");
    target.llControllerHear = Utils.castView(view, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
    viewLlControllerHear = view;
    // Passes v on because onViewClicked switches on the view's id. The debouncing listener drops
    // any further click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvNumberComment = Utils.findRequiredViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerComment, "field 'llControllerComment' and method 'onViewClicked'");
    target.llControllerComment = Utils.castView(view, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
    viewLlControllerComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvNumberShare = Utils.findRequiredViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerShare, "field 'llControllerShare' and method 'onViewClicked'");
    target.llControllerShare = Utils.castView(view, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
    viewLlControllerShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    // The root item is clickable as well; taps on the controller rows inside it go to their own
    // listeners.
    view = Utils.findRequiredView(source, R.id.itemVideoRoot, "field 'itemVideoRoot' and method 'onViewClicked'");
    target.itemVideoRoot = Utils.castView(view, R.id.itemVideoRoot, "field 'itemVideoRoot'", LinearLayout.class);
    viewItemVideoRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llControllerChannel, "field 'llControllerChannel' and method 'onViewClicked'");
    target.llControllerChannel = Utils.castView(view, R.id.llControllerChannel, "field 'llControllerChannel'", LinearLayout.class);
    viewLlControllerChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // Only a listener is attached for iv_more and no holder field is set, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so its fields can still be
    // nulled afterwards.
    VideoNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the holder drop its references to the views.
    target.ivPlay = null;
    target.ivWatchLater = null;
    target.ivThumbnail = null;
    target.ivVideo = null;
    target.tvTitle = null;
    target.ivHear = null;
    target.tvNumberHear = null;
    target.llControllerHear = null;
    target.ivComment = null;
    target.tvNumberComment = null;
    target.llControllerComment = null;
    target.ivShare = null;
    target.tvNumberShare = null;
    target.llControllerShare = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.itemVideoRoot = null;
    target.llControllerChannel = null;
    target.tvView = null;
    target.tvTime = null;
    target.tvDuration = null;

    // Removing each listener detaches from its view the anonymous listener that captures the
    // holder.
    viewLlControllerHear.setOnClickListener(null);
    viewLlControllerHear = null;
    viewLlControllerComment.setOnClickListener(null);
    viewLlControllerComment = null;
    viewLlControllerShare.setOnClickListener(null);
    viewLlControllerShare = null;
    viewItemVideoRoot.setOnClickListener(null);
    viewItemVideoRoot = null;
    viewLlControllerChannel.setOnClickListener(null);
    viewLlControllerChannel = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}

/*
 * Binds a VideoHolder's view fields to the views inside a source view and routes clicks on ten of
 * those views to the holder's matching handler methods. The constructor looks up each view by
 * resource id and casts it to the field's declared type. It also keeps every clickable view in a
 * private field so that unbind can later detach that view's listener. Calling unbind clears the
 * holder's fields and these listeners and drops the holder reference, so the binding can be
 * cleared only once; a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private VideoHolder target;

  /**
   * Each of the following View fields keeps a clickable view only so unbind can remove its click
   * listener. The holder's own field points at the same view but is nulled first.
   */
  private View viewIvWatchLater;

  private View viewIvLike;

  private View viewTvNumberLike;

  private View viewIvComment;

  private View viewTvNumberComment;

  private View viewIvShare;

  private View viewTvNumberShare;

  private View viewTvChannel;

  private View viewIvChannel;

  private View viewRootItemVideo;

  /**
   * Precondition: source must contain every required id with a view of the expected type.
   * Otherwise the lookup throws an IllegalStateException whose message includes the quoted field
   * and method description.
   */
  public VideoHolder_ViewBinding(final VideoHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups that have no click handler fetch and cast the view in one call.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // A view that also gets a handler is fetched once as a plain View, cast for the holder's
    // field, and then kept untyped here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_watch_later, "field 'ivWatchLater' and method 'onIvWatchLaterClicked'");
    target.ivWatchLater = Utils.castView(view, R.id.iv_watch_later, "field 'ivWatchLater'", ImageView.class);
    viewIvWatchLater = view;
    // The debouncing listener ignores any further click that arrives before it has re-enabled
    // itself, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvWatchLaterClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvLikeClicked();
      }
    });
    // The count labels are clickable too, and each calls a handler separate from its icon's
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_number_like, "field 'tvNumberLike' and method 'onTvNumberLikeClicked'");
    target.tvNumberLike = Utils.castView(view, R.id.tv_number_like, "field 'tvNumberLike'", TextView.class);
    viewTvNumberLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNumberLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onIvCommentClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_comment, "field 'tvNumberComment' and method 'onTvNumberCommentClicked'");
    target.tvNumberComment = Utils.castView(view, R.id.tv_number_comment, "field 'tvNumberComment'", TextView.class);
    viewTvNumberComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNumberCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_share, "field 'tvNumberShare' and method 'onTvNumberShareClicked'");
    target.tvNumberShare = Utils.castView(view, R.id.tv_number_share, "field 'tvNumberShare'", TextView.class);
    viewTvNumberShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNumberShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onTvChannelClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    viewTvChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChannelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_channel, "field 'ivChannel' and method 'onIvChannelClicked'");
    target.ivChannel = Utils.castView(view, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    viewIvChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvChannelClicked();
      }
    });
    // The whole item root gets its own click handler; clicks on the child views above go to their
    // own listeners instead.
    view = Utils.findRequiredView(source, R.id.root_item_video, "field 'rootItemVideo' and method 'onRootItemVideoClicked'");
    target.rootItemVideo = Utils.castView(view, R.id.root_item_video, "field 'rootItemVideo'", LinearLayout.class);
    viewRootItemVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootItemVideoClicked();
      }
    });
    // Unlike the others, this lookup is optional: findViewById returns null when the layout lacks
    // the id, so the holder must tolerate a null ivLiveStream.
    target.ivLiveStream = source.findViewById(R.id.iv_live_stream);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // Reading target into a local first lets the holder's fields still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the holder no longer holds the views after unbinding.
    target.ivVideo = null;
    target.ivPlay = null;
    target.ivWatchLater = null;
    target.tvTitle = null;
    target.frameVideo = null;
    target.ivLike = null;
    target.tvNumberLike = null;
    target.ivComment = null;
    target.tvNumberComment = null;
    target.ivShare = null;
    target.tvNumberShare = null;
    target.tvChannel = null;
    target.ivChannel = null;
    target.rootItemVideo = null;
    target.ivLiveStream = null;

    // Removing each listener breaks the reference from the view back to its anonymous listener,
    // which captures the holder.
    viewIvWatchLater.setOnClickListener(null);
    viewIvWatchLater = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewTvNumberLike.setOnClickListener(null);
    viewTvNumberLike = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewTvNumberComment.setOnClickListener(null);
    viewTvNumberComment = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvNumberShare.setOnClickListener(null);
    viewTvNumberShare = null;
    viewTvChannel.setOnClickListener(null);
    viewTvChannel = null;
    viewIvChannel.setOnClickListener(null);
    viewIvChannel = null;
    viewRootItemVideo.setOnClickListener(null);
    viewRootItemVideo = null;
  }
}

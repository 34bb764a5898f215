/*
 * Connects a CommentLiveStreamFragment to its layout. The constructor fills 29 view fields from
 * the source view by id and sends clicks on eight of them to the fragment's single onViewClicked
 * method; unbind reverses both steps. The clickable views are also kept in this object's own
 * fields, because unbind must detach their listeners: nulling the fragment's fields alone would
 * leave each view holding a listener that refers to the fragment. The constructor runs once,
 * before the fragment uses any of these fields, and unbind can succeed only once after that.
 */
package com.lordenix.kakoak.module.livestream.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.TagTextView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundLinearLayout;
import com.lordenix.kakoak.ui.roundview.RoundRelativeLayout;
import com.lordenix.kakoak.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.R;

public class CommentLiveStreamFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CommentLiveStreamFragment target;

  /**
   * Each of the eight fields below holds a view that was given a click listener, kept only so
   * unbind can remove that listener again.
   */
  private View viewAvatarView;

  private View ivLikeView;

  private View ivShareView;

  private View btnSendView;

  private View viewUnreadMsgView;

  private View spaceFakeView;

  private View btnCloseView;

  private View viewAvatarCommentView;

  public CommentLiveStreamFragment_ViewBinding(final CommentLiveStreamFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    // Clickable views are looked up untyped first and cast separately, so one lookup result can be
    // stored, cast and wired up; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.viewAvatar, "field 'viewAvatar' and method 'onViewClicked'");
    target.viewAvatar = Utils.castView(view, R.id.viewAvatar, "field 'viewAvatar'", FrameLayout.class);
    viewAvatarView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one; the anonymous class
    // captures target, which is why the parameter is final and why unbind must detach the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the fragment has to
        // tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", TagsCompletionView.class);
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", ImageView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutComment, rootView, layoutReplyComment and viewWarningSpam are bound as plain View, so
    // no type is checked for them.
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.viewComment = Utils.findRequiredViewAsType(source, R.id.viewComment, "field 'viewComment'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.viewUnreadMsg, "field 'viewUnreadMsg' and method 'onViewClicked'");
    target.viewUnreadMsg = Utils.castView(view, R.id.viewUnreadMsg, "field 'viewUnreadMsg'", RoundLinearLayout.class);
    viewUnreadMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceFake, "field 'spaceFake' and method 'onViewClicked'");
    target.spaceFake = Utils.castView(view, R.id.spaceFake, "field 'spaceFake'", RelativeLayout.class);
    spaceFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.layoutReplyComment = Utils.findRequiredView(source, R.id.layout_reply_comment, "field 'layoutReplyComment'");
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewAvatarComment, "field 'viewAvatarComment' and method 'onViewClicked'");
    // Unlike the other clickable views, viewAvatarComment is stored as a plain View without a
    // cast.
    target.viewAvatarComment = view;
    viewAvatarCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatarComment = Utils.findRequiredViewAsType(source, R.id.ivAvatarComment, "field 'ivAvatarComment'", CircleImageView.class);
    target.tvAvatarComment = Utils.findRequiredViewAsType(source, R.id.tvAvatarComment, "field 'tvAvatarComment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumberLike = Utils.findRequiredViewAsType(source, R.id.tvNumberLike, "field 'tvNumberLike'", TextView.class);
    target.ivLikeCmt = Utils.findRequiredViewAsType(source, R.id.ivLikeCmt, "field 'ivLikeCmt'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TagTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", TextView.class);
    target.rvCommentLevel2 = Utils.findRequiredViewAsType(source, R.id.rvCommentLevel2, "field 'rvCommentLevel2'", RecyclerView.class);
    // These two layout ids (layout_warning_spam, tv_warning_spam) differ from their field names,
    // so a search by field name will not find them in the layout.
    target.viewWarningSpam = Utils.findRequiredView(source, R.id.layout_warning_spam, "field 'viewWarningSpam'");
    target.tvMsgSpam = Utils.findRequiredViewAsType(source, R.id.tv_warning_spam, "field 'tvMsgSpam'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before any nulling means a second call fails the
    // check and throws rather than running again.
    CommentLiveStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds views from this
    // layout after unbinding.
    target.rvMessage = null;
    target.ivAvatar = null;
    target.tvAvatar = null;
    target.viewAvatar = null;
    target.etComment = null;
    target.ivLike = null;
    target.ivShare = null;
    target.btnSend = null;
    target.layoutComment = null;
    target.viewComment = null;
    target.viewUnreadMsg = null;
    target.spaceFake = null;
    target.rootView = null;
    target.layoutReplyComment = null;
    target.btnClose = null;
    target.tvTitle = null;
    target.viewAvatarComment = null;
    target.ivAvatarComment = null;
    target.tvAvatarComment = null;
    target.tvName = null;
    target.tvNumberLike = null;
    target.ivLikeCmt = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvDot = null;
    target.rvCommentLevel2 = null;
    target.viewWarningSpam = null;
    target.tvMsgSpam = null;

    // The listeners must go because each references the fragment, which would otherwise stay
    // reachable from its old views. These fields are never null here: the constructor either sets
    // all eight or throws before the object exists.
    viewAvatarView.setOnClickListener(null);
    viewAvatarView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    viewUnreadMsgView.setOnClickListener(null);
    viewUnreadMsgView = null;
    spaceFakeView.setOnClickListener(null);
    spaceFakeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    viewAvatarCommentView.setOnClickListener(null);
    viewAvatarCommentView = null;
  }
}

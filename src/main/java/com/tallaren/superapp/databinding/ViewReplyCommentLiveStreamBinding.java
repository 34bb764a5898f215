/*
 * Binds a layout resource whose RelativeLayout root holds fifteen required child views, among them
 * a RecyclerView, a TagTextView and a CircleImageView, to public fields. inflate creates the view
 * tree and delegates to bind. bind looks each id up in a fixed order, breaks out on the first miss
 * to throw with that id's name, and otherwise builds the binding through the private constructor.
 * The root is exposed twice, through getRoot and through the public field root, and both refer to
 * the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for {@code view_reply_comment_live_stream.xml}
 */
public final class ViewReplyCommentLiveStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final CircleImageView ivAvatarComment;

  @NonNull
  public final AppCompatImageView ivLikeCmt;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvCommentLevel2;

  @NonNull
  public final TextView tvAvatarComment;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewAvatarComment;

  /**
   * Private, so instances come only from bind, which passes the same object as rootView and root.
   */
  private ViewReplyCommentLiveStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull CircleImageView ivAvatarComment,
      @NonNull AppCompatImageView ivLikeCmt, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvCommentLevel2, @NonNull TextView tvAvatarComment,
      @NonNull TagTextView tvContent, @NonNull TextView tvDot, @NonNull TextView tvName,
      @NonNull TextView tvNumberLike, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewAvatarComment) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatarComment = ivAvatarComment;
    this.ivLikeCmt = ivLikeCmt;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.rvCommentLevel2 = rvCommentLevel2;
    this.tvAvatarComment = tvAvatarComment;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.tvNumberLike = tvNumberLike;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAvatarComment = viewAvatarComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static ViewReplyCommentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyCommentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only; attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(AppResources.layout.view_reply_comment_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyCommentLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a null result breaks to the throw below with id naming
    // the missing view; lookups run in this order and only the first miss is reported.
    missingId: {
      id = AppResources.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatarComment;
      CircleImageView ivAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarComment == null) {
        break missingId;
      }

      id = AppResources.id.ivLikeCmt;
      AppCompatImageView ivLikeCmt = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCmt == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The cast sits between lookups: a miss among the five earlier ids breaks before it, but if
      // those are found and rootView is not a RelativeLayout, ClassCastException is thrown here
      // before the ten later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = AppResources.id.rvCommentLevel2;
      RecyclerView rvCommentLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentLevel2 == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatarComment;
      TextView tvAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarComment == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TagTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberLike;
      TextView tvNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = AppResources.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewAvatarComment;
      FrameLayout viewAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarComment == null) {
        break missingId;
      }

      // Casts rootView again; it is the same object as root, so the rootView and root fields end
      // up identical.
      return new ViewReplyCommentLiveStreamBinding((RelativeLayout) rootView, btnClose,
          ivAvatarComment, ivLikeCmt, layoutContent, layoutTitle, root, rvCommentLevel2,
          tvAvatarComment, tvContent, tvDot, tvName, tvNumberLike, tvReply, tvTime, tvTitle,
          viewAvatarComment);
    }
    // Turns the stored id into its full resource name; if tvTime is the first absent view, its
    // name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

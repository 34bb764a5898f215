/*
 * Inflates the holder_onmedia_comment_status layout, or adopts a copy that is already inflated,
 * and keeps final, typed references to its root and to thirty-one views. Thirty of those views are
 * found by id; the thirty-first, layoutOnmediaComment, is the root itself. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance has
 * passed bind's checks. bind looks up the ids in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Instances cannot change after construction because every field is final. Callers cannot build
 * one directly, so every reference held here comes from a successful bind.
 */
public final class HolderOnmediaCommentStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object as the public layoutOnmediaComment
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCommentCmt;

  @NonNull
  public final AppCompatImageView imgCommentFeed;

  @NonNull
  public final RoundedImageView imgCommentUser;

  @NonNull
  public final AppCompatImageView imgLikeCmt;

  @NonNull
  public final AppCompatImageView ivDislikeComment;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivReplyComment;

  @NonNull
  public final AppCompatImageView ivlikeComment;

  @NonNull
  public final FrameLayout layoutAvatarComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutCommentCmt;

  @NonNull
  public final LinearLayout layoutLikeCmt;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutOnmediaComment;

  @NonNull
  public final LinearLayout llDislikeComment;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final LinearLayout llReplyComment;

  @NonNull
  public final View spaceReply;

  @NonNull
  public final CircleImageView tvDividerText;

  @NonNull
  public final TextView tvNumberCommentNew;

  @NonNull
  public final TextView tvNumberDisLikeComment;

  @NonNull
  public final TextView tvNumberLikeComment;

  @NonNull
  public final AppCompatTextView tvwCommentAvatar;

  @NonNull
  public final TagTextView tvwCommentContent;

  @NonNull
  public final AppCompatTextView tvwCommentName;

  @NonNull
  public final AppCompatTextView tvwCommentTime;

  @NonNull
  public final AppCompatTextView tvwNumberComment;

  @NonNull
  public final AppCompatTextView tvwNumberCommentCmt;

  @NonNull
  public final AppCompatTextView tvwNumberLikeCmt;

  @NonNull
  public final RoundTextView tvwNumberReply;

  @NonNull
  public final AppCompatTextView tvwReply;

  @NonNull
  public final View viewLine;

  /**
   * Stores the references without checking them. This is safe only because bind passes nothing
   * until every lookup has returned a non-null view.
   */
  private HolderOnmediaCommentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCommentCmt, @NonNull AppCompatImageView imgCommentFeed,
      @NonNull RoundedImageView imgCommentUser, @NonNull AppCompatImageView imgLikeCmt,
      @NonNull AppCompatImageView ivDislikeComment, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivReplyComment, @NonNull AppCompatImageView ivlikeComment,
      @NonNull FrameLayout layoutAvatarComment, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutCommentCmt, @NonNull LinearLayout layoutLikeCmt,
      @NonNull ConstraintLayout layoutOnmediaComment, @NonNull LinearLayout llDislikeComment,
      @NonNull LinearLayout llLikeComment, @NonNull LinearLayout llReplyComment,
      @NonNull View spaceReply, @NonNull CircleImageView tvDividerText,
      @NonNull TextView tvNumberCommentNew, @NonNull TextView tvNumberDisLikeComment,
      @NonNull TextView tvNumberLikeComment, @NonNull AppCompatTextView tvwCommentAvatar,
      @NonNull TagTextView tvwCommentContent, @NonNull AppCompatTextView tvwCommentName,
      @NonNull AppCompatTextView tvwCommentTime, @NonNull AppCompatTextView tvwNumberComment,
      @NonNull AppCompatTextView tvwNumberCommentCmt, @NonNull AppCompatTextView tvwNumberLikeCmt,
      @NonNull RoundTextView tvwNumberReply, @NonNull AppCompatTextView tvwReply,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCommentCmt = imgCommentCmt;
    this.imgCommentFeed = imgCommentFeed;
    this.imgCommentUser = imgCommentUser;
    this.imgLikeCmt = imgLikeCmt;
    this.ivDislikeComment = ivDislikeComment;
    this.ivMore = ivMore;
    this.ivReplyComment = ivReplyComment;
    this.ivlikeComment = ivlikeComment;
    this.layoutAvatarComment = layoutAvatarComment;
    this.layoutComment = layoutComment;
    this.layoutCommentCmt = layoutCommentCmt;
    this.layoutLikeCmt = layoutLikeCmt;
    this.layoutOnmediaComment = layoutOnmediaComment;
    this.llDislikeComment = llDislikeComment;
    this.llLikeComment = llLikeComment;
    this.llReplyComment = llReplyComment;
    this.spaceReply = spaceReply;
    this.tvDividerText = tvDividerText;
    this.tvNumberCommentNew = tvNumberCommentNew;
    this.tvNumberDisLikeComment = tvNumberDisLikeComment;
    this.tvNumberLikeComment = tvNumberLikeComment;
    this.tvwCommentAvatar = tvwCommentAvatar;
    this.tvwCommentContent = tvwCommentContent;
    this.tvwCommentName = tvwCommentName;
    this.tvwCommentTime = tvwCommentTime;
    this.tvwNumberComment = tvwNumberComment;
    this.tvwNumberCommentCmt = tvwNumberCommentCmt;
    this.tvwNumberLikeCmt = tvwNumberLikeCmt;
    this.tvwNumberReply = tvwNumberReply;
    this.tvwReply = tvwReply;
    this.viewLine = viewLine;
  }

  /**
   * Returns the top-level view of the layout, which callers attach to a container or hand to a
   * list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Because no parent exists to generate layout params, the layout's root
   * layout_ attributes are not applied, and the view stays detached.
   */
  @NonNull
  public static HolderOnmediaCommentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent as true must also pass a non-null parent, since the parent is
   * used directly to add the view.
   */
  @NonNull
  public static HolderOnmediaCommentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching. Passing true would make the
    // inflater return the parent instead of the new root, and bind needs the new root. The parent
    // is still passed so that the root gets correctly typed layout params.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_comment_status, parent, false);
    if (attachToParent) {
      // Attaches by hand, after inflating, so the returned binding still wraps the new root and
      // not the parent.
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a list adapter. The root must be a
   * ConstraintLayout; any other type fails with a ClassCastException at the cast below. Ids are
   * resolved among the root's descendants, not against the root itself.
   */
  @NonNull
  public static HolderOnmediaCommentStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block stands in for a goto. Any break skips the return and falls through to the
    // throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported, even when several are absent.
      id = AppResources.id.img_comment_cmt;
      // findChildViewById returns its result through a generic type, which the declared variable
      // type fixes. A view with this id but a different class fails with a ClassCastException
      // here, not with the NullPointerException below.
      AppCompatImageView imgCommentCmt = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentCmt == null) {
        break missingId;
      }

      id = AppResources.id.img_comment_feed;
      AppCompatImageView imgCommentFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentFeed == null) {
        break missingId;
      }

      id = AppResources.id.img_comment_user;
      // This lookup expects a RoundedImageView; a plain image view under this id would fail the
      // implicit cast.
      RoundedImageView imgCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentUser == null) {
        break missingId;
      }

      id = AppResources.id.img_like_cmt;
      AppCompatImageView imgLikeCmt = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeCmt == null) {
        break missingId;
      }

      id = AppResources.id.ivDislikeComment;
      AppCompatImageView ivDislikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDislikeComment == null) {
        break missingId;
      }

      id = AppResources.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.ivReplyComment;
      AppCompatImageView ivReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyComment == null) {
        break missingId;
      }

      id = AppResources.id.ivlikeComment;
      AppCompatImageView ivlikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivlikeComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar_comment;
      FrameLayout layoutAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_comment_cmt;
      LinearLayout layoutCommentCmt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentCmt == null) {
        break missingId;
      }

      id = AppResources.id.layout_like_cmt;
      LinearLayout layoutLikeCmt = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeCmt == null) {
        break missingId;
      }

      // Uses no id and does not update id. If this cast fails, the result is a ClassCastException,
      // and id still names layout_like_cmt without being reported.
      ConstraintLayout layoutOnmediaComment = (ConstraintLayout) rootView;

      id = AppResources.id.llDislikeComment;
      LinearLayout llDislikeComment = ViewBindings.findChildViewById(rootView, id);
      if (llDislikeComment == null) {
        break missingId;
      }

      id = AppResources.id.llLikeComment;
      LinearLayout llLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (llLikeComment == null) {
        break missingId;
      }

      id = AppResources.id.llReplyComment;
      LinearLayout llReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (llReplyComment == null) {
        break missingId;
      }

      id = AppResources.id.space_reply;
      // Typed as plain View, so any view class under space_reply is accepted.
      View spaceReply = ViewBindings.findChildViewById(rootView, id);
      if (spaceReply == null) {
        break missingId;
      }

      id = AppResources.id.tvDividerText;
      // Expects a CircleImageView under this id; the type comes from the declaration, not from the
      // id's name.
      CircleImageView tvDividerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerText == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberCommentNew;
      TextView tvNumberCommentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCommentNew == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberDisLikeComment;
      TextView tvNumberDisLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDisLikeComment == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberLikeComment;
      TextView tvNumberLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLikeComment == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_avatar;
      AppCompatTextView tvwCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_content;
      // Expects the app's own TagTextView here; a stock text view under this id would fail the
      // cast.
      TagTextView tvwCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentContent == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_name;
      AppCompatTextView tvwCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentName == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_time;
      AppCompatTextView tvwCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentTime == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_comment;
      AppCompatTextView tvwNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_comment_cmt;
      AppCompatTextView tvwNumberCommentCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberCommentCmt == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_like_cmt;
      AppCompatTextView tvwNumberLikeCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberLikeCmt == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_reply;
      RoundTextView tvwNumberReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberReply == null) {
        break missingId;
      }

      id = AppResources.id.tvw_reply;
      AppCompatTextView tvwReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwReply == null) {
        break missingId;
      }

      // Last required lookup. Reaching past this check means all thirty lookups by id succeeded.
      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as layoutOnmediaComment, which is
      // why the two fields always refer to the same view.
      return new HolderOnmediaCommentStatusBinding((ConstraintLayout) rootView, imgCommentCmt,
          imgCommentFeed, imgCommentUser, imgLikeCmt, ivDislikeComment, ivMore, ivReplyComment,
          ivlikeComment, layoutAvatarComment, layoutComment, layoutCommentCmt, layoutLikeCmt,
          layoutOnmediaComment, llDislikeComment, llLikeComment, llReplyComment, spaceReply,
          tvDividerText, tvNumberCommentNew, tvNumberDisLikeComment, tvNumberLikeComment,
          tvwCommentAvatar, tvwCommentContent, tvwCommentName, tvwCommentTime, tvwNumberComment,
          tvwNumberCommentCmt, tvwNumberLikeCmt, tvwNumberReply, tvwReply, viewLine);
    }
    // Reached only through a break. For example, if every view up to ivMore is found but
    // ivReplyComment is missing, id holds the ivReplyComment id. Its full resource name, in
    // package:id/ivReplyComment form, is then looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so that a missing required view fails at bind time rather than
    // later, when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

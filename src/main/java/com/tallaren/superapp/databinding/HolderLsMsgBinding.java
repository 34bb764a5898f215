/*
 * Gives typed references to the views of the holder_ls_msg layout, whose root is a RelativeLayout
 * holding avatar, name, time, content, like-count and quoted-reply views. Both inflate overloads
 * end in bind, and callers that already have an inflated root can call bind directly. bind looks
 * up fifteen child views in a fixed order. It either builds the holder or throws an exception that
 * names the first view it could not find. The fields are final, so one binding stays tied to the
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderLsMsgBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers see it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLikeCmt;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutReplyContent;

  @NonNull
  public final View messageReplyLeftLine;

  @NonNull
  public final TextView tvAvatar;

  /**
   * The view under this id must be a TagTextView or a subclass of it, because bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberLike;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout viewAvatar;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private HolderLsMsgBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivLikeCmt, @NonNull ConstraintLayout layoutReply,
      @NonNull RelativeLayout layoutReplyContent, @NonNull View messageReplyLeftLine,
      @NonNull TextView tvAvatar, @NonNull TagTextView tvContent, @NonNull TextView tvDot,
      @NonNull TextView tvName, @NonNull TextView tvNumberLike, @NonNull TextView tvQuoteContent,
      @NonNull TextView tvQuoteName, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull FrameLayout viewAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLikeCmt = ivLikeCmt;
    this.layoutReply = layoutReply;
    this.layoutReplyContent = layoutReplyContent;
    this.messageReplyLeftLine = messageReplyLeftLine;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.tvNumberLike = tvNumberLike;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteName = tvQuoteName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.viewAvatar = viewAvatar;
  }

  /**
   * Fulfils ViewBinding with a narrower RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and the returned view is
   * left detached.
   */
  @NonNull
  public static HolderLsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type. It still returns the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(AppResources.layout.holder_ls_msg, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the layout's RelativeLayout. Attaching
      // inside inflate would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLsMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. id still holds
    // the id that failed, so the code after the block can name it. The checks run in field order:
    // if tvName and tvTime are both absent, tvName is reported.
    missingId: {
      id = AppResources.id.ivAvatar;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      // The result takes the variable's type, so a view of another class throws ClassCastException
      // here instead of failing the null check.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivLikeCmt;
      AppCompatImageView ivLikeCmt = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCmt == null) {
        break missingId;
      }

      id = AppResources.id.layoutReply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = AppResources.id.layout_reply_content;
      RelativeLayout layoutReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyContent == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_left_line;
      View messageReplyLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLeftLine == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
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

      id = AppResources.id.tvQuoteContent;
      TextView tvQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteContent == null) {
        break missingId;
      }

      id = AppResources.id.tvQuoteName;
      TextView tvQuoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteName == null) {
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

      id = AppResources.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root view to be a
      // RelativeLayout.
      return new HolderLsMsgBinding((RelativeLayout) rootView, ivAvatar, ivLikeCmt, layoutReply,
          layoutReplyContent, messageReplyLeftLine, tvAvatar, tvContent, tvDot, tvName, tvNumberLike,
          tvQuoteContent, tvQuoteName, tvReply, tvTime, viewAvatar);
    }
    // getResourceName returns the package:type/entry form, so a missing tvDot gives a message
    // ending in id/tvDot. The unchecked NullPointerException propagates to whoever called bind or
    // inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

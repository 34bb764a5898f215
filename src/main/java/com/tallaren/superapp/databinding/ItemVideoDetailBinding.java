/*
 * Gives typed access to the views of the item_video_detail layout, so callers reach each view
 * through a field instead of looking it up. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds all thirty-five child views by id, stops at the first one that is
 * absent and throws, and otherwise passes them all to the private constructor. Every reference is
 * final and set once, so a binding instance stays tied to the one tree it was bound to; a
 * different tree needs a new call to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class ItemVideoDetailBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed through getRoot; bind casts whatever
   * view it receives to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubscribeChannelLayout btnSubscribeChannel;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final FrameLayout frController;

  @NonNull
  public final FrameLayout frVideo;

  /**
   * Typed only as View, so bind accepts any view class under this id, as it also does for space
   * and vLine; fields with a narrower type fail with a ClassCastException when the found view has
   * another class.
   */
  @NonNull
  public final View hide;

  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout llControllerComment;

  @NonNull
  public final LinearLayout llControllerHear;

  @NonNull
  public final LinearLayout llControllerShare;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final FrameLayout llSubscription;

  /**
   * Unlike the wrapper fields of the other bindings, this is looked up by id among the root's
   * descendants. It is therefore a separate LinearLayout inside the RelativeLayout root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout reChannelInfo;

  @NonNull
  public final RelativeLayout rootChannelInfo;

  @NonNull
  public final LinearLayout rootComment;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final LinkTextView tvDescription;

  @NonNull
  public final TextView tvNumberComment;

  @NonNull
  public final TextView tvNumberHear;

  @NonNull
  public final TextView tvNumberShare;

  @NonNull
  public final TextView tvNumberSubscriptionsChannel;

  /**
   * The view under tvNumberVideos must be a TextDrawableView, as must the one under
   * tvSubscriptionsChannel; a plain TextView there makes the assignment in bind fail.
   */
  @NonNull
  public final TextDrawableView tvNumberVideos;

  @NonNull
  public final TextDrawableView tvSubscriptionsChannel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  @NonNull
  public final View vLine;

  /**
   * Reached only from bind, which has already checked every argument for null; the constructor
   * just stores each reference and does no lookups of its own.
   */
  private ItemVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscribeChannelLayout btnSubscribeChannel, @NonNull ConstraintLayout ctlTitle,
      @NonNull FrameLayout frController, @NonNull FrameLayout frVideo, @NonNull View hide,
      @NonNull RoundedImageView ivChannel, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivHear, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTriangle,
      @NonNull CircleImageView ivUserAvatar, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout llControllerComment, @NonNull LinearLayout llControllerHear,
      @NonNull LinearLayout llControllerShare, @NonNull LinearLayout llDescription,
      @NonNull FrameLayout llSubscription, @NonNull LinearLayout main,
      @NonNull RelativeLayout reChannelInfo, @NonNull RelativeLayout rootChannelInfo,
      @NonNull LinearLayout rootComment, @NonNull View space, @NonNull TextView tvChannelName,
      @NonNull TextView tvDatetime, @NonNull LinkTextView tvDescription,
      @NonNull TextView tvNumberComment, @NonNull TextView tvNumberHear,
      @NonNull TextView tvNumberShare, @NonNull TextView tvNumberSubscriptionsChannel,
      @NonNull TextDrawableView tvNumberVideos, @NonNull TextDrawableView tvSubscriptionsChannel,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalView, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSubscribeChannel = btnSubscribeChannel;
    this.ctlTitle = ctlTitle;
    this.frController = frController;
    this.frVideo = frVideo;
    this.hide = hide;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivHear = ivHear;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivTriangle = ivTriangle;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVideo = ivVideo;
    this.llControllerComment = llControllerComment;
    this.llControllerHear = llControllerHear;
    this.llControllerShare = llControllerShare;
    this.llDescription = llDescription;
    this.llSubscription = llSubscription;
    this.main = main;
    this.reChannelInfo = reChannelInfo;
    this.rootChannelInfo = rootChannelInfo;
    this.rootComment = rootComment;
    this.space = space;
    this.tvChannelName = tvChannelName;
    this.tvDatetime = tvDatetime;
    this.tvDescription = tvDescription;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberShare = tvNumberShare;
    this.tvNumberSubscriptionsChannel = tvNumberSubscriptionsChannel;
    this.tvNumberVideos = tvNumberVideos;
    this.tvSubscriptionsChannel = tvSubscriptionsChannel;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
    this.vLine = vLine;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. When inflate was called without
   * attaching, the caller adds this view to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to be resolved against; the caller must add getRoot to a container.
   */
  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent as true only with a non-null parent, because the method then calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the new view when it attaches. The parent is still passed so the root gets layout
    // params that suit it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, which is why attaching is done by hand
    // above.
    return bind(root);
  }

  /**
   * Also accepts a view inflated from this layout elsewhere. It throws NullPointerException when a
   * required child is absent, and ClassCastException when the root is not a RelativeLayout or a
   * child's class differs from its field's type.
   */
  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed,
    // which the code after the block names in the exception.
    int id;
    // Each break leaves this block at the first missing view, skipping all later lookups and the
    // return. Example: if btn_subscribe_channel is found but ctl_title is not, id equals
    // R.id.ctl_title at the break, and the message names that resource even if later views are
    // also missing.
    missingId: {
      id = R.id.btn_subscribe_channel;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result is cast to the declared local type at this assignment, so a wrong view
      // class fails here rather than later.
      SubscribeChannelLayout btnSubscribeChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeChannel == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.frController;
      FrameLayout frController = ViewBindings.findChildViewById(rootView, id);
      if (frController == null) {
        break missingId;
      }

      id = R.id.frVideo;
      FrameLayout frVideo = ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivHear;
      AppCompatImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llControllerComment;
      LinearLayout llControllerComment = ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = R.id.llControllerHear;
      LinearLayout llControllerHear = ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = R.id.llControllerShare;
      LinearLayout llControllerShare = ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      FrameLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      // Looked up like any other child; a main id placed on the root element would not be found
      // and would end the block here.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.reChannelInfo;
      RelativeLayout reChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfo == null) {
        break missingId;
      }

      id = R.id.root_channel_info;
      RelativeLayout rootChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootChannelInfo == null) {
        break missingId;
      }

      id = R.id.root_comment;
      LinearLayout rootComment = ViewBindings.findChildViewById(rootView, id);
      if (rootComment == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LinkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumberComment;
      TextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = R.id.tvNumberHear;
      TextView tvNumberHear = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = R.id.tvNumberShare;
      TextView tvNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = R.id.tvNumberSubscriptionsChannel;
      TextView tvNumberSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSubscriptionsChannel == null) {
        break missingId;
      }

      id = R.id.tvNumberVideos;
      TextDrawableView tvNumberVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVideos == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionsChannel;
      TextDrawableView tvSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsChannel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The cast still requires the layout's
      // root element to be a RelativeLayout.
      return new ItemVideoDetailBinding((RelativeLayout) rootView, btnSubscribeChannel, ctlTitle,
          frController, frVideo, hide, ivChannel, ivComment, ivHear, ivSave, ivShare, ivTriangle,
          ivUserAvatar, ivVideo, llControllerComment, llControllerHear, llControllerShare,
          llDescription, llSubscription, main, reChannelInfo, rootChannelInfo, rootComment, space,
          tvChannelName, tvDatetime, tvDescription, tvNumberComment, tvNumberHear, tvNumberShare,
          tvNumberSubscriptionsChannel, tvNumberVideos, tvSubscriptionsChannel, tvTitle, tvTotalView,
          vLine);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so every public field of any returned
    // instance refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

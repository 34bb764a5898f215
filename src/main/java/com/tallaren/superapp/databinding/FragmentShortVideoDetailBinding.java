/*
 * Gives typed access to the CoordinatorLayout root of the fragment_short_video_detail layout. It
 * holds two nested bindings for included views and twenty-four plain child views, among them a
 * media3 PlayerView. bind looks up every child in one fixed order and wraps each of the two
 * included roots in its own binding class as soon as it is found. It calls the private constructor
 * only after the last lookup succeeds. Any missing child stops bind with a NullPointerException
 * carrying its resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentShortVideoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the view with id bottom_sheet_comment, not that view itself. Its
   * getRoot returns the included view.
   */
  @NonNull
  public final BottomSheetCommentBinding bottomSheetComment;

  /**
   * Built from the view with id bottom_sheet_reply but typed as BottomSheetCommentV2Binding, so it
   * exposes that class's fields and not those of bottomSheetComment.
   */
  @NonNull
  public final BottomSheetCommentV2Binding bottomSheetReply;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout ctlPlay;

  /**
   * Every field from here to tvShare is filled by the matching lookup in bind and is never null
   * once construction succeeds.
   */
  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivFollowV2;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout llAvChannel;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * The media3 PlayerView found under the root. This binding only keeps the reference and attaches
   * no player to it.
   */
  @NonNull
  public final PlayerView playView;

  @NonNull
  public final AppCompatTextView seemore;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvNumberComment;

  @NonNull
  public final AppCompatTextView tvNumberHeart;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so instances come only from bind, which passes every argument after all lookups
   * succeed. The parameter order must match the call in bind.
   */
  private FragmentShortVideoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCommentBinding bottomSheetComment,
      @NonNull BottomSheetCommentV2Binding bottomSheetReply, @NonNull CardView cardView,
      @NonNull ConstraintLayout ctlPlay, @NonNull AppCompatImageView ivChannel,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivFollowV2, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout llAvChannel,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llHeart, @NonNull LinearLayout llShare,
      @NonNull FrameLayout mainMediaFrame, @NonNull PlayerView playView,
      @NonNull AppCompatTextView seemore, @NonNull AppCompatTextView tvChannelName,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvNumberComment, @NonNull AppCompatTextView tvNumberHeart,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.bottomSheetComment = bottomSheetComment;
    this.bottomSheetReply = bottomSheetReply;
    this.cardView = cardView;
    this.ctlPlay = ctlPlay;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivFollow = ivFollow;
    this.ivFollowV2 = ivFollowV2;
    this.ivHeart = ivHeart;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.linearLayout4 = linearLayout4;
    this.llAvChannel = llAvChannel;
    this.llComment = llComment;
    this.llFollow = llFollow;
    this.llHeart = llHeart;
    this.llShare = llShare;
    this.mainMediaFrame = mainMediaFrame;
    this.playView = playView;
    this.seemore = seemore;
    this.tvChannelName = tvChannelName;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHeart = tvNumberHeart;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, the view to place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below so that bind always
    // gets the CoordinatorLayout root instead of the parent.
    View root = inflater.inflate(AppResources.layout.fragment_short_video_detail, parent, false);
    // Passing true here requires a non-null parent, because it is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before every lookup, so the throw after the block reports exactly the id whose
      // lookup broke out.
      id = AppResources.id.bottom_sheet_comment;
      // Looked up as a plain View because only the included root is needed here. The nested
      // class's bind receives it next.
      View bottomSheetComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComment == null) {
        break missingId;
      }
      // The nested binding is built at once. If a later lookup here fails, it is dropped with the
      // rest, and anything the nested bind throws leaves this method directly instead of reaching
      // the message below.
      BottomSheetCommentBinding binding_bottomSheetComment = BottomSheetCommentBinding.bind(bottomSheetComment);

      id = AppResources.id.bottom_sheet_reply;
      View bottomSheetReply = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReply == null) {
        break missingId;
      }
      // Same two-step pattern as above, with the reply view wrapped in
      // BottomSheetCommentV2Binding.
      BottomSheetCommentV2Binding binding_bottomSheetReply = BottomSheetCommentV2Binding.bind(bottomSheetReply);

      id = AppResources.id.card_view;
      // From here on each lookup casts the found view to its declared class. A view with the right
      // id but the wrong class throws a ClassCastException instead of the missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.ctl_play;
      ConstraintLayout ctlPlay = ViewBindings.findChildViewById(rootView, id);
      if (ctlPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = AppResources.id.iv_follow_v2;
      AppCompatImageView ivFollowV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowV2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = AppResources.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.ll_av_channel;
      RelativeLayout llAvChannel = ViewBindings.findChildViewById(rootView, id);
      if (llAvChannel == null) {
        break missingId;
      }

      id = AppResources.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = AppResources.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = AppResources.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = AppResources.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = AppResources.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = AppResources.id.play_view;
      // The PlayerView is found like any other view. The lookup succeeds only if a view with id
      // play_view lies somewhere below the root.
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = AppResources.id.seemore;
      AppCompatTextView seemore = ViewBindings.findChildViewById(rootView, id);
      if (seemore == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_comment;
      AppCompatTextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_heart;
      AppCompatTextView tvNumberHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHeart == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root must be a CoordinatorLayout
      // for this cast to pass.
      return new FragmentShortVideoDetailBinding((CoordinatorLayout) rootView,
          binding_bottomSheetComment, binding_bottomSheetReply, cardView, ctlPlay, ivChannel,
          ivComment, ivFollow, ivFollowV2, ivHeart, ivPlay, ivShare, linearLayout4, llAvChannel,
          llComment, llFollow, llHeart, llShare, mainMediaFrame, playView, seemore,
          tvChannelName, tvContent, tvFollow, tvNumberComment, tvNumberHeart, tvShare);
    }
    // For example, if only tv_share is absent, every earlier lookup passes, id holds tv_share's
    // id, and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. The exception is a
    // NullPointerException even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated bottom-sheet comment layout whose root is a RelativeLayout and gives callers
 * typed references to its child views, so each view is looked up once rather than on every use.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind, and both inflate paths end in bind. bind looks up each required child by
 * resource id in a fixed order and wraps the two included sub-layouts in their own binding types.
 * Only then does it call the private constructor, so a built instance never holds a null field. If
 * any child is absent, bind throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class BottomSheetCommentV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed publicly as
   * bottomCommentVideoV2.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included action-bar layout, built by AbOnmediaTitleLikeV2Binding.bind
   * from the view found under abs__action_bar, not the raw view itself.
   */
  @NonNull
  public final AbOnmediaTitleLikeV2Binding absActionBar;

  /**
   * Not a separate child: bind fills this with the root cast to RelativeLayout, so this field and
   * getRoot() refer to one and the same view.
   */
  @NonNull
  public final RelativeLayout bottomCommentVideoV2;

  @NonNull
  public final ConstraintLayout ctlReply;

  @NonNull
  public final RoundedImageView imgCommentUserReply;

  @NonNull
  public final AppCompatImageView ivDislikeCommentReply;

  @NonNull
  public final AppCompatImageView ivMoreReply;

  @NonNull
  public final AppCompatImageView ivReplyCommentReply;

  @NonNull
  public final AppCompatImageView ivlikeCommentReply;

  @NonNull
  public final FrameLayout layoutAvatarCommentReply;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutMenuSettingComment;

  /**
   * This binding only locates the list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listCommentReply;

  @NonNull
  public final LinearLayout llCommunityGuideline;

  @NonNull
  public final LinearLayout llContentNotFound;

  @NonNull
  public final LinearLayout llDislikeCommentReply;

  @NonNull
  public final LinearLayout llLikeCommentReply;

  @NonNull
  public final LinearLayout llReplyCommentReply;

  @NonNull
  public final LinearLayout personChatDetailFooter;

  /**
   * Holds a binding for the included footer tool bar found under
   * person_chat_detail_footer_tool_v2, not the raw view.
   */
  @NonNull
  public final ItemChatBarOnmediaV2Binding personChatDetailFooterToolV2;

  @NonNull
  public final AppCompatTextView settingTopT1;

  @NonNull
  public final AppCompatTextView settingTopT2;

  /**
   * Holds a CircleImageView, as the bind lookup casts it; go by the field type, not the prefix of
   * the name.
   */
  @NonNull
  public final CircleImageView tvDividerTextReply;

  @NonNull
  public final AppCompatTextView tvNumberDisLikeCommentReply;

  @NonNull
  public final AppCompatTextView tvNumberLikeCommentReply;

  @NonNull
  public final AppCompatTextView tvNumberReplyV2;

  @NonNull
  public final AppCompatTextView tvwBackToPrevious;

  @NonNull
  public final AppCompatTextView tvwCommentAvatarReply;

  /**
   * Typed as the app's TagTextView, so the view under tvw_comment_content_reply must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final TagTextView tvwCommentContentReply;

  @NonNull
  public final AppCompatTextView tvwCommentNameReply;

  @NonNull
  public final AppCompatTextView tvwCommentTimeReply;

  @NonNull
  public final AppCompatTextView txtCommunityGuideline;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatTextView viewFeed;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * it stores them without further checks, in the same order bind passes them.
   */
  private BottomSheetCommentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AbOnmediaTitleLikeV2Binding absActionBar,
      @NonNull RelativeLayout bottomCommentVideoV2, @NonNull ConstraintLayout ctlReply,
      @NonNull RoundedImageView imgCommentUserReply, @NonNull AppCompatImageView ivDislikeCommentReply,
      @NonNull AppCompatImageView ivMoreReply, @NonNull AppCompatImageView ivReplyCommentReply,
      @NonNull AppCompatImageView ivlikeCommentReply, @NonNull FrameLayout layoutAvatarCommentReply,
      @NonNull RelativeLayout layoutMedia, @NonNull LinearLayout layoutMenuSettingComment,
      @NonNull RecyclerView listCommentReply, @NonNull LinearLayout llCommunityGuideline,
      @NonNull LinearLayout llContentNotFound, @NonNull LinearLayout llDislikeCommentReply,
      @NonNull LinearLayout llLikeCommentReply, @NonNull LinearLayout llReplyCommentReply,
      @NonNull LinearLayout personChatDetailFooter,
      @NonNull ItemChatBarOnmediaV2Binding personChatDetailFooterToolV2,
      @NonNull AppCompatTextView settingTopT1, @NonNull AppCompatTextView settingTopT2,
      @NonNull CircleImageView tvDividerTextReply,
      @NonNull AppCompatTextView tvNumberDisLikeCommentReply,
      @NonNull AppCompatTextView tvNumberLikeCommentReply,
      @NonNull AppCompatTextView tvNumberReplyV2,
      @NonNull AppCompatTextView tvwBackToPrevious,
      @NonNull AppCompatTextView tvwCommentAvatarReply, @NonNull TagTextView tvwCommentContentReply,
      @NonNull AppCompatTextView tvwCommentNameReply,
      @NonNull AppCompatTextView tvwCommentTimeReply,
      @NonNull AppCompatTextView txtCommunityGuideline, @NonNull View viewDivider,
      @NonNull AppCompatTextView viewFeed) {
    this.rootView = rootView;
    this.absActionBar = absActionBar;
    this.bottomCommentVideoV2 = bottomCommentVideoV2;
    this.ctlReply = ctlReply;
    this.imgCommentUserReply = imgCommentUserReply;
    this.ivDislikeCommentReply = ivDislikeCommentReply;
    this.ivMoreReply = ivMoreReply;
    this.ivReplyCommentReply = ivReplyCommentReply;
    this.ivlikeCommentReply = ivlikeCommentReply;
    this.layoutAvatarCommentReply = layoutAvatarCommentReply;
    this.layoutMedia = layoutMedia;
    this.layoutMenuSettingComment = layoutMenuSettingComment;
    this.listCommentReply = listCommentReply;
    this.llCommunityGuideline = llCommunityGuideline;
    this.llContentNotFound = llContentNotFound;
    this.llDislikeCommentReply = llDislikeCommentReply;
    this.llLikeCommentReply = llLikeCommentReply;
    this.llReplyCommentReply = llReplyCommentReply;
    this.personChatDetailFooter = personChatDetailFooter;
    this.personChatDetailFooterToolV2 = personChatDetailFooterToolV2;
    this.settingTopT1 = settingTopT1;
    this.settingTopT2 = settingTopT2;
    this.tvDividerTextReply = tvDividerTextReply;
    this.tvNumberDisLikeCommentReply = tvNumberDisLikeCommentReply;
    this.tvNumberLikeCommentReply = tvNumberLikeCommentReply;
    this.tvNumberReplyV2 = tvNumberReplyV2;
    this.tvwBackToPrevious = tvwBackToPrevious;
    this.tvwCommentAvatarReply = tvwCommentAvatarReply;
    this.tvwCommentContentReply = tvwCommentContentReply;
    this.tvwCommentNameReply = tvwCommentNameReply;
    this.tvwCommentTimeReply = tvwCommentTimeReply;
    this.txtCommunityGuideline = txtCommunityGuideline;
    this.viewDivider = viewDivider;
    this.viewFeed = viewFeed;
  }

  /**
   * Satisfies ViewBinding; the covariant return type lets callers use the root as a RelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static BottomSheetCommentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws.
   */
  @NonNull
  public static BottomSheetCommentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view, so root is always the inflated layout rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_comment_v2, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root pointing at the inflated layout
      // in both cases, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; rootView must be a RelativeLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static BottomSheetCommentV2Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error below.
    int id;
    // Lookups run in the fixed order below, so when two views are missing the error names the one
    // checked first.
    missingId: {
      id = AppResources.id.abs__action_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      View absActionBar = ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it always receives a real view.
      AbOnmediaTitleLikeV2Binding absActionBarBinding = AbOnmediaTitleLikeV2Binding.bind(absActionBar);

      // The root is taken directly because findChildViewById never matches rootView itself; no
      // null check is needed since rootView is non-null.
      RelativeLayout bottomCommentVideoV2 = (RelativeLayout) rootView;

      id = AppResources.id.ctl_reply;
      // The generic return type makes the cast happen at the assignment, so a view of another
      // class under this id throws ClassCastException here instead of breaking out with a
      // missing-id error.
      ConstraintLayout ctlReply = ViewBindings.findChildViewById(rootView, id);
      if (ctlReply == null) {
        break missingId;
      }

      id = AppResources.id.img_comment_user_reply;
      RoundedImageView imgCommentUserReply = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentUserReply == null) {
        break missingId;
      }

      id = AppResources.id.ivDislikeCommentReply;
      AppCompatImageView ivDislikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (ivDislikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.ivMoreReply;
      AppCompatImageView ivMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReply == null) {
        break missingId;
      }

      id = AppResources.id.ivReplyCommentReply;
      AppCompatImageView ivReplyCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.ivlikeCommentReply;
      AppCompatImageView ivlikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (ivlikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar_comment_reply;
      FrameLayout layoutAvatarCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.layout_media;
      RelativeLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = AppResources.id.layout_menu_setting_comment;
      LinearLayout layoutMenuSettingComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSettingComment == null) {
        break missingId;
      }

      id = AppResources.id.list_comment_reply;
      RecyclerView listCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (listCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.llCommunityGuideline;
      LinearLayout llCommunityGuideline = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityGuideline == null) {
        break missingId;
      }

      id = AppResources.id.ll_content_not_found;
      LinearLayout llContentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llContentNotFound == null) {
        break missingId;
      }

      id = AppResources.id.llDislikeCommentReply;
      LinearLayout llDislikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (llDislikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.llLikeCommentReply;
      LinearLayout llLikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.llReplyCommentReply;
      LinearLayout llReplyCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (llReplyCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer;
      LinearLayout personChatDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooter == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_tool_v2;
      // Kept as a plain View because only the nested binding's bind consumes it.
      View personChatDetailFooterToolV2 = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterToolV2 == null) {
        break missingId;
      }
      // The included footer tool bar is wrapped in its own binding, the same way as the action bar
      // at the top of the block.
      ItemChatBarOnmediaV2Binding personChatDetailFooterToolV2Binding = ItemChatBarOnmediaV2Binding.bind(personChatDetailFooterToolV2);

      id = AppResources.id.setting_top_t1;
      AppCompatTextView settingTopT1 = ViewBindings.findChildViewById(rootView, id);
      if (settingTopT1 == null) {
        break missingId;
      }

      id = AppResources.id.setting_top_t2;
      AppCompatTextView settingTopT2 = ViewBindings.findChildViewById(rootView, id);
      if (settingTopT2 == null) {
        break missingId;
      }

      id = AppResources.id.tvDividerTextReply;
      // Cast target is CircleImageView, matching the field type.
      CircleImageView tvDividerTextReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerTextReply == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberDisLikeCommentReply;
      AppCompatTextView tvNumberDisLikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDisLikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberLikeCommentReply;
      AppCompatTextView tvNumberLikeCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLikeCommentReply == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberReplyV2;
      AppCompatTextView tvNumberReplyV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReplyV2 == null) {
        break missingId;
      }

      id = AppResources.id.tvw_back_to_previous;
      AppCompatTextView tvwBackToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvwBackToPrevious == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_avatar_reply;
      AppCompatTextView tvwCommentAvatarReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentAvatarReply == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_content_reply;
      TagTextView tvwCommentContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentContentReply == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_name_reply;
      AppCompatTextView tvwCommentNameReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentNameReply == null) {
        break missingId;
      }

      id = AppResources.id.tvw_comment_time_reply;
      AppCompatTextView tvwCommentTimeReply = ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentTimeReply == null) {
        break missingId;
      }

      id = AppResources.id.txtCommunityGuideline;
      AppCompatTextView txtCommunityGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityGuideline == null) {
        break missingId;
      }

      id = AppResources.id.view_divider;
      // A plain View lookup, so any view class under view_divider is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.view_feed;
      AppCompatTextView viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, once as rootView
      // and once as bottomCommentVideoV2.
      return new BottomSheetCommentV2Binding((RelativeLayout) rootView, absActionBarBinding,
          bottomCommentVideoV2, ctlReply, imgCommentUserReply, ivDislikeCommentReply, ivMoreReply,
          ivReplyCommentReply, ivlikeCommentReply, layoutAvatarCommentReply, layoutMedia,
          layoutMenuSettingComment, listCommentReply, llCommunityGuideline, llContentNotFound,
          llDislikeCommentReply, llLikeCommentReply, llReplyCommentReply, personChatDetailFooter,
          personChatDetailFooterToolV2Binding, settingTopT1, settingTopT2, tvDividerTextReply,
          tvNumberDisLikeCommentReply, tvNumberLikeCommentReply, tvNumberReplyV2,
          tvwBackToPrevious, tvwCommentAvatarReply, tvwCommentContentReply, tvwCommentNameReply,
          tvwCommentTimeReply, txtCommunityGuideline, viewDivider, viewFeed);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name, so a layout lacking view_feed yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking a required view fails at bind or inflate time
    // rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

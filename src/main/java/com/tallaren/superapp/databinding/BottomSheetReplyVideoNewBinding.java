/*
 * Connects the bottom_sheet_reply_video_new layout to typed references, so callers reach its views
 * without repeated lookups. Callers get an instance through inflate, which builds the view tree
 * and hands it to bind, or by calling bind directly on a tree already built from that layout. bind
 * looks up each required child by resource ID in a fixed sequence and wraps the two included
 * sub-layouts in their own binding classes. Only then does it call the private constructor, so a
 * returned object never holds a null field. If any child is absent, no object is produced and an
 * exception names the missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Holds one final reference per bound view, so an instance cannot be changed once built, and
 * exposes the layout root through getRoot as ViewBinding requires.
 */
public final class BottomSheetReplyVideoNewBinding implements ViewBinding {
  /**
   * The inflated layout root; bind passes this same object as bottomCommentVideoV2 too, so both
   * fields point at one view.
   */
  private final RelativeLayout rootView;

  /**
   * Not a raw View but a nested binding for the included action bar layout, whose own fields give
   * access to that layout's children.
   */
  public final AbOnmediaTitleLikeV2Binding absActionBar;

  /**
   * Same instance as rootView, filled by casting the root rather than by searching for an ID.
   */
  public final RelativeLayout bottomCommentVideoV2;

  public final ConstraintLayout ctlReply;

  public final RoundedImageView imgCommentUserReply;

  public final AppCompatImageView ivDislikeCommentReply;

  public final AppCompatImageView ivMoreReply;

  public final AppCompatImageView ivReplyCommentReply;

  public final AppCompatImageView ivlikeCommentReply;

  public final FrameLayout layoutAvatarCommentReply;

  public final RelativeLayout layoutMedia;

  public final LinearLayout layoutMenuSettingComment;

  public final RecyclerView listCommentReply;

  public final LinearLayout llCommunityGuideline;

  public final LinearLayout llContentNotFound;

  public final LinearLayout llDislikeCommentReply;

  public final LinearLayout llLikeCommentReply;

  public final LinearLayout llReplyCommentReply;

  public final LinearLayout personChatDetailFooter;

  /**
   * Nested binding built over the included chat bar view, handled the same way as absActionBar.
   */
  public final ItemChatBarOnmediaV2Binding personChatDetailFooterToolV2;

  public final AppCompatTextView settingTopT1;

  public final AppCompatTextView settingTopT2;

  public final CircleImageView tvDividerTextReply;

  public final AppCompatTextView tvNumberDisLikeCommentReply;

  public final AppCompatTextView tvNumberLikeCommentReply;

  public final AppCompatTextView tvNumberReplyV2;

  public final AppCompatTextView tvwBackToPrevious;

  public final AppCompatTextView tvwCommentAvatarReply;

  public final TagTextView tvwCommentContentReply;

  public final AppCompatTextView tvwCommentNameReply;

  public final AppCompatTextView tvwCommentTimeReply;

  public final AppCompatTextView txtCommunityGuideline;

  public final View viewDivider;

  public final AppCompatTextView viewFeed;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor itself only stores references and validates nothing.
   */
  private BottomSheetReplyVideoNewBinding(RelativeLayout rootView,
      AbOnmediaTitleLikeV2Binding absActionBar,
      RelativeLayout bottomCommentVideoV2, ConstraintLayout ctlReply,
      RoundedImageView imgCommentUserReply,
      AppCompatImageView ivDislikeCommentReply, AppCompatImageView ivMoreReply,
      AppCompatImageView ivReplyCommentReply,
      AppCompatImageView ivlikeCommentReply,
      FrameLayout layoutAvatarCommentReply, RelativeLayout layoutMedia,
      LinearLayout layoutMenuSettingComment, RecyclerView listCommentReply,
      LinearLayout llCommunityGuideline, LinearLayout llContentNotFound,
      LinearLayout llDislikeCommentReply, LinearLayout llLikeCommentReply,
      LinearLayout llReplyCommentReply, LinearLayout personChatDetailFooter,
      ItemChatBarOnmediaV2Binding personChatDetailFooterToolV2,
      AppCompatTextView settingTopT1, AppCompatTextView settingTopT2,
      CircleImageView tvDividerTextReply,
      AppCompatTextView tvNumberDisLikeCommentReply,
      AppCompatTextView tvNumberLikeCommentReply,
      AppCompatTextView tvNumberReplyV2, AppCompatTextView tvwBackToPrevious,
      AppCompatTextView tvwCommentAvatarReply,
      TagTextView tvwCommentContentReply, AppCompatTextView tvwCommentNameReply,
      AppCompatTextView tvwCommentTimeReply,
      AppCompatTextView txtCommunityGuideline, View viewDivider,
      AppCompatTextView viewFeed) {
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * members on the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, LayoutInflater builds no
   * LayoutParams from the root element's layout_ attributes, so whoever adds the root to a
   * hierarchy supplies them.
   */
  public static BottomSheetReplyVideoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so a null parent is allowed only
   * together with false.
   */
  public static BottomSheetReplyVideoNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_reply_video_new, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout root, which bind needs
    // because it casts that view to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View built from this layout; if the root is not a RelativeLayout, the cast that
   * fills bottomCommentVideoV2 throws ClassCastException.
   */
  public static BottomSheetReplyVideoNewBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the resource just
    // searched. The only other exit is the return at its end, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, which is why the root is later taken directly by a cast.
      id = AppResources.id.abs__action_bar;
      View absActionBar = ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later lookups; any
      // exception from that nested bind propagates out of this method before the remaining IDs are
      // checked.
      AbOnmediaTitleLikeV2Binding binding_absActionBar = AbOnmediaTitleLikeV2Binding.bind(absActionBar);

      // No lookup or null check is needed here because the root is this view, so this cast cannot
      // yield null and fails only when the root has the wrong type.
      RelativeLayout bottomCommentVideoV2 = (RelativeLayout) rootView;

      // Lookup order decides which ID is reported: if both ctl_reply and view_feed were absent,
      // ctl_reply is checked first, the break happens there, and its name appears in the message.
      id = AppResources.id.ctl_reply;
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
      // Fetched as a plain View because only the binding built from it on the following lines is
      // stored.
      View personChatDetailFooterToolV2 = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterToolV2 == null) {
        break missingId;
      }
      // Like absActionBar, this nested bind runs in the middle of the sequence, so a failure
      // inside it stops the lookups that follow.
      ItemChatBarOnmediaV2Binding binding_personChatDetailFooterToolV2 = ItemChatBarOnmediaV2Binding.bind(personChatDetailFooterToolV2);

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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.view_feed;
      AppCompatTextView viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is passed twice, once as
      // rootView and once as bottomCommentVideoV2.
      return new BottomSheetReplyVideoNewBinding((RelativeLayout) rootView, binding_absActionBar,
          bottomCommentVideoV2, ctlReply, imgCommentUserReply, ivDislikeCommentReply, ivMoreReply,
          ivReplyCommentReply, ivlikeCommentReply, layoutAvatarCommentReply, layoutMedia,
          layoutMenuSettingComment, listCommentReply, llCommunityGuideline, llContentNotFound,
          llDislikeCommentReply, llLikeCommentReply, llReplyCommentReply, personChatDetailFooter,
          binding_personChatDetailFooterToolV2, settingTopT1, settingTopT2, tvDividerTextReply,
          tvNumberDisLikeCommentReply, tvNumberLikeCommentReply, tvNumberReplyV2, tvwBackToPrevious,
          tvwCommentAvatarReply, tvwCommentContentReply, tvwCommentNameReply, tvwCommentTimeReply,
          txtCommunityGuideline, viewDivider, viewFeed);
    }
    // id is the last value assigned before the break, so it identifies the view that failed;
    // getResourceName turns the integer into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

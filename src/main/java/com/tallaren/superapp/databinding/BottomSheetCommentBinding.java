/*
 * Gives typed access to the bottom_sheet_comment layout, whose top RelativeLayout is itself one of
 * the bound views. inflate builds the tree and passes its root to bind. bind finds each id-tagged
 * view, wraps the two included sub-layouts in their own binding classes, and hands everything to
 * the private constructor. Any missing view makes bind throw before a binding exists.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class BottomSheetCommentBinding implements ViewBinding {
  /**
   * Same object as bottomCommentVideo, because bind passes rootView for both.
   */
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout rather than a View; the included layout's own views
   * are reached through it.
   */
  public final AbOnmediaTitleLikeBinding absActionBar;

  public final RelativeLayout bottomCommentVideo;

  public final RelativeLayout layoutMedia;

  public final LinearLayout layoutMenuSettingComment;

  public final RecyclerView listCommentOnmedia;

  public final LinearLayout llCommunityGuideline;

  public final LinearLayout llContentNotFound;

  public final LinearLayout personChatDetailFooter;

  /**
   * Like absActionBar, this field holds a nested binding, built from the view with id
   * person_chat_detail_footer_tool. That view is separate from person_chat_detail_footer, and both
   * ids are required.
   */
  public final ItemChatBarOnmediaBinding personChatDetailFooterTool;

  public final AppCompatTextView settingTopT1;

  public final AppCompatTextView settingTopT2;

  public final AppCompatTextView tvwBackToPrevious;

  public final AppCompatTextView txtCommunityGuideline;

  public final View viewDivider;

  public final AppCompatTextView viewFeedV2;

  /**
   * Parameter order must match the argument list in bind. Five parameters are AppCompatTextView
   * and four are LinearLayout, so a swap among them compiles but binds the wrong view.
   */
  private BottomSheetCommentBinding(RelativeLayout rootView,
      AbOnmediaTitleLikeBinding absActionBar,
      RelativeLayout bottomCommentVideo, RelativeLayout layoutMedia,
      LinearLayout layoutMenuSettingComment, RecyclerView listCommentOnmedia,
      LinearLayout llCommunityGuideline, LinearLayout llContentNotFound,
      LinearLayout personChatDetailFooter,
      ItemChatBarOnmediaBinding personChatDetailFooterTool,
      AppCompatTextView settingTopT1, AppCompatTextView settingTopT2,
      AppCompatTextView tvwBackToPrevious, AppCompatTextView txtCommunityGuideline,
      View viewDivider, AppCompatTextView viewFeedV2) {
    this.rootView = rootView;
    this.absActionBar = absActionBar;
    this.bottomCommentVideo = bottomCommentVideo;
    this.layoutMedia = layoutMedia;
    this.layoutMenuSettingComment = layoutMenuSettingComment;
    this.listCommentOnmedia = listCommentOnmedia;
    this.llCommunityGuideline = llCommunityGuideline;
    this.llContentNotFound = llContentNotFound;
    this.personChatDetailFooter = personChatDetailFooter;
    this.personChatDetailFooterTool = personChatDetailFooterTool;
    this.settingTopT1 = settingTopT1;
    this.settingTopT2 = settingTopT2;
    this.tvwBackToPrevious = tvwBackToPrevious;
    this.txtCommunityGuideline = txtCommunityGuideline;
    this.viewDivider = viewDivider;
    this.viewFeedV2 = viewFeedV2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root, not parent. Parent
    // is still used to build LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetCommentBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.id.abs__action_bar;
      // The included layout's root is found as a plain View first and bound only after the null
      // check, so a missing include is reported with this layout's abs__action_bar id.
      View absActionBar = ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }
      AbOnmediaTitleLikeBinding binding_absActionBar = AbOnmediaTitleLikeBinding.bind(absActionBar);

      // No lookup is done here: the layout's own root fills this field, so it cannot be missing.
      // The cast fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bottomCommentVideo = (RelativeLayout) rootView;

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

      id = AppResources.id.list_comment_onmedia;
      RecyclerView listCommentOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (listCommentOnmedia == null) {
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

      id = AppResources.id.person_chat_detail_footer;
      LinearLayout personChatDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooter == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_tool;
      View personChatDetailFooterTool = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterTool == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so the nested binding's bind is called even if a
      // later view such as setting_top_t1 turns out to be missing.
      ItemChatBarOnmediaBinding binding_personChatDetailFooterTool = ItemChatBarOnmediaBinding.bind(personChatDetailFooterTool);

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

      id = AppResources.id.tvw_back_to_previous;
      AppCompatTextView tvwBackToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvwBackToPrevious == null) {
        break missingId;
      }

      id = AppResources.id.txtCommunityGuideline;
      AppCompatTextView txtCommunityGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityGuideline == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class carrying the view_divider id satisfies this
      // lookup.
      id = AppResources.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.view_feed_v2;
      AppCompatTextView viewFeedV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedV2 == null) {
        break missingId;
      }

      return new BottomSheetCommentBinding((RelativeLayout) rootView, binding_absActionBar,
          bottomCommentVideo, layoutMedia, layoutMenuSettingComment, listCommentOnmedia,
          llCommunityGuideline, llContentNotFound, personChatDetailFooter,
          binding_personChatDetailFooterTool, settingTopT1, settingTopT2, tvwBackToPrevious,
          txtCommunityGuideline, viewDivider, viewFeedV2);
    }
    // id still holds the lookup that broke out of the block; for example, if only the divider is
    // missing, it is AppResources.id.view_divider, and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_comment_video_v2 layout, whose root is a
 * CoordinatorLayout. Every inflate overload ends in bind, and callers that already have an
 * inflated root can call bind directly. bind looks up fifteen required descendant views by id in a
 * fixed order. Three of them (the action bar, the bottom sheet and the footer tool) are wrapped at
 * once in their own nested binding objects. If any id is absent, bind throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityCommentVideoV2Binding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; its CoordinatorLayout type comes from
   * the cast in bind, which throws ClassCastException if the layout's root is some other class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View; the views of the included action bar are reached through
   * this object's own fields.
   */
  @NonNull
  public final AbOnmediaTitleLikeBinding absActionBar;

  @NonNull
  public final BottomSheetCommentV2Binding bottomCommentVideoV2;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutMenuSettingComment;

  @NonNull
  public final RecyclerView listCommentOnmedia;

  @NonNull
  public final LinearLayout llCommunityGuideline;

  @NonNull
  public final LinearLayout llContentNotFound;

  @NonNull
  public final LinearLayout personChatDetailFooter;

  /**
   * Nested binding for the included chat bar; it is separate from personChatDetailFooter, which is
   * a plain LinearLayout found under its own id.
   */
  @NonNull
  public final ItemChatBarOnmediaBinding personChatDetailFooterTool;

  @NonNull
  public final AppCompatTextView settingTopT1;

  @NonNull
  public final AppCompatTextView settingTopT2;

  @NonNull
  public final AppCompatTextView tvwBackToPrevious;

  @NonNull
  public final AppCompatTextView txtCommunityGuideline;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatTextView viewFeed;

  private ActivityCommentVideoV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AbOnmediaTitleLikeBinding absActionBar,
      @NonNull BottomSheetCommentV2Binding bottomCommentVideoV2,
      @NonNull RelativeLayout layoutMedia, @NonNull LinearLayout layoutMenuSettingComment,
      @NonNull RecyclerView listCommentOnmedia, @NonNull LinearLayout llCommunityGuideline,
      @NonNull LinearLayout llContentNotFound, @NonNull LinearLayout personChatDetailFooter,
      @NonNull ItemChatBarOnmediaBinding personChatDetailFooterTool,
      @NonNull AppCompatTextView settingTopT1, @NonNull AppCompatTextView settingTopT2,
      @NonNull AppCompatTextView tvwBackToPrevious,
      @NonNull AppCompatTextView txtCommunityGuideline, @NonNull View viewDivider,
      @NonNull AppCompatTextView viewFeed) {
    this.rootView = rootView;
    this.absActionBar = absActionBar;
    this.bottomCommentVideoV2 = bottomCommentVideoV2;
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
    this.viewFeed = viewFeed;
  }

  /**
   * Returns the exact view that was passed to bind, already narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build the root's layout params from, and the
   * result is attached nowhere.
   */
  @NonNull
  public static ActivityCommentVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attaching happens explicitly below, while a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(AppResources.layout.activity_comment_video_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the same tree in both cases.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, so an id on the root
   * itself would not be matched.
   */
  @NonNull
  public static ActivityCommentVideoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after any break, id still holds the missing
    // view's id. For example, if layout_media is absent, the first two lookups succeed, and id
    // equals AppResources.id.layout_media when the block exits.
    missingId: {
      id = AppResources.id.abs__action_bar;
      View absActionBar = ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the action bar layout throws from
      // AbOnmediaTitleLikeBinding.bind before any later id here is checked.
      AbOnmediaTitleLikeBinding binding_absActionBar = AbOnmediaTitleLikeBinding.bind(absActionBar);

      id = AppResources.id.bottom_comment_video_v2;
      View bottomCommentVideoV2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentVideoV2 == null) {
        break missingId;
      }
      BottomSheetCommentV2Binding binding_bottomCommentVideoV2 = BottomSheetCommentV2Binding.bind(bottomCommentVideoV2);

      id = AppResources.id.layout_media;
      // The generic lookup takes its type from the variable, so a view with this id but a
      // different class fails with ClassCastException instead of reaching the null check.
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

      // Reached only when all fifteen lookups succeeded.
      return new ActivityCommentVideoV2Binding((CoordinatorLayout) rootView, binding_absActionBar,
          binding_bottomCommentVideoV2, layoutMedia, layoutMenuSettingComment, listCommentOnmedia,
          llCommunityGuideline, llContentNotFound, personChatDetailFooter,
          binding_personChatDetailFooterTool, settingTopT1, settingTopT2, tvwBackToPrevious,
          txtCommunityGuideline, viewDivider, viewFeed);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

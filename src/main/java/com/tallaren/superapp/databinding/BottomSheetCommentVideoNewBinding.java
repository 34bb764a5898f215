/*
 * Gives typed access to the child views of the bottom_sheet_comment_video_new layout, whose root
 * is a LinearLayout. Both inflate methods inflate the layout and pass its root to bind. bind finds
 * each required child by id in a fixed order, wraps the included action bar and footer tool bar in
 * their own bindings, and then builds the instance through the private constructor. A missing
 * child stops bind with a NullPointerException naming the first absent id, so a returned binding
 * never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Unlike BottomSheetCommentV2Binding, the root is not also exposed as a named field, and the
 * nested bindings are AbOnmediaTitleLikeBinding and ItemChatBarOnmediaBinding.
 */
public final class BottomSheetCommentVideoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbOnmediaTitleLikeBinding absActionBar;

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
   * Holds a binding for the included chat bar found under person_chat_detail_footer_tool, not the
   * raw view.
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
  public final AppCompatTextView viewFeedV2;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private BottomSheetCommentVideoNewBinding(@NonNull LinearLayout rootView,
      @NonNull AbOnmediaTitleLikeBinding absActionBar, @NonNull RelativeLayout layoutMedia,
      @NonNull LinearLayout layoutMenuSettingComment, @NonNull RecyclerView listCommentOnmedia,
      @NonNull LinearLayout llCommunityGuideline, @NonNull LinearLayout llContentNotFound,
      @NonNull LinearLayout personChatDetailFooter,
      @NonNull ItemChatBarOnmediaBinding personChatDetailFooterTool,
      @NonNull AppCompatTextView settingTopT1, @NonNull AppCompatTextView settingTopT2,
      @NonNull AppCompatTextView tvwBackToPrevious, @NonNull AppCompatTextView txtCommunityGuideline,
      @NonNull View viewDivider, @NonNull AppCompatTextView viewFeedV2) {
    this.rootView = rootView;
    this.absActionBar = absActionBar;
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

  /**
   * The covariant return lets callers treat the root as a LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container; callers
   * add getRoot() to a parent themselves.
   */
  @NonNull
  public static BottomSheetCommentVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise the addView call throws.
   */
  @NonNull
  public static BottomSheetCommentVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is always the inflated layout; attaching is done separately
    // below when asked for.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_comment_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException even after
   * every lookup has passed.
   */
  @NonNull
  public static BottomSheetCommentVideoNewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error below.
    int id;
    // Lookups run in the order below, so when several views are missing the error names the
    // earliest one.
    missingId: {
      id = AppResources.id.abs__action_bar;
      // Only descendants of rootView are searched; a null result breaks out with id left set for
      // the message.
      View absActionBar = ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a real view.
      AbOnmediaTitleLikeBinding absActionBarBinding = AbOnmediaTitleLikeBinding.bind(absActionBar);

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
      // Kept as a plain View because only ItemChatBarOnmediaBinding.bind consumes it.
      View personChatDetailFooterTool = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterTool == null) {
        break missingId;
      }
      ItemChatBarOnmediaBinding personChatDetailFooterToolBinding = ItemChatBarOnmediaBinding.bind(personChatDetailFooterTool);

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

      // This looks up view_feed_v2, so a layout that has only view_feed fails here.
      id = AppResources.id.view_feed_v2;
      AppCompatTextView viewFeedV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedV2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new BottomSheetCommentVideoNewBinding((LinearLayout) rootView, absActionBarBinding,
          layoutMedia, layoutMenuSettingComment, listCommentOnmedia, llCommunityGuideline,
          llContentNotFound, personChatDetailFooter, personChatDetailFooterToolBinding, settingTopT1,
          settingTopT2, tvwBackToPrevious, txtCommunityGuideline, viewDivider, viewFeedV2);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the error reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_onmedia_feed_user_info layout to typed final fields, so callers can
 * reach each view without repeating id lookups. Both inflate methods end in bind, and a caller
 * that already holds an inflated root can call bind directly. bind finds each required child by id
 * in a fixed order and casts it to its field's declared type. Only when every lookup succeeds does
 * it pass the views to the private constructor. Otherwise it stops at the first absent id and
 * throws a NullPointerException naming that id.
 */
package com.tallaren.superapp.databinding;

import android.view.View;

/**
 * Every public field is set once in the constructor and never reassigned, so a binding stays tied
 * to the one view tree it was built from; a different tree needs a new binding from bind.
 */
public final class ItemOnmediaFeedUserInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the root of the tree to RelativeLayout, so a layout with any other root class fails
   * with ClassCastException and no binding is built.
   */
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatar;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutAvatar;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutUserInfo;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutUserState;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutUserStatus;

  /**
   * bind only finds this RecyclerView and sets nothing on it, so callers must attach their own
   * adapter and layout manager.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewListAction;

  /**
   * Uses the project's TagTextView class; bind's cast requires the layout to hold that class or a
   * subclass under this id.
   */
  @androidx.annotation.NonNull
  public final com.tallaren.superapp.ui.TagTextView tvwCommentFeed;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaAvatar;

  /**
   * Declared as an AppCompatImageView despite its text-view style name, so only image methods are
   * available on it.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvwOnmediaDot;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaTime;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaTimeUserAction;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaUser;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaUserAction;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwOnmediaVtf;

  @androidx.annotation.NonNull
  public final com.tallaren.superapp.ui.TagTextView tvwStatus;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwTotalAction;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwUserState;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvwUserStateAction;

  /**
   * Not looked up by id: bind takes it from rootView itself, so this field and getRoot() return
   * the same object.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout viewFeedUserInfo;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout viewListAction;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks; each argument is stored in the field of the same name.
   */
  private ItemOnmediaFeedUserInfoBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgMoreOption,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatar,
      @androidx.annotation.NonNull android.widget.FrameLayout layoutAvatar,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutUserInfo,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutUserState,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutUserStatus,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerviewListAction,
      @androidx.annotation.NonNull com.tallaren.superapp.ui.TagTextView tvwCommentFeed,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaAvatar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView tvwOnmediaDot,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaTime,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaTimeUserAction,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaUser,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaUserAction,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwOnmediaVtf,
      @androidx.annotation.NonNull com.tallaren.superapp.ui.TagTextView tvwStatus,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwTotalAction,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwUserState,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvwUserStateAction,
      @androidx.annotation.NonNull android.widget.RelativeLayout viewFeedUserInfo,
      @androidx.annotation.NonNull android.widget.LinearLayout viewListAction) {
    this.rootView = rootView;
    this.imgMoreOption = imgMoreOption;
    this.imgOnmediaAvatar = imgOnmediaAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserState = layoutUserState;
    this.layoutUserStatus = layoutUserStatus;
    this.recyclerviewListAction = recyclerviewListAction;
    this.tvwCommentFeed = tvwCommentFeed;
    this.tvwOnmediaAvatar = tvwOnmediaAvatar;
    this.tvwOnmediaDot = tvwOnmediaDot;
    this.tvwOnmediaTime = tvwOnmediaTime;
    this.tvwOnmediaTimeUserAction = tvwOnmediaTimeUserAction;
    this.tvwOnmediaUser = tvwOnmediaUser;
    this.tvwOnmediaUserAction = tvwOnmediaUserAction;
    this.tvwOnmediaVtf = tvwOnmediaVtf;
    this.tvwStatus = tvwStatus;
    this.tvwTotalAction = tvwTotalAction;
    this.tvwUserState = tvwUserState;
    this.tvwUserStateAction = tvwUserStateAction;
    this.viewFeedUserInfo = viewFeedUserInfo;
    this.viewListAction = viewListAction;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given layout params by a container nor
   * attached; the caller must add getRoot() to a container itself.
   */
  @androidx.annotation.NonNull
  public static ItemOnmediaFeedUserInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @androidx.annotation.NonNull
  public static ItemOnmediaFeedUserInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach set to true returns the parent
    // rather than the new root, and bind needs the new root; the parent is still passed so that
    // the root's layout attributes are resolved against it.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.item_onmedia_feed_user_info, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, which has the same effect as inflating with
      // attach set to true while keeping root pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Throws NullPointerException if a required id is
   * absent, and ClassCastException if rootView or a found view is not of its declared class.
   */
  @androidx.annotation.NonNull
  public static ItemOnmediaFeedUserInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so at a break id names the view that was
    // not found. Example: if img_more_option and img_onmedia_avatar are found but layout_avatar is
    // not, id holds layout_avatar's id when the block is left, and the message ends in that
    // resource's name.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.img_more_option;
      // findChildViewById returns null when no view with this id exists under rootView, and
      // casting null succeeds, so the null check below is what detects the absence.
      androidx.appcompat.widget.AppCompatImageView imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOption == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.img_onmedia_avatar;
      com.makeramen.roundedimageview.RoundedImageView imgOnmediaAvatar = (com.makeramen.roundedimageview.RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatar == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_avatar;
      android.widget.FrameLayout layoutAvatar = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_user_info;
      android.widget.RelativeLayout layoutUserInfo = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_user_state;
      android.widget.RelativeLayout layoutUserState = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutUserState == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_user_status;
      android.widget.RelativeLayout layoutUserStatus = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutUserStatus == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.recyclerview_list_action;
      androidx.recyclerview.widget.RecyclerView recyclerviewListAction = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewListAction == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_comment_feed;
      com.tallaren.superapp.ui.TagTextView tvwCommentFeed = (com.tallaren.superapp.ui.TagTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwCommentFeed == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_avatar;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaAvatar = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatar == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_dot;
      androidx.appcompat.widget.AppCompatImageView tvwOnmediaDot = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaDot == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_time;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaTime = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaTime == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_time_user_action;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaTimeUserAction = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaTimeUserAction == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_user;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaUser = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaUser == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_user_action;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaUserAction = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaUserAction == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_onmedia_vtf;
      androidx.appcompat.widget.AppCompatTextView tvwOnmediaVtf = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaVtf == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_status;
      com.tallaren.superapp.ui.TagTextView tvwStatus = (com.tallaren.superapp.ui.TagTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_total_action;
      androidx.appcompat.widget.AppCompatTextView tvwTotalAction = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalAction == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_user_state;
      androidx.appcompat.widget.AppCompatTextView tvwUserState = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwUserState == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvw_user_state_action;
      androidx.appcompat.widget.AppCompatTextView tvwUserStateAction = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvwUserStateAction == null) {
        break missingId;
      }

      // Taken from rootView itself, so it needs no null check and can never cause the break;
      // placing it between two lookups does not change which id is reported.
      android.widget.RelativeLayout viewFeedUserInfo = (android.widget.RelativeLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.view_list_action;
      // Last required lookup; if it fails, every view found so far is discarded along with this
      // call.
      android.widget.LinearLayout viewListAction = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewListAction == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again here, so
      // the root field and viewFeedUserInfo hold the same object.
      return new ItemOnmediaFeedUserInfoBinding((android.widget.RelativeLayout) rootView, imgMoreOption,
          imgOnmediaAvatar, layoutAvatar, layoutUserInfo, layoutUserState, layoutUserStatus,
          recyclerviewListAction, tvwCommentFeed, tvwOnmediaAvatar, tvwOnmediaDot, tvwOnmediaTime,
          tvwOnmediaTimeUserAction, tvwOnmediaUser, tvwOnmediaUserAction, tvwOnmediaVtf, tvwStatus,
          tvwTotalAction, tvwUserState, tvwUserStateAction, viewFeedUserInfo, viewListAction);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

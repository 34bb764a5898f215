/*
 * Holds typed references to the views of one inflated item_recent_favourite_contact layout, so
 * callers can reach them without repeated lookups. Instances come only from bind, which both
 * inflate overloads call after inflating; inflate(inflater) is the same as inflate(inflater, null,
 * false). bind resolves each required child by id in a fixed order and either returns a fully
 * populated binding or throws, so a returned object never holds a null field. The root
 * LinearLayout is exposed both through getRoot and as llRecentFavourite.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Immutable after construction: every field is final and is assigned once in the private
 * constructor.
 */
public final class ItemRecentFavouriteContactBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also stored in llRecentFavourite, so the two
   * references always point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createChatHeaderBroadcast;

  @NonNull
  public final RelativeLayout createChatHeaderGroup;

  @NonNull
  public final AppCompatImageView ivCreateBroadcast;

  @NonNull
  public final AppCompatImageView ivCreateBroadcastAction;

  @NonNull
  public final AppCompatImageView ivCreateGroup;

  @NonNull
  public final AppCompatImageView ivCreateGroupAction;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llOfficial;

  @NonNull
  public final LinearLayout llOptionCreateChat;

  @NonNull
  public final LinearLayout llRecentFavourite;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final RecyclerView rvOfficial;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so an instance can only be obtained through bind, which has already checked every
   * argument for null.
   */
  private ItemRecentFavouriteContactBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createChatHeaderBroadcast,
      @NonNull RelativeLayout createChatHeaderGroup,
      @NonNull AppCompatImageView ivCreateBroadcast,
      @NonNull AppCompatImageView ivCreateBroadcastAction,
      @NonNull AppCompatImageView ivCreateGroup, @NonNull AppCompatImageView ivCreateGroupAction,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llOfficial,
      @NonNull LinearLayout llOptionCreateChat, @NonNull LinearLayout llRecentFavourite,
      @NonNull RecyclerView rvFavorite, @NonNull RecyclerView rvOfficial,
      @NonNull TextView tvFavorite, @NonNull TextView tvOfficial, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.createChatHeaderBroadcast = createChatHeaderBroadcast;
    this.createChatHeaderGroup = createChatHeaderGroup;
    this.ivCreateBroadcast = ivCreateBroadcast;
    this.ivCreateBroadcastAction = ivCreateBroadcastAction;
    this.ivCreateGroup = ivCreateGroup;
    this.ivCreateGroupAction = ivCreateGroupAction;
    this.llFavorite = llFavorite;
    this.llOfficial = llOfficial;
    this.llOptionCreateChat = llOptionCreateChat;
    this.llRecentFavourite = llRecentFavourite;
    this.rvFavorite = rvFavorite;
    this.rvOfficial = rvOfficial;
    this.tvFavorite = tvFavorite;
    this.tvOfficial = tvOfficial;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFavouriteContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFavouriteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // left to the explicit addView below; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_recent_favourite_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRecentFavouriteContactBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view that was not
    // found, so the code after the block knows which one to report. Lookups run in field order;
    // for example, if both rvFavorite and tvViewAll are absent, only rvFavorite's id is reported.
    missingId: {
      id = AppResources.id.create_chat_header_broadcast;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      RelativeLayout createChatHeaderBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderBroadcast == null) {
        break missingId;
      }

      id = AppResources.id.create_chat_header_group;
      RelativeLayout createChatHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderGroup == null) {
        break missingId;
      }

      id = AppResources.id.ivCreateBroadcast;
      AppCompatImageView ivCreateBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBroadcast == null) {
        break missingId;
      }

      id = AppResources.id.ivCreateBroadcastAction;
      AppCompatImageView ivCreateBroadcastAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBroadcastAction == null) {
        break missingId;
      }

      id = AppResources.id.ivCreateGroup;
      AppCompatImageView ivCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = AppResources.id.ivCreateGroupAction;
      AppCompatImageView ivCreateGroupAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroupAction == null) {
        break missingId;
      }

      id = AppResources.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = AppResources.id.llOfficial;
      LinearLayout llOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llOfficial == null) {
        break missingId;
      }

      id = AppResources.id.llOptionCreateChat;
      LinearLayout llOptionCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (llOptionCreateChat == null) {
        break missingId;
      }

      // Not looked up: this field is the root view itself, so id keeps its previous value and no
      // null check is needed; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout llRecentFavourite = (LinearLayout) rootView;

      id = AppResources.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = AppResources.id.rvOfficial;
      RecyclerView rvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficial == null) {
        break missingId;
      }

      id = AppResources.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = AppResources.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = AppResources.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ItemRecentFavouriteContactBinding((LinearLayout) rootView,
          createChatHeaderBroadcast, createChatHeaderGroup, ivCreateBroadcast,
          ivCreateBroadcastAction, ivCreateGroup, ivCreateGroupAction, llFavorite, llOfficial,
          llOptionCreateChat, llRecentFavourite, rvFavorite, rvOfficial, tvFavorite, tvOfficial,
          tvViewAll);
    }
    // Reached only through a break, so id always names a missing view; getResourceName turns the
    // numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

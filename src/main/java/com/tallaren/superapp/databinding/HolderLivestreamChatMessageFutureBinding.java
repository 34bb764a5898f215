/*
 * Binds the chat-message item layout holder_livestream_chat_message_future to typed references:
 * its RelativeLayout root and twenty-three child views, exposed as final fields so callers skip
 * repeated lookups. Both inflate overloads end in bind, which is also the entry point when the
 * view was inflated some other way. bind resolves every child by resource ID in a fixed order and
 * constructs the binding only when all of them are present; otherwise it throws before any
 * instance exists. An instance holds nothing but these references, and they never change after
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;

public final class HolderLivestreamChatMessageFutureBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, already narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field here is final and set once by the private constructor from a view that bind
   * has already checked for null, so readers need no null checks of their own.
   */
  @NonNull
  public final AppCompatImageView btnAngry;

  @NonNull
  public final CardView btnCancelReact;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnHaha;

  @NonNull
  public final AppCompatImageView btnHeart;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final CardView btnReact;

  @NonNull
  public final AppCompatImageView btnSad;

  @NonNull
  public final AppCompatImageView btnWow;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatUsername;

  @NonNull
  public final AppCompatImageView imvReaction;

  @NonNull
  public final CardView layoutComment;

  @NonNull
  public final CardView layoutListReaction;

  @NonNull
  public final LinearLayout layoutReaction;

  @NonNull
  public final CardView layoutStarNumber;

  @NonNull
  public final RelativeLayout messLayout;

  @NonNull
  public final LinearLayout popupReaction;

  @NonNull
  public final RecyclerView rcvListReaction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReactionNumber;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final RoundedImageView watcherAvatar;

  /**
   * Private so that every instance comes from bind; it performs no checks and simply trusts the
   * views it is given.
   */
  private HolderLivestreamChatMessageFutureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAngry, @NonNull CardView btnCancelReact,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnHaha,
      @NonNull AppCompatImageView btnHeart, @NonNull AppCompatImageView btnLike,
      @NonNull CardView btnReact, @NonNull AppCompatImageView btnSad,
      @NonNull AppCompatImageView btnWow, @NonNull TextView chatMessage,
      @NonNull TextView chatUsername, @NonNull AppCompatImageView imvReaction,
      @NonNull CardView layoutComment, @NonNull CardView layoutListReaction,
      @NonNull LinearLayout layoutReaction, @NonNull CardView layoutStarNumber,
      @NonNull RelativeLayout messLayout, @NonNull LinearLayout popupReaction,
      @NonNull RecyclerView rcvListReaction, @NonNull TextView tvAmount,
      @NonNull TextView tvReactionNumber, @NonNull TextView tvSeeMore,
      @NonNull RoundedImageView watcherAvatar) {
    // The assignments follow parameter order, and many parameters share a type, such as the seven
    // AppCompatImageView buttons. Swapping two same-typed arguments in the call inside bind would
    // still compile but would bind fields to the wrong widgets.
    this.rootView = rootView;
    this.btnAngry = btnAngry;
    this.btnCancelReact = btnCancelReact;
    this.btnDelete = btnDelete;
    this.btnHaha = btnHaha;
    this.btnHeart = btnHeart;
    this.btnLike = btnLike;
    this.btnReact = btnReact;
    this.btnSad = btnSad;
    this.btnWow = btnWow;
    this.chatMessage = chatMessage;
    this.chatUsername = chatUsername;
    this.imvReaction = imvReaction;
    this.layoutComment = layoutComment;
    this.layoutListReaction = layoutListReaction;
    this.layoutReaction = layoutReaction;
    this.layoutStarNumber = layoutStarNumber;
    this.messLayout = messLayout;
    this.popupReaction = popupReaction;
    this.rcvListReaction = rcvListReaction;
    this.tvAmount = tvAmount;
    this.tvReactionNumber = tvReactionNumber;
    this.tvSeeMore = tvSeeMore;
    this.watcherAvatar = watcherAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container. The root is left detached, and no parent is available to generate
   * layout parameters for it.
   */
  @NonNull
  public static HolderLivestreamChatMessageFutureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamChatMessageFutureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false as the attach flag, even when parent is given. LayoutInflater can then
    // use parent to build matching layout parameters while still returning the layout's own root
    // rather than parent. Attaching is decided separately below.
    View root = inflater.inflate(AppResources.layout.holder_livestream_chat_message_future, parent, false);
    // Manual attachment needs a non-null parent. A call with parent null and attachToParent true
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attachment. A layout with a missing child is therefore already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamChatMessageFutureBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block is the failure path. The block ends in a return, so control can only fall
    // out of it through a break, and id then still holds the ID that was just looked up.
    missingId: {
      id = AppResources.id.btn_angry;
      // Each lookup result is cast to its declared widget type. A view of some other class found
      // under the ID raises ClassCastException here instead of the missing-view error.
      AppCompatImageView btnAngry = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAngry == null) {
        break missingId;
      }

      id = AppResources.id.btn_cancel_react;
      CardView btnCancelReact = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReact == null) {
        break missingId;
      }

      id = AppResources.id.btn_delete;
      AppCompatImageView btnDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.btn_haha;
      AppCompatImageView btnHaha = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHaha == null) {
        break missingId;
      }

      id = AppResources.id.btn_heart;
      AppCompatImageView btnHeart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHeart == null) {
        break missingId;
      }

      id = AppResources.id.btn_like;
      AppCompatImageView btnLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = AppResources.id.btn_react;
      CardView btnReact = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnReact == null) {
        break missingId;
      }

      id = AppResources.id.btn_sad;
      AppCompatImageView btnSad = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSad == null) {
        break missingId;
      }

      id = AppResources.id.btn_wow;
      AppCompatImageView btnWow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnWow == null) {
        break missingId;
      }

      id = AppResources.id.chatMessage;
      TextView chatMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = AppResources.id.chatUsername;
      TextView chatUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatUsername == null) {
        break missingId;
      }

      id = AppResources.id.imv_reaction;
      AppCompatImageView imvReaction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvReaction == null) {
        break missingId;
      }

      id = AppResources.id.layout_comment;
      CardView layoutComment = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_list_reaction;
      CardView layoutListReaction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutListReaction == null) {
        break missingId;
      }

      id = AppResources.id.layout_reaction;
      LinearLayout layoutReaction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReaction == null) {
        break missingId;
      }

      id = AppResources.id.layout_star_number;
      CardView layoutStarNumber = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutStarNumber == null) {
        break missingId;
      }

      id = AppResources.id.mess_layout;
      RelativeLayout messLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messLayout == null) {
        break missingId;
      }

      id = AppResources.id.popup_reaction;
      LinearLayout popupReaction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popupReaction == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_reaction;
      RecyclerView rcvListReaction = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListReaction == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_reaction_number;
      TextView tvReactionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactionNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_more;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = AppResources.id.watcherAvatar;
      RoundedImageView watcherAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (watcherAvatar == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root is cast only at this point, so passing
      // a root that is not a RelativeLayout throws ClassCastException after the children were
      // already found.
      return new HolderLivestreamChatMessageFutureBinding((RelativeLayout) rootView, btnAngry,
          btnCancelReact, btnDelete, btnHaha, btnHeart, btnLike, btnReact, btnSad, btnWow,
          chatMessage, chatUsername, imvReaction, layoutComment, layoutListReaction, layoutReaction,
          layoutStarNumber, messLayout, popupReaction, rcvListReaction, tvAmount, tvReactionNumber,
          tvSeeMore, watcherAvatar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    // Because the checks run in a fixed order, if both btn_delete and tv_amount were absent, only
    // btn_delete would be named.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed by this point, so a failed bind leaves no partly initialised
    // binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat-message item layout holder_livestream_chat_message_vod to typed references: its
 * RelativeLayout root and twenty-three child views held in final fields. Either inflate overload
 * creates the layout and passes it to bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves each child by resource ID in a fixed sequence and builds the instance
 * only when none is missing; otherwise it throws without creating anything. Apart from these
 * references, which are fixed for the instance's lifetime, the class holds no state.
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

public final class HolderLivestreamChatMessageVodBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and assigned once in the private constructor from views that bind
   * has verified to be non-null, so callers can use them directly.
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
   * Private so that bind is the only way to obtain an instance; the constructor stores its
   * arguments without checking them.
   */
  private HolderLivestreamChatMessageVodBinding(@NonNull RelativeLayout rootView,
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
    // Arguments are stored in parameter order, and several parameters share a type, for example
    // the seven AppCompatImageView buttons. A same-typed swap in the constructor call within bind
    // would compile and would silently mismatch fields and widgets.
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
   * Shorthand for inflating with no parent. The root stays detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static HolderLivestreamChatMessageVodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamChatMessageVodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. A supplied parent can then still
    // shape the root's layout parameters, and the call returns the layout root rather than parent.
    View root = inflater.inflate(AppResources.layout.holder_livestream_chat_message_vod, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException, so callers
    // must supply a container whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a child is missing, the view has already been added to
    // parent before the exception propagates.
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamChatMessageVodBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block can only be left without returning through a break. Each break leaves id
    // set to the ID whose lookup just failed, and the code after the block reports that ID.
    missingId: {
      id = AppResources.id.btn_angry;
      // The unchecked cast means a view of an unexpected class under this ID raises
      // ClassCastException here, not the missing-view exception.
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

      // Runs only after all 23 lookups succeed. The root is cast here, so a root that is not a
      // RelativeLayout fails only after every child was found.
      return new HolderLivestreamChatMessageVodBinding((RelativeLayout) rootView, btnAngry,
          btnCancelReact, btnDelete, btnHaha, btnHeart, btnLike, btnReact, btnSad, btnWow,
          chatMessage, chatUsername, imvReaction, layoutComment, layoutListReaction, layoutReaction,
          layoutStarNumber, messLayout, popupReaction, rcvListReaction, tvAmount, tvReactionNumber,
          tvSeeMore, watcherAvatar);
    }
    // Converts the integer ID into its package:type/entry resource name. With the fixed check
    // order, if imv_reaction and watcherAvatar were both absent, the message would name
    // imv_reaction.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance has been created yet, so the failure leaves no half-built binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

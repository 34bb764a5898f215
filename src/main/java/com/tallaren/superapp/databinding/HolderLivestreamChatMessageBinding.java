/*
 * Binds the holder_livestream_chat_message layout to typed fields. An inflate overload builds the
 * view tree, bind finds each of the 25 child views by ID, and the private constructor stores them
 * with the RelativeLayout root. bind either returns a binding with every field set or throws,
 * naming the first view it could not find, so callers can use any field without a null check.
 * Nothing here sets text, images or listeners; the fields only expose the views for other code to
 * fill.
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

public final class HolderLivestreamChatMessageBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as the ViewBinding interface requires.
   * It is the same view bind was called with.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnAngry;

  @NonNull
  public final AppCompatImageView btnBlock;

  /**
   * btnCancelReact is a CardView container, as is btnReact, not an image view, even though the
   * names start with btn.
   */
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
  public final AppCompatImageView imgGift;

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

  /**
   * messLayout is a RelativeLayout found inside the root. findChildViewById searches the root's
   * children, so this field is never the root view itself.
   */
  @NonNull
  public final RelativeLayout messLayout;

  @NonNull
  public final LinearLayout popupReaction;

  /**
   * rcvListReaction is held only as a RecyclerView; no adapter or layout manager is attached in
   * this class.
   */
  @NonNull
  public final RecyclerView rcvListReaction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReactionNumber;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * watcherAvatar is typed as the makeramen RoundedImageView. Its lookup throws ClassCastException
   * if the layout declares a different class under this ID.
   */
  @NonNull
  public final RoundedImageView watcherAvatar;

  /**
   * The arguments are positional, and many share a type; there are ten AppCompatImageView
   * parameters, for example. Swapping two of them in the call from bind still compiles but binds
   * the wrong views to those fields.
   */
  private HolderLivestreamChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAngry, @NonNull AppCompatImageView btnBlock,
      @NonNull CardView btnCancelReact, @NonNull AppCompatImageView btnDelete,
      @NonNull AppCompatImageView btnHaha, @NonNull AppCompatImageView btnHeart,
      @NonNull AppCompatImageView btnLike, @NonNull CardView btnReact,
      @NonNull AppCompatImageView btnSad, @NonNull AppCompatImageView btnWow,
      @NonNull TextView chatMessage, @NonNull TextView chatUsername, @NonNull AppCompatImageView imgGift,
      @NonNull AppCompatImageView imvReaction, @NonNull CardView layoutComment,
      @NonNull CardView layoutListReaction, @NonNull LinearLayout layoutReaction,
      @NonNull CardView layoutStarNumber, @NonNull RelativeLayout messLayout,
      @NonNull LinearLayout popupReaction, @NonNull RecyclerView rcvListReaction,
      @NonNull TextView tvAmount, @NonNull TextView tvReactionNumber, @NonNull TextView tvSeeMore,
      @NonNull RoundedImageView watcherAvatar) {
    this.rootView = rootView;
    this.btnAngry = btnAngry;
    this.btnBlock = btnBlock;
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
    this.imgGift = imgGift;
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
    // getRoot returns the RelativeLayout bind received, cast once when the binding was built.
    return rootView;
  }

  @NonNull
  public static HolderLivestreamChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers without a container: the root is inflated with no parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the container while
    // attachToRoot stays false. The explicit addView then attaches the root, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_livestream_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any required ID fails right
    // away, not when a field is first used.
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block gives all 25 null checks one shared exit, so the error path is written
    // once after it.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the chain. If btn_angry and
      // watcherAvatar were both absent, only btn_angry would be reported.
      id = AppResources.id.btn_angry;
      AppCompatImageView btnAngry = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAngry == null) {
        break missingId;
      }

      id = AppResources.id.btn_block;
      AppCompatImageView btnBlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = AppResources.id.btn_cancel_react;
      // Each cast must match the view class declared in the layout. A mismatch throws
      // ClassCastException, which the missing-view handling does not catch.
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

      id = AppResources.id.img_gift;
      AppCompatImageView imgGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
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
      // layout_reaction and popup_reaction are both cast to LinearLayout, unlike the CardView
      // containers around them.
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

      // Every local here has passed its null check, so the new binding holds 25 non-null views.
      // The argument order must match the constructor's parameter list exactly.
      return new HolderLivestreamChatMessageBinding((RelativeLayout) rootView, btnAngry, btnBlock,
          btnCancelReact, btnDelete, btnHaha, btnHeart, btnLike, btnReact, btnSad, btnWow,
          chatMessage, chatUsername, imgGift, imvReaction, layoutComment, layoutListReaction,
          layoutReaction, layoutStarNumber, messLayout, popupReaction, rcvListReaction, tvAmount,
          tvReactionNumber, tvSeeMore, watcherAvatar);
    }
    // This line is reached only through a break, with id still holding the failing lookup.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the view was absent rather than dereferenced, so
    // callers handling this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

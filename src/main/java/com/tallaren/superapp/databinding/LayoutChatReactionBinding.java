/*
 * Gives typed access to the chat reaction layout: a circular image, three numbered reaction
 * images, two RoundLinearLayouts and a count text view, under a LinearLayout root. inflate creates
 * the tree, and bind resolves seven children by id in a fixed order, stopping at the first absent
 * one with a NullPointerException that names it. The root is cast rather than found by id, and is
 * stored both privately for getRoot and as the public layoutReactionParent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class LayoutChatReactionBinding implements ViewBinding {
  /**
   * Backs getRoot; same object as layoutReactionParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgMessageReaction;

  /**
   * imgReaction1 to imgReaction3 are separate required fields, so a layout that lacks any one of
   * them fails bind.
   */
  @NonNull
  public final AppCompatImageView imgReaction1;

  @NonNull
  public final AppCompatImageView imgReaction2;

  @NonNull
  public final AppCompatImageView imgReaction3;

  @NonNull
  public final RoundLinearLayout layoutImgReaction;

  @NonNull
  public final RoundLinearLayout layoutListReaction;

  /**
   * Not looked up by id; bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout layoutReactionParent;

  @NonNull
  public final TextView tvReactionNumber;

  /**
   * Three parameters share AppCompatImageView and two share RoundLinearLayout. The argument order
   * in bind must follow this list, because a mismatch would compile silently.
   */
  private LayoutChatReactionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgMessageReaction, @NonNull AppCompatImageView imgReaction1,
      @NonNull AppCompatImageView imgReaction2, @NonNull AppCompatImageView imgReaction3,
      @NonNull RoundLinearLayout layoutImgReaction,
      @NonNull RoundLinearLayout layoutListReaction, @NonNull LinearLayout layoutReactionParent,
      @NonNull TextView tvReactionNumber) {
    this.rootView = rootView;
    this.imgMessageReaction = imgMessageReaction;
    this.imgReaction1 = imgReaction1;
    this.imgReaction2 = imgReaction2;
    this.imgReaction3 = imgReaction3;
    this.layoutImgReaction = layoutImgReaction;
    this.layoutListReaction = layoutListReaction;
    this.layoutReactionParent = layoutReactionParent;
    this.tvReactionNumber = tvReactionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes yield no LayoutParams
   * here.
   */
  @NonNull
  public static LayoutChatReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; the inflater is never asked to attach.
    View root = inflater.inflate(AppResources.layout.layout_chat_reaction, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  /**
   * The view given must be this layout's LinearLayout root.
   */
  @NonNull
  public static LayoutChatReactionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block reports the one that failed.
    int id;
    // Example: if img_reaction_2 is missing, id holds it at the break; img_message_reaction and
    // img_reaction_1 were found, and img_reaction_3 onward are never searched.
    missingId: {
      id = AppResources.id.img_message_reaction;
      CircleImageView imgMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageReaction == null) {
        break missingId;
      }

      id = AppResources.id.img_reaction_1;
      AppCompatImageView imgReaction1 = ViewBindings.findChildViewById(rootView, id);
      if (imgReaction1 == null) {
        break missingId;
      }

      id = AppResources.id.img_reaction_2;
      AppCompatImageView imgReaction2 = ViewBindings.findChildViewById(rootView, id);
      if (imgReaction2 == null) {
        break missingId;
      }

      id = AppResources.id.img_reaction_3;
      AppCompatImageView imgReaction3 = ViewBindings.findChildViewById(rootView, id);
      if (imgReaction3 == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_reaction;
      RoundLinearLayout layoutImgReaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgReaction == null) {
        break missingId;
      }

      id = AppResources.id.layout_list_reaction;
      RoundLinearLayout layoutListReaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutListReaction == null) {
        break missingId;
      }

      // Cast after the six image and layout lookups. A root of another ViewGroup type throws
      // ClassCastException only if those six exist, and otherwise fails earlier with the
      // missing-view exception.
      LinearLayout layoutReactionParent = (LinearLayout) rootView;

      id = AppResources.id.tv_reaction_number;
      TextView tvReactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionNumber == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and layoutReactionParent return
      // the same object.
      return new LayoutChatReactionBinding((LinearLayout) rootView, imgMessageReaction, imgReaction1,
          imgReaction2, imgReaction3, layoutImgReaction, layoutListReaction, layoutReactionParent,
          tvReactionNumber);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

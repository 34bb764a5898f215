/*
 * Holds typed references to the views of the header_invite_more layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. Bind looks up each required child by id, stops at the first one that is absent and throws,
 * and otherwise hands every view to the private constructor. Every instance therefore holds all
 * eleven child references, with the root cast to RelativeLayout, and its final fields keep
 * pointing at the tree it was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderInviteMoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout inviteMoreAvatarFrame;

  @NonNull
  public final CircleImageView inviteMoreAvatarImg;

  @NonNull
  public final TextView inviteMoreAvatarText;

  @NonNull
  public final RelativeLayout inviteMoreLayout;

  @NonNull
  public final EllipsisTextView inviteMoreNumberContent;

  @NonNull
  public final AppCompatImageView itemContactViewAvatarState;

  @NonNull
  public final AppCompatImageView itemContactViewBlockImg;

  @NonNull
  public final AppCompatImageView itemContactViewCheckbox;

  @NonNull
  public final TextView itemContactViewInviteFriendText;

  @NonNull
  public final LinearLayout itemContactViewOptionLayout;

  /**
   * Held as a plain View because bind applies no cast to it, so a view of any type with this id is
   * accepted.
   */
  @NonNull
  public final View itemContactViewOptionMarginRight;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private HeaderInviteMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout inviteMoreAvatarFrame, @NonNull CircleImageView inviteMoreAvatarImg,
      @NonNull TextView inviteMoreAvatarText, @NonNull RelativeLayout inviteMoreLayout,
      @NonNull EllipsisTextView inviteMoreNumberContent,
      @NonNull AppCompatImageView itemContactViewAvatarState,
      @NonNull AppCompatImageView itemContactViewBlockImg,
      @NonNull AppCompatImageView itemContactViewCheckbox,
      @NonNull TextView itemContactViewInviteFriendText,
      @NonNull LinearLayout itemContactViewOptionLayout,
      @NonNull View itemContactViewOptionMarginRight) {
    this.rootView = rootView;
    this.inviteMoreAvatarFrame = inviteMoreAvatarFrame;
    this.inviteMoreAvatarImg = inviteMoreAvatarImg;
    this.inviteMoreAvatarText = inviteMoreAvatarText;
    this.inviteMoreLayout = inviteMoreLayout;
    this.inviteMoreNumberContent = inviteMoreNumberContent;
    this.itemContactViewAvatarState = itemContactViewAvatarState;
    this.itemContactViewBlockImg = itemContactViewBlockImg;
    this.itemContactViewCheckbox = itemContactViewCheckbox;
    this.itemContactViewInviteFriendText = itemContactViewInviteFriendText;
    this.itemContactViewOptionLayout = itemContactViewOptionLayout;
    this.itemContactViewOptionMarginRight = itemContactViewOptionMarginRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInviteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build the root's layout parameters
    // from, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInviteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater returns the parent
    // instead of the new root, and bind needs the root itself; the parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.header_invite_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInviteMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // The labelled block sends every failed lookup to one shared error path after it; only the
    // return at its end leaves the method normally.
    missingId: {
      id = R.id.invite_more_avatar_frame;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup, it returns null, so this first lookup fails. A
      // view with this id but of another type makes the cast throw ClassCastException.
      FrameLayout inviteMoreAvatarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreAvatarFrame == null) {
        break missingId;
      }

      id = R.id.invite_more_avatar_img;
      CircleImageView inviteMoreAvatarImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreAvatarImg == null) {
        break missingId;
      }

      id = R.id.invite_more_avatar_text;
      TextView inviteMoreAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreAvatarText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing id is reported: if
      // invite_more_layout and item_contact_view_checkbox are both absent, the message names
      // invite_more_layout.
      id = R.id.invite_more_layout;
      RelativeLayout inviteMoreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreLayout == null) {
        break missingId;
      }

      id = R.id.invite_more_number_content;
      EllipsisTextView inviteMoreNumberContent = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreNumberContent == null) {
        break missingId;
      }

      id = R.id.item_contact_view_avatar_state;
      AppCompatImageView itemContactViewAvatarState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarState == null) {
        break missingId;
      }

      id = R.id.item_contact_view_block_img;
      AppCompatImageView itemContactViewBlockImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewBlockImg == null) {
        break missingId;
      }

      id = R.id.item_contact_view_checkbox;
      AppCompatImageView itemContactViewCheckbox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewCheckbox == null) {
        break missingId;
      }

      id = R.id.item_contact_view_invite_friend_text;
      TextView itemContactViewInviteFriendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewInviteFriendText == null) {
        break missingId;
      }

      id = R.id.item_contact_view_option_layout;
      LinearLayout itemContactViewOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewOptionLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_view_option_margin_right;
      View itemContactViewOptionMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewOptionMarginRight == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's root is not a RelativeLayout,
      // even after every child was found.
      return new HeaderInviteMoreBinding((RelativeLayout) rootView, inviteMoreAvatarFrame,
          inviteMoreAvatarImg, inviteMoreAvatarText, inviteMoreLayout, inviteMoreNumberContent,
          itemContactViewAvatarState, itemContactViewBlockImg, itemContactViewCheckbox,
          itemContactViewInviteFriendText, itemContactViewOptionLayout,
          itemContactViewOptionMarginRight);
    }
    // This line is reached only through a break, so id still holds the lookup that just failed;
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed view holder for a prize confirmation dialog: an accept button, a background
 * image, and a ConstraintLayout with title and description text, all under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up five children in order and throws a
 * NullPointerException naming the first one missing. containerConfetti is not looked up; bind
 * assigns the root itself to it, so the root is reachable both through getRoot and through that
 * public field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class GameDialogConfirmPrizeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button buttonAccept;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for a child.
   */
  public final RelativeLayout containerConfetti;

  public final ImageView imvBgr;

  public final ConstraintLayout prizeLayout;

  public final TextView prizeTitle;

  public final TextView textPrizeDescription;

  private GameDialogConfirmPrizeBinding(RelativeLayout rootView, Button buttonAccept,
      RelativeLayout containerConfetti, ImageView imvBgr, ConstraintLayout prizeLayout,
      TextView prizeTitle, TextView textPrizeDescription) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.containerConfetti = containerConfetti;
    this.imvBgr = imvBgr;
    this.prizeLayout = prizeLayout;
    this.prizeTitle = prizeTitle;
    this.textPrizeDescription = textPrizeDescription;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GameDialogConfirmPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameDialogConfirmPrizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always sees the new root; the optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.game_dialog_confirm_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameDialogConfirmPrizeBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      // No lookup here: the root serves as this field, so this step cannot fail, and id keeps the
      // button_accept value until the next assignment.
      RelativeLayout containerConfetti = (RelativeLayout) rootView;

      id = AppResources.id.imv_bgr;
      ImageView imvBgr = ViewBindings.findChildViewById(rootView, id);
      if (imvBgr == null) {
        break missingId;
      }

      id = AppResources.id.prize_layout;
      ConstraintLayout prizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeLayout == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case entries, and each field gets the view matched by the
      // exact ID named on its line.
      id = AppResources.id.prizeTitle;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = AppResources.id.textPrizeDescription;
      TextView textPrizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPrizeDescription == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout both here and for containerConfetti above, so both
      // constructor arguments are the same view.
      return new GameDialogConfirmPrizeBinding((RelativeLayout) rootView, buttonAccept,
          containerConfetti, imvBgr, prizeLayout, prizeTitle, textPrizeDescription);
    }
    // Reached only by a break, with id naming the first of the five lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed view holder for a mission dialog with a ConstraintLayout root holding a title, a
 * description, two buttons, a background image and a LinearLayout. Both inflate overloads pass the
 * new root to bind. bind checks six children in a fixed order and throws a NullPointerException
 * naming the first one missing. missionLayout is not looked up: bind assigns the root to it, so
 * that field and getRoot return the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class GameDialogMissionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView MissionTitle;

  public final Button buttonAccept;

  public final Button buttonAction;

  public final ImageView imvBgr;

  public final LinearLayout linearLayout2;

  /**
   * Same ConstraintLayout as rootView; it is set from the root in bind rather than found as a
   * child.
   */
  public final ConstraintLayout missionLayout;

  public final TextView textMissionDescription;

  private GameDialogMissionBinding(ConstraintLayout rootView, TextView MissionTitle,
      Button buttonAccept, Button buttonAction, ImageView imvBgr, LinearLayout linearLayout2,
      ConstraintLayout missionLayout, TextView textMissionDescription) {
    this.rootView = rootView;
    this.MissionTitle = MissionTitle;
    this.buttonAccept = buttonAccept;
    this.buttonAction = buttonAction;
    this.imvBgr = imvBgr;
    this.linearLayout2 = linearLayout2;
    this.missionLayout = missionLayout;
    this.textMissionDescription = textMissionDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GameDialogMissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameDialogMissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(AppResources.layout.game_dialog_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameDialogMissionBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order is MissionTitle, button_accept, button_action, imv_bgr, linearLayout2,
    // textMissionDescription; if several are absent, only the earliest is named.
    missingId: {
      id = AppResources.id.MissionTitle;
      TextView MissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (MissionTitle == null) {
        break missingId;
      }

      id = AppResources.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = AppResources.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = AppResources.id.imv_bgr;
      ImageView imvBgr = ViewBindings.findChildViewById(rootView, id);
      if (imvBgr == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this step never breaks out, and id still
      // holds linearLayout2 until the next assignment.
      ConstraintLayout missionLayout = (ConstraintLayout) rootView;

      id = AppResources.id.textMissionDescription;
      TextView textMissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMissionDescription == null) {
        break missingId;
      }

      // The two ConstraintLayout arguments, rootView and missionLayout, are the same object.
      return new GameDialogMissionBinding((ConstraintLayout) rootView, MissionTitle, buttonAccept,
          buttonAction, imvBgr, linearLayout2, missionLayout, textMissionDescription);
    }
    // Reached only by a break from one of the six lookups; the exception text carries the full
    // resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

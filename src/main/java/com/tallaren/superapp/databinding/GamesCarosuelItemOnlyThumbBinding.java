/*
 * Builds a typed view holder for a carousel item: a RelativeLayout root holding a CardView, an
 * AppCompat image view and an AppCompat text view. Both inflate overloads inflate the layout and
 * pass it to bind. bind requires all three children and throws a NullPointerException naming the
 * first one it cannot find. The fields are public and final, and getRoot returns the root held
 * privately.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class GamesCarosuelItemOnlyThumbBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cvThumbContainer;

  public final AppCompatImageView imvGameThumb;

  public final AppCompatTextView txtContentGame;

  private GamesCarosuelItemOnlyThumbBinding(RelativeLayout rootView, CardView cvThumbContainer,
      AppCompatImageView imvGameThumb, AppCompatTextView txtContentGame) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvGameThumb = imvGameThumb;
    this.txtContentGame = txtContentGame;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GamesCarosuelItemOnlyThumbBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  public static GamesCarosuelItemOnlyThumbBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make matching layout params; attachment, if asked
    // for, is the explicit addView below.
    View root = inflater.inflate(AppResources.layout.games_carosuel_item_only_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GamesCarosuelItemOnlyThumbBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The three lookups run as cv_thumb_container, imv_game_thumb, txt_content_game; a break
    // leaves id on the one that returned null.
    missingId: {
      id = AppResources.id.cv_thumb_container;
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = AppResources.id.imv_game_thumb;
      AppCompatImageView imvGameThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvGameThumb == null) {
        break missingId;
      }

      id = AppResources.id.txt_content_game;
      AppCompatTextView txtContentGame = ViewBindings.findChildViewById(rootView, id);
      if (txtContentGame == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new GamesCarosuelItemOnlyThumbBinding((RelativeLayout) rootView, cvThumbContainer,
          imvGameThumb, txtContentGame);
    }
    // Turns the numeric ID into its resource name so that the exception says which child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

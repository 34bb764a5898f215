/*
 * Binds the game entry of the home search results: a ConstraintLayout root with an avatar image, a
 * CardView container and a name label. inflate turns the layout resource into views and hands the
 * root to bind. bind resolves game_avatar, game_item and game_name in that order and builds the
 * binding only if none is missing. The constructor is private and only bind calls it, so an
 * instance's fields hold the views found there.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHomeSearchGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameAvatar;

  @NonNull
  public final CardView gameItem;

  @NonNull
  public final AppCompatTextView gameName;

  private ItemHomeSearchGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameAvatar, @NonNull CardView gameItem,
      @NonNull AppCompatTextView gameName) {
    this.rootView = rootView;
    this.gameAvatar = gameAvatar;
    this.gameItem = gameItem;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_home_search_game_list, parent, false);
    if (attachToParent) {
      // The view is added only after inflation with attachToRoot false, so root stays the inflated
      // view rather than the parent that LayoutInflater would otherwise return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchGameListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = AppResources.id.game_avatar;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the null check after each lookup relies on that.
      AppCompatImageView gameAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameAvatar == null) {
        break missingId;
      }

      id = AppResources.id.game_item;
      CardView gameItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }

      id = AppResources.id.game_name;
      AppCompatTextView gameName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      return new ItemHomeSearchGameListBinding((ConstraintLayout) rootView, gameAvatar, gameItem,
          gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

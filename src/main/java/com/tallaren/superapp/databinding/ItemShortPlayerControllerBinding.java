/*
 * Binds the item_short_player_controller layout: a RelativeLayout root holding close, pause and
 * play image views, a media3 DefaultTimeBar and a LinearLayout. inflate(LayoutInflater) delegates
 * to the three-argument overload with no parent. That overload inflates, attaches if asked and
 * passes the root to bind. bind resolves the five children in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final, so an instance
 * keeps the views that existed when bind ran.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemShortPlayerControllerBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final AppCompatImageView exoClose;

  public final AppCompatImageView exoPause;

  public final AppCompatImageView exoPlay;

  /**
   * bind casts the exo_progress view to this type, so the layout entry must be a DefaultTimeBar or
   * a subclass of it.
   */
  public final DefaultTimeBar exoProgress;

  public final LinearLayout secControlvid1;

  private ItemShortPlayerControllerBinding(RelativeLayout rootView,
      AppCompatImageView exoClose, AppCompatImageView exoPause,
      AppCompatImageView exoPlay, DefaultTimeBar exoProgress,
      LinearLayout secControlvid1) {
    this.rootView = rootView;
    this.exoClose = exoClose;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
    this.secControlvid1 = secControlvid1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemShortPlayerControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShortPlayerControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the RelativeLayout root as the returned view. Attaching
    // here would make LayoutInflater return parent, which bind would then search and cast.
    View root = inflater.inflate(AppResources.layout.item_short_player_controller, parent, false);
    // A true flag needs a non-null parent; inflate(LayoutInflater) avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShortPlayerControllerBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // The checks run close, pause, play, progress, then the LinearLayout. If exo_play and
    // exo_progress are both absent, id stops at exo_play and the message names it.
    missingId: {
      id = AppResources.id.exo_close;
      AppCompatImageView exoClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = AppResources.id.exo_pause;
      AppCompatImageView exoPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = AppResources.id.exo_play;
      AppCompatImageView exoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = AppResources.id.sec_controlvid1;
      LinearLayout secControlvid1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secControlvid1 == null) {
        break missingId;
      }

      return new ItemShortPlayerControllerBinding((RelativeLayout) rootView, exoClose, exoPause,
          exoPlay, exoProgress, secControlvid1);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the custom_exo_movie_player_control layout. Its top view
 * is a RelativeLayout whose children include image views, a DefaultTimeBar with two TextViews, two
 * RecyclerViews, a NestedScrollView, cards and five RadioButtons. An instance comes from inflate,
 * which inflates the layout and passes the result to bind, or from bind called directly on an
 * already inflated view. bind finds every child by resource ID and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Otherwise it passes all references
 * to the private constructor, which stores them in final fields; getRoot returns the top view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

/**
 * Every field is final and is set once in the constructor, so a binding keeps pointing at the
 * views found when bind ran, even if the hierarchy is later changed.
 */
public final class CustomExoMoviePlayerControlBinding implements ViewBinding {
  /**
   * The top view that bind received, returned by getRoot; the public root field refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backHome;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CardView btnUnlock;

  @NonNull
  public final Button cancelSpeed;

  @NonNull
  public final AppCompatTextView captionChooser;

  @NonNull
  public final RecyclerView captionChooserRcv;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoFullscreenIcon;

  /**
   * Typed as the app's own ProgressLoading class, so the view with ID exo_loading must be of that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressLoading exoLoading;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoQuality;

  @NonNull
  public final AppCompatImageView exoReplay;

  @NonNull
  public final AppCompatImageView exoSmallScreen;

  @NonNull
  public final AppCompatImageView forward10;

  @NonNull
  public final LinearLayout layoutBottombar;

  @NonNull
  public final RelativeLayout layoutButtonScreen;

  @NonNull
  public final NestedScrollView layoutEpisodeList;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final AppCompatImageView listEp;

  @NonNull
  public final AppCompatImageView lockScreen;

  @NonNull
  public final AppCompatImageView nextEp;

  @NonNull
  public final AppCompatImageView previousEp;

  @NonNull
  public final AppCompatImageView rewind10;

  /**
   * Not found by a child lookup: bind casts the top view itself into this field, so root and
   * getRoot() give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView speed;

  /**
   * One of five RadioButtons bound from the IDs speed_0_5 through speed_1_5; the binding only
   * holds them and does no grouping or checked-state handling of its own.
   */
  @NonNull
  public final RadioButton speed05;

  @NonNull
  public final RadioButton speed075;

  @NonNull
  public final RadioButton speed1;

  @NonNull
  public final RadioButton speed125;

  @NonNull
  public final RadioButton speed15;

  @NonNull
  public final CardView speedList;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View viewFixEnd;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists;
   * arguments are stored without checks. Many parameters share a type, so the order here must
   * match the call in bind one to one, because a swap would still compile.
   */
  private CustomExoMoviePlayerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView backHome,
      @NonNull LinearLayout bottomController, @NonNull AppCompatImageView btnMore,
      @NonNull CardView btnUnlock, @NonNull Button cancelSpeed,
      @NonNull AppCompatTextView captionChooser, @NonNull RecyclerView captionChooserRcv,
      @NonNull RecyclerView episodeList, @NonNull TextView exoDuration,
      @NonNull AppCompatImageView exoFullscreenIcon, @NonNull ProgressLoading exoLoading,
      @NonNull AppCompatImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull AppCompatImageView exoQuality,
      @NonNull AppCompatImageView exoReplay, @NonNull AppCompatImageView exoSmallScreen,
      @NonNull AppCompatImageView forward10, @NonNull LinearLayout layoutBottombar,
      @NonNull RelativeLayout layoutButtonScreen, @NonNull NestedScrollView layoutEpisodeList,
      @NonNull LinearLayout layoutMore, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutVideo, @NonNull AppCompatImageView listEp,
      @NonNull AppCompatImageView lockScreen, @NonNull AppCompatImageView nextEp,
      @NonNull AppCompatImageView previousEp, @NonNull AppCompatImageView rewind10,
      @NonNull RelativeLayout root, @NonNull AppCompatTextView speed, @NonNull RadioButton speed05,
      @NonNull RadioButton speed075, @NonNull RadioButton speed1, @NonNull RadioButton speed125,
      @NonNull RadioButton speed15, @NonNull CardView speedList, @NonNull TextView title,
      @NonNull View viewFixEnd) {
    this.rootView = rootView;
    this.back = back;
    this.backHome = backHome;
    this.bottomController = bottomController;
    this.btnMore = btnMore;
    this.btnUnlock = btnUnlock;
    this.cancelSpeed = cancelSpeed;
    this.captionChooser = captionChooser;
    this.captionChooserRcv = captionChooserRcv;
    this.episodeList = episodeList;
    this.exoDuration = exoDuration;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoLoading = exoLoading;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoQuality = exoQuality;
    this.exoReplay = exoReplay;
    this.exoSmallScreen = exoSmallScreen;
    this.forward10 = forward10;
    this.layoutBottombar = layoutBottombar;
    this.layoutButtonScreen = layoutButtonScreen;
    this.layoutEpisodeList = layoutEpisodeList;
    this.layoutMore = layoutMore;
    this.layoutTop = layoutTop;
    this.layoutVideo = layoutVideo;
    this.listEp = listEp;
    this.lockScreen = lockScreen;
    this.nextEp = nextEp;
    this.previousEp = previousEp;
    this.rewind10 = rewind10;
    this.root = root;
    this.speed = speed;
    this.speed05 = speed05;
    this.speed075 = speed075;
    this.speed1 = speed1;
    this.speed125 = speed125;
    this.speed15 = speed15;
    this.speedList = speedList;
    this.title = title;
    this.viewFixEnd = viewFixEnd;
  }

  /**
   * Returns the same RelativeLayout that bind received, for use wherever the binding's root view
   * is needed, such as an Activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's top element are not resolved
   * against a parent and the view stays unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CustomExoMoviePlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoMoviePlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because LayoutInflater returns the parent, not the inflated view,
    // when it attaches. Deferring the attach to addView below ensures bind receives the layout's
    // own top view, while parent still supplies correct layout parameters.
    View root = inflater.inflate(AppResources.layout.custom_exo_movie_player_control, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      // Appends the view after the parent's existing children, using the layout parameters built
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. rootView must
   * be a RelativeLayout, or the casts below throw ClassCastException, and every ID looked up must
   * be present among its descendants.
   */
  @NonNull
  public static CustomExoMoviePlayerControlBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks to the code after the
    // block, skipping the return, while id still holds the ID that failed. For example, if
    // btn_more is absent, back, back_home and bottom_controller are found, id is set to
    // AppResources.id.btn_more, the lookup returns null, and control reaches the throw with that
    // value.
    missingId: {
      id = AppResources.id.back;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches. The result is cast to the variable's declared type, so a view of the wrong class
      // under a matching ID throws ClassCastException instead of the missing-view exception.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = AppResources.id.back_home;
      AppCompatImageView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = AppResources.id.bottom_controller;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = AppResources.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = AppResources.id.btn_unlock;
      CardView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = AppResources.id.cancel_speed;
      Button cancelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cancelSpeed == null) {
        break missingId;
      }

      id = AppResources.id.caption_chooser;
      AppCompatTextView captionChooser = ViewBindings.findChildViewById(rootView, id);
      if (captionChooser == null) {
        break missingId;
      }

      id = AppResources.id.caption_chooser_rcv;
      RecyclerView captionChooserRcv = ViewBindings.findChildViewById(rootView, id);
      if (captionChooserRcv == null) {
        break missingId;
      }

      id = AppResources.id.episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = AppResources.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = AppResources.id.exo_fullscreen_icon;
      AppCompatImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = AppResources.id.exo_loading;
      ProgressLoading exoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exoLoading == null) {
        break missingId;
      }

      id = AppResources.id.exo_play;
      AppCompatImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = AppResources.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = AppResources.id.exo_quality;
      AppCompatImageView exoQuality = ViewBindings.findChildViewById(rootView, id);
      if (exoQuality == null) {
        break missingId;
      }

      id = AppResources.id.exo_replay;
      AppCompatImageView exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = AppResources.id.exo_small_screen;
      AppCompatImageView exoSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (exoSmallScreen == null) {
        break missingId;
      }

      id = AppResources.id.forward_10;
      AppCompatImageView forward10 = ViewBindings.findChildViewById(rootView, id);
      if (forward10 == null) {
        break missingId;
      }

      id = AppResources.id.layout_bottombar;
      LinearLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottombar == null) {
        break missingId;
      }

      id = AppResources.id.layout_button_screen;
      RelativeLayout layoutButtonScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScreen == null) {
        break missingId;
      }

      id = AppResources.id.layoutEpisodeList;
      NestedScrollView layoutEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisodeList == null) {
        break missingId;
      }

      id = AppResources.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = AppResources.id.listEp;
      AppCompatImageView listEp = ViewBindings.findChildViewById(rootView, id);
      if (listEp == null) {
        break missingId;
      }

      id = AppResources.id.lock_screen;
      AppCompatImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = AppResources.id.nextEp;
      AppCompatImageView nextEp = ViewBindings.findChildViewById(rootView, id);
      if (nextEp == null) {
        break missingId;
      }

      id = AppResources.id.previousEp;
      AppCompatImageView previousEp = ViewBindings.findChildViewById(rootView, id);
      if (previousEp == null) {
        break missingId;
      }

      id = AppResources.id.rewind_10;
      AppCompatImageView rewind10 = ViewBindings.findChildViewById(rootView, id);
      if (rewind10 == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so it can never be missing. The cast
      // sits mid-sequence, so a root that is not a RelativeLayout fails here only after the
      // lookups above have all succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      // The lookups resume after the root cast and follow the same find-then-break pattern as
      // above.
      id = AppResources.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = AppResources.id.speed_0_5;
      RadioButton speed05 = ViewBindings.findChildViewById(rootView, id);
      if (speed05 == null) {
        break missingId;
      }

      id = AppResources.id.speed_0_75;
      RadioButton speed075 = ViewBindings.findChildViewById(rootView, id);
      if (speed075 == null) {
        break missingId;
      }

      id = AppResources.id.speed_1;
      RadioButton speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = AppResources.id.speed_1_25;
      RadioButton speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = AppResources.id.speed_1_5;
      RadioButton speed15 = ViewBindings.findChildViewById(rootView, id);
      if (speed15 == null) {
        break missingId;
      }

      id = AppResources.id.speed_list;
      CardView speedList = ViewBindings.findChildViewById(rootView, id);
      if (speedList == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.view_fix_end;
      View viewFixEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewFixEnd == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is passed twice, once for the
      // private rootView field and once for the public root field.
      return new CustomExoMoviePlayerControlBinding((RelativeLayout) rootView, back, backHome,
          bottomController, btnMore, btnUnlock, cancelSpeed, captionChooser, captionChooserRcv,
          episodeList, exoDuration, exoFullscreenIcon, exoLoading, exoPlay, exoPosition, exoProgress,
          exoQuality, exoReplay, exoSmallScreen, forward10, layoutBottombar, layoutButtonScreen,
          layoutEpisodeList, layoutMore, layoutTop, layoutVideo, listEp, lockScreen, nextEp,
          previousEp, rewind10, root, speed, speed05, speed075, speed1, speed125, speed15, speedList,
          title, viewFixEnd);
    }
    // getResourceName returns the full name in package:type/entry form, ending for example in
    // id/btn_more, so the message names the absent child. It throws Resources.NotFoundException if
    // id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the custom_exo_player_control layout so callers never look
 * them up by hand. Callers either call inflate, which creates the layout and hands the new view to
 * bind, or call bind on a view that is already inflated. bind looks up each required child by
 * resource ID and builds an instance through the private constructor only when all of them are
 * found. If any child is missing, bind throws a NullPointerException that names its ID. The root
 * must be a RelativeLayout, and the final fields never change once set.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.view.tab_video.ProgressTimeBar;

public final class CustomExoPlayerControlBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind stores this same object again
   * in the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor and is non-null, because bind refuses
   * to build an instance while any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backHome;

  @NonNull
  public final AppCompatImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final CardView btnUnlock;

  /**
   * Typed as plain View, so the layout may use any view class under this ID; viewFixEnd works the
   * same way.
   */
  @NonNull
  public final View buttonFixed;

  @NonNull
  public final Button cancelSpeed;

  @NonNull
  public final AppCompatImageView captionChooser;

  @NonNull
  public final RecyclerView captionChooserRcv;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoFullscreenIcon;

  @NonNull
  public final ProgressLoading exoLoading;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * exoProgress and progressBarBottom share the ProgressTimeBar type but come from different IDs,
   * so they are two separate views.
   */
  @NonNull
  public final ProgressTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoQuality;

  @NonNull
  public final AppCompatImageView exoReplay;

  @NonNull
  public final TextView exoSlash;

  @NonNull
  public final AppCompatImageView exoSmallScreen;

  @NonNull
  public final AppCompatImageView forward10;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final RelativeLayout layoutBottombar;

  @NonNull
  public final RelativeLayout layoutButtonScreen;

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
  public final ProgressTimeBar progressBarBottom;

  @NonNull
  public final AppCompatImageView rewind10;

  /**
   * The same object as rootView, exposed publicly; it is cast from the view passed to bind rather
   * than looked up by ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView speed;

  /**
   * The five speed radio buttons bind to the IDs speed_0_5, speed_0_75, speed_1, speed_1_25 and
   * speed_1_5; the field names drop the underscores.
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

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final View viewFixEnd;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order in bind's call must match this list exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private CustomExoPlayerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView backHome,
      @NonNull AppCompatImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull LinearLayout bottomController, @NonNull CardView btnUnlock,
      @NonNull View buttonFixed, @NonNull Button cancelSpeed,
      @NonNull AppCompatImageView captionChooser, @NonNull RecyclerView captionChooserRcv,
      @NonNull RecyclerView episodeList, @NonNull TextView exoDuration,
      @NonNull AppCompatImageView exoFullscreenIcon, @NonNull ProgressLoading exoLoading,
      @NonNull AppCompatImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull ProgressTimeBar exoProgress, @NonNull AppCompatImageView exoQuality,
      @NonNull AppCompatImageView exoReplay, @NonNull TextView exoSlash,
      @NonNull AppCompatImageView exoSmallScreen, @NonNull AppCompatImageView forward10,
      @NonNull AppCompatImageView ivContent, @NonNull RelativeLayout layoutBottombar,
      @NonNull RelativeLayout layoutButtonScreen, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutVideo, @NonNull AppCompatImageView listEp,
      @NonNull AppCompatImageView lockScreen, @NonNull AppCompatImageView nextEp,
      @NonNull ProgressTimeBar progressBarBottom, @NonNull AppCompatImageView rewind10,
      @NonNull RelativeLayout root, @NonNull AppCompatImageView speed,
      @NonNull RadioButton speed05, @NonNull RadioButton speed075, @NonNull RadioButton speed1,
      @NonNull RadioButton speed125, @NonNull RadioButton speed15, @NonNull CardView speedList,
      @NonNull TextView title, @NonNull TextView videoCurrentTime, @NonNull View viewFixEnd) {
    this.rootView = rootView;
    this.back = back;
    this.backHome = backHome;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomController = bottomController;
    this.btnUnlock = btnUnlock;
    this.buttonFixed = buttonFixed;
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
    this.exoSlash = exoSlash;
    this.exoSmallScreen = exoSmallScreen;
    this.forward10 = forward10;
    this.ivContent = ivContent;
    this.layoutBottombar = layoutBottombar;
    this.layoutButtonScreen = layoutButtonScreen;
    this.layoutTop = layoutTop;
    this.layoutVideo = layoutVideo;
    this.listEp = listEp;
    this.lockScreen = lockScreen;
    this.nextEp = nextEp;
    this.progressBarBottom = progressBarBottom;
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
    this.videoCurrentTime = videoCurrentTime;
    this.viewFixEnd = viewFixEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, narrowed to RelativeLayout from the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static CustomExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants to attach, so inflate returns the layout's own root
    // rather than parent, while parent still supplies its layout parameters.
    View root = inflater.inflate(AppResources.layout.custom_exo_player_control, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException. The view is added before bind runs, so if bind then fails on a
      // missing child, the view stays attached to parent.
      parent.addView(root);
    }
    // Either returns a fully bound instance or throws; it never returns one with missing views.
    return bind(root);
  }

  @NonNull
  public static CustomExoPlayerControlBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block acts as a jump target. Every failed lookup breaks out to the error path
    // below, while the success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that was not
      // found. Because the lookups run in this fixed order, if both back and title are missing,
      // only back is reported.
      id = AppResources.id.back;
      // The result is cast to the type of the variable it is assigned to. A view of a different
      // class under this ID therefore fails with ClassCastException here rather than returning
      // null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = AppResources.id.back_home;
      AppCompatImageView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = AppResources.id.battery_level;
      AppCompatImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = AppResources.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = AppResources.id.bottom_controller;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = AppResources.id.btn_unlock;
      CardView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = AppResources.id.button_fixed;
      View buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = AppResources.id.cancel_speed;
      Button cancelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cancelSpeed == null) {
        break missingId;
      }

      id = AppResources.id.caption_chooser;
      AppCompatImageView captionChooser = ViewBindings.findChildViewById(rootView, id);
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
      ProgressTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.exo_slash;
      TextView exoSlash = ViewBindings.findChildViewById(rootView, id);
      if (exoSlash == null) {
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

      id = AppResources.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_bottombar;
      RelativeLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottombar == null) {
        break missingId;
      }

      id = AppResources.id.layout_button_screen;
      RelativeLayout layoutButtonScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScreen == null) {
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

      id = AppResources.id.progressBarBottom;
      ProgressTimeBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = AppResources.id.rewind_10;
      AppCompatImageView rewind10 = ViewBindings.findChildViewById(rootView, id);
      if (rewind10 == null) {
        break missingId;
      }

      // Casts the root itself instead of looking it up. A rootView that is not a RelativeLayout
      // throws ClassCastException here, even though every earlier lookup succeeded, rather than
      // the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = AppResources.id.speed;
      AppCompatImageView speed = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = AppResources.id.view_fix_end;
      View viewFixEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewFixEnd == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded; the local variables are passed in the
      // constructor's parameter order.
      return new CustomExoPlayerControlBinding((RelativeLayout) rootView, back, backHome,
          batteryLevel, batteryTimeLayout, bottomController, btnUnlock, buttonFixed, cancelSpeed,
          captionChooser, captionChooserRcv, episodeList, exoDuration, exoFullscreenIcon,
          exoLoading, exoPlay, exoPosition, exoProgress, exoQuality, exoReplay, exoSlash,
          exoSmallScreen, forward10, ivContent, layoutBottombar, layoutButtonScreen, layoutTop,
          layoutVideo, listEp, lockScreen, nextEp, progressBarBottom, rewind10, root, speed, speed05,
          speed075, speed1, speed125, speed15, speedList, title, videoCurrentTime, viewFixEnd);
    }
    // Reached only through a break, with id still naming the failed lookup. getResourceName turns
    // it into the package:type/entry form, so a layout without exo_quality gives a message ending
    // in id/exo_quality.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

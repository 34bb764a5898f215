/*
 * Gives typed access to a layout made of a LinearLayout root holding a VideoView, a SeekBar, image
 * buttons, text views and two progress views. A caller either uses an inflate overload, which
 * creates the view tree and hands its root to bind, or passes an already inflated root straight to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, which just stores what was found. getRoot then returns the root for the caller to
 * display.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ProgressWheel;

/**
 * Holds typed references to the views of activity_lordenix_playvideo. bind() either finds every one
 * of them or throws, so each public field is non-null once an instance exists.
 */
public final class ActivityLordenixPlayvideoBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a root of any other type fails there with
   * ClassCastException instead of reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnLike1;

  @NonNull
  public final ImageButton btnShare1;

  @NonNull
  public final AppCompatImageView btnSwitch;

  @NonNull
  public final LinearLayout frswi;

  @NonNull
  public final LinearLayout liner1;

  /**
   * This field's type is ProgressWheel, while videoProgress below is a ProgressLoading, so the two
   * progress views are different classes.
   */
  @NonNull
  public final ProgressWheel progressLoading;

  @NonNull
  public final AppCompatImageView vPFull;

  @NonNull
  public final TextView vPFulltime;

  @NonNull
  public final SeekBar vPSeekbar;

  @NonNull
  public final TextView vPText;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoBotBar;

  @NonNull
  public final ProgressLoading videoProgress;

  @NonNull
  public final TextView videoTextDesc;

  @NonNull
  public final RelativeLayout videoTopbar;

  /**
   * Private, so instances come only from bind; the constructor itself checks nothing.
   */
  private ActivityLordenixPlayvideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnLike1, @NonNull ImageButton btnShare1,
      @NonNull AppCompatImageView btnSwitch, @NonNull LinearLayout frswi,
      @NonNull LinearLayout liner1, @NonNull ProgressWheel progressLoading,
      @NonNull AppCompatImageView vPFull, @NonNull TextView vPFulltime,
      @NonNull SeekBar vPSeekbar, @NonNull TextView vPText, @NonNull VideoView video,
      @NonNull RelativeLayout videoBotBar, @NonNull ProgressLoading videoProgress,
      @NonNull TextView videoTextDesc, @NonNull RelativeLayout videoTopbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLike1 = btnLike1;
    this.btnShare1 = btnShare1;
    this.btnSwitch = btnSwitch;
    this.frswi = frswi;
    this.liner1 = liner1;
    this.progressLoading = progressLoading;
    this.vPFull = vPFull;
    this.vPFulltime = vPFulltime;
    this.vPSeekbar = vPSeekbar;
    this.vPText = vPText;
    this.video = video;
    this.videoBotBar = videoBotBar;
    this.videoProgress = videoProgress;
    this.videoTextDesc = videoTextDesc;
    this.videoTopbar = videoTopbar;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLordenixPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLordenixPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done by hand below, so the root itself, not the parent, is what
    // bind receives.
    View root = inflater.inflate(AppResources.layout.activity_lordenix_playvideo, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLordenixPlayvideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next, and only the final return leaves the block
    // normally, so the code after it runs only after a break. For example, if both btn_like1 and
    // video are absent, the break happens at btn_like1 and the message names only that id.
    missingId: {
      id = AppResources.id.btn_back;
      // The view's type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here rather than producing the missing-view message.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_like1;
      ImageButton btnLike1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLike1 == null) {
        break missingId;
      }

      id = AppResources.id.btn_share1;
      ImageButton btnShare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShare1 == null) {
        break missingId;
      }

      id = AppResources.id.btnSwitch;
      AppCompatImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = AppResources.id.frswi;
      LinearLayout frswi = ViewBindings.findChildViewById(rootView, id);
      if (frswi == null) {
        break missingId;
      }

      id = AppResources.id.liner1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      ProgressWheel progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.v_p_full;
      AppCompatImageView vPFull = ViewBindings.findChildViewById(rootView, id);
      if (vPFull == null) {
        break missingId;
      }

      id = AppResources.id.v_p_fulltime;
      TextView vPFulltime = ViewBindings.findChildViewById(rootView, id);
      if (vPFulltime == null) {
        break missingId;
      }

      id = AppResources.id.v_p_seekbar;
      SeekBar vPSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (vPSeekbar == null) {
        break missingId;
      }

      id = AppResources.id.v_p_text;
      TextView vPText = ViewBindings.findChildViewById(rootView, id);
      if (vPText == null) {
        break missingId;
      }

      id = AppResources.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = AppResources.id.video_bot_bar;
      RelativeLayout videoBotBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBotBar == null) {
        break missingId;
      }

      id = AppResources.id.video_progress;
      ProgressLoading videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = AppResources.id.video_text_desc;
      TextView videoTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoTextDesc == null) {
        break missingId;
      }

      id = AppResources.id.video_topbar;
      RelativeLayout videoTopbar = ViewBindings.findChildViewById(rootView, id);
      if (videoTopbar == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityLordenixPlayvideoBinding((LinearLayout) rootView, btnBack, btnLike1,
          btnShare1, btnSwitch, frswi, liner1, progressLoading, vPFull, vPFulltime, vPSeekbar,
          vPText, video, videoBotBar, videoProgress, videoTextDesc, videoTopbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the holder_large_video layout to typed fields. Both inflate overloads create the view tree
 * and delegate to bind. bind looks up thirteen children by ID in a fixed order and throws naming
 * the first one absent. If all are found, it constructs an instance holding them plus the root. As
 * in the other large holders, the root RelativeLayout serves both as rootView and as layoutRoot.
 * The child views span several classes: CardView, CircleImageView, plain ImageView and
 * AppCompatImageView. Each lookup result is cast to its field's class.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeVideoBinding implements ViewBinding {
  /**
   * Same reference as layoutRoot; exposed only via getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  /**
   * Typed as CardView, so the view with ID cv_video must be a CardView; bind casts to this type
   * when assigning.
   */
  @NonNull
  public final CardView cvVideo;

  /**
   * Typed as CircleImageView; a view of another class under iv_avatar would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * ivCover and ivCoverBlur are declared as plain ImageView, so any ImageView subclass satisfies
   * the cast in bind.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final AppCompatImageView ivLiveStream;

  @NonNull
  public final AspectRatioView layoutCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvChannel;

  /**
   * A plain TextView here, while the news and tiin holders type tv_datetime as TextDrawableView;
   * each binding follows its own layout.
   */
  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Private: only bind builds instances, passing views it has already null-checked.
   */
  private HolderLargeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull CardView cvVideo,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivCoverBlur,
      @NonNull AppCompatImageView ivLiveStream, @NonNull AspectRatioView layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvChannel, @NonNull TextView tvDatetime, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.cvVideo = cvVideo;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivCoverBlur = ivCoverBlur;
    this.ivLiveStream = ivLiveStream;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvChannel = tvChannel;
    this.tvDatetime = tvDatetime;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the inflater build matching layout params;
    // addView happens only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLargeVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    // The order here sets which ID is reported when several are missing: the first one in this
    // sequence wins.
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_stream;
      AppCompatImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // layoutRoot comes from casting the root, not from a lookup; a root of another class throws
      // ClassCastException rather than the missing-ID error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded.
      return new HolderLargeVideoBinding((RelativeLayout) rootView, buttonOption, cvVideo, ivAvatar,
          ivCover, ivCoverBlur, ivLiveStream, layoutCover, layoutRoot, layoutTitle, tvChannel,
          tvDatetime, tvDuration, tvTitle, tvTotalView);
    }
    // id still holds the failing ID; for example, with only iv_live_stream absent, the message
    // ends in id/iv_live_stream.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

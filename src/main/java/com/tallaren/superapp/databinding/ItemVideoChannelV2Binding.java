/*
 * Connects the item_video_channel_v2 layout to typed fields for an option button, avatar, cover,
 * live marker, cover container, title area, four texts and the root. inflate builds the tree and
 * hands it to bind. bind resolves the children one by one and throws NullPointerException for the
 * first id it cannot find. layoutRoot is taken from the root rather than searched for, so it
 * equals getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class ItemVideoChannelV2Binding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be of that class.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final CircleImageView ivAvatar;

  public final AppCompatImageView ivCover;

  public final AppCompatImageView ivLiveStream;

  /**
   * AspectRatioView is an app class that bind requires under layout_cover. A child with that id of
   * another class fails its cast.
   */
  public final AspectRatioView layoutCover;

  /**
   * This is the same view as the root, so any change through it affects the whole item.
   */
  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final AppCompatTextView tvDatetime;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvTotalView;

  private ItemVideoChannelV2Binding(RelativeLayout rootView,
      AppCompatImageView buttonOption, CircleImageView ivAvatar,
      AppCompatImageView ivCover, AppCompatImageView ivLiveStream,
      AspectRatioView layoutCover, RelativeLayout layoutRoot,
      RelativeLayout layoutTitle, AppCompatTextView tvDatetime,
      AppCompatTextView tvDuration, AppCompatTextView tvTitle,
      AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLiveStream = ivLiveStream;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvDatetime = tvDatetime;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemVideoChannelV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoChannelV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by the
    // addView call. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.item_video_channel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoChannelV2Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_stream;
      AppCompatImageView ivLiveStream = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The root cannot be found by the child search, which looks only below the root, so it is
      // cast directly. This step never leads to the missing-id exit.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      AppCompatTextView tvDatetime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      AppCompatTextView tvTotalView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // The binding is built only after all ten child lookups succeed. layoutRoot and the root
      // argument are the same object.
      return new ItemVideoChannelV2Binding((RelativeLayout) rootView, buttonOption, ivAvatar,
          ivCover, ivLiveStream, layoutCover, layoutRoot, layoutTitle, tvDatetime, tvDuration,
          tvTitle, tvTotalView);
    }
    // id holds the lookup that failed. If iv_cover and tv_title are both missing, the message
    // names iv_cover, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

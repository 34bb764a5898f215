/*
 * Binds a layout whose RelativeLayout root holds a background image, an info area, a content frame
 * and two number text views. inflate produces the tree and hands it to bind. bind resolves six
 * child ids in field order and either returns the immutable holder or throws NullPointerException
 * with the name of the first id it could not find. The root is exposed both through getRoot and as
 * parentView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityViettelIqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * Held as a RelativeLayout, so the view under llInfo must be one, or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llNumberHeart;

  /**
   * Same object as rootView. bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView tvNumberHeart;

  @NonNull
  public final TextView tvNumberPlayer;

  private ActivityViettelIqBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull AppCompatImageView ivBackground,
      @NonNull RelativeLayout llInfo, @NonNull LinearLayout llNumberHeart,
      @NonNull RelativeLayout parentView, @NonNull TextView tvNumberHeart,
      @NonNull TextView tvNumberPlayer) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.ivBackground = ivBackground;
    this.llInfo = llInfo;
    this.llNumberHeart = llNumberHeart;
    this.parentView = parentView;
    this.tvNumberHeart = tvNumberHeart;
    this.tvNumberPlayer = tvNumberPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViettelIqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViettelIqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root. The parent contributes
    // only layout params.
    View root = inflater.inflate(AppResources.layout.activity_viettel_iq, parent, false);
    // attachToParent true with a null parent fails in the addView call below with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViettelIqBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is overwritten before every lookup, so after a break it names the first view missing in
    // this order. Example: if frame_content and iv_background exist but llInfo doesn't, the
    // message names llInfo.
    missingId: {
      id = AppResources.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = AppResources.id.llInfo;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = AppResources.id.ll_number_heart;
      LinearLayout llNumberHeart = ViewBindings.findChildViewById(rootView, id);
      if (llNumberHeart == null) {
        break missingId;
      }

      // There is no id lookup here and id is unchanged. A root of another class throws
      // ClassCastException rather than reaching the missing-view message.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = AppResources.id.tv_number_heart;
      TextView tvNumberHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHeart == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberPlayer;
      TextView tvNumberPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The root cast again here is the same
      // object as parentView.
      return new ActivityViettelIqBinding((RelativeLayout) rootView, frameContent, ivBackground,
          llInfo, llNumberHeart, parentView, tvNumberHeart, tvNumberPlayer);
    }
    // getResourceName maps the failing id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

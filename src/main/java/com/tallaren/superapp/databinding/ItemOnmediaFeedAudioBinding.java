/*
 * Binds item_onmedia_feed_audio, rooted at a RelativeLayout, to typed references for two
 * TextDrawableView buttons, a circular item image, a cover image, and title, singer and site
 * texts. The inflate overloads build the view tree and hand it to bind, and bind can also wrap a
 * tree the caller inflated. bind checks seven child ids in a fixed order and builds the object
 * only when all of them are present. Otherwise it throws with the resource name of the first
 * missing id. The root is held twice: privately as rootView for getRoot, and publicly as
 * feedContent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemOnmediaFeedAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextDrawableView buttonOpenKeeng;

  @NonNull
  public final TextDrawableView buttonPlayNow;

  /**
   * Not a separate child. bind fills it with the root itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout feedContent;

  @NonNull
  public final CircleImageView imgMediaItem;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvwMediaItemTitle;

  @NonNull
  public final TextView tvwSinger;

  @NonNull
  public final AppCompatTextView tvwSite;

  /**
   * Private, so instances come only from bind. Several parameters share a type (two
   * TextDrawableView, two AppCompatTextView, two RelativeLayout). If the argument order in bind
   * drifts from this list, views bind to the wrong fields with no compile error.
   */
  private ItemOnmediaFeedAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextDrawableView buttonOpenKeeng, @NonNull TextDrawableView buttonPlayNow,
      @NonNull RelativeLayout feedContent, @NonNull CircleImageView imgMediaItem,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvwMediaItemTitle,
      @NonNull TextView tvwSinger, @NonNull AppCompatTextView tvwSite) {
    this.rootView = rootView;
    this.buttonOpenKeeng = buttonOpenKeeng;
    this.buttonPlayNow = buttonPlayNow;
    this.feedContent = feedContent;
    this.imgMediaItem = imgMediaItem;
    this.ivCover = ivCover;
    this.tvwMediaItemTitle = tvwMediaItemTitle;
    this.tvwSinger = tvwSinger;
    this.tvwSite = tvwSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, by the addView
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null ends the block. id is set before each lookup
    // so that the error message can name the failing one.
    missingId: {
      id = AppResources.id.button_open_keeng;
      TextDrawableView buttonOpenKeeng = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenKeeng == null) {
        break missingId;
      }

      id = AppResources.id.button_play_now;
      TextDrawableView buttonPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNow == null) {
        break missingId;
      }

      // This cast comes after the two button lookups. When a button is absent, the missing-view
      // error is reported first. Otherwise a root of another type fails here with
      // ClassCastException.
      RelativeLayout feedContent = (RelativeLayout) rootView;

      id = AppResources.id.img_media_item;
      CircleImageView imgMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaItem == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.tvw_media_item_title;
      AppCompatTextView tvwMediaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwMediaItemTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_singer;
      TextView tvwSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvwSinger == null) {
        break missingId;
      }

      id = AppResources.id.tvw_site;
      AppCompatTextView tvwSite = ViewBindings.findChildViewById(rootView, id);
      if (tvwSite == null) {
        break missingId;
      }

      return new ItemOnmediaFeedAudioBinding((RelativeLayout) rootView, buttonOpenKeeng,
          buttonPlayNow, feedContent, imgMediaItem, ivCover, tvwMediaItemTitle, tvwSinger, tvwSite);
    }
    // Reached only through a break. For example, if only tvw_singer is absent, the five lookups
    // before it succeed, id equals AppResources.id.tvw_singer, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

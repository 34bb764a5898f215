/*
 * Binds the item_short_video_home layout: a ConstraintLayout root with a CardView thumbnail
 * container, a thumbnail image and two text views. The inflate overloads inflate the layout
 * without letting LayoutInflater attach it, optionally add it to the parent, then call bind. bind
 * looks up the four children one by one. It returns a binding only when all of them exist and
 * otherwise throws with the missing view's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemShortVideoHomeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * bind finds this container by id as a child of the root, separately from the image inside it.
   */
  public final CardView cvThumbContainer;

  public final AppCompatImageView imvVideoThumb;

  public final AppCompatTextView txtContentVideo;

  public final AppCompatTextView txtNumberView;

  private ItemShortVideoHomeBinding(ConstraintLayout rootView,
      CardView cvThumbContainer, AppCompatImageView imvVideoThumb,
      AppCompatTextView txtContentVideo, AppCompatTextView txtNumberView) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvVideoThumb = imvVideoThumb;
    this.txtContentVideo = txtContentVideo;
    this.txtNumberView = txtNumberView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShortVideoHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShortVideoHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without changing the return
    // value. An attached inflate would return parent instead of this root.
    View root = inflater.inflate(AppResources.layout.item_short_video_home, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShortVideoHomeBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // Lookups go container, image, content text, count text; the first one that returns null
    // decides the id reported.
    missingId: {
      id = AppResources.id.cv_thumb_container;
      CardView cvThumbContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = AppResources.id.imv_video_thumb;
      AppCompatImageView imvVideoThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvVideoThumb == null) {
        break missingId;
      }

      id = AppResources.id.txt_content_video;
      AppCompatTextView txtContentVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContentVideo == null) {
        break missingId;
      }

      id = AppResources.id.txt_number_view;
      AppCompatTextView txtNumberView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNumberView == null) {
        break missingId;
      }

      // Every found view has already passed its null check; only the root cast here can still
      // fail, with ClassCastException.
      return new ItemShortVideoHomeBinding((ConstraintLayout) rootView, cvThumbContainer,
          imvVideoThumb, txtContentVideo, txtNumberView);
    }
    // Example: if only txt_number_view is absent, id holds that id and the message ends with its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

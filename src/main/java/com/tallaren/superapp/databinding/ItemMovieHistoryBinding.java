/*
 * Binds the movie history item layout to four child views found by id under a RelativeLayout root:
 * a card container, an image and two text views. inflate produces the root and hands it to bind.
 * bind checks each child in order, builds the holder only when all four exist, and otherwise
 * throws with the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemMovieHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it in this layout.
   */
  private final RelativeLayout rootView;

  public final CardView cvImg;

  public final AppCompatImageView imgHomeExtraItem;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTime;

  private ItemMovieHistoryBinding(RelativeLayout rootView, CardView cvImg,
      AppCompatImageView imgHomeExtraItem, AppCompatTextView tvName,
      AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMovieHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise it is passed to addView.
   */
  public static ItemMovieHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_movie_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieHistoryBinding bind(View rootView) {
    // Updated before each lookup, so it names the last view searched.
    int id;
    missingId: {
      id = AppResources.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = AppResources.id.img_home_extra_item;
      AppCompatImageView imgHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeExtraItem == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here; it must be a RelativeLayout or ClassCastException is thrown.
      return new ItemMovieHistoryBinding((RelativeLayout) rootView, cvImg, imgHomeExtraItem, tvName,
          tvTime);
    }
    // If cv_img is absent, the remaining three lookups are skipped and its name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

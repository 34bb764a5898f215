/*
 * Holds typed references to the views of the inflated item_related_movie layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and hand it to bind, which looks up the
 * card, the image and two text views by id and throws if any is absent, so a returned binding has
 * no null field. The root is exposed both by getRoot and as the field root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemRelatedMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCompatImageView imgHomeExtraItem;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvInspect;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemRelatedMovieBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImg,
      @NonNull AppCompatImageView imgHomeExtraItem, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView tvInspect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.root = root;
    this.tvInspect = tvInspect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_related_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMovieBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still naming that view; the lookups run cv_img,
    // img_home_extra_item, tv_inspect, tv_name, and the first absent one is the one reported.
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

      // The root itself, taken by cast rather than by lookup, so id is not updated here; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = AppResources.id.tv_inspect;
      AppCompatTextView tvInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvInspect == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRelatedMovieBinding((RelativeLayout) rootView, cvImg, imgHomeExtraItem, root,
          tvInspect, tvName);
    }
    // Converts the numeric id to its resource name so the thrown message shows the view's id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

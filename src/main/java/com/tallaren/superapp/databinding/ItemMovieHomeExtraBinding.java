/*
 * Binds the movie home-extra item layout: a card, an image and two text views found by id, plus
 * the RelativeLayout root exposed again as the root field. inflate creates the root and delegates
 * to bind. bind resolves the children in order and throws naming the first missing id.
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

public final class ItemMovieHomeExtraBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cvImg;

  public final AppCompatImageView imgHomeExtraItem;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  public final RelativeLayout root;

  public final AppCompatTextView tvInspect;

  public final AppCompatTextView tvName;

  private ItemMovieHomeExtraBinding(RelativeLayout rootView, CardView cvImg,
      AppCompatImageView imgHomeExtraItem, RelativeLayout root,
      AppCompatTextView tvInspect, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.root = root;
    this.tvInspect = tvInspect;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMovieHomeExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the inflated view is added to parent by hand, so parent must not
   * be null.
   */
  public static ItemMovieHomeExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_movie_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieHomeExtraBinding bind(View rootView) {
    // Keeps the id of the current lookup; the cast that fills root does not change it.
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

      // A root that is not a RelativeLayout throws ClassCastException here, after cv_img and
      // img_home_extra_item have already been checked.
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

      // Runs only once tv_inspect and tv_name have also been found.
      return new ItemMovieHomeExtraBinding((RelativeLayout) rootView, cvImg, imgHomeExtraItem, root,
          tvInspect, tvName);
    }
    // Builds the message from the id that caused the break, for example tv_inspect when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

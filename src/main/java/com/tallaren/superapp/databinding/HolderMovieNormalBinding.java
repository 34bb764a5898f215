/*
 * Gives typed references to the holder_movie_normal layout: a LinearLayout root holding a
 * thumbnail inside a RelativeLayout, plus title, description and number text views. Both inflate
 * overloads end in bind. bind finds five children by id and takes one field from the root itself.
 * It then throws an exception naming the first absent child or builds the holder.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderMovieNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  /**
   * Refers to the same object as rootView, exposed publicly under this name and with the
   * LinearLayout type.
   */
  @NonNull
  public final LinearLayout rootItemMovieUpdateBase;

  @NonNull
  public final RelativeLayout rootThumb;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, as rootView and as rootItemMovieUpdateBase, and stores both.
   */
  private HolderMovieNormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivThumb, @NonNull LinearLayout rootItemMovieUpdateBase,
      @NonNull RelativeLayout rootThumb, @NonNull TextView tvDescription,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rootItemMovieUpdateBase = rootItemMovieUpdateBase;
    this.rootThumb = rootThumb;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching the parent.
    // Attaching happens by hand below only when asked.
    View root = inflater.inflate(AppResources.layout.holder_movie_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order and break at the first null, leaving that id in id for the
    // message.
    missingId: {
      id = AppResources.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup, because findChildViewById searches only below
      // the root and would not find the root's own id. Here too the cast requires a LinearLayout
      // root.
      LinearLayout rootItemMovieUpdateBase = (LinearLayout) rootView;

      id = AppResources.id.root_thumb;
      RelativeLayout rootThumb = ViewBindings.findChildViewById(rootView, id);
      if (rootThumb == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after the five lookups succeed. rootView and rootItemMovieUpdateBase are the
      // same view.
      return new HolderMovieNormalBinding((LinearLayout) rootView, ivThumb,
          rootItemMovieUpdateBase, rootThumb, tvDescription, tvNumber, tvTitle);
    }
    // The reported name carries the failing entry, for example one ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

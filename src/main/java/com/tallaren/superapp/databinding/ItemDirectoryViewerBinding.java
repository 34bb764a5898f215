/*
 * Binds the directory viewer item layout: a RelativeLayout root with five child views found by id,
 * among them an AspectImageView from the app's own ui.imageview package. Both inflate overloads
 * end in bind, so each instance passes the same lookups. bind returns only once all five views are
 * present and each cast to its declared type holds. Otherwise it throws, naming the first missing
 * id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemDirectoryViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView directoryName;

  @NonNull
  public final AppCompatImageView icFolder;

  /**
   * Declared with the app's AspectImageView type, so the cast in bind fails if the view with this
   * id is of any other class.
   */
  @NonNull
  public final AspectImageView imgFirstImage;

  @NonNull
  public final TextView numberImage;

  @NonNull
  public final TextView numberImageSelected;

  private ItemDirectoryViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView directoryName, @NonNull AppCompatImageView icFolder,
      @NonNull AspectImageView imgFirstImage, @NonNull TextView numberImage,
      @NonNull TextView numberImageSelected) {
    this.rootView = rootView;
    this.directoryName = directoryName;
    this.icFolder = icFolder;
    this.imgFirstImage = imgFirstImage;
    this.numberImage = numberImage;
    this.numberImageSelected = numberImageSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root. Attaching, when asked for, is
    // a separate addView on the parent, which must then be non-null.
    View root = inflater.inflate(AppResources.layout.item_directory_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order, and id is set before each one. If directory_name and ic_folder
    // are found but img_first_image is missing, id holds img_first_image at the break and the
    // message names it.
    missingId: {
      id = AppResources.id.directory_name;
      TextView directoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directoryName == null) {
        break missingId;
      }

      id = AppResources.id.ic_folder;
      AppCompatImageView icFolder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFolder == null) {
        break missingId;
      }

      id = AppResources.id.img_first_image;
      AspectImageView imgFirstImage = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFirstImage == null) {
        break missingId;
      }

      id = AppResources.id.number_image;
      TextView numberImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      id = AppResources.id.number_image_selected;
      TextView numberImageSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberImageSelected == null) {
        break missingId;
      }

      return new ItemDirectoryViewerBinding((RelativeLayout) rootView, directoryName, icFolder,
          imgFirstImage, numberImage, numberImageSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

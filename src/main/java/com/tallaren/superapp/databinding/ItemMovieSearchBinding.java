/*
 * Wraps the item_movie_search layout so callers get its card, image, text and root views as typed
 * final fields instead of looking each one up by id. Callers either inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree that is already inflated. bind
 * resolves each required child in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemMovieSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCompatImageView imgHomeExtraItem;

  /**
   * Holds the root view itself rather than a child: bind fills it by casting rootView instead of
   * looking it up by id, so layout and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView nameHomeExtraItem;

  private ItemMovieSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImg,
      @NonNull AppCompatImageView imgHomeExtraItem, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView nameHomeExtraItem) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.layout = layout;
    this.nameHomeExtraItem = nameHomeExtraItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_movie_search, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSearchBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.img_home_extra_item;
      AppCompatImageView imgHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeExtraItem == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only when cv_img and img_home_extra_item both exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.name_home_extra_item;
      AppCompatTextView nameHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (nameHomeExtraItem == null) {
        break missingId;
      }

      return new ItemMovieSearchBinding((ConstraintLayout) rootView, cvImg, imgHomeExtraItem,
          layout, nameHomeExtraItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

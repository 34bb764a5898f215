/*
 * Wraps the item_image_viewer_v5 layout in typed, final references to its root ConstraintLayout
 * and seven descendant views. Both inflate overloads lead into bind. bind resolves every id under
 * the given root in a fixed order, then either builds the binding through the private constructor
 * or throws on the first id it cannot find, so an instance never holds a partial set of views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemImageViewerV5Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView imgImage;

  @NonNull
  public final AppCompatImageView imgSelectedSimpleImg;

  @NonNull
  public final AppCompatTextView tvIndexSelect;

  @NonNull
  public final AppCompatTextView txtMediaDuration;

  @NonNull
  public final AppCompatTextView txtMediaSize;

  @NonNull
  public final View viewPaddingBottom;

  @NonNull
  public final View viewPaddingTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ItemImageViewerV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView imgImage, @NonNull AppCompatImageView imgSelectedSimpleImg,
      @NonNull AppCompatTextView tvIndexSelect, @NonNull AppCompatTextView txtMediaDuration,
      @NonNull AppCompatTextView txtMediaSize, @NonNull View viewPaddingBottom,
      @NonNull View viewPaddingTop) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgSelectedSimpleImg = imgSelectedSimpleImg;
    this.tvIndexSelect = tvIndexSelect;
    this.txtMediaDuration = txtMediaDuration;
    this.txtMediaSize = txtMediaSize;
    this.viewPaddingBottom = viewPaddingBottom;
    this.viewPaddingTop = viewPaddingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams; use the three-argument form when the view goes into a container.
   */
  @NonNull
  public static ItemImageViewerV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewerV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself rather than parent, and
    // that root is the view bind must search; parent, when given, still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_image_viewer_v5, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewerV5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow this order, so if both img_image and txt_media_size are absent, only
    // img_image appears in the message.
    missingId: {
      id = R.id.img_image;
      AspectImageView imgImage = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_selected_simple_img;
      AppCompatImageView imgSelectedSimpleImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedSimpleImg == null) {
        break missingId;
      }

      id = R.id.tvIndexSelect;
      AppCompatTextView tvIndexSelect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndexSelect == null) {
        break missingId;
      }

      id = R.id.txt_media_duration;
      AppCompatTextView txtMediaDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDuration == null) {
        break missingId;
      }

      id = R.id.txt_media_size;
      AppCompatTextView txtMediaSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMediaSize == null) {
        break missingId;
      }

      id = R.id.viewPaddingBottom;
      View viewPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaddingBottom == null) {
        break missingId;
      }

      id = R.id.viewPaddingTop;
      View viewPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPaddingTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout,
      // which is a separate failure from the missing-view path.
      return new ItemImageViewerV5Binding((ConstraintLayout) rootView, imgImage, imgSelectedSimpleImg,
          tvIndexSelect, txtMediaDuration, txtMediaSize, viewPaddingBottom, viewPaddingTop);
    }
    // The message carries the full resource name, e.g. "com.tallaren.superapp:id/img_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_lucky_wheel layout, exposing its root RelativeLayout plus a header image, a
 * close image, a title, a description and three buttons as final fields. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing tree to bind. Every path
 * ends in bind, which resolves all seven child ids before building the object. The result is
 * therefore fully populated, or an exception is thrown. Three Button fields share the same type,
 * so a caller must pick them by field name; the binding itself attaches no listeners.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class PopupLuckyWheelBinding implements ViewBinding {
  /**
   * Private root; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupLwDesc;

  @NonNull
  public final AppCompatImageView popupLwHeaderImage;

  @NonNull
  public final AppCompatImageView popupLwIcClose;

  @NonNull
  public final Button popupLwNegativeButton;

  @NonNull
  public final Button popupLwNeutralButton;

  @NonNull
  public final Button popupLwPositiveButton;

  @NonNull
  public final TextView popupLwTitle;

  private PopupLuckyWheelBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupLwDesc,
      @NonNull AppCompatImageView popupLwHeaderImage, @NonNull AppCompatImageView popupLwIcClose,
      @NonNull Button popupLwNegativeButton, @NonNull Button popupLwNeutralButton,
      @NonNull Button popupLwPositiveButton, @NonNull TextView popupLwTitle) {
    this.rootView = rootView;
    this.popupLwDesc = popupLwDesc;
    this.popupLwHeaderImage = popupLwHeaderImage;
    this.popupLwIcClose = popupLwIcClose;
    this.popupLwNegativeButton = popupLwNegativeButton;
    this.popupLwNeutralButton = popupLwNeutralButton;
    this.popupLwPositiveButton = popupLwPositiveButton;
    this.popupLwTitle = popupLwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; attaching is done by
    // addView on the next lines, so the view is added at most once.
    View root = inflater.inflate(R.layout.popup_lucky_wheel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLuckyWheelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups one shared failure exit. id is set before each
    // search, so after a break it holds the first missing id in this order. For example, if
    // popup_lw_neutral_button and popup_lw_title were both absent, the search stops at the neutral
    // button and only that one is reported.
    missingId: {
      id = R.id.popup_lw_desc;
      TextView popupLwDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupLwDesc == null) {
        break missingId;
      }

      id = R.id.popup_lw_header_image;
      AppCompatImageView popupLwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (popupLwHeaderImage == null) {
        break missingId;
      }

      id = R.id.popup_lw_ic_close;
      AppCompatImageView popupLwIcClose = ViewBindings.findChildViewById(rootView, id);
      if (popupLwIcClose == null) {
        break missingId;
      }

      id = R.id.popup_lw_negative_button;
      Button popupLwNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (popupLwNegativeButton == null) {
        break missingId;
      }

      id = R.id.popup_lw_neutral_button;
      Button popupLwNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (popupLwNeutralButton == null) {
        break missingId;
      }

      id = R.id.popup_lw_positive_button;
      Button popupLwPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (popupLwPositiveButton == null) {
        break missingId;
      }

      id = R.id.popup_lw_title;
      TextView popupLwTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupLwTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PopupLuckyWheelBinding((RelativeLayout) rootView, popupLwDesc, popupLwHeaderImage,
          popupLwIcClose, popupLwNegativeButton, popupLwNeutralButton, popupLwPositiveButton,
          popupLwTitle);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

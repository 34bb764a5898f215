/*
 * Binds the item_pin_message layout, a RelativeLayout root holding three image views, a title
 * TextView, an EllipsisTextView for the content, and an inner RelativeLayout. The inflate
 * overloads create the view tree and pass it to bind, the only caller of the private constructor.
 * bind resolves the six children in a fixed order and gives up at the first missing id, naming it
 * in a NullPointerException. The root is cast to RelativeLayout only after every child has been
 * found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class ItemPinMessageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView imgClosePin;

  public final AppCompatImageView imgPinMsg;

  public final AppCompatImageView imgThumbPin;

  public final EllipsisTextView tvwContentPin;

  public final TextView tvwTitlePin;

  public final RelativeLayout viewContentPin;

  private ItemPinMessageBinding(RelativeLayout rootView,
      AppCompatImageView imgClosePin, AppCompatImageView imgPinMsg,
      AppCompatImageView imgThumbPin, EllipsisTextView tvwContentPin,
      TextView tvwTitlePin, RelativeLayout viewContentPin) {
    this.rootView = rootView;
    this.imgClosePin = imgClosePin;
    this.imgPinMsg = imgPinMsg;
    this.imgThumbPin = imgThumbPin;
    this.tvwContentPin = tvwContentPin;
    this.tvwTitlePin = tvwTitlePin;
    this.viewContentPin = viewContentPin;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPinMessageBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static ItemPinMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding wraps the pin item and not the parent. Attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_pin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPinMessageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order sets which id is reported. If both img_close_pin and tvw_content_pin are
    // absent, the message names img_close_pin.
    missingId: {
      id = AppResources.id.img_close_pin;
      AppCompatImageView imgClosePin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClosePin == null) {
        break missingId;
      }

      id = AppResources.id.img_pin_msg;
      AppCompatImageView imgPinMsg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPinMsg == null) {
        break missingId;
      }

      id = AppResources.id.img_thumb_pin;
      AppCompatImageView imgThumbPin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumbPin == null) {
        break missingId;
      }

      id = AppResources.id.tvw_content_pin;
      // The cast assumes the view with this id is an EllipsisTextView. A plain TextView under that
      // id throws ClassCastException instead of the missing-view error.
      EllipsisTextView tvwContentPin = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwContentPin == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_pin;
      TextView tvwTitlePin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwTitlePin == null) {
        break missingId;
      }

      id = AppResources.id.view_content_pin;
      // viewContentPin is a child found by id and is a different view from the RelativeLayout
      // root, even though both have the same type.
      RelativeLayout viewContentPin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContentPin == null) {
        break missingId;
      }

      return new ItemPinMessageBinding((RelativeLayout) rootView, imgClosePin, imgPinMsg,
          imgThumbPin, tvwContentPin, tvwTitlePin, viewContentPin);
    }
    // getResourceName turns the failed id into text such as package:id/view_content_pin. It throws
    // its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

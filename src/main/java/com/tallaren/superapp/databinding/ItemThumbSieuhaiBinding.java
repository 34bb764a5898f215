/*
 * Binds the item_thumb_sieuhai layout, a LinearLayout root, to an AspectImageView and a TextView
 * found by id. inflate builds the layout and hands it to bind. bind looks up img_thumb_sieuhai
 * before tvw_title_sieuhai and throws, naming the first id it cannot find. The binding keeps no
 * other state.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemThumbSieuhaiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AspectImageView imgThumbSieuhai;

  public final TextView tvwTitleSieuhai;

  private ItemThumbSieuhaiBinding(LinearLayout rootView, AspectImageView imgThumbSieuhai,
      TextView tvwTitleSieuhai) {
    this.rootView = rootView;
    this.imgThumbSieuhai = imgThumbSieuhai;
    this.tvwTitleSieuhai = tvwTitleSieuhai;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemThumbSieuhaiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThumbSieuhaiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root gets its LayoutParams from parent, but only the addView below attaches it; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_thumb_sieuhai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThumbSieuhaiBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if both children are missing, the break fires at img_thumb_sieuhai and the title
    // lookup never runs.
    missingId: {
      id = AppResources.id.img_thumb_sieuhai;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException.
      AspectImageView imgThumbSieuhai = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbSieuhai == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_sieuhai;
      TextView tvwTitleSieuhai = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleSieuhai == null) {
        break missingId;
      }

      // Reached only with both children non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemThumbSieuhaiBinding((LinearLayout) rootView, imgThumbSieuhai, tvwTitleSieuhai);
    }
    // id still holds the failed lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sc_home_feature layout, a RelativeLayout holding a CircleImageView and a tvName
 * TextView. inflate builds the tree and hands it to bind. bind resolves both children, casts the
 * root, and returns a holder whose fields stay fixed for its lifetime.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScHomeFeatureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CircleImageView imvImage;

  public final TextView tvName;

  private ItemScHomeFeatureBinding(RelativeLayout rootView,
      CircleImageView imvImage, TextView tvName) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * imvImage is searched first, so when both views are absent the message names imvImage. The
   * tvName lookup runs only after the image is found.
   */
  public static ItemScHomeFeatureBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.imvImage;
      CircleImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScHomeFeatureBinding((RelativeLayout) rootView, imvImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Single-argument form. There is no parent, so the returned root is not part of any view
   * hierarchy.
   */
  public static ItemScHomeFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is added to parent with addView only after inflating with false. This keeps bind
   * working on the row itself; parent must be non-null when attachToParent is true.
   */
  public static ItemScHomeFeatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_home_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

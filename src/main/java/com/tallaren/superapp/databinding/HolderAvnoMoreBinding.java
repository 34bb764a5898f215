/*
 * Binds the holder_avno_more layout: an image and two TextViews under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind resolves the three children in a fixed order and
 * calls the private constructor only after all are found, so every public field is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderAvnoMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivPackage;

  public final TextView tvContentPackage;

  public final TextView tvTitlePackage;

  /**
   * Private so that instances come only from bind, with views already checked.
   */
  private HolderAvnoMoreBinding(LinearLayout rootView,
      AppCompatImageView ivPackage, TextView tvContentPackage,
      TextView tvTitlePackage) {
    this.rootView = rootView;
    this.ivPackage = ivPackage;
    this.tvContentPackage = tvContentPackage;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderAvnoMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAvnoMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout parameters; adding the root to the parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_avno_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderAvnoMoreBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.ivPackage;
      AppCompatImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = AppResources.id.tvContentPackage;
      TextView tvContentPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPackage == null) {
        break missingId;
      }

      // tvTitlePackage is also the resource name used in holder_avno, so the lookup is scoped by
      // which rootView is searched, not by the id alone.
      id = AppResources.id.tvTitlePackage;
      TextView tvTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      return new HolderAvnoMoreBinding((LinearLayout) rootView, ivPackage, tvContentPackage,
          tvTitlePackage);
    }
    // Example: a layout without ivPackage yields Missing required view with ID:
    // <package>:id/ivPackage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

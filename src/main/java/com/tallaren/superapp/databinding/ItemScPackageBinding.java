/*
 * Binds the item_sc_package layout, a LinearLayout root with six required children, to public
 * final fields. Both inflate overloads inflate without attaching, add the root to parent if asked,
 * then call bind. bind resolves btnBuy, imvImage, layout_image, tvDescription, tvName and tvText
 * in that order and throws on the first one absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScPackageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnBuy;

  /**
   * Cast to CircleImageView, so the layout must declare that class at imvImage.
   */
  public final CircleImageView imvImage;

  /**
   * Held as a RelativeLayout, so a layout_image of another type fails the cast in bind rather than
   * the null check.
   */
  public final RelativeLayout layoutImage;

  public final TextView tvDescription;

  public final TextView tvName;

  public final TextView tvText;

  private ItemScPackageBinding(LinearLayout rootView, TextView btnBuy,
      CircleImageView imvImage, RelativeLayout layoutImage,
      TextView tvDescription, TextView tvName, TextView tvText) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imvImage = imvImage;
    this.layoutImage = layoutImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemScPackageBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, so the root has no
    // parent LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemScPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated LinearLayout; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sc_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScPackageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imvImage;
      CircleImageView imvImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemScPackageBinding((LinearLayout) rootView, btnBuy, imvImage, layoutImage,
          tvDescription, tvName, tvText);
    }
    // For example, when only tvText is absent, five lookups succeed, id is left as R.id.tvText,
    // and the message names tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one item_sc_account_sevice layout: a btnBuy TextView, a CircleImageView with
 * its own RelativeLayout, and three more TextViews. inflate creates the tree and passes it to
 * bind. bind resolves all six children by id before the holder exists, so every public field is
 * non-null once construction succeeds.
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

public final class ItemScAccountSeviceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnBuy;

  public final CircleImageView imvImage;

  /**
   * Container of imvImage. Both are looked up separately from the root, not one through the other.
   */
  public final RelativeLayout layoutImage;

  public final TextView tvDescription;

  public final TextView tvName;

  public final TextView tvText;

  private ItemScAccountSeviceBinding(RelativeLayout rootView, TextView btnBuy,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run in the order btnBuy, imvImage, layout_image, tvDescription, tvName, tvText,
   * and the first null stops the sequence. With all six present, the root is cast to
   * RelativeLayout and the holder is built. The id used for layoutImage is layout_image, so a
   * failure there reports that underscore name, not the field name.
   */
  public static ItemScAccountSeviceBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = AppResources.id.imvImage;
      CircleImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = AppResources.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemScAccountSeviceBinding((RelativeLayout) rootView, btnBuy, imvImage,
          layoutImage, tvDescription, tvName, tvText);
    }
    // Reached only through a break, so id is the id of the missing view. getResourceName turns it
    // into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemScAccountSeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScAccountSeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_account_sevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the item_sc_home_promotion layout, a RelativeLayout root with four required children, to
 * public fields. Both inflate overloads end in bind, which throws on the first absent id in its
 * fixed order.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScHomePromotionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnRegister;

  /**
   * bind casts this view to the hdodenhof CircleImageView, so it throws ClassCastException if
   * imvImage in this layout is a plain ImageView.
   */
  public final CircleImageView imvImage;

  public final TextView tvDescription;

  public final TextView tvName;

  private ItemScHomePromotionBinding(RelativeLayout rootView,
      TextView btnRegister, CircleImageView imvImage,
      TextView tvDescription, TextView tvName) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.imvImage = imvImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemScHomePromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScHomePromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated RelativeLayout instead of parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.item_sc_home_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Take a layout that lacks both tvDescription and tvName: btnRegister and imvImage resolve, the
   * third break fires, and the message names tvDescription.
   */
  public static ItemScHomePromotionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnRegister;
      TextView btnRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imvImage;
      CircleImageView imvImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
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

      return new ItemScHomePromotionBinding((RelativeLayout) rootView, btnRegister, imvImage,
          tvDescription, tvName);
    }
    // The name is read from the resources of rootView, so it shows the layout's own id, not the
    // Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the holder_livestream_gift layout to typed references for its root, an ImageView and two
 * TextViews under the IDs img_gift, price and tv_gift_name. Either inflate overload inflates the
 * layout and delegates to bind, which resolves the three children in order and throws, naming the
 * first missing ID, if any cannot be found. The giftLayout field and getRoot return the same
 * object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLivestreamGiftBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view that giftLayout refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout giftLayout;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvGiftName;

  private HolderLivestreamGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout giftLayout, @NonNull ImageView imgGift, @NonNull TextView price,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.imgGift = imgGift;
    this.price = price;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivestreamGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only informs layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.holder_livestream_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamGiftBinding bind(@NonNull View rootView) {
    // The root view itself serves as the gift layout.
    int id;
    missingId: {
      // Taken by casting rather than by a child lookup, so it can never be reported missing. A
      // root that is not a RelativeLayout throws ClassCastException before any child is searched.
      RelativeLayout giftLayout = (RelativeLayout) rootView;

      id = AppResources.id.img_gift;
      // The cast means a view of a non-ImageView class under img_gift raises ClassCastException
      // instead of the missing-view error.
      ImageView imgGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = AppResources.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = AppResources.id.tv_gift_name;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new HolderLivestreamGiftBinding((RelativeLayout) rootView, giftLayout, imgGift, price,
          tvGiftName);
    }
    // id still holds the last ID tried, so with both price and tv_gift_name absent, only price is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

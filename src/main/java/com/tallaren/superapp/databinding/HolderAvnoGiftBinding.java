/*
 * Binds the holder_avno_gift layout, exposing its RoundTextView action and a plain TextView.
 * inflate builds the tree and calls bind. bind finds both children by id, in that order, and
 * constructs the binding only when both are present.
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
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderAvnoGiftBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as RoundTextView, so a different view class under tvActionGift fails the cast in bind
   * instead of taking the missing-view path.
   */
  public final RoundTextView tvActionGift;

  public final TextView tvContent;

  private HolderAvnoGiftBinding(LinearLayout rootView,
      RoundTextView tvActionGift, TextView tvContent) {
    this.rootView = rootView;
    this.tvActionGift = tvActionGift;
    this.tvContent = tvContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderAvnoGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAvnoGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so root is what bind receives;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_avno_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderAvnoGiftBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.tvActionGift;
      RoundTextView tvActionGift = ViewBindings.findChildViewById(rootView, id);
      if (tvActionGift == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new HolderAvnoGiftBinding((LinearLayout) rootView, tvActionGift, tvContent);
    }
    // If tvActionGift is absent, tvContent is never looked up and the message names
    // id/tvActionGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout reward row to a TextView held as btnBuy, an AppCompatImageView and two more
 * TextViews. inflate loads the row and calls bind, which checks each child in turn, stops at the
 * first missing one, and otherwise builds the binding with the root cast to LinearLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemScTelecomRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as TextView; no listener is attached to it here.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the four children and the root with no checks, since bind has already rejected any
   * null.
   */
  private ItemScTelecomRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull AppCompatImageView imvImage, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imvImage = imvImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScTelecomRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScTelecomRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false during inflation so that a true attachToParent adds the view once,
    // through addView on a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_sc_telecom_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScTelecomRewardBinding bind(@NonNull View rootView) {
    int id;
    // If btnBuy is missing, the block exits immediately with id set to btnBuy's id, skipping the
    // other three searches.
    missingId: {
      id = AppResources.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = AppResources.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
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

      return new ItemScTelecomRewardBinding((LinearLayout) rootView, btnBuy, imvImage,
          tvDescription, tvName);
    }
    // Only reached through a break; concat builds the prefix followed by, for example, the
    // resource name of tvName when that is the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a saving-detail item row whose root is a RelativeLayout holding an icon, a title container
 * and four text views. inflate creates the view tree and can add it to a parent. bind then looks
 * up the six children by id and either throws, naming the first missing id, or passes all six to
 * the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderSavingDetailOfItemBinding implements ViewBinding {
  /**
   * This root is cast to RelativeLayout in bind, so the layout's top element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvUser;

  /**
   * Parameter order mirrors the field order and the order in which bind checks the ids.
   */
  private HolderSavingDetailOfItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvPrice, @NonNull TextView tvTimeDetail,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutTitle = layoutTitle;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvTimeDetail = tvTimeDetail;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSavingDetailOfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSavingDetailOfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.holder_saving_detail_of_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSavingDetailOfItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Example: if icon, layout_title and tv_duration are found but tv_price is not, tv_price is
    // reported and tv_time_detail and tv_user are never looked up.
    missingId: {
      id = AppResources.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_detail;
      TextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new HolderSavingDetailOfItemBinding((RelativeLayout) rootView, icon, layoutTitle,
          tvDuration, tvPrice, tvTimeDetail, tvUser);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

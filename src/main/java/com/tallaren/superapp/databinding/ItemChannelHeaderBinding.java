/*
 * Holds typed references into the item_channel_header layout: a rounded channel image, a channel
 * TextView and a status View, all under a LinearLayout root. inflate creates the tree and passes
 * it to bind. bind looks up the children by id in a fixed order and throws NullPointerException
 * naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Android generated view binding for layout: item_channel_header.xml.
 */
public final class ItemChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivChannel;

  /**
   * Same object as rootView, exposed under the root's layout id. bind takes it by cast rather than
   * by lookup.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final View vStatus;

  private ItemChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivChannel, @NonNull LinearLayout rootItem,
      @NonNull TextView tvChannel, @NonNull View vStatus) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.rootItem = rootItem;
    this.tvChannel = tvChannel;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelHeaderBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = AppResources.id.iv_channel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(view, id);
      if (ivChannel == null) {
        break missingId;
      }

      // rootItem is the root itself, taken by cast with no null check, so it can never trigger the
      // missing-id path. The cast still fails on a root that is not a LinearLayout.
      LinearLayout rootItem = (LinearLayout) view;

      id = AppResources.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(view, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.v_status;
      View vStatus = ViewBindings.findChildViewById(view, id);
      if (vStatus == null) {
        break missingId;
      }

      return new ItemChannelHeaderBinding((LinearLayout) view, ivChannel, rootItem, tvChannel,
          vStatus);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into a name in package:type/entry form for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while false leaves
    // attaching to the explicit addView below. A true flag with a null parent fails there.
    View root = inflater.inflate(AppResources.layout.item_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

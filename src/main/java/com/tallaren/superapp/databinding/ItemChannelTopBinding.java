/*
 * Provides typed access to the item_channel_top layout: a rounded channel image and an
 * AppCompatTextView for the name, under a LinearLayout root. inflate creates the tree and calls
 * bind. bind finds both children by id and throws NullPointerException with the resource name of
 * the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Android generated view binding for layout: item_channel_top.xml.
 */
public final class ItemChannelTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivChannel;

  /**
   * Typed as AppCompatTextView, so the view under tv_channel_name must be that class or a
   * subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvChannelName;

  private ItemChannelTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivChannel, @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelTopBinding bind(@NonNull View view) {
    int id;
    // Two lookups, iv_channel first. If both views are missing, only iv_channel is reported.
    missingId: {
      id = AppResources.id.iv_channel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(view, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(view, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The unchecked cast means a root of any type other than LinearLayout throws
      // ClassCastException, even after both children were found.
      return new ItemChannelTopBinding((LinearLayout) view, ivChannel, tvChannelName);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChannelTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_channel_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds holder_top_channel_detail, giving typed access to an image, a text view and a plain status
 * View beneath a LinearLayout root. inflate ends in bind, which looks up three children in order,
 * throws with the first missing id's name, and otherwise calls the private constructor; the root
 * is also exposed a second time as rootItem.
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

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderTopChannelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChannel;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvChannel;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vStatus;

  private HolderTopChannelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChannel, @NonNull LinearLayout rootItem,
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
  public static HolderTopChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTopChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_top_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopChannelDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id set to the view being sought, reaching the throw below.
    missingId: {
      id = R.id.iv_channel;
      CircleImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      // Cast here, between lookups: a root that is not a LinearLayout throws ClassCastException
      // before tv_channel and v_status are checked.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // rootView and rootItem are passed the same object.
      return new HolderTopChannelDetailBinding((LinearLayout) rootView, ivChannel, rootItem,
          tvChannel, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

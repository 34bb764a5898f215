/*
 * Binds the item_sc_charging_history layout. Its LinearLayout root holds a CircleImageView inside
 * a RelativeLayout, a second RelativeLayout named layout_name, and date, text, title and value
 * TextViews. inflate produces the tree, and bind resolves the seven children by id. bind then
 * either returns the finished holder or throws, naming the first view that is absent.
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

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScChargingHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView imvImage;

  public final RelativeLayout layoutImage;

  public final RelativeLayout layoutName;

  public final TextView tvDate;

  public final TextView tvText;

  public final TextView tvTitle;

  public final TextView tvValue;

  private ItemScChargingHistoryBinding(LinearLayout rootView,
      CircleImageView imvImage, RelativeLayout layoutImage,
      RelativeLayout layoutName, TextView tvDate, TextView tvText,
      TextView tvTitle, TextView tvValue) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Seven lookups run in the order imvImage, layout_image, layout_name, tvDate, tvText, tvTitle,
   * tvValue. Each sets id before searching, so on a null the block exits with id naming that view.
   * If tvDate is absent, the three views already found are dropped, tvText onward are never
   * searched, and the message names tvDate.
   */
  public static ItemScChargingHistoryBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = AppResources.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemScChargingHistoryBinding((LinearLayout) rootView, imvImage, layoutImage,
          layoutName, tvDate, tvText, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemScChargingHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   * The inflater itself never attaches, so the value returned to bind is always the inflated root.
   */
  public static ItemScChargingHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_charging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps one item_sc_account_info view, a RelativeLayout holding three TextViews, so callers reach
 * tvContent, tvExpire and tvName through fields resolved once. Both inflate overloads lead into
 * bind, which does every lookup and then either returns the holder or throws.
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

public final class ItemScAccountInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvContent;

  public final TextView tvExpire;

  public final TextView tvName;

  private ItemScAccountInfoBinding(RelativeLayout rootView, TextView tvContent,
      TextView tvExpire, TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvExpire = tvExpire;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order tvContent, tvExpire, tvName. If tvContent exists but tvExpire does
   * not, id is left at tvExpire's id and the tvName lookup never runs. The thrown message then
   * carries tvExpire's resource name.
   */
  public static ItemScAccountInfoBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScAccountInfoBinding((RelativeLayout) rootView, tvContent, tvExpire, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemScAccountInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent still supplies layout params, then adds the view
   * itself. parent must be non-null when attachToParent is true.
   */
  public static ItemScAccountInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the item_sc_airtime_data layout, a LinearLayout with btnSubmit, tvDescription and tvName
 * TextViews. Both inflate overloads end in bind. bind resolves the three children and throws on
 * the first one absent, so it never returns a partly filled holder.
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

public final class ItemScAirtimeDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnSubmit;

  public final TextView tvDescription;

  public final TextView tvName;

  private ItemScAirtimeDataBinding(LinearLayout rootView, TextView btnSubmit,
      TextView tvDescription, TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order is btnSubmit, tvDescription, tvName. A layout lacking both tvDescription and tvName
   * reports only tvDescription, because the search stops at the first null.
   */
  public static ItemScAirtimeDataBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      return new ItemScAirtimeDataBinding((LinearLayout) rootView, btnSubmit, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so no container creates layout params for the root, and the view is
   * returned unattached.
   */
  public static ItemScAirtimeDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScAirtimeDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then calls addView below. With true, the
    // inflater would return parent, and bind would search and cast the parent instead of the
    // inflated layout.
    View root = inflater.inflate(AppResources.layout.item_sc_airtime_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

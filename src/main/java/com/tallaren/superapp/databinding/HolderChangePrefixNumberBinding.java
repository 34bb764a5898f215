/*
 * Binds the holder_change_prefix_number layout to four required children, tvName, tvNewNumb,
 * tvOldNumb and viewDivider, under a LinearLayout root. inflate delegates to bind, which looks up
 * each child by ID and constructs the binding only when none is absent; otherwise it throws
 * NullPointerException with the missing ID's resource name.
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

public final class HolderChangePrefixNumberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  public final TextView tvNewNumb;

  public final TextView tvOldNumb;

  /**
   * Bound as a LinearLayout, so bind casts the view with ID viewDivider to that class and fails
   * with ClassCastException if it is another type.
   */
  public final LinearLayout viewDivider;

  private HolderChangePrefixNumberBinding(LinearLayout rootView, TextView tvName,
      TextView tvNewNumb, TextView tvOldNumb,
      LinearLayout viewDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNewNumb = tvNewNumb;
    this.tvOldNumb = tvOldNumb;
    this.viewDivider = viewDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderChangePrefixNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The view is inflated unattached and added
   * afterwards, so the returned root belongs to this layout and not to parent.
   */
  public static HolderChangePrefixNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_change_prefix_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderChangePrefixNumberBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The IDs here are camelCase resource names. If tvNewNumb is missing, tvName is found first,
    // the break leaves id at tvNewNumb, and the error names it.
    missingId: {
      id = AppResources.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvNewNumb;
      TextView tvNewNumb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewNumb == null) {
        break missingId;
      }

      id = AppResources.id.tvOldNumb;
      TextView tvOldNumb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldNumb == null) {
        break missingId;
      }

      id = AppResources.id.viewDivider;
      LinearLayout viewDivider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new HolderChangePrefixNumberBinding((LinearLayout) rootView, tvName, tvNewNumb,
          tvOldNumb, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

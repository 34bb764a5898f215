/*
 * Binds a section whose LinearLayout root is itself exposed as layoutQuickRecharge, next to a
 * RelativeLayout, a RecyclerView and two TextViews. Both inflate overloads build the tree and pass
 * it to bind. bind resolves the four child ids in order and throws on the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutScHomeQuickRechargeBinding implements ViewBinding {
  /**
   * Same object as layoutQuickRecharge: both fields refer to the view passed to bind.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutQuickRecharge;

  public final RelativeLayout layoutTitle;

  public final RecyclerView recyclerViewRecharge;

  public final TextView tvTitle;

  public final TextView tvViewAll;

  private LayoutScHomeQuickRechargeBinding(LinearLayout rootView,
      LinearLayout layoutQuickRecharge, RelativeLayout layoutTitle,
      RecyclerView recyclerViewRecharge, TextView tvTitle,
      TextView tvViewAll) {
    this.rootView = rootView;
    this.layoutQuickRecharge = layoutQuickRecharge;
    this.layoutTitle = layoutTitle;
    this.recyclerViewRecharge = recyclerViewRecharge;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutScHomeQuickRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutScHomeQuickRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_sc_home_quick_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScHomeQuickRechargeBinding bind(View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The root is taken directly instead of being looked up, so it needs no id check. The cast
      // throws ClassCastException at once if the root is not a LinearLayout, before any child is
      // checked.
      LinearLayout layoutQuickRecharge = (LinearLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_recharge;
      RecyclerView recyclerViewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecharge == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Every view argument is non-null here, because any lookup that returned null has already
      // broken out of the block.
      return new LayoutScHomeQuickRechargeBinding((LinearLayout) rootView, layoutQuickRecharge,
          layoutTitle, recyclerViewRecharge, tvTitle, tvViewAll);
    }
    // id still holds the child that was not found; for example, a missing tvTitle produces a
    // message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

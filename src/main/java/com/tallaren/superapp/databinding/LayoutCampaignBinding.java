/*
 * Gives typed access to the campaign layout: a LinearLayout root, a LockableScrollView, a plain
 * View and a text view. inflate creates the tree, and bind finds the three children by id in
 * order, throwing with the name of the first one missing. The root is held only in the private
 * field behind getRoot.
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
import com.tallaren.superapp.ui.view.LockableScrollView;

public final class LayoutCampaignBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the inflated root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LockableScrollView lockScrollView;

  /**
   * Typed as a plain View; bind only checks that it exists.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCampaign;

  private LayoutCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull LockableScrollView lockScrollView, @NonNull View space,
      @NonNull TextView tvCampaign) {
    this.rootView = rootView;
    this.lockScrollView = lockScrollView;
    this.space = space;
    this.tvCampaign = tvCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no LayoutParams from its layout attributes here.
   */
  @NonNull
  public static LayoutCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching, if wanted, follows below.
    View root = inflater.inflate(AppResources.layout.layout_campaign, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a failure can be reported by name.
    int id;
    // Example: if lock_scroll_view and space exist but tv_campaign does not, id ends at
    // tv_campaign and the message names it.
    missingId: {
      id = AppResources.id.lock_scroll_view;
      LockableScrollView lockScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lockScrollView == null) {
        break missingId;
      }

      id = AppResources.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = AppResources.id.tv_campaign;
      TextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException only once the children have been found.
      return new LayoutCampaignBinding((LinearLayout) rootView, lockScrollView, space, tvCampaign);
    }
    // Builds the exception message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

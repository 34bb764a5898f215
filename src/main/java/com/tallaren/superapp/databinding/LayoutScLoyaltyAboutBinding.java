/*
 * Binds a LinearLayout root holding three RelativeLayouts, six ImageViews and three TextViews.
 * Both inflate overloads build the tree from the layout resource and pass it to bind. bind
 * resolves all twelve ids in a fixed order and returns a binding only when every one is present;
 * otherwise it throws, naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutScLoyaltyAboutBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final ImageView imvIPCC;

  public final ImageView imvIPCCMore;

  public final ImageView imvRefer;

  public final ImageView imvReferMore;

  public final ImageView imvTerm;

  public final ImageView imvTermMore;

  public final RelativeLayout layoutIpcc;

  public final RelativeLayout layoutRefer;

  public final RelativeLayout layoutTerm;

  public final TextView tvIPCC;

  public final TextView tvRefer;

  public final TextView tvTemp;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only once all twelve
   * views have been found.
   */
  private LayoutScLoyaltyAboutBinding(LinearLayout rootView, ImageView imvIPCC,
      ImageView imvIPCCMore, ImageView imvRefer, ImageView imvReferMore,
      ImageView imvTerm, ImageView imvTermMore,
      RelativeLayout layoutIpcc, RelativeLayout layoutRefer,
      RelativeLayout layoutTerm, TextView tvIPCC, TextView tvRefer,
      TextView tvTemp) {
    this.rootView = rootView;
    this.imvIPCC = imvIPCC;
    this.imvIPCCMore = imvIPCCMore;
    this.imvRefer = imvRefer;
    this.imvReferMore = imvReferMore;
    this.imvTerm = imvTerm;
    this.imvTermMore = imvTermMore;
    this.layoutIpcc = layoutIpcc;
    this.layoutRefer = layoutRefer;
    this.layoutTerm = layoutTerm;
    this.tvIPCC = tvIPCC;
    this.tvRefer = tvRefer;
    this.tvTemp = tvTemp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutScLoyaltyAboutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root receives no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutScLoyaltyAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; parent only
    // supplies layout parameters unless attachToParent asks for addView below.
    View root = inflater.inflate(AppResources.layout.layout_sc_loyalty_about, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class under an expected id throws ClassCastException when it is assigned,
   * and a root that is not a LinearLayout fails at the cast in the return statement.
   */
  public static LayoutScLoyaltyAboutBinding bind(View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    // Views found before a missing one are simply dropped. For example, if imvRefer is absent,
    // imvIPCC and imvIPCCMore have already been found, but the exception names imvRefer.
    missingId: {
      id = AppResources.id.imvIPCC;
      ImageView imvIPCC = ViewBindings.findChildViewById(rootView, id);
      if (imvIPCC == null) {
        break missingId;
      }

      id = AppResources.id.imvIPCCMore;
      ImageView imvIPCCMore = ViewBindings.findChildViewById(rootView, id);
      if (imvIPCCMore == null) {
        break missingId;
      }

      id = AppResources.id.imvRefer;
      ImageView imvRefer = ViewBindings.findChildViewById(rootView, id);
      if (imvRefer == null) {
        break missingId;
      }

      id = AppResources.id.imvReferMore;
      ImageView imvReferMore = ViewBindings.findChildViewById(rootView, id);
      if (imvReferMore == null) {
        break missingId;
      }

      id = AppResources.id.imvTerm;
      ImageView imvTerm = ViewBindings.findChildViewById(rootView, id);
      if (imvTerm == null) {
        break missingId;
      }

      id = AppResources.id.imvTermMore;
      ImageView imvTermMore = ViewBindings.findChildViewById(rootView, id);
      if (imvTermMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_ipcc;
      RelativeLayout layoutIpcc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpcc == null) {
        break missingId;
      }

      id = AppResources.id.layout_refer;
      RelativeLayout layoutRefer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefer == null) {
        break missingId;
      }

      id = AppResources.id.layout_term;
      RelativeLayout layoutTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerm == null) {
        break missingId;
      }

      id = AppResources.id.tvIPCC;
      TextView tvIPCC = ViewBindings.findChildViewById(rootView, id);
      if (tvIPCC == null) {
        break missingId;
      }

      id = AppResources.id.tvRefer;
      TextView tvRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefer == null) {
        break missingId;
      }

      id = AppResources.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new LayoutScLoyaltyAboutBinding((LinearLayout) rootView, imvIPCC, imvIPCCMore,
          imvRefer, imvReferMore, imvTerm, imvTermMore, layoutIpcc, layoutRefer, layoutTerm, tvIPCC,
          tvRefer, tvTemp);
    }
    // Reached only through a break, with id set to the first missing child; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

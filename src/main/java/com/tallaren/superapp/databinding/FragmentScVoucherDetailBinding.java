/*
 * Builds a typed holder for the fragment_sc_voucher_detail layout, with a RelativeLayout root and
 * nine required children. These include an ImageView, two layout containers, a RoundTextView, an
 * EllipsisTextView and plain text views. inflate inflates the layout, attaches it to the parent
 * only when asked and passes the root to bind. bind looks up each id in field order, stops at the
 * first one not found and throws naming it. Only a fully resolved set of views produces an
 * instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentScVoucherDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView abBackBtn;

  /**
   * llHeader holds a RelativeLayout, so the view under ll_header must be of that class for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llRedeem;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetailHeader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHeader;

  @NonNull
  public final EllipsisTextView tvTitleBar;

  /**
   * Private, so bind is the only caller, and it has confirmed that every view is non-null.
   */
  private FragmentScVoucherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView abBackBtn, @NonNull RelativeLayout llHeader,
      @NonNull LinearLayout llRedeem, @NonNull RoundTextView tvAction, @NonNull TextView tvDetail,
      @NonNull TextView tvDetailHeader, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationHeader, @NonNull EllipsisTextView tvTitleBar) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.llHeader = llHeader;
    this.llRedeem = llRedeem;
    this.tvAction = tvAction;
    this.tvDetail = tvDetail;
    this.tvDetailHeader = tvDetailHeader;
    this.tvLocation = tvLocation;
    this.tvLocationHeader = tvLocationHeader;
    this.tvTitleBar = tvTitleBar;
  }

  /**
   * Returns the RelativeLayout root that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while addView performs the attachment. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sc_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScVoucherDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in field order, and the first null result breaks out of the block with id
      // still set to that lookup's id.
      id = R.id.ab_back_btn;
      ImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The ids mix naming styles, such as ab_back_btn and llRedeem, and each must match the
      // layout exactly, since a different id is simply not found and ends the bind.
      id = R.id.llRedeem;
      LinearLayout llRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llRedeem == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // tvAction and tvTitleBar are looked up as the app's own view types. A layout view of a
      // different class throws ClassCastException on assignment, not the missing-view error.
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDetailHeader;
      TextView tvDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeader == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationHeader;
      TextView tvLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      EllipsisTextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The given view must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentScVoucherDetailBinding((RelativeLayout) rootView, abBackBtn, llHeader,
          llRedeem, tvAction, tvDetail, tvDetailHeader, tvLocation, tvLocationHeader, tvTitleBar);
    }
    // If every view up to tvLocationHeader is found but tvTitleBar is missing, id is
    // R.id.tvTitleBar here, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a card-shaped list item so callers reach its nine child views as typed, non-null fields
 * instead of looking each one up. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already inflated view straight to bind.
 * bind resolves every child by id in field order and builds an instance only once all of them are
 * found; otherwise it throws, naming the first id that was absent. Instances hold no other state,
 * and each field or getter returns a view fixed at construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemScPackageOttUseBinding implements ViewBinding {
  /**
   * The inflated CardView itself; bind casts the passed view to this type, so a layout whose root
   * is another view class fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutData2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallValue;

  @NonNull
  public final TextView tvPackageExpire;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrepaid;

  @NonNull
  public final TextView tvSmsName;

  @NonNull
  public final TextView tvSmsValue;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is a
   * found, non-null view.
   */
  private ItemScPackageOttUseBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutData2,
      @NonNull TextView tvAccount, @NonNull TextView tvCallName, @NonNull TextView tvCallValue,
      @NonNull TextView tvPackageExpire, @NonNull TextView tvPackageName,
      @NonNull TextView tvPrepaid, @NonNull TextView tvSmsName, @NonNull TextView tvSmsValue) {
    this.rootView = rootView;
    this.layoutData2 = layoutData2;
    this.tvAccount = tvAccount;
    this.tvCallName = tvCallName;
    this.tvCallValue = tvCallValue;
    this.tvPackageExpire = tvPackageExpire;
    this.tvPackageName = tvPackageName;
    this.tvPrepaid = tvPrepaid;
    this.tvSmsName = tvSmsName;
    this.tvSmsValue = tvSmsValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScPackageOttUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScPackageOttUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // parameters without adding the view, so attaching can happen separately below.
    View root = inflater.inflate(AppResources.layout.item_sc_package_ott_use, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScPackageOttUseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still
    // holding the id that was being searched.
    missingId: {
      id = AppResources.id.layout_data2;
      LinearLayout layoutData2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData2 == null) {
        break missingId;
      }

      id = AppResources.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = AppResources.id.tvCallName;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = AppResources.id.tvCallValue;
      TextView tvCallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallValue == null) {
        break missingId;
      }

      id = AppResources.id.tvPackageExpire;
      TextView tvPackageExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExpire == null) {
        break missingId;
      }

      id = AppResources.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = AppResources.id.tvPrepaid;
      TextView tvPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaid == null) {
        break missingId;
      }

      id = AppResources.id.tvSmsName;
      TextView tvSmsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsName == null) {
        break missingId;
      }

      id = AppResources.id.tvSmsValue;
      TextView tvSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsValue == null) {
        break missingId;
      }

      return new ItemScPackageOttUseBinding((CardView) rootView, layoutData2, tvAccount, tvCallName,
          tvCallValue, tvPackageExpire, tvPackageName, tvPrepaid, tvSmsName, tvSmsValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so if tvAccount is found but tvCallName is not, the message names tvCallName's entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

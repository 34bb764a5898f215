/*
 * Wraps item_package_for_you, a LinearLayout with five AppCompatTextView children, in a holder
 * that exposes each child as a typed public field. The inflate overloads inflate the layout
 * unattached, add it to the parent if asked, and then hand it to bind. bind checks the five ids in
 * a fixed order and throws on the first absent one, so a returned holder never has a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPackageForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an AppCompatTextView, so the layout element at this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  private ItemPackageForYouBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBuy, @NonNull AppCompatTextView btnDetail,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPackageName,
      @NonNull AppCompatTextView tvPackagePrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDetail = btnDetail;
    this.tvDesc = tvDesc;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens only through the
    // addView call that follows.
    View root = inflater.inflate(AppResources.layout.item_package_for_you, parent, false);
    // A true flag with a null parent fails at addView, so callers wanting attachment must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageForYouBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run btnBuy, btnDetail, tvDesc, tv_package_name, tvPackagePrice. With btnDetail and
    // tvDesc both missing, the exception names only btnDetail.
    missingId: {
      id = AppResources.id.btnBuy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = AppResources.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = AppResources.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = AppResources.id.tvPackagePrice;
      AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      // Every child is known to be non-null here. The cast still requires a LinearLayout root.
      return new ItemPackageForYouBinding((LinearLayout) rootView, btnBuy, btnDetail, tvDesc,
          tvPackageName, tvPackagePrice);
    }
    // id still holds the value set just before the failed lookup, which is what makes the reported
    // name accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

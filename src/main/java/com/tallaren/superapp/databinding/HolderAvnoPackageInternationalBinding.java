/*
 * Binds a view tree rooted at a RelativeLayout to nine typed children: an image, a LinearLayout,
 * two RelativeLayouts, two RoundTextViews and three TextViews. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing root to bind. Both routes end in
 * bind, which looks up the children by id in a fixed order. It constructs the binding only when
 * all nine are present. The private constructor just stores the references, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderAvnoPackageInternationalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlDeeplink;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvContentPackage;

  @NonNull
  public final RoundTextView tvDeeplink;

  @NonNull
  public final TextView tvIsActive;

  @NonNull
  public final TextView tvTitlePackage;

  private HolderAvnoPackageInternationalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPackage, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlAction, @NonNull RelativeLayout rlDeeplink,
      @NonNull RoundTextView tvAction, @NonNull TextView tvContentPackage,
      @NonNull RoundTextView tvDeeplink, @NonNull TextView tvIsActive,
      @NonNull TextView tvTitlePackage) {
    this.rootView = rootView;
    this.ivPackage = ivPackage;
    this.llContent = llContent;
    this.rlAction = rlAction;
    this.rlDeeplink = rlDeeplink;
    this.tvAction = tvAction;
    this.tvContentPackage = tvContentPackage;
    this.tvDeeplink = tvDeeplink;
    this.tvIsActive = tvIsActive;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvnoPackageInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvnoPackageInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. addView below attaches instead when asked,
    // and it needs a non-null parent then.
    View root = inflater.inflate(AppResources.layout.holder_avno_package_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvnoPackageInternationalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every null check breaks to the throw after the block. The return inside the block is reached
    // only after all nine lookups succeed.
    missingId: {
      id = AppResources.id.ivPackage;
      // A view with this id but of another class passes the null check only after failing this
      // cast with ClassCastException, not with the missing-view message.
      AppCompatImageView ivPackage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = AppResources.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.rlAction;
      RelativeLayout rlAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = AppResources.id.rlDeeplink;
      RelativeLayout rlDeeplink = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.tvAction;
      RoundTextView tvAction = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = AppResources.id.tvContentPackage;
      TextView tvContentPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentPackage == null) {
        break missingId;
      }

      id = AppResources.id.tvDeeplink;
      RoundTextView tvDeeplink = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.tvIsActive;
      TextView tvIsActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIsActive == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePackage;
      TextView tvTitlePackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a tree whose root is another view type
      // throws ClassCastException.
      return new HolderAvnoPackageInternationalBinding((RelativeLayout) rootView, ivPackage, llContent,
          rlAction, rlDeeplink, tvAction, tvContentPackage, tvDeeplink, tvIsActive,
          tvTitlePackage);
    }
    // If, say, the first eight lookups succeed and tvTitlePackage is absent, id still holds
    // AppResources.id.tvTitlePackage, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

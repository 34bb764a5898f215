/*
 * Binds a view tree rooted at a LinearLayout to an image, a RoundLinearLayout and three TextViews.
 * inflate builds the root from the layout resource and passes it to bind. bind finds the five
 * children by id one after another. If all are found, it returns a binding from the private
 * constructor; the first lookup that returns null ends in an exception naming that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderAvnoPayAsGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbPrice;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final TextView tvDesPayAsGo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitlePayAsGo;

  private HolderAvnoPayAsGoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivThumbPrice, @NonNull RoundLinearLayout llContent,
      @NonNull TextView tvDesPayAsGo, @NonNull TextView tvPrice,
      @NonNull TextView tvTitlePayAsGo) {
    this.rootView = rootView;
    this.ivThumbPrice = ivThumbPrice;
    this.llContent = llContent;
    this.tvDesPayAsGo = tvDesPayAsGo;
    this.tvPrice = tvPrice;
    this.tvTitlePayAsGo = tvTitlePayAsGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvnoPayAsGoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvnoPayAsGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the check below does. So attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_avno_pay_as_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvnoPayAsGoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The label lets every failed lookup share one error path below, while the return at the end
    // runs only if none failed.
    missingId: {
      id = AppResources.id.ivThumbPrice;
      // A child with this id but of a different type throws ClassCastException at this cast
      // instead of reaching the null check.
      AppCompatImageView ivThumbPrice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbPrice == null) {
        break missingId;
      }

      id = AppResources.id.llContent;
      RoundLinearLayout llContent = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.tvDesPayAsGo;
      TextView tvDesPayAsGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesPayAsGo == null) {
        break missingId;
      }

      id = AppResources.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePayAsGo;
      TextView tvTitlePayAsGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayAsGo == null) {
        break missingId;
      }

      // The root cast means rootView must be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new HolderAvnoPayAsGoBinding((LinearLayout) rootView, ivThumbPrice, llContent,
          tvDesPayAsGo, tvPrice, tvTitlePayAsGo);
    }
    // For instance, if tvPrice is missing after three successful lookups, id equals
    // AppResources.id.tvPrice, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_sc_recharge layout's views to final fields: a back image, a TextView used as
 * the submit control, a ConstraintLayout, two TextInputLayouts and a title. inflate creates the
 * tree and delegates to bind. bind resolves each required id in turn and stops at the first one
 * missing, throwing a NullPointerException that carries its resource name. The root is cast to
 * RelativeLayout only after every child is found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentScRechargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the layout's top element must be a RelativeLayout, or the cast in
   * bind throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Here layout_back is a ConstraintLayout; the same id in another layout may have another class,
   * and each binding's field type must match its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSeries;

  @NonNull
  public final TextView tvTitle;

  private FragmentScRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout layoutBack, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilSeries, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.layoutBack = layoutBack;
    this.tilPhone = tilPhone;
    this.tilSeries = tilSeries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the lines below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(AppResources.layout.fragment_sc_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this labelled block by break skips the constructor and goes straight to the error
    // path, with id holding the failed lookup.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      // btnSubmit is typed as a TextView, so the view under this id must be a TextView or a
      // subclass of it.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.tilPhone;
      // Both TextInputLayout lookups must succeed; if tilPhone is absent, tilSeries is never
      // searched for.
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = AppResources.id.tilSeries;
      TextInputLayout tilSeries = ViewBindings.findChildViewById(rootView, id);
      if (tilSeries == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six children were found.
      return new FragmentScRechargeBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          layoutBack, tilPhone, tilSeries, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with a name such as package:id/tilSeries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

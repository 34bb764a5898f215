/*
 * Inflates the fragment_sc_my_share layout and binds twenty of its views plus the RelativeLayout
 * root into final public fields. Both inflate overloads lead into bind, which checks each required
 * view in one fixed sequence. The first absent id stops the sequence and is turned into a
 * NullPointerException message. If every view is present, the private constructor stores them all
 * at once, so callers either get a fully populated binding or none.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentScMyShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  /**
   * Bound as a TextView rather than a Button, so the element with id btnSubmit only has to be a
   * TextView or a subclass of it for the cast in bind to pass.
   */
  public final TextView btnSubmit;

  public final AppCompatImageView imvBanner;

  /**
   * The id layout_back is bound as RelativeLayout in this layout, so the cast in bind depends on
   * this layout's own element type at that id, not on how other layouts use the same id.
   */
  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutPassTitle;

  public final LinearLayout layoutSelect;

  /**
   * These three fields hold the TextInputLayout containers; the text fields inside them are not
   * bound separately and are reached through each container.
   */
  public final TextInputLayout tilPass;

  public final TextInputLayout tilPhone;

  public final TextInputLayout tilValue;

  /**
   * The four tv fields with numeric names are looked up in bind in the order tv10000, tv20000,
   * tv5000, tv50000, which decides which one is reported if several are absent.
   */
  public final TextView tv10000;

  public final TextView tv20000;

  public final TextView tv5000;

  public final TextView tv50000;

  public final TextView tvBalance;

  public final TextView tvChangePass;

  public final TextView tvDescription;

  public final TextView tvPassTitle;

  public final TextView tvPhoneTitle;

  public final TextView tvSelectTitle;

  public final TextView tvTitle;

  private FragmentScMyShareBinding(RelativeLayout rootView,
      AppCompatImageView btnBack, TextView btnSubmit,
      AppCompatImageView imvBanner, RelativeLayout layoutBack,
      RelativeLayout layoutPassTitle, LinearLayout layoutSelect,
      TextInputLayout tilPass, TextInputLayout tilPhone,
      TextInputLayout tilValue, TextView tv10000, TextView tv20000,
      TextView tv5000, TextView tv50000, TextView tvBalance,
      TextView tvChangePass, TextView tvDescription,
      TextView tvPassTitle, TextView tvPhoneTitle,
      TextView tvSelectTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.imvBanner = imvBanner;
    this.layoutBack = layoutBack;
    this.layoutPassTitle = layoutPassTitle;
    this.layoutSelect = layoutSelect;
    this.tilPass = tilPass;
    this.tilPhone = tilPhone;
    this.tilValue = tilValue;
    this.tv10000 = tv10000;
    this.tv20000 = tv20000;
    this.tv5000 = tv5000;
    this.tv50000 = tv50000;
    this.tvBalance = tvBalance;
    this.tvChangePass = tvChangePass;
    this.tvDescription = tvDescription;
    this.tvPassTitle = tvPassTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays detached.
   */
  public static FragmentScMyShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScMyShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets LayoutInflater derive layout params from parent
    // without attaching, so root is always the layout's own top view, which bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_sc_my_share, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScMyShareBinding bind(View rootView) {
    // Updated just before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any null lookup leaves this labeled block early; only a complete set of views reaches the
    // constructor call at its end.
    missingId: {
      id = AppResources.id.btnBack;
      // The cast is checked at run time: if the element with this id is not an AppCompatImageView,
      // ClassCastException is thrown here instead of the missing-view exception below.
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.imvBanner;
      AppCompatImageView imvBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBanner == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      // Cast to RelativeLayout here, matching the type of the layoutBack field in this class.
      RelativeLayout layoutBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_pass_title;
      RelativeLayout layoutPassTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPassTitle == null) {
        break missingId;
      }

      id = AppResources.id.layout_select;
      LinearLayout layoutSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = AppResources.id.tilPass;
      TextInputLayout tilPass = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = AppResources.id.tilPhone;
      TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = AppResources.id.tilValue;
      TextInputLayout tilValue = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      // From here the lookups continue in the listed order; a later view is never searched for
      // once an earlier one is absent.
      id = AppResources.id.tv10000;
      TextView tv10000 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv10000 == null) {
        break missingId;
      }

      id = AppResources.id.tv20000;
      TextView tv20000 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv20000 == null) {
        break missingId;
      }

      id = AppResources.id.tv5000;
      TextView tv5000 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv5000 == null) {
        break missingId;
      }

      id = AppResources.id.tv50000;
      TextView tv50000 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv50000 == null) {
        break missingId;
      }

      id = AppResources.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvChangePass;
      TextView tvChangePass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = AppResources.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvPassTitle;
      TextView tvPassTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvPhoneTitle;
      TextView tvPhoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvSelectTitle;
      TextView tvSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; a different root type
      // fails with ClassCastException.
      return new FragmentScMyShareBinding((RelativeLayout) rootView, btnBack, btnSubmit, imvBanner,
          layoutBack, layoutPassTitle, layoutSelect, tilPass, tilPhone, tilValue, tv10000, tv20000,
          tv5000, tv50000, tvBalance, tvChangePass, tvDescription, tvPassTitle, tvPhoneTitle,
          tvSelectTitle, tvTitle);
    }
    // Example: if every view through tilPhone is found but tilValue is missing, id equals
    // AppResources.id.tilValue and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, even when several required views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

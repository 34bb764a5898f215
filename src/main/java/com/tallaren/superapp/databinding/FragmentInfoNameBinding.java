/*
 * Holds typed references to the views of the fragment_info_name layout: the avatar and its change
 * control, the user-name field, the date row, the toolbar and the continue button. The inflate
 * overloads create the tree and pass it to bind. bind looks up each required child by id in field
 * order, and throws with the resource name of the first one absent. When all children are present,
 * it builds the instance through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentInfoNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnContinue;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llChangeAvatar;

  @NonNull
  public final LinearLayout llConnectFb;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameDate;

  @NonNull
  public final View vDivider;

  private FragmentInfoNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnContinue, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llChangeAvatar,
      @NonNull LinearLayout llConnectFb, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlToolbar, @NonNull TextInputLayout tilUserName,
      @NonNull TextView tvDate, @NonNull TextView tvNameDate, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llChangeAvatar = llChangeAvatar;
    this.llConnectFb = llConnectFb;
    this.rlDate = rlDate;
    this.rlToolbar = rlToolbar;
    this.tilUserName = tilUserName;
    this.tvDate = tvDate;
    this.tvNameDate = tvNameDate;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that
    // container. Attaching, if requested, is done by addView, so bind always receives the layout's
    // root.
    View root = inflater.inflate(AppResources.layout.fragment_info_name, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoNameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the first absent id.
    // If several children are missing, only the earliest in this order is reported.
    missingId: {
      id = AppResources.id.btnContinue;
      RoundTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.llChangeAvatar;
      LinearLayout llChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAvatar == null) {
        break missingId;
      }

      id = AppResources.id.llConnectFb;
      LinearLayout llConnectFb = ViewBindings.findChildViewById(rootView, id);
      if (llConnectFb == null) {
        break missingId;
      }

      // The resource id is spelled rl_date while the field is rlDate. The same split applies to
      // tv_date and tv_name_date, so renaming an id in the layout means changing the constant
      // here, not the field name.
      id = AppResources.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = AppResources.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_date;
      TextView tvNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDate == null) {
        break missingId;
      }

      id = AppResources.id.vDivider;
      // Declared as a plain View, so any view class carrying this id satisfies the lookup; only
      // its presence is checked.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after all the
      // lookups succeed.
      return new FragmentInfoNameBinding((ConstraintLayout) rootView, btnContinue, ivAvatar, ivBack,
          llChangeAvatar, llConnectFb, rlDate, rlToolbar, tilUserName, tvDate, tvNameDate,
          vDivider);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

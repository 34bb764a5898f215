/*
 * Binds the fragment_hide_conversation_setting_v5 layout to typed fields under a CoordinatorLayout
 * root. The fields are three AppCompatImageViews, two LinearLayoutCompat containers, a
 * ConstraintLayout, a SwitchButton and five AppCompatTextViews. Either inflate method ends in
 * bind, which looks up the twelve views in a fixed order and constructs the binding only after
 * every lookup is non-null. A missing view stops the lookups at once, and bind throws a
 * NullPointerException with the resource name of that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class FragmentHideConversationSettingV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView icNextOne;

  @NonNull
  public final AppCompatImageView icNextTwo;

  @NonNull
  public final AppCompatImageView icQuestion;

  @NonNull
  public final LinearLayoutCompat llResetPin;

  /**
   * Its type is ConstraintLayout while llResetPin is a LinearLayoutCompat; the declared type must
   * match the layout's view under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llUseFingerprintAsPin;

  /**
   * SwitchButton is a class from the app's own widget package, so the view under
   * R.id.tbUseFingerprint must be that class or a subclass.
   */
  @NonNull
  public final SwitchButton tbUseFingerprint;

  @NonNull
  public final AppCompatTextView tvChangePIN;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvTitleResetPin;

  @NonNull
  public final AppCompatTextView tvUseFingerprint;

  @NonNull
  public final AppCompatTextView txtInfor;

  @NonNull
  public final LinearLayoutCompat viewChangePIN;

  /**
   * Private so that only bind, after its null checks, can create an instance; the constructor
   * itself checks nothing.
   */
  private FragmentHideConversationSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView icNextOne, @NonNull AppCompatImageView icNextTwo,
      @NonNull AppCompatImageView icQuestion, @NonNull LinearLayoutCompat llResetPin,
      @NonNull ConstraintLayout llUseFingerprintAsPin, @NonNull SwitchButton tbUseFingerprint,
      @NonNull AppCompatTextView tvChangePIN, @NonNull AppCompatTextView tvHelp,
      @NonNull AppCompatTextView tvTitleResetPin, @NonNull AppCompatTextView tvUseFingerprint,
      @NonNull AppCompatTextView txtInfor, @NonNull LinearLayoutCompat viewChangePIN) {
    this.rootView = rootView;
    this.icNextOne = icNextOne;
    this.icNextTwo = icNextTwo;
    this.icQuestion = icQuestion;
    this.llResetPin = llResetPin;
    this.llUseFingerprintAsPin = llUseFingerprintAsPin;
    this.tbUseFingerprint = tbUseFingerprint;
    this.tvChangePIN = tvChangePIN;
    this.tvHelp = tvHelp;
    this.tvTitleResetPin = tvTitleResetPin;
    this.tvUseFingerprint = tvUseFingerprint;
    this.txtInfor = txtInfor;
    this.viewChangePIN = viewChangePIN;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideConversationSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no LayoutParams for the root, so layout attributes on
    // the layout's top element take effect only once the caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideConversationSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent; a given parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.fragment_hide_conversation_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideConversationSettingV5Binding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed: for a layout without tvHelp it is
    // R.id.tvHelp, and the message ends in the form package:id/tvHelp.
    int id;
    // Every break leaves this block and skips the return, so bind ends either with a fully built
    // binding or with the throw below.
    missingId: {
      id = R.id.icNextOne;
      AppCompatImageView icNextOne = ViewBindings.findChildViewById(rootView, id);
      if (icNextOne == null) {
        break missingId;
      }

      id = R.id.icNextTwo;
      AppCompatImageView icNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (icNextTwo == null) {
        break missingId;
      }

      id = R.id.icQuestion;
      AppCompatImageView icQuestion = ViewBindings.findChildViewById(rootView, id);
      if (icQuestion == null) {
        break missingId;
      }

      id = R.id.llResetPin;
      LinearLayoutCompat llResetPin = ViewBindings.findChildViewById(rootView, id);
      if (llResetPin == null) {
        break missingId;
      }

      id = R.id.llUseFingerprintAsPin;
      ConstraintLayout llUseFingerprintAsPin = ViewBindings.findChildViewById(rootView, id);
      if (llUseFingerprintAsPin == null) {
        break missingId;
      }

      id = R.id.tbUseFingerprint;
      SwitchButton tbUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tbUseFingerprint == null) {
        break missingId;
      }

      id = R.id.tvChangePIN;
      AppCompatTextView tvChangePIN = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePIN == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitleResetPin;
      AppCompatTextView tvTitleResetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResetPin == null) {
        break missingId;
      }

      id = R.id.tvUseFingerprint;
      AppCompatTextView tvUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFingerprint == null) {
        break missingId;
      }

      id = R.id.txtInfor;
      AppCompatTextView txtInfor = ViewBindings.findChildViewById(rootView, id);
      if (txtInfor == null) {
        break missingId;
      }

      id = R.id.viewChangePIN;
      LinearLayoutCompat viewChangePIN = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePIN == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a root of another class throws ClassCastException
      // here.
      return new FragmentHideConversationSettingV5Binding((CoordinatorLayout) rootView, icNextOne,
          icNextTwo, icQuestion, llResetPin, llUseFingerprintAsPin, tbUseFingerprint, tvChangePIN,
          tvHelp, tvTitleResetPin, tvUseFingerprint, txtInfor, viewChangePIN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

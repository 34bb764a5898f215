/*
 * Holds typed references to the views of the call history detail layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_call_history_detail. The concrete subclass fills the fields through the
 * protected constructor. The overloads without a component argument forward to the deprecated ones
 * with null, so every path ends in the same two library calls.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that the layout id and the factories live here while the dirty-flag handling lives
 * in the subclass. Every field is final and set exactly once in the constructor.
 */
public abstract class FragmentCallHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final FrameLayout flAvatarLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBlockAction;

  @NonNull
  public final AppCompatImageView ivCallOutAction;

  @NonNull
  public final AppCompatImageView ivFreeCallAction;

  @NonNull
  public final AppCompatImageView ivMessageAction;

  @NonNull
  public final AppCompatImageView ivVideoCallAction;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout rlBlockAction;

  @NonNull
  public final RelativeLayout rlCallAction;

  @NonNull
  public final RelativeLayout rlMessageAction;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlTopProfile;

  @NonNull
  public final RelativeLayout rlVideoCallAction;

  @NonNull
  public final RecyclerView rvCallHistoryDetail;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBlockAction;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessageAction;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the app's EllipsisTextView rather than a plain TextView, so callers can use its own
   * members without a cast.
   */
  @NonNull
  public final EllipsisTextView tvPhoneNumber;

  /**
   * Takes each view already resolved by the caller and stores it unchanged. _localFieldCount goes
   * to ViewDataBinding to size its tracking of observed fields, and the subclass passes 0.
   */
  protected FragmentCallHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView abBackBtn, FrameLayout flAvatarLayout,
      RoundedImageView ivAvatar, AppCompatImageView ivBlockAction,
      AppCompatImageView ivCallOutAction, AppCompatImageView ivFreeCallAction,
      AppCompatImageView ivMessageAction, AppCompatImageView ivVideoCallAction,
      LinearLayout layoutBack, RelativeLayout rlBlockAction, RelativeLayout rlCallAction,
      RelativeLayout rlMessageAction, RelativeLayout rlProfile, RelativeLayout rlTopProfile,
      RelativeLayout rlVideoCallAction, RecyclerView rvCallHistoryDetail,
      ConstraintLayout toolbarFunction, TextView tvAvatar, TextView tvBlockAction, TextView tvDetail,
      TextView tvMessageAction, TextView tvName, EllipsisTextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abBackBtn = abBackBtn;
    this.flAvatarLayout = flAvatarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBlockAction = ivBlockAction;
    this.ivCallOutAction = ivCallOutAction;
    this.ivFreeCallAction = ivFreeCallAction;
    this.ivMessageAction = ivMessageAction;
    this.ivVideoCallAction = ivVideoCallAction;
    this.layoutBack = layoutBack;
    this.rlBlockAction = rlBlockAction;
    this.rlCallAction = rlCallAction;
    this.rlMessageAction = rlMessageAction;
    this.rlProfile = rlProfile;
    this.rlTopProfile = rlTopProfile;
    this.rlVideoCallAction = rlVideoCallAction;
    this.rvCallHistoryDetail = rvCallHistoryDetail;
    this.toolbarFunction = toolbarFunction;
    this.tvAvatar = tvAvatar;
    this.tvBlockAction = tvBlockAction;
    this.tvDetail = tvDetail;
    this.tvMessageAction = tvMessageAction;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  public static FragmentCallHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so this overload and the four-argument one give the same
    // result.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentCallHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for it. The cast assumes the binding built for this layout is of this
    // type.
    return (FragmentCallHistoryDetailBinding)ViewDataBinding.<FragmentCallHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_call_history_detail, root, attachToRoot, component);
  }

  public static FragmentCallHistoryDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attach, by way of the overload below.
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentCallHistoryDetailBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with root null and attachToRoot false, so no parent's
    // layout params are applied to the inflated root.
    return (FragmentCallHistoryDetailBinding)ViewDataBinding.<FragmentCallHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_call_history_detail, null, false, component);
  }

  public static FragmentCallHistoryDetailBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds to a view already inflated from this layout, using a null component.
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentCallHistoryDetailBinding bind(View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. The view must come from
    // fragment_call_history_detail for the cast to hold.
    return (FragmentCallHistoryDetailBinding)bind(component, view, R.layout.fragment_call_history_detail);
  }
}

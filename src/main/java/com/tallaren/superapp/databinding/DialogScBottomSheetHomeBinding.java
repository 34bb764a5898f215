/*
 * Binds the dialog_sc_bottom_sheet_home layout, a LinearLayout root with eight LinearLayout
 * sections found by ID. inflate creates the tree, detached unless the caller asks for attachment,
 * and then calls bind. bind is the only route to the private constructor. bind resolves the
 * sections in a fixed order and throws a NullPointerException naming the first absent one. Because
 * of that check, every public field is non-null on any returned binding. All eight fields, and the
 * root, share the same class, so a mix-up between sections cannot show up as a ClassCastException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * The eight public fields are assigned once in the constructor and cannot be reassigned, so a
 * binding always points at the views found when it was created.
 */
public final class DialogScBottomSheetHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutConnect through layoutValue are declared in alphabetical order, the same order bind
   * searches for them.
   */
  @NonNull
  public final LinearLayout layoutConnect;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutMyAccount;

  @NonNull
  public final LinearLayout layoutMyPackage;

  @NonNull
  public final LinearLayout layoutMyUtilities;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayout layoutUsageHistory;

  @NonNull
  public final LinearLayout layoutValue;

  private DialogScBottomSheetHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutConnect, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutMyAccount, @NonNull LinearLayout layoutMyPackage,
      @NonNull LinearLayout layoutMyUtilities, @NonNull LinearLayout layoutStore,
      @NonNull LinearLayout layoutUsageHistory, @NonNull LinearLayout layoutValue) {
    this.rootView = rootView;
    this.layoutConnect = layoutConnect;
    this.layoutEmpty = layoutEmpty;
    this.layoutMyAccount = layoutMyAccount;
    this.layoutMyPackage = layoutMyPackage;
    this.layoutMyUtilities = layoutMyUtilities;
    this.layoutStore = layoutStore;
    this.layoutUsageHistory = layoutUsageHistory;
    this.layoutValue = layoutValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScBottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and attaching is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScBottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, which means bind always receives the inflated root.
    // The addView below handles attachment on request, and a null parent with attachToParent true
    // cannot work.
    View root = inflater.inflate(AppResources.layout.dialog_sc_bottom_sheet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScBottomSheetHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, and a null result breaks out at once. With
    // layout_connect and layout_empty present but layout_my_account absent, for example, the
    // exception names layout_my_account, and the five later sections are skipped.
    missingId: {
      id = AppResources.id.layout_connect;
      // The search covers only views beneath the root. An ID on the root LinearLayout itself would
      // not be found and would be reported as missing.
      LinearLayout layoutConnect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConnect == null) {
        break missingId;
      }

      id = AppResources.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_account;
      LinearLayout layoutMyAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAccount == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_package;
      LinearLayout layoutMyPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPackage == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_utilities;
      LinearLayout layoutMyUtilities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyUtilities == null) {
        break missingId;
      }

      id = AppResources.id.layout_store;
      LinearLayout layoutStore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = AppResources.id.layout_usage_history;
      LinearLayout layoutUsageHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageHistory == null) {
        break missingId;
      }

      id = AppResources.id.layout_value;
      LinearLayout layoutValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      // Constructs the binding only after all eight sections resolve. The root is cast to
      // LinearLayout, so the layout's top element must be one.
      return new DialogScBottomSheetHomeBinding((LinearLayout) rootView, layoutConnect, layoutEmpty,
          layoutMyAccount, layoutMyPackage, layoutMyUtilities, layoutStore, layoutUsageHistory,
          layoutValue);
    }
    // id still holds the failed lookup's ID, which getResourceName expands to its package:id/entry
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the web-view options dialog under a RelativeLayout root: back, forward and
 * reload image buttons, an action row, an inner RelativeLayout and a RecyclerView. inflate loads
 * dialog_option_web_view and hands the root to bind. bind finds the six children by id in a fixed
 * order and constructs the binding only when all exist. Nothing here sets listeners or adapters;
 * the fields are handed over as found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogOptionWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonForward;

  @NonNull
  public final AppCompatImageView buttonReload;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * A descendant found by id, distinct from rootView even though both are RelativeLayouts; use
   * getRoot for the top view.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * No adapter is assigned here; whatever code fills the list must set one on this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogOptionWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonForward,
      @NonNull AppCompatImageView buttonReload, @NonNull LinearLayout layoutAction,
      @NonNull RelativeLayout layoutRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonForward = buttonForward;
    this.buttonReload = buttonReload;
    this.layoutAction = layoutAction;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, and needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.dialog_option_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionWebViewBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Lookups run button_back, button_forward, button_reload, layout_action, layout_root,
    // recycler_view. id always holds the last one tried, which after a break is the missing one.
    missingId: {
      id = AppResources.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = AppResources.id.button_forward;
      AppCompatImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = AppResources.id.button_reload;
      AppCompatImageView buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = AppResources.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // findChildViewById skips the root, so layout_root must be on a nested view; an id placed
      // only on the root would be reported as missing.
      id = AppResources.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new DialogOptionWebViewBinding((RelativeLayout) rootView, buttonBack, buttonForward,
          buttonReload, layoutAction, layoutRoot, recyclerView);
    }
    // getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

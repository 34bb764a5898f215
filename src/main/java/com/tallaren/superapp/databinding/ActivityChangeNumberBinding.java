/*
 * Holds typed references to three child views of the activity_change_number layout, whose root is
 * a RelativeLayout. bind resolves btnContinue, fragment_container and tool_bar in that order, and
 * throws a NullPointerException naming the first one absent. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and then call bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

@SuppressWarnings("ConstantConditions")
public final class ActivityChangeNumberBinding implements ViewBinding {
  @NonNull
  public final RoundTextView btnContinue;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  private final RelativeLayout rootView;

  private ActivityChangeNumberBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RoundTextView btnContinue,
      @NonNull final FrameLayout fragmentContainer, @NonNull final Toolbar toolBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNumberBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each null lookup breaks out with id still set, so the throw below reports exactly which of
      // the three was missing.
      id = R.id.btnContinue;
      final RoundTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      final Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the bound view to be a
      // RelativeLayout.
      return new ActivityChangeNumberBinding((RelativeLayout) rootView, btnContinue,
          fragmentContainer, toolBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChangeNumberBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent here,
    // and parent must then be non-null.
    final View root = inflater.inflate(R.layout.activity_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

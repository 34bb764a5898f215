/*
 * Holds typed references to the four named child views of the activity_browser_image_v5 layout,
 * whose root is a CoordinatorLayout. Inflating hands the new root to bind, which looks up each
 * child id in turn. The constructor runs only when all four lookups succeed; otherwise bind throws
 * a NullPointerException naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

@SuppressWarnings("ConstantConditions")
public final class ActivityBrowserImageV5Binding implements ViewBinding {
  @NonNull
  public final CheckBox cbApplyAll;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutApplly;

  @NonNull
  public final ProgressLoading progressLoading;

  /**
   * Returned by getRoot(); unlike some bindings, this root has no separate public field of its
   * own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityBrowserImageV5Binding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CheckBox cbApplyAll,
      @NonNull final FrameLayout fragmentContainer, @NonNull final LinearLayout layoutApplly,
      @NonNull final ProgressLoading progressLoading) {
    this.rootView = rootView;
    this.cbApplyAll = cbApplyAll;
    this.fragmentContainer = fragmentContainer;
    this.layoutApplly = layoutApplly;
    this.progressLoading = progressLoading;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserImageV5Binding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order, and any null result leaves this block with id set to that
    // lookup's id. If layout_applly and progress_loading were both missing, only layout_applly
    // would be reported.
    missingId: {
      id = R.id.cb_apply_all;
      final CheckBox cbApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (cbApplyAll == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_applly;
      final LinearLayout layoutApplly = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplly == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      final ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new ActivityBrowserImageV5Binding((CoordinatorLayout) rootView, cbApplyAll,
          fragmentContainer, layoutApplly, progressLoading);
    }
    // getResourceName turns the leftover numeric id into its readable resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBrowserImageV5Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserImageV5Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the call returns the new root; attaching is done by hand only
    // when asked, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_browser_image_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

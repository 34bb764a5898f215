/*
 * Inflates the fragment_starmusic_list layout and keeps typed references to its root
 * RelativeLayout and three child views. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere; getRoot returns the view a fragment should hand back.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentStarmusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyListTextview;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLoading loadingPorgress;

  private FragmentStarmusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyListTextview, @NonNull RecyclerView list,
      @NonNull ProgressLoading loadingPorgress) {
    this.rootView = rootView;
    this.emptyListTextview = emptyListTextview;
    this.list = list;
    this.loadingPorgress = loadingPorgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarmusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarmusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below, while a non-null
    // parent still supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_starmusic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarmusicListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id on the first
    // missing view: if the text view and list exist but loading_porgress does not, the error names
    // loading_porgress.
    missingId: {
      id = R.id.empty_list_textview;
      TextView emptyListTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextview == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_porgress;
      ProgressLoading loadingPorgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingPorgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentStarmusicListBinding((RelativeLayout) rootView, emptyListTextview, list,
          loadingPorgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

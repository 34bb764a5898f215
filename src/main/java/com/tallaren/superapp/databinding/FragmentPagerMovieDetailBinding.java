/*
 * Binds the fragment_pager_movie_detail layout, whose ConstraintLayout root holds one
 * RecyclerView, rcv. Both inflate overloads end in bind, which returns a binding only when rcv is
 * found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentPagerMovieDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * rcv is set once in the constructor from a successful lookup, so it is never null on a
   * constructed binding.
   */
  public final RecyclerView rcv;

  private FragmentPagerMovieDetailBinding(ConstraintLayout rootView,
      RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPagerMovieDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPagerMovieDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The no-parent overload passes null with attachToParent false. The root then gets no layout
    // params from a parent, and addView is skipped.
    View root = inflater.inflate(AppResources.layout.fragment_pager_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPagerMovieDetailBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new FragmentPagerMovieDetailBinding((ConstraintLayout) rootView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
